/*
 * Wraps the school fee amount, kept as a String so it is shown exactly as the server sent it.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchoolFeeBean {
    /**
     * Only shown, after "Rs. ".
     */
    @SerializedName("amount")
    @Expose
    String amount;

    public String getAmount() {
        return amount;
    }
}
