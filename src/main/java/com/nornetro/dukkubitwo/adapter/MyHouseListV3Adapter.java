/*
 * Turns a list of Results into rows for an AdapterView. Each row shows a thumbnail, contract type,
 * price, an option summary, view/favorite/inquiry counts and a status label, plus action buttons
 * whose visibility depends on the item's status code. getView inflates row_houselistv2 only when
 * it can't reuse a view, and caches the row's views in a ViewHolder tag. It then runs a fixed
 * sequence of holder binders over the item at that position. Host code supplies the context, list
 * and Glide RequestManager through the constructor or init, and registers up to eight click
 * listeners through setters; each click calls back with the row position.
 */
package com.nornetro.dukkubitwo.adapter;

import android.annotation.SuppressLint;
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
import com.nornetro.dukkubitwo.model.Results;

import java.util.ArrayList;
import java.util.List;

public class MyHouseListV3Adapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference after init, so changes the caller makes to this list show up on the next
     * getView; the empty list created here is replaced by the constructor's argument.
     */
    private List<Results> mList = new ArrayList<>();

    /**
     * Glide request manager shared by every row's roomImage call.
     */
    private RequestManager mRequestManager;

    /**
     * The listener fields are handed to the holder on each getView; a null field means clicks on
     * the matching button do nothing.
     */
    private OptionClickListener mOptionClickListener;

    private AddEndClickListener mAddEndClickListener;
    private TransCompleteClickListener mTransCompleteClickListener;
    private ReregistrationClickListener mReregistrationClickListener;
    private HistoryClickListener mHistoryClickListener;
    private CancelClickListener mCancelClickListener;
    private AddStartClickListener mAddStartClickListener;
    private ReportReceiptClickListener mReportReceiptClickListener;

    /**
     * Delegates to init, which can also be called later to point the adapter at a new context,
     * list or request manager.
     */
    public MyHouseListV3Adapter(Context context, List<Results> mList, RequestManager requestManager) {
        init(context, mList, requestManager);

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can exist before data arrives. getItem has
        // no such guard and expects 0 <= position < getCount().
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Results getItem(int position) {
        // Callers receive the same Results object that the list holds, not a copy made here.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id shifts when items are inserted or removed
        // above it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is reused only if it carries a ViewHolder tag; anything else is replaced by a
        // fresh inflation, so the cast in the else branch always sees a holder.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_houselistv2, null);
            holder = new ViewHolder();

            ConstraintLayout cl_RoomImg_Sec = convertView.findViewById(R.id.cl_RoomImg_Sec);

            holder.roomImageView = convertView.findViewById(R.id.iv_Room);
            holder.containerText = convertView.findViewById(R.id.tv_Container);
            holder.priceText = convertView.findViewById(R.id.tv_Price);
            holder.sellTypeText = convertView.findViewById(R.id.tv_Sell_Type);
            holder.optionsText = convertView.findViewById(R.id.tv_Options);
            holder.viewCountText = convertView.findViewById(R.id.tv_ViewCount);
            holder.favoriteCountText = convertView.findViewById(R.id.tv_FavoriteCount);
            holder.subjectText = convertView.findViewById(R.id.tv_Subject);

            // 광고관리
            holder.optionButton = convertView.findViewById(R.id.tv_btn_Option);

            // 광고중
            holder.addEndButton = convertView.findViewById(R.id.tv_btn_AddEnd);

            // 거래완료 or 광고종료
            holder.transCompleteButton = convertView.findViewById(R.id.tv_btn_TransComplete);

            // 재등록
            holder.reregistrationButton = convertView.findViewById(R.id.tv_btn_Reregistration);

            // 메모
            holder.memoText = convertView.findViewById(R.id.tv_Memo);

            holder.historyButton = convertView.findViewById(R.id.tv_btn_History);
            holder.cancelButton = convertView.findViewById(R.id.tv_btn_Cancel);
            holder.addStartButton = convertView.findViewById(R.id.tv_btn_AddStart);

            holder.reportReceiptButton = convertView.findViewById(R.id.tv_btn_ReportReceipt);

            holder.hitsLayout = convertView.findViewById(R.id.ll_Hits);
            holder.contentsSectionLayout = convertView.findViewById(R.id.cl_ContentsSection);

            LinearLayout cl_ContentsSec = convertView.findViewById(R.id.cl_ContentsSec);

            holder.inquiryText = convertView.findViewById(R.id.tv_Inquiry);

            // Tagging the row with its holder lets later getView calls for this view skip every
            // findViewById lookup above.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Binding order matters: contractSellType writes sellTypeText before depositPrice reads it
        // back to format the price. Each binder overwrites its own views, because a recycled row
        // still shows the previous item's values.
        holder.assertStatus(mList, position);
        holder.contractSellType(mList, position);
        holder.depositPrice(mList, position);
        holder.Options(mList, position);
        holder.subJect(mList, position);
        holder.viewCount(mList, position);
        holder.memo(mList, position);
        holder.roomImage(mList, position, mRequestManager);
        // Button binders run on every bind, not only at inflation, so each click handler captures
        // this call's position and the listener the adapter holds at this moment.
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
     * Non-static, so binders can use the adapter's context. The listener fields record the
     * listener last passed to each button binder; the click handlers call the captured parameter
     * instead.
     */
    public class ViewHolder {
        ImageView roomImageView;
        TextView containerText;
        TextView priceText;
        TextView sellTypeText;
        TextView optionsText;
        TextView viewCountText;
        TextView favoriteCountText;
        TextView subjectText;
        TextView optionButton;
        TextView addEndButton;
        TextView transCompleteButton;
        TextView reregistrationButton;
        TextView memoText;
        TextView historyButton;
        TextView cancelButton;
        TextView addStartButton;
        TextView reportReceiptButton;

        LinearLayout hitsLayout;
        ConstraintLayout contentsSectionLayout;

        OptionClickListener optionListener;
        AddEndClickListener addEndListener;
        TransCompleteClickListener transCompleteListener;
        ReregistrationClickListener reregistrationListener;
        HistoryClickListener historyListener;
        CancelClickListener cancelListener;
        AddStartClickListener addStartListener;
        ReportReceiptClickListener reportReceiptListener;

        TextView inquiryText;

        /**
         * Replaces the button's click handler with one bound to this position and stores the
         * position as the button's tag. A null listener still installs a handler, which then does
         * nothing. assertStatus shows this button only for status 0103.
         */
        private void AddEndBtn(final AddEndClickListener clickListener, int position) {
            addEndListener = clickListener;
            addEndButton.setTag(position);
            addEndButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onAddEndClick(position);
                    }
                }
            });
        }

        /**
         * Forwards clicks to onReportReceiptsingClick with the bound position; the button is
         * visible only when showReportInfo finds a report status.
         */
        private void ReportReceiptBtn(final ReportReceiptClickListener clickListener, int position) {
            reportReceiptListener = clickListener;
            reportReceiptButton.setTag(position);
            reportReceiptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onReportReceiptsingClick(position);
                    }
                }
            });
        }

        /**
         * The transaction-complete button is shown only for status 0103 when no report is
         * attached.
         */
        private void TransCompleteBtn(final TransCompleteClickListener clickListener, int position) {
            transCompleteListener = clickListener;
            transCompleteButton.setTag(position);
            transCompleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onTransCompleteClick(position);
                    }
                }
            });
        }

        /**
         * Reregistration is the action assertStatus offers for statuses 0104 through 0107.
         */
        private void ReregistrationBtn(final ReregistrationClickListener clickListener, int position) {
            reregistrationListener = clickListener;
            reregistrationButton.setTag(position);
            reregistrationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onReregistrationClick(position);
                    }
                }
            });
        }

        /**
         * History is shown for statuses 0102, 0108 and 0109.
         */
        private void HistoryBtn(final HistoryClickListener clickListener, int position) {
            historyListener = clickListener;
            historyButton.setTag(position);
            historyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onHistoryClick(position);
                    }
                }
            });
        }

        /**
         * Cancel is shown for statuses 0102 and 0109.
         */
        private void CancelBtn(final CancelClickListener clickListener, int position) {
            cancelListener = clickListener;
            cancelButton.setTag(position);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onCancelClick(position);
                    }
                }
            });
        }

        /**
         * The add-start button is shown only for status 0101.
         */
        private void AddStartBtn(final AddStartClickListener clickListener, int position) {
            addStartListener = clickListener;
            addStartButton.setTag(position);
            addStartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onAddStartClick(position);
                    }
                }
            });
        }

        /**
         * assertStatus and showReportInfo enable or disable this button; a disabled view does not
         * fire its OnClickListener, so the captured listener is never reached then.
         */
        private void OptionBtn(final OptionClickListener clickListener, int position) {
            optionListener = clickListener;
            optionButton.setTag(position);
            optionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onOptionClick(position);
                    }
                }
            });
        }

        /**
         * Builds a one-line summary by appending segments separated by " | " and always ends with
         * the maintenance fee. Starting from an empty text clears what a recycled row showed.
         * Example: building type A, room count 2, floor type 1 with target 3, and fee 50000 give
         * "A | 방 2개 | 3층  |  관리비 5만원".
         */
        private void Options(List<Results> mList, int position) {
            optionsText.setText("");

            if (!UtilsClass.isEmpty(mList.get(position).getType().getBuilding_type())) {
                optionsText.append(mList.get(position).getType().getBuilding_type() + " | ");
            }

            if (!UtilsClass.isEmpty(mList.get(position).getInfo().getRoom_count())) {
                optionsText.append("방 " + mList.get(position).getInfo().getRoom_count() + "개 | ");
            }

            // A half-underground flag of "1" takes precedence over any floor data. The floor
            // segment needs type, target and total all non-empty; otherwise no floor segment is
            // added.
            if (!UtilsClass.isEmpty(mList.get(position).getInfo().is_half_underground()) && mList.get(position).getInfo().is_half_underground().equals("1")) {
                optionsText.append("반지하 | ");
            } else if (!UtilsClass.isEmpty(mList.get(position).getFloor().getFloor_type()) && !UtilsClass.isEmpty(mList.get(position).getFloor().getTarget()) && !UtilsClass.isEmpty(mList.get(position).getFloor().getTotal())) {
                // Floor type "2" shows a band instead of a floor number. With total 15, onePer is
                // 5 and three is 10, so target 12 gives 고층, target 7 gives 중층, and 5 or lower
                // gives 저층. Integer division makes onePer 0 for totals under 3, so any target of 1
                // or more is 고층. Non-numeric target or total throws NumberFormatException.
                if (mList.get(position).getFloor().getFloor_type().equals("2")) {
                    int targetFloorInt = Integer.parseInt(mList.get(position).getFloor().getTarget());
                    int totalFloorInt = Integer.parseInt(mList.get(position).getFloor().getTotal());

                    int onePer = totalFloorInt / 3;
                    int twoPer = onePer * 1;
                    int three = onePer * 2;

                    if (twoPer < targetFloorInt && three < targetFloorInt)
                        optionsText.append("고층 | ");
                    else if (twoPer < targetFloorInt)
                        optionsText.append("중층 | ");
                    else
                        optionsText.append("저층 | ");
                } else {
                    // Other floor types print the target as given, with any minus sign turned into
                    // B: "-1" becomes "B1층".
                    String targetFloor = mList.get(position).getFloor().getTarget();

                    if (targetFloor.contains("-"))
                        optionsText.append(targetFloor.replace("-", "B") + "층  |  ");
                    else
                        optionsText.append(mList.get(position).getFloor().getTarget() + "층  |  ");
                }
            }

            // A fee longer than four characters is shown in units of 10000 with 만원. "50000" gives
            // 5.0, whose string ends in "0", so %.0f prints "5만원"; "55000" gives 5.5 and prints
            // "5.5만원". Shorter values such as "5000" are appended unchanged with no unit, and an
            // empty fee or "0" shows 없음. Non-numeric text throws NumberFormatException.
            String manageFee = mList.get(position).getPrice().getMaintenance_cost();

            if (!UtilsClass.isEmpty(manageFee) && !manageFee.equals("0")) {
                if (manageFee.length() > 4) {

                    double end = Double.parseDouble(manageFee);
                    double divide10000 = end / 10000;

                    // String.valueOf of a whole-number double ends in ".0", so checking the last
                    // character detects whole values and drops their fraction.
                    String zerTest = String.valueOf(divide10000);
                    String value = zerTest.substring(zerTest.length() - 1, zerTest.length());

                    if (value.equals("0"))
                        manageFee = String.format("%.0f", divide10000) + "만원";
                    else
                        manageFee = String.valueOf(divide10000) + "만원";

                }
            } else
                manageFee = "없음";

            optionsText.append("관리비 " + manageFee);

        }

        /**
         * Formatting is delegated to UtilsClass.makePrice with the deposit, the monthly fee and
         * the label contractSellType just wrote, so this binder must run after that one.
         */
        private void depositPrice(List<Results> mList, int position) {
            priceText.setText(UtilsClass.makePrice(mList.get(position).getPrice().getDeposit(), mList.get(position).getPrice().getMonthly_fee(), sellTypeText.getText().toString()));
        }

        private void subJect(List<Results> mList, int position) {
            // An empty subject clears the text, so a recycled row does not keep another item's
            // subject; memo below follows the same rule.
            if (!UtilsClass.isEmpty(mList.get(position).getInfo().getSubject())) {
                subjectText.setText(mList.get(position).getInfo().getSubject());
            } else {
                subjectText.setText("");
            }
        }

        /**
         * An empty thumbnail maps to the marker "noImage", which selects the bundled img_none
         * drawable; a thumbnail string equal to "noImage" takes the same path. Glide replaces any
         * request still pending for roomImageView from its earlier binding, so a recycled row does
         * not end up with another item's image.
         */
        private void roomImage(List<Results> mList, int position, RequestManager requestManager) {
            String imgUrl;

            if (UtilsClass.isEmpty(mList.get(position).getInfo().getThumbnail())) {
                imgUrl = "noImage";
            } else {
                imgUrl = mList.get(position).getInfo().getThumbnail();
            }

            if (!imgUrl.equals("noImage")) {
                requestManager.load(imgUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().dontAnimate())
                        .into(roomImageView);
            } else {
                requestManager.load(R.drawable.img_none)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().dontAnimate())
                        .into(roomImageView);
            }

        }

        private void memo(List<Results> mList, int position) {
            MDEBUG.d("MyHouseListV2Adapter memo : " + !UtilsClass.isEmpty(mList.get(position).getInfo().getMemo()));
            if (!UtilsClass.isEmpty(mList.get(position).getInfo().getMemo())) {
                memoText.setText(mList.get(position).getInfo().getMemo());
            } else
                memoText.setText("");
        }

        /**
         * Besides the view count, this binder resizes two row sections and fills the favorite and
         * inquiry counts.
         */
        private void viewCount(List<Results> mList, final int position) {
            MDEBUG.d("getHeight : " + contentsSectionLayout.getHeight());

            // Sizes are given in dp and converted to pixels with the display density; at density
            // 2.0, 133dp becomes 266px. contentsSectionLayout gets full width at the image height,
            // and hitsLayout gets 18dp height with a 7dp top margin. Fresh layout params are set
            // on every bind, replacing whatever the row layout declared.
            int roomImgHeight = (int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 133, context.getResources().getDisplayMetrics());
            int contentSecHeight = (int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 107, context.getResources().getDisplayMetrics());
            int hitsHeight = (int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics());
            int hitsMarginTop = (int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 7, context.getResources().getDisplayMetrics());
            int contentSecMarginTop = (int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics());

            contentsSectionLayout.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, roomImgHeight));

            LinearLayout.LayoutParams hitsLayoutParams = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, hitsHeight);

            hitsLayoutParams.topMargin = hitsMarginTop;

            hitsLayout.setLayoutParams(hitsLayoutParams);

            // Counts are shortened: 0 to 999 show as is, 1000 to 9999 show thousands with 천+ (1500
            // gives 1천+), and 10000 or more show ten-thousands with 만+ (25000 gives 2만+). An empty
            // value shows 0, and non-numeric text throws NumberFormatException.
            if (!UtilsClass.isEmpty(mList.get(position).getAction().getView())) {
                int views = Integer.parseInt(mList.get(position).getAction().getView());

                if (views != 0) {
                    if (views < 1000) {
                        viewCountText.setText(String.valueOf(views));
                    } else if (views > 999 && views < 10000) {
                        int view = views / 1000;
                        viewCountText.setText(String.valueOf(view) + "천+");
                    } else {
                        int view = views / 10000;
                        viewCountText.setText(String.valueOf(view) + "만+");
                    }
                } else
                    viewCountText.setText("0");
            } else
                viewCountText.setText("0");

            // Favorites use the same empty, zero and 천+/만+ rules as views: 3200 gives 3천+.
            if (!UtilsClass.isEmpty(mList.get(position).getAction().getFavorite())) {
                int mFavorite = Integer.parseInt(mList.get(position).getAction().getFavorite());

                MDEBUG.d("viewCount =================== : " + mFavorite);

                if (mFavorite != 0) {
                    if (mFavorite < 1000) {
                        favoriteCountText.setText(String.valueOf(mFavorite));
                    } else if (mFavorite > 999 && mFavorite < 10000) {
                        int view = mFavorite / 1000;
                        favoriteCountText.setText(String.valueOf(view) + "천+");
                    } else {
                        int view = mFavorite / 10000;
                        favoriteCountText.setText(String.valueOf(view) + "만+");
                    }
                } else
                    favoriteCountText.setText("0");
            } else
                favoriteCountText.setText("0");

            // The inquiry total depends on the account type in the shared
            // NornetroApplication.loginData, which must be set before any row binds. For type
            // "user", sms, call and chatting must all be non-empty and are summed (3 + 2 + 5 gives
            // 10); if any one is empty, the total shows 0.
            if (NornetroApplication.loginData.getUser_type().equals("user")) {
                if (!UtilsClass.isEmpty(mList.get(position).getAction().getSms()) && !UtilsClass.isEmpty(mList.get(position).getAction().getCall()) && !UtilsClass.isEmpty(mList.get(position).getAction().getChatting())) {

                    int over = Integer.parseInt(mList.get(position).getAction().getSms()) + Integer.parseInt(mList.get(position).getAction().getCall()) + Integer.parseInt(mList.get(position).getAction().getChatting());

                    if (over != 0) {
                        if (over < 1000) {
                            inquiryText.setText(String.valueOf(over));
                        } else if (over > 999 && over < 10000) {
                            int view = over / 1000;
                            inquiryText.setText(String.valueOf(view) + "천+");
                        } else {
                            int view = over / 10000;
                            inquiryText.setText(String.valueOf(view) + "만+");
                        }
                    } else
                        inquiryText.setText("0");
                } else
                    inquiryText.setText("0");
            } else {
                // Other account types sum only sms and call, so chatting is ignored even when
                // present; the sum uses the same 천+/만+ shortening.
                if (!UtilsClass.isEmpty(mList.get(position).getAction().getSms()) && !UtilsClass.isEmpty(mList.get(position).getAction().getCall())) {

                    int over = Integer.parseInt(mList.get(position).getAction().getSms()) + Integer.parseInt(mList.get(position).getAction().getCall());

                    MDEBUG.d("viewCount =================== : " + over);

                    if (over != 0) {
                        if (over < 1000) {
                            inquiryText.setText(String.valueOf(over));
                        } else if (over > 999 && over < 10000) {
                            int view = over / 1000;
                            inquiryText.setText(String.valueOf(view) + "천+");
                        } else {
                            int view = over / 10000;
                            inquiryText.setText(String.valueOf(view) + "만+");
                        }
                    } else
                        inquiryText.setText("0");
                } else
                    inquiryText.setText("0");
            }
        }

        // Shows the report state of a listing and hides the action buttons; returns false when there is no report
        private boolean showReportInfo(Results item) {
            // Without a report status, no views change and a false return leaves the caller to set
            // up the buttons itself.
            if (item.getReport_info() == null || UtilsClass.isEmpty(item.getReport_info().getStatus_value())) {
                return false;
            }

            // An empty status message leaves the report button's text unchanged.
            reportReceiptButton.setVisibility(View.VISIBLE);
            if (!UtilsClass.isEmpty(item.getReport_info().getStatus_message())) {
                reportReceiptButton.setText(item.getReport_info().getStatus_message());
            }

            // "warned" keeps the option button enabled with normal styling; every other report
            // status greys it out and disables it.
            if (item.getReport_info().getStatus_value().equals("warned")) {
                optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                optionButton.setEnabled(true);
            } else {
                optionButton.setTextColor(context.getResources().getColor(R.color.cc2c2c2));
                optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_gray));
                optionButton.setEnabled(false);
            }

            // Hides all six status action buttons, so a reported listing keeps only the report and
            // option buttons as actions.
            addStartButton.setVisibility(View.GONE);
            addEndButton.setVisibility(View.GONE);
            transCompleteButton.setVisibility(View.GONE);
            reregistrationButton.setVisibility(View.GONE);
            historyButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            return true;
        }

        /**
         * Sets the status label and chooses which action buttons are visible from the item's
         * status code. An item with an empty status code leaves the label and buttons as they
         * were.
         */
        @SuppressLint("SetTextI18n")
        private void assertStatus(List<Results> mList, final int position) {

            if (!UtilsClass.isEmpty(mList.get(position).getStatus().getStatus_code())) {

                // The other status fields default to "" so the switches and equals calls below
                // never see null.
                String statusCode = "";
                String processStep = "";
                String naverStatus = "";
                String naverId = "";

                if (!UtilsClass.isEmpty(mList.get(position).getStatus().getStatus_code())) {
                    statusCode = mList.get(position).getStatus().getStatus_code();
                }
                if (!UtilsClass.isEmpty(mList.get(position).getStatus().getProcess_step_code())) {
                    processStep = mList.get(position).getStatus().getProcess_step_code();
                }
                if (!UtilsClass.isEmpty(mList.get(position).getStatus().getNaver_status_code())) {
                    naverStatus = mList.get(position).getStatus().getNaver_status_code();
                }

                if (!UtilsClass.isEmpty(mList.get(position).getStatus().getNaver_id())) {
                    naverId = mList.get(position).getStatus().getNaver_id();
                }

                // Each case that showReportInfo does not cut short sets the visibility of all
                // seven action and report buttons plus the option button styling, because a
                // recycled row may still carry another status's layout. In every case but 0101 the
                // label is set before the report check, so a reported listing still shows its
                // status text.
                switch (statusCode) {
                    case "0101":

                        // 0101 = 광고 시작전

                        if (showReportInfo(mList.get(position))) {
                            break;
                        }

                        containerText.setText("광고시작전");

                        // Status 0101 offers only the add-start button, with the option button
                        // enabled.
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
                        break;

                    case "0102":
                        // 0102 = 정보 확인중

                        switch (processStep) {
                            // The process step picks the label; an unknown step shows the raw
                            // codes joined, so status "0102" with an empty step shows "0102".
                            case "0112":
                                containerText.setText("정보 확인중");
                                break;
                            case "0113":
                                containerText.setText("등본 확인중");
                                break;
                            default:
                                containerText.setText(statusCode + processStep);
                                break;
                        }

                        if (showReportInfo(mList.get(position))) {
                            break;
                        }

                        // For status 0102, history and cancel are the actions offered.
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
                        break;
                    case "0103":
                        // 0103 = 광고 중

                        if (UtilsClass.isEmpty(naverId) || naverId.equals("0") || (!UtilsClass.isEmpty(naverStatus) && (naverStatus.equals("0108") || naverStatus.equals("0109")))) {
                            // This first label is used when naverId is empty or "0", or when
                            // naverStatus is "0108" or "0109". For example, naverId "7" with an
                            // empty naverStatus takes the else branch.
                            containerText.setText("해피홈 광고중");
                        } else {
                            containerText.setText("네이버 광고중");
                        }

                        if (showReportInfo(mList.get(position))) {
                            break;
                        }

                        // Status 0103 offers the add-end and transaction-complete buttons.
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
                        break;
                    case "0104":
                        // 0104 = 거래 완료

                        containerText.setText("거래완료");

                        if (showReportInfo(mList.get(position))) {
                            break;
                        }

                        // 재등록
                        reregistrationButton.setVisibility(View.VISIBLE);
                        // Statuses 0104 through 0107 all end with reregistration as the only
                        // action button, the rest hidden and the option button enabled.
                        addEndButton.setVisibility(View.GONE);
                        addStartButton.setVisibility(View.GONE);
                        transCompleteButton.setVisibility(View.GONE);
                        historyButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);

                        reportReceiptButton.setVisibility(View.GONE);

                        optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                        optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                        optionButton.setEnabled(true);
                        break;
                    case "0105":
                        // 0105 = 기간 종료

                        containerText.setText("기간종료");

                        if (showReportInfo(mList.get(position))) {
                            break;
                        }

                        // 재등록

                        reregistrationButton.setVisibility(View.VISIBLE);
                        addEndButton.setVisibility(View.GONE);
                        addStartButton.setVisibility(View.GONE);
                        transCompleteButton.setVisibility(View.GONE);
                        historyButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);

                        reportReceiptButton.setVisibility(View.GONE);

                        optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                        optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                        optionButton.setEnabled(true);
                        break;
                    case "0106":
                        // 0106 = 광고 종료

                        containerText.setText("광고종료");

                        if (showReportInfo(mList.get(position))) {
                            break;
                        }

                        // 재등록

                        reregistrationButton.setVisibility(View.VISIBLE);
                        optionButton.setTextColor(context.getResources().getColor(R.color.cc2c2c2));
                        optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_gray));
                        optionButton.setEnabled(false);

                        addEndButton.setVisibility(View.GONE);
                        addStartButton.setVisibility(View.GONE);
                        transCompleteButton.setVisibility(View.GONE);
                        historyButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);

                        reportReceiptButton.setVisibility(View.GONE);

                        optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                        optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                        optionButton.setEnabled(true);
                        break;
                    case "0107":
                        // 0107 = 등록 취소

                        containerText.setText("등록취소");

                        if (showReportInfo(mList.get(position))) {
                            break;
                        }

                        // 재등록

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
                        break;
                    case "0108":
                        // 0108 = 등록 실패

                        containerText.setText("등록실패");

                        if (showReportInfo(mList.get(position))) {
                            break;
                        }

                        // Status 0108 offers history only, while 0109 below offers history and
                        // cancel.
                        historyButton.setVisibility(View.VISIBLE);
                        reregistrationButton.setVisibility(View.GONE);
                        addStartButton.setVisibility(View.GONE);
                        addEndButton.setVisibility(View.GONE);
                        transCompleteButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);

                        reportReceiptButton.setVisibility(View.GONE);

                        optionButton.setTextColor(context.getResources().getColor(R.color.c575757));
                        optionButton.setBackground(context.getResources().getDrawable(R.drawable.round_btn_stroke_white_bg_trans));
                        optionButton.setEnabled(true);
                        break;
                    case "0109":
                        // 0109 = 검증 실패

                        containerText.setText("검증실패");

                        if (showReportInfo(mList.get(position))) {
                            break;
                        }

                        // 광고내역 | 신청취소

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
                        break;
                    default:
                        // 방어로직
                        containerText.setText("");
                        // Unknown codes only clear the label; the button visibility stays as the
                        // row last had it.
                        break;
                }
            }
        }

        /**
         * Any non-empty contract type other than "매매", "전세" or "단기임대" is shown as "월세". An empty
         * type clears the label.
         */
        private void contractSellType(List<Results> mList, int position) {
            // The text set here is read back by depositPrice. An empty type clears the text but
            // keeps the last text color.
            if (!UtilsClass.isEmpty(mList.get(position).getType().getContract_type())) {
                if (mList.get(position).getType().getContract_type().equals("매매")) {
                    sellTypeText.setText("매매");
                    sellTypeText.setTextColor(context.getResources().getColor(R.color.sell));
                } else if (mList.get(position).getType().getContract_type().equals("전세")) {
                    sellTypeText.setText("전세");
                    sellTypeText.setTextColor(context.getResources().getColor(R.color.lease));
                } else if (mList.get(position).getType().getContract_type().equals("단기임대")) {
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

    }

    /**
     * Replaces the references without calling notifyDataSetChanged, so rows already drawn keep
     * their content until the adapter is refreshed.
     */
    public void init(Context context, List<Results> list, RequestManager requestManager) {
        this.context = context;
        this.mList = list;
        this.mRequestManager = requestManager;
    }

    /**
     * Each callback receives the adapter position; getItem(position) returns the matching Results.
     */
    public interface OptionClickListener {
        void onOptionClick(int position);
    }

    /**
     * Listeners are read when a row binds, so one set after rows are drawn reaches those rows only
     * after they bind again; the same holds for every setter below.
     */
    public void setOnOptionClickListener(OptionClickListener clickListener) {
        this.mOptionClickListener = clickListener;
    }

    public interface AddEndClickListener {
        void onAddEndClick(int position);
    }

    public void setAddEndClickListener(AddEndClickListener clickListener) {
        this.mAddEndClickListener = clickListener;
    }

    public interface TransCompleteClickListener {
        void onTransCompleteClick(int position);
    }

    public void setTransCompleteClickListener(TransCompleteClickListener clickListener) {
        this.mTransCompleteClickListener = clickListener;
    }

    public interface ReregistrationClickListener {
        void onReregistrationClick(int position);
    }

    public void setReregistrationClickListener(ReregistrationClickListener clickListener) {
        this.mReregistrationClickListener = clickListener;
    }

    public interface HistoryClickListener {
        void onHistoryClick(int position);
    }

    public void setHistoryClickListener(HistoryClickListener clickListener) {
        this.mHistoryClickListener = clickListener;
    }

    public interface CancelClickListener {
        void onCancelClick(int position);
    }

    public void setCancelClickListener(CancelClickListener clickListener) {
        this.mCancelClickListener = clickListener;
    }

    public interface AddStartClickListener {
        void onAddStartClick(int position);
    }

    public void setAddStartClickListener(AddStartClickListener clickListener) {
        this.mAddStartClickListener = clickListener;
    }

    public interface ReportReceiptClickListener {
        /**
         * Called from the report button, which only becomes visible through showReportInfo.
         */
        void onReportReceiptsingClick(int position);
    }

    public void setReportReceiptClickListener(ReportReceiptClickListener clickListener) {
        this.mReportReceiptClickListener = clickListener;
    }
}
