/*
 * Declares one public no-argument method, getBanners, whose body is empty.
 */
package com.bradetro.eprashasanapp.flavors;

public class Banners {
    public void getBanners(){
    }
}
