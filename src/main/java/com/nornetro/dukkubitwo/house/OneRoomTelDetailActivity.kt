/*
 * Shows the full detail screen for one one-room-tel listing and lets the user favorite, share,
 * call or text about it. The listing id (hid) comes from a deep-link Uri or an intent extra. One
 * RxJava request fetches the detail, and its onNext stores the result in the house field and fills
 * each card in a fixed order. The content and bottom bar stay hidden behind a Lottie loader until
 * onComplete, and any failure while filling ends the screen with a toast. Separate requests handle
 * the static map, favorites and contact notes, and a background task records the recent view. On
 * finish the favorite and contacted flags go back to the caller as the activity result.
 */
package com.nornetro.dukkubitwo.house

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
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
import com.nornetro.dukkubitwo.model.OneRoomTel
import com.nornetro.dukkubitwo.user.LoginActivity
import com.nornetro.dukkubitwo.views.AdaptableGridView
import com.nornetro.dukkubitwo.views.AdaptableViewPager
import com.nornetro.dukkubitwo.views.CheckableImageView
import com.nornetro.dukkubitwo.views.FlowLayout
import com.nornetro.dukkubitwo.views.MapCircleView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the loaded listing in house and fills the cards from it. The click handlers set up while
 * filling read that field again later, at click time, so they always act on the most recently
 * loaded listing.
 */
class OneRoomTelDetailActivity : NornetroAppBaseActivity() {

    /**
     * There are four separate containers, so clearing one kind of request (detail, favorite,
     * static map, contact note) never cancels the others. clear() disposes what a container holds
     * but leaves it able to accept new subscriptions, which is why each loader clears and then
     * adds again.
     */
    private val compositeDisposable = CompositeDisposable()
    private val favoriteDisposable = CompositeDisposable()
    private val staticDisposable = CompositeDisposable()
    private val notecontactDisposable = CompositeDisposable()

    /**
     * Assigned only in the detail onNext, before any card is filled. Every helper and click
     * listener that reads it depends on that assignment having happened.
     */
    private lateinit var house: OneRoomTel
    /**
     * Listing id parsed by setHid before the first request. It stays 0 when the intent carries
     * none, and distinguishSmsField treats 0 as having no listing.
     */
    private var hid = 0
    private lateinit var mRequestManager: RequestManager
    /**
     * Mirrors the favorite toggle, so finish can report it as the "fav" extra.
     */
    private var is_favorite = false
    /**
     * Wrapper around the last static-map response. It is read in that request's onComplete to find
     * the image path.
     */
    private var mStaticmap: staticMap? = null
    /**
     * Becomes "1" after a dial or SMS app has been started successfully, and finish returns it to
     * the caller.
     */
    private var contacted = ""
    /**
     * Set to true by the remote-config callback when the "one_room_tel_alert" value is "show".
     * Nothing here resets it to false.
     */
    var is_alert_show = false
    /**
     * Last parsed response of noteContact. It is overwritten on each successful call and left
     * unchanged when parsing fails.
     */
    private var contactJson: JSONObject? = null


    /**
     * Inflates a label/value row and appends it to cont. Because there is no parent at inflate
     * time, the row's root layout_ attributes are dropped and addView gives it default layout
     * params.
     */
    private fun makeInfoRow(cont: ViewGroup, label: String?, items: String) {
        val item = LayoutInflater.from(this).inflate(R.layout.house_info_row, null)
        item.findViewById<TextView>(R.id.tv_row_title).text = label
        item.findViewById<TextView>(R.id.tv_row_desc).text = items
        cont.addView(item)
    }

    /**
     * Rebuilds the dot indicator under a room's image pager from scratch on every call. It creates
     * one bullet per image, each with 1dp margins and the inactive colour, then paints the dot at
     * position with activeColor.
     */
    private fun addIndicators(cont: View, size: Int, position: Int) {
        val indicatorContainer = cont.findViewById<LinearLayout>(R.id.dots_cont)
        indicatorContainer.visibility = View.VISIBLE
        indicatorContainer.removeAllViews()
        // Example: size 3 and position 1 give three bullets, with only the middle one in the
        // active colour.
        val dots = arrayOfNulls<TextView>(size)
        for (i in 0 until size) {
            dots[i] = null
        }
        for (i in dots.indices) {
            dots[i] = TextView(this)
            dots[i]!!.includeFontPadding = false
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                UtilsClass.convertDpToPixel(1f, this).toInt(), UtilsClass.convertDpToPixel(
                    1f, this
                ).toInt(), UtilsClass.convertDpToPixel(1f, this).toInt(), UtilsClass.convertDpToPixel(
                    1f, this
                ).toInt()
            )
            dots[i]!!.layoutParams = layoutParams
            dots[i]!!.text = Html.fromHtml("&#8226;")
            dots[i]!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.indicator_size))
            dots[i]!!.setTextColor(inActiveColor)
            indicatorContainer.addView(dots[i])
        }
        // With zero images there is no dot to highlight, and indexing dots[position] would throw,
        // so the highlight step is skipped.
        val no_dots = size == 0
        if (no_dots.not()) {
            dots[position]!!.setTextColor(activeColor)
        }
    }

    /**
     * Fills the top image pager from the listing's image paths. When the list is empty, the whole
     * pager container is hidden. When no usable path remains after filtering, only the pager and
     * its index frame are hidden, through the catch block.
     */
    private fun setImage(house: OneRoomTel) {
        val mHouse_Pager = findViewById<ViewPager>(R.id.image_pager)
        try {
            val pathList = ArrayList<String>()
            // An empty image list hides pager_cont entirely and returns early. This is a different
            // outcome from the all-filtered case below.
            if (house.data.images.isEmpty()) {
                val pager_cont = findViewById<ConstraintLayout>(R.id.pager_cont)
                pager_cont.visibility = View.GONE
                return
            }
            // Keeps only paths that are non-empty and do not contain the "NOIMAGE" marker. The
            // kept order is the swipe order.
            for (s in house.data.images) {
                if (!UtilsClass.isEmpty(s)) {
                    if (!s.contains("NOIMAGE")) pathList.add(s)
                }
            }
            if (pathList.size > 0) {
                val adapter =
                    ImageSlideAdapter(this@OneRoomTelDetailActivity).apply { setList(pathList, false) }
                mHouse_Pager.adapter = adapter
                // Starting at size*10 lands on the first image, because (size*10) % size == 0, and
                // leaves room to swipe backwards. Example: 4 images start at item 40, and 40 % 4 =
                // 0 is shown as index 1.
                mHouse_Pager.setCurrentItem(pathList.size * 10, false)
                // The total count label uses the filtered count, not the raw image list size.
                findViewById<TextView>(R.id.text_img_all).text = Integer.toString(pathList.size)
                // The listener is added after the initial setCurrentItem, so the index label is
                // first written by this code on the first page change.
                mHouse_Pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // the pager loops over the images, so show the position within one round
                        findViewById<TextView>(R.id.text_img_index).text =
                            (mHouse_Pager.currentItem % pathList.size + 1).toString()
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
                // Tells a tap apart from a swipe by comparing the x position at press and at
                // release. A tap opens the full-screen image list at the current item.
                mHouse_Pager.setOnTouchListener(object : View.OnTouchListener {
                    // X coordinate of the last ACTION_DOWN, kept between events of the same
                    // gesture.
                    internal var prev = 0f

                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            prev = event.x
                        } else if (event.action == MotionEvent.ACTION_UP) {
                            // a release close to the press point counts as a tap
                            if (prev - event.x < 10 && prev - event.x > -10) {
                                // Example: press at x=200 and release at x=205 gives a difference
                                // of -5, inside the ±10 px window, so it counts as a tap. A
                                // release at x=150 (difference 50) counts as a swipe.
                                val intent =
                                    Intent(this@OneRoomTelDetailActivity, ShowImageListActivity::class.java)
                                intent.putExtra("pathes", pathList)
                                intent.putExtra("position", mHouse_Pager.currentItem)
                                startActivityForResult(intent, IMAGE_CLICKED)
                            }
                        }
                        // Returning false leaves the event to the ViewPager, so swiping keeps
                        // working even though taps are watched here.
                        return false
                    }
                })
            } else {
                // Thrown on purpose so the no-usable-image case shares the catch branch that hides
                // the pager.
                throw RuntimeException()
            }
        } catch (e: Exception) {
            // Any failure above, including the deliberate throw, hides only the pager and the
            // index frame. The rest of the header stays visible.
            mHouse_Pager.visibility = View.GONE
            findViewById<LinearLayout>(R.id.frame_index).visibility =
                View.GONE
        }
    }

    /**
     * Builds the daily-fee text in units of 10,000 from the min/max pair. Example: 300000 and
     * 500000 give decimalFormat(30.0) + " ~ " + decimalFormat(50.0). Equal values give one number,
     * and both null give "".
     */
    private fun getDailyFee(house: OneRoomTel): String {
        val price = house.data.priceDailyMin
        val price2 = house.data.priceDailyMax
        // With both bounds present, equal values collapse to a single figure, and otherwise the
        // text is written as "min ~ max".
        if (price != null && price2 != null) {
            return if (price == price2) {
                UtilsClass.decimalFormat(doudiv(price, 10000))
            } else UtilsClass.decimalFormat(
                doudiv(
                    price, 10000
                )
            ) + " ~ " + UtilsClass.decimalFormat(doudiv(price2, 10000))
        } else if (price == null) {
            // When only one bound exists, that bound is shown alone. The final return "" covers no
            // other case, because both bounds missing already returns here.
            return if (price2 == null) "" else UtilsClass.decimalFormat(doudiv(price2, 10000))
        } else if (price2 == null) {
            return UtilsClass.decimalFormat(doudiv(price, 10000))
        }
        return ""
    }

    /**
     * Fetches the listing detail off the main thread and fills the screen on the main thread.
     * onNext does all the filling, any exception in it is sent to onError (toast and close), and
     * onComplete ends the loader and reveals the content.
     */
    private fun loadOneRoomTelDetail() {
        // Drops any detail request still in flight, so a reload through refresh cannot fill the
        // cards twice from two responses.
        compositeDisposable.clear()
        // Each call builds a fresh RequestApi from the shared RetrofitApi instance with the GET
        // client. The favorite, map and contact requests below do the same.
        val api = RetrofitApi.getInstance().getRetrofit(
            RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)
        ).create(RequestApi::class.java)
        // subscribeOn(io) runs the network call in the background, and observeOn(mainThread) makes
        // every callback safe for touching views.
        compositeDisposable.add(
            createDetailObservable(api).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeWith(object : DisposableObserver<OneRoomTel>() {
                override fun onNext(response: OneRoomTel) {
                    try {
                        // house must be assigned before the set* calls, because they and the
                        // listeners they install read the field as well as the argument.
                        house = response
                        // The cards are filled in a fixed order. If one setter throws, the setters
                        // after it never run and the screen is closed through onError.
                        setToolbar(house)
                        MDEBUG.d("setToolbar")
                        setImage(house)
                        MDEBUG.d("setImage")
                        setHeaderInfoCard(house)
                        MDEBUG.d("setHeaderInfoCard")
                        setMapCard(house)
                        MDEBUG.d("setMapCard")
                        setBasicInfoCard(house)
                        MDEBUG.d("setBasicInfoCard")
                        setFacilityInfoCard(house)
                        MDEBUG.d("setFacilityInfoCard")
                        setServiceInfoCard(house)
                        MDEBUG.d("setServiceInfoCard")
                        setEmptyRoomInfoCard(house)
                        MDEBUG.d("setEmptyRoomInfoCard")
                        setDescriptionCard(house)
                        MDEBUG.d("setDescriptionCard")
                        setUserInfoCard(house)
                        MDEBUG.d("setUserInfoCard end")
                        setBottomView(house)
                        MDEBUG.d("setBottomView")
                        // Firebase "house_view" event. The item variant is the region as "sido
                        // gugun dong", separated by spaces.
                        val paramBundle = Bundle().apply {
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type")
                            putString(FirebaseAnalytics.Param.ITEM_NAME, "oneroomtel")
                            putString(
                                FirebaseAnalytics.Param.ITEM_VARIANT,
                                "${house.data.sigu.sido} ${house.data.sigu.gugun} ${house.data.sigu.dong}"
                            )
                            putInt(FirebaseAnalytics.Param.VALUE, 1)
                        }
                        mFirebaseAnalytics.logEvent("house_view", paramBundle)

                        // content_ids and content_name are the toString of a one-element list, so
                        // the value looks like "[123]", brackets included.
                        val paramList: ArrayList<String> = java.util.ArrayList<String>().apply {
                            add("${house.data.hid}")
                        }
                        val paramNameList: java.util.ArrayList<String> = java.util.ArrayList<String>().apply {
                            add(house.data.description)
                        }
                        val paramBundleFB = Bundle().apply {
                            putString("content_type", "product")
                            putString("content_ids", paramList.toString())
                            putString("currency", "KRW")
                            putString("value", "${house.data.priceMonthlyMin}")
                            putString("content_name", paramNameList.toString())
                            putString("category", "원룸텔")
                            putString("category2", "")
                            putString("category3", "")
                            putString("category4", "${house.data.sigu.sido} ${house.data.sigu.gugun} ${house.data.sigu.dong}")
                        }
                        mAppEventsLogger.logEvent("house_view", paramBundleFB)

                        // Code 0 is the view event, matching 1 in the call paths and 2 in the SMS
                        // path of this class.
                        HouseDetailV2Activity.callbackAdjust(0, hid)
                    } catch (e: java.lang.Exception) {
                        // Manual delegation, so a failure while filling shows the same toast and
                        // close as a network error.
                        onError(e)
                    }
                }

                // Shown both for request errors and for filling errors passed from onNext. The
                // message is fixed and does not depend on the cause.
                override fun onError(e: Throwable) {
                    MDEBUG.d("onError : $e")
                    Toast.makeText(
                        applicationContext, "정보가 잘못되었거나, 삭제된 매물입니다.", Toast.LENGTH_LONG
                    ).show()
                    // Goes through the overridden finish, so the result intent with the fav and
                    // contacted extras is still set.
                    finish()
                }

                // Runs after a successful onNext. It stops the loader, shows the content hidden in
                // init, and empties the container.
                override fun onComplete() {
                    endLottie()
                    setVisibleAllViews()
                    compositeDisposable.clear()
                }
            })
        )
    }

    /**
     * Stops the loader animation and removes it from the layout. It is the counterpart of
     * startLottie.
     */
    private fun endLottie() {
        val lottie_animation_view = findViewById<LottieAnimationView>(R.id.lottie)
        lottie_animation_view.cancelAnimation()
        lottie_animation_view.visibility = View.GONE
    }

    /**
     * Relies on hid already being set by setHid during init.
     */
    private fun createDetailObservable(requestApi: RequestApi): Observable<OneRoomTel> {
        return requestApi.requestOneRoomTelDetail(hid)
    }

    /**
     * Collects label/value pairs in display order and then turns each into a row in the basic info
     * container. The deposit, monthly and daily fee rows appear only when their text is non-empty,
     * and they carry the " 만원" unit suffix.
     */
    private fun setBasicInfoCard(house: OneRoomTel) {
        val rowInfoList = arrayListOf<Pair<String, String>>()
        // getDeposit runs twice, once for the check and once for the value. Both calls return the
        // same text because they read the same fields.
        if (TextUtils.isEmpty(getDeposit(house)).not())
            rowInfoList.add(Pair("보증금", getDeposit(house) + " 만원"))

        if (TextUtils.isEmpty(getMonthlyFee(house)).not())
            rowInfoList.add(Pair("월 입실료", getMonthlyFee(house) + " 만원"))

        if (TextUtils.isEmpty(getDailyFee(house)).not())
            rowInfoList.add(Pair("일(단기) 입실료", getDailyFee(house) + " 만원"))

        // These let blocks are not null-safe calls, so the floor, room, 2-person room and gender
        // rows are always added.
        house.data.floorAll.let {
            rowInfoList.add(Pair("전체 층수", "$it 층"))
        }

        house.data.floorUsed.let {
            rowInfoList.add(Pair("원룸텔 사용층수", "$it 층"))
        }

        house.data.room.let {
            rowInfoList.add(Pair("총 방 개수", "$it 개"))
        }

        house.data.room2.let {
            rowInfoList.add(Pair("2인실 개수", "$it 개"))
        }

        house.data.gtype.let {
            rowInfoList.add(Pair("성별 구분",assertGtype(it, false)))
        }

        // Unknown option codes map to "" in assertOptions and still take a slot in the joined
        // text. The row is skipped only when UtilsClass.isEmpty rejects the whole joined result.
        house.data.options?.let {
            val result = it.joinToString(", ") {assertOptions(it)}
            if (!UtilsClass.isEmpty(result)) rowInfoList.add(Pair("추가옵션", result))
        }

        // Example: parking 0 gives the "not possible" text, and parking 3 gives "가능(3대)".
        rowInfoList.add(
            Pair(
                "주차",
                if (house.data.parking < 1) "불가능" else "가능(${house.data.parking}대)"
            )
        )

        // Rows are appended to whatever the container already holds. Calling this again without
        // clearing the container would duplicate them.
        for (rowinfo in rowInfoList) {
            makeInfoRow(findViewById(R.id.basic_info_row_cont), rowinfo.first, rowinfo.second)
        }
    }

    /**
     * Shows the options that did not fit in the 8-cell grid as "#desc " tags. An empty list hides
     * the view. append adds to any text already present.
     */
    private fun setHashTags(extraOptions: ArrayList<GridOption>) {
        val tv = findViewById<TextView>(R.id.tv_hashtags)
        if (extraOptions.isEmpty()) tv.visibility = View.GONE else {
            for (option in extraOptions) {
                tv.append("#" + option.item_desc + " ")
            }
            tv.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the per-room section. setAlert currently has an empty body, so only setRoomsInfo
     * changes the screen.
     */
    private fun setEmptyRoomInfoCard(house: OneRoomTel) {
        setAlert()
        setRoomsInfo(house)
    }

    /**
     * Uses the same chip layout as the utility chip but shows only its plain text view.
     */
    private fun makeRoomInfoChip(context: Context, desc: String): View {
        val chip = LayoutInflater.from(context).inflate(R.layout.emptyhouse_chip, null)
        chip.findViewById<TextView>(R.id.house_option).visibility = View.VISIBLE
        chip.findViewById<TextView>(R.id.house_option).text = desc
        return chip
    }

    /**
     * Uses the same chip layout but shows its checkbox, ticked when the room includes the utility.
     */
    private fun makeRoomUtilInfoChip(context: Context, desc: String, isInclude: Boolean): View {
        val chip = LayoutInflater.from(context).inflate(R.layout.emptyhouse_chip, null)
        MDEBUG.d("makeRoomUtilInfoChip desc  : $desc")
        MDEBUG.d("makeRoomUtilInfoChip isInclude  : $isInclude")

        chip.findViewById<AppCompatCheckBox>(R.id.house_utility).apply {
            visibility = View.VISIBLE
            text = desc
            isChecked = isInclude
        }
        return chip
    }

    /**
     * Turns an option code such as "o02", or a short Korean facility name, into its display label.
     * Any other input gives "". setRoomsInfo depends on these labels matching the
     * one_room_tel_options array entries exactly.
     */
    private fun assertOptions(code: String): String { //option
        return when (code) {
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
            "o23" -> "Wi-Fi"
            "o30" -> "외창문"
            "o31" -> "내창문"
            "o32" -> "개별 화장실"
            "o33" -> "개별 샤워실"
            "o34" -> "개별 에어컨"
            "o35" -> "개별 냉장고"
            "냉장고" -> "개별 냉장고"
            "화장실" -> "개별 화장실"
            "샤워실" -> "개별 샤워실"
            "에어컨" -> "개별 에어컨"
            "내창문" -> "내창문"
            "외창문" -> "외창문"
            else -> ""
        }
    }

    /**
     * Reports a contact of the given type for this listing and user, and keeps the response in
     * contactJson. A null type falls back to "2". Errors and unparsable responses are ignored.
     */
    private fun noteContact(type: String?) {
        notecontactDisposable.clear()
        val api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create<RequestApi>(RequestApi::class.java)
        // Reads NornetroApplication.loginData.uidx at call time. sendSms and call check that it is
        // non-empty first, while safecall calls this without that check.
        notecontactDisposable.add(api.requestNoteContact(hid, NornetroApplication.loginData.uidx, type ?: "2")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onNext(t: JsonObject) {
                    try {
                        MDEBUG.d("OneRoomTelDetailActivity sendSms : $t")
                        contactJson = JSONObject(t.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            }))
    }

    /**
     * Every exit sets RESULT_OK with "fav" ("true" or null) and "contacted" ("" or "1"), so the
     * caller can update its list. This includes the back button, the error path and restored
     * state.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("fav", if (is_favorite) "true" else null)
        intent.putExtra("contacted", contacted)
        setResult(RESULT_OK, intent)
        super.finish()
        // Called after super.finish so the slide-out animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out)
    }

    /**
     * Startup order: init hides the content, reads hid and prepares Glide, then the detail load
     * starts, then the recent view is recorded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance closes at once instead of restoring. No listing state is saved, so
        // such a screen would only show empty cards.
        if (savedInstanceState != null) {
            finish()
            return
        }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out)
        setContentView(R.layout.activity_one_room_tel_detail)
        init()
        // Exceptions thrown while setting up the request are swallowed. Errors from the request
        // itself arrive in the observer's onError.
        try {
            loadOneRoomTelDetail()
        } catch (e: Exception) {
        }
        // Runs in parallel with the detail load and does nothing for logged-out users.
        noteRecentView()
    }

    /**
     * mRequestManager and hid must both be ready before loadOneRoomTelDetail, because the profile
     * images and the request itself use them.
     */
    private fun init() {
        remoteConfigInit()
        setVisibleGoneAllViews()
        viewInit()
        mRequestManager = Glide.with(this)
        setHid(intent)
    }

    /**
     * IMAGE_CLICKED is the request code for the image list screen. The two colours are resolved
     * once from the application context when the companion object is first used.
     */
    companion object {
        private val IMAGE_CLICKED = 0
        private val activeColor = ContextCompat.getColor(NornetroApplication.getGlobalApplicationContext(), R.color.black)
        private val inActiveColor = ContextCompat.getColor(NornetroApplication.getGlobalApplicationContext(), R.color.colorPrimary)
        /**
         * Plain double division, used to turn won amounts into units of 10,000. Example:
         * doudiv(350000, 10000) = 35.0.
         */
        fun doudiv(x: Int, i: Int): Double {
            return x.toDouble() / i
        }
    }

    /**
     * A deep-link Uri takes priority over the "hid" string extra.
     */
    private fun setHid(intent: Intent) {
        val uri = intent.data
        hid = if (uri == null) {
            // A missing or empty extra gives 0. A non-numeric extra makes toInt throw
            // NumberFormatException.
            if (UtilsClass.isEmpty(intent.getStringExtra("hid"))) 0 else intent.getStringExtra("hid")?.toInt()
                ?: 0
        } else {
            // A data Uri must carry a numeric "hid" query parameter. Without one, the !! or toInt
            // throws.
            uri.getQueryParameter("hid")!!.toInt()
        }
    }

    /**
     * Hides the main scroll content and the bottom action bar until the detail load completes.
     */
    private fun setVisibleGoneAllViews() {
        findViewById<LinearLayout>(R.id.cont_all).visibility = View.GONE
        findViewById<LinearLayout>(R.id.bottom_cont).visibility = View.GONE
    }

    /**
     * Undoes setVisibleGoneAllViews. It is called from the detail request's onComplete.
     */
    private fun setVisibleAllViews() {
        findViewById<LinearLayout>(R.id.cont_all).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.bottom_cont).visibility = View.VISIBLE
    }

    /**
     * Shows the loader again and resumes its animation. refresh uses it before reloading.
     */
    private fun startLottie() {
        val lottie_animation_view = findViewById<LottieAnimationView>(R.id.lottie)
        lottie_animation_view.apply {
            visibility = View.VISIBLE
            resumeAnimation()
        }
    }

    /**
     * The back button goes through the overridden finish, so the result extras are still
     * delivered.
     */
    private fun viewInit() {
        findViewById<FrameLayout>(R.id.back).setOnClickListener {
            finish()
        }
    }


    /**
     * Disposes the detail, favorite and static-map subscriptions so their callbacks do not touch
     * views after destruction.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        favoriteDisposable.clear()
        staticDisposable.clear()
        super.onDestroy()
    }


    /**
     * Removes the listing from the user's favorites. Only after the server answers does it uncheck
     * the button and clear is_favorite.
     */
    private fun deSelectFavorite(c: CheckableImageView, hidx: Int) {
        val api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create<RequestApi>(RequestApi::class.java)

        // Cancels any pending favorite request first, so fast repeated taps leave only the latest
        // add or remove in flight.
        favoriteDisposable.clear()
        // The 500 ms delay runs on the io scheduler before the result reaches the main thread, so
        // the toggle changes at least half a second after the tap.
        favoriteDisposable.add(api.deSelectFavorite(hidx, NornetroApplication.loginData.uidx)
            .subscribeOn(Schedulers.io())
            .delay(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onNext(jsonObject: JsonObject) {
                    try {
                        NornetroToast(applicationContext, "찜한 방 목록에서 삭제되었습니다.", Toast.LENGTH_SHORT)
                        // The button state is changed here rather than on tap, so it stays
                        // unchanged when the request fails.
                        c.isChecked = false
                        is_favorite = false
                        onComplete()
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(throwable: Throwable) {
                    NornetroToast(applicationContext, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT)
                }

                override fun onComplete() {}
            })
        )
    }

    /**
     * Adds the listing to the user's favorites, then checks the button, sets is_favorite and logs
     * a Firebase "bookmark" event.
     */
    private fun selectFavorite(c: CheckableImageView, hidx: Int) {
        val api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create<RequestApi>(RequestApi::class.java)

        favoriteDisposable.clear()
        favoriteDisposable.add(api.selectFavorite(hidx, NornetroApplication.loginData.uidx)
            .subscribeOn(Schedulers.io())
            .delay(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onNext(jsonObject: JsonObject) {
                    try {
                        NornetroToast(applicationContext, "찜한 방 목록에 추가되었습니다.", Toast.LENGTH_SHORT)
                        c.isChecked = true
                        // finish reads this flag to report the favorite state back to the caller.
                        is_favorite = true
                        onComplete()
                        // This runs only after a successful server response. The app-event
                        // bookmark is logged separately, at tap time, in setToolbar.
                        val paramBundle = Bundle().apply {
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "houses")
                            putInt(FirebaseAnalytics.Param.VALUE, 1)
                        }
                        mFirebaseAnalytics.logEvent("bookmark", paramBundle)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(throwable: Throwable) {
                    NornetroToast(applicationContext, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT)
                }

                override fun onComplete() {}
            })
        )
    }

    /**
     * Thin typed reader over a JSON object. The static-map code uses it to read "result" and
     * "img_path" without throwing.
     */
    class staticMap(var obj: JSONObject) {
        // Reads a value of the given type, or null when it is missing or cannot be read.
        @Suppress("UNCHECKED_CAST")
        operator fun <T> get(key: String, type: Class<T>): T? {
            // An empty key short-circuits before the JSON object is touched.
            if (TextUtils.isEmpty(key)) {
                return null
            }
            try {
                // Explicit JSON nulls and missing keys both give null here, because
                // JSONObject.isNull is true for both.
                if (obj.isNull(key)) {
                    return null
                }
                // The first registered JSONGetInterface that supports the requested type does the
                // conversion. The list order therefore decides which handler wins.
                val jsongi: List<JSONGetInterface<*>> = JSONTypes.getInstance().typeList
                for (i in jsongi) {
                    if (i.isSupport(type)) {
                        return i.cast(obj, key) as T
                    }
                }
                // With no matching handler, the raw value is cast. A type mismatch throws
                // ClassCastException, which the catch turns into null.
                return type.cast(obj[key])
            } catch (e: Exception) {
            }
            return null
        }
    }

    /**
     * Sets the address text, starts the static-map request and wires the map buttons. The buttons
     * read house when clicked, not now.
     */
    private fun setMapCard(house: OneRoomTel) {
        setCardLocation(house)
        setHouseMapLocation(house)
        mapViewsInit()
    }

    /**
     * Requests a static map image for the listing's coordinates and shows it once the response
     * arrives. Failures leave the map view as it was.
     */
    private fun setHouseMapLocation(house: OneRoomTel) {
        val lat = "${house.data.lat}"
        val lng = "${house.data.lng}"
        // Cancels an earlier map request so a reload cannot draw two responses.
        staticDisposable.clear()
        val api: RequestApi =
            RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(
                RequestApi::class.java
            )
        // Coordinates are sent as their string forms. The numeric arguments are passed to the map
        // request exactly as given.
        staticDisposable.add(api.requestStaticmap(lat, lng, 375, 196, 14, 2, 6)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onNext(jsonObject: JsonObject) {
                    try {
                        val data = JSONObject(jsonObject.toString())
                        // The response is replaced as a whole. When parsing fails, the previous
                        // mStaticmap stays in place.
                        mStaticmap = staticMap(data)
                    } catch (e: JSONException) {
                    }
                }

                override fun onError(e: Throwable) {}
                // The image is loaded in onComplete rather than onNext, after the stored response
                // has been read.
                override fun onComplete() {
                    MDEBUG.d("onComplete : " + mStaticmap?.get("result", String::class.java))
                    staticDisposable.clear()
                    // Nothing is loaded, and the circle overlay stays hidden, unless the response
                    // holds a non-empty "img_path".
                    if (!UtilsClass.isEmpty(mStaticmap?.get("img_path", String::class.java))) {
                        val target = object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                findViewById<ImageView>(R.id.iv_static_map).setImageDrawable(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        }
                        // The disk cache is turned off, so every visit fetches the image again.
                        // thumbnail(0.7f) first shows a 70% size version while the full image
                        // loads.
                        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()
                        mRequestManager
                            .load(mStaticmap?.get("img_path", String::class.java))
                            .apply(options)
                            .thumbnail(0.7f)
                            .into(target)
                        // The circle overlay becomes visible only when an image request was
                        // started. It does not wait for the image to arrive.
                        findViewById<MapCircleView>(R.id.map_circle).visibility = View.VISIBLE
                    }
                }
            })
        )
    }

    /**
     * Both buttons build their intents when tapped, from the current house field.
     */
    private fun mapViewsInit() {
        findViewById<AppCompatButton>(R.id.btn_large_map).setOnClickListener {
            val intent = Intent(this, HouseLocationV2Activity::class.java)
            // The coordinates go to the large map as their original values but to the road view as
            // strings. Each receiving screen reads the type it expects.
            intent.putExtra("lat", house.data.lat)
            intent.putExtra("lng", house.data.lng)
            intent.putExtra("radius", "24")
            startActivity(intent)
        }
        findViewById<AppCompatButton>(R.id.btn_roadview).setOnClickListener {
            val intent = Intent(this, RoadviewActivity::class.java)
            intent.putExtra("lat", "${house.data.lat}")
            intent.putExtra("lng", "${house.data.lng}")
            startActivity(intent)
        }
    }

    /**
     * Uses the same address text as the header and the SMS extras.
     */
    private fun setCardLocation(house: OneRoomTel) {
        findViewById<TextView>(R.id.tv_card_location).text = getHouseAddress(house)
    }

    /**
     * Writes four fixed facility rows. A null or empty list shows "-", and a non-empty one is
     * joined with ", ". Any exception hides the whole facility card.
     */
    private fun setFacilityInfoCard(house: OneRoomTel) {
        try {
            val facilityInfoCont = findViewById<LinearLayout>(R.id.facility_info_row_cont)
            val facilities = house.data.facilities
            // Example: common ["A","B"] shows "A, B". A null facilities object, or a null or empty
            // common list, shows "-".
            makeInfoRow(
                facilityInfoCont,
                "공용시설",
                facilities?.common?.run { takeIf { it.isNotEmpty() }?.run { joinToString(", ") { it } }
                    ?: "-"
                    } ?: "-")
            makeInfoRow(
                facilityInfoCont,
                "생활시설",
                facilities?.life?.run { takeIf { it.isNotEmpty() }?.run { joinToString(", ") { it } }
                    ?: "-"
                    } ?: "-")
            makeInfoRow(
                facilityInfoCont,
                "안전시설",
                facilities?.safety?.run { takeIf { it.isNotEmpty() }?.run { joinToString(", ") { it } }
                    ?: "-"
                    } ?: "-")
            makeInfoRow(
                facilityInfoCont,
                 "개인시설",
                facilities?.personal?.run { takeIf { it.isNotEmpty() }?.run { joinToString(", ") { it } }
                    ?: "-"
                    } ?: "-")
        } catch (e: Exception) {
            findViewById<CardView>(R.id.card_facility_info).visibility = View.GONE
        }
    }

    /**
     * Adds a row only for each service list that is present. The card is hidden when no row was
     * added or when something throws.
     */
    private fun setServiceInfoCard(house: OneRoomTel) {
        try {
            run {
                val services = house.data.services

                // Unlike the other two rows, an empty food list is still shown, as an empty joined
                // string, not "-".
                services?.food?.let {
                    makeInfoRow(
                        findViewById(R.id.service_info_row_cont),
                        "식사제공",
                        it.joinToString(", ")
                    )
                }

                // A present but empty list shows "-", so the row still appears.
                services?.internet?.let {
                    makeInfoRow(
                        findViewById(R.id.service_info_row_cont),
                        "인터넷 제공",
                        if (it.isEmpty()) "-" else it.joinToString(", ")
                    )
                }

                services?.necessity?.let {
                    makeInfoRow(
                        findViewById(R.id.service_info_row_cont), "비품",
                        if (it.isNotEmpty()) it.joinToString(", ") else "-"

                    )
                }

                // Counts the rows in the container, including any left from an earlier fill, to
                // decide whether the card has content.
                if (findViewById<LinearLayout>(R.id.service_info_row_cont).childCount <= 0) {
                    findViewById<CardView>(R.id.card_service_info).visibility = View.GONE
                }
            }
        } catch (e : java.lang.Exception) {
            // Any failure hides the card, even if some rows were already added.
            findViewById<CardView>(R.id.card_service_info).visibility = View.GONE
        }
    }

    /**
     * The card is made visible explicitly after the text is set, and hidden if that step throws.
     */
    private fun setDescriptionCard(house: OneRoomTel) {
        try {
            val card_desc = findViewById<CardView>(R.id.card_desc)
            val description = house.data.description
            findViewById<TextView>(R.id.tv_item_desc).text = description

            card_desc.visibility = View.VISIBLE
        } catch (e: Exception) {
            findViewById<CardView>(R.id.card_desc).visibility = View.GONE
        }
    }

    /**
     * Builds one expandable card per room, each with an image pager and dot indicator, info chips
     * and an optional utility checklist. The cards are added to empty_house_cont. With no rooms,
     * the empty-room card is hidden.
     */
    private fun setRoomsInfo(house: OneRoomTel) {
        // Only hides the card. The loop below adds nothing anyway, because of the isNotEmpty
        // check.
        if (house!!.data.rooms.size == 0) {
            findViewById<CardView>(R.id.card_empty_room).visibility = View.GONE
        }

        val rooms = house.data.rooms

        if (rooms.isNotEmpty()) {
            for (room in rooms) {
                val card_expd_item: View =
                    LayoutInflater.from(this).inflate(R.layout.emptyroom_expd_item, null)
                val emptyRoomImgRecyclerView = card_expd_item.findViewById<CheckableImageView>(
                    R.id.iv_arrow
                )
                // Checked means the next tap collapses the details. Each tap hides or animates in
                // expd_child and then toggles, so the arrow state and the visibility stay paired.
                emptyRoomImgRecyclerView.isChecked = true
                emptyRoomImgRecyclerView.setOnClickListener { v: View? ->
                    val isVisable = emptyRoomImgRecyclerView.isChecked
                    if (isVisable) {
                        card_expd_item.findViewById<ConstraintLayout>(R.id.expd_child).visibility =
                            View.GONE
                    } else {
                        TransitionManager.beginDelayedTransition(
                            card_expd_item.findViewById(R.id.expd_child),
                            ChangeBounds()
                        )
                        card_expd_item.findViewById<ConstraintLayout>(R.id.expd_child)
                            .startAnimation(
                                AnimationUtils.loadAnimation(
                                    this,
                                    R.anim.img_from_above
                                )
                            )
                        card_expd_item.findViewById<ConstraintLayout>(R.id.expd_child).visibility =
                            View.VISIBLE
                    }
                    emptyRoomImgRecyclerView.toggle()
                }
                card_expd_item.findViewById<TextView>(R.id.tv_expd_ho).text = room.name

                // Occupancy 1 to 99 gives "N인실". Zero, negative or larger values show the inquiry
                // text instead.
                card_expd_item.findViewById<TextView>(R.id.tv_expd_room).text = (
                    if (room.person in 1..99) {
                        "${room.person}인실"
                    } else {
                        "방개수문의"
                    }
                )

                // The deposit part is left out when priceDeposit is null. Example: deposit 500000
                // and monthly 350000 give "보" + decimalFormat(50.0) + "/월" + decimalFormat(35.0).
                card_expd_item.findViewById<TextView>(R.id.tv_expd_price).text = listOfNotNull(
                    room.priceDeposit?.let { "보" + UtilsClass.decimalFormat(doudiv(it.toInt(), 10000)) },
                    "월" + UtilsClass.decimalFormat(
                        doudiv(
                            room.priceMonthly,
                            10000
                        )
                    )
                ).joinToString("/")

                // The same list drives the adapter and the dot count, so the indicator matches the
                // number of pages.
                val images = room.images

                val emptyRoomImgPagerAdapter = PagerIndicatorAdapter(
                    images
                )
                val mHouse_Pager = card_expd_item.findViewById<AdaptableViewPager>(
                    R.id.vp_content
                )
                mHouse_Pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        addIndicators(card_expd_item, images.size, position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
                // The dots are drawn once for page 0 before the adapter is set. After that they
                // are redrawn on every page change.
                addIndicators(card_expd_item, images.size, 0)
                mHouse_Pager.adapter = emptyRoomImgPagerAdapter

                // 방에 따른 부가정보

                val roomInfoList = listOfNotNull(
                    "${room.floor} 층",
                    room.priceDaily?.let {
                        "(단기입주) 일 " + UtilsClass.decimalFormat(doudiv(it.toInt(), 10000)) + "만원"
                    },
                    "방크기 ${room.size}m²",
                    assertGtype(room.gtype, true)
                )
                // The chips come from listOfNotNull, so the daily price chip is missing when
                // priceDaily is null. Gender uses the room variant of assertGtype, which has no
                // mapping for code 4.
                for (s in roomInfoList) {
                    card_expd_item.findViewById<FlowLayout>(R.id.basic_info).addView(
                        makeRoomInfoChip(this, s)
                    )
                }

                val optionslist = room.options
                MDEBUG.d("setRoomsInfo : " + optionslist?.size)
                // options
                if (optionslist != null && optionslist.isNotEmpty()) {
                    // Every entry of this resource array becomes a chip. A chip is ticked only
                    // when the room's translated option labels contain that exact string.
                    val utilities = resources.getStringArray(R.array.one_room_tel_options)
                    val utilInfoHashMap = card_expd_item.findViewById<FlowLayout>(R.id.facility_info)
                    // Codes are translated first, so both "o35" and "냉장고" match the array entry
                    // "개별 냉장고".
                    val assertedFacilities = optionslist.map { assertOptions(it) }

                    for (util in utilities) {
                        // Plain list containment. Unmatched codes, translated to "", never tick a
                        // chip.
                        val isInclude = assertUtilities(util, assertedFacilities)
                        utilInfoHashMap.addView(
                            makeRoomUtilInfoChip(
                                this,
                                util,
                                isInclude
                            )
                        )
                    }
                }

                // Cards are appended, so a second fill adds another copy of every room.
                findViewById<LinearLayout>(R.id.empty_house_cont).addView(card_expd_item)
            }
        }
    }

    private fun setAlert() {
    }

    /**
     * Exact, case-sensitive string match of origin against the list.
     */
    private fun assertUtilities(origin: String, list: List<String>) = list.contains(origin)

    /**
     * Fills the header in this order. The header URL set here is later shown or hidden again by
     * setSiteUrl in setUserInfoCard.
     */
    private fun setHeaderInfoCard(house: OneRoomTel) {
        setAgencyName(house)
        setPrice(house)
        setAddress(house)
        setOptionGrid(house)
        setHeaderUrl(house)
        setSubject(house)
    }

    private fun setSubject(house: OneRoomTel) {
        findViewById<TextView>(R.id.tv_subject).text = house.data.description
    }

    /**
     * Wires the header link to open siteUrl in a browser, and hides the link when siteUrl is null.
     * setSiteUrl runs later and sets this container's visibility again from the URL's length.
     */
    private fun setHeaderUrl(house: OneRoomTel) {
        val url = house.data.siteUrl
        // Only null is checked here. An empty or short URL still gets a click listener, until
        // setSiteUrl hides the container.
        if (url == null) {
            findViewById<LinearLayout>(R.id.header_url_cont).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.header_url_cont).setOnClickListener {
                try {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    )
                } catch (e: Exception) {
                    Toast.makeText(
                        this, "url 주소를 열 수 없었습니다", Toast.LENGTH_SHORT
                    ).show()
                }
            }
            findViewById<TextView>(R.id.tv_url_head).text = url
        }
    }

    /**
     * Builds the header option list in order: vacancy, gender, max size, room count, then the
     * recognised option codes. The first 8 go to the grid and the rest become hashtags. Any
     * exception only prints a stack trace.
     */
    private fun setOptionGrid(house: OneRoomTel) {
        try {
            val optionAdapter = GridOptionAdapter(this)
            val options = mutableListOf<GridOption>()

            // Vacancy means at least one room with status 1. It always produces exactly one entry,
            // either "vacancy" or "no vacancy".
            house.data.rooms.filter {
                it.status == 1
            }.apply {
                options.add(
                    GridOption(
                        "empty_room",
                        if (this.isNotEmpty()) {
                            "공실있음"
                        } else {
                            "공실없음"
                        }
                    )
                )
            }

            house.data.gtype.let {
                options.add(GridOption("assert_sex", assertGtype(it, false)))
            }

            // Skipped when sizeMax is null. The size is shown as a double, so 20 becomes "20.0 ㎡".
            house.data.sizeMax?.let{
                options.add(GridOption("max_size", "${it.toDouble()} ㎡"))
            }

            house.data.room.let {
                options.add(GridOption("bedroom_count", "방 ${it}개"))
            }

            // Codes outside the when, including the Korean names that assertOptions accepts, are
            // skipped by continue and add no cell.
            house.data.options?.let { codes ->
                for (code in codes) {
                    options.add(
                        when (code) {
                            "o01" -> GridOption("is_new_building", "신축")
                            "o02" -> GridOption("is_full_option", "풀옵션")
                            "o03" -> GridOption("have_parking_lot", "주차가능")
                            "o04" -> GridOption("have_elevator", "엘리베이터")
                            "o05" -> GridOption("allow_pet", "반려동물")
                            "o10" -> GridOption("support_loan", "전세자금대출")
                            "o11" -> GridOption("safe_item", "안심매물")
                            "o12" -> GridOption("big_road", "큰 길가")
                            "o20" -> GridOption("examinee_only", "수험생전용")
                            "o21" -> GridOption("delivery_food", "배달음식가능")
                            "o22" -> GridOption("parcel", "택배수령가능")
                            "o23" -> GridOption("wifi", "Wi-Fi")
                            "o30" -> GridOption("outside_window", "외창문")
                            "o31" -> GridOption("inside_window", "내창문")
                            "o32" -> GridOption("toilet", "개별 화장실")
                            "o33" -> GridOption("shower_room", "개별 샤워실")
                            "o34" -> GridOption("air_conditioner", "개별 에어컨")
                            "o35" -> GridOption("refrigerator", "개별 냉장고")
                            else -> continue
                        }
                    )
                }
            }

            // Example: 11 options put 8 in the grid and pass the other 3 to setHashTags.
            optionAdapter.addDatas(options.take(8))
            // The split point is the adapter's own count after addDatas, so the hashtags start
            // right after whatever the grid actually holds.
            val extraOptions: ArrayList<GridOption> = ArrayList<GridOption>().apply {
                addAll(options.drop(optionAdapter.count))
            }

            setHashTags(extraOptions)

            findViewById<AdaptableGridView>(R.id.grid_options).adapter = optionAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides both the fee and the contract-type label when getMonthlyFee returns an empty string.
     * Otherwise it shows the fee text.
     */
    private fun setPrice(house: OneRoomTel) {
        // 임대 가격
        findViewById<TextView>(R.id.tv_monthly_fee).let {
            if (getMonthlyFee(house) == "") {
                it.visibility = View.GONE
                findViewById<TextView>(R.id.tv_contract_type).visibility = View.GONE
            } else {
                it.text = getMonthlyFee(house)
            }
        }
    }

    /**
     * Sets the header address from getHouseAddress. A null address leaves the view empty.
     */
    private fun setAddress(house: OneRoomTel) {
        findViewById<TextView>(R.id.tv_address).apply {
            visibility.let {
                text = getHouseAddress(house)
            }
        }
    }

    private fun setAgencyName(house: OneRoomTel) {
        findViewById<TextView>(R.id.tv_one_room_tel_name).text = house.data.name
    }

    /**
     * Sets up the toolbar: the listing number, the share button and the favorite toggle with its
     * login check. The toggle's starting state comes from the listing's isFavorite, and only for
     * logged-in users.
     */
    private fun setToolbar(house: OneRoomTel) {
        // append adds to the layout's existing text, so each reload adds the number again.
        findViewById<TextView>(R.id.text_sale_num).append("${house!!.data.hid}")
        findViewById<ImageButton>(R.id.ib_share).setOnClickListener {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                addCategory(Intent.CATEGORY_DEFAULT)
                // The shared text and link both use hid from the intent, not house.data.hid.
                putExtra(
                    Intent.EXTRA_TEXT,
                    "[룸파인더의 좋은방 구하기]\n매물번호 : " + hid + "\n\n" + "http://www.roomfinder.example/house/" + hid
                )
                type = "text/plain"
            }
            startActivity(Intent.createChooser(sendIntent, "공유하기"))
            val paramBundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "houses")
                putInt(FirebaseAnalytics.Param.VALUE, 1)
            }
            mFirebaseAnalytics.logEvent("sharing", paramBundle)
        }
        // 찜
        val ib_favorite = findViewById<CheckableImageView>(R.id.ib_favorite)
        ib_favorite.setOnClickListener {
            // The login check reads logged_in, while the starting state below checks uidx. An
            // empty logged_in opens LoginActivity without touching the toggle.
            if (TextUtils.isEmpty(NornetroApplication.loginData.logged_in)) {
                NornetroToast(applicationContext, "로그인이 필요한 서비스 입니다", Toast.LENGTH_SHORT)
                startActivity(
                    Intent(
                        this@OneRoomTelDetailActivity,
                        LoginActivity::class.java
                    )
                )
                return@setOnClickListener
            }
            // The current check state decides the request. The state itself changes only when the
            // server responds, in select/deSelectFavorite.
            val isChecked = ib_favorite.isChecked
            if (isChecked) {
                deSelectFavorite(
                    ib_favorite,
                    hid
                )
            } else {
                selectFavorite(ib_favorite, hid)
                val paramList: java.util.ArrayList<String> = java.util.ArrayList<String>().apply {
                    add("${house.data.hid}")
                }
                val paramNameList: java.util.ArrayList<String> = java.util.ArrayList<String>().apply {
                    add(house.data.description)
                }
                val paramBundleFB = Bundle().apply {
                    putString("content_type", "product")
                    putString("content_ids", paramList.toString())
                    putString("currency", "KRW")
                    putString("value", "${house.data.priceMonthlyMin}")
                    putString("content_name", paramNameList.toString())
                    putString("category", "원룸텔")
                    putString("category2", "")
                    putString("category3", "")
                    putString("category4", "${house.data.sigu.sido} ${house.data.sigu.gugun} ${house.data.sigu.dong}")
                }
                mAppEventsLogger.logEvent("bookmark", paramBundleFB)
            }
        }
        // For logged-out users neither branch runs, so the button keeps its layout default and
        // is_favorite stays false.
        if (!TextUtils.isEmpty(NornetroApplication.loginData.uidx)) if (house.data.isFavorite) {
            ib_favorite.isChecked = true
            is_favorite = true
        } else {
            is_favorite = false
        }
    }

    /**
     * Fills the manager card fields in order. An exception stops the remaining setters and only
     * prints a stack trace, so later fields keep their layout defaults.
     */
    private fun setUserInfoCard(house: OneRoomTel) {
        try {
            val userProfile = findViewById<ImageView>(R.id.iv_profile)
            setUserProfileImage(userProfile, house.data.user)

            setManagerName(house!!.data)

            setOneRoomTelAddress(house!!.data) // one_room_tel_addr
            setCustomerCenterNumber(findViewById(R.id.tv_safe_number), house!!.data)

            setIntro(house!!.data.user) // tv_agency_intro

            setOneRoomTelName(house!!.data)
            setOfficialPhoneNumber(house!!.data)
            setSiteUrl(house!!.data)

            setUserInfoViewsInit()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wires the bottom URL text to open siteUrl. A blank URL, or one whose trimmed length is 3
     * characters or fewer, hides it instead.
     */
    private fun setUserInfoViewsInit() {
        // Example: "  abc " trims to 3 characters and is hidden, while "abcd" gets the click
        // listener.
        if (UtilsClass.isEmpty(house.data.siteUrl) || house.data.siteUrl?.trim()!!.length <= 3) {
            findViewById<TextView>(R.id.tv_one_room_tel_url).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_one_room_tel_url).setOnClickListener {
                val url = house.data.siteUrl
                if (url != null) {
                    try {
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        )
                    } catch (e: Exception) {
                        Toast.makeText(
                            this, "url 주소를 열 수 없었습니다", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Shows the agency description, or hides the intro view when UtilsClass.isEmpty rejects it.
     */
    private fun setIntro(user: OneRoomTel.Data.User) {
        if (!UtilsClass.isEmpty(user.agency?.description)) {
            findViewById<TextView>(R.id.tv_agency_intro).text=user.agency?.description
        } else {
            findViewById<TextView>(R.id.tv_agency_intro).visibility=View.GONE
        }
    }

    /**
     * 관리자의 직위
     */
    private fun setManagerPosition(agency: OneRoomTel.Data.User.Agency?) {
        // A null agency or agency name hides the role view. Otherwise it shows the name followed
        // by " 담당자".
        if (agency?.name!=null) {
            findViewById<TextView>(R.id.tv_role).text = agency?.name + " 담당자"
        } else {
            findViewById<TextView>(R.id.tv_role).visibility = View.GONE
        }
    }

    private fun setManagerName(data: OneRoomTel.Data) {
        findViewById<TextView>(R.id.tv_user_name).text = data.managerName
    }

    /**
     * A URL longer than 3 characters is shown underlined and makes the header link visible.
     * Anything else disables the bottom link and hides the header link. This runs after
     * setHeaderUrl, so it decides the header link's final visibility.
     */
    private fun setSiteUrl(data: OneRoomTel.Data) {
        if (!UtilsClass.isEmpty(data.siteUrl)) {
            val call = data.siteUrl
            MDEBUG.d("call : " + call?.length)
            // The length is measured without trimming, unlike setUserInfoViewsInit, so a padded
            // short URL can pass this check but still be hidden there.
            if (data.siteUrl?.length!! > 3) {
                data.siteUrl?.let {
                    findViewById<TextView>(R.id.tv_one_room_tel_url).text = it
                    findViewById<TextView>(R.id.tv_one_room_tel_url).apply {
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    }
                }
                findViewById<LinearLayout>(R.id.header_url_cont).visibility = View.VISIBLE
                return
            }
        }
        // Reached when the URL is empty or has 3 characters or fewer.
        findViewById<TextView>(R.id.tv_one_room_tel_url).isEnabled = false
        findViewById<LinearLayout>(R.id.header_url_cont).visibility = View.GONE
    }

    /**
     * The number is formatted by getPhoneNumberFormat, so a missing agency tel leaves only the
     * prefix text.
     */
    private fun setOfficialPhoneNumber(data: OneRoomTel.Data) {
        findViewById<TextView>(R.id.tv_official_pNum).text =
            "대표번호 : ${getPhoneNumberFormat(data.user.agency?.tel)}"
    }

    /**
     * Hides the bottom name view when the listing name is null.
     */
    private fun setOneRoomTelName(agency: OneRoomTel.Data) {
        if (agency.name!=null) {
            findViewById<TextView>(R.id.tv_one_room_tel_name_bot).text = agency.name
        } else {
            findViewById<TextView>(R.id.tv_one_room_tel_name_bot).visibility = View.GONE
        }
    }

    private fun setOneRoomTelAddress(data: OneRoomTel.Data) {
        findViewById<TextView>(R.id.tv_agency_addr).text = data.address

    }

    /**
     * A non-null safe number takes priority and gets the "안심번호 " prefix. Otherwise the agency tel
     * is shown without a prefix.
     */
    private fun setCustomerCenterNumber(view: TextView, data: OneRoomTel.Data) {
        view.text = (if (data.safeNumber == null) getPhoneNumberFormat(data.user.agency?.tel) else ("안심번호 " + getPhoneNumberFormat(data.safeNumber)))
    }

    /**
     * Loads the profile image as a centre-cropped circle and falls back to the profile_40 drawable
     * on error. The view must be non-null because of the !!.
     */
    private fun setUserProfileImage(iv_profile: ImageView?, user: OneRoomTel.Data.User) {

        mRequestManager.load(user.profileImage).apply(
            RequestOptions()
                .centerCrop()
                .circleCrop()
                .error(R.drawable.profile_40)
                .dontAnimate()
        ).into(iv_profile!!)
    }

    /**
     * Wires the bottom action buttons and loads the same profile image into the bottom bar.
     */
    private fun setBottomView(house: OneRoomTel?) {
        setBottomViewsInit()
        // 유저 프로필
        val ib_profile = findViewById<ImageView>(R.id.iv_profile_bottom)
        setUserProfileImage(ib_profile, house!!.data.user)
    }

    /**
     * The contact button dials through safecall and then logs analytics. The SMS button is hidden
     * unless managerPhone is a valid mobile number, and a tap opens either the in-app SMS form or
     * the device's messaging app.
     */
    private fun setBottomViewsInit() {
        findViewById<LinearLayout?>(R.id.btn_contact).setOnClickListener {
            MDEBUG.d("setOnClickListener sido : ${house.data.sigu.sido}")
            MDEBUG.d("setOnClickListener gugun : ${house.data.sigu.gugun}")
            // The dial attempt and its own logging happen first. The events below are logged only
            // when both sido and gugun are non-empty.
            safecall(house)

            if (!TextUtils.isEmpty(house.data.sigu.sido)) {
                if (!TextUtils.isEmpty(house.data.sigu.gugun)) {
                    val paramBundle = Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type")
                        putString(FirebaseAnalytics.Param.ITEM_NAME, "oneroomtel")
                        putString(
                            FirebaseAnalytics.Param.ITEM_VARIANT,
                            "${house.data.sigu.sido} ${house.data.sigu.gugun} ${house.data.sigu.dong}"
                        )
                        putInt(FirebaseAnalytics.Param.VALUE, 1)
                    }
                    mFirebaseAnalytics.logEvent("call", paramBundle)

                    val paramList: ArrayList<String> = java.util.ArrayList<String>().apply {
                        add("${house.data.hid}")
                    }
                    val paramNameList: java.util.ArrayList<String> = java.util.ArrayList<String>().apply {
                        add(house.data.description)
                    }
                    val paramBundleFB = Bundle().apply {
                        putString("content_type", "product")
                        putString("content_ids", paramList.toString())
                        putString("currency", "KRW")
                        putString("value", "${house.data.priceMonthlyMin}")
                        putString("content_name", paramNameList.toString())
                        putString("category", "원룸텔")
                        putString("category2", "")
                        putString("category3", "")
                        putString("category4", "${house.data.sigu.sido} ${house.data.sigu.gugun} ${house.data.sigu.dong}")
                    }

                    mAppEventsLogger.logEvent("call", paramBundleFB)
                    mAppEventsLogger.logEvent("Contact")
                }
            }
        }

        // A null managerPhone, or one that UtilsClass.isValidCellPhoneNumber rejects, hides the
        // SMS button.
        if (house!!.data.managerPhone != null) {
            if (!UtilsClass.isValidCellPhoneNumber(house!!.data.managerPhone)) findViewById<LinearLayout>(
                R.id.btn_sms
            ).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.btn_sms).visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.btn_sms).setOnClickListener {
            // With a usable hid, monthly fee and address, the in-app form opens. Otherwise the
            // device SMS app is used, and only when safeNumber is non-null.
            if (distinguishSmsField(house!!)) {
                val smsIntent = Intent(this, SmsSendV2Activity::class.java)
                smsIntent.putExtra("hidx", hid.toString())
                smsIntent.putExtra("deposit", if (TextUtils.isEmpty(getDeposit(house!!)).not()) getDeposit(house!!) else "-")
                smsIntent.putExtra("description", house!!.data.description)
                smsIntent.putExtra("fee", getMonthlyFee(house!!))
                smsIntent.putExtra("address", getHouseAddress(house!!))
                smsIntent.putExtra("contract_type", "원룸텔")
                smsIntent.putExtra("user_type", "oneroom")

                smsIntent.putExtra("name", house.data.name)
                smsIntent.putExtra("sigu", "${house.data.sigu.sido}, ${house.data.sigu.gugun}, ${house.data.sigu.dong}")
                smsIntent.putExtra("trade_type", "원룸텔")
                startActivity(smsIntent)

            } else {
                // When safeNumber is null, nothing opens, yet the tracking calls below still run.
                house!!.data.safeNumber?.let {
                    sendSms(getPhoneNumberFormat(it))
                }
            }
            // These tracking calls run after either branch. A failure in any of them only prints a
            // stack trace.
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
     * Null or empty input gives "". Anything else is passed to UtilsClass.phoneNumberHyphenAdd
     * with false.
     */
    private fun getPhoneNumberFormat(num: String?): String {
        return if (UtilsClass.isEmpty(num)) "" else if (num != null) UtilsClass.phoneNumberHyphenAdd(
            num,
            false
        ) else ""
    }

    /**
     * Gates the in-app SMS form. A hid of 0, an empty monthly fee or an empty address sends the
     * user to the plain SMS path instead.
     */
    private fun distinguishSmsField(house: OneRoomTel): Boolean {
        MDEBUG.d("distinguishSmsField hid : $hid")
        MDEBUG.d("distinguishSmsField TextUtils.isEmpty(getMonthlyFee(house)) : ${TextUtils.isEmpty(getMonthlyFee(house))}")
        MDEBUG.d("distinguishSmsField TextUtils.isEmpty(getHouseAddress(house)) : ${TextUtils.isEmpty(getHouseAddress(house))}")
        if (hid == 0) return false

        if (TextUtils.isEmpty(getMonthlyFee(house))) return false

        if (TextUtils.isEmpty(getHouseAddress(house))) return false

        return true
    }

    /**
     * Same min/max rules as getDailyFee, applied to the deposit. Example: 5000000 and 5000000 give
     * decimalFormat(500.0).
     */
    private fun getDeposit(house: OneRoomTel): String {
        val price = house.data.priceDepositMin
        val price2 = house.data.priceDepositMax

        if (price != null && price2 != null) {
            return if (price == price2) {
                UtilsClass.decimalFormat(doudiv(price, 10_000))
            } else UtilsClass.decimalFormat(
                doudiv(
                    price,
                    10_000
                )
            ) + " ~ " + UtilsClass.decimalFormat(doudiv(price2, 10_000))

        } else if (price == null) {
            return if (price2 == null) "" else UtilsClass.decimalFormat(doudiv(price2, 10_000))
        } else if (price2 == null) {
            return UtilsClass.decimalFormat(doudiv(price, 10_000))
        }
        return ""
    }

    /**
     * Turns a gender code into a label. The header variant (isRow false) knows codes 1 to 4, and
     * the room variant knows only 1 to 3. Example: code 4 gives "남녀층분리" in the header but "무관" on
     * a room chip.
     */
    private fun assertGtype(code: Int, isRow: Boolean): String {
        run {
            return if (isRow.not()) when (code) {
                1 -> "남녀공용"
                2 -> "여성전용"
                3 -> "남성전용"
                4 -> "남녀층분리"
                else -> "무관"
            } else {
                when (code) {
                    1 -> "남녀공용"
                    2 -> "여성전용"
                    3 -> "남성전용"
                    else -> "무관"
                }
            }
        }
    }

    /**
     * Same number choice as setCustomerCenterNumber, written to the bottom-bar view.
     */
    private fun setSafeNumberBottom(data: OneRoomTel.Data) {
        findViewById<TextView>(R.id.tv_safe_number_bottom).text =
            if (data.safeNumber == null) getPhoneNumberFormat(data.user.agency?.tel) else ("안심번호 " + getPhoneNumberFormat(
                data.safeNumber
            ))
    }

    /**
     * No null handling here, because both monthly bounds are read as plain Ints. Example: 300000
     * and 450000 give decimalFormat(30.0) + " ~ " + decimalFormat(45.0).
     */
    private fun getMonthlyFee(house: OneRoomTel): String {
        val price = house.data.priceMonthlyMin
        val price2 = house.data.priceMonthlyMax

        return if (price == price2) UtilsClass.decimalFormat(
            doudiv(
                price,
                10_000
            )
        ) else UtilsClass.decimalFormat(doudiv(price, 10_000)) + " ~ " + UtilsClass.decimalFormat(
            doudiv(price2, 10_000)
        )
    }

    /**
     * Returns the raw address, which may be null. The callers test it with TextUtils.isEmpty or
     * assign it straight to a TextView.
     */
    private fun getHouseAddress(house: OneRoomTel): String? {
        return house.data.address
    }

    /**
     * Opens the device's messaging app with a prefilled body containing hid and the listing link.
     * The SMS event is logged and contacted set only when an app accepted the intent.
     */
    private fun sendSms(safeNumber: String?) {
        // The contact is recorded as type "1" only for logged-in users, and before it is known
        // whether an SMS app exists.
        if (!TextUtils.isEmpty(NornetroApplication.loginData.uidx)) noteContact("1")

        // The smsto: scheme opens a compose screen for that number. The "sms_body" extra is read
        // by common messaging apps as the message text.
        val smsIntent = Intent(android.content.Intent.ACTION_VIEW).apply {
            data = Uri.parse("smsto:$safeNumber")
            putExtra(
                "sms_body",
                "[룸파인더의 좋은방 구하기]\n[$hid]\n" + "매물 보고 연락드립니다.\n\n" + "http://www.roomfinder.example/house/$hid"
            )
        }
        try {
            startActivity(smsIntent)

            val paramBundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type")
                putString(FirebaseAnalytics.Param.ITEM_NAME, "oneroomtel")
                putString(
                    FirebaseAnalytics.Param.ITEM_VARIANT,
                    "${house.data.sigu.sido} ${house.data.sigu.gugun} ${house.data.sigu.dong}"
                )
                putInt(FirebaseAnalytics.Param.VALUE, 1)
            }
            mFirebaseAnalytics.logEvent("sms", paramBundle)

            // This point is reached only when startActivity did not throw.
            contacted = "1"
        } catch (e: Exception) {
            // Covers ActivityNotFoundException and any other failure of startActivity or of the
            // logging above.
            NornetroToast(this, "문자전송이 가능한 앱이 설치되어 있지 않습니다.", Toast.LENGTH_SHORT)
        }
    }

    /**
     * Records the recently viewed listing for logged-in users through a blocking ApiCaller request
     * on an AsyncTask thread. "Y" means the server answered with error "0".
     */
    private fun noteRecentView() { // 최근 본 방
        if (!TextUtils.isEmpty(NornetroApplication.loginData.uidx)) {
            object : AsyncTask<String, String, String>() {
                override fun doInBackground(vararg strings: String): String {
                    var chk = "N"
                    val aCaller = ApiCaller()
                    aCaller.setMethod("get")
                    aCaller.setFunction("note_recent_view")
                    aCaller.addParams("hidx", hid)
                    aCaller.addParams("uidx", NornetroApplication.loginData.uidx)
                    try {
                        val resultData = JSONObject(aCaller.getResponse())
                        // Any parse or network exception is printed and leaves the flag at "N".
                        if (resultData.getString("error") == "0") chk = "Y"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return chk
                }
            }.execute()
        }
    }

    /**
     * Hides the content, restarts the loader and loads the detail again. Exceptions thrown while
     * setting up are swallowed.
     */
    private fun refresh() {
        try {
            setVisibleGoneAllViews()
            startLottie()
            loadOneRoomTelDetail()
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the dialer with the best known number, then logs a call event, sets contacted, notes a
     * type "2" contact and records the first call in "adjustCallSms" prefs. It returns early, with
     * nothing logged, when no dialer app exists.
     */
    private fun safecall(house: OneRoomTel) {
        // A non-empty safeNumber takes priority, then the agency tel, then "". An empty number
        // still opens the dialer with a bare "tel:".
        val callNumber = house.data.safeNumber?.takeIf { it.isNotEmpty() } ?: (house.data.user.agency?.tel ?: "")
        val callIntent = Intent(Intent.ACTION_DIAL).apply {
            // Hyphens are stripped before dialing. Example: "02-123-4567" becomes "tel:021234567".
            // ACTION_DIAL only fills in the dialer, and the user still starts the call.
            data = Uri.parse("tel:" + callNumber.replace("-", ""))
        }
        try {
            startActivity(callIntent)
        } catch (e: ActivityNotFoundException) {
            NornetroToast(this, "전화를 걸 수 있는 앱이 설치되어 있지 않습니다.", Toast.LENGTH_SHORT)
            // Leaves before any logging, so a failed dial never marks the listing as contacted.
            return
        }
        val paramBundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type")
            putString(FirebaseAnalytics.Param.ITEM_NAME, "oneroomtel")
            putString(
                FirebaseAnalytics.Param.ITEM_VARIANT,
                "${house.data.sigu.sido} ${house.data.sigu.gugun} ${house.data.sigu.dong}"
            )
            putInt(FirebaseAnalytics.Param.VALUE, 1)
        }
        mFirebaseAnalytics.logEvent("call", paramBundle)
        contacted = "1"

        // Unlike call(), this does not check for a logged-in uidx first.
        noteContact("2")

        try {
            // The "isFirstCall" flag goes from 0 to 1 only once per install. Later calls leave it
            // as it is.
            val prefs = getSharedPreferences("adjustCallSms", MODE_PRIVATE)
            val isFirstCall = prefs.getInt("isFirstCall", 0)
            if (isFirstCall == 0) {
                val edit = prefs.edit()
                edit.putInt("isFirstCall", 1)
                edit.apply()
            }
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
     * Same dial, log and track flow as safecall, but the number comes from the dialog's contact.
     * The contact note is sent only for logged-in users.
     */
    private fun call(dialog: ContactDialog) {
        // The return inside the catch leaves call() itself, so a missing dialer skips the tracking
        // and the contact note below.
        call@ run {
            val callIntent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:" + dialog.contact.replace("-", ""))
            }
            try {
                startActivity(callIntent)
            } catch (e: ActivityNotFoundException) {
                NornetroToast(this, "전화를 걸 수 있는 앱이 설치되어 있지 않습니다.", Toast.LENGTH_SHORT)
                return
            }
            val paramBundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type")
                putString(FirebaseAnalytics.Param.ITEM_NAME, "oneroomtel")
                putString(
                    FirebaseAnalytics.Param.ITEM_VARIANT,
                    "${house.data.sigu.sido} ${house.data.sigu.gugun} ${house.data.sigu.dong}"
                )
                putInt(FirebaseAnalytics.Param.VALUE, 1)
            }
            mFirebaseAnalytics.logEvent("call", paramBundle)
            contacted = "1"
        }
        try {
            val prefs = getSharedPreferences("adjustCallSms", MODE_PRIVATE)
            val isFirstCall = prefs.getInt("isFirstCall", 0)
            if (isFirstCall == 0) {
                val edit = prefs.edit()
                edit.putInt("isFirstCall", 1)
                edit.apply()
            }
            HouseDetailV2Activity.callbackAdjust(1, hid)
            trackFirstCall()
            trackFirstAction()
            trackFirstSmsAndCallPerDate()
            trackFirstCallPerDate()
            trackFirstConversion()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!TextUtils.isEmpty(NornetroApplication.loginData.uidx)) {
            noteContact("2")
        }
    }

    /**
     * True when UtilsClass.assertCallableTime accepts the user's regular and optional call-hour
     * settings, passed in as HouseDetailV2Activity.CallableTime.
     */
    private fun isCallable(user: OneRoomTel.Data.User): Boolean {
        return UtilsClass.assertCallableTime(HouseDetailV2Activity.CallableTime(user.callStartTime, user.callEndTime, user.callOptType, user.callOptStartTime, user.callOptEndTime, user.callisallday, user.calloptisallday))
    }

    /**
     * Loads the remote config defaults from XML and fetches fresh values. When the fetch
     * completes, it sets is_alert_show from "one_room_tel_alert".
     */
    private fun remoteConfigInit() {
        val mFireBaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()

        mFireBaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFireBaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // The 3600-second argument is the cache expiration, so values fetched within the last hour
        // are reused. The listener is tied to this activity's lifecycle.
        mFireBaseRemoteConfig.fetch(60 * 60 /*one hour*/).addOnCompleteListener(this) { task ->
            if (task.isSuccessful) mFireBaseRemoteConfig.activate()
            // Read even after a failed fetch, in which case the value comes from defaults or an
            // earlier activation. Only the exact string "show" turns the flag on.
            val one_room_tel_alert: String = mFireBaseRemoteConfig.getString("one_room_tel_alert")
            if (!UtilsClass.isEmpty(one_room_tel_alert)) if (one_room_tel_alert == "show") is_alert_show =
                true
        }
    }


}
