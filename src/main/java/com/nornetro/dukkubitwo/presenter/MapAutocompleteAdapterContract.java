/*
 * Splits the map autocomplete adapter into a model and a view. The model holds the search results,
 * which are read by list position, along with the current search key. The view is told to redraw
 * after setList replaces the results.
 */
package com.nornetro.dukkubitwo.presenter;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;

public interface MapAutocompleteAdapterContract {

    interface Model {
        String getEntry(int position);

        String getId(int position);

        int getItemCount();

        int getSize();

        LatLng getPositionalValue(int position);

        String getParent(int position);

        String getType(int position);

        void setKey(String key);

        String getKey();

        void setList(ArrayList<HashMap<String, Object>> results);

    }

    interface View {
        void notifyDataUpdate();
    }
}
