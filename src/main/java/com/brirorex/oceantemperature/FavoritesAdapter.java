/*
 * Turns each favorite buoy id into a row showing the buoy's translated name, water temperature and
 * swell height. The Buoy for each row is looked up in MainActivity.buoyMap, and its values are
 * shown in °F and ft or in °C and m according to MainActivity.stdUnits. A reading of -1 counts as
 * missing and leaves its field blank. The list passed in stays owned by the caller, and removeItem
 * changes it directly.
 */
package com.brirorex.oceantemperature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class FavoritesAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final ArrayList<String> favList;

    public FavoritesAdapter(Context context, ArrayList<String> favList) {
        // The layout resource id passed here is -1 because getView inflates its own row layout and
        // never uses the base class's one.
        super(context, -1, favList);
        this.context = context;
        this.favList = favList;
    }

    public ArrayList<String> getFavList() { return favList; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.layout_favlist_tile, parent, false);
        TextView txtTitle = rowView.findViewById(R.id.theTitle);
        TextView txtWTitle = rowView.findViewById(R.id.txtWaterTemperature);
        TextView txtSTitle = rowView.findViewById(R.id.txtSwellHeight);
        TextView txtWTemp = rowView.findViewById(R.id.wtmp);
        TextView txtSwellHeight = rowView.findViewById(R.id.swellHeight);
        txtWTitle.setText(context.getString(R.string.waterTemperature));
        txtSTitle.setText(context.getString(R.string.swellHeight));

        Buoy b = MainActivity.buoyMap.get(favList.get(position));
        // A favorite id that has no entry in buoyMap gets a row with all of its value fields
        // blank.
        if(b == null) {
            System.out.println("FavoritesAdapter: b is null");
            txtTitle.setText("");
            txtWTemp.setText("");
            txtSwellHeight.setText("");
        } else {
            txtTitle.setText(MyTranslator.translate(context, b.name));
            // Converting from Fahrenheit uses 5(F−32)/9, so a reading of 68.0 shows as "20.0°C".
            if(b.wtmpf != -1) {
                if (MainActivity.stdUnits)
                    txtWTemp.setText(String.format("%.1f", b.wtmpf) + "°F");
                else
                    txtWTemp.setText(String.format("%.1f", (5. * (b.wtmpf - 32.)) / 9.) + "°C");
            } else {
                txtWTemp.setText("");
            }
            // Converting from feet multiplies by 0.3048, so a reading of 10.0 ft shows as "3.0 m".
            if(b.wvhtf != -1) {
                if (MainActivity.stdUnits)
                    txtSwellHeight.setText(String.format("%.1f", b.wvhtf) + " ft");
                else
                    txtSwellHeight.setText(String.format("%.1f", (.3048 * b.wvhtf)) + " m");
            } else {
                txtSwellHeight.setText("");
            }
        }
        return rowView;
    }
    /**
     * Returns the removed id, and notifyDataSetChanged redraws the list. A position outside the
     * list throws from ArrayList.remove.
     */
    public String removeItem(int pos) {
        String toRemove = favList.remove(pos);
        notifyDataSetChanged();
        return toRemove;
    }
}
