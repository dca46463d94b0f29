/*
 * Gson model for a response whose "responseList" JSON array is read into a list of DivisionList
 * items; the list stays null if that key is absent.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DivisionResponseList {
    @SerializedName("responseList")
    @Expose
    ArrayList<DivisionList> DivisionList;

    public ArrayList<DivisionList> getDivisionList() {
        return DivisionList;
    }

    public void setDivisionList(ArrayList<DivisionList> divisionList) {
        DivisionList = divisionList;
    }
}
