/*
 * Inflates layout_on_boarding05 as an onboarding page; this class attaches no listeners to
 * anything in it.
 */
package com.nornetro.dukkubitwo.etc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nornetro.dukkubitwo.R;

import org.jetbrains.annotations.NotNull;

public class OnBoardingFragment05 extends Fragment {
    private Context mContext;
    private TextView tvBtnNext;

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container; passing true would give the view a parent twice.
        return inflater.inflate(R.layout.layout_on_boarding05, container, false);
    }
}
