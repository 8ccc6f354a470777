/*
 * Wraps two platform services: reading the last cached location from an enabled network or GPS
 * provider, and opening the phone dialer with a number filled in.
 */
package com.example.administrator.shawbevframe.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import java.util.List;

public class SystemUtil {

    public static Location getBestLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        String locationProvider = null;
        List<String> providers = locationManager.getProviders(true);
        // Only enabled providers are listed. Network is preferred over GPS, and with neither
        // enabled the method returns null.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        }
        if (null == locationProvider) {
            return null;
        }
        // Without fine or coarse location permission, getLastKnownLocation would throw
        // SecurityException, so null is returned instead.
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // The result can still be null when the provider has no cached fix.
        return locationManager.getLastKnownLocation(locationProvider);
    }

    public static void dialNumber(Context context, String number) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("" + number));

        // ACTION_DIAL only opens the dialer without placing the call; the resolve check avoids
        // ActivityNotFoundException when no app handles the intent.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

}
