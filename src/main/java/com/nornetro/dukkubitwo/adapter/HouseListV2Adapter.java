/*
 * Turns a list of string maps, one map per row, into the rows of a ListView with sticky section
 * headers. getItemViewType picks a layout from each map's "hidx" value, and getView inflates or
 * reuses that layout and hands the row to a nested holder class, which fills text, images and
 * favorite state from the map's keys. getHeaderId and getHeaderView group neighbouring rows by
 * "user_type" and style the shared header. Premium banner rows also read premiumhouselist at the
 * same position and build one card per entry; their favorite taps send a Retrofit request and
 * change the checkbox only after the server confirms. Other rows hand favorite taps to
 * OnOptionClickListener, and the footer hands its button taps to OnScrollTopClickListener.
 */
package com.nornetro.dukkubitwo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.agency.AgencyHouseListV2Activity;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.MyWebViewActivity;
import com.nornetro.dukkubitwo.house.HouseDetailV3Activity;
import com.nornetro.dukkubitwo.house.HouseListActivity;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.model.SelectFavorite;
import com.nornetro.dukkubitwo.views.CheckableImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pyxis.uzuki.live.rollingbanner.RollingBanner;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Extends BaseAdapter so ListView can recycle rows by view type, and implements
 * StickyListHeadersAdapter so adjacent rows with the same getHeaderId share one header built by
 * getHeaderView.
 */
public class HouseListV2Adapter extends BaseAdapter implements StickyListHeadersAdapter {

    public static final int REQ_CODE_LIST_BANNER_SAFETY_CLICK = 100;
    /**
     * Passed to startActivityForResult when the zero-banner image opens a web link, so the hosting
     * Activity can match the result in onActivityResult.
     */
    public static final int REQ_CODE_LIST_BANNER_ZERO_CLICK = 101;

    private Context context;
    /**
     * One map per row, read by position. "hidx" selects the view type, "user_type" the header
     * group, and the other keys feed the holders. changeList replaces it by reference, and when it
     * is null getCount reports 0 rows.
     */
    private ArrayList<HashMap<String, String>> houses = new ArrayList<>();
    private ArrayList<HashMap<String, String>> banner_list = new ArrayList<>();
    /**
     * Runs parallel to houses. For a premium banner row at position p, premiumhouselist.get(p)
     * holds the listing maps shown as cards inside that row, so both lists must line up index for
     * index.
     */
    private ArrayList<ArrayList<HashMap<String, String>>> premiumhouselist = new ArrayList<>();

    /**
     * These colors are static so the static nested holders can read them without an adapter
     * reference. Every init call overwrites them for all instances. Of the shown holders, only
     * ViewHolder_OneRoomTel_Banner.bindContractType reads them.
     */
    private static int colorMonthly;
    private static int colorSell;
    private static int colorShortRent;
    private static int colorLease;
    private static int colorDeposit;
    /**
     * A white drawable that the one-room-tel and share-house holders use as their Glide
     * placeholder. It stays null until init runs.
     */
    private static ColorDrawable placeHolder;

    /**
     * ListView uses these values as indexes into its per-type scrap lists, so each one must stay
     * between 0 and VIEW_TYPE_MAX - 1.
     */
    private static final int VIEW_TYPE_LOADER = 0;
    private static final int VIEW_TYPE_PREMIUN_BANNER = 1;
    private static final int VIEW_TYPE_MARGIN = 2;                       //구분용
    private static final int VIEW_TYPE_BANNER_PETERVERIFIED = 3;
    private static final int VIEW_TYPE_DEFAULT = 4;
    private static final int VIEW_TYPE_BANNER_SAFETY_DEAL = 5;           //안전거래 배너
    private static final int VIEW_TYPE_BANNER_ZERO = 6;
    private static final int VIEW_TYPE_BANNER_ONE_ROOM_TEL = 7;
    private static final int VIEW_TYPE_BANNER_SHARE_HOUSE = 8;
    private static final int VIEW_TYPE_ONE_ROOM_TEL_DEFAULT = 9;
    private static final int VIEW_TYPE_FOOTER = 10;

    // 이 값은 ViewType의 전체 타입개수와 같아야 한다.
    private static final int VIEW_TYPE_MAX = 11;

    private String list_type = "all";
    private OnOptionClickListener onOptionClickListener;
    /**
     * Holds the favorite request currently in flight. setSelectFavorite and setDeSelectFavorite
     * clear it before adding a new one, so at most one favorite response reaches a checkbox at a
     * time.
     */
    private CompositeDisposable listbannerDisposable = new CompositeDisposable();
    /**
     * Reassigned every time a safety-deal banner row is inflated. Only the adapter of the most
     * recently inflated row stays referenced here.
     */
    private ListBannerRollingAdapter adapter;
    /**
     * Reassigned every time a verified-banner row is inflated, in the same way as adapter.
     */
    private PeterBannerScrollAdapter peterbanneradapter;
    private ArrayList<HashMap<String, String>> direct_banner_list = new ArrayList<>();
    private OnScrollTopClickListener onScrollTopClickListener;
    /**
     * The Glide manager that the rolling-banner adapters, the zero banner and the holders'
     * bindImage methods use. Only the four-argument constructor, through init, assigns it.
     */
    RequestManager requestManager;

    /**
     * Stores only context and the two lists. requestManager, the placeholder and the static colors
     * are assigned only by init, so any row type that loads through requestManager needs the
     * four-argument constructor.
     */
    public HouseListV2Adapter(Context context, ArrayList<HashMap<String, String>> houses, ArrayList<ArrayList<HashMap<String, String>>> premiumhouselist) {
        this.context = context;
        this.houses = houses;
        this.premiumhouselist = premiumhouselist;
    }

    /**
     * Routes through init so that requestManager, placeHolder and the contract-type colors are all
     * set before ListView asks for its first view.
     */
    public HouseListV2Adapter(Context context, ArrayList<HashMap<String, String>> houses, ArrayList<ArrayList<HashMap<String, String>>> premiumhouselist, RequestManager requestManager) {
        init(context, houses, premiumhouselist, requestManager);
    }
    /**
     * Resolves the five colors once with ContextCompat.getColor so that holders don't look them up
     * on every bind. Because the color fields are static, the context passed last decides them for
     * every adapter instance.
     */
    private void init(Context context, ArrayList<HashMap<String, String>> houses, ArrayList<ArrayList<HashMap<String, String>>> premiumhouselist, RequestManager requestManager) {
        this.context = context;
        this.houses = houses;
        this.premiumhouselist = premiumhouselist;
        this.requestManager = requestManager;
        this.placeHolder = new ColorDrawable(Color.WHITE);
        this.colorMonthly = ContextCompat.getColor(context, R.color.monthly);
        this.colorSell = ContextCompat.getColor(context, R.color.sell);
        this.colorShortRent = ContextCompat.getColor(context, R.color.shortRent);
        this.colorLease = ContextCompat.getColor(context, R.color.lease);
        this.colorDeposit = ContextCompat.getColor(context, R.color.deposit);
    }

    /**
     * Asks the server to add hidx to the favorites of the user in NornetroApplication.loginData.
     * The request runs on Schedulers.io and the result is observed on the main thread, because the
     * toast and setChecked touch views, which Android allows only on the UI thread.
     */
    private void setSelectFavorite(String hidx, CheckableImageView checkableImageView) {
        // clear disposes any previous favorite request before this one starts. If the user taps a
        // second card quickly, the first response is dropped and never toggles its checkbox.
        listbannerDisposable.clear();
        //네트워크 처리를 담당할 Retrofit 초기화
        RetrofitApi retrofitApi = RetrofitApi.getInstance();
        //Singleton 생성
        RequestApi service = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        listbannerDisposable.add(service.requestSelectFavoriteV2(hidx, NornetroApplication.loginData.getUidx())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SelectFavorite>() {
                    // Every failure, network or parsing, ends here. The user sees a generic retry
                    // toast and the checkbox keeps the state it had before the tap.
                    @Override
                    public void onError(@NotNull Throwable e) {
                        new NornetroToast(context, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onSuccess(@NotNull SelectFavorite selectFavorite) {
                        // Both the result code "200" and the message "success" must match. Any
                        // other response is ignored silently: no toast and no change to the
                        // checkbox.
                        if(selectFavorite.getResultCode().equals("200") && selectFavorite.getResultMessage().equals("success")) {
                            new NornetroToast(context, "찜한 방 목록에 추가되었습니다.", Toast.LENGTH_SHORT);
                            // The checkbox changes only after the server confirms the change,
                            // never when the user taps.
                            checkableImageView.setChecked(true);
                        }
                    }
                }));
    }

    /**
     * Mirrors setSelectFavorite for removal. It clears the same disposable, so an add request and
     * a remove request also cancel each other.
     */
    private void setDeSelectFavorite(String hidx, CheckableImageView checkableImageView) {
        listbannerDisposable.clear();
        //네트워크 처리를 담당할 Retrofit 초기화
        RetrofitApi retrofitApi = RetrofitApi.getInstance();
        //Singleton 생성
        RequestApi service = retrofitApi.getRetrofit(retrofitApi.getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        listbannerDisposable.add(service.requestDeSelectFavoriteV2(hidx, NornetroApplication.loginData.getUidx())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SelectFavorite>() {
                    @Override
                    public void onError(@NotNull Throwable e) {
                        new NornetroToast(context, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onSuccess(@NotNull SelectFavorite selectFavorite) {
                        if(selectFavorite.getResultCode().equals("200") && selectFavorite.getResultMessage().equals("success")) {
                            new NornetroToast(context, "찜한 방 목록에서 삭제되었습니다.", Toast.LENGTH_SHORT);
                            // Unchecks only on a confirmed success, so a failed removal leaves the
                            // heart filled.
                            checkableImageView.setChecked(false);
                        }
                    }
                }));
    }

    /**
     * Replaces the backing list by reference and redraws every visible row. Passing null makes
     * getCount return 0. premiumhouselist is not touched, so premium rows in the new list still
     * read the old nested list at their positions.
     */
    public void changeList(ArrayList<HashMap<String, String>> list){
        houses = null;
        houses = list;
        notifyDataSetChanged();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Reports every row as enabled, including loaders, margins, banners and the footer, so
        // ListView draws dividers and click feedback for all of them.
        return true;
    }

    @Override
    public int getCount() {
        // Guards against a null houses, for example after changeList(null). The other lookups
        // index houses directly.
        if(null != houses){
            return houses.size();
        }else{
            return 0;
        }
    }

    /**
     * StickyListHeaders merges adjacent rows whose ids are equal under one header, so these ids
     * group rows by user_type. For example, "speed" and "recommend" both return 4 and share one
     * header. "alliance" breaks out of the switch and reaches the final return 0, the same as a
     * row with no user_type. Types without a case, such as "popularity", "premium" or "footer",
     * get 6.
     */
    @Override
    public long getHeaderId(int position) {
        if (houses.get(position).get("user_type") != null) {
            switch (houses.get(position).get("user_type")) {
                case "nosusu_direct":
                    return 1;
                case "direct":
                    return 2;
                case "loader":
                    return 3;
                case "speed":
                case "recommend":
                    return 4;
                case "confirm":
                    return 5;
                case "alliance":
                    break;
                case "normal":
                    return 7;
                default:
                    return 6;
            }
        }
        return 0;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Header views are recycled separately from row views, so the holder on the tag is reused
        // across different user_types. That is why most cases set all three section visibilities.
        ViewHolder_Header headerHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates with a null parent, so any layout_* attributes on the root of
            // row_houselist_header are dropped and the list falls back to default layout params.
            convertView = inflater.inflate(R.layout.row_houselist_header, null);
            headerHolder = new ViewHolder_Header();
            headerHolder.clPremiumBanner = (ConstraintLayout) convertView.findViewById(R.id.cl_PremiumBanner);
            headerHolder.clPeterVerified = (ConstraintLayout) convertView.findViewById(R.id.cl_PeterVerified);
            headerHolder.clBasic = (ConstraintLayout) convertView.findViewById(R.id.clBasic);
            headerHolder.tvHeaderTitle = (TextView) convertView.findViewById(R.id.tvHeaderTitle);
            convertView.setTag(headerHolder);
        } else {
            headerHolder = (ViewHolder_Header) convertView.getTag();
        }

        String title;
        // When user_type is missing, only the title is cleared, and the three sections keep
        // whatever visibility the recycled header had.
        if (houses.get(position).get("user_type") != null) {
            MDEBUG.d("getHeaderView user_type " + houses.get(position).get("user_type"));
            switch (houses.get(position).get("user_type")) {
                // Popularity rows get a recommended-section title only for category "2" or "3".
                // Any other category just clears the title and leaves the section visibilities as
                // recycled.
                case "popularity":
                    MDEBUG.d("getHeaderView user_type popularity in category : " + houses.get(position).get("category"));
                    if ("2".equals(houses.get(position).get("category"))) {
                        headerHolder.clPremiumBanner.setVisibility(View.GONE);
                        headerHolder.clPeterVerified.setVisibility(View.GONE);
                        headerHolder.clBasic.setVisibility(View.VISIBLE);
                        title = context.getResources().getString(R.string.rec_oneroomtel_normal);
                    } else if ("3".equals(houses.get(position).get("category"))) {
                        headerHolder.clPremiumBanner.setVisibility(View.GONE);
                        headerHolder.clPeterVerified.setVisibility(View.GONE);
                        headerHolder.clBasic.setVisibility(View.VISIBLE);
                        title = context.getResources().getString(R.string.rec_sharehouse_normal);
                    } else {
                        title = "";
                    }
                    break;
                case "direct":
                    title = context.getResources().getString(R.string.direct_deals);
                    headerHolder.clPremiumBanner.setVisibility(View.GONE);
                    headerHolder.clPeterVerified.setVisibility(View.GONE);
                    headerHolder.clBasic.setVisibility(View.VISIBLE);
                    break;
                case "footer":
                    headerHolder.clPremiumBanner.setVisibility(View.GONE);
                    headerHolder.clPeterVerified.setVisibility(View.GONE);
                    headerHolder.clBasic.setVisibility(View.GONE);
                    title = "";
                    break;
                // These types only blank the title. The three sections keep the visibility left by
                // the header's previous use, unlike the cases above and below, which set all
                // three.
                case "loader":
                case "sharehouse_banner":
                case "premium":
                case "mate":
                case "wanna":
                case "one_room_tel_banner":
                    title = "";
                    break;
                case "nosusu_direct":
                    title = context.getResources().getString(R.string.zero_item);
                    headerHolder.clPremiumBanner.setVisibility(View.GONE);
                    headerHolder.clPeterVerified.setVisibility(View.GONE);
                    headerHolder.clBasic.setVisibility(View.VISIBLE);
                    break;
                // Follows the same split by category as "popularity", but with the plain section
                // titles.
                case "normal":
                    MDEBUG.d("getHeaderView user_type normal in category : " + houses.get(position).get("category"));
                    if ("2".equals(houses.get(position).get("category"))) {
                        headerHolder.clPremiumBanner.setVisibility(View.GONE);
                        headerHolder.clPeterVerified.setVisibility(View.GONE);
                        headerHolder.clBasic.setVisibility(View.VISIBLE);
                        title = context.getResources().getString(R.string.oneroomtel_normal);
                    } else if ("3".equals(houses.get(position).get("category"))) {
                        headerHolder.clPremiumBanner.setVisibility(View.GONE);
                        headerHolder.clPeterVerified.setVisibility(View.GONE);
                        headerHolder.clBasic.setVisibility(View.VISIBLE);
                        title = context.getResources().getString(R.string.sharehouse_normal);
                    } else {
                        title = "";
                    }
                    break;
                case "speed":
                case "recommend":
                    title = context.getResources().getString(R.string.safety_speed);
                    headerHolder.clPremiumBanner.setVisibility(View.GONE);
                    headerHolder.clPeterVerified.setVisibility(View.GONE);
                    headerHolder.clBasic.setVisibility(View.VISIBLE);
                    break;
                // Verified rows show the verified section instead of the basic title bar. The
                // title is still blanked so that text from a recycled header doesn't remain.
                case "confirm":
                    headerHolder.clPremiumBanner.setVisibility(View.GONE);
                    headerHolder.clPeterVerified.setVisibility(View.VISIBLE);
                    headerHolder.clBasic.setVisibility(View.GONE);
                    title = "";
                    break;
                // Alliance rows show the premium banner section. getHeaderId returns 0 for them,
                // so they share a header group with rows that have no user_type.
                case "alliance":
                    headerHolder.clPremiumBanner.setVisibility(View.VISIBLE);
                    headerHolder.clPeterVerified.setVisibility(View.GONE);
                    headerHolder.clBasic.setVisibility(View.GONE);
                    title = "";
                    break;
                // Any user_type not listed, including unknown values, falls back to the basic bar
                // with the agency title.
                default:
                    headerHolder.clPremiumBanner.setVisibility(View.GONE);
                    headerHolder.clPeterVerified.setVisibility(View.GONE);
                    headerHolder.clBasic.setVisibility(View.VISIBLE);
                    title = context.getResources().getString(R.string.agency_normal);
                    break;
            }
        } else {
            title = "";
        }
        headerHolder.tvHeaderTitle.setText(title);
        return convertView;
    }

    @Override
    public HashMap<String, String> getItem(int position) {
        // Returns the live map, not a copy, so a caller that changes it changes what the next bind
        // shows.
        return houses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across changeList, and hasStableIds
        // keeps BaseAdapter's default.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return. ListView allocates
        // one scrap list per type, and a type at or above this count would break recycling.
        return VIEW_TYPE_MAX;
    }

    /*
    - 특정 위치의 아이템 뷰 타입을 정수 값으로 반환
    - position은 아이템의 위치
    - 이 메서드는 리스트뷰에서 특정 위치의 아이템 뷰를 생성하거나 재사용할 때,
      해당 아이템의 타입을 미리 알아야 하는 경우에 호출
     */
    @Override
    public int getItemViewType(int position) {
        // A Java switch on a null String throws, so a missing or empty hidx is first turned into
        // "", which then falls through to DEFAULT. Ordinary listing ids also reach DEFAULT. Any
        // exception, for example a null houses or an index out of range, is printed, and the row
        // still renders as DEFAULT.
        try {
            switch (!UtilsClass.isEmpty(houses.get(position).get("hidx")) ? houses.get(position).get("hidx") : "") {
                case "loader":
                    return VIEW_TYPE_LOADER;
                case "banner":
                    return VIEW_TYPE_PREMIUN_BANNER;
                case "margin":
                    return VIEW_TYPE_MARGIN;
                case "banner_peterverified":
                    return VIEW_TYPE_BANNER_PETERVERIFIED;
                case "banner_safety_deal":
                    return VIEW_TYPE_BANNER_SAFETY_DEAL;
                case "banner_zero":
                    return VIEW_TYPE_BANNER_ZERO;
                case "one_room_tel_banner":
                    return VIEW_TYPE_BANNER_ONE_ROOM_TEL;
                case "share_house_banner":
                    return VIEW_TYPE_BANNER_SHARE_HOUSE;
                case "footer":
                    return VIEW_TYPE_FOOTER;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return VIEW_TYPE_DEFAULT;
    }

    // position 값은 getItem(position) 참고
    // convertView 값은 재활용되는 View 타입의 변수로 convertView가 null 일 경우 새로 생성해 준다.
    // 일반적으로 ViewHolder 패턴을 사용하여, ListView의 성능 효율을 극대화
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = null;
        ViewHolder_PremiumBanner premiumBannerHolder = null;

        // ListView hands back only a convertView from the same view type's scrap, so each case
        // below can treat a non-null convertView as its own layout. DEFAULT is the exception
        // because it covers three layouts.
        final int type = getItemViewType(position);
        switch(type) {
            // Loader rows carry no data. The layout is shown as inflated, and a recycled one is
            // returned as it is.
            case VIEW_TYPE_LOADER:
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater.inflate(R.layout.house_list_loader, null);
                }
                else {
                    row = convertView;
                }
                break;
            // Premium banner rows show the agency header plus a horizontal strip of listing cards,
            // with the cards built from premiumhouselist at this position.
            case VIEW_TYPE_PREMIUN_BANNER:
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater.inflate(R.layout.row_houselist_premiumbanner, null);
                    premiumBannerHolder = new ViewHolder_PremiumBanner();
                    premiumBannerHolder.clBtnHoldingOfferings = (ConstraintLayout) row.findViewById(R.id.clBtnHoldingOfferings); //매물 전체보기
                    premiumBannerHolder.tvHoldingOfferings = (TextView) row.findViewById(R.id.tvHoldingOfferings);   //보유매물 %1$s개
                    premiumBannerHolder.tvAgencyName = (TextView) row.findViewById(R.id.tvAgencyName);         //agency_name
                    premiumBannerHolder.tvAgencyInfo = (TextView) row.findViewById(R.id.tvAgencyInfo);         //description
                    premiumBannerHolder.hsAddItem = (HorizontalScrollView) row.findViewById(R.id.hsAddItem);//아이템을 넣는 스크롤뷰
                    premiumBannerHolder.llItemContainer = (LinearLayout) row.findViewById(R.id.llItemContainer);  //동적으로 아이템을 넣어줄 리니어 레이아웃
                    premiumBannerHolder.clEmptyImg = (ConstraintLayout) row.findViewById(R.id.clEmptyImg);     //아무런 아이템이 없을 때에는 이 이미지를 표시

                    row.setTag(premiumBannerHolder);
                } else {
                    row = convertView;
                    premiumBannerHolder = (ViewHolder_PremiumBanner) row.getTag();
                }

                // Only JSONException from parsing "list" is caught here. When it is thrown, the
                // row keeps whatever the steps before the failure had already bound.
                try {
                    /*프리미엄 아이템 데이터 셋팅*/
                    premiumBannerHolder.tvAgencyName.setText(houses.get(position).get("agency_name"));
                    if(!UtilsClass.isEmpty(houses.get(position).get("description"))) {
                        premiumBannerHolder.tvAgencyInfo.setText(houses.get(position).get("description"));
                    } else {
                        premiumBannerHolder.tvAgencyInfo.setText("");
                    }
                    // "list" must be present: Objects.requireNonNull throws NullPointerException
                    // when it is missing, and that exception is not caught by the JSONException
                    // handler below.
                    JSONObject hListJson = new JSONObject(Objects.requireNonNull(houses.get(position).get("list")));
                    // The count is compared as text, so only the exact value 0 counts as empty. In
                    // that case the empty image replaces the card strip and the view-all button.
                    if (hListJson.get("count").toString().equals("0")) {
                        premiumBannerHolder.clEmptyImg.setVisibility(View.VISIBLE);
                        premiumBannerHolder.hsAddItem.setVisibility(View.GONE);
                        premiumBannerHolder.clBtnHoldingOfferings.setVisibility(View.GONE);
                    } else {
                        premiumBannerHolder.clEmptyImg.setVisibility(View.GONE);
                        premiumBannerHolder.hsAddItem.setVisibility(View.VISIBLE);
                        premiumBannerHolder.clBtnHoldingOfferings.setVisibility(View.VISIBLE);
                        // The number shown comes from "agency_item", not from the JSON count or
                        // from the number of cards built below.
                        premiumBannerHolder.tvHoldingOfferings.setText("보유매물 " + houses.get(position).get("agency_item")+"개");
                        /*매물 전체보기 선택 시*/
                        premiumBannerHolder.clBtnHoldingOfferings.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, AgencyHouseListV2Activity.class);
                                intent.putExtra("midx", houses.get(position).get("agency_uidx"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        });
                        // The holder is reused while scrolling, so the cards of the previous bind
                        // are removed first. Without this, every bind would append another full
                        // set of cards.
                        premiumBannerHolder.llItemContainer.removeAllViews();
                        /*아이템 카드뷰 동적으로 붙이기*/
                        for (int i = 0; i < premiumhouselist.size() + 1; i++) {
                            View rowItem = null;
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // Inflating against llItemContainer with attachToRoot false applies
                            // that parent's layout params to the card. The card is attached later
                            // by addView.
                            rowItem = inflater.inflate(R.layout.row_houselist_premiumbanner_item, premiumBannerHolder.llItemContainer, false);
                            ImageView ivThumbnail = (ImageView) rowItem.findViewById(R.id.ivThumbnail);     //썸네일
                            TextView tvRate = (TextView) rowItem.findViewById(R.id.tvRate);                 //중개수수료 %
                            CardView cvRate = (CardView) rowItem.findViewById(R.id.cvRate);                 //중개수수료 카드
                            CheckableImageView btnFavorite = (CheckableImageView) rowItem.findViewById(R.id.cbFavorit);   //찜
                            TextView tvType = (TextView) rowItem.findViewById(R.id.tvPSellType);             //매매
                            TextView tvPrice = (TextView) rowItem.findViewById(R.id.tvPrice);               //가격
                            TextView tvOption = (TextView) rowItem.findViewById(R.id.tvOption);             //방, 층, 구조
                            TextView tvDescription = (TextView) rowItem.findViewById(com.appz.dukkuba.R.id.tvDescription);   //설명

                            //하나의 아이템 레이아웃 안에는 한개의 아이템과 하나의 비어있는 아이템이 있다.
                            ConstraintLayout clBtnItem = (ConstraintLayout) rowItem.findViewById(R.id.clBtnItem);   //아이템
                            ConstraintLayout clEmptySec = (ConstraintLayout) rowItem.findViewById(R.id.clEmptySec);   //빈 아이템
                            // premiumhouselist.get(position) requires an inner list at this row's
                            // position, which holds only while premiumhouselist stays aligned with
                            // houses.
                            if (i < premiumhouselist.get(position).size()) {
                                clBtnItem.setVisibility(View.VISIBLE);
                                clEmptySec.setVisibility(View.GONE);
                                /*중개수수료 할인 매물일 때*/
                                if (premiumhouselist.get(position).get(i).get("isZero").equals("true")) {
                                    cvRate.setVisibility(View.VISIBLE);
                                    tvRate.setText(premiumhouselist.get(position).get(i).get("withoutFeeDiscount") + "%");
                                    /*중개수수료 할인율이 100퍼센트일 때 색상 다르게*/
                                    if (Integer.parseInt(premiumhouselist.get(position).get(i).get("withoutFeeDiscount")) == 100) {
                                        tvRate.setBackgroundColor(ContextCompat.getColor(context, R.color.cop90f55858));
                                    } else {
                                        tvRate.setBackgroundColor(ContextCompat.getColor(context, R.color.cop904961ca));
                                    }
                                } else {
                                    cvRate.setVisibility(View.GONE);
                                }

                                /*타입*/
                                if (!UtilsClass.isEmpty(premiumhouselist.get(position).get(i).get("contract_type"))) {
                                    if (premiumhouselist.get(position).get(i).get("contract_type").equals("매매")) {
                                        tvType.setText("매매");
                                    } else if (premiumhouselist.get(position).get(i).get("contract_type").equals("전세")) {
                                        tvType.setText("전세");
                                    } else if (premiumhouselist.get(position).get(i).get("contract_type").equals("단기임대")) {
                                        tvType.setText("단기");
                                    } else {
                                        tvType.setText("월세");
                                    }
                                }
                                /*가격*/
                                tvPrice.setText(UtilsClass.makePrice(premiumhouselist.get(position).get(i).get("deposit"),
                                        premiumhouselist.get(position).get(i).get("monthly_fee"),
                                        premiumhouselist.get(position).get(i).get("contract_type")));
                                /*옵션*/
                                tvOption.setText("");
                                //타입(방,투룸)
                                if (!UtilsClass.isEmpty(premiumhouselist.get(position).get(i).get("building_type"))) {
                                    tvOption.append(premiumhouselist.get(position).get(i).get("building_type") + "·");
                                }
                                //방개수
                                if (!UtilsClass.isEmpty(premiumhouselist.get(position).get(i).get("bedroom_count"))) {
                                    tvOption.append("방 " + premiumhouselist.get(position).get(i).get("bedroom_count") + "개·");
                                }
                                //반지하
                                if (!UtilsClass.isEmpty(premiumhouselist.get(position).get(i).get("is_half_underground")) && premiumhouselist.get(position).get(i).get("is_half_underground").equals("1")) {
                                    tvOption.append("반지하·");
                                } else {
                                    //고층, 중층, 저층 또는 해당 층
                                    if (!UtilsClass.isEmpty(premiumhouselist.get(position).get(i).get("floor_type")) && !UtilsClass.isEmpty(premiumhouselist.get(position).get(i).get("target")) && !UtilsClass.isEmpty(premiumhouselist.get(position).get(i).get("total"))) {
                                        String stringFloor = null;
                                        // For floor_type "2", the floor is placed into a third of
                                        // the building using integer division. With total 10,
                                        // lfloor is 3 and mfloor is 6: a target of 7 gives the
                                        // high label, 5 the middle one and 3 the low one. With
                                        // total 2, both thresholds are 0, so any target of 1 or
                                        // more is high. Both parseInt calls throw on non-numeric
                                        // text.
                                        if(premiumhouselist.get(position).get(i).get("floor_type").equals("2")){
                                            Integer target = Integer.parseInt(premiumhouselist.get(position).get(i).get("target"));
                                            Integer total = Integer.parseInt(premiumhouselist.get(position).get(i).get("total"));
                                            Integer lfloor = (total) / 3 * 1;
                                            Integer mfloor = (total) / 3 * 2;
                                            if (lfloor < target && mfloor < target) {
                                                stringFloor = "고층";
                                            } else if (lfloor < target) {
                                                stringFloor = "중층";
                                            } else {
                                                stringFloor = "저층";
                                            }
                                        } else{
                                            // Any other floor_type shows the exact floor. A minus
                                            // sign is replaced with "B", so "-1" becomes "B1" plus
                                            // the floor suffix. Unlike the list rows, no separator
                                            // dot follows.
                                            String target = premiumhouselist.get(position).get(i).get("target");
                                            if(target.contains("-")){
                                                target = target.replace("-","B")+"층";
                                            } else{
                                                target = premiumhouselist.get(position).get(i).get("target") + "층";
                                            }
                                            stringFloor = target;
                                        }
                                        tvOption.append(stringFloor);
                                    }
                                }
                                /*한줄 요약*/
                                if (!UtilsClass.isEmpty(premiumhouselist.get(position).get(i).get("subject"))) {
                                    tvDescription.setText(premiumhouselist.get(position).get(i).get("subject"));
                                } else {
                                    tvDescription.setText("");
                                }
                                // The anonymous listener needs an effectively final copy of the
                                // loop index to know which card's hidx to open.
                                final int unique = i;
                                /*아이템 선택 시*/
                                clBtnItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // 무료배너에서 아이템 클릭에 따른 처리
                                        Intent intent = new Intent(context, HouseDetailV3Activity.class);
                                        intent.putExtra("hidx", premiumhouselist.get(position).get(unique).get("hidx"));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                });
                                /*이미지 url 불러와서 셋팅해주기*/
                                Glide.with(context)
                                        .load(premiumhouselist.get(position).get(i).get("img_path"))
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .apply(new RequestOptions().dontAnimate())
                                        .thumbnail(0.1f)
                                        .into(ivThumbnail);
                                /*좋아요 미설정 및 설정 라인*/
                                if (!UtilsClass.isEmpty(premiumhouselist.get(position).get(i).get("fav")) && premiumhouselist.get(position).get(i).get("fav").equals("true")) {
                                    btnFavorite.setChecked(true);
                                } else {
                                    btnFavorite.setChecked(false);
                                }
                                final int unique2 = i;
                                // The listener keeps its own reference to this card's checkbox, so
                                // the network callback toggles the card that was tapped.
                                final CheckableImageView btnFav = btnFavorite;
                                btnFav.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //무료배너에서 하단 찜활성화 선택시
                                        MDEBUG.d("VIEW_TYPE_PREMIUN_BANNER onClick cbFavorit hidx : " + premiumhouselist.get(position).get(unique2).get("hidx"));
                                        // Without a logged-in uidx, the tap only shows a
                                        // login-required toast, and no request is sent.
                                        if (TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
                                            new NornetroToast(context, "찜 목록 추가는 로그인이 필요한 기능입니다.", Toast.LENGTH_SHORT);
                                        } else {
                                            // The current checked state decides the request: a
                                            // checked heart asks for removal and an unchecked one
                                            // for adding. The state flips only when the callbacks
                                            // in setSelectFavorite or setDeSelectFavorite get a
                                            // confirmed success.
                                            if (btnFav.isChecked()) {
                                                setDeSelectFavorite(premiumhouselist.get(position).get(unique2).get("hidx"), btnFav);
                                            } else {
                                                setSelectFavorite(premiumhouselist.get(position).get(unique2).get("hidx"), btnFav);
                                            }
                                        }
                                    }
                                });
                            } else {
                                // An empty slot opens the agency's full listing, passing
                                // agency_uidx under the "midx" extra, the same as the view-all
                                // button.
                                clBtnItem.setVisibility(View.GONE);
                                clEmptySec.setVisibility(View.VISIBLE);

                                /*매물을 전부 채우지 않았을 때 빈상태로 넣는 곳*/
                                clEmptySec.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MDEBUG.d("VIEW_TYPE_PREMIUN_BANNER onClick i clEmptyItem : " + houses.get(position).get("agency_uidx"));
                                        Intent intent = new Intent(context, AgencyHouseListV2Activity.class);
                                        intent.putExtra("midx", houses.get(position).get("agency_uidx"));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                });
                            }
                            premiumBannerHolder.llItemContainer.addView(rowItem);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Margin rows are plain spacers with no binding.
            case VIEW_TYPE_MARGIN:
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater.inflate(R.layout.house_list_margin, null);
                } else {
                    row = convertView;
                }
                break;
            // Reuses the safety-deal layout but fills it from
            // NornetroApplication.appPeterBannerLists. The rolling banner is set up only when the
            // row is first inflated. A recycled row keeps that first setup, so later changes to
            // the list don't reach it.
            case VIEW_TYPE_BANNER_PETERVERIFIED:
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater.inflate(R.layout.house_list_banner_safety_deal, null);
                    MDEBUG.d("peter_banner_list : "+NornetroApplication.appPeterBannerLists);
                    // A null or empty banner list hides the row with GONE, but the row still holds
                    // its position in the list.
                    if(NornetroApplication.appPeterBannerLists != null && NornetroApplication.appPeterBannerLists.size() > 0) {
                        row.setVisibility(View.VISIBLE);
                        RollingBanner rolling_banner = (RollingBanner)row.findViewById(R.id.banner);
                        peterbanneradapter = new PeterBannerScrollAdapter(context, NornetroApplication.appPeterBannerLists, requestManager);
                        // With exactly one banner, rolling is turned off, so the single image
                        // stays in place.
                        if(NornetroApplication.appPeterBannerLists.size() == 1)
                            rolling_banner.setEnableRolling(false);
                        rolling_banner.setAdapter(peterbanneradapter);
                        peterbanneradapter.setOnItemClickListener(new PeterBannerScrollAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                MDEBUG.d("onItemClick position : " + NornetroApplication.appPeterBannerLists.get(position).getLink());
                                // Only links matching Patterns.WEB_URL open in MyWebViewActivity,
                                // and any other link shows a retry toast. No
                                // FLAG_ACTIVITY_NEW_TASK is set on this path, so it relies on
                                // context being able to start activities directly.
                                if (Patterns.WEB_URL.matcher(NornetroApplication.appPeterBannerLists.get(position).getLink()).matches()) {
                                    //웹 주소인 경우에는 앱 내 웹뷰로 띄움
                                    Intent intent = new Intent(context, MyWebViewActivity.class);
                                    intent.putExtra("url", NornetroApplication.appPeterBannerLists.get(position).getLink());
                                    context.startActivity(intent);
                                } else {
                                    new NornetroToast(context, "잠시 후 다시 시도해 주세요.", Toast.LENGTH_SHORT);
                                }
                            }
                        });
                        peterbanneradapter.notifyDataSetChanged();
                    } else {
                        row.setVisibility(View.GONE);
                    }
                } else {
                    row = convertView;
                }
                break;
            // The zero banner's holder is stored as the tag only at inflation. A recycled row
            // already carries it, which is why the tag is read below in both cases.
            case VIEW_TYPE_BANNER_ZERO:
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater.inflate(R.layout.house_list_banner_zero, null);
                    ViewHolder_Banner_Zero zero_viewHolder = new ViewHolder_Banner_Zero();
                    zero_viewHolder.ivImage = (ImageView) row.findViewById(R.id.iv_banner_zero);
                    row.setTag(zero_viewHolder);
                } else {
                    row = convertView;
                }
                // Declared final so the anonymous SimpleTarget can reach the image view once the
                // load finishes.
                final ViewHolder_Banner_Zero zero_viewHolder = (ViewHolder_Banner_Zero) row.getTag();

                // The image arrives through this callback, and the click listener is attached only
                // after it does. Until the load completes, taps on the banner do nothing.
                SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        zero_viewHolder.ivImage.setImageDrawable(resource);
                        zero_viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty zero_banner_link makes the click do nothing. A link
                                // that fails Patterns.WEB_URL shows a retry toast instead of
                                // opening.
                                if (!UtilsClass.isEmpty(HouseListActivity.zero_banner_link)) {
                                    if (Patterns.WEB_URL.matcher(HouseListActivity.zero_banner_link).matches()) {
                                        Intent intent = new Intent(context, MyWebViewActivity.class);
                                        intent.putExtra("url", HouseListActivity.zero_banner_link);
                                        ((Activity) context).startActivityForResult(intent, REQ_CODE_LIST_BANNER_ZERO_CLICK);
                                    } else {
                                        new NornetroToast(context, "잠시 후 다시 시도해 주세요.", Toast.LENGTH_SHORT);
                                    }
                                }
                            }
                        });
                    }
                };

                // When HouseListActivity.zero_banner_path is empty, the bundled banner_zero
                // drawable is loaded instead. The path and the click link both come from
                // HouseListActivity's static fields.
                requestManager.load(TextUtils.isEmpty(HouseListActivity.zero_banner_path) ? R.drawable.banner_zero : HouseListActivity.zero_banner_path)
                        .apply(new RequestOptions().dontAnimate())
                        .into(simpleTarget);

                break;
            // The holder is created with ButterKnife and stored as the tag, but this branch binds
            // no data, so the row shows the banner layout as inflated.
            case VIEW_TYPE_BANNER_ONE_ROOM_TEL:
                if (convertView == null) {
                    row = LayoutInflater.from(context).inflate(R.layout.banner_one_room_tel,null);
                    ViewHolder_OneRoomTel_Banner holder = new ViewHolder_OneRoomTel_Banner(row);
                    row.setTag(holder);
                } else {
                    row = convertView;
                    final ViewHolder_OneRoomTel_Banner holder = (ViewHolder_OneRoomTel_Banner) row.getTag();
                }
                break;
            // Same setup as the verified banner, with NornetroApplication.appBannerLists and its
            // own adapter field. It is built only at first inflation, and an empty or null list
            // hides the row.
            case VIEW_TYPE_BANNER_SAFETY_DEAL:
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater.inflate(R.layout.house_list_banner_safety_deal, null);
                    if(NornetroApplication.appBannerLists != null && NornetroApplication.appBannerLists.size() > 0) {
                        row.setVisibility(View.VISIBLE);
                        RollingBanner rolling_banner = (RollingBanner)row.findViewById(R.id.banner);
                        adapter = new ListBannerRollingAdapter(context, NornetroApplication.appBannerLists, requestManager);
                        if(NornetroApplication.appBannerLists.size() == 1)
                            rolling_banner.setEnableRolling(false);
                        rolling_banner.setAdapter(adapter);
                        adapter.setOnItemClickListener(new ListBannerRollingAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                MDEBUG.d("onItemClick position : " + NornetroApplication.appBannerLists.get(position).getLink());
                                // Unlike the verified banner, the link opens without a
                                // Patterns.WEB_URL check.
                                Intent intent = new Intent(context, MyWebViewActivity.class);
                                intent.putExtra("url", NornetroApplication.appBannerLists.get(position).getLink());
                                context.startActivity(intent);
                            }
                        });
                        adapter.notifyDataSetChanged();
                    } else {
                        row.setVisibility(View.GONE);
                    }
                } else {
                    row = convertView;
                }
                break;
            // The footer holder is not kept as a tag. Its button is wired once, at inflation, with
            // the onScrollTopClickListener current at that moment, so a recycled footer keeps that
            // first listener.
            case VIEW_TYPE_FOOTER:
                if(null == convertView) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater.inflate(R.layout.layout_house_list_footer, null);

                    ViewHolder_Footer viewHolder_Footer = new ViewHolder_Footer(row);
                    viewHolder_Footer.bindScrollTopBtn(onScrollTopClickListener);
                }
                else {
                    row = convertView;
                }
                break;
            // All three layouts below share the DEFAULT view type, so a convertView may belong to
            // a different layout. The instanceof check on its tag decides whether to reuse it or
            // inflate a new one. Category "2" and "3" rows use the same row_houselist_otherhouse
            // layout, each with its own holder class.
            case VIEW_TYPE_DEFAULT:
                if(houses.get(position).containsKey("category") && "2".equals(houses.get(position).get("category"))){
                    ViewHolder_OneRoomTel oneRoomTelViewHolder;
                    if (convertView != null && convertView.getTag() instanceof ViewHolder_OneRoomTel) {
                        row = convertView;
                        oneRoomTelViewHolder = (ViewHolder_OneRoomTel) row.getTag();
                    } else {
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        row = inflater.inflate(R.layout.row_houselist_otherhouse, null);
                        oneRoomTelViewHolder = new ViewHolder_OneRoomTel(row);
                        row.setTag(oneRoomTelViewHolder);
                    }
                    // The one-room-tel bind calls are independent of each other. Each one either
                    // resets or overwrites its own views.
                    oneRoomTelViewHolder.bindPrice(houses, position);
                    oneRoomTelViewHolder.bindDescription(houses, position);
                    oneRoomTelViewHolder.bindOptions(houses, position);
                    oneRoomTelViewHolder.makeDate(houses, position);
                    oneRoomTelViewHolder.checkSeen(houses, position);
                    oneRoomTelViewHolder.bindImage(houses, position, requestManager);
                    oneRoomTelViewHolder.assertFav(houses, position);
                    oneRoomTelViewHolder.bindOptionBtn(onOptionClickListener, position);
                } else if(houses.get(position).containsKey("category") && "3".equals(houses.get(position).get("category"))){
                    ViewHolder_ShareHouse holder;
                    if (convertView != null && convertView.getTag() instanceof ViewHolder_ShareHouse) {
                        row = convertView;
                        holder = (ViewHolder_ShareHouse) row.getTag();
                    } else {
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        row = inflater.inflate(R.layout.row_houselist_otherhouse, null);
                        holder = new ViewHolder_ShareHouse(row);
                        row.setTag(holder);
                    }
                    // Same order as the one-room-tel branch. The share-house bindPrice also
                    // switches the deposit views on or off.
                    holder.bindPrice(houses, position);
                    holder.bindDescription(houses, position);
                    holder.bindOptions(houses, position);
                    holder.makeDate(houses, position);
                    holder.checkSeen(houses, position);
                    holder.bindImage(houses, position, requestManager);
                    holder.assertFav(houses, position);
                    holder.bindOptionBtn(onOptionClickListener, position);
                } else{
                    ViewHolder_Default viewHolder;
                    if (convertView != null && convertView.getTag() instanceof ViewHolder_Default) {
                        row = convertView;
                        viewHolder = (ViewHolder_Default) row.getTag();
                    } else {
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        row = inflater.inflate(R.layout.row_houselist_default, null);
                        viewHolder = new ViewHolder_Default(row);
                        row.setTag(viewHolder);
                    }
                    // bindContractType must run before bindPrice, because bindPrice reads back the
                    // label this call writes into tvSellType.
                    viewHolder.bindContractType(houses, position);
                    viewHolder.bindPrice(houses, position);
                    viewHolder.smartdirct(houses, position);
                    viewHolder.tradeType(houses, position);
                    viewHolder.bindNaverConfirm(houses, position);
                    viewHolder.bindDescription(houses, position);
                    viewHolder.bindOptions(houses, position);
                    viewHolder.checkSeen(houses, position);
                    viewHolder.bindImage(houses, position, requestManager);
                    viewHolder.assertFav(houses, position);
                    viewHolder.showReport(houses, position);
                    viewHolder.bindOptionBtn(onOptionClickListener, position);
                }
                break;
            // Any type not handled above, such as the safety-deal holder's unused type, returns
            // convertView unchanged, which can be null.
            default:
                row = convertView;
                break;
        }
        return row;
    }

    public static class ViewHolder_Loader {
    }

    /**
     * The views a premium banner row fills. The card strip inside llItemContainer is rebuilt on
     * every bind, not held here.
     */
    public static class ViewHolder_PremiumBanner {
        ConstraintLayout clBtnHoldingOfferings;  //매물 전체보기
        TextView tvHoldingOfferings;         //보유매물 %1$s개
        TextView tvAgencyName;         //agency_name
        TextView tvAgencyInfo;         //description
        HorizontalScrollView hsAddItem;//아이템을 넣는 스크롤뷰
        LinearLayout llItemContainer;     //동적으로 아이템을 넣어줄 리니어 레이아웃
        ConstraintLayout clEmptyImg; //비었을때
    }

    /**
     * Wires the footer's scroll-to-top button. It exists only for the call to bindScrollTopBtn at
     * inflation and is not stored on the row.
     */
    public static class ViewHolder_Footer {

        View rootView = null;
        OnScrollTopClickListener scrollTopClickListener = null;
        ConstraintLayout scrollTopButton;

        public ViewHolder_Footer(View rootView) {
            this.rootView = rootView;

            scrollTopButton = (ConstraintLayout) rootView.findViewById(R.id.clBtnScrollTop);
        }

        /**
         * Keeps the listener and passes the footer root to it on click. When the listener is null,
         * the tap only writes a debug log.
         */
        private void bindScrollTopBtn(OnScrollTopClickListener onScrollTopClickListener) {
            this.scrollTopClickListener = onScrollTopClickListener;

            scrollTopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MDEBUG.d("bindScrollTopBtn clBtnScrollTop click");
                    if(null != scrollTopClickListener) {
                        scrollTopClickListener.onScrollTopClick(rootView);
                    }
                }
            });
        }
    }

    /**
     * Caches view lookups for the standard listing row. Most bind methods set their views in every
     * branch so a recycled row doesn't keep the previous listing's state. assertFav is the
     * exception, and bindImage leaves the previous image in the hidden thumbnail.
     */
    public static class ViewHolder_Default {

        View rootView = null;
        OnOptionClickListener onOptionClickListener = null;
        ConstraintLayout clRowBackGround;
        TextView tvRateType;
        ImageView ivRateIcon;
        TextView tvDirectType;
        ImageView ivDirectIcon;
        TextView tvSellType;
        TextView tvPrice;
        TextView tvOptions;
        TextView tvDescription;
        TextView tvNaverConfirmType;
        ConstraintLayout clPeterSec;

        TextView tvConfirmDate;

        ConstraintLayout clNaverSec;
        TextView tvPeterConfirmDate;
        TextView tvNaverConfirmDate;

        View vReportSec;
        CardView cvThumnailSec;
        ImageView ivThumnail;
        View vDim;
        ConstraintLayout clReport;
        CheckableImageView ivBtnFavorite;


        /**
         * Some lookups, such as clContents, tvDeposit and the symbol icons, are kept only in
         * locals, so no bind method changes those views.
         */
        public ViewHolder_Default(View row) {
            rootView = row;
            clRowBackGround = (ConstraintLayout) row.findViewById(R.id.clRowBackGround);
            ConstraintLayout clContents = (ConstraintLayout) row.findViewById(R.id.clContents);
            ConstraintLayout clTextSec = (ConstraintLayout) row.findViewById(R.id.clTextSec);
            ConstraintLayout clLayout01 = (ConstraintLayout) row.findViewById(R.id.clLayout01);
            tvRateType = (TextView) row.findViewById(R.id.tvRateType);
            ivRateIcon = (ImageView) row.findViewById(R.id.ivRateIcon);
            tvDirectType = (TextView) row.findViewById(R.id.tvDirectType);
            ivDirectIcon = (ImageView) row.findViewById(R.id.ivDirectIcon);
            TextView tvDeposit = (TextView) row.findViewById(R.id.tvDeposit);
            TextView tvDepositPrice = (TextView) row.findViewById(R.id.tvDepositPrice);
            tvSellType = (TextView) row.findViewById(R.id.tvSellType);
            tvPrice = (TextView) row.findViewById(R.id.tvPrice);
            tvOptions = (TextView) row.findViewById(R.id.tvOptions);
            tvDescription = (TextView) row.findViewById(com.appz.dukkuba.R.id.tvDescription);
            ImageView ivNaverIcon = (ImageView) row.findViewById(R.id.ivNaverSymbol);
            tvNaverConfirmType = (TextView) row.findViewById(R.id.tvNaverConfirmType);
            ImageView ivPeterIcon = (ImageView) row.findViewById(R.id.ivPeterSymbol);
            TextView tvPeterConfirmType = (TextView) row.findViewById(R.id.tvPeterConfirmType);
            vReportSec = (View) row.findViewById(R.id.vReportSec);
            cvThumnailSec = (CardView) row.findViewById(R.id.cvThumnailSec);
            ivThumnail = (ImageView) row.findViewById(R.id.ivThumnail);
            vDim = (View) row.findViewById(R.id.vDim);
            clReport = (ConstraintLayout) row.findViewById(R.id.clReport);
            ivBtnFavorite = (CheckableImageView) row.findViewById(R.id.ivBtnFavorite);

            tvConfirmDate = (TextView) row.findViewById(R.id.tvConfirmDate);//공통

            clPeterSec = (ConstraintLayout) row.findViewById(R.id.clPeterSec);
            tvPeterConfirmDate = (TextView) row.findViewById(R.id.tvPeterConfirmDate);

            clNaverSec = (ConstraintLayout) row.findViewById(R.id.clNaverSec);
            tvNaverConfirmDate = (TextView) row.findViewById(R.id.tvNaverConfirmDate);
        }
        //계약 종류(매매/전세/월세)
        private void bindContractType(ArrayList<HashMap<String, String>> houses, int position){
            if(!UtilsClass.isEmpty(houses.get(position).get("contract_type"))){
                if(houses.get(position).get("contract_type").equals("매매")){
                    tvSellType.setText("매매");
                } else if(houses.get(position).get("contract_type").equals("전세")){
                    tvSellType.setText("전세");
                } else if(houses.get(position).get("contract_type").equals("단기임대")){
                    tvSellType.setText("단기");
                } else{
                    tvSellType.setText("월세");
                }
            } else{
                tvSellType.setText("");
            }
        }

        //타입에 맞는 가격 세팅
        private void bindPrice(ArrayList<HashMap<String, String>> houses, int position){
            // Uses the on-screen label rather than the raw map value, so the price format follows
            // whatever bindContractType just wrote.
            tvPrice.setText(UtilsClass.makePrice(houses.get(position).get("deposit"), houses.get(position).get("monthly_fee"), tvSellType.getText().toString()));
        }

        //스마트 직거래 표시
        private void smartdirct(ArrayList<HashMap<String, String>> houses, int position){
            // smartContract is parsed as an int, and values of 2 or more show the direct-deal
            // badge. For example, "1" hides it and "2" shows it. Non-numeric text throws
            // NumberFormatException out of getView.
            if(!UtilsClass.isEmpty(houses.get(position).get("smartContract")) && Integer.parseInt(houses.get(position).get("smartContract"))>=2){
                tvDirectType.setVisibility(View.VISIBLE);
                ivDirectIcon.setVisibility(View.VISIBLE);
            }else{
                tvDirectType.setVisibility(View.GONE);
                ivDirectIcon.setVisibility(View.GONE);
            }
        }

        //중개수수료 할인 여부
        private void tradeType(ArrayList<HashMap<String, String>> houses, int position){
            // Only the exact string "true" shows the fee badge. The color and arrow icon change
            // only for the exact string "100", so a value such as "100.0" gets the other style.
            if(!UtilsClass.isEmpty(houses.get(position).get("isZero")) && houses.get(position).get("isZero").equals("true")){
                //중개수수료 할인 매물일 때
                tvRateType.setVisibility(View.VISIBLE);
                ivRateIcon.setVisibility(View.VISIBLE);
                tvRateType.setText("중개수수료 "+houses.get(position).get("withoutFeeDiscount")+"%");
                if(houses.get(position).get("withoutFeeDiscount").equals("100")){
                    tvRateType.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.cop90f55858));
                    ivRateIcon.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.icon_arrow_bottom_rate100));
                }else{
                    tvRateType.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.cop904961ca));
                    ivRateIcon.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.icon_arrow_bottom_rate30));
                }
            }else{
                tvRateType.setVisibility(View.GONE);
                ivRateIcon.setVisibility(View.GONE);
            }
        }

        //피터 정보 / 네이버 매물 정보
        private void bindNaverConfirm(ArrayList<HashMap<String, String>> houses, int position){
            // Verification display follows a priority. Any non-empty peterVerified other than
            // "false" wins, and its date falls back from peterVerifiedCheckVacancyDate to
            // live_start_date, then to blank.
            if(!UtilsClass.isEmpty(houses.get(position).get("peterVerified")) && !houses.get(position).get("peterVerified").equals("false")){
                //피터 인증 매물일때
                clPeterSec.setVisibility(View.VISIBLE);
                clNaverSec.setVisibility(View.GONE);

                tvConfirmDate.setVisibility(View.GONE);

                if (!UtilsClass.isEmpty(houses.get(position).get("peterVerifiedCheckVacancyDate"))){
                    tvPeterConfirmDate.setText(UtilsClass.transDateformatyyyymmdd(houses.get(position).get("peterVerifiedCheckVacancyDate")));
                }else if(!UtilsClass.isEmpty(houses.get(position).get("live_start_date"))){
                    tvPeterConfirmDate.setText(UtilsClass.transDateformatyyyymmdd(houses.get(position).get("live_start_date")));
                }else{
                    tvPeterConfirmDate.setText("");
                }
            }else if(!UtilsClass.isEmpty(houses.get(position).get("naverVerification")) && !houses.get(position).get("naverVerification").equals("false") && !UtilsClass.isEmpty(houses.get(position).get("verificationType"))){
                //네이버 확인매물일때
                if(houses.get(position).get("verificationType").equals("S")){
                    tvNaverConfirmType.setText("현장확인");
                }else{
                    tvNaverConfirmType.setText("확인");
                }
                tvNaverConfirmType.setTextColor(ContextCompat.getColor(rootView.getContext(),R.color.c818181));

                clPeterSec.setVisibility(View.GONE);
                clNaverSec.setVisibility(View.VISIBLE);

                tvConfirmDate.setVisibility(View.GONE);
            }else{
                clPeterSec.setVisibility(View.GONE);
                clNaverSec.setVisibility(View.GONE);

                tvConfirmDate.setVisibility(View.VISIBLE);
            }
            // Both date views are filled whichever section is visible. naverUpdatedAt is used
            // first, then live_start_date, otherwise both are cleared.
            if (!UtilsClass.isEmpty(houses.get(position).get("naverUpdatedAt"))){
                tvNaverConfirmDate.setText(UtilsClass.transDateformatyyyymmdd(houses.get(position).get("naverUpdatedAt")));
                tvConfirmDate.setText(UtilsClass.transDateformatyyyymmdd(houses.get(position).get("naverUpdatedAt")));
            }else{
                if(UtilsClass.isEmpty(houses.get(position).get("live_start_date"))){
                    tvNaverConfirmDate.setText("");
                    tvConfirmDate.setText("");
                }else{
                    tvNaverConfirmDate.setText(UtilsClass.transDateformatyyyymmdd(houses.get(position).get("live_start_date")));
                    tvConfirmDate.setText(UtilsClass.transDateformatyyyymmdd(houses.get(position).get("live_start_date")));
                }
            }
        }

        //매물의 한줄 설명
        private void bindDescription(ArrayList<HashMap<String, String>> houses, int position){
            if(!UtilsClass.isEmpty(houses.get(position).get("subject"))){
                tvDescription.setText(houses.get(position).get("subject"));
            } else{
                tvDescription.setText("");
            }
        }

        //옵션 설명
        private void bindOptions(ArrayList<HashMap<String, String>> houses, int position){
            tvOptions.setText("");	//돌려쓰는 뷰 홀더라 우선 초기화 하고 그 위에 적어.
			/*갯수 방 2 개*/
            if(!UtilsClass.isEmpty(houses.get(position).get("building_type"))){
                tvOptions.append(houses.get(position).get("building_type")+"·");
            }
            if(!UtilsClass.isEmpty(houses.get(position).get("bedroom_count"))){
                tvOptions.append("방 "+houses.get(position).get("bedroom_count")+"개·");
            }
			/*반지하*/
            if(!UtilsClass.isEmpty(houses.get(position).get("is_half_underground")) && houses.get(position).get("is_half_underground").equals("1")){
                tvOptions.append("반지하·");
            }else{
                // Same tiering as the premium cards, but every part ends with a separator dot
                // because the fee follows. With total 9, the thresholds are 3 and 6, so a target
                // of 4 gives the middle label.
                if(!UtilsClass.isEmpty(houses.get(position).get("floor_type")) && !UtilsClass.isEmpty(houses.get(position).get("target")) && !UtilsClass.isEmpty(houses.get(position).get("total"))){
                    /*고층, 중층, 저층 또는 해당 층*/
                    if(houses.get(position).get("floor_type").equals("2")){
                        Integer integer_target = Integer.parseInt(houses.get(position).get("target"));
                        Integer integer_total = Integer.parseInt(houses.get(position).get("total"));
                        Integer lfloor =(integer_total) / 3 * 1;
                        Integer mfloor =(integer_total) / 3 * 2;
                        if(lfloor < integer_target && mfloor < integer_target){
                            tvOptions.append("고층·");
                        } else if(lfloor < integer_target){
                            tvOptions.append("중층·");
                        } else{
                            tvOptions.append("저층·");
                        }
                    } else{
                        String target = houses.get(position).get("target");
                        if(target.contains("-")){
                            target = target.replace("-","B")+"층·";
                            tvOptions.append(target);
                        } else{
                            tvOptions.append(houses.get(position).get("target") + "층·");
                        }
                    }
                }
            }

			/*관리비*/
            String maintenance_cost;
            // Fees longer than four characters lose their last four digits and get a unit suffix:
            // "50000" becomes "5" plus the suffix, and "120000" becomes "12". "3000" is shown raw
            // with no suffix. An empty value or "0" shows the fixed none text.
            if(!UtilsClass.isEmpty(houses.get(position).get("maintenance_cost")) && !houses.get(position).get("maintenance_cost").equals("0")){
                maintenance_cost = houses.get(position).get("maintenance_cost");
                if(maintenance_cost.length() > 4){
                    maintenance_cost = maintenance_cost.substring(0, maintenance_cost.length()-4)+"만원";
                }
            }else{
                maintenance_cost = "없음";
            }
            tvOptions.append("관리비 "+maintenance_cost);
        }

        /**
         * A listing marked seen, meaning a non-empty recentView that isn't "false", gets the dim
         * overlay and the grey background. Any other value restores white and removes the overlay.
         */
        private void checkSeen(ArrayList<HashMap<String, String>> houses, int position){
            /*최근 본 매물 색 변경*/
            if(!UtilsClass.isEmpty(houses.get(position).get("recentView")) && !houses.get(position).get("recentView").equals("false")){
                vDim.setVisibility(View.VISIBLE);
                clRowBackGround.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.cFAFAFB));
            }else{
                vDim.setVisibility(View.GONE);
                clRowBackGround.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.cffffff));
            }
        }

        /**
         * An empty img_path is turned into the "noImage" marker, which hides the thumbnail card.
         * DiskCacheStrategy.ALL keeps both the source and the resized image on disk. Unlike the
         * other holders, no placeholder is applied.
         */
        private void bindImage(ArrayList<HashMap<String, String>> houses, int position, RequestManager requestManager){
            String img_path = !UtilsClass.isEmpty(houses.get(position).get("img_path")) ? houses.get(position).get("img_path") : "noImage";
            if(!img_path.equals("noImage")){
                requestManager
                        .load(img_path)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .thumbnail(0.1f)
                        .into(ivThumnail);
                cvThumnailSec.setVisibility(View.VISIBLE);
            }else{
                cvThumnailSec.setVisibility(View.GONE);
            }
        }

        /**
         * Only the exact strings "true" and "false" change the heart. Any other value, empty
         * included, leaves the checked state of the recycled row.
         */
        private void assertFav(ArrayList<HashMap<String, String>> houses, int position){
            String fav = UtilsClass.isEmpty(houses.get(position).get("fav")) ? "" : houses.get(position).get("fav");
            if(fav.equals("false")){
                ivBtnFavorite.setChecked(false);
            } else if(fav.equals("true")){
                ivBtnFavorite.setChecked(true);
            }
        }

        /**
         * The report marker shows only when user_type is non-empty and not "speed", and isReported
         * is non-empty and not "0".
         */
        private void showReport(ArrayList<HashMap<String, String>> houses, int position){
            String img_path = !UtilsClass.isEmpty(houses.get(position).get("img_path")) ? houses.get(position).get("img_path") : "noImage";
            if(!UtilsClass.isEmpty(houses.get(position).get("user_type")) && !houses.get(position).get("user_type").equals("speed") && !UtilsClass.isEmpty(houses.get(position).get("isReported")) && !houses.get(position).get("isReported").equals("0")){
                //신고된 매물일때
                clReport.setVisibility(View.VISIBLE);
                vReportSec.setVisibility(View.VISIBLE);
            }else{
                clReport.setVisibility(View.GONE);
                vReportSec.setVisibility(View.GONE);
            }
        }

        /**
         * The position is stored as the button's tag, and the click reads it back, so the listener
         * gets the row's latest bound position. The holder doesn't toggle the heart itself: the
         * listener receives the position and the row root and handles the change.
         */
        private void bindOptionBtn(OnOptionClickListener onOptionClickListener, int position){
            this.onOptionClickListener = onOptionClickListener;
            ivBtnFavorite.setTag(position);
            ivBtnFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MDEBUG.d("bindOptionBtn ivBtnFavorite click");
                    if(null != onOptionClickListener){
                        onOptionClickListener.onOptionClick((Integer) v.getTag(), rootView);
                    }
                }
            });
        }
    }

    /**
     * Binds one-room-tel rows into the shared other-house layout. Badge, direct-deal, deposit and
     * report views are looked up but left as inflated.
     */
    public static class ViewHolder_OneRoomTel {

        View rootView = null;
        OnOptionClickListener onOptionClickListener = null;
        ConstraintLayout clRowBackGround;

        TextView tvSellType;
        TextView tvPrice;
        TextView tvOptions;
        TextView tvDescription;

        TextView tvConfirmDate;
        View vReportSec;
        CardView cvThumnailSec;
        ImageView ivThumnail;
        View vDim;
        CheckableImageView ivBtnFavorite;

        public ViewHolder_OneRoomTel(View row) {
            rootView = row;
            clRowBackGround = row.findViewById(R.id.clRowBackGround);
            ConstraintLayout clContents = row.findViewById(R.id.clContents);
            ConstraintLayout clTextSec = row.findViewById(R.id.clTextSec);
            ConstraintLayout clLayout01 = row.findViewById(R.id.clLayout01);
            TextView tvRateTypeTitle = row.findViewById(R.id.tvRateType);   //비워둔다.
            ImageView ivRateIcon = row.findViewById(R.id.ivRateIcon);       //비워둔다.
            TextView tvDirectTypeTitle = row.findViewById(R.id.tvDirectType);     //비워둔다.
            ImageView ivDirectIcon = row.findViewById(R.id.ivDirectIcon);   //비워둔다.
            TextView tvDeposit = row.findViewById(R.id.tvDeposit);    //비워둔다.
            TextView tvDepositPrice = row.findViewById(R.id.tvDepositPrice);    //비워둔다.

            tvSellType = row.findViewById(R.id.tvSellType);   //입실료
            tvPrice = row.findViewById(R.id.tvPrice);      //가격
            tvOptions = row.findViewById(R.id.tvOptions);    //옵션
            tvDescription = row.findViewById(com.appz.dukkuba.R.id.tvDescription);//설명
            ImageView ivNaverIcon = row.findViewById(R.id.ivNaverSymbol);
            TextView tvNaverConfirmType = row.findViewById(R.id.tvNaverConfirmType);
            ImageView ivPeterIcon = row.findViewById(R.id.ivPeterSymbol);
            TextView tvPeterConfirmType = row.findViewById(R.id.tvPeterConfirmType);
            tvConfirmDate  = row.findViewById(R.id.tvConfirmDate);//날짜
            vReportSec = row.findViewById(R.id.vReportSec);  //비워둔다.


            cvThumnailSec  = row.findViewById(R.id.cvThumnailSec);
            ivThumnail = row.findViewById(R.id.ivThumnail);
            vDim  = row.findViewById(R.id.vDim);
            ConstraintLayout llBtnReport = row.findViewById(R.id.clReport);   //비워둔다.
            ivBtnFavorite = row.findViewById(R.id.ivBtnFavorite);


        }

        /**
         * Min and max are each divided by 10000 with integer division, then shown as one number
         * when equal and as a range otherwise. For example, "350000" and "450000" give "35~45",
         * "355000" truncates to 35, and missing, empty or "0" values become "0". Non-numeric text
         * is caught and shown unchanged.
         */
        private void bindPrice(ArrayList<HashMap<String, String>> houses, int position){
            tvSellType.setText("입실료");
            String top_price = houses.get(position).get("price_monthly_min");
            String bottom_price = houses.get(position).get("price_monthly_max");
            if(top_price != null && !top_price.equals("0") && !top_price.equals("")){
                try{
                    String dtemp = "" + Integer.valueOf(top_price)/10000;
                    top_price = dtemp;
                }catch (Exception e){}
            }else{
                top_price = "0";
            }

            if(bottom_price != null && !bottom_price.equals("0") && !bottom_price.equals("")){
                try{
                    String dtemp = "" + Integer.valueOf(bottom_price)/10000;
                    bottom_price = dtemp;
                }catch (Exception e){}
            }else{
                bottom_price = "0";
            }

            if(top_price.equals(bottom_price)){
                tvPrice.setText(bottom_price);
            }else{
                tvPrice.setText(top_price+"~"+bottom_price);
            }
        }

        /**
         * Nothing is written unless gtype is non-empty. Codes "1" to "4" add a gender-policy
         * label, and other codes add none. The floor and size parts follow, joined by dots.
         */
        private void bindOptions(ArrayList<HashMap<String, String>> houses, int position){
            tvOptions.setText("");
            MDEBUG.d("bindOptions OneRoomTel : "+houses.get(position).get("gtype"));
            if(!UtilsClass.isEmpty(houses.get(position).get("gtype"))){
                switch (houses.get(position).get("gtype")){
                    case "1":
                    {
                        tvOptions.append("남녀공용");
                        break;
                    }
                    case "2":
                    {
                        tvOptions.append("여성전용");
                        break;
                    }
                    case "3":
                    {
                        tvOptions.append("남성전용");
                        break;
                    }
                    case "4":
                    {
                        tvOptions.append("남녀층분리");
                        break;
                    }
                }
                if(!UtilsClass.isEmpty(houses.get(position).get("floor_used"))){
                    if(tvOptions.length() > 0){
                        tvOptions.append("·");
                    }
                    tvOptions.append(houses.get(position).get("floor_used")+"층");
                }
                if(tvOptions.length() > 0){
                    tvOptions.append("·");
                }

                // size_min and size_max must both be present and numeric: Double.parseDouble
                // throws on null or bad text, and nothing here catches it. For example, 12.5 and
                // 20 produce "12.5~20.0m²".
                Double size_min = Double.parseDouble(houses.get(position).get("size_min"));
                Double size_max = Double.parseDouble(houses.get(position).get("size_max"));
                tvOptions.append(String.format("%.1f~%.1fm²", size_min, size_max));
            }
        }

        /**
         * The text is the name, then ", " and the description. If the name is empty but the
         * description is not, the text starts with the comma.
         */
        private void bindDescription(ArrayList<HashMap<String, String>> houses, int position){
            tvDescription.setText("");
            if(!UtilsClass.isEmpty(houses.get(position).get("name"))){
                tvDescription.append(houses.get(position).get("name"));
            }
            if(!UtilsClass.isEmpty(houses.get(position).get("description"))){
                tvDescription.append(", ");
                tvDescription.append(houses.get(position).get("description"));
            }
        }

        /**
         * An empty date clears the text view, so a recycled row doesn't keep the previous
         * listing's date.
         */
        private void makeDate(ArrayList<HashMap<String, String>> houses, int position){
            if(UtilsClass.isEmpty(houses.get(position).get("date"))){
                tvConfirmDate.setText("");
            }else{
                tvConfirmDate.setText(UtilsClass.transDateformatyyyymmdd(houses.get(position).get("date")));
            }
        }

        /**
         * The seen branch changes only the background. vDim is hidden only in the other branch, so
         * a seen row keeps whatever overlay visibility the recycled view had.
         */
        private void checkSeen(ArrayList<HashMap<String, String>> houses, int position){
            /*최근 본 매물 색 변경*/
            if(!UtilsClass.isEmpty(houses.get(position).get("recentView")) && !houses.get(position).get("recentView").equals("false")){
                clRowBackGround.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.cFAFAFB));
            }else{
                vDim.setVisibility(View.GONE);
                clRowBackGround.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.cffffff));
            }
        }

        /**
         * A real path loads with the white placeholder. Without one, rows that carry a
         * "fromMyList" key still request the literal "noImage" path with that placeholder and keep
         * the card visible. Other rows hide the card.
         */
        private void bindImage(ArrayList<HashMap<String, String>> houses, int position, RequestManager requestManager){
            String img_path = !UtilsClass.isEmpty(houses.get(position).get("img_path")) ? houses.get(position).get("img_path") : "noImage";
            if(!img_path.equals("noImage")){
                requestManager
                        .load(img_path)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().dontAnimate().placeholder(placeHolder))
                        .into(ivThumnail);
                cvThumnailSec.setVisibility(View.VISIBLE);
            }else{
                if(null != houses.get(position).get("fromMyList")){
                    requestManager
                            .load(img_path)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().dontAnimate().placeholder(placeHolder))
                            .into(ivThumnail);
                    cvThumnailSec.setVisibility(View.VISIBLE);
                }else{
                    cvThumnailSec.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Same rule as the default holder: values other than exactly "true" or "false" leave the
         * recycled checked state.
         */
        private void assertFav(ArrayList<HashMap<String, String>> houses, int position){
            String fav = UtilsClass.isEmpty(houses.get(position).get("fav")) ? "" : houses.get(position).get("fav");
            if(fav.equals("false")){
                ivBtnFavorite.setChecked(false);
            } else if(fav.equals("true")){
                ivBtnFavorite.setChecked(true);
            }
        }

        /**
         * Hands the tagged position and the row root to the shared listener. The adapter leaves
         * the favorite change to the caller.
         */
        private void bindOptionBtn(OnOptionClickListener onOptionClickListener, int position){
            this.onOptionClickListener = onOptionClickListener;
            ivBtnFavorite.setTag(position);
            ivBtnFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != onOptionClickListener){
                        onOptionClickListener.onOptionClick((Integer) v.getTag(), rootView);
                    }
                }
            });
        }
    }

    /**
     * Binds share-house rows into the shared other-house layout. Unlike the one-room-tel holder,
     * it keeps and uses the deposit label and price views.
     */
    public static class ViewHolder_ShareHouse {

        View rootView = null;
        OnOptionClickListener onOptionClickListener = null;
        ConstraintLayout clRowBackGround;

        TextView tvDeposit;
        TextView tvDepositPrice;
        TextView tvSellType;
        TextView tvPrice;
        TextView tvOptions;
        TextView tvDescription;

        TextView tvConfirmDate;
        View vReportSec;
        CardView cvThumnailSec;
        ImageView ivThumnail;
        View vDim;
        CheckableImageView ivBtnFavorite;

        public ViewHolder_ShareHouse(View row) {
            rootView = row;
            clRowBackGround = row.findViewById(R.id.clRowBackGround);
            ConstraintLayout clContents = row.findViewById(R.id.clContents);
            ConstraintLayout clTextSec = row.findViewById(R.id.clTextSec);
            ConstraintLayout clLayout01 = row.findViewById(R.id.clLayout01);
            TextView tvRateTypeTitle = row.findViewById(R.id.tvRateType);   //비워둔다.
            ImageView ivRateIcon = row.findViewById(R.id.ivRateIcon);       //비워둔다.
            TextView tvDirectTypeTitle = row.findViewById(R.id.tvDirectType);     //비워둔다.
            ImageView ivDirectIcon = row.findViewById(R.id.ivDirectIcon);   //비워둔다.
            tvDeposit = row.findViewById(R.id.tvDeposit);    //보증금
            tvDepositPrice = row.findViewById(R.id.tvDepositPrice);    //보증금 가격

            tvSellType = row.findViewById(R.id.tvSellType);   //월세
            tvPrice = row.findViewById(R.id.tvPrice);      //가격
            tvOptions = row.findViewById(R.id.tvOptions);    //옵션
            tvDescription = row.findViewById(com.appz.dukkuba.R.id.tvDescription);//설명
            ImageView ivNaverIcon = row.findViewById(R.id.ivNaverSymbol);
            TextView tvNaverConfirmType = row.findViewById(R.id.tvNaverConfirmType);
            ImageView ivPeterIcon = row.findViewById(R.id.ivPeterSymbol);
            TextView tvPeterConfirmType = row.findViewById(R.id.tvPeterConfirmType);
            tvConfirmDate  = row.findViewById(R.id.tvConfirmDate);//날짜
            vReportSec = row.findViewById(R.id.vReportSec);  //비워둔다.


            cvThumnailSec  = row.findViewById(R.id.cvThumnailSec);
            ivThumnail = row.findViewById(R.id.ivThumnail);
            vDim  = row.findViewById(R.id.vDim);
            ConstraintLayout llBtnReport = row.findViewById(R.id.clReport);   //비워둔다.
            ivBtnFavorite = row.findViewById(R.id.ivBtnFavorite);


        }

        /**
         * With both deposit bounds present, the row shows a deposit range and a monthly range
         * under the short monthly label. Otherwise the deposit views are hidden and only the
         * monthly range shows under the full label. Each value is parsed as a double, divided by
         * 10000 and formatted with "%.0f", which rounds half up: 355000 becomes 35.5, shown as
         * "36".
         */
        private void bindPrice(ArrayList<HashMap<String, String>> houses, int position){
            if(!UtilsClass.isEmpty(houses.get(position).get("price_deposit_max")) && !UtilsClass.isEmpty(houses.get(position).get("price_deposit_min"))){
                tvDeposit.setText("보증금");
                tvDeposit.setVisibility(View.VISIBLE);
                // Both deposit keys were checked as non-empty above, but non-numeric text still
                // makes Double.parseDouble throw out of getView.
                Double price_deposit_min = Double.parseDouble(houses.get(position).get("price_deposit_min"));
                Double price_deposit_max = Double.parseDouble(houses.get(position).get("price_deposit_max"));
                if (null != price_deposit_min && price_deposit_min != 0.0 && !price_deposit_min.equals("")){
                    try{
                        Double dtemp = price_deposit_min;
                        price_deposit_min = dtemp / 10000;
                    }catch (Exception e){}
                }else{
                    price_deposit_min = 0.0;
                }

                if(null != price_deposit_max && price_deposit_max != 0.0 && !price_deposit_max.equals("")){
                    Double dtemp = price_deposit_max;
                    price_deposit_max = dtemp / 10000;
                }else{
                    price_deposit_max = 0.0;
                }

                // Equality is tested after dividing, so 1000000 and 2000000 show "100~200", and
                // two equal values show a single number.
                if(price_deposit_min.equals(price_deposit_max)){
                    tvDepositPrice.setText(String.format("%.0f", price_deposit_max));
                }else{
                    tvDepositPrice.setText(String.format("%.0f", price_deposit_min)+"~"+String.format("%.0f", price_deposit_max));
                }
                tvDepositPrice.setVisibility(View.VISIBLE);
                tvSellType.setText("월");

                // The monthly keys are not checked first, so a missing price_monthly_min or
                // price_monthly_max throws NullPointerException from Double.parseDouble.
                Double price_monthly_min = Double.parseDouble(houses.get(position).get("price_monthly_min"));
                Double price_monthly_max = Double.parseDouble(houses.get(position).get("price_monthly_max"));

                if(null != price_monthly_min && price_monthly_min != 0.0 && !price_monthly_min.equals("")){
                    try{
                        Double dtemp = price_monthly_min;
                        price_monthly_min = dtemp / 10000;
                    }catch (Exception e){}
                }else{
                    price_monthly_min = 0.0;
                }

                if(null != price_monthly_max && price_monthly_max != 0.0 && !price_monthly_max.equals("")){
                    try{
                        Double dtemp = price_monthly_max;
                        price_monthly_max = dtemp / 10000;
                    }catch (Exception e){}
                }else{
                    price_monthly_max = 0.0;
                }

                if(price_monthly_min.equals(price_monthly_max)){
                    tvPrice.setText(String.format("%.0f", price_monthly_max));
                }else{
                    tvPrice.setText(String.format("%.0f", price_monthly_min)+"~"+String.format("%.0f", price_monthly_max));
                }
            } else{
                tvDeposit.setVisibility(View.GONE);
                tvDepositPrice.setVisibility(View.GONE);
                tvSellType.setText("월세");
                // In this branch every parsed value is divided, so 0 stays 0.0 and prints as "0",
                // and 450000 prints as "45".
                Double price_monthly_min = Double.parseDouble(houses.get(position).get("price_monthly_min"));
                Double price_monthly_max = Double.parseDouble(houses.get(position).get("price_monthly_max"));
                if(null != price_monthly_min && !price_monthly_min.equals("0") && !price_monthly_min.equals("")){
                    try{
                        Double dtemp = price_monthly_min;
                        price_monthly_min = dtemp / 10000;
                    }catch (Exception e){}
                }else{
                    price_monthly_min = 0.0;
                }

                if(null != price_monthly_max && !price_monthly_max.equals("0") && !price_monthly_max.equals("")){
                    try{
                        Double dtemp = price_monthly_max;
                        price_monthly_max = dtemp / 10000;
                    }catch (Exception e){}
                }else{
                    price_monthly_max = 0.0;
                }

                if(price_monthly_min.equals(price_monthly_max)){
                    tvPrice.setText(String.format("%.0f", price_monthly_max));
                }else{
                    tvPrice.setText(String.format("%.0f",price_monthly_min)+"~"+String.format("%.0f",price_monthly_max));
                }
            }
        }

        /**
         * Starts with the gtype label for codes "1" to "4", then appends each recognised theme
         * code from the "themes" JSON array. Nothing is written when gtype is empty. For example,
         * gtype "2" with themes t05, t99 and t10 gives the gtype label, then the t05 and t10
         * names, joined by dots.
         */
        private void bindOptions(ArrayList<HashMap<String, String>> houses, int position){
            tvOptions.setText("");
            if(!UtilsClass.isEmpty(houses.get(position).get("gtype"))){
                MDEBUG.d("bindOptions : "+houses.get(position).get("gtype"));
                switch (houses.get(position).get("gtype")){
                    case "1":
                    {
                        tvOptions.append("남녀공용");
                        break;
                    }
                    case "2":
                    {
                        tvOptions.append("여성전용");
                        break;
                    }
                    case "3":
                    {
                        tvOptions.append("남성전용");
                        break;
                    }
                    case "4":
                    {
                        tvOptions.append("남녀층분리");
                        break;
                    }
                }
                //테마
                try {
                    // A malformed themes string throws JSONException, which the catch below
                    // prints, so only the gtype label stays.
                    JSONArray themes = new JSONArray(houses.get(position).get("themes"));
                    if (themes.length() > 0) {
                        for (int i = 0; i < themes.length(); i++) {
                            String themeName;
                            switch (themes.getString(i)) {
                                case "t01":
                                    themeName = "다국적";
                                    break;
                                case "t02":
                                    themeName = "취업준비생";
                                    break;
                                case "t03":
                                    themeName = "신입사원";
                                    break;
                                case "t04":
                                    themeName = "직장인";
                                    break;
                                case "t05":
                                    themeName = "대학생";
                                    break;
                                case "t06":
                                    themeName = "창업";
                                    break;
                                case "t07":
                                    themeName = "문화";
                                    break;
                                case "t08":
                                    themeName = "청춘";
                                    break;
                                case "t09":
                                    themeName = "힐링";
                                    break;
                                case "t10":
                                    themeName = "여행";
                                    break;
                                case "t11":
                                    themeName = "자유";
                                    break;
                                case "t12":
                                    themeName = "외국어";
                                    break;
                                default:
                                    // continue applies to the for loop here, so an unknown code is
                                    // skipped without adding a separator.
                                    continue;
                            }
                            // A separator is added only when text is already present, so themes
                            // don't start with a dot when gtype had no label.
                            if (tvOptions.length() > 0) {
                                tvOptions.append("·");
                            }
                            tvOptions.append(themeName);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Same format as the one-room-tel holder: the name, then ", " and the description.
         */
        private void bindDescription(ArrayList<HashMap<String, String>> houses, int position){
            tvDescription.setText("");
            if(!UtilsClass.isEmpty(houses.get(position).get("name"))){
                tvDescription.append(houses.get(position).get("name"));
            }
            if(!UtilsClass.isEmpty(houses.get(position).get("description"))){
                tvDescription.append(", ");
                tvDescription.append(houses.get(position).get("description"));
            }
        }

        private void makeDate(ArrayList<HashMap<String, String>> houses, int position){
            if(UtilsClass.isEmpty(houses.get(position).get("date"))){
                tvConfirmDate.setText("");
            }else{
                tvConfirmDate.setText(UtilsClass.transDateformatyyyymmdd(houses.get(position).get("date")));
            }
        }

        /**
         * Same as the one-room-tel rule: the seen branch doesn't touch vDim.
         */
        private void checkSeen(ArrayList<HashMap<String, String>> houses, int position){
            /*최근 본 매물 색 변경*/
            if(!UtilsClass.isEmpty(houses.get(position).get("recentView")) && !houses.get(position).get("recentView").equals("false")){
                clRowBackGround.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.cFAFAFB));
            }else{
                vDim.setVisibility(View.GONE);
                clRowBackGround.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.cffffff));
            }
        }

        /**
         * Same image rule as the one-room-tel holder, including loading the literal "noImage" path
         * for rows that carry a "fromMyList" key.
         */
        private void bindImage(ArrayList<HashMap<String, String>> houses, int position, RequestManager requestManager){
            String img_path = !UtilsClass.isEmpty(houses.get(position).get("img_path")) ? houses.get(position).get("img_path") : "noImage";
            if(!img_path.equals("noImage")){
                requestManager
                        .load(img_path)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().dontAnimate().placeholder(placeHolder))
                        .into(ivThumnail);
                cvThumnailSec.setVisibility(View.VISIBLE);
            }else{
                if(null != houses.get(position).get("fromMyList")){
                    requestManager
                            .load(img_path)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().dontAnimate().placeholder(placeHolder))
                            .into(ivThumnail);
                    cvThumnailSec.setVisibility(View.VISIBLE);
                }else{
                    cvThumnailSec.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Only the exact strings "true" and "false" change the heart; other values keep the
         * recycled state.
         */
        private void assertFav(ArrayList<HashMap<String, String>> houses, int position){
            String fav = UtilsClass.isEmpty(houses.get(position).get("fav")) ? "" : houses.get(position).get("fav");
            if(fav.equals("false")){
                ivBtnFavorite.setChecked(false);
            } else if(fav.equals("true")){
                ivBtnFavorite.setChecked(true);
            }
        }

        /**
         * The clicked row's position comes from the button tag set on this bind.
         */
        private void bindOptionBtn(OnOptionClickListener onOptionClickListener, int position){
            this.onOptionClickListener = onOptionClickListener;
            ivBtnFavorite.setTag(position);
            ivBtnFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != onOptionClickListener){
                        onOptionClickListener.onOptionClick((Integer) v.getTag(), rootView);
                    }
                }
            });
        }
    }

    /**
     * One header view serves every user_type. getHeaderView switches these three sections on and
     * off and sets the title.
     */
    public static class ViewHolder_Header {
        ConstraintLayout clPremiumBanner;
        ConstraintLayout clPeterVerified;
        ConstraintLayout clBasic;
        TextView tvHeaderTitle;
    }

    public static class ViewHolder_Banner_Safety_Deal {
    }

    /**
     * Filled at inflation. The zero banner's SimpleTarget sets the image and the click handler
     * after each load.
     */
    public static class ViewHolder_Banner_Zero {
        ImageView ivImage;
    }

    /**
     * ButterKnife fills the annotated fields from the inflated banner view inside the constructor,
     * so the IDs must exist in banner_one_room_tel.
     */
    public static class ViewHolder_OneRoomTel_Banner {
        @BindView(R.id.label_cont) ViewGroup label_cont;
        @BindView(R.id.iv_img_title) ImageView iv_img_title;

        @BindView(R.id.tv_sellType) TextView tv_sellType;
        @BindView(R.id.tv_price) TextView tv_price;
        @BindView(R.id.tv_item_options) TextView tv_item_options;
        @BindView(com.appz.dukkuba.R.id.tv_item_desc) TextView tv_item_desc;
        @BindView(R.id.tv_oneRoomTelName) TextView tv_oneRoomTelName;

        public ViewHolder_OneRoomTel_Banner(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Colors the label with the static contract colors, which init must have set first. An
         * empty contract_type leaves the label and its color as they were.
         */
        private void bindContractType(ArrayList<HashMap<String, String>> houses, int position){
            if(!UtilsClass.isEmpty(houses.get(position).get("contract_type"))){
                if(houses.get(position).get("contract_type").equals("매매")){
                    tv_sellType.setText("매매");
                    tv_sellType.setTextColor(colorSell);
                } else if(houses.get(position).get("contract_type").equals("전세")){
                    tv_sellType.setText("전세");
                    tv_sellType.setTextColor(colorLease);
                } else if(houses.get(position).get("contract_type").equals("단기임대")){
                    tv_sellType.setText("단기");
                    tv_sellType.setTextColor(colorShortRent);
                } else{
                    tv_sellType.setText("월세");
                    tv_sellType.setTextColor(colorMonthly);
                }
            }
        }
    }

    /**
     * Fields are bound by ButterKnife in the constructor in the same way, so every annotated ID
     * must exist in the view it is given.
     */
    public static class ViewHolder_ShareHouse_Banner {
        @BindView(R.id.label_cont) ViewGroup label_cont;
        @BindView(R.id.iv_img_title) ImageView iv_img_title;

        @BindView(com.appz.dukkuba.R.id.tv_share_house_name) TextView tv_share_house_name;
        @BindView(R.id.tv_deposit_price) TextView tv_deposit_price;
        @BindView(R.id.tv_mFee_price) TextView tv_mFee_price;
        @BindView(R.id.tv_item_options) TextView tv_item_options;
        @BindView(com.appz.dukkuba.R.id.tv_item_desc) TextView tv_item_desc;

        public ViewHolder_ShareHouse_Banner(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolder_Nosusu_Banner {
    }

    /*************************************************************************************************
     * Getter and Setter Section
     *************************************************************************************************/
    public void setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
        // Holders capture the listener when a row is bound, so rows already on screen pick up a
        // new listener only on their next bind.
        this.onOptionClickListener = onOptionClickListener;
    }

    public void setOnScrollTopClickListener(OnScrollTopClickListener onScrollTopClickListener) {
        // The footer wires its button only when it is first inflated, so this must be called
        // before the footer row is first created for its button to reach the listener.
        this.onScrollTopClickListener = onScrollTopClickListener;
    }

    public void setListType(String type) {
        // Stores the value in list_type; getView and getHeaderView don't read it.
        list_type = type;
    }




    /*************************************************************************************************
     * Listener
     *************************************************************************************************/
    public interface OnOptionClickListener {
        /**
         * Receives the row position stored in the heart button's tag and the row's root view, so
         * the implementer can find the listing and update its favorite state.
         */
        public void onOptionClick(int position, View targetView);
    }
    public interface OnScrollTopClickListener {
        /**
         * Receives the footer's root view when its scroll-to-top button is tapped.
         */
        public void onScrollTopClick(View targetView);
    }
}
