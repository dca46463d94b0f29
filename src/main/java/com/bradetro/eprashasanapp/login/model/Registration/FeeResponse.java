/*
 * Groups the three fee beans that Gson builds from the nested JSON objects under the same keys;
 * each is reached through its getter.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "responseData" object of getRegistrationFee. schoolMappingBean may be absent; the other two
 * beans must be present.
 */
public class FeeResponse {
    @SerializedName("schoolFeeBean")
    @Expose
    SchoolFeeBean schoolFeeBean;

    /**
     * Null whenever the JSON lacks this key, because Gson creates no empty bean in its place.
     */
    @SerializedName("schoolMappingBean")
    @Expose
    SchoolMappingBean schoolMappingBean;

    @SerializedName("feeProspectBean")
    @Expose
    FeeProspectBean feeProspectBean;

    public SchoolFeeBean getSchoolFeeBean() {
        return schoolFeeBean;
    }

    public SchoolMappingBean getSchoolMappingBean() {
        return schoolMappingBean;
    }

    public FeeProspectBean getFeeProspectBean() {
        return feeProspectBean;
    }
}
