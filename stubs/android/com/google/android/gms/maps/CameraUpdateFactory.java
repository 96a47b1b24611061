/* Stand-in for Google Maps (play-services-maps), which needs Google Play services that no machine
 * here has. Only what MapsActivity calls. See SupportMapFragment. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate();
    }
}
