package com.nornetro.dukkubitwo.chat;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONObject;

public class ChatRoomActivity extends NornetroAppBaseActivity {
    private String uri = "";
    private ArrayList<Uri> images = new ArrayList<>();     // 이미지 uri 들이 저장되는 ArrayList
    private ArrayList<Uri> selected = new ArrayList<>();
    private ArrayList<TextView> shades = new ArrayList<>();

    private class ChatImageAdapter extends BaseAdapter {
        private Context mContext;

        private ImageView iv_ChatPhoto;
        private TextView tv_Select, tv_SelectBackground;


        public ChatImageAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.row_chat_photo, null);
            }

            Uri uri = images.get(position);

            // These fields are rebound on every call and refer only to the row bound last.
            iv_ChatPhoto = convertView.findViewById(R.id.iv_ChatPhoto);
            tv_Select = convertView.findViewById(R.id.tv_Select);
            tv_SelectBackground = convertView.findViewById(R.id.tv_SelectBackground);


            Glide.with(ChatRoomActivity.this)
                    .load(uri)
                    .apply(new RequestOptions().override(300, 300).centerCrop().dontAnimate())
                    .into(iv_ChatPhoto);

            if (selected.contains(uri)) {
                // show the selection order and keep this badge in the matching slot
                int index = selected.indexOf(uri);
                // Selection order is shown 1-based: the third selected image (index 2) shows "3".
                tv_Select.setText(Integer.toString(index+1));
                tv_Select.setVisibility(View.VISIBLE);
                tv_SelectBackground.setVisibility(View.VISIBLE);

                // Swaps in this row's badge view because recycled rows hand out different
                // TextViews. shades must already hold at least index+1 entries, in the same order
                // as selected, or remove throws.
                shades.remove(index);
                shades.add(index, tv_Select);
            } else {
                // A recycled view may still show an earlier row's badge, so both views are hidden
                // every time.
                tv_Select.setVisibility(View.GONE);
                tv_SelectBackground.setVisibility(View.GONE);
            }

            return convertView;
        }

    }


    class PhoneSafeNumer {
        JSONObject json;

        private PhoneSafeNumer(JSONObject json) {
            if(json == null){
                throw new IllegalArgumentException();
            }

            this.json = json;
        }

        public <T> T get(String key, Class<T> classOfT) {
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            try {
                // True both for a missing key and an explicit JSON null.
                if (json.isNull(key)) {
                    return null;
                }

                Iterator<JSONGetInterface> iterator = JSONTypes.getInstance().getTypeList().iterator();
                while (iterator.hasNext()) {
                    JSONGetInterface listener = iterator.next();
                    // The first registered type that supports classOfT wins, so list order decides
                    // the conversion.
                    if (listener.isSupport(classOfT)) {
                        return (T) listener.cast(json, key);
                    }
                }
                // No registered type matched. A value of another type throws ClassCastException,
                // which is caught below and returned as null.
                return (T) classOfT.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }
}
