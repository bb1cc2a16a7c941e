// Stand-in for Google Play services base (GoogleApiAvailability), written for this project.
package com.google.android.gms.common;

import android.content.Context;

/** The stand-ins in stubs/sdk replace Play services, so they are always available. */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
