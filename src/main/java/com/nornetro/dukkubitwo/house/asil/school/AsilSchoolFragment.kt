/*
 * Shows school information for the current apartment code. On view creation it attaches two child
 * fragments, a web view page and a school list, wires the click and touch listeners, and requests
 * the school data. A successful response is stored in mData and becomes one chip per school.
 * Checking the first chip selects that school, and the selection flows through onClickChip into
 * mItem, the text views and both child fragments. The loading, content, empty and error layouts
 * share one set of views, so each state method sets all three containers together.
 */
package com.nornetro.dukkubitwo.house.asil.school

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.house.asil.AsilBaseFragment
import com.nornetro.dukkubitwo.model.asil.school.ResponseSchool
import com.nornetro.dukkubitwo.model.asil.school.School
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AsilSchoolFragment : AsilBaseFragment(R.layout.fragment_asil_school) {
    /**
     * Set in setTransactionFragment, either to the fragment already registered in flWebView or to
     * a new instance; null only before that call.
     */
    private var fragmentAsilWebView: PageWebViewFragment? = null
    private var fragmentAsilSchoolList: PageSchoolList? = null

    /**
     * Last successful response, null until the first request succeeds; getAverage, showWebView,
     * showSchoolList and getAsilSchoolList all read it.
     */
    private var mData: ResponseSchool? = null
    /**
     * Currently selected school; only onClickChip assigns it, so the child fragments receive null
     * type, number and name until a chip is checked.
     */
    private var mItem: School? = null

    // isMore = 사립학교 자세히 보기 탭 눌렀을 때 / 접었을때 확인 변수
    private var isMore: Boolean = false
    // isTooltipVisible = 학교 정보 Tooltip이 보여지는 중인지 판단하는 변수
    private var isTooltipVisible: Boolean = false
    // isTooltipDouble = 학교 정보 Tooltip이 Double Click 으로 중복 보여지는걸 막기위한 변수
    private var isTooltipDouble: Boolean = false

    /**
     * initView attaches the child fragments before the listeners and the request, so the fragment
     * fields are non-null by the time a chip or the detail button calls into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // AsilSchool 기본 화면 초기화
        initView()
    }

    /**
     * AsilSchool 기본 화면 초기화
     */
    private fun initView() {
        // Fragment 초기화
        setTransactionFragment()
        // Click Event
        setClickListener()
        // AsilSchool 데이터 요청
        getSchoolData()
    }

    /**
     * ClickListener
     */
    private fun setClickListener() {
        //새로고침
        requireView().findViewById<LinearLayout>(R.id.llBtnRefresh).setOnClickListener {
            //로딩화면 보여주기
            setLoading(true)
            // 사림학교정보 새로고침
            getSchoolData()
        }

        // 사립학교 자세히보기 상세 조회 토글
        requireView().findViewById<LinearLayout>(R.id.llBtnAsilSchoolMore)
            .setOnClickListener { view ->
                // 자세히보기 상태 토글
                isMore = !isMore

                //detail 버튼 GONE 처리
                view.visibility = View.GONE
                // 사림학교 detail visible
                requireView().findViewById<LinearLayout>(R.id.llAsilSchoolDetail).visibility =
                    View.VISIBLE

                // WebView 표시
                showWebView()
                // 학교 정보 목록 표시
                showSchoolList()
            }

        //-----사립학교 Tooltip OnTouchListener / ClickListener ------
        requireView().findViewById<CardView>(R.id.cvBtnAsilSchoolInfo)
            .setOnTouchListener { v, event ->
            when (event.action) {
                // A press while the tooltip is already visible sets isTooltipDouble, so the click
                // that follows consumes the flag instead of showing the tooltip again.
                MotionEvent.ACTION_DOWN -> {
                    MDEBUG.d("AsilSchoolTooltip.setOnTouchListener : ACTION_DOWN")
                    if (isTooltipVisible) isTooltipDouble = true
                }//ACTION_DOWN
                MotionEvent.ACTION_UP -> {
                    MDEBUG.d("AsilSchoolTooltip.setOnTouchListener : ACTION_UP")
                }//ACTION_UP
            }
            // Returning false leaves the event unconsumed, so the view still produces the click
            // that reaches the click listener below.
            return@setOnTouchListener false
        }

        requireView().findViewById<CardView>(R.id.cvBtnAsilSchoolInfo)
            .setOnClickListener {
                // Example: with the tooltip hidden, the first tap shows it. A second tap sets the
                // flag on ACTION_DOWN, and the click only resets it, so the tooltip stays visible
                // until inVisibleAsilSchoolTooltip hides it.
                if (!isTooltipDouble)
                    visibleAsilSchoolTooltip()
                else
                    isTooltipDouble = false
            }
    }

    /**
     * AsilSchool Fragment 초기화 및 Transaction
     */
    private fun setTransactionFragment() {
        // Fragment 초기화
        val fragmentManager: FragmentManager = childFragmentManager
        // A fragment already in the container is looked up by container id and reused; otherwise a
        // new one is created.
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentAsilWebView = fragmentManager.findFragmentById(R.id.flWebView) as? PageWebViewFragment ?: PageWebViewFragment()
        fragmentAsilSchoolList = fragmentManager.findFragmentById(R.id.flSchoolList) as? PageSchoolList ?: PageSchoolList()
        // Adding only when isAdded is false keeps a reused fragment from being added to its
        // container a second time.
        fragmentAsilWebView?.let { if (!it.isAdded) fragmentTransaction.add(R.id.flWebView, it) }
        fragmentAsilSchoolList?.let { if (!it.isAdded) fragmentTransaction.add(R.id.flSchoolList, it) }
        fragmentTransaction.commit()
    }

    /**
     * WebView 표시
     */
    private fun showWebView() {
        // Fragment 초기화
        val fragmentManager: FragmentManager = childFragmentManager
        // FragmentTransaction : 보여줌
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // show() is committed first, and then the current mData and mItem values are passed on;
        // either may still be null, for example if the detail button is tapped before any chip is
        // checked.
        fragmentAsilWebView?.let { fragmentTransaction.show(it) }
        fragmentTransaction.commit()

        // WebView 표시
        fragmentAsilWebView?.getSchoolAnalysisLabel(mData?.guName, mItem?.type)
        fragmentAsilWebView?.loadWebView(mItem?.type, mData?.guCode, mItem?.no)
    }

    /**
     * SchoolList 표시
     */
    private fun showSchoolList() {
        // Fragment 초기화
        val fragmentManager: FragmentManager = childFragmentManager
        // FragmentTransaction : 보여줌
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // The list fragment gets the selected school's type, the district code, the name cut at
        // the first '<', and the full school list, or an empty list when there is no data.
        fragmentAsilSchoolList?.let { fragmentTransaction.show(it) }
        fragmentTransaction.commit()

        // 학교 정보 표시
        fragmentAsilSchoolList?.getSchoolList(
            mItem?.type,
            mData?.guCode,
            getExtractTextPatternName(mItem?.name),
            getAsilSchoolList()
        )
    }

    /**
     * AsilSchool 데이터 요청
     */
    private fun getSchoolData() {
        // When getAptCode() yields null no request is sent, and the loading view stays in whatever state it
        // was.
        getAptCode()?.let {
            // The network call runs on the IO scheduler and the result is handled on the main
            // thread, which is needed because both callbacks touch views.
            val mSchoolDisposable =
                service.requestAPTSchool(it)
                    .subscribeOn(Schedulers.io()) // 데이터를 받아오는 곳은 네트워크를 사용하기 때문에 IO Thread
                    .observeOn(AndroidSchedulers.mainThread()) // 안드로이드는 MainThread 에서 데이터 처리
                    .subscribe({
                        MDEBUG.d("getSchoolData.Success : $it")
                        // 로딩화면
                        setLoading(false)
                        // 학교 데이터 저장
                        mData = it
                        // 학교 정보 표시
                        getSchoolItems(it)
                    }, {
                        // 로딩화면
                        setLoading(false)
                        // A failure with no message is treated as "no data" and shows the empty
                        // layout; any failure with a message shows the error layout.
                        if (it.message == null) {
                            // 오류 메시지 없음 : 빈 화면
                            setEmptyView()
                        } else {
                            // 오류 화면
                            MDEBUG.e("getSchoolData.Error : ${it.message}")
                            setErrorView()
                        }
                    })
            // The subscription is collected in the base class's disposable container instead of
            // being kept in a field.
            disposable.add(mSchoolDisposable)
        }
    }

    /**
     * AsilSchool 정보 표시
     */
    private fun getSchoolItems(result: ResponseSchool?) {
        // A null result changes nothing here; setLoading(false) has already made the content
        // layout visible.
        if (result != null) {
            // A null list and an empty list are handled the same way, by showing the empty layout.
            if (result.list.isNullOrEmpty()) {
                setEmptyView()
            } else {
                // 성공 화면 표시
                setSuccessView()
                // 학교 데이터
                val list = result.list
                // Chips from a previous load or refresh are removed first, so refreshing does not
                // add the same schools twice.
                requireView().findViewById<ChipGroup>(R.id.cgSchool).removeAllViews()
                // 학교 데이터 표시
                list?.forEach { item ->
                    // 칩 추가
                    requireView().findViewById<ChipGroup>(R.id.cgSchool).addView(getChip(item))
                }

                // 레이아웃 갱신
                requireView().findViewById<ChipGroup>(R.id.cgSchool).invalidate()
                // The list is non-empty in this branch, so child 0 exists; checking it fires that
                // chip's checked listener and selects the first school.
                val chipId = requireView().findViewById<ChipGroup>(R.id.cgSchool).getChildAt(0).id

                requireView().findViewById<ChipGroup>(R.id.cgSchool).check(chipId)
            }
        }
    }

    /**
     * AsilSchool.type 변환
     */
    private fun getEducationType(type: String?): String {
        // A type of "3" gives the first label; every other value, including null, gives the
        // second.
        return if (type == "3") {
            "특목고"
        } else {
            "대학교"
        }
    }

    /**
     * AsilSchool 상위 평균 학력 표시
     */
    private fun getAverage(type: String?) {
        // Type "3" uses si3Avg and gu3Avg, and any other type uses si4Avg and gu4Avg. Example:
        // siName "A", si3Avg 12, guName "B", gu3Avg 10 gives "A 12% / B 10%". A null mData field
        // is printed as "null".
        requireView().findViewById<TextView>(R.id.tvAverage).text =
            if (type == "3") {
                "${mData?.siName} ${mData?.si3Avg}% / ${mData?.guName} ${mData?.gu3Avg}%"
            } else {
                "${mData?.siName} ${mData?.si4Avg}% / ${mData?.guName} ${mData?.gu4Avg}%"
            }
    }

    /**
     * AsilSchool 학교 정보 ChipGroup 생성
     */
    private fun getChip(item: School): Chip {
        // ChipGroup 초기화
        val chip =
            layoutInflater.inflate(
                R.layout.layout_single_chip,
                requireView().findViewById<ChipGroup>(R.id.cgSchool),
                false
            ) as Chip
        // The tag holds the school number. All spaces are removed from the name before HTML
        // parsing, so "Abc School" is displayed as "AbcSchool".
        chip.apply {
            tag = item.no
            // Spaces are removed from the name before it is passed to parseHtml.
            text = parseHtml(item.name?.replace(" ", ""))

            // The listener acts only when the chip becomes checked. It scrolls the horizontal
            // container so the chip's left edge, minus its left padding, comes into view, then
            // applies the selection.
            setOnCheckedChangeListener { _, isChecked ->
                // 체크 상태 변경 시 수행할 작업
                if (isChecked) {
                    // 선택된 칩
                    requireView().findViewById<HorizontalScrollView>(R.id.hsvSchool)
                        .smoothScrollTo(
                            chip.left - chip.paddingLeft,
                            chip.top
                        )
                    onClickChip(item)
                }
            }
        }
        return chip
    }

    /**
     * Never returns null, so the list fragment always receives a list.
     */
    private fun getAsilSchoolList(): List<School> {
        val list = mData?.list
        if (list != null) {
            return list
        } else {
            return emptyList()
        }
    }

    // 이름에서 '<' 앞부분만 추출
    private fun getExtractTextPatternName(name: String?): String? {
        // Example: "Abc<b>x</b>" splits into ["Abc", "b>x", "/b>"] and yields "Abc". A name with
        // no '<' is returned whole, and a null name gives null.
        val oriStr = name?.split("<")
        return oriStr?.get(0)
    }

    /**
     * AsilSchool Chip Click Event
     */
    private fun onClickChip(item: School?) {
        // mItem must be assigned before the text lines and showWebView/showSchoolList, because
        // they all read the selected school from this field.
        mItem = item

        getAverage(item?.type)

        // 학력 정보 표시
        val tvEducation =
            "<font color=#1DB177>${mItem?.avg}%</font> 보통학력이상(국영수 평균)"
        // Both strings embed a font color tag, so they are shown through parseHtml rather than as
        // raw text.
        val tvGraduation = "<font color=#1DB177>${mItem?.rate}%</font> (${getEducationType(mItem?.type)})"
        requireView().findViewById<TextView>(R.id.tvEducation).text = parseHtml(tvEducation)
        requireView().findViewById<TextView>(R.id.tvGraduationRate).text = parseHtml(tvGraduation)
        // 학교 주소 표시
        requireView().findViewById<TextView>(R.id.tvAddress).apply {
            text = mItem?.addr
        }

        //상세보기 닫힌상태와 상관 없이 WebView 업데이트
        showWebView()

        // SchoolList 업데이트
        showSchoolList()
    }

    /**
     * AsilSchool 로딩화면 표시 유무
     */
    private fun setLoading(isLoading: Boolean) {
        // Every call also shows the content layout and hides the empty and error layouts. That is
        // why the error path calls setEmptyView or setErrorView after setLoading(false), to
        // override it.
        setSuccessView()
        requireView().findViewById<View>(R.id.layoutLoading).visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * AsilSchool 화면 연결 성공
     */
    private fun setSuccessView() {
        // The content, empty and error containers are switched as a set, so exactly one of them
        // ends up visible.
        requireView().findViewById<ConstraintLayout>(R.id.layoutAsilContents).visibility =
            View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.layoutAsilEmptySec).visibility =
            View.GONE
        requireView().findViewById<View>(R.id.layoutAsilError).visibility =
            View.GONE
    }

    /**
     * AsilSchool에 데이터가 없음
     */
    private fun setEmptyView() {
        requireView().findViewById<ConstraintLayout>(R.id.layoutAsilContents).visibility =
            View.GONE

        requireView().findViewById<LinearLayout>(R.id.layoutAsilEmptySec).visibility =
            View.VISIBLE
        requireView().findViewById<View>(R.id.layoutAsilError).visibility =
            View.GONE

        // The empty state also resets its description to the school-specific empty message.
        requireView().findViewById<TextView>(R.id.tvDescription).text =
            resources.getString(R.string.empty_message_asil_school)
    }

    /**
     * AsilSchool에 데이터 오류
     */
    private fun setErrorView() {
        requireView().findViewById<ConstraintLayout>(R.id.layoutAsilContents).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.layoutAsilEmptySec).visibility =
            View.GONE
        requireView().findViewById<View>(R.id.layoutAsilError).visibility =
            View.VISIBLE

        // The error state likewise writes its own description text on every call.
        requireView().findViewById<TextView>(R.id.tvErrorDescription).text =
            resources.getString(R.string.error_message_asil_school)
    }

    // AsilSchool.Tooltip 표시 및 숨기기
    private fun visibleAsilSchoolTooltip() {
        MDEBUG.d("visibleAsilSchoolTooltip()")
        // The visibility and the flag are changed only when the tooltip card is found in the
        // current view.
        if (requireView().findViewById<MaterialCardView>(R.id.mcvAsilSchoolTooltip) != null) {
            requireView().findViewById<MaterialCardView>(R.id.mcvAsilSchoolTooltip).visibility =
                View.VISIBLE
            isTooltipVisible = true
        }
    }

    /**
     * Public entry for hiding the tooltip; clearing isTooltipVisible means the next tap's
     * ACTION_DOWN no longer sets the double-tap flag, so that tap shows the tooltip again.
     */
    fun inVisibleAsilSchoolTooltip(){
        MDEBUG.d("inVisibleAsilSchoolTooltip2()")
        if (requireView().findViewById<MaterialCardView>(R.id.mcvAsilSchoolTooltip) != null) {
            requireView().findViewById<MaterialCardView>(R.id.mcvAsilSchoolTooltip).visibility =
                View.GONE
            isTooltipVisible = false
        }
    }
}
