/*
 * Binds a list of listing rows, each a string map, into horizontal cards. Each card shows a
 * thumbnail, a one-letter contract-type badge and a formatted price. Rows are read by the keys
 * thumbnail, contract_type, deposit and monthly_fee. setSpeedSale replaces the whole list and
 * redraws every row. A tap on a card is passed by adapter position to the ItemClick set with
 * setItemClick.
 */
package com.nornetro.dukkubitwo.maps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.RadiusImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class SpeedSaleAdapter extends RecyclerView.Adapter<SpeedSaleAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * The constructor and setSpeedSale replace this with the caller's list, which may be null.
     * When it is null, getItemCount reports zero.
     */
    private ArrayList<HashMap<String, String>> mList = new ArrayList<>();
    private ItemClick itemClick;
    private Context context;
    /**
     * These are compared with each row's contract_type to choose the badge, so they must match the
     * data's text exactly.
     */
    private String sell = "매매";
    private String lease = "전세";
    private String monthly = "월세";

    public interface ItemClick {
        void onClick(int position);
    }

    // data is passed into the constructor
    public SpeedSaleAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    // 총 몇개의 아이템을 보여줄것인가.
    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        MDEBUG.d("onBindViewHolder position : " + i);
        try {
            // Rows whose thumbnail UtilsClass.isEmpty rejects have image, badge and price cleared.
            if (!UtilsClass.isEmpty(mList.get(i).get("thumbnail"))) {
                // A contract_type that matches none of the three values leaves the badge text and
                // background as the recycled holder's previous binding left them.
                if (mList.get(i).get("contract_type").equals(this.sell)) {
                    viewHolder.saleType.setText("매");
                    viewHolder.saleType.setBackgroundResource(R.drawable.speedtypesell);
                } else if (mList.get(i).get("contract_type").equals(this.lease)) {
                    viewHolder.saleType.setText("전");
                    viewHolder.saleType.setBackgroundResource(R.drawable.speedtypelease);
                } else if (mList.get(i).get("contract_type").equals(this.monthly)) {
                    viewHolder.saleType.setText("월");
                    viewHolder.saleType.setBackgroundResource(R.drawable.speedtypemonthly);
                }

                Glide.with(viewHolder.roomImage.getContext()).load(mList.get(i).get("thumbnail")).into(viewHolder.roomImage);
                viewHolder.priceText.setText
                        (UtilsClass.makePrice(String.valueOf(mList.get(i).get("deposit")), String.valueOf(mList.get(i).get("monthly_fee")), mList.get(i).get("contract_type")));
            } else {
                // Every view is cleared because holders are recycled. Without this, an earlier
                // row's image, badge and price would still be shown.
                Glide.with(viewHolder.roomImage.getContext()).clear(viewHolder.roomImage);
                viewHolder.roomImage.setImageDrawable(null);
                viewHolder.saleType.setText("");
                viewHolder.saleType.setBackgroundResource(0);
                viewHolder.priceText.setText("");
            }
        }catch(IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View mView = mInflater.inflate(R.layout.row_horizontalspeed, viewGroup, false);

        return new ViewHolder(mView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RadiusImageView roomImage;
        TextView saleType;
        TextView priceText;

        ViewHolder(View itemView) {
            super(itemView);
            // 뷰 객체에 대한 참조. (hold strong reference)
            roomImage = itemView.findViewById(R.id.ivSpdRoom);
            saleType = itemView.findViewById(R.id.tvSaletype);
            priceText = itemView.findViewById(R.id.tvSpeedprice);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This can be NO_POSITION (-1) if the item was removed before the click is
                    // handled, and that value is passed on unchanged.
                    int pos = getAdapterPosition();
                    if (itemClick != null) {
                        itemClick.onClick(pos);
                    }
                }
            });
        }
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setSpeedSale(ArrayList<HashMap<String, String>> list) {
        this.mList = list;
        // All rows are rebound, because the new list carries no information about which items
        // changed.
        notifyDataSetChanged();
    }
}
