package com.quaderen.indialivetv.utility;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * Checks runtime permissions and asks for the missing ones.
 */
public class PermissionUtils {

    public static final String[] SD_WRITE_PERMISSIONS =
            {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * True when all permissions are granted, else asks for the missing ones and returns false
     */
    public static boolean isPermissionGranted(Activity activity, String[] permissions,
                                              int requestCode) {
        // Collects only the denied permissions, so the dialog asks for just those.
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }

        // An empty permissions array also returns true without asking.
        if (missing.isEmpty()) {
            return true;
        }
        // The answer reaches the activity's onRequestPermissionsResult later, under requestCode.
        // False here means not granted yet, not refused.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

}
