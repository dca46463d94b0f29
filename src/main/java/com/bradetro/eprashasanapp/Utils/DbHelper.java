/*
 * Keeps two local SQLite tables. The roles table holds one row per user, keyed by userId. The
 * attendence table holds staff attendance rows, each with two integer flags: filesync and recsync.
 * insertRoles first calls isAlreadyInserted, so it skips a userId that is already stored.
 * getAttendenceUnsynced reads the rows whose recsync is 0, and updateAttendeceSyncStatus later
 * sets a named flag to 1 for the rows matching staff, school, date and time. Both read methods map
 * columns by position, so they depend on the column order in the create statements.
 */
package com.bradetro.eprashasanapp.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.bradetro.eprashasanapp.AttendenceNew.AttendenceModel;
import com.bradetro.eprashasanapp.AttendenceNew.RolesModel;
import com.bradetro.eprashasanapp.R;

import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {

    /**
     * The database file name comes from a string resource, and the schema version is 1. onUpgrade
     * runs only after this number is raised.
     */
    public DbHelper(Context context) {
        super(context, context.getResources().getString(R.string.DATABASE), null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase MyDB) {
        // This column order is the order getRoles reads by index, 0 to 13. Adding or moving a
        // column means changing getRoles, and the identical statement in dropAndRecreateRoles, as
        // well.
        MyDB.execSQL("create Table roles(userId TEXT primary key , userName  TEXT, firstName   TEXT,  lastName  TEXT, roleName  TEXT, rollColor   TEXT, schoolId  TEXT, schoolName TEXT, schoolSanshthaKey TEXT, staffId TEXT,appAttendance INTEGER,designationName TEXT, deviceId TEXT, organizationId TEXT )");
        // There is no primary key, so the same attendance can be stored more than once. Updates
        // find rows by staffid, schoolid, date and time together.
        MyDB.execSQL("create Table attendence( staffid TEXT , schoolid TEXT, date TEXT, time TEXT, lat TEXT, lng TEXT, filepath TEXT,attendenceid TEXT,  filesync INTEGER, recsync INTEGER)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase MyDB, int oldVersion, int newVersion) {
        MyDB.execSQL("drop Table if exists roles");
        MyDB.execSQL("drop Table if exists attendence");

    }
    /**
     * Empties the roles table by dropping it and creating it again with the same columns as
     * onCreate. The two create statements must stay identical, or getRoles' column indexes stop
     * matching.
     */
    public void dropAndRecreateRoles() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("drop Table if exists roles");
        db.execSQL("create Table roles(userId TEXT primary key , userName  TEXT, firstName   TEXT,  lastName  TEXT, roleName  TEXT, rollColor   TEXT, schoolId  TEXT, schoolName TEXT, schoolSanshthaKey TEXT, staffId TEXT, appAttendance INTEGER ,designationName TEXT, deviceId TEXT, organizationId TEXT)");
    }


    /**
     * Returns true only when a new row is stored. It returns false both when the userId already
     * exists and when the insert fails, so callers cannot tell these cases apart. Every return
     * path closes the database.
     */
    public Boolean insertRoles(String userId, String userName, String firstName, String lastName, String roleName, String rollColor, String schoolId, String schoolName, String schoolSanshthaKey, String staffId, int appAttendance, String deisgNaName,
                               String deviceId,
                               String organizationId) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("userId", userId);
        contentValues.put("userName", userName);
        contentValues.put("firstName", firstName);
        contentValues.put("lastName", lastName);
        contentValues.put("roleName", roleName);
        contentValues.put("rollColor", rollColor);
        contentValues.put("schoolId", schoolId);
        contentValues.put("roleName", roleName);
        contentValues.put("schoolName", schoolName);
        contentValues.put("schoolSanshthaKey", schoolSanshthaKey);
        contentValues.put("staffId", staffId);
        contentValues.put("appAttendance", appAttendance);
        contentValues.put("designationName", deisgNaName);
        contentValues.put("deviceId",deviceId);
        contentValues.put("organizationId",organizationId);
        // The duplicate check runs after the values are built but before the insert, so an
        // existing userId gives an early false without any write.
        if(isAlreadyInserted("roles","userId", userId)) {
            db.close();
            return false;
        }
        // SQLiteDatabase.insert returns the new row id, or -1 on error, which the branch below
        // turns into the Boolean result.
        long result = db.insert("roles", null, contentValues);
        Log.d("DATABASE", "Record Inserted Successfully");

        if (result == -1) {

            db.close();
            return false;
        } else {
            db.close();
            return true;
        }
    }


    /**
     * Stores one attendance row and returns true when the insert did not report -1. Unlike
     * insertRoles, it does no duplicate check, so repeated calls with the same values add repeated
     * rows.
     */
    public Boolean insertAttendence(String staffid, String schoolid, String date, String time, String lat, String lng,
                                    String filepath, String attendenceid, int filesync, int recsync

    ) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("staffid", staffid);
        contentValues.put("schoolid", schoolid);
        contentValues.put("date", date);
        contentValues.put("time", time);
        contentValues.put("lat", lat);
        contentValues.put("lng", lng);
        contentValues.put("filepath", filepath);
        contentValues.put("attendenceid", attendenceid);
        contentValues.put("filesync", filesync);
        contentValues.put("recsync", recsync);
        long result = db.insert("attendence", null, contentValues);
        return result != -1;

    }

    /**
     * synctype is used as the column key in ContentValues, so it must name a column of attendence,
     * such as "filesync" or "recsync". That flag is set to 1 on every row matching all four
     * values. The method returns false when no row matches.
     */
    public Boolean updateAttendeceSyncStatus(String staffid, String schoolid, String date, String time, String synctype) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(synctype, 1);
        // This query only decides whether to return false or to run the update; none of its values
        // are read.
        Cursor cursor = db.rawQuery("Select * from attendence where staffid = ? and schoolid=? and date=? and time=?", new String[]{staffid, schoolid, date, time});
        if (cursor.getCount() > 0) {
            cursor.close();
            // update returns the number of rows changed. Duplicate rows with the same four values
            // are all flagged together.
            long result = db.update("attendence", contentValues, "staffid = ? and schoolid=? and date=? and time=?", new String[]{staffid, schoolid, date, time});
            return result != -1;
        } else {
            cursor.close();
            return false;
        }
    }


    /**
     * Collects every attendance row whose recsync is 0. An empty list means no row is waiting.
     */
    public ArrayList<AttendenceModel> getAttendenceUnsynced() {
        ArrayList<AttendenceModel> uplaodList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from attendence where recsync = ?", new String[]{"0"});
        if (cursor.moveToFirst()) {
            do {
                AttendenceModel model = new AttendenceModel();
                // Indexes 0 to 9 follow the attendence create statement: staffid, schoolid, date,
                // time, lat, lng, filepath, attendenceid, filesync, recsync.
                model.setStaffid(cursor.getString(0));
                model.setSchoolid(cursor.getString(1));
                model.setDate(cursor.getString(2));
                model.setTime(cursor.getString(3));
                model.setLat(cursor.getString(4));
                model.setLng(cursor.getString(5));
                model.setFilepath(cursor.getString(6));
                model.setAttendenceid(cursor.getString(7));
                model.setFilesync(cursor.getInt(8));
                model.setRecsync(cursor.getInt(9));
                uplaodList.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return uplaodList;
    }

    /**
     * Returns every stored role in the order SQLite yields them. An empty table gives an empty
     * list.
     */
    public ArrayList<RolesModel> getRoles() {
        ArrayList<RolesModel> roleList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from roles ", null);
        if (cursor.moveToFirst()) {
            do {
                RolesModel rolesModel = new RolesModel();

                // Indexes 0 to 13 follow the roles create statement, so index 10 is the integer
                // appAttendance and index 13 is organizationId.
                rolesModel.setUserId(cursor.getString(0));
                rolesModel.setUserName(cursor.getString(1));
                rolesModel.setFirstName(cursor.getString(2));
                rolesModel.setLastName(cursor.getString(3));
                rolesModel.setRoleName(cursor.getString(4));
                rolesModel.setRollColor(cursor.getString(5));
                rolesModel.setSchoolId(cursor.getString(6));
                rolesModel.setSchoolName(cursor.getString(7));
                rolesModel.setSchoolSanshthaKey(cursor.getString(8));
                rolesModel.setStaffId(cursor.getString(9));
                rolesModel.setAppAttendance(cursor.getInt(10));
                rolesModel.setDesignationName(cursor.getString(11));
                rolesModel.setDeviceId(cursor.getString(12));
                rolesModel.setOrganizationId(cursor.getString(13));

                roleList.add(rolesModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return roleList;
    }
    /**
     * Returns whether at least one row in tableName has coulmnName equal to
     * coulmnData. Table and column names are concatenated into the SQL, so they must be fixed
     * identifiers; only the value is bound. Any SQL error yields false.
     */
    public boolean isAlreadyInserted(String tableName, String coulmnName, String coulmnData) {
        SQLiteDatabase db = this.getWritableDatabase();
        boolean isAlreadyInserted=false;
        try {
            // For example, isAlreadyInserted("roles", "userId", "u1") runs select count(*) from
            // roles where userId = ? with "u1" bound, and returns true when the count is 1 or
            // more.
            String Query = "select count(*) from " + tableName + " where  " + coulmnName + " = ?";
            Cursor cursor = db.rawQuery(Query, new String[]{coulmnData});
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) > 0) {
                    isAlreadyInserted = true;
                }
            }
            cursor.close();
        } catch (Exception e) {
        }
        return isAlreadyInserted;
    }
}
