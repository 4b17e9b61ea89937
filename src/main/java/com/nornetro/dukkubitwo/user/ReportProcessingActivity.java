/*
 * Shows one false-listing report passed in as JSON through the launching Intent, in one of two
 * modes chosen from its report_status_code. In processing mode the user picks an outcome from a
 * spinner, which sets post_process_code and enables the button; the button opens
 * ProcessStateDialog, and confirming sends a PUT request whose returned message is shown before
 * the screen closes. In history mode the screen renders the finished outcome and the button only
 * closes it. Both modes fill the same detail views from reportInfo, so reportInfo must be built in
 * onCreate before init and processType run.
 */
package com.nornetro.dukkubitwo.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.ProcessStateDialog;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportProcessingActivity extends AppCompatActivity
{
   /**
    * View references filled once by viewInit; cl_Image and tv_Image_Name are overwritten for every
    * proof-file row inflated, so afterwards they point at the last row only.
    */
   private TextView tv_Title,tv_btn_Processing, tv_ReportReceipt, tv_ProcessingInfo, tv_Report_History,tv_HistoryTitle1, tv_HistoryTitle2, tv_History, tv_History_Date, tv_Recording_Name, tv_Image_Name;
   private ImageView iv_TopIcon, iv_back;
   private LinearLayout ll_ReportImage;
   private ConstraintLayout cl_Recording, cl_Image;
   /**
    * Raw JSON parsed from the "reportData" Intent extra; reportInfo wraps it for typed lookups.
    */
   private JSONObject reportData;
   private String[] img;
   /**
    * Read by every render method and by processReport for report_idx; stays null if the extra
    * fails to parse.
    */
   ReportData reportInfo;
   ReportResultData reportResult;
   private ViewGroup ic_report_details_center;
   private TextView tvSpinner;
   private Spinner mSpinner;
   /**
    * Set by processType; the two mode flags are set in separate branches, so the button click
    * takes exactly one of its two paths.
    */
   private boolean isProcessinghistory = false;
   private boolean isReportprocessing = false;
   /**
    * Outcome code sent with the PUT request; the spinner listeners keep it in step with the
    * selection, and it is "" while the placeholder item is selected.
    */
   private String post_process_code = "";
   /**
    * Holds the in-flight request so processReport can drop an earlier call and onDestroy can
    * cancel it.
    */
   private CompositeDisposable processCompositeDisposable = new CompositeDisposable();
   private String mUidx = "";

   /**
    * Must run after setContentView, because viewInit looks the views up in the inflated layout and
    * settingview attaches listeners to them.
    */
   private void init(){
      viewInit();
      settingview();

   }

   /**
    * Fills the read-only history layout: the status header through topProcessDetail, then type,
    * reason, description, date, the recording row and one row per proof file.
    */
   private void processDetail(){
      String _state;
      boolean _is_expired;
      boolean _is_finish;
      _state = reportInfo.get("report_status_code", String.class);
      _is_expired = Boolean.TRUE.equals(reportInfo.get("is_expired", Boolean.class));
      _is_finish = Boolean.TRUE.equals(reportInfo.get("is_finish", Boolean.class));

      MDEBUG.d("processDetail _state : " + _state);
      MDEBUG.d("processDetail _is_expired : " + _is_expired);
      MDEBUG.d("processDetail _is_finish : " + _is_finish);
      // Guard for topProcessDetail, which calls equals on the status code and would throw on null;
      // a report without a status or expiry flag leaves the layout untouched.
      if (TextUtils.isEmpty(_state) || UtilsClass.isEmpty(reportInfo.get("is_expired", String.class))){
         return;
      }

         topProcessDetail();
      if (!UtilsClass.isEmpty(reportInfo.get("report_type", String.class))){
         tv_HistoryTitle1.setText(reportInfo.get("report_type", String.class));
      }
      if (!UtilsClass.isEmpty(reportInfo.get("report_reason", String.class))){
         tv_HistoryTitle2.setText("("+reportInfo.get("report_reason", String.class)+")");
      }else{
         tv_HistoryTitle2.setVisibility(View.GONE);
      }
      if (!UtilsClass.isEmpty(reportInfo.get("description", String.class))){
         tv_History.setText(reportInfo.get("description", String.class));
      }
      if (!UtilsClass.isEmpty(reportInfo.get("created_at", String.class))){
         tv_History_Date.setText(UtilsClass.transDateformatyyyymmddss(reportInfo.get("created_at", String.class)));
      }
      // The recording row is only usable when a call-file URL exists; otherwise it is hidden
      // instead of left clickable with nothing to open.
      if (!UtilsClass.isEmpty(reportInfo.get("sktell_call_file", String.class))){
         tv_Recording_Name.setText("녹취 파일");
         if (!UtilsClass.isEmpty(reportInfo.get("sktell_call_date", String.class))){
            tv_Recording_Name.append(" "+UtilsClass.transDateformatyymmddss(reportInfo.get("sktell_call_date", String.class)));
         }
         // Hands the URL to whatever app handles video through ACTION_VIEW; startActivity throws
         // if no app can open it.
         cl_Recording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent(Intent.ACTION_VIEW);
               intent.setDataAndType(Uri.parse(reportInfo.get("sktell_call_file", String.class)), "video/*");
               startActivity(intent);
            }
         });
      }else{
         cl_Recording.setVisibility(View.GONE);
      }
      JSONArray array = null;
      try {
         String _proofFiles = reportInfo.get("proof_files", String.class);
         // A missing proof_files value becomes "[]", so the loop below is skipped rather than the
         // parse failing; malformed JSON lands in the catch and no rows are added.
         array = new JSONArray(_proofFiles != null ? _proofFiles : "[]");
         // proofFiles is effectively final, so each row's click listener can read it after this
         // method returns.
         if (!UtilsClass.isEmpty(reportInfo.get("proof_files", String.class)) && array.length()>0){
            ArrayList<String> proofFiles = new ArrayList<String>();
            for(int i = 0; i < array.length(); i++){
               proofFiles.add(String.valueOf(array.get(i)));
            }
            for (int i =0; i<proofFiles.size(); i++) {
               View rootView = LayoutInflater.from(this).inflate(R.layout.row_report_image, null);
               cl_Image = (ConstraintLayout) rootView.findViewById(R.id.cl_Image);
               tv_Image_Name = (TextView) rootView.findViewById(R.id.tv_Image_Name);
               String _filename = proofFiles.get(i).substring(proofFiles.get(i).lastIndexOf('/') + 1, proofFiles.get(i).length());
               MDEBUG.d("_filename : " + _filename);
               // 뷰 id 를 파일 목록의 인덱스로 사용
               cl_Image.setId(i);
               tv_Image_Name.setText(_filename);
               cl_Image.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                     MDEBUG.d("setOnClickListener : "+v.getId());
                     // Because ids run 0..n-1 in list order, with files ["x/a.jpg","y/b.png"] a
                     // tap on the second row has id 1 and opens "y/b.png".
                     Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(proofFiles.get(v.getId())));
                     startActivity(intent);
                  }
               });
               ll_ReportImage.addView(rootView);
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }
   /**
    * Sends the chosen outcome for this report. The response is parsed in onNext and acted on in
    * onComplete, so the toast and finish wait until the stream completes.
    */
   private void processReport( ){
      // Disposes any earlier request first, so a repeated confirm does not leave two callbacks
      // racing to finish the activity.
      processCompositeDisposable.clear();

      // The client is built for the PUT method, matching the update this call performs.
      final RequestApi mRequestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.PUT)).create(RequestApi.class);
      processCompositeDisposable.add(mRequestApi
              .requestProcessing(reportInfo.get("report_idx", String.class), NornetroApplication.loginData.getUidx(), post_process_code)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(new DisposableObserver<JsonObject>() {
                 @Override
                 public void onNext(JsonObject jsonObject) {
                    // A body that fails to parse leaves reportResult as it was, and onComplete
                    // then acts on that older value or does nothing if it is null.
                    if (jsonObject != null) {
                       try {
                          MDEBUG.d("histroyDelete onNext : " + jsonObject.toString());

                          JSONObject obj = new JSONObject(jsonObject.toString());
                          reportResult = new ReportResultData(obj);
                       } catch (JSONException e) {
                          e.printStackTrace();
                       }
                    }
                 }

                 @Override
                 public void onError(Throwable e) {
                    MDEBUG.d("Throwable e : " + e.toString());
                    // On failure no message is shown from the server and the screen stays open, so
                    // the user can confirm again.
                    new NornetroToast(ReportProcessingActivity.this, "네트워크 상태를 확인해주세요.", Toast.LENGTH_SHORT);
                 }

                 @Override
                 public void onComplete() {
                    // Only a non-empty msg closes the screen; a success response without msg
                    // leaves the user on the processing view.
                    if (reportResult != null) {
                       if (!UtilsClass.isEmpty(reportResult.get("msg", String.class))) {
                          // Turns the two-character sequence backslash-n sent by the server into
                          // real line breaks before showing the toast.
                          String _msg = reportResult.get("msg", String.class).replace("\\n", "\n");
                          new NornetroToast(ReportProcessingActivity.this, _msg, Toast.LENGTH_SHORT);
                          finish();
                       }
                    }
                 }
              }));
   }
   /**
    * Picks the mode: the three status codes checked here open processing mode with the button
    * disabled until a real outcome is chosen; any other or empty code opens history mode with the
    * outcome spinner area hidden.
    */
   private void processType(){
      MDEBUG.d("processType report_status_code : "+reportInfo.get("report_status_code", String.class));
      if (!UtilsClass.isEmpty(reportInfo.get("report_status_code", String.class))&&(reportInfo.get("report_status_code", String.class).equals("0155")||
              reportInfo.get("report_status_code", String.class).equals("0156") || reportInfo.get("report_status_code", String.class).equals("0161"))) {
         tv_Title.setText("허위매물 신고처리");
         tv_btn_Processing.setText("처리하기");
         tv_btn_Processing.setBackgroundColor(getResources().getColor(R.color.cc2c2c2));
         tv_btn_Processing.setEnabled(false);
         isReportprocessing = true;
         // A report_type equal to "기타" gets the three-item spinner, which lacks the 0157 outcome;
         // every other type gets the four-item one.
         if ("기타".equals(reportInfo.get("report_type", String.class))) {
            reportTypeSpinner();
         }else{
            reportTypeSpinner2();
         }
         // Detail views are filled after the spinner is set up, using the fixed pending-report
         // header rather than topProcessDetail.
         reportProcess();
      }else{
         // The button keeps its enabled default here because in this mode it only closes the
         // screen.
         tv_Title.setText("허위매물 처리내역");
         ic_report_details_center.setVisibility(View.GONE);
         tv_btn_Processing.setText("확인");
         tv_btn_Processing.setBackgroundColor(getResources().getColor(R.color.c575757));
         processDetail();
         isProcessinghistory = true;
      }
   }
   /**
    * Fills the pending-report header with fixed text and icon, then renders the same detail fields
    * and proof-file rows as processDetail.
    */
   private void reportProcess(){
      iv_TopIcon.setImageResource(R.drawable.icon_reportwarning);
      tv_ReportReceipt.setText("신고가 접수되었습니다!");
      tv_ProcessingInfo.setText("48시간 이내에 처리를 해주셔야\n노출이 유지됩니다.");
      if (!UtilsClass.isEmpty(reportInfo.get("report_type", String.class))){
         tv_HistoryTitle1.setText(reportInfo.get("report_type", String.class));
      }
      if (!UtilsClass.isEmpty(reportInfo.get("report_reason", String.class))){
         tv_HistoryTitle2.setText("("+reportInfo.get("report_reason", String.class)+")");
      }else{
         tv_HistoryTitle2.setVisibility(View.GONE);
      }
      if (!UtilsClass.isEmpty(reportInfo.get("description", String.class))){
         tv_History.setText(reportInfo.get("description", String.class));
      }
      if (!UtilsClass.isEmpty(reportInfo.get("created_at", String.class))){
         tv_History_Date.setText(UtilsClass.transDateformatyyyymmddss(reportInfo.get("created_at", String.class)));
      }
      if (!UtilsClass.isEmpty(reportInfo.get("sktell_call_file", String.class))){
         tv_Recording_Name.setText("녹취 파일");
         if (!UtilsClass.isEmpty(reportInfo.get("sktell_call_date", String.class))){
            tv_Recording_Name.append(" "+UtilsClass.transDateformatyymmddss(reportInfo.get("sktell_call_date", String.class)));
         }
         cl_Recording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent(Intent.ACTION_VIEW);
               intent.setDataAndType(Uri.parse(reportInfo.get("sktell_call_file", String.class)), "video/*");
               startActivity(intent);
            }
         });
      }else{
         cl_Recording.setVisibility(View.GONE);
      }
      JSONArray array = null;
      try {
         String _proofFiles = reportInfo.get("proof_files", String.class);
         // Same null-to-"[]" fallback as processDetail; each row's view id again indexes
         // proofFiles.
         array = new JSONArray(_proofFiles != null ? _proofFiles : "[]");
         if (!UtilsClass.isEmpty(reportInfo.get("proof_files", String.class))&&array.length()>0){
            ArrayList<String> proofFiles = new ArrayList<String>();
            for(int i = 0; i < array.length(); i++){
               proofFiles.add(String.valueOf(array.get(i)));
            }
            for (int i =0; i<proofFiles.size(); i++){
               View rootView = LayoutInflater.from(this).inflate(R.layout.row_report_image, null);
               cl_Image = (ConstraintLayout) rootView.findViewById(R.id.cl_Image);
               tv_Image_Name = (TextView)rootView.findViewById(R.id.tv_Image_Name);
               // 뷰 id 를 파일 목록의 인덱스로 사용
               cl_Image.setId(i);
               // The displayed name is the text after the last '/', or the whole value when it
               // contains none.
               String _filename = proofFiles.get(i).substring(proofFiles.get(i).lastIndexOf('/') + 1, proofFiles.get(i).length());
               MDEBUG.d("_filename : " + _filename);
               tv_Image_Name.setText(_filename);
               cl_Image.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                     MDEBUG.d("setOnClickListener getId : "+v.getId());
                     // v.getId() is the index set by setId above, so each row opens its own file.
                     Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(proofFiles.get(v.getId())));
                     startActivity(intent);
                  }
               });
               ll_ReportImage.addView(rootView);
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }
   /**
    * Spinner for the "기타" report type. Position 0 is a prompt, positions 1 and 2 map to codes
    * "0152" and "0159".
    */
   private void reportTypeSpinner(){
      String[] items = { "선택해주세요.", "정상매물", "광고종료"};
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, items);
      mSpinner.setAdapter(adapter);
      mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            // The first child is the spinner's displayed item view; it is tinted as the prompt
            // first and re-tinted below when a real outcome is chosen.
            TextView textView = ((TextView) mSpinner.getChildAt(0));
            textView.setTextColor(getResources().getColor(R.color.font_03));
            // Each real choice stores its code and enables the button, so showProcessStateDialog
            // is only reached with a non-empty code.
            switch (position){
               case 1:
                  post_process_code = "0152";
                  tv_btn_Processing.setEnabled(true);
                  tv_btn_Processing.setBackgroundColor(getResources().getColor(R.color.c575757));
                  ((TextView) mSpinner.getChildAt(0)).setTextColor(getResources().getColor(R.color.font_01));
                  break;
               case 2:
                  post_process_code = "0159";
                  tv_btn_Processing.setEnabled(true);
                  tv_btn_Processing.setBackgroundColor(getResources().getColor(R.color.c575757));
                  ((TextView) mSpinner.getChildAt(0)).setTextColor(getResources().getColor(R.color.font_01));
                  break;
               // Returning to the prompt clears the code and disables the button again, so an
               // earlier choice cannot be submitted.
               default:
                  MDEBUG.d("onItemSelected");
                  post_process_code = "";
                  tv_btn_Processing.setEnabled(false);
                  tv_btn_Processing.setBackgroundColor(getResources().getColor(R.color.cc2c2c2));
                  break;
            }
         }

         @Override
         public void onNothingSelected(AdapterView<?> adapterView) {

         }
      });
   }
   /**
    * Four-item variant: positions 1, 2 and 3 map to "0152", "0157" and "0159"; position 0 is the
    * prompt and behaves as in reportTypeSpinner.
    */
   private void reportTypeSpinner2(){
      String[] items = { "선택해주세요.", "정상매물", "거래완료", "광고종료"};
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, items);
      mSpinner.setAdapter(adapter);
      mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            TextView textView = ((TextView) mSpinner.getChildAt(0));
            textView.setTextColor(getResources().getColor(R.color.font_03));
            switch (position){
               case 1:
                  post_process_code = "0152";
                  tv_btn_Processing.setEnabled(true);
                  tv_btn_Processing.setBackgroundColor(getResources().getColor(R.color.c575757));
                  ((TextView) mSpinner.getChildAt(0)).setTextColor(getResources().getColor(R.color.font_01));
                  break;
               case 2:
                  post_process_code = "0157";
                  tv_btn_Processing.setEnabled(true);
                  tv_btn_Processing.setBackgroundColor(getResources().getColor(R.color.c575757));
                  ((TextView) mSpinner.getChildAt(0)).setTextColor(getResources().getColor(R.color.font_01));
                  break;
               case 3:
                  post_process_code = "0159";
                  tv_btn_Processing.setEnabled(true);
                  tv_btn_Processing.setBackgroundColor(getResources().getColor(R.color.c575757));
                  ((TextView) mSpinner.getChildAt(0)).setTextColor(getResources().getColor(R.color.font_01));
                  break;
               default:
                  MDEBUG.d("onItemSelected");
                  post_process_code = "";
                  tv_btn_Processing.setEnabled(false);
                  tv_btn_Processing.setBackgroundColor(getResources().getColor(R.color.cc2c2c2));
                  break;
            }
         }

         @Override
         public void onNothingSelected(AdapterView<?> adapterView) {

         }
      });
   }

   /**
    * Wires the main button and back arrow; the main button reads the mode flags that processType
    * sets later, at click time.
    */
   private void settingview(){
      tv_btn_Processing.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            MDEBUG.d("tv_btn_Processing");
            // In processing mode the click only opens the confirm dialog; nothing is sent until
            // the dialog's confirm.
            if (isReportprocessing){
               MDEBUG.d("isReportprocessing : "+post_process_code);
               showProcessStateDialog(post_process_code);
            }
            // In history mode the button acts as a close action.
            if (isProcessinghistory){
               finish();
            }
         }
      });
      iv_back.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();
         }
      });
   }
   /**
    * Shows the chosen outcome code in ProcessStateDialog; confirm starts processReport, cancel
    * does nothing and leaves the selection as it is.
    */
   private void showProcessStateDialog(String state) {
      ProcessStateDialog dialog = new ProcessStateDialog(this);
      MDEBUG.d("showProcessStateDialog state : "+state);
      dialog.setState(state);
      dialog.setOnConfirmClickListener(new ProcessStateDialog.OnConfirmClickListener() {
         @Override
         public void onConfirmClick() {
            processReport();
         }
      });
      dialog.setOnCancelClickListener(new ProcessStateDialog.OnCancelClickListener() {
         @Override
         public void onCancelClick() {

         }
      });
      dialog.show();
   }
   // report_status_code 와 is_expired 값에 따라 상단 아이콘과 안내 문구 설정
   private void topProcessDetail(){
      String _state;
      boolean _is_expired;
      boolean _is_finish;
      _state = reportInfo.get("report_status_code", String.class);
      _is_expired = Boolean.TRUE.equals(reportInfo.get("is_expired", Boolean.class));
      _is_finish = Boolean.TRUE.equals(reportInfo.get("is_finish", Boolean.class));

      // Expiry wins over the status: an expired report shows the late header whatever its code.
      // Otherwise one of five codes picks the icon and text, and any other code leaves the header
      // as laid out.
      if (_is_expired){
         iv_TopIcon.setImageResource(R.drawable.icon_reportlate);
         tv_ReportReceipt.setText("48시간내 처리 기한 만료");
         tv_ProcessingInfo.setText("광고종료 처리 및 경고가 부과되었습니다.\n신고이력 확인 및 이의신청을 원하시면\n예시앱 BIZ웹사이트를 이용해주세요.");
      }else{
         if (_state.equals("0159")){
            iv_TopIcon.setImageResource(R.drawable.icon_reportcomplete_2);
            tv_ReportReceipt.setText("광고종료 처리 완료");
            tv_ProcessingInfo.setText("광고종료 처리 및 경고과 부과되었습니다.\n신고이력 확인 및 이의신청을 원하시면\n예시앱 BIZ웹사이트를 이용해주세요.");
         }else if(_state.equals("0153")) {
            iv_TopIcon.setImageResource(R.drawable.icon_reportcomplete_2);
            tv_ReportReceipt.setText("허위매물 검수 완료");
            tv_ProcessingInfo.setText("광고종료 처리 및 경고가 부과되었습니다.\n신고이력 확인 및 이의신청을 원하시면\n예시앱 BIZ웹사이트를 이용해주세요.");
         }else if(_state.equals("0157")) {
            iv_TopIcon.setImageResource(R.drawable.icon_reportcomplete_2);
            tv_ReportReceipt.setText("거래완료 처리 완료");
            tv_ProcessingInfo.setText("신고이력 확인 및 이의신청을 원하시면\n예시앱 BIZ웹사이트를 이용해주세요.");
         }else if(_state.equals("0152")) {
            iv_TopIcon.setImageResource(R.drawable.icon_reportcomplete_2);
            tv_ReportReceipt.setText("정상매물 처리 완료");
            tv_ProcessingInfo.setText("신고이력 확인 및 이의신청을 원하시면\n예시앱 BIZ웹사이트를 이용해주세요.");
         }else if(_state.equals("0158")) {
            iv_TopIcon.setImageResource(R.drawable.icon_reportcancel);
            tv_ReportReceipt.setText("신고 접수 취소");
            tv_ProcessingInfo.setText("신고자가 매물 신고를 취소하였습니다.\n광고 상태가 유지됩니다.");
         }
      }
   }

   /**
    * Looks up every view used by the render methods; it must run after setContentView or each
    * lookup returns null.
    */
   private void viewInit(){
      tv_Title = (TextView)findViewById(R.id.tv_Title);
      iv_back = (ImageView) findViewById(R.id.iv_back);
      tv_btn_Processing = (TextView)findViewById(R.id.tv_btn_Processing);
      iv_TopIcon = (ImageView) findViewById(R.id.iv_TopIcon);
      tv_ReportReceipt = (TextView)findViewById(R.id.tv_ReportReceipt);
      tv_ProcessingInfo = (TextView)findViewById(R.id.tv_ProcessingInfo);
      tv_Report_History = (TextView)findViewById(R.id.tv_Report_History);
      tv_HistoryTitle1 = (TextView)findViewById(R.id.tv_HistoryTitle1);
      tv_HistoryTitle2 = (TextView)findViewById(R.id.tv_HistoryTitle2);
      tv_History = (TextView)findViewById(R.id.tv_History);
      tv_History_Date = (TextView)findViewById(R.id.tv_History_Date);
      tv_Recording_Name = (TextView)findViewById(R.id.tv_Recording_Name);
      ll_ReportImage = (LinearLayout) findViewById(R.id.ll_ReportImage);
      cl_Recording = (ConstraintLayout)findViewById(R.id.cl_Recording);
      ic_report_details_center = (ViewGroup) findViewById(R.id.ic_report_details_center);
      mSpinner = (Spinner) findViewById(R.id.mSpinner);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // A recreated instance closes at once instead of rebuilding, so the screen never runs with
      // state that was not freshly read from the Intent.
      if (savedInstanceState != null) {
         finish();
         return;
      }
      // The content view must be set before init, whose lookups need the inflated layout.
      setContentView(R.layout.activity_report_processing);
      this.overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      Intent in = getIntent();

      try {
         // A JSONException here is only logged, leaving reportInfo null for the calls that follow.
         reportData = new JSONObject(in.getStringExtra("reportData"));
         reportInfo = new ReportData(reportData);
         mUidx = in.getStringExtra("uidx");
         MDEBUG.d("data created_at : "+reportInfo.get("created_at", String.class));
         MDEBUG.d("data reportData : "+reportData.toString());
         MDEBUG.d("mUidx : "+mUidx);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      // init before processType: processType writes into views and attaches spinner listeners that
      // only exist after viewInit.
      init();
      processType();
   }

   @Override
   protected void onDestroy()
   {
      // Disposes the pending request so its callbacks do not show toasts or call finish on a
      // destroyed activity.
      processCompositeDisposable.clear();
      super.onDestroy();
   }
   /**
    * Typed read-only view over the report JSON; every lookup failure comes back as null, so
    * callers test the result instead of catching.
    */
   class ReportData {
      JSONObject json;

      private ReportData(JSONObject o){
         MDEBUG.d("ReportData obj : "+o.toString());
         if (o == null) throw new IllegalArgumentException();
         json = o;
      }

      /**
       * Returns null for an empty key, a missing key or JSON null. Otherwise the first registered
       * getter that supports the requested type converts the value; with none, the raw value is
       * cast, and a failing cast or getter yields null.
       */
      @SuppressWarnings("unchecked")
      public <T> T get(final String key, Class<T> type){
         if (TextUtils.isEmpty(key)) return null;
         try {
            if (json.isNull(key)) {
               return null;
            }
            // Getters are tried in list order and the first match returns, so list order decides
            // which conversion applies.
            for (JSONGetInterface getter : JSONTypes.getInstance().getTypeList()) {
               if (getter.isSupport(type)) {
                  return (T) getter.cast(json, key);
               }
            }
            return type.cast(json.get(key));
         } catch (Exception e) {
            return null;
         }
      }
   }
   /**
    * Same lookup rules as ReportData, applied to the server's response so processReport can read
    * its "msg".
    */
   class ReportResultData {
      JSONObject json;

      private ReportResultData(JSONObject o){
         MDEBUG.d("ReportResultData obj : "+o.toString());
         if (o == null) throw new IllegalArgumentException();
         json = o;
      }

      @SuppressWarnings("unchecked")
      public <T> T get(final String key, Class<T> type){
         if (TextUtils.isEmpty(key)) return null;
         try {
            if (json.isNull(key)) {
               return null;
            }
            for (JSONGetInterface getter : JSONTypes.getInstance().getTypeList()) {
               if (getter.isSupport(type)) {
                  return (T) getter.cast(json, key);
               }
            }
            return type.cast(json.get(key));
         } catch (Exception e) {
            return null;
         }
      }
   }
}
