// Stand-in of the Channel messenger SDK (outside code, not served): shows a message's text blocks.
package com.dordavel.channel.plugin.android.view.layout.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.model.rest.Block;

import java.util.List;

public class TextMessageView extends AppCompatTextView {

    public TextMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlocks(List<Block> blocks) {
        StringBuilder text = new StringBuilder();
        for (Block block : blocks) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(block.getValue());
        }
        setText(text);
    }
}
