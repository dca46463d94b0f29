/*
 * Holds one attendance mark as plain strings and ints, with no checks. MarkAttendence fills staff,
 * school, date, time and position, stores them through DbHelper, and builds both the request URL
 * and the reply tag from these same getters.
 */
package com.bradetro.eprashasanapp.AttendenceNew;

/**
 * One row of the attendence table (DbHelper.getAttendenceUnsynced).
 */
public class AttendenceModel {

    private String staffid;
    private String schoolid;
    /**
     * MarkAttendence sets this as "yyyy-MM-dd" and time as "HH:mm:ss", so a tag built from the two
     * names one mark to the second.
     */
    private String date;
    private String time;
    /**
     * Text of the latitude; it is "0", as is lng, when no location was found.
     */
    private String lat;
    private String lng;
    private String filepath;
    private String attendenceid;
    private int filesync;
    private int recsync;

    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setAttendenceid(String attendenceid) {
        this.attendenceid = attendenceid;
    }

    public void setFilesync(int filesync) {
        this.filesync = filesync;
    }

    public void setRecsync(int recsync) {
        this.recsync = recsync;
    }
}
