/*
 * Feeds a sticky-header ListView of property listings, where each row is a HashMap of string
 * fields and getItemViewType reads the row's hidx key to pick a loader, spacer, banner or listing
 * layout. Listing rows are split again by their category key ("2", "3" or anything else) into
 * three ViewHolder classes. All three share one layout, and a holder is reused only when the
 * recycled view already carries that holder type. getHeaderId and getHeaderView group rows by
 * user_type and draw a titled header with an icon for each group. Image rows need the
 * three-argument constructor, which stores the Glide RequestManager and fills the static colours
 * and placeholder that every holder reads.
 */
package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.ListInfoDialog;
import com.nornetro.dukkubitwo.house.HouseListActivity;
import com.nornetro.dukkubitwo.views.CheckableImageView;

import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONArray;
import org.json.JSONException;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * BaseAdapter supplies the row contract and StickyListHeadersAdapter the header contract. Both
 * read the same houses list, so a header position and a row position always refer to the same map.
 */
public class HouseListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * View-type codes returned by getItemViewType. ListView keeps a separate pool of recycled
     * views for each code, so a convertView handed to getView always came from a row of the same
     * code.
     */
    private static final int VIEW_TYPE_LOADER = 0;
    private static final int VIEW_TYPE_BANNER = 1;

    private static final int VIEW_TYPE_MARGIN = 2;
    private static final int VIEW_TYPE_NOSUSU_BANNER = 3;
    private static final int VIEW_TYPE_DEFAULT = 4;
    private static final int VIEW_TYPE_BANNER_ZERO = 6;
    private static final int VIEW_TYPE_BANNER_ONE_ROOM_TEL = 7;
    private static final int VIEW_TYPE_ONE_ROOM_TEL_DEFAULT = 9;

    private static final int VIEW_TYPE_BANNER_SHARE_HOUSE = 8;

    /**
     * getViewTypeCount returns this value. Android requires every code from getItemViewType to lie
     * between 0 and this count minus one, and the largest code that method returns is 8
     * (share-house banner), so 9 covers them all.
     */
    private static final int VIEW_TYPE_MAX = 9;

    /**
     * Glide request manager used by every image load in getView and in the holders. Only the
     * three-argument constructor sets it, so the two-argument constructor leaves it null.
     */
    RequestManager requestManager;
    private Context context;
    /**
     * Backing rows, each a map of string fields keyed by names such as hidx, user_type, category
     * and img_path. The constructors and changeList store the caller's list itself, so edits the
     * caller makes appear once notifyDataSetChanged runs.
     */
    private ArrayList<HashMap<String, String>> houses = new ArrayList<>();
    private ArrayList<HashMap<String, String>> banner_list = new ArrayList<>();
    private ListBannerRollingAdapter adapter;
    /**
     * Passed into each listing holder through bindOptionBtn on every bind. It may be null, and the
     * holders check for that before calling it on a click.
     */
    private OnOptionClickListener onOptionClickListener;
    private String list_type = "all";
    private final static int VIEW_TYPE_BANNER_SAFETY_DEAL = 5;
    private ListBannerAutoScrollAdapter mListBannerAutoScrollAdapter;
    private CompositeDisposable listbannerDisposable = new CompositeDisposable();
    private ArrayList<HashMap<String, String>> direct_banner_list = new ArrayList<>();
    public static final int REQ_CODE_LIST_BANNER_SAFETY_CLICK = 100;
    public static final int REQ_CODE_LIST_BANNER_ZERO_CLICK = 101;


    /**
     * Static so that the static nested holder classes, which hold no reference to the adapter, can
     * read them. Every three-argument construction overwrites them, so the most recently built
     * adapter's context supplies these values for every instance.
     */
    private static ColorDrawable placeHolder;
    /**
     * Contract-type text colours resolved once in init. They are read by bindContractType,
     * showReport and the one-room and share-house price binders.
     */
    private static int colorSell;
    private static int colorMonthly;
    private static int colorLease;
    private static int colorShortRent;
    private static int colorDeposit;

    /**
     * Stores only the context and the rows. requestManager, placeHolder and the colour fields are
     * not set on this path, so rows that load images or apply those colours depend on the other
     * constructor.
     */
    public HouseListAdapter(Context context, ArrayList<HashMap<String, String>> houses) {
        this.context = context;
        this.houses = houses;
    }

    /**
     * The constructor to use when listing or banner rows will be shown, because it supplies the
     * RequestManager that getView and the holders call.
     */
    public HouseListAdapter(Context context, ArrayList<HashMap<String, String>> houses, RequestManager rm) {
        init(context, houses, rm);
    }

    /**
     * Sets the instance fields and then the shared static ones. 0xFFFFFFFF is opaque white in
     * ARGB, so image slots show a white placeholder until Glide delivers the photo.
     */
    private void init(Context context, ArrayList<HashMap<String, String>> houses, RequestManager rm) {
        this.context = context;
        this.houses = houses;
        this.requestManager = rm;
        placeHolder = new ColorDrawable(0xFFFFFFFF);

        colorMonthly = ContextCompat.getColor(context, R.color.monthly);
        colorSell = ContextCompat.getColor(context, R.color.sell);
        colorShortRent = ContextCompat.getColor(context, R.color.shortRent);
        colorLease = ContextCompat.getColor(context, R.color.lease);
        colorDeposit = ContextCompat.getColor(context, R.color.deposit);
    }

    /**
     * Reports every row as enabled, including loader, spacer and banner rows, so ListView treats
     * all of them as clickable.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    /**
     * Swaps in the new list reference without copying it. notifyDataSetChanged then makes the
     * ListView call getCount, getItemViewType and getView again, and the sticky-header list also
     * asks again for header IDs.
     */
    public void changeList(ArrayList<HashMap<String, String>> houses) {
        this.houses = null;
        this.houses = houses;
        notifyDataSetChanged();
    }

    /**
     * A null list is reported as zero rows, so the ListView shows nothing instead of failing. This
     * is the only method here that checks houses for null.
     */
    @Override
    public int getCount() {
        if (houses != null) {
            return houses.size();
        } else {
            return 0;
        }
    }

    /**
     * StickyListHeaders draws one header for each run of consecutive rows with the same ID, so
     * these numbers decide grouping, not order. A row lacking user_type returns 0, the same as
     * "alliance", and so joins an adjacent alliance group.
     */
    @Override
    public long getHeaderId(int position) {
        long num = 0;
        if (houses.get(position).get("user_type") != null) {
            MDEBUG.d("getHeaderId user_type : " + houses.get(position).get("user_type"));
            // Several types share an ID. "speed" and "recommend" both give 4, so adjacent rows of
            // the two types sit under one header. "popularity" and every unlisted type such as
            // "premium", "wanna" or "mate" give 6 through the default case.
            switch (houses.get(position).get("user_type")) {
                case "direct":
                    num = 2;
                    break;
                case "alliance":
                    break;
                case "normal":
                    num = 7;
                    break;
                case "speed":
                case "recommend":
                    num = 4;
                    break;
                case "popularity":
                    num = 6;
                    break;
                case "loader":
                    num = 3;
                    break;
                case "nosusu_direct":
                    num = 1;
                    break;
                case "confirm":
                    num = 5;
                    break;
                default:
                    num = 6;
                    break;
            }
        }
        return num;
    }


    /**
     * Builds or recycles the header view for the group containing position and fills in its title,
     * its icon and the visibility of its question icon according to the row's user_type.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Read once so the click listener below captures the type of the current position. Without
        // this, a recycled header could open the dialog for the group it showed earlier.
        String userType = houses.get(position).get("user_type");

        ViewHolder_Header holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout_* attributes on the XML root are not applied.
            // The view is built once and then reused through its ViewHolder tag.
            convertView = inflater.inflate(R.layout.house_list_header, null);

            // set up the ViewHolder
            holder = new ViewHolder_Header();
            holder.icon = (ImageView) convertView.findViewById(R.id.ic_header);
            holder.container = convertView.findViewById(R.id.header_container);
            holder.categoryText = (TextView) convertView.findViewById(R.id.text_category);
            holder.questionIcon = (ImageView) convertView.findViewById(R.id.iv_question);
            // store the holder with the view.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder_Header) convertView.getTag();
        }

        // The listener is replaced on every call so that it matches the freshly captured userType.
        // The default case below removes it again for the plain agency group.
        holder.questionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building or showing ListInfoDialog is printed and swallowed,
                // so a failing dialog does not crash the list.
                try {
                    MDEBUG.d("getHeaderView question click userType : " + userType);
                    ListInfoDialog dialog = new ListInfoDialog(context, userType);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Stays empty when user_type is missing, or for normal and popularity rows whose category
        // is neither "2" nor "3". Those headers then show blank text.
        String headerTitle = "";
        if (houses.get(position).get("user_type") != null) {
            MDEBUG.d("getHeaderView user_type " + houses.get(position).get("user_type"));

            // Reset before the switch because a recycled header may still show the icon and
            // question mark of another group. Each case switches on only what it needs.
            holder.questionIcon.setVisibility(View.GONE);
            holder.icon.setImageDrawable(null);

            switch (houses.get(position).get("user_type")) {
                case "direct":
                    headerTitle = context.getResources().getString(R.string.direct_deals);
                    holder.container.setVisibility(View.VISIBLE);
                    holder.questionIcon.setVisibility(View.VISIBLE);
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_pplus));
                    break;
                case "alliance":
                    headerTitle = context.getResources().getString(R.string.agency_recommend);
                    holder.container.setVisibility(View.VISIBLE);
                    holder.questionIcon.setVisibility(View.VISIBLE);
                    break;
                case "normal":
                    MDEBUG.d("getHeaderView user_type normal in");
                    MDEBUG.d("getHeaderView user_type normal in category : " + houses.get(position).get("category"));
                    // For "normal" rows the header depends on category: "2" gets the one-room-tel
                    // icon and title, "3" the share-house icon and title. In both cases the
                    // question icon is hidden.
                    if ("2".equals(houses.get(position).get("category"))) {
                        holder.container.setVisibility(View.VISIBLE);
                        holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_oneroomtell));
                        holder.questionIcon.setVisibility(View.GONE);
                        headerTitle = context.getResources().getString(R.string.oneroomtel_normal);
                    } else if ("3".equals(houses.get(position).get("category"))) {
                        holder.container.setVisibility(View.VISIBLE);
                        holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sharehouse));
                        holder.questionIcon.setVisibility(View.GONE);
                        headerTitle = context.getResources().getString(R.string.sharehouse_normal);
                    }
                    break;
                case "recommend":
                case "speed":
                    headerTitle = context.getResources().getString(R.string.safety_speed);
                    holder.container.setVisibility(View.VISIBLE);
                    holder.questionIcon.setVisibility(View.VISIBLE);
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_speed));
                    break;
                case "confirm":
                    headerTitle = context.getResources().getString(R.string.safety_verified);
                    holder.container.setVisibility(View.VISIBLE);
                    holder.questionIcon.setVisibility(View.VISIBLE);
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_homecheck));
                    break;
                case "popularity":
                    MDEBUG.d("getHeaderView user_type popularity in");
                    MDEBUG.d("getHeaderView user_type popularity in category : " + houses.get(position).get("category"));
                    // Popularity headers use the same icon resource for categories "2" and "3" and
                    // differ only in their title string.
                    if ("2".equals(houses.get(position).get("category"))) {
                        holder.container.setVisibility(View.VISIBLE);
                        holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_rec_sharehouse));
                        holder.questionIcon.setVisibility(View.GONE);
                        headerTitle = context.getResources().getString(R.string.rec_oneroomtel_normal);
                    } else if ("3".equals(houses.get(position).get("category"))) {
                        holder.container.setVisibility(View.VISIBLE);
                        holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_rec_sharehouse));
                        holder.questionIcon.setVisibility(View.GONE);
                        headerTitle = context.getResources().getString(R.string.rec_sharehouse_normal);
                    }
                    break;
                // 제로 매물
                case "nosusu_direct":
                    headerTitle = context.getResources().getString(R.string.zero_item);
                    holder.container.setVisibility(View.VISIBLE);
                    holder.questionIcon.setVisibility(View.VISIBLE);
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_zero));
                    break;
                // 로더와 배너는 헤더를 숨김
                case "loader":
                case "sharehouse_banner":
                case "one_room_tel_banner":
                    holder.container.setVisibility(View.GONE);
                    break;
                case "premium":
                    headerTitle = context.getResources().getString(R.string.oneroomtel_new);
                    holder.container.setVisibility(View.VISIBLE);
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_new_oneroomtel));
                    break;
                case "wanna":
                    headerTitle = context.getResources().getString(R.string.wanna);
                    holder.container.setVisibility(View.VISIBLE);
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_wanna));
                    break;
                // 룸메이트
                case "mate":
                    headerTitle = context.getResources().getString(R.string.roommehame);
                    holder.container.setVisibility(View.VISIBLE);
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_mate));
                    break;
                // Any other user_type, including an unrecognised one, shows the plain agency
                // header with the agent icon and no question icon.
                default:
                    headerTitle = context.getResources().getString(R.string.agency_normal);
                    holder.container.setVisibility(View.VISIBLE);
                    holder.questionIcon.setVisibility(View.GONE);
                    // Removes the listener set earlier in this call, so tapping the hidden icon on
                    // this header does nothing.
                    holder.questionIcon.setOnClickListener(null);
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_agent));
                    break;
            }

        }

        // Runs for every path, so a header whose row lacks user_type gets its text cleared rather
        // than keeping a recycled title.
        holder.categoryText.setText(headerTitle);
        return convertView;
    }

    /**
     * Returns the row map itself, not a copy, so callers that change it change what the adapter
     * shows on its next bind.
     */
    @Override
    public HashMap<String, String> getItem(int position) {
        return houses.get(position);
    }

    /**
     * Uses the position as the ID. IDs therefore shift whenever rows are inserted or removed
     * before a given row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Maps the row's hidx marker to a view-type code. A missing or empty hidx, which is how
     * ordinary listings look, goes to the default case.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = VIEW_TYPE_LOADER;
        try {
            String hidx = "";
            // hidx stays the empty string when UtilsClass.isEmpty reports the value as empty.
            // Switching on the empty string then hits the default, whereas switching on a null
            // String would throw.
            if (!UtilsClass.isEmpty(houses.get(position).get("hidx"))) {
                hidx = houses.get(position).get("hidx");
            }

            MDEBUG.d("getItemViewType : " + hidx);

            // Example: a row with hidx "banner_zero" returns 6, one with hidx "banner" returns 1,
            // and a listing row whose hidx holds its own identifier falls to VIEW_TYPE_DEFAULT
            // (4).
            switch (hidx) {
                case "loader":
                    viewType = VIEW_TYPE_LOADER;
                    break;
                case "banner":
                    viewType = VIEW_TYPE_BANNER;
                    break;
                case "margin":
                    viewType = VIEW_TYPE_MARGIN;
                    break;
                case "nosusu_banner":
                    viewType = VIEW_TYPE_NOSUSU_BANNER;
                    break;
                case "banner_zero":
                    viewType = VIEW_TYPE_BANNER_ZERO;
                    break;
                case "banner_safety_deal":
                    viewType = VIEW_TYPE_BANNER_SAFETY_DEAL;
                    break;
                case "one_room_tel_banner":
                    viewType = VIEW_TYPE_BANNER_ONE_ROOM_TEL;
                    break;
                case "share_house_banner":
                    viewType = VIEW_TYPE_BANNER_SHARE_HOUSE;
                    break;
                default:
                    // hidx 값이 없는 것 VIEW_TYPE_DEFAULT
                    viewType = VIEW_TYPE_DEFAULT;

            }
        } catch (Exception e) {
            e.printStackTrace();
            return VIEW_TYPE_DEFAULT;
        }

        return viewType;
    }


    /**
     * Dispatches on the view type and returns either a recycled or a newly inflated view. ListView
     * only hands back a convertView of the same view type, so each case can trust the holder class
     * stored in its tag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int viewType = getItemViewType(position);
        MDEBUG.d("viewType : " + viewType);

        switch (viewType) {
            case VIEW_TYPE_LOADER:
                // Loader and spacer rows carry no data, so a recycled view is returned as it is
                // and inflation happens only the first time.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.house_list_loader, null);
                }
                break;
            case VIEW_TYPE_BANNER:
                ViewHolder_Banner bHolder;
                // Agency banner rows use a hand-filled ViewHolder stored in the view tag so that
                // findViewById runs only once per inflated view.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.house_list_agency_banner, null);

                    // set up the ViewHolder
                    bHolder = new ViewHolder_Banner();
                    bHolder.background = (ImageView) convertView.findViewById(R.id.iv_agency_banner_bg);
                    bHolder.agencyName = (TextView) convertView.findViewById(R.id.text_agency_name);
                    bHolder.location = (TextView) convertView.findViewById(R.id.text_location);
                    bHolder.itemCountContainer = (ViewGroup) convertView.findViewById(R.id.item_count_cont);
                    bHolder.thumb1 = (ImageView) convertView.findViewById(R.id.agency_thumb_1);
                    bHolder.thumb2 = (ImageView) convertView.findViewById(R.id.agency_thumb_2);
                    bHolder.itemCount = (TextView) convertView.findViewById(R.id.agency_item_count);

                    // store the holder with the view.
                    convertView.setTag(bHolder);
                } else {
                    bHolder = (ViewHolder_Banner) convertView.getTag();
                }

                // Opens the bgArray resource array of background images. The TypedArray is
                // recycled below once the index lookup is done, as Android requires for obtained
                // TypedArrays.
                TypedArray bgImages = context.getResources().obtainTypedArray(R.array.bgArray);

                // pick a random background once per view
                if (bHolder.background.getTag() == null) {
                    int randomIndex = UtilsClass.randomRange(0, 3);
                    int bgRes = bgImages.getResourceId(randomIndex, R.drawable.banner1);
                    bHolder.background.setTag(bgRes);
                }

                // The tag holds an Integer resource ID, which Glide loads as a drawable resource.
                // thumbnail(0.5f) first shows a half-size version, and dontAnimate skips the fade.
                requestManager.load(bHolder.background.getTag())
                        .thumbnail(0.5f)
                        .apply(new RequestOptions().dontAnimate())
                        .into(bHolder.background);

                bgImages.recycle();

                bHolder.agencyName.setText(houses.get(position).get("agency_name"));
                // Address fallback: addr_road is shown when present, otherwise addr_jibun,
                // otherwise " - ". The nosusu banner below uses the same order.
                if (UtilsClass.isEmpty(houses.get(position).get("addr_road"))) {
                    if (UtilsClass.isEmpty(houses.get(position).get("addr_jibun"))) {
                        bHolder.location.setText(" - ");
                    } else {
                        bHolder.location.setText(houses.get(position).get("addr_jibun"));
                    }
                } else {
                    bHolder.location.setText(houses.get(position).get("addr_road"));
                }

                // An empty agency_item hides the item-count block. Otherwise two circle-cropped
                // thumbnails and a "+" count are shown.
                if (UtilsClass.isEmpty(houses.get(position).get("agency_item"))) {
                    // no items
                    bHolder.itemCountContainer.setVisibility(View.GONE);
                } else {
                    // When thumb_0 is present, thumb_0 and thumb_1 are both loaded from the row.
                    // If thumb_0 is empty, both slots show the bundled default agency-item
                    // drawable, cropped to a circle.
                    if (!UtilsClass.isEmpty(houses.get(position).get("thumb_0"))) {
                        // has items
                        requestManager.load(houses.get(position).get("thumb_0"))
                                .apply(new RequestOptions().dontAnimate().circleCrop())
                                .into(bHolder.thumb1);

                        requestManager.load(houses.get(position).get("thumb_1"))
                                .apply(new RequestOptions().dontAnimate().circleCrop())
                                .into(bHolder.thumb2);
                    } else {
                        requestManager.load(R.drawable.ic_def_agency_item)
                                .apply(new RequestOptions().dontAnimate().transforms(new CropCircleTransformation()).circleCrop())
                                .into(bHolder.thumb1);
                        requestManager.load(R.drawable.ic_def_agency_item)
                                .apply(new RequestOptions().dontAnimate().transforms(new CropCircleTransformation()).circleCrop())
                                .into(bHolder.thumb2);
                    }
                    // For example, agency_item "12" is shown as "+12". The count badge is raised
                    // by 3dp of elevation so that it draws above the thumbnails.
                    bHolder.itemCount.setText("+" + houses.get(position).get("agency_item"));
                    ViewCompat.setElevation(bHolder.itemCount, UtilsClass.convertDpToPixel(3, context));
                }
                break;

            // One-room-tel banner rows only get their layout inflated and their holder attached;
            // no row data is written into the views here.
            case VIEW_TYPE_BANNER_ONE_ROOM_TEL:
                ViewHolder_OneRoomTel_Banner oBHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.banner_one_room_tel, null);
                    // set up the ViewHolder
                    oBHolder = new ViewHolder_OneRoomTel_Banner(convertView);

                    // store the holder with the view.
                    convertView.setTag(oBHolder);
                } else {
                    oBHolder = (ViewHolder_OneRoomTel_Banner) convertView.getTag();
                }
                break;

            case VIEW_TYPE_MARGIN:
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.house_list_margin, null);
                }
                break;

            // 무수수료 매물인 경우
            case VIEW_TYPE_NOSUSU_BANNER:
                // Commission-free banner rows read the agency name from the "name" key, whereas
                // agency banners read "agency_name".
                ViewHolder_Nosusu_Banner nbHolder;
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.house_no_susuryo_budongsan_banner, null);

                    // set up the ViewHolder
                    nbHolder = new ViewHolder_Nosusu_Banner();
                    nbHolder.agencyName = (TextView) convertView.findViewById(R.id.text_agency_name);
                    nbHolder.location = (TextView) convertView.findViewById(R.id.text_location);

                    // store the holder with the view.
                    convertView.setTag(nbHolder);
                } else {
                    nbHolder = (ViewHolder_Nosusu_Banner) convertView.getTag();
                }

                nbHolder.agencyName.setText(houses.get(position).get("name"));
                if (UtilsClass.isEmpty(houses.get(position).get("addr_road"))) {
                    if (UtilsClass.isEmpty(houses.get(position).get("addr_jibun"))) {
                        nbHolder.location.setText(" - ");
                    } else {
                        nbHolder.location.setText(houses.get(position).get("addr_jibun"));
                    }
                } else {
                    nbHolder.location.setText(houses.get(position).get("addr_road"));
                }
                break;

            // The safety-deal banner is a static layout. It is inflated once and returned
            // unchanged on later binds.
            case VIEW_TYPE_BANNER_SAFETY_DEAL:
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.house_list_banner_safety_deal, null);

                    MDEBUG.d("direct_banner_list : " + direct_banner_list);
                }
                break;

            // 제로 배너
            case VIEW_TYPE_BANNER_ZERO:
                // The zero banner picks its image anew on every bind and does not read the row
                // map.
                ViewHolder_Banner_Zero zHolder;
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.house_list_banner_zero, null);
                    zHolder = new ViewHolder_Banner_Zero();
                    zHolder.image = (ImageView) convertView.findViewById(R.id.iv_banner_zero);
                    convertView.setTag(zHolder);
                } else {
                    zHolder = (ViewHolder_Banner_Zero) convertView.getTag();
                }

                // The anonymous target below can capture only effectively final locals, hence this
                // final copy of the holder.
                final ViewHolder_Banner_Zero finalZHolder = zHolder;
                // A custom target that places the finished drawable into the holder's ImageView
                // when Glide calls onResourceReady.
                SimpleTarget<Drawable> zeroBannerTarget = new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        finalZHolder.image.setImageDrawable(resource);
                    }
                };

                // Uses the path in HouseListActivity.zero_banner_path when it is non-empty,
                // otherwise the bundled banner_zero drawable. The casts to Object let both kinds
                // of argument go through a single load call.
                requestManager.load(
                        !TextUtils.isEmpty(HouseListActivity.zero_banner_path) ? (Object) HouseListActivity.zero_banner_path : (Object) R.drawable.banner_zero)
                        .apply(new RequestOptions().dontAnimate())
                        .into(zeroBannerTarget);

                break;

            // All ordinary listings share view type 4, so ListView may hand back a view built for
            // another category. Each branch therefore checks the holder class in the tag and
            // inflates afresh when it does not match.
            case VIEW_TYPE_DEFAULT:
                // 원룸텔
                if (houses.get(position).containsKey("category") && "2".equals(houses.get(position).get("category"))) {
                  MDEBUG.d("VIEW_TYPE_DEFAULT OneRoomTel");
                  HouseListAdapter.ViewHolder_OneRoomTel holder;
                  // A convertView tagged with a different holder class is not reused, because that
                  // holder would bind the shared layout with the wrong rules.
                  if (convertView != null && convertView.getTag() instanceof HouseListAdapter.ViewHolder_OneRoomTel) {
                    holder = (HouseListAdapter.ViewHolder_OneRoomTel) convertView.getTag();
                  } else {
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.house_list, null);
                    holder = new HouseListAdapter.ViewHolder_OneRoomTel(convertView);
                    convertView.setTag(holder);
                  }
                  MDEBUG.d("OneRoomTel makeLabels");
                  // The listener must be attached on every bind, because the position it reports
                  // is stored in a view tag that recycling would otherwise leave stale.
                  holder.makeLabels(houses, position, requestManager);
                  MDEBUG.d("OneRoomTel bindPrice");
                  holder.bindPrice(houses, position);
                  MDEBUG.d("OneRoomTel bindDescription");
                  holder.bindDescription(houses, position);
                  MDEBUG.d("OneRoomTel bindOptions");
                  holder.bindOptions(houses, position);
                  MDEBUG.d("OneRoomTel bindImage");
                  holder.bindImage(houses, position, requestManager);
                  MDEBUG.d("OneRoomTel assertFav");
                  holder.assertFav(houses, position);
                  MDEBUG.d("OneRoomTel bindOptionBtn");
                  holder.bindOptionBtn(onOptionClickListener, position);
                }
                // 쉐어하우스
                else if (houses.get(position).containsKey("category") && "3".equals(houses.get(position).get("category"))) {
                  MDEBUG.d("VIEW_TYPE_DEFAULT ShareHouse");
                  HouseListAdapter.ViewHolder_ShareHouse holder;
                  if (convertView != null && convertView.getTag() instanceof HouseListAdapter.ViewHolder_ShareHouse) {
                    holder = (HouseListAdapter.ViewHolder_ShareHouse) convertView.getTag();
                  } else {
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.house_list, null);
                    holder = new HouseListAdapter.ViewHolder_ShareHouse(convertView);
                    convertView.setTag(holder);
                  }
                  // makeLabels clears and rebuilds the label strip, so it may run before the other
                  // bindings without losing anything.
                  holder.makeLabels(houses, position, requestManager);
                  holder.bindPrice(houses, position);
                  holder.bindDescription(houses, position);
                  holder.bindOptions(houses, position);
                  holder.checkSeen(houses, position);
                  holder.bindImage(houses, position, requestManager);
                  holder.assertFav(houses, position);
                  holder.bindOptionBtn(onOptionClickListener, position);
                }
                // 원투룸 및 기타
                else {
                  MDEBUG.d("VIEW_TYPE_DEFAULT OneTwoRoom");
                  MDEBUG.d("VIEW_TYPE_DEFAULT hidx : " + houses.get(position).get("hidx"));
                  MDEBUG.d("VIEW_TYPE_DEFAULT banner_list : " + houses.get(position).get("banner_list"));
                  MDEBUG.d("VIEW_TYPE_DEFAULT ceo_name : " + houses.get(position).get("ceo_name"));
                  MDEBUG.d("VIEW_TYPE_DEFAULT report_uidx : " + houses.get(position).get("report_uidx"));

                  HouseListAdapter.ViewHolder_Default holder;
                  if (convertView != null && convertView.getTag() instanceof HouseListAdapter.ViewHolder_Default) {
                    holder = (HouseListAdapter.ViewHolder_Default) convertView.getTag();
                  } else {
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.house_list, null);
                    holder = new HouseListAdapter.ViewHolder_Default(convertView);
                    convertView.setTag(holder);
                  }
                  // The call order matters. bindContractType sets sell_type before bindPrice reads
                  // its text. showReport runs after it and may grey the colours out. bindImage
                  // runs after assertStatus and hides the status text whenever the row has an
                  // image.
                  holder.assertStatus(houses, position);
                  holder.bindContractType(houses, position);
                  holder.bindPrice(houses, position);
                  holder.bindDescription(houses, position);
                  holder.bindOptions(houses, position);
                  holder.checkSeen(houses, position);
                  holder.bindImage(houses, position, requestManager);
                  holder.assertFav(houses, position);
                  holder.makeLabels(houses, position, requestManager);
                  holder.showReport(houses, position);
                  holder.bindOptionBtn(onOptionClickListener, position);
              }
              break;
        }

        return convertView;
    }

    /**
     * ListView creates one recycle pool per type. The count must exceed the largest code from
     * getItemViewType, which is 8.
     */
    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_MAX;
    }

    /**
     * Stores the given list type in list_type. None of the binding code shown reads it.
     */
    public void setListType(String listType) {
        this.list_type = listType;
    }

    /**
     * Holders copy the listener during bindOptionBtn, so rows already on screen keep the old
     * listener until they are bound again.
     */
    public void setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
        this.onOptionClickListener = onOptionClickListener;
    }

    /**
     * Called with the row position saved in the button's tag and with the row's root view, so the
     * receiver can tell which row was tapped and anchor UI to it.
     */
    public interface OnOptionClickListener {
        void onOptionClick(int position, View view);
    }

    /**
     * Holder for ordinary listings. ButterKnife binds the annotated fields from the house_list
     * layout in the constructor, and every bind method rewrites its views, so recycled rows do not
     * keep another listing's state.
     */
    public static class ViewHolder_Default {
       View rootView = null;
       OnOptionClickListener optionClickListener = null;

       @BindView(R.id.text_live)
       TextView live;
       @BindView(R.id.layout_img)
       View area_img_house;

       @BindView(R.id.image_favorite)
       CheckableImageView img_fav;
       @BindView(R.id.image_option)
       ImageView img_option;

       @BindView(R.id.btn_favorite)
       ViewGroup btn_favorite;
       @BindView(R.id.iv_reported)
       ImageView iv_reported;

       @BindView(R.id.image_house)
       ImageView img_house;
       @BindView(R.id.text_sell_type)
       TextView sell_type;
       @BindView(R.id.text_price)
       TextView text_price;
       @BindView(R.id.text_description)
       TextView text_description;
       @BindView(R.id.tv_options)
       TextView tv_options;
       @BindView(R.id.image_seen)
       View img_seen;
       @BindView(R.id.label_cont)
       ViewGroup label_cont;


       @BindView(R.id.row)
       ConstraintLayout row;

       @BindView(R.id.cl_ReportSec)
       ConstraintLayout cl_ReportSec;

       @BindView(R.id.tv_ReportBack)
       TextView tv_ReportBack;

       @BindView(R.id.rl_Discount_rate_Section)
       RelativeLayout rl_Discount_rate_Section;

       @BindView(R.id.tv_discount_rate)
       TextView tv_discount_rate;

       @BindView(R.id.ll_Direct_Section)
       LinearLayout ll_Direct_Section;

       @BindView(R.id.ll_Discount_Section)
       LinearLayout ll_Discount_Section;

       public ViewHolder_Default(View view) {
         ButterKnife.bind(this, view);
         this.rootView = view;
       }

       /**
        * The position goes into btn_favorite's tag rather than being captured, so the click
        * reports whichever position the view was last bound to. A null listener turns the click
        * into a no-op.
        */
       private void bindOptionBtn(OnOptionClickListener listener, int position) {
         this.optionClickListener = listener;
         btn_favorite.setTag(position);
         btn_favorite.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
             if (optionClickListener != null) {
               optionClickListener.onOptionClick((Integer) view.getTag(), rootView);
             }
           }
         });
       }

       /**
        * 매매, 전세 and 단기임대 each get their own colour, and 단기임대 is shortened to 단기. Any other
        * non-empty value shows 월세. An empty contract_type clears the label.
        */
       private void bindContractType(ArrayList<HashMap<String, String>> houses, int position) {
         // The label set here is also what bindPrice passes to makePrice, which is why this must
         // run first. For example, contract_type "단기임대" leaves "단기" in sell_type for the price
         // step.
         if (!UtilsClass.isEmpty(houses.get(position).get("contract_type"))) {
           if (houses.get(position).get("contract_type").equals("매매")) {
             sell_type.setText("매매");
             sell_type.setTextColor(colorSell);
           } else if (houses.get(position).get("contract_type").equals("전세")) {
             sell_type.setText("전세");
             sell_type.setTextColor(colorLease);
           } else if (houses.get(position).get("contract_type").equals("단기임대")) {
             sell_type.setText("단기");
             sell_type.setTextColor(colorShortRent);
           } else {
             sell_type.setText("월세");
             sell_type.setTextColor(colorMonthly);
           }
         } else {
           sell_type.setText("");
         }
       }

       /**
        * Formats the price through UtilsClass.makePrice from the deposit, monthly_fee and current
        * sell_type text. Calling it before bindContractType would format with the previous row's
        * label.
        */
       private void bindPrice(ArrayList<HashMap<String, String>> houses, int position) {
         text_price.setText(UtilsClass.makePrice(houses.get(position).get("deposit"), houses.get(position).get("monthly_fee"), sell_type.getText().toString()));
       }

       /**
        * An empty or missing subject clears the text, so a recycled row never shows another
        * listing's subject.
        */
       private void bindDescription(ArrayList<HashMap<String, String>> houses, int position) {
         if (!UtilsClass.isEmpty(houses.get(position).get("subject"))) {
           text_description.setText(houses.get(position).get("subject"));
         } else {
           text_description.setText("");
         }
       }

       /**
        * Builds one line of facts joined by "  |  ": building type, room count, floor tier or
        * floor number, and always ending with the maintenance cost. The text is cleared first
        * because every later step appends.
        */
       private void bindOptions(ArrayList<HashMap<String, String>> houses, int position) {
         tv_options.setText("");
         if (!UtilsClass.isEmpty(houses.get(position).get("building_type"))) {
           tv_options.append(houses.get(position).get("building_type") + "  |  ");
         }
         if (!UtilsClass.isEmpty(houses.get(position).get("bedroom_count"))) {
           tv_options.append("방 " + houses.get(position).get("bedroom_count") + "개" + "  |  ");
         }
         // A half-underground flag of "1" takes precedence and suppresses the floor segment.
         // Otherwise the floor segment appears only when floor_type, target and total are all
         // non-empty.
         if (!UtilsClass.isEmpty(houses.get(position).get("is_half_underground")) &&
                 houses.get(position).get("is_half_underground").equals("1")) {
           tv_options.append("반지하" + "  |  ");
         }
         else if (!UtilsClass.isEmpty(houses.get(position).get("floor_type")) &&
                  !UtilsClass.isEmpty(houses.get(position).get("target")) &&
                  !UtilsClass.isEmpty(houses.get(position).get("total")) )
         {
           // For floor_type "2", the building's total floors are divided into thirds with integer
           // division, and target is compared against one third and two thirds. Both values must
           // parse as integers, or parseInt throws.
           if (houses.get(position).get("floor_type").equals("2")) {
             Integer targetFloor = Integer.parseInt(houses.get(position).get("target"));
             Integer total = Integer.parseInt(houses.get(position).get("total"));
             total = total / 3;
             Integer totalOne = total;
             totalOne = totalOne * 1;
             Integer totalTwo = total;
             totalTwo = totalTwo * 2;

             // Worked example with total "10": a third is 3 and two thirds 6. Target 7 exceeds
             // both and gives "고층", target 5 exceeds only 3 and gives "중층", and target 3 exceeds
             // neither and gives "저층".
             if (totalOne < targetFloor && totalTwo < targetFloor) {
               tv_options.append("고층" + "  |  ");
             } else if (totalOne < targetFloor) {
               tv_options.append("중층" + "  |  ");
             } else {
               tv_options.append("저층" + "  |  ");
             }
           } else {
             // Other floor types show the literal floor number, with a minus sign turned into "B".
             // For example, target "-1" is shown as "B1층" and "3" as "3층".
             MDEBUG.d("========================================= : " + houses.get(position).get("target"));
             String target = houses.get(position).get("target");
             if (target.contains("-")) {
               target = target.replace("-","B");
               tv_options.append(target + "층" + "  |  ");
             }
             else {
               tv_options.append(houses.get(position).get("target") + "층" + "  |  ");
             }
           }
         }

         //관리비
         String maintenance_cost = houses.get(position).get("maintenance_cost");
         // Empty or "0" shows "없음". A value longer than four digits drops its last four digits and
         // adds "만원", so "150000" becomes "15만원", while a four-digit value such as "5000" is shown
         // unchanged.
         if (UtilsClass.isEmpty(maintenance_cost) || maintenance_cost.equals("0")) {
           maintenance_cost = "없음";
         } else if (maintenance_cost.length() > 4) {
           maintenance_cost = maintenance_cost.substring(0, maintenance_cost.length() - 4) + "만원";
         }
         tv_options.append("관리비 " + maintenance_cost);
       }

       /**
        * Loads the listing photo and toggles the discount badge and direct-trade badge. With no
        * img_path the badges are left alone, and the image area is either filled with a
        * placeholder or hidden.
        */
       private void bindImage(ArrayList<HashMap<String, String>> houses, int position, RequestManager requestManager) {
         String img = houses.get(position).get("img_path");
         String pathImage;
         if (UtilsClass.isEmpty(img)) {
           pathImage = "noImage";
         } else {
           pathImage = houses.get(position).get("img_path");
         }


         if (!pathImage.equals("noImage")) {
           requestManager.load(pathImage)
                   .transition(DrawableTransitionOptions.withCrossFade())
                   .apply(new RequestOptions().dontAnimate().placeholder(placeHolder))
                   .into(img_house);
           // Both branches below hide the live status text, which is why a row with an image never
           // shows the status set earlier by assertStatus.
           area_img_house.setVisibility(View.VISIBLE);

           // check discount rate
           if (!TextUtils.isEmpty(houses.get(position).get("isZero")) && houses.get(position).get("isZero").equals("true") &&
                   !UtilsClass.isEmpty(houses.get(position).get("isReported")) && !houses.get(position).get("isReported").equals("1")) {
             // Reached only when isZero is "true" and isReported is non-empty and not "1". The
             // badge shows withoutFeeDiscount followed by "%".
             ll_Discount_Section.setVisibility(View.VISIBLE);
             tv_discount_rate.setText(houses.get(position).get("withoutFeeDiscount") + "%");
             this.live.setVisibility(View.GONE);

             // withoutFeeDiscount must be an integer string here. parseInt throws on anything
             // else, and nothing in getView catches it.
             int discount = Integer.parseInt(houses.get(position).get("withoutFeeDiscount"));

             // The badge background colour is banded by the percentage. For example, 20 falls in
             // the first band, 50 in the second and 85 in the third.
             if (discount > 9 && discount < 39) {
               rl_Discount_rate_Section.setBackgroundColor(Color.parseColor("#cc5fb895"));
             } else if (discount > 39 && discount < 79) {
               rl_Discount_rate_Section.setBackgroundColor(Color.parseColor("#cc5c7ea1"));
             } else if (discount > 79) {
               rl_Discount_rate_Section.setBackgroundColor(Color.parseColor("#ccffa4a4"));
             }
           } else {
             ll_Discount_Section.setVisibility(View.GONE);
             this.live.setVisibility(View.GONE);
           }

           // The direct-trade section shows only when userType is exactly "user", and is hidden
           // for every other value, including a missing one.
           if (!TextUtils.isEmpty(houses.get(position).get("userType")) && houses.get(position).get("userType").equals("user")) {
             ll_Direct_Section.setVisibility(View.VISIBLE);
           } else {
             ll_Direct_Section.setVisibility(View.GONE);
           }
         } else {
           // 내 매물 목록
           if (houses.get(position).get("fromMyList") != null) {
             requestManager.load(R.drawable.no_image)
                     .transition(DrawableTransitionOptions.withCrossFade())
                     .apply(new RequestOptions().dontAnimate().placeholder(placeHolder))
                     .into(img_house);
             area_img_house.setVisibility(View.VISIBLE);
           } else {
             area_img_house.setVisibility(View.GONE);
           }
         }
       }

       /**
        * Shows the already-seen marker when recentView is non-empty and not "false", so any other
        * value such as "true" or "1" counts as seen.
        */
       private void checkSeen(ArrayList<HashMap<String, String>> houses, int position) {

         if (!UtilsClass.isEmpty(houses.get(position).get("recentView")) && !houses.get(position).get("recentView").equals("false")) {
           img_seen.setVisibility(View.VISIBLE);
         } else {
           img_seen.setVisibility(View.GONE);
         }
       }

       /**
        * Creates a dynamic date chip such as "3일전" with no background. Reported rows get the muted
        * c999999 text colour instead of font_03, and sizes are converted from dp through
        * UtilsClass.convertDpToPixel.
        */
       private TextView makeDateLabel(ViewGroup parent, String date, boolean isReported) {
         TextView label = new TextView(parent.getContext());
         label.setIncludeFontPadding(false);
         label.setPadding((int) UtilsClass.convertDpToPixel(5, parent.getContext()), (int) UtilsClass.convertDpToPixel(2, parent.getContext()),
                 (int) UtilsClass.convertDpToPixel(5, parent.getContext()), (int) UtilsClass.convertDpToPixel(2, parent.getContext()));
         label.setSingleLine(true);
         label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
         label.setTextColor(ContextCompat.getColor(parent.getContext(), isReported ? R.color.c999999 : R.color.font_03));
         label.setGravity(Gravity.CENTER);
         label.setEllipsize(TextUtils.TruncateAt.END);
         label.setText(date);

         // Wraps its width and fills the strip's height with a 4dp end margin, so chips sit side
         // by side in label_cont. The text is also stored as the view's tag.
         LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
         lParams.setMarginEnd((int) UtilsClass.convertDpToPixel(4, parent.getContext()));
         label.setLayoutParams(lParams);
         label.setTag(date);
         return label;
       }

       /**
        * Same chip as makeDateLabel but with a bg_gray background. The isReported flag again picks
        * the muted text colour.
        */
       private TextView makeSingleLabel(ViewGroup parent, String labelName, boolean isReported) {
         TextView label = new TextView(parent.getContext());
         label.setIncludeFontPadding(false);
         label.setPadding((int) UtilsClass.convertDpToPixel(5, parent.getContext()), (int) UtilsClass.convertDpToPixel(2, parent.getContext()),
                 (int) UtilsClass.convertDpToPixel(5, parent.getContext()), (int) UtilsClass.convertDpToPixel(2, parent.getContext()));
         label.setSingleLine(true);
         label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
         label.setTextColor(ContextCompat.getColor(parent.getContext(), isReported ? R.color.c999999 : R.color.font_03));
         label.setGravity(Gravity.CENTER);
         label.setEllipsize(TextUtils.TruncateAt.END);
         label.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.bg_gray));
         label.setText(labelName);

         LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
         lParams.setMarginEnd((int) UtilsClass.convertDpToPixel(4, parent.getContext()));

         label.setLayoutParams(lParams);
         label.setTag(labelName);

         return label;
       }

       /**
        * Rebuilds the label strip from scratch: an age chip derived from live_start_date, then a
        * self-verified chip, then one verification chip depending on naverVerification and
        * verificationType.
        */
       private void makeLabels(ArrayList<HashMap<String, String>> houses, int position, RequestManager requestManager) {

         // Clearing first is required because the holder is recycled and every chip is added with
         // addView. Without it, chips from earlier rows would accumulate.
         label_cont.removeAllViews();
         // 1. Date
         if (!UtilsClass.isEmpty(houses.get(position).get("live_start_date"))){
           MDEBUG.d("makeLabels live_start_date : " + houses.get(position).get("live_start_date"));
           // Expects "yyyy-MM-dd kk:mm:ss", where kk is the hour from 1 to 24. A value that does
           // not parse raises ParseException, and the row then gets no date chip.
           SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.KOREA);
           boolean isReported = false;

           // Greys the date chip only when user_type is non-empty and not "speed", and isReported
           // is non-empty and not "0". Speed rows therefore never get a greyed date chip.
           if (!UtilsClass.isEmpty(houses.get(position).get("user_type")) && !houses.get(position).get("user_type").equals("speed")
                   && !UtilsClass.isEmpty(houses.get(position).get("isReported")) && !houses.get(position).get("isReported").equals("0")) {
             isReported = true;
           }

           try {
             Date regDate = dateFormat.parse(houses.get(position).get("live_start_date"));
             // Elapsed time in milliseconds is converted to fractional days. For example, 36 hours
             // gives 1.5 days.
             long diff = System.currentTimeMillis() - regDate.getTime();
             float days = diff / (24 * 60 * 60 * 1000f); // milliseconds per day
             // Worked example: 10.5 days truncates to 10, which is at least 7, so the chip reads
             // 10/7 = "1주전". 3.2 days reads "3일전". Anything up to one day, including a start date
             // in the future, reads "신규".
             if (days > 1) {
               days = Math.abs(days);
               int diffInt = (int) days;
               if (diffInt >= 7) {
                 label_cont.addView(makeDateLabel(label_cont, diffInt / 7 + "주전", isReported));
               } else {
                 label_cont.addView(makeDateLabel(label_cont, diffInt + "일전", isReported));
               }
             } else {
               label_cont.addView(makeDateLabel(label_cont, "신규", isReported));
             }
           } catch (ParseException e) {
             // do nothing
           }
         }

         // 2. 자체 확인
         int count = 0;
         // The self-verified flag must be exactly "true". It adds a chip and sets the counter to
         // 1, so later verification chips count from there.
         if (!UtilsClass.isEmpty(houses.get(position).get("peterVerified")) && houses.get(position).get("peterVerified").equals("true")) {
           label_cont.addView(makeSingleLabel(label_cont, "해솔확인", false));
           count = 1;
         }

         // 3. 네이버확인 / 현장확인
         if (!UtilsClass.isEmpty(houses.get(position).get("naverVerification")) && !houses.get(position).get("naverVerification").equals("false")) {
           // The first verification chip is added only for naverVerification values other than
           // empty or "false", and only for the verificationType codes listed here. Type "S" is
           // handled in the block below instead.
           if (!UtilsClass.isEmpty(houses.get(position).get("verificationType")) &&
                   (houses.get(position).get("verificationType").equals("T") ||
                           houses.get(position).get("verificationType").equals("M") ||
                           houses.get(position).get("verificationType").equals("D") ||
                           houses.get(position).get("verificationType").equals("O") ||
                           houses.get(position).get("verificationType").equals("D2") ||
                           houses.get(position).get("verificationType").equals("N"))) {
             // The counter is pre-incremented to cap the strip: a chip whose count reaches 3 would
             // be shown as "+", and from 4 onwards nothing more is added.
             if (++count < 4) {
               if (count >= 3) {
                 label_cont.addView(makeSingleLabel(label_cont, "+", false));
               } else {
                 label_cont.addView(makeSingleLabel(label_cont, "네이버확인", false));
               }
             }
           }
         }

         // The same counter rule applies for verificationType "S". Because verificationType holds
         // one value, at most one of these two blocks adds a chip.
         if (!UtilsClass.isEmpty(houses.get(position).get("naverVerification")) && !houses.get(position).get("naverVerification").equals("false")) {
           if (!UtilsClass.isEmpty(houses.get(position).get("verificationType")) && houses.get(position).get("verificationType").equals("S")) {
             if (++count < 4) {
               if (count >= 3) {
                 label_cont.addView(makeSingleLabel(label_cont, "+", false));
               } else {
                 label_cont.addView(makeSingleLabel(label_cont, "현장확인", false));
               }
             }
           }
         }

       }

       /**
        * Fills the live status text. A report entry other than the string "null" wins and shows
        * "신고 매물". Otherwise status_code is mapped to a label, and a row without status_code
        * returns leaving live as it was.
        */
       private void assertStatus(ArrayList<HashMap<String, String>> houses, int position) {
         MDEBUG.d("assertStatus report : " + houses.get(position).get("report"));
         // containsKey alone is not enough, since the map can hold the literal string "null" for
         // an unreported listing.
         if (houses.get(position).containsKey("report") && !houses.get(position).get("report").equals("null")) {
           live.setVisibility(View.VISIBLE);
           live.setText("신고 매물");
           return;
         }
         if (!houses.get(position).containsKey("status_code")) {
           return;
         }
         live.setVisibility(View.VISIBLE);
         String status = houses.get(position).get("status_code");
         String processStep = houses.get(position).get("process_step_code");
         String propertyType = houses.get(position).get("naver_id");

         // Maps status codes to display labels. For "0102", process steps "0112" and "0113" have
         // their own labels, and any other step shows the two codes joined, for example "0102"
         // plus "0114" gives "01020114".
         switch (status) {
           case "0101":
             live.setText("광고설정필요");
             break;
           case "0102":
             if (processStep.equals("0112")) {
               live.setText("정보 확인중");
             } else if (processStep.equals("0113")) {
               live.setText("등본 확인중");
             } else {
               live.setText(status + processStep);
             }
             break;
           // For "0103" the label depends on whether naver_id is empty, which picks one of two
           // advertising labels.
           case "0103":
             if (UtilsClass.isEmpty(propertyType)) {
               live.setText("해솔 광고중");
             } else {
               live.setText("네이버 광고중");
             }
             break;
           case "0104":
             live.setText("거래완료");
             break;
           case "0105":
             live.setText("기간종료");
             break;
           case "0106":
             live.setText("광고종료");
             break;
           case "0107":
             live.setText("등록취소");
             break;
           case "0108":
             live.setText("등록실패");
             break;
           case "0109":
             live.setText("검증실패");
             break;
           // Unknown status codes leave the label visible but empty.
           default:
             live.setText("");
         }

       }

       /**
        * Greys out a reported row: the report section is shown, the background changes and every
        * text turns c999999. Otherwise it restores the normal background and colours, because a
        * recycled view may still be greyed from its previous row.
        */
       private void showReport(ArrayList<HashMap<String, String>> houses, int position) {
         if (!UtilsClass.isEmpty(houses.get(position).get("isReported")) && !houses.get(position).get("isReported").equals("0")) {
           cl_ReportSec.setVisibility(View.VISIBLE);
           row.setBackgroundColor(ContextCompat.getColor(row.getContext(), R.color.cfafafa));
           sell_type.setTextColor(ContextCompat.getColor(sell_type.getContext(),R.color.c999999));
           text_price.setTextColor(ContextCompat.getColor(sell_type.getContext(), R.color.c999999));
           tv_options.setTextColor(ContextCompat.getColor(sell_type.getContext(),R.color.c999999));
           text_description.setTextColor(ContextCompat.getColor(sell_type.getContext(),R.color.c999999));
         } else {
           cl_ReportSec.setVisibility(View.GONE);
           row.setBackgroundColor(ContextCompat.getColor(row.getContext(), R.color.colorPrimary));

           // Repeats bindContractType's colour mapping, since the greyed branch above may have
           // overwritten sell_type's colour on this recycled view. An empty contract_type leaves
           // the colour untouched.
           if (!UtilsClass.isEmpty(houses.get(position).get("contract_type"))) {
             if(houses.get(position).get("contract_type").equals("매매")){
               sell_type.setTextColor(colorSell);
             }else if(houses.get(position).get("contract_type").equals("전세")){
               sell_type.setTextColor(colorLease);
             }else if(houses.get(position).get("contract_type").equals("단기임대")){
               sell_type.setTextColor(colorShortRent);
             }else{
               sell_type.setTextColor(colorMonthly);
             }
           }
           text_price.setTextColor(ContextCompat.getColor(sell_type.getContext(), R.color.font_01));
           tv_options.setTextColor(ContextCompat.getColor(sell_type.getContext(), R.color.font_01));
           text_description.setTextColor(ContextCompat.getColor(sell_type.getContext(),R.color.font_03));
         }
       }

       /**
        * The fav value selects the right-hand control. "false" shows an unchecked heart and "true"
        * a checked heart. "list" hides the heart and shows the option icon as a close button.
        * "mine" shows the option icon. Anything else, including empty, hides the heart.
        */
       private void assertFav(ArrayList<HashMap<String, String>> houses, int position) {
         String fav;
         if (UtilsClass.isEmpty(houses.get(position).get("fav"))) {
           fav = "";
         } else {
           fav = houses.get(position).get("fav");
         }

         if (fav.equals("false")) {
           img_fav.setChecked(false);
           img_fav.setVisibility(View.VISIBLE);
         } else if (fav.equals("list")) {
           img_fav.setVisibility(View.GONE);
           img_option.setVisibility(View.VISIBLE);
           img_option.setImageDrawable(ContextCompat.getDrawable(img_option.getContext(), R.drawable.ic_close));
         } else if (fav.equals("mine")) {
           img_option.setVisibility(View.VISIBLE);
           img_fav.setVisibility(View.GONE);
         } else if (fav.equals("true")) {
           img_fav.setVisibility(View.VISIBLE);
           img_fav.setChecked(true);
         } else {
           img_fav.setVisibility(View.GONE);
         }
       }
   }

    /**
     * Holder for one-room-tel listings (category "2"). It binds the same house_list layout as the
     * default holder but prices by room fee, describes by name and description, and builds its
     * chips from the options array.
     */
    public static class ViewHolder_OneRoomTel {
        // 원룸텔
        View rootView = null;
        OnOptionClickListener optionClickListener = null;

        @BindView(R.id.text_live)
        TextView live;
        @BindView(R.id.layout_img)
        View area_img_house;

        @BindView(R.id.image_favorite)
        CheckableImageView img_fav;
        @BindView(R.id.image_option)
        ImageView img_option;

        @BindView(R.id.btn_favorite)
        ViewGroup btn_favorite;
        @BindView(R.id.iv_reported)
        ImageView iv_reported;

        @BindView(R.id.image_house)
        ImageView img_house;
        @BindView(R.id.text_sell_type)
        TextView sell_type;
        @BindView(R.id.text_price)
        TextView text_price;
        @BindView(R.id.text_description)
        TextView text_description;
        @BindView(R.id.tv_options)
        TextView tv_options;
        @BindView(R.id.image_seen)
        View img_seen;
        @BindView(R.id.label_cont)
        ViewGroup label_cont;

        public ViewHolder_OneRoomTel(View view) {
            ButterKnife.bind(this, view);
            this.rootView = view;
        }

        /**
         * Same position-in-tag scheme as the default holder, so the click reports the position
         * this view was last bound to.
         */
        private void bindOptionBtn(OnOptionClickListener listener, int position) {
            this.optionClickListener = listener;
            btn_favorite.setTag(position);
            btn_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (optionClickListener != null) {
                        optionClickListener.onOptionClick((Integer) view.getTag(), rootView);
                    }
                }
            });
        }

        /**
         * Applies the same fav-to-control rules as the default holder.
         */
        private void assertFav(ArrayList<HashMap<String, String>> houses, int position) {
            String fav;
            if (UtilsClass.isEmpty(houses.get(position).get("fav"))) {
                fav = "";
            } else {
                fav = houses.get(position).get("fav");
            }

            if (fav.equals("false")) {
                img_fav.setChecked(false);
                img_fav.setVisibility(View.VISIBLE);
            } else if (fav.equals("list")) {
                img_fav.setVisibility(View.GONE);
                img_option.setVisibility(View.VISIBLE);
                img_option.setImageDrawable(ContextCompat.getDrawable(img_option.getContext(), R.drawable.ic_close));
            } else if (fav.equals("mine")) {
                img_option.setVisibility(View.VISIBLE);
                img_fav.setVisibility(View.GONE);
            } else if (fav.equals("true")) {
                img_fav.setVisibility(View.VISIBLE);
                img_fav.setChecked(true);
            } else {
                img_fav.setVisibility(View.GONE);
            }
        }

        /**
         * Unlike the default holder, only report values "1", "2" and "3" produce a report label,
         * each with its own wording. Any other report value falls through to the status_code
         * mapping.
         */
        private void assertStatus(ArrayList<HashMap<String, String>> houses, int position) {
            if (houses.get(position).containsKey("report") && houses.get(position).get("report").equals("1")) {
                live.setVisibility(View.VISIBLE);
                live.setText("신고 매물");
                return;
            }
            if (houses.get(position).containsKey("report") && houses.get(position).get("report").equals("2")) {
                live.setVisibility(View.VISIBLE);
                live.setText("신고 매물(검수중)");
                return;
            }
            if (houses.get(position).containsKey("report") && houses.get(position).get("report").equals("3")) {
                live.setVisibility(View.VISIBLE);
                live.setText("신고 매물(검수 반려)");
                return;
            }
            if (!houses.get(position).containsKey("status_code")) {
                return;
            }
            live.setVisibility(View.VISIBLE);
            String status = houses.get(position).get("status_code");
            String processStep = houses.get(position).get("process_step_code");
            String propertyType = houses.get(position).get("naver_id");

            switch (status) {
                case "0101":
                    live.setText("광고설정필요");
                    break;
                case "0102":
                    if (processStep.equals("0112")) {
                        live.setText("정보 확인중");
                    } else if (processStep.equals("0113")) {
                        live.setText("등본 확인중");
                    } else {
                        live.setText(status + processStep);
                    }
                    break;
                case "0103":
                    if (UtilsClass.isEmpty(propertyType)) {
                        live.setText("해솔 광고중");
                    } else {
                        live.setText("네이버 광고중");
                    }
                    break;
                case "0104":
                    live.setText("거래완료");
                    break;
                case "0105":
                    live.setText("기간종료");
                    break;
                case "0106":
                    live.setText("광고종료");
                    break;
                case "0107":
                    live.setText("등록취소");
                    break;
                case "0108":
                    live.setText("등록실패");
                    break;
                case "0109":
                    live.setText("검증실패");
                    break;
                default:
                    live.setText("");
            }
        }

        /**
         * Joins name and description with ", ". For example, name "A" and description "B" give "A,
         * B", while a missing name leaves the text starting with ", B".
         */
        private void bindDescription(ArrayList<HashMap<String, String>> houses, int position) {
            text_description.setText("");
            if (!UtilsClass.isEmpty(houses.get(position).get("name"))) {
                text_description.append(houses.get(position).get("name"));
            }
            if (!UtilsClass.isEmpty(houses.get(position).get("description"))) {
                text_description.append(", " + houses.get(position).get("description"));
            }
        }

        /**
         * Always labels the price "입실료" in the monthly colour and shows the monthly fee range
         * divided by 10000 with integer division.
         */
        private void bindPrice(ArrayList<HashMap<String, String>> houses, int position) {
            sell_type.setText("입실료");
            sell_type.setTextColor(colorMonthly);

            String price_monthly_min = houses.get(position).get("price_monthly_min");
            String price_monthly_max = houses.get(position).get("price_monthly_max");
            // Null, "0" and empty all become "0". Otherwise, for example, "350000" becomes "35",
            // and "355000" also becomes "35" because integer division drops the remainder.
            if (price_monthly_min != null && !price_monthly_min.equals("0") && !price_monthly_min.equals("")) {
                try {
                    // A non-numeric value makes valueOf throw. The exception is swallowed and the
                    // raw string is displayed unchanged.
                    price_monthly_min = "" + Integer.valueOf(price_monthly_min) / 10000;
                } catch (Exception e) {
                }
            } else {
                price_monthly_min = "0";
            }

            if (price_monthly_max != null && !price_monthly_max.equals("0") && !price_monthly_max.equals("")) {
                try {
                    price_monthly_max = "" + Integer.valueOf(price_monthly_max) / 10000;
                } catch (Exception e) {
                }
            } else {
                price_monthly_max = "0";
            }

            // Equal bounds show a single figure, so min "300000" and max "300000" give "30", while
            // 300000 and 350000 give "30~35".
            if (price_monthly_min.equals(price_monthly_max)) {
                text_price.setText(price_monthly_max);
            } else {
                text_price.setText(price_monthly_min + "~" + price_monthly_max);
            }
        }

        /**
         * Builds the facts line only when gtype is non-empty: the gender policy, then floor_used,
         * then the size range. Without gtype the line stays blank even if size and floor are
         * known.
         */
        private void bindOptions(ArrayList<HashMap<String, String>> houses, int position) {
            tv_options.setText("");
            MDEBUG.d("bindOptions OneRoomTel : " + houses.get(position).get("gtype"));
            if (!UtilsClass.isEmpty(houses.get(position).get("gtype"))) {
                switch (houses.get(position).get("gtype")) {
                    case "1":
                        tv_options.append("남녀공용");
                        break;
                    case "2":
                        // The span covers characters 0 to 4, which is the whole four-character
                        // string, so only that phrase is coloured and later appended text keeps
                        // the default colour.
                        SpannableString str = new SpannableString("여성전용");
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#E53C3C")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_options.append(str);
                        break;
                    case "3":
                        tv_options.append("남성전용");
                        break;
                    case "4":
                        tv_options.append("남녀층분리");
                        break;
                    default:
                        break;
                }

                // The separator is added only when something precedes it, so a row with an unknown
                // gtype starts directly with the floor.
                if (!UtilsClass.isEmpty(houses.get(position).get("floor_used"))) {
                    if (tv_options.length() > 0) {
                        tv_options.append("  |  ");
                    }
                    tv_options.append(houses.get(position).get("floor_used") + "층");
                }

                if (tv_options.length() > 0) {
                    tv_options.append("  |  ");
                }
                // size_min and size_max must be present and numeric, or parseDouble throws out of
                // getView. String.format uses the default locale, so for example 6.5 and 10 give
                // "6.5~10.0m²" in a locale that uses a decimal point.
                double size_min = Double.parseDouble(houses.get(position).get("size_min"));
                double size_max = Double.parseDouble(houses.get(position).get("size_max"));
                tv_options.append(String.format("%.1f~%.1fm²", size_min, size_max));
            }
        }

        /**
         * Same image rules as the default holder without the discount or direct badges: a photo
         * when img_path is set, otherwise either no_image for maps that contain fromMyList or a
         * hidden image area.
         */
        private void bindImage(ArrayList<HashMap<String, String>> houses, int position, RequestManager requestManager) {
            String img = houses.get(position).get("img_path");
            String pathImage;
            if (UtilsClass.isEmpty(img)) {
                pathImage = "noImage";
            } else {
                pathImage = houses.get(position).get("img_path");
            }

            if (!pathImage.equals("noImage")) {
                requestManager.load(pathImage)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().dontAnimate().placeholder(placeHolder))
                        .into(img_house);
                area_img_house.setVisibility(View.VISIBLE);
            } else {
                if (houses.get(position).get("fromMyList") != null) {
                    requestManager.load(R.drawable.no_image)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().dontAnimate().placeholder(placeHolder))
                            .into(img_house);
                    area_img_house.setVisibility(View.VISIBLE);
                } else {
                    area_img_house.setVisibility(View.GONE);
                }
            }
        }

        private TextView makeDateLabel(ViewGroup parent, String date) {
            TextView label = new TextView(parent.getContext());
            label.setIncludeFontPadding(false);
            label.setPadding((int) UtilsClass.convertDpToPixel(5, parent.getContext()), (int) UtilsClass.convertDpToPixel(2, parent.getContext()),
                    (int) UtilsClass.convertDpToPixel(5, parent.getContext()), (int) UtilsClass.convertDpToPixel(2, parent.getContext()));
            label.setSingleLine(true);
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            label.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.font_03));
            label.setGravity(Gravity.CENTER);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setText(date);

            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lParams.setMarginEnd((int) UtilsClass.convertDpToPixel(4, parent.getContext()));
            label.setLayoutParams(lParams);
            label.setTag(date);
            return label;
        }

        /**
         * Builds a grey chip for one option. It has no reported state, so the text is always
         * font_03, and the label text doubles as the view's tag.
         */
        private TextView makeSingleLabel(ViewGroup parent, String labelName) {
            TextView label = new TextView(parent.getContext());
            label.setIncludeFontPadding(false);
            label.setPadding((int) UtilsClass.convertDpToPixel(5, parent.getContext()), (int) UtilsClass.convertDpToPixel(2, parent.getContext()),
                    (int) UtilsClass.convertDpToPixel(5, parent.getContext()), (int) UtilsClass.convertDpToPixel(2, parent.getContext()));
            label.setLines(1);
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            label.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.font_03));
            label.setGravity(Gravity.CENTER);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.bg_gray));
            label.setText(labelName);

            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lParams.setMarginEnd((int) UtilsClass.convertDpToPixel(4, parent.getContext()));

            label.setLayoutParams(lParams);
            label.setTag(labelName);

            return label;
        }

        /**
         * Clears the strip and adds one chip per recognised code in the options JSON array, in
         * array order. Unknown codes are skipped by continue, and a repeated code adds a repeated
         * chip.
         */
        private void makeLabels(ArrayList<HashMap<String, String>> houses, int position, RequestManager requestManager) {
            label_cont.removeAllViews();

            // 옵션 라벨
            if (!TextUtils.isEmpty(houses.get(position).get("options"))) {
                // A malformed options string raises JSONException, which is printed. Chips added
                // before the failure point stay in the strip.
                try {
                    JSONArray optionsArray = new JSONArray(houses.get(position).get("options"));
                    if (optionsArray.length() > 0) {
                        for (int i = 0; i < optionsArray.length(); i++) {
                            String item = optionsArray.getString(i);
                            switch (item) {
                                case "o01":
                                    label_cont.addView(makeSingleLabel(label_cont, "신축"));
                                    break;
                                case "o02":
                                    label_cont.addView(makeSingleLabel(label_cont, "풀옵션"));
                                    break;
                                case "o30":
                                    label_cont.addView(makeSingleLabel(label_cont, "외창문"));
                                    break;
                                case "o31":
                                    label_cont.addView(makeSingleLabel(label_cont, "내창문"));
                                    break;
                                case "o04":
                                    label_cont.addView(makeSingleLabel(label_cont, "엘리베이터"));
                                    break;
                                case "o20":
                                    label_cont.addView(makeSingleLabel(label_cont, "수험생전용"));
                                    break;
                                case "o21":
                                    label_cont.addView(makeSingleLabel(label_cont, "배달음식가능"));
                                    break;
                                case "o03":
                                    label_cont.addView(makeSingleLabel(label_cont, "주차가능"));
                                    break;
                                case "o32":
                                    label_cont.addView(makeSingleLabel(label_cont, "개별 화장실"));
                                    break;
                                case "o33":
                                    label_cont.addView(makeSingleLabel(label_cont, "개별 샤워실"));
                                    break;
                                case "o34":
                                    label_cont.addView(makeSingleLabel(label_cont, "개별 에어컨"));
                                    break;
                                case "o35":
                                    label_cont.addView(makeSingleLabel(label_cont, "개별 냉장고"));
                                    break;
                                case "o23":
                                    label_cont.addView(makeSingleLabel(label_cont, "Wi-Fi"));
                                    break;
                                default:
                                    continue;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Holder for share-house listings (category "3"). Besides the shared layout fields it binds
     * text_deposit and text_deposit_price, so a deposit range can sit next to the monthly range.
     */
    public static class ViewHolder_ShareHouse {
        // 쉐어하우스
        View rootView = null;
        OnOptionClickListener optionClickListener = null;

        @BindView(R.id.text_live)
        TextView live;
        @BindView(R.id.layout_img)
        View area_img_house;

        @BindView(R.id.image_favorite)
        CheckableImageView img_fav;
        @BindView(R.id.image_option)
        ImageView img_option;

        @BindView(R.id.btn_favorite)
        ViewGroup btn_favorite;
        @BindView(R.id.iv_reported)
        ImageView iv_reported;

        @BindView(R.id.image_house)
        ImageView img_house;
        @BindView(R.id.text_sell_type)
        TextView sell_type;
        @BindView(R.id.text_price)
        TextView text_price;
        @BindView(R.id.text_description)
        TextView text_description;
        @BindView(R.id.tv_options)
        TextView tv_options;
        @BindView(R.id.image_seen)
        View img_seen;
        @BindView(R.id.label_cont)
        ViewGroup label_cont;

        @BindView(R.id.text_deposit)
        TextView text_deposit;
        @BindView(R.id.text_deposit_price)
        TextView text_deposit_price;
        
        public ViewHolder_ShareHouse(View view) {
            ButterKnife.bind(this, view);
            this.rootView = view;
        }

        /**
         * Same position-in-tag scheme as the other listing holders.
         */
        private void bindOptionBtn(OnOptionClickListener listener, int position) {
            this.optionClickListener = listener;
            btn_favorite.setTag(position);
            btn_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (optionClickListener != null) {
                        optionClickListener.onOptionClick((Integer) view.getTag(), rootView);
                    }
                }
            });
        }

        /**
         * Applies the same fav-to-control rules as the other listing holders.
         */
        private void assertFav(ArrayList<HashMap<String, String>> houses, int position) {
            String fav;
            if (UtilsClass.isEmpty(houses.get(position).get("fav"))) {
                fav = "";
            } else {
                fav = houses.get(position).get("fav");
            }

            if (fav.equals("false")) {
                img_fav.setChecked(false);
                img_fav.setVisibility(View.VISIBLE);
            } else if (fav.equals("list")) {
                img_fav.setVisibility(View.GONE);
                img_option.setVisibility(View.VISIBLE);
                img_option.setImageDrawable(ContextCompat.getDrawable(img_option.getContext(), R.drawable.ic_close));
            } else if (fav.equals("mine")) {
                img_option.setVisibility(View.VISIBLE);
                img_fav.setVisibility(View.GONE);
            } else if (fav.equals("true")) {
                img_fav.setVisibility(View.VISIBLE);
                img_fav.setChecked(true);
            } else {
                img_fav.setVisibility(View.GONE);
            }
        }

        /**
         * Same name-and-description join as the one-room-tel holder.
         */
        private void bindDescription(ArrayList<HashMap<String, String>> houses, int position) {
            text_description.setText("");
            if (!UtilsClass.isEmpty(houses.get(position).get("name"))) {
                text_description.append(houses.get(position).get("name"));
            }
            if (!UtilsClass.isEmpty(houses.get(position).get("description"))) {
                text_description.append(", " + houses.get(position).get("description"));
            }
        }

        /**
         * Chooses between two layouts. If both deposit bounds are non-empty, a deposit range is
         * shown with the label "보" and the monthly range with the label "월". Otherwise the deposit
         * views are hidden and the monthly range gets the label "월세".
         */
        private void bindPrice(ArrayList<HashMap<String, String>> houses, int position) {
            MDEBUG.d("price_deposit_max : " + houses.get(position).containsKey("price_deposit_max"));
            MDEBUG.d("price_deposit_min : " + houses.get(position).containsKey("price_deposit_min"));
            MDEBUG.d("price_deposit_max : " + houses.get(position).get("price_deposit_max"));
            MDEBUG.d("price_deposit_min : " + houses.get(position).get("price_deposit_min"));

            if (!UtilsClass.isEmpty(houses.get(position).get("price_deposit_max")) && !UtilsClass.isEmpty(houses.get(position).get("price_deposit_min"))) {
                text_deposit.setText("보");
                text_deposit.setTextColor(colorDeposit);
                text_deposit.setVisibility(View.VISIBLE);

                // Both deposit bounds must parse as numbers, since parseDouble throws on malformed
                // text and nothing in getView catches it.
                Double price_deposit_min = Double.parseDouble(houses.get(position).get("price_deposit_min"));
                Double price_deposit_max = Double.parseDouble(houses.get(position).get("price_deposit_max"));

                // Zero stays 0.0, and any other value is divided by 10000 as a double. For
                // example, 5000000 becomes 500.0.
                if (price_deposit_min != null && price_deposit_min.doubleValue() != 0.0 && !price_deposit_min.equals("")) {
                    try {
                        price_deposit_min = price_deposit_min / 10000;
                    } catch (Exception e) {
                    }
                } else {
                    price_deposit_min = 0.0;
                }

                if (price_deposit_max != null && price_deposit_max.doubleValue() != 0.0 && !price_deposit_max.equals("")) {
                    try {
                        price_deposit_max = price_deposit_max / 10000;
                    } catch (Exception e) {

                    }
                } else {
                    price_deposit_max = 0.0;
                }

                // Equal bounds print one figure. "%.0f" rounds half up, so 355000 becomes 35.5 and
                // is shown as "36", while unequal bounds such as 300000 and 350000 show "30~35".
                if (price_deposit_min.equals(price_deposit_max)) {
                    text_deposit_price.setText(String.format("%.0f", price_deposit_max));

                } else {
                    text_deposit_price.setText(String.format("%.0f", price_deposit_min) + "~" + String.format("%.0f",price_deposit_max));
                }
                text_deposit_price.setVisibility(View.VISIBLE);

                sell_type.setText("월");
                sell_type.setTextColor(colorMonthly);

                // In both branches price_monthly_min and price_monthly_max must be present and
                // numeric. A null or malformed value makes parseDouble throw out of getView.
                Double price_monthly_min = Double.parseDouble(houses.get(position).get("price_monthly_min"));
                Double price_monthly_max = Double.parseDouble(houses.get(position).get("price_monthly_max"));
                if (price_monthly_min != null && price_monthly_min.doubleValue() != 0.0 && !price_monthly_min.equals("")) {
                    try {
                        price_monthly_min = price_monthly_min / 10000;
                    } catch (Exception e) {
                    }
                } else {
                    price_monthly_min = 0.0;
                }

                if (price_monthly_max != null && price_monthly_max.doubleValue() != 0.0 && !price_monthly_max.equals("")) {
                    try {
                        price_monthly_max = price_monthly_max / 10000;
                    } catch (Exception e) {

                    }
                } else {
                    price_monthly_max = 0.0;
                }

                if (price_monthly_min.equals(price_monthly_max)) {
                    text_price.setText(String.format("%.0f", price_monthly_max));
                } else {
                    text_price.setText(String.format("%.0f", price_monthly_min) + "~" + String.format("%.0f", price_monthly_max));
                }

            } else {
                text_deposit.setVisibility(View.GONE);
                text_deposit_price.setVisibility(View.GONE);

                // Without a deposit range, the label is "월세" and only the monthly range is shown.
                // The same division by 10000 and rounding apply.
                sell_type.setText("월세");
                sell_type.setTextColor(colorMonthly);
                Double price_monthly_min = Double.parseDouble(houses.get(position).get("price_monthly_min"));
                Double price_monthly_max = Double.parseDouble(houses.get(position).get("price_monthly_max"));
                if (price_monthly_min != null && !price_monthly_min.equals("0") && !price_monthly_min.equals("")) {
                    try {
                        price_monthly_min = price_monthly_min / 10000;
                    } catch (Exception e) {
                    }
                } else {
                    price_monthly_min = 0.0;
                }

                if (price_monthly_max != null && !price_monthly_max.equals("0") && !price_monthly_max.equals("")) {
                    try {
                        price_monthly_max = price_monthly_max / 10000;
                    } catch (Exception e) {

                    }
                } else {
                    price_monthly_max = 0.0;
                }

                if (price_monthly_min.equals(price_monthly_max)) {
                    text_price.setText(String.format("%.0f", price_monthly_max));
                } else {
                    text_price.setText(String.format("%.0f", price_monthly_min) + "~" + String.format("%.0f", price_monthly_max));
                }

            }
        }

        /**
         * Starts with the gender policy from gtype, then appends each recognised theme code with a
         * "  |  " separator. All of this runs only when gtype is non-empty.
         */
        private void bindOptions(ArrayList<HashMap<String, String>> houses, int position) {
            tv_options.setText("");
            if (!UtilsClass.isEmpty(houses.get(position).get("gtype"))) {
                MDEBUG.d("bindOptions : " + houses.get(position).get("gtype"));
                switch (houses.get(position).get("gtype")) {
                    case "1":
                        tv_options.append("남녀공용");
                        break;
                    case "2":
                        SpannableString str = new SpannableString("여성전용");
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#E53C3C")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_options.append(str);
                        break;
                    case "3":
                        tv_options.append("남성전용");
                        break;
                    case "4":
                        tv_options.append("남녀층분리");
                        break;
                    default:
                        break;
                }
                try {
                    // A missing themes value is treated as an empty array, so only malformed JSON
                    // reaches the catch below.
                    JSONArray themes = new JSONArray(houses.get(position).get("themes") != null ? houses.get(position).get("themes") : "[]");
                    if (themes.length() > 0) {
                        for (int i = 0; i < themes.length(); i++) {
                            String item = themes.getString(i);
                            switch (item) {
                                case "t01":
                                    // The separator is added only when text already exists, so a
                                    // row whose gtype matched no case starts directly with its
                                    // first theme.
                                    if (tv_options.length() > 0) {
                                        tv_options.append("  |  ");
                                    }
                                    tv_options.append("다국적");
                                    break;
                                case "t02":
                                    if (tv_options.length() > 0) {
                                        tv_options.append("  |  ");
                                    }
                                    tv_options.append("취업준비생");
                                    break;
                                case "t03":
                                    if (tv_options.length() > 0) {
                                        tv_options.append("  |  ");
                                    }
                                    tv_options.append("신입사원");
                                    break;
                                case "t04":
                                    if (tv_options.length() > 0) {
                                        tv_options.append("  |  ");
                                    }
                                    tv_options.append("직장인");
                                    break;
                                case "t05":
                                    if (tv_options.length() > 0) {
                                        tv_options.append("  |  ");
                                    }
                                    tv_options.append("대학생");
                                    break;
                                case "t06":
                                    if (tv_options.length() > 0) {
                                        tv_options.append("  |  ");
                                    }
                                    tv_options.append("창업");
                                    break;
                                case "t07":
                                    if (tv_options.length() > 0) {
                                        tv_options.append("  |  ");
                                    }
                                    tv_options.append("문화");
                                    break;
                                case "t08":
                                    if (tv_options.length() > 0) {
                                        tv_options.append("  |  ");
                                    }
                                    tv_options.append("청춘");
                                    break;
                                case "t09":
                                    if (tv_options.length() > 0) {
                                        tv_options.append("  |  ");
                                    }
                                    tv_options.append("힐링");
                                    break;
                                case "t10":
                                    if (tv_options.length() > 0) {
                                        tv_options.append("  |  ");
                                    }
                                    tv_options.append("여행");
                                    break;
                                case "t11":
                                    if (tv_options.length() > 0) {
                                        tv_options.append("  |  ");
                                    }
                                    tv_options.append("자유");
                                    break;
                                case "t12":
                                    if (tv_options.length() > 0) {
                                        tv_options.append("  |  ");
                                    }
                                    tv_options.append("외국어");
                                    break;
                                default:
                                    continue;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Same image choice as the one-room-tel holder, but thumbnail(0.2f) first shows a version
         * at 20% of full size while the full image loads.
         */
        private void bindImage(ArrayList<HashMap<String, String>> houses, int position, RequestManager requestManager) {
            String img = houses.get(position).get("img_path");
            String pathImage;
            if (UtilsClass.isEmpty(img)) {
                pathImage = "noImage";
            } else {
                pathImage = houses.get(position).get("img_path");
            }

            if (!pathImage.equals("noImage")) {
                requestManager.load(pathImage)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().dontAnimate().placeholder(placeHolder))
                        .thumbnail(0.2f)
                        .into(img_house);
                area_img_house.setVisibility(View.VISIBLE);
            } else {
                if (houses.get(position).get("fromMyList") != null) {
                    requestManager.load(R.drawable.no_image)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(new RequestOptions().dontAnimate().placeholder(placeHolder))
                            .thumbnail(0.2f)
                            .into(img_house);
                    area_img_house.setVisibility(View.VISIBLE);
                } else {
                    area_img_house.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Uses the same seen rule as the default holder: any recentView value that is non-empty
         * and not "false" shows the marker.
         */
        private void checkSeen(ArrayList<HashMap<String, String>> houses, int position) {

            if (!UtilsClass.isEmpty(houses.get(position).get("recentView")) && !houses.get(position).get("recentView").equals("false")) {
                img_seen.setVisibility(View.VISIBLE);
            } else {
                img_seen.setVisibility(View.GONE);
            }
        }

        /**
         * A date chip with no background and fixed font_03 text. makeLabels uses it for the
         * listing-age chip.
         */
        private TextView makeDateLabel(ViewGroup parent, String date) {
            TextView label = new TextView(parent.getContext());
            label.setIncludeFontPadding(false);
            label.setPadding((int) UtilsClass.convertDpToPixel(5, parent.getContext()), (int) UtilsClass.convertDpToPixel(2, parent.getContext()),
                    (int) UtilsClass.convertDpToPixel(5, parent.getContext()), (int) UtilsClass.convertDpToPixel(2, parent.getContext()));
            label.setSingleLine(true);
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            label.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.font_03));
            label.setGravity(Gravity.CENTER);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setText(date);

            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lParams.setMarginEnd((int) UtilsClass.convertDpToPixel(4, parent.getContext()));
            label.setLayoutParams(lParams);
            label.setTag(date);
            return label;
        }

        /**
         * A grey chip in the same style as the one-room-tel holder's, used for the age-condition
         * and option chips.
         */
        private TextView makeSingleLabel(ViewGroup parent, String labelName) {
            TextView label = new TextView(parent.getContext());
            label.setIncludeFontPadding(false);
            label.setPadding((int) UtilsClass.convertDpToPixel(5, parent.getContext()), (int) UtilsClass.convertDpToPixel(2, parent.getContext()),
                    (int) UtilsClass.convertDpToPixel(5, parent.getContext()), (int) UtilsClass.convertDpToPixel(2, parent.getContext()));
            label.setLines(1);
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            label.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.font_03));
            label.setGravity(Gravity.CENTER);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.bg_gray));
            label.setText(labelName);

            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lParams.setMarginEnd((int) UtilsClass.convertDpToPixel(4, parent.getContext()));

            label.setLayoutParams(lParams);
            label.setTag(labelName);

            return label;
        }

        /**
         * Rebuilds the strip in three passes: the listing-age chip, one chip per age-condition
         * code from cond_age, then chips for the options "o02", "o04" and "o05". Any other option
         * code is skipped.
         */
        private void makeLabels(ArrayList<HashMap<String, String>> houses, int position, RequestManager requestManager) {
            label_cont.removeAllViews();

            // 1. Date
            if (!UtilsClass.isEmpty(houses.get(position).get("live_start_date"))) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.KOREA);
                try {
                    Date regDate = dateFormat.parse(houses.get(position).get("live_start_date"));
                    // Uses the same day arithmetic as the default holder. For example, 8 days
                    // gives "1주전" and half a day gives "신규".
                    long diff = new Date(System.currentTimeMillis()).getTime() - regDate.getTime();
                    float days = diff / (24 * 60 * 60 * 1000f); // milliseconds per day
                    if (days > 1) {
                        days = Math.abs(days);
                        int diffInt = (int) days;
                        if (diffInt >= 7) {
                            label_cont.addView(makeDateLabel(label_cont, diffInt / 7 + "주전"));
                        } else {
                            label_cont.addView(makeDateLabel(label_cont, diffInt + "일전"));
                        }
                    } else {
                        label_cont.addView(makeDateLabel(label_cont, "신규"));
                    }
                } catch (ParseException e) {
                    // do nothing
                }
            }

            // 2.나이무관, 10대만, 20대만, 30대만, 40대만
            if (!TextUtils.isEmpty(houses.get(position).get("cond_age"))) {
                // cond_age must be a JSON array string. Codes "a0" to "a4" each add a chip, and
                // unlisted codes match no case and are ignored.
                try {
                    JSONArray ageArray = new JSONArray(houses.get(position).get("cond_age"));
                    if (ageArray.length() > 0) {
                        for (int i = 0; i < ageArray.length(); i++) {
                            String item = ageArray.getString(i);
                            switch (item) {
                                case "a0":
                                    label_cont.addView(makeSingleLabel(label_cont, "나이무관"));
                                    break;
                                case "a1":
                                    label_cont.addView(makeSingleLabel(label_cont, "10대만"));
                                    break;
                                case "a2":
                                    label_cont.addView(makeSingleLabel(label_cont, "20대만"));
                                    break;
                                case "a3":
                                    label_cont.addView(makeSingleLabel(label_cont, "30대만"));
                                    break;
                                case "a4":
                                    label_cont.addView(makeSingleLabel(label_cont, "40대만"));
                                    break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // 3.풀옵션, 엘리베이터, 반려동물
            if (!TextUtils.isEmpty(houses.get(position).get("options"))) {
                try {
                    // Only three option codes produce chips for share houses. A malformed array is
                    // printed and leaves the chips added so far in place.
                    JSONArray optionsArray = new JSONArray(houses.get(position).get("options"));
                    if (optionsArray.length() > 0) {
                        for (int i = 0; i < optionsArray.length(); i++) {
                            String item = optionsArray.getString(i);
                            switch (item) {
                                case "o02":
                                    label_cont.addView(makeSingleLabel(label_cont, "풀옵션"));
                                    break;
                                case "o04":
                                    label_cont.addView(makeSingleLabel(label_cont, "엘리베이터"));
                                    break;
                                case "o05":
                                    label_cont.addView(makeSingleLabel(label_cont, "반려동물"));
                                    break;
                                default:
                                    continue;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    public static class ViewHolder_Loader {

    }

    /**
     * Header views cached in the header's tag by getHeaderView so that findViewById runs once per
     * inflated header.
     */
    public static class ViewHolder_Header {
        ImageView icon;
        View container;
        TextView categoryText;
        ImageView questionIcon;
    }

    /**
     * Agency banner views filled by hand in getView's banner case. It is stored in the view tag,
     * while the chosen background resource lives in the background ImageView's own tag.
     */
    public static class ViewHolder_Banner {
        ImageView background;
        TextView agencyName;
        ViewGroup itemCountContainer;
        TextView location;
        ImageView thumb1;
        ImageView thumb2;
        TextView itemCount;
    }

    /**
     * Views of a share-house banner layout bound through ButterKnife. Two of the IDs are taken
     * from a different R class than the others, so those resources must exist in that class for
     * the bind to succeed.
     */
    public static class ViewHolder_ShareHouse_Banner {
        @BindView(R.id.iv_img_title)
        ImageView iv_img_title;
        @BindView(com.appz.dukkuba.R.id.tv_share_house_name)
        TextView tv_share_house_name;
        @BindView(R.id.tv_deposit_price)
        TextView tv_deposit_price;
        @BindView(R.id.tv_mFee_price)
        TextView tv_mFee_price;
        @BindView(com.appz.dukkuba.R.id.tv_item_desc)
        TextView tv_item_desc;
        @BindView(R.id.tv_item_options)
        TextView tv_item_options;
        @BindView(R.id.label_cont)
        ViewGroup label_cont;

        public ViewHolder_ShareHouse_Banner(View view) {
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Created and attached to the view by getView for the one-room-tel banner type. Its
     * constructor binds every listed ID, so the banner_one_room_tel layout must contain all of
     * them.
     */
    public static class ViewHolder_OneRoomTel_Banner {
        @BindView(R.id.iv_img_title)
        ImageView iv_img_title;
        @BindView(R.id.tv_oneRoomTelName)
        TextView tv_oneRoomTelName;
        @BindView(R.id.tv_sellType)
        TextView tv_sellType;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(com.appz.dukkuba.R.id.tv_item_desc)
        TextView tv_item_desc;
        @BindView(R.id.tv_item_options)
        TextView tv_item_options;
        @BindView(R.id.label_cont)
        ViewGroup label_cont;

        public ViewHolder_OneRoomTel_Banner(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Uses the same contract-type mapping as the default holder, except that an empty
         * contract_type leaves the previous text and colour in place instead of clearing the
         * label.
         */
        private void bindContractType(ArrayList<HashMap<String, String>> houses, int position) {
            if (!UtilsClass.isEmpty(houses.get(position).get("contract_type"))) {
                if (houses.get(position).get("contract_type").equals("매매")) {
                    tv_sellType.setText("매매");
                    tv_sellType.setTextColor(colorSell);
                } else if (houses.get(position).get("contract_type").equals("전세")) {
                    tv_sellType.setText("전세");
                    tv_sellType.setTextColor(colorLease);
                } else if (houses.get(position).get("contract_type").equals("단기임대")) {
                    tv_sellType.setText("단기");
                    tv_sellType.setTextColor(colorShortRent);
                } else {
                    tv_sellType.setText("월세");
                    tv_sellType.setTextColor(colorMonthly);
                }
            }
        }
    }

    /**
     * Holds the zero-banner ImageView that the custom Glide target in getView fills on each bind.
     */
    public static class ViewHolder_Banner_Zero {
        ImageView image;
    }

    public static class ViewHolder_Banner_Safety_Deal {

    }

    /**
     * Holds the two text views the commission-free banner case fills with the name and the address
     * fallback.
     */
    public static class ViewHolder_Nosusu_Banner {
        TextView agencyName;
        TextView location;
    }

}
