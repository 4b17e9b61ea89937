/*
 * Shows images in an AdapterView, one per row of R.layout.row_textcon. Each item is a string map,
 * and getView reads only its "txtcon_URL" entry. It hands that entry to Glide, which loads it into
 * the row's ImageView. A row and its ImageView lookup are reused through a ViewHolder kept in the
 * view's tag.
 */
package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;

import java.util.ArrayList;
import java.util.HashMap;

public class TextConAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor overwrites this empty list with its argument, which may be null; getCount
     * covers that case.
     */
    private ArrayList<HashMap<String, String>> mList = new ArrayList<>();

    public TextConAdapter(Context mContext, ArrayList<HashMap<String, String>> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // With a null list the adapter reports zero rows, so getView and getItem are not asked for
        // a position.
        if(mList != null) {
            return this.mList.size();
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
        // Ids are plain positions, not tied to the map at that position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder; // 재활용 컨텐츠를 담고 있는 객체
        // A new row is inflated and its ImageView looked up once; a recycled row supplies both
        // through its tag.
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_textcon, null);
            holder = new ViewHolder();
            holder.textConImageView = (ImageView) convertView.findViewById(R.id.iv_textcon);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Glide ties each request to its target view, so loading into a recycled row's ImageView
        // replaces the load started for its previous position. dontAnimate skips the fade as the
        // image appears.
        MDEBUG.d("txtcon_URL : " + mList.get(position).get("txtcon_URL"));
        // 글라이드의 사용은 항상 '컨텍스트'와 함께!!
        Glide.with(this.mContext)
                .load(mList.get(position).get("txtcon_URL"))
                .apply(new RequestOptions().dontAnimate())
                .into(holder.textConImageView);


        return convertView;

    }

    // 재활용 할 레이아웃 내의 뷰들에 대한 객체를 담고 있는 홀더
    public class ViewHolder{
        ImageView textConImageView;
    }
}
