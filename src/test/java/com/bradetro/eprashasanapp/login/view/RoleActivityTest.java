/*
 * Tests RoleActivity, which lists the logins for the stored phone from the backend, caches the
 * roles in DbHelper for offline use, and lets a row log in, register or log out. A @Before binds a
 * Custom Tabs service for Chrome so that RoleActivity's warm-up can connect. The helpers open the
 * screen for a number, wait for a given row count and lay the list out, read a row's text, wait
 * for the next started activity, and accept the latest AlertDialog.
 */
package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Binder;
import android.os.Looper;
import android.support.customtabs.ICustomTabsService;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.AttendenceNew.RolesModel;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.Utils.DbHelper;
import com.bradetro.eprashasanapp.login.model.School;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.SchoolBackend;

public class RoleActivityTest extends AppTestCase {

    /** Chrome is installed (MainPage requires it): RoleActivity binds its Custom Tabs service and warms it up. */
    @Before
    public void installChrome() {
        // A bind request with this action and package gets the Binder below, with a default
        // ICustomTabsService attached under its descriptor, so the warm-up finds a working
        // service.
        Intent tabs = new Intent("android.support.customtabs.action.CustomTabsService").setPackage("com.android.chrome");
        Binder chrome = new Binder();
        chrome.attachInterface(new ICustomTabsService.Default(), "android.support.customtabs.ICustomTabsService");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(tabs,
                new ComponentName("com.android.chrome", "Tabs"), chrome);
    }

    /** Signed in with that number, as MainPage opens the role list. */
    private RoleActivity openRoles(String phone) {
        Context app = RuntimeEnvironment.getApplication();
        // loginstatus true and the phone are all the session this screen needs. commit() writes
        // them synchronously, before the activity reads them.
        app.getSharedPreferences("EPrashasanApp", Context.MODE_PRIVATE).edit().putBoolean("loginstatus", true).putString("phone", phone).commit();
        // The "from" extra is "RoleActivity", the same as when MainPage opens the list.
        Intent intent = new Intent(app, RoleActivity.class).putExtra("from", "RoleActivity");
        return Robolectric.buildActivity(RoleActivity.class, intent).setup().get();
    }

    private static RecyclerView shown(RoleActivity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.recycleRole);
        // Waits until the adapter holds the given row count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        list.measure(0, 0);
        // measure and layout at 1000x4000 make RecyclerView create the child views. Without them
        // getChildAt would return null.
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String next(RoleActivity screen) {
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Getting the intent consumes it, so each call sees the next activity started.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Presses the positive button of the latest androidx AlertDialog and idles the looper so its
     * handler runs.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rolesAreListedCachedAndShownOffline() {
        // Only two rows are shown for 9000000001, while four roles are cached below.
        RecyclerView list = shown(openRoles("9000000001"), 2);
        assertEquals("Aarav Patil", text(list, 0, R.id.tvPersonName));
        assertEquals("Student", text(list, 0, R.id.tvRole));
        assertEquals("Meena Joshi", text(list, 1, R.id.tvPersonName));
        List<String> cached = new ArrayList<>();
        for (RolesModel role : new DbHelper(RuntimeEnvironment.getApplication()).getRoles()) {
            cached.add(role.getUserId() + " " + role.getRoleName());
        }
        // The cache holds every role of the number, ordered by user id.
        assertEquals("[101 Father, 102 Mother, 103 Student, 104 Teacher]", cached.toString());

        // With the backend stopped, reopening must show the same rows from the DbHelper cache. The
        // finally block restarts the backend so that later tests have one.
        backend.stop();
        try {
            RecyclerView offline = shown(openRoles("9000000001"), 2);
            assertEquals("Meena Joshi", text(offline, 1, R.id.tvPersonName));
        } finally {
            backend = SchoolBackend.start();
        }
    }

    private static int badgeColour(RecyclerView list, int row) {
        // The badge colour is read from the GradientDrawable behind clRole.
        return ((GradientDrawable) list.getChildAt(row).findViewById(R.id.clRole).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void rowsOfDifferentRolesKeepTheirOwnColours() {
        RecyclerView list = shown(openRoles("9000000001"), 2);
        Context app = RuntimeEnvironment.getApplication();
        // Rows of different roles must keep their own colours, so a reused row view cannot carry
        // over another row's colour.
        assertEquals(app.getColor(R.color.yellow_role), badgeColour(list, 0));
        assertEquals(app.getColor(R.color.blue_role), badgeColour(list, 1));
    }

    @Test
    public void aRowOnceHiddenShowsTheLoginItIsReusedFor() {
        RecyclerView list = shown(openRoles("9000000001"), 2);
        // the list is rebuilt with a Mother row first: that row is hidden
        RoleActivity.displaySchoolList.add(0, new School(102, "9000000001", "Sunita", "Patil", "Mother", "",
                1325700001, "Green Valley High School", "", "", 0, "", "", ""));
        list.getAdapter().notifyDataSetChanged();
        shown((RoleActivity) list.getContext(), 3);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.clMain).getVisibility());
        // and rebuilt without it: its recycled row now holds the Father login, which shows
        RoleActivity.displaySchoolList.remove(0);
        list.getAdapter().notifyDataSetChanged();
        shown((RoleActivity) list.getContext(), 2);
        assertEquals("Aarav Patil", text(list, 0, R.id.tvPersonName));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.clMain).getVisibility());
    }

    @Test
    public void playServicesCheckShowsItsResult() {
        openRoles("9000000002");
        // this host has no Play services: the check answers so and shows Google's dialog, as on such a phone
        Dialog google = ShadowDialog.getShownDialogs().get(0);
        assertTrue(google.isShowing());
        assertTrue(((TextView) google.findViewById(android.R.id.message)).getText().toString().contains("Google Play services"));
    }

    @Test
    public void aNumberWithoutRolesIsToldSo() {
        RoleActivity screen = openRoles("9000000009");
        // The empty answer only shows a toast, which arrives asynchronously.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No user found for this number", ShadowToast.getTextOfLatestToast());
        // No adapter is ever set when there are no roles.
        assertNull(((RecyclerView) screen.findViewById(R.id.recycleRole)).getAdapter());
    }

    @Test
    public void logoutCancelsThePushTokenAndClearsTheSession() {
        RoleActivity screen = openRoles("9000000002");
        shown(screen, 1);
        screen.findViewById(R.id.clLogout).performClick();
        confirm();
        assertEquals(MainPage.class.getName(), next(screen));
        // Logout empties the whole "EPrashasanApp" preferences file, not just some keys.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("EPrashasanApp", Context.MODE_PRIVATE).getAll().isEmpty());
        waitFor(() -> backend.recorded("fcmToken").size() == 1);
        // The push token is cancelled by sending an empty token for the same number.
        assertEquals("", backend.recorded("fcmToken").get(0).get("token"));
        assertEquals("9000000002", backend.recorded("fcmToken").get(0).get("mobileNo"));
    }

    @Test
    public void registerAsksThenOpensRegisterAs() {
        RoleActivity screen = openRoles("9000000002");
        shown(screen, 1);
        // tvChangeLang opens the register question, and btnYes in that dialog confirms it.
        screen.findViewById(R.id.tvChangeLang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterAsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9000000002", next.getStringExtra("mobileNo"));
        assertFalse(next.getBooleanExtra("newUser", true));
    }

    @Test
    public void loginOnARoleStoresTheSessionAndOpensThePortal() {
        RoleActivity screen = openRoles("9000000001");
        // Logging in on the first row stores that login's session and opens MenuActivity.
        shown(screen, 2).getChildAt(0).findViewById(R.id.btnLoginToApp).performClick();
        assertEquals(MenuActivity.class.getName(), next(screen));
        SharedPref pref = SharedPref.getInstance();
        assertEquals("Father", pref.getString("role"));
        assertEquals(1325700001, pref.getInteger("schoolId"));
        // full_name joins the initials, first, middle and last names with spaces, and
        // standardNameAndDivision joins the standard and the division with " - ".
        assertEquals("Mr Aarav Ramesh Patil", pref.getString("full_name"));
        assertEquals("15", pref.getString("rollNo"));
        assertEquals("9th - A", pref.getString("standardNameAndDivision"));
        // The device details are sent for the logged-in user id, 101.
        assertEquals("101", backend.recorded("deviceDetails").get(0).get("userId"));
    }

    @Test
    public void newerVersionShowsTheUpdateDialogUnlessNoAction() {
        // Changing backend.data() changes what later version checks return. versionCode 62 with
        // ismandatory "1" shows the update dialog with no negative button and starts no activity.
        JsonObject version = backend.data().getAsJsonObject("version");
        version.addProperty("versionCode", 62);
        version.addProperty("ismandatory", "1");
        RoleActivity screen = openRoles("9000000002");
        shown(screen, 1).getChildAt(0).findViewById(R.id.btnLoginToApp).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // With noaction "1" the same login goes on to MenuActivity instead of showing the dialog.
        version.addProperty("noaction", "1");
        RoleActivity again = openRoles("9000000002");
        shown(again, 1).getChildAt(0).findViewById(R.id.btnLoginToApp).performClick();
        assertEquals(MenuActivity.class.getName(), next(again));
    }
}
