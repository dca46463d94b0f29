/*
 * Response envelope read from JSON: a numeric status code, a status message, a saved id and the
 * list under "responseList" parsed into School objects.
 */
package com.bradetro.eprashasanapp.login.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainModel {
    @SerializedName("statusCode")
    private int statusCode;

    /**
     * The key string is matched exactly as spelled here; JSON under any other spelling is not read
     * into stausMessge.
     */
    @SerializedName("stausMessge")
    private String stausMessge;

    /**
     * The JSON key "saveId" fills the field savedId.
     */
    @SerializedName("saveId")
    private String savedId;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStausMessge() {
        return stausMessge;
    }

    public List<School> getSchool() {
        return School;
    }

    public String getSavedId() {
        return savedId;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStausMessge(String stausMessge) {
        this.stausMessge = stausMessge;
    }

    public void setSchool(List<School> school) {
        School = school;
    }

    public void setSavedId(String savedId) {
        this.savedId = savedId;
    }

    /**
     * Declared after the accessors but bound the same way; getSchool and setSchool read and
     * replace this list.
     */
    @SerializedName("responseList")
    private List<School> School;


    public MainModel(int statusCode, String stausMessge, List<School> school, String savedId){
        this.statusCode = statusCode;
        this.stausMessge = stausMessge;
        this.School = school;
        this.savedId = savedId;
    }


}
