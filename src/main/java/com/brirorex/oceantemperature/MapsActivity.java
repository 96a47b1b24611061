/*
 * Shows a Google map with a marker for each buoy in MainActivity.buoyMap that reported within the
 * last four days. A marker is orange when its last report is more than one day old. Tapping a
 * marker's info window returns that buoy's id to the caller under "BUOYID" and closes the screen.
 * The map arrives asynchronously: setUpMapIfNeeded asks for it from onCreate and onResume, and
 * onMapReady stores it, adds the markers through setUpMap and moves the camera. The static
 * markerMap connects the two steps, mapping each marker id written during setup to a buoy id that
 * is read back when an info window is tapped.
 */
package com.brirorex.oceantemperature;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MapsActivity extends AppCompatActivity {
    private GoogleMap mMap; // Set once the map is ready
    /**
     * The keys are map Marker ids and the values are buoy ids. Being static, the map outlives a
     * single activity instance.
     */
    public static HashMap<String, String> markerMap = new HashMap<String, String>();


    private void setUpMap() {
        try {
            // The my-location layer is turned on only when fine location permission is already
            // granted. Without it, the map shows no location dot.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mMap.setMyLocationEnabled(true);
            }

            mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("BUOYID", markerMap.get(marker.getId()));
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            });
        } catch (Exception e) {
            System.out.println("Exception: Unable to set up map");
        }

        // Both cutoffs are in Unix seconds, one day and four days before now. With now = 1,000,000
        // s they are 913,600 and 654,400, so a buoy at 900,000 gets an orange marker and one at
        // 600,000 gets none.
        long timestamp = (new Date().getTime() - 86400000L) / 1000L;
        long timestamp4days = (new Date().getTime() - (4*86400000L)) / 1000L;
        for (Map.Entry<String, Buoy> entry : MainActivity.buoyMap.entrySet()) {
            boolean bAddMarker = false;
            boolean bStale = false;
            Buoy b = entry.getValue();
            // A buoy with no timestamp is logged and gets no marker.
            if(b.timestampUtc != null) {
                if (b.timestampUtc > timestamp) {
                    bAddMarker = true;
                } else if (b.timestampUtc > timestamp4days) {
                    bAddMarker = true;
                    bStale = true;
                }
            } else {
                System.out.println("timestampUtc was null for buoy " + b.id + ". This should not happen.");
            }
            if (bAddMarker) {
                Marker marker = mMap.addMarker(new MarkerOptions()
                        .position(new LatLng(b.lat, b.lon))
                        .title(b.name)
                        .snippet(getString(R.string.tap_to_select)));
                // Buoys last reported one to four days ago get an orange marker
                if (bStale) {
                    marker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
                }
                // This entry is what lets the info window click translate the tapped marker back
                // to its buoy id.
                markerMap.put(marker.getId(), b.id);
            }
        }
    }


    /**
     * mMap stays null until onMapReady runs; after that, later calls do nothing, and a callback
     * that onCreate and onResume both asked for sets the map up only once.
     */
    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mMap == null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map))
                    .getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap map) {
                            System.out.println("GoogleMap is ready");
                            // A map is adopted only once. A second callback, from the request that
                            // onResume repeats, finds mMap already set and does nothing.
                            if (map != null && mMap == null) {
                                mMap = map;
                                setUpMap();
                                CameraUpdate update;
                                if(MainActivity.mLastLocation == null) {
                                    // With no known location, the camera opens on a fixed point at
                                    // zoom level 5, the same zoom used for the user's location.
                                    update = CameraUpdateFactory.newLatLngZoom(new LatLng(36, -119), 5);
                                } else {
                                    // Center on the user's last known location
                                    update = CameraUpdateFactory.newLatLngZoom(
                                            new LatLng(MainActivity.mLastLocation.getLatitude(), MainActivity.mLastLocation.getLongitude())
                                            , 5);
                                }
                                mMap.moveCamera(update);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(MainActivity.bBlueMode) {
            setTheme(R.style.themeBlueMode);
        } else {
            setTheme(R.style.AppTheme);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        setUpMapIfNeeded();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asking again on resume is harmless because both null checks keep the setup to a single
        // run.
        setUpMapIfNeeded();
    }
}
