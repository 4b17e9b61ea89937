/*
 * Shows one of three randomly chosen animated splash screens while an update check runs, then
 * opens MainActivity. onCreate picks the splash variant and starts the presenter's update check.
 * It also loads agency info or connects to SendBird, depending on the stored login data, captures
 * any deep link into uri, and hands the FCM token to Adjust. The presenter answers through
 * needUpdate, needNotUpdate or updateCheckFailed, which lead to goMainActivity or finish.
 * TaskStateManager callbacks keep isForeground current, so a goMainActivity call made in the
 * background only sets isStartMainActivity, and onTaskForeground retries it. The shared uri field
 * is forwarded to MainActivity as the "uri" extra.
 */
package com.nornetro.dukkubitwo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.adjust.sdk.Adjust
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.Utils.TaskStateManager
import com.nornetro.dukkubitwo.Utils.UtilsClass
import com.nornetro.dukkubitwo.etc.NornetroToast
import com.nornetro.dukkubitwo.etc.UpdateDialog
import com.nornetro.dukkubitwo.http.RetrofitApi
import com.nornetro.dukkubitwo.http.request.RequestApi
import com.nornetro.dukkubitwo.maps.MainActivity
import com.nornetro.dukkubitwo.model.VersionData
import com.nornetro.dukkubitwo.presenter.IntroContract
import com.nornetro.dukkubitwo.presenter.IntroPresenter
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils
import com.nornetro.dukkubitwo.sendbrid.ConnectionManager
import com.nornetro.dukkubitwo.sendbrid.PushUtils
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.User
import com.yy.mobile.rollingtextview.RollingTextView
import com.yy.mobile.rollingtextview.strategy.Direction
import com.yy.mobile.rollingtextview.strategy.Strategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the presenter's view through IntroContract.View and listens for whole-task foreground
 * and background changes through TaskStateManager.
 */
class IntroActivity : NornetroAppBaseActivity(), IntroContract.View, TaskStateManager.OnTaskChangeListener {
    /**
     * Set when goMainActivity is deferred because the task is in the background; onTaskForeground
     * reads it to retry, and onDestroy clears it.
     */
    private var isStartMainActivity = false
    private var introPresenter: IntroPresenter? = null
    /**
     * Starts true, so a goMainActivity call that comes before any TaskStateManager callback goes
     * ahead at once.
     */
    private var isForeground = true
    private lateinit var mRequestManager: RequestManager
    /**
     * Deep-link target forwarded to MainActivity. It is written both by the asynchronous
     * dynamic-link listener and by the intent-data check in onCreate, so whichever writes last
     * wins, and a value written after goMainActivity has run is not forwarded.
     */
    private var uri: String? = null

    /**
     * Holds the agency-info subscription from loadAgencyInfo; cleared before each new request and
     * disposed in onDestroy.
     */
    private val compositeDisposable =
        CompositeDisposable()

    /**
     * Holds the app-version subscription from appVersionCheck, which clears it before each new
     * request.
     */
    private val versionCompositeDisposable =
        CompositeDisposable()

    /**
     * Chooses which of the three splash variants onCreate shows.
     */
    private val rand = Random.Default
    private val TAG = "ted"
    private val SEGMENT_PROMOTION = "promotion"
    private val KEY_CODE = "code"
    /**
     * Last agency-info response, converted from Gson to org.json form by loadAgencyInfo.
     */
    private var jsonInfo: JSONObject? = null

    /**
     * Builds a GET client from the RetrofitApi singleton and requests the app version on the IO
     * scheduler, delivering the result on the main thread. Any earlier subscription is cleared
     * first, so at most one of these requests is tracked at a time.
     */
    private fun appVersionCheck() {
        versionCompositeDisposable.clear()
        val retrofitApi = RetrofitApi.getInstance()
        val getRetrofit = retrofitApi.getRetrofit(
            retrofitApi.getOkHttpClient(
                RetrofitApi.METHOD.GET
            )
        )
        val requestApi = getRetrofit.create(
            RequestApi::class.java
        )
        val slideListSDisposable =
            object : DisposableSingleObserver<VersionData>() {
                override fun onSuccess(versionData: VersionData) {}
                override fun onError(e: Throwable) {}
            }
        versionCompositeDisposable.add(
            requestApi.requestAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(slideListSDisposable)
        )
    }

    /**
     * Logs in to SendBird as loginData.uidx. On a connection error it returns at once, skipping
     * push registration and the disconnect. On success it may update the SendBird profile, then
     * registers push and disconnects, so the connection is held only for these steps.
     */
    private fun connectToSendBird() {
        ConnectionManager.login(
            NornetroApplication.loginData.uidx,
            object : SendBird.ConnectHandler {
                override fun onConnected(user: User?, e: SendBirdException?) {
                    if (e != null) {
                        return
                    }
                    // An empty user_type skips the profile update, but push registration and the
                    // disconnect below still run.
                    if (UtilsClass.isEmpty(NornetroApplication.loginData.user_type) == false) {

                        var user_name =""

                        // For agent and gosin users the display name carries the agency, for
                        // example nickname N and agency A give "N,A". A fixed agency-name literal
                        // is instead mapped to its own fixed label. Every other user type sends
                        // only the nickname.
                        if (NornetroApplication.loginData.user_type == "agent" || NornetroApplication.loginData.user_type == "gosin")
                        {
                            if(NornetroApplication.loginData.agency_name=="샘플에이전시")
                                user_name = "샘플 에이전시 담당"
                            else
                                user_name = NornetroApplication.loginData.nickname+","+NornetroApplication.loginData.agency_name
                            MDEBUG.d("intro connectToSendBird : "+user_name)
                        }
                        else
                            user_name = NornetroApplication.loginData.nickname

                        UtilsClass.updateCurrentUserInfo(user_name, NornetroApplication.loginData.proile_image)
                    }
                    // Push registration runs while the connection is still open, and the
                    // disconnect comes after it.
                    PushUtils.allPushRecevie(this@IntroActivity)
                    UtilsClass.sendBirdDisconnect()
                }
            })
    }

    /**
     * Asks Firebase Dynamic Links to resolve a link from the launching intent; the listeners are
     * bound to this activity. A null result means there is no dynamic link and uri is left alone.
     * Otherwise uri gets the whole link when it has a query string, or only its last path segment
     * when it has none. For example, a link ending in path segment 42 with no query stores "42".
     */
    private fun handleDeepLink() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this) { data ->
                    if (data == null) {
                        MDEBUG.d("No have dynamic link")
                        return@addOnSuccessListener
                    }
                    val deepLink = data.link
                    MDEBUG.d("deepLink: $deepLink")
                    val _uri = deepLink!!.lastPathSegment
                    val params = deepLink.query
                    MDEBUG.d("_uri1 : "+deepLink.getQueryParameter("filter"))
                    if (UtilsClass.isEmpty(params) == false)
                        uri = deepLink.toString()
                    else
                        uri = _uri
                    MDEBUG.d("deepLink _uri : $_uri")
                    val invitedby = deepLink.lastPathSegment
                }
                .addOnFailureListener(this) { e -> MDEBUG.d("getDynamicLink:onFailure$e") }
    }

    /**
     * Fetches agency info for uidx, clearing any earlier request first. onCreate calls this
     * instead of connectToSendBird, so in that case no SendBird connection is made during this
     * launch.
     */
    private fun loadAgencyInfo(uidx: String?) {
        compositeDisposable.clear()
        val getAgentInfo = RetrofitApi.getInstance()
            .getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET))
            .create(RequestApi::class.java)

        val disposableObserver: DisposableObserver<JsonObject> =
            object : DisposableObserver<JsonObject>() {
                override fun onComplete() {}
                override fun onError(e: Throwable) {}
                // Each emission is converted to org.json through its string form. agency_name is
                // copied into loginData, or an empty string is stored when UtilsClass.isEmpty
                // judges it empty. The whole loginData is then saved under the "DAuth" key. If
                // agency_name is missing, getString throws JSONException, which is caught here, so
                // loginData is left unchanged and nothing is saved.
                override fun onNext(jsonObject: JsonObject) {
                    try {
                        jsonInfo = JSONObject(jsonObject.toString())
                        MDEBUG.d("loadAgencyInfo : $jsonInfo")
                        NornetroApplication.loginData.agency_name = if (UtilsClass.isEmpty(jsonInfo!!.getString("agency_name"))) "" else jsonInfo!!.getString("agency_name")
                        SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData)
                    } catch (e: JSONException) {

                    }
                }
            }
        compositeDisposable.add(
            getAgentInfo.requestAgentinfo(uidx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver)
        )
    }

    /**
     * Does nothing once the activity is finishing. In the background it only records the request,
     * and onTaskForeground calls this method again. In the foreground it clears the flag, starts
     * MainActivity with a non-empty uri as the "uri" extra, and finishes this activity.
     */
    override fun goMainActivity() {
        if(!isFinishing) {
            if (isForeground == false) {
                isStartMainActivity = true
                return
            }
            isStartMainActivity = false

            val intent = Intent(this@IntroActivity, MainActivity::class.java)
            if (uri != null && TextUtils.isEmpty(uri) == false)
                intent.putExtra("uri", uri)
            startActivity(intent)
            finish()
            // overridePendingTransition takes effect only right after startActivity or finish, so
            // it has to follow them.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * The presenter's no-update result. The 2200 ms delay keeps the splash on screen before moving
     * on, and the isFinishing check skips the move if the activity was closed in the meantime.
     */
    override fun needNotUpdate()
    {
        MDEBUG.d("여긴 언제")
        Handler().postDelayed({
            if (!isFinishing) {
                goMainActivity()
            }
        }, 2200)
    }

    /**
     * The presenter's update-required result. Tapping update opens the store listing through the
     * market: scheme and closes this activity. Cancelling the dialog still continues to
     * MainActivity.
     */
    override fun needUpdate() {
        MDEBUG.d("여긴 언제")
        val updateDialog = UpdateDialog(this)
        updateDialog.setOnUpdateClickListener{
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("market://details?id=com.appz.dukkuba")
            startActivity(i)
            finish()
        }
        updateDialog.setOnCancelListener {
            goMainActivity()
        }
        updateDialog.show()
    }

    /**
     * Every launch starts the splash, the update check, the login-dependent network work,
     * deep-link capture and FCM token forwarding. Only the update-check result decides when the
     * app moves on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // nextInt(3) returns 0, 1 or 2, one value for each splash branch below.
        val random = rand.nextInt(3)

        setContentView(R.layout.activity_intro)


        // Glide.with(this) ties the image loads to this activity's lifecycle.
        mRequestManager = Glide.with(this)
        // Registers for task callbacks; onDestroy makes the matching onDestroy call and removes
        // the listener.
        TaskStateManager.getInstance().addOnTaskChangeListener(this)
        TaskStateManager.getInstance().onCreate(this)

        // After 300 ms, each branch loads its image, hides the other two splash layouts and
        // cl_launch, then starts its digit animation.
        Handler().postDelayed({
            when (random) {
                0 -> {
                    mRequestManager.load(R.drawable.intro_img_01).into(findViewById<ImageView>(R.id.iv_intro01))
                    findViewById<View>(R.id.layout_splash_02).visibility = View.GONE
                    findViewById<View>(R.id.layout_splash_03).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.cl_launch).visibility = View.GONE

                    // Variant 0 waits a further 200 ms, then hides the "_1" placeholder digits and
                    // mark, starts the invisible animation on the won text and mark, and runs
                    // splash1.
                    Handler().postDelayed({
                        findViewById<TextView>(R.id.tv_Sp1_won_1).visibility = View.GONE
                        findViewById<ImageView>(R.id.iv_Sp1_mark1).visibility = View.GONE

                        findViewById<TextView>(R.id.tv_Sp1_10000_1).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_Sp1_1000_1).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_Sp1_100_1).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_Sp1_10_1).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_Sp1_1_1).visibility = View.GONE

                        var tv_Sp1_won = findViewById<TextView>(R.id.tv_Sp1_won)
                        setAlpha(tv_Sp1_won)

                        val iv_Sp1_mark = findViewById<ImageView>(R.id.iv_Sp1_mark)
                        setAlpha(iv_Sp1_mark)

                        //ani1
                        splash1()
                    }, 200)
                }
                1 -> {
                    mRequestManager.load(R.drawable.intro_img_02).into(findViewById<ImageView>(R.id.iv_intro02))
                    findViewById<View>(R.id.layout_splash_01).visibility = View.GONE
                    findViewById<View>(R.id.layout_splash_03).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.cl_launch).visibility = View.GONE

                    //ani2
                    splash2()
                }
                2 -> {
                    //img_3
                    mRequestManager.load(R.drawable.intro_img_03).into(findViewById<ImageView>(R.id.iv_intro03))
                    findViewById<View>(R.id.layout_splash_01).visibility = View.GONE
                    findViewById<View>(R.id.layout_splash_02).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.cl_launch).visibility = View.GONE

                    //ani3
                    splash3()
                }
            }
        }, 300)

        // attachView comes before updateCheck, whose result arrives through needUpdate,
        // needNotUpdate or updateCheckFailed.
        introPresenter = IntroPresenter()
        if (introPresenter != null) {
            introPresenter!!.attachView(this)
            introPresenter!!.updateCheck(this)
        }

        MDEBUG.d("random : $random")
        MDEBUG.d("agency nickname : " + NornetroApplication.loginData.nickname)
        MDEBUG.d("agency user_type : " + NornetroApplication.loginData.user_type)
        MDEBUG.d("agency uidx : " + NornetroApplication.loginData.uidx)
        MDEBUG.d("agency master_id : " + NornetroApplication.loginData.master_id)
        MDEBUG.d("agency agency_name : " + NornetroApplication.loginData.agency_name)


        // An empty user_type does neither task. An agent or gosin user with no agency_name fetches
        // agency info. Every other non-empty user type connects to SendBird.
        if (UtilsClass.isEmpty(NornetroApplication.loginData.user_type) == false) {
            if ((NornetroApplication.loginData.user_type == "agent" || NornetroApplication.loginData.user_type == "gosin") && UtilsClass.isEmpty(NornetroApplication.loginData.agency_name)) {
                loadAgencyInfo(NornetroApplication.loginData.uidx)
            } else {
                connectToSendBird()
            }
        }

        // Resolves asynchronously and may overwrite uri after the intent-data check below.
        handleDeepLink()

        // Deeplink : Intent 에서 Deeplink 데이터 처리
        val intent = intent
        val data = intent.data

        // The hierarchical check matters because getQueryParameter throws on opaque URIs such as
        // mailto: ones. Such intent data is skipped and uri is left to the dynamic-link path.
        if (data != null && data.isHierarchical) {

            uri = this.intent.dataString
            MDEBUG.d("introactivyt uri : $uri")
            val parsedUrl = Uri.parse(uri)
            val utm_source_naver = parsedUrl.getQueryParameter("utm_source")
            MDEBUG.d("deep link naver : $utm_source_naver")
            // utm_source is copied only when non-empty, so an earlier NornetroApplication value
            // survives links that do not carry it.
            if (UtilsClass.isEmpty(utm_source_naver) == false) {
                NornetroApplication.utm_source = utm_source_naver
            }
            MDEBUG.d("deep link NornetroApplication.utm_source : " + NornetroApplication.utm_source)
        }

        // The token is fetched asynchronously. A failed task is ignored; on success the token is
        // handed to Adjust along with this context.
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        return@addOnCompleteListener
                    }

                    // Get new FCM registration token
                    val token = task.result

                    MDEBUG.d("Refreshed token: " + token)
                    Adjust.setPushToken(token, this)
                }
    }

    /**
     * Detaches the presenter so no result arrives after destruction, and disposes the agency
     * request so its callback cannot write loginData. It also unregisters from TaskStateManager in
     * the reverse order of the registration in onCreate.
     */
    override fun onDestroy() {
        MDEBUG.d("여긴 언제")
        isStartMainActivity = false
        if (introPresenter != null) introPresenter!!.detachView()
        compositeDisposable.dispose()
        super.onDestroy()
        introPresenter = null
        TaskStateManager.getInstance().onDestroy(this)
        TaskStateManager.getInstance().removeOnTaskChangeListener(this)
        System.gc()
    }

    /**
     * Reports resume and stop to TaskStateManager, the object that onCreate registered with for
     * the task callbacks below.
     */
    override fun onResume() {
        MDEBUG.d("여긴 언제")
        super.onResume()
        TaskStateManager.getInstance().onResume(this)
    }

    override fun onStop() {
        MDEBUG.d("여긴 언제")
        super.onStop()
        TaskStateManager.getInstance().onStop(this)
    }

    /**
     * While this is false, goMainActivity defers instead of starting MainActivity.
     */
    override fun onTaskBackground() {
        isForeground = false
        MDEBUG.d("여긴 언제")
    }

    /**
     * Runs a navigation that goMainActivity deferred while the task was in the background.
     */
    override fun onTaskForeground() {
        isForeground = true
        MDEBUG.d("여긴 언제")

        if (isStartMainActivity) goMainActivity()
    }

    /**
     * Posting to the main looper lets presenter callbacks on any thread show the toast. The
     * application context is used, and showTime is passed straight through.
     */
    override fun showToast(message: String?, showTime: Int) {
        Handler(mainLooper).post {
            NornetroToast(
                    NornetroApplication.getGlobalApplicationContext(),
                    message,
                    showTime
            )
        }
    }

    /**
     * The update check failed: it shows a connection-failure message, then closes the activity
     * after 2200 ms unless it is already finishing, so the app never reaches MainActivity.
     */
    override fun updateCheckFailed() {
        MDEBUG.d("여긴 언제")
        if(!isFinishing) {
            showToast("서버와의 연결에 실패하였습니다\n나중에 다시 시도해 주세요.", 1)
            Handler().postDelayed({
                if (!isFinishing)
                    finish()
            }, 2200)
        }
    }

    /**
     * Only plays R.anim.invisible on the view; its visibility flag is left as it is.
     */
    private fun setAlpha(view: View) {
        val inviAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.invisible)
        view.startAnimation(inviAnimation)
    }

    /**
     * Plays R.anim.visible 250 ms after the call, so it starts slightly after whatever animation
     * just ended.
     */
    private fun setVisible(view: View) {

        Handler().postDelayed({
            var visi = AnimationUtils.loadAnimation(applicationContext, R.anim.visible)
            view.startAnimation(visi)
        }, 250)
    }

    /**
     * Rolls five digit columns from 9 to 0 with durations of 1000, 920, 840, 760 and 680 ms,
     * largest place first. The lower places finish first, the 1 place at 680 ms and then the 10
     * place at 760 ms, and each one plays the invisible animation as it ends. The 10000 column
     * ends last, at 1000 ms. Its listener then waits another 300 ms, hides the four lower columns
     * and the mark, and fades in the won text.
     */
    private fun splash1() {
        val rollingTextView = findViewById<RollingTextView>(R.id.tv_Sp1_10000)
        rollingTextView.setAnimationDuration(1000L)
        rollingTextView.addCharOrder("0123456789")
        rollingTextView.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        // The first setText sets the starting digit; the second sets the target that the column
        // rolls to, using the char order and carry strategy set above.
        rollingTextView.setText("9")
        rollingTextView.setText("0")
        rollingTextView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                Handler().postDelayed({

                    findViewById<RollingTextView>(R.id.tv_Sp1_1000).visibility = View.GONE
                    findViewById<RollingTextView>(R.id.tv_Sp1_100).visibility = View.GONE
                    findViewById<RollingTextView>(R.id.tv_Sp1_10).visibility = View.GONE
                    findViewById<RollingTextView>(R.id.tv_Sp1_1).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_Sp1_mark).visibility = View.GONE

                    val visi = AnimationUtils.loadAnimation(applicationContext, R.anim.visible)
                    findViewById<TextView>(R.id.tv_Sp1_won).startAnimation(visi)
                }, 300)
            }
        })

        val rollingTextView1 = findViewById<RollingTextView>(R.id.tv_Sp1_1000)
        rollingTextView1.setAnimationDuration(920L)
        rollingTextView1.addCharOrder("0123456789")
        rollingTextView1.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        rollingTextView1.setText("9")
        rollingTextView1.setText("0")
        rollingTextView1.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                setAlpha(findViewById<RollingTextView>(R.id.tv_Sp1_1000))
            }
        })

        val rollingTextView2 = findViewById<RollingTextView>(R.id.tv_Sp1_100)
        rollingTextView2.setAnimationDuration(840L)
        rollingTextView2.addCharOrder("0123456789")
        rollingTextView2.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        rollingTextView2.setText("9")
        rollingTextView2.setText("0")
        rollingTextView2.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                setAlpha(findViewById<RollingTextView>(R.id.tv_Sp1_100))
            }
        })

        val rollingTextView3 = findViewById<RollingTextView>(R.id.tv_Sp1_10)
        rollingTextView3.setAnimationDuration(760L)
        rollingTextView3.addCharOrder("0123456789")
        rollingTextView3.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        rollingTextView3.setText("9")
        rollingTextView3.setText("0")
        rollingTextView3.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                setAlpha(findViewById<RollingTextView>(R.id.tv_Sp1_10))
            }
        })

        val rollingTextView4 = findViewById<RollingTextView>(R.id.tv_Sp1_1)
        rollingTextView4.setAnimationDuration(680L)
        rollingTextView4.addCharOrder("0123456789")
        rollingTextView4.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        rollingTextView4.setText("9")
        rollingTextView4.setText("0")
        rollingTextView4.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                setAlpha(findViewById<RollingTextView>(R.id.tv_Sp1_1))
            }
        })
    }

    /**
     * Each column rolls from its first digit to its second. Durations grow from 500 ms at the
     * 10000 place to 900 ms at the 1 place, and the columns settle on 8, 3, 1, 9, 0.
     */
    private fun splash2() {
        val rollingTextView = findViewById<RollingTextView>(R.id.tv_Sp2_10000)
        rollingTextView.setAnimationDuration(500L)
        rollingTextView.addCharOrder("0123456789")
        rollingTextView.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        rollingTextView.setText("1")
        rollingTextView.setText("8")

        val rollingTextView1 = findViewById<RollingTextView>(R.id.tv_Sp2_1000)
        rollingTextView1.setAnimationDuration(600L)
        rollingTextView1.addCharOrder("0123456789")
        rollingTextView1.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        rollingTextView1.setText("9")
        rollingTextView1.setText("3")

        val rollingTextView2 = findViewById<RollingTextView>(R.id.tv_Sp2_100)
        rollingTextView2.setAnimationDuration(700L)
        rollingTextView2.addCharOrder("0123456789")
        rollingTextView2.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        rollingTextView2.setText("8")
        rollingTextView2.setText("1")

        val rollingTextView3 = findViewById<RollingTextView>(R.id.tv_Sp2_10)
        rollingTextView3.setAnimationDuration(800L)
        rollingTextView3.addCharOrder("0123456789")
        rollingTextView3.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        rollingTextView3.setText("2")
        rollingTextView3.setText("9")

        val rollingTextView4_2 = findViewById<RollingTextView>(R.id.tv_Sp2_1)
        rollingTextView4_2.setAnimationDuration(900L)
        rollingTextView4_2.addCharOrder("0123456789")
        rollingTextView4_2.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        rollingTextView4_2.setText("9")
        rollingTextView4_2.setText("0")
        // The 1 place finishes last, at 900 ms, and setVisible fades in the won text and the mark
        // about 250 ms later.
        rollingTextView4_2.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                setVisible(findViewById<TextView>(R.id.tv_Sp2_won))
                setVisible(findViewById<ImageView>(R.id.iv_Sp2_mark))
            }
        })
    }

    /**
     * Rolls nine columns from the 100000000 place down to the 1 place, with durations of 400 to
     * 1200 ms rising in 100 ms steps. The columns settle on 4, 3 and then seven zeros.
     */
    private fun splash3() {
        val rollingTextView = findViewById<RollingTextView>(R.id.tv_Sp3_100000000)
        rollingTextView.setAnimationDuration(400L)
        rollingTextView.addCharOrder("0123456789")
        rollingTextView.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        rollingTextView.setText("8")
        rollingTextView.setText("4")

        val rollingTextView1 = findViewById<RollingTextView>(R.id.tv_Sp3_10000000)
        rollingTextView1.setAnimationDuration(500L)
        rollingTextView1.addCharOrder("0123456789")
        rollingTextView1.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        rollingTextView1.setText("9")
        rollingTextView1.setText("3")

        val rollingTextView2 = findViewById<RollingTextView>(R.id.tv_Sp3_1000000)
        rollingTextView2.setAnimationDuration(600L)
        rollingTextView2.addCharOrder("0123456789")
        rollingTextView2.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        rollingTextView2.setText("9")
        rollingTextView2.setText("0")

        val rollingTextView2_1 = findViewById<RollingTextView>(R.id.tv_Sp3_100000)
        rollingTextView2_1.setAnimationDuration(700L)
        rollingTextView2_1.addCharOrder("0123456789")
        rollingTextView2_1.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        rollingTextView2_1.setText("9")
        rollingTextView2_1.setText("0")

        val rollingTextView3_1 = findViewById<RollingTextView>(R.id.tv_Sp3_10000)
        rollingTextView3_1.setAnimationDuration(800L)
        rollingTextView3_1.addCharOrder("0123456789")
        rollingTextView3_1.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        rollingTextView3_1.setText("9")
        rollingTextView3_1.setText("0")

        val rollingTextView3 = findViewById<RollingTextView>(R.id.tv_Sp3_1000)
        rollingTextView3.setAnimationDuration(900L)
        rollingTextView3.addCharOrder("0123456789")
        rollingTextView3.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        rollingTextView3.setText("9")
        rollingTextView3.setText("0")

        val rollingTextView4_1 = findViewById<RollingTextView>(R.id.tv_Sp3_100)
        rollingTextView4_1.setAnimationDuration(1000L)
        rollingTextView4_1.addCharOrder("0123456789")
        rollingTextView4_1.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        rollingTextView4_1.setText("9")
        rollingTextView4_1.setText("0")

        val rollingTextView4 = findViewById<RollingTextView>(R.id.tv_Sp3_10)
        rollingTextView4.setAnimationDuration(1100L)
        rollingTextView4.addCharOrder("0123456789")
        rollingTextView4.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        rollingTextView4.setText("9")
        rollingTextView4.setText("0")

        val rollingTextView4_2 = findViewById<RollingTextView>(R.id.tv_Sp3_1)
        rollingTextView4_2.setAnimationDuration(1200L)
        rollingTextView4_2.addCharOrder("0123456789")
        rollingTextView4_2.setCharStrategy(Strategy.CarryBitAnimation(Direction.SCROLL_UP))
        rollingTextView4_2.setText("9")
        rollingTextView4_2.setText("0")
        // The 1 column's 1200 ms animation is the last to end, and its listener fades in the won
        // text and both marks together through setVisible.
        rollingTextView4_2.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                setVisible(findViewById<TextView>(R.id.tv_Sp3_won))
                setVisible(findViewById<ImageView>(R.id.iv_Sp3_mark1))
                setVisible(findViewById<ImageView>(R.id.iv_Sp3_mark2))
            }
        })
    }
}
