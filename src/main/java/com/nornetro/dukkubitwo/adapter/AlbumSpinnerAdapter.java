package com.nornetro.dukkubitwo.adapter;

import android.content.Context;

import android.widget.ArrayAdapter;

import java.util.List;

/** The album (folder) names of the picture picker's spinner. */
public class AlbumSpinnerAdapter extends ArrayAdapter<String> {
    public AlbumSpinnerAdapter(Context context, int resource, List<String> albums) {
        super(context, resource, albums);
    }
}
