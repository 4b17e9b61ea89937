/*
 * Shows real-trade records in a RecyclerView, where each entry's viewType chooses between a trade
 * row and a trailing "more" button row. The caller appends pages with addAll and keeps the button
 * at the end with addBtnMore and removeBtnMore, while clear empties everything. Pressing the
 * button runs onClickListener and swaps the arrow for a spinner for three seconds.
 */
package com.nornetro.dukkubitwo.adapter.asil.trade

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.model.asil.trade.RealTrade

class AsilRealTradeRVAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_ITEM: Int = 0
        private const val VIEW_TYPE_MORE: Int = 1
    }

    init {
        setHasStableIds(true)
    }

    private val list: ArrayList<RealTrade> = ArrayList()

    // 더 보기 버튼 클릭  리스너
    var onClickListener: () -> Unit = {}

    /**
     * Ids are positions, so an entry's id changes whenever an entry before it is removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * In onCreateViewHolder, any viewType other than VIEW_TYPE_ITEM is inflated as the more
     * button.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderItem) {
            val tem = list[position]
            holder.bindView(tem)
        } else if (holder is ViewHolderMore) {
            // The lambda reads onClickListener at click time, so a listener assigned after binding
            // is still the one called.
            holder.bindView { onClickListener() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == VIEW_TYPE_ITEM) {
            val view = inflater.inflate(R.layout.item_asil_real_trade, parent, false)
            ViewHolderItem(view)
        } else {
            val view = inflater.inflate(R.layout.item_btn_more, parent, false)
            ViewHolderMore(view)
        }
    }


    inner class ViewHolderMore(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llBtnMore: LinearLayout = itemView.findViewById(R.id.llBtnMore)
        private val ivArrowDown: ImageView = itemView.findViewById(R.id.ivArrowDown)
        private val pbLoading: ProgressBar = itemView.findViewById(R.id.pbLoading)

        private fun setProgress(isProgress: Boolean) {
            if (isProgress) {
                pbLoading.visibility = View.VISIBLE
                ivArrowDown.visibility = View.GONE
            } else {
                pbLoading.visibility = View.GONE
                ivArrowDown.visibility = View.VISIBLE
            }
        }

        private fun showProgress() {
            setProgress(true)
            // The spinner hides after 3000 ms on the main thread, whether or not new data has
            // arrived by then.
            Handler(Looper.getMainLooper()).postDelayed({ setProgress(false) }, 3000)
        }


        @SuppressLint("ClickableViewAccessibility")
        fun bindView(listener: View.OnClickListener) {
            llBtnMore.setOnClickListener {
                listener.onClick(it)

                //더보기 버튼 클릭시 로딩 표시
                showProgress()
            }
        }
    }

    inner class ViewHolderItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvAsilTradeDate: TextView = itemView.findViewById(R.id.tvAsilTradeDate)
        private val tvAsilTrade: TextView = itemView.findViewById(R.id.tvAsilTradePrice)
        private val tvAsilTradeDongFloor: TextView = itemView.findViewById(R.id.tvAsilTradeDongFloor)

        /**
         * Skips null or empty parts: "101" and "5" give "101동 5층", while "101" alone gives "101동 "
         * with a trailing space.
         */
        private fun getDongFloor(dong: String?, floor: String?): String {
            val buffer = StringBuffer()
            if (dong.isNullOrEmpty().not()) buffer.append("${dong}동 ")
            if (floor.isNullOrEmpty().not()) buffer.append("${floor}층")

            return buffer.toString()
        }

        // 금액 뒤에 "만"을 붙이되, 이미 "억"으로 끝나면 붙이지 않음
        private fun getPriceFormat(money: String?, rent: String?): String {
            val buffer = StringBuffer()

            MDEBUG.d("money : $money, rent: $rent")

            // Missing money shows "-". Money "5000" with rent "50" gives "5000만 / 50만", "3억" stays
            // "3억", and a rent of "0" or empty adds nothing.
            if (money.isNullOrEmpty()) buffer.append("-")
            else {
                buffer.append(money)
                if (money?.last().toString() != "억")
                    buffer.append("만")
            }
            if (rent.isNullOrEmpty().not() && rent != "0") buffer.append(" / $rent" + "만")

            return buffer.toString()
        }

        fun bindView(item: RealTrade) {
            tvAsilTradeDate.text = item.date
            tvAsilTrade.text = getPriceFormat(item.moneyKo, item.rent)
            tvAsilTradeDongFloor.text = getDongFloor(item.dong, item.floor)
        }
    }

    /**
     * New entries land after the current last entry, including a more-button entry if one is still
     * there, and only the inserted range is notified.
     */
    fun addAll(list: List<RealTrade>) {
        val startPosition = this.list.size
        this.list.addAll(list)
        this.notifyItemRangeInserted(startPosition, list.size)
    }

    /**
     * Requires a non-empty list whose last entry is the button. After removal, list.size equals
     * the removed entry's old index.
     */
    fun removeBtnMore() {
        list.removeAt(list.lastIndex)
        this.notifyItemRemoved(this.list.size)
    }

    fun addBtnMore() {
        list.add(RealTrade(viewType = VIEW_TYPE_MORE))
        this.notifyItemInserted(list.lastIndex)
    }

    /**
     * The old size is captured before clearing so that the removed range covers every former
     * entry.
     */
    fun clear() {
        val oldSize = list.size
        list.clear()
        this.notifyItemRangeRemoved(0, oldSize)
    }
}
