package com.bradetro.eprashasanapp.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ChangeLangActivityTest extends AppTestCase {

    @Test
    public void choosingMarathiRestartsInMarathiAndSubmitOpensSignIn() {
        ChangeLangActivity screen = Robolectric.buildActivity(ChangeLangActivity.class).setup().get();
        RecyclerView languages = screen.findViewById(R.id.recyclerLanguages);
        languages.findViewHolderForAdapterPosition(1).itemView.performClick();

        SharedPref pref = SharedPref.getInstance();
        assertEquals("mr", pref.getString("lang"));
        assertEquals(1, pref.getInteger("lang_type"));
        assertEquals("1", pref.getString("selectedPostion"));
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChangeLangActivity.class.getName(), restart.getComponent().getClassName());

        ChangeLangActivity again = Robolectric.buildActivity(ChangeLangActivity.class, restart).setup().get();
        assertEquals("भाषा बदला", ((TextView) again.findViewById(R.id.tvHeading)).getText().toString());
        click(again, R.id.btnSubmit);
        assertEquals("mr", pref.getString("lang"));
        assertEquals(ValidateOtp.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void signedInSubmitOnlyClosesAndBackClearsChoice() {
        SharedPref pref = SharedPref.getInstance();
        pref.initialize(RuntimeEnvironment.getApplication());
        pref.putBoolean("loginstatus", true);
        ChangeLangActivity screen = Robolectric.buildActivity(ChangeLangActivity.class).setup().get();
        click(screen, R.id.btnSubmit);
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("en", pref.getString("lang"));

        ChangeLangActivity back = Robolectric.buildActivity(ChangeLangActivity.class).setup().get();
        click(back, R.id.imgBack);
        assertTrue(back.isFinishing());
        assertEquals("", pref.getString("selectedPostion"));
    }

    /** A ButterKnife click; idling lets its debouncer take clicks again (it is shared by every screen and test). */
    private static void click(ChangeLangActivity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
