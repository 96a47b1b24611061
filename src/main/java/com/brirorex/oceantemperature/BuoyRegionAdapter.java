/*
 * Shows buoys as list rows with a translated name, water temperature and wave height, in
 * Fahrenheit and feet or in Celsius and metres depending on MainActivity.stdUnits. Readings come
 * from MainActivity.buoyMap, looked up by each list entry's id, rather than from the list's own
 * Buoy objects. The rows therefore show whatever the map currently holds.
 */
package com.brirorex.oceantemperature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class BuoyRegionAdapter extends ArrayAdapter<Buoy> {
    private final Context context;
    private final ArrayList<Buoy> theList;


    public BuoyRegionAdapter(Context con, ArrayList<Buoy> aList)
    {
        // The -1 layout resource is never used, because getView inflates its own row layout.
        super(con, -1, aList);
        this.context = con;
        this.theList = aList;
    }

    public int getCount() { return theList.size(); }

    /**
     * Every row reports id 0; getBuoyId gives the buoy id for a position instead.
     */
    public long getItemId(int i) { return 0; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on each call, and convertView is not reused.
        View rowView = inflater.inflate(R.layout.layout_buoylist_tile, parent, false);

        TextView titleTV = rowView.findViewById(R.id.theTitle);
        TextView wtmpTV = rowView.findViewById(R.id.wtmp);
        TextView swHTV = rowView.findViewById(R.id.swellHeight);

        try {
            Buoy b = MainActivity.buoyMap.get(theList.get(position).id);
            if (b == null) {
                System.out.println("FavoritesAdapter: b is null");
                titleTV.setText(""); wtmpTV.setText(""); swHTV.setText("");
                return rowView;
            }

            TextView txtWaterTemp = rowView.findViewById(R.id.txtWaterTemperature);
            TextView txtSwellHeight = rowView.findViewById(R.id.txtSwellHeight);
            txtWaterTemp.setText(context.getString(R.string.waterTemperature));
            txtSwellHeight.setText(context.getString(R.string.swellHeight));

            titleTV.setText(MyTranslator.translate(context, theList.get(position).name));
            // -1 is the parsers' "not reported" value and leaves the field blank. Celsius is (F -
            // 32) * 5 / 9, so 68.0 °F shows "20.0°C".
            if (b.wtmpf != -1) {
                if (MainActivity.stdUnits)
                    wtmpTV.setText(String.format("%.1f", b.wtmpf) + "°F");
                else
                    wtmpTV.setText(String.format("%.1f", ((b.wtmpf - 32) * 5 / 9)) + "°C");
            }
            else
                wtmpTV.setText("");

//            WVHTF WAVE HEIGHT
            if (b.wvhtf != -1) {
                // Metres are feet times 0.3048, so 3.0 ft shows "0.9 m".
                if (MainActivity.stdUnits)
                    swHTV.setText(String.format("%.1f", b.wvhtf) + " ft");
                else
                    swHTV.setText(String.format("%.1f", (b.wvhtf * .3048)) + " m");
            }
            else
                swHTV.setText("");

        }
        catch (Exception E) {
            System.out.println("Exception: Unable to set view in BuoyRegionAdapter");
            titleTV.setText(""); wtmpTV.setText(""); swHTV.setText("");
        }
        return rowView;
    }

    public String getBuoyId(int i) {
        return theList.get(i).id;
    }

}
