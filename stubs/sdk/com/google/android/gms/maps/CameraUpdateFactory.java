// Stand-in for Google Maps (CameraUpdateFactory), written for this project.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((current, w, h, density) -> new CameraPosition(latLng, current.zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, w, h, density) -> new CameraPosition(latLng, zoom));
    }

    /** Centres the bounds and takes the largest zoom that shows them inside padding pixels. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // Worked out only when the map applies it; before layout this stub uses the screen size,
        // where the Maps SDK throws IllegalStateException.
        return new CameraUpdate((current, w, h, density) -> {
            double west = Projection.worldX(bounds.southwest.longitude);
            double east = Projection.worldX(bounds.northeast.longitude);
            double north = Projection.worldY(bounds.northeast.latitude);
            double south = Projection.worldY(bounds.southwest.latitude);
            double tile = 256 * density;
            double scaleX = (w - 2.0 * padding) / Math.max(east - west, 1e-12) / tile;
            double scaleY = (h - 2.0 * padding) / Math.max(south - north, 1e-12) / tile;
            double zoom = Math.log(Math.max(Math.min(scaleX, scaleY), 1e-12)) / Math.log(2);
            LatLng center = new LatLng(Projection.latitude((north + south) / 2), Projection.longitude((west + east) / 2));
            return new CameraPosition(center, (float) Math.max(GoogleMap.MIN_ZOOM, Math.min(GoogleMap.MAX_ZOOM, zoom)));
        });
    }
}
