// Stand-in of the Channel messenger SDK (outside code, not served): the view binding that the
// build would generate for layout/ch_dialog_bottom_sheet_app_messenger.xml.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChDialogBottomSheetAppMessengerBinding implements ViewBinding {

    @NonNull private final android.widget.LinearLayout root;
    public final io.channel.plugin.android.lounge.app_messenger.AppMessengerIntegrationView chViewDialogAppMessengerIntegration;
    public final android.widget.TextView chButtonDialogAppMessenger;

    private ChDialogBottomSheetAppMessengerBinding(android.widget.LinearLayout root, io.channel.plugin.android.lounge.app_messenger.AppMessengerIntegrationView chViewDialogAppMessengerIntegration, android.widget.TextView chButtonDialogAppMessenger) {
        this.root = root;
        this.chViewDialogAppMessengerIntegration = chViewDialogAppMessengerIntegration;
        this.chButtonDialogAppMessenger = chButtonDialogAppMessenger;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static ChDialogBottomSheetAppMessengerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChDialogBottomSheetAppMessengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                               boolean attachToParent) {
        View view = inflater.inflate(R.layout.ch_dialog_bottom_sheet_app_messenger, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChDialogBottomSheetAppMessengerBinding bind(@NonNull View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        return new ChDialogBottomSheetAppMessengerBinding(root,
                (io.channel.plugin.android.lounge.app_messenger.AppMessengerIntegrationView) root.findViewById(R.id.ch_viewDialogAppMessengerIntegration),
                (android.widget.TextView) root.findViewById(R.id.ch_buttonDialogAppMessenger));
    }
}
