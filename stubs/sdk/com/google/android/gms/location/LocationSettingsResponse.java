// Stand-in for Google Play services location (LocationSettingsResponse), written for this project.
package com.google.android.gms.location;

/** The answer of a settings check that the device's location settings satisfy. */
public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
