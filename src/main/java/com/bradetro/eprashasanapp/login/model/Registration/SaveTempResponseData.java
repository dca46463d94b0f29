/*
 * Holds the order id and currency strings that Gson reads from the reply; both stay null when
 * absent.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "responseData" object of saveTempForProspectFee: the payment order. An empty or missing
 * orderId starts no payment.
 */
public class SaveTempResponseData {
    @SerializedName("orderId")
    @Expose
    String orderId;

    /**
     * Passed through as text; no currency code check is made here.
     */
    @SerializedName("currency")
    @Expose
    String currency;

    public String getOrderId() {
        return orderId;
    }

    public String getCurrency() {
        return currency;
    }
}
