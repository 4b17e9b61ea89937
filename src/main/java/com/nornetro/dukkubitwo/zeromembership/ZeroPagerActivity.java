/*
 * Shows a four-page card carousel with a dot indicator, where tapping a card runs that page's
 * action. onCreate sets the layout and runs init. viewInit binds the toolbar, pager and dot
 * container. settingView colours the status bar, installs the toolbar as the action bar, builds
 * the cards from parallel drawable and colour arrays and attaches the adapter. addBottomDots then
 * draws the dots with the first one active. Each page change recolours the dots. The card click
 * handler branches on the page index: close the screen, log in or run a room-count check, return
 * to the maps MainActivity, or open a web page in another app. The room-count check runs in an
 * AsyncTask and opens house registration only when the user has fewer than two rooms.
 */
package com.nornetro.dukkubitwo.zeromembership;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.house.HouseRegistV2Activity;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.maps.MainActivity;
import com.nornetro.dukkubitwo.user.LoginActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ZeroPagerActivity extends NornetroAppBaseActivity {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    ViewPager viewPager;
    ZeroPagerAdapter pagerAdapter;
    LinearLayout dotsContainer;

    Toolbar toolbar;



    /**
     * The first call creates dotsCount bullet TextViews. Later calls only reset the existing
     * children to inactive, so dotsCount is ignored once dots exist. Then the dot at currentPage
     * is made active; currentPage must be below the number of dots. For example, (4, 2) leaves
     * dots 0, 1 and 3 inactive and dot 2 active.
     */
    private void addBottomDots(int dotsCount, int currentPage) {
        int activeColor = ContextCompat.getColor(this, R.color.indicator_active);
        int inactiveColor = ContextCompat.getColor(this, R.color.indicator_inactive);

        if (dotsContainer.getChildCount() > 0) {
            for (int idx = 0; idx < dotsContainer.getChildCount(); idx++) {
                TextView textView = (TextView) dotsContainer.getChildAt(idx);
                textView.setTextColor(inactiveColor);
            }
        } else {
            TextView[] mDots = new TextView[dotsCount];

            for (int idx = 0; idx < mDots.length; idx++) {
                mDots[idx] = new TextView(this);
                mDots[idx].setText(Html.fromHtml("&#8226;"));
                mDots[idx].setTextSize(35);
                mDots[idx].setTextColor(inactiveColor);

                dotsContainer.addView(mDots[idx]);
            }
        }

        if (dotsContainer.getChildCount() > 0) {
            TextView textView = (TextView) dotsContainer.getChildAt(currentPage);
            textView.setTextColor(activeColor);
        }
    }

    /**
     * Pairs args[i] with args_bg_color[i] into one CardData per index. Unequal lengths throw
     * IllegalArgumentException, so the drawable and colour arrays must stay aligned and the same
     * size.
     */
    private List<CardData> generateCardData(int tag_length, int[] args, int[] args_bg_color) {
        // tag_length 와 데이터들(args)의 길이는 같아야 한다.
        if(args.length != args_bg_color.length || tag_length != args.length) {
            throw new IllegalArgumentException("must equal three args.length!");
        }

        List<CardData> models = new ArrayList<>();


        for(int idx = 0; idx < tag_length; idx ++) {

            CardData model = new CardData(args[idx], args_bg_color[idx]);
            models.add(idx, model);
        }

        return models;

    }


    private void init() {
        viewInit();
        settingView();

        // The count 4 must equal the number of cards built in settingView, or page indexes will
        // not line up with the dots.
        addBottomDots(4, 0);


    }

    private void settingView() {


        // Status-bar colouring needs Lollipop, and light or dark icon control needs M, so each
        // call is guarded separately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UtilsClass.changeStatusBarColor(this, ContextCompat.getColor(this, R.color.z_member_green));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            UtilsClass.changeStatusBarIconColorLight(this, false);
        }


        // toolbar must already be bound by viewInit. After setSupportActionBar,
        // getSupportActionBar returns that toolbar's bar.
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_white_28dp));
        UtilsClass.makeTitleText(ab, "제로멤버십");


        /* GENERATE CARD BACKGROUND AND COLOR */
        int[] card_content = new int[]{
                R.drawable.card01, R.drawable.card02, R.drawable.card03, R.drawable.card04
        };

        // Index i here colours the card at index i of card_content.
        int[] card_content_bg_color = new int[]{
                R.color.zero_card_1, R.color.zero_card_2,  R.color.zero_card_3,  R.color.zero_card_4
        };

        pagerAdapter = new ZeroPagerAdapter(ZeroPagerActivity.this,
                generateCardData(4, card_content, card_content_bg_color));
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Passes the newly selected index so the matching dot becomes active.
                addBottomDots(4, i);

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void viewInit() {

        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(com.appz.dukkuba.R.id.viewPager);
        dotsContainer = findViewById(com.appz.dukkuba.R.id.dots_cont);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored instance closes instead of rebuilding the pager.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_zero_pager);

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter reference once the activity is destroyed.
        pagerAdapter = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen.
            case android.R.id.home: {
                finish();
                return true;
            }

            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    /* to Model */
    private class CardData {
        /**
         * Drawable resource id, loaded by Glide in instantiateItem.
         */
        private int card_content;
        /**
         * Colour resource id, resolved with ContextCompat.getColor when the page is built.
         */
        private int bg_color;


        public CardData(int card_content, int bg_color) {
            this.card_content = card_content;
            this.bg_color = bg_color;
        }

        public int getBg_color() {
            return bg_color;
        }

        public int getCard_content() {
            return card_content;
        }
    }


    /**
     * Each page is a freshly inflated view that is added to the container and returned as its own
     * key. isViewFromObject therefore compares by identity, and destroyItem removes that same
     * view.
     */
    private class ZeroPagerAdapter extends PagerAdapter {
        Context context;
        List<CardData> cardList;
        RequestManager glideManager;


        public ZeroPagerAdapter(Context context, List<CardData> cardList) {
            this.context = context;
            this.cardList = cardList;
            // Glide requests are tied to this context's lifecycle.
            this.glideManager = Glide.with(context);
        }


        @Override
        public int getCount() {
            return cardList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is the position as a string, for example "2". The click handler compares
            // against these titles to pick each page's action.
            return position + "";
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // view and view content settings

            View card = LayoutInflater.from(context)
                    .inflate(R.layout.zero_pager_item_card, container, false);
            ImageView iv = card.findViewById(com.appz.dukkuba.R.id.iv_content);
            // Loads the drawable resource id through Glide without a fade-in.
            glideManager.load(Integer.valueOf(cardList.get(position).getCard_content()))
                    .apply(new RequestOptions().dontAnimate())
                    .into(iv);

            iv.setBackgroundColor(ContextCompat.getColor(context, cardList.get(position).bg_color));


            // click event
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Page 0 just closes the carousel.
                    if(getPageTitle(position).equals("0")) {
                        finish();
                    }else if(getPageTitle(position).equals("1")) {
                        // Guests go to login. A logged-in "user" runs the room-count check, and
                        // any other user type gets no action.
                        if(TextUtils.isEmpty(NornetroApplication.loginData.getLogged_in())) {
                            startActivity(new Intent(ZeroPagerActivity.this, LoginActivity.class));
                        }else {
                            if(NornetroApplication.loginData.getUser_type().equals("user")) {
                                preTaskRegistHouse();
                            }
                        }

                    }else if(getPageTitle(position).equals("2")) {
                        Intent intent = new Intent(ZeroPagerActivity.this, MainActivity.class);
                        // CLEAR_TOP removes the activities stacked above an existing MainActivity
                        // instead of adding a new copy on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();

                    }else if(getPageTitle(position).equals("3")) {
                        // If no installed app can handle ACTION_VIEW, ActivityNotFoundException
                        // keeps this screen open and shows a notice.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://community.example/article/10113133")));
                            finish();
                        }catch (ActivityNotFoundException ae) {
                            ae.printStackTrace();
                            new NornetroToast(ZeroPagerActivity.this, "이 url을 열 수 있는 앱이 설치되어 있지 않습니다.", Toast.LENGTH_SHORT).show();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });



            container.addView(card);
            return card;
        }
    }


    /* 방등록 할 수 있는 상태 (개인 1명당 2개 까지 등록 가능) 인지 파악*/
    @SuppressLint("StaticFieldLeak")
    protected void preTaskRegistHouse() {
        // Calls get_my_list_count with the user's uidx off the main thread. A count of 2 or more
        // returns "stop", so 1 returns "go" and 2 returns "stop". A failed parse or a missing
        // count returns null.
        new AsyncTask<String, String, String>() {

            @Override
            protected String doInBackground(String... params) {
                ApiCaller api = new ApiCaller();
                api.setMethod("get");
                api.setFunction("get_my_list_count");
                api.addParams("uidx", NornetroApplication.loginData.getUidx());
                String result = api.getResponse();

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int count = jsonObject.getInt("count");

                    if(count >= 2)  {
                        return "stop";
                    }
                    else {
                        return "go";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                // Runs on the main thread. Only "go" opens house registration, with an empty hidx,
                // and then closes this screen; null and "stop" open nothing.
                if (s == null) {
                    new NornetroToast(ZeroPagerActivity.this, "네트워크 상태를 확인하세요.", Toast.LENGTH_LONG);
                } else if (s.equals("stop")) {
                    new NornetroToast(ZeroPagerActivity.this, "개인회원은 방을 2개까지만\n등록하실 수 있습니다.", Toast.LENGTH_LONG);
                } else if (s.equals("go")) {
                    Intent intent = new Intent(ZeroPagerActivity.this, HouseRegistV2Activity.class);
                    intent.putExtra("hidx", "");
                    ZeroPagerActivity.this.startActivityForResult(intent, 0);
                    finish();
                }
            }
        }.execute();
    }


}
