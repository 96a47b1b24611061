/*
 * Shows up to fifteen buoys nearest the user as radio buttons, with the distance of each beside
 * it, and hands the chosen buoy id back to the calling activity as its result. onCreate gets the
 * ids from makeClosestList, which copies MainActivity.buoyMap, orders the copy by ascending
 * distance through sortByComparator and keeps the first NUM_CLOSEST keys. Each id becomes a
 * RadioButton in favRG and a TextView in lastTempF, both tagged with the id and both 50dp tall, so
 * the two columns line up row by row. A tap ends the screen with RESULT_OK through radioClicked,
 * and a long press offers to add the id to MainActivity.favList.
 */
package com.brirorex.oceantemperature;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClosestActivity extends AppCompatActivity {

    /**
     * Buoy ids in nearest-first order, filled once by onCreate and used to build one row per id.
     */
    public ArrayList<String> listClosest = null;
    /**
     * Upper bound on the number of rows; a map with fewer buoys yields all of them.
     */
    final int NUM_CLOSEST = 15;

   /**
    * Returns a LinkedHashMap whose iteration order follows Buoy.distance: ascending when order is
    * true, descending when false. Example with order true: distances 12.0, 3.5 and 7.0 come out as
    * 3.5, 7.0, 12.0.
    */
   private static Map<String, Buoy> sortByComparator(Map<String, Buoy> unsortMap, final boolean order)
    {

        List<Map.Entry<String, Buoy>> list =
                new LinkedList<Map.Entry<String, Buoy>>(unsortMap.entrySet());


        // Collections.sort is stable, so buoys with equal distances keep the relative order they
        // had in the source entry set.
        Collections.sort(list, new Comparator<Map.Entry<String, Buoy>>()
        {
            public int compare(Map.Entry<String, Buoy> o1,
                                                 Map.Entry<String, Buoy> o2)
            {
                if (order)
                {
                    if (o1.getValue().distance < o2.getValue().distance)
                        return -1;
                    else if (o1.getValue().distance == o2.getValue().distance)
                        return 0;
                    else if (o1.getValue().distance > o2.getValue().distance)
                        return 1;
                }
                else
                {
                    if (o1.getValue().distance < o2.getValue().distance)
                        return 1;
                    else if (o1.getValue().distance == o2.getValue().distance)
                        return 0;
                    else if (o1.getValue().distance > o2.getValue().distance)
                        return -1;
                }
                // Reached only when a distance is NaN, because then all three comparisons are
                // false and the pair compares as equal.
                return 0; // should never get here
            }
        });

        // put data from sorted list to an insertion-ordered map
        Map<String, Buoy> sortedMap = new LinkedHashMap<String, Buoy>();
        // Copying into an insertion-ordered map keeps the sorted order, which a plain HashMap
        // would lose.
        for (Map.Entry<String, Buoy> entry : list)
        {
            sortedMap.put(entry.getKey(), entry.getValue());
        }
        return sortedMap;
    }



    /**
     * Builds the id list that onCreate turns into rows, or ends the activity when there are no
     * buoys.
     */
    public ArrayList<String> makeClosestList(){
        ArrayList<String> fList = new ArrayList<String>();

        // Used only on the empty-map path, to hand the current buoy id back with the cancelled
        // result.
        Intent errorIntent = new Intent();

        // Hands the current buoy id back as a cancelled result and closes this screen. The empty
        // list then means onCreate adds no rows.
        if (MainActivity.buoyMap.isEmpty()){
            System.out.println("Error: Buoy GPS list is empty.");
            errorIntent.putExtra("BUOYID", MainActivity.curBuoyID);
            setResult(RESULT_CANCELED, errorIntent);
            finish();
            return fList;
        }

        // HashMap.clone makes a shallow copy, so sorting leaves the shared map untouched while the
        // Buoy objects stay shared. The cast needs buoyMap to be a HashMap at run time.
        Map<String, Buoy> tmpMap = (HashMap<String, Buoy>) MainActivity.buoyMap.clone();
        tmpMap = sortByComparator(tmpMap, true);

        int counter = 0;
        Set set = tmpMap.entrySet();
        Iterator iterator = set.iterator();
        // Example: with 40 buoys the loop stops after 15 ids, and with 6 buoys it returns all 6.
        while(iterator.hasNext() && counter < NUM_CLOSEST) {
            Map.Entry<String, Buoy> mentry = (Map.Entry) iterator.next();
            fList.add(mentry.getKey());
            counter++;
        }

        return fList;
    }

    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED and no data.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView, or the inflated layout
        // does not use it.
        if(MainActivity.bBlueMode) setTheme(R.style.themeBlueMode);
        else setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closest_activity);
        if(!MainActivity.bBlueMode) findViewById(R.id.closestTop).setBackgroundColor(Color.BLACK);

        // When the map is empty, makeClosestList has already called finish(), but onCreate keeps
        // running; the empty list means the loop below adds no rows.
        listClosest = makeClosestList();

        if (MainActivity.usingZipCode) {
            Toast toast = Toast.makeText(getApplicationContext(), "Using Zip Code: " + MainActivity.zipCode
                                + "\nUpdate your zip code in settings, or enable location services on your device. ", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM|Gravity.CENTER, 0, 0);
            toast.show();
        }


        ViewGroup myLayout = findViewById(R.id.favRG);
        ViewGroup distLayout = findViewById(R.id.lastTempF);

        for (final String bid : listClosest) {
            final RadioButton btn = new RadioButton(this);
            btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    radioClicked(v);
                }
            });

            // 50dp is converted to pixels for the current screen, for example 100 px at a density
            // of 2.0, and the text column uses the same height so that rows stay aligned.
            ViewGroup.LayoutParams rparams = new ViewGroup.LayoutParams(0, 0);
            rparams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
            rparams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            btn.setLayoutParams(rparams);
            // The tag carries the buoy id, which radioClicked and the favorites popup read back.
            btn.setTag(bid);
            btn.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PopupMenu popup = new PopupMenu(ClosestActivity.this, v);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.menu_favorites_popup_add, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Adds the id only when it is not in favList yet; for a duplicate it
                            // returns false and shows no toast.
                            if(MainActivity.favList.indexOf(btn.getTag()) == -1){
                                MainActivity.favList.add((String)btn.getTag());
                                Toast toast = Toast.makeText(getApplicationContext(), R.string.added_to_favorites, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.BOTTOM|Gravity.CENTER, 0, 0);
                                toast.show();
                                return true;
                            }

                            return false;
                        }
                    });

                    popup.show();
                    return true;
                }
            });

            final TextView txtView = new TextView(this);
            // An id with no entry in the map shows the raw id and a dash in place of a distance.
            Buoy buoy = MainActivity.buoyMap.get(bid);
            if (buoy == null) {
                btn.setText(bid);
                txtView.setText("-");
            } else {
                btn.setText(buoy.name);
                // Distance is treated as miles; the metric branch multiplies by 1.60934, so 10 mi
                // becomes 16.0934, shown rounded as "16 km".
                if(MainActivity.stdUnits)
                   txtView.setText(String.format("%.0f",buoy.distance) + " mi");
                else
                   txtView.setText(String.format("%.0f",buoy.distance * 1.60934) + " km");
            }

            btn.setTextColor(Color.WHITE);
            myLayout.addView(btn);

            ViewGroup.LayoutParams txtParams = new ViewGroup.LayoutParams(0, 0);
            txtParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
            txtParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            txtView.setLayoutParams(txtParams);
            txtView.setTag(bid);
            txtView.setTextColor(Color.WHITE);
            txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            txtView.setGravity(Gravity.CENTER);
            distLayout.addView(txtView);
        }
    }

    /**
     * Returns true without inflating anything, so the options menu stays empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onNavigateUp() {
        finish();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * RadioGroup gives the added buttons ids, and a RadioButton becomes checked before its click
     * listener runs, so the checked id here belongs to the tapped button. Its tag is returned as
     * BUOYID with RESULT_OK.
     */
    public void radioClicked(View v){
        Intent fIntent = new Intent();
        //get the selected radio button from the group
        RadioGroup rGroup = findViewById(R.id.favRG);
        RadioButton currentRadioButton = findViewById(rGroup.getCheckedRadioButtonId());
        String bidStr = (String)currentRadioButton.getTag();
        fIntent.putExtra("BUOYID", bidStr);
        setResult(RESULT_OK, fIntent);
        finish();

    }


}
