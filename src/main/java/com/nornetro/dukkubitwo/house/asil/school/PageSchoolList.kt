/*
 * Shows a table of school statistics fetched from a server for a school type and area, with a
 * radio choice between study results and advancement figures. The host calls getSchoolList once
 * the view exists; it stores the filters and the caller's school list, then starts a request whose
 * result rebuilds the table. Each rebuild puts a header at child 0 and one row per result after
 * it, so data row i is child i+1. It then tints rows whose name appears in the caller's school
 * names and collapses the table. Collapsed, the table shows the first three rows, or the first two
 * plus the row matching the given school name; the expand button toggles between that and all
 * rows.
 */
package com.nornetro.dukkubitwo.house.asil.school

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment

import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.Converter
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.http.RetrofitApi
import com.nornetro.dukkubitwo.http.request.AsilRequestApi
import com.nornetro.dukkubitwo.model.asil.Request
import com.nornetro.dukkubitwo.model.asil.school.School
import com.nornetro.dukkubitwo.model.asil.school.SchoolInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PageSchoolList: Fragment(R.layout.page_asil_school_list) {
    companion object {
        /**
         * Selects the header or data background in getTableRowBackground and is unrelated to the
         * subtype values below.
         */
        private const val ROW_HEADER = 0
        private const val ROW_DATA = 1
        /**
         * Compared with type by string equality; a null type matches neither, so the advancement
         * view falls back to the type1 layout with no cells filled.
         */
        private const val MIDDLE_SCHOOL = "3"
        private const val HIGH_SCHOOL = "4"
        private const val RADIO_TYPE1 = 0 // 학업
        private const val RADIO_TYPE2 = 1 // 진학
    }

    /**
     * Holds the in-flight request; clear disposes it without closing the container, so requests
     * still work after the view is recreated.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Built on first request, which needs the fragment attached because getService reads a string
     * resource.
     */
    private val childService: AsilRequestApi by lazy { getService() }

    /**
     * type, area and schoolName are set only by getSchoolList; type also picks the row layout and
     * the second radio label.
     */
    private var type: String? = null
    private var area: Int? = null
    private var schoolName: String? = null
    /**
     * Caller's school list, used only to tint matching rows.
     */
    private var mSchoolList: List<School> = emptyList()
    /**
     * Rows of the latest successful response, or an empty list when the response carried none.
     */
    private var mSchoolInfoList: List<SchoolInfo> = emptyList()
    /**
     * Mirrors the radio group and is sent as the request's subtype.
     */
    private var subtype: Int = RADIO_TYPE1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    private fun initView() {
        setListener()
    }

    /**
     * The header is inflated from the same layout as data rows so its columns line up; no cells
     * are filled, and insertion at index 0 keeps the +1 offset used by setTableRowBackground.
     */
    private fun appendTableHeader() {
        val row = getTableRow()
        val background = getTableRowBackground(ROW_HEADER)
        row.background = background
        requireView().findViewById<TableLayout>(R.id.tableLayout).addView(row, 0)
    }

    private fun appendTableRow(row: SchoolInfo) {
        val tableRow = getTableRow()
        val background = getTableRowBackground(ROW_DATA)
        tableRow.background = background
        // Uses the same conditions as getTableRow so the filler matches the inflated layout; in
        // the else case the row is added unfilled.
        when {
            subtype == RADIO_TYPE1 -> getTableRowStudy(tableRow, row)
            subtype == RADIO_TYPE2 && type.equals(MIDDLE_SCHOOL) -> getTableRowGoingToHighSchool(tableRow, row)
            subtype == RADIO_TYPE2 && type.equals(HIGH_SCHOOL) -> getTableRowGoingToUniversalSchool(tableRow, row)
            else -> {}
        }
        requireView().findViewById<TableLayout>(R.id.tableLayout).addView(tableRow)
    }

    private fun appendTableRows() {
        mSchoolInfoList.forEach {
            appendTableRow(it)
        }
    }

    /**
     * Returns the first index whose name equals schoolName exactly, or -1 for an empty list,
     * missing name or no match; the inline forEachIndexed lets return exit this function directly.
     */
    private fun getCurrentChipEqualsRowPosition(): Int {
        if (mSchoolInfoList.isNullOrEmpty() || schoolName.isNullOrEmpty()) {
            return -1
        }
        mSchoolInfoList.forEachIndexed { index, row ->
            if (row.name.equals(schoolName)) {
                return index
            }
        }
        return -1
    }

    /**
     * Only type, area and subtype carry values; every other filter is null.
     */
    private fun getRequest(): Map<String, String> {
        val request = Request(
             mainWay1 = null
            ,mainWay2 = null
            ,mainWay3 = null
            ,wealthLow = null
            ,mathAvgLow = null
            ,mathAvgHigh = null
            ,engAvgLow = null
            ,engAvgHigh = null
            ,type = type
            ,area = area
            ,subtype = subtype
        )
        return Converter.serializeToMap(request).apply {
            MDEBUG.d("getSchoolInfoListData.toMap: $this")
        }
    }

    /**
     * Fetches on the IO scheduler and delivers on the main thread because setTableLayout touches
     * views; on error it only logs, so the previous rows stay, while a null list gives a
     * header-only table.
     */
    private fun getSchoolInfoListData() {
        val disposable = childService
                .requestAPTSchoolList(getRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    MDEBUG.d("getSchoolListData.Success : $it")
                    setTableLayout(it?.list)
                },{
                    MDEBUG.e("getSchoolListData.Error : ${it.message}")
                })

        compositeDisposable.add(disposable)
    }

    /**
     * The base URL is the asil_address resource with api/ appended, so that resource must end with
     * a slash for the path to join correctly.
     */
    private fun getService(): AsilRequestApi {
        return RetrofitApi.getInstance()
            .getRetrofit(
                RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET),
                getString(R.string.asil_address) + "api/"
            )
            .create(AsilRequestApi::class.java)
    }

    /**
     * Chooses the layout matching getTableRowStudy, getTableRowGoingToHighSchool or
     * getTableRowGoingToUniversalSchool; any other combination falls back to type1.
     */
    private fun getTableRow(): TableRow {
        val resId = when {
            subtype == RADIO_TYPE1 -> {
                R.layout.item_asil_school_row_type1
            }
            subtype == RADIO_TYPE2 && type.equals(MIDDLE_SCHOOL) -> {
                R.layout.item_asil_school_row_type2
            }
            subtype == RADIO_TYPE2 && type.equals(HIGH_SCHOOL) -> {
                R.layout.item_asil_school_row_type3
            }
            else -> {
                R.layout.item_asil_school_row_type1
            }
        }
        // Inflated with a null parent, so the TableLayout supplies layout params on addView; the
        // cast fails if a layout's root is not a TableRow.
        val view = layoutInflater.inflate(resId, null)
        return view as TableRow
    }

    private fun getTableRowBackground(type: Int): Drawable? {
        val resId = if(type == ROW_HEADER) {
            R.drawable.background_cfafafb
        } else {
            R.drawable.background_cffffff_top_st_ceaeaea
        }
        // Returns null when the fragment has no context, leaving the row without a background.
        return getContext()?.let { ctx -> ContextCompat.getDrawable(ctx, resId) }
    }

    /**
     * Fills five cells: index, name, graduates and two counts, each count suffixed with 명.
     */
    private fun getTableRowGoingToHighSchool(row: TableRow, item: SchoolInfo) {
        setTableColumn1(row, R.id.tvColumn1, item.idx.toString())
        setTableColumn3(row, R.id.tvColumn2, item.name.toString())
        setTableColumn2(row, R.id.tvColumn3, "${item.graduate}명")
        setTableColumn2(row, R.id.tvColumn4, "${item.scienceHS}명")
        setTableColumn2(row, R.id.tvColumn5, "${item.foreignHS}명")
    }

    /**
     * Fills four cells: index, name, graduates and entrance count.
     */
    private fun getTableRowGoingToUniversalSchool(row: TableRow, item: SchoolInfo) {
        setTableColumn1(row, R.id.tvColumn1, item.idx.toString())
        setTableColumn3(row, R.id.tvColumn2, item.name.toString())
        setTableColumn2(row, R.id.tvColumn3, "${item.graduate}명")
        setTableColumn2(row, R.id.tvColumn4, "${item.entranceCnt}명")
    }

    /**
     * Fills six cells: index, name and four rates suffixed with %.
     */
    private fun getTableRowStudy(row: TableRow, item: SchoolInfo) {
        setTableColumn1(row, R.id.tvColumn1, item.idx.toString())
        setTableColumn3(row, R.id.tvColumn2, item.name.toString())
        setTableColumn2(row, R.id.tvColumn3, "${item.avg3}%")
        setTableColumn2(row, R.id.tvColumn4, "${item.korean}%")
        setTableColumn2(row, R.id.tvColumn5, "${item.english}%")
        setTableColumn2(row, R.id.tvColumn6, "${item.math}%")
    }

    /**
     * Removes the header too; setTableLayout re-adds it straight after.
     */
    private fun removeAllTableRows() {
        if (requireView().findViewById<TableLayout>(R.id.tableLayout) != null) {
            requireView().findViewById<TableLayout>(R.id.tableLayout).removeAllViews()
        }
    }

    /**
     * Collapsing only hides rows, so it relies on all rows being visible first, which holds after
     * a rebuild or an expand.
     */
    private fun setExpandTableRows(expand: Boolean) {
        MDEBUG.d("setExpandTableRows ($expand)")
        requireView().findViewById<ImageView>(R.id.ivExpand).rotation = (if (expand) 180 else 0).toFloat()
        if (!expand) {
            val position: Int = getCurrentChipEqualsRowPosition()
            MDEBUG.d("getCurrentChipEqualsRowPosition: $position")
            setVisibleTop3TableRows(position)
        } else {
            setVisibleAllTableRows()
        }
    }

    // Child 0 is the header, so hiding from child 4 keeps the first three data rows visible
    private fun setInVisible3ExcessTableRows() {
        // Example: with 10 rows it hides children 4..10, data rows 3..9; the bound is size because
        // the header makes size the last child index.
        for (row in 4..mSchoolInfoList.size) {
            requireView().findViewById<TableLayout>(R.id.tableLayout).getChildAt(row).visibility = View.GONE
        }
    }

    /**
     * Keeps the header, data rows 0 and 1, and the matched row; with 10 rows and position 5 it
     * hides children 3..5 and 7..10, leaving child 6, data row 5.
     */
    private fun setInVisibleNonTarget3ExcessTableRows(position: Int) {
        for (row in 3..position) {
            requireView().findViewById<TableLayout>(R.id.tableLayout).getChildAt(row).visibility = View.GONE
        }
        for (row in position + 2..mSchoolInfoList.size) {
            requireView().findViewById<TableLayout>(R.id.tableLayout).getChildAt(row).visibility = View.GONE
        }
    }

    /**
     * Reset to false on every rebuild so the next tap expands.
     */
    private var isExpand = false
    private fun setListener() {
        // 1. 학업 내용 조회
        requireView().findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { _, checkedId ->
            subtype = if (checkedId == R.id.radioBtn1) RADIO_TYPE1 else RADIO_TYPE2
            // Refetches because subtype is part of the request and decides the row layout.
            getSchoolInfoListData()
        }
        // 2. Extend
        requireView().findViewById<ConstraintLayout>(R.id.clBtnExpand).setOnClickListener {
            isExpand = !isExpand
            setExpandTableRows(isExpand)
        }
    }

    private fun setNearbySchoolTableRowsBackground() {
        // Tints a row when any caller school name contains its name as a substring; null names
        // never match, and several matches reapply the same drawable.
        mSchoolInfoList.forEachIndexed { index, schoolInfo ->
            mSchoolList.forEach {
                if (schoolInfo.name?.let { target -> it.name?.contains(target) } == true) {
                    setTableRowBackground(index)
                }
            }
        }
    }

    /**
     * Index column, drawn in gray.
     */
    private fun setTableColumn1(row: TableRow, resId: Int, text: String) {
        row.findViewById<TextView>(resId).apply {
            setTextColor(ContextCompat.getColor(context, R.color.c818181))
            this.text = text
        }
    }

    /**
     * Value columns, drawn in black.
     */
    private fun setTableColumn2(row: TableRow, resId: Int, text: String) {
        row.findViewById<TextView>(resId).apply {
            setTextColor(ContextCompat.getColor(context, R.color.c000000))
            this.text = text
        }
    }

    private fun setTableColumn3(row: TableRow, resId: Int, text: String) {
        row.findViewById<TextView>(resId).apply {
            // setTextAppearance(int) exists from API 23; the colour is set afterwards so it
            // overrides any colour in the style.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setTextAppearance(R.style.TableSchoolText)
            }
            setTextColor(ContextCompat.getColor(context, R.color.c000000))
            this.text = text
        }
    }

    /**
     * Order matters: rows must exist before tinting and collapsing, which address them by child
     * index.
     */
    private fun setTableLayout(list: List<SchoolInfo>?) {
        mSchoolInfoList = list ?: emptyList()

        removeAllTableRows()
        appendTableHeader()
        appendTableRows()
        setNearbySchoolTableRowsBackground()

        isExpand = false
        setExpandTableRows(false)
    }

    private fun setTableRowBackground(position: Int) {
        val resId = R.drawable.background_ce8f7f1_top_st_ceaeaea
        val background = getContext()?.let { ctx -> ContextCompat.getDrawable(ctx, resId) }
        // position is a data index; +1 skips the header.
        requireView().findViewById<TableLayout>(R.id.tableLayout).getChildAt(position + 1).background = background
    }

    private fun setVisibleAllTableRows() {
        requireView().findViewById<TableLayout>(R.id.tableLayout).children.forEach {
            it.visibility = View.VISIBLE
        }
    }

    private fun setVisibleTop3TableRows(position: Int) {
        // Three or fewer rows need no hiding, and a match within the first three is already
        // visible, so it is treated like no match.
        if (mSchoolInfoList.size <= 3) return
        if (position == -1 || position < 3) {
            setInVisible3ExcessTableRows()
        } else {
            setInVisibleNonTarget3ExcessTableRows(position)
        }
    }

    /**
     * requireView means this must run after onViewCreated; it resets the radio group to study
     * results before requesting.
     */
    fun getSchoolList(
        type: String?, area: Int?, name: String?, list: List<School>
    ) {
        this.type = type
        this.area = area
        this.schoolName = name
        this.mSchoolList = list
        requireView().findViewById<RadioButton>(R.id.radioBtn2).text = if (type.equals(MIDDLE_SCHOOL)) "특목고진학" else "대학교진학"
        requireView().findViewById<RadioGroup>(R.id.radioGroup).check(R.id.radioBtn1)
        getSchoolInfoListData()
    }
}
