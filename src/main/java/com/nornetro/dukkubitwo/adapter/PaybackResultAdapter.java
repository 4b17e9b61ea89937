/*
 * Binds a list of payback records, each a map from string keys to string values, into ListView
 * rows. getView either reuses a recycled row or inflates a new one, caching its child views in a
 * ViewHolder. It then fills text and panel visibility from the row's map and attaches click
 * handlers. Each handler reports the row position to one of six listener interfaces the host can
 * register with the setOn methods. Listeners are read only when a row is bound, so one registered
 * after rows are drawn reaches them only once they are rebound. Each row must carry numeric
 * payback and fee values, and a status that either contains one of the checked keywords or is
 * itself a number.
 */
package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;

import java.util.ArrayList;
import java.util.HashMap;

public class PaybackResultAdapter extends BaseAdapter {
    private Context mContext;
    private WaitingClickListener mWaitingClickListener;
    private RefusalPaymentClickListener mRefusalPaymentClickListener;
    private BankBookClickListener mBankBookClickListener;
    private AlimTalkClickListener mAlimTalkClickListener;
    private HidxClickListener mHidxClickListener;
    private ContractClickListener mContractClickListener;
    /**
     * Replaced by the constructor argument, so the adapter shows the caller's own list object;
     * changes the caller makes to it appear after notifyDataSetChanged.
     */
    private ArrayList<HashMap<String, String>> mList = new ArrayList<>();

    public PaybackResultAdapter(Context mContext, ArrayList<HashMap<String, String>> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView never asks for an item.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public HashMap<String, String> getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so they do not follow an item when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A recycled view is reused only if its tag holds a ViewHolder; otherwise a fresh row is
        // inflated and its child views are looked up once and stored in the tag.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_paybackresult, null);
            viewHolder = new ViewHolder();

            viewHolder.nameText = convertView.findViewById(R.id.tv_Name);
            viewHolder.paybackStatusText = convertView.findViewById(R.id.tv_PayBack);
            viewHolder.priceText = convertView.findViewById(R.id.tv_Price);
            viewHolder.dateText = convertView.findViewById(R.id.tv_Date);
            viewHolder.bankInfoText = convertView.findViewById(R.id.tv_BankName);
            viewHolder.contractInfoText = convertView.findViewById(R.id.tv_Hidx);

            viewHolder.waitingLayout = convertView.findViewById(R.id.cl_Waiting);
            viewHolder.refusalPaymentLayout = convertView.findViewById(R.id.cl_RefusalPayment);
            viewHolder.paybackLayout = convertView.findViewById(R.id.cl_PayBack);
            viewHolder.contractButton = convertView.findViewById(R.id.cl_BtnContractView);
            viewHolder.alimTalkButton = convertView.findViewById(R.id.cl_BtnAlimtalkView);
            viewHolder.dividerView = convertView.findViewById(R.id.horiline1);
            convertView.setTag(viewHolder);
        }

        MDEBUG.d("mList : " + mList.get(position).get("account_owner"));
        // Every setter writes all of its views on each bind, so a recycled row keeps no text or
        // visibility from the record it showed before.
        viewHolder.setName(mList, position);
        viewHolder.setStatus(mList, position);
        viewHolder.setPayBack(mList, position);
        viewHolder.setDate(mList, position);
        viewHolder.setBankInfo(mList, position);
        viewHolder.setContractInfo(mList, position);

        // Handlers are reattached on every bind with the current position and the listener fields
        // as they are now; a null listener makes that tap do nothing.
        viewHolder.BankBookBtn(mBankBookClickListener, position);
        viewHolder.HidxBtn(mHidxClickListener, position);
        viewHolder.ContractBtn(mContractClickListener, position);
        viewHolder.AlimTalkBtn(mAlimTalkClickListener, position);
        viewHolder.WaitingBtn(mWaitingClickListener, position);
        viewHolder.RefusalPaymentBtn(mRefusalPaymentClickListener, position);

        return convertView;
    }

    /**
     * Holds one row's child views so getView skips findViewById on recycled rows; its setters read
     * the record at the given position and its Btn methods wire taps back to the adapter's
     * listeners.
     */
    public class ViewHolder {
        TextView nameText, paybackStatusText, priceText, dateText, bankInfoText, contractInfoText;
        ConstraintLayout waitingLayout, refusalPaymentLayout, paybackLayout, contractButton, alimTalkButton;
        View dividerView;

        /**
         * These fields record the last listener passed in, but the click handlers call the
         * captured method parameters, not these fields.
         */
        BankBookClickListener bankBookListener;
        HidxClickListener hidxListener;
        ContractClickListener contractListener;
        AlimTalkClickListener alimTalkListener;
        WaitingClickListener waitingListener;
        RefusalPaymentClickListener refusalPaymentListener;

        /**
         * Tapping the bank text reports this row's position to the bank book listener.
         */
        private void BankBookBtn(final BankBookClickListener clickListener, final int position) {
            bankBookListener = clickListener;
            bankInfoText.setTag(position);
            bankInfoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onBankBookClick(position);
                    }
                }
            });
        }

        private void setName(ArrayList<HashMap<String, String>> list, int position) {
            String name = list.get(position).get("account_owner");
            nameText.setText(name);
        }

        /**
         * status must be non-null, since contains is called on it directly.
         */
        private void setStatus(ArrayList<HashMap<String, String>> list, int position) {
            String status = list.get(position).get("status");

            // The checks run in order, so a status containing both "대기" and "지급거부" shows only the
            // waiting panel.
            if (status.contains("대기")) {
                waitingLayout.setVisibility(View.VISIBLE);
                refusalPaymentLayout.setVisibility(View.GONE);
            } else if (status.contains("지급거부")) {
                waitingLayout.setVisibility(View.GONE);
                refusalPaymentLayout.setVisibility(View.VISIBLE);
            } else if (status.contains("취소")) {
                waitingLayout.setVisibility(View.GONE);
                refusalPaymentLayout.setVisibility(View.GONE);
                paybackLayout.setVisibility(View.VISIBLE);
                paybackStatusText.setText("취소");
                return;
            } else {
                waitingLayout.setVisibility(View.GONE);
                refusalPaymentLayout.setVisibility(View.GONE);
                paybackLayout.setVisibility(View.VISIBLE);
                // Any other status must be a plain integer string: "5000" becomes
                // moneyFormatToWon(5000) followed by "원 페이백", while a non-numeric value makes
                // parseInt throw NumberFormatException.
                paybackStatusText.setText(UtilsClass.moneyFormatToWon(Integer.parseInt(status)) + "원 페이백");
                return;
            }
            paybackLayout.setVisibility(View.GONE);
        }

        private void setPayBack(ArrayList<HashMap<String, String>> list, int position) {
            // payback must parse as an int; the formatted amount is shown with a " 원" suffix.
            String price = list.get(position).get("payback");
            priceText.setText(UtilsClass.moneyFormatToWon(Integer.parseInt(price)) + " 원");
        }

        private void setDate(ArrayList<HashMap<String, String>> list, int position) {
            String date = list.get(position).get("created_at");
            // A missing or empty created_at blanks the date and hides the divider, so the divider
            // appears only beside a date.
            if (!UtilsClass.isEmpty(date)) {
                dateText.setText(UtilsClass.transDateformatyymmddHHss(date));
                dividerView.setVisibility(View.VISIBLE);
            } else {
                dateText.setText("");
                dividerView.setVisibility(View.GONE);
            }
        }

        private void setBankInfo(ArrayList<HashMap<String, String>> list, int position) {
            String bankName = list.get(position).get("bank_name");
            String bankAccount = list.get(position).get("account_number");

            // String concatenation writes "null" for either key that is absent from the map.
            bankInfoText.setText(bankName + " " + bankAccount);
        }

        /**
         * Builds the listing line: a "매물번호" label with the hidx value, optional contract terms,
         * then the fee and discount. The label is colored by a span, and tap handling comes from
         * HidxBtn.
         */
        private void setContractInfo(ArrayList<HashMap<String, String>> list, final int position) {
            String hidxName = "매물번호 " + list.get(position).get("hidx");
            String contractType = list.get(position).get("contract_type");
            String deposit = list.get(position).get("deposit");
            String monthly = list.get(position).get("monthly_fee");
            String fee = list.get(position).get("fee");
            String discount = list.get(position).get("discount");
            // fee is parsed even when the contract fields are empty, so every row needs a numeric
            // fee; discount is shown exactly as stored, before "% 할인".
            String addText = " | 수수료 " + UtilsClass.moneyFormatToWon(Integer.parseInt(fee)) + " " + discount + "% 할인";

            Spannable setHidxText;

            // Contract terms are added only when type, deposit and monthly fee are all non-empty;
            // otherwise the line is just the label plus the fee text.
            if (!UtilsClass.isEmpty(contractType) && !UtilsClass.isEmpty(deposit) && !UtilsClass.isEmpty(monthly)) {
                // A monthly fee of "0" drops the "/monthly" part. Only the deposit is
                // money-formatted, so deposit "1000" and monthly "50" give the type, a space,
                // moneyFormatToWon(1000), then "/50".
                if (!monthly.equals("0")) {
                    setHidxText = Spannable.Factory.getInstance()
                            .newSpannable(hidxName + " | " + contractType + " " + UtilsClass.moneyFormatToWon(Integer.parseInt(deposit)) + "/" + monthly + addText);
                } else {
                    setHidxText = Spannable.Factory.getInstance()
                            .newSpannable(hidxName + " | " + contractType + " " + UtilsClass.moneyFormatToWon(Integer.parseInt(deposit)) + addText);
                }
            } else {
                setHidxText = Spannable.Factory.getInstance()
                        .newSpannable(hidxName + addText);
            }
            // Every variant starts with hidxName, so startIndex is 0 and the span covers exactly
            // the label.
            int startIndex = setHidxText.toString().indexOf(hidxName);
            int endIndex = startIndex + hidxName.length();

            // The span colors the label with R.color.c2989d0 and removes the underline; taps on
            // the text reach the view listener set in HidxBtn.
            setHidxText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(mContext.getResources().getColor(R.color.c2989d0));
                    ds.setUnderlineText(false);
                }
            }, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            contractInfoText.setText(setHidxText);
            // A transparent highlight stops a colored background from flashing over the span when
            // it is pressed.
            contractInfoText.setHighlightColor(Color.TRANSPARENT);
        }

        /**
         * Tapping the alim talk button reports this row's position.
         */
        private void AlimTalkBtn(final AlimTalkClickListener clickListener, final int position) {
            alimTalkListener = clickListener;
            alimTalkButton.setTag(position);
            alimTalkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onAlimTalkClick(position);
                    }
                }
            });
        }

        /**
         * Tapping the contract button reports this row's position.
         */
        private void ContractBtn(final ContractClickListener clickListener, final int position) {
            contractListener = clickListener;
            contractButton.setTag(position);
            contractButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onContractClick(position);
                    }
                }
            });
        }

        /**
         * The whole contract text view, not only the colored label, reports this row's position to
         * the hidx listener.
         */
        private void HidxBtn(final HidxClickListener clickListener, final int position) {
            hidxListener = clickListener;
            contractInfoText.setTag(position);
            contractInfoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onHidxClick(position);
                    }
                }
            });
        }

        /**
         * The waiting panel is tappable only while setStatus shows it.
         */
        private void WaitingBtn(final WaitingClickListener clickListener, final int position) {
            waitingListener = clickListener;
            waitingLayout.setTag(position);
            waitingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onWaitingClick(position);
                    }
                }
            });
        }

        /**
         * The refusal panel is tappable only while setStatus shows it.
         */
        private void RefusalPaymentBtn(final RefusalPaymentClickListener clickListener, final int position) {
            refusalPaymentListener = clickListener;
            refusalPaymentLayout.setTag(position);
            refusalPaymentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onRefusalPaymentClick(position);
                    }
                }
            });
        }
    }

    /**
     * Each listener interface receives the row position, which is an index into the adapter's
     * list.
     */
    public interface BankBookClickListener {
        void onBankBookClick(int index);
    }

    /**
     * Takes effect for each row at its next getView call.
     */
    public void setOnBankBookClickListener(BankBookClickListener listener) {
        this.mBankBookClickListener = listener;
    }

    public interface ContractClickListener {
        void onContractClick(int index);
    }

    public void setOnContractClickListener(ContractClickListener listener) {
        this.mContractClickListener = listener;
    }

    public interface HidxClickListener {
        void onHidxClick(int index);
    }

    public void setOnHidxClickListener(HidxClickListener listener) {
        this.mHidxClickListener = listener;
    }

    public interface AlimTalkClickListener {
        void onAlimTalkClick(int index);
    }

    public void setOnAlimTalkClickListener(AlimTalkClickListener listener) {
        this.mAlimTalkClickListener = listener;
    }

    public interface WaitingClickListener {
        void onWaitingClick(int index);
    }

    public void setOnWaitingClickListener(WaitingClickListener listener) {
        this.mWaitingClickListener = listener;
    }

    public interface RefusalPaymentClickListener {
        void onRefusalPaymentClick(int index);
    }

    public void setOnRefusalPaymentClickListener(RefusalPaymentClickListener listener) {
        this.mRefusalPaymentClickListener = listener;
    }
}
