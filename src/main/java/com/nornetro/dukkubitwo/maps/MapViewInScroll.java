/*
 * Wraps the map fragment's view by laying a transparent, full-size TouchableWrapper over it.
 * onCreateView builds the map view through the superclass first, then adds the wrapper as its last
 * child so it is drawn on top. setListener stores a callback in mListener.
 */
package com.nornetro.dukkubitwo.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.SupportMapFragment;

// 스크롤뷰로 만들어진 레이아웃에서 지도 사용을 위한 클래스
public class MapViewInScroll extends SupportMapFragment {
    private OnTouchListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The superclass view is cast to ViewGroup below so the wrapper can be added as a child.
        // Adding the wrapper after the map puts it on top.
        View layout = super.onCreateView(inflater, parent, savedInstanceState);
        FrameLayout frameLayout = new TouchableWrapper(getLifecycleActivity());
        frameLayout.setBackgroundColor(ContextCompat.getColor(getLifecycleActivity(), android.R.color.transparent));
        ((ViewGroup) layout).addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    public void setListener(OnTouchListener listener) {
        this.mListener = listener;
    }

    public interface OnTouchListener {
        void onTouch();
    }

    public class TouchableWrapper extends FrameLayout {
        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // Passes every event on unchanged, so the map keeps its normal gesture handling.
            return super.dispatchTouchEvent(event);
        }
    }
}
