/*
 * Holds the company_fee value as text. Turning it into a number is left to the caller, so a blank
 * or decimal value fails there, not here.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchoolMappingBean {
    /**
     * The key has an underscore: company_fee. It is parsed with Integer.parseInt, so it must hold
     * a whole number such as "20".
     */
    @SerializedName("company_fee")
    @Expose
    String company_fee;

    public String getCompany_fee() {
        return company_fee;
    }
}
