/*
 * Holds one academic year row, its id and name, plus the class and division that go with it. Gson
 * sets the private fields by reflection, so no setters are needed.
 */
package com.bradetro.eprashasanapp.login.model.YearSelectionModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseList {
    /**
     * A primitive int, so a row without yearId reads 0 rather than null.
     */
    @SerializedName("yearId")
    @Expose
    private int yearId;

    @SerializedName("yearName")
    @Expose
    private String yearName;

    /**
     * standardName and divisionName are read for the student roles only.
     */
    @SerializedName("standardName")
    @Expose
    private String standardName;

    @SerializedName("divisionName")
    @Expose
    private String divisionName;

    public int getYearId() {
        return yearId;
    }

    public String getYearName() {
        return yearName;
    }

    public String getStandardName() {
        return standardName;
    }

    public String getDivisionName() {
        return divisionName;
    }
}
