/*
 * Lists penalty records in ListView rows, each showing a reason, a period and a date. Every
 * displayed PenaltyList value passes through UtilsClass.transDateformatyyyymmdd2 first. Rows use
 * the ViewHolder pattern, so child views are looked up only when a row is first inflated.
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
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.model.PenaltyList;

import java.util.List;

public class SearchPenaltyAdapter extends BaseAdapter {
    private Context mContext;
    private List<PenaltyList> mList;

    public SearchPenaltyAdapter(Context mContext, List<PenaltyList> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A row is inflated only when there is no recycled view; a recycled one is assumed to
        // carry the ViewHolder tag set here.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_penalty_list, null);
            viewHolder = new ViewHolder();

            viewHolder.reasonText = convertView.findViewById(R.id.tv_PenaltyReason);
            viewHolder.dueDateText = convertView.findViewById(R.id.tv_PenaltyDueDate);
            viewHolder.termText = convertView.findViewById(R.id.tv_PenaltyTerm);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Logs the raw report date and its transDateformatyyyymmdd form; neither affects what is
        // displayed.
        MDEBUG.d("date : " + mList.get(position).getReportDate());
        MDEBUG.d("date : " + UtilsClass.transDateformatyyyymmdd(mList.get(position).getReportDate()));
        // The penalty reason goes through the same date formatter as the date fields.
        viewHolder.reasonText.setText(UtilsClass.transDateformatyyyymmdd2(mList.get(position).getPenalty()));
        // The period is the formatted start and end joined by "~", with no spaces.
        viewHolder.termText.setText(UtilsClass.transDateformatyyyymmdd2(mList.get(position).getStartDate()) + "~" + UtilsClass.transDateformatyyyymmdd2(mList.get(position).getEndDate()));
        // The due date view shows the report date.
        viewHolder.dueDateText.setText(UtilsClass.transDateformatyyyymmdd2(mList.get(position).getReportDate()));

        return convertView;
    }

    public class ViewHolder {
        TextView reasonText, termText, dueDateText;
    }
}
