/* Stand-in for Google Maps (play-services-maps), which needs Google Play services that no machine
 * here has. Only what MapsActivity calls. See SupportMapFragment. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
