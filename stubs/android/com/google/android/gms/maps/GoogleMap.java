/* Stand-in for Google Maps (play-services-maps), which needs Google Play services that no machine
 * here has. Only what MapsActivity calls. See SupportMapFragment. */
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists its markers, one row each: the title in the marker's colour, the snippet below it.
 */
public class GoogleMap {
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<Marker>();
    private final ArrayAdapter<Marker> adapter;
    private OnInfoWindowClickListener infoWindowClickListener;

    GoogleMap(ListView list) {
        adapter = new ArrayAdapter<Marker>(list.getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, markers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                Marker marker = getItem(position);
                TextView title = row.findViewById(android.R.id.text1);
                title.setText(marker.getTitle());
                title.setTextColor(marker.getColor());
                ((TextView) row.findViewById(android.R.id.text2)).setText(marker.getSnippet());
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (infoWindowClickListener != null)
                infoWindowClickListener.onInfoWindowClick(markers.get(position));
        });
    }

    /** The list has no location layer; the call is accepted. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + markers.size(), options, adapter);
        markers.add(marker);
        adapter.notifyDataSetChanged();
        return marker;
    }

    /** A list has no camera; the call is accepted. */
    public void moveCamera(CameraUpdate update) {
    }
}
