package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The additional contact time spinner's list. Its last entry is the hint that the spinner shows
 * before a choice (selected with setSelection(getCount())): the list leaves it out.
 */
public class AddCallTypeAdapter extends ArrayAdapter<String> {

    public AddCallTypeAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }
}
