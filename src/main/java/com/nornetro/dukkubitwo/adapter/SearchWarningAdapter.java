/*
 * Shows a list of WarningList records in an AdapterView, one row of R.layout.row_warning_list
 * each. getView inflates a row only when it is given no row to reuse. It caches the row's four
 * TextViews in a ViewHolder set as the view's tag, then fills them on every call: two dates passed
 * through UtilsClass.transDateformatyyyymmdd2, then getCpNm and getCpAtclNo as plain text.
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
import com.nornetro.dukkubitwo.model.WarningList;

import java.util.List;

public class SearchWarningAdapter extends BaseAdapter {

    private Context mContext;
    private List<WarningList> mList;

    public SearchWarningAdapter(Context mContext, List<WarningList> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {

        // A null list reports zero rows instead of throwing, so the view asks for no positions.
        if(mList != null) {
            return this.mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return this.mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index is used as the id, so ids follow position rather than the record.
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        ViewHolder holder; // 재활용 컨텐츠를 담고 있는 객체
        // Only a new row pays for inflation and findViewById. A recycled row hands back its holder
        // through getTag, which works because every row built here gets its holder as tag.
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_warning_list, null);
            holder = new ViewHolder();
            holder.reportDateView = (TextView) convertView.findViewById(R.id.tv_ReportDate);
            holder.warningDateView = (TextView) convertView.findViewById(R.id.tv_WarningDate);
            holder.registrationView = (TextView)convertView.findViewById(R.id.tv_Registration);
            holder.hidxView = (TextView) convertView.findViewById(R.id.tv_Hidx);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // These logs show the raw report date and the transDateformatyyyymmdd result, while the
        // row itself displays the transDateformatyyyymmdd2 result.
        MDEBUG.d("date : " +  mList.get(position).getReportDate());
        MDEBUG.d("date : " + UtilsClass.transDateformatyyyymmdd(mList.get(position).getReportDate()));
        holder.reportDateView.setText(UtilsClass.transDateformatyyyymmdd2(mList.get(position).getReportDate()));
        holder.warningDateView.setText(UtilsClass.transDateformatyyyymmdd2(mList.get(position).getWarningDate()));
        holder.registrationView.setText(mList.get(position).getCpNm());
        holder.hidxView.setText(mList.get(position).getCpAtclNo());
        return convertView;
    }

    // 재활용 할 레이아웃 내의 뷰들에 대한 객체를 담고 있는 홀더
    public class ViewHolder{
        /**
         * Looked up once per inflated row and reused for every position later bound to that row.
         */
        TextView reportDateView;
        TextView warningDateView;
        TextView registrationView;
        TextView hidxView;
    }

}
