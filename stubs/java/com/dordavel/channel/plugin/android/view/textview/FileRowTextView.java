// Stand-in of the Channel messenger SDK (outside code, not served): a row naming a message's file and how many there are.
package com.dordavel.channel.plugin.android.view.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.model.rest.File;

public class FileRowTextView extends AppCompatTextView {

    public FileRowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFile(File file, int count) {
        setText(count > 1 ? file.getName() + " +" + (count - 1) : file.getName());
    }
}
