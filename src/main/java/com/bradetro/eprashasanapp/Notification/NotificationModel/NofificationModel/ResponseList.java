/*
 * Holds the three section lists of one notification reply, all of TodaysList type, each bound to
 * its JSON key by SerializedName.
 */
package com.bradetro.eprashasanapp.Notification.NotificationModel.NofificationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The Today, Yesterday and Earlier sections. Each list must be present, even when empty, because
 * its size is read.
 */
public class ResponseList {
    @SerializedName("todaysList")
    @Expose
    private List<TodaysList> todaysList;

    /**
     * The key has a capital "D": yesterDaysList, as does earlierDaysList.
     */
    @SerializedName("yesterDaysList")
    @Expose
    private List<TodaysList> yesterDaysList;

    /**
     * Null if the key is missing from the reply, as with the other two lists.
     */
    @SerializedName("earlierDaysList")
    @Expose
    private List<TodaysList> earlierDaysList;

    public List<TodaysList> getTodaysList() {
        return todaysList;
    }

    public List<TodaysList> getYesterDaysList() {
        return yesterDaysList;
    }

    public List<TodaysList> getEarlierDaysList() {
        return earlierDaysList;
    }
}
