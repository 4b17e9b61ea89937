/*
 * Hosts three paged lists of real-trade records for one apartment and size, one page per contract
 * type, and keeps the app bar title in step with the page on screen. On creation it reads the deal
 * mode, apartment code and size from the launching intent. It builds one PageRealTradeFragment per
 * tab, each given a one-letter mode plus the code and size. Tab taps move the ViewPager2, and page
 * changes record the mode in mDealMode and copy that page's appbarTitle into tvTitle. Pages read
 * mDealMode when their data arrives, so they only set the title while they are the visible one.
 */
package com.nornetro.dukkubitwo.house.asil.trade

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.adapter.asil.trade.AsilRealTradeVPAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AsilRealTradeMoreActivity : AppCompatActivity() {
    /**
     * Tab order here fixes page order, tab labels and the index that getTabPosition returns.
     */
    private val tabTitleArray = arrayOf("매매", "전세", "월세")
    private val dealMode: String? by lazy { getIntentData("dealMode") }
    private val aptCode: String? by lazy { getIntentData("aptCode") }
    private val aptSize: String? by lazy { getIntentData("aptSize") }
    /**
     * Mode letter of the page on screen, set in onPageSelected; pages compare it with their own
     * mode before writing the title.
     */
    var mDealMode: String = "m"

    /**
     * Each page gets its mode letter from the tab title, e.g. "월세" gives "w".
     */
    private fun getChildFragment(title : String): Fragment {
        return PageRealTradeFragment().apply {
            arguments = Bundle().apply {
                putString("dealMode", getTypeToParam(title))
                putString("aptCode", aptCode)
                putString("aptSize", aptSize)
            }
        }
    }

    private fun getIntentData(key: String): String? {
        return if(intent.hasExtra(key)) intent.getStringExtra(key) else null
    }

    /**
     * An unknown title gives -1 from indexOf and falls back to the first tab, 0.
     */
    private fun getTabPosition(contractType: String?): Int {
        val position = tabTitleArray.indexOf(contractType)
        return if(position == -1) 0 else position
    }

    /**
     * Inverse of getTypeToTitle; any title not listed, including null, maps to "m".
     */
    private fun getTypeToParam(title: String?): String {
        return when (title) {
            "전세" -> "j"
            "월세" -> "w"
            "매매" -> "m"
            else -> "m"
        }
    }

    /**
     * Null or unknown letters map to "매매", so a missing or odd dealMode opens the first tab.
     */
    private fun getTypeToTitle(param: String?): String {
        return when (param) {
            "j" -> "전세"
            "w" -> "월세"
            else -> "매매"
        }
    }

   private fun initView() {
        setClickListener()
        setTabLayout()

        MDEBUG.d("AsilRealTradeMore.DealMode: $dealMode")
        MDEBUG.d("AsilRealTradeMore.AptCode: $aptCode")
        MDEBUG.d("AsilRealTradeMore.AptSize: $aptSize")
    }

    private fun setClickListener() {
        findViewById<ImageView>(R.id.ivBtnClose).setOnClickListener {
            finish()
        }
    }

    private fun setTabLayout() {
        // Without both code and size no pages or tabs are created and the screen stays empty.
        if(aptCode == null || aptSize == null) {
            return
        }

        AsilRealTradeVPAdapter(supportFragmentManager, lifecycle).also { adapter ->
            adapter.addFragment(getChildFragment(tabTitleArray[0]))
            adapter.addFragment(getChildFragment(tabTitleArray[1]))
            adapter.addFragment(getChildFragment(tabTitleArray[2]))
            findViewById<ViewPager2>(R.id.viewPager).also { viewPager ->
                viewPager.adapter = adapter
                // A limit of 3 keeps all three pages alive, so each loads its data once and keeps
                // it across tab switches.
                viewPager.offscreenPageLimit = 3
                // Swiping is off; pages change only through the tabs.
                viewPager.isUserInputEnabled = false
                viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    // Uses the page's current appbarTitle; if its data has not arrived yet, the
                    // count reads 0 until the page sets the title itself.
                    override fun onPageSelected(position: Int) {
                        mDealMode = getTypeToParam(tabTitleArray[position])

                        (adapter.getFragment(position) as PageRealTradeFragment)
                            .run {
                                this@AsilRealTradeMoreActivity.setAppbarTitle(appbarTitle)
                            }
                    }
                })
            }

            findViewById<TabLayout>(R.id.tabLayout).also { tabLayout ->
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    // Jumps straight to the page without a scroll animation.
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.position?.let { position ->
                            findViewById<ViewPager2>(R.id.viewPager).apply {
                                setCurrentItem(position, false)
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
            }

            // Labels each tab from tabTitleArray by position; this runs after the adapter is set
            // so the tab count matches the three pages.
            TabLayoutMediator(
                findViewById(R.id.tabLayout),
                findViewById(R.id.viewPager)
            ) { tab, position ->
                tab.text = tabTitleArray[position]
            }.attach()

            // Preselects the requested tab after attach() so the tabs exist; e.g. "j" gives "전세",
            // which is position 1.
            dealMode?.let {
                MDEBUG.d("AsilRealTradeMoreActivity.dealMode: $dealMode")
                findViewById<TabLayout>(R.id.tabLayout).selectTab(findViewById<TabLayout>(R.id.tabLayout).getTabAt(getTabPosition(getTypeToTitle(it))))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance closes itself instead of rebuilding its pages.
        if (savedInstanceState!= null) {
            finish()
            return
        }

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out)
        setContentView(R.layout.activity_asil_real_trade_more)
        initView()
    }

    /**
     * Called by the pages and by onPageSelected to show a page's count.
     */
    fun setAppbarTitle(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }
}
