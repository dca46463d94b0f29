package com.bradetro.eprashasanapp.OnlineRegistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.eprashasanapp.AppTestCase;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.login.view.OnlineAdmissionWebviewActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OnlineRegistrationTest extends AppTestCase {

    /** As VerificationOfNoUser opens it for a new number. */
    private OnlineRegistration open() {
        Intent intent = new Intent().putExtra("mobileNo", "9000000009").putExtra("newUser", true);
        return Robolectric.buildActivity(OnlineRegistration.class, intent).setup().get();
    }

    @Test
    public void oneSchoolOpenGoesStraightToItsAdmissionPage() {
        for (JsonElement school : backend.data().getAsJsonArray("schools")) {
            if (school.getAsJsonObject().get("schoolId").getAsLong() != 1325700002L) {
                school.getAsJsonObject().addProperty("onlineAdmissionFlag", 0);
            }
        }
        OnlineRegistration screen = open();
        waitFor(() -> screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnlineAdmissionWebviewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").startsWith("http://127.0.0.1:8081/portal/1325700002/onlineadmission?token="));
        assertEquals(1325700002, next.getIntExtra("schoolId", 0));
        assertEquals("9000000009", next.getStringExtra("mobileNo"));
        assertTrue(next.getBooleanExtra("newUser", false));
    }

    @Test
    public void severalSchoolsOpenAreListedAndGoOpensThePage() {
        OnlineRegistration screen = open();
        RecyclerView list = screen.findViewById(R.id.recycler_school);
        waitFor(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Green Valley Junior College", ((TextView) list.getChildAt(1).findViewById(R.id.txtSchoolName)).getText().toString());
        list.getChildAt(1).findViewById(R.id.btnGo).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnlineAdmissionWebviewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").startsWith("http://127.0.0.1:8081/portal/1325700003/onlineadmission?token="));
    }
}
