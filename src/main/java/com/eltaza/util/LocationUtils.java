/*
 * Static helpers for location: whether GPS or network location is switched on, whether either
 * location permission is held, and asking the user for both permissions under a fixed request
 * code.
 */
package com.eltaza.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class LocationUtils {
    /**
     * The activity receives the permission outcome in onRequestPermissionsResult under this code.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 1001;

    /**
     * 检查位置服务是否开启
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        // Each provider is checked in its own try, so an exception from one counts it as off
        // without skipping the other.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gpsEnabled || networkEnabled;
    }

    /**
     * 检查位置权限是否已授予
     */
    public static boolean hasLocationPermission(Context context) {
        int fineResult = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseResult = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Coarse permission alone is enough for true, so a true result does not mean precise
        // location is allowed.
        return fineResult == PackageManager.PERMISSION_GRANTED || coarseResult == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 请求位置权限
     */
    public static void requestLocationPermission(Activity activity) {
        // The request is asynchronous. The answer arrives later in the activity, so
        // hasLocationPermission has to be checked again afterwards.
        ActivityCompat.requestPermissions(activity,
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                },
                LOCATION_PERMISSION_REQUEST_CODE);
    }
}
