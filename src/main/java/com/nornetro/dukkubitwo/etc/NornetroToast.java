/*
 * A Toast subclass that fills the app's custom toast layout with a message. The message
 * constructors inflate the layout, set the text and duration, and call show themselves, so
 * creating one is enough to display it. The single-argument constructor only builds an empty
 * toast.
 */
package com.nornetro.dukkubitwo.etc;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nornetro.dukkubitwo.R;

public class NornetroToast extends Toast {

    private Context context;
    private String message;
    private int duration;
    private LayoutInflater inflater;


    public NornetroToast(Context context){
        super(context);
    }

    public NornetroToast(Context context,String message, int duration ,  boolean isTop){
        super(context);
        this.context = context;
        this.message = message;
        this.duration = duration;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast, null, false);
        ((TextView) layout.findViewById(R.id.toast_message)).setText(message);

        setView(layout);
        setDuration(duration);

        // The top variant anchors the toast to the top center, pushed 300 pixels down. The try
        // block lets the toast still show if setting the gravity throws.
        if(isTop)
        {
            try
            {
                setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 300);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

        }
        show();
    }

    public NornetroToast(Context context, String message, int duration){
        super(context);
        this.context = context;
        this.message = message;
        this.duration = duration;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast, null, false);
        ((TextView) layout.findViewById(R.id.toast_message)).setText(message);
        setView(layout);
        setDuration(duration);

        show();
    }
}
