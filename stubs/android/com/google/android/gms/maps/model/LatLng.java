/* Stand-in for Google Maps (play-services-maps), which needs Google Play services that no machine
 * here has. Only what MapsActivity calls. See SupportMapFragment. */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
