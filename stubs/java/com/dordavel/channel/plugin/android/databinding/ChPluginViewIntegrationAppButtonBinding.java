// Stand-in of the Channel messenger SDK (outside code, not served): the view binding that the
// build would generate for layout/ch_plugin_view_integration_app_button.xml.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChPluginViewIntegrationAppButtonBinding implements ViewBinding {

    @NonNull private final android.widget.LinearLayout root;
    public final android.widget.ImageView chImageIntegrationMessengerApp;
    public final android.widget.ImageView chImageIntegrationAnotherApp;
    public final android.widget.TextView chTextIntegrationAppName;

    private ChPluginViewIntegrationAppButtonBinding(android.widget.LinearLayout root, android.widget.ImageView chImageIntegrationMessengerApp, android.widget.ImageView chImageIntegrationAnotherApp, android.widget.TextView chTextIntegrationAppName) {
        this.root = root;
        this.chImageIntegrationMessengerApp = chImageIntegrationMessengerApp;
        this.chImageIntegrationAnotherApp = chImageIntegrationAnotherApp;
        this.chTextIntegrationAppName = chTextIntegrationAppName;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static ChPluginViewIntegrationAppButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChPluginViewIntegrationAppButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                               boolean attachToParent) {
        View view = inflater.inflate(R.layout.ch_plugin_view_integration_app_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChPluginViewIntegrationAppButtonBinding bind(@NonNull View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        return new ChPluginViewIntegrationAppButtonBinding(root,
                (android.widget.ImageView) root.findViewById(R.id.ch_imageIntegrationMessengerApp),
                (android.widget.ImageView) root.findViewById(R.id.ch_imageIntegrationAnotherApp),
                (android.widget.TextView) root.findViewById(R.id.ch_textIntegrationAppName));
    }
}
