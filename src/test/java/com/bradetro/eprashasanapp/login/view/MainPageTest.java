package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.content.Context;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainPageTest extends AppTestCase {

    @Test
    public void startOfflineOpensLanguageChoice() {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        ViewPager pager = page.findViewById(R.id.viewPager);
        assertEquals(1, pager.getAdapter().getCount());
        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        ((Button) page.findViewById(R.id.btn_start)).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ChangeLangActivity.class.getName(), next.getComponent().getClassName());
    }
}
