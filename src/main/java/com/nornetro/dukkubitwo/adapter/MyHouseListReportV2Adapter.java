/*
 * Backs a ListView of report records in which each row is a HashMap of string fields, and a row
 * whose "type" is "header" draws a summary block instead of a room card. getView picks the layout
 * through getItemViewType, inflates it or reuses the recycled row through a holder kept in the
 * view tag, then fills the views straight from the map. For room rows the holder's binder methods
 * run in a fixed order, and the price binder reads the contract label that the sell-type binder
 * has just written. Room-row buttons capture the listener the adapter held when the row was bound,
 * while the header button reads the adapter's field when it is clicked. changeData swaps in a new
 * list and asks the list view to redraw.
 */
package com.nornetro.dukkubitwo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

import java.util.ArrayList;
import java.util.HashMap;

/*--------------------------------------------------------------------------------------------
변더 확인 요청 > 방화면 이의제기 list 어댑터2
 ---------------------------------------------------------------------------------------------*/
public class MyHouseListReportV2Adapter extends BaseAdapter {
    /**
     * View type ids returned by getItemViewType; ListView uses them to hand getView a recycled row
     * of the same kind only.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_DEFAULT = 1;
    /**
     * getViewTypeCount returns this value, so it has to stay one above the highest type id (here
     * 2); adding a view type means raising it as well.
     */
    private static final int VIEW_TYPE_MAX = VIEW_TYPE_DEFAULT + 1;
    private Context mContext;
    /**
     * Each entry is one row keyed by server field names, and the header row sits in the same list,
     * marked by its "type" value. init and changeData replace the reference rather than copying
     * the contents.
     */
    private ArrayList<HashMap<String, String>> mList = new ArrayList<>();
    /**
     * Glide request manager handed to roomImage; only the three-argument constructor and init
     * assign it.
     */
    private RequestManager mRequestManager;

    // 산정횟수 조회
    private SearchPenaltyClickListener mSearchPenaltyClickListener;

    // 처리상세 조회
    private HistoryDetailClickListener mHistoryDetailClickListener;

    // 해당방 삭제
    private RecordDeleteClickListener mRecordDeleteClickListener;

    // 처리 하러가기
    private ProcessingClickListener mProcessingClickListener;

    /**
     * Row button callbacks; each receives the list position the row was bound with.
     */
    public interface HistoryDetailClickListener {
        void onHistoryDetailClick(int position);
    }
    public interface SearchPenaltyClickListener {
        void onSearchPenaltyClick(int position);
    }
    public interface RecordDeleteClickListener {
        void onRecordDeleteClick(int position);
    }
    public interface ProcessingClickListener {
        void onProcessingClick(int position);
    }

    /**
     * Holds the views of one room-card row together with the methods that fill them. One holder
     * lives in each inflated row's tag and is rebound to whatever position the row is recycled to,
     * so any view a binder skips keeps the text from the earlier position.
     */
    private class defaultViewHolder {

        /**
         * The click binders store the listener they are given here, but the click handlers call
         * the method parameter they captured rather than these fields.
         */
        private HistoryDetailClickListener  historyDetailListener;
        private RecordDeleteClickListener   recordDeleteListener;
        private ProcessingClickListener     processingListener;

        private TextView saleNum, container, price, sellType, optionsText, subject, memoText, addressText, reportNumber, reportDate, reportExplanation, reportContents,
                processingContents, processingState, processingDate, inspectionContents, inspectionResultText, inspectionState,
                historyDetailsButton, historyDetailButton, recordDeleteButton, processingButton;
        private ImageView roomThumbnail;

        /**
         * Builds the one-line summary by appending pieces, each followed by " | ": building type,
         * room count, then either the half-basement label or the floor, and always the maintenance
         * fee last. It clears the text first so that append does not pile onto text left by a
         * recycled row.
         */
        private void Options(final ArrayList<HashMap<String, String>> _datas, final int _position) {
            optionsText.setText("");
            if (!UtilsClass.isEmpty(_datas.get(_position).get("building_type"))) {
                optionsText.append(_datas.get(_position).get("building_type") + " | ");
            }
            if (!UtilsClass.isEmpty(_datas.get(_position).get("bedroom_count"))) {
                optionsText.append("방 " + _datas.get(_position).get("bedroom_count") + "개 | ");
            }
            if (!UtilsClass.isEmpty(_datas.get(_position).get("is_half_underground")) && _datas.get(_position).get("is_half_underground").equals("1")) {
                optionsText.append("반지하 | ");
            } else {
                // floor_type 2 이면 전체 층수를 3등분하여 저층/중층/고층으로 표기
                if (!UtilsClass.isEmpty(_datas.get(_position).get("floor_type"))
                        && !UtilsClass.isEmpty(_datas.get(_position).get("floor")) && !UtilsClass.isEmpty(_datas.get(_position).get("floor_total"))) {
                    if (_datas.get(_position).get("floor_type").equals("2")) {
                        // A non-numeric floor or floor_total makes parseInt throw
                        // NumberFormatException, which is caught neither here nor in getView.
                        Integer floor = Integer.parseInt(_datas.get(_position).get("floor"));
                        Integer ttfoor = Integer.parseInt(_datas.get(_position).get("floor_total"));
                        // Integer division splits the building into thirds. For floor_total 10,
                        // floorGo is 3, goSum1 is 3 and goSum2 is 6, so floor 7 shows the high
                        // label, 5 the middle one and 3 the low one. For totals under 3 both
                        // limits are 0, so any floor above 0 counts as high.
                        Integer floorGo = ttfoor / 3;
                        Integer goSum1 = floorGo * 1;
                        Integer goSum2 = floorGo * 2;
                        // goSum1 is never larger than goSum2 for non-negative totals, so this
                        // branch is taken exactly when floor exceeds goSum2.
                        if (goSum1 < floor && goSum2 < floor) {
                            optionsText.append("고층 | ");
                        } else if (goSum1 < floor) {
                            optionsText.append("중층 | ");
                        } else {
                            optionsText.append("저층 | ");
                        }
                    } else {
                        // Any other floor_type prints the raw floor number followed by the floor
                        // suffix.
                        optionsText.append(_datas.get(_position).get("floor") + "층 | ");
                    }
                }

            }
            // Fee strings longer than four characters are cut to whole ten-thousands by dropping
            // the last four digits, so "125000" becomes "12" plus the 만원 unit. "5000" has only
            // four characters, so it is printed as is, without a unit.
            String item_maintanance = _datas.get(_position).get("maintenance_cost");
            // A missing fee and a fee of exactly "0" both print the none label.
            if (UtilsClass.isEmpty(item_maintanance) || item_maintanance.equals("0")) {
                item_maintanance = "없음";
            } else if (item_maintanance.length() > 4) {
                // 관리비 숫자 4자리 이상일 경우 만단위 한글 표기
                item_maintanance = item_maintanance.substring(0, item_maintanance.length() - 4) + "만원";

            }
            optionsText.append("관리비 " + item_maintanance);
        }

        private void warning(final ArrayList<HashMap<String, String>> _datas, final int _position) {

        }

        /**
         * Fills the verification block with the penalty text, the result text and the verification
         * type, each falling back to "-" when its field is empty.
         */
        @SuppressLint("SetTextI18n")
        private void inspectionResult(final ArrayList<HashMap<String, String>> _datas, final int _position) {
            if (!UtilsClass.isEmpty(_datas.get(_position).get("verification_penalty"))) {
                String _penaltyContens = _datas.get(_position).get("verification_penalty");
                inspectionContents.setText(_penaltyContens);
            } else {
                inspectionContents.setText("-");
            }

            String verificationResult = _datas.get(_position).get("verification_result");
            String verificationResult2 = _datas.get(_position).get("verification_result_2");
            // The second result is appended after " / " only when the first one exists. A record
            // with only verification_result_2 shows "-". Both parts are trimmed.
            if (!UtilsClass.isEmpty(verificationResult)) {
                inspectionResultText.setText(verificationResult.trim());

                if(!TextUtils.isEmpty(verificationResult2)) {
                    inspectionResultText.append(" / " + verificationResult2.trim());

                    MDEBUG.d("length : " + inspectionResultText.length());
                }
            } else {
                inspectionResultText.setText("-");
            }

            if(!UtilsClass.isEmpty(_datas.get(_position).get("verification_type"))) {
                String _verification_type = _datas.get(_position).get("verification_type");
                inspectionState.setText(_verification_type);
            } else {
                inspectionState.setText("-");
            }
        }

        private void processingResult(final ArrayList<HashMap<String, String>> _datas, final int _position) {
            String processDetailCode = _datas.get(_position).get("process_value_1");
            String processCode = _datas.get(_position).get("process_value_2");
        }

        /**
         * Fills the processing block with contents, status and date, each falling back to "-" when
         * empty.
         */
        private void processing(final ArrayList<HashMap<String, String>> _datas, final int _position) {
            if (!UtilsClass.isEmpty(_datas.get(_position).get("report_process_data"))) {
                String _processingContents = _datas.get(_position).get("report_process_data");
                processingContents.setText(_processingContents);
            } else {
                processingContents.setText("-");
            }

            if (!UtilsClass.isEmpty(_datas.get(_position).get("report_process_status"))) {
                String _processingState = _datas.get(_position).get("report_process_status");
                processingState.setText(_processingState);
            } else {
                processingState.setText("-");
            }

            if (!UtilsClass.isEmpty(_datas.get(_position).get("report_process_date"))) {
                String _processingDate = _datas.get(_position).get("report_process_date");
                // The date keeps only the part before the first space and turns dashes into dots,
                // so "YYYY-MM-DD hh:mm:ss" shows as "YYYY.MM.DD". A value with no space is kept
                // whole and still has its dashes replaced.
                _processingDate = _processingDate.split(" ")[0].replaceAll("-", ".");
                processingDate.setText(_processingDate);
            } else {
                processingDate.setText("-");
            }
        }

        /**
         * Fills the report block. The date is trimmed to its day part the same way as in
         * processing, and the reason is shown only together with a report type.
         */
        private void report(final ArrayList<HashMap<String, String>> _datas, final int _position) {

            String _reportNumber;
            String _reportDate;

            if (!UtilsClass.isEmpty(_datas.get(_position).get("report_idx"))) {
                _reportNumber = String.valueOf(_datas.get(_position).get("report_idx"));
                reportNumber.setText(_reportNumber);
            } else {
                reportNumber.setText("-");
            }

            if (!UtilsClass.isEmpty(_datas.get(_position).get("report_c_date"))) {
                _reportDate = _datas.get(_position).get("report_c_date");
                _reportDate = _reportDate.split(" ")[0].replaceAll("-", ".");
                reportDate.setText(_reportDate);
            } else {
                reportDate.setText("-");
            }

            if(!UtilsClass.isEmpty(_datas.get(_position).get("report_type"))) {
                reportExplanation.setText(_datas.get(_position).get("report_type"));
                // report_reason is appended in parentheses only when report_type is present. A
                // reason without a type is dropped and the field shows "-".
                if(!UtilsClass.isEmpty(_datas.get(_position).get("report_reason"))) {
                    reportExplanation.append(" (" + _datas.get(_position).get("report_reason") + ")");
                }
            } else {
                reportExplanation.setText("-");
            }

            if (!UtilsClass.isEmpty(_datas.get(_position).get("description"))) {
                String _reportContents = _datas.get(_position).get("description");
                reportContents.setText(_reportContents);
            } else {
                reportContents.setText("-");
            }
        }

        private void address(final ArrayList<HashMap<String, String>> _datas, final int _position) {
            if (!UtilsClass.isEmpty(_datas.get(_position).get("address"))) {
                String _address = _datas.get(_position).get("address");
                addressText.setText(_address);
            } else {
                addressText.setText("-");
            }
        }

        private void memo(final ArrayList<HashMap<String, String>> _datas, final int _position) {
            if (!UtilsClass.isEmpty(_datas.get(_position).get("memo"))) {
                memoText.setText(_datas.get(_position).get("memo"));
            } else {
                memoText.setText(_datas.get(_position).get(""));
            }
        }

        private void subJect(final ArrayList<HashMap<String, String>> _datas, final int _position) {
            if (!UtilsClass.isEmpty(_datas.get(_position).get("subject"))) {
                String subjectResult = _datas.get(_position).get("subject");
                subject.setText(subjectResult);
            } else {
                subject.setText("");
            }
        }

        /**
         * Loads the thumbnail through Glide into the holder's ImageView. Both branches start a new
         * load into the same view, so a reused row gets either the record's image or the bundled
         * placeholder.
         */
        private void roomImage(final ArrayList<HashMap<String, String>> _datas, final int _position, final RequestManager _requestManager) {
            String _imgUrl;
            if (UtilsClass.isEmpty(_datas.get(_position).get("imgUrl"))) {
                _imgUrl = "noImage";
            } else {
                _imgUrl = _datas.get(_position).get("imgUrl");
            }
            // The marker string is compared here instead of repeating the empty check, so an
            // imgUrl that is literally "noImage" also gets the placeholder.
            if (!_imgUrl.equals("noImage")) {
                _requestManager.load(_imgUrl)
                        .transition(new DrawableTransitionOptions().crossFade())
                        .apply(new RequestOptions().dontAnimate())
                        .into(roomThumbnail);
            } else {
                _requestManager.load(R.drawable.img_none)
                        .transition(new DrawableTransitionOptions().crossFade())
                        .apply(new RequestOptions().dontAnimate())
                        .into(roomThumbnail);
            }
        }

        /**
         * Maps status_code to a fixed label in container. An empty status_code returns without
         * writing, and the label already on the recycled view stays.
         */
        private void assertStatus(final ArrayList<HashMap<String, String>> _datas, final int _position) {
            if (UtilsClass.isEmpty(_datas.get(_position).get("status_code"))) {
            } else {
                final String _status_code = _datas.get(_position).get("status_code");
                final String _process_step_code = _datas.get(_position).get("process_step_code");
                final String _naverStatusCode = _datas.get(_position).get("naver_status_code");
                final String _naverId = _datas.get(_position).get("naver_id");
                switch (_status_code) {
                    case "0101":
                        container.setText("광고설정필요");
                        break;
                    case "0102":
                        // For status 0102 the label depends on process_step_code. Step codes other
                        // than the two listed leave the label untouched.
                        if (_process_step_code.equals("0112")) {
                            container.setText("정보 확인중");
                        } else if (_process_step_code.equals("0113")) {
                            container.setText("등본 확인중");
                        }
                        break;
                    case "0103":
                        // For 0103, an absent or "0" naver_id shows the first advertising label. A
                        // linked id shows that same label only when naver_status_code is 0108 or
                        // 0109, and the second advertising label otherwise.
                        if (UtilsClass.isEmpty(_naverId) || _naverId.equals("0")) {
                            container.setText("새둥지 광고중");
                        } else {
                            if (!UtilsClass.isEmpty(_naverStatusCode) && (_naverStatusCode.equals("0108") || _naverStatusCode.equals("0109"))) {
                                container.setText("새둥지 광고중");
                            } else {
                                container.setText("네이버 광고중");
                            }
                        }
                        break;
                    case "0104":
                        container.setText("거래완료");
                        break;
                    case "0105":
                        container.setText("기간종료");
                        break;
                    case "0106":
                        container.setText("광고종료");
                        break;
                    case "0107":
                        container.setText("등록취소");
                        break;
                    case "0108":
                        container.setText("등록실패");
                        break;
                    case "0109":
                        container.setText("검증실패");
                        break;
                    default:
                        // Any status code not listed above clears the label.
                        container.setText("");
                        break;
                }
            }
        }

        /**
         * When deposit is empty, price shows "-".
         */
        private void depositPrice(final ArrayList<HashMap<String, String>> _datas, final int _position) {
            // UtilsClass.makePrice receives the contract label already written into sellType.
            // contractSellType therefore has to run first in getView, or the price is formatted
            // with the label from the row's previous position.
            if (!UtilsClass.isEmpty(_datas.get(_position).get("deposit"))) {
                price.setText(UtilsClass.makePrice(_datas.get(_position).get("deposit"),
                        _datas.get(_position).get("monthly_fee"), sellType.getText().toString()));

            } else {
                price.setText("-");
            }
        }

        /**
         * Any contract_type other than 매매, 전세 or 단기임대 is shown as 월세. An empty type clears the
         * text.
         */
        private void contractSellType(final ArrayList<HashMap<String, String>> _datas, final int _position) {
            // Each recognised label also sets its own text color from resources. 단기임대 is shortened
            // to 단기 on screen.
            if (!UtilsClass.isEmpty(_datas.get(_position).get("contract_type"))) {
                if (_datas.get(_position).get("contract_type").equals("매매")) {
                    sellType.setText("매매");
                    sellType.setTextColor(mContext.getResources().getColor(R.color.sell));
                } else if (_datas.get(_position).get("contract_type").equals("전세")) {
                    sellType.setText("전세");
                    sellType.setTextColor(mContext.getResources().getColor(R.color.lease));
                } else if (_datas.get(_position).get("contract_type").equals("단기임대")) {
                    sellType.setText("단기");
                    sellType.setTextColor(mContext.getResources().getColor(R.color.shortRent));
                } else {
                    sellType.setText("월세");
                    sellType.setTextColor(mContext.getResources().getColor(R.color.monthly));
                }
            } else {
                sellType.setText("");
            }
        }


        /**
         * Each enabled* method makes one of the four action buttons visible and sets the other
         * three to GONE, so a call fully replaces whatever the row showed before.
         */
        private void enabledHistoryDetailsButton() {
            processingButton.setVisibility(View.GONE);
            historyDetailsButton.setVisibility(View.VISIBLE);
            historyDetailButton.setVisibility(View.GONE);
            recordDeleteButton.setVisibility(View.GONE);
        }

        private void enabledHistoryDetailButton() {
            processingButton.setVisibility(View.GONE);
            historyDetailsButton.setVisibility(View.GONE);
            historyDetailButton.setVisibility(View.VISIBLE);
            recordDeleteButton.setVisibility(View.GONE);
        }

        private void enabledRecordDeleteButton() {
            processingButton.setVisibility(View.GONE);
            historyDetailsButton.setVisibility(View.GONE);
            historyDetailButton.setVisibility(View.GONE);
            recordDeleteButton.setVisibility(View.VISIBLE);
        }

        // 처리하러 가기 버튼
        private void enabledProcessingButton() {
            processingButton.setVisibility(View.VISIBLE);
            historyDetailsButton.setVisibility(View.GONE);
            historyDetailButton.setVisibility(View.GONE);
            recordDeleteButton.setVisibility(View.GONE);
        }

        /**
         * Chooses the visible action button from report_status_code, report_process_status and
         * is_finish. For status 0161, 0155 or 0156, a process status containing 처리대기 wins and
         * shows the processing button. Otherwise, as for every other status, is_finish decides.
         */
        private void stateButton(final ArrayList<HashMap<String, String>> _datas, final int _position) {

            String _is_finish           = _datas.get(_position).get("is_finish");
            String _status_code         = _datas.get(_position).get("report_status_code");
            String _report_process_status = _datas.get(_position).get("report_process_status");
            MDEBUG.d("stateButton _status_code : " + _status_code + "  / _is_finish : " + _is_finish + " / _report_process_status : " + _report_process_status);

            // A switch on a null String throws NullPointerException, so a missing status code
            // returns early and leaves button visibility as it was.
            if (_status_code == null) {
                return;
            }
            switch (_status_code) {
                case "0161":
                case "0155":
                case "0156":
                    if(!UtilsClass.isEmpty(_report_process_status)) {
                        // contains is used rather than equals, so any status text that includes
                        // the waiting word selects the processing button.
                        if(_report_process_status.contains("처리대기")) {
                            enabledProcessingButton();
                            return;
                        }
                    }
                    if (_is_finish == null) {
                        return;
                    }
                    isFinishButton(_is_finish);
                    break;
                default:
                    if (_is_finish == null) {
                        return;
                    }
                    isFinishButton(_is_finish);
                    break;
            }
        }

        /**
         * Only the exact strings "true" and "false" match. "true" shows historyDetailsButton,
         * "false" shows historyDetailButton, and any other value keeps the current visibility.
         */
        private void isFinishButton(final String _is_finish) {
            if (_is_finish.equals("true")) {
                enabledHistoryDetailsButton();
            } else if (_is_finish.equals("false")) {
                enabledHistoryDetailButton();
            }
        }

        /**
         * Both history buttons call the same listener with the same position, so whichever one
         * stateButton made visible behaves the same way. The listener and position are captured at
         * bind time and replaced on the next bind.
         */
        private void HistoryDetailBtn(HistoryDetailClickListener historyDetailListener, final int position) {
            this.historyDetailListener = historyDetailListener;
            historyDetailsButton.setTag(position);
            historyDetailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(historyDetailListener != null) {
                        historyDetailListener.onHistoryDetailClick(position);
                    }
                }
            });
            historyDetailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(historyDetailListener != null) {
                        historyDetailListener.onHistoryDetailClick(position);
                    }
                }
            });
        }

        /**
         * Tags the button with the position and routes clicks to the given listener. A null
         * listener makes the click do nothing.
         */
        private void RecordDelete(RecordDeleteClickListener recordDeleteListener, final int position) {
            this.recordDeleteListener = recordDeleteListener;
            recordDeleteButton.setTag(position);
            recordDeleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(recordDeleteListener != null) {
                        recordDeleteListener.onRecordDeleteClick(position);
                    }
                }
            });
        }

        /**
         * Same pattern as RecordDelete for the processing button; the captured position is the one
         * bound most recently to this row.
         */
        private void ProcessingBtn(ProcessingClickListener processingListener, final int position) {
            this.processingListener = processingListener;
            processingButton.setTag(position);
            processingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(processingListener != null) {
                        processingListener.onProcessingClick(position);
                    }
                }
            });
        }

    }

    /**
     * Views of the summary header row; it has no binder methods, and getView fills it directly.
     */
    private class headerViewHolder {
        private TextView processingCount, warningCount, penaltyCount
                , penaltyDate
                , noPenaltyText
                , searchPenaltyButton;
    }


    /**
     * Takes no request manager. init or the three-argument constructor is what supplies one.
     */
    public MyHouseListReportV2Adapter(Context mContext, ArrayList<HashMap<String, String>> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public MyHouseListReportV2Adapter(Context context, ArrayList<HashMap<String, String>> houseList, RequestManager requestManager) {
        init(context, houseList, requestManager);
    }

    /**
     * Stores the list by reference, so later changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    public void init(Context context, ArrayList<HashMap<String, String>> houseList, RequestManager requestManager) {
        mContext = context;
        mList = houseList;
        mRequestManager = requestManager;
    }

    /**
     * Points the adapter at a new list and triggers a redraw. A null list is accepted, because
     * getCount then reports zero rows.
     */
    public void changeData(ArrayList<HashMap<String, String>> houseList) {
        mList = null;
        mList = houseList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView asks for no items.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public HashMap<String, String> getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when rows are
        // inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_MAX;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Rows without a "type" field default to the room layout. Any exception in the lookup,
            // such as a position outside the list, is printed and also treated as a room row.
            String type = !UtilsClass.isEmpty(mList.get(position).get("type")) ? mList.get(position).get("type") : "";
            switch (type) {
                case "header":
                    return VIEW_TYPE_HEADER;
                default:
                    return VIEW_TYPE_DEFAULT;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return VIEW_TYPE_DEFAULT;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        int viewType = getItemViewType(position);

        MDEBUG.d("viewType : " + viewType);
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                headerViewHolder headerHolder;
                // ListView recycles only rows of the matching view type, so a non-null row here
                // was built by this branch and carries a headerViewHolder tag.
                if (row == null) {
                    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater.inflate(R.layout.row_reportinfo, null);
                    headerHolder = new headerViewHolder();
                    headerHolder.processingCount = (TextView) row.findViewById(R.id.tv_Processing_cnt);
                    headerHolder.warningCount = (TextView) row.findViewById(R.id.tv_Warning_cnt);
                    headerHolder.penaltyCount = (TextView) row.findViewById(R.id.tv_Penalty_cnt);
                    headerHolder.penaltyDate = (TextView) row.findViewById(R.id.tv_Penalty_date);
                    headerHolder.noPenaltyText = (TextView) row.findViewById(R.id.tv_No_Penalty);
                    headerHolder.searchPenaltyButton = (TextView) row.findViewById(R.id.tv_BtnSearchPenalty);
                    row.setTag(headerHolder);
                } else {
                    headerHolder = (headerViewHolder) row.getTag();
                }

                MDEBUG.d("request_count : " + (mList.get(position).get("request_count")));
                // A request count of exactly "0" is drawn in font_03 and any other count in
                // ce8262b. An empty value leaves the view as it was.
                if (!UtilsClass.isEmpty(mList.get(position).get("request_count"))) {
                    if(mList.get(position).get("request_count").equals("0")) {
                        headerHolder.processingCount.setText(mList.get(position).get("request_count") + "건");
                        headerHolder.processingCount.setTextColor(mContext.getResources().getColor(R.color.font_03));
                    } else {
                        headerHolder.processingCount.setText(mList.get(position).get("request_count") + "건");
                        headerHolder.processingCount.setTextColor(mContext.getResources().getColor(R.color.ce8262b));
                    }
                }

                // Same scheme for the warning count: "0" uses font_03 and any other value uses
                // font_01.
                if (!UtilsClass.isEmpty(mList.get(position).get("warning_count"))) {
                    if(mList.get(position).get("warning_count").equals("0")) {
                        headerHolder.warningCount.setText(mList.get(position).get("warning_count") + "회");
                        headerHolder.warningCount.setTextColor(mContext.getResources().getColor(R.color.font_03));
                    } else {
                        headerHolder.warningCount.setText(mList.get(position).get("warning_count") + "회");
                        headerHolder.warningCount.setTextColor(mContext.getResources().getColor(R.color.font_01));
                    }
                }

                // The penalty period and count are shown only when both the start and finish dates
                // exist. In that case the no-penalty text is hidden. Without both dates only that
                // text is made visible.
                if(!UtilsClass.isEmpty(mList.get(position).get("penalty_start_date"))
                        && !UtilsClass.isEmpty(mList.get(position).get("penalty_finish_date"))) {
                    String start_date = UtilsClass.transDateformat(mList.get(position).get("penalty_start_date"));
                    String end_date = UtilsClass.transDateformat(mList.get(position).get("penalty_finish_date"));
                    headerHolder.penaltyDate.setText(start_date + " ~ " + end_date);
                    // 벌점 없음 텍스트 감추기
                    headerHolder.noPenaltyText.setVisibility(View.GONE);

                    // The count is followed by the term UtilsClass.transDateTerm computes from the
                    // two dates, in parentheses. An empty penalty_count shows "-" even though the
                    // dates are present.
                    if(!UtilsClass.isEmpty(mList.get(position).get("penalty_count"))) {
                        String term = UtilsClass.transDateTerm(mList.get(position).get("penalty_start_date")
                                , mList.get(position).get("penalty_finish_date"));
                        headerHolder.penaltyCount.setText(mList.get(position).get("penalty_count") + "회 (" + term +")");
                    } else {
                        headerHolder.penaltyCount.setText("-");
                    }
                } else {
                    // 벌점 없음 텍스트 보이기
                    headerHolder.noPenaltyText.setVisibility(View.VISIBLE);


                }

                // Set again on every bind so the click reports the current position. The listener
                // field is read when clicked, so a listener set after binding still applies.
                headerHolder.searchPenaltyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mSearchPenaltyClickListener != null) {
                            mSearchPenaltyClickListener.onSearchPenaltyClick(position);
                        }
                    }
                });
                break;
            case VIEW_TYPE_DEFAULT:
                defaultViewHolder defaultHolder;
                // The instanceof check confirms that a recycled row really holds a room holder
                // before casting. Otherwise a fresh row_reportlist is inflated.
                if (row == null || !(row.getTag() instanceof defaultViewHolder)) {
                    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater.inflate(R.layout.row_reportlist, null);
                    defaultHolder = new defaultViewHolder();
                    defaultHolder.saleNum = row.findViewById(R.id.tv_SaleNum);
                    defaultHolder.roomThumbnail = row.findViewById(R.id.iv_Room);
                    defaultHolder.container = row.findViewById(R.id.tv_Container);
                    defaultHolder.price = row.findViewById(R.id.tv_Price);
                    defaultHolder.sellType = row.findViewById(R.id.tv_Sell_Type);
                    defaultHolder.optionsText = row.findViewById(R.id.tv_Options);
                    defaultHolder.subject = row.findViewById(R.id.tv_Subject);
                    defaultHolder.memoText = row.findViewById(R.id.tv_Memo);
                    defaultHolder.addressText = row.findViewById(R.id.tv_AddrDetail);
                    defaultHolder.reportNumber = row.findViewById(R.id.tv_ReportNumber);
                    defaultHolder.reportDate = row.findViewById(R.id.tv_ReportDate);
                    defaultHolder.reportExplanation = row.findViewById(R.id.tv_ReportExplanation);
                    defaultHolder.reportContents = row.findViewById(R.id.tv_ReportContents);
                    defaultHolder.processingContents = row.findViewById(R.id.tv_ProcessingContents);
                    defaultHolder.processingState = row.findViewById(R.id.tv_ProcessingState);
                    defaultHolder.processingDate = row.findViewById(R.id.tv_ProcessingDate);
                    defaultHolder.inspectionContents = row.findViewById(R.id.tv_InspectionContents);
                    defaultHolder.inspectionResultText = row.findViewById(R.id.tv_InspectionResult);
                    defaultHolder.inspectionState = row.findViewById(R.id.tv_InspectionState);
                    defaultHolder.historyDetailsButton = row.findViewById(R.id.tv_btn_HistoryDetails);
                    defaultHolder.historyDetailButton = row.findViewById(R.id.tv_btn_HistoryDetail);
                    defaultHolder.recordDeleteButton = row.findViewById(R.id.tv_btn_RecordDelete);
                    defaultHolder.processingButton = row.findViewById(R.id.tv_btn_Processing);
                    row.setTag(defaultHolder);
                } else {
                    defaultHolder = (defaultViewHolder) row.getTag();
                }

                // Binder order matters: contractSellType writes sellType before depositPrice reads
                // it to format the price.
                defaultHolder.saleNum.setText(mList.get(position).get("hidx"));
                defaultHolder.assertStatus(mList, position);
                MDEBUG.d("assertStatus");
                defaultHolder.contractSellType(mList, position);
                MDEBUG.d("contractSellType");
                defaultHolder.depositPrice(mList, position);
                MDEBUG.d("depositPrice");
                defaultHolder.Options(mList, position);
                MDEBUG.d("Options");
                defaultHolder.subJect(mList, position);
                MDEBUG.d("subJect");
                defaultHolder.memo(mList, position);
                MDEBUG.d("memo");
                defaultHolder.roomImage(mList, position, mRequestManager);
                MDEBUG.d("roomImage");
                defaultHolder.address(mList, position);
                MDEBUG.d("address");
                MDEBUG.d("mList : " + mList.get(position).toString());

                // These fill the report, processing and verification blocks. stateButton then
                // picks the visible action button from the same record.
                defaultHolder.report(mList, position);
                defaultHolder.processing(mList, position);
                defaultHolder.inspectionResult(mList, position);
                defaultHolder.stateButton(mList, position);

                // 처리상세 조회
                defaultHolder.HistoryDetailBtn(mHistoryDetailClickListener, position);

                // 해당방 삭제
                defaultHolder.RecordDelete(mRecordDeleteClickListener, position);

                // 처리 하러가기
                defaultHolder.ProcessingBtn(mProcessingClickListener, position);

                break;
            default:
                break;
        }

        // Returns the filled row. An unexpected view type falls through and returns convertView
        // unchanged.
        return row;
    }

    /**
     * The setters only store the listener. Room rows pick it up on their next bind, and the header
     * button picks it up on its next click.
     */
    public void setOnSearchPenaltyClickListener(SearchPenaltyClickListener searchPenaltyClickListener) {
        mSearchPenaltyClickListener = searchPenaltyClickListener;
    }

    public void setOnHistoryDetailClickListener(HistoryDetailClickListener historyDetailClickListener) {
        mHistoryDetailClickListener = historyDetailClickListener;
    }

    public void setOnRecordDeleteClickListener(RecordDeleteClickListener recordDeleteClickListener) {
        mRecordDeleteClickListener = recordDeleteClickListener;
    }

    public void setOnProcessingClickListener(ProcessingClickListener processingClickListener) {
        mProcessingClickListener = processingClickListener;
    }
}
