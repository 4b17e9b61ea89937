package com.nornetro.dukkubitwo.sendbirdUtils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.util.List;

/** The dots shown while another member types: each fades in and out in turn. */
public class TypingIndicator {
    private final List<ImageView> dots;
    private final int duration;

    public TypingIndicator(List<ImageView> dots, int duration) {
        this.dots = dots;
        this.duration = duration;
    }

    public void animate() {
        for (int i = 0; i < dots.size(); i++) {
            AlphaAnimation fade = new AlphaAnimation(1f, 0.2f);
            fade.setDuration(duration);
            fade.setStartOffset((long) duration * i / dots.size());
            fade.setRepeatMode(Animation.REVERSE);
            fade.setRepeatCount(Animation.INFINITE);
            dots.get(i).startAnimation(fade);
        }
    }
}
