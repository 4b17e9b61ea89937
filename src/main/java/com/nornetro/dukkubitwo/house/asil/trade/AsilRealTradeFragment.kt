/*
 * Shows one apartment's real trade records in a tabbed list, with one tab per deal mode coded "m",
 * "j" and "w". When the view is created, it wires the buttons, attaches the adapter and builds the
 * tabs, then sends one background request per mode that only fills that mode's cache. Selecting a
 * tab shows that mode's cached data. If the cache is still empty, it requests the current mode and
 * shows the reply only if the tab has not changed in the meantime. Every request asks for page 1
 * with six rows, and a sixth row only turns on the button that opens AsilRealTradeMoreActivity
 * with the current mode, code and size. Replies are handled on the main thread and switch between
 * the contents, empty and error layouts.
 */
package com.nornetro.dukkubitwo.house.asil.trade

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.Converter
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.adapter.asil.trade.AsilRealTradeRVAdapter
import com.nornetro.dukkubitwo.house.asil.AsilBaseFragment
import com.nornetro.dukkubitwo.http.RetrofitApi
import com.nornetro.dukkubitwo.http.request.AsilRequestApi
import com.nornetro.dukkubitwo.model.asil.Request
import com.nornetro.dukkubitwo.model.asil.trade.ResponseRealTrade
import com.google.android.material.tabs.TabLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_asil_real_trade.*

import okhttp3.OkHttpClient

class AsilRealTradeFragment : AsilBaseFragment(R.layout.fragment_asil_real_trade) {

    private val tabTitleArray = arrayOf("매매", "전세", "월세")
    /**
     * Per-mode response caches for "m", "j" and "w". Each stays null until that mode's request
     * succeeds and is overwritten by every later success, refreshes included.
     */
    private var mDataM: ResponseRealTrade? = null
    private var mDataJ: ResponseRealTrade? = null
    private var mDataW: ResponseRealTrade? = null

    private val mAdapter: AsilRealTradeRVAdapter by lazy {
        AsilRealTradeRVAdapter()
    }

    private val peterpanService: AsilRequestApi by lazy {
        getRetrofitPeterpanService()
    }

    private var isTooltipVisible = false    // Tooltip visible flag
    private var isTooltipDouble = false     // Tooltip 더블클릭 방지를 위한 Flag

    /**
     * This deal-mode code decides which cache is shown and which mode the refresh and more buttons
     * use; tab selection overwrites it with "m", "j" or "w".
     */
    private var currentMode: String? = getDealMode()

    private fun initView() {
        setClickListener()
        setRecyclerView()
        setTabLayout()

        getAllData()
    }

    private fun setClickListener() {
        // An ACTION_DOWN while the tooltip is already showing marks the press, so the click that
        // follows skips reopening the tooltip and only clears the mark.
        btnTooltip.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    MDEBUG.d("AsilSchoolTooltip.setOnTouchListener : ACTION_DOWN")
                    if (isTooltipVisible) isTooltipDouble = true
                }
                MotionEvent.ACTION_UP -> {
                    MDEBUG.d("AsilSchoolTooltip.setOnTouchListener : ACTION_UP")
                }
            }
            return@setOnTouchListener false // return false 해야 onClick()이 호출됨..
        }

        btnTooltip.setOnClickListener {
            if (!isTooltipDouble) visibleAsilRealTradeTooltip()
            else isTooltipDouble = false
        }

        llBtnRefresh.setOnClickListener {
            getRefresh()
        }

        clBtnAsilRealTradeMore.setOnClickListener {
            startActivity(Intent(context, AsilRealTradeMoreActivity::class.java).apply {
                putExtra("dealMode", currentMode)
                putExtra("aptCode", getAptCode())
                putExtra("aptSize", getAptSize())
            })
        }
    }

    private fun setEmptyView() {
        layoutAsilContents.visibility = View.GONE
        layoutAsilEmpty.visibility = View.VISIBLE
        layoutAsilError.visibility = View.GONE

        tvDescription.text = resources.getString(R.string.empty_message_asil_real_trade)
    }

    private fun setErrorView() {
        layoutAsilContents.visibility = View.GONE
        layoutAsilEmpty.visibility = View.GONE
        layoutAsilError.visibility = View.VISIBLE

        tvErrorDescription.text = resources.getString(R.string.error_message_asil_real_trade)
    }

    private fun setSuccessView() {
        layoutAsilContents.visibility = View.VISIBLE
        layoutAsilEmpty.visibility = View.GONE
        layoutAsilError.visibility = View.GONE
    }

    /**
     * The contents layout is forced visible before the overlay is toggled, so a refresh started
     * from the empty or error layout shows the spinner over the contents.
     */
    private fun setLoading(isVisible: Boolean) {
        setSuccessView()
        layoutLoading.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setRecyclerView() {
        rvAsilRealTrade.adapter = mAdapter
    }

    private fun setTabLayout() {
        tabLayout.apply {
            addTab(tabLayout.newTab().setText(tabTitleArray[0]))
            addTab(tabLayout.newTab().setText(tabTitleArray[1]))
            addTab(tabLayout.newTab().setText(tabTitleArray[2]))

            // The listener is added after the three tabs, so the automatic selection of the first
            // added tab does not trigger a load.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    currentMode = getType(tab?.text ?: tabTitleArray[0])
                    MDEBUG.d("AsilRealTradeFragment.onTabSelected : $currentMode")
                    currentMode?.apply { setDataRefreshFromTab(this) }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    MDEBUG.d("AsilRealTradeFragment.onTabReselected : $currentMode")
                    currentMode?.apply { setDataRefreshFromTab(this) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })
        }

        // Selecting the contract type's tab fires onTabSelected, or onTabReselected when it maps
        // to the already selected first tab, so the first load goes through setDataRefreshFromTab.
        // Example: "단기임대" becomes "w", then the third title, then position 2.
        getContractType()?.apply {
            MDEBUG.d("AsilRealTradeFragment.contractType : $this")
            currentMode = getType(this)
            currentMode?.apply {
                tabLayout.selectTab(tabLayout.getTabAt(getTabPosition(getTypeToTitle(this))))
            }
        }
    }

    private fun setDataRefreshFromTab(type: String) {
        // The list is cleared before the lookup, so an unknown type leaves it empty. When this
        // runs from setTabLayout, getAllData has not been called yet, so the cache is null and the
        // current mode is requested.
        mAdapter.clear()
        val data: ResponseRealTrade? = when (type) {
            "m" -> mDataM
            "j" -> mDataJ
            "w" -> mDataW
            else -> return
        }

        if(data != null) {
            getRealTradeItems(data)
        } else {
            getRealTradeData()
        }

    }

    /**
     * 탭 전환 시 사용하기 위해 모든 타입의 데이터를 가져온다.
     */
    private fun getAllData() {
        getRealTradeData("m")
        getRealTradeData("j")
        getRealTradeData("w")
    }

    /**
     * 탭에 있는 타입의 데이터를 가져온다.
     */
    @SuppressLint("CheckResult")
    private fun getRealTradeData() {
        // The mode is snapshotted at request time. If the user switches from "m" to "j" before the
        // reply, the reply is still cached as mDataM but not drawn over the "j" list.
        val requestMode = currentMode
        disposable.add(
            peterpanService.requestAPTTrade(getRequest(requestMode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { asilData -> // Success block - onSuccess
                        MDEBUG.d("getAsilData.Success : $asilData")
                        setLoading(false)
                        if (requestMode == currentMode) getRealTradeItems(asilData)

                        // The result is cached under the mode the request was made for.
                        when(requestMode) {
                            "m" -> mDataM = asilData
                            "j" -> mDataJ = asilData
                            "w" -> mDataW = asilData
                        }
                    },
                    { error -> // Error block - onError
                        setLoading(false)
                        // A failure with a message shows the error layout; one without a message
                        // shows the empty layout instead.
                        error.message?.let {
                            MDEBUG.e("getAsilData.Error : " + error.message)
                            setErrorView()
                        } ?: setEmptyView()
                    }
                )
        )
    }

    /**
     * This prefetch variant only fills the cache for dealMode and never touches the views. A
     * failure just leaves that cache null, so the next selection of its tab sends its own request.
     */
    @SuppressLint("CheckResult")
    private fun getRealTradeData(dealMode: String) {
        disposable.add(
            peterpanService.requestAPTTrade(getRequest(dealMode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { asilData -> // Success block - onSuccess
                        MDEBUG.d("getAsilData.Success : $asilData")
                        when(dealMode) {
                            "m" -> mDataM = asilData
                            "j" -> mDataJ = asilData
                            "w" -> mDataW = asilData
                        }
                    },
                    { error -> // Error block - onError
                        MDEBUG.e("getAsilData.Error : " + error.message)
                    }
                )
        )
    }

    private fun getRealTradeItems(result: ResponseRealTrade?) {
        result?.let {
            val list = it.items
            // A null result changes nothing, while a null or empty item list shows the empty
            // layout.
            if(list != null && list.isNotEmpty()) {
                setSuccessView()
                mAdapter.clear()
                // 다음 페이지 존재 여부 확인용으로 한 건 더 받아온 항목은 제외
                when {
                    // Example: with six items, five are shown and the more button appears; with
                    // five or fewer, all are shown and the button is hidden.
                    list.size > 5 -> mAdapter.addAll(list.dropLast(1))
                    else -> mAdapter.addAll(list)
                }
                clBtnAsilRealTradeMore.visibility = if(list.size > 5) View.VISIBLE else View.GONE
            } else setEmptyView()
        }
    }

    private fun getRetrofitPeterpanService(): AsilRequestApi {
        // Built lazily on the first request, using the client set up for GET.
        val client : OkHttpClient = RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)
        return RetrofitApi.getInstance().getRetrofit(client).create(AsilRequestApi::class.java)
    }

    private fun getRequest(type: String?): Map<String, String> {
        // numOfRows is one more than the five rows shown, which getRealTradeItems relies on to
        // decide whether the more button is needed.
        val request = Request(type = type, aptCode = getAptCode(), aptSize = getAptSize(),
            marketYear = PARAM_YEAR, pageNo = 1, numOfRows = 6)
        val bodyMap = Converter.serializeToMap(request)
        MDEBUG.d("getAsilData.toMap: $bodyMap")
        return bodyMap
    }

    /**
     * 새로고침 버튼 클릭 시 현재 탭의 데이터를 다시 가져온다.
     */
    private fun getRefresh() {
        // Refresh always goes to the network for the current mode, bypassing and then replacing
        // its cache; both callbacks hide the loading overlay again.
        setLoading(true)
        mAdapter.clear()
        getRealTradeData()
    }

    /**
     * Falls back to the first tab when the title is not one of the three.
     */
    private fun getTabPosition(contractType: String): Int {
        val position = tabTitleArray.indexOf(contractType)
        return if(position != -1) position else 0
    }

    /**
     * Maps a tab title to its mode code. "단기임대" also maps to "w", and any other text falls back to
     * "m", as does a tab with null text.
     */
    private fun getType(title: CharSequence): String {
        return when(title) {
            tabTitleArray[0] -> "m"
            tabTitleArray[1] -> "j"
            tabTitleArray[2] -> "w"
            "단기임대" -> "w"
            else -> "m"
        }
    }

    /**
     * Reverses getType for the three codes; unknown codes fall back to the first title.
     */
    private fun getTypeToTitle(param: String): String {
        return when(param) {
            "m" -> tabTitleArray[0]
            "j" -> tabTitleArray[1]
            "w" -> tabTitleArray[2]
            else -> tabTitleArray[0]
        }
    }

    /**
     * AsilRealTrade 관련 Tooltip visible
     */
    private fun visibleAsilRealTradeTooltip() {
        MDEBUG.d("visibleAsilSchoolTooltip")
        // When the view lookup returns null, nothing happens and isTooltipVisible keeps its value.
        // The touch listener reads this flag.
        if(tooltipView != null) {
            tooltipView.visibility = View.VISIBLE
            isTooltipVisible = true
        }
    }

    /**
     * AsilRealTrade 관련 Tooltip inVisible
     */
    fun inVisibleAsilRealTradeTooltip() {
        // Hides the tooltip and clears isTooltipVisible, so the next press on the button opens it
        // again.
        MDEBUG.d("inVisibleAsilSchoolTooltip2")
        if(tooltipView != null) {
            tooltipView.visibility = View.GONE
            isTooltipVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView has to run here, after the layout is inflated, because every synthetic view
        // reference it uses is looked up in the fragment's view.
        initView()
    }

    companion object {
        private const val PARAM_YEAR: String = "all"
    }
}
