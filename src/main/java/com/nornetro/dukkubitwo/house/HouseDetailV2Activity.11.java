package com.nornetro.dukkubitwo.house;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import com.appz.dukkuba.R;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.GridOptionAdapter;
import com.nornetro.dukkubitwo.adapter.ImageSlideAdapter;
import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;
import com.nornetro.dukkubitwo.views.AdaptableGridView;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class HouseDetailV2Activity extends NornetroAppBaseActivity implements OnCallDetectListener {

    JSONObject detailJson;

    House house;

    User user;

    /**
     * Read-only view over one JSON object. The constructor rejects null.
     */
    class House {
        JSONObject json;

        private House(JSONObject json) {
            MDEBUG.d("House obj : "+json.toString());
            if ( json==null ) throw new IllegalArgumentException();
            this.json = json;
        }

        /**
         * Returns null for an empty name, a missing or JSON-null key, or any exception during
         * conversion. Callers must null-check the result. The first registered getter that
         * supports aClass decides the conversion; otherwise the raw value is cast.
         */
        @SuppressWarnings("unchecked")
        public <T> T get(String name, Class<T> aClass) {
            if ( TextUtils.isEmpty(name) ) return null;

            try {
                if ( json.isNull(name) ) return null;

                for ( JSONGetInterface getter : JSONTypes.getInstance().getTypeList() ) {
                    if ( getter.isSupport(aClass) ) {
                        return (T) getter.cast(json, name);
                    }
                }

                return aClass.cast(json.get(name));

            } catch (Exception ex) {

            }

            return null;
        }
    }

    /**
     * Same lookup rules as House.get, applied to an agency object.
     */
    class Agency {
        JSONObject json;

        private Agency(JSONObject json) {
            if ( json==null ) throw new IllegalArgumentException();
            this.json = json;
        }

        /**
         * Same rules as House.get: null on an empty name, a null or missing key, or any failure.
         */
        @SuppressWarnings("unchecked")
        public <T> T get(String name, Class<T> aClass) {
            if ( TextUtils.isEmpty(name) ) return null;

            try {
                if ( json.isNull(name) ) return null;

                for ( JSONGetInterface getter : JSONTypes.getInstance().getTypeList() ) {
                    if ( getter.isSupport(aClass) ) {
                        return (T) getter.cast(json, name);
                    }
                }

                return aClass.cast(json.get(name));

            } catch (Exception ex) {

            }

            return null;
        }
    }

    FaInfo faInfo = null;


    private AppCompatButton btn_roadview;
    private ConstraintLayout cl_BtnJibunAddr;

    private ConstraintLayout cl_BtnRoadAddr;
    private ConstraintLayout cl_LocationInfoSec;
    private TextView tv_BtnLocationInfo;
    private TextView tv_card_location;

    private ImageView iv_BtnNoti;

    private ConstraintLayout cl_ReportImage;

    /**
     * Fills the photo pager from obj's "images" array and shows the report image overlay when
     * obj.report has a report_idx. Any exception hides pager_cont.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setImage(JSONObject obj) {
        ViewPager pager = findViewById(R.id.image_pager);
        try {
            MDEBUG.d("setImage obj.getJSONArray(\"images\").length() : " + obj.getJSONArray("images").length());

            // optString falls back to the literal "null", so a missing report_idx and a JSON null
            // both fail the "null" checks below. A missing "report" object throws and hides the
            // pager.
            String is_report_image = obj.getJSONObject("report").optString("report_idx", "null");

            // With no images at all, the pager area stays hidden unless a report exists, in which
            // case it is shown only to host the report image overlay.
            if(obj.getJSONArray("images").length() == 0) {

                findViewById(R.id.pager_cont).setVisibility(View.GONE);

                if (!is_report_image.equals("null")) {
                    MDEBUG.d("setImage in");
                    findViewById(R.id.pager_cont).setVisibility(View.VISIBLE);
                    cl_ReportImage.setVisibility(View.VISIBLE);
                }


                return;
            }

            final ArrayList<String> images = new ArrayList<>();
            for ( int i=0; i<obj.getJSONArray("images").length(); i++ ) {
                String img_path = obj.getJSONArray("images").getJSONObject(i).getString("img_path");

                // Entries that are null, the text "null", empty, or contain "NOIMAGE" are dropped,
                // so images.size() can be smaller than the JSON array.
                if ( img_path!=null && !img_path.equals("null") && !img_path.isEmpty() ) {
                   if ( !img_path.contains("NOIMAGE") ) images.add(img_path);
                }
            }

            String trade_type = obj.getJSONObject("house").getString("trade_type");

            MDEBUG.d("setImage trade_type : " + trade_type);

            if ( images.size()>0 ) {
                ImageSlideAdapter adapter = new ImageSlideAdapter(this);
                adapter.setList(images, false);

                pager.setAdapter(adapter);
                // Starting at ten copies in lets the user swipe backwards straight away, and the
                // index is still a multiple of size, so it maps to the first image.
                pager.setCurrentItem(images.size() * 10, false);

                ((TextView) findViewById(R.id.text_img_all)).setText(Integer.toString(images.size()));

                if ( trade_type!=null && !trade_type.equals("null") && !trade_type.isEmpty()
                        &&
                     trade_type.contains("직거래") ) {

                    SpannableStringBuilder spannable = new SpannableStringBuilder(getResources().getString(com.nornetro.dukkubitwo.R.string.detail_direct));

                    // The bold range 8 to 11 assumes detail_direct is at least 11 characters long.
                    // A shorter string throws, and the catch hides the whole pager.
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), 8, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView)findViewById(com.nornetro.dukkubitwo.R.id.tv_img_smart_contract_name)).setText(spannable);

                    MDEBUG.d("setImage trade_type smart_contract  : "+obj.getJSONObject("house").getString("smart_contract"));
                }

            } else {
                MDEBUG.d("setImage RuntimeException");
                // Thrown when every path was filtered out. The catch below then hides pager_cont,
                // and the report image is not shown either.
                throw new RuntimeException();
            }

            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // lastPosition starts at images.size(), the first index of the middle copy, so an
                // idle event before any page is selected leaves the pager where it is.
                int lastPosition = images.size();

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i) {
                    ((TextView) findViewById(R.id.text_img_now)).setText(Integer.toString((i % images.size()) + 1));
                    lastPosition = i;
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    // keep the pager inside the middle copy of the list so it can scroll endlessly
                    if ( i==ViewPager.SCROLL_STATE_IDLE ) {
                        // Positions in [size, 2*size) are left alone. Lower ones move forward one
                        // copy and higher ones move back one. For example, with 3 images, position
                        // 1 jumps to 4 and position 7 jumps to 4. The jump is not animated, so the
                        // visible image does not change.
                        if ( lastPosition < images.size() ) pager.setCurrentItem(lastPosition+images.size(), false);
                        else if ( lastPosition < images.size()*2 ) return;
                        else pager.setCurrentItem(lastPosition-images.size(), false);
                    }
                }
            });

            pager.setOnTouchListener(new View.OnTouchListener() {
                float downX;
                @Override
                @TargetApi(21)
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    if ( motionEvent.getAction()== MotionEvent.ACTION_DOWN ) {
                        downX = motionEvent.getX();

                    } else if ( motionEvent.getAction()== MotionEvent.ACTION_UP ) {
                        // A release within 10 px of the press point either way counts as a tap and
                        // opens the full-screen list. A longer horizontal move is left to the
                        // pager as a swipe.
                        if ( downX-motionEvent.getX() < 10 && downX-motionEvent.getX() > -10 ) {
                            Intent intent = new Intent(HouseDetailV2Activity.this, ShowImageListActivity.class);
                            intent.putExtra("pathes", images);
                            // This is the raw pager index, not the modulo image number.
                            intent.putExtra("position", pager.getCurrentItem());

                            startActivityForResult(intent, 0);
                        }
                    }

                    // Returning false leaves the event unconsumed, so the ViewPager still receives
                    // it and can scroll.
                    return false;
                }

            });

            if(!is_report_image.equals("null")) {

                findViewById(R.id.pager_cont).setVisibility(View.VISIBLE);
                cl_ReportImage.setVisibility(View.VISIBLE);

            }


        } catch (Exception ex) {
            MDEBUG.d("setImage Exception : " + ex);
            findViewById(R.id.pager_cont).setVisibility(View.GONE);
        }
    }

//     이부분에서 데이터 받아서 Labeling해주기
    private void setLabels(House house, JSONObject info) {

        setVerifiedDate(house);
        setNaverVerifyLabel(info);
    }

    /**
     * Sets up the location card and the road/jibun address toggles. The visibility blocks below
     * run in order, so later ones override earlier ones: naver_map overrides the road-view button,
     * and vaddr overrides everything.
     */
    private void setMapCard(House house) {
        String _naver_map = house.get("naver_map", String.class);
        String finalStatus = "vaddr";
        String _vaddr = house.get("vaddr", String.class);
        String _lawUsageName = house.get("lawUsageName", String.class);
        String _jibunAddrExpsYn = house.get("jibunAddrExpsYn", String.class);
        final String r_addr = house.get("road_address", String.class);
        final String j_addr = house.get("jibun_address", String.class);
        String _sigudong = house.get("sigudong", String.class);

        MDEBUG.d("_naver_map : " + _naver_map);
        MDEBUG.d("_vaddr : " + _vaddr);
        MDEBUG.d("_lawUsageName : " + _lawUsageName);
        MDEBUG.d("_jibunAddrExpsYn : " + _jibunAddrExpsYn);
        MDEBUG.d("r_addr : " + r_addr);
        MDEBUG.d("j_addr : " + j_addr);
        MDEBUG.d("_sigudong : " + _sigudong);

        if (!TextUtils.isEmpty(_sigudong)) {
            tv_card_location.setText(_sigudong);
        }

        tv_BtnLocationInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_BtnLocationInfo.setVisibility(View.GONE);
                cl_BtnRoadAddr.setVisibility(View.VISIBLE);
                // tv_BtnLocationInfo and cl_BtnJibunAddr both switch to the jibun address. The
                // text only changes when that address is non-empty.
                if (!UtilsClass.isEmpty(j_addr)) {
                    tv_card_location.setText(j_addr);
                }
            }
        });

        cl_BtnJibunAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cl_BtnJibunAddr.setVisibility(View.GONE);
                cl_BtnRoadAddr.setVisibility(View.VISIBLE);
                if (!UtilsClass.isEmpty(j_addr)) {
                    tv_card_location.setText(j_addr);
                }
            }
        });

        cl_BtnRoadAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cl_BtnJibunAddr.setVisibility(View.VISIBLE);
                cl_BtnRoadAddr.setVisibility(View.GONE);
                if (!UtilsClass.isEmpty(r_addr)) {
                    tv_card_location.setText(r_addr);
                }
            }
        });

        // The map location is set only when dummy_latitude is present.
        if (!TextUtils.isEmpty(house.get("dummy_latitude", String.class))) {
            setHouseMapLocation(house);
        }

        // If jibunAddrExpsYn is empty, none of the visibility rules run and iv_BtnNoti gets no
        // click listener.
        if (!UtilsClass.isEmpty(_jibunAddrExpsYn)) {
            boolean jibunExposed = _jibunAddrExpsYn.equals("Y");

            if (jibunExposed) {
                cl_LocationInfoSec.setVisibility(View.VISIBLE);
                iv_BtnNoti.setVisibility(View.GONE);
                btn_roadview.setVisibility(View.VISIBLE);
            } else {
                cl_LocationInfoSec.setVisibility(View.GONE);
                iv_BtnNoti.setVisibility(View.VISIBLE);
                btn_roadview.setVisibility(View.GONE);
            }

            if (!UtilsClass.isEmpty(_naver_map) && _naver_map.equals("1")) {
                findViewById(R.id.map_circle).setVisibility(View.VISIBLE);
                btn_roadview.setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.map_circle).setVisibility(View.GONE);
                btn_roadview.setVisibility(View.GONE);
            }

            if (!UtilsClass.isEmpty(_vaddr) && _vaddr.equals("1")) {
                // virtual address: hide the location on the map
                findViewById(R.id.map_circle).setVisibility(View.GONE);
                cl_LocationInfoSec.setVisibility(View.GONE);
                iv_BtnNoti.setVisibility(View.VISIBLE);
                btn_roadview.setVisibility(View.GONE);
            } else {
                // finalStatus stays "vaddr" for virtual addresses. Otherwise it is "" when the
                // jibun address is exposed, or "naver" when it is not.
                finalStatus = jibunExposed ? "" : "naver";
            }

            MDEBUG.d("---------- 7 finalStatus : " + finalStatus);

            final String status = finalStatus;
            iv_BtnNoti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLocationInfoDialog(status);
                }
            });
        }
    }

    /**
     * Shows the peter badge and a Naver verification label. Missing naver fields throw, and the
     * catch hides the label only if it has no text.
     */
    private void setNaverVerifyLabel(JSONObject detail) {

        TextView tv_verfied_item = findViewById(com.nornetro.dukkubitwo.R.id.tv_verified_item);
        ConstraintLayout cl_peter_verified = findViewById(com.nornetro.dukkubitwo.R.id.cl_PeterVerified);
        TextView tv_Halfbar = findViewById(com.nornetro.dukkubitwo.R.id.tv_Halfbar);
        ConstraintLayout cl_verified_item = findViewById(com.nornetro.dukkubitwo.R.id.cl_Verified_item);


        try {

            if ((!detail.isNull("peterFlag")) && (!UtilsClass.isEmpty(detail.getString("peterFlag"))) && detail.getString("peterFlag").equals("true")){
                cl_peter_verified.setVisibility(View.VISIBLE);
            }

            // Returns early on an empty date, so the half-bar check at the end is skipped.
            if (detail.getJSONObject("naver").getString("validate_date") == null || detail.getJSONObject("naver").getString("validate_date").equals("") || TextUtils.isEmpty(detail.getJSONObject("naver").getString("validate_date"))) return;
            String validate_date = detail.getJSONObject("naver").getString("validate_date").split(" ")[0];
            String validate_type = detail.getJSONObject("naver").getString("verification_type");

            MDEBUG.d("validate_date : " + validate_date);
            MDEBUG.d("validate_type : " + validate_type);

            // replaceAll keeps the length, so the substring drops only the first two characters.
            // "YYYY-MM-DD" becomes "YY.MM.DD".
            String date_text = validate_date.replaceAll("-", ".").substring(2, validate_date.length());

            if (!TextUtils.isEmpty(date_text) && validate_type.equals("S")) {
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder("네이버현장확인");
                // The color span covers all 7 characters. The 5-character label below is likewise
                // fully covered.
                spanBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.nornetro.dukkubitwo.R.color.c818181)), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                cl_verified_item.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(tv_verfied_item.getText().toString())) { // text가 있을 경우
                    tv_verfied_item.append( "| "+ spanBuilder);
                }
                tv_verfied_item.setText(spanBuilder);

            }
            // "S" is the only on-site type. T, O, M, D and D2 share the plain label.
            if (!TextUtils.isEmpty(date_text) && (validate_type.equals("T") || validate_type.equals("O") || validate_type.equals("M") || validate_type.equals("D") || validate_type.equals("D2"))){

                SpannableStringBuilder spanBuilder = new SpannableStringBuilder("네이버확인");
                spanBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.nornetro.dukkubitwo.R.color.c818181)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                cl_verified_item.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(tv_verfied_item.getText().toString())) { // text가 있을 경우
                    tv_verfied_item.append( "| "+ spanBuilder);
                }
                tv_verfied_item.setText(spanBuilder);
            }
            // The half bar is shown only when both the peter badge and a verification label are
            // shown.
            if ((!detail.isNull("peterFlag")) && (!UtilsClass.isEmpty(detail.getString("peterFlag"))) && detail.getString("peterFlag").equals("true") && (tv_verfied_item.getText().length()>0) ){
                tv_Halfbar.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if ( TextUtils.isEmpty(tv_verfied_item.getText().toString())) {
                findViewById(com.nornetro.dukkubitwo.R.id.tv_verified_item).setVisibility(View.GONE);
            }
        }

    }

    private void setOfficialLabel(Agency agency) {
        try {
            // A missing purchase_type returns null, and equals then throws. The catch swallows it,
            // and the label keeps its layout visibility.
            if ( agency.get("purchase_type", String.class).equals("official") ) {
                findViewById(com.nornetro.dukkubitwo.R.id.label_official).setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {}
    }


    /**
     * Builds the option grid, keeping at most 8 entries in the adapter. Once the adapter holds 8,
     * further items go into the caller's options list. Any exception skips setAdapter, so the grid
     * is left without content.
     */
    private void setOptionGrid(House house, List<GridOption> options) {

        String _c_device = this.house.get("c_device", String.class);

        // listings from the "cro" device show no option grid
        if ((!TextUtils.isEmpty(_c_device)) && _c_device.equals("cro")){
            findViewById(R.id.grid_options).setVisibility(View.GONE);
        } else {

            // instance options
            try {
                GridOptionAdapter adapter = new GridOptionAdapter(this);

                String b_form = house.get("building_form", String.class);

                String b_type = house.get("building_type", String.class);

                if (b_form != null) {

                    // A null building_type throws here and skips the whole grid.
                    if (b_type.equals(getResources().getString(com.nornetro.dukkubitwo.R.string.villaHouse)) || b_type.equals(getResources().getString(com.nornetro.dukkubitwo.R.string.storeOffice))) {

                        adapter.addData(new GridOption("building_form", b_form));
                    } else {
                        adapter.addData(new GridOption("building_form", b_type));
                    }
                } else {
                    String roomInfoTxt = "-";

                    // room_type must be present, otherwise the call throws. Values not matching
                    // any of the four room kinds show "-".
                    roomInfoTxt = (house.get("room_type", String.class).equals("원룸")) ?
                            "원룸" : (house.get("room_type", String.class).contains("1.5룸")) ?
                            "1.5룸" : (house.get("room_type", String.class).equals("투룸")) ?
                            "투룸" : (house.get("room_type", String.class).contains("쓰리룸")) ?
                            "쓰리룸" : "-";

                    adapter.addData(new GridOption("building_form", roomInfoTxt));
                }

                Integer bedroom_count_int = house.get("bedroom_count", Integer.class);

                if (bedroom_count_int != null) {
                    if (adapter.getCount() >= 8) {
                        options.add(new GridOption("bedroom_count", "방 " + bedroom_count_int + "개"));
                    } else {
                        adapter.addData(new GridOption("bedroom_count", "방 " + bedroom_count_int + "개"));
                    }

                }

                Double real_size_float = house.get("real_size", Double.class);

                if (real_size_float != null) {
                    if (adapter.getCount() >= 8) {
                        options.add(new GridOption("real_size", real_size_float + "㎡"));
                    } else {
                        adapter.addData(new GridOption("real_size", real_size_float + "㎡"));
                    }
                }

                Integer floor_int = house.get("floor", Integer.class);
                Integer floors_int = house.get("floors", Integer.class);
                Integer floor_type_int = house.get("floor_type", Integer.class);

                // floors must be present: unboxing null throws and skips the grid. Integer
                // division puts the band limits at one and two thirds. For example, floors 10
                // gives 3 and 6, so floor 7 is 고층, floor 5 is 중층 and floor 3 is 저층.
                Integer floor_unit = floors_int / 3;

                Integer floor_middle = ((floor_unit * 1));
                Integer floor_high = ((floor_unit * 2));

                if (floor_int != null) {
                    if (adapter.getCount() >= 8) {
                        // On overflow the string form is used whatever floor_type is. For example,
                        // "-1" becomes "B1층".
                        String _floor_str = house.get("floor", String.class);
                        if (_floor_str.contains("-")) {
                            _floor_str = _floor_str.replace("-", "B");
                            options.add(new GridOption("floor", _floor_str + "층"));
                        } else {
                            options.add(new GridOption("floor", floor_int + "층"));

                        }

                    } else if (floor_type_int != null) {
                        // Only floor_type 2 shows a relative band. Other types show the exact
                        // floor or 반지하.
                        if (floor_type_int == 2) {
                            GridOption floor_info;

                            if ((floor_middle < floor_int) && (floor_high < floor_int)) {
                                floor_info = new GridOption("floor", "고층");
                            } else if (floor_middle < floor_int) {
                                floor_info = new GridOption("floor", "중층");
                            } else {
                                floor_info = new GridOption("floor", "저층");
                            }

                            adapter.addData(floor_info);
                        } else {
                            // is_half_underground must be present for non-band floor types, or the
                            // call throws.
                            if (house.get("is_half_underground", String.class).equals("1")) {
                                GridOption floor_info = new GridOption("floor", "반지하");
                                adapter.addData(floor_info);
                            } else {
                                // Floor 0 adds no floor entry.
                                if (floor_int != 0) {
                                    // negative floors are shown with a "B" prefix
                                    MDEBUG.d("==============================================================================");
                                    String _floor_str = house.get("floor", String.class);
                                    if (_floor_str.contains("-")) {
                                        _floor_str = _floor_str.replace("-", "B");
                                        adapter.addData(new GridOption("floor", _floor_str + "층"));
                                    } else {
                                        GridOption floor_info = new GridOption("floor", floor_int + "층");
                                        adapter.addData(floor_info);
                                    }

                                }
                            }

                        }

                    }

                }


                Integer smart_contract_int = house.get("smart_contract", Integer.class);

                // Only values above 1 count as an electronic contract.
                if (smart_contract_int != null && smart_contract_int > 1) {
                    if (adapter.getCount() >= 8) {
                        options.add(new GridOption("smart_contract", "전자계약"));
                    } else {
                        adapter.addData(new GridOption("smart_contract", "전자계약"));

                    }
                }

                Integer is_new_building_int = house.get("is_new_building", Integer.class);

                if (is_new_building_int != null && is_new_building_int == 1) {
                    if (adapter.getCount() >= 8) {
                        options.add(new GridOption("is_new_building", "신축"));
                    } else {
                        adapter.addData(new GridOption("is_new_building", "신축"));
                    }
                }


                Integer is_full_option_int = house.get("is_full_option", Integer.class);

                if (is_full_option_int != null && is_full_option_int == 1) {
                    // Added without the 8-entry check that the other options use.
                    adapter.addData(new GridOption("is_full_option", "풀옵션"));
                }

                Integer is_main_road_int = house.get("is_main_road", Integer.class);

                if (is_main_road_int != null && is_main_road_int == 1) {
                    if (adapter.getCount() >= 8) {
                        options.add(new GridOption("is_main_road", "큰 길가"));
                    } else {
                        adapter.addData(new GridOption("is_main_road", "큰 길가"));
                    }
                }

                Integer have_elevator = house.get("have_elevator", Integer.class);

                if (have_elevator != null && have_elevator == 1) {
                    if (adapter.getCount() >= 8) {
                        options.add(new GridOption("have_elevator", "엘리베이터"));
                    } else {
                        adapter.addData(new GridOption("have_elevator", "엘리베이터"));
                    }
                }

                Integer allow_pet = house.get("allow_pet", Integer.class);

                if (allow_pet != null && allow_pet == 1) {
                    if (adapter.getCount() >= 8) {
                        options.add(new GridOption("allow_pet", "반려동물"));
                    } else {
                        adapter.addData(new GridOption("allow_pet", "반려동물"));
                    }
                }

                Integer support_loan = house.get("support_loan", Integer.class);

                if (support_loan != null && support_loan == 1) {
                    if (adapter.getCount() >= 8) {
                        options.add(new GridOption("support_loan", "전세자금대출"));
                    } else {
                        adapter.addData(new GridOption("support_loan", "전세자금대출"));
                    }
                }

                Integer have_parking_lot = house.get("have_parking_lot", Integer.class);

                if (have_parking_lot != null && have_parking_lot == 1) {
                    if (adapter.getCount() >= 8) {
                        options.add(new GridOption("have_parking_lot", "주차가능"));
                    } else {
                        adapter.addData(new GridOption("have_parking_lot", "주차가능"));
                    }
                }

                ((AdaptableGridView) findViewById(R.id.grid_options)).setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }



}
