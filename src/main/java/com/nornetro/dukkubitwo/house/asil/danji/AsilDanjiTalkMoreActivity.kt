/*
 * Loads danji talk entries for the aptCode in the intent and shows them in a RecyclerView, 100 at
 * a time. Each request runs through the lazily built Retrofit service on an IO thread, and its
 * result is handled on the main thread, where it is either appended to the adapter or switches the
 * screen to the empty or error layout. mStart holds the paging state: the adapter's more button
 * advances it, and refresh resets it to 1.
 */
package com.nornetro.dukkubitwo.house.asil.danji

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.Converter
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.adapter.asil.danji.AsilDanjiTalkRVAdapter
import com.nornetro.dukkubitwo.http.RetrofitApi
import com.nornetro.dukkubitwo.http.request.AsilRequestApi
import com.nornetro.dukkubitwo.model.asil.Request
import com.nornetro.dukkubitwo.model.asil.talk.ResponseDanjiTalk

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AsilDanjiTalkMoreActivity : AppCompatActivity() {

    /**
     * Lazy, so the first request creates it; once it is disposed in onDestroy, anything added
     * later is disposed at once rather than run.
     */
    private val disposable by lazy { CompositeDisposable() }

    private val service by lazy { getRetrofitService() }
    /**
     * Bound to getMoreDanjiTalkData, so tapping the adapter's more button loads the next page.
     */
    private val mAdapter: AsilDanjiTalkRVAdapter by lazy { AsilDanjiTalkRVAdapter().apply { onClick = this@AsilDanjiTalkMoreActivity::getMoreDanjiTalkData } }
    /**
     * Read once, on first use; it is null when the intent has no aptCode extra, and that null goes
     * into the Request.
     */
    private val aptCode by lazy { getIntentData("aptCode") }
    /**
     * 1-based start index of the page being requested; with INTERVAL_COUNT at 100 it takes the
     * values 1, 101, 201 and so on.
     */
    private var mStart = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // recreate call 발생 시(다른앱에 의해 process kill시의 재 생성 등) activity 종료 처리
        if (savedInstanceState != null) {
            finish()
            return
        }

        // open animation
        overridePendingTransition(
            R.anim.atv_left_in, R.anim.atv_left_out
        )

        setContentView(R.layout.activity_asil_danji_talk_more)

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposeDisposable()
    }

    private fun disposeDisposable() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * Both callbacks run on the main thread, so they may touch views; each hides the loading
     * layout first.
     */
    private fun getDanjiTalkData() {
        disposable.add(
            service.requestAPTDanjiTalk(getRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        MDEBUG.d("getDanjiTalkData.Success : $result")
                        setLoading(false)
                        getDanjiTalkItems(result)
                    },
                    { t ->
                        setLoading(false)
                        // An error with a message shows the error layout, while one whose message
                        // is null falls through to the empty layout.
                        t.message?.let {
                            MDEBUG.e("getDanjiTalkData.Error : $it")
                            setErrorView()
                        } ?: run {
                            setEmptyView()
                        }
                    }
                )
        )
    }

    /**
     * A null result changes nothing. An empty list shows the empty layout only on the first page;
     * on later pages the list already loaded stays.
     */
    private fun getDanjiTalkItems(result: ResponseDanjiTalk?) {
        result?.let {
            if (it.list.isNullOrEmpty()) {
                if (mStart == 1) setEmptyView()
            }
            else {
                setSuccessView()
                MDEBUG.d("AsilDanjiTalkMoreActivity.getDanjiTalkItems : ${it.list}")
                // The count shown is the number of items loaded so far, including this response.
                setAppbarTitle("단지톡 (${mStart - 1 + it.list.size}건)")
                mAdapter.addList(it.list)
                // A full page of 100 means more may exist, so the more button is appended; a
                // shorter page ends paging with no button.
                if (it.list.size >= INTERVAL_COUNT) mAdapter.addBtnMore()
                findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(mStart + 1)
            }
        }
    }

   private fun getIntentData(key: String): String? {
        return if (intent.hasExtra(key)) intent.getStringExtra(key) else null
    }

    companion object {
        private const val INTERVAL_COUNT = 100
    }

    /**
     * mStart is advanced before the request so that getRequest asks for the next block, and the
     * more button is removed so it can't be tapped again while loading.
     */
    fun getMoreDanjiTalkData() {
        mStart += INTERVAL_COUNT
        setLoading(true)
        mAdapter.removeBtnMore()
        getDanjiTalkData()
    }

    private fun getRequest(): Map<String, String> {
        return Converter.serializeToMap(Request(aptCode = aptCode, num = INTERVAL_COUNT, start = mStart)).apply {
            MDEBUG.d("toMap: $this")
        }
    }

    private fun getRetrofitService(): AsilRequestApi {
        return RetrofitApi.getInstance().run {
            val okHttpClient = getOkHttpClient(RetrofitApi.METHOD.GET)
            val retrofit = getRetrofit(
                okHttpClient,
                getString(R.string.asil_address) + "api/"
            )

            return@run retrofit.create(AsilRequestApi::class.java)
        }
    }

    private fun initView() { setClickListener(); setRecyclerView(); getDanjiTalkData() }

    private fun setAppbarTitle(title: String) { findViewById<TextView>(R.id.tvTitle).text = title }

    /**
     * Refresh sets mStart to 1 and clears the adapter before reloading, so both the list and the
     * title count start over.
     */
    private fun setClickListener() {
        // back button
        findViewById<ImageView>(R.id.ivBtnClose).setOnClickListener { finish() }

        // refresh button
        findViewById<LinearLayout>(R.id.llBtnRefresh).setOnClickListener { setLoading(true); mStart = 1; mAdapter.clear(); getDanjiTalkData() }
    }

    private fun setEmptyView() {
        findViewById<ConstraintLayout>(R.id.layoutAsilContents).visibility = View.GONE
        findViewById<View>(R.id.layoutAsilEmpty).visibility = View.VISIBLE
        findViewById<View>(R.id.layoutAsilError).visibility = View.GONE
        findViewById<TextView>(R.id.tvDescription).text = resources.getString(R.string.empty_message_asil_real_trade)
    }

    private fun setErrorView() {
        findViewById<ConstraintLayout>(R.id.layoutAsilContents).visibility = View.GONE
        findViewById<View>(R.id.layoutAsilEmpty).visibility = View.GONE
        findViewById<View>(R.id.layoutAsilError).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvErrorDescription).text = resources.getString(R.string.error_message_asil_real_trade)
    }

    /**
     * setSuccessView runs first, so showing or hiding the loading layout also hides any empty or
     * error layout.
     */
    private fun setLoading(isVisible: Boolean) {
        setSuccessView()
        findViewById<View>(R.id.layoutLoading).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setRecyclerView() { findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter }

    private fun setSuccessView() {
        findViewById<ConstraintLayout>(R.id.layoutAsilContents).visibility = View.VISIBLE
        findViewById<View>(R.id.layoutAsilEmpty).visibility = View.GONE
        findViewById<View>(R.id.layoutAsilError).visibility = View.GONE
    }
}
