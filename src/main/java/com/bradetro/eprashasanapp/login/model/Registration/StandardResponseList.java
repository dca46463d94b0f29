/*
 * Gson model that reads the "responseList" JSON array into StandardList items; Java serialization
 * of it succeeds only if StandardList is Serializable as well.
 */
package com.bradetro.eprashasanapp.login.model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StandardResponseList implements Serializable {
    @SerializedName("responseList")
    @Expose
    
   ArrayList<StandardList> StandardList;

    public ArrayList<StandardList> getStandardList() {
        return StandardList;
    }

    public void setStandardList(ArrayList<StandardList> standardList) {
        StandardList = standardList;
    }
}
