/*
 * Backs a search suggestion list whose entries are maps with keys such as "entry", "id", "parent",
 * "type", "latitude", "longitude" and "lines", and exposes the same data through the contract's
 * View and Model getters. setList replaces the entries and setKey sets the search word to
 * highlight. notifyDataUpdate then refreshes the list on the main thread, so both are set before
 * it is called for new results to show. getView highlights the search word in each entry's text
 * and, for subway results, shows up to five line icons chosen by getSubwayDrawable. The getters
 * return an empty string, zero or null while the list is null or empty.
 */
package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.presenter.MapAutocompleteAdapterContract;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 지도 검색 자동 완성
 */
public class MapAutocompleteAdapter extends BaseAdapter implements MapAutocompleteAdapterContract.View, MapAutocompleteAdapterContract.Model {
    private Context context;
    /**
     * Stays null until setList is first called, and every getter checks it before reading.
     */
    private ArrayList<HashMap<String, Object>> entries = null;
    private String key;

    public MapAutocompleteAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (entries == null) {
            return 0;
        }
        return entries.size();
    }

    @Override
    public String getEntry(int position) {
        // Only emptiness is checked, so a position past the end still throws
        // IndexOutOfBoundsException, and a missing "entry" value throws NullPointerException from
        // toString.
        if (entries != null && entries.size() > 0)
            return entries.get(position).get("entry").toString();

        return "";
    }

    @Override
    public String getId(int position) {
        if (entries != null && entries.size() > 0)
            return entries.get(position).get("id").toString();

        return "";
    }

    @Override
    public HashMap<String, Object> getItem(int position) {
        if (entries != null && entries.size() > 0)
            return entries.get(position);

        return null;
    }

    @Override
    public int getItemCount() {
        // Both contract count methods give the same number as getCount.
        return getCount();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public String getParent(int position) {
        String parent = "";

        if (entries != null && entries.size() > 0) {
            // Each entry's "parent" is read as a JSONArray whose first two items are joined by a
            // space; for example ["A","B"] gives "A B". A one-item array gives that item alone.
            JSONArray parentJSONArr = (JSONArray) entries.get(position).get("parent");

            if (parentJSONArr != null && parentJSONArr.length() > 0) {
                try {
                    StringBuilder sb = new StringBuilder();

                    sb.append(parentJSONArr.get(0).toString());
                    if (parentJSONArr.length() > 1) {
                        sb.append(" ");
                        sb.append(parentJSONArr.get(1).toString());
                    }
                    parent = sb.toString();

                } catch (JSONException e) {
                    // On a JSON read error, the result is a single space, unlike the empty string
                    // returned for a missing or empty array.
                    parent = " ";
                    e.printStackTrace();
                }
            }
        }

        return parent;
    }

    @Override
    public LatLng getPositionalValue(int position) {
        if (entries != null && entries.size() > 0) {
            // Both values must be present and their text must parse as doubles; otherwise an
            // exception is thrown instead of returning null.
            double latitude = Double.parseDouble(entries.get(position).get("latitude").toString());
            double longitude = Double.parseDouble(entries.get(position).get("longitude").toString());

            return new LatLng(latitude, longitude);
        }

        return null;
    }

    @Override
    public int getSize() {
        if (entries != null && entries.size() > 0)
            return entries.size();

        return 0;
    }

    /**
     * Maps a subway line name to its search icon resource; any name not listed returns 0, which
     * getView treats as no icon, leaving that slot as it is.
     */
    private int getSubwayDrawable(String subwayLineName) {
        switch (subwayLineName) {
            case "분당선":
                return R.drawable.search_bd;
            case "경춘선":
                return R.drawable.search_kc;
            case "경강선":
                return R.drawable.search_kk;
            case "수인선":
                return R.drawable.search_suin;
            case "공항철도":
                return R.drawable.search_air;
            case "인천1호선":
                return R.drawable.search_ic01;
            case "인천2호선":
                return R.drawable.search_ic02;
            case "신분당선":
                return R.drawable.search_sbd;
            case "대구1호선":
                return R.drawable.search_dk01;
            case "대구2호선":
                return R.drawable.search_dk02;
            case "대구3호선":
                return R.drawable.search_dk03;
            case "대전1호선":
                return R.drawable.search_dj01;
            case "부산1호선":
                return R.drawable.search_bs01;
            case "부산2호선":
                return R.drawable.search_bs02;
            case "부산3호선":
                return R.drawable.search_bs03;
            case "부산4호선":
                return R.drawable.search_bs04;
            case "부산김해경전철":
                return R.drawable.search_bskh;
            case "에버라인":
                return R.drawable.search_ever;
            case "의정부경전철":
                return R.drawable.search_kk;
            case "우이-신설경전철":
                return R.drawable.search_uiss;
            case "경의중앙선":
                return R.drawable.search_kyju;
            case "서울1호선":
                return R.drawable.search_su01;
            case "서울2호선":
                return R.drawable.search_su02;
            case "서울3호선":
                return R.drawable.search_su03;
            case "서울4호선":
                return R.drawable.search_su04;
            case "서울5호선":
                return R.drawable.search_su05;
            case "서울6호선":
                return R.drawable.search_su06;
            case "서울7호선":
                return R.drawable.search_su07;
            case "서울8호선":
                return R.drawable.search_su08;
            case "서울9호선":
                return R.drawable.search_su09;
            case "광주1호선":
                return R.drawable.search_kj01;
            default:
                return 0;
        }
    }

    @Override
    public String getType(int position) {
        String type = "";

        if (entries != null && entries.size() > 0) {
            // Types other than "subway", "univ" and "dong" give an empty label, as does an empty
            // list.
            if (entries.get(position).get("type").toString().equals("subway")) {
                type = "지하철 검색";
            } else if (entries.get(position).get("type").toString().equals("univ")) {
                type = "대학교 검색";
            } else if (entries.get(position).get("type").toString().equals("dong")) {
                type = "동 검색";
            }
        }

        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Returns null instead of a view when the list is empty or the position is out of range; a
        // new layout is inflated on every call, and convertView is not reused.
        if (entries != null && entries.size() > 0) {
            if (entries.size() > position) {
                View view;
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.autocomplete_list, null);

                try {

                    HashMap<String, Object> item = entries.get(position);

                    MDEBUG.d("entries : " + item.get("entry"));

                    TextView txtEntry = view.findViewById(R.id.text_entry);

                    String entry = item.get("entry").toString();

                    // Each occurrence of the search word is wrapped in a colored font tag that
                    // Html.fromHtml then renders; for example, key "ab" on entry "abc" becomes
                    // "<font color=#1db177>ab</font>c", and matching is literal and
                    // case-sensitive.
                    if (entry != null && key != null) {
                        entry = entry.replace(key, "<font color=#1db177>" + key + "</font>");
                    }

                    txtEntry.setText(Html.fromHtml(entry));

                    ImageView[] image = {
                            view.findViewById(R.id.image_subway_01),
                            view.findViewById(R.id.image_subway_02),
                            view.findViewById(R.id.image_subway_03),
                            view.findViewById(R.id.image_subway_04),
                            view.findViewById(R.id.image_subway_05)
                    };

                    // The loop walks every line name, but only five icon slots exist in the
                    // layout.
                    JSONArray line = (JSONArray) item.get("lines");

                    for (int i = 0; i < line.length(); i++) {
                        try {
                            if (item.get("type").toString().equals("subway") && i < 5) {
                                try {
                                    String subwayLine = line.getString(i);
                                    int icon = getSubwayDrawable(subwayLine);

                                    if (icon != 0) {
                                        image[i].setImageDrawable(ContextCompat.getDrawable(context, icon));
                                        image[i].setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    if (image[i].getVisibility() != View.GONE)
                                        image[i].setVisibility(View.GONE);
                                }
                            } else {
                                if (image[i].getVisibility() != View.GONE)
                                    image[i].setVisibility(View.GONE);
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                            break;
                        }
                    }

                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

                return view;
            }
        }

        return null;
    }

    /**
     * 자동 완성 목록 교체
     */
    @Override
    public void setList(ArrayList<HashMap<String, Object>> entries) {
        // The previous list object is emptied in place before the reference is replaced, so
        // passing the same list instance again would empty it; each call needs a new list.
        if (this.entries != null) {
            this.entries.clear();
        }

        this.entries = entries;
    }

    /**
     * notifyDataSetChanged
     */
    @Override
    public void notifyDataUpdate() {
        // Posting to the main looper lets this be called from any thread while
        // notifyDataSetChanged itself runs on the UI thread; any exception it throws is swallowed.
        android.os.Handler updateHandler = new android.os.Handler(Looper.getMainLooper());
        updateHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    notifyDataSetChanged();
                } catch (Exception e) {
                    //아무처리도 하지 않는다
                }
            }
        });
    }

    @Override
    public String getKey() {
        return this.key;
    }

    /**
     * 검색어 key (목록에서 강조 표시)
     *
     * @param key
     */
    @Override
    public void setKey(String key) {
        // getView highlights this word; null turns highlighting off.
        this.key = key;
    }
}
