/*
 * Static helpers: one reports whether the active network is connected, the other center-crops and
 * scales a bitmap to the requested thumbnail size.
 */
package com.selteza.app.util.handpumpmonitoring;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utilities {

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Returns false when there is no active network (null) and when one exists but is not yet
        // connected.
        return netInfo != null && netInfo.isConnected();
    }

    public static Bitmap GenerateThumbnail(Bitmap imageBitmap, int thumbWidth, int thumbHeight) {
        return ThumbnailUtils.extractThumbnail(imageBitmap, thumbWidth, thumbHeight);
    }
}
