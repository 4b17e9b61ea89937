/*
 * Turns marker layouts into bitmaps for the map. Each public draw method inflates a layout, fills
 * its texts or backgrounds, measures and lays it out against the display size, and draws it into a
 * new ARGB_8888 bitmap, which it returns. The two private lookups map a subway line name to a
 * background drawable or to an icon drawable. Both return 0 for names they do not list. Every call
 * overwrites the marker_view field, and most also overwrite marker_txt, so these fields only hold
 * the view from the latest marker built.
 */
package com.nornetro.dukkubitwo.maps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;

public class DrawMarker {

    /**
     * Supplies the layout inflater, the drawables and the window's display metrics for every draw
     * method.
     */
    private Activity activity;

    /**
     * View inflated by the most recent draw call; each call replaces it.
     */
    private View marker_view;
    private TextView marker_txt;
    private ImageView marker_img;

    public DrawMarker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Maps a subway line name to its background drawable id by exact string match, so spacing and
     * punctuation must match the cases. Names not listed fall through and return 0. A null name
     * makes the String switch throw NullPointerException.
     */
    private int setSubwayColor(String name) {
        int color = 0;
        switch (name) {
            case "의정부경전철":
                color = R.drawable.subway_background_ejb;
                break;
            case "부산1호선":
                color = R.drawable.subway_background_bs01;
                break;
            case "부산2호선":
                color = R.drawable.subway_background_bs02;
                break;
            case "부산3호선":
                color = R.drawable.subway_background_bs03;
                break;
            case "부산4호선":
                color = R.drawable.subway_background_bs04;
                break;
            case "경의중앙선":
                color = R.drawable.subway_background_kyju;
                break;
            case "광주1호선":
                color = R.drawable.subway_background_kj01;
                break;
            case "우이-신설경전철":
                color = R.drawable.subway_background_uiss;
                break;
            case "서울1호선":
                color = R.drawable.subway_background_su01;
                break;
            case "서울2호선":
                color = R.drawable.subway_background_su02;
                break;
            case "서울3호선":
                color = R.drawable.subway_background_su03;
                break;
            case "서울4호선":
                color = R.drawable.subway_background_su04;
                break;
            case "서울5호선":
                color = R.drawable.subway_background_su05;
                break;
            case "서울6호선":
                color = R.drawable.subway_background_su06;
                break;
            case "서울7호선":
                color = R.drawable.subway_background_su07;
                break;
            case "서울8호선":
                color = R.drawable.subway_background_su08;
                break;
            case "서울9호선":
                color = R.drawable.subway_background_su09;
                break;
            case "경강선":
                color = R.drawable.subway_background_kk;
                break;
            case "경춘선":
                color = R.drawable.subway_background_kc;
                break;
            case "분당선":
                color = R.drawable.subway_background_bd;
                break;
            case "수인선":
                color = R.drawable.subway_background_suin;
                break;
            case "대구1호선":
                color = R.drawable.subway_background_dk01;
                break;
            case "대구2호선":
                color = R.drawable.subway_background_dk02;
                break;
            case "대구3호선":
                color = R.drawable.subway_background_dk03;
                break;
            case "대전1호선":
                color = R.drawable.subway_background_dj01;
                break;
            case "부산김해경전철":
                color = R.drawable.subway_background_bskh;
                break;
            case "공항철도":
                color = R.drawable.subway_background_air;
                break;
            case "인천1호선":
                color = R.drawable.subway_background_ic01;
                break;
            case "인천2호선":
                color = R.drawable.subway_background_ic02;
                break;
            case "신분당선":
                color = R.drawable.subway_background_sbd;
                break;
            case "에버라인":
                color = R.drawable.subway_background_ever;
                break;
        }
        return color;
    }

    /**
     * Uses the same line-name keys as setSubwayColor but returns the icon drawable id, again 0 for
     * any name not listed.
     */
    private int setSubwayIcon(String name) {
        int icon = 0;
        switch (name) {
            case "의정부경전철":
                icon = R.drawable.icon_subway_ejb;
                break;
            case "부산1호선":
                icon = R.drawable.icon_subway_bs01;
                break;
            case "부산2호선":
                icon = R.drawable.icon_subway_bs02;
                break;
            case "부산3호선":
                icon = R.drawable.icon_subway_bs03;
                break;
            case "부산4호선":
                icon = R.drawable.icon_subway_bs04;
                break;
            case "경의중앙선":
                icon = R.drawable.icon_subway_kyju;
                break;
            case "광주1호선":
                icon = R.drawable.icon_subway_kj01;
                break;
            case "우이-신설경전철":
                icon = R.drawable.icon_subway_uiss;
                break;
            case "서울1호선":
                icon = R.drawable.icon_subway_su01;
                break;
            case "서울2호선":
                icon = R.drawable.icon_subway_su02;
                break;
            case "서울3호선":
                icon = R.drawable.icon_subway_su03;
                break;
            case "서울4호선":
                icon = R.drawable.icon_subway_su04;
                break;
            case "서울5호선":
                icon = R.drawable.icon_subway_su05;
                break;
            case "서울6호선":
                icon = R.drawable.icon_subway_su06;
                break;
            case "서울7호선":
                icon = R.drawable.icon_subway_su07;
                break;
            case "서울8호선":
                icon = R.drawable.icon_subway_su08;
                break;
            case "서울9호선":
                icon = R.drawable.icon_subway_su09;
                break;
            case "경강선":
                icon = R.drawable.icon_subway_kk;
                break;
            case "경춘선":
                icon = R.drawable.icon_subway_kc;
                break;
            case "분당선":
                icon = R.drawable.icon_subway_bd;
                break;
            case "수인선":
                icon = R.drawable.icon_subway_suin;
                break;
            case "대구1호선":
                icon = R.drawable.icon_subway_dk01;
                break;
            case "대구2호선":
                icon = R.drawable.icon_subway_dk02;
                break;
            case "대구3호선":
                icon = R.drawable.icon_subway_dk03;
                break;
            case "대전1호선":
                icon = R.drawable.icon_subway_dj01;
                break;
            case "부산김해경전철":
                icon = R.drawable.icon_subway_bskh;
                break;
            case "공항철도":
                icon = R.drawable.icon_subway_air;
                break;
            case "인천1호선":
                icon = R.drawable.icon_subway_ic01;
                break;
            case "인천2호선":
                icon = R.drawable.icon_subway_ic02;
                break;
            case "신분당선":
                icon = R.drawable.icon_subway_sbd;
                break;
            case "에버라인":
                icon = R.drawable.icon_subway_ever;
                break;
        }
        return icon;
    }

    // 클러스터링 마커 아이템
    public Bitmap drawCluster(String count, String name) {

        MDEBUG.d("drawCluster : " + count + " dong : " + name);

        int bsize = 0;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the root's XML layout params, which is why
        // WRAP_CONTENT params are set on the view below before measuring.
        marker_view = inflater.inflate(R.layout.map_cluster_marker, null);

        marker_txt = marker_view.findViewById(R.id.text_marker);
        marker_txt.setText(count);

        // Counts longer than three characters get a different circle drawable, e.g. "1000" swaps
        // it while "999" keeps the layout's default image.
        if (count.length() > 3) {
            ImageView marker_img = marker_view.findViewById(R.id.image_marker);
            marker_img.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_oval_stroke_09784c_049e5f_op85_56dp));
        }

        FrameLayout area_dong = marker_view.findViewById(R.id.area_dong);
        TextView dong_text = marker_view.findViewById(R.id.text_dong);
        // A non-empty name fills the label. An empty name sets the label area to GONE so it takes
        // no space in the measured size. name must not be null, since isEmpty is called on it.
        if (name.isEmpty() == false) {
            dong_text.setText(name);
        } else {
            area_dong.setVisibility(View.GONE);
        }

        // The display size in pixels serves as the bounds for measure and layout.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        marker_view.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Raw pixel counts like these have zero mode bits, so MeasureSpec reads them as
        // UNSPECIFIED and the view measures to its content size rather than the screen size.
        marker_view.measure(metrics.widthPixels, metrics.heightPixels);
        // Layout must follow measure and come before draw so the children have positions; the
        // bitmap size below comes from the measured size, not from these bounds.
        marker_view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);

        bsize = marker_view.getMeasuredWidth();
        int bheight = marker_view.getMeasuredHeight();

        // A square measurement gets 1.4 times the height, e.g. 100 by 100 becomes a 100 by 140
        // bitmap. The compound assignment casts back to int, so 101 becomes 141 (141.4 truncated).
        if (bsize == bheight)
            bheight *= 1.4;

        // createBitmap throws IllegalArgumentException if either size is 0, so the layout must
        // measure to a non-empty size.
        Bitmap bm_clustre = Bitmap.createBitmap(bsize, bheight, Bitmap.Config.ARGB_8888);
        Canvas on_clustre = new Canvas(bm_clustre);
        // Draws the detached view tree straight into the bitmap; the view is never attached to a
        // window.
        marker_view.draw(on_clustre);

        return bm_clustre;
    }

    // 클러스터링 마커 아이템
    public Bitmap drawClusterItem(String count, String name) {

        // Same pipeline as drawCluster with the map_cluster_marker_2 layout and two plain labels.
        // Unlike drawCluster, it has no long-count drawable swap and does not hide the label for
        // an empty name.
        int bsize = 0;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        marker_view = inflater.inflate(R.layout.map_cluster_marker_2, null);

        marker_txt = marker_view.findViewById(R.id.tv_count);
        marker_txt.setText(count);

        TextView tv_location = marker_view.findViewById(R.id.tv_location);
        tv_location.setText(name);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        marker_view.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        marker_view.measure(metrics.widthPixels, metrics.heightPixels);
        marker_view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);

        bsize = marker_view.getMeasuredWidth();
        int bheight = marker_view.getMeasuredHeight();

        // Same square-to-taller stretch as in drawCluster, e.g. 80 by 80 becomes 80 by 112.
        if (bsize == bheight)
            bheight *= 1.4;

        Bitmap bm_clustre = Bitmap.createBitmap(bsize, bheight, Bitmap.Config.ARGB_8888);
        Canvas on_clustre = new Canvas(bm_clustre);
        marker_view.draw(on_clustre);

        return bm_clustre;
    }

    //지하철 마커
    public Bitmap drawSubwayMarker(String title, String color) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        marker_view = inflater.inflate(R.layout.map_subway_marker_v2, null);

        TextView station_name = marker_view.findViewById(R.id.station_name);
        station_name.setText(title);
        // The color argument is a subway line name, not a colour value; setSubwayColor turns it
        // into a background drawable. An unlisted name yields 0, which setBackgroundResource
        // treats as removing the background.
        station_name.setBackgroundResource(setSubwayColor(color));

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        marker_view.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        marker_view.measure(metrics.widthPixels, metrics.heightPixels);
        marker_view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);

        // Unlike the cluster markers, the bitmap uses the measured size exactly, with no
        // adjustment for square shapes.
        Bitmap bm_cir = Bitmap.createBitmap(marker_view.getMeasuredWidth(), marker_view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas cir_canvas = new Canvas(bm_cir);

        marker_view.draw(cir_canvas);

        return bm_cir;
    }

    //캠퍼스 마커 디자인
    public Bitmap drawUnivMarker(String title) {
        // Sets only the title label, then follows the same measure, layout and draw steps as the
        // other markers.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        marker_view = inflater.inflate(R.layout.map_univ_marker, null);

        marker_txt = marker_view.findViewById(R.id.text_marker);
        marker_txt.setText(title);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        marker_view.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        marker_view.measure(metrics.widthPixels, metrics.heightPixels);
        marker_view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);

        int bsize = marker_view.getMeasuredWidth();
        int bheight = marker_view.getMeasuredHeight();

        Bitmap getMarker = Bitmap.createBitmap(bsize, bheight, Bitmap.Config.ARGB_8888);
        Canvas on_marker = new Canvas(getMarker);
        marker_view.draw(on_marker);

        return getMarker;

    }

    //원룸투룸 부동산 마커 디자인
    public Bitmap drawOneRoomTelMarker(String title, int count) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        marker_view = inflater.inflate(R.layout.map_one_room_tel_marker, null);

        //업체명
        TextView tv_agency_name = marker_view.findViewById(R.id.tv_agency_name);
        tv_agency_name.setText(title);

        //방 갯수 표시
        TextView tv_count = marker_view.findViewById(R.id.tv_count);

        // The count badge is always made visible here, so even 0 is shown as "0";
        // drawShareHouseMarker instead shows it only for positive counts.
        tv_count.setVisibility(View.VISIBLE);
        tv_count.setText(count + "");

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        marker_view.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        marker_view.measure(metrics.widthPixels, metrics.heightPixels);
        marker_view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);

        int bsize = marker_view.getMeasuredWidth();
        int bheight = marker_view.getMeasuredHeight();

        Bitmap getMarker = Bitmap.createBitmap(bsize, bheight, Bitmap.Config.ARGB_8888);
        Canvas on_marker = new Canvas(getMarker);
        marker_view.draw(on_marker);

        return getMarker;

    }

    /**
     * Like drawOneRoomTelMarker but with the share-house layout, and the count badge depends on
     * the count value.
     */
    public Bitmap drawShareHouseMarker(String title, int count) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        marker_view = inflater.inflate(R.layout.map_share_house_marker, null);

        TextView tv_agency_name = marker_view.findViewById(R.id.tv_agency_name);
        tv_agency_name.setText(title);

        // For a count of 0 or less, tv_count keeps whatever visibility and text the layout gives
        // it.
        if (count > 0) {
            TextView tv_count = marker_view.findViewById(R.id.tv_count);
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText(count + "");
        }


        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        marker_view.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        marker_view.measure(metrics.widthPixels, metrics.heightPixels);
        marker_view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);

        int bsize = marker_view.getMeasuredWidth();
        int bheight = marker_view.getMeasuredHeight();

        Bitmap getMarker = Bitmap.createBitmap(bsize, bheight, Bitmap.Config.ARGB_8888);
        Canvas on_marker = new Canvas(getMarker);
        marker_view.draw(on_marker);

        return getMarker;
    }


}
