/*
 * Shows search results as list rows, each a map read by three keys into agency name, broker name
 * and registration number views. getView reuses rows through a ViewHolder kept in the view tag,
 * and getCount treats a null list as empty.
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

public class AgencySearchListAdapter extends BaseAdapter  {
    private Context mContext;
    private ArrayList<HashMap<String,String>> mList = new ArrayList<HashMap<String,String>>();

    /**
     * Replaces the empty default list with the caller's list, so later changes to that list appear
     * once the adapter is told its data changed.
     */
    public AgencySearchListAdapter(Context context, ArrayList<HashMap<String,String>> mlistData){
        mContext=context;
        mList=mlistData;

    }
    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public HashMap<String,String> getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow an entry when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is given; its three TextViews are found
        // once and stored in the tag so reused rows skip the lookups.
        if(convertView == null){
            LayoutInflater inflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=inflater.inflate(R.layout.row_searchlist, null);
            holder = new ViewHolder();
            holder.agencyName=(TextView)convertView.findViewById(R.id.tv_AgencyName);
            holder.brokerName=(TextView)convertView.findViewById(R.id.tv_Name);
            holder.regNumber=(TextView)convertView.findViewById(R.id.tv_RegNum);
            convertView.setTag(holder); //View에 대해 매개변수로 넘어온 객체를 태그로 설정합니다.

        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // Each field is written only when its value is non-empty. Otherwise the TextView is
        // cleared so a reused row shows no text from an earlier entry.
        if( !UtilsClass.isEmpty(mList.get(position).get("bsnmCmpnm")) ){
            holder.agencyName.setText(mList.get(position).get("bsnmCmpnm"));
        }else{
            holder.agencyName.setText("");
        }
        if( !UtilsClass.isEmpty(mList.get(position).get("brkrNm")) ){
            holder.brokerName.setText(mList.get(position).get("brkrNm"));
        }else{
            holder.brokerName.setText("");
        }
        if( !UtilsClass.isEmpty(mList.get(position).get("jurirno")) ){
            holder.regNumber.setText(mList.get(position).get("jurirno"));
        }else{
            holder.regNumber.setText("");
        }

        return convertView;
    }

    public class ViewHolder{
        TextView agencyName;
        TextView brokerName;
        TextView regNumber;
    }
}
