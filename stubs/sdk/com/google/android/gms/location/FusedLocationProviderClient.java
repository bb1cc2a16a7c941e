// Stand-in for Google Play services location (FusedLocationProviderClient), written for this project.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports what the device's LocationManager has: the newest last known fix of the GPS, network
 * and fused providers, and the fixes its GPS and network providers deliver while updates are on.
 */
public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused"};

    private final LocationManager locationManager;
    private final Map<LocationCallback, List<LocationListener>> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        try {
            source.setResult(newestFix());
        } catch (SecurityException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        Looper target = looper != null ? looper : Looper.getMainLooper();
        removeListeners(callback);
        List<LocationListener> registered = new ArrayList<>();
        try {
            for (String provider : PROVIDERS) {
                if (provider.equals("fused") || !locationManager.getAllProviders().contains(provider)
                        || !locationManager.isProviderEnabled(provider)) {
                    continue;
                }
                LocationListener listener = location ->
                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                // Uses the fastest interval as the minimum time between fixes and ignores the
                // request's priority and interval, which Play services uses to choose its sources
                // and pace.
                locationManager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, listener, target);
                registered.add(listener);
            }
            listeners.put(callback, registered);
            Location current = newestFix();
            if (current != null) {
                new Handler(target).post(() -> {
                    if (listeners.containsKey(callback)) {
                        callback.onLocationResult(LocationResult.create(Collections.singletonList(current)));
                    }
                });
            }
            source.setResult(null);
        } catch (SecurityException e) {
            for (LocationListener listener : registered) locationManager.removeUpdates(listener);
            source.setException(e);
        }
        return source.getTask();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        removeListeners(callback);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    private void removeListeners(LocationCallback callback) {
        List<LocationListener> old = listeners.remove(callback);
        if (old != null) {
            for (LocationListener listener : old) locationManager.removeUpdates(listener);
        }
    }

    private Location newestFix() {
        Location newest = null;
        for (String provider : PROVIDERS) {
            if (!locationManager.getAllProviders().contains(provider)) continue;
            Location fix = locationManager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
        }
        return newest;
    }
}
