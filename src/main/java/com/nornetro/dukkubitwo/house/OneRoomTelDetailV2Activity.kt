/*
 * Shows one listing of the one-room-tel kind: it reads a listing id from a deep-link query or an
 * intent extra, fetches the listing through RequestApi on an IO thread, and on the main thread
 * fills every card of the screen from the single OneRoomTel response. onCreate runs init, which
 * binds all views in viewInit before settingView adds listeners and setExtra starts the load,
 * because the response callbacks write straight into those views. The id hid, the loaded house and
 * the flags is_favorite and contacted are shared by the click handlers, and finish hands the last
 * two back to the caller. Each kind of request owns a CompositeDisposable that is cleared before
 * reuse and disposed in onDestroy.
 */
package com.nornetro.dukkubitwo.house

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.nornetro.dukkubitwo.NornetroAppBaseActivity
import com.nornetro.dukkubitwo.NornetroApplication
import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.AppBarStateChangeListener
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.Utils.UtilsClass
import com.nornetro.dukkubitwo.adapter.GridOptionV2Adapter
import com.nornetro.dukkubitwo.adapter.ImageSlideAdapter
import com.nornetro.dukkubitwo.etc.CustomerCenterActivity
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
import com.nornetro.dukkubitwo.views.CheckableImageView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import org.json.JSONException
import org.json.JSONObject

/**
 * All view fields are lateinit and are only usable after viewInit has run from init in onCreate;
 * house is only usable after the first successful detail response, so every handler that reads it
 * is installed from inside that response.
 */
class OneRoomTelDetailV2Activity : NornetroAppBaseActivity() {
    /** view init */
    private lateinit var layout_house_one_room_tel_detail_basic_info: ViewGroup
    private lateinit var layout_house_one_room_tel_detail_room_info: ViewGroup
    private lateinit var layout_house_one_room_tel_detail_addoption_info: ViewGroup
    private lateinit var layout_house_one_room_tel_detail_facility_info: ViewGroup
    private lateinit var layout_house_one_room_tel_detail_service_info: ViewGroup
    private lateinit var layout_house_one_room_tel_detail_detail_info: ViewGroup
    private lateinit var layout_house_one_room_tel_detail_location_info: ViewGroup
    private lateinit var layout_house_one_room_tel_detail_seller_info: ViewGroup
    private lateinit var layout_house_one_room_tel_detail_contact_info: ViewGroup
    private lateinit var layout_house_detail_customer_center_link: ViewGroup
    private lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var clImageSec: ConstraintLayout
    lateinit var vpImagePager: ViewPager
    private lateinit var clViewCountSec: ConstraintLayout
    private lateinit var tvAllCount: TextView
    lateinit var tvViewCount: TextView
    private lateinit var tvBottomName: TextView
    private lateinit var tvBottomTitle: TextView
    private lateinit var clBtnConnectCall: ConstraintLayout
    private lateinit var clBtnConsultationReservation: ConstraintLayout
    private lateinit var ivBtnBack: ImageView
    private lateinit var tvTopTitle: TextView
    private lateinit var ivBtnShare: ImageView
    private lateinit var cbFavorite: CheckableImageView
    private lateinit var mAppBarLayout: AppBarLayout
    private lateinit var mToolbar: Toolbar
    private lateinit var tvTopAddress: TextView
    private lateinit var tvTopContractType: TextView
    private lateinit var tvMonthlyFee: TextView
    private lateinit var clHomePageLink: ConstraintLayout
    private lateinit var tvHomePageLink: TextView
    private lateinit var tvDate: TextView
    private lateinit var gvOption: AdaptableGridView
    private lateinit var tvIconLink: ImageView
    private lateinit var llRoomInfo: LinearLayout
    private lateinit var gvAddOption: AdaptableGridView
    private lateinit var tvCommonfacility: TextView
    private lateinit var tvLivingFacility: TextView
    private lateinit var tvSafetyType: TextView
    private lateinit var tvPersonal: TextView
    private lateinit var tvMeal: TextView
    private lateinit var tvInternet: TextView
    private lateinit var tvFixtures: TextView
    private lateinit var tvFeeType: TextView
    private lateinit var tvDeposit: TextView
    private lateinit var tvDailyEntranceFee: TextView
    private lateinit var tvFloor: TextView
    private lateinit var tvUseFloor: TextView
    private lateinit var tvRoomCount: TextView
    private lateinit var tvDoubleRoom: TextView
    private lateinit var tvGender: TextView
    private lateinit var tvParking: TextView
    private lateinit var tvDescriptionDetail: TextView
    private lateinit var clBtnMoreView: ConstraintLayout
    private lateinit var tvMapAddress: TextView
    private lateinit var ivStaticMap: ImageView
    private lateinit var cvBtnEnlargementMap: CardView
    private lateinit var cvBtnRoadMap: CardView
    private lateinit var ivEmpty: ImageView
    private lateinit var ivProfileImg: ImageView
    private lateinit var tvProfileName: TextView
    private lateinit var tvProfileTitleName: TextView
    private lateinit var tvProfileAgencyName: TextView
    private lateinit var tvProfileTelePhone: TextView
    private lateinit var tvProfileAddress: TextView
    private lateinit var tvBtnProfileLink: TextView
    private lateinit var tvContact: TextView
    private lateinit var tvContactDescription: TextView
    private lateinit var clBtnScrollTop: ConstraintLayout
    private lateinit var clCenterQuestion: ConstraintLayout
    private lateinit var mScrollView: NestedScrollView

    /**
     * Becomes "1" once a dialer or SMS app has been started from this screen, and is sent back to
     * the caller by finish under the "contacted" key; it stays empty otherwise.
     */
    private var contacted = ""
    /**
     * Only read and written through is_alert_show() and set_alert_show(); nothing else in this
     * class changes it.
     */
    private var is_alert_show = false
    /**
     * Listing id; stays 0 when neither the deep link nor the extra supplies one, and
     * distinguishSmsField treats 0 as "no listing". Every request, the share text and the SMS body
     * use it.
     */
    private var hid = 0
    /**
     * Mirrors the favorite toggle after a server answer or the initial load; finish returns "true"
     * for true and a null extra for false.
     */
    private var is_favorite = false
    /**
     * Assigned in the detail response before any card is filled, so sendSms, which reads this
     * field rather than a parameter, can rely on it.
     */
    private lateinit var house: OneRoomTel
    /**
     * One container per kind of request; each request method clears its own container first, so a
     * second request of the same kind drops the earlier subscription, while requests of other
     * kinds keep running.
     */
    private val compositeDisposable = CompositeDisposable()
    private val favoriteDisposable = CompositeDisposable()
    private val staticDisposable = CompositeDisposable()
    private val notecontactDisposable = CompositeDisposable()

    /**
     * Request code for the image list screen; onActivityResult acts only on LOG_IN_RESULT.
     */
    private var IMAGE_CLICKED = 0 //매물사진 클릭시 이동 이벤트
    /**
     * True while the description shows all lines; flipped by the more-view button in
     * setDescriptionCard.
     */
    private var isMoreView = false
    /**
     * Set first thing in onDestroy and checked by the 500 ms delayed image loads, which can fire
     * after the activity is gone.
     */
    private var mDestroyed = false

    /**
     * 방옵션 화면에 메핑
     */
    private fun assertGtype(gtype: Int, isRow: Boolean): String {
        // Maps a gender code to a label. Rows of single rooms pass isRow true and have no code 4
        // label, so a room with gtype 4 shows "무관", while the whole-building card passes false and
        // shows "남녀층분리" for the same code.
        if (isRow) {
            return when (gtype) {
                1 -> {
                    "남녀공용"
                }
                2 -> {
                    "여성전용"
                }
                3 -> {
                    "남성전용"
                }
                else -> "무관"
            }
        } else {
            return when (gtype) {
                1 -> {
                    "남녀공용"
                }
                2 -> {
                    "여성전용"
                }
                3 -> {
                    "남성전용"
                }
                4 -> {
                    "남녀층분리"
                }
                else -> {
                    "무관"
                }
            }
        }
    }

    /**
     * Turns a room option into a label for the room rows. Several options are accepted either as
     * an "oNN" code or already as text, e.g. "o32" and "화장실" both give "개별 화장실"; anything unknown
     * becomes an empty string.
     */
    private fun assertOptions(code: String): String {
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
            "외창문" -> "외창문"
            "o31" -> "내창문"
            "내창문" -> "내창문"
            "o32" -> "개별 화장실"
            "화장실" -> "개별 화장실"
            "o33" -> "개별 샤워실"
            "샤워실" -> "개별 샤워실"
            "o34" -> "개별 에어컨"
            "에어컨" -> "개별 에어컨"
            "o35" -> "개별 냉장고"
            "냉장고" -> "개별 냉장고"
            else -> ""
        }
    }

    /**
     * Removes this listing from the user's favorites. It shares favoriteDisposable with
     * selectFavorite, so clearing it first cancels a pending add or remove; the toggle and
     * is_favorite only change once the server answers, and on error they keep their previous
     * values.
     */
    private fun deSelectFavorite(c: CheckableImageView, hidx: Int) {
        favoriteDisposable.clear()
        // A fresh RequestApi is created per call from the RetrofitApi singleton with its GET
        // client; the other request methods build theirs the same way.
        val apiInterface = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi::class.java)
        favoriteDisposable.add(apiInterface.deSelectFavorite(hidx, NornetroApplication.loginData.uidx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<JsonObject>() {
                    override fun onComplete() {}
                    // Any failure, network or otherwise, is reported with the same network-check
                    // toast.
                    override fun onError(e: Throwable) {
                        NornetroToast(applicationContext, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT)
                    }
                    override fun onNext(t: JsonObject) {
                        try {
                            NornetroToast(applicationContext, "찜한 방 목록에서 삭제되었습니다.", Toast.LENGTH_SHORT)
                            // The toggle is unchecked here, in the response, not in the click
                            // handler, so a failed request leaves it as it was.
                            c.isChecked = false
                            is_favorite = false
                            onComplete()
                        } catch (e: Exception) {
                            // An exception while updating the UI is routed to onError, so the user
                            // sees the network toast.
                            onError(e)
                        }
                    }
                }))
    }

    /** 연락처 보내는 화면으로 전달하는 값 구분하기 위해 사용 */
    private fun distinguishSmsField(house: OneRoomTel): Boolean {
        // Decides how the consultation button contacts the seller: true sends the user to the
        // in-app SmsSendV2Activity form, false opens the device SMS app directly.
        MDEBUG.d("distinguishSmsField hid : " + hid)
        MDEBUG.d("distinguishSmsField TextUtils.isEmpty(getMonthlyFee(house)) : " + TextUtils.isEmpty(getMonthlyFee(house)))
        MDEBUG.d("distinguishSmsField TextUtils.isEmpty(getHouseAddress(house)) : " + TextUtils.isEmpty(getHouseAddress(house)))
        // True only when hid is non-zero, the monthly fee text is non-empty and the address is
        // non-empty; any one failing check gives false.
        return if (hid == 0) false else if (TextUtils.isEmpty(getMonthlyFee(house))) false else !TextUtils.isEmpty(getHouseAddress(house))
    }

    /**
     * Formats the daily fee range in units of 10,000 won. Both bounds set and equal give one
     * value, different give "min ~ max", e.g. 10000 and 20000 give decimalFormat(1.0) + " ~ " +
     * decimalFormat(2.0); only one bound set gives that bound; none gives "".
     */
    private fun getDailyFee(house: OneRoomTel): String {
        val dailyfee_min = house.data.priceDailyMin
        val dailyfee_max = house.data.priceDailyMax
        return when {
            dailyfee_min != null && dailyfee_max != null -> {
                if (dailyfee_min == dailyfee_max) {
                    UtilsClass.decimalFormat(dailyfee_min.doudiv(10000))
                } else {
                    UtilsClass.decimalFormat(dailyfee_min.doudiv(10000)) + " ~ " + UtilsClass.decimalFormat(dailyfee_max.doudiv(10000))
                }
            }
            // Reached with the minimum missing, so only the maximum can be shown.
            dailyfee_min == null -> {
                if (dailyfee_max == null) {
                    ""
                } else {
                    UtilsClass.decimalFormat(dailyfee_max.doudiv(10000))
                }
            }
            else -> {
                // Reached only with the minimum set and the maximum missing, since the first
                // branch took the case where both are set.
                if (dailyfee_max == null) {
                    UtilsClass.decimalFormat(dailyfee_min.doudiv(10000))
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Same range rules as getDailyFee, applied to the deposit: e.g. 5000000 and 5000000 give
     * decimalFormat(500.0), and both null give "" which the callers turn into "-".
     */
    private fun getDeposit(house: OneRoomTel): String {
        val deposit_min = house.data.priceDepositMin
        val deposit_max = house.data.priceDepositMax
        return when {
            deposit_min != null && deposit_max != null -> {
                if (deposit_min == deposit_max) {
                    UtilsClass.decimalFormat(deposit_min.doudiv(10000))
                } else {
                    UtilsClass.decimalFormat(deposit_min.doudiv(10000)) + " ~ " + UtilsClass.decimalFormat(deposit_max.doudiv(10000))
                }
            }
            deposit_min == null -> {
                if (deposit_max == null) {
                    ""
                } else {
                    UtilsClass.decimalFormat(deposit_max.doudiv(10000))
                }
            }
            else -> {
                if (deposit_max == null) {
                    UtilsClass.decimalFormat(deposit_min.doudiv(10000))
                } else {
                    ""
                }
            }
        }
    }

    /**
     * May be null; distinguishSmsField and the SMS form extras use it as-is.
     */
    private fun getHouseAddress(house: OneRoomTel): String? {
        return house.data.address
    }

    /**
     * Unlike the deposit and daily fee, both monthly bounds are used without null checks, because
     * doudiv is declared on non-null Int.
     */
    private fun getMonthlyFee(house: OneRoomTel): String {
        val monthlyfee_min = house.data.priceMonthlyMin
        val monthlyfee_max = house.data.priceMonthlyMax
        // Equal bounds collapse to one value, e.g. 300000 and 300000 give decimalFormat(30.0);
        // 300000 and 350000 give decimalFormat(30.0) + " ~ " + decimalFormat(35.0).
        return if (monthlyfee_min == monthlyfee_max) {
            UtilsClass.decimalFormat(monthlyfee_min.doudiv(10000))
        } else {
            UtilsClass.decimalFormat(monthlyfee_min.doudiv(10000)) + " ~ " + UtilsClass.decimalFormat(monthlyfee_max.doudiv(10000))
        }
    }

    /**
     * Null or empty numbers give an empty string, so a missing agency phone shows nothing rather
     * than a placeholder.
     */
    private fun getPhoneNumberFormat(num: String?): String {
        return if (UtilsClass.isEmpty(num)) {
            ""
        } else UtilsClass.phoneNumberHyphenAdd(num, false)

    }

    /**
     * The order matters: views must be bound before settingView adds listeners to them and before
     * setExtra starts the load whose callbacks write into them.
     */
    private fun init() {
        viewInit()
        settingView()
        setExtra(intent)
    }

    /**
     * Fetches the listing for hid and fills the whole screen from it. It is also run again after a
     * successful login, which refreshes favorite state and all cards; clearing compositeDisposable
     * first drops any detail request still in flight.
     */
    private fun loadOneRoomTelDetail() {
        compositeDisposable.clear()
        val apiInterface = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi::class.java)
        // The request runs on the IO scheduler and its callbacks on the main thread, so the set*
        // calls below may touch views directly.
        compositeDisposable.add(apiInterface.requestOneRoomTelDetail(hid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<OneRoomTel>() {
                    override fun onComplete() {
                    }

                    // Any error, including a listing that no longer exists, shows a toast and
                    // closes the screen through the overridden finish.
                    override fun onError(e: Throwable) {
                        Toast.makeText(applicationContext, "정보가 잘못되었거나, 삭제된 매물입니다.", Toast.LENGTH_LONG).show()
                        finish()
                    }

                    override fun onNext(response: OneRoomTel) {
                        // Stored before the set* calls so handlers installed by them, and sendSms,
                        // read the same object.
                        house = response
                        MDEBUG.d("loadOneRoomTelDetail : " + response)
                        setToolbar(house)
                        setImage(house)
                        setAgencyName(house)
                        setPrice(house)
                        setAddress(house)
                        setOptionGrid(house)
                        setRoomsInfo(house)
                        setAddOptionGrid(house)
                        setFacilityInfoCard(house)
                        setServiceInfoCard(house)
                        setBasicInfoCard(house)
                        setDescriptionCard(house)
                        setMapCard(house)
                        setUserInfoCard(house)
                        setBottomContact(house)
                        setBottomView(house)

                        /** 파이어베이스 애널리틱스 **/
                        val params = Bundle()
                        // The region is built as "sido gugun dong", separated by single spaces;
                        // the same string is reused in every Firebase and Facebook event on this
                        // screen.
                        params.putString("item_category", "house_type")
                        params.putString("item_name", "oneroomtel")
                        params.putString("item_variant", house.data.sigu.sido + " " + house.data.sigu.gugun + " " + house.data.sigu.dong)
                        params.putInt("value", 1)
                        mFirebaseAnalytics.logEvent("house_view", params)

                        /** 페이스북 에널 **/
                        val productIds = arrayListOf<String>()
                        productIds.add(house.data.hid.toString())
                        val productNames = arrayListOf<String>()
                        productNames.add(house.data.description)
                        val params_facebook = Bundle()
                        params_facebook.putString("content_type", "product")
                        // ArrayList.toString wraps the values in brackets, so a single id 123 is
                        // sent as "[123]"; the name list is sent the same way.
                        params_facebook.putString("content_ids", productIds.toString())
                        params_facebook.putString("currency", "KRW")
                        params_facebook.putString("value", house.data.priceMonthlyMin.toString())
                        params_facebook.putString("content_name", productNames.toString())
                        params_facebook.putString("category", "원룸텔")
                        params_facebook.putString("category2", "")
                        params_facebook.putString("category3", "")
                        params_facebook.putString("category4", house.data.sigu.sido + " " + house.data.sigu.gugun + " " + house.data.sigu.dong)

                        // The Facebook app event uses the same "house_view" name as the Firebase
                        // one but carries its own product-style parameters.
                        mAppEventsLogger.logEvent("house_view", params_facebook)
                        /** 파이어베이스 페이스북 애널 끝 **/

                        HouseDetailV3Activity.callbackAdjust(0, hid)
                    }
                })
        )
    }

    /**
     * Records a contact of the given type for hid and the current user; "2" is sent after a dial
     * and "1" before an SMS. Responses and errors are ignored, and clearing first drops an earlier
     * report still in flight.
     */
    private fun noteContact(type: String) {
        notecontactDisposable.clear()

        val apiInterface = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi::class.java)
        notecontactDisposable.add(apiInterface.requestNoteContact(hid, NornetroApplication.loginData.uidx, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<JsonObject>() {
                    // All callbacks are empty: a failed report shows nothing to the user.
                    override fun onComplete() {}
                    override fun onError(e: Throwable) {}
                    override fun onNext(t: JsonObject) {}
                }
                ))
    }

    /**
     * Records that the logged-in user viewed this listing, through ApiCaller inside an AsyncTask
     * so the network call stays off the main thread; nothing is sent for a guest with an empty
     * uidx.
     */
    private fun noteRecentView() {
        if (!TextUtils.isEmpty(NornetroApplication.loginData.uidx)) {
            object : AsyncTask<String, String, String>() {
                protected override fun doInBackground(vararg strings: String?): String {
                    // Starts as "N" and only becomes "Y" when the server reports error "0".
                    var result_str = "N"
                    val api_caller = ApiCaller()
                    api_caller.setMethod("get")
                    api_caller.setFunction("note_recent_view")
                    api_caller.addParams("hidx", hid)
                    api_caller.addParams("uidx", NornetroApplication.loginData.uidx)

                    try {
                        val return_value = api_caller.getResponse()
                        val result = JSONObject(return_value)

                        // getString throws JSONException when the field is missing, and the catch
                        // below turns that into "N".
                        val error = result.getString("error")

                        if (error == "0") {
                            result_str = "Y"
                        }
                        return result_str
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return "N"
                    }

                }

            }.execute()
        }
    }

    /**
     * Opens the dialer for the listing's contact number and then records the call. Only when a
     * dialer actually started do the analytics, contacted flag, contact report and tracking below
     * run.
     */
    private fun safecall(house: OneRoomTel) {
        // The safe number wins when non-empty, otherwise the agency phone, otherwise an empty
        // string; this is the same order setBottomContact uses to show the number.
        val number: String = house.data.safeNumber?.takeIf { it.isNotEmpty() } ?: house.data.user.agency?.tel ?: ""

        // Hyphens are stripped, e.g. "02-123-4567" becomes "tel:021234567"; ACTION_DIAL only fills
        // in the dialer and does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.replace("-", "")))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            NornetroToast(this, "전화를 걸 수 있는 앱이 설치되어 있지 않습니다.", Toast.LENGTH_SHORT)
            return
        }

        // 파이어베이스 애널리틱스
        val params = Bundle()
        params.putString("item_category", "house_type")
        params.putString("item_name", "oneroomtel")
        params.putString("item_variant", house.data.sigu.sido + " " + house.data.sigu.gugun + " " + house.data.sigu.dong)
        params.putInt("value", 1)
        mFirebaseAnalytics.logEvent("call", params)
        // The caller learns through finish that a contact was started.
        contacted = "1"

        noteContact("2")
        try {
            // The "isFirstCall" flag in the "adjustCallSms" preferences goes from 0 to 1 on the
            // first successful dial and is never reset here.
            val adjustCallSmsData = getSharedPreferences("adjustCallSms", Context.MODE_PRIVATE)
            val isFirstCall = adjustCallSmsData.getInt("isFirstCall", 0)
            if (isFirstCall == 0) {
                // 처음 데이터를 저장하는 것
                val prefsEditor = adjustCallSmsData.edit()
                prefsEditor.putInt("isFirstCall", 1)
                prefsEditor.apply()
            }
            HouseDetailV3Activity.callbackAdjust(1, hid)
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
     * Adds this listing to the user's favorites; shares favoriteDisposable with deSelectFavorite,
     * and the toggle, is_favorite and the Firebase "bookmark" event only follow a server response.
     */
    private fun selectFavorite(c: CheckableImageView, hidx: Int) {
        favoriteDisposable.clear()
        val apiInterface = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi::class.java)
        favoriteDisposable.add(apiInterface.selectFavorite(hidx, NornetroApplication.loginData.uidx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<JsonObject>() {
                    override fun onComplete() {}
                    override fun onError(e: Throwable) {
                        NornetroToast(applicationContext, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT)
                    }
                    // The order here keeps the toast, toggle and flag updated before the analytics
                    // call, so an analytics failure reaches onError only after the UI already
                    // shows the favorite.
                    override fun onNext(t: JsonObject) {
                        try {
                            NornetroToast(applicationContext, "찜한 방 목록에 추가되었습니다.", Toast.LENGTH_SHORT)
                            c.isChecked = true
                            is_favorite = true
                            onComplete()
                            // 파이어베이스 애널리틱스
                            val params = Bundle()
                            params.putString("item_category", "houses")
                            params.putInt("value", 1)

                            // Logged after a confirmed add, whereas the Facebook bookmark event in
                            // setToolbar is logged when the toggle is tapped.
                            mFirebaseAnalytics.logEvent("bookmark", params)
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }
                }))
    }

    /**
     * Opens the SMS app addressed to the given number with a prepared message. The contact report
     * goes out before the app is opened and regardless of whether it opens; analytics and the
     * contacted flag only follow a successful start.
     */
    private fun sendSms(safeNumber: String) {
        // Guests are not reported, since the report needs uidx.
        if (!TextUtils.isEmpty(NornetroApplication.loginData.uidx)) {
            noteContact("1")
        }

        // The number arrives hyphen-formatted from getPhoneNumberFormat and is put in the smsto
        // URI as it is.
        val phoneWithSms = "smsto:$safeNumber"
        val intentSms = Intent(Intent.ACTION_VIEW, Uri.parse(phoneWithSms))
        // The body holds the listing id in brackets and a listing link ending in the same id.
        val smsBody = "[하늘방 매물정보]\n["+hid+"]\n매물 보고 연락드립니다."+"\n\n" + "http://www.rooms.example/house/" + hid
        intentSms.putExtra("sms_body", smsBody)

        // Reads the house field here, which is safe because this is only reached from a button
        // installed after the detail response.
        try {
            startActivity(intentSms)

            // 파이어베이스 애널리틱스
            val params = Bundle()
            params.putString("item_category", "house_type")
            params.putString("item_name", "oneroomtel")
            params.putString("item_variant", house.data.sigu.sido + " " + house.data.sigu.gugun + " " + house.data.sigu.dong)
            params.putInt("value", 1)
            mFirebaseAnalytics.logEvent("sms", params)
            contacted = "1"
        } catch (e: Exception) {
            NornetroToast(this, "문자전송이 가능한 앱이 설치되어 있지 않습니다.", Toast.LENGTH_SHORT)
        }
    }

    /**
     * Builds the extra-options grid from the listing's option codes; unknown codes are skipped by
     * continue, and any exception is only printed, leaving the grid without an adapter.
     */
    private fun setAddOptionGrid(house: OneRoomTel) {
        /***************  추가옵션 그리드   ***************/
        try {
            val options_adapter = GridOptionV2Adapter(this)
            val sev = mutableListOf<GridOption>()

            // A null options list gives an empty grid rather than an error.
            house.data.options?.let {
                for (data in it) {
                    // Each recognised code becomes a GridOption pairing a fixed key with its
                    // label; the keys are presumably used by GridOptionV2Adapter, whose code is
                    // not here, so they must not change lightly.
                    when (data) {
                        "o01" -> sev.add(GridOption("is_new_building", "신축"))
                        "o02" -> sev.add(GridOption("is_full_option", "풀옵션"))
                        "o03" -> sev.add(GridOption("have_parking_lot", "주차가능"))
                        "o04" -> sev.add(GridOption("have_elevator", "엘리베이터"))
                        "o05" -> sev.add(GridOption("allow_pet", "반려동물"))
                        "o10" -> sev.add(GridOption("support_loan", "전세자금대출"))
                        "o11" -> sev.add(GridOption("safe_item", "안심매물"))
                        "o12" -> sev.add(GridOption("big_road", "큰 길가"))
                        "o20" -> sev.add(GridOption("examinee_only", "수험생전용"))
                        "o21" -> sev.add(GridOption("delivery_food", "배달음식가능"))
                        "o22" -> sev.add(GridOption("parcel", "택배수령가능"))
                        "o23" -> sev.add(GridOption("wifi", "Wi-Fi"))
                        "o30" -> sev.add(GridOption("outside_window", "외창문"))
                        "o31" -> sev.add(GridOption("inside_window", "내창문"))
                        "o32" -> sev.add(GridOption("toilet", "개별 화장실"))
                        "o33" -> sev.add(GridOption("shower_room", "개별 샤워실"))
                        "o34" -> sev.add(GridOption("air_conditioner", "개별 에어컨"))
                        "o35" -> sev.add(GridOption("refrigerator", "개별 냉장고"))
                        else -> continue
                    }
                }
            }
            // Only the first 12 recognised options are shown, e.g. 15 recognised codes display the
            // first 12 in list order.
            options_adapter.addDatas(sev.take(12))
            val dummy = mutableListOf<GridOption>()
            dummy.addAll(sev.drop(options_adapter.count))
            // The adapter is set after its data is added.
            gvAddOption.setAdapter(options_adapter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the top address and move-in date; an empty address shows "-" while an empty date shows
     * nothing.
     */
    private fun setAddress(house: OneRoomTel) {
        val address = house.data.address.let { it }
        val liveddate = house.data.livedAt
        if (!TextUtils.isEmpty(address)) {
            tvTopAddress.text = address
        } else {
            tvTopAddress.text = "-"
        }

        var livedate_transed = ""
        // Only a non-empty livedAt is passed to the date converter.
        livedate_transed = if (!TextUtils.isEmpty(liveddate)) {
            UtilsClass.transDateformatyyyymmdd(liveddate)
        } else {
            ""
        }
        tvDate.text = livedate_transed
    }

    /**
     * Shows the site name and, when a site URL exists, makes the row open it in a browser; without
     * a URL the row keeps no click listener and its link icon is hidden.
     */
    @SuppressLint("SetTextI18n")
    private fun setAgencyName(house: OneRoomTel) {
        // The URL is checked again inside the listener, and a malformed or unopenable URL only
        // shows a toast.
        if (!TextUtils.isEmpty(house.data.siteUrl)) {
            tvHomePageLink.text = house.data.name + "홈페이지"
            clHomePageLink.setOnClickListener {
                if (!TextUtils.isEmpty(house.data.siteUrl)) {
                    try {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(house.data.siteUrl))
                        startActivity(i)
                    } catch (e: Exception) {
                        Toast.makeText(this, "url 주소를 열 수 없었습니다", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this, "url 주소를 열 수 없었습니다", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // Without a URL the label is the bare name, without the "홈페이지" suffix.
            tvHomePageLink.text = house.data.name
            tvIconLink.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setBasicInfoCard(house: OneRoomTel) {
        /** 기본정보 레이아웃 **/
        if (!TextUtils.isEmpty(getMonthlyFee(house))) {
            // Each price line gets " 만원" appended when its formatter returned text and "-"
            // otherwise.
            tvFeeType.text = getMonthlyFee(house) + " 만원"
        } else {
            tvFeeType.text = "-"
        }
        if (!TextUtils.isEmpty(getDeposit(house))) {
            tvDeposit.text = getDeposit(house) + " 만원"
        } else {
            tvDeposit.text = "-"
        }
        if (!TextUtils.isEmpty(getDailyFee(house))) {
            tvDailyEntranceFee.text = getDailyFee(house) + " 만원"
        } else {
            tvDailyEntranceFee.text = "-"
        }
        var str_floor = house.data.floorAll.toString() + "층"
        tvFloor.text = str_floor
        // A missing used floor shows "-"; the total floor count has no null check.
        var str_floor_used = if(house.data.floorUsed == null) "-" else house.data.floorUsed.toString() + "층"
        tvUseFloor.text = str_floor_used
        var str_room = house.data.room.toString() + "개"
        tvRoomCount.text = str_room
        var str_room2 = house.data.room2.toString() + "개"
        tvDoubleRoom.text = str_room2
        // Passes false, so gtype 4 shows "남녀층분리" here, unlike in the room rows.
        var str_gtype = assertGtype(house.data.gtype, false)
        tvGender.text = str_gtype
        // One or more spaces show as "가능(n대)", e.g. 2 gives "가능(2대)"; 0 or less shows "불가능".
        var str_parking = if (house.data.parking >= 1) "가능(${house.data.parking}대)" else "불가능"
        tvParking.text = str_parking
    }

    /**
     * Shows the number the call button will use: the safe number with the safenum_info text when
     * present, otherwise the agency phone with the nonsafenum_info text.
     */
    private fun setBottomContact(house: OneRoomTel) {
        /** 바텀 콜 **/
        if (!TextUtils.isEmpty(house.data.safeNumber)) {
            // Same number preference as safecall, so the shown number matches the one dialled.
            tvContact.text = getPhoneNumberFormat(house.data.safeNumber)
            tvContactDescription.setText(R.string.safenum_info)
        } else {
            // agency may be null; getPhoneNumberFormat then shows an empty string.
            val agency = house.data.user.agency
            tvContact.text = getPhoneNumberFormat(agency?.tel)
            tvContactDescription.setText(R.string.nonsafenum_info)
        }
    }

    /**
     * Fills the bottom bar and wires its two contact buttons: call, and consultation by SMS.
     */
    private fun setBottomView(house: OneRoomTel) {
        if (!TextUtils.isEmpty(house.data.managerName)) {
            tvBottomName.text = house.data.managerName + " 담당자"
        } else {
            tvBottomName.text = "-"
        }
        val agency = house.data.user.agency
        // A missing agency name leaves whatever text tvBottomTitle already has.
        if (!TextUtils.isEmpty(agency?.name)) {
            tvBottomTitle.text = house.data.user.agency?.name
        }
        // Captures the house passed in, so a later reload replaces this listener with one bound to
        // the new response.
        clBtnConnectCall.setOnClickListener {

            // safecall runs first; the events below run after it returns, whether or not a dialer
            // opened, and only when sido and gugun are both non-empty.
            safecall(house)

            // 전화걸기 이벤트 처리

            if (!TextUtils.isEmpty(house.data.sigu.sido) && !TextUtils.isEmpty(house.data.sigu.gugun)) {
                /** 파이어베이스 애널리틱스 **/
                val params = Bundle()
                // The Firebase "call" event here uses the same parameters as the one inside
                // safecall.
                params.putString("item_category", "house_type")
                params.putString("item_name", "oneroomtel")
                params.putString("item_variant", house.data.sigu.sido + " " + house.data.sigu.gugun + " " + house.data.sigu.dong)
                params.putInt("value", 1)
                mFirebaseAnalytics.logEvent("call", params)

                /** 페이스북 에널 **/
                val productIds = arrayListOf<String>()
                productIds.add(house.data.hid.toString())
                val productNames = arrayListOf<String>()
                productNames.add(house.data.description)
                val params_facebook = Bundle()
                params_facebook.putString("content_type", "product")
                params_facebook.putString("content_ids", productIds.toString())
                params_facebook.putString("currency", "KRW")
                params_facebook.putString("value", house.data.priceMonthlyMin.toString())
                params_facebook.putString("content_name", productNames.toString())
                params_facebook.putString("category", "원룸텔")
                params_facebook.putString("category2", "")
                params_facebook.putString("category3", "")
                params_facebook.putString("category4", house.data.sigu.sido + " " + house.data.sigu.gugun + " " + house.data.sigu.dong)

                mAppEventsLogger.logEvent("call", params_facebook)
                /** 파이어베이스 페이스북 애널 끝 **/

                // 페이스북 call / 컨텍트 동시에.
                mAppEventsLogger.logEvent("Contact")
            }
        }

        // The consultation button is hidden unless managerPhone is set and passes
        // UtilsClass.isValidCellPhoneNumber; its listener below is still attached.
        if (house.data.managerPhone==null || !UtilsClass.isValidCellPhoneNumber(house.data.managerPhone)) {
            clBtnConsultationReservation.visibility = View.GONE
        }

        // Chooses between the in-app form and the SMS app through distinguishSmsField, then runs
        // the SMS tracking in either case.
        clBtnConsultationReservation.setOnClickListener {

            // The form receives the listing facts as string extras; the deposit falls back to "-"
            // when empty.
            if (distinguishSmsField(house)) {
                val smsIntent = Intent(this, SmsSendV2Activity::class.java)
                smsIntent.putExtra("hidx", hid.toString())
                smsIntent.putExtra("deposit", if (!TextUtils.isEmpty(getDeposit(house))) getDeposit(house) else "-")
                smsIntent.putExtra("description", house.data.description)
                smsIntent.putExtra("fee", getMonthlyFee(house))
                smsIntent.putExtra("address", getHouseAddress(house))
                smsIntent.putExtra("contract_type", "원룸텔")
                smsIntent.putExtra("user_type", "oneroom")
                smsIntent.putExtra("agencyname", house.data.name)
                // Taken from the bottom label, so it carries the " 담당자" suffix or is "-" when no
                // manager name exists.
                smsIntent.putExtra("managerName", tvBottomName.text.toString())
                smsIntent.putExtra("sigu", house.data.sigu.sido + ", " + house.data.sigu.gugun + ", " + house.data.sigu.dong)
                smsIntent.putExtra("trade_type", "원룸텔")
                smsIntent.putExtra("peterConfirm", "false")
                startActivity(smsIntent)
            } else {
                // Without a safe number nothing is opened, yet the tracking below still runs.
                house.data.safeNumber?.let { sendSms(getPhoneNumberFormat(it)) }
            }

            // Tracking failures are only printed so they cannot break the click.
            try {
                HouseDetailV3Activity.callbackAdjust(2, hid)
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
     * Sets the description and a button that switches between all lines and 8 lines; if this
     * throws, the whole description card is hidden.
     */
    private fun setDescriptionCard(house: OneRoomTel) {
        try {
            val str_description = house.data.description
            tvDescriptionDetail.text = str_description
            // isMoreView holds the current state, so each tap flips between the two line limits.
            clBtnMoreView.setOnClickListener {
                if (!isMoreView) {
                    // 99999 lines lets any realistic description show in full.
                    tvDescriptionDetail.maxLines = 99999
                    isMoreView = true
                } else {
                    // Collapsing also sets end ellipsis so the cut text ends with an ellipsis.
                    tvDescriptionDetail.maxLines = 8
                    tvDescriptionDetail.ellipsize = TextUtils.TruncateAt.END
                    isMoreView = false
                }
            }
            // Shown only after the text and listener were set without an exception.
            layout_house_one_room_tel_detail_detail_info.visibility = View.VISIBLE
        } catch (e: Exception) {
            // Hides the card if reading the description or setting the views throws.
            layout_house_one_room_tel_detail_detail_info.visibility = View.GONE
        }
    }

    /**
     * Resolves hid and starts loading. A deep-link URI takes priority over the "hid" string extra;
     * an empty or missing extra gives 0.
     */
    private fun setExtra(intent: Intent) {
        val uri = intent.data
        // The URI branch requires a numeric "hid" query parameter; parsing uses !! and toInt.
        hid = if (uri == null) {
            if (UtilsClass.isEmpty(intent.getStringExtra("hid"))) {
                0
            } else {
                intent.getStringExtra("hid")!!.toInt()
            }
        } else {
            // For example a link ending in "?hid=123" gives hid 123.
            uri.getQueryParameter("hid")!!.toInt()
        }

        // Only exceptions thrown while building the request are swallowed here; network and server
        // errors arrive in onError of loadOneRoomTelDetail.
        try {
            loadOneRoomTelDetail()
        } catch (e: Exception) {
        }

        // Runs right after the load starts, without waiting for its result.
        noteRecentView()
    }

    /**
     * Joins each facility list with ", " or shows "-" when the facilities object or the list is
     * null or empty, e.g. ["a", "b"] becomes "a, b".
     */
    private fun setFacilityInfoCard(house: OneRoomTel) {
        /** 설비 시설 정보 **/
        tvCommonfacility.text = house.data.facilities?.common?.takeIf { it.isNotEmpty() }?.joinToString(", ") ?: "-"
        tvLivingFacility.text = house.data.facilities?.life?.takeIf { it.isNotEmpty() }?.joinToString(", ") ?: "-"
        tvSafetyType.text = house.data.facilities?.safety?.takeIf { it.isNotEmpty() }?.joinToString(", ") ?: "-"
        tvPersonal.text = house.data.facilities?.personal?.takeIf { it.isNotEmpty() }?.joinToString(", ") ?: "-"
    }

    /**
     * Sets up the photo pager: paths that are empty or contain "NOIMAGE" are dropped, and if none
     * remain the whole image section is hidden through the catch below.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setImage(house: OneRoomTel) {
        var images = ArrayList<String>()

        try {
            // An empty image list hides the section and returns before any adapter is set.
            if (house.data.images.isEmpty()) {
                clImageSec.visibility = View.GONE
                return
            }

            for (path in house.data.images) {
                // Placeholder paths containing "NOIMAGE" are not shown.
                if (!UtilsClass.isEmpty(path) && !path.contains("NOIMAGE")) {
                    images.add(path)
                }
            }

            // Throwing here jumps to the catch, which hides the section the same way as an empty
            // list.
            if (images.size <= 0) {
                throw RuntimeException()
            }

            // The pager starts at images.size * 10 so it can be swiped in both directions;
            // positions are mapped back with a modulo in onPageSelected.
            val adapter = ImageSlideAdapter(this)
            adapter.setList(images, false)
            vpImagePager.adapter = adapter
            // 좌우 무한 스크롤을 위해 가운데쯤에서 시작
            vpImagePager.setCurrentItem(images.size * 10, false)
            // The total is the number of kept images, not the pager's item count.
            tvAllCount.text = images.size.toString()
            // The listener is added after setCurrentItem, so the starting page does not fire
            // onPageSelected and tvViewCount keeps its layout text until the first page change.
            vpImagePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // Maps a pager position to a 1-based photo number, e.g. with 3 images position
                    // 31 gives 31 % 3 + 1 = 2.
                    tvViewCount.text = (position % images.size + 1).toString()
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // Treats a touch as a tap when the finger moves less than 10 pixels horizontally
            // between down and up, and then opens ShowImageListActivity.
            vpImagePager.setOnTouchListener(object : View.OnTouchListener {
                internal var prev = 0f

                @TargetApi(21)
                override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                    // prev records where the press started so the release can be compared with it.
                    if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                        prev = motionEvent.x
                    } else if (motionEvent.action == MotionEvent.ACTION_UP && prev - motionEvent.x < 10f && prev - motionEvent.x > -10f) {
                        // 스와이프가 아닌 탭이면 이미지 목록 화면으로 이동
                        val intent = Intent(this@OneRoomTelDetailV2Activity, ShowImageListActivity::class.java)
                        // The full kept path list is passed, with the raw pager position, e.g. 30
                        // for the first of 3 images, not the photo index.
                        intent.putExtra("pathes", images)
                        intent.putExtra("position", vpImagePager.currentItem)
                        startActivityForResult(intent, IMAGE_CLICKED)
                    }
                    // Returning false leaves the event to the pager, so swipes keep working.
                    return false
                }
            })
        } catch (e: Exception) {
            clImageSec.visibility = View.GONE
        }

    }

    /**
     * Shows the address, requests a static map image for the listing's coordinates and wires the
     * enlarge and road-view buttons. A failed map request is ignored and the image view keeps its
     * default content.
     */
    private fun setMapCard(house: OneRoomTel) {
        val lat_str = house.data.lat.toString()
        val lng_str = house.data.lng.toString()
        tvMapAddress.text = house.data.address
        // Clearing drops a map request still running from an earlier load.
        staticDisposable.clear()
        val apiInterface = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi::class.java)

        // The coordinates go as strings with fixed numeric arguments.
        staticDisposable.add(apiInterface.requestStaticmap(
                lat_str, lng_str, 375, 196,
                14, 2, 6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<JsonObject>() {
                    override fun onComplete() {}
                    override fun onError(e: Throwable) {
                    }

                    // The response is re-parsed as an org.json object; a missing "img_path" makes
                    // get throw JSONException, which the empty catch below absorbs.
                    override fun onNext(response: JsonObject) {
                        try {
                            val jObject = JSONObject(response.toString())
                            if (!UtilsClass.isEmpty(jObject["img_path"].toString())) {
                                val mHandler = Handler(Looper.getMainLooper())
                                // The image is loaded 500 ms later; mDestroyed stops the load once
                                // onDestroy has run.
                                mHandler.postDelayed({
                                    if (!mDestroyed) {
                                        // Disk caching is off, so the map image is fetched again
                                        // on each load.
                                        val options: RequestOptions = RequestOptions()
                                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                .dontAnimate()
                                        Glide.with(this@OneRoomTelDetailV2Activity)
                                                .load(jObject["img_path"].toString())
                                                .apply(options)
                                                .thumbnail(0.7f)
                                                .into(ivStaticMap)
                                    }
                                }, 500)
                            }

                        } catch ( e : JSONException) {}
                    }
                }
                ))


        /** 정적인 맵 클릭시 크게보기 */
        cvBtnEnlargementMap.setOnClickListener {
            // Passes lat and lng with their own type and a radius string "24"; the road view below
            // receives both coordinates as strings instead.
            val i = Intent(this, HouseLocationV2Activity::class.java)
            i.putExtra("lat", house.data.lat)
            i.putExtra("lng", house.data.lng)
            i.putExtra("radius", "24")
            startActivity(i)
        }

        // Road view opens for the same coordinates as the static map.
        cvBtnRoadMap.setOnClickListener {
            val i = Intent(this, RoadviewActivity::class.java)
            i.putExtra("lat", house.data.lat.toString())
            i.putExtra("lng", house.data.lng.toString())
            startActivity(i)
        }

    }

    /**
     * Builds the summary grid with up to four items in this order: vacancy (when rooms is
     * non-null), gender, maximum size (when sizeMax is non-null) and room count; exceptions are
     * only printed.
     */
    private fun setOptionGrid(house: OneRoomTel) {
        try {
            /** 옵션 표시 그리드 **/
            val options_adapter = GridOptionV2Adapter(this)
            val sev = mutableListOf<GridOption>()

            house.data.rooms?.let {
                // A room with status 1 counts as vacant, so any such room gives "공실있음" and none
                // gives "공실없음".
                val check_room = it.filter { item-> item.status==1 }
                val text_empty_room = if (check_room.isNotEmpty()) "공실있음" else "공실없음"
                sev.add(GridOption("empty_room", text_empty_room))
            }
            // Same mapping as assertGtype with isRow false, written inline.
            val text_assert_sex = when(house.data.gtype){
                1 -> "남녀공용"
                2 -> "여성전용"
                3 -> "남성전용"
                4 -> "남녀층분리"
                else -> "무관"
            }
            sev.add(GridOption("assert_sex", text_assert_sex))
            // The size is shown as a Double string, e.g. 18 becomes "18.0 ㎡".
            house.data.sizeMax?.let { it1 -> sev.add(GridOption("max_size", it1.toDouble().toString()+" ㎡")) }
            sev.add(GridOption("bedroom_count", "방 "+ house.data.room +"개"))

            // take(8) keeps all items, since at most four are added above.
            options_adapter.addDatas(sev.take(8))
            val dummy = mutableListOf<GridOption>()
            dummy.addAll(sev.drop(options_adapter.count))
            gvOption.setAdapter(options_adapter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The headline price uses the same formatting as the basic-info card but without the " 만원"
     * suffix.
     */
    private fun setPrice(house: OneRoomTel) {
        tvMonthlyFee.text = getMonthlyFee(house)
    }

    /**
     * Lists each room as an inflated row; an empty rooms list hides the room card instead.
     */
    private fun setRoomsInfo(house: OneRoomTel) {
        // room info 에 대한 처리
        if (house.data.rooms.isEmpty()) {
            layout_house_one_room_tel_detail_room_info.visibility = View.GONE
        } else {
            // Used to find the last row, whose divider is hidden.
            val max = house.data.rooms.size

            // Old rows are removed first, so a reload after login does not duplicate the list.
            llRoomInfo.removeAllViews()
            for ((index, roomdata) in house.data.rooms.withIndex()) {
                // Inflated with a null parent; the row is added to llRoomInfo at the end of each
                // pass.
                val empty_room_data = LayoutInflater.from(this).inflate(R.layout.row_empty_room_one_room_tel, null)
                val tvRoomNum = empty_room_data.findViewById<TextView>(R.id.tvRoomNum)
                val llPriceSec = empty_room_data.findViewById<LinearLayout>(R.id.llPriceSec)
                val tvDeposit = empty_room_data.findViewById<TextView>(R.id.tvDeposit)
                val vHoriLine01 = empty_room_data.findViewById<View>(R.id.vHoriLine01)
                val tvEntranceFee = empty_room_data.findViewById<TextView>(R.id.tvEntranceFee)
                val tvBasicInfo = empty_room_data.findViewById<TextView>(R.id.tvBasicInfo)
                val tvfacilityInfo = empty_room_data.findViewById<TextView>(R.id.tvfacilityInfo)
                val tvPriceMonthly = empty_room_data.findViewById<TextView>(R.id.tvPriceMonthly)
                val vLine01 = empty_room_data.findViewById<View>(R.id.vLine01)

                tvRoomNum.text = roomdata.name

                // 가격 정보에 대한 처리
                if (roomdata.priceDeposit == null && roomdata.priceDaily == null) {
                    // With neither deposit nor daily fee, the whole price section of the row is
                    // hidden.
                    llPriceSec.visibility = View.GONE
                } else if (roomdata.priceDeposit != null && roomdata.priceDaily == null) {
                    // Deposit only: e.g. 500000 gives "보증금 " + decimalFormat(50.0), and the daily
                    // fee and separator are hidden.
                    val str_price_deposit = roomdata.priceDeposit?.let {
                        "보증금 " + UtilsClass.decimalFormat(it.toInt().doudiv(10000))
                    }

                    tvDeposit.text = str_price_deposit
                    vHoriLine01.visibility = View.GONE
                    tvEntranceFee.visibility = View.GONE
                } else if (roomdata.priceDeposit == null && roomdata.priceDaily != null) {
                    // Daily fee only: the deposit and separator are hidden, and the fee gets the
                    // "만원" suffix.
                    tvDeposit.visibility = View.GONE
                    vHoriLine01.visibility = View.GONE
                    val str_firstPrice = roomdata.priceDaily?.let {
                        "일(단기) 입실료 " + UtilsClass.decimalFormat(it.toInt().doudiv(10000)) + "만원"
                    }
                    tvEntranceFee.text = str_firstPrice
                } else {
                    // Both present: both texts are set, and the separator between them is still
                    // hidden.
                    val str_price_deposit = roomdata.priceDeposit?.let {
                        "보증금 " + UtilsClass.decimalFormat(it.toInt().doudiv(10000))
                    }
                    tvDeposit.text = str_price_deposit
                    // The separator is hidden in every branch that shows a price.
                    vHoriLine01.visibility = View.GONE

                    val str_firstPrice = roomdata.priceDaily?.let {
                        "일(단기) 입실료 " + UtilsClass.decimalFormat(it.toInt().doudiv(10000)) + "만원"
                    }
                    tvEntranceFee.text = str_firstPrice
                }

                // 월단위 요금에 대한 처리
                val str_priceMonthly = "월 " + UtilsClass.decimalFormat((roomdata.priceMonthly.doudiv(10000)))
                // Monthly fee per room, e.g. 300000 gives "월 " + decimalFormat(30.0).
                tvPriceMonthly.text = str_priceMonthly

                // 룸의 기본정보에 대한 처리
                val floor = roomdata.floor.toString()
                // Values are converted with toString before the empty checks below.
                val size = roomdata.size.toString()
                val str_person = roomdata.person.toString()
                val gtype = roomdata.gtype

                // Each part ends with "·" so the gender label appended last closes the line.
                if(!TextUtils.isEmpty(floor))
                    tvBasicInfo.append(floor + "층·")

                if(!TextUtils.isEmpty(size))
                    // Size is converted to pyeong by dividing by 3.3 and truncating, e.g. "16.5"
                    // gives "16.5m²(5평)·".
                    tvBasicInfo.append(size + "m²(" + Integer.toString((size.toDouble() / 3.3).toInt()) + "평)·")

                if(!TextUtils.isEmpty(str_person))
                    tvBasicInfo.append(str_person + "인실·")

                // Uses the row mapping, so code 4 shows "무관" here.
                tvBasicInfo.append(assertGtype(gtype, true))

                // 룸 옵션에 대한 처리
                roomdata.options?.let {
                    // Each option goes through assertOptions and the labels are joined with ", ".
                    val optionsText = it.joinToString(", "){ option -> assertOptions(option) }
                    // An empty joined text becomes null, so the second let is skipped and the
                    // facility text keeps its layout value.
                    if (UtilsClass.isEmpty(optionsText))
                        null
                    else
                        optionsText
                }?.let {
                    tvfacilityInfo.text = it
                }
                // 마지막 라인 처리
                if(index == max - 1)
                    // Hides the divider under the last row only.
                    vLine01.visibility = View.GONE

                // Rows are appended in the order of house.data.rooms.
                llRoomInfo.addView(empty_room_data)
            }
        }
    }

    /**
     * Same join-or-"-" rule as the facility card, applied to the service lists.
     */
    private fun setServiceInfoCard(house: OneRoomTel) {
        /** 생활 서비스 정보 **/
        tvMeal.text = house.data.services?.food?.takeIf { it.isNotEmpty() }?.joinToString(", ") ?: "-"
        tvInternet.text = house.data.services?.internet?.takeIf { it.isNotEmpty() }?.joinToString(", ") ?: "-"
        tvFixtures.text = house.data.services?.necessity?.takeIf { it.isNotEmpty() }?.joinToString(", ") ?: "-"
    }

    /**
     * Sets the title and wires the share and favorite buttons; the favorite toggle's starting
     * state comes from the response, and only for a logged-in user.
     */
    @SuppressLint("SetTextI18n")
    private fun setToolbar(house: OneRoomTel) {
        tvTopTitle.text = "원룸텔 " + house.data.hid
        /** funcs **/
        ivBtnShare.setOnClickListener {
            // Shares plain text with the listing number and a listing link through the system
            // chooser.
            val msg = Intent(Intent.ACTION_SEND)
            msg.addCategory(Intent.CATEGORY_DEFAULT)
            // The link in the shared text ends with hid, as in the SMS body.
            msg.putExtra(Intent.EXTRA_TEXT, "[하늘방 매물정보]\n매물번호 : $hid" + "\n\n" + "http://www.rooms.example/house/" + hid)
            msg.type = "text/plain"
            startActivity(Intent.createChooser(msg, "공유하기"))

            // 파이어베이스 애널리틱스
            val params = Bundle()
            params.putString("item_category", "houses")
            params.putInt("value", 1)
            mFirebaseAnalytics.logEvent("sharing", params)
        }
        // Guests are sent to login instead of toggling; the toggle's current checked state decides
        // between removing and adding.
        cbFavorite.setOnClickListener {
            // Login is judged by logged_in here, while other checks in this class use uidx.
            if (TextUtils.isEmpty(NornetroApplication.loginData.logged_in)) {
                NornetroToast(applicationContext, "로그인이 필요한 서비스 입니다", Toast.LENGTH_SHORT)
                val i = Intent(this, LoginActivity::class.java)
                // A RESULT_OK from login reloads the listing in onActivityResult, which brings the
                // saved favorite state.
                startActivityForResult(i, LOG_IN_RESULT)
                return@setOnClickListener
            }
            // The checked state is read before any request, so a tap while a request is pending
            // acts on the old state.
            if (cbFavorite.isChecked) {
                deSelectFavorite(cbFavorite, hid)
            } else {
                // The Facebook bookmark event below is logged right after the request starts,
                // before the server has answered.
                selectFavorite(cbFavorite, hid)
                /** 페이스북 찜 */
                val productIds = arrayListOf<String>()
                productIds.add(house.data.hid.toString())
                val productNames = arrayListOf<String>()
                productNames.add(house.data.description)
                val params_facebook = Bundle()
                params_facebook.putString("content_type", "product")
                params_facebook.putString("content_ids", productIds.toString())
                params_facebook.putString("currency", "KRW")
                params_facebook.putString("value", house.data.priceMonthlyMin.toString())
                params_facebook.putString("content_name", productNames.toString())
                params_facebook.putString("category", "원룸텔")
                params_facebook.putString("category2", "")
                params_facebook.putString("category3", "")
                params_facebook.putString("category4", house.data.sigu.sido + " " + house.data.sigu.gugun + " " + house.data.sigu.dong)
                mAppEventsLogger.logEvent("bookmark", params_facebook)
            }
        }
        // For a guest neither the toggle nor is_favorite is touched; a non-favorite listing also
        // leaves the toggle's checked state as it was.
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
     * Fills the seller card; each missing text falls back to "-", except the agency name, which
     * keeps the layout text.
     */
    private fun setUserInfoCard(house: OneRoomTel) {
        /** 유저 소개 **/
        if (!TextUtils.isEmpty(house.data.user.profileImage)) {
            // With a profile image the placeholder is swapped for the image view before the image
            // loads.
            ivEmpty.visibility = View.GONE
            ivProfileImg.visibility = View.VISIBLE
            // Same 500 ms delay and mDestroyed guard as the static map.
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.postDelayed({
                if (!mDestroyed) {
                    // The image is cropped to a circle and falls back to profile_40 when loading
                    // fails.
                    val options: RequestOptions = RequestOptions()
                            .centerCrop()
                            .circleCrop()
                            .error(R.drawable.profile_40)
                            .dontAnimate()
                    Glide.with(this).load(house.data.user.profileImage).apply(options).into(ivProfileImg)
                }
            }, 500)
        }

        // Uses the listing's manager name, the same field as the bottom bar, without the suffix.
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

        val agency = house.data.user.agency
        // The agency may be null; the safe call leaves the name unset in that case.
        if (!TextUtils.isEmpty(agency?.name)) {
            tvProfileAgencyName.text = house.data.user.agency?.name
        }

        val agecy = house.data.user.agency
        // The phone is hyphen-formatted through getPhoneNumberFormat.
        if (!TextUtils.isEmpty(agecy?.tel)) {
            tvProfileTelePhone.text = getPhoneNumberFormat(house.data.user.agency?.tel)
        } else {
            tvProfileTelePhone.text = "-"
        }

        // This only makes the link visible; it is never hidden here.
        if (!UtilsClass.isEmpty(house.data.siteUrl)) {
            tvBtnProfileLink.visibility = View.VISIBLE
        }

        // The listener opens siteUrl with ACTION_VIEW.
        tvBtnProfileLink.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(house.data.siteUrl))
            startActivity(i)
        }
    }

    /**
     * Adds the listeners that do not depend on listing data, so they exist before the response
     * arrives.
     */
    private fun settingView() {
        /** appbar shadow **/
        mAppBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            // Swaps toolbar colours and icons with the app bar state: collapsed gives a white bar
            // with black icons, expanded a transparent bar with white icons.
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.State?) {
                // States are compared by enum name, and any state other than these two leaves the
                // look unchanged.
                if (state?.name == "COLLAPSED") {
                    // Collapsed
                    mToolbar.setBackgroundColor(ContextCompat.getColor(this@OneRoomTelDetailV2Activity, R.color.cffffff))
                    ivBtnBack.setImageDrawable(ContextCompat.getDrawable(this@OneRoomTelDetailV2Activity, R.drawable.icon_arrow_left_black))
                    ivBtnShare.setImageDrawable(ContextCompat.getDrawable(this@OneRoomTelDetailV2Activity, R.drawable.icon_share_black))
                    cbFavorite.setBackgroundDrawable(ContextCompat.getDrawable(this@OneRoomTelDetailV2Activity, R.drawable.cb_favoritv_black))

                    tvTopTitle.setTextColor(ContextCompat.getColor(this@OneRoomTelDetailV2Activity, R.color.c000000))

                } else if (state?.name == "EXPANDED") {
                    //Expanded
                    mToolbar.setBackgroundColor(ContextCompat.getColor(this@OneRoomTelDetailV2Activity, R.color.colorTransparent))
                    ivBtnBack.setImageDrawable(ContextCompat.getDrawable(this@OneRoomTelDetailV2Activity, R.drawable.icon_arrow_left_white))
                    ivBtnShare.setImageDrawable(ContextCompat.getDrawable(this@OneRoomTelDetailV2Activity, R.drawable.icon_share_white))
                    cbFavorite.setBackgroundDrawable(ContextCompat.getDrawable(this@OneRoomTelDetailV2Activity, R.drawable.cb_favoritv_white))

                    tvTopTitle.setTextColor(ContextCompat.getColor(this@OneRoomTelDetailV2Activity, R.color.cffffff))
                }
            }
        })

        // Goes through the overridden finish, so the favorite and contact result is returned.
        ivBtnBack.setOnClickListener { finish() }

        // Scrolls the page back to the top.
        clBtnScrollTop.setOnClickListener { mScrollView.fullScroll(View.FOCUS_UP) }

        // Opens CustomerCenterActivity on top of this screen.
        clCenterQuestion.setOnClickListener {
            val intent = Intent(this, CustomerCenterActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Binds every view field; it must run before any method that touches them.
     */
    private fun viewInit() {
        layout_house_one_room_tel_detail_basic_info = findViewById<ViewGroup>(R.id.layout_house_one_room_tel_detail_basic_info)
        layout_house_one_room_tel_detail_room_info = findViewById<ViewGroup>(R.id.layout_house_one_room_tel_detail_room_info)
        layout_house_one_room_tel_detail_addoption_info = findViewById<ViewGroup>(R.id.layout_house_one_room_tel_detail_addoption_info)
        layout_house_one_room_tel_detail_facility_info = findViewById<ViewGroup>(R.id.layout_house_one_room_tel_detail_facility_info)
        layout_house_one_room_tel_detail_service_info = findViewById<ViewGroup>(R.id.layout_house_one_room_tel_detail_service_info)
        layout_house_one_room_tel_detail_detail_info = findViewById<ViewGroup>(R.id.layout_house_one_room_tel_detail_detail_info)
        layout_house_one_room_tel_detail_location_info = findViewById<ViewGroup>(R.id.layout_house_one_room_tel_detail_location_info)
        layout_house_one_room_tel_detail_seller_info = findViewById<ViewGroup>(R.id.layout_house_one_room_tel_detail_seller_info)
        layout_house_one_room_tel_detail_contact_info = findViewById<ViewGroup>(R.id.layout_house_one_room_tel_detail_contact_info)
        layout_house_detail_customer_center_link = findViewById<ViewGroup>(R.id.layout_house_detail_customer_center_link)
        mCollapsingToolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.mCollapsingToolbarLayout)
        // This id, like ivBtnBack's, is read from com.appz.dukkuba.R, not from this package's R.
        clImageSec = findViewById<ConstraintLayout>(com.appz.dukkuba.R.id.clImageSec)
        vpImagePager = findViewById<ViewPager>(R.id.vpImagePager)
        clViewCountSec = findViewById<ConstraintLayout>(R.id.clViewCountSec)
        tvAllCount = findViewById<TextView>(R.id.tvAllCount)
        tvViewCount = findViewById<TextView>(R.id.tvViewCount)
        tvBottomName = findViewById<TextView>(R.id.tvBottomName)
        tvBottomTitle = findViewById<TextView>(R.id.tvBottomTitle)
        clBtnConnectCall = findViewById<ConstraintLayout>(R.id.clBtnConnectCall)
        clBtnConsultationReservation = findViewById<ConstraintLayout>(R.id.clBtnConsultationReservation)
        ivBtnBack = findViewById<ImageView>(com.appz.dukkuba.R.id.ivBtnBack)
        tvTopTitle = findViewById<TextView>(R.id.tvTopTitle)
        ivBtnShare = findViewById<ImageView>(R.id.ivBtnShare)
        cbFavorite = findViewById<CheckableImageView>(R.id.cbFavorite)
        mAppBarLayout = findViewById<AppBarLayout>(R.id.mAppBarLayout)
        mToolbar = findViewById<Toolbar>(R.id.mToolbar)
        tvTopAddress = findViewById<TextView>(R.id.tvTopAddress)
        tvTopContractType = findViewById<TextView>(R.id.tvTopContractType)
        tvMonthlyFee = findViewById<TextView>(R.id.tvMonthlyFee)
        clHomePageLink = findViewById<ConstraintLayout>(R.id.clHomePageLink)
        tvHomePageLink = findViewById<TextView>(R.id.tvHomePageLink)
        tvDate = findViewById<TextView>(R.id.tvDate)
        gvOption = findViewById<AdaptableGridView>(R.id.gvOption)
        tvIconLink = findViewById<ImageView>(R.id.tvIconLink)
        llRoomInfo = findViewById<LinearLayout>(R.id.llRoomInfo)
        gvAddOption = findViewById<AdaptableGridView>(R.id.gvAddOption)
        tvCommonfacility = findViewById<TextView>(R.id.tvCommonfacility)
        tvLivingFacility = findViewById<TextView>(R.id.tvLivingFacility)
        tvSafetyType = findViewById<TextView>(R.id.tvSafetyType)
        tvPersonal = findViewById<TextView>(R.id.tvPersonal)
        tvMeal = findViewById<TextView>(R.id.tvMeal)
        tvInternet = findViewById<TextView>(R.id.tvInternet)
        tvFixtures = findViewById<TextView>(R.id.tvFixtures)
        tvFeeType = findViewById<TextView>(R.id.tvFeeType)
        tvDeposit = findViewById<TextView>(R.id.tvDeposit)
        tvDailyEntranceFee = findViewById<TextView>(R.id.tvDailyEntranceFee)
        tvFloor = findViewById<TextView>(R.id.tvFloor)
        tvUseFloor = findViewById<TextView>(R.id.tvUseFloor)
        tvRoomCount = findViewById<TextView>(R.id.tvRoomCount)
        tvDoubleRoom = findViewById<TextView>(R.id.tvDoubleRoom)
        tvGender = findViewById<TextView>(R.id.tvGender)
        tvParking = findViewById<TextView>(R.id.tvParking)
        tvDescriptionDetail = findViewById<TextView>(R.id.tvDescriptionDetail)
        clBtnMoreView = findViewById<ConstraintLayout>(R.id.clBtnMoreView)
        tvMapAddress = findViewById<TextView>(R.id.tvMapAddress)
        ivStaticMap = findViewById<ImageView>(R.id.ivStaticMap)
        cvBtnEnlargementMap = findViewById<CardView>(R.id.cvBtnEnlargementMap)
        cvBtnRoadMap = findViewById<CardView>(R.id.cvBtnRoadMap)
        ivEmpty = findViewById<ImageView>(R.id.ivEmpty)
        ivProfileImg = findViewById<ImageView>(R.id.ivProfileImg)
        tvProfileName = findViewById<TextView>(R.id.tvProfileName)
        tvProfileTitleName = findViewById<TextView>(R.id.tvProfileTitleName)
        tvProfileAgencyName = findViewById<TextView>(R.id.tvProfileAgencyName)
        tvProfileTelePhone = findViewById<TextView>(R.id.tvProfileTelePhone)
        tvProfileAddress = findViewById<TextView>(R.id.tvProfileAddress)
        tvBtnProfileLink = findViewById<TextView>(R.id.tvBtnProfileLink)
        tvContact = findViewById<TextView>(R.id.tvContact)
        tvContactDescription = findViewById<TextView>(R.id.tvContactDescription)
        clBtnScrollTop = findViewById<ConstraintLayout>(R.id.clBtnScrollTop)
        clCenterQuestion = findViewById<ConstraintLayout>(R.id.clCenterQuestion)
        mScrollView = findViewById<NestedScrollView>(R.id.mScrollView)
    }

    /**
     * Divides as Double so prices keep fractions, e.g. 355000.doudiv(10000) is 35.5 where Int
     * division would give 35; being a member extension, it is only usable inside this class.
     */
    fun Int.doudiv(i: Int):Double{
        return (this.toDouble() / i.toDouble())
    }

    /**
     * Always returns RESULT_OK, with the favorite flag and the contacted marker as extras, and
     * plays the right-slide exit animation.
     */
    override fun finish() {
        val intent = Intent()
        // The extra is "true" for a favorite and null otherwise, never "false".
        intent.putExtra("fav", if (is_favorite) "true" else null)
        intent.putExtra("contacted", contacted)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
        // The transition is set after super.finish so it applies to this activity's exit.
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out)
    }

    /**
     * Public accessor, paired with set_alert_show.
     */
    fun is_alert_show(): Boolean {
        return is_alert_show
    }

    /**
     * Only a successful login result is acted on; it reloads the whole listing so the favorite
     * state reflects the new user.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MDEBUG.d("onActivityResult requestCode : " + requestCode)
        MDEBUG.d("onActivityResult resultCode : " + resultCode)
        MDEBUG.d("onActivityResult data : " + data)

        // Other request codes, including IMAGE_CLICKED, are only logged.
        if (requestCode == LOG_IN_RESULT) {
            MDEBUG.d("onActivityResult requestCode : LOG_IN_RESULT")
            if (resultCode == Activity.RESULT_OK) {
                MDEBUG.d("onActivityResult resultCode : RESULT_OK")
                loadOneRoomTelDetail()
            }
        }
    }

    /**
     * Sets the layout and starts init, which binds views and begins loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity closes at once instead of restoring, so the caller still receives a
        // result through finish.
        if (savedInstanceState != null) {
            finish()
            return
        }
        // The entry animation is set before the layout is inflated.
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out)
        setContentView(R.layout.activity_one_room_tel_detail_v2)
        init()
    }

    /**
     * Stops all pending work so no callback touches views after destruction.
     */
    override fun onDestroy() {
        // Set before disposal so delayed image loads already posted skip their Glide call.
        mDestroyed = true
        // dispose, unlike clear, also makes each container dispose anything added to it later.
        compositeDisposable.dispose()
        favoriteDisposable.dispose()
        staticDisposable.dispose()
        notecontactDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Public setter for is_alert_show; nothing in this class calls it.
     */
    fun set_alert_show(is_alert_show: Boolean) {
        this.is_alert_show = is_alert_show
    }

    companion object {
        /**
         * Request code for the login screen, matched in onActivityResult.
         */
        private const val LOG_IN_RESULT = 1003
    }
}
