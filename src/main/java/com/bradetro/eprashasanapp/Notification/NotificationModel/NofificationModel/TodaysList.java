/*
 * Gson-mapped notification: title and message for display, a type string, the date and time as
 * text, and a day count that chooses how the age is shown.
 */
package com.bradetro.eprashasanapp.Notification.NotificationModel.NofificationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification, in any of the three sections.
 */
public class TodaysList {
    /**
     * A missing title or message reads as null; Gson fills only the keys present.
     */
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Gallery, HomeWork, Announcement, New Event or Assignment pick the icon. It must be present.
     */
    @SerializedName("notificationType")
    @Expose
    private String notificationType;

    /**
     * "yyyy-MM-dd".
     */
    @SerializedName("notificationDate")
    @Expose
    private String notificationDate;

    /**
     * "HH:mm".
     */
    @SerializedName("notificationTime")
    @Expose
    private String notificationTime;

    /**
     * Days since the notification: 0 shows the time ago, 1 to 7 "n day ago", more the date.
     */
    @SerializedName("dateDiffrenceValue")
    @Expose
    private int dateDiffrenceValue;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public String getNotificationTime() {
        return notificationTime;
    }

    /**
     * An int, so a missing key leaves it 0, the same as a same-day notification.
     */
    public int getDateDiffrenceValue() {
        return dateDiffrenceValue;
    }
}
