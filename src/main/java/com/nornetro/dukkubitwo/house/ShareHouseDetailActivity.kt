/*
 * Shows one share-house listing. onCreate reads hid from a deep link or an extra, and
 * loadShareHouseDetail fetches a ShareHouse through Retrofit and RxJava. Its onNext stores the
 * result in house, then fills the toolbar, images, price header, map, info cards, rooms and bottom
 * contact bar in a fixed order. The content stays hidden behind a Lottie animation until the
 * request completes, and any exception while filling the views finishes the activity with a toast.
 * Calls, SMS and favorite toggles update contacted and is_favorite, which finish() hands back to
 * the caller, while three CompositeDisposables keep the detail, favorite and static-map requests
 * separately cancellable.
 */
package com.nornetro.dukkubitwo.house

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nornetro.dukkubitwo.NornetroAppBaseActivity
import com.nornetro.dukkubitwo.NornetroApplication
import com.nornetro.dukkubitwo.JSONGetInterface
import com.nornetro.dukkubitwo.JSONTypes
import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.Utils.UtilsClass
import com.nornetro.dukkubitwo.Utils.UtilsKotlin
import com.nornetro.dukkubitwo.adapter.GridOptionAdapter
import com.nornetro.dukkubitwo.adapter.ImageSlideAdapter
import com.nornetro.dukkubitwo.adapter.PagerIndicatorAdapter
import com.nornetro.dukkubitwo.etc.ContactDialog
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
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.draveza.service.Draveza

import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

/**
 * Every click listener registered while the views are filled reads the shared house field at click
 * time, so none of them is usable before the detail response arrives.
 */
@Suppress("UNUSED_PARAMETER")
class ShareHouseDetailActivity : NornetroAppBaseActivity() {

    /**
     * Both colors are resolved once, from the global application context, when the companion is
     * first initialized; every instance then shares the same values.
     */
    companion object {
        /**
         * The active dot color, applied by addIndicators to the dot of the current page.
         */
        private val activeColor = ContextCompat.getColor(NornetroApplication.getGlobalApplicationContext(), R.color.black)
        /**
         * The inactive dot color, applied by addIndicators to every other dot.
         */
        private val inActiveColor = ContextCompat.getColor(NornetroApplication.getGlobalApplicationContext(), R.color.colorPrimary)
        private const val IMAGE_CLICKED = 0
        /**
         * Divides as doubles so fractions survive. Every caller here passes 10000, e.g.
         * doudiv(350000, 10000) = 35.0 and doudiv(55000, 10000) = 5.5. Because v1 is converted to
         * Double first, a zero v2 yields Infinity or NaN instead of throwing.
         */
        fun doudiv(v1: Int, v2: Int): Double {
            return v1.toDouble() / v2
        }
    }
    /**
     * Written by the static-map onNext and read in that request's onComplete. It keeps its
     * previous value when the response can't be parsed as JSON.
     */
    private var mStaticmap: staticMap? = null
    /**
     * Created in init() before any request starts, so the Glide loads in setHouseMapLocation and
     * setUserProfileImage can assume it is set.
     */
    private lateinit var mRequestManager: RequestManager

    /**
     * Assigned as the first step of the detail onNext. Reading it before that throws
     * UninitializedPropertyAccessException, which is why listeners that use it are only wired up
     * after the assignment.
     */
    private lateinit var house : ShareHouse

    /**
     * Filled by setHid during init(). It stays 0 when neither the deep link nor the extra holds a
     * usable number, and the detail and note requests read it as it stands.
     */
    private var hid = 0

    /**
     * Becomes "1" once a dial or SMS intent has started successfully; finish() returns it as the
     * "contacted" extra.
     */
    private var contacted : String = ""

    /**
     * Mirrors the favorite checkbox: set by setToolbar from the server flag and flipped by the
     * select/deselect callbacks.
     */
    private var is_favorite = false

    /**
     * Holds only the detail request; it is cleared before each load and again in onComplete.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Kept separate so that clearing it on each favorite tap cancels only the pending favorite
     * call, not the detail load.
     */
    private val favoriteDisposable = CompositeDisposable()

    /**
     * Holds the static-map request, cleared before each new request and again once that request
     * completes.
     */
    private val staticDisposable = CompositeDisposable()

    /**
     * Adds indicator views
     */
    private fun addIndicators(cont: View, size: Int, position: Int) { // images size

        // Called once with position 0 and again on every page change. Each call removes the old
        // dots first, so the row always holds exactly size dots.
        val layout = cont.findViewById<LinearLayout>(R.id.dots_cont)
        layout.visibility = View.VISIBLE
        layout.removeAllViews()

        // One slot per image; each slot gets a new TextView in the loop below.
        val dots = arrayOfNulls<TextView>(size) // images size

        /**
         * init dots
         */
        (0 until size).forEach { dots[it] = null } // images size

        /**
         * Add dots in layout
         */
        (0 until size).forEach { i -> // images size
            dots[i] = TextView(this)
            // Dropping the font padding keeps the bullet glyph from adding extra vertical space to
            // the row.
            dots[i]?.includeFontPadding = false

            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            // A 1 dp margin converted to pixels for this device, applied on all four sides of each
            // dot.
            val m = UtilsClass.convertDpToPixel(1F, this).toInt()
            params.setMargins(m, m, m, m)

            dots[i]?.layoutParams = params
            // The HTML entity renders as a bullet character. Its size comes from
            // R.dimen.indicator_size in raw pixels.
            dots[i]?.text = Html.fromHtml("&#8226;")
            dots[i]?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.indicator_size))
            dots[i]?.setTextColor(inActiveColor)

            layout.addView(dots[i])
        }

        /**
         *  상세페이지에서 이미지가 없을때
         */
        if (size != 0) {
            // The guard prevents indexing an empty array when a room has no images. Otherwise
            // position must be below size; e.g. size 3 and position 1 colors the second dot
            // activeColor and leaves the other two inActiveColor.
            dots[position]?.setTextColor(activeColor)
        }
    }
    /**
     *  성별 구분 코드를 문자열로 변환
     */
    private fun assertGtype(data: Int, is_row: Boolean): String {
        // Any code not matched below stays at this default label.
        var gtype = "무관"

        // The card view (is_row false) also maps code 4. For rows, 4 falls through to the default
        // label, which setRoomsInfo then drops from the chips.
        if (!is_row) {
            when (data) {
                1 -> gtype = "남녀공용"
                2 -> gtype = "여성전용"
                3 -> gtype = "남성전용"
                4 -> gtype = "남녀층분리"
            }
            return gtype
        }
        when (data) {
            1 -> gtype = "남녀공용"
            2 -> gtype = "여성전용"
            3 -> gtype = "남성전용"
        }

        return gtype
    }
    /**
     * A linear search for an exact string match: it returns true on the first equal entry and
     * false for an empty list or when nothing matches.
     */
    private fun assertUtilities(origin: String, list: List<String>): Boolean {
        for (s in list.indices) {
            if (list[s] == origin) {
                return true
            }
            if (s == list.size - 1) {
                break
            }
        }
        return false
    }

    /**
     *  Call proc
     */
    private fun call(contactDialog: ContactDialog) {
        // ACTION_DIAL only opens the dialer with the number filled in. Hyphens are stripped, so
        // "000-0000-0000" becomes "tel:00000000000". contact!! throws if the dialog carries no
        // number.
        val intent = Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + contactDialog.contact!!.replace("-", "")))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no dialer installed the method returns here, so no analytics event, contacted
            // flag or tracking is recorded.
            NornetroToast(this, "전화를 걸 수 있는 앱이 설치되어 있지 않습니다.", Toast.LENGTH_SHORT)
            return
        }

        /**
         * String name concat firebase
         */
        val item_variant = house.data.sigu.sido + " " +
                house.data.sigu.gugun + " " + house.data.sigu.dong

        // The item_variant is the sido, gugun and dong joined with spaces, e.g. "A B C".
        val params = Bundle()
        params.putString("item_category", "house_type")
        params.putString("item_name",
                "share_house")
        params.putString(
                "item_variant", item_variant)
        params.putInt("value", 1)

        // Logged only after the dialer intent has started.
        mFirebaseAnalytics.logEvent("call", params)

        // Marks the listing as contacted for the result that finish() returns.
        contacted = "1"

        try {
            // isFirstCall is written only when it is still 0, so it turns into 1 on the first call
            // from any listing and stays there.
            val prefs = getSharedPreferences("adjustCallSms",
                    MODE_PRIVATE)

            val isFirstCall = prefs.getInt("isFirstCall", 0)
            if (isFirstCall == 0) {
                val editor = prefs.edit()
                editor.putInt("isFirstCall", 1)
                editor.apply()
            }

            /**
             * Adjust event 캘
             */
            HouseDetailV2Activity.callbackAdjust(1, hid)

            // These tracking helpers come from the base activity. They run in order, and any
            // exception they throw is caught below without affecting the dial.
            trackFirstCall()

            trackFirstAction()

            trackFirstSmsAndCallPerDate()

            trackFirstCallPerDate()

            trackFirstConversion()
        } catch (e: Exception) {
            // Failures in the preferences or tracking are printed and swallowed.
            e.printStackTrace()
        }

        if (!TextUtils.isEmpty(NornetroApplication.loginData.uidx)) {
            object : AsyncTask<String?, String?, String?>() {
                /**
                 * Type "2" tags a call contact, while sendSms sends "1". The result is "Y" only
                 * when the response's "error" field equals "0"; any network or parse failure
                 * yields "N".
                 */
                override fun doInBackground(vararg p0: String?): String? {
                    val ak = ApiCaller()
                    ak.setMethod("get")
                    ak.setFunction("note_contact")
                    ak.addParams("hidx", hid)
                    ak.addParams("uidx", NornetroApplication.loginData.uidx)
                    ak.addParams("type", "2")
                    try {
                        val res = ak.response
                        val chk =
                                JSONObject(res).getString("error")
                        return if (chk == "0") {
                            "Y"
                        } else {
                            "N"
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return "N"
                }
            }
        }
    }
    /**
     * Every exit goes through here, including the back button, the detail error path and the early
     * exit in onCreate, so the caller always receives RESULT_OK.
     */
    override fun finish() {
        val intent = Intent()

        // The "fav" extra is either "true" or null, never "false".
        intent.putExtra("fav", if(is_favorite) "true" else null)
        intent.putExtra("contacted", contacted)
        setResult(RESULT_OK, intent)

        super.finish()
        // The exit animation has to be set right after super.finish() to apply to this transition.
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out)
    }

    /**
     * Builds the detail request for the current hid; nothing runs until it is subscribed in
     * loadShareHouseDetail.
     */
    private fun createDetailObservable(requestApi : RequestApi): Observable<ShareHouse> {
        return requestApi.requestShareHouseDetail(hid)
    }


    /**
     * The server call that removes a favorite. It updates the checkbox only after the response
     * arrives, never optimistically.
     */
    private fun deSelectFavorite(c: CheckableImageView, hidx: Int) {
        val retrofit = RetrofitApi.getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET))
                .create(RequestApi::class.java)

        // Clearing first cancels any favorite request still pending, so when taps come quickly
        // only the latest one can change the checkbox.
        favoriteDisposable.clear()
        // The response is held for 500 ms before being delivered on the main thread, where the
        // view and is_favorite are updated.
        favoriteDisposable.add(retrofit.deSelectFavorite(hidx, NornetroApplication.loginData.uidx)
                .subscribeOn(Schedulers.io())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<JsonObject>() {
                    // Any exception while updating the view is routed to onError, which shows the
                    // network toast.
                    override fun onNext(jsonObject: JsonObject) {
                        try {
                            NornetroToast(applicationContext,
                                    "찜한 방 목록에서 삭제되었습니다.",
                                    Toast.LENGTH_SHORT)
                            c.isChecked = false
                            is_favorite = false
                            onComplete()
                        } catch (e: Exception) { onError(e) }
                    }

                    // The checkbox and is_favorite keep their previous state on failure.
                    override fun onError(throwable: Throwable) {
                        NornetroToast(applicationContext,
                                "네트워크 상태를 확인해주세요.",
                                Toast.LENGTH_SHORT)
                    }

                    override fun onComplete() {
                    }
                })
        )
    }


    private fun distinguishSmsField(house: ShareHouse): Boolean {

        // Takes the SmsSendV2Activity route only when the id, the monthly fee and the address are
        // all present. Otherwise the SMS button falls back to a direct SMS to safeNumber.
        if (hid == 0) return false
        if (TextUtils.isEmpty(getMonthlyFee(house))) return false
        if (TextUtils.isEmpty(getHouseAddress(house))) return false
        return true
    }


    /**
     * The counterpart of startLottie. It runs from the detail onComplete so the loading animation
     * disappears as the content appears.
     */
    private fun endLottie() {
        val lottieView = findViewById<LottieAnimationView>(R.id.lottie)
        lottieView.cancelAnimation()
        lottieView.visibility = View.GONE
    }


    /**
     * Returns the deposit in units of 10,000. Equal bounds give one value, different bounds give
     * "min ~ max", a single bound gives that bound alone, and no bounds give "". E.g. min 3000000
     * and max 5000000 give decimalFormat(300.0) + " ~ " + decimalFormat(500.0).
     */
    private fun getDeposit(shareHouse: ShareHouse): String {
        val string : String
        // The let blocks only scope the expression; the null checks inside read the data fields
        // directly.
        shareHouse.data.priceDepositMin.let {
            shareHouse.data.priceDepositMax.let {
                val data = shareHouse.data
                string = if (data.priceDepositMin != null && data.priceDepositMax != null) {
                    val min = data.priceDepositMin
                    val max = data.priceDepositMax
                    if (min == max) {
                        // The !! cannot fail here because this branch requires both bounds to be
                        // non-null.
                        UtilsClass.decimalFormat(doudiv(min!!, 10000))
                    } else {
                        UtilsClass.decimalFormat(doudiv(min!!, 10000)) + " ~ " +
                                UtilsClass.decimalFormat(doudiv(max!!, 10000))
                    }
                }
                else if (data.priceDepositMin == null) {
                    if (data.priceDepositMax == null) {
                        ""
                    } else {
                        UtilsClass.decimalFormat(doudiv(data.priceDepositMax!!, 10000))
                    }
                } else {
                        if (data.priceDepositMax == null) {
                            UtilsClass.decimalFormat(doudiv(data.priceDepositMin!!, 10000))
                        } else ""
                    }
            }
        }

        return string
    }


    /**
     * Used both by distinguishSmsField and as the "address" extra for SmsSendV2Activity.
     */
    private fun getHouseAddress(shareHouse: ShareHouse): String {
        return shareHouse.data.address
    }


    /**
     * Codes 1 to 11 map to building-type labels and anything else to 기타; both the basic info card
     * and the option grid use this mapping.
     */
    private fun getHtype(data: Int): String {
        var htype = "기타"

        when (data) {
            1 -> htype = "원룸"
            2 -> htype = "빌라"
            3 -> htype = "연립"
            4 -> htype = "다가구"
            5 -> htype = "단독/주택"
            6 -> htype = "오피스텔"
            7 -> htype = "전원주택"
            8 -> htype = "상가주택"
            9 -> htype = "한옥주택"
            10 -> htype = "아파트"
            11 -> htype = "쉐어하우스 전용"
        }

        return htype
    }


    /**
     * Follows the same min/max rules as getDeposit but formats with Double.toString, so 50000 and
     * 70000 give "5.0 ~ 7.0" and a lone min of 50000 gives "5.0".
     */
    private fun getMaintenance(shareHouse: ShareHouse): String {
        shareHouse.data.priceMaintenanceMin.let {
            shareHouse.data.priceMaintenanceMax.let {
                if (shareHouse.data.priceMaintenanceMin != null && shareHouse.data.priceMaintenanceMax != null) {
                    val min = shareHouse.data.priceMaintenanceMin
                    val max = shareHouse.data.priceMaintenanceMax
                    return if (min == max) {
                        doudiv(min!!, 10000).toString()
                    } else {
                        doudiv(min!!, 10000).toString() + " ~ " +
                                doudiv(max!!, 10000)
                    }
                }
                // Reached only when at least one bound is null, so the single-bound and empty
                // results are chosen here.
                if (shareHouse.data.priceMaintenanceMin == null) {
                    if (shareHouse.data.priceMaintenanceMax == null) {
                        return ""
                    } else {
                        return doudiv(shareHouse.data.priceMaintenanceMax!!, 10000).toString()
                    }
                } else {
                    if (shareHouse.data.priceMaintenanceMax == null) {
                        return doudiv(shareHouse.data.priceMaintenanceMin!!, 10000).toString()
                    } else ""
                }
            }
        }
        return ""
    }


    /**
     * Monthly rent in units of 10,000 won, following the same min/max rules as getDeposit. An
     * empty result hides the rent in setPrice and blocks the SmsSendV2Activity route.
     */
    private fun getMonthlyFee(shareHouse: ShareHouse): String {
        val string : String
        // As in getDeposit, these let blocks only scope the expression.
        shareHouse.data.priceMonthlyMin.let {
            shareHouse.data.priceMonthlyMax.let {
                val data = shareHouse.data
                val min_fee = data.priceMonthlyMin
                val max_fee = data.priceMonthlyMax
                MDEBUG.d("getMonthlyFee min_fee : $min_fee")
                MDEBUG.d("getMonthlyFee max_fee : $max_fee")

                // Here the bounds are already in locals, so smart casts make the !! used in
                // getDeposit unnecessary.
                string = if (min_fee != null && max_fee != null) {
                    if (min_fee == max_fee) {
                        UtilsClass.decimalFormat(doudiv(min_fee, 10000))
                    } else {
                        UtilsClass.decimalFormat(doudiv(min_fee, 10000)) + " ~ " +
                                UtilsClass.decimalFormat(doudiv(max_fee, 10000))
                    }
                }
                else if (min_fee == null) {
                    if (max_fee == null) {
                        ""
                    } else {
                        UtilsClass.decimalFormat(doudiv(max_fee, 10000))
                    }
                } else {
                    if (max_fee == null) {
                        UtilsClass.decimalFormat(doudiv(min_fee, 10000))
                    } else ""
                }
            }
        }
        return string
    }


    /**
     * Computes the floor-plan page an arrow should move to. Moving below 0 clamps to 0, and moving
     * forward wraps. E.g. with 3 plans, page 2 plus 1 gives 3 % 3 = 0, while page 0 minus 1 gives
     * 0 rather than the last page.
     */
    private fun getNextPossibleItemIndex(next: Int): Int {
        val cur_item = findViewById<AdaptableViewPager>(R.id.pager_floor_plan).currentItem
        val adapter = findViewById<AdaptableViewPager>(R.id.pager_floor_plan).adapter
        // A count of 0 would make the modulo divide by zero, but the arrows are only wired when
        // the plan list is non-empty.
        val tot_cnt = adapter!!.count
        return if (cur_item + next < 0) {
            0
        } else Math.abs((cur_item + next) % tot_cnt)
    }


    /**
     * Null or empty input gives "" without calling the hyphen formatter.
     */
    private fun getPhoneNumberFormat(num: String?): String {
        return if (UtilsClass.isEmpty(num)) {
            ""
        } else UtilsClass.phoneNumberHyphenAdd(num, false)

    }


    /**
     * Follows the same rules as getMaintenance, e.g. a lone min of 30000 gives "3.0" and missing
     * bounds give "".
     */
    private fun getUtilityPrice(shareHouse: ShareHouse): String {
        shareHouse.data.priceUtilityMin.let {
            shareHouse.data.priceUtilityMax.let {
                if (shareHouse.data.priceUtilityMin != null && shareHouse.data.priceUtilityMax != null) {
                    val min = shareHouse.data.priceUtilityMin
                    val max = shareHouse.data.priceUtilityMax
                    return if (min == max) {
                        doudiv(min!!, 10000).toString()
                    } else {
                        doudiv(min!!, 10000).toString() + " ~ " + doudiv(max!!, 10000)
                    }
                }
                if (shareHouse.data.priceUtilityMin == null) {
                    if (shareHouse.data.priceUtilityMax == null) {
                        return ""
                    } else {
                        return doudiv(shareHouse.data.priceUtilityMax!!, 10000).toString()
                    }
                } else {
                    if (shareHouse.data.priceUtilityMax == null) {
                        return doudiv(shareHouse.data.priceUtilityMin!!, 10000).toString()
                    } else ""
                }
            }
        }
        return ""
    }


    /**
     * setContentView must already have run, since every step here looks up views. hid is set last
     * but before loadShareHouseDetail and noteRecentView, both of which read it.
     */
    private fun init() {
        // Hides the content and bottom bar until the detail request completes.
        setVisibleGoneAllViews()
        viewInit()

        // The Glide manager is tied to this activity's lifecycle.
        mRequestManager = Glide.with(this)

        val intent = intent
        setHid(intent)
    }


    /**
     * Fills the floor-plan pager. An empty list hides the whole section, and no arrow or touch
     * listener is attached in that case.
     */
    private fun initFloorPlanPager(plans: ArrayList<String>) {


        if (plans.isEmpty()) {
            findViewById<ConstraintLayout>(R.id.floor_plan_cont).visibility = View.GONE
            return
        }
        val adapter = PagerIndicatorAdapter(plans)

        val pager = findViewById<AdaptableViewPager>(R.id.pager_floor_plan)
        pager.adapter = adapter

        val leftArrow = findViewById<ImageView>(R.id.leftArrow)
        // The left arrow stops at the first plan, while the right arrow wraps from the last plan
        // back to the first.
        leftArrow.setOnClickListener { pager.setCurrentItem(getNextPossibleItemIndex(-1), true) }

        val rightArrow = findViewById<ImageView>(R.id.rightArrow)
        rightArrow.setOnClickListener { pager.setCurrentItem(getNextPossibleItemIndex(1), true) }

        // Tells a tap from a swipe by comparing the x position at finger-down and finger-up.
        // Returning false leaves the event to the pager, so swiping keeps working.
        pager.setOnTouchListener(object : View.OnTouchListener {
            private var prev: Float = 0f

            @TargetApi(21)
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    prev = event.x
                } else if (event.action == MotionEvent.ACTION_UP) {
                    // A horizontal movement under 10 px counts as a tap. E.g. down at 100 and up
                    // at 105 gives -5 and opens the viewer, while up at 150 gives -50 and is
                    // treated as a swipe.
                    if (prev - event.x < 10 && (prev - event.x) > -10) {
                        val intent = Intent(this@ShareHouseDetailActivity, ShowImageListActivity::class.java)
                        intent.putExtra("pathes", plans)
                        // The viewer opens at the plan currently shown, with the full list passed
                        // as "pathes".
                        intent.putExtra("position", pager.currentItem)
                        startActivityForResult(intent, IMAGE_CLICKED)
                    }
                }
                return false
            }

            fun getPrev(): Float {
                return this.prev
            }

            fun setPrev(prev: Float) {
                this.prev = prev
            }
        })
        MDEBUG.d("initFloorPlanPager plans : $plans")
    }

    /**
     * 쉐어하우스 상세 정보를 불러와 각 카드 View 세팅
     */
    private fun loadShareHouseDetail() {

        // Cancels any earlier detail request so two responses can't fill the cards twice.
        compositeDisposable.clear()
        val retrofit = RetrofitApi.getInstance()
            .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET))
            .create(RequestApi::class.java)
        // The network work runs on the io scheduler and the view updates on the main thread.
        compositeDisposable.add(createDetailObservable(retrofit).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<ShareHouse>() {
                // house must be assigned before the setters, because the listeners they register,
                // mapViewsInit included, read the field. An exception anywhere skips the remaining
                // cards and analytics and goes to onError.
                override fun onNext(response: ShareHouse) {
                    try {
                        house = response

                        //Toolbar
                        setToolbar(house)
                        MDEBUG.d("setToolbar : ")
                        //image
                        setImage(house)
                        MDEBUG.d("setImage : ")

                        //헤더 가격 부분
                        setHeaderInfoCard(house)
                        MDEBUG.d("setHeaderInfoCard : ")

                        //지도부분
                        setMapCard(house)
                        MDEBUG.d("setMapCard : ")

                        //기본 정보부분
                        setBasicInfoCard(house)
                        MDEBUG.d("setBasicInfoCard : ")

                        //시설 정보부분
                        setFacilityInfoCard(house)
                        MDEBUG.d("setFacilityInfoCard : ")

                        //계약 조건부분
                        setConditionInfoCard(house)
                        MDEBUG.d("setConditionInfoCard : ")

                        //빈방 정보 부분
                        setEmptyRoomInfoCard(house)
                        MDEBUG.d("setEmptyRoomInfoCard : ")

                        //매물 설명부분
                        setDescriptionCard(house)
                        MDEBUG.d("setDescriptionCard : ")

                        //User 정보부분
                        setUserInfoCard(house)
                        MDEBUG.d("setUserInfoCard : ")

                        setBottomView(house)
                        MDEBUG.d("setBottomView : ")

                        /**
                         * item_variant
                         */
                        val item_variant =
                            house.data.sigu.sido + " " +
                                    house.data.sigu.gugun + " " + house.data.sigu.dong

                        val params = Bundle()
                        params.putString("item_category", "house_type")
                        params.putString("item_name", "share_house")
                        params.putString("item_variant", item_variant)
                        params.putInt("value", 1)
                        // The item_variant matches the one used for call and sms events, so these
                        // events can be grouped by area.
                        mFirebaseAnalytics.logEvent("house_view", params)

                        /**
                         * String concat
                         */
                        val ids_list = ArrayList<String?>()
                        val contents_list = ArrayList<String?>()

                        // ArrayList.toString wraps the single value in brackets, so content_ids
                        // looks like "[123]" and content_name like "[description]".
                        ids_list.add(house.data.hid.toString())
                        contents_list.add(house.data.description)

                        val params2 = Bundle()
                        params2.putString("content_type",
                            "product")
                        params2.putString("content_ids",
                            ids_list.toString())
                        params2.putString("currency", "KRW")
                        // This gives the string "null" when priceMonthlyMin is absent.
                        params2.putString("value",
                            house.data.priceMonthlyMin.toString())
                        params2.putString("content_name", contents_list.toString())
                        params2.putString("category", "쉐어하우스")
                        params2.putString("category2", "")
                        params2.putString("category3", "")

                        params2.putString("category4",
                            house.data.sigu.sido + " " +
                                    house.data.sigu.gugun + " " + house.data.sigu.dong)

                        mAppEventsLogger.logEvent("house_view", params2)

                        /**
                         * Adjust event 상세정보 노출
                         */
                        HouseDetailV2Activity.callbackAdjust(0, hid)
                    } catch (e: Exception) {
                        MDEBUG.d("Exception : $e")
                        // Manually reported failures, whether from parsing or a view setter, take
                        // the same path as network errors.
                        onError(e)}
                }

                // Any failure closes the screen with a toast; the hidden content is never shown.
                override fun onError(throwable: Throwable) {
                    MDEBUG.d("onError : $throwable")
                    Toast.makeText(applicationContext, "정보가 잘못되었거나, 삭제된 매물입니다.", Toast.LENGTH_LONG).show()
                    finish()
                }

                // The content is revealed only here, after onNext has finished. Clearing releases
                // the completed subscription.
                override fun onComplete() {
                    MDEBUG.d("onComplete()")
                    endLottie()
                    setVisibleAllViews()
                    compositeDisposable.clear()
                }
            }))
    }


    /**
     * Appends one title/description row to cont, in the order the calls are made.
     */
    private fun makeInfoRow(cont: ViewGroup, title: String?, desc: String?) {
        val row_layout = LayoutInflater.from(this).inflate(R.layout.house_info_row, null)
        row_layout.findViewById<TextView>(R.id.tv_row_title).text = title
        row_layout.findViewById<TextView>(R.id.tv_row_desc).text = desc
        cont.addView(row_layout)
    }

    /**
     * Each chip layout holds both a text view and a checkbox; only the text view is shown here.
     */
    private fun makeRoomInfoChip(context: Context, desc: String): View {
        val chip_layout = LayoutInflater.from(context).inflate(R.layout.emptyhouse_chip, null)
        chip_layout.findViewById<TextView>(R.id.house_option).visibility = View.VISIBLE
        chip_layout.findViewById<TextView>(R.id.house_option).text = desc

        return chip_layout
    }

    /**
     * Shows the checkbox variant of the chip, checked when the room has that facility.
     */
    private fun makeRoomUtilInfoChip(context: Context, desc: String, bool: Boolean): View {
        val chip_layout = LayoutInflater.from(context).inflate(R.layout.emptyhouse_chip, null)
        chip_layout.findViewById<AppCompatCheckBox>(R.id.house_utility).visibility = View.VISIBLE
        chip_layout.findViewById<AppCompatCheckBox>(R.id.house_utility).text = desc
        chip_layout.findViewById<AppCompatCheckBox>(R.id.house_utility).isChecked = bool

        return chip_layout
    }


    /**
     * Both listeners read house at click time, so they depend on the detail having loaded.
     */
    private fun mapViewsInit() {

        findViewById<AppCompatButton>(R.id.btn_large_map).setOnClickListener {

            val intent = Intent(this, HouseLocationV2Activity::class.java)
            intent.putExtra("lat", house.data.lat)
            intent.putExtra("lng", house.data.lng)
            // The large map gets lat and lng in their own types plus the radius as the string
            // "24". The roadview activity receives lat and lng as strings.
            intent.putExtra("radius", 24.toString())
            startActivity(intent)
        }

        findViewById<AppCompatButton>(R.id.btn_roadview).setOnClickListener {
            val intent = Intent(this, RoadviewActivity::class.java)
            intent.putExtra("lat", house.data.lat.toString())
            intent.putExtra("lng", house.data.lng.toString())

            startActivity(intent)
        }
    }


    /**
     * Records the view on the server only for a logged-in user. It runs on an AsyncTask and the
     * "Y"/"N" result is not used.
     */
    private fun noteRecentView() {
        if (!TextUtils.isEmpty(NornetroApplication.loginData.uidx)) {
            object : AsyncTask<String?, String?, String?>() {
                override fun doInBackground(vararg p0: String?): String? {
                    val ak = ApiCaller()
                    ak.setMethod("get")
                    ak.setFunction("note_recent_view")
                    ak.addParams("hidx", hid)
                    ak.addParams("uidx", NornetroApplication.loginData.uidx)
                    try {
                        val res = ak.response
                        val chk =
                                JSONObject(res).getString("error")
                        return if (chk == "0") {
                            "Y"
                        } else {
                            "N"
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return "N"
                }
            }.execute()
        }
    }


    /**
     * Repeats the initial load sequence: hide the content, show the animation, request again. Any
     * exception is ignored.
     */
    private fun refresh() {
        try {
            setVisibleGoneAllViews()
            startLottie()
            loadShareHouseDetail()
        } catch (ignore: Exception) {
        }
    }


    /**
     * The dial path for the bottom contact button. Unlike call(), it takes the number from the
     * listing rather than from a dialog.
     */
    private fun safecall(house: ShareHouse) {
        // An empty safeNumber counts as missing. E.g. safeNumber "" with agency tel "000-000-0000"
        // dials "tel:0000000000", and with neither set the dialer opens with no number.
        val safeNumber : String = house.data.safeNumber?.takeIf { it.isNotEmpty() } ?: house.data.user.agency?.tel ?: ""

        val intent = Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + safeNumber.replace("-", "")))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no dialer installed the method returns before the analytics, the contacted flag
            // and the tracking.
            NornetroToast(this, "전화를 걸 수 있는 앱이 설치되어 있지 않습니다.", Toast.LENGTH_SHORT)
            return
        }

        /**
         * String concat firebase
         */
        val item_variant = house.data.sigu.sido + " " +
                house.data.sigu.gugun + " " + house.data.sigu.dong

        val params = Bundle()
        params.putString("item_category", "house_type")
        params.putString("item_name",
                "share_house")
        params.putString(
                "item_variant", item_variant)
        params.putInt("value", 1)

        mFirebaseAnalytics.logEvent("call", params)

        // Reported to the caller through finish().
        contacted = "1"

        try {
            val prefs = getSharedPreferences("adjustCallSms",
                    MODE_PRIVATE)

            val isFirstCall = prefs.getInt("isFirstCall", 0)
            // Same first-call flag as in call(), shared through the "adjustCallSms" preferences.
            if (isFirstCall == 0) {
                val editor = prefs.edit()
                editor.putInt("isFirstCall", 1)
                editor.apply()
            }

            /**
             * Adjust event 캘
             */
            HouseDetailV2Activity.callbackAdjust(1, hid)

            trackFirstCall()

            trackFirstAction()

            trackFirstSmsAndCallPerDate()

            trackFirstCallPerDate()

            trackFirstConversion()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors deSelectFavorite, and additionally logs a Firebase "bookmark" event once the server
     * has confirmed.
     */
    private fun selectFavorite(c: CheckableImageView, hidx: Int) {
        val retrofit = RetrofitApi.getInstance()
            .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET))
            .create(RequestApi::class.java)

        // Cancels any pending favorite request so only the latest tap's result is applied.
        favoriteDisposable.clear()
        favoriteDisposable.add(retrofit.selectFavorite(hidx, NornetroApplication.loginData.uidx)
            .subscribeOn(Schedulers.io())
            .delay(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onNext(jsonObject: JsonObject) {
                    try {
                        NornetroToast(applicationContext,
                            "찜한 방 목록에 추가되었습니다.",
                            Toast.LENGTH_SHORT)
                        c.isChecked = true
                        is_favorite = true
                        onComplete()

                        /**
                         * Firebase event Favorite
                         */
                        val params = Bundle()
                        params.putString("item_category", "houses")
                        params.putInt("value", 1)
                        // The Firebase bookmark event is sent only after a successful response,
                        // whereas setToolbar logs its app-events bookmark at tap time.
                        mFirebaseAnalytics.logEvent("bookmark", params)
                    } catch (e: Exception) { onError(e) }
                }

                override fun onError(throwable: Throwable) {
                    NornetroToast(applicationContext,
                        "네트워크 상태를 확인해주세요.",
                        Toast.LENGTH_SHORT)
                }

                override fun onComplete() {
                }
            })
        )
    }

    /**
     * 문자보내기 프로세스
     *
     * @param safe_number
     */
    private fun sendSms(safe_number: String) {
        // 문자 보내기 프로세스
        if (!TextUtils.isEmpty(NornetroApplication.loginData.uidx)) {
            // Type "1" tags an SMS contact in the same note_contact call that call() uses with
            // type "2". It is sent only when uidx is set.
            object : AsyncTask<String?, String?, String?>() {
                override fun doInBackground(vararg p0: String?): String? {
                    val ak = ApiCaller()
                    ak.setMethod("get")
                    ak.setFunction("note_contact")
                    ak.addParams("hidx", hid)
                    ak.addParams("uidx", NornetroApplication.loginData.uidx)
                    ak.addParams("type", "1")
                    try {
                        val res = ak.response
                        val chk =
                                JSONObject(res).getString("error")
                        return if (chk == "0") {
                            "Y"
                        } else {
                            "N"
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return "N"
                }
            }.execute()
        }

        // The number is used as given; on this path it arrives already hyphen-formatted from
        // getPhoneNumberFormat.
        val intent_sms =
                Intent(Intent.ACTION_VIEW, Uri.parse("smsto:$safe_number"))
        // The prefilled body carries the hid twice: once in brackets and once at the end of the
        // listing link.
        intent_sms.putExtra(
                "sms_body", "[하우스파인더]" + "\n" + "[" + hid
                        + "]" + "\n" + "매물 보고 연락드립니다."
                        + "\n\n" + "http://www.house-finder.example/house/" + hid)

        // The try covers both startActivity and the analytics, so contacted is set only when both
        // complete.
        try {
            startActivity(intent_sms)

            /**
             * Firebase event Sending SMS
             */
            val item_variant =
                    house.data.sigu.sido + " " +
                            house.data.sigu.gugun + " " + house.data.sigu.dong
            val params = Bundle()
            params.putString("item_category", "house_type")
            params.putString("item_name",
                    "share_house")
            params.putString("item_variant", item_variant)
            params.putInt("value", 1)
            mFirebaseAnalytics.logEvent("sms", params)
            contacted = "1"
        } catch (e: Exception) {
            // Any exception in the block leads to this toast.
            NornetroToast(this,
                    "문자전송이 가능한 앱이 설치되어 있지 않습니다.",
                    Toast.LENGTH_SHORT)
        }
    }

    /**
     * Shows the listing address in the header card; the same value is used on the map card and the
     * user card.
     */
    private fun setAddress(shareHouse: ShareHouse) {
        val addr = (findViewById<TextView>(R.id.tv_address)).visibility
        val shareHouseAddr = shareHouse.data.address
        val tv_addr = findViewById<TextView>(R.id.tv_address)
        tv_addr.text = shareHouseAddr
    }


    private fun setAgencyName(shareHouse: ShareHouse){
        val shareHouseName = shareHouse.data.name
        findViewById<TextView>(R.id.tv_share_house_name).text = shareHouseName
    }


    /**
     * Builds the ordered rows of the basic info card. Price rows appear only when their getter
     * returns non-empty text, and every other row is always added.
     */
    private fun setBasicInfoCard(shareHouse: ShareHouse) {
        val price_pairs: MutableList<Pair<String, String>> = ArrayList()
        val row_cont = findViewById<LinearLayout>(R.id.basic_info_row_cont)

        // Each getter runs twice here, once for the check and once for the value.
        if (!TextUtils.isEmpty(getDeposit(shareHouse))) {
            // Each price row is suffixed with " 만원" to match the units-of-10,000 values the
            // getters return.
            price_pairs.add(Pair("보증금",getDeposit(shareHouse) + " 만원"))
        }
        if (!TextUtils.isEmpty(getMonthlyFee(shareHouse))) {
            price_pairs.add(Pair("월 임대료", getMonthlyFee(shareHouse) + " 만원"))
        }
        if (!TextUtils.isEmpty(getMaintenance(shareHouse))) {
            price_pairs.add(Pair("관리비", getMaintenance(shareHouse) + " 만원"))
        }
        if (!TextUtils.isEmpty(getUtilityPrice(shareHouse))) {
            price_pairs.add(Pair("공과금", getUtilityPrice(shareHouse) + " 만원"))
        }
        price_pairs.add(Pair("건물형태", getHtype(shareHouse.data.htype)))

        // A total floor count of 0 is shown as 반지하 rather than "0 층".
        if (shareHouse.data.floorAll == 0) {
            price_pairs.add(Pair("전체 층수", "반지하"))

        } else {
            price_pairs.add(Pair("전체 층수", shareHouse.data.floorAll.toString() + " 층"))
        }

        price_pairs.add(Pair("총 방 개수", shareHouse.data.room.toString() + " 개"))
        price_pairs.add(Pair("총 입주자 수", "${shareHouse.data.person} 명"))
        price_pairs.add(Pair("성별 구분", assertGtype(shareHouse.data.gtype, false)))
        // Option codes are joined in the order received. Unknown codes become "" but still take a
        // slot, so ["o01", "x"] gives "신축, ".
        var grid_options: String? = shareHouse.data.options?.joinToString(", ") {
            when (it) {
                "o01" -> "신축"
                "o02" -> "풀옵션"
                "o03" -> "주차가능"
                "o04" -> "엘리베이터"
                "o05" -> "반려동물"
                "o10" -> "전세자금대출"
                "o11" -> "안심매물"
                "o12" -> "큰 길가"
                "o20" -> "수험생전용"
                "o21" -> "배달음식가능"
                "o22" -> "택배수령가능"
                "o23" -> "wifi"
                "o30" -> "외창문"
                "o31" -> "내창문"
                "o32" -> "개별 화장실"
                "o33" -> "개별 샤워실"
                "o34" -> "개별 에어컨"
                "o35" -> "개별 냉장고"
                else -> ""
            }
        }
        // An empty or all-unknown option list drops the row entirely.
        if (UtilsClass.isEmpty(grid_options)) grid_options = null
        if (grid_options != null) {
            price_pairs.add(Pair("추가옵션", grid_options))
        }

        // One or more spaces shows "가능(2대)" for 2; 0 or less shows 불가능.
        price_pairs.add(Pair("주차",
                if (shareHouse.data.parking >= 1) "가능(" + shareHouse.data.parking + "대)" else "불가능"))

        // Themes use the same join, with the same empty and unknown-code behavior as the options
        // above.
        var options_hashtag: String? = shareHouse.data.themes?.joinToString(", ") {
            when (it) {
                "t01" -> "다국적"
                "t02" -> "취업준비생"
                "t03" -> "사회초년생"
                "t04" -> "직장인"
                "t05" -> "대학생"
                "t06" -> "창업"
                "t07" -> "문화"
                "t08" -> "청춘"
                "t09" -> "힐링"
                "t10" -> "여행"
                "t11" -> "자유"
                "t12" -> "외국어"
                else -> ""
            }
        }
        if (UtilsClass.isEmpty(options_hashtag)) options_hashtag = null
        if (options_hashtag != null) {
            price_pairs.add(Pair("테마", options_hashtag))
        }

        /**
         * 임대 기본 정보 Row Views Setting
         */
        for (p in price_pairs) {
            // The rows are appended in the order they were added to price_pairs.
            makeInfoRow(row_cont, p.first, p.second)
        }
    }

    /**
     * The uid, type and hid are logged before the bottom bar listeners are wired and the profile
     * image is loaded.
     */
    private fun setBottomView(shareHouse: ShareHouse){
        MDEBUG.d("uid : " + shareHouse.data.user.uid)
        MDEBUG.d("type : " + shareHouse.data.user.type.toString())
        MDEBUG.d("hid : " + shareHouse.data.hid)
        setBottomViewsInit()
        setUserProfileImage(findViewById<ImageView>(R.id.iv_profile_bottom),
                shareHouse.data.user)
    }


    /**
     * 하단 전화/문자 버튼 세팅
     */
    private fun setBottomViewsInit() {

        /**
         * 캘보내기 버튼
         */
        findViewById<LinearLayout>(R.id.btn_contact).setOnClickListener {

            // Dials first; the extra events below are logged whether or not a dialer opened.
            safecall(house)
            MDEBUG.d("setOnClickListener sido : " + house.data.sigu.sido)
            MDEBUG.d("setOnClickListener gugun : " + house.data.sigu.gugun)
            // The extra call events are logged only when both sido and gugun are non-empty.
            if (!TextUtils.isEmpty(house.data.sigu.sido)) {
                if (!TextUtils.isEmpty(house.data.sigu.gugun)) {
                    /**
                     * Firebase event Call
                     */
                    val item_variant = house.data.sigu.sido + " " + house.data.sigu.gugun + " " + house.data.sigu.dong

                    val params = Bundle()
                    params.putString("item_category", "house_type")
                    params.putString("item_name", "share_house")
                    params.putString("item_variant", item_variant)
                    params.putInt("value", 1)
                    mFirebaseAnalytics.logEvent("call", params)

                    /**
                     * String concat
                     */
                    val ids_list = ArrayList<String?>()
                    val contents_list = ArrayList<String?>()

                    ids_list.add(house.data.hid.toString())
                    contents_list.add(house.data.description)
                    val params2 = Bundle()
                    params2.putString("content_type", "product")
                    params2.putString("content_ids", ids_list.toString())
                    params2.putString("currency", "KRW")
                    params2.putString("value", house.data.priceMonthlyMin.toString())
                    params2.putString("content_name", contents_list.toString())
                    params2.putString("category", "쉐어하우스")
                    params2.putString("category2", "")
                    params2.putString("category3", "")
                    params2.putString("category4", house.data.sigu.sido + " " + house.data.sigu.gugun + " " + house.data.sigu.dong)
                    mAppEventsLogger.logEvent("call", params2)
                    // A second app event named "Contact" is logged with no parameters, right after
                    // the "call" event.
                    mAppEventsLogger.logEvent("Contact")
                }
            }
        }

        /**
         * 문자보내기 버튼 유효성 체크
         */
        if(house.data.managerPhone!= null){
            // The SMS button stays visible only when managerPhone is present and passes
            // isValidCellPhoneNumber. Its click listener is attached either way.
            if(!UtilsClass.isValidCellPhoneNumber(house.data.managerPhone!!)){
                findViewById<LinearLayout>(R.id.btn_sms).visibility = View.GONE
            }
        }else{
            findViewById<LinearLayout>(R.id.btn_sms).visibility = View.GONE
        }

        /**
         * 문자 보내기 버튼
         */
        findViewById<LinearLayout>(R.id.btn_sms).setOnClickListener {

            MDEBUG.d("btn_sms")

            /**
             * 문자보내기 버튼 분기처리
             */
            if (distinguishSmsField(house)) {
                // The full route needs a nonzero hid, a monthly fee and an address; see
                // distinguishSmsField.
                MDEBUG.d("btn_sms distinguishSmsField(house) in")
                /**
                 * 문자보내기 버튼 then it activates sms sending page
                 * then write down field needed for sending message
                 */
                val intent = Intent(this, SmsSendV2Activity::class.java)
                // The ids are sent as strings, e.g. "123".
                intent.putExtra("hidx", hid.toString()) //hidx
                // "-" stands in for an empty deposit so SmsSendV2Activity always receives a
                // non-empty value.
                var deposit = "-"
                if (!TextUtils.isEmpty(getDeposit(house))) {
                    deposit = getDeposit(house)
                }
                /**
                 * 보증금
                 */
                intent.putExtra("deposit", deposit)

                /**
                 * 월임대료
                 */
                intent.putExtra("fee", getMonthlyFee(house))

                /**
                 * 부동산 주소
                 */
                intent.putExtra("address", getHouseAddress(house))

                intent.putExtra("contract_type", "쉐어하우스")//계약조형태
                intent.putExtra("user_type", "sharehouse")
                intent.putExtra("name", house.data.name)
                // The area is joined with commas here, e.g. "A, B, C", whereas the analytics join
                // it with spaces.
                intent.putExtra("sigu", (house.data.sigu.sido + ", " + house.data.sigu.gugun) + ", " + house.data.sigu.dong)
                intent.putExtra("trade_type", "쉐어하우스")//거래형태
                startActivity(intent)

            } else {
                MDEBUG.d("btn_sms distinguishSmsField(house) else")
                // With no safeNumber, this branch sends nothing.
                house.data.safeNumber?.let {
                    sendSms((getPhoneNumberFormat(it)))
                }
            }

            // Tracking code 2 and the SMS helpers run after either branch, whether or not a
            // message screen actually opened.
            try {
                /**
                 * Adjust event 문자 보내기
                 */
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
     * 실거주 주소
     */
    private fun setCardLocation(shareHouse: ShareHouse){
        // Fills the address line on the map card, using the same address as the header.
        val address = getHouseAddress(shareHouse)
        val tv_card_location = findViewById<TextView>(R.id.tv_card_location)
        tv_card_location.text = address
    }
    /**
     * 계약 조건  부분 세팅 함수
     * @param shareHouse
     *
     */
    private fun setConditionInfoCard(shareHouse: ShareHouse) {
        // The conditions card: an age row always, then the move-in process and house rules only
        // when they have text.
        val row_cont = findViewById<LinearLayout>(R.id.condition_row_cont)
        // Codes are mapped and joined in order, e.g. ["c01", "c12"] gives "20대, 직장인". An unknown
        // code contributes an empty entry.
        val age = shareHouse.data.condAge.joinToString(", ") {
            when(it){
                "c01" -> "20대"
                "c02" -> "30대"
                "c03" -> "40대"
                "c04" -> "50대 이상"
                "c11" -> "대학생"
                "c12" -> "직장인"
                "c13" -> "사회초년생"
                "c14" -> "신혼부부"
                "c15" -> "프리랜서"
                "c16" -> "은퇴한 어른"
                "c99" -> "무관"
                else -> ""
            }
        }
        // The age row is added even when the joined text is empty.
        makeInfoRow(row_cont, "연령", age)

        val pair = shareHouse.data.condProcess

        // The row is added only when the text is non-null and non-empty, and the same applies to
        // the rule row below.
        if (pair != null && !TextUtils.isEmpty(pair)) {
            makeInfoRow(row_cont, "입주절차", pair)
        }

        val rule = shareHouse.data.condRule
        if (rule != null && !TextUtils.isEmpty(rule)) {
            makeInfoRow(row_cont, "생활규칙", rule)
        }

        if (row_cont.childCount <= 0) {
            findViewById<CardView>(R.id.card_condition).visibility = View.GONE
        }
    }

    /**
     * 매물 설명 부분
     * @param shareHouse
     *
     */
    private fun setDescriptionCard(shareHouse: ShareHouse){
        // A failed view lookup or assignment hides the description card instead of stopping the
        // rest of the card setup.
        MDEBUG.d("setDescriptionCard")
        try{
            val card_desc = findViewById<CardView>(R.id.card_desc)
            val description = shareHouse.data.description
            findViewById<TextView>(R.id.tv_item_desc).text = description
            MDEBUG.d("setDescriptionCard tv_item_desc.text : $description")
            card_desc.visibility = View.VISIBLE

        }catch(e:Exception){
            findViewById<CardView>(R.id.card_desc).visibility = View.GONE
        }
    }


    /**
     * 빈방 상세정보 부분
     * @param shareHouse
     *
     */
    private fun setEmptyRoomInfoCard(shareHouse: ShareHouse) {

        MDEBUG.d("setEmptyRoomInfoCard ")
        // Floor plans are set up before the rooms; each room adds its own view to
        // empty_house_cont.
        initFloorPlanPager(shareHouse.data.planImages)

        setRoomsInfo(shareHouse)
    }


    /**
     * 시설 정보부분 View Setting.
     * @param shareHouse
     *
     */
    private fun setFacilityInfoCard(shareHouse: ShareHouse) {

        // Each facility category becomes one row of joined names, with "-" standing for a null or
        // empty list. Any exception hides the whole card.
        try {
            val row_cont = findViewById<LinearLayout>(R.id.facility_info_row_cont)
            val fac = shareHouse.data.facilities
            val life = fac?.life

            // E.g. ["A", "B"] becomes "A, B", while null or [] becomes "-".
            val life_s = if (life == null || life.isEmpty()) {
                "-"
            } else {
                life.joinToString(", ")
            }
            val lounge = fac?.lounge
            val lounge_s = if (lounge == null || lounge.isEmpty()) {
                "-"
            } else {
                lounge.joinToString(", ")
            }

            val bathroom = fac?.bathroom
            val bathroom_s = if (bathroom == null || bathroom.isEmpty()) {
                "-"
            } else {
                bathroom.joinToString(", ")
            }

            val safety = fac?.safety
            val safety_s = if (safety == null || safety.isEmpty()) {
                "-"
            } else {
                safety.joinToString(", ")
            }

            val internet = fac?.internet
            val internet_s = if (internet == null || internet.isEmpty()) {
                "-"
            } else {
                internet.joinToString(", ")
            }

            // All five rows are always added, so the card keeps a fixed shape.
            makeInfoRow(row_cont, "생활시설", life_s)
            makeInfoRow(row_cont, "거실", lounge_s)
            makeInfoRow(row_cont, "화장실", bathroom_s)
            makeInfoRow(row_cont, "안전시설", safety_s)
            makeInfoRow(row_cont, "인터넷", internet_s)

        }catch(e : Exception){
            findViewById<CardView>(R.id.card_facility_info).visibility = View.GONE
        }

    }


    /**
     * Appends each entry as "#label ". E.g. two entries 신축 and 직장인 give "#신축 #직장인 ". An empty list
     * hides the view.
     */
    private fun setHashTags(hashtags: ArrayList<GridOption>) {
        val tvHashtags = findViewById<TextView>(R.id.tv_hashtags)

        val tags: java.util.ArrayList<GridOption>? = if (hashtags.isEmpty()) null else hashtags
        if (tags == null) {
            tvHashtags.visibility = View.GONE
        } else {
            for (h in tags) {
                // append adds to the existing text rather than replacing it.
                tvHashtags.append("#" + h.item_desc + " ")
            }
            tvHashtags.visibility = View.VISIBLE
        }
    }


    /**
     * 메인 정보 부분 setting
     * @param shareHouse
     *
     */
    private fun setHeaderInfoCard(shareHouse: ShareHouse){
        //쉐어 하우스 이름
        setAgencyName(shareHouse)

        //가격 set함수
        setPrice(shareHouse)

        //주소
        setAddress(shareHouse)

        //그리드 옵션 set
        setOptionGrid(shareHouse)

        //url setting
        setHeaderUrl(shareHouse)

        //subject setting
        setSubject(shareHouse)
    }
    /**
     * Url setting
     * @param shareHouse
     *
     */
    private fun setHeaderUrl(shareHouse: ShareHouse){
        // Only a null siteUrl hides the header link here. setSiteUrl runs later, from
        // setUserInfoCard, and sets the same container's visibility again using its own checks, so
        // its result is the one that stays.
        val site_url = shareHouse.data.siteUrl

        if (site_url == null) {
            findViewById<LinearLayout>(R.id.header_url_cont).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.header_url_cont).setOnClickListener {

                try {
                    // Opening the URL is left to whichever app handles ACTION_VIEW; a malformed or
                    // unhandled URL ends in the toast.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(site_url))
                    startActivity(intent)
                }catch(e:Exception){
                    Toast.makeText(this, "url 주소를 열 수 없었습니다", Toast.LENGTH_SHORT).show()
                }
            }
            findViewById<TextView>(R.id.tv_url_head).text = site_url
        }
    }

    /**
     * A deep-link Uri takes priority over the "hid" extra. A missing or empty extra gives 0. A Uri
     * without a numeric hid query parameter also gives 0. A non-numeric extra makes
     * Integer.parseInt throw NumberFormatException.
     */
    private fun setHid(intent: Intent) {
        // A deep-link Uri wins over any extra.
        val data = intent.data
        hid = if (data == null) {
            if (UtilsClass.isEmpty(intent.getStringExtra("hid")))
                0
            else
                Integer.parseInt(intent.getStringExtra("hid"))
        } else {
            data.getQueryParameter("hid")?.toIntOrNull() ?: 0
        }
    }

    /**
     * The static map is requested with the listing's coordinates as strings, and the returned
     * image path is loaded into iv_static_map.
     */
    @SuppressLint("CheckResult")
    private fun setHouseMapLocation(shareHouse: ShareHouse) {
        val lat = shareHouse.data.lat.toString()

        val lng = shareHouse.data.lng.toString()

        // Drops any earlier static-map request so only the latest response updates the map.
        staticDisposable.clear()
        val retrofit = RetrofitApi.getInstance()
                .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET))
                .create(RequestApi::class.java)
        // lat and lng are passed together with fixed numeric arguments, exactly as given.
        staticDisposable.add(retrofit.requestStaticmap(
                lat, lng, 375, 196, 14, 2, 6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<JsonObject>() {
                    override fun onNext(jsonObject: JsonObject) {
                        try {
                            // If parsing fails, mStaticmap keeps its earlier value.
                            mStaticmap = staticMap(JSONObject(jsonObject.toString()))
                        } catch (e: JSONException) {
                        }
                    }

                    // Errors are silent: the map image simply stays empty.
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {
                        MDEBUG.d("onComplete : " + mStaticmap?.get("result", String::class.java))
                        staticDisposable.clear()
                        // The image is loaded only when the response holds a non-empty img_path.
                        if (!UtilsClass.isEmpty(mStaticmap?.get("img_path", String::class.java))) {
                            // A CustomTarget sets the drawable directly on the view once it is
                            // ready; nothing is done when the load is cleared.
                            val s_target = object : CustomTarget<Drawable>() {
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    findViewById<ImageView>(R.id.iv_static_map).setImageDrawable(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            }
                            // Disk caching is off and animation is disabled. thumbnail(0.7f) first
                            // shows a version at 70 percent of the full size.
                            val options = RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .dontAnimate()
                            mRequestManager.load(mStaticmap?.get("img_path", String::class.java))
                                    .apply(options)
                                    .thumbnail(0.7f)
                                    .into(s_target)
                        }
                    }
                }))
    }


    /**
     * 이미지 셋팅 함수
     * @param shareHouse
     *
     */
    private fun setImage(shareHouse: ShareHouse){
        // Fills the photo pager. No images, only unusable paths, or a null entry all hide the
        // pager section through the catch below.
        val image_pager = findViewById<ViewPager>(R.id.image_pager)
        try {
            val pathes = ArrayList<String>()
            // An empty list hides the section before any adapter is created.
            if (shareHouse.data.images.isEmpty()) {
                findViewById<ConstraintLayout>(R.id.pager_cont).visibility = View.GONE
                return
            }

            for (path in shareHouse.data.images) {
                // Empty paths and paths containing "NOIMAGE" are skipped. A null entry throws on
                // !! and ends in the catch.
                if (!UtilsClass.isEmpty(path!!) && !path!!.contains("NOIMAGE")) {
                    pathes.add(path!!)
                }
            }

            // Throwing here reuses the catch to hide the section when every path was filtered out.
            if (pathes.size <= 0) {
                throw RuntimeException()
            }

            // The adapter gets the filtered list, so the counters below use its size.
            val adapter = ImageSlideAdapter(this@ShareHouseDetailActivity)
            adapter.setList(pathes, false)
            image_pager.adapter = adapter

            /**
             * 무한 페이징을 위해 이미지 개수의 10배 위치에서 시작
             */
            image_pager.setCurrentItem(10 * pathes.size, false)

            // The total count shown next to the current-page counter.
            findViewById<TextView>(R.id.text_img_all).text = pathes.size.toString() + ""
            image_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // The current page is the pager index modulo the image count, plus 1. E.g.
                    // with 3 images the pager starts at 30, and moving to 31 shows 31 % 3 + 1 = 2.
                    findViewById<TextView>(R.id.text_img_cur).text =
                            (image_pager.currentItem % pathes.size + 1).toString()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            image_pager.setOnTouchListener( object : View.OnTouchListener{
                private var prev:Float = 0F

                @TargetApi(21)
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if(event.action == MotionEvent.ACTION_DOWN){
                        prev = event.x
                    }
                    else if(event.action == MotionEvent.ACTION_UP){
                        // Uses the same 10 px tap rule as the floor-plan pager.
                        if(prev - event.x <10 && (prev - event.x) > -10){
                            val intent = Intent(this@ShareHouseDetailActivity,ShowImageListActivity::class.java)
                            intent.putExtra("pathes", pathes)
                            // The pager's raw current index is passed to the viewer together with
                            // the filtered list.
                            intent.putExtra("position",image_pager.currentItem)
                            MDEBUG.d("sharehouseactivity setImage : $pathes")
                            startActivityForResult(intent, IMAGE_CLICKED)
                        }
                    }
                    return false
                }

                fun getPrev(): Float {
                    return prev
                }

                fun setPrev(prev: Float) {
                    this.prev = prev
                }
            })
        } catch (e: Exception) {
            (findViewById<ConstraintLayout>(R.id.pager_cont)).visibility = View.GONE
        }


    }

    /**
     * 쉐어 하우스 소개글
     * @param user
     *
     */
    private fun setIntro(user:ShareHouse.Data.User) {
        // Shows the agency description, or hides the intro text when it is null or empty.
        if(!UtilsClass.isEmpty(user.agency?.description)){
            findViewById<TextView>(R.id.tv_agency_intro).text = user.agency?.description
        } else {
            findViewById<TextView>(R.id.tv_agency_intro).visibility = View.GONE
        }

    }

    /**
     * Manager Name
     * @param data
     *
     */
    private fun setManagerName(data: ShareHouse.Data){
        findViewById<TextView>(R.id.tv_user_name).text = data.managerName

    }

    /**
     * agency.name  +  담당자
     * @param agency
     *
     */
    private fun setManagerPosition(agency: ShareHouse.Data.User.Agency?) {
        // The role line reads "<agency name> 담당자" and is hidden when the agency or its name is
        // null.
        if(agency?.name != null){
            findViewById<TextView>(R.id.tv_role).text = agency!!.name + " 담당자"
        }else{
            findViewById<TextView>(R.id.tv_role).visibility = View.GONE
        }

    }

    /**
     * 지도 카드 Setting
     *
     * @param shareHouse
     */
    private fun setMapCard(shareHouse: ShareHouse) {
        // The address and the listeners are set synchronously, while the static map image arrives
        // later from its own request.
        setCardLocation(shareHouse)
        setHouseMapLocation(shareHouse)
        mapViewsInit()
    }



    /**
     * 쉐어 하우스 대표번호
     * @param data
     *
     */
    private fun setOfficialPhoneNumber(data: ShareHouse.Data){
        // A null or empty tel leaves only the label, because getPhoneNumberFormat returns "".
        findViewById<TextView>(R.id.tv_official_pNum).text =
                "대표번호 " + " " + getPhoneNumberFormat(data.user.agency?.tel)
    }

    /**
     * Grid 옵션 부분 설정
     * @param shareHouse
     *
     */
    private fun setOptionGrid(shareHouse: ShareHouse) {
        // Builds the header grid. Four fixed entries come first (building type, gender, rooms,
        // tenants), followed by the options, and at most 8 entries are shown. The rest, together
        // with the themes, become hashtags. Exceptions are only printed.
        try {
            val adapter = GridOptionAdapter(this)

            val grid_options : MutableList<GridOption> = ArrayList()
            grid_options.add(
                    GridOption("building_form", getHtype(shareHouse.data.htype)))//type

            //type int > string
            val gender = shareHouse.data.gtype.let {
                // Gender codes 1 to 4 map to the same labels as assertGtype with is_row false, and
                // any other code to 무관.
                when(it){
                    1 -> "남녀공용"
                    2 -> "여성전용"
                    3 -> "남성전용"
                    4 -> "남녀층분리"
                    else -> "무관"
                }
            }

            //gender int > String
            grid_options.add(GridOption("assert_sex", gender))//gender
            grid_options.add(GridOption("bedroom_count",  "방 ${shareHouse.data.room}"+"개"))//Room

            //Person Count
            val person_count =  shareHouse.data.person.let {
                // A tenant count of 0 is shown as 문의 instead of "0 명".
                if(it == 0)
                    "문의"
                else
                    "$it 명"
            }

            grid_options.add(GridOption("all_tenant", person_count))//Person

            val options :MutableList<GridOption> = ArrayList()
            shareHouse.data.options?.let{
                it.forEach {
                    // Options are kept in the order received, and unknown codes are skipped here
                    // rather than left blank.
                    when (it) {
                        "o01" -> options.add(GridOption("is_new_building", "신축"))//NewBuilding
                        "o02" -> options.add(GridOption("is_full_option", "풀옵션"))//FullOptions
                        "o03" -> options.add(GridOption("have_parking_lot", "주차가능"))//PossibleParking
                        "o04" -> options.add(GridOption("have_elevator", "엘리베이터"))//Elevator
                        "o05" -> options.add(GridOption("allow_pet", "반려동물"))//Pet
                        "o10" -> options.add(GridOption("support_loan", "전세자금대출"))//Loan
                        "o11" -> options.add(GridOption("safe_item", "안심매물"))//SafetyItem
                        "o12" -> options.add(GridOption("big_road", "큰 길가"))//Big Streets
                        "o20" -> options.add(GridOption("examinee_only", "수험생전용"))//ExamineeOnly
                        "o21" -> options.add(GridOption("delivery_food", "배달음식가능"))//DeliverableFood
                        "o22" -> options.add(GridOption("parcel", "택배수령가능"))//ParcelAvailable
                        "o23" -> options.add(GridOption("wifi", "Wi-Fi"))//Wifi
                        "o30" -> options.add(GridOption("outside_window", "외창문"))//AvailableOutsideView
                        "o31" -> options.add(GridOption("inside_window", "내창문"))//AvailableInsideView
                        "o32" -> options.add(GridOption("toilet", "개별 화장실"))//Toilet
                        "o33" -> options.add(GridOption("shower_room", "개별 샤워실"))//ShowerRoom
                        "o34" -> options.add(GridOption("air_conditioner", "개별 에어컨"))//AirConditioner
                        "o35" -> options.add(GridOption("refrigerator", "개별 냉장고"))//Refrigerator
                    }
                }
            }

            // The options follow the four fixed entries, so the grid has room for at most 4 of
            // them.
            grid_options.addAll(options)
            /**
             * 그리드에는 옵션 8개까지 표시
             */
            adapter.addDatas(grid_options.take(8))

            // Everything past the adapter's count moves to the hashtags. E.g. 6 options give 10
            // entries: the grid shows 8 and the last 2 options become hashtags.
            val grid_option_hashtags = ArrayList<GridOption>()

            /*
             * 그리드에 들어가지 않은 나머지 옵션과 테마는 해시태그로 처리
             */
            grid_option_hashtags.addAll(grid_options.drop(adapter.count))

            val tags: MutableList<GridOption> =  ArrayList()

            // Themes always go to the hashtags, never into the grid, and unknown codes are
            // skipped.
            shareHouse.data.themes?.forEach {  tag ->
                when (tag) {
                    "t01" -> tags.add(GridOption("multinational","다국적"))
                    "t02" -> tags.add(GridOption("job_seeker","취업준비생"))
                    "t03" -> tags.add(GridOption("freshman", "사회초년생"))
                    "t04" -> tags.add(GridOption("office_worker", "직장인"))
                    "t05" -> tags.add(GridOption("univ_student", "대학생"))
                    "t06" -> tags.add(GridOption("startup", "창업"))
                    "t07" -> tags.add(GridOption("culture", "문화"))
                    "t08" -> tags.add(GridOption("youth", "청춘"))
                    "t09" -> tags.add(GridOption("healing", "힐링"))
                    "t10" -> tags.add(GridOption("travel", "여행"))
                    "t11" -> tags.add(GridOption("freedom", "자유"))
                    "t12" -> tags.add(GridOption("foreign_language", "외국어"))
                }
            }

            grid_option_hashtags.addAll(tags)
            setHashTags(grid_option_hashtags)
            // The adapter is attached only after the hashtags are set; an earlier exception leaves
            // the grid without an adapter.
            findViewById<AdaptableGridView>(R.id.grid_options).adapter = adapter

        }catch(e:Exception){
            e.printStackTrace()
        }
    }


    /**
     * Price View Setting
     * @param shareHouse
     *
     */
    private fun setPrice(shareHouse: ShareHouse){
        // Each price getter is called several times in this method, and every call recomputes the
        // value.
        MDEBUG.d("share price getDeposit : ${getDeposit(shareHouse)}")
        MDEBUG.d("share price getMonthlyFee : ${getMonthlyFee(shareHouse)}")

        //보증금 없으면 보증금 문구도 없애기
        var tv_deposit = findViewById<TextView>(R.id.tv_deposit)
        // An empty deposit hides both the value and its header label; the monthly fee below
        // follows the same rule with its own views.
        if(getDeposit(shareHouse) == ""){
            tv_deposit.visibility = View.GONE
            findViewById<TextView>(R.id.tv_deposit_head).visibility = View.GONE
        }else{
            tv_deposit = findViewById<TextView>(R.id.tv_deposit)
            val deposit = getDeposit(shareHouse)
            tv_deposit.text = deposit
        }

        //월 임대료 없으면 월 임대료 문구도 없애기
        var contract_type = findViewById<TextView>(R.id.tv_monthly_fee)
        if(getMonthlyFee(shareHouse) == ""){
            contract_type.visibility = View.GONE
            findViewById<TextView>(R.id.tv_contract_type).visibility = View.GONE
        }else{
            contract_type = findViewById<TextView>(R.id.tv_monthly_fee)
            val price = getMonthlyFee(shareHouse)
            contract_type.text = price
        }
    }


    /**
     * 추가 방 정보 View Setting
     * @param shareHouse
     *
     */
    private fun setRoomsInfo(shareHouse: ShareHouse) {
        // Inflates one expandable row per room into empty_house_cont. Nothing is added when the
        // list is empty.
        val total_rooms = shareHouse.data.rooms
        if (total_rooms.isNotEmpty()) {

            for (r in total_rooms) {
                /**
                 * makeRow Check
                 */
                val room_view = LayoutInflater.from(this).inflate(R.layout.emptyroom_expd_item, null)
                val iv_arrow = room_view.findViewById<CheckableImageView>(R.id.iv_arrow)
                // Tapping the arrow collapses the details when it is checked and expands them with
                // an animation when it is not, then flips its state.
                iv_arrow.setOnClickListener {
                    val iView = it as CheckableImageView
                    val expd_child = room_view.findViewById<ConstraintLayout>(R.id.expd_child)
                    if (iView.isChecked) {
                        expd_child.visibility = View.GONE
                    } else {
                        TransitionManager.beginDelayedTransition(
                                room_view.findViewById<ConstraintLayout>(R.id.expd_child), ChangeBounds())
                        room_view.findViewById<ConstraintLayout>(R.id.expd_child)
                                .startAnimation(AnimationUtils.loadAnimation(this, R.anim.img_from_above))//애니메이션
                        expd_child.visibility = View.VISIBLE
                    }
                    iView.toggle()
                }
                // Status 1 means 입실가능 and preselects the arrow as unchecked; any other status
                // means 입실완료 with the arrow checked.
                if (r.status == 1) {
                    val tv_room_status = room_view.findViewById<TextView>(R.id.tv_room_status)
                    tv_room_status.setTextColor(ContextCompat.getColor(room_view.context, R.color.colorAccent))
                    tv_room_status.text = "입실가능"
                    room_view.findViewById<CheckableImageView>(R.id.iv_arrow).isChecked = false
                } else {
                    val tv_room_status = room_view.findViewById<TextView>(R.id.tv_room_status)
                    tv_room_status.setTextColor(ContextCompat.getColor(room_view.context, R.color.font_desc))
                    tv_room_status.text = "입실완료"
                    room_view.findViewById<CheckableImageView>(R.id.iv_arrow).isChecked = true

                }
                // The simulated click sets the starting state. An available room (unchecked)
                // expands and becomes checked, while an occupied room (checked) collapses and
                // becomes unchecked.
                room_view.findViewById<CheckableImageView>(R.id.iv_arrow).performClick()
                room_view.findViewById<TextView>(R.id.tv_expd_ho).text = r.name

                // Counts from 1 to 99 show as "N인실"; any other value shows 방개수문의.
                room_view.findViewById<TextView>(R.id.tv_expd_room).text = if(r.person in 1..99)
                    r.person.toString()+"인실" else "방개수문의"

                // Prices are joined with "/", e.g. a deposit of 1000000 and a monthly fee of
                // 450000 give "보" + decimalFormat(100.0) + "/월" + decimalFormat(45.0). A null
                // deposit leaves only the monthly part.
                room_view.findViewById<TextView>(R.id.tv_expd_price).text = listOf(
                        r.priceDeposit?.let {"보"+UtilsClass.decimalFormat(doudiv(it.toInt(), 10000))},
                        "월"+UtilsClass.decimalFormat(doudiv(r.priceMonthly,10000))
                ).filterNotNull().joinToString("/")

                val images = r.images
                val adapter = PagerIndicatorAdapter(images)
                val pager = room_view.findViewById<AdaptableViewPager>(R.id.vp_content)
                pager.addOnPageChangeListener(

                    object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {
                        // Redraws this room's dots for the newly selected page.
                        addIndicators(room_view, images.size, position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                })
                MDEBUG.d("touch ${r.images.size}")
                // Draws the dots for page 0 before the adapter is attached.
                addIndicators(room_view, images.size, 0)

                pager.adapter = adapter
                pager.setOnTouchListener(object : View.OnTouchListener{
                    private var prev = 0F

                    @TargetApi(21)
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        MDEBUG.d("touch")
                        if(event.action == MotionEvent.ACTION_DOWN){
                            prev = event.x
                        }
                        else if(event.action == MotionEvent.ACTION_UP){
                            if(prev - event.x <10 && (prev - event.x) > -10){
                                val intent = Intent(this@ShareHouseDetailActivity,ShowImageListActivity::class.java)
                                intent.putExtra("pathes", r.images)
                                // Unlike the other viewers, this one receives an empty string as
                                // "position".
                                intent.putExtra("position","")
                                startActivityForResult(intent, IMAGE_CLICKED)
                            }
                        }
                        return false

                    }

                    fun getPrev(): Float {
                        return prev
                    }

                    fun setPrev(prev: Float) {
                        this.prev = prev
                    }
                })

                // Each chip is added only when its value exists. Gender is left out when it maps
                // to 무관, which with is_row true includes code 4. The minimum stay gains "(협의가능)"
                // when isStayNego is true.
                listOf(
                        r.priceDaily?.let{
                            "(단기입주) 일 " + UtilsClass.decimalFormat(doudiv(it.toInt(), 10000)) + "만원"
                        },

                        "${r.floor} 층",
                        "방크기 ${r.size}m²",
                        assertGtype(r.gtype, true).let {
                            if (it == "무관") {
                                null
                            } else {
                                it
                            }
                        },
                        r.stayMin?.let {
                            "최소입주기간 " + it.toInt() + if (r.isStayNego) "개월 (협의가능)" else "개월"
                        },
                        r.priceMaintenance?.let{
                            "관리비 " + UtilsClass.decimalFormat(doudiv(it.toInt(), 10000)) + "만원"
                        },
                        r.priceUtility?.let{
                            "공과금 " + UtilsClass.decimalFormat(doudiv(it.toInt(), 10000)) + "만원"
                        }
                ).filterNotNull().forEach {

                    room_view.findViewById<FlowLayout>(R.id.basic_info).addView(makeRoomInfoChip(this, it))
                }

                val facility_personal = r.facilities?.personal
                // Facility chips are added only when the room lists personal facilities.
                if (!(facility_personal == null || facility_personal.isEmpty())) {
                    resources.getStringArray(R.array.share_house_options).forEach {

                        // One chip for each entry in R.array.share_house_options, checked when
                        // that exact string appears in the room's personal list.
                        room_view.findViewById<FlowLayout>(R.id.facility_info).addView(makeRoomUtilInfoChip(this, it, assertUtilities(it, facility_personal)))
                    }
                }

                // The finished row goes into the activity-level container, after any rows already
                // added.
                findViewById<LinearLayout>(R.id.empty_house_cont).addView(room_view)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setSafeNumber(textView: TextView, data: ShareHouse.Data){
        // Only a null safeNumber falls back to the formatted agency tel without the label; any
        // other value gets the 안심번호 prefix.
        val safeNumber = if(data.safeNumber == null){
            getPhoneNumberFormat(data.user.agency?.tel)
        } else {
            "안심번호 " + getPhoneNumberFormat(data.safeNumber)
        }
        textView.text = safeNumber
    }

    /**
     * User safeNumber Setting
     * @param data
     *
     */
    private fun setSafeNumberBottom(data: ShareHouse.Data){
        // Same rule as setSafeNumber, applied to the bottom bar's number.
        findViewById<TextView>(R.id.tv_safe_number_bottom).text =
                 if(data.safeNumber == null){
                    getPhoneNumberFormat(data.user.agency?.tel)
                } else {
                    "안심번호 " + getPhoneNumberFormat(data.safeNumber)
                }
    }

    /**
     * agency Address
     * @param data
     *
     */
    private fun setShareHouseAddress(data: ShareHouse.Data) {
        findViewById<TextView>(R.id.tv_agency_addr).text = data.address
    }

    /**
     * agency Name
     * @param agency
     */
    private fun setShareHouseName(agency: ShareHouse.Data.User.Agency?) {
        // The agency name, or the view is hidden when it is missing.
        if(agency?.name != null){
            findViewById<TextView>(R.id.tv_one_room_tel_name_bot).text = agency.name
        }else{
            findViewById<TextView>(R.id.tv_one_room_tel_name_bot).visibility = View.GONE
        }
    }

    /**
     * Url Setting
     * @param data
     *
     */
    private fun setSiteUrl(data: ShareHouse.Data) {
        val siteUrl = data.siteUrl

        // A link counts as usable only when it is non-null, non-empty and longer than 3
        // characters. This decides header_url_cont's final visibility, because it runs after
        // setHeaderUrl.
        if(siteUrl != null && !UtilsClass.isEmpty(siteUrl)
                && siteUrl.length > 3 ){
            findViewById<TextView>(R.id.tv_one_room_tel_url).text = siteUrl
            findViewById<TextView>(R.id.tv_one_room_tel_url).paintFlags =
                    findViewById<TextView>(R.id.tv_one_room_tel_url).paintFlags or Paint.UNDERLINE_TEXT_FLAG  // 밑줄 긋기
            findViewById<LinearLayout>(R.id.header_url_cont).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.tv_one_room_tel_url).isEnabled = false
            // This hides the header link as well, overriding what setHeaderUrl chose.
            findViewById<LinearLayout>(R.id.header_url_cont).visibility = View.GONE

        }

    }

    /**
     * Subject Setting
     *
     */
    private fun setSubject(shareHouse: ShareHouse){
        // The subject line shows the listing description, the same text as the description card.
        val subject = shareHouse.data.description
        findViewById<TextView>(R.id.tv_subject).text = subject
    }

    private fun setToolbar(shareHouse: ShareHouse){
        //sale num

        findViewById<TextView>(R.id.text_sale_num).text = "쉐어하우스 " + shareHouse.data.hid

        //공유
        findViewById<ImageButton>(R.id.ib_share).setOnClickListener {
            // A plain-text share with the hid and the listing link, sent through a chooser titled
            // 공유하기.
            val sendIntent = Intent().apply{
                action = Intent.ACTION_SEND
                addCategory(Intent.CATEGORY_DEFAULT)
                putExtra(Intent.EXTRA_TEXT, "[하우스파인더]" + "\n" +"매물번호 : " + hid + "\n\nhttp://www.house-finder.example/house/" + hid)
                type = "text/plain"
            }
            startActivity(Intent.createChooser(sendIntent,"공유하기"))

            /**
             * Firebase event Sharing
             */
            val params = Bundle()
            params.putString("item_category", "houses")
            params.putInt("value", 1)
            mFirebaseAnalytics.logEvent("sharing", params)


        }

        //찜하기
        val ib_fav = findViewById<CheckableImageView>(R.id.ib_favorite)
        ib_fav.setOnClickListener {
            // Login is checked through logged_in here, while the initial checkbox state below
            // depends on uidx.
            if (TextUtils.isEmpty(NornetroApplication.loginData.logged_in)) {

                NornetroToast(applicationContext, "로그인이 필요한 서비스 입니다",
                        Toast.LENGTH_SHORT)
                val i = Intent(this, LoginActivity::class.java)
                startActivity(i)
                return@setOnClickListener
            }
            // The current checked state decides the direction: checked removes the favorite,
            // unchecked adds it.
            val state = ib_fav.isChecked

            if (state) {
                deSelectFavorite(ib_fav, hid)
            } else {
                selectFavorite(ib_fav, hid)
                /**
                 * 찜하기 이벤트
                 */
                val contact_list: MutableList<String?> = ArrayList()
                val lat_list: MutableList<String?> = ArrayList()
                contact_list.add(shareHouse.data.hid.toString())
                lat_list.add(shareHouse.data.description)

                val pay = Bundle()
                pay.putString(
                        "content_type", "product")
                pay.putString(
                        "content_ids",
                        contact_list.toString())
                pay.putString(
                        "currency", "KRW")
                pay.putString(
                        "value",
                        shareHouse.data.priceMonthlyMin.toString())
                pay.putString(
                        "content_name", lat_list.toString())
                pay.putString(
                        "category", "쉐어하우스")
                pay.putString("category2", "")
                pay.putString("category3", "")

                pay.putString("category4",
                        shareHouse.data.sigu.sido + " " +
                        shareHouse.data.sigu.gugun + " " + shareHouse.data.sigu.dong)

                // This bookmark app event is logged at tap time, before the server has answered.
                mAppEventsLogger.logEvent(
                        "bookmark", pay)

            }
        }
        // Without a uidx, neither the checkbox nor is_favorite is touched.
        if (!TextUtils.isEmpty(NornetroApplication.loginData.uidx)) {
            if (shareHouse.data.isFavorite) {
                findViewById<CheckableImageView>(R.id.ib_favorite)
                    .isChecked = true
                is_favorite = true
            } else {
                is_favorite = false
            }
        }

    }

    /**
     * User setting
     *
     *
     * @param shareHouse
     */
    private fun setUserInfoCard(shareHouse: ShareHouse) {
        // Fills the user card in order. An exception stops the remaining setters and is only
        // printed.
        try {
            //프로필 이미지
            setUserProfileImage(findViewById<ImageView>(R.id.iv_profile),
                    shareHouse.data.user)
            //sharehouse user name
            setManagerName(shareHouse.data)

            // user Address
            setShareHouseAddress(shareHouse.data)

            setSafeNumber((findViewById<TextView>(R.id.tv_safe_number)), shareHouse.data)//안심번호


            setIntro(shareHouse.data.user)

            // total agency
            setShareHouseName(shareHouse.data.user.agency)
            //대표전화번호
            setOfficialPhoneNumber(shareHouse.data)
            //url
            setSiteUrl(shareHouse.data)

            // Wires the site link click using the same length rule as setSiteUrl.
            setUserInfoViewsInit()


        }catch(e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * URL 로 이동
     */
    private fun setUserInfoViewsInit() {

        // The URL is trimmed before the length check, so a value of only spaces counts as missing
        // and hides the link.
        if(!UtilsClass.isEmpty(house.data.siteUrl) && house.data.siteUrl!!.trim().length > 3){
            MDEBUG.d("주소 있음")
            findViewById<TextView>(R.id.tv_one_room_tel_url).setOnClickListener {

                if(house.data.siteUrl != null){
                    try{
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(house.data.siteUrl))
                        startActivity(intent)
                    }catch(e:Exception){
                        Toast.makeText(this, "url 주소를 열 수 없었습니다", Toast.LENGTH_SHORT).show()
                    }

                }
            }

        }else{
            findViewById<TextView>(R.id.tv_one_room_tel_url).visibility = View.GONE
        }

    }

    /**
     * User profile image setting
     *
     * @param iv
     * @param user
     */
    private fun setUserProfileImage(iv: ImageView, user: ShareHouse.Data.User){
        // Circle-cropped profile image; R.drawable.profile_40 is shown if the load fails.
        val options = RequestOptions()
            .centerCrop()
            .circleCrop()
            .error(R.drawable.profile_40)
            .dontAnimate()
        mRequestManager.load(user.profileImage)
            .apply(options)
            .into(iv)

    }


    /**
     * Called from the detail onComplete only, so the content appears only after a successful load.
     */
    private fun setVisibleAllViews() {
        findViewById<LinearLayout>(R.id.cont_all).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.bottom_cont).visibility = View.VISIBLE
    }

    /**
     * Hides both the main content and the bottom bar, during the initial load and on refresh.
     */
    private fun setVisibleGoneAllViews() {
        findViewById<LinearLayout>(R.id.cont_all).visibility = View.GONE
        findViewById<LinearLayout>(R.id.bottom_cont).visibility = View.GONE
    }


    @SuppressLint("CheckResult")
    private fun showContactDialog(shareHouse: ShareHouse) {
        // Builds a contact dialog from the listing and shows it. Any exception, for example from
        // m_phone_num!!, is swallowed and no dialog appears.
        try {
            val dialog = ContactDialog(this)

            val profile =
                if(shareHouse.data.user.profileImage != null)
                {
                    shareHouse.data.user.profileImage
                }else{
                    ""
                }

            val manager_name = shareHouse.data.name

            // Takes safeNumber when it is non-null, otherwise the agency tel, otherwise "".
            val u_phone_num =
                if(shareHouse.data.safeNumber != null){
                    shareHouse.data.safeNumber
                }
                else{
                    shareHouse.data.user.agency?.tel ?: ""
                }

            val m_phone_num = shareHouse.data.phone

            val profile_img_url = profile ?: ""

            val a_phone_num = getPhoneNumberFormat(u_phone_num)

            // Shows "<agency name> 담당자", or "-" when there is no agency or agency name.
            val a_name =
                if(shareHouse.data.user.agency != null &&
                    shareHouse.data.user.agency!!.name != null)
                {
                    "${shareHouse.data.user.agency?.name} 담당자"
                }
                else {
                    "-"
                }

            val user = shareHouse.data.user

            // The same call-time fields feed both the displayed time text and the availability
            // check.
            val c_time =  UtilsKotlin.getCallableTime(
                HouseDetailV2Activity.CallableTime(
                    user.callStartTime,
                    user.callEndTime,
                    user.callOptType,
                    user.callOptStartTime,
                    user.callOptEndTime,
                    user.callisallday,
                    user.calloptisallday
                )
            )

            val time_oper =  UtilsClass.assertCallableTime(HouseDetailV2Activity.CallableTime(user.callStartTime, user.callEndTime, user.callOptType, user.callOptStartTime, user.callOptEndTime, user.callisallday, user.calloptisallday))

            // The dialog receives fixed reservation values here: time_reserve true, "not", and
            // empty name and uidx.
            val time_reserve = true

            val r_day_str = "not"
            val r_name = ""
            val uidx = ""

            dialog.setInfo(profile_img_url, manager_name, a_phone_num, a_name, c_time, time_oper, time_reserve, r_day_str, r_name, m_phone_num, uidx)

            val a_intro = user.agency?.name ?: ""

            // m_phone_num!! throws when phone is null; the catch below absorbs it.
            dialog.setAgency(a_intro, m_phone_num!!, false)

            dialog.setOnCallClickListener(object : ContactDialog.OnCallClickListener {
                override fun onCallClick() {
                    // Dialing goes through call(), which reads the number from the dialog and
                    // records the contact.
                    call(dialog)
                }
            })

            dialog.show()
            Draveza.setScreen(dialog, "ContactDialog")
        }catch(e: java.lang.Exception) {}


    }

    /**
     * Shows the loading animation and resumes it, as the counterpart of endLottie.
     */
    private fun startLottie() {
        val lottieView = findViewById<LottieAnimationView>(R.id.lottie)
        lottieView.visibility = View.VISIBLE
        lottieView.resumeAnimation()
    }

    /**
     * The back control goes through finish(), so the favorite and contacted results are delivered.
     */
    private fun viewInit() {
        findViewById<FrameLayout>(R.id.back).setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance closes itself instead of restoring, so a restored screen never runs
        // with house uninitialized.
        if (savedInstanceState != null) {
            finish()
            return
        }

        // The enter animation is set before the layout is attached.
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out)
        setContentView(R.layout.activity_share_house_detail)
        // Must run before the load, which needs hid and the Glide manager.
        init()

        try{
            // Exceptions thrown while setting up the subscription are ignored; failures during the
            // request go to the observer's onError.
            loadShareHouseDetail()
        }catch(e : Exception){}

        // Runs in parallel with the detail load and only reads hid.
        noteRecentView()
    }

    /**
     * Disposing all three requests stops late callbacks from touching the views of a destroyed
     * activity.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        favoriteDisposable.clear()
        staticDisposable.clear()
        super.onDestroy()
    }


    /**
     * A thin typed reader over the static-map JSON object.
     */
    class staticMap(var obj: JSONObject) {

        /**
         * Returns null for an empty key, a missing key, a JSON null, or a value that can't be cast
         * to type.
         */
        operator fun <T> get(key: String, type: Class<T>): T? {
            if (TextUtils.isEmpty(key)) {
                return null
            }
            try {
                // isNull is also true for an absent key, so the lookups below only see keys that
                // are present.
                if (obj.isNull(key)) {

                    return null
                }
                // The first registered JSONGetInterface that supports the requested type does the
                // conversion.
                for (jsongi: JSONGetInterface<*>? in JSONTypes.getInstance().typeList!!) {

                    if (jsongi!!.isSupport(type)) {
                        return jsongi.cast(obj, key) as T?
                    }
                }
                // With no matching converter, the raw value is cast directly; a ClassCastException
                // lands in the catch and yields null.
                return type.cast(obj[key])
            } catch (e:Exception) {}
            return null
        }

    }

}
