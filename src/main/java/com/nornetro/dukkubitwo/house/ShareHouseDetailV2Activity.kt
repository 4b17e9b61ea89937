/*
 * Shows the detail screen for one share-house listing. It reads a listing id from a deep link or
 * an intent extra, fetches the listing with Retrofit and RxJava, and fills each card from the
 * returned ShareHouse in a fixed order: price, options, rooms, facilities, map, agent and contact
 * bar. Shared state lives in fields: hid drives every request and the share and SMS text, house
 * holds the last loaded listing, and is_favorite and contacted go back to the caller through the
 * result Intent built in finish(). Four CompositeDisposables and the mDestroyed flag tie async
 * work to the activity lifetime, and onDestroy disposes them.
 */
package com.nornetro.dukkubitwo.house

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.nornetro.dukkubitwo.NornetroAppBaseActivity
import com.nornetro.dukkubitwo.NornetroApplication
import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.AppBarStateChangeListener
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.Utils.UtilsClass
import com.nornetro.dukkubitwo.adapter.GridOptionAdapter
import com.nornetro.dukkubitwo.adapter.GridOptionV2Adapter
import com.nornetro.dukkubitwo.adapter.ImageSlideAdapter
import com.nornetro.dukkubitwo.adapter.PagerIndicatorAdapter
import com.nornetro.dukkubitwo.etc.CustomerCenterActivity
import com.nornetro.dukkubitwo.etc.NornetroToast
import com.nornetro.dukkubitwo.etc.SmsSendV2Activity
import com.nornetro.dukkubitwo.http.ApiCaller
import com.nornetro.dukkubitwo.http.RetrofitApi
import com.nornetro.dukkubitwo.http.request.RequestApi
import com.nornetro.dukkubitwo.maps.HouseLocationV2Activity
import com.nornetro.dukkubitwo.maps.RoadviewActivity
import com.nornetro.dukkubitwo.model.ShareHouse
import com.nornetro.dukkubitwo.user.LoginActivity
import com.nornetro.dukkubitwo.views.AdaptableGridView
import com.nornetro.dukkubitwo.views.AdaptableViewPager
import com.nornetro.dukkubitwo.views.CheckableImageView
import com.nornetro.dukkubitwo.views.FlowLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

/**
 * Analytics go through mFirebaseAnalytics and mAppEventsLogger, which are not declared in this
 * class. Every lateinit view field is only valid after viewInit() has run.
 */
class ShareHouseDetailV2Activity : NornetroAppBaseActivity() {

    private lateinit var mToolbar : Toolbar
    private lateinit var mCollapsingToolbarLayout : CollapsingToolbarLayout
    private lateinit var ivBtnBack : ImageView
    private lateinit var tvTopTitle : TextView
    private lateinit var ivBtnShare : ImageView
    private lateinit var cbFavorite : CheckableImageView
    private lateinit var mAppBarLayout : AppBarLayout
    private lateinit var clImageSec : ConstraintLayout

    private lateinit var mScrollView : NestedScrollView
    private lateinit var tvTopAddress : TextView
    private lateinit var tvTopDeposit : TextView
    private lateinit var tvTopDepositLabel : TextView
    private lateinit var tvTopMonthlyFee : TextView
    private lateinit var tvTopMonthlyFeeLabel : TextView
    private lateinit var tvTopExpense : TextView
    private lateinit var tvTopExpensePrice : TextView

    private lateinit var clHomePageLink : ConstraintLayout
    private lateinit var tvHomePageLink : TextView
    private lateinit var tvDate : TextView
    private lateinit var gvOption : AdaptableGridView
    private lateinit var tvIconLink : ImageView
    private lateinit var gvAddOption : AdaptableGridView

    private lateinit var tvAgeGroup : TextView
    private lateinit var tvInProcedure : TextView
    private lateinit var tvLifeRules : TextView

    private lateinit var tvLivingFacility : TextView
    private lateinit var tvLivingRoom : TextView
    private lateinit var tvRestroom : TextView
    private lateinit var tvSafetyType : TextView
    private lateinit var tvPersonal : TextView

    private lateinit var tvDeposit : TextView
    private lateinit var tvFeeType : TextView
    private lateinit var tvExpense : TextView
    private lateinit var tvDues : TextView
    private lateinit var tvAllFloor : TextView
    private lateinit var tvRoomCount : TextView
    private lateinit var tvGender : TextView

    private lateinit var tvTotalOccupant : TextView
    private lateinit var tvParking : TextView
    private lateinit var tvTheme : TextView

    private lateinit var tvDescriptionDetail : TextView
    private lateinit var clBtnMoreView : ConstraintLayout

    private lateinit var tvMapAddress : TextView
    private lateinit var ivStaticMap : ImageView
    private lateinit var cvBtnEnlargementMap : CardView
    private lateinit var cvBtnRoadMap : CardView
    private lateinit var ivEmpty : ImageView
    private lateinit var ivProfileImg : ImageView
    private lateinit var tvProfileName : TextView
    private lateinit var tvProfileTitleName : TextView
    private lateinit var tvProfileAgencyName : TextView
    private lateinit var tvProfileTelePhone : TextView
    private lateinit var tvProfileAddress : TextView
    private lateinit var tvBtnProfileLink : TextView
    private lateinit var llRoomInfo : LinearLayout
    private lateinit var clBtnConnectCall : ConstraintLayout
    private lateinit var clBtnConsultationReservation : ConstraintLayout
    private lateinit var clBtnScrollTop : ConstraintLayout
    private lateinit var clCenterQuestion : ConstraintLayout
    private lateinit var tvContact : TextView
    private lateinit var tvContactDescription : TextView
    private lateinit var tvBottomName : TextView
    private lateinit var tvBottomTitle : TextView
    private lateinit var clTopExpense : ConstraintLayout
    /**
     * Unlike the other views, this one is nullable and exposed as a plain public Java field. The
     * page-change listener in setImage writes to it with a safe call.
     */
    @JvmField
    var tvViewCount : TextView? = null

    private lateinit var layout_house_share_house_detail_basic_info: ViewGroup
    private lateinit var layout_house_share_house_detail_room_info: ViewGroup
    private lateinit var layout_house_share_house_detail_addoption_info: ViewGroup
    private lateinit var layout_house_share_house_detail_contact_info: ViewGroup
    private lateinit var layout_house_share_house_detail_detail_info: ViewGroup
    private lateinit var layout_house_share_house_detail_location_info: ViewGroup
    private lateinit var layout_house_share_house_detail_seller_info: ViewGroup
    private lateinit var layout_house_share_house_detail_tenant_conditions: ViewGroup
    private lateinit var layout_house_detail_customer_center_link: ViewGroup
    private lateinit var layout_house_share_house_detail_facility_info: ViewGroup
    private lateinit var clViewCountSec : ConstraintLayout
    /**
     * Public so code outside the class can reach the pager. setImage installs its adapter and its
     * page and touch listeners.
     */
    lateinit var vpImagePager : ViewPager
    private lateinit var tvAllCount : TextView
    /**
     * onDestroy sets this before disposing anything. The 500 ms delayed Glide loads in
     * getStaticmapGoogle and setUserInfoCard check it, so they skip loading into a destroyed
     * activity.
     */
    private var mDestroyed = false
    /**
     * Tracks whether the description is expanded. Each press of the more button in
     * setDescriptionCard flips it, and it starts as false.
     */
    private var isMoreView = false
    /**
     * Returned in finish() as the "fav" extra. It changes only when a user id is stored at load
     * time, or after a favorite add or remove request succeeds.
     */
    private var is_favorite = false
    /**
     * Becomes "1" once a dial or SMS intent has started; otherwise it stays empty. It is returned
     * to the caller as the "contacted" extra.
     */
    private var contacted: String = ""
    /**
     * onNext of loadShareHouseDetail assigns this before anything else. sendSms reads it, so SMS
     * can only be sent after a load has succeeded; reading the lateinit before then throws.
     */
    private lateinit var house : ShareHouse
    /**
     * Listing id set by setExtra; 0 means no id was supplied. The detail, favorite, contact and
     * recent-view requests all use it, as do the share and SMS texts.
     */
    private var hid = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance (non-null savedInstanceState) is closed instead of rebuilt. The
        // screen therefore never shows views without the listing load that init() starts.
        if (savedInstanceState != null) {
            finish()
            return
        }
        // Plays the left-in/left-out entry animation. finish() plays the matching
        // right-in/right-out pair on exit.
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out)
        setContentView(R.layout.activity_share_house_detail_v2)
        init()
    }

    override fun finish() {
        // Every exit path ends here, including the back arrow, the onError handler and a restored
        // instance. The caller therefore always gets RESULT_OK with "fav" set to "true" or null
        // and "contacted" set to "1" or empty.
        val i = Intent()
        i.putExtra("fav", if (is_favorite) "true" else null)
        i.putExtra("contacted", contacted)
        setResult(Activity.RESULT_OK, i)
        super.finish()
        // overridePendingTransition must come after super.finish() to replace the default exit
        // animation.
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MDEBUG.d("onActivityResult requestCode : $requestCode")
        MDEBUG.d("onActivityResult resultCode : $resultCode")
        MDEBUG.d("onActivityResult data : $data")
        // Only LOG_IN_RESULT is acted on. A successful login reloads the listing, which reruns
        // setToolbar so the favorite state matches the now logged-in user. IMAGE_CLICKED and any
        // other code are only logged.
        when {
            requestCode == LOG_IN_RESULT -> {
                MDEBUG.d("onActivityResult requestCode : LOG_IN_RESULT")
                if (resultCode == Activity.RESULT_OK) {
                    MDEBUG.d("onActivityResult resultCode : RESULT_OK")
                    loadShareHouseDetail()
                }
            }
        }
    }

    private fun init() {
        // The order matters. Views must be bound before settingView attaches listeners, and both
        // must happen before setExtra starts the network load whose callbacks write into those
        // views.
        viewInit()
        settingView()
        setExtra(intent)
    }
    /**
     * Runs on every successful load. setOnClickListener replaces the earlier listeners, so a
     * reload after login does not stack handlers.
     */
    private fun setToolbar(house: ShareHouse) {
        tvTopTitle.text = "쉐어하우스 " + house.data.hid
        ivBtnShare.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.addCategory(Intent.CATEGORY_DEFAULT)
            // The shared text puts hid in both a listing-number line and a listing URL. The
            // sharing event is logged as soon as the chooser starts, whether or not the user
            // actually shares.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "[예시 부동산]\n" + "매물번호 : " + hid + "\n\nhttp://www.realty.example/house/" + hid)
            shareIntent.type = "text/plain"

            startActivity(Intent.createChooser(shareIntent, "공유하기"))
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "houses")
            bundle.putInt(FirebaseAnalytics.Param.VALUE, 1)
            mFirebaseAnalytics.logEvent("sharing", bundle)
        }

        cbFavorite.setOnClickListener {
            // Branches are checked in order. With no login, LoginActivity opens for LOG_IN_RESULT;
            // if the box is already checked, the favorite is removed; otherwise it is added. The
            // request callbacks set the checked state after the server answers.
            when {
                // Login here is judged by logged_in, while the favorite state, recent view and
                // contact recording check uidx instead.
                TextUtils.isEmpty(NornetroApplication.loginData.logged_in) -> {
                    NornetroToast(applicationContext, "로그인이 필요한 서비스 입니다", Toast.LENGTH_SHORT)
                    val intent = Intent(this@ShareHouseDetailV2Activity, LoginActivity::class.java)
                    startActivityForResult(intent, LOG_IN_RESULT)
                }
                cbFavorite.isChecked -> deSelectFavorite(cbFavorite, hid)
                else -> {
                    selectFavorite(cbFavorite, hid)

                    // Bookmark parameters: the id and name are one-element lists turned into
                    // bracketed text by toString, e.g. an id of 123 becomes "[123]". The value is
                    // the raw minimum monthly price, or "null" when it is absent.
                    val contentIds: ArrayList<String?> = ArrayList<String?>()
                    contentIds.add(house.data.hid.toString())
                    val contentName: ArrayList<String?> = ArrayList<String?>()
                    contentName.add(house.data.description)
                    val param = Bundle()
                    param.putString("content_type", "product")
                    param.putString("content_ids", contentIds.toString())
                    param.putString("currency", "KRW")
                    param.putString("value", house.data.priceMonthlyMin.toString())
                    param.putString("content_name", contentName.toString())
                    param.putString("category", "쉐어하우스")
                    param.putString("category2", "")
                    param.putString("category3", "")
                    param.putString("category4", house.data.sigu.sido + " " + house.data.sigu.gugun + " " + house.data.sigu.dong)
                    mAppEventsLogger.logEvent("bookmark", param)
                }
            }
        }

        // The initial favorite state comes from the listing response and is applied only when a
        // user id is stored. Without one, is_favorite and the checkbox keep their current values.
        if (!TextUtils.isEmpty(NornetroApplication.loginData.uidx)) {
            if (house.data.isFavorite) {
                cbFavorite.isChecked = true
                is_favorite = true
            } else {
                is_favorite = false
            }
        }
    }

    /**
     * Binds every lateinit view field by id. Reading any of those fields before this runs throws
     * UninitializedPropertyAccessException.
     */
    private fun viewInit() {
        layout_house_share_house_detail_basic_info = findViewById(R.id.layout_house_share_house_detail_basic_info)
        layout_house_share_house_detail_room_info = findViewById(R.id.layout_house_share_house_detail_room_info)
        layout_house_share_house_detail_addoption_info = findViewById(R.id.layout_house_share_house_detail_addoption_info)
        layout_house_share_house_detail_facility_info = findViewById(R.id.layout_house_share_house_detail_facility_info)
        layout_house_share_house_detail_tenant_conditions = findViewById(R.id.layout_house_share_house_detail_tenant_conditions)
        layout_house_share_house_detail_detail_info = findViewById(R.id.layout_house_share_house_detail_detail_info)
        layout_house_share_house_detail_location_info = findViewById(R.id.layout_house_share_house_detail_location_info)
        layout_house_share_house_detail_seller_info = findViewById(R.id.layout_house_share_house_detail_seller_info)
        layout_house_share_house_detail_contact_info = findViewById(R.id.layout_house_share_house_detail_contact_info)
        layout_house_detail_customer_center_link = findViewById(R.id.layout_house_detail_customer_center_link)
        mCollapsingToolbarLayout = findViewById(R.id.mCollapsingToolbarLayout)
        clImageSec = findViewById(com.appz.dukkuba.R.id.clImageSec)
        vpImagePager = findViewById(R.id.vpImagePager)
        clViewCountSec = findViewById(R.id.clViewCountSec)
        tvAllCount = findViewById(R.id.tvAllCount)
        tvViewCount = findViewById(R.id.tvViewCount)
        tvBottomName = findViewById(R.id.tvBottomName)
        tvBottomTitle = findViewById(R.id.tvBottomTitle)
        clBtnConnectCall = findViewById(R.id.clBtnConnectCall)
        clBtnConsultationReservation = findViewById(R.id.clBtnConsultationReservation)
        ivBtnBack = findViewById(com.appz.dukkuba.R.id.ivBtnBack)
        tvTopTitle = findViewById(R.id.tvTopTitle)
        ivBtnShare = findViewById(R.id.ivBtnShare)
        cbFavorite = findViewById(R.id.cbFavorite)
        mAppBarLayout = findViewById(R.id.mAppBarLayout)
        mToolbar = findViewById(R.id.mToolbar)
        tvTopAddress = findViewById(R.id.tvTopAddress)
        tvTopDepositLabel = findViewById(R.id.tvTopDepositLabel)
        tvTopDeposit = findViewById(R.id.tvTopDeposit)
        tvTopMonthlyFeeLabel = findViewById(R.id.tvTopMonthlyFeeLabel)
        tvTopMonthlyFee = findViewById(R.id.tvTopMonthlyFee)
        clTopExpense = findViewById(R.id.clTopExpense)
        tvTopExpense = findViewById(R.id.tvTopExpense)
        tvTopExpensePrice = findViewById(R.id.tvTopExpensePrice)

        clHomePageLink = findViewById(R.id.clHomePageLink)
        tvHomePageLink = findViewById(R.id.tvHomePageLink)
        tvDate = findViewById(R.id.tvDate)
        gvOption = findViewById(R.id.gvOption)
        tvIconLink = findViewById(R.id.tvIconLink)
        gvAddOption = findViewById(R.id.gvAddOption)

        tvAgeGroup = findViewById(R.id.tvAgeGroup)
        tvInProcedure = findViewById(R.id.tvInProcedure)
        tvLifeRules = findViewById(R.id.tvLifeRules)

        tvLivingFacility = findViewById(R.id.tvLivingFacility)
        tvLivingRoom = findViewById(R.id.tvLivingRoom)
        tvRestroom = findViewById(R.id.tvRestroom)
        tvSafetyType = findViewById(R.id.tvSafetyType)
        tvPersonal = findViewById(R.id.tvPersonal)

        tvDeposit = findViewById(R.id.tvDeposit)
        tvFeeType = findViewById(R.id.tvFeeType)
        tvExpense = findViewById(R.id.tvExpense)
        tvDues = findViewById(R.id.tvDues)
        tvAllFloor = findViewById(R.id.tvAllFloor)
        tvRoomCount = findViewById(R.id.tvRoomCount)
        tvGender = findViewById(R.id.tvGender)
        tvParking = findViewById(R.id.tvParking)
        tvTotalOccupant = findViewById(R.id.tvTotalOccupant)
        tvTheme = findViewById(R.id.tvTheme)

        tvDescriptionDetail = findViewById(R.id.tvDescriptionDetail)
        clBtnMoreView = findViewById(R.id.clBtnMoreView)

        tvMapAddress = findViewById(R.id.tvMapAddress)
        ivStaticMap = findViewById(R.id.ivStaticMap)
        cvBtnEnlargementMap = findViewById(R.id.cvBtnEnlargementMap)
        cvBtnRoadMap = findViewById(R.id.cvBtnRoadMap)
        ivEmpty = findViewById(R.id.ivEmpty)
        ivProfileImg = findViewById(R.id.ivProfileImg)
        tvProfileName = findViewById(R.id.tvProfileName)
        tvProfileTitleName = findViewById(R.id.tvProfileTitleName)
        tvProfileAgencyName = findViewById(R.id.tvProfileAgencyName)
        tvProfileTelePhone = findViewById(R.id.tvProfileTelePhone)
        tvProfileAddress = findViewById(R.id.tvProfileAddress)
        tvBtnProfileLink = findViewById(R.id.tvBtnProfileLink)
        tvContact = findViewById(R.id.tvContact)
        tvContactDescription = findViewById(R.id.tvContactDescription)
        llRoomInfo = findViewById(R.id.llRoomInfo)
        clBtnScrollTop = findViewById(R.id.clBtnScrollTop)
        clCenterQuestion = findViewById(R.id.clCenterQuestion)
        mScrollView = findViewById(R.id.mScrollView)
    }

    private fun settingView() {
        // Switches toolbar colour and icons with the app bar state: white background with black
        // icons when collapsed, transparent with white icons when expanded. States are compared by
        // enum name, so any other state leaves the current look unchanged.
        mAppBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {

            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.State?) {
                if (state?.name == "COLLAPSED") {
                    mToolbar.setBackgroundColor(ContextCompat.getColor(this@ShareHouseDetailV2Activity, R.color.cffffff))
                    ivBtnBack.setImageDrawable(ContextCompat.getDrawable(this@ShareHouseDetailV2Activity, R.drawable.icon_arrow_left_black))
                    ivBtnShare.setImageDrawable(ContextCompat.getDrawable(this@ShareHouseDetailV2Activity, R.drawable.icon_share_black))
                    cbFavorite.background = ContextCompat.getDrawable(this@ShareHouseDetailV2Activity, R.drawable.cb_favoritv_black)
                    tvTopTitle.setTextColor(ContextCompat.getColor(this@ShareHouseDetailV2Activity, R.color.c000000))
                } else if (state?.name == "EXPANDED") {
                    mToolbar.setBackgroundColor(ContextCompat.getColor(this@ShareHouseDetailV2Activity, R.color.colorTransparent))
                    ivBtnBack.setImageDrawable(ContextCompat.getDrawable(this@ShareHouseDetailV2Activity, R.drawable.icon_arrow_left_white))
                    ivBtnShare.setImageDrawable(ContextCompat.getDrawable(this@ShareHouseDetailV2Activity, R.drawable.icon_share_white))
                    cbFavorite.background = ContextCompat.getDrawable(this@ShareHouseDetailV2Activity, R.drawable.cb_favoritv_white)
                    tvTopTitle.setTextColor(ContextCompat.getColor(this@ShareHouseDetailV2Activity, R.color.cffffff))
                }
            }
        })
        ivBtnBack.setOnClickListener { finish() }
        clBtnScrollTop.setOnClickListener { mScrollView.fullScroll(View.FOCUS_UP) }
        clCenterQuestion.setOnClickListener {
            startActivity(Intent(this@ShareHouseDetailV2Activity, CustomerCenterActivity::class.java))
        }
    }

    private fun setExtra(intent: Intent) {
        // A deep-link Uri takes priority, and its "hid" query parameter is parsed as the id, e.g.
        // ?hid=42 gives 42. Without a Uri the "hid" string extra is used, and an empty or missing
        // extra gives 0.
        val data = intent.data //딥링크로 호출

        hid = if (data == null) {
            if (UtilsClass.isEmpty(intent.getStringExtra("hid"))) {
                0
            } else {
                Integer.parseInt(intent.getStringExtra("hid"))
            }
        } else {
            Integer.parseInt(data.getQueryParameter("hid"))
        }
        // The observer in loadShareHouseDetail reports network and parsing failures. This try only
        // guards the synchronous setup of the request, and noteRecentView runs either way.
        try {
            loadShareHouseDetail()
        } catch (e: Exception) {
        }
        noteRecentView()
    }

    private fun noteRecentView() {
        // Records the view on the server only when a user id is stored. The ApiCaller response is
        // read inside doInBackground, off the main thread. "Y" means the JSON "error" field equals
        // "0"; any exception, including unparsable JSON, yields "N".
        if (!TextUtils.isEmpty(NornetroApplication.loginData.uidx)) {
            object : AsyncTask<String, String, String>() {
                override fun doInBackground(vararg strings: String): String {
                    val caller = ApiCaller()
                    caller.setMethod("get")
                    caller.setFunction("note_recent_view")
                    caller.addParams("hidx", hid)
                    caller.addParams("uidx", NornetroApplication.loginData.uidx)
                    return try {
                        val response = caller.response
                        if (JSONObject(response).getString("error") == "0") "Y" else "N"
                    } catch (e: Exception) {
                        e.printStackTrace()
                        "N"
                    }
                }
            }.execute()
        }
    }

    /**
     * Holds the current detail request. It is cleared before each load, so a reload triggered by
     * login cancels any detail request still in flight.
     */
    private val compositeDisposable = CompositeDisposable()
    private fun loadShareHouseDetail() {
        compositeDisposable.clear()
        // Each request builds a RequestApi proxy from the shared RetrofitApi instance using its
        // GET client, then subscribes on the io scheduler and delivers results on the main thread.
        val eventAPI = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance()
            .getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi::class.java)
        compositeDisposable.add(eventAPI.requestShareHouseDetail(hid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<ShareHouse>() {
                // Runs on the main thread. house is stored first so the click handlers attached by
                // the setters can read it later. The setters run in a fixed order, and an
                // exception from any of them goes to onError, which shows a toast and closes the
                // screen; one malformed field therefore ends the whole page, not just one card.
                public override fun onNext(house: ShareHouse) {
                    try {
                        this@ShareHouseDetailV2Activity.house = house
                        MDEBUG.d("setToolbar")
                        setToolbar(house)
                        MDEBUG.d("setImage")
                        setImage(house)
                        MDEBUG.d("setAgencyName")
                        setAgencyName(house)
                        MDEBUG.d("setPrice")
                        setPrice(house)
                        MDEBUG.d("setAddress")
                        setAddress(house)
                        MDEBUG.d("setOptionGrid")
                        setOptionGrid(house)
                        MDEBUG.d("setRoomsInfo")
                        setRoomsInfo(house)
                        MDEBUG.d("setAddOptionGrid")
                        setAddOptionGrid(house)
                        MDEBUG.d("setTenantConditions")
                        setTenantConditions(house)
                        MDEBUG.d("setFacilityInfoCard")
                        setFacilityInfoCard(house)
                        MDEBUG.d("setBasicInfoCard")
                        setBasicInfoCard(house)
                        MDEBUG.d("setDescriptionCard")
                        setDescriptionCard(house)
                        MDEBUG.d("setMapCard")
                        setMapCard(house)
                        MDEBUG.d("setUserInfoCard")
                        setUserInfoCard(house)
                        MDEBUG.d("setBottomContact")
                        setBottomContact(house)
                        MDEBUG.d("setBottomView")
                        setBottomView(house)

                        // Once every card is filled, a house_view event goes to both Firebase and
                        // the app events logger, with the region written as sido, gugun and dong
                        // joined by spaces. callbackAdjust is then called with code 0; the call
                        // path uses 1 and the SMS path uses 2.
                        val bundle = Bundle()
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type")
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "share_house")
                        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.data.sigu.sido + " " + house.data.sigu.gugun + " " + house.data.sigu.dong)
                        bundle.putInt(FirebaseAnalytics.Param.VALUE, 1)
                        mFirebaseAnalytics.logEvent("house_view", bundle)

                        val contentIds: ArrayList<String?> = ArrayList<String?>()
                        contentIds.add(house.data.hid.toString())
                        val contentName: ArrayList<String?> = ArrayList<String?>()
                        contentName.add(house.data.description)
                        val param = Bundle()
                        param.putString("content_type", "product")
                        param.putString("content_ids", contentIds.toString())
                        param.putString("currency", "KRW")
                        param.putString("value", house.data.priceMonthlyMin.toString())
                        param.putString("content_name", contentName.toString())
                        param.putString("category", "쉐어하우스")
                        param.putString("category2", "")
                        param.putString("category3", "")
                        param.putString("category4", house.data.sigu.sido + " " + house.data.sigu.gugun + " " + house.data.sigu.dong)
                        mAppEventsLogger.logEvent("house_view", param)
                        HouseDetailV3Activity.callbackAdjust(0, hid)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                // Handles both transport errors and exceptions thrown while filling views. In
                // either case the user sees an invalid-or-deleted-listing toast and the activity
                // finishes with RESULT_OK.
                public override fun onError(e: Throwable) {
                    MDEBUG.d("onError : $e")
                    Toast.makeText(applicationContext, "정보가 잘못되었거나, 삭제된 매물입니다.", Toast.LENGTH_LONG).show()
                    finish()
                }

                override fun onComplete() {}
            })
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setImage(house: ShareHouse) {
        // The header slider shows only usable images: blank entries and any path containing
        // NOIMAGE are dropped. An empty source list hides the section directly. A list that
        // filters down to nothing throws, and the catch hides the section the same way.
        try {
            val b = ArrayList<String>()
            if (house.data.images.isEmpty()) {
                clImageSec.visibility = View.GONE
                return
            } else {
                for (strings in house.data.images) {
                    if (!UtilsClass.isEmpty(strings) && !strings.contains("NOIMAGE")) {
                        b.add(strings)
                    }
                }
                if (b.size <= 0) throw RuntimeException()
                val adapter = ImageSlideAdapter(this)
                adapter.setList(b, false)
                vpImagePager.adapter = adapter
                // Starts at page b.size * 10 so the user can swipe left from the first image, and
                // the counter shows position % b.size + 1. With 3 images the pager opens on page
                // 30, which reads as 1 of 3. ViewPager clamps the start page to the adapter's
                // count.
                vpImagePager.setCurrentItem(b.size * 10, false)
                tvAllCount.text = Integer.toString(b.size)
                vpImagePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(position: Int) {
                        tvViewCount?.text = Integer.toString(position % b.size + 1)
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
                vpImagePager.setOnTouchListener(object : View.OnTouchListener {
                    // Holds the x position of the last ACTION_DOWN. A release within 10 px of it
                    // horizontally counts as a tap.
                    internal var prev = 0f
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                        // A tap opens ShowImageListActivity with the filtered paths and the raw
                        // pager position, not the modulo index (e.g. 31 rather than 1). Returning
                        // false leaves the event to the pager, so swipes still work.
                        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                            prev = motionEvent.x
                        } else if (motionEvent.action == MotionEvent.ACTION_UP && prev - motionEvent.x < 10 && prev - motionEvent.x > -10) {
                            val i = Intent(this@ShareHouseDetailV2Activity, ShowImageListActivity::class.java)
                            i.putExtra("pathes", b)
                            i.putExtra("position", vpImagePager.currentItem)
                            startActivityForResult(i, IMAGE_CLICKED)
                        }
                        return false
                    }
                })
            }
        } catch (e: Exception) {
            clImageSec.visibility = View.GONE
        }
    }


    /**
     * Fills the top address line. A null or empty address shows "-".
     */
    private  fun setAddress(house: ShareHouse) {
        val aAddress = house.data.address
        val aDateString = house.data.livedAt

        if (!TextUtils.isEmpty(aAddress)) {
            tvTopAddress.text = aAddress
        } else {
            tvTopAddress.text = "-"
        }
    }

    /**
     * With a site URL, the label gets a homepage suffix, and tapping opens the URL through
     * ACTION_VIEW; if that fails, the exception is swallowed and an error toast is shown. Without
     * a URL, only the name appears and the link icon is hidden.
     */
    private  fun setAgencyName(house: ShareHouse) {
        if (!TextUtils.isEmpty(house.data.siteUrl)) {
            tvHomePageLink.text = house.data.name + "홈페이지"
            clHomePageLink.setOnClickListener {
                if (!TextUtils.isEmpty(house.data.siteUrl)) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(house.data.siteUrl)))
                        return@setOnClickListener
                    } catch (e: Exception) {
                    }
                }
                Toast.makeText(this@ShareHouseDetailV2Activity, "url 주소를 열 수 없었습니다", Toast.LENGTH_SHORT).show()
            }
        } else {
            tvHomePageLink.text = house.data.name
            tvIconLink.visibility = View.GONE
        }
        // UtilsClass.transDateformatyyyymmdd reformats livedAt for display. When livedAt is empty,
        // the date view is hidden.
        if (!TextUtils.isEmpty(house.data.livedAt)) {
            tvDate.text = UtilsClass.transDateformatyyyymmdd(house.data.livedAt)
        } else {
            tvDate.visibility = View.GONE
        }
    }

    /**
     * Fills the summary price row using the same helpers as the basic info card. An empty result
     * hides that item: deposit and monthly fee hide both value and label, and maintenance hides
     * its whole container. Each helper is called twice, which repeats only the computation and
     * logging.
     */
    private fun setPrice(house: ShareHouse) {
        if (getDeposit(house) == "") {
            tvTopDeposit.visibility = View.GONE
            tvTopDepositLabel.visibility = View.GONE
        } else {
            tvTopDeposit.text = getDeposit(house)
        }
        if (getMonthlyFee(house) == "") {
            tvTopMonthlyFee.visibility = View.GONE
            tvTopMonthlyFeeLabel.visibility = View.GONE
        } else {
            tvTopMonthlyFee.text = getMonthlyFee(house)
        }
        if (getMaintenance(house) == "") {
            clTopExpense.visibility = View.GONE
        } else {
            tvTopExpensePrice.text = getMaintenance(house)
        }
    }

    /**
     * Builds four fixed summary tiles: building type, gender policy, bedroom count and occupant
     * count. An occupant count of 0 shows an inquiry label. The gender mapping matches
     * assertGtype(gtype, false), with codes outside 1–4 falling back to no preference. take(4)
     * keeps all four, and an exception only prints a stack trace, leaving the grid without an
     * adapter.
     */
    private fun setOptionGrid(house: ShareHouse) {
        try {
            val optionGridAdapter = GridOptionAdapter(this)
            val items = ArrayList<GridOption>()

            val houseType = getHtype(house.data.htype)
            items.add(GridOption("building_form", houseType))

            val genderType = when (house.data.gtype) {
                1 -> "남녀공용"
                2 -> "여성전용"
                3 -> "남성전용"
                4 -> "남녀층분리"
                else -> "무관"
            }
            items.add(GridOption("assert_sex", genderType))

            val bedroomCount = house.data.room
            val bedroonStr = "방 ${bedroomCount}개"
            items.add(GridOption("bedroom_count", bedroonStr))

            val allTenantCount = house.data.person
            val allTenantStr = if (allTenantCount == 0) {
                "문의"
            } else {
                "${allTenantCount} 명"
            }
            items.add(GridOption("all_tenant", allTenantStr))
            optionGridAdapter.addDatas(items.take(4))

            val remains = mutableListOf<GridOption>()
            remains.addAll(items.drop(optionGridAdapter.count))

            gvOption.adapter = optionGridAdapter

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns each option code from the response into a key-and-label tile. Codes not listed below
     * are skipped, and a null options list gives an empty grid. At most the first 12 tiles are
     * kept, in response order.
     */
    private  fun setAddOptionGrid(house: ShareHouse) {
        try {
            val optionGridAdapter = GridOptionV2Adapter(this)
            val items = ArrayList<GridOption>()
            val options = house.data.options
            if( options != null ) {
                for(option in options) {
                    when (option) {
                        "o01" -> {
                            items.add(GridOption("is_new_building", "신축"))
                        }
                        "o02" -> {
                            items.add(GridOption("is_full_option","풀옵션"))
                        }
                        "o03" -> {
                            items.add(GridOption("have_parking_lot", "주차가능"))
                        }
                        "o04" -> {
                            items.add(GridOption("have_elevator", "엘리베이터"))
                        }
                        "o05" -> {
                            items.add(GridOption("allow_pet", "반려동물"))
                        }
                        "o10" -> {
                            items.add(GridOption("support_loan", "전세자금대출"))
                        }
                        "o11" -> {
                            items.add(GridOption("safe_item", "안심매물"))
                        }
                        "o12" -> {
                            items.add(GridOption("big_road","큰 길가"))
                        }
                        "o20" -> {
                            items.add(GridOption("examinee_only", "수험생전용"))
                        }
                        "o21" -> {
                            items.add(GridOption("delivery_food", "배달음식가능"))
                        }
                        "o22" -> {
                            items.add(GridOption("parcel", "택배수령가능"))
                        }
                        "o23" -> {
                            items.add(GridOption("wifi", "Wi-Fi"))
                        }
                        "o30" -> {
                            items.add(GridOption("outside_window", "외창문"))
                        }
                        "o31" -> {
                            items.add(GridOption("inside_window", "내창문"))
                        }
                        "o32" -> {
                            items.add(GridOption("toilet", "개별 화장실"))
                        }
                        "o33" -> {
                            items.add(GridOption("shower_room", "개별 샤워실"))
                        }
                        "o34" -> {
                            items.add(GridOption("air_conditioner", "개별 에어컨"))
                        }
                        "o35" -> {
                            items.add(GridOption("refrigerator", "개별 냉장고"))
                        }
                    }
                }
            }

            optionGridAdapter.addDatas(items.take(12))
            val remains = mutableListOf<GridOption>()
            remains.addAll(items.drop(optionGridAdapter.count))

            gvAddOption.adapter = optionGridAdapter

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Age conditions are codes turned into labels by transformEng2Korean and joined with ", ". An
     * unknown code becomes an empty string inside the joined text. The procedure and life-rule
     * texts fall back to "-" when empty.
     */
    private fun setTenantConditions(house: ShareHouse) {
        tvAgeGroup.text = house.data.condAge.joinToString(", ", transform = ::transformEng2Korean)
        MDEBUG.d("setTenantConditions condProcess  : " + house.data.condProcess)
        if(!TextUtils.isEmpty(house.data.condProcess)) {
            tvInProcedure.text = house.data.condProcess
        } else {
            tvInProcedure.text = "-"
        }
        if(!TextUtils.isEmpty(house.data.condRule)) {
            tvLifeRules.text = house.data.condRule
        } else {
            tvLifeRules.text = "-"
        }
    }

    /**
     * Each facility line is its list joined with ", ". It shows "-" when facilities itself, that
     * list, or its contents are missing or empty.
     */
    private fun setFacilityInfoCard(house: ShareHouse) {
        val facility = house.data.facilities
        tvLivingFacility.text = facility?.life?.takeIf(Collection<String>::isNotEmpty)?.joinToString(", ") ?: "-"
        tvLivingRoom.text = facility?.lounge?.takeIf(Collection<String>::isNotEmpty)?.joinToString(", ") ?: "-"
        tvRestroom.text = facility?.bathroom?.takeIf(Collection<String>::isNotEmpty)?.joinToString(", ") ?: "-"
        tvSafetyType.text = facility?.safety?.takeIf(Collection<String>::isNotEmpty)?.joinToString(", ") ?: "-"
        tvPersonal.text = facility?.internet?.takeIf(Collection<String>::isNotEmpty)?.joinToString(", ") ?: "-"
    }

    /**
     * Uses the same price helpers as setPrice and appends the 10,000-won unit label; an empty
     * helper result shows "-". For example, deposits of 3,000,000 and 5,000,000 won are divided to
     * 300.0 and 500.0 before UtilsClass.decimalFormat renders them as a range.
     */
    private fun setBasicInfoCard(house: ShareHouse) {
        if (!TextUtils.isEmpty(getDeposit(house))) {
            tvDeposit.text = getDeposit(house) + "만원"
        } else {
            tvDeposit.text = "-"
        }

        if (!TextUtils.isEmpty(getMonthlyFee(house))) {
            tvFeeType.text = getMonthlyFee(house) + "만원"
        } else {
            tvFeeType.text = "-"
        }

        if (!TextUtils.isEmpty(getMaintenance(house))) {
            tvExpense.text = getMaintenance(house) + "만원"
        } else {
            tvExpense.text = "-"
        }
        if (!TextUtils.isEmpty(getUtilityPrice(house))) {
            tvDues.text = getUtilityPrice(house) + "만원"
        } else {
            tvDues.text = "-"
        }
        // A total floor count of 0 shows the semi-basement label instead of "0 층".
        if (house.data.floorAll == 0) {
            tvAllFloor.text = "반지하"
        } else {
            tvAllFloor.text = house.data.floorAll.toString() + " 층"
        }
        // A room count of 0 shows "-"; any other count gets the unit suffix.
        if (house.data.room == 0) {
            tvRoomCount.text = "-"
        } else {
            tvRoomCount.text = house.data.room.toString() + "개"
        }

        // With isRoom set to false, assertGtype also maps code 4 to the floor-separation label,
        // matching the summary grid.
        tvGender.text = assertGtype(house.data.gtype, false)
        tvTotalOccupant.text = house.data.person.toString() + "명"
        // One or more spaces shows "available" with the count, e.g. 2 gives "가능(2대)". A count of 0
        // or less shows "unavailable".
        tvParking.text = if( house.data.parking >= 1) {
            "가능(" + house.data.parking + "대)"
        } else {
            "불가능"
        }
        // Theme codes become labels through transformEng2KoreanBasicInfo. When themes is null or
        // the joined text is empty, tvTheme keeps the text it got from the layout.
        house.data.themes?.joinToString(", ", transform = ::transformEng2KoreanBasicInfo)
            ?.takeIf { !UtilsClass.isEmpty(it) }
            ?.let { str ->
                tvTheme.text = str
            }
    }

    /**
     * The more button switches between effectively unlimited lines and 8 lines with an end
     * ellipsis. Before the first press, the line limit comes from the layout. Any exception while
     * filling this card hides the whole detail section.
     */
    private fun setDescriptionCard(house: ShareHouse) {
        try{
            val description = house.data.description
            tvDescriptionDetail.text = description
            clBtnMoreView.setOnClickListener {
                if (!isMoreView) {
                    tvDescriptionDetail.maxLines = 99999
                    isMoreView = true
                } else {
                    tvDescriptionDetail.maxLines = 8
                    tvDescriptionDetail.ellipsize = TextUtils.TruncateAt.END
                    isMoreView = false
                }
            }
            layout_house_share_house_detail_detail_info.visibility = View.VISIBLE
        } catch (e : Exception) {
            layout_house_share_house_detail_detail_info.visibility = View.GONE
        }

    }

    /**
     * The enlargement screen gets lat and lng in their own types plus the radius string "24". Road
     * view gets both coordinates as strings. The two target activities therefore read these extras
     * with different getters.
     */
    private fun setMapCard(house: ShareHouse) {
        val lat = house.data.lat.toString()
        val lng = house.data.lng.toString()
        tvMapAddress.text = house.data.address
        getStaticmapGoogle(lng, lat)
        cvBtnEnlargementMap.setOnClickListener {
            val i = Intent(this, HouseLocationV2Activity::class.java)
            i.putExtra("lat", house.data.lat)
            i.putExtra("lng", house.data.lng)
            i.putExtra("radius", "24")
            startActivity(i)
        }
        cvBtnRoadMap.setOnClickListener {
            val i = Intent(this, RoadviewActivity::class.java)
            i.putExtra("lat", house.data.lat.toString())
            i.putExtra("lng", house.data.lng.toString())
            startActivity(i)
        }
    }

    /**
     * Kept separate from the detail request, so clearing one never cancels the other.
     */
    private val staticDisposable = CompositeDisposable()
    /**
     * Requests a static map image URL for the listing. The parameters arrive as (lng, lat) and are
     * passed to requestStaticmap as (lat, lng), together with fixed numeric arguments. Request
     * errors and a missing "img_path" are ignored, leaving ivStaticMap as the layout set it.
     */
    private fun getStaticmapGoogle(lng: String?, lat: String?) {
        staticDisposable.clear()
        val eventAPI = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance()
            .getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi::class.java)
        staticDisposable.add(eventAPI.requestStaticmap(lat, lng, 375, 196, 14, 2, 6)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
                override fun onNext(result: JsonObject) {
                    try {
                        val jsonObject = JSONObject(result.toString())
                        if (!UtilsClass.isEmpty(jsonObject.get("img_path").toString())) {
                            val imgPath: String = jsonObject.get("img_path").toString()
                            // The image loads 500 ms later on the main looper. mDestroyed is
                            // checked at that moment because Glide refuses to start a load for a
                            // destroyed activity. Disk caching is off, so each visit fetches the
                            // map again, and a thumbnail at 0.7 of the size is requested
                            // alongside.
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                if (!mDestroyed) {
                                    val options = RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .dontAnimate()
                                    val builder: RequestBuilder<Drawable?> = Glide.with(this@ShareHouseDetailV2Activity)
                                        .load(imgPath)
                                        .apply(options)
                                        .thumbnail(0.7f)
                                    val mImageView: ImageView = ivStaticMap
                                    builder.into(mImageView)
                                }
                            }, 500)
                        }
                    } catch (ignore: JSONException) {
                    }
                }
            }))
    }

    /**
     * With a profile image URL, the placeholder is hidden and a circle-cropped image loads after
     * the same 500 ms delay and mDestroyed check as the map; a failed load shows the profile_40
     * drawable. Manager name, address and agency phone fall back to "-", while the agency name is
     * written only when present.
     */
    private fun setUserInfoCard(house: ShareHouse) {
        if (!TextUtils.isEmpty(house.data.user.profileImage)) {
            ivEmpty.visibility = View.GONE
            ivProfileImg.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                if (!mDestroyed) {
                    val options = RequestOptions()
                        .centerCrop()
                        .circleCrop()
                        .error(R.drawable.profile_40)
                        .dontAnimate()
                    val builder: RequestBuilder<Drawable?> = Glide.with(this@ShareHouseDetailV2Activity)
                        .load(house.data.user.profileImage)
                        .apply(options)
                    builder.into(ivProfileImg)
                }
            }, 500)
        }
        if (!TextUtils.isEmpty(house.data.managerName)) {
            tvProfileName.text = house.data.managerName
        } else {
            tvProfileName.text = "-"
        }
        if (!TextUtils.isEmpty(house.data.address)) {
            tvProfileAddress.text = house.data.address
        } else {
            tvProfileAddress.text = "-"
        }
        if (!TextUtils.isEmpty(house.data.user.agency?.name)) {
            tvProfileAgencyName.text = house.data.user.agency?.name
        }
        if (!TextUtils.isEmpty(house.data.user.agency?.tel)) {
            tvProfileTelePhone.text = getPhoneNumberFormat(house.data.user.agency?.tel)
        } else {
            tvProfileTelePhone.text = "-"
        }
        // The profile link button becomes visible only when a site URL exists, but its click
        // listener is attached in every case.
        if (!UtilsClass.isEmpty(house.data.siteUrl)) {
            tvBtnProfileLink.visibility = View.VISIBLE
        }
        tvBtnProfileLink.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(house.data.siteUrl)))
        }
    }

    /**
     * Prefers the safe number with its explanatory text; otherwise it shows the agency phone with
     * the alternative text. Both go through getPhoneNumberFormat, so a missing agency phone leaves
     * the contact line empty.
     */
    private fun setBottomContact(house: ShareHouse) {
        var strText = ""
        if (!TextUtils.isEmpty(house.data.safeNumber)) {
            strText = getPhoneNumberFormat(house.data.safeNumber)
            tvContact.text = strText
            tvContactDescription.setText(R.string.safenum_info)
        } else {
            strText = getPhoneNumberFormat(house.data.user.agency?.tel)
            tvContact.text = strText
            tvContactDescription.setText(R.string.nonsafenum_info)
        }
    }

    /**
     * The bottom bar shows the manager name with a manager suffix (or "-") and, when present, the
     * agency name. The call button always dials through safecall, but its extra analytics are
     * logged only when sido and gugun are both non-empty.
     */
    private fun setBottomView(house: ShareHouse) {
        var strName = ""
        if (!TextUtils.isEmpty(house.data.managerName)) {
            strName = house.data.managerName + " 담당자"
        } else {
            strName = "-"
        }
        tvBottomName.text = strName
        if (!TextUtils.isEmpty(house.data.user.agency?.name)) tvBottomTitle.text = house.data.user.agency?.name
        clBtnConnectCall.setOnClickListener {
            safecall(house)
            if (!TextUtils.isEmpty(house.data.sigu.sido) && !TextUtils.isEmpty(house.data.sigu.gugun)) {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type")
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "oneroomtel")
                bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.data.sigu.sido + " " + house.data.sigu.gugun + " " + house.data.sigu.dong)
                bundle.putInt(FirebaseAnalytics.Param.VALUE, 1)
                mFirebaseAnalytics.logEvent("call", bundle)

                val contentIds: ArrayList<String?> = ArrayList<String?>()
                contentIds.add(house.data.hid.toString())
                val contentName: ArrayList<String?> = ArrayList<String?>()
                contentName.add(house.data.description)
                val param = Bundle()
                param.putString("content_type", "product")
                param.putString("content_ids", contentIds.toString())
                param.putString("currency", "KRW")
                param.putString("value", house.data.priceMonthlyMin.toString())
                param.putString("content_name", contentName.toString())
                param.putString("category", "원룸텔")
                param.putString("category2", "")
                param.putString("category3", "")
                param.putString("category4", "" + house.data.sigu.sido + " " + house.data.sigu.gugun + " " + house.data.sigu.dong)
                mAppEventsLogger.logEvent("call", param)
                mAppEventsLogger.logEvent("Contact")
            }
        }

        // The consultation button is hidden unless managerPhone is a valid mobile number according
        // to UtilsClass.isValidCellPhoneNumber.
        if (house.data.managerPhone == null || !UtilsClass.isValidCellPhoneNumber(house.data.managerPhone)) {
            clBtnConsultationReservation.visibility = View.GONE
        }

        // When distinguishSmsField passes, the in-app SMS form opens with the listing details;
        // managerName is read back from tvBottomName, so it carries the suffix or is "-".
        // Otherwise the device SMS app opens with the formatted safe number, or nothing happens if
        // there is no safe number. Tracking runs after either path.
        clBtnConsultationReservation.setOnClickListener {
            if (distinguishSmsField(house)) {
                val i = Intent(this@ShareHouseDetailV2Activity, SmsSendV2Activity::class.java)
                i.putExtra("hidx", hid.toString())
                i.putExtra("deposit", if (!TextUtils.isEmpty(getDeposit(house))) getDeposit(house) else "-")
                i.putExtra("description", house.data.description)
                i.putExtra("fee", getMonthlyFee(house))
                i.putExtra("address", getHouseAddress(house))
                i.putExtra("contract_type", "원룸텔")
                i.putExtra("user_type", "oneroom")
                i.putExtra("agencyname", house.data.name)
                i.putExtra("managerName", tvBottomName.text.toString())
                i.putExtra("sigu", house.data.sigu.sido + ", " + house.data.sigu.gugun + ", " + house.data.sigu.dong)
                i.putExtra("trade_type", "원룸텔")
                i.putExtra("peterConfirm", "false")
                startActivity(i)
            } else {
                house.data.safeNumber?.let {
                    val telePhone = getPhoneNumberFormat(it)
                    sendSms(telePhone)
                }
            }
            // callbackAdjust and the trackFirst helpers are not declared in this class. Any
            // exception they throw is only printed, so it cannot stop the SMS flow.
            try {
                HouseDetailV2Activity.callbackAdjust(2, hid)
                trackFirstSms()
                trackFirstAction()
                trackFirstSmsAndCallPerDate()
                trackFirstSmsPerDate()
                trackFirstConversion()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * For a logged-in user, contact type "1" is recorded before the SMS app opens, so it is
     * recorded even when no app handles the intent. contacted is set and the sms event logged only
     * after startActivity returns; if it throws, a toast appears instead. The message body
     * contains hid twice.
     */
    private fun sendSms(safeNumber: String) {
        if (!TextUtils.isEmpty(NornetroApplication.loginData.uidx)) {
            noteContact("1")
        }
        val i = Intent(Intent.ACTION_VIEW, Uri.parse("smsto:$safeNumber"))
        i.putExtra("sms_body", "[예시 부동산]\n[" + hid + "]\n매물 보고 연락드립니다.\n\nhttp://www.realty.example/house/" + hid)
        try {
            startActivity(i)
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type")
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "oneroomtel")
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.data.sigu.sido + " " + house.data.sigu.gugun + " " + house.data.sigu.dong)
            bundle.putInt(FirebaseAnalytics.Param.VALUE, 1)
            mFirebaseAnalytics.logEvent("sms", bundle)
            contacted = "1"
        } catch (e: Exception) {
            NornetroToast(this, "문자전송이 가능한 앱이 설치되어 있지 않습니다.", Toast.LENGTH_SHORT)
        }
    }

    /**
     * Maps building type codes 1–11 to labels. Any other code, including 0, gives the "other"
     * label.
     */
    private fun getHtype(code: Int): String {
        val result: String = when (code) {
            1 -> {
                "원룸"
            }
            2 -> {
                "빌라"
            }
            3 -> {
                "연립"
            }
            4 -> {
                "다가구"
            }
            5 -> {
                "단독/주택"
            }
            6 -> {
                "오피스텔"
            }
            7 -> {
                "전원주택"
            }
            8 -> {
                "상가주택"
            }
            9 -> {
                "한옥주택"
            }
            10 -> {
                "아파트"
            }
            11 -> {
                "쉐어하우스 전용"
            }
            else -> {
                "기타"
            }
        }
        return result
    }

    /**
     * Formats the deposit range in units of 10,000 won. Both values null gives "", which callers
     * hide or show as "-". If only one side is present, that side alone is shown; equal values
     * give a single number; otherwise the result is "min ~ max". For example, a minimum of
     * 5,000,000 with no maximum renders 500.0 through UtilsClass.decimalFormat.
     */
    private fun getDeposit(hdata: ShareHouse): String {
        MDEBUG.d("보증금 시작")
        val min_deposit = hdata.data.priceDepositMin
        val max_deposit = hdata.data.priceDepositMax
        var priceStr: String = ""
        if (min_deposit == null || max_deposit == null) {
            if (min_deposit == null) {
                if (max_deposit == null) return ""
                priceStr = UtilsClass.decimalFormat(doudiv(max_deposit, 10000))
            } else {
                if (max_deposit == null) {
                    priceStr = UtilsClass.decimalFormat(doudiv(min_deposit, 10000))
                } else return ""
            }
        } else  if (min_deposit== max_deposit) {
            priceStr = UtilsClass.decimalFormat(doudiv(min_deposit, 10000))
        } else {
            priceStr = UtilsClass.decimalFormat(doudiv(min_deposit, 10000)) + " ~ " + UtilsClass.decimalFormat(doudiv(max_deposit, 10000))
        }
        return priceStr
    }

    /**
     * Applies the same rules as getDeposit to the monthly price. Its result also gates
     * distinguishSmsField, so a listing without a monthly price never uses the in-app SMS form.
     */
    private fun getMonthlyFee(house: ShareHouse): String {
        MDEBUG.d("월세 시작")
        val min_fee = house.data.priceMonthlyMin
        val max_fee = house.data.priceMonthlyMax

        MDEBUG.d("getMonthlyFee min_fee : $min_fee")
        MDEBUG.d("getMonthlyFee max_fee : $max_fee")

        var priceStr: String = ""
        if (min_fee == null || max_fee == null) {
            if (min_fee == null) {
                if (max_fee == null) return ""
                priceStr = UtilsClass.decimalFormat(doudiv(max_fee, 10000))
            } else {
                if (max_fee == null) {
                    priceStr = UtilsClass.decimalFormat(doudiv(min_fee, 10000))
                } else return ""
            }
        } else  if (min_fee== max_fee) {
            priceStr = UtilsClass.decimalFormat(doudiv(min_fee, 10000))
        } else {
            priceStr = UtilsClass.decimalFormat(doudiv(min_fee, 10000)) + " ~ " + UtilsClass.decimalFormat(doudiv(max_fee, 10000))
        }
        return priceStr
    }

    /**
     * Applies the same range rules but rounds with "%.0f" in the default locale instead of
     * UtilsClass.decimalFormat. Formatter rounds half up, so 55,000 won gives 5.5 and then "6",
     * while 4,000 won gives "0", which is non-empty and so is shown.
     */
    private fun  getMaintenance( house: ShareHouse): String {
        MDEBUG.d("보증금 시작")

        val min_maintenance = house.data.priceMaintenanceMin
        val max_maintenance = house.data.priceMaintenanceMax
        var priceStr: String = ""
        if (min_maintenance == null || max_maintenance == null) {
            if (min_maintenance == null) {
                if (max_maintenance == null) return ""
                priceStr = String.format("%.0f", doudiv(max_maintenance, 10000))
            } else {
                if (max_maintenance == null) {
                    priceStr = String.format("%.0f", doudiv(min_maintenance, 10000))
                } else return ""
            }
        } else if (min_maintenance == max_maintenance) {
            priceStr = String.format("%.0f", doudiv(min_maintenance, 10000))
        } else {
            priceStr = String.format("%.0f", doudiv(min_maintenance, 10000)) + " ~ " + String.format("%.0f", doudiv(max_maintenance, 10000))
        }
        return priceStr
    }

    /**
     * Works like getMaintenance but for the utility price. Only the basic info card uses it.
     */
    private  fun getUtilityPrice(house: ShareHouse): String {
        val min_dues = house.data.priceUtilityMin
        val max_dues= house.data.priceUtilityMax
        var priceStr: String = ""

        if (min_dues == null || max_dues == null) {
            if (min_dues == null) {
                if (max_dues == null) return ""
                priceStr = String.format("%.0f", doudiv(max_dues, 10000))
            } else {
                if (max_dues == null) {
                    priceStr = String.format("%.0f", doudiv(min_dues, 10000))
                } else return ""
            }
        } else  if (min_dues == max_dues) {
            priceStr = String.format("%.0f", doudiv(min_dues, 10000))
        } else {
            priceStr = String.format("%.0f", doudiv(min_dues, 10000)) + " ~ " + String.format("%.0f", doudiv(max_dues, 10000))
        }
        return priceStr
    }


    /**
     * Returns the raw address, which may be null or empty. distinguishSmsField and the SMS form
     * extras both rely on it.
     */
    private fun  getHouseAddress(house: ShareHouse): String? {
        return house.data.address

    }

    /**
     * Returns true only when hid is non-zero, the monthly fee string is non-empty and the address
     * is non-empty. The debug lines compute the fee and address even when hid is 0.
     */
    private fun  distinguishSmsField(house: ShareHouse) : Boolean {
        MDEBUG.d("distinguishSmsField hid : $hid")
        MDEBUG.d("distinguishSmsField TextUtils.isEmpty(getMonthlyFee(house)) : " + TextUtils.isEmpty(getMonthlyFee(house)))
        MDEBUG.d("distinguishSmsField TextUtils.isEmpty(getHouseAddress(house)) : " + TextUtils.isEmpty(getHouseAddress(house)))
        if (hid == 0) {
            return false
        } else if (TextUtils.isEmpty(getMonthlyFee(house))) {
            return false
        } else if (TextUtils.isEmpty(getHouseAddress(house))) {
            return false
        }
        return true
    }

    /**
     * Gender policy label. With isRoom set to true, code 4 is not recognised and falls back to no
     * preference; the listing-level call (false) maps 4 to floor separation.
     */
    private fun assertGtype(gtype: Int, isRoom: Boolean): String {
        var gType = "무관"
        if (isRoom) {
            gType = when (gtype) {
                1 -> "남녀공용"
                2 -> "여성전용"
                3 -> "남성전용"
                else -> "무관"
            }
        } else {
            gType = when (gtype) {
                1 -> "남녀공용"
                2 -> "여성전용"
                3 -> "남성전용"
                4 -> "남녀층분리"
                else -> "무관"
            }
        }
        return gType
    }
    /**
     * Shared by add and remove, so starting either one clears any pending favorite request. Only
     * the latest tap's request can update the checkbox.
     */
    private val favoriteDisposable = CompositeDisposable()
    /**
     * Any response counts as success, since the body is not inspected. On success a toast appears,
     * the box is unchecked and is_favorite cleared. On failure only a network toast appears and
     * the checkbox keeps its state.
     */
    private fun deSelectFavorite(c: CheckableImageView, hidx: Int) {
        favoriteDisposable.clear()
        val eventAPI = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance()
            .getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi::class.java)
        favoriteDisposable.add(eventAPI.deSelectFavorite(hidx, NornetroApplication.loginData.uidx)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onNext(data: JsonObject) {
                    try {
                        NornetroToast(this@ShareHouseDetailV2Activity.applicationContext, "찜한 방 목록에서 삭제되었습니다.", Toast.LENGTH_SHORT)
                        c.isChecked = false
                        is_favorite = false
                        onComplete()
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    NornetroToast(this@ShareHouseDetailV2Activity.applicationContext, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT)
                }

                override fun onComplete() {}
            }))
    }

    /**
     * Mirror of deSelectFavorite that also logs a bookmark event after the state changes. An
     * exception while logging reaches onError and shows the network toast, even though the
     * favorite was already set locally.
     */
    private fun selectFavorite(c: CheckableImageView, hidx: Int) {
        favoriteDisposable.clear()
        val eventAPI = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance()
            .getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi::class.java)
        favoriteDisposable.add(eventAPI.selectFavorite(hidx, NornetroApplication.loginData.uidx)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onNext(data: JsonObject) {
                    try {
                        NornetroToast(applicationContext, "찜한 방 목록에 추가되었습니다.", Toast.LENGTH_SHORT)
                        c.isChecked = true
                        is_favorite = true
                        onComplete()
                        val bundle = Bundle()
                        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "houses")
                        bundle.putInt(FirebaseAnalytics.Param.VALUE, 1)
                        mFirebaseAnalytics.logEvent("bookmark", bundle)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    NornetroToast(this@ShareHouseDetailV2Activity.applicationContext, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT)
                }

                override fun onComplete() {}
            })
        )
    }

    /**
     * Records a contact without using the response: type "1" comes from sendSms and "2" from
     * safecall. Clearing before each call means a second contact made quickly cancels the first if
     * it is still pending.
     */
    private val notecontactDisposable = CompositeDisposable()
    private fun noteContact(type: String) {
        notecontactDisposable.clear()
        val eventAPI = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance()
            .getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi::class.java)
        notecontactDisposable.add(eventAPI.requestNoteContact(hid, NornetroApplication.loginData.uidx, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onNext(data: JsonObject) {}

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
        )
    }

    private fun safecall(house: ShareHouse) {
        // Uses the safe number when it is non-empty, otherwise the agency phone, otherwise an
        // empty string, and removes hyphens, e.g. "02-123-4567" becomes "021234567". ACTION_DIAL
        // only opens the dialer with the number filled in.
        val calltel = (house.data.safeNumber?.takeIf { it.isNotEmpty() } ?: house.data.user.agency?.tel ?: "").replace("-", "")
        try {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$calltel")))
        } catch (e: ActivityNotFoundException) {
            NornetroToast(this, "전화를 걸 수 있는 앱이 설치되어 있지 않습니다.", Toast.LENGTH_SHORT)
            // With no dialer installed, the method stops after the toast, so no analytics, contact
            // record or tracking happens.
            return
        }
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "oneroomtel")
        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, house.data.sigu.sido + " " + house.data.sigu.gugun + " " + house.data.sigu.dong)
        bundle.putInt(FirebaseAnalytics.Param.VALUE, 1)
        mFirebaseAnalytics.logEvent("call", bundle)
        contacted = "1"
        noteContact("2")
        try {
            // isFirstCall in the adjustCallSms preferences goes from 0 to 1 on the first
            // successful dial, and this method never resets it.
            val prefs = getSharedPreferences("adjustCallSms", Context.MODE_PRIVATE)
            if (prefs.getInt("isFirstCall", 0) == 0) {
                val pEditor = prefs.edit()
                pEditor.putInt("isFirstCall", 1)
                pEditor.apply()
            }
            HouseDetailV3Activity.callbackAdjust(1, hid)
            trackFirstCall()
            trackFirstAction()
            trackFirstSmsAndCallPerDate()
            trackFirstCallPerDate()
            trackFirstConversion()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null or empty input gives "". Otherwise UtilsClass.phoneNumberHyphenAdd inserts hyphens,
     * with false passed as its second argument.
     */
    private fun getPhoneNumberFormat(num: String?): String {
        var number = ""
        if (!UtilsClass.isEmpty(num)) {
            number = UtilsClass.phoneNumberHyphenAdd(num, false)
        }
        return number
    }

    /**
     * Inflates one room facility chip with no parent, so layout_* attributes on the chip's root
     * are ignored and addView supplies default params. The checkbox is checked when the room has
     * that facility.
     */
    private fun makeRoomUtilInfoChip(context: Context, text: String?, isEnabled: Boolean): View {
        val roomUtilInfoChip = LayoutInflater.from(context).inflate(R.layout.row_share_empty_room_chip, null)
        val checkBox = roomUtilInfoChip.findViewById<AppCompatCheckBox>(com.appz.dukkuba.R.id.house_utility)
        checkBox.visibility = View.VISIBLE
        checkBox.text = text
        checkBox.isChecked = isEnabled
        return roomUtilInfoChip
    }

    /**
     * Returns true when any entry of fetch equals origin exactly (case-sensitive). Null entries
     * never match.
     */
    private fun assertUtilities(origin: String, fetch: List<String?>): Boolean {
        for (i in fetch) {
            if (i == origin) return true
        }
        return false
    }

    /**
     * Age condition codes with the same number map to the same label whether they start with f or
     * m. Any other code gives an empty string.
     */
    private fun transformEng2Korean(code: String): String {
        return when (code) {
            "f07" -> "미성년자"
            "f08" -> "노인"
            "m07" -> "미성년자"
            "m08" -> "노인"
            "f09" -> "유아"
            "m09" -> "유아"
            else -> ""
        }
    }
    /**
     * Maps theme codes t01–t06 to labels. Unknown codes give an empty string.
     */
    private fun transformEng2KoreanBasicInfo(code: String): String {
        return when (code) {
            "t01" -> "초역세권"
            "t02" -> "긴 임대가능"
            "t03" -> "사업자등록 가능"
            "t04" -> "임대 차입"
            "t05" -> "화장실 옵션"
            "t06" -> "엘리베이터"
            else -> ""
        }
    }
    /**
     * Rebuilds the room list from scratch. Existing rows are removed first so a reload does not
     * duplicate them, and a null or empty rooms list leaves the list empty. Each room gets its own
     * inflated row with status, price line, image pager, cost details and facility chips.
     */
    private fun setRoomsInfo(house: ShareHouse) {
        // 방 리스트
        llRoomInfo.removeAllViews()
        val rooms = house.data.rooms?.takeIf { it.isNotEmpty() } ?: return

        for (b in rooms) {
            val rowExRoom = LayoutInflater.from(this).inflate(R.layout.row_empty_room_share_house, null)
            val exRoomLo: LinearLayout = rowExRoom.findViewById(R.id.llExRoomInfo)
            val exTvRoomNum: TextView = rowExRoom.findViewById(R.id.tvRoomNum)
            val exTvExpdRoom: TextView = rowExRoom.findViewById(R.id.tvExpdRoom)
            val exTvExpdPrice: TextView = rowExRoom.findViewById(R.id.tvExpdPrice)
            val clRoomStatusBtn: ConstraintLayout = rowExRoom.findViewById(R.id.clBtnRoomStatus)
            val exTvRoomStatus: TextView = rowExRoom.findViewById(R.id.tvRoomStatus)
            val exIvArrow: CheckableImageView = rowExRoom.findViewById(R.id.ivRoomStatusArrow)
            val clContentSec: ConstraintLayout = rowExRoom.findViewById(R.id.clExpdChild)
            val clImageSec: ConstraintLayout = rowExRoom.findViewById(R.id.clExImageSec)
            val exViewPager: AdaptableViewPager = rowExRoom.findViewById(R.id.vpContent)
            val clViewCountSec: ConstraintLayout = rowExRoom.findViewById(R.id.clExViewCountSec)
            val exTvAllCount: TextView = rowExRoom.findViewById(R.id.tvExAllCount)
            val exTvViewCount: TextView = rowExRoom.findViewById(R.id.tvExViewCount)
            val exRoomEtc: LinearLayout = rowExRoom.findViewById(R.id.llEtcInfo)
            val exTvTransactonInfo1: TextView = rowExRoom.findViewById(R.id.tvExTransactionInfoLabel)
            val exTvTransactionInfo2: TextView = rowExRoom.findViewById(R.id.tvExTransaction)
            val exRoomUtility: LinearLayout = rowExRoom.findViewById(R.id.llExRoomFacilities)
            val exFacilitiesTitle = arrayOf<TextView>(
                    rowExRoom.findViewById(R.id.tvfacilityTitle01)
                    , rowExRoom.findViewById(R.id.tvfacilityTitle02)
                    , rowExRoom.findViewById(R.id.tvfacilityTitle03)
                    , rowExRoom.findViewById(R.id.tvfacilityTitle04)
                    , rowExRoom.findViewById(R.id.tvfacilityTitle05)
            )
            val exFacilities = arrayOf<TextView>(
                    rowExRoom.findViewById(R.id.tvfacility01)
                    , rowExRoom.findViewById(R.id.tvfacility02)
                    , rowExRoom.findViewById(R.id.tvfacility03)
                    , rowExRoom.findViewById(R.id.tvfacility04)
                    , rowExRoom.findViewById(R.id.tvfacility05)
            )
            val exRoomChildLot = arrayOf<ConstraintLayout>(
                    rowExRoom.findViewById(R.id.clExfacility01)
                    , rowExRoom.findViewById(R.id.clExfacility02)
                    , rowExRoom.findViewById(R.id.clExfacility03)
                    , rowExRoom.findViewById(R.id.clExfacility04)
                    , rowExRoom.findViewById(R.id.clExfacility05)
            )
            val exRoomChildSec = arrayOf<ConstraintLayout>(
                    rowExRoom.findViewById(R.id.clExfacilitySec01)
                    , rowExRoom.findViewById(R.id.clExfacilitySec02)
                    , rowExRoom.findViewById(R.id.clExfacilitySec03)
            )
            val optionFlowLo: FlowLayout = rowExRoom.findViewById(R.id.flFacilityInfo)
            // A checked arrow means the row is expanded. Collapsing just hides the content;
            // expanding animates it in with a bounds transition and a slide-in animation. In both
            // cases the arrow is then toggled.
            clRoomStatusBtn.setOnClickListener {
                if (exIvArrow.isChecked) {
                    clContentSec.visibility = View.GONE
                } else {
                    TransitionManager.beginDelayedTransition(clContentSec, ChangeBounds())
                    clContentSec.startAnimation(AnimationUtils.loadAnimation(this, R.anim.img_from_above))
                    clContentSec.visibility = View.VISIBLE
                }
                exIvArrow.toggle()
            }
            // Status 1 (available) starts with the arrow unchecked, so the performClick below
            // expands the row and checks the arrow. Any other status starts checked, so the click
            // collapses the row and unchecks it. Available rooms therefore open expanded and
            // others collapsed.
            if (b.status == 1) {
                exTvRoomStatus.setTextColor(ContextCompat.getColor(rowExRoom.context, R.color.c000000))
                exTvRoomStatus.text = "입실가능"
                exIvArrow.isChecked = false
            } else {
                exTvRoomStatus.setTextColor(ContextCompat.getColor(rowExRoom.context, R.color.c818181))
                exTvRoomStatus.text = "입실완료"
                exIvArrow.isChecked = true
            }
            clRoomStatusBtn.performClick()
            exTvRoomNum.text = b.name
            // Person counts from 1 to 99 show as an N-person-room label. A count of 0, or 100 and
            // above, shows an inquiry label.
            exTvExpdRoom.text = if (1 <= b.person && b.person < 100) "" + b.person + "인실" else "방개수문의"
            // The deposit part is optional. With a deposit of 1,000,000 won and a monthly fee of
            // 350,000 won, the parts use 100.0 and 35.0 in 10,000-won units and are joined with "
            // /". Without a deposit, only the monthly part remains.
            var priceStr: String? = null
            if (b.priceDeposit != null) {
                priceStr = "보증금 " + UtilsClass.decimalFormat(doudiv(b.priceDeposit!!.toInt(), 10000))
            }
            val priceStrMonthly = "월 " + UtilsClass.decimalFormat(doudiv(b.priceMonthly, 10000))
            exTvExpdPrice.text = listOf(priceStr, priceStrMonthly).filterNotNull().joinToString(" /")
            val images = b.images
            // The indicator adapter gets the room's own image list. As in the header slider, the
            // counter shows position % image count + 1.
            val mAdapter: PagerIndicatorAdapter = PagerIndicatorAdapter(images)
            exTvAllCount.text = Integer.toString(b.images.size)
            exViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    exTvViewCount.text = Integer.toString(position % b.images.size + 1)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            MDEBUG.d("touch " + b.images.size)
            exViewPager.adapter = mAdapter
            // Uses the same 10 px tap test as the header slider. Here the position extra is an
            // empty string rather than the pager index.
            exViewPager.setOnTouchListener(object : View.OnTouchListener {
                var prev = 0f
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                    MDEBUG.d("touch")
                    if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                        prev = motionEvent.x
                    } else if (motionEvent.action == MotionEvent.ACTION_UP && prev - motionEvent.x < 10 && prev - motionEvent.x > -10) {
                        val i = Intent(this@ShareHouseDetailV2Activity, ShowImageListActivity::class.java)
                        i.putExtra("pathes", b.images)
                        i.putExtra("position", "")
                        startActivityForResult(i, IMAGE_CLICKED)
                    }
                    return false
                }
            })
            // The summary line is built by appending floor, area, persons and gender policy, each
            // followed by a middle dot. Area is shown in square metres and in pyeong, dividing by
            // 3.3 and truncating: 33 gives 10 and 50 gives 15.
            val f_str = b.floor.toString()
            val a_str = b.size.toString()
            val p_str = b.person.toString()
            val gtype = b.gtype

            if (!TextUtils.isEmpty(f_str)) {
                exTvTransactionInfo2.append("${f_str}층·")
            }
            if (!TextUtils.isEmpty(a_str)) {
                exTvTransactionInfo2.append(a_str + "m²(" + Integer.toString((a_str.toDouble() / 3.3).toInt()) + "평)·")
            }
            if (!TextUtils.isEmpty(p_str)) {
                exTvTransactionInfo2.append("${p_str}인실·")
            }
            exTvTransactionInfo2.append(assertGtype(gtype, true))

            val stayMinStr = b.stayMin.toString()
            val dayAmountStr = b.priceDaily.toString()
            val maintenanceAmountStr = b.priceMaintenance.toString()
            val utilityAmountStr = b.priceUtility.toString()
            val utilities = b.utilities

            // Labels and values are collected in two parallel lists and then written into the
            // row's five fixed slots. At most five entries can be added here (four price lines and
            // the included items), which matches the slot count.
            val utilitiesLabelList = mutableListOf<String>()
            val utilitiesInfoList =  mutableListOf<String>()

            if (!UtilsClass.isEmpty(stayMinStr)) {
                utilitiesLabelList.add("최소 입주 기간")
                // Minimum stay in months, with a negotiable suffix when isStayNego is set.
                utilitiesInfoList.add(stayMinStr + if (b.isStayNego) "개월 (협의가능)" else "개월")
            }

            if (!UtilsClass.isEmpty(dayAmountStr)) {
                utilitiesLabelList.add("일 (단기) 임대료")
                // Daily, maintenance and utility amounts are divided by 10,000 and shown with the
                // 10,000-won unit, the same as the listing-level prices.
                utilitiesInfoList.add("${b.priceDaily?.let { UtilsClass.decimalFormat(doudiv(it.toInt(), 10000)) }}만원")
            }

            if (!UtilsClass.isEmpty(maintenanceAmountStr)) {
                utilitiesLabelList.add("관리비")
                utilitiesInfoList.add(b.priceMaintenance?.let { UtilsClass.decimalFormat(doudiv(it.toInt(), 10000)) } + "만원")
            }

            if (!UtilsClass.isEmpty(utilityAmountStr)) {
                utilitiesLabelList.add("공과금")
                utilitiesInfoList.add(b.priceUtility?.let { UtilsClass.decimalFormat(doudiv(it.toInt(), 10000)) } + "만원")
            }

            if ( utilities != null && utilities.size > 0) {
                utilitiesLabelList.add("포함항목")
                utilitiesInfoList.add(utilities.joinToString(", "))
            }

            MDEBUG.d("utilitiesLabelList  size : " + utilitiesLabelList.size)
            // Entry i fills title slot i and value slot i, then reveals that slot and section i /
            // 2. Sections therefore hold pairs: entries 0–1 in section 0, entries 2–3 in section
            // 1, and entry 4 in section 2.
            for (i in utilitiesLabelList.indices) {
                MDEBUG.d("utilitiesLabelList size i : $i")
                exFacilitiesTitle[i].text = utilitiesLabelList[i]
                exFacilities[i].text = utilitiesInfoList[i]
                exRoomChildLot[i].visibility = View.VISIBLE
                exRoomChildSec[i / 2].visibility = View.VISIBLE
            }

            // Makes one chip for every option in the share_house_options string array, checked
            // where the room's personal facility list has that exact string. No chips are added
            // when the room has no personal facilities.
            val personalOptionList = b.facilities?.personal
            if (personalOptionList != null && personalOptionList.size > 0) {
                val utilityChoices = resources.getStringArray(R.array.share_house_options)
                for (utility in utilityChoices) {
                    optionFlowLo.addView(makeRoomUtilInfoChip(this, utility, assertUtilities(utility, personalOptionList)))
                }
            }

            // Each row is attached only after it has been fully filled.
            llRoomInfo.addView(rowExRoom)
        }
    }

    override fun onDestroy() {
        // mDestroyed is set first so delayed image loads posted earlier skip their work. dispose()
        // cancels pending requests and, unlike clear(), makes any later add dispose at once, so no
        // callback reaches the views after this point.
        mDestroyed = true
        compositeDisposable.dispose()
        staticDisposable.dispose()
        favoriteDisposable.dispose()
        notecontactDisposable.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Request code for the login flow. onActivityResult reloads the listing when this request
         * returns RESULT_OK.
         */
        private const val LOG_IN_RESULT = 1003
        /**
         * Request code for the image viewer. onActivityResult takes no action for it.
         */
        private const val IMAGE_CLICKED = 0

        /**
         * Divides as Double to keep fractions: doudiv(55000, 10000) is 5.5, where Int division
         * would give 5. Callers use a divisor of 10000 to show won amounts in units of 10,000 won.
         */
        fun doudiv(value: Int, divisor: Int): Double {
            return value.toDouble() / divisor
        }
    }
}
