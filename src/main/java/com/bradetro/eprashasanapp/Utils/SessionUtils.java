/*
 * Converts session types and session statuses between text and integer codes, in both directions.
 * Text lookups ignore case and fall back to OFFLINE or NOT_SCHEDULED for unknown text. Code
 * lookups return an empty string for unknown codes. Type texts differ by direction:
 * getSessionTypeId matches "UploadRecordedVideo", while getSessionTypeValue returns "Upload
 * Recorded Video".
 */
package com.bradetro.eprashasanapp.Utils;

public interface SessionUtils {
    /**
     * OFFLINE is 1 and the other types run from 2 to 5. YOUTUBE_LINK has a text form in
     * getSessionTypeValue, but no text maps to it in getSessionTypeId.
     */
    int UPLOAD_RECORDED_VIDEO=2,VIDEO_CONFERENCE=3,VIDEO_STREAMING=4,YOUTUBE_LINK=5,OFFLINE=1;
    /**
     * These reuse the values 1 and 2, the same as OFFLINE and UPLOAD_RECORDED_VIDEO, so a bare int
     * does not show which group it belongs to.
     */
    int ZOOM_MEETING=2,BHARAT_MEETING=1;

    static int getSessionTypeId(String sessionTypeValue){
        // equalsIgnoreCase is called on the argument, so a null argument throws
        // NullPointerException.
        if(sessionTypeValue.equalsIgnoreCase("Offline")){
            return OFFLINE;
        }else if(sessionTypeValue.equalsIgnoreCase("UploadRecordedVideo")){
            return UPLOAD_RECORDED_VIDEO;
        }else if(sessionTypeValue.equalsIgnoreCase("VideoConference")){
            return VIDEO_CONFERENCE;
        }else if(sessionTypeValue.equalsIgnoreCase("VideoStreaming")){
            return VIDEO_STREAMING;
        }else{
            // Unrecognised text maps to OFFLINE rather than failing.
            return OFFLINE;
        }
    }

    static String getSessionTypeValue(int sessionTypeId){
        if(sessionTypeId==OFFLINE){
            return "Offline";
        }else if(sessionTypeId==UPLOAD_RECORDED_VIDEO){
            return "Upload Recorded Video";
        }else if(sessionTypeId==VIDEO_CONFERENCE){
            return "Video Conference";
        }else if(sessionTypeId==VIDEO_STREAMING){
            return "Video Streaming";
        }
        else if(sessionTypeId==YOUTUBE_LINK){
            return "Youtube Video";
        }
        else{
            return "";
        }
    }

    /**
     * The inverse of getSessionStatusId. For example, 6 gives "ReadyToUpload", which
     * getSessionStatusId maps back to 6. Codes outside 1 to 8 give an empty string.
     */
    static String getSessionStatusValue(int sessionStatusId){
        if(sessionStatusId==NOT_SCHEDULED){
            return "NotScheduled";
        }else if(sessionStatusId==SCHEDULED){
            return "Scheduled";
        }else if(sessionStatusId==READY_TO_START){
            return "ReadyToStart";
        }else if(sessionStatusId==STARTED){
            return "Started";
        }else if(sessionStatusId==STOPPED){
            return "Stopped";
        }
        else if(sessionStatusId==READY_TO_UPLOAD){
            return "ReadyToUpload";
        }
        else if(sessionStatusId==UPLOADING){
            return "Uploading";
        }
        else if(sessionStatusId==UPLOADED){
            return "Uploaded";
        }
        else{
            return "";
        }
    }

    /**
     * Status codes run consecutively from 1 to 8.
     */
    int NOT_SCHEDULED = 1;
    int SCHEDULED=2;
    int READY_TO_START=3;
    int STARTED=4;
    int STOPPED=5;
    int READY_TO_UPLOAD=6;
    int UPLOADING=7;
    int UPLOADED=8;


    static int getSessionStatusId(String sessionStatusValue){
        // As in getSessionTypeId, a null argument throws here.
        if(sessionStatusValue.equalsIgnoreCase("NotScheduled")){
            return NOT_SCHEDULED;
        }else if(sessionStatusValue.equalsIgnoreCase("Scheduled")){
            return SCHEDULED;
        }else if(sessionStatusValue.equalsIgnoreCase("ReadyToStart")){
            return READY_TO_START;
        }else if(sessionStatusValue.equalsIgnoreCase("Started")){
            return STARTED;
        }else if(sessionStatusValue.equalsIgnoreCase("Stopped")){
            return STOPPED;
        }
        else if(sessionStatusValue.equalsIgnoreCase("ReadyToUpload")){
            return READY_TO_UPLOAD;
        }
        else if(sessionStatusValue.equalsIgnoreCase("Uploading")){
            return UPLOADING;
        }
        else if(sessionStatusValue.equalsIgnoreCase("Uploaded")){
            return UPLOADED;
        }
        else{
            // Unknown status text falls back to NOT_SCHEDULED.
            return NOT_SCHEDULED;
        }
    }
}
