/*
 * Stateless helpers. changeLang rewrites the default locale and the resources, and dateFormater
 * then formats its output in that locale. HeaderTheme and Header map the same role names to a
 * style and to a header colour. The rest turn times, amounts, images and emails into text, bytes
 * or a yes/no.
 */
package com.bradetro.eprashasanapp.FrameWork;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bradetro.eprashasanapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens: language, role theme and header colour, and formatting.
 */
public class Utilities {

    /**
     * Units for getTimeAgo, each built from the one before; a day is 86,400,000 ms.
     */
    private static final long SECOND_MILLIS = 1000;
    private static final long MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * Applies the language code ("en", "mr", "hi") as the default locale and to the resources of
     * the context and of the application, so screens opened afterwards use it too.
     */
    public static void changeLang(Context context, String lang) {
        Locale locale = new Locale(lang);
        // The default locale also steers later date and number formatting across the app,
        // including dateFormater's output.
        Locale.setDefault(locale);
        updateLocale(context.getResources(), locale);
        Context appContext = context.getApplicationContext();
        // An activity's resources and the application's may be one object; in that case the second
        // update is skipped.
        if (appContext != null && appContext.getResources() != context.getResources()) {
            updateLocale(appContext.getResources(), locale);
        }
    }

    private static void updateLocale(Resources resources, Locale locale) {
        // Works on a copy of the current configuration, so only the locale changes.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Sets the theme of the role on the activity; call it before setContentView.
     */
    public static void HeaderTheme(String role, Activity activity) {
        // Any role not listed, including an empty one, keeps StaffTheme. role must not be null,
        // because equalsIgnoreCase is called on it. Case is ignored, so "teacher" and "TEACHER"
        // map alike.
        int theme = R.style.StaffTheme;
        if (role.equalsIgnoreCase("Student") || role.equalsIgnoreCase("Mother") || role.equalsIgnoreCase("Father")) {
            theme = R.style.StudentTheme;
        } else if (role.equalsIgnoreCase("Teacher") || role.equalsIgnoreCase("teaching staff")) {
            theme = R.style.StaffTheme;
        } else if (role.equalsIgnoreCase("Non teaching staff")) {
            theme = R.style.StaffTheme;
        } else if (role.equalsIgnoreCase("Principal")) {
            theme = R.style.PrincipalTheme;
        } else if (role.equalsIgnoreCase("Sanstha Officer") || role.equalsIgnoreCase("Super Officer")) {
            theme = R.style.SansthaTheme;
        }
        activity.setTheme(theme);
    }

    /**
     * Colours the header with the colour of the role, the same mapping as MenuActivity.getRoleColor.
     */
    public static void Header(ConstraintLayout clHeading, Activity activity, String role) {
        // Same rules as HeaderTheme: unlisted roles stay blue_role, and MarkAttendence's "Teacher"
        // also gives blue_role.
        int colorResource = R.color.blue_role;
        if (role.equalsIgnoreCase("Student") || role.equalsIgnoreCase("Mother") || role.equalsIgnoreCase("Father")) {
            colorResource = R.color.yellow_role;
        } else if (role.equalsIgnoreCase("Teacher") || role.equalsIgnoreCase("teaching staff")) {
            colorResource = R.color.blue_role;
        } else if (role.equalsIgnoreCase("Non teaching staff")) {
            colorResource = R.color.blue_role;
        } else if (role.equalsIgnoreCase("Principal")) {
            colorResource = R.color.principal_color;
        } else if (role.equalsIgnoreCase("Sanstha Officer") || role.equalsIgnoreCase("Super Officer")) {
            colorResource = R.color.sanstha_color;
        }
        clHeading.setBackgroundColor(ContextCompat.getColor(activity, colorResource));
    }

    /**
     * Describes how long ago the given time was, e.g. "5 minutes ago". A time not set (0 or less)
     * gives "", a time in the future "just now".
     */
    public static String getTimeAgo(long time) {
        if (time <= 0) {
            return "";
        }
        // Examples: 45 minutes gives "45 minutes ago", 50 to 89 minutes "an hour ago", 5.5 hours
        // "5 hours ago" by integer division, 26 hours "yesterday", and 3 days "3 days ago".
        final long diff = Math.max(0, System.currentTimeMillis() - time);
        if (diff < MINUTE_MILLIS) {
            return "just now";
        } else if (diff < 2 * MINUTE_MILLIS) {
            return "a minute ago";
        } else if (diff < 50 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS + " minutes ago";
        } else if (diff < 90 * MINUTE_MILLIS) {
            return "an hour ago";
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + " hours ago";
        } else if (diff < 48 * HOUR_MILLIS) {
            return "yesterday";
        } else {
            return diff / DAY_MILLIS + " days ago";
        }
    }

    /**
     * Re-formats a date from inFormat to outFormat (in the current language); a date that does
     * not parse is returned as is.
     */
    public static String dateFormater(String date, String outFormat, String inFormat) {
        // Parses in English so month names match server text whatever language is set; outFormat
        // comes before inFormat in the arguments. E.g. "14:05" with "HH:mm" in and "hh:mm a" out
        // gives "02:05 PM" in English. Only ParseException is caught.
        try {
            Date parsed = new SimpleDateFormat(inFormat, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(outFormat, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Formats an amount with Indian digit grouping, e.g. 150000.0 -> "1,50,000".
     */
    public static String currencyConverter(Double amount) {
        // en-IN grouping puts a comma after the last three digits and then every two; at most two
        // decimals are kept, e.g. 1234.567 gives "1,234.57".
        NumberFormat format = NumberFormat.getNumberInstance(new Locale("en", "IN"));
        format.setMaximumFractionDigits(2);
        return format.format(amount);
    }

    /**
     * Returns the image in the file as JPEG bytes at quality 50.
     */
    public static byte[] compressImageFile(File file) {
        // decodeFile gives null for a missing or undecodable file, and compress would then throw.
        // The bitmap is decoded at full size, not scaled.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
        return outputStream.toByteArray();
    }

    public static boolean isValidEmail(String email) {
        // Null or empty input is rejected before the pattern runs.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
