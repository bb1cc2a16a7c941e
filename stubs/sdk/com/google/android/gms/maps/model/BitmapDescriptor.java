// Stand-in for Google Maps (BitmapDescriptor), written for this project.
package com.google.android.gms.maps.model;

/** Names a marker image; the stand-in map draws nothing, so it only keeps the resource id. */
public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
