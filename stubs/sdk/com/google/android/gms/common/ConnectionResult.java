// Stand-in for Google Play services base (ConnectionResult), written for this project.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
