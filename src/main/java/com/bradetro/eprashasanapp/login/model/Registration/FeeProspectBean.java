/*
 * Holds allTotalFee; as a primitive int, a missing key reads 0, the same as a real zero fee.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeeProspectBean {
    @SerializedName("allTotalFee")
    @Expose
    int allTotalFee;

    public int getAllTotalFee() {
        return allTotalFee;
    }
}
