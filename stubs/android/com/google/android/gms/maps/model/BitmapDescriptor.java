/* Stand-in for Google Maps (play-services-maps), which needs Google Play services that no machine
 * here has. Only what MapsActivity calls. See SupportMapFragment. */
package com.google.android.gms.maps.model;

/** A marker's colour, as a hue in degrees. */
public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
