// Stand-in of the Channel messenger SDK (outside code, not served): a spinning progress view.
package com.dordavel.channel.plugin.android.view.external.cpv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressView extends ProgressBar {

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
