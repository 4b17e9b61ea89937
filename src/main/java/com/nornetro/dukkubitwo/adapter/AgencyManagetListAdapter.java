/*
 * Backs a list of names, one row per map, each read from its "name" key, and marks at most one row
 * with a check icon. selectedIndex starts at -1, which matches no position, so no row is checked
 * until setSelectedIndex is called.
 */
package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornetro.dukkubitwo.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AgencyManagetListAdapter extends BaseAdapter  {
	private Context mContext;
	private int selectedIndex=-1;
	private ArrayList<HashMap<String,String>> mList = new ArrayList<HashMap<String,String>>();

	public AgencyManagetListAdapter(Context context, ArrayList<HashMap<String,String>> mlistData){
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
		return position;
	}

    /**
     * Only stores the index; rows already on screen change once the list redraws them, for example
     * after notifyDataSetChanged.
     */
    public void setSelectedIndex (int position) {
        this.selectedIndex = position;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means a new row, whose views are looked up once and kept in the tag;
		// reused rows get them back from the tag.
		if(convertView == null){
			LayoutInflater inflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=inflater.inflate(R.layout.row_dealer, null);
			holder = new ViewHolder();		
			holder.name=(TextView)convertView.findViewById(R.id.tv_Name);
			holder.selectIcon = (ImageView)convertView.findViewById(R.id.iv_Select);
			convertView.setTag(holder); //View에 대해 매개변수로 넘어온 객체를 태그로 설정합니다. 		

		}else{
			holder = (ViewHolder)convertView.getTag();
		}

		holder.name.setText( mList.get(position).get("name"));

        if (this.selectedIndex == position) {
            holder.selectIcon.setImageResource(R.drawable.ic_select_check);
        } else {
            // Resource 0 clears the icon so a recycled row that was selected before loses its
            // check mark.
            holder.selectIcon.setImageResource(0);
        }

		return convertView;
	}
	
	public class ViewHolder{
		TextView name;
		ImageView selectIcon;
	}
}
