/*
 * Binds a list of house listings, each a map of string fields, to reusable list rows, with a
 * holder object that caches each row's widgets. getView inflates a row or reuses one, then has the
 * holder fill in the status, contract type, price, room options, subject, counts, memo and
 * thumbnail, and wire up the eight action buttons. The status step chooses which action buttons
 * appear from the listing's status code and from whether it carries a status value. The price step
 * reads the contract label written just before it. Click callbacks are registered on the adapter
 * through setters and receive each row's position, while the list and Glide request manager come
 * from a constructor, init or changeList.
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
 * Holds the shared context, the listing list, the request manager and one optional listener per
 * row button. getView reads these at bind time, so a listener set after rows are on screen reaches
 * a row only when that row is bound again.
 */
public class MyHouseListV2Adapter extends BaseAdapter {

    /**
     * BaseAdapter 내에서 사용할 클래스 멤버 변수 context, 리스너 등
     */
    private Context context;

    /**
     * Each row action has its own single-method callback, which receives the adapter position of
     * the row whose button was tapped. The m-prefixed fields stay null until their setter runs,
     * and a null listener makes the matching button's tap do nothing.
     */
    public interface OptionClickListener { public void onOptionClick(int position); }
    private OptionClickListener mOptionClickListener = null;

    public interface AddEndClickListener { public void onAddEndClick(int position); }
    private AddEndClickListener mAddEndClickListener = null;

    public interface TransCompleteClickListener { public void onTransCompleteClick(int position); }
    private TransCompleteClickListener mTransCompleteClickListener = null;

    public interface ReregistrationClickListener { public void onReregistrationClick(int position); }
    private ReregistrationClickListener mReregistrationClickListener = null;

    public interface HistoryClickListener { public void onHistoryClick(int position); }
    private HistoryClickListener mHistoryClickListener = null;

    public interface CancelClickListener { public void onCancelClick(int position); }
    private CancelClickListener mCancelClickListener = null;

    public interface AddStartClickListener { public void onAddStartClick(int position); }
    private AddStartClickListener mAddStartClickListener = null;

    /**
     * Fired from the report receipt button, which assertStatus shows only for listings that carry
     * a status value.
     */
    public interface ReportReceiptClickListener { public void onReportReceiptsingClick(int position); }
    private ReportReceiptClickListener mReportReceiptClickListener = null;

    /**
     * Glide request manager that roomImage uses to load thumbnails. Only init assigns it, and the
     * three-argument constructor reaches init.
     */
    private RequestManager mRequestManager;


    /**
     * Each map is one listing, keyed by field names such as status_code, deposit, view or
     * thumbnail. All values are strings. Numeric ones are parsed with Integer.parseInt or
     * Double.parseDouble at display time, and those calls throw NumberFormatException on text that
     * is not a number, which aborts the bind.
     */
    private ArrayList<HashMap<String, String>> houses = new ArrayList<>();

    // Adapter 클래스 - context 정보와, 데이터 리스트를 전달 받는다.
    public MyHouseListV2Adapter(Context context, ArrayList<HashMap<String, String>> houses) {
        // Keeps the caller's list by reference and leaves mRequestManager unset. roomImage
        // therefore needs init to have supplied a request manager before any row is bound.
        super();
        this.context = context;
        this.houses = houses;
    }

    public MyHouseListV2Adapter(Context context, ArrayList<HashMap<String, String>> houses, RequestManager requestManager) {
        // Delegates to init so that the list, context and Glide request manager are all set in one
        // place.
        init(context, houses, requestManager);

    }

    /**
     * Swaps in the new list by reference, not as a copy, and asks the attached list to rebind.
     * Later changes the caller makes to that same list show up after the next
     * notifyDataSetChanged. A null list is accepted by getCount, which then reports zero rows.
     */
    public void changeList(ArrayList<HashMap<String, String>> houses) {
        MDEBUG.d("changeList");
        this.houses = null;
        this.houses = houses;
        notifyDataSetChanged();
    }
    /**
     * Adapter안에 들어갈 전체 아이템 개수를 반환한다.
     */
    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows and getView is not reached
        // while the list is null.
        if( houses != null){
            return houses.size();
        }else{
            return 0;
        }
    }
    /**
     * 어댑터 안에 들어가는 아이템의 객체를 얻는다.
     */
    @Override
    public HashMap<String, String> getItem(int position) {
        // There is no bounds check, so a position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return houses.get(position);
    }

    /**
     * 어댑터 안에 들어가는 아이템의 ID를 얻는다.
     */
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable: after changeList the same id may name a
        // different listing.
        return position;
    }

    /**
     * Every bind rewrites the texts, image and click handlers the holder manages, because a
     * recycled view still carries the previous row's content. The status step is the exception for
     * status codes it does not handle.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // 참조한 뷰가 있는지, 뷰 홀더 패턴으로 된 건지 확인
        ViewHolder holder;
        // Reuses only a view whose tag is this adapter's ViewHolder; a null view, or one tagged
        // with anything else, is inflated fresh. For example, a recycled row already tagged with a
        // ViewHolder skips every findViewById call below and goes straight to binding.
        if (convertView == null || convertView.getTag() instanceof ViewHolder == false) {

            // XML을 참조하여 뷰를 생성한다.
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the layout_ attributes on the row root in XML are not applied,
            // and the list gives the row default layout params.
            convertView = inflater.inflate(R.layout.row_houselistv2, null);

            // 해당 뷰를 위한 뷰 홀더 생성
            holder = new ViewHolder();
            ConstraintLayout cl_RoomImg_Sec = convertView.findViewById(R.id.cl_RoomImg_Sec);
            holder.roomImageView = convertView.findViewById(R.id.iv_Room);
            holder.statusText = convertView.findViewById(R.id.tv_Container);
            holder.priceText = convertView.findViewById(R.id.tv_Price);
            holder.sellTypeText = convertView.findViewById(R.id.tv_Sell_Type);
            holder.optionsText = convertView.findViewById(R.id.tv_Options);
            holder.viewCountText = convertView.findViewById(R.id.tv_ViewCount);
            holder.favoriteCountText = convertView.findViewById(R.id.tv_FavoriteCount);
            holder.subjectText = convertView.findViewById(R.id.tv_Subject);
            holder.optionButton = convertView.findViewById(R.id.tv_btn_Option);
            holder.addEndButton = convertView.findViewById(R.id.tv_btn_AddEnd);
            holder.transCompleteButton = convertView.findViewById(R.id.tv_btn_TransComplete);
            holder.reregistrationButton = convertView.findViewById(R.id.tv_btn_Reregistration);
            holder.memoText = convertView.findViewById(R.id.tv_Memo);
            holder.historyButton = convertView.findViewById(R.id.tv_btn_History);
            holder.cancelButton = convertView.findViewById(R.id.tv_btn_Cancel);
            holder.addStartButton = convertView.findViewById(R.id.tv_btn_AddStart);
            holder.reportReceiptButton = convertView.findViewById(R.id.tv_btn_ReportReceipt);
            // hitsLayout and contentsSectionLayout are cached because viewCount replaces their
            // layout params on every bind.
            holder.hitsLayout = convertView.findViewById(R.id.ll_Hits);

            holder.contentsSectionLayout = convertView.findViewById(R.id.cl_ContentsSection);
            LinearLayout cl_ContentsSec = convertView.findViewById(R.id.cl_ContentsSec);
            holder.inquiryCountText = convertView.findViewById(R.id.tv_Inquiry);
            // This tag is what the instanceof check above reads when the view comes back for
            // reuse.
            convertView.setTag(holder);

        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // assertStatus runs first so that its enabledBtnOption(true) makes the option button
        // visible before checkFalseSales can hide it within the same call.
        holder.assertStatus(houses, position);
        /* 매매, 전세 체크 */
        holder.contractSellType(houses, position);
        // Must stay after contractSellType, because depositPrice passes the sell-type label just
        // written to sellTypeText into UtilsClass.makePrice.
        holder.depositPrice(houses, position);
        /* 방 개수, 방 타입 설정 */
        holder.Options(houses, position);
        /* 집 제목과 기타 설명 */
        holder.subJect(houses, position);

        /* 조회수, 즐겨찾기 수, 문의 수 */
        holder.viewCount(houses, position);

        holder.memo(houses, position);
        // Passes mRequestManager as init last set it, so images follow whichever request manager
        // is current at bind time.
        holder.roomImage(houses, position, mRequestManager);
        // Each binder receives the listener as it is right now. The click handler keeps that
        // reference, so later setter calls reach this row only when it is bound again.
        holder.OptionBtn(mOptionClickListener, position);
        holder.AddEndBtn(mAddEndClickListener, position);
        holder.TransCompleteBtn(mTransCompleteClickListener, position);
        holder.ReregistrationBtn(mReregistrationClickListener, position);
        holder.HistoryBtn(mHistoryClickListener, position);
        holder.CancelBtn(mCancelClickListener, position);
        holder.AddStartBtn(mAddStartClickListener, position);
        holder.ReportReceiptBtn(mReportReceiptClickListener, position);

        return convertView;
    }

    /**
     * Sets all three shared fields and can be called again to point the adapter at another
     * context, list or request manager. It does not call notifyDataSetChanged, so rows already on
     * screen keep their old content until they are rebound.
     */
    public void init(Context context, ArrayList<HashMap<String, String>> houses, RequestManager requestManager) {

        this.context = context;
        this.houses = houses;
        this.mRequestManager = requestManager;
    }

    // AddStartClickListener 커스텀 리스너 설정
    public void setAddStartClickListener(AddStartClickListener listener) {
        // Passing null turns the add-start tap into a no-op for rows bound afterwards.
        this.mAddStartClickListener = listener;
    }

    // CancelClickListener 커스텀 리스너 설정
    public void setCancelClickListener(CancelClickListener listener) {
        // Rows already bound keep the cancel listener they were given, and a new one applies from
        // their next bind.
        this.mCancelClickListener = listener;
    }

    // HistoryClickListener 커스텀 리스너 설정
    public void setHistoryClickListener(HistoryClickListener listener) {
        // A null listener leaves the history button tappable but without effect.
        this.mHistoryClickListener = listener;
    }

    // OptionClickListener 커스텀 리스너 설정
    public void setOnOptionClickListener(OptionClickListener listener) {
        // The option button also depends on assertStatus, which may disable or hide it regardless
        // of this listener.
        this.mOptionClickListener = listener;
    }

    // AddEndClickListener 커스텀 리스너 설정
    public void setAddEndClickListener(AddEndClickListener listener) {
        // Used by rows whose status is 0103 with no status value, the only case that shows the
        // add-end button.
        this.mAddEndClickListener = listener;
    }

    // ReportReceiptClickListener 커스텀 리스너 설정
    public void setReportReceiptClickListener(ReportReceiptClickListener listener) {
        // Reached only through rows that show the report receipt button, which needs a status
        // value on the listing.
        this.mReportReceiptClickListener = listener;
    }


    /**
     * Sets the callback for the reregistration button, which assertStatus shows for codes 0104 to
     * 0107 when no status value is present.
     */
    public void setReregistrationClickListener(ReregistrationClickListener listener) {
        this.mReregistrationClickListener = listener;
    }

    // TransCompleteClickListener 커스텀 리스너 설정
    public void setTransCompleteClickListener(TransCompleteClickListener listener) {
        // Used by rows whose status is 0103 with no status value, the same case as the add-end
        // button.
        this.mTransCompleteClickListener = listener;
    }



    /**
     * 클래스에서만 사용하는 UI 요소들은 view holder 패턴을 통해서 안드로이드 UI 요소에 대한
     * 접근성을 높인다.
     */
    public class ViewHolder {

        /**
         * 클래스에서만 사용하는 UI 요소들 이미지, 텍스트, 버튼 등
         */
        ImageView roomImageView;
        /**
         * optionButton through reportReceiptButton are TextViews used as buttons: assertStatus
         * toggles their visibility and style, and the binders attach tap handlers to them. Because
         * the holder is a non-static inner class, its methods read the adapter's context field
         * directly.
         */
        TextView statusText, priceText, sellTypeText, optionsText, subjectText, viewCountText, favoriteCountText, memoText,
                optionButton, addEndButton, transCompleteButton, reregistrationButton, historyButton, cancelButton, addStartButton, reportReceiptButton, inquiryCountText;
        /**
         * Resized by viewCount with LinearLayout.LayoutParams, so its parent in the row XML has to
         * stay a LinearLayout.
         */
        LinearLayout hitsLayout;
        /**
         * Resized by viewCount with ConstraintLayout.LayoutParams, which has to match this view's
         * parent container type.
         */
        ConstraintLayout contentsSectionLayout;

        // 버튼별 리스너
        OptionClickListener optionClickListener;
        /**
         * Each binder copies its listener into these fields, while the tap handlers themselves
         * call the captured method parameter.
         */
        AddEndClickListener addEndClickListener;
        TransCompleteClickListener transCompleteClickListener;
        ReregistrationClickListener reregistrationClickListener;
        HistoryClickListener historyClickListener;
        CancelClickListener cancelClickListener;
        AddStartClickListener addStartClickListener;
        ReportReceiptClickListener reportReceiptClickListener;

        /**
         * Fixes the row's content section and hits strip to set dp sizes, then writes the view,
         * favorite and inquiry counts in a compact form. Counts below 1000 show as they are, 1000
         * to 9999 show as thousands with 천+, and 10000 and above show as ten-thousands with 만+. An
         * empty or zero value shows 0.
         */
        private void viewCount(ArrayList<HashMap<String, String>> houses, int i){
            MDEBUG.d("getHeight : " + contentsSectionLayout.getHeight());

            // Sizes in dp: the content section is 133 high, and the hits strip is 18 high with a 7
            // top margin. They are converted to pixels with the screen density; at density 2.0 the
            // section becomes 266 px and the margin 14 px.
            int layoutHeight_arr = 133;
            int layoutMainHeight_arr = 107;
            int hitsHeight_arr = 18;
            int hitsMarginTop_arr = 7;
            float setRectContentsHeight = 0;
            float rect_hits_height = 0;
            float rect_hits_margin_top = 0;

            // applyDimension with COMPLEX_UNIT_DIP multiplies by DisplayMetrics.density, and the
            // int casts below truncate the result. For example, 7 dp at density 2.625 is 18.375
            // px, stored as 18.
            setRectContentsHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, layoutHeight_arr, context.getResources().getDisplayMetrics());
            int setRectHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, layoutMainHeight_arr, context.getResources().getDisplayMetrics());
            rect_hits_height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, hitsHeight_arr, context.getResources().getDisplayMetrics());
            int setRectHitsHeight = (int) rect_hits_height;
            rect_hits_margin_top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, hitsMarginTop_arr, context.getResources().getDisplayMetrics());
            int setRectHitsMargin = (int) rect_hits_margin_top;
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics());

            // These new params replace the ones inflated from XML, so after the first bind any
            // constraints or margins the row XML gave this view no longer apply. The height is the
            // truncated pixel value of 133 dp.
            ConstraintLayout.LayoutParams mainParams = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) setRectContentsHeight
            );
            contentsSectionLayout.setLayoutParams(mainParams);

            LinearLayout.LayoutParams hitsParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, setRectHitsHeight
            );
            // Casts the same float as setRectHitsMargin, so the margin is the truncated pixel
            // value of 7 dp.
            hitsParams.topMargin = (int) rect_hits_margin_top;
            hitsLayout.setLayoutParams(hitsParams);


            /**
             *  housePost View Count
             */
            if (!UtilsClass.isEmpty(houses.get(i).get("view"))) {
                // Reached only for a non-empty value; a value that is not an integer throws
                // NumberFormatException and aborts the bind.
                int viewCount = Integer.parseInt(houses.get(i).get("view"));
                MDEBUG.d("viewCount =================== : " + viewCount);
                // Integer division drops the remainder. So 1500 shows 1천+, 9999 shows 9천+, 25000
                // shows 2만+ and 999 shows 999. Negative values fall into the first branch and show
                // unchanged.
                if (viewCount != 0) {
                    if (viewCount < 1000) {
                        viewCountText.setText(String.valueOf(viewCount));
                    } else if (viewCount > 999 && viewCount < 10000) {
                        int firstCipher = viewCount / 1000;
                        viewCountText.setText(String.valueOf(firstCipher) + "천+");
                    } else {
                        int secondCipher = viewCount / 10000;
                        viewCountText.setText(String.valueOf(secondCipher) + "만+");
                    }
                } else {
                    viewCountText.setText("0");
                }
            } else {
                viewCountText.setText("0");
            }

            /**
             *  housePost Favorite Count
             */
            if (!UtilsClass.isEmpty(houses.get(i).get("favorite"))) {

                // Uses the same thresholds as the view count; for example, 12000 favorites show
                // 1만+.
                int favoriteCount = Integer.parseInt(houses.get(i).get("favorite"));
                MDEBUG.d("viewCount =================== : " + favoriteCount);
                if (favoriteCount != 0) {
                    if (favoriteCount < 1000) {
                        favoriteCountText.setText(String.valueOf(favoriteCount));
                    } else if (favoriteCount > 999 && favoriteCount < 10000) {
                        int firstCipher = favoriteCount / 1000;
                        favoriteCountText.setText(String.valueOf(firstCipher) + "천+");
                    } else {
                        int secondCipher = favoriteCount / 10000;
                        favoriteCountText.setText(String.valueOf(secondCipher) + "만+");
                    }
                } else {
                    favoriteCountText.setText("0");
                }
            } else {
                favoriteCountText.setText("0");
            }

            // inquiryCountText
            if(NornetroApplication.loginData.getUser_type().equals("user")) {
                /**
                 * 3개(sms, call, chatting) 합계
                 */
                if (!UtilsClass.isEmpty(houses.get(i).get("sms"))
                        && !UtilsClass.isEmpty(houses.get(i).get("call"))
                        && !UtilsClass.isEmpty(houses.get(i).get("chatting"))) {
                    // For a login user type of exactly user, chatting is added to sms and call.
                    // All three keys must be non-empty, otherwise the count shows 0 even if one or
                    // two of them hold values. Example: sms 3, call 5 and chatting 1000 sum to
                    // 1008, shown as 1천+.
                    int inquiryCount = (
                                Integer.parseInt(houses.get(i).get("sms")) + Integer.parseInt(houses.get(i).get("call"))
                                        + Integer.parseInt(houses.get(i).get("chatting")));

                    if (inquiryCount != 0) {
                        if (inquiryCount < 1000) {
                            inquiryCountText.setText(String.valueOf(inquiryCount));
                        } else if (inquiryCount > 999 && inquiryCount < 10000) {
                            int firstCipher = inquiryCount / 1000;
                            inquiryCountText.setText(String.valueOf(firstCipher) + "천+");
                        } else {
                            int secondCipher = inquiryCount / 10000;
                            inquiryCountText.setText(String.valueOf(secondCipher) + "만+");
                        }
                    } else {
                        inquiryCountText.setText("0");
                    }
                } else {
                    inquiryCountText.setText("0");
                }
            } else {
                if (!UtilsClass.isEmpty(houses.get(i).get("sms"))
                        && !UtilsClass.isEmpty(houses.get(i).get("call"))) {
                    // Any other user type leaves chatting out, so only sms and call must be
                    // present. For example, 400 plus 700 gives 1100, shown as 1천+, and a missing
                    // sms or call shows 0.
                    int inquiryCount = (
                            Integer.parseInt(houses.get(i).get("sms")) + Integer.parseInt(houses.get(i).get("call"))
                    );

                    MDEBUG.d("viewCount =================== : " + inquiryCount);
                    if (inquiryCount != 0) {
                        if (inquiryCount < 1000) {
                            inquiryCountText.setText(String.valueOf(inquiryCount));
                        } else if (inquiryCount > 999 && inquiryCount < 10000) {
                            int firstCipher = inquiryCount / 1000;
                            inquiryCountText.setText(String.valueOf(firstCipher) + "천+");
                        } else {
                            int secondCipher = inquiryCount / 10000;
                            inquiryCountText.setText(String.valueOf(secondCipher) + "만+");
                        }
                    } else {
                        inquiryCountText.setText("0");
                    }
                } else {
                    inquiryCountText.setText("0");
                }
            }



        }

        // 방 정보 구성 로직
        private void Options(ArrayList<HashMap<String, String>> houses, int i) {
            // Cleared first because the rest of this method only appends, and a recycled TextView
            // would otherwise keep the previous row's text. The parts come in a fixed order:
            // building type, room count, half-basement or floor, then maintenance cost, which is
            // appended in every case.
            optionsText.setText("");

            /**
             * 	방 종류
             */

            if (!UtilsClass.isEmpty(houses.get(i).get("building_type"))) {
                // Each part ends with its own separator, so skipping an empty field never leaves
                // two separators in a row.
                optionsText.append(houses.get(i).get("building_type") + " | ");
            }

            /**
             * 방 개수
             */

            if (!UtilsClass.isEmpty(houses.get(i).get("room_count"))) {
                // For example, room_count 2 appends 방 2개 followed by a separator.
                optionsText.append("방 " + houses.get(i).get("room_count") + "개" + " | ");
            }

            /**
             * 반지하 데이터 처리
             */
            if (!UtilsClass.isEmpty(houses.get(i).get("is_half_underground")) && houses.get(i).get("is_half_underground").equals("1")) {

                // Only a value of exactly 1 in is_half_underground marks a half-basement, and this
                // text replaces any floor text; any other value goes on to the floor logic.
                optionsText.append(
                        "반지하 | "
                );
                /**
                 * 층수 데이터 처리
                 */
            } else {

                // Floor text needs floor_type, target and total all non-empty; if any is empty, no
                // floor part is written.
                if (!UtilsClass.isEmpty(houses.get(i).get("floor_type")) && !UtilsClass.isEmpty(houses.get(i).get("target")) && !UtilsClass.isEmpty(houses.get(i).get("total"))) {

                    /**
                     *  전체 층수를 3등분하여 고층/중층/저층 표시
                     */
                    if (houses.get(i).get("floor_type").equals("2")) {

                        // Only floor_type 2 shows a relative band instead of the floor number.
                        // target and total must parse as integers, or the bind throws
                        // NumberFormatException.
                        Integer targetInt = Integer.parseInt(houses.get(i).get("target"));
                        Integer totalInt = Integer.parseInt(houses.get(i).get("total"));

                        // Integer division: a total of 10 gives 3, so the cut points below are 3
                        // and 6, and any total under 3 makes both cut points 0.
                        Integer totalThreeInt = totalInt / 3;

                        Integer targetThreeOne = totalThreeInt * 1;
                        Integer targetThreeTwo = totalThreeInt * 2;

                        // For non-negative totals the second cut point is never below the first,
                        // so the top band needs a target above two thirds. With total 10, target 7
                        // is 고층, 5 is 중층 because it is above 3 only, and 3 is 저층. With total 2,
                        // any target above 0 is 고층.
                        if (targetThreeOne < targetInt && targetThreeTwo < targetInt) {
                            optionsText.append("고층" + " | ");
                        } else if (targetThreeOne < targetInt) {
                            optionsText.append("중층" + " | ");
                        } else {
                            optionsText.append("저층" + " | ");
                        }

                    } else {
                        /* 	지하층은 "-" 대신 "B"로 표시 */
                        if (houses.get(i).get("target").contains("-")) {
                            // Any other floor_type prints the actual floor with each minus sign
                            // turned into B, so target -1 becomes B1층. This separator has two
                            // spaces on each side, unlike the single-spaced one used by the other
                            // parts.
                            optionsText.append(houses.get(i).get("target").replace("-", "B") + "층" + "  |  ");

                        } else {
                            optionsText.append(houses.get(i).get("target") + "층" + "  |  ");
                        }
                    }


                }
            }

            // A value that UtilsClass.isEmpty reports as empty, or exactly 0, leaves the default
            // text 없음.
            String main_cost_string = houses.get(i).get("maintenance_cost");
            String main_cost = "없음";

            /**
             * main cost 값이 존재한다면
             */
            if (!UtilsClass.isEmpty(main_cost_string) && !main_cost_string.equals("0")) {

                /**
                 * 만 값이 넘어간다면 출력하는 방식
                 */
                if (main_cost_string.length() > 4) {

                    // Strings longer than four characters are divided by 10000 to express the cost
                    // in 만원 units. The length test counts characters, so a decimal point or
                    // leading zero counts toward the four.
                    double main_cost_double = (Double.parseDouble(houses.get(i).get("maintenance_cost")) / 10000);
                    MDEBUG.d("--------------------- main_cost : " + main_cost_double);

                    String maintmp = String.valueOf(main_cost_double);
                    //일의자리가 0 인지 확인하여 붙여줌
                    if (maintmp.substring(maintmp.length() - 1, maintmp.length()).equals("0")) {
                        // In plain notation, which Double.toString uses from 0.001 up to but not
                        // including 10 to the 7th, a whole number ends in .0. So 150000 gives
                        // 15.0, printed as 15만원 through %.0f, while 125000 gives 12.5 and is kept
                        // as 12.5만원. The %.0f format follows the default locale.
                        main_cost = String.format("%.0f", main_cost_double) + "만원";
                    } else {
                        main_cost = String.valueOf(main_cost_double) + "만원";
                    }

                } else {
                    // A value of four characters or fewer is shown raw with no unit, so 9000
                    // appears as 관리비 9000.
                    main_cost = main_cost_string;
                }
            }

            /**
             * 관리비
             */
            optionsText.append("관리비 " + main_cost);

        }

        /**
         * Maps contract_type to a short label and its color. 단기임대 is shortened to 단기, and any
         * non-empty value other than the three named ones shows as 월세. An empty value clears the
         * label.
         */
        private void contractSellType(ArrayList<HashMap<String, String>> houses, int i) {
            /* 	매매 */
            if (!UtilsClass.isEmpty(houses.get(i).get("contract_type"))) {
                if (houses.get(i).get("contract_type").equals("매매")) {
                    sellTypeText.setText("매매");
                    sellTypeText.setTextColor(context.getResources().getColor(R.color.sell));
                    /* 	전세 */
                } else if (houses.get(i).get("contract_type").equals("전세")) {
                    sellTypeText.setText("전세");
                    sellTypeText.setTextColor(context.getResources().getColor(R.color.lease));
                    // 단기임대
                } else if (houses.get(i).get("contract_type").equals("단기임대")) {
                    sellTypeText.setText("단기");
                    sellTypeText.setTextColor(context.getResources().getColor(R.color.shortRent));
                } else {
                    sellTypeText.setText("월세");
                    sellTypeText.setTextColor(context.getResources().getColor(R.color.monthly));
                }
            } else {
                sellTypeText.setText("");
            }
        }

        private void depositPrice(ArrayList<HashMap<String, String>> houses, int i) {
            // The price text comes entirely from UtilsClass.makePrice, given the deposit, the
            // monthly fee and the label just set. An empty contract type therefore passes an empty
            // label.
            String depositPriceString = UtilsClass.makePrice(houses.get(i).get("deposit"), houses.get(i).get("monthly_fee"),sellTypeText.getText().toString());

            priceText.setText(
                    depositPriceString
            );

        }

        private void memo(ArrayList<HashMap<String, String>> houses, int i) {
            MDEBUG.d("MyHouseListV2Adapter memo : "+ !UtilsClass.isEmpty(houses.get(i).get("memo")));
            if (!UtilsClass.isEmpty(houses.get(i).get("memo"))) {
                // A non-empty memo is shown exactly as stored.
                memoText.setText(houses.get(i).get("memo"));
            } else {
                memoText.setText(houses.get(i).get(""));
            }
        }

        private void roomImage(ArrayList<HashMap<String, String>> houses, int i, RequestManager requestManager) {
            String roomImageUrl;
            // An empty thumbnail is replaced by the marker noImage, which selects the bundled
            // img_none drawable below.
            if (UtilsClass.isEmpty(houses.get(i).get("thumbnail"))) {
                roomImageUrl = "noImage";
            } else {
                roomImageUrl = houses.get(i).get("thumbnail");
            }
            // roomImageUrl 에 넣는 부분
            if(!roomImageUrl.equals("noImage")) {
                // Glide's into on an ImageView first clears any earlier request for that view, so
                // a recycled row does not end up with the previous row's image when scrolling
                // fast. The crossFade transition is paired with dontAnimate in the request
                // options.
                requestManager.load(roomImageUrl).transition(new DrawableTransitionOptions().crossFade())
                        .apply(new RequestOptions().dontAnimate())
                        .into(roomImageView);
            } else {
                // 없는 이미지
                requestManager.load(R.drawable.img_none).transition(new DrawableTransitionOptions().crossFade())
                        .apply(new RequestOptions().dontAnimate())
                        .into(roomImageView);
            }
        }

        /* 집 제목과 기타 설명 */
        private void subJect(ArrayList<HashMap<String, String>> houses, int i) {
            // Cleared when empty, so a recycled row does not keep another listing's title.
            if (!UtilsClass.isEmpty(houses.get(i).get("subject"))) {
                subjectText.setText(houses.get(i).get("subject"));
            } else {
                subjectText.setText("");
            }
        }

        /**
         * Each binder follows the same pattern: store the listener in the holder, tag the button
         * with the row position, and install a fresh tap handler that captures both. Replacing the
         * handler on every bind is what keeps a recycled button reporting its current row, and a
         * null listener leaves the tap with no effect.
         */
        private void OptionBtn(final OptionClickListener listener, final int position) {

            optionClickListener = listener;
            // The tag repeats the position the handler already captured, for code that reads it
            // from the view.
            optionButton.setTag(position);
            optionButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOptionClick(position);
                    }
                }
            });
        }

        /**
         * Calls onAddEndClick; assertStatus shows this button only for status 0103 with no status
         * value.
         */
        private void AddEndBtn(final AddEndClickListener listener, final int position) {

            addEndClickListener = listener;
            addEndButton.setTag(position);
            addEndButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddEndClick(position);
                    }
                }
            });
        }

        /**
         * Shown under the same condition as the add-end button: status 0103 with no status value.
         */
        private void TransCompleteBtn(final TransCompleteClickListener listener, final int position) {

            transCompleteClickListener = listener;
            transCompleteButton.setTag(position);
            transCompleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTransCompleteClick(position);
                    }
                }
            });
        }

        /**
         * Reregistration appears for statuses 0104 to 0107 when no status value is present.
         */
        private void ReregistrationBtn(final ReregistrationClickListener listener, final int position) {

            reregistrationClickListener = listener;
            reregistrationButton.setTag(position);
            reregistrationButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReregistrationClick(position);
                    }
                }
            });
        }

        /**
         * History appears for statuses 0102, 0108 and 0109 when no status value is present.
         */
        private void HistoryBtn(final HistoryClickListener listener, final int position) {

            historyClickListener = listener;
            historyButton.setTag(position);
            historyButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onHistoryClick(position);
                    }
                }
            });
        }

        /**
         * Cancel appears for 0102 and 0109 when no status value is present; 0108 hides it.
         */
        private void CancelBtn(final CancelClickListener listener, final int position) {

            cancelClickListener = listener;
            cancelButton.setTag(position);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancelClick(position);
                    }
                }
            });
        }

        /**
         * Add-start appears only for status 0101 with no status value.
         */
        private void AddStartBtn(final AddStartClickListener listener, final int position) {

            addStartClickListener = listener;
            addStartButton.setTag(position);
            addStartButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddStartClick(position);
                    }
                }
            });
        }

        /**
         * This button is shown for any of the nine handled codes whenever a status value is
         * present, and it is labeled with status_message when that is non-empty.
         */
        private void ReportReceiptBtn(final ReportReceiptClickListener listener, final int position) {

            reportReceiptClickListener = listener;
            reportReceiptButton.setTag(position);
            reportReceiptButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReportReceiptsingClick(position);
                    }
                }
            });
        }

        /**
         * Chooses the status label, which action buttons appear and the option button's style.
         * Nothing changes when the map lacks status_code. Otherwise each code has two paths. If
         * status_value exists and is not the text null, the report receipt button shows with
         * status_message, every other action button is hidden, and the option button is active
         * only for the value warned. Otherwise a per-code set of action buttons shows and the
         * option button ends active.
         */
        private void assertStatus(ArrayList<HashMap<String, String>> houses, int i) {
            MDEBUG.d("assertStatus status_value : " + houses.get(i).get("status_value"));
            if (houses.get(i).containsKey("status_code")) {
                String statusCode = houses.get(i).get("status_code");
                String processStepCode = houses.get(i).get("process_step_code");
                String naverStatusCode = houses.get(i).get("naver_status_code");
                String naverId = houses.get(i).get("naver_id");
                // Undoes any hiding that checkFalseSales applied when this view last showed
                // another row.
                enabledBtnOption(true);

                // A switch on a String compares with equals, so a status_code key that holds null
                // throws NullPointerException here.
                switch (statusCode) {
//            광고시작전 - 0101
                    case "0101":
                        // The literal text null is treated the same as a missing status_value.
                        if (houses.get(i).containsKey("status_value") && !houses.get(i).get("status_value").equals("null")) {
                            statusText.setText("광고시작전");
                            reportReceiptButton.setVisibility(View.VISIBLE);
                            if(!UtilsClass.isEmpty(houses.get(i).get("status_message"))) {
                                reportReceiptButton.setText(houses.get(i).get("status_message"));
                                // Can hide the option button again if the message marks the
                                // listing as a false sale.
                                checkFalseSales(houses.get(i).get("status_message"));
                            }
                            addStartButton.setVisibility(View.GONE);
                            addEndButton.setVisibility(View.GONE);
                            transCompleteButton.setVisibility(View.GONE);
                            reregistrationButton.setVisibility(View.GONE);
                            historyButton.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                            // Only warned keeps the option button usable; any other status value
                            // greys it out and disables it.
                            if(!UtilsClass.isEmpty(houses.get(i).get("status_value")) && houses.get(i).get("status_value").equals("warned")) {
                                optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                                optionButton.setEnabled(true);
                            } else {
                                optionButton.setTextColor(context.getResources().getColor(R.color.cc2c2c2));
                                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_gray));
                                optionButton.setEnabled(false);
                            }

                        } else {
                            // Without a status value, the row offers add-start as its only action.
                            statusText.setText("광고시작전");
                            addStartButton.setVisibility(View.VISIBLE);
                            addEndButton.setVisibility(View.GONE);
                            transCompleteButton.setVisibility(View.GONE);
                            reregistrationButton.setVisibility(View.GONE);
                            historyButton.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                            reportReceiptButton.setVisibility(View.GONE);
                            optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                            optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                            optionButton.setEnabled(true);
                        }
                        break;
//             0102  정보 확인중, 등본 확인중
                    case "0102":
                        // processStepCode picks the label: 0112 and 0113 have fixed text, and any
                        // other step shows the two codes joined, so step 0114 shows 01020114.
                        if (processStepCode.equals("0112")) {
                            statusText.setText("정보 확인중");
                        } else if (processStepCode.equals("0113")) {
                            statusText.setText("등본 확인중");
                        } else {
                            statusText.setText(statusCode + processStepCode);
                        }

                        if (houses.get(i).containsKey("status_value") && !houses.get(i).get("status_value").equals("null")) {
                            reportReceiptButton.setVisibility(View.VISIBLE);
                            if(!UtilsClass.isEmpty(houses.get(i).get("status_message"))) {
                                reportReceiptButton.setText(houses.get(i).get("status_message"));
                                checkFalseSales(houses.get(i).get("status_message"));
                            }
                            if(!UtilsClass.isEmpty(houses.get(i).get("status_value")) && houses.get(i).get("status_value").equals("warned")) {
                                optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                                optionButton.setEnabled(true);
                            } else {
                                optionButton.setTextColor(context.getResources().getColor(R.color.cc2c2c2));
                                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_gray));
                                optionButton.setEnabled(false);
                            }
                            addStartButton.setVisibility(View.GONE);
                            addEndButton.setVisibility(View.GONE);
                            transCompleteButton.setVisibility(View.GONE);
                            reregistrationButton.setVisibility(View.GONE);
                            historyButton.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                        } else {
                            // History and cancel are the actions available while the listing is in
                            // this stage.
                            historyButton.setVisibility(View.VISIBLE);
                            cancelButton.setVisibility(View.VISIBLE);
                            addStartButton.setVisibility(View.GONE);
                            addEndButton.setVisibility(View.GONE);
                            transCompleteButton.setVisibility(View.GONE);
                            reregistrationButton.setVisibility(View.GONE);
                            reportReceiptButton.setVisibility(View.GONE);
                            optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                            optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                            optionButton.setEnabled(true);
                        }
                        break;
//             0103  피터팬 광고중, 네이버 광고 중
                    case "0103":
                        // Java binds && more tightly than ||, so the inner test means: naver
                        // status empty, or neither 0108 nor 0109. For example, naver_id 123 with
                        // naver_status_code 0103 shows 네이버 광고중, while the same id with 0108 shows
                        // 피터팬 광고중, as does a naver_id of 0 or an empty one.
                        if(!UtilsClass.isEmpty(naverId) && !naverId.equals("0") && (UtilsClass.isEmpty(naverStatusCode) || !naverStatusCode.equals("0108") && !naverStatusCode.equals("0109"))) {
                            statusText.setText("네이버 광고중");
                        } else {
                            statusText.setText("피터팬 광고중");
                        }
                        if (houses.get(i).containsKey("status_value") && !houses.get(i).get("status_value").equals("null")) {
                            reportReceiptButton.setVisibility(View.VISIBLE);
                            if(!UtilsClass.isEmpty(houses.get(i).get("status_message"))) {
                                reportReceiptButton.setText(houses.get(i).get("status_message"));
                                checkFalseSales(houses.get(i).get("status_message"));
                            }
                            if(!UtilsClass.isEmpty(houses.get(i).get("status_value")) && houses.get(i).get("status_value").equals("warned")) {
                                optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                                optionButton.setEnabled(true);
                            } else {
                                optionButton.setTextColor(context.getResources().getColor(R.color.cc2c2c2));
                                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_gray));
                                optionButton.setEnabled(false);
                            }
                            addStartButton.setVisibility(View.GONE);
                            addEndButton.setVisibility(View.GONE);
                            transCompleteButton.setVisibility(View.GONE);
                            reregistrationButton.setVisibility(View.GONE);
                            historyButton.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                        } else {
                            // An active listing offers add-end and trans-complete.
                            addEndButton.setVisibility(View.VISIBLE);
                            transCompleteButton.setVisibility(View.VISIBLE);
                            addStartButton.setVisibility(View.GONE);
                            reregistrationButton.setVisibility(View.GONE);
                            historyButton.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                            reportReceiptButton.setVisibility(View.GONE);
                            optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                            optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                            optionButton.setEnabled(true);
                        }
                        break;
//             0104  거래완료
                    case "0104":
                        statusText.setText("거래완료");
                        if (houses.get(i).containsKey("status_value") && !houses.get(i).get("status_value").equals("null")) {
                            reportReceiptButton.setVisibility(View.VISIBLE);
                            if(!UtilsClass.isEmpty(houses.get(i).get("status_message"))) {
                                reportReceiptButton.setText(houses.get(i).get("status_message"));
                                checkFalseSales(houses.get(i).get("status_message"));
                            }

                            if(!UtilsClass.isEmpty(houses.get(i).get("status_value")) && houses.get(i).get("status_value").equals("warned")) {
                                optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                                optionButton.setEnabled(true);
                            } else {
                                optionButton.setTextColor(context.getResources().getColor(R.color.cc2c2c2));
                                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_gray));
                                optionButton.setEnabled(false);
                            }
                            addStartButton.setVisibility(View.GONE);
                            addEndButton.setVisibility(View.GONE);
                            transCompleteButton.setVisibility(View.GONE);
                            reregistrationButton.setVisibility(View.GONE);
                            historyButton.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);

                        } else {
                            // A completed listing offers reregistration as its only action.
                            reregistrationButton.setVisibility(View.VISIBLE);
                            addStartButton.setVisibility(View.GONE);
                            addEndButton.setVisibility(View.GONE);
                            transCompleteButton.setVisibility(View.GONE);
                            historyButton.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                            reportReceiptButton.setVisibility(View.GONE);
                            optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                            optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                            optionButton.setEnabled(true);
                        }
                        break;
//             0105  기간종료
                    case "0105":
                        statusText.setText("기간종료");
                        if (houses.get(i).containsKey("status_value") && !houses.get(i).get("status_value").equals("null")) {
                            reportReceiptButton.setVisibility(View.VISIBLE);
                            if(!UtilsClass.isEmpty(houses.get(i).get("status_message"))) {
                                reportReceiptButton.setText(houses.get(i).get("status_message"));
                                checkFalseSales(houses.get(i).get("status_message"));
                            }
                            if(!UtilsClass.isEmpty(houses.get(i).get("status_value")) && houses.get(i).get("status_value").equals("warned")) {
                                optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                                optionButton.setEnabled(true);
                            } else {
                                optionButton.setTextColor(context.getResources().getColor(R.color.cc2c2c2));
                                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_gray));
                                optionButton.setEnabled(false);
                            }
                            addStartButton.setVisibility(View.GONE);
                            addEndButton.setVisibility(View.GONE);
                            transCompleteButton.setVisibility(View.GONE);
                            reregistrationButton.setVisibility(View.GONE);
                            historyButton.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                        } else {
                            // An expired listing offers reregistration as its only action.
                            reregistrationButton.setVisibility(View.VISIBLE);
                            addStartButton.setVisibility(View.GONE);
                            addEndButton.setVisibility(View.GONE);
                            transCompleteButton.setVisibility(View.GONE);
                            historyButton.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                            reportReceiptButton.setVisibility(View.GONE);
                            optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                            optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                            optionButton.setEnabled(true);
                        }
                        break;
//             0106  광고종료
                    case "0106":
                        statusText.setText("광고종료");
                        if (houses.get(i).containsKey("status_value") && !houses.get(i).get("status_value").equals("null")) {
                            reportReceiptButton.setVisibility(View.VISIBLE);
                            if(!UtilsClass.isEmpty(houses.get(i).get("status_message"))) {
                                reportReceiptButton.setText(houses.get(i).get("status_message"));
                                checkFalseSales(houses.get(i).get("status_message"));
                            }
                            if(!UtilsClass.isEmpty(houses.get(i).get("status_value")) && houses.get(i).get("status_value").equals("warned")) {
                                optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                                optionButton.setEnabled(true);
                            } else {
                                optionButton.setTextColor(context.getResources().getColor(R.color.cc2c2c2));
                                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_gray));
                                optionButton.setEnabled(false);
                            }
                            addStartButton.setVisibility(View.GONE);
                            addEndButton.setVisibility(View.GONE);
                            transCompleteButton.setVisibility(View.GONE);
                            reregistrationButton.setVisibility(View.GONE);
                            historyButton.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                        } else {
                            reregistrationButton.setVisibility(View.VISIBLE);

                            // The option button is first greyed and disabled, then the three calls
                            // after the hidden buttons set it back to the active style, so it ends
                            // up enabled.
                            optionButton.setTextColor(context.getResources().getColor(R.color.cc2c2c2));
                            optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_gray));
                            optionButton.setEnabled(false);
                            addStartButton.setVisibility(View.GONE);
                            addEndButton.setVisibility(View.GONE);
                            transCompleteButton.setVisibility(View.GONE);
                            historyButton.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                            reportReceiptButton.setVisibility(View.GONE);
                            optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                            optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                            optionButton.setEnabled(true);
                        }
                        break;
//             0107  등록취소
                    case "0107":
                        statusText.setText("등록취소");
                        if (houses.get(i).containsKey("status_value") && !houses.get(i).get("status_value").equals("null")) {
                            reportReceiptButton.setVisibility(View.VISIBLE);
                            if(!UtilsClass.isEmpty(houses.get(i).get("status_message"))) {
                                reportReceiptButton.setText(houses.get(i).get("status_message"));
                                checkFalseSales(houses.get(i).get("status_message"));
                            }
                            if(!UtilsClass.isEmpty(houses.get(i).get("status_value")) && houses.get(i).get("status_value").equals("warned")) {
                                optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                                optionButton.setEnabled(true);
                            } else {
                                optionButton.setTextColor(context.getResources().getColor(R.color.cc2c2c2));
                                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_gray));
                                optionButton.setEnabled(false);
                            }
                            addStartButton.setVisibility(View.GONE);
                            addEndButton.setVisibility(View.GONE);
                            transCompleteButton.setVisibility(View.GONE);
                            reregistrationButton.setVisibility(View.GONE);
                            historyButton.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                        } else {
                            // A cancelled registration offers reregistration as its only action.
                            reregistrationButton.setVisibility(View.VISIBLE);
                            addStartButton.setVisibility(View.GONE);
                            addEndButton.setVisibility(View.GONE);
                            transCompleteButton.setVisibility(View.GONE);
                            historyButton.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                            reportReceiptButton.setVisibility(View.GONE);
                            optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                            optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                            optionButton.setEnabled(true);
                        }
                        break;
//             0108  등록실패
                    case "0108":
                        statusText.setText("등록실패");
                        if (houses.get(i).containsKey("status_value") && !houses.get(i).get("status_value").equals("null")) {
                            reportReceiptButton.setVisibility(View.VISIBLE);
                            if(!UtilsClass.isEmpty(houses.get(i).get("status_message"))) {
                                reportReceiptButton.setText(houses.get(i).get("status_message"));
                                checkFalseSales(houses.get(i).get("status_message"));
                            }
                            if(!UtilsClass.isEmpty(houses.get(i).get("status_value")) && houses.get(i).get("status_value").equals("warned")) {
                                optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                                optionButton.setEnabled(true);
                            } else {
                                optionButton.setTextColor(context.getResources().getColor(R.color.cc2c2c2));
                                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_gray));
                                optionButton.setEnabled(false);
                            }
                            addStartButton.setVisibility(View.GONE);
                            addEndButton.setVisibility(View.GONE);
                            transCompleteButton.setVisibility(View.GONE);
                            reregistrationButton.setVisibility(View.GONE);
                            historyButton.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                        } else {
                            // A failed registration offers history only; cancel stays hidden here,
                            // unlike with 0109.
                            historyButton.setVisibility(View.VISIBLE);
                            cancelButton.setVisibility(View.GONE);
                            reregistrationButton.setVisibility(View.GONE);
                            addStartButton.setVisibility(View.GONE);
                            addEndButton.setVisibility(View.GONE);
                            transCompleteButton.setVisibility(View.GONE);
                            reportReceiptButton.setVisibility(View.GONE);
                            optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                            optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                            optionButton.setEnabled(true);
                        }
                        break;
//             0109  검증실패
                    case "0109":
                        statusText.setText("검증실패");
                        if (houses.get(i).containsKey("status_value") && !houses.get(i).get("status_value").equals("null")) {
                            reportReceiptButton.setVisibility(View.VISIBLE);
                            if(!UtilsClass.isEmpty(houses.get(i).get("status_message"))) {
                                reportReceiptButton.setText(houses.get(i).get("status_message"));
                                checkFalseSales(houses.get(i).get("status_message"));
                            }
                            if(!UtilsClass.isEmpty(houses.get(i).get("status_value")) && houses.get(i).get("status_value").equals("warned")) {
                                optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                                optionButton.setEnabled(true);
                            } else {
                                optionButton.setTextColor(context.getResources().getColor(R.color.cc2c2c2));
                                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_gray));
                                optionButton.setEnabled(false);
                            }
                            addStartButton.setVisibility(View.GONE);
                            addEndButton.setVisibility(View.GONE);
                            transCompleteButton.setVisibility(View.GONE);
                            reregistrationButton.setVisibility(View.GONE);
                            historyButton.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                        } else {
                            // A failed verification offers both history and cancel.
                            historyButton.setVisibility(View.VISIBLE);
                            cancelButton.setVisibility(View.VISIBLE);
                            reregistrationButton.setVisibility(View.GONE);
                            addStartButton.setVisibility(View.GONE);
                            addEndButton.setVisibility(View.GONE);
                            transCompleteButton.setVisibility(View.GONE);
                            reportReceiptButton.setVisibility(View.GONE);
                            optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                            optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                            optionButton.setEnabled(true);
                        }
                        break;
                    // Unknown codes blank the label and leave every button's visibility, and the
                    // option style, as this view last had them.
                    default:
                        statusText.setText("");
                }
            }
        }

        /**
         * true shows the option button, and false removes it with GONE, so it also stops taking up
         * space in the row.
         */
        private void enabledBtnOption(boolean bool) {
            int optionVisibility;

            if(bool) {
                optionVisibility = View.VISIBLE;
            } else {
                optionVisibility = View.GONE;
            }
            optionButton.setVisibility(optionVisibility);
        }

        /**
         * Hides the option button only when the message equals that exact sentence; any other
         * text, including versions with different spacing or punctuation, keeps it visible.
         */
        private void checkFalseSales(String message) {
            boolean showOption = !message.equals("허위매물로 처리되었습니다.");
            enabledBtnOption(showOption);

        }


    }

}
