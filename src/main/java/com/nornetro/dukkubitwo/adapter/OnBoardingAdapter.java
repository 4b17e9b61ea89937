/*
 * Supplies the five onboarding pages of a ViewPager2, creating a fragment for a page when the
 * pager requests it. Positions 0 to 4 map in order to the five fragment classes.
 */
package com.nornetro.dukkubitwo.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.nornetro.dukkubitwo.etc.OnBoardingFragment01;
import com.nornetro.dukkubitwo.etc.OnBoardingFragment02;
import com.nornetro.dukkubitwo.etc.OnBoardingFragment03;
import com.nornetro.dukkubitwo.etc.OnBoardingFragment04;
import com.nornetro.dukkubitwo.etc.OnBoardingFragment05;

import org.jetbrains.annotations.NotNull;

/**
 * 온보딩 뷰페이저 구성하기 위한 Adapter
 */
public class OnBoardingAdapter extends FragmentStateAdapter {

    public OnBoardingAdapter(@NonNull @NotNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @NotNull
    @Override
    public Fragment createFragment(int position) {
        // FragmentStateAdapter may ask again for a page whose fragment was destroyed, so each call
        // returns a new instance.
        if (position == 0) return new OnBoardingFragment01();
        else if (position == 1) return new OnBoardingFragment02();
        else if (position == 2) return new OnBoardingFragment03();
        else if (position == 3) return new OnBoardingFragment04();
        else if (position == 4) return new OnBoardingFragment05();
        // Not reached by the pager, because getItemCount limits positions to 0 through 4; adding a
        // page means changing both methods.
        return null;
    }

    @Override
    public int getItemCount() {
        return 5;
    }
}
