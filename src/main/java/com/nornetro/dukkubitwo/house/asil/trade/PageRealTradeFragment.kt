/*
 * Loads and shows one contract type's real-trade list for one apartment, 100 rows per request,
 * with a "more" row to fetch the next batch. The view is built in onViewCreated, which loads the
 * first batch through an Rx request off the main thread and shows loading, content, empty or error
 * layouts by the result. mStart holds the 1-based offset sent with each request; onClickDataMore
 * advances it by 100 and a failed "more" request moves it back. The response's rowTotal becomes
 * the count in appbarTitle, which is pushed to the host activity only while this page's mode
 * matches the activity's mDealMode.
 */
package com.nornetro.dukkubitwo.house.asil.trade

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.Converter
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.adapter.asil.trade.AsilRealTradeRVAdapter
import com.nornetro.dukkubitwo.house.asil.AsilBaseFragment
import com.nornetro.dukkubitwo.http.RetrofitApi
import com.nornetro.dukkubitwo.http.request.AsilRequestApi
import com.nornetro.dukkubitwo.model.asil.Request
import com.nornetro.dukkubitwo.model.asil.trade.RealTrade

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PageRealTradeFragment: AsilBaseFragment(R.layout.page_asil_real_trade) {

    /**
     * 1-based start offset of the latest request: 1, then 101, 201 and so on.
     */
    private var mStart = 1
    /**
     * Total row count as sent by the server; cleared on empty or error so the title shows 0.
     */
    private var mTotalCount: String? = null
    private val mAdapter: AsilRealTradeRVAdapter by lazy {
        AsilRealTradeRVAdapter().apply {
            // The adapter's "more" row calls back here to fetch the next batch.
            onClickListener = {
                onClickDataMore()
            }
        }
    }

    private val peterpanService: AsilRequestApi by lazy {
        getRetrofitPeterpanService()
    }

    private fun getRealTradeData() {
        val observable = peterpanService.requestAPTTrade(getRequest())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                MDEBUG.d("getRealTradeData.Success : $response")
                setLoading(false)

                // A null response only hides the loading layer and leaves the views as they are.
                if(response == null) return@subscribe

                if(response.items.isNullOrEmpty()) {
                    setEmptyView()
                } else {
                    mTotalCount = response.rowTotal
                    getRealTradeItems(response.items)
                }
            }, {
                setLoading(false)

                // A failure without a message is shown as the empty state rather than the error
                // state.
                if(it.message ==  null) {
                    setEmptyView()
                } else {
                    MDEBUG.e("getRealTradeData.Error : ${it.message}")
                    setErrorView()
                }
            })
        // Subscriptions are kept in disposable from the base class.
        disposable.add(observable)
    }

    private fun getRealTradeItems(items: List<RealTrade>) {
        setSuccessView()
        setAppbarTitle()

        mAdapter.addAll(items)

        // A full batch of 100 rows suggests more may exist, so a "more" row is appended; a shorter
        // batch ends paging.
        if (items.size >= INTERVAL_COUNT) {
            mAdapter.addBtnMore()
        }

        // Scrolls to the first row of the batch just added: index 0 for the first batch, 100 after
        // one "more".
        requireView().findViewById<RecyclerView>(R.id.rvAsilRealTrade).smoothScrollToPosition(mStart - 1)
    }

    private fun getRealTradeMoreData() {
        val observable = peterpanService.requestAPTTrade(getRequest())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                MDEBUG.d("getRealTradeMoreData.Success : $response")

                if(response == null) return@subscribe

                // An empty result leaves the list and its "more" row as they were; otherwise the
                // old "more" row is removed before the new rows are appended.
                if(!response.items.isNullOrEmpty()) {
                    mAdapter.removeBtnMore()
                    response.items.let { getRealTradeItems(it) }
                }
            }, {
                MDEBUG.d("getRealTradeMoreData.Error : ${it.message}")
                showErrorToast()

                // Undoes the advance made in onClickDataMore, so a retry asks for the same batch
                // again.
                mStart -= INTERVAL_COUNT
            })
        disposable.add(observable)
    }

    /**
     * Null gives 0; a rowTotal of "250" gives 250.
     */
    private val totalCount: Int
        get() = mTotalCount?.toInt() ?: 0

    /**
     * E.g. a rowTotal of "250" gives "실거래가 (250건)".
     */
    val appbarTitle: String
        get() {
            return "실거래가 ($totalCount" + "건)"
        }

    private fun getRefresh() {
        setLoading(true)
        // Restarts paging from the first row and drops the shown rows before reloading.
        mStart = 1
        mAdapter.clear()
        getRealTradeData()
    }

    private fun getRequest(): Map<String, String> {
        // Request parameters come from this page's mode, code and size, every year, and the
        // current mStart with a batch size of 100.
        return Converter.serializeToMap(Request(getDealMode(), aptCode = getAptCode(), aptSize = getAptSize(), year = PARAM_YEAR, start = mStart, count = INTERVAL_COUNT)).also {
            MDEBUG.d("getAsilData.toMap: $it")
        }
    }

    private fun getRetrofitPeterpanService(): AsilRequestApi {
        return RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(AsilRequestApi::class.java)
    }

    private fun initView() {
        setClickListener()
        setRecyclerView()
        getRealTradeData()
    }

    /**
     * Advances before the request so getRequest sends the next offset, e.g. 1 becomes 101.
     */
    internal fun onClickDataMore() {
        mStart += INTERVAL_COUNT
        MDEBUG.d("onClickDataMore.mStart : $mStart")
        getRealTradeMoreData()
    }

    private fun setAppbarTitle() = (context as AsilRealTradeMoreActivity).run {
        // Inside run, mDealMode is the activity's, so only the page on screen changes the title
        // and background pages loading later do not overwrite it.
        if(mDealMode == getDealMode()) {
            (context as AsilRealTradeMoreActivity).setAppbarTitle(this@PageRealTradeFragment.appbarTitle)
        }
    }

    private fun setClickListener() {
        requireView().findViewById<LinearLayout>(R.id.llBtnRefresh).setOnClickListener {
            getRefresh()
        }
    }

    private fun setEmptyView() {
        // Clearing the count makes appbarTitle read 0.
        mTotalCount = null
        requireView().findViewById<ConstraintLayout>(R.id.layoutAsilContents).visibility = View.GONE
        requireView().findViewById<View>(R.id.layoutAsilEmpty).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.layoutAsilError).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvDescription).text = resources.getString(R.string.empty_message_asil_real_trade)

    }

    private fun setErrorView() {
        mTotalCount = null
        requireView().findViewById<ConstraintLayout>(R.id.layoutAsilContents).visibility = View.GONE
        requireView().findViewById<View>(R.id.layoutAsilEmpty).visibility = View.GONE
        requireView().findViewById<View>(R.id.layoutAsilError).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvErrorDescription).text = resources.getString(R.string.error_message_asil_real_trade)
    }

    private fun setLoading(isVisible: Boolean) {
        // Content is shown first, with the loading layer toggled over it.
        setSuccessView()
        requireView().findViewById<View>(R.id.layoutLoading).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rvAsilRealTrade).apply {
            adapter = mAdapter
        }
    }

    private fun setSuccessView() {
        requireView().findViewById<ConstraintLayout>(R.id.layoutAsilContents).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.layoutAsilEmpty).visibility = View.GONE
        requireView().findViewById<View>(R.id.layoutAsilError).visibility = View.GONE
    }

    private fun showErrorToast() {
        visibleErrorToast(true)

        // Hides the prompt after 3 seconds, skipped if the fragment's view is already gone.
        Handler(Looper.getMainLooper()).postDelayed({
            if (view != null) visibleErrorToast(false)
        }, 3000)
    }

    private fun visibleErrorToast(isVisible: Boolean) {
        MDEBUG.d("visibleErrorToast.isVisible : $isVisible")
        requireView().findViewById<LinearLayout>(R.id.llPrompt).visibility = if (isVisible) View.VISIBLE else View.GONE
        // Scrolls to the last row each time the prompt is shown or hidden.
        requireView().findViewById<RecyclerView>(R.id.rvAsilRealTrade).scrollToPosition(mAdapter.itemCount - 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        private const val INTERVAL_COUNT = 100
        private const val PARAM_YEAR = "all"
    }
}
