/* Stand-in for Google Maps (play-services-maps), which needs Google Play services that no machine
 * here has. Only what MapsActivity calls. See SupportMapFragment. */
package com.google.android.gms.maps;

public final class CameraUpdate {
}
