/*
 * Collects the service base URLs and the path fragments that the network code joins to them.
 */
package com.bradetro.eprashasanapp.Network;

public class Urls {
   public static final String ONLINE_ADMISSION_BASE_URL = "https://onlineadmission.service.example/";
   public static final String INWARDOUTWARD_BASE_URL = "https://inwardoutward.service.example";
   public static final String APP_VERSION_BASE_URL="https://utility.service.example/";
   public static final String ROUTING_BASE_URL = "https://routing.service.example/";
    public static final String AUTHENTICATION_SERVICE_BASE_URL = "https://authentication.service.example/";
    /**
     * Read from a system property with a fallback that ends in a colon, so callers append a port
     * and path, as in BASE_URL + "8081/updateFCMToken".
     */
    public static final String BASE_URL = System.getProperty("eprashasan.base.url", "http://203.0.113.10:");
    public static final String authenticationPort="8081";
    public static final String HOMESCREEN_DETAIL = "8081/homescreen";


}
