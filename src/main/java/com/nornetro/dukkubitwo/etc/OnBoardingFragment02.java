/*
 * Shows an onboarding page whose image slides sideways each time the fragment resumes.
 * onCreateView inflates the layout and keeps ivImage, and onResume then animates it, relying on
 * the lifecycle running onCreateView first. The other lifecycle overrides only log.
 */
package com.nornetro.dukkubitwo.etc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;

import org.jetbrains.annotations.NotNull;

public class OnBoardingFragment02 extends Fragment {
    /**
     * Assigned in onCreateView and animated in onResume.
     */
    private ImageView ivImage;
    private Context mContext;

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        MDEBUG.d("OnBoardingFragment02 onCreateView");

        View view = inflater.inflate(R.layout.layout_on_boarding02, container, false);

        ivImage = (ImageView) view.findViewById(R.id.ivImage);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEBUG.d("OnBoardingFragment02 onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
        MDEBUG.d("OnBoardingFragment02 onResume");

        // Moves from 0 to 500 along x with no vertical change. These deltas are raw pixels, so the
        // distance on screen varies with display density.
        TranslateAnimation animation = new TranslateAnimation(0, 500, 0, 0);
        // All three callbacks are empty, so nothing reacts to the start, end or repeat of the
        // animation.
        animation.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        animation.setDuration(3000);                        // time duration 3 seconds
        // Keeps the image at the +500 end position instead of snapping back; the next resume
        // starts a new animation from 0.
        animation.setFillAfter(true);
        ivImage.startAnimation(animation);                  // starting animation
    }

    @Override
    public void onStart() {
        super.onStart();
        MDEBUG.d("OnBoardingFragment02 onStart");
    }
}
