/*
 * Stand-in of what the kotlinx.android.synthetic plugin (no Maven plugin) generates for
 * R.layout.fragment_asil_real_trade: one extension property of Fragment per view id that
 * AsilRealTradeFragment uses. Like the generated code, each returns the view from the fragment's
 * view, or null once that view is gone (a platform type, as the plugin's).
 */
package kotlinx.android.synthetic.main.fragment_asil_real_trade

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.nornetro.dukkubitwo.R

val Fragment.tabLayout get() = SyntheticViews.find<TabLayout>(this, R.id.tabLayout)
val Fragment.btnTooltip get() = SyntheticViews.find<View>(this, R.id.btnTooltip)
val Fragment.tooltipView get() = SyntheticViews.find<View>(this, R.id.tooltipView)
val Fragment.llBtnRefresh get() = SyntheticViews.find<LinearLayout>(this, R.id.llBtnRefresh)
val Fragment.clBtnAsilRealTradeMore get() = SyntheticViews.find<ConstraintLayout>(this, R.id.clBtnAsilRealTradeMore)
val Fragment.layoutAsilContents get() = SyntheticViews.find<View>(this, R.id.layoutAsilContents)
val Fragment.layoutAsilEmpty get() = SyntheticViews.find<View>(this, R.id.layoutAsilEmpty)
val Fragment.layoutAsilError get() = SyntheticViews.find<View>(this, R.id.layoutAsilError)
val Fragment.layoutLoading get() = SyntheticViews.find<View>(this, R.id.layoutLoading)
val Fragment.tvDescription get() = SyntheticViews.find<TextView>(this, R.id.tvDescription)
val Fragment.tvErrorDescription get() = SyntheticViews.find<TextView>(this, R.id.tvErrorDescription)
val Fragment.rvAsilRealTrade get() = SyntheticViews.find<RecyclerView>(this, R.id.rvAsilRealTrade)
