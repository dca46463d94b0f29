/*
 * Opens a link with whatever app handles a view intent. It does nothing when there is no context,
 * and shows a short "URL not found" toast when the link is null or starting the activity throws.
 */
package com.bradetro.eprashasanapp.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public interface CommonUtils {
    static void navigateToBrowser(Context context, String link) {
        if (context == null) {
            return;
        }
        if (link == null) {
            Toast.makeText(context, "URL not found", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The link is trimmed before parsing, so leading or trailing spaces do not end up in
            // the URI.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(link.trim()));
            context.startActivity(browserIntent);

        } catch (Exception e) {
            Toast.makeText(context, "URL not found", Toast.LENGTH_SHORT).show();
        }
    }
}
