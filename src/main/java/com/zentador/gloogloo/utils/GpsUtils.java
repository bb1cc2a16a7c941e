/*
 * Checks whether the device's location settings can serve a high-accuracy location request and
 * reports through a listener when they can. The constructor builds the request and the settings
 * check once from the given context; turnGPSOn first asks LocationManager whether the GPS provider
 * is on and reports true at once if so. Otherwise it runs the settings check through Google Play
 * services, reporting true on success, launching the system resolution dialog on the hosting
 * Activity, or logging and toasting an error. The context is cast to Activity in several places,
 * so it must be one.
 */
package com.zentador.gloogloo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zentador.gloogloo.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;

public class GpsUtils {

    private Context context;
    private SettingsClient mSettingsClient;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationManager locationManager;
    private LocationRequest locationRequest;

    /**
     * Receives the outcome of turnGPSOn; as written it is only ever called with true.
     */
    public interface onGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }

    public GpsUtils(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(
                Context.LOCATION_SERVICE);
        this.mSettingsClient = LocationServices.getSettingsClient(context);

        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Values are milliseconds: updates every 10 s, never faster than every 2 s; here they only
        // shape the request whose settings are checked.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(2000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        mLocationSettingsRequest = builder.build();
    }

    public void turnGPSOn(onGpsListener onGpsListener) {
        // Only the GPS provider is tested; when it is already on, the settings client is skipped
        // and the listener fires synchronously on this call.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) { //if gps is disabled
            mSettingsClient
                    .checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener((Activity) context, locationSettingsResponse -> {
                        //  GPS is already enable, callback GPS status through listener
                        if (onGpsListener != null) {
                            onGpsListener.gpsStatus(true);
                        }
                    })
                    .addOnFailureListener((Activity) context, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // Status codes other than the two handled fall through the switch with
                            // no action and no listener call.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        // The user's answer to the dialog arrives through the
                                        // Activity's result callback with request code 14525, not
                                        // through onGpsListener, so the Activity must handle that
                                        // code to learn the outcome.
                                        rae.startResolutionForResult((Activity)
                                                context, 14525);
                                    } catch (IntentSender.SendIntentException sie) {
                                        Log.i("ContentValues", "PendingIntent unable to execute request.");
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    // This status means no dialog can fix the settings; the user
                                    // is only told through the log and a long toast, and the
                                    // listener is not called.
                                    String errorMessage = context.getString(R.string.error_location_settings);
                                    Log.e("ContentValues", errorMessage);
                                    Toast.makeText((Activity) context, errorMessage,
                                            Toast.LENGTH_LONG).show();
                            }
                        }
                    });

        } else {
            if (onGpsListener != null) {
                onGpsListener.gpsStatus(true);
            }
        }
    }
}
