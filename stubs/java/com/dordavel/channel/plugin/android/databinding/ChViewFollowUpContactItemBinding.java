// Stand-in of the Channel messenger SDK (outside code, not served): the view binding that the
// build would generate for layout/ch_view_follow_up_contact_item.xml.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChViewFollowUpContactItemBinding implements ViewBinding {

    @NonNull private final android.widget.LinearLayout root;
    public final android.widget.TextView chTextFollowUpContactEntryKey;
    public final android.widget.TextView chTextFollowUpContactEntryValue;

    private ChViewFollowUpContactItemBinding(android.widget.LinearLayout root, android.widget.TextView chTextFollowUpContactEntryKey, android.widget.TextView chTextFollowUpContactEntryValue) {
        this.root = root;
        this.chTextFollowUpContactEntryKey = chTextFollowUpContactEntryKey;
        this.chTextFollowUpContactEntryValue = chTextFollowUpContactEntryValue;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static ChViewFollowUpContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChViewFollowUpContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                               boolean attachToParent) {
        View view = inflater.inflate(R.layout.ch_view_follow_up_contact_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChViewFollowUpContactItemBinding bind(@NonNull View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        return new ChViewFollowUpContactItemBinding(root,
                (android.widget.TextView) root.findViewById(R.id.ch_textFollowUpContactEntryKey),
                (android.widget.TextView) root.findViewById(R.id.ch_textFollowUpContactEntryValue));
    }
}
