/* Stand-in for Google Maps (play-services-maps), which needs Google Play services that no machine
 * here has. Only what MapsActivity calls. See SupportMapFragment. */
package com.google.android.gms.maps.model;

import android.graphics.Color;
import android.widget.BaseAdapter;

/** A row of the map's list. Without an icon its title is white; an icon colours it by hue. */
public final class Marker {
    private final String id;
    private final MarkerOptions options;
    private final BaseAdapter list;
    private BitmapDescriptor icon;

    public Marker(String id, MarkerOptions options, BaseAdapter list) {
        this.id = id;
        this.options = options;
        this.list = list;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        list.notifyDataSetChanged();
    }

    public int getColor() {
        return icon == null ? Color.WHITE : Color.HSVToColor(new float[] {icon.hue, 1f, 1f});
    }
}
