/*
 * Shows the favorite buoy ids from MainActivity.favList in a drag-sortable list and lets the user
 * pick, reorder or remove them. A tap returns the chosen id to the caller under the extra key
 * "BUOYID" and closes the screen. A long press opens a popup that removes that row. A drag and
 * drop moves the row to its new place. The FavoritesAdapter keeps the same list object it was
 * given, so every reorder and removal changes MainActivity.favList itself.
 */
package com.brirorex.oceantemperature;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupMenu;

import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;

public class FavSortListView extends ListActivity {
    DragSortListView listView;
    FavoritesAdapter adapter;
    int popupItemIdx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so that the views inflated by
        // setContentView pick it up. That is why each branch repeats the same call order.
        if (MainActivity.bBlueMode) {
            setTheme(R.style.themeBlueMode);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_fav_sort_list_view_blue);
        } else {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_fav_sort_list_view);
        }
        if (!MainActivity.bBlueMode)
            findViewById(R.id.favSortListViewTop).setBackgroundColor(Color.BLACK);
        listView = findViewById(android.R.id.list);

        adapter = new FavoritesAdapter(this, MainActivity.favList);
        listView.setAdapter(adapter);
        listView.setDropListener(dropListener);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row's item is the favorite's buoy id string, as held in the adapter's list.
                String favID = (String)listView.getItemAtPosition(position);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("BUOYID", favID);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, View view, final int thePosition, long id) {
                PopupMenu popup = new PopupMenu(parent.getContext(), view);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // thePosition is the row that was long-pressed when the popup opened, and
                        // it is removed whichever popup item is clicked. removeItem also refreshes
                        // the list.
                        adapter.removeItem(thePosition);
                        return false;
                    }
                });
                popup.inflate(R.menu.menu_favorites_popup_remove);
                popup.show();
                return true;
            }
        });
    }

    private DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            ArrayList<String> list = adapter.getFavList();
            // The item is moved by removing it and then inserting it at the target index. For
            // example, dropping from 0 to 2 in [A,B,C] first gives [B,C] and then [B,C,A].
            String item = list.get(from);
            list.remove(from);
            list.add(to, item);
            adapter.notifyDataSetChanged();
        }
    };
}
