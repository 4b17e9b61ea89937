/*
 * Lists legal-usage rows, each a map of which only the "lawUsageValue" text is shown in a
 * row_lawusagelist layout. Rows are recycled through a ViewHolder stored as the view's tag, so a
 * row view is inflated once and then reused with new text.
 */
package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 법적용도 정보 리스트 어댑터
 */
public class LawUsageListAdapter extends BaseAdapter {

    private ArrayList<HashMap<String, String>> mList;// 리스트

    private Context mContext;

    public LawUsageListAdapter(Context context, ArrayList<HashMap<String, String>> data) {

        mList = new ArrayList<>();
        this.mContext = context;
        // The empty list made just above is replaced by the caller's list; passing null leaves
        // getCount at 0.
        this.mList = data;

    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public HashMap<String, String> getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow the list order and change if rows are
        // inserted or removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);

            view = mInflater.inflate(R.layout.row_lawusagelist, null);

            holder = new ViewHolder();
            holder.lawLabel = (TextView) view.findViewById(R.id.tv_Law);

            // The tag lets a recycled view skip findViewById when it comes back through the else
            // branch.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both the code and the value are logged, but only the value is displayed.
        MDEBUG.d("thumbnail_URL : "+mList.get(i).get("lawUsageCode"));
        MDEBUG.d("thumbnail_URL : "+mList.get(i).get("lawUsageValue"));

        holder.lawLabel.setText(mList.get(i).get("lawUsageValue"));

        return view;
    }


    public class ViewHolder {
        TextView lawLabel;

    }


}
