// Stand-in for Google Play services location (LocationCallback), written for this project.
package com.google.android.gms.location;

public class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
