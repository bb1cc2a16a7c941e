// Stand-in for Google Play services location (SettingsClient), written for this project.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Checks a settings request against the device's LocationManager: a high-accuracy request needs
 * the GPS provider on, any other request the GPS or the network provider.
 */
public class SettingsClient {
    private final LocationManager locationManager;

    SettingsClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        boolean needsGps = false;
        for (LocationRequest r : request.requests) {
            if (r.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) needsGps = true;
        }
        boolean hasGps = locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
        boolean hasNetwork = locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER);
        boolean gpsOn = hasGps && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkOn = hasNetwork && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        TaskCompletionSource<LocationSettingsResponse> source = new TaskCompletionSource<>();
        if (needsGps ? gpsOn : (gpsOn || networkOn)) {
            source.setResult(new LocationSettingsResponse());
        } else if (needsGps ? !hasGps : !(hasGps || hasNetwork)) {
            source.setException(new ApiException(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE,
                    "This device has no location provider for the request"));
        } else {
            // Resolving opens the system location settings screen, not the Play services dialog
            // that turns location on without leaving the app.
            source.setException(new ResolvableApiException(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                    "Location is turned off", new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        }
        return source.getTask();
    }
}
