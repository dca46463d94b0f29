package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class MainPageTest extends AppTestCase {

    @Test
    public void startOfflineOpensLanguageChoice() {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        ViewPager pager = page.findViewById(R.id.viewPager);
        assertEquals(1, pager.getAdapter().getCount());
        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        page.findViewById(R.id.btn_start).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ChangeLangActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startOnlineWithInstalledVersionOpensLanguageChoice() {
        MainPage page = clickStart();
        assertEquals(ChangeLangActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void newerVersionAsksToUpdateAndSkipContinues() {
        backend.data().getAsJsonObject("version").addProperty("versionCode", 62);
        MainPage page = clickStart();
        AlertDialog dialog = updateDialog();
        Button skip = dialog.findViewById(R.id.btnSkip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        assertEquals(false, dialog.isShowing());
        assertEquals(ChangeLangActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mandatoryUpdateHidesSkipAndUpdateOpensStore() {
        backend.data().getAsJsonObject("version").addProperty("versionCode", 62);
        backend.data().getAsJsonObject("version").addProperty("ismandatory", "1");
        MainPage page = clickStart();
        AlertDialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.btnSkip).getVisibility());
        dialog.findViewById(R.id.btnUpdateApp).performClick();
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + page.getPackageName(), store.getDataString());
    }

    @Test
    public void withoutCustomTabsStartAsksToInstallChrome() {
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        MainPage page = clickStart();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.android.chrome", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void signedInStartOpensRoles() {
        SharedPref pref = SharedPref.getInstance();
        pref.initialize(RuntimeEnvironment.getApplication());
        pref.putBoolean("loginstatus", true);
        pref.putData("phone", "9000000001");
        MainPage page = clickStart();
        Intent next = nextStarted(page);
        assertEquals(RoleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RoleActivity", next.getStringExtra("from"));
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        page.onBackPressed();
        assertEquals(false, page.isFinishing());
        page.onBackPressed();
        assertEquals(true, page.isFinishing());
    }

    private MainPage clickStart() {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        page.findViewById(R.id.btn_start).performClick();
        return page;
    }

    private static Intent nextStarted(MainPage page) {
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        return shadowOf(page).getNextStartedActivity();
    }

    private static AlertDialog updateDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
