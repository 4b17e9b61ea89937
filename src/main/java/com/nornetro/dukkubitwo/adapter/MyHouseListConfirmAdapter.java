/*
 * Binds a list of house records, each a map from string keys to string values, to rows of an
 * Android list view and routes row button taps back to the screen by position. getView inflates a
 * row or reuses one whose tag holds a ViewHolder, then calls the holder's binders for each row in
 * a fixed order. Those binders set status text and button visibility, contract type and price, the
 * option summary, title, counts, memo and thumbnail. The record list, the Glide RequestManager
 * from init or the three-argument constructor, and the click listener fields set through the
 * setters are read again on every bind.
 */
package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A BaseAdapter, so the list view asks getCount for the row total and calls getView once per
 * visible position, handing back recycled rows as it scrolls.
 */
public class MyHouseListConfirmAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the caller's list by reference, not a copy, so edits the caller makes to that list
     * only show after notifyDataSetChanged or changeList.
     */
    private ArrayList<HashMap<String, String>> houses = new ArrayList<>();
    /**
     * Glide request manager used by roomImage for every row; only the three-argument constructor
     * or init assigns it.
     */
    private RequestManager mRequestManager;
    /**
     * Stores context and list but not a RequestManager, so a caller using this constructor must
     * call init with one before rows are bound, because roomImage loads every thumbnail through
     * it.
     */
    public MyHouseListConfirmAdapter(Context context, ArrayList<HashMap<String, String>> houses) {
        this.context = context;
        this.houses = houses;
    }

    /**
     * Delegates to init so this constructor and a later reinitialisation set the same three
     * fields.
     */
    public MyHouseListConfirmAdapter(Context context, ArrayList<HashMap<String, String>> arrayList, RequestManager glideRequestManager) {
        init(context, arrayList, glideRequestManager);
    }

    /**
     * Swaps in a new list reference and asks the list view to redraw; passing null is tolerated by
     * getCount, which then reports no rows.
     */
    public void changeList(ArrayList<HashMap<String, String>> houses){
        MDEBUG.d("changeList");
        this.houses = null;
        this.houses = houses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view draws nothing instead of failing.
        if (houses != null){
            return houses.size();
        }else {
            return 0;
        }
    }

    @Override
    public HashMap<String, String> getItem(int i) {
        // Valid only for positions from 0 to getCount() minus 1; any other index throws from
        // ArrayList.get.
        return houses.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids follow list order and do not stay with a record
        // after changeList or reordering.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Reuses the recycled row only when its tag is a ViewHolder from this adapter; otherwise a
        // fresh row is inflated so the holder fields never point into a foreign layout.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null root means the root's layout_ attributes from the XML are not
            // turned into layout params; the parent list view supplies defaults instead.
            convertView = inflater.inflate(R.layout.row_houselist_confirm, null);
            viewHolder = new ViewHolder();

            ConstraintLayout mClImgZone = convertView.findViewById(R.id.cl_RoomImg_Sec);

            viewHolder.roomImageView = convertView.findViewById(R.id.iv_Room);
            viewHolder.statusText = convertView.findViewById(R.id.tv_Container);
            viewHolder.priceText = convertView.findViewById(R.id.tv_Price);
            viewHolder.sellTypeText = convertView.findViewById(R.id.tv_Sell_Type);
            viewHolder.optionsText = convertView.findViewById(R.id.tv_Options);
            viewHolder.viewCountText = convertView.findViewById(R.id.tv_ViewCount);
            viewHolder.favoriteCountText = convertView.findViewById(R.id.tv_FavoriteCount);
            viewHolder.subjectText = convertView.findViewById(R.id.tv_Subject);
            viewHolder.optionButton = convertView.findViewById(R.id.tv_btn_Option);
            viewHolder.addEndButton = convertView.findViewById(R.id.tv_btn_AddEnd);
            viewHolder.transCompleteButton = convertView.findViewById(R.id.tv_btn_TransComplete);
            viewHolder.reregistrationButton = convertView.findViewById(R.id.tv_btn_Reregistration);
            viewHolder.cancelButton = convertView.findViewById(R.id.tv_btn_Cancel);
            viewHolder.memoText = convertView.findViewById(R.id.tv_Memo);
            viewHolder.hitsLayout = convertView.findViewById(R.id.ll_Hits);
            viewHolder.contentsLayout = convertView.findViewById(R.id.cl_ContentsSection);
            LinearLayout mLlContentsZone = convertView.findViewById(R.id.cl_ContentsSec);
            viewHolder.inquiryCountText = convertView.findViewById(R.id.tv_Inquiry);
            viewHolder.buttonLayout = convertView.findViewById(R.id.cl_Button_Sec);
            // Storing the holder in the tag lets the else branch skip every findViewById call when
            // the row is recycled.
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (MyHouseListConfirmAdapter.ViewHolder) convertView.getTag();
        }

        // Order matters. assertStatus first resets all buttons for the recycled row.
        // contractSellType must run before depositPrice, because depositPrice reads the label that
        // contractSellType has just written.
        viewHolder.assertStatus(houses, position);
        viewHolder.contractSellType(houses, position);
        viewHolder.depositPrice(houses, position);
        viewHolder.Options(houses, position);
        viewHolder.subJect(houses, position);
        viewHolder.viewCount(houses, position);
        viewHolder.memo(houses, position);
        // Passes the adapter's RequestManager; it is null unless init or the three-argument
        // constructor supplied one.
        viewHolder.roomImage(houses, position, mRequestManager);

        // Listener fields are read at bind time, so a listener set after a row is drawn only
        // reaches that row when it is bound again.
        viewHolder.OptionBtn(mOptionClickListener, position);
        viewHolder.AddEndBtn(mAddEndClickListener, position);
        viewHolder.TransCompleteBtn(mTransCompleteClickListener, position);
        viewHolder.ReregistrationBtn(mReregistrationClickListener, position);
        viewHolder.CancelBtn(mCancelClickListener, position);

        return convertView;
    }

    /**
     * Replaces context, list and request manager in one step without calling notifyDataSetChanged;
     * the caller must trigger a redraw if rows are already shown.
     */
    public void init(Context context, ArrayList<HashMap<String, String>> arrayList, RequestManager glideRequestManager) {
        this.context = context;
        this.houses = arrayList;
        this.mRequestManager = glideRequestManager;
    }

    /**
     * Inner, non-static class, so its binders can use the enclosing adapter's context for colours
     * and display metrics.
     */
    public class ViewHolder {

        ImageView roomImageView;
        TextView statusText;
        TextView priceText;
        TextView sellTypeText;
        TextView optionsText;
        TextView subjectText;
        TextView viewCountText;
        TextView favoriteCountText;
        TextView memoText;
        TextView inquiryCountText;
        LinearLayout hitsLayout;
        ConstraintLayout contentsLayout;
        ConstraintLayout buttonLayout;

        // 옵션 변경
        TextView optionButton;
        TextView addEndButton;
        TextView transCompleteButton;
        TextView reregistrationButton; // 재등록
        TextView cancelButton; // 등록취소

        /**
         * These fields keep the last listener given, but the click handlers below call the
         * captured method parameter instead.
         */
        OptionClickListener optionListener;
        AddEndClickListener addEndListener;
        TransCompleteClickListener transCompleteListener;
        ReregistrationClickListener reregistrationListener;
        CancelClickListener cancelListener;

        /**
         * Each bind installs a new click handler that captures this bind's position, so a recycled
         * row reports the position it currently shows, not the one it was created for. A null
         * listener makes the tap do nothing.
         */
        private void OptionBtn(final OptionClickListener clickListener, final int pos){
            optionListener = clickListener;
            optionButton.setTag(pos);
            optionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null){
                        clickListener.onOptionClick(pos);
                    }
                }
            });
        }

        /**
         * Same pattern as OptionBtn: tag and handler are replaced on every bind and carry the
         * current position.
         */
        private void AddEndBtn(final AddEndClickListener clickListener, final int pos){
            addEndListener = clickListener;
            addEndButton.setTag(pos);
            addEndButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null){
                        clickListener.onAddEndClick(pos);
                    }
                }
            });
        }

        /**
         * Same capture-per-bind pattern; the handler checks for null because the listener may
         * never have been set.
         */
        private void TransCompleteBtn(final TransCompleteClickListener clickListener, final int pos){
            transCompleteListener = clickListener;
            transCompleteButton.setTag(pos);
            transCompleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener!= null){
                        clickListener.onTransCompleteClick(pos);
                    }
                }
            });
        }

        /**
         * Position is captured and also written to the view tag, so either can identify the row
         * later.
         */
        private void ReregistrationBtn(final ReregistrationClickListener clickListener, final int pos){
            reregistrationListener = clickListener;
            reregistrationButton.setTag(pos);
            reregistrationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null){
                        clickListener.onReregistrationClick(pos);
                    }
                }
            });
        }

        /**
         * Same pattern; the cancel button only becomes visible for status code 3003, so taps
         * arrive only from such rows.
         */
        private void CancelBtn(final CancelClickListener clickListener, final int pos){
            cancelListener = clickListener;
            cancelButton.setTag(pos);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null){
                        clickListener.onCancelClick(pos);
                    }
                }
            });
        }

        /**
         * Hides every action button and the button bar first, because rows are recycled and would
         * otherwise keep the previous record's buttons. Each known status code then shows its own
         * set. A missing status_code key or an unknown code leaves the text empty and everything
         * hidden.
         */
        private void assertStatus(ArrayList<HashMap<String, String>> houses, int position){
            MDEBUG.d("assertStatus status_code : " + houses.get(position).get("status_code"));
            statusText.setText("");
            addEndButton.setVisibility(View.GONE);
            transCompleteButton.setVisibility(View.GONE);
            reregistrationButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            optionButton.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
            if (houses.get(position).containsKey("status_code")){
                String statusCode = houses.get(position).get("status_code");
                switch (statusCode){
                    // Code 3002 is the only state that shows the end-ad and transaction-complete
                    // buttons, together with the option button.
                    case "3002":
                        statusText.setText("광고중");
                        addEndButton.setVisibility(View.VISIBLE); // 광고 종료
                        transCompleteButton.setVisibility(View.VISIBLE); // 거래완료
                        reregistrationButton.setVisibility(View.GONE); // 재등록
                        cancelButton.setVisibility(View.GONE);
                        optionButton.setVisibility(View.VISIBLE);
                        buttonLayout.setVisibility(View.VISIBLE);
                        break;
                    // Code 3003 shows the bar with only the cancel button.
                    case "3003":
                        statusText.setText("피터팬 검수대기");
                        addEndButton.setVisibility(View.GONE);
                        transCompleteButton.setVisibility(View.GONE);
                        reregistrationButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.VISIBLE);
                        optionButton.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.VISIBLE);
                        break;
                    // Codes 3004, 3005 and 3006 differ only in their label; all of them hide the
                    // whole button bar.
                    case "3004":
                        statusText.setText("매물전송 대기");
                        addEndButton.setVisibility(View.GONE);
                        transCompleteButton.setVisibility(View.GONE);
                        reregistrationButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                        optionButton.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.GONE);
                        break;
                    case "3005":
                        statusText.setText("네이버 검수중");
                        addEndButton.setVisibility(View.GONE);
                        transCompleteButton.setVisibility(View.GONE);
                        reregistrationButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                        optionButton.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.GONE);
                        break;
                    case "3006":
                        statusText.setText("네이버 검수실패");
                        addEndButton.setVisibility(View.GONE);
                        transCompleteButton.setVisibility(View.GONE);
                        reregistrationButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                        optionButton.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.GONE);
                        break;
                    // Codes 3007 through 3010 share one layout: re-registration and option buttons
                    // visible, the others hidden.
                    case "3007":
                        statusText.setText("광고 종료");
                        addEndButton.setVisibility(View.GONE);
                        transCompleteButton.setVisibility(View.GONE);
                        reregistrationButton.setVisibility(View.VISIBLE);
                        cancelButton.setVisibility(View.GONE);
                        optionButton.setVisibility(View.VISIBLE);
                        buttonLayout.setVisibility(View.VISIBLE);
                        break;
                    case "3008":
                        statusText.setText("광고 종료(기간 종료)");
                        addEndButton.setVisibility(View.GONE);
                        transCompleteButton.setVisibility(View.GONE);
                        reregistrationButton.setVisibility(View.VISIBLE);
                        cancelButton.setVisibility(View.GONE);
                        optionButton.setVisibility(View.VISIBLE);
                        buttonLayout.setVisibility(View.VISIBLE);
                        break;
                    case "3009":
                        statusText.setText("거래완료");
                        addEndButton.setVisibility(View.GONE);
                        transCompleteButton.setVisibility(View.GONE);
                        reregistrationButton.setVisibility(View.VISIBLE);
                        cancelButton.setVisibility(View.GONE);
                        optionButton.setVisibility(View.VISIBLE);
                        buttonLayout.setVisibility(View.VISIBLE);
                        break;
                    case "3010":
                        statusText.setText("반려");
                        addEndButton.setVisibility(View.GONE);
                        transCompleteButton.setVisibility(View.GONE);
                        reregistrationButton.setVisibility(View.VISIBLE);
                        cancelButton.setVisibility(View.GONE);
                        optionButton.setVisibility(View.VISIBLE);
                        buttonLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        statusText.setText("");
                        break;
                }
            }
        }

        /**
         * Maps contract_type to a short label and colour. Any non-empty value other than the three
         * tested ones falls into the last branch, so an unexpected value such as "abc" is shown
         * with the monthly label and colour.
         */
        private void contractSellType(ArrayList<HashMap<String, String>> houses, int position){
            if (!UtilsClass.isEmpty(houses.get(position).get("contract_type"))){
                if (houses.get(position).get("contract_type").equals("매매")){
                    sellTypeText.setText("매매");
                    sellTypeText.setTextColor(context.getResources().getColor(R.color.sell));
                }else if (houses.get(position).get("contract_type").equals("전세")){
                    sellTypeText.setText("전세");
                    sellTypeText.setTextColor(context.getResources().getColor(R.color.lease));
                }else if (houses.get(position).get("contract_type").equals("단기임대")){
                    sellTypeText.setText("단기");
                    sellTypeText.setTextColor(context.getResources().getColor(R.color.shortRent));
                }else {
                    sellTypeText.setText("월세");
                    sellTypeText.setTextColor(context.getResources().getColor(R.color.monthly));
                }
            }else {
                sellTypeText.setText("");
            }
        }

        private void depositPrice(ArrayList<HashMap<String, String>> houses, int position){
            // The third argument is the label just set by contractSellType, not the raw
            // contract_type, so the short-term case passes "단기", and an empty type passes "".
            String price = UtilsClass.makePrice(houses.get(position).get("deposit"), houses.get(position).get("monthly_fee"), sellTypeText.getText().toString());
            priceText.setText(price);
        }

        /**
         * Builds one line of the form building type, room count, floor and maintenance fee, each
         * part followed by " | " and appended only when its field is non-empty; the text is
         * cleared first because the TextView is recycled.
         */
        private void Options(ArrayList<HashMap<String, String>> houses, int position){
            optionsText.setText("");
            if (!UtilsClass.isEmpty(houses.get(position).get("building_type"))){
                optionsText.append(houses.get(position).get("building_type") + " | ");
            }

            if (!UtilsClass.isEmpty(houses.get(position).get("room_count"))){
                optionsText.append("방 " + houses.get(position).get("room_count") + "개 | ");
            }

            // A half-underground flag of "1" wins over any floor data, so floor_type, target and
            // total are ignored for such records.
            if (!UtilsClass.isEmpty(houses.get(position).get("is_half_underground")) && houses.get(position).get("is_half_underground").equals("1")){
                // 반지하
                optionsText.append("반지하 | ");
            }else if (!UtilsClass.isEmpty(houses.get(position).get("floor_type")) && !UtilsClass.isEmpty(houses.get(position).get("target")) && !UtilsClass.isEmpty(houses.get(position).get("total"))){
                // floor_type "2" turns a floor number into a low, middle or high bucket by thirds
                // of the building. Example: total 15 gives divide 5, up_num 5, middle_num 10.
                // Target 12 is high, 7 is middle, 5 is low. Integer division rounds down, so a
                // total of 2 gives 0 and any target above 0 reads as high. Non-numeric target or
                // total throws NumberFormatException.
                if (houses.get(position).get("floor_type").equals("2")){
                    Integer target = Integer.parseInt(houses.get(position).get("target"));
                    Integer total_floor = Integer.parseInt(houses.get(position).get("total"));
                    Integer divide = total_floor / 3;
                    Integer up_num = divide * 1;
                    Integer middle_num = divide * 2;

                    if (up_num < target && middle_num < target){
                        optionsText.append("고층 | ");
                    }else if (up_num < target){
                        optionsText.append("중층 | ");
                    }else {
                        // 저층
                        optionsText.append("저층 | ");
                    }

                }else {
                    // Other floor types show the floor number itself, with a minus sign turned
                    // into B, so "-1" becomes "B1층".
                    if (houses.get(position).get("target").contains("-")){
                        String target = houses.get(position).get("target");
                        optionsText.append(target.replace("-", "B") + "층  |  ");
                    }else {
                        optionsText.append(houses.get(position).get("target") + "층  |  ");
                    }
                }
            }

            // Empty or "0" shows the fixed "없음" text. A value of four characters or fewer is shown
            // exactly as stored. A longer value is divided by 10000.
            String main_cost = houses.get(position).get("maintenance_cost");
            if (UtilsClass.isEmpty(main_cost) || main_cost.equals("0")){
                main_cost = "없음";
            }else {
                if (main_cost.length() > 4){
                    String main = houses.get(position).get("maintenance_cost");
                    MDEBUG.d("--------------------- main_cost String : " + main);
                    // Example: "50000" gives 5.0, whose string ends in "0", so %.0f prints "5만원".
                    // "55000" gives 5.5 and prints "5.5만원". "123456" gives 12.3456 and prints all
                    // its digits. A non-numeric value throws NumberFormatException here.
                    double cost= Double.parseDouble(main);
                    cost = cost/10000;
                    MDEBUG.d("--------------------- main_cost : " + cost);
                    String chkZero = String.valueOf(cost);
                    String last = chkZero.substring(chkZero.length() - 1, chkZero.length());
                    if (last.equals("0")){
                        main_cost = String.format("%.0f", cost) + "만원";
                    }else {
                        main_cost = String.valueOf(cost) + "만원";
                    }
                }
            }

            optionsText.append("관리비 " + main_cost);
        }

        // 매물제목
        private void subJect(ArrayList<HashMap<String, String>> houses, int position){
            // Always writes the text, even when empty, so a recycled row never keeps the previous
            // record's title.
            if (!UtilsClass.isEmpty(houses.get(position).get("subject"))){
                subjectText.setText(houses.get(position).get("subject"));
            }else {
                subjectText.setText("");
            }
        }

        /**
         * Also forces the content section to 133dp high and the hits row to 18dp with a 7dp top
         * margin on every bind, replacing whatever layout params the XML or an earlier bind set.
         * It then formats the view, favourite and inquiry counts.
         */
        private void viewCount(ArrayList<HashMap<String, String>> houses, int position){
            int contentsSection_Height = contentsLayout.getHeight();
            MDEBUG.d("getHeight : " + contentsSection_Height);

            // applyDimension multiplies dp by the screen density and the cast truncates, so 133dp
            // at density 3.0 becomes 399 px, and at 2.625 becomes 349 px.
            int height_contentsSection = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 133.0F,
                    context.getResources().getDisplayMetrics());

            int height_contentsSection_withoutAD = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 107.0F,
                            context.getResources().getDisplayMetrics());

            int contentsSection_Height_Hits = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0F,
                    context.getResources().getDisplayMetrics());

            int height_margin_top = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7.0F,
                    context.getResources().getDisplayMetrics());

            int height_margin_bottom = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F,
                    context.getResources().getDisplayMetrics());

            // set LayoutDimension
            ConstraintLayout.LayoutParams contentsSection = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height_contentsSection);
            // New ConstraintLayout params carry no constraints from the XML, so the section keeps
            // only the width and height set here.
            contentsLayout.setLayoutParams(contentsSection);

            LinearLayout.LayoutParams contentsSection_Hits = new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, contentsSection_Height_Hits); // 조회수 높이
            contentsSection_Hits.topMargin = height_margin_top;
            hitsLayout.setLayoutParams(contentsSection_Hits);

            //조회수, 찜 옵션 처리
            if (!UtilsClass.isEmpty(houses.get(position).get("view"))){
                // Counts under 1000 print as is; 1000 to 9999 print whole thousands with "천+"
                // (2345 gives "2천+"); 10000 and up print whole ten-thousands with "만+" (23456
                // gives "2만+"). A missing or zero value shows "0"; a non-numeric value throws.
                int view_int_count = Integer.parseInt(houses.get(position).get("view"));
                MDEBUG.d("viewCount =================== : " + view_int_count);
                if (view_int_count != 0){
                    if (view_int_count < 1000) {
                        viewCountText.setText(String.valueOf(view_int_count));
                    } else if (view_int_count > 999 && view_int_count < 10000) {
                        view_int_count = view_int_count / 1000;
                        viewCountText.setText(String.valueOf(view_int_count) + "천+");
                    } else {
                        view_int_count = view_int_count / 10000;
                        viewCountText.setText(String.valueOf(view_int_count) + "만+");
                    }
                }else {
                    viewCountText.setText("0");
                }
            }else {
                viewCountText.setText("0");
            }
            if (!UtilsClass.isEmpty(houses.get(position).get("favorite"))){
                // Same thresholds and rounding as the view count, applied to the favourite field.
                int favorite_int_count = Integer.parseInt(houses.get(position).get("favorite"));
                MDEBUG.d("viewCount =================== : " + favorite_int_count);
                if (favorite_int_count != 0){
                    if (favorite_int_count < 1000) {
                        favoriteCountText.setText(String.valueOf(favorite_int_count));
                    } else if (favorite_int_count > 999 && favorite_int_count < 10000) {
                        favorite_int_count = favorite_int_count / 1000;
                        favoriteCountText.setText(String.valueOf(favorite_int_count) + "천+");
                    } else {
                        favorite_int_count = favorite_int_count / 10000;
                        favoriteCountText.setText(String.valueOf(favorite_int_count) + "만+");
                    }
                }else {
                    favoriteCountText.setText("0");
                }
            }else {
                favoriteCountText.setText("0");
            }

            // Login data must already be present when rows bind. For user type "user" the inquiry
            // count is sms plus call plus chatting. For example 3, 2 and 1 gives "6", and all
            // three fields must be non-empty or "0" is shown.
            if (NornetroApplication.loginData.getUser_type().equals("user")){
                if (!UtilsClass.isEmpty(houses.get(position).get("sms")) && !UtilsClass.isEmpty(houses.get(position).get("call")) && !UtilsClass.isEmpty(houses.get(position).get("chatting"))){
                    int view_int_count = Integer.parseInt(houses.get(position).get("sms")) + Integer.parseInt(houses.get(position).get("call")) + Integer.parseInt(houses.get(position).get("chatting"));
                    if (view_int_count != 0){
                        if (view_int_count < 1000) {
                            inquiryCountText.setText(String.valueOf(view_int_count));
                        } else if (view_int_count > 999 && view_int_count < 10000) {
                            view_int_count = view_int_count / 1000;
                            inquiryCountText.setText(String.valueOf(view_int_count) + "천+");
                        } else {
                            view_int_count = view_int_count / 10000;
                            inquiryCountText.setText(String.valueOf(view_int_count) + "만+");
                        }
                    }else {
                        inquiryCountText.setText("0");
                    }
                }else {
                    inquiryCountText.setText("0");
                }
            }else {
                // For any other user type only sms and call are added, and chatting is ignored
                // even when present; the same thousands and ten-thousands formatting follows.
                if (!UtilsClass.isEmpty(houses.get(position).get("sms")) && !UtilsClass.isEmpty(houses.get(position).get("call"))){
                    int view_int_count = Integer.parseInt(houses.get(position).get("sms")) + Integer.parseInt(houses.get(position).get("call"));
                    MDEBUG.d("viewCount =================== : " + view_int_count);
                    if (view_int_count != 0){
                        if (view_int_count < 1000) {
                            inquiryCountText.setText(String.valueOf(view_int_count));
                        } else if (view_int_count > 999 && view_int_count < 10000) {
                            view_int_count = view_int_count / 1000;
                            inquiryCountText.setText(String.valueOf(view_int_count) + "천+");
                        } else {
                            view_int_count = view_int_count / 10000;
                            inquiryCountText.setText(String.valueOf(view_int_count) + "만+");
                        }
                    }else {
                        inquiryCountText.setText("0");
                    }
                }else {
                    inquiryCountText.setText("0");
                }
            }
        }

        private void memo(ArrayList<HashMap<String, String>> houses, int position){
            MDEBUG.d("MyHouseListV2Adapter memo : " + !UtilsClass.isEmpty(houses.get(position).get("memo")));
            // Shows the memo only when non-empty; the else branch always writes to the TextView so
            // recycled rows are overwritten.
            if (!UtilsClass.isEmpty(houses.get(position).get("memo"))){
                memoText.setText(houses.get(position).get("memo"));
            }else {
                memoText.setText(houses.get(position).get(""));
            }
        }

        /**
         * An empty thumbnail is mapped to the "noImage" marker, so a stored thumbnail value equal
         * to "noImage" also gets the bundled placeholder. Loading into the ImageView through Glide
         * replaces any earlier request on that view, so a recycled row does not end up showing the
         * old record's image.
         */
        private void roomImage(ArrayList<HashMap<String, String>> houses, int position, RequestManager requestManager){
            String imagePath;
            if (UtilsClass.isEmpty(houses.get(position).get("thumbnail"))){
                imagePath = "noImage";
            }else {
                imagePath = houses.get(position).get("thumbnail");
            }

            if (!imagePath.equals("noImage")){
                requestManager.load(imagePath).transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().dontAnimate())
                        .into(roomImageView);

            }else {
                requestManager.load(R.drawable.img_none).transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().dontAnimate())
                        .into(roomImageView);
            }
        }

    }

    /**
     * Setters only store the listener; getView hands the current value to each row it binds, so
     * rows bound before the call keep the old one until rebound.
     */
    public void setOnOptionClickListener(final OptionClickListener listener){ this.mOptionClickListener = listener; }
    private OptionClickListener mOptionClickListener;
    public interface OptionClickListener {
        void onOptionClick(int pos);
    }

    public void setAddEndClickListener(final AddEndClickListener listener){ this.mAddEndClickListener = listener; }
    private AddEndClickListener mAddEndClickListener;
    public interface AddEndClickListener  {
        void onAddEndClick(int pos);
    }

    /**
     * Receives the position of the row whose transaction-complete button was tapped; that button
     * is only visible for status code 3002.
     */
    public void setTransCompleteClickListener(final TransCompleteClickListener listener){ this.mTransCompleteClickListener = listener; }
    private TransCompleteClickListener mTransCompleteClickListener;
    public interface TransCompleteClickListener {
        void onTransCompleteClick(int pos);
    }

    /**
     * Re-registration taps can come only from rows in status codes 3007 to 3010, the only codes
     * that show that button.
     */
    public void setReregistrationClickListener(final ReregistrationClickListener listener){ this.mReregistrationClickListener = listener; }
    private ReregistrationClickListener mReregistrationClickListener;
    public interface ReregistrationClickListener {
        void onReregistrationClick(int pos);
    }

    public void setCancelClickListener(final CancelClickListener listener){ this.mCancelClickListener = listener; }
    private CancelClickListener mCancelClickListener;
    public interface CancelClickListener {
        void onCancelClick(int pos);
    }

    public void setReportReceiptClickListener(final ReportReceiptClickListener listener){ this.mReportReceiptClickListener = listener; }
    private ReportReceiptClickListener mReportReceiptClickListener;
    public interface ReportReceiptClickListener {
        void onReportReceiptsingClick(int pos);
    }

    public void setHistoryClickListener(final HistoryClickListener listener){ this.mHistoryClickListener = listener; }
    private HistoryClickListener mHistoryClickListener;
    public interface HistoryClickListener {
        void onHistoryClick(int pos);
    }

    public void setAddStartClickListener(final AddStartClickListener listener){ this.mAddStartClickListener = listener; }
    private AddStartClickListener mAddStartClickListener;
    public interface AddStartClickListener {
        void onAddStartClick(int pos);
    }



}
