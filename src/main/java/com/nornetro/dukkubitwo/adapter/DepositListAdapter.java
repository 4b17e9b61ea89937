/*
 * Feeds a list with deposit transaction rows, one row for each map in the supplied list, read by
 * the keys "created_at", "amount", "balance" and "transaction_type". getView reuses or inflates a
 * row and caches its TextViews in a ViewHolder kept as the view tag. It then has the holder fill
 * in the date, time, amount, balance and type label from the map at that position. The type code
 * also decides whether the document link and its divider show. A tap on that link is passed as the
 * row position to the listener registered through setOnDocumentClickListener.
 */
package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

import java.util.ArrayList;
import java.util.HashMap;

public class DepositListAdapter extends BaseAdapter {
    /**
     * Receives the adapter position of the row whose document link was tapped, which the caller
     * can turn back into its map with getItem(position).
     */
    public interface DocumentClickListener{
        void onDocumentClick(int position);
    }
    private Context mContext;
    private DepositListAdapter.DocumentClickListener mDocumentClickListener;
    /**
     * The constructor replaces this empty list with the caller's own list, not a copy, so later
     * edits by the caller show once the adapter is notified.
     */
    private ArrayList<HashMap<String,String>> depositList = new ArrayList<>();

    public DepositListAdapter(Context mContext, ArrayList<HashMap<String, String>> depositList) {
        this.mContext = mContext;
        this.depositList = depositList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return depositList != null ? depositList.size() : 0;
    }

    @Override
    public HashMap<String, String> getItem(int position) {
        return depositList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DepositListAdapter.ViewHolder viewHolder;
        // A recycled view is reused only when its tag is this adapter's ViewHolder; any other view
        // is replaced by a fresh inflation.
        if(convertView == null || !(convertView.getTag() instanceof DepositListAdapter.ViewHolder)) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_deallist, null);
            viewHolder = new DepositListAdapter.ViewHolder();
            viewHolder.dateView = convertView.findViewById(R.id.tv_Date); // 날짜
            TextView nameView = (TextView) convertView.findViewById(R.id.tv_Name);
            viewHolder.priceView = convertView.findViewById(R.id.tv_Price); // 금액
            viewHolder.timeView = convertView.findViewById(R.id.tv_Time); // 시간
            viewHolder.depositTypeView = convertView.findViewById(R.id.tv_DepositType); // 보증금 종류
            viewHolder.documentView = convertView.findViewById(R.id.tv_Document); // 서류&계약서
            viewHolder.balanceView = convertView.findViewById(R.id.tv_Balance);
            viewHolder.horiLineView = convertView.findViewById(R.id.tv_HoriLine2); // 서류&계약서 구분선
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DepositListAdapter.ViewHolder) convertView.getTag();
        }

        // Every field is rewritten on each call because a recycled row still shows the values of
        // the row it last displayed.
        viewHolder.setdate(depositList, position);
        viewHolder.setName(depositList, position);
        viewHolder.setTime(depositList, position); // 시간
        viewHolder.setPrice(depositList, position); // 가격
        viewHolder.setBalance(depositList, position); // 잔액
        viewHolder.paymentStatus(depositList, position); // 거래상태
        // The listener and position are rebound on every call, so a recycled row reports its
        // current position and not the one it was created for.
        viewHolder.DocumentBtn(mDocumentClickListener, position); // 서류&계약서 버튼

        return convertView;
    }

    /**
     * Rows bound before this call captured a null listener and ignore taps until getView binds
     * them again.
     */
    public void setOnDocumentClickListener ( DepositListAdapter.DocumentClickListener listener){
        this.mDocumentClickListener = listener;
    }

    public class ViewHolder {
        TextView dateView, timeView, priceView, balanceView, depositTypeView, documentView, horiLineView;
        DepositListAdapter.DocumentClickListener documentClickListener;

        private void setdate(ArrayList<HashMap<String, String>> depositList, int position) {
            // Date and time both come from the same created_at string, formatted two ways by
            // UtilsClass; an empty result clears the view so no stale text from a recycled row
            // remains.
            String date = depositList.get(position).get("created_at");
            date = UtilsClass.transDateformatmmdd(date);

            // 날짜 셋팅
            if(!UtilsClass.isEmpty(date)) {
                dateView.setText(date);
            } else {
                dateView.setText("");
            }
        }

        private void setName(ArrayList<HashMap<String, String>> voteList, int position) {
        }

        private void setTime(ArrayList<HashMap<String, String>> depositList, int position) {
            String time = depositList.get(position).get("created_at");
            time = UtilsClass.transDateformatHHmm(time);

            // 시간 셋팅
            if(!UtilsClass.isEmpty(time)) {
                timeView.setText(time);
            } else {
                timeView.setText("");
            }
        }

        private void setPrice(ArrayList<HashMap<String, String>> depositList, int position) {
            String price = depositList.get(position).get("amount");
            // amount must be a decimal integer string within int range, since Integer.parseInt
            // throws NumberFormatException otherwise, including when the key is missing.
            price = UtilsClass.moneyFormatToWon(Integer.parseInt(price));

            // 가격 셋팅
            if(!UtilsClass.isEmpty(price)) {
                priceView.setText(price);
            } else {
                priceView.setText("");
            }
        }

        private void setBalance(ArrayList<HashMap<String, String>> depositList, int position){
            String balance = depositList.get(position).get("balance");
            // balance has the same precondition as amount: it must parse as an int.
            balance = UtilsClass.moneyFormatToWon(Integer.parseInt(balance));

            // 잔고 셋팅
            if(!UtilsClass.isEmpty(balance)){
                balanceView.setText(balance);
            } else {
                balanceView.setText("");
            }
        }

        private void paymentStatus(ArrayList<HashMap<String, String>> depositList, int position){
            // Switching on a String throws NullPointerException when the map has no
            // transaction_type. Code 1 hides the document link and divider, while codes 2 to 4
            // show them; code 2 uses one link text and codes 3 and 4 share another.
            switch (depositList.get(position).get("transaction_type")){
                case "1":
                    depositTypeView.setText("충전");
                    horiLineView.setVisibility(View.GONE); // 구분선
                    documentView.setVisibility(View.GONE);
                    documentView.setText("");
                    break;
                case "2":
                    depositTypeView.setText("환불");
                    horiLineView.setVisibility(View.VISIBLE); // 구분선
                    documentView.setVisibility(View.VISIBLE);
                    documentView.setText("통장사본");
                    break;
                case "3":
                    depositTypeView.setText("지급");
                    horiLineView.setVisibility(View.VISIBLE); // 구분선
                    documentView.setVisibility(View.VISIBLE);
                    documentView.setText("계약서보기");
                    break;
                case "4":
                    depositTypeView.setText("지급 수정");
                    horiLineView.setVisibility(View.VISIBLE); // 구분선
                    documentView.setVisibility(View.VISIBLE);
                    documentView.setText("계약서보기");
                    break;
                default:
                    break;
            }
        }

        private void DocumentBtn(final DepositListAdapter.DocumentClickListener clickListener, final int position){
            documentClickListener = clickListener;
            documentView.setTag(position);
            documentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null){
                        clickListener.onDocumentClick(position);
                    }
                }
            });
        }
    }
}
