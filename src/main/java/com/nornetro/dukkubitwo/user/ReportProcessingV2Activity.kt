/*
 * Shows one property report, passed in as JSON through the launching Intent, and either lets the
 * user choose how to process it or shows the outcome already recorded. onCreate sets the layout
 * and calls initView, which wires the click listeners; isReportProcessing then picks the mode. A
 * pending report gets the spinner and a disabled button. Any other report gets a banner chosen
 * first by verification result, then by status code, then by the expiry flag. The spinner writes
 * its choice into postProcessCode, which both the dialog message and requestProcessing read. The
 * request runs on the io scheduler, reports back on the main thread, and is held in
 * compositeDisposable, which each new request and onDestroy clear.
 */
package com.nornetro.dukkubitwo.user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.Utils.UtilsClass
import com.nornetro.dukkubitwo.etc.BasicDialog
import com.nornetro.dukkubitwo.etc.NornetroToast
import com.nornetro.dukkubitwo.http.RetrofitApi
import com.nornetro.dukkubitwo.http.request.RequestApi
import com.nornetro.dukkubitwo.model.ReportData
import com.nornetro.dukkubitwo.model.ReportResultData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Objects

import org.json.JSONArray

/**
 * Holds no state beyond the Intent extras and the spinner choice, because a recreated instance
 * closes itself in onCreate.
 */
class ReportProcessingV2Activity : AppCompatActivity(){
    companion object {
        /**
         * Keys of the two string extras the launcher must supply; a missing extra reads as null.
         */
        private const val INTENT_UIDX = "uidx"
        private const val INTENT_REPORT_DATA = "reportData"
    }
    /**
     * Lazy, so the Intent is read only on first use after the Activity is attached; initView's log
     * line is that first use.
     */
    private val mUidx by lazy { getIntentUidx() }
    /**
     * Parsed once; a missing extra or malformed JSON leaves this null, and every check and print
     * below then treats the report as empty.
     */
    private val mReportData by lazy { jsonToReportData(getIntentReportData()) }
    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Built only when requestProcessing first runs.
     */
    private val service by lazy { getRetrofitService() }
    /**
     * Empty until a spinner item other than the first is picked, then one of "0152", "0157" or
     * "0159"; read by the dialog message and the request.
     */
    private var postProcessCode = ""

    /**
     * Adds one row per proof file to llReportImageSec; the row's section gets the list index as
     * its id, and tapping it opens the path as an image.
     */
    private fun addProofFile(path: String, position: Int) {
        val view = LayoutInflater.from(this).inflate(R.layout.row_report_image_v2, null)
        view.findViewById<ConstraintLayout>(R.id.clImageSec).id = position
        // Keeps the text after the last slash, e.g. "a/b/c.jpg" gives "c.jpg"; a path with no
        // slash gives lastIndexOf -1, start 0, so the whole path.
        val fileName = path.substring(path.lastIndexOf("/") + 1, path.length)
        view.findViewById<TextView>(R.id.tvImageFileName).text = fileName
        MDEBUG.d("FileName : $fileName")
        // Looked up by the new id inside the row itself, since the row is not yet attached to the
        // screen.
        view.findViewById<ConstraintLayout>(position).setOnClickListener {
            val uri = Uri.parse(path)
            showFileView(uri, false)
        }
        findViewById<LinearLayout>(R.id.llReportImageSec).addView(view)
    }

    /**
     * Each can* helper only checks that the field is non-empty, not its value, so an isExpired of
     * "false" still counts as present.
     */
    private fun canExpired(): Boolean{
        MDEBUG.d("Expired : ${mReportData?.isExpired}")
        return !UtilsClass.isEmpty(mReportData?.isExpired)
    }

    private fun canFinished(): Boolean{
        MDEBUG.d("Finished : ${mReportData?.isFinish}")
        return !UtilsClass.isEmpty(mReportData?.isFinish)
    }

    private fun canReportStatusCode(): Boolean{
        MDEBUG.d("ReportStatusCode : ${mReportData?.reportStatusCode}")
        return !UtilsClass.isEmpty(mReportData?.reportStatusCode)
    }

    private fun canReportType(): Boolean{
        MDEBUG.d("ReportType : ${mReportData?.reportType}")
        return !UtilsClass.isEmpty(mReportData?.reportType)
    }

    private fun canReportTypeEtc(): Boolean{
        // True only for an exact match with "기타"; it selects the three-item spinner instead of the
        // four-item one.
        return if(canReportType()) mReportData?.reportType.equals("기타") else false
    }

    private fun canReportVerificationResult(): Boolean{
        MDEBUG.d("ReportVerificationResult : ${mReportData?.verificationResult}")
        return !UtilsClass.isEmpty(mReportData?.verificationResult)
    }

    private fun getIntentReportData(): String?{
        return if(intent.hasExtra(INTENT_REPORT_DATA)) intent.getStringExtra(INTENT_REPORT_DATA) else null
    }

    private fun getIntentUidx(): String?{
        return if(intent.hasExtra(INTENT_UIDX)) intent.getStringExtra(INTENT_UIDX) else null
    }

    /**
     * Runs only when both the status code and the expired flag are present; otherwise the banner
     * and detail fields keep their layout defaults.
     */
    private fun getProcessDetail(){
        if(canReportStatusCode() && canExpired()){
            getTopViewStatus()
            mReportData?.also {
                printReportDetail(it)
            }
        }
    }

    /**
     * Processing mode always shows the reception banner, whatever the status fields hold.
     */
    private fun getReportDetail(){
        setTopViewReportReception()
        mReportData?.also {
            printReportDetail(it)
        }
    }

    /**
     * Only "0152" and "0159" have text, so choosing "0157" opens the dialog with an empty message.
     */
    private fun getReportProcessStatusMessage(): String {
        return when(postProcessCode) {
            "0152" -> "정상매물 처리된 매물이\n유선검증에서 허위판정 시\n경고 1회 부과됩니다."
            "0159" -> "신고된 매물을 인정하고\n광고종료 처리할 경우\n경고 1회 부과됩니다."
            else -> ""
        }
    }

    /**
     * Returns "" when the code is absent, so the when below falls through to its else branch.
     */
    private fun getReportStatusCode(): String{
        return if(canReportStatusCode()) mReportData?.reportStatusCode ?: "" else ""
    }

    private fun getReportVerificationResult(): String{
        return if(canReportVerificationResult()) mReportData?.verificationResult ?: "" else ""
    }


    /**
     * The OkHttp client is requested with the PUT method setting before the Retrofit service is
     * created.
     */
    private fun getRetrofitService(): RequestApi{
        val okHttpClient = RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.PUT)
        return RetrofitApi.getInstance().getRetrofit(okHttpClient).create(RequestApi::class.java)
    }

    /**
     * A known verification result wins and returns early; otherwise the status code is tried, then
     * the expiry flag.
     */
    private fun getTopViewStatus(){
        MDEBUG.d("ReportVerificationResult : ${getReportVerificationResult()}")
        when(getReportVerificationResult()) {
            "거래완료" -> { setTopViewCompleteTransaction(); return }
            "광고종료" -> { setTopViewEndAd(); return }
            "기간만료" -> { setTopViewExpired(); return }
            "신고취소" -> { setTopViewCancelReport(); return }
            "정상매물" -> { setTopViewNormalSale(); return }
            "허위매물" -> { setTopViewFakeSale(); return }
            else -> {}
        }
        getTopViewStatusCode()
    }

    /**
     * Reached only when the verification result is empty or unmatched; an unmatched code falls
     * through to the expiry check.
     */
    private fun getTopViewStatusCode(){
        MDEBUG.d("ReportStatusCode : ${getReportStatusCode()}")
        when(getReportStatusCode()){
            "0152" -> { setTopViewNormalSale(); return }
            "0153" -> { setTopViewFakeSale(); return }
            "0157" -> { setTopViewCompleteTransaction(); return }
            "0158" -> { setTopViewCancelReport(); return }
            "0159" -> { setTopViewEndAd(); return }
            else -> {}
        }
        getTopViewStatusExpired()
    }

    /**
     * Last fallback: the expired banner if the flag parses as true, else the reception banner.
     */
    private fun getTopViewStatusExpired(){
        if(isExpired())
            setTopViewExpired()
        else
            setTopViewReportReception()
    }

    private fun initClickListener(){
        findViewById<ImageView>(R.id.ivBtnBack).setOnClickListener { finish() }

        findViewById<ConstraintLayout>(R.id.clBtnProcessing).setOnClickListener {
            // In processing mode the button is enabled only after a real spinner choice; in
            // history mode it is labelled as a confirm button and only closes.
            if(isReportProcessing()) showProcessStatusDialog() else finish()
        }

        findViewById<ConstraintLayout>(R.id.clRecordingSec).setOnClickListener {
            // Does nothing when the report has no call file; otherwise opens it as video.
            mReportData?.sktellCallFile?.also {
                val uri = Uri.parse(it)
                showFileView(uri, true)
            }
        }
    }

    private fun initProcessType(){
        // Processing mode shows the spinner and a disabled button; history mode hides the spinner
        // section and enables a plain close button.
        if(isReportProcessing()){
            setToolbarTitle("허위매물 신고처리")
            setBtnProcessing()
            setReportTypeSpinner()
            getReportDetail()
        }else{
            setToolbarTitle("허위매물 처리내역")
            setVisibleReportType(false)
            setBtnConfirm()
            getProcessDetail()
        }
    }

    private fun initView(){
        MDEBUG.d("Report Data mUidx: $mUidx")
        MDEBUG.d("Report Data: $mReportData")
        initClickListener()
        initProcessType()
    }

    private fun isExpired(): Boolean{
        // String.toBoolean is true only for "true" in any case, so "TRUE" gives true and "Y" or
        // "1" give false.
        return if(canExpired()) mReportData?.isExpired?.toBoolean() ?: false else false
    }

    private fun isFinished(): Boolean{
        return if(canFinished()) mReportData?.isFinish?.toBoolean() ?: false else false
    }

    private fun isReportProcessing(): Boolean{
        // Any non-empty verification result means the report is settled. Otherwise only status
        // codes "0155", "0156" and "0161" count as pending; e.g. code "0156" with no result gives
        // true, while "0152" gives false.
        return if(canReportVerificationResult()) false else if(canReportStatusCode())
            when(mReportData?.reportStatusCode){
                "0155","0156","0161" -> true
                else -> false
            } else false
    }

    private fun jsonArrayToList(jsonArray: JSONArray): List<String>{
        val list = ArrayList<String>()
        // Each element is stringified, so non-string entries become their JSON text.
        for(idx: Int in 0 until jsonArray.length()){
            list.add(jsonArray.get(idx).toString())
        }
        return list
    }

    private fun jsonToReportData(json: String?): ReportData?{
        return try {
            // Gson returns null for a null string, which covers the missing-extra case without an
            // exception.
            Gson().fromJson(json, ReportData::class.java)
        }catch (e: JsonSyntaxException){
            e.printStackTrace()
            null
        }
    }

    private fun jsonToReportResultData(json: String?): ReportResultData?{
        return try {
            Gson().fromJson(json, ReportResultData::class.java)
        }catch (e: JsonSyntaxException){
            e.printStackTrace()
            null
        }
    }

    private fun printProofFiles(proofFiles: String?){
        // An empty or missing string adds no rows; each element's index becomes that row's view
        // id.
        if(!UtilsClass.isEmpty(proofFiles)){
            val jsonArray = JSONArray(proofFiles)
            if(jsonArray.length() > 0){
                for((index, path)in jsonArrayToList(jsonArray).withIndex())
                    addProofFile(path, index)
            }
        }
    }

    private fun printReportCreateDate(createDate: String?){
        // The date text goes through the shared yyyy-mm-dd formatter.
        findViewById<TextView>(R.id.tvHistoryDate).text = UtilsClass.transDateformatyyyymmddss(createDate)
    }

    private fun printReportDescription(description: String?){
        findViewById<TextView>(R.id.tvHistoryContents).text = description ?: ""
    }

    private fun printReportDetail(data: ReportData){
        printReportType(data.reportType)
        printReportReason(data.reportReason)
        printReportDescription(data.description)
        printReportCreateDate(data.reportCDate)
        printSkTellCallFiles(data.sktellCallFile, data.sktellCallDate)
        printProofFiles(data.proofFiles)
    }

    private fun printReportReason(reportReason: String?){
        // With no reason the second title line is hidden rather than left blank.
        if(!UtilsClass.isEmpty(reportReason))
            findViewById<TextView>(R.id.tvHistoryTitle2).text = getString(R.string.report_reason, reportReason)
        else
            findViewById<TextView>(R.id.tvHistoryTitle2).visibility = View.GONE
    }

    private fun printReportType(reportType: String?){
        findViewById<TextView>(R.id.tvHistoryTitle1).text = reportType ?: ""
    }

    private fun printSkTellCallFiles(skTellCallFile: String?, skTellCallDate: String?){
        // The label shows only the formatted call date; with no file the whole recording section
        // is hidden.
        if(!UtilsClass.isEmpty(skTellCallFile)){
            val date = UtilsClass.transDateformatyymmddss(skTellCallDate)
            findViewById<TextView>(R.id.tvRecordingFileName).text = getString(R.string.report_sktell_call_date, date)
        }else setVisibleRecording(false)
    }

    private fun requestProcessing() {
        // Dropping any earlier subscription keeps repeated confirms from stacking callbacks.
        compositeDisposable.clear()
        compositeDisposable.add(
            service.requestProcessing(mReportData?.reportIdx, mUidx, postProcessCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ jsonObject ->
                    MDEBUG.d("RequestProcessing Success : $jsonObject")
                    // The response body is turned back into a string and parsed as
                    // ReportResultData; a parse failure returns null and nothing happens.
                    jsonObject?.also {
                        jsonToReportResultData(it.toString())?.also {  data ->
                            if(!UtilsClass.isEmpty(data.msg)){
                                // Turns literal backslash-n sequences from the server into line
                                // breaks; the screen closes only when a non-empty msg arrived, and
                                // stays open otherwise.
                                NornetroToast(this, data.msg?.replace("\\n", "\n"), Toast.LENGTH_SHORT)
                                finish()
                            }
                        }
                    }
                }, { e ->
                    MDEBUG.e("RequestProcessing Error : ${e.message}")
                    // Every error shows the same network toast and keeps the screen open, so the
                    // user can confirm again.
                    NornetroToast(this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_LONG)
                })
        )
    }

    private fun setBtnConfirm(){
        setBtnStatus("확인" ,R.color.c575757, true)
    }

    private fun setBtnProcessing(){
        setBtnStatus("처리하기", R.color.cc2c2c2, false)
    }

    /**
     * The overload without a label lets the spinner toggle colour and enabled state while keeping
     * the button text set earlier.
     */
    private fun setBtnStatus(color: Int, isEnabled: Boolean){
        findViewById<ConstraintLayout>(R.id.clBtnProcessing).setBackgroundColor(ContextCompat.getColor(this, color))
        findViewById<ConstraintLayout>(R.id.clBtnProcessing).isEnabled = isEnabled
    }

    private fun setBtnStatus(str: String, color: Int, isEnabled: Boolean){
        findViewById<TextView>(R.id.tvBtnProcessing).text = str
        findViewById<ConstraintLayout>(R.id.clBtnProcessing).setBackgroundColor(ContextCompat.getColor(this, color))
        findViewById<ConstraintLayout>(R.id.clBtnProcessing).isEnabled = isEnabled
    }

    private fun setReportTypeSpinner(){
        // Both variants share the layout's spinner; only the item list and the codes they map to
        // differ.
        if(canReportTypeEtc()) setReportTypeSpinner1() else setReportTypeSpinner2()
    }

    private fun setReportTypeSpinner1(){
        val reportTypeArray = arrayOf("선택해주세요.", "정상매물", "광고종료")

        findViewById<Spinner>(R.id.spinner).adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, reportTypeArray)
        // Position maps to a code: 1 gives "0152" and 2 gives "0159". Position 0 clears the code
        // and disables the button, so a request can't be sent without a choice.
        findViewById<Spinner>(R.id.spinner).onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The shown text is greyed first and turned black again only for real choices, so
                // the placeholder stays grey.
                setSpinnerFirstTextColor(parent, false)
                MDEBUG.d("Selected : ${findViewById<Spinner>(R.id.spinner).getItemAtPosition(position)}")
                when(position){
                    0 -> { postProcessCode = ""; setBtnStatus(R.color.cc2c2c2, false) }
                    1 -> { postProcessCode = "0152"; setBtnStatus(R.color.c575757, true); setSpinnerFirstTextColor(parent, true) }
                    2 -> { postProcessCode = "0159"; setBtnStatus(R.color.c575757, true); setSpinnerFirstTextColor(parent, true) }
                    else -> {}
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setReportTypeSpinner2(){
        val reportTypeArray = arrayOf("선택해주세요.", "정상매물", "거래완료", "광고종료")

        findViewById<Spinner>(R.id.spinner).adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, reportTypeArray)
        // Same as above with one more item: 1 gives "0152", 2 gives "0157" and 3 gives "0159".
        findViewById<Spinner>(R.id.spinner).onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                setSpinnerFirstTextColor(parent, false)
                MDEBUG.d("Selected : ${findViewById<Spinner>(R.id.spinner).getItemAtPosition(position)}")
                when(position){
                    0 -> { postProcessCode = ""; setBtnStatus(R.color.cc2c2c2, false) }
                    1 -> { postProcessCode = "0152"; setBtnStatus(R.color.c575757, true); setSpinnerFirstTextColor(parent, true) }
                    2 -> { postProcessCode = "0157"; setBtnStatus(R.color.c575757, true); setSpinnerFirstTextColor(parent, true) }
                    3 -> { postProcessCode = "0159"; setBtnStatus(R.color.c575757, true); setSpinnerFirstTextColor(parent, true) }
                    else -> {}
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setSoftKeyHidden() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Child 0 of the spinner is the view showing the current selection. requireNonNull throws a
     * NullPointerException with the given message when that child is missing.
     */
    private fun setSpinnerFirstTextColor(parent: AdapterView<*>?, isEnabled: Boolean){
        val color = ContextCompat.getColor(this@ReportProcessingV2Activity, if(isEnabled) R.color.c000000 else R.color.c818181)
        Objects.requireNonNull(parent?.getChildAt(0), "null cannot be cast to non-null type android.widget.TextView")
        (parent?.getChildAt(0) as TextView).setTextColor(color)
    }

    private fun setToolbarTitle(str: String){
        findViewById<TextView>(R.id.tvToolbarTitle).text = str
    }

    private fun setTopViewCancelReport(){
        setTopViewIcon(R.drawable.icon_reportcancel)
        setTopViewTitle("신고 접수 취소")
        setTopViewContents("신고자가 매물 신고를 취소하였습니다.\n광고 상태가 유지됩니다.")
    }

    private fun setTopViewCompleteTransaction(){
        setTopViewIcon(R.drawable.icon_reportcomplete_2)
        setTopViewTitle("거래완료 처리 완료")
        setTopViewContents("신고이력 확인 및 이의신청을 원하시면\n피터팬 BIZ웹사이트를 이용해주세요.")
    }

    private fun setTopViewContents(contents: String){
        findViewById<TextView>(R.id.tvTopViewContents).text = contents
    }

    private fun setTopViewEndAd(){
        setTopViewIcon(R.drawable.icon_reportcomplete_2)
        setTopViewTitle("광고종료 처리 완료")
        setTopViewContents("광고종료 처리 및 경고가 부과되었습니다.\n신고이력 확인 및 이의신청을 원하시면\n피터팬 BIZ웹사이트를 이용해주세요.")
    }

    private fun setTopViewExpired(){
        setTopViewIcon(R.drawable.icon_reportlate)
        setTopViewTitle("48시간내 처리 기한 만료")
        setTopViewContents("광고종료 처리 및 경고가 부과되었습니다.\n신고이력 확인 및 이의신청을 원하시면\n피터팬 BIZ웹사이트를 이용해주세요.")
    }

    private fun setTopViewFakeSale(){
        setTopViewIcon(R.drawable.icon_reportcomplete_2)
        setTopViewTitle("허위매물 검수 완료")
        setTopViewContents("광고종료 처리 및 경고가 부과되었습니다.\n신고이력 확인 및 이의신청을 원하시면\n피터팬 BIZ웹사이트를 이용해주세요.")
    }

    private fun setTopViewIcon(resId: Int){
        findViewById<ImageView>(R.id.ivTopView).setImageResource(resId)
    }

    /**
     * The body text depends on whether the verification result is exactly "정상매물". Reaching this
     * through status code "0152" alone shows the alternative text.
     */
    private fun setTopViewNormalSale(){
        setTopViewIcon(R.drawable.icon_reportcomplete_2)
        setTopViewTitle("정상매물 처리 완료")
        setTopViewContents(if(getReportVerificationResult() == "정상매물") "정상매물로 검증되어 노출이 유지됩니다." else "신고이력 확인 및 이의신청을 원하시면\n피터팬 BIZ웹사이트를 이용해주세요.")
    }

    private fun setTopViewReportReception(){
        setTopViewIcon(R.drawable.icon_reportwarning)
        setTopViewTitle("신고가 접수되었습니다!")
        setTopViewContents("48시간 이내에 처리를 해주셔야\n노출이 유지됩니다.")
    }

    private fun setTopViewTitle(title: String){
        findViewById<TextView>(R.id.tvTopViewTitle).text = title
    }

    private fun setTransitionAnimation(){
        // Called before setContentView in onCreate, so it applies to this screen's entry.
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out)
    }

    private fun setVisibleRecording(isVisible: Boolean){
        findViewById<ConstraintLayout>(R.id.clRecordingSec).visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    private fun setVisibleReportType(isVisible: Boolean){
        findViewById<ConstraintLayout>(R.id.clReportTypeSec).visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    private fun showFileView(uri: Uri, isVideo: Boolean){
        // Only the MIME family is given, so the viewer app is chosen from the URI's content.
        val type = if(isVideo) "video/*" else "image/*"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, type)
        startActivity(intent)
    }

    private fun showProcessStatusDialog(){
        val dialog = BasicDialog(this, getReportProcessStatusMessage(), true, "닫기", "확인")
        // Cancel only dismisses; confirm starts the request and leaves closing to a successful
        // response.
        dialog.setOnCancelClickListener { dialog.dismiss() }
        dialog.setOnConfirmClickListener { requestProcessing() }
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance finishes at once and never builds its view, so state is never
        // rebuilt from a saved bundle.
        if(savedInstanceState != null){
            finish()
            return
        }

        setTransitionAnimation()
        setSoftKeyHidden()
        setContentView(R.layout.activity_report_processing_v2)
        initView()
    }

    override fun onDestroy() {
        // Cleared before super so a late response cannot toast or finish an Activity already being
        // destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
