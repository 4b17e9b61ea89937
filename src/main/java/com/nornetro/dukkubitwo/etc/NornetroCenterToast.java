/*
 * A Toast subclass that shows a message in the app's custom toast layout, centered vertically on
 * screen.
 */
package com.nornetro.dukkubitwo.etc;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nornetro.dukkubitwo.R;

public class NornetroCenterToast extends Toast {

    Context context;

    public NornetroCenterToast(Context context) {
        super(context);
        this.context = context;
    }

    private void show(Toast customToast, View v, int time) {
        customToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        customToast.setDuration(time);
        customToast.setView(v);
        customToast.show();
    }


    /**
     * Inflates a fresh layout on each call, then applies the view, gravity and duration to this
     * toast before showing it. time is passed to setDuration, so use Toast.LENGTH_SHORT or
     * LENGTH_LONG.
     */
    public void showToast(String message, int time) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast, null);

        // set a message
        TextView tvMessage = (TextView)layout.findViewById(R.id.toast_message);
        tvMessage.setText(message);

        show(this, layout, time);
    }
}
