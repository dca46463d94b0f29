/*
 * Gson model for the home screen slider response: a status code and message, both as strings, plus
 * the "responseList" array of SliderResponseList entries, all reached through plain getters and
 * setters.
 */
package com.bradetro.eprashasanapp.login.model.getHomescreensliderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSliderMasterModel {
    /**
     * Held as a String, so any check of the code against it has to be a text comparison.
     */
    @Expose
    @SerializedName("statusCode")
    private String statusCode;
    @Expose
    @SerializedName("stausMessage")
    private String stausMessage;
    @Expose
    @SerializedName("responseList")
    private List<SliderResponseList> sliderresponseList;

    /**
     * Builds a response in code from all three values; the list is stored as given, not copied.
     */
    public GetSliderMasterModel(String statusCode, String stausMessage, List<SliderResponseList> sliderresponseList) {
        this.statusCode = statusCode;
        this.stausMessage = stausMessage;
        this.sliderresponseList = sliderresponseList;
    }

    public String getStatusCode() {
        return statusCode;
    }


    public String getStausMessage() {
        return stausMessage;
    }

    public List<SliderResponseList> getSliderresponseList() {
        return sliderresponseList;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStausMessage(String stausMessage) {
        this.stausMessage = stausMessage;
    }

    public void setSliderresponseList(List<SliderResponseList> sliderresponseList) {
        this.sliderresponseList = sliderresponseList;
    }


}
