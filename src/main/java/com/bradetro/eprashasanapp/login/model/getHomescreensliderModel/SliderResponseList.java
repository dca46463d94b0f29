/*
 * Holds one home-screen card as Gson parses it, with the notice fields and the chart fields side
 * by side in one flat class. Which set matters depends on flag. Fields of the other kind are
 * simply absent from the JSON and stay null, or 0 for the two counts. Unknown keys are ignored by
 * Gson, so new card fields need a field here before they can be read.
 */
package com.bradetro.eprashasanapp.login.model.getHomescreensliderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One home-screen card. flag "0" is a notice card (type, title, date, description, postedBy,
 * postedbyRole, postedByImgUrl, iconUrlList); flag "1" is a chart card (title, the two titles and
 * the two counts).
 */
public class SliderResponseList {
    /**
     * A String, so a server 0 or 1 arrives as "0" or "1" even when it is sent as a JSON number.
     */
    @SerializedName("flag")
    @Expose
    private String flag;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The key has a lower-case "b": postedbyRole.
     */
    @SerializedName("postedbyRole")
    @Expose
    private String postedbyRole;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("postedBy")
    @Expose
    private String postedBy;

    @SerializedName("postedByImgUrl")
    @Expose
    private String postedByImgUrl;

    /**
     * A list of strings; null when the key is missing, empty when the array is empty.
     */
    @SerializedName("iconUrlList")
    @Expose
    private List<String> iconUrlList;

    @SerializedName("completedTitle")
    @Expose
    private String completedTitle;

    @SerializedName("remainingTitle")
    @Expose
    private String remainingTitle;

    /**
     * Primitive ints: on a notice card, or when the key is missing, they read 0, so a real zero
     * count cannot be told apart.
     */
    @SerializedName("completedCount")
    @Expose
    private int completedCount;

    @SerializedName("remainingCount")
    @Expose
    private int remainingCount;

    public String getFlag() {
        return flag;
    }

    public String getType() {
        return type;
    }

    public String getPostedbyRole() {
        return postedbyRole;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getPostedBy() {
        return postedBy;
    }

    public String getPostedByImgUrl() {
        return postedByImgUrl;
    }

    public List<String> getIconUrlList() {
        return iconUrlList;
    }

    public String getCompletedTitle() {
        return completedTitle;
    }

    public String getRemainingTitle() {
        return remainingTitle;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public int getRemainingCount() {
        return remainingCount;
    }
}
