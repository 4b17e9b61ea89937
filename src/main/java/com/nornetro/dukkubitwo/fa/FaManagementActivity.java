/*
 * Shows the logged-in user's deposit-insurance records in one or two swipeable tabs, picking which
 * tabs appear from counts the server returns. onCreate shows a loading dialog and calls getStatus,
 * whose background task fills the activity's fields; its callback turns those fields into status,
 * creates the needed fragments and only then calls init, because SectionsPagerAdapter reads status
 * and the fragment fields as it is built. PlaceHolderFragment1 fetches one application, fills its
 * form, offers file downloads and uploads a picked contract image. PlaceHolderFragment2 fetches a
 * list of listings, filters it into a spinner and redraws its panel for each selection; it can
 * post a request that restarts the activity. Both fragments use toggleDialog to close the
 * activity's loading dialog when their fetch fails.
 */
package com.nornetro.dukkubitwo.fa;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.house.HouseDetailV2Activity;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.http.ImageUploader;
import com.google.android.material.tabs.TabLayout;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import io.reactivex.disposables.CompositeDisposable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields here are written by getStatus's background thread and read in its onPostExecute on the UI
 * thread. faVer is static so that the static nested PlaceHolderFragment2 can read it without an
 * activity reference. As a static, it also keeps its last value across instances of this activity
 * within the same process.
 */
public class FaManagementActivity extends NornetroAppBaseActivity {
    /**
     * Created only in getStatus's callback, and only for the status that needs it, so one of these
     * stays null in the single-tab states. SectionsPagerAdapter.getItem hands them to the pager.
     */
    private Fragment one;
    private Fragment two;
    /**
     * Shown in onCreate before the status request and dismissed by init on success; the fragments
     * close it through toggleDialog when their own fetch fails.
     */
    ProgressDialog progressDialog;

    private SectionsPagerAdapter mSectionsPagerAdapter;

    private ViewPager mViewPager;
    // "never", "imCha", "imDae," "both"
    private String status = "";
    public FaApplicantDTO appliInfo;

    private JSONObject info;
    private JSONObject eInfo;
    private JSONArray landLoadInfo;
    private FaApplicantEstateInfo appliEstateInfo;
    /**
     * Holds the server's "type" value, -1 until the first successful status call. onPostExecute
     * compares it with 3, and PlaceHolderFragment2 branches on 2 and 3 when it draws cases 30 and
     * 40.
     */
    private static int faVer = -1;
    private String serviceStatus = "";
    /**
     * Compared with "10" and "20" in getStatus's callback, and only when faVer is 3.
     */
    private String safeRealEstateStatus = "";
    /**
     * Set to null when the server sends a JSON null or omits the key, because isNull is true in
     * both cases; TextUtils.isEmpty then treats null and "" alike in the status check.
     */
    private String anum = "";

    /**
     * Derived from the four counts below inside getStatus; onPostExecute combines them into status
     * unless the faVer 3 rules have already forced "imDae".
     */
    private boolean imCha = false;
    private boolean imDae = false;

    /**
     * Raw counts from the status response. Each is read with getInt, so a missing or non-numeric
     * key throws and makes getStatus return null.
     */
    private int fa2MyEstate = 0;
    private int fa2MyDealing = 0;
    private int fa3MyEstate = 0;
    private int fa3MyDealing = 0;


    private CompositeDisposable isfauserDisposable = new CompositeDisposable();
    private CompositeDisposable directdealinginfocompositeDisposable = new CompositeDisposable();
    private CompositeDisposable requestdirectdealingcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable directdealinglistcompositeDisposable = new CompositeDisposable();


    /**
     * Android instantiates activities through this public no-argument constructor.
     */
    public FaManagementActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must run first so the window and its saved-state handling exist before
        // the layout is set.
        super.onCreate(savedInstanceState);

        // A restored instance closes at once instead of rebuilding. status, one and two are set
        // only by getStatus's callback, so the pager could not be rebuilt from a saved bundle.
        if(savedInstanceState != null) {
            finish();
            return;
        }

        // requestRealState relaunches this activity with noAnim set to true, so the slide-in
        // animation is skipped only on that relaunch.
        if(!getIntent().getBooleanExtra("noAnim", false)) {
            overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        }

        setContentView(R.layout.activity_fa_management);

        // Every request made from this screen puts the user index into its query or parameters, so
        // without it the screen shows a message and closes before any network call.
        if (TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
            Toast.makeText(this, "일시적인 오류가 발생했습니다. 재로그인 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The dialog is indeterminate because the status call reports no progress; init dismisses
        // it once the pager is ready.
        progressDialog = new ProgressDialog(FaManagementActivity.this);
        progressDialog.setMessage("불러오는 중...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        // Everything else, including building the tabs, waits for this request's callback.
        getStatus();
    }

    @SuppressLint("StaticFieldLeak")
    private void getStatus() {
        // doInBackground returns "Y" on success, "First" when the server's result is "error", the
        // whole response text for any other result, and null on any exception or missing count.
        // onPostExecute branches on those values.
        AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {

                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("get");
                // The user index is appended straight into the query string of the GET request.
                apiCaller.setFunction("api/fa/is-fa-user?uidx="+NornetroApplication.loginData.getUidx());

                try {
                    String response = apiCaller.getResponse();
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.getString("result").equals("success")) {
                        // These three getInt and getString calls sit outside the inner try, so a
                        // missing key here is caught by the outer catch and the task returns null.
                        faVer = jsonObject.getInt("type");
                        serviceStatus = jsonObject.getString("status");
                        safeRealEstateStatus = jsonObject.getString("safe_real_estate_status");
                        // Any missing or non-numeric count aborts with null, which onPostExecute
                        // reports as a load error and then closes the activity.
                        try {
                            fa2MyEstate = jsonObject.getInt("fa2MyEstate");
                            // imDae depends only on fa2MyEstate; for example, fa2MyEstate 2 gives
                            // true and 0 gives false.
                            imDae = fa2MyEstate > 0 ? true : false;
                            fa2MyDealing = jsonObject.getInt("fa2MyDealing");
                            fa3MyDealing = jsonObject.getInt("fa3MyDealing");
                            fa3MyEstate = jsonObject.getInt("fa3MyEstate");
                            // imCha is set when any of the other three counts is positive; for
                            // example, fa2MyDealing 0, fa3MyDealing 1 and fa3MyEstate 0 sum to 1,
                            // giving true.
                            imCha = fa2MyDealing+fa3MyDealing+fa3MyEstate > 0 ? true : false;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                        // JSON null and a missing key both end up as a Java null, which the status
                        // rules below treat like an empty string.
                        if (jsonObject.isNull("anum"))
                            anum = null;
                        else
                            anum = jsonObject.getString("anum");
                        return "Y";
                    } else if(jsonObject.getString("result").equals("error")) {
                        return "First";
                    } else {
                        // Any other result value is passed up as raw JSON text, and onPostExecute
                        // shows it in a toast before closing.
                        return jsonObject.toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Null means an exception or a missing count in the background step; the screen
                // cannot be built, so it shows an error and closes.
                if(TextUtils.isEmpty(s)) {
                    Toast.makeText(FaManagementActivity.this, "보증금안심보험 정보를 불러오는중 오류가 발생했습니다.", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    if(s.equals("Y")) {
                        // With faVer 3, safeRealEstateStatus "10", or "20" with no anum, forces
                        // "imDae" whatever the counts say. For example, faVer 3, "20" and anum
                        // null gives "imDae" even when imCha is true.
                        if (faVer == 3 && safeRealEstateStatus.equals("10")) {
                            status = "imDae";
                        }
                        else if (faVer == 3 && safeRealEstateStatus.equals("20") && TextUtils.isEmpty(anum)) {
                            status = "imDae";
                        }
                        else {
                            // In every other case the two flags decide: both set gives "both", one
                            // set gives that one, and neither leaves status empty.
                            if (imCha && imDae) {
                                status = "both";
                            } else if (imCha) {
                                status = "imCha";
                            } else if (imDae) {
                                status = "imDae";
                            }
                        }

                        // Only the fragments the chosen status needs are created, and the order
                        // matters: init builds the adapter, which reads status and these fields at
                        // once. When status is still empty the default branch returns, so init
                        // does not run.
                        switch (status) {
                            case "imCha":
                                one = PlaceHolderFragment1.newInstance(0);
                                break;
                            case "imDae":
                                two = PlaceHolderFragment2.newInstance(1);
                                break;
                            case "both":
                                one = PlaceHolderFragment1.newInstance(0);
                                two = PlaceHolderFragment2.newInstance(1);
                                break;
                            default:
                                return;
                        }
                        init();
                    } else if(s.equals("First")) {
                        status = "never";
                        Intent intent = new Intent(FaManagementActivity.this, SafetyDealInfoActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // The raw response text from doInBackground is shown as the message.
                        Toast.makeText(FaManagementActivity.this, s, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }
        };
        asyncTask.execute();
    }


    /**
     * Must run only after status, one and two are set. The SectionsPagerAdapter constructor reads
     * status right away to size its tabs, and getItem returns the fragment fields.
     */
    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // Sets a custom back-arrow drawable for the toolbar's up button; onOptionsItemSelected
        // handles its press.
        supportActionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(FaManagementActivity.this, R.drawable.ic_arrow_black_28dp));

        SpannableString title = new SpannableString("보증금안심보험");
        // The true flag makes the size 15 density-independent pixels, and both spans cover the
        // whole title.
        title.setSpan(new AbsoluteSizeSpan(15, true), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);

        supportActionBar.setTitle(title);

        // The adapter's constructor calls defineTabCount, which fixes the page count from the
        // current status.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setVisibility(View.VISIBLE);
        // setupWithViewPager creates one tab per page, using getPageTitle for each label.
        tabLayout.setupWithViewPager(mViewPager);

        // With a single page the tab strip is hidden and only the page shows; with "both" the two
        // tabs stay visible.
        switch (status) {
            case "imCha":
            case "imDae":
                tabLayout.setVisibility(View.GONE);
                break;
            case "both":
                tabLayout.setVisibility(View.VISIBLE);
                break;
        }

        // The loading dialog shown in onCreate is closed here, after the pager is attached.
        progressDialog.dismiss();
    }

    @Override
    public void finish() {
        // Every close through this method, including back, the up button and the fragments' finish
        // calls, uses the reverse slide transition.
        super.finish();
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }

    @Override
    public void onBackPressed() {
        // Sends back presses through the finish override so they get the same exit animation.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the toolbar's up arrow, set up in init; it closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by the fragments when their data fetch fails, to hide the activity's loading dialog;
     * passing true shows it again.
     */
    public void toggleDialog(boolean isActive) {
        // progressDialog가 생성되기전에 본 함수가 호출되면 에러 발생
        // 따라서 프로그래스 다이얼로그 객체 유무를 체크하여 null 이면 리턴 처리
        if(progressDialog == null)
            return;
        if (isActive)
            progressDialog.show();
        else
            progressDialog.dismiss();
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceHolderFragment1 extends Fragment implements View.OnClickListener {
        /** The activity this fragment is attached to (the fragment's getActivity, called by this name here). */
        androidx.fragment.app.FragmentActivity getLifecycleActivity() {
            return getActivity();
        }

        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Replaced with a new object on each successful fetch in fillFormInfo. onClick, the two
         * download methods and transmit read hidx, anum and the file paths from it.
         */
        FaApplicantDTO applicantDto;
        /**
         * Stays unchanged when the response carries no estate object: fillEstateInfo's
         * NullPointerException is caught before any assignment. makeTable hides the table when
         * this is null.
         */
        FaApplicantEstateInfo estateInfo;
        /**
         * Copied from the application's status in bindFormData, then read by switchView to pick
         * the 50, 70 or 80 layout.
         */
        int status;
        /**
         * Holds the inflated layout. The async callbacks and case methods look up views in it, so
         * it must be set before getApplicantInfo starts.
         */
        View rootView;
        /**
         * The string form of the Uri the picker returned; transmit parses it back into a Uri.
         */
        String contractFilePath = "";

        /**
         * Fragments are recreated by the framework through a public no-argument constructor.
         */
        public PlaceHolderFragment1() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceHolderFragment1 newInstance(int sectionNumber) {
            // The section number travels in the arguments bundle, which the framework keeps across
            // recreation, rather than in a constructor argument.
            PlaceHolderFragment1 fragment = new PlaceHolderFragment1();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflated before the request starts because the request's callback fills views inside
            // rootView.
            rootView = inflater.inflate(R.layout.fa_result_applicant, container, false);
            getApplicantInfo();
            return rootView;
        }

        @Override
        public void onClick(View view) {
            // One listener serves every button; bindFormData and case70 attach this fragment to
            // each of them.
            switch (view.getId()) {
                case R.id.btn_download:
                    // Both downloads ask for storage permissions first. On grant, the URL is the
                    // server_address string resource followed by the relative path stored in the
                    // application data; on denial nothing is done beyond the library's message.
                    TedPermission.with(getLifecycleActivity())
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    String address = getResources().getString(R.string.server_address);
                                    downloadForm(address + applicantDto.contractDraftFile);
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                }
                            })
                            .setDeniedMessage("권한을 부여하지 않으면 계약서를 다운로드 하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .check();
                    break;
                case R.id.btn_detail:
                    Intent intent = new Intent(getLifecycleActivity(), HouseDetailV2Activity.class);
                    intent.putExtra("fromSafetyDeal", true);
                    // A hidx of "address" is sent as 0, any other value is parsed as a number; for
                    // example "1234" gives 1234. bindFormData hides this button in the "address"
                    // case.
                    intent.putExtra("hidx", applicantDto.hidx.equals("address") ? 0 : Integer.parseInt(applicantDto.hidx));
                    startActivity(intent);
                    break;
                case R.id.btn_dl_insurance:
                    // Same permission flow as the contract download, but it fetches insuranceFile
                    // through policyDownload.
                    TedPermission.with(getLifecycleActivity())
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    String address = getResources().getString(R.string.server_address);
                                    policyDownload(address + applicantDto.insuranceFile);
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                }
                            })
                            .setDeniedMessage("권한을 부여하지 않으면 보험증권을 다운로드 하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .check();
                    break;
                case R.id.btn_complete:
                    // Opens an image picker; the chosen image comes back through onActivityResult,
                    // which starts the upload.
                    selectForm();
                    break;
                case com.appz.dukkuba.R.id.btn_cancel:
                    // The dialog cannot be closed by tapping outside it, only through its own
                    // controls.
                    Dialog dialog = new FaRegisterCancelDialog(getContext());
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    break;
            }
        }


        @SuppressLint("StaticFieldLeak")
        private void getApplicantInfo() {
            // dataObject and estateObject belong to the task, so the background step can hand
            // parsed data to onPostExecute. doInBackground returns "Y", the server's errordesc, or
            // "N" on any exception.
            AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {

                JSONObject dataObject;
                JSONObject estateObject;

                @Override
                protected String doInBackground(String... strings) {
                    ApiCaller apiCaller = new ApiCaller();
                    apiCaller.setMethod("get");
                    apiCaller.setFunction("api/fa/direct-dealing-info?uidx=" + NornetroApplication.loginData.getUidx());
                    try {
                        String response = apiCaller.getResponse();
                        JSONObject jsonObject = new JSONObject(response);

                        if (jsonObject.getString("result").equals("success")) {
                            dataObject = jsonObject.getJSONObject("data");
                            // The estate part is optional; a JSON null or missing key gives null
                            // here, which later leaves estateInfo unchanged.
                            estateObject = jsonObject.isNull("estate") ? null : jsonObject.getJSONObject("estate");
                            return "Y";
                        } else {
                            return jsonObject.getString("errordesc");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return "N";
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    // Order matters: fillFormInfo builds the new record, bindFormData reads it and
                    // copies its status, and switchView branches on that status. The refresh
                    // spinner, started by a pull-to-refresh that reruns this method, is then
                    // stopped.
                    if (s.equals("Y")) {
                        fillFormInfo(dataObject);
                        fillEstateInfo(estateObject);
                        bindFormData(applicantDto, rootView);
                        switchView();
                        ((SwipeRefreshLayout)rootView.findViewById(R.id.refresh)).setRefreshing(false);
                    } else {
                        // A fragment that is no longer attached has no activity, so the error path
                        // returns before touching one.
                        if (getLifecycleActivity() == null) {
                            return;
                        }

                        // "N" means an exception and gets a generic message; any other text is the
                        // server's own description. Both paths close the activity's loading
                        // dialog, show the message and close the activity.
                        if (s.equals("N")) {
                            if (getLifecycleActivity() == null)
                                return;
                            ((FaManagementActivity)getLifecycleActivity()).toggleDialog(false);
                            Toast.makeText(getLifecycleActivity(), "정보가져오기 실패", Toast.LENGTH_SHORT).show();
                        } else {
                            ((FaManagementActivity)getLifecycleActivity()).toggleDialog(false);
                            Toast.makeText(getLifecycleActivity(), s, Toast.LENGTH_SHORT).show();
                        }
                        getLifecycleActivity().finish();
                    }
                }
            };
            asyncTask.execute();
        }

        /**
         * Each getString or getInt throws on a missing key, and the single catch stops at the
         * first one. The fields after it keep whatever FaApplicantDTO gives them by default, and
         * the half-filled object is still bound.
         */
        private void fillFormInfo(JSONObject dataObject) {
            applicantDto = new FaApplicantDTO();
            try {
                applicantDto.id                         = dataObject.getString("id");
                applicantDto.hidx                       = dataObject.getString("hidx");
                applicantDto.uidx                       = dataObject.getInt("uidx");
                applicantDto.anum                       = dataObject.getString("anum");
                applicantDto.status                     = dataObject.getInt("status");
                applicantDto.estimateBalanceDate        = dataObject.getString("estimate_balance_date");
                applicantDto.balanceDate                = dataObject.getString("balance_date");
                applicantDto.deposit                    = dataObject.getString("deposit");
                applicantDto.contractFile               = dataObject.getString("contract_file");
                applicantDto.insuranceFile              = dataObject.getString("insurance_file");
                applicantDto.cancelReason               = dataObject.getString("cancel_reason");
                applicantDto.disapprovalReason          = dataObject.getString("disapproval_reason");
                applicantDto.disapprovalReasonDetail    = dataObject.getString("disapproval_reason_detail");
                applicantDto.disapprovalReasonEtc       = dataObject.getString("disapproval_reason_etc");
                applicantDto.disapprovalAt              = dataObject.getString("disapproval_at");
                applicantDto.createdAt                  = dataObject.getString("created_at");
                applicantDto.updatedAt                  = dataObject.getString("updated_at");
                applicantDto.deletedAt                  = dataObject.getString("deleted_at");
                applicantDto.name                       = dataObject.getString("name");
                applicantDto.mobilePhone                = dataObject.getString("mobile_phone");
                applicantDto.address                    = dataObject.getString("address");
                applicantDto.contractDraftFile          = dataObject.getString("contract_draft_file");
                applicantDto.aowner                     = dataObject.getString("aowner");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Uses opt calls so missing keys fall back to -1 or "" instead of throwing. The arguments
         * are positional, so their order is tied to FaApplicantEstateInfo's constructor.
         */
        private void fillEstateInfo(JSONObject estateObject) {
            try {
                estateInfo = new FaApplicantEstateInfo(
                        estateObject.optInt("id", -1),
                        estateObject.optInt("hidx", -1),
                        estateObject.optInt("uidx", -1),
                        estateObject.optString("pnum", ""),
                        estateObject.optInt("status", -1),
                        estateObject.optString("invdt", ""),
                        estateObject.optString("step", ""),
                        estateObject.optString("colb", ""),
                        estateObject.optString("aowner", ""),
                        estateObject.optString("bowner", ""),
                        estateObject.optString("asecu", ""),
                        estateObject.optString("alease", ""),
                        estateObject.optString("acheon", ""),
                        estateObject.optString("bsecu", ""),
                        estateObject.optString("blease", ""),
                        estateObject.optString("bcheon", ""),
                        estateObject.optString("contract_file", ""),
                        estateObject.optString("cancel_reason", ""),

                        estateObject.optString("disapproval_reason", ""),
                        estateObject.optString("disapproval_reason_detail", ""),
                        estateObject.optString("disapproval_reason_etc", ""),

                        estateObject.optString("created_at", ""),
                        estateObject.optString("updated_at", ""),
                        estateObject.optString("deleted_at", ""),
                        estateObject.optString("disapproval_at", "")
                );
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Copies the record's status into the fragment for switchView and fills the common text
         * fields. It also wires the shared buttons to this fragment and sets up pull-to-refresh;
         * this runs again after every successful fetch.
         */
        private void bindFormData(FaApplicantDTO dto, View rootView) {
            status = dto.status;
            ((TextView) rootView.findViewById(R.id.tv_applicantName)).setText(dto.name);
            ((TextView) rootView.findViewById(R.id.tv_pNum)).setText(dto.mobilePhone);
            ((TextView) rootView.findViewById(R.id.tv_itemNumber)).setText(dto.hidx);
            Button detail =  rootView
                    .findViewById(R.id.btn_detail);
            // A hidx of "address" means there is no numbered listing: the number shows as a
            // placeholder and the detail button is hidden, so onClick's parse is reached only for
            // real indexes.
            if (dto.hidx.equals("address")) {
                ((TextView) rootView.findViewById(R.id.tv_itemNumber)).setText("000000");
                detail.setVisibility(View.GONE);
            }
            else {
                detail.setOnClickListener(this);
            }
            ((TextView) rootView.findViewById(R.id.tv_addr)).setText(dto.address);
            ((TextView) rootView.findViewById(R.id.tv_depo)).setText(UtilsClass.makeStringComma(dto.deposit) + " 원");

            // The download button is wired in every state, whatever switchView does later.
            Button btnDownload = rootView.findViewById(R.id.btn_download);
            btnDownload.setOnClickListener(this);

            // setCompoundDrawables draws nothing until bounds are set, so the icon is sized here
            // to 15dp square; setCompoundDrawablesWithIntrinsicBounds would use the drawable's own
            // size instead.
            Drawable drawable = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.ic_download_black_45dp_vector);
            drawable.setBounds(0, 0
                    , (int) UtilsClass.convertDpToPixel(15, getContext())
                    , (int) UtilsClass.convertDpToPixel(15, getContext()));

            btnDownload.setCompoundDrawables(drawable, null, null, null);

            rootView.findViewById(R.id.btn_complete).setOnClickListener(this);
            rootView.findViewById(com.appz.dukkuba.R.id.btn_cancel).setOnClickListener(this);

            // Pulling down reruns getApplicantInfo, which rebinds everything and stops the spinner
            // on success.
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.refresh);
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorAccent));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getApplicantInfo();
                }
            });
        }

        /**
         * Only statuses 50, 70 and 80 change the layout; any other value leaves the inflated
         * defaults as they are.
         */
        private void switchView() {
            switch (status) {
                case 50:
                    case50(rootView);
                    break;
                case 70:
                    // 보증보험 가입상태
                    case70(rootView);
                    break;
                case 80:
                    // 가입불가
                    case80(rootView);
                    break;
                default:
                    break;
            }
        }

        /**
         * Shows the estate table, puts the address into the formatted description and adds the
         * positive result line. The date comes from estimateBalanceDate.
         */
        private void case50(View rootView) {
            makeTable(rootView.findViewById(R.id.table), estateInfo);
            ((TextView) rootView.findViewById(R.id.tv_desc_1))
                    .setText(String.format(getContext().getResources().getString(R.string.fa_result_desc_1), applicantDto.address));
            // The bottom result line is hidden in the layout until this case or case80 shows it.
            TextView tvResultDesc = ((TextView) rootView.findViewById(R.id.tv_result_desc_bot));
            tvResultDesc.setVisibility(View.VISIBLE);
            tvResultDesc.setText("해당 매물은 위 권리분석 결과에 따라 안전한 매물로 확인되었습니다.");
            ((TextView) rootView.findViewById(R.id.tv_date)).setText(UtilsClass.dateAddDash(applicantDto.estimateBalanceDate));
        }

        /**
         * Hides the result and form areas and replaces the description lines. It also swaps the
         * button row for the single insurance download button and shows the actual balance date
         * instead of the estimate.
         */
        private void case70(View rootView) {
            rootView.findViewById(R.id.area_result).setVisibility(View.GONE);
            rootView.findViewById(R.id.area_form_dl).setVisibility(View.GONE);
            ((TextView) rootView.findViewById(R.id.desc_header)).setText("보증금안심보험 보험증권");
            ((TextView) rootView.findViewById(R.id.tv_desc_1)).setText("보험증권은 발행 후 30일간 열람이 가능합니다.");
            ((TextView) rootView.findViewById(R.id.tv_desc_2)).setText("자세한 상담을 원하시면 홈브릿지 고객센터 1600-0000으로 문의주세요.");
            ((TextView) rootView.findViewById(R.id.tv_desc_3)).setText("");
            ((TextView) rootView.findViewById(R.id.tv_desc_4)).setText("");

            // area_btns holds the complete and cancel buttons; in this state only the insurance
            // download stays.
            rootView.findViewById(R.id.area_btns).setVisibility(View.GONE);

            View btn = rootView.findViewById(R.id.btn_dl_insurance);
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(this);

            ((TextView) rootView.findViewById(R.id.tv_date)).setText(UtilsClass.dateAddDash(applicantDto.balanceDate));
        }

        /**
         * Shows the estate table and disables the complete button, so no upload can start. It also
         * shows the negative result line and hides the description and form-download areas.
         */
        private void case80(View rootView) {
            makeTable(rootView.findViewById(R.id.table), estateInfo);
            Button btnComplete = ((AppCompatButton)rootView.findViewById(R.id.btn_complete));
            btnComplete.setOnClickListener(this);
            btnComplete.setOnClickListener(null);
            btnComplete.setEnabled(false);

            TextView tvResultDesc = ((TextView) rootView.findViewById(R.id.tv_result_desc_bot));
            tvResultDesc.setVisibility(View.VISIBLE);
            tvResultDesc.setText("해당 매물은 위 권리분석 결과에 따라 위험매물로 신청이 불가합니다.");

            rootView.findViewById(R.id.area_desc).setVisibility(View.GONE);
            rootView.findViewById(R.id.area_form_dl).setVisibility(View.GONE);

            ((TextView) rootView.findViewById(R.id.tv_date)).setText(UtilsClass.dateAddDash(applicantDto.estimateBalanceDate));
        }

        /**
         * Here rootView is the table view passed in, not the fragment's field. Each of the three
         * sections is a comma-separated list of "name/price" pairs: "A/10000,B/5000" becomes rows
         * "A" and "B" in the name column, with each price in the price column after
         * makeStringComma and the " 원" suffix.
         */
        private void makeTable(View rootView, FaApplicantEstateInfo estateInfo) {
            // A missing estate record hides the whole table.
            if (estateInfo == null) {
                rootView.setVisibility(View.GONE);
                return;
            }

            try {
                // Clearing both columns first stops a pull-to-refresh from adding the same rows a
                // second time.
                LinearLayout areaName = rootView.findViewById(R.id.area_asecu);
                areaName.removeAllViews();
                LinearLayout areaPrice = rootView.findViewById(R.id.area_asecu_price);
                areaPrice.removeAllViews();

                // The values come from optString, which turns a JSON null into the text "null", so
                // that text is treated as empty as well.
                if(!TextUtils.isEmpty(estateInfo.asecuList) && !estateInfo.asecuList.equals("null")) {
                    for (String list : estateInfo.asecuList.split(",")) {
                        areaName.addView(generateTableTextView(list.split("/")[0]));
                        areaPrice.addView(generateTableTextView(UtilsClass.makeStringComma(list.split("/")[1]) + " 원"));
                    }
                } else {
                    // An empty section still gets one row per column; generateTableTextView shows
                    // it as "-".
                    areaName.addView(generateTableTextView(""));
                    areaPrice.addView(generateTableTextView(""));
                }


                areaName = rootView.findViewById(R.id.area_alease);
                areaName.removeAllViews();
                areaPrice = rootView.findViewById(R.id.area_alease_price);
                areaPrice.removeAllViews();

                if(!TextUtils.isEmpty(estateInfo.aleaseList) && !estateInfo.aleaseList.equals("null")) {
                    for (String list : estateInfo.aleaseList.split(",")) {
                        areaName.addView(generateTableTextView(list.split("/")[0]));
                        areaPrice.addView(generateTableTextView(UtilsClass.makeStringComma(list.split("/")[1]) + " 원"));
                    }
                } else {
                    areaName.addView(generateTableTextView(""));
                    areaPrice.addView(generateTableTextView(""));
                }


                areaName = rootView.findViewById(R.id.area_acheon);
                areaName.removeAllViews();
                areaPrice = rootView.findViewById(R.id.area_acheon_price);
                areaPrice.removeAllViews();

                if(!TextUtils.isEmpty(estateInfo.acheonList) && !estateInfo.acheonList.equals("null")) {
                    for (String list : estateInfo.acheonList.split(",")) {
                        areaName.addView(generateTableTextView(list.split("/")[0]));
                        areaPrice.addView(generateTableTextView(UtilsClass.makeStringComma(list.split("/")[1]) + " 원"));
                    }
                } else {
                    areaName.addView(generateTableTextView(""));
                    areaPrice.addView(generateTableTextView(""));
                }

                // Reached only when all three sections parse. An entry with no "/" throws
                // ArrayIndexOutOfBoundsException, and the catch below then hides the table.
                rootView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                rootView.setVisibility(View.GONE);
            }


        }

        /**
         * Builds one cell with full width, a minimum height of 45dp, 4dp padding on each side,
         * centred 13dip text and the dark text colour. Empty text is shown as "-".
         */
        private TextView generateTableTextView(String text) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            TextView newTextView = new TextView(getContext());
            newTextView.setLayoutParams(lp);
            newTextView.setMinHeight((int) UtilsClass.convertDpToPixel(45, getContext()));
            newTextView.setGravity(Gravity.CENTER);
            newTextView.setIncludeFontPadding(false);
            newTextView.setPadding(
                    (int) UtilsClass.convertDpToPixel(4, getContext()),
                    (int) UtilsClass.convertDpToPixel(4, getContext()),
                    (int) UtilsClass.convertDpToPixel(4, getContext()),
                    (int) UtilsClass.convertDpToPixel(4, getContext())
            );
            newTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            newTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextDark));
            // TextUtils.isEmpty treats null and "" alike, so both give the dash.
            newTextView.setText(TextUtils.isEmpty(text) ? "-" : text);
            return newTextView;
        }

        @SuppressLint("StaticFieldLeak")
        public void downloadForm(String urlStr){

            // onPreExecute runs on the UI thread before the background step, onProgressUpdate
            // receives percentages, and onPostExecute releases the wake lock and closes the
            // dialog. The result File is null on any failure.
            AsyncTask<String, Integer, File> task = new AsyncTask<String, Integer, File>() {
                // A partial wake lock keeps the CPU running while the screen is off. It is
                // acquired in onPreExecute and released in onPostExecute.
                PowerManager.WakeLock wakeLock = null;
                // Created while the task is built, with the activity as its context, so the
                // fragment must be attached when downloadForm is called.
                ProgressDialog progressDialog = new ProgressDialog(getLifecycleActivity());

                @Override
                protected File doInBackground(String... strings) {
                    InputStream input = null;
                    OutputStream output = null;
                    HttpURLConnection connection = null;
                    try {
                        URL url = new URL(urlStr);
                        connection = (HttpURLConnection) url.openConnection();
                        connection.connect();

                        // The toast is posted to the UI thread because this code runs on a
                        // background thread. The null result also makes onPostExecute show its own
                        // failure toast.
                        if(connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            getLifecycleActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), "연결에 실패하였습니다.\n다시한번 시도해주세요.", Toast.LENGTH_SHORT).show();
                                }
                            });
                            return null;
                        }

                        // getContentLength returns -1 when the server sends no length, and
                        // progress is only published when the length is positive.
                        int fileLength = connection.getContentLength();

                        input = new BufferedInputStream(connection.getInputStream());

                        File path = new File(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "homebridge");

                        if(!path.exists()) {
                            path.mkdirs();
                        }

                        // The name joins a fixed prefix, the listing's hidx and getFileExtension's
                        // result for the URL; for hidx "1234" it starts
                        // "safe_deal_form_applicant_1234". A second download of the same listing
                        // replaces the earlier file.
                        String filename = "safe_deal_form_" + "applicant_" + applicantDto.hidx + UtilsClass.getFileExtension(urlStr);
                        File outFile = new File(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "homebridge",
                                filename);

                        // Whichever branch runs, FileOutputStream then creates the file if needed
                        // and writes it from empty.
                        if(outFile.exists()) {
                            outFile.delete();
                        } else {
                            outFile.createNewFile();
                        }

                        output = new FileOutputStream(outFile);

                        byte data[] = new byte[4096];
                        long total=0;
                        int count;

                        while((count=input.read(data)) != -1) {
                            // A cancelled task stops at the next chunk and returns null, so
                            // onPostExecute reports a failure.
                            if(isCancelled()) {
                                input.close();
                                return null;
                            }
                            total += count;

                            // total is a long, so total*100 cannot overflow for large files; for
                            // example 2048 bytes of 8192 gives 25.
                            if(fileLength > 0)
                                publishProgress((int)(total*100/fileLength));

                            output.write(data, 0, count);
                        }
                        // Flushing before returning makes sure the whole file is written before
                        // the finally block closes the stream.
                        output.flush();

                        return outFile;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if(output != null)
                                output.close();
                            if(input != null)
                                input.close();
                        } catch (IOException ignored) {}

                        if(connection != null)
                            connection.disconnect();
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(File file) {
                    super.onPostExecute(file);
                    // The wake lock is released before anything else, so the device can sleep
                    // again whether the download worked or not.
                    wakeLock.release();
                    progressDialog.dismiss();

                    if (file != null)
                        Toast.makeText(getContext(), "다운로드 폴더 > homebridge 폴더 내에 파일이 다운로드 되었습니다.", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getContext(), "다운로드 실패", Toast.LENGTH_LONG).show();

                }

                // Runs on the UI thread before doInBackground. The wake-lock tag is this task's
                // class name, and the bar starts indeterminate until the first progress value
                // arrives.
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    PowerManager powerManager = (PowerManager) getLifecycleActivity().getSystemService(Context.POWER_SERVICE);
                    wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
                    wakeLock.acquire();

                    progressDialog.setMessage("다운로드하는 중입니다...");
                    progressDialog.setCancelable(false);

                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setIndeterminate(true);

                    progressDialog.show();
                }

                @Override
                protected void onProgressUpdate(Integer... values) {
                    super.onProgressUpdate(values);
                    // The first update switches the dialog to a determinate 0-100 bar; this only
                    // happens when the server sent a content length.
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(values[0]);
                }
            };

            task.execute();
        }

        @SuppressLint("StaticFieldLeak")
        public void policyDownload(String urlStr){

            // Follows the same download steps as downloadForm, but fetches the insurance document
            // and saves it under an "insurance_file_" name.
            AsyncTask<String, Integer, File> task = new AsyncTask<String, Integer, File>() {
                PowerManager.WakeLock wakeLock = null;
                ProgressDialog progressDialog = new ProgressDialog(getLifecycleActivity());

                @Override
                protected File doInBackground(String... strings) {
                    InputStream input = null;
                    OutputStream output = null;
                    HttpURLConnection connection = null;
                    try {
                        URL url = new URL(urlStr);
                        connection = (HttpURLConnection) url.openConnection();
                        connection.connect();

                        // A non-200 reply shows a retry message on the UI thread and returns null,
                        // which then also produces the failure toast.
                        if(connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            getLifecycleActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), "연결에 실패하였습니다.\n다시한번 시도해주세요.", Toast.LENGTH_SHORT).show();
                                }
                            });
                            return null;
                        }

                        int fileLength = connection.getContentLength();

                        input = new BufferedInputStream(connection.getInputStream());

                        File path = new File(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "homebridge");

                        if(!path.exists()) {
                            path.mkdirs();
                        }

                        // For hidx "1234" the name starts "insurance_file_1234", followed by
                        // getFileExtension's result for the URL; repeat downloads overwrite it.
                        String filename = "insurance_file_" + applicantDto.hidx + UtilsClass.getFileExtension(urlStr);
                        File outFile = new File(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "homebridge",
                                filename);

                        // Deleting an earlier copy means FileOutputStream writes the new document
                        // from empty.
                        if(outFile.exists()) {
                            outFile.delete();
                        } else {
                            outFile.createNewFile();
                        }

                        output = new FileOutputStream(outFile);

                        byte data[] = new byte[4096];
                        long total=0;
                        int count;

                        while((count=input.read(data)) != -1) {
                            if(isCancelled()) {
                                input.close();
                                return null;
                            }
                            total += count;

                            // Percent complete as a long product; for example 4096 bytes of 16384
                            // gives 25.
                            if(fileLength > 0)
                                publishProgress((int)(total*100/fileLength));

                            output.write(data, 0, count);
                        }
                        output.flush();

                        return outFile;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Closes the output before the input and ignores close errors, then
                        // disconnects, whatever the download's outcome.
                        try {
                            if(output != null)
                                output.close();
                            if(input != null)
                                input.close();
                        } catch (IOException ignored) {}

                        if(connection != null)
                            connection.disconnect();
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(File file) {
                    super.onPostExecute(file);
                    // Releases the lock taken in onPreExecute and closes the dialog before
                    // reporting the outcome.
                    wakeLock.release();
                    progressDialog.dismiss();

                    if (file != null)
                        Toast.makeText(getContext(), "다운로드 폴더 > homebridge 폴더 내에 보험증권이 다운로드 되었습니다.", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getContext(), "다운로드 실패", Toast.LENGTH_LONG).show();

                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // The partial wake lock keeps the CPU running for the transfer even if the
                    // screen turns off.
                    PowerManager powerManager = (PowerManager) getLifecycleActivity().getSystemService(Context.POWER_SERVICE);
                    wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
                    wakeLock.acquire();

                    progressDialog.setMessage("양식을 다운로드하는 중입니다...");
                    progressDialog.setCancelable(false);

                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setIndeterminate(true);

                    progressDialog.show();
                }

                @Override
                protected void onProgressUpdate(Integer... values) {
                    super.onProgressUpdate(values);
                    // Switches from the indeterminate bar to a percentage once a progress value
                    // arrives.
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(values[0]);
                }
            };

            task.execute();
        }

        private void selectForm() {
            String[] mimeTypes = {"image/jpeg", "image/png"};
            Intent intent  = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);

            // startActivityForResult throws ActivityNotFoundException when no app can handle the
            // intent, so the picker is only started when one resolves.
            if (intent.resolveActivity(getLifecycleActivity().getPackageManager()) != null) {
                startActivityForResult(intent, 0);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // A cancelled pick gives RESULT_CANCELED and changes nothing; only a successful pick
            // stores the Uri and starts the upload.
            if (resultCode == android.app.Activity.RESULT_OK) {
                contractFilePath = data.getData().toString();
                transmit();
            }
        }

        @SuppressLint("StaticFieldLeak")
        private void transmit() {
            // The upload dialog is a spinner because ImageUploader reports no progress.
            // doInBackground returns "Y", the server's errordesc, "file_size_over", or "N" for an
            // exception or any other result value.
            AsyncTask<String, Integer, String> asyncTask = new AsyncTask<String, Integer, String>() {
                ProgressDialog progressDialog = new ProgressDialog(getLifecycleActivity());

                @Override
                protected String doInBackground(String... strings) {
                    String ret = "N";

                    ArrayList<Uri> uploadUri;

                    uploadUri = new ArrayList<>();
                    uploadUri.add(Uri.parse(contractFilePath));
                    // The picked content Uri is swapped for one built from the path
                    // UtilsClass.getRealPath resolves for it, before it is handed to the uploader.
                    uploadUri.set(0, Uri.parse(UtilsClass.getRealPath(getLifecycleActivity(), uploadUri.get(0))));

                    try {
                        // The upload is keyed by the listing's hidx and sends the user index and
                        // the application's anum alongside the file.
                        ImageUploader uploader = new ImageUploader(applicantDto.hidx, uploadUri);
                        uploader.setFunction("api/fa/upload-contract");
                        uploader.addParams("key", "fromAndroid");
                        uploader.addParams("uidx", NornetroApplication.loginData.getUidx());
                        uploader.addParams("anum", applicantDto.anum);
                        String response = uploader.uploadContract();

                        JSONObject jsonObject = new JSONObject(response);

                        // Each branch reads "result" again. A result other than the three checked
                        // values leaves ret at "N", which shows the generic failure toast.
                        if (jsonObject.getString("result").equals("success")) {
                            ret = "Y";
                        } else if (jsonObject.getString("result").equals("error")) {
                            ret = jsonObject.getString("errordesc");
                        } else if (jsonObject.getString("result").equals("file size over")) {
                            ret = "file_size_over";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ret = "N";
                    }
                    return ret;
                }

                @Override
                protected void onPostExecute(final String s) {
                    super.onPostExecute(s);
                    progressDialog.dismiss();
                    // The dialog is closed before any message, so it goes away on every outcome.
                    if (s.equals("N")) {
                        Toast.makeText(getLifecycleActivity(),"업로드 실패", Toast.LENGTH_SHORT).show();
                    } else if (s.equals("Y")) {
                        // After a successful upload, both confirming and cancelling the completion
                        // dialog close the activity; cancel also fires on an outside tap, because
                        // that is allowed here.
                        final SafetyDealSendCompleteDialog dialog = new SafetyDealSendCompleteDialog(getLifecycleActivity());
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setOnConfirmClickListener(new FACancelDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick() {
                                dialog.dismiss();
                                getLifecycleActivity().finish();
                            }
                        });
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                dialogInterface.dismiss();
                                getLifecycleActivity().finish();
                            }
                        });
                        dialog.show();
                    } else if (s.equals("file_size_over")) {
                        // The server's size-limit reply asks the user to pick a smaller image; no
                        // retry is started.
                        Toast.makeText(getLifecycleActivity(), "파일용량이 너무 큽니다. 용량을 줄여 다시 업로드해주세요.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getLifecycleActivity(), s, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    progressDialog.setMessage("계약서를 업로드하는 중입니다...");
                    progressDialog.setCancelable(false);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.show();
                }
            };
            asyncTask.execute();
        }
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceHolderFragment2 extends Fragment implements View.OnClickListener {
        /** The activity this fragment is attached to (the fragment's getActivity, called by this name here). */
        androidx.fragment.app.FragmentActivity getLifecycleActivity() {
            return getActivity();
        }

        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * rootView is set in onCreateView before the fetch starts. landloadList is the fetched
         * array, and houseIdx and contractFile hold the current spinner selection for onClick and
         * downloadForm.
         */
        View rootView;
        JSONArray landloadList;
        String houseIdx = "";
        String contractFile = "";

        /**
         * The framework recreates fragments through a public no-argument constructor.
         */
        public PlaceHolderFragment2() {

        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceHolderFragment2 newInstance(int sectionNumber) {
            // The section number is kept in the arguments bundle so it survives fragment
            // recreation.
            PlaceHolderFragment2 fragment = new PlaceHolderFragment2();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            // Inflated first, because the fetch's callback fills views inside rootView.
            rootView = inflater.inflate(R.layout.fragment_fa_management_landload, container, false);
            getLandloadList();
            return rootView;
        }

        @SuppressLint("StaticFieldLeak")
        private void getLandloadList() {
            // Returns "Y" after storing the "data" array in landloadList, the server's errordesc
            // for an "error" result, and "N" for any other result or exception.
            AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... strings) {
                    ApiCaller apiCaller = new ApiCaller();
                    apiCaller.setMethod("get");
                    apiCaller.setFunction("api/fa/direct-dealing-list?uidx="+NornetroApplication.loginData.getUidx());
                    try {
                        String response = apiCaller.getResponse();
                        JSONObject jsonObject = new JSONObject(response);
                        if(jsonObject.getString("result").equals("success")) {
                            landloadList = jsonObject.getJSONArray("data");
                            return "Y";
                        } else if(jsonObject.getString("result").equals("error")) {
                            return jsonObject.getString("errordesc");
                        } else {
                            return "N";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return "N";
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    // Success rebuilds the spinner and panel, then stops the refresh spinner a
                    // pull-to-refresh may have started. Failure closes the activity's loading
                    // dialog, shows a message and closes the activity.
                    if(s.equals("Y")) {
                        bindLandLordData(rootView);
                        ((SwipeRefreshLayout)rootView.findViewById(R.id.refresh)).setRefreshing(false);
                    } else {
                        // The attach check runs before the activity is used, since a detached
                        // fragment has none.
                        if(s.equals("N")) {
                            if (getLifecycleActivity() == null)
                                return;

                            ((FaManagementActivity)getLifecycleActivity()).toggleDialog(false);
                            Toast.makeText(getLifecycleActivity(), "정보가져오기 실패", Toast.LENGTH_SHORT).show();
                        } else {
                            if (getLifecycleActivity() == null)
                                return;

                            ((FaManagementActivity)getLifecycleActivity()).toggleDialog(false);
                            Toast.makeText(getLifecycleActivity(), s, Toast.LENGTH_SHORT).show();
                        }
                        getLifecycleActivity().finish();
                    }
                }
            };
            asyncTask.execute();
        }

        /**
         * Looks up every view of the panel, wires refresh and the detail button, then filters the
         * list into the spinner. The selection listener redraws the panel for the chosen entry
         * from its status and nested "direct_dealing" object.
         */
        private void bindLandLordData(View view) {
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter <>(getLifecycleActivity(), android.R.layout.simple_spinner_dropdown_item);

            ViewGroup containerLandloadForm = view.findViewById(R.id.cl_container_landload_form);

            TextView tvHouseIdx = view.findViewById(R.id.tv_hidx);
            AppCompatButton detail = view.findViewById(R.id.btn_detail);
            detail.setOnClickListener(this);

            TextView tvStatus = view.findViewById(R.id.tv_status);
            TextView tvApplicantName = view.findViewById(R.id.tv_applicant_name);
            TextView tvPNum = view.findViewById(R.id.tv_pNum);
            TextView tvAddress = view.findViewById(com.appz.dukkuba.R.id.tv_address);
            TextView tvDepo = view.findViewById(R.id.tv_depo);
            TextView tvDesc = view.findViewById(R.id.tv_desc);

            AppCompatButton btnDownload = view.findViewById(R.id.btn_download_landload);

            // Bounds are set by hand because setCompoundDrawables uses them as given; the icon
            // becomes 16dp square.
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.download);
            drawable.setBounds(0, 0
                    , (int) UtilsClass.convertDpToPixel(16, getContext())
                    , (int) UtilsClass.convertDpToPixel(16, getContext()));

            btnDownload.setCompoundDrawables(drawable, null, null, null);

            AppCompatButton btnApplySafetyDeal = view.findViewById(R.id.btn_apply_safety_deal);

            TextView tvBalancedDate = view.findViewById(R.id.tv_balanced_date);

            ConstraintLayout containerBottom = view.findViewById(R.id.cl_container_bottom);

            LinearLayout safetyDealConfirming = view.findViewById(R.id.safety_deal_confirming);
            TextView tvConfirming = view.findViewById(R.id.tv_confirming);
            TextView tvConfirmingDesc = view.findViewById(R.id.tv_confirming_desc);

            ConstraintLayout clContainerSafetyComplete = view.findViewById(R.id.cl_container_safety_complete);
            TextView tvCompleteMsg = view.findViewById(R.id.tv_complete_message);

            ViewGroup clContainerSafetyError = view.findViewById(R.id.cl_container_safety_error);

            ConstraintLayout safetyDealAlert = view.findViewById(R.id.safety_deal_alert);
            TextView tvSafetyDealAlertTrue = view.findViewById(R.id.tv_safety_deal_alert_true);
            TextView tvSafetyDealAlertFalse = view.findViewById(R.id.tv_safety_deal_alert_false);

            SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.refresh);
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorAccent));
            // A pull reruns getLandloadList, which rebinds the panel and builds a new spinner
            // adapter.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getLandloadList();
                }
            });


            try {

                // tmp refers to the same JSONArray object as landloadList, so the removals below
                // also change the stored list.
                JSONArray tmp = landloadList;

                // Drops entries whose uidx, direct_dealing and nested anum are all non-null. For
                // example, with [a, b] where a matches, a is removed and b is then checked at
                // index 0.
                for (int i=0; i<tmp.length(); i++) {
                    if (tmp.getJSONObject(i).isNull("uidx") == false &&
                            tmp.getJSONObject(i).isNull("direct_dealing") == false &&
                            tmp.getJSONObject(i).getJSONObject("direct_dealing").isNull("anum") == false) {
                        tmp.remove(i);
                        // the next element has shifted into index i
                        i--;
                    }
                }

                // Spinner positions match tmp's indexes after filtering, and onItemSelected relies
                // on that to fetch the chosen entry.
                for (int i=0; i<tmp.length(); i++) {
                    spinnerAdapter.add(tmp.getJSONObject(i).getString("address"));
                }

                Spinner spinner = view.findViewById(R.id.spinner_landload_item);
                spinner.setAdapter(spinnerAdapter);
                // Spinner calls onItemSelected for its first position once laid out, so the panel
                // fills without user action when the list is not empty.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                        // The form container and the download listener are only set once an entry
                        // is selected.
                        containerLandloadForm.setVisibility(View.VISIBLE);
                        btnDownload.setOnClickListener(PlaceHolderFragment2.this);

                        try {
                            JSONObject tmpObject = tmp.getJSONObject(index);

                            int status = tmpObject.getInt("status");
                            // A hidx of "address" shows as "-" and is replaced by temp_hidx for
                            // later use, such as the download file name. The detail button is
                            // hidden then, so its numeric parse in onClick is reached only for
                            // real indexes.
                            houseIdx = tmpObject.getString("hidx");

                            tvHouseIdx.setText(houseIdx.equals("address") ? "-" : houseIdx);
                            if (houseIdx.equals("address")) {
                                houseIdx = tmpObject.getString("temp_hidx");
                                detail.setVisibility(View.GONE);
                            }
                            else
                                detail.setVisibility(View.VISIBLE);

                            tvApplicantName.setText(tmpObject.getString("name"));
                            tvPNum.setText(UtilsClass.pNumAddDash(tmpObject.getString("mobile_phone")));
                            tvAddress.setText(tmpObject.getString("address"));

                            // Statuses 10, 20, 25, 30 and 40 each set their own visibilities.
                            // Because the views are reused, any other value leaves the panel as
                            // the previous selection drew it, apart from the fields set above.
                            switch (status) {
                                // Validation stage: the result containers, buttons and bottom area
                                // are hidden. When a nested record exists and its anum is empty or
                                // "null", the preparing message is shown, followed by the
                                // estimated date and deposit.
                                case 10 :
                                    tvStatus.setText("안심매물 검증 중");
                                    tvDepo.setText("-");

                                    btnDownload.setVisibility(View.GONE);
                                    tvDesc.setVisibility(View.VISIBLE);
                                    clContainerSafetyError.setVisibility(View.GONE);
                                    clContainerSafetyComplete.setVisibility(View.GONE);
                                    btnApplySafetyDeal.setVisibility(View.GONE);
                                    containerBottom.setVisibility(View.GONE);
                                    safetyDealAlert.setVisibility(View.GONE);

                                    // get throws when the key is missing, and the catch at the end
                                    // of onItemSelected then stops drawing for this selection.
                                    if (tmpObject.get("direct_dealing") != JSONObject.NULL) {
                                        if (TextUtils.isEmpty(tmpObject.getJSONObject("direct_dealing").getString("anum"))
                                                || tmpObject.getJSONObject("direct_dealing").getString("anum").equals("null")) {
                                            safetyDealConfirming.setVisibility(View.VISIBLE);
                                            tvConfirming.setText("임대차 계약서를 준비중입니다.");
                                            tvConfirmingDesc.setText("요청하신 물건지의 권리조사를 완료한 후 임대차 계약서를 작성하여 제공해드립니다.\n" +
                                                    "권리조사 및 임대차 계약서 작성이 완료되면 홈브릿지의 좋은방 구하기에 입력하신 휴대폰 번호로 연락을 드립니다.");
                                        }
                                        tvBalancedDate.setText(UtilsClass.dateAddDash(tmpObject.getJSONObject("direct_dealing").getString("estimate_balance_date")));
                                        tvDepo.setText(UtilsClass.makeStringComma(tmpObject.getJSONObject("direct_dealing").getString("deposit")));
                                    }
                                    break;
                                // Resets the panel first. Without a nested record it stops there;
                                // with one and no anum, it shows the apply button and returns
                                // early. Otherwise the nested status picks among 50, 60, 70 and
                                // 80.
                                case 20 :
                                    tvStatus.setText("진행중");
                                    tvDepo.setText("-");

                                    clContainerSafetyError.setVisibility(View.GONE);
                                    clContainerSafetyComplete.setVisibility(View.GONE);
                                    tvDesc.setVisibility(View.VISIBLE);
                                    btnDownload.setVisibility(View.GONE);
                                    containerBottom.setVisibility(View.VISIBLE);
                                    safetyDealConfirming.setVisibility(View.GONE);
                                    btnApplySafetyDeal.setVisibility(View.GONE);
                                    safetyDealAlert.setVisibility(View.GONE);

                                    // isNull is true for both a JSON null and a missing key, so
                                    // either leaves only the reset panel.
                                    if (tmpObject.isNull("direct_dealing"))
                                        break;

                                    clContainerSafetyError.setVisibility(View.GONE);
                                    clContainerSafetyComplete.setVisibility(View.GONE);

                                    // directObject and mobilePhone are effectively final, which
                                    // lets the click listener below capture them.
                                    JSONObject directObject = tmpObject.getJSONObject("direct_dealing");
                                    String mobilePhone = tmpObject.getString("mobile_phone");

                                    int dStatus = directObject.getInt("status");
                                    contractFile = directObject.getString("contract_file");


                                    tvBalancedDate.setText(UtilsClass.dateAddDash(directObject.getString("estimate_balance_date")));
                                    tvDepo.setText(UtilsClass.makeStringComma(tmpObject.getJSONObject("direct_dealing").getString("deposit")));
                                    // With no anum yet, the apply button posts the request through
                                    // requestRealState. The return skips the nested status switch
                                    // entirely.
                                    if (directObject.isNull("anum")) {
                                        tvStatus.setText("계약서대기중");
                                        containerBottom.setVisibility(View.GONE);
                                        btnApplySafetyDeal.setVisibility(View.VISIBLE);
                                        btnApplySafetyDeal.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                requestRealState(directObject, mobilePhone);
                                            }
                                        });
                                        return;
                                    }
                                    // The nested status decides whether the contract download and
                                    // the result containers show. Status 70 replaces the estimated
                                    // date with the actual balance date; other values keep the
                                    // reset state.
                                    switch (dStatus) {
                                        case 50:
                                            tvStatus.setText("계약서대기중");

                                            tvDesc.setVisibility(View.VISIBLE);
                                            btnDownload.setVisibility(View.GONE);
                                            clContainerSafetyError.setVisibility(View.GONE);
                                            clContainerSafetyComplete.setVisibility(View.GONE);
                                            break;
                                        case 60:
                                            tvStatus.setText("계약서검토중");

                                            tvDesc.setVisibility(View.GONE);
                                            btnDownload.setVisibility(View.VISIBLE);
                                            clContainerSafetyError.setVisibility(View.GONE);
                                            clContainerSafetyComplete.setVisibility(View.GONE);
                                            break;
                                        case 70:
                                            tvStatus.setText("보험청약가입");

                                            tvDesc.setVisibility(View.GONE);
                                            btnDownload.setVisibility(View.VISIBLE);
                                            clContainerSafetyError.setVisibility(View.GONE);
                                            clContainerSafetyComplete.setVisibility(View.VISIBLE);
                                            tvBalancedDate.setText(UtilsClass.dateAddDash(directObject.getString("balance_date")));
                                            break;
                                        case 80:
                                            tvStatus.setText("보험청약가입실패");

                                            tvDesc.setVisibility(View.GONE);
                                            btnDownload.setVisibility(View.VISIBLE);
                                            clContainerSafetyError.setVisibility(View.VISIBLE);
                                            clContainerSafetyComplete.setVisibility(View.GONE);
                                            break;
                                    }
                                    break;
                                // Completed deal: shows the completion message with the
                                // counterpart's name and the download button. When a nested record
                                // exists, it also shows the balance date, deposit and contract
                                // file.
                                case 25 :
                                    tvStatus.setText("안심매물 거래완료");

                                    tvDesc.setVisibility(View.GONE);
                                    tvDepo.setText("-");
                                    btnDownload.setVisibility(View.VISIBLE);
                                    clContainerSafetyError.setVisibility(View.GONE);
                                    clContainerSafetyComplete.setVisibility(View.VISIBLE);
                                    containerBottom.setVisibility(View.VISIBLE);
                                    safetyDealConfirming.setVisibility(View.GONE);

                                    tvCompleteMsg.setText("해당 매물은 " + tmpObject.getString("name") + "님과 계약이 완료되었습니다.");

                                    btnApplySafetyDeal.setVisibility(View.GONE);
                                    safetyDealAlert.setVisibility(View.GONE);

                                    if (tmpObject.get("direct_dealing") != JSONObject.NULL) {
                                        tvBalancedDate.setText(UtilsClass.dateAddDash(tmpObject.getJSONObject("direct_dealing").getString("balance_date")));
                                        contractFile = tmpObject.getJSONObject("direct_dealing").getString("contract_file");
                                        tvDepo.setText(UtilsClass.makeStringComma(tmpObject.getJSONObject("direct_dealing").getString("deposit")));
                                    }
                                    break;
                                // Rejected listing. With faVer 2 the error container stays visible
                                // and the download listener is removed; with faVer 3 the
                                // confirming message and the alert replace it. Any other faVer
                                // keeps only the common settings.
                                case 30 :
                                    tvDepo.setText("-");

                                    clContainerSafetyError.setVisibility(View.VISIBLE);
                                    clContainerSafetyComplete.setVisibility(View.GONE);
                                    btnApplySafetyDeal.setVisibility(View.GONE);
                                    containerBottom.setVisibility(View.GONE);
                                    safetyDealAlert.setVisibility(View.GONE);

                                    if (faVer == 2) {
                                        tvStatus.setText("안심매물불가");
                                        btnDownload.setOnClickListener(null);
                                    } else if (faVer == 3) {
                                        clContainerSafetyError.setVisibility(View.GONE);
                                        safetyDealConfirming.setVisibility(View.VISIBLE);
                                        tvConfirming.setText("보증금안심보험을 이용할 수 없는 매물입니다.");
                                        tvConfirmingDesc.setText("요청하신 물건지의 권리조사를 진행한 결과 인수가 불가능하여 보증금안심보험 서비스를 이용하실 수 없습니다.");

                                        tvStatus.setText("서비스신청불가");
                                        safetyDealAlert.setVisibility(View.VISIBLE);
                                        tvSafetyDealAlertFalse.setVisibility(View.VISIBLE);
                                        tvSafetyDealAlertFalse.setText("해당 매물은 보증금안심보험 서비스를 이용할 수 없습니다.");
                                        tvSafetyDealAlertTrue.setVisibility(View.GONE);
                                    }

                                    // contractFile is refreshed from the nested record so a later
                                    // download uses this listing's file.
                                    if (tmpObject.get("direct_dealing") != JSONObject.NULL) {
                                        tvBalancedDate.setText(UtilsClass.dateAddDash(tmpObject.getJSONObject("direct_dealing").getString("balance_date")));
                                        contractFile = tmpObject.getJSONObject("direct_dealing").getString("contract_file");
                                        tvDepo.setText(UtilsClass.makeStringComma(tmpObject.getJSONObject("direct_dealing").getString("deposit")));
                                    }
                                    break;
                                // Cancelled deal, laid out like case 30: faVer 2 shows the cancel
                                // status and drops the download listener, and faVer 3 shows the
                                // cancel notice and the alert.
                                case 40 :
                                    tvDepo.setText("-");
                                    clContainerSafetyError.setVisibility(View.VISIBLE);
                                    clContainerSafetyComplete.setVisibility(View.GONE);
                                    btnApplySafetyDeal.setVisibility(View.GONE);
                                    containerBottom.setVisibility(View.GONE);
                                    safetyDealAlert.setVisibility(View.GONE);

                                    if (faVer == 2) {
                                        tvStatus.setText("안심매물취소");
                                        btnDownload.setOnClickListener(null);
                                    } else if (faVer == 3) {
                                        clContainerSafetyError.setVisibility(View.GONE);
                                        safetyDealConfirming.setVisibility(View.VISIBLE);
                                        tvConfirming.setText("보증금안심보험 거래 취소요청된 매물입니다.");
                                        tvConfirmingDesc.setText("");

                                        containerBottom.setVisibility(View.GONE);
                                        tvStatus.setText("서비스신청불가");
                                        safetyDealAlert.setVisibility(View.VISIBLE);
                                        tvSafetyDealAlertFalse.setVisibility(View.VISIBLE);
                                        tvSafetyDealAlertFalse.setText("해당 매물은 보증금안심보험 서비스를 이용할 수 없습니다.");
                                        tvSafetyDealAlertTrue.setVisibility(View.GONE);
                                    }

                                    // Fills the balance date, contract file and deposit from the
                                    // nested record when one exists, as cases 25 and 30 do.
                                    if (tmpObject.get("direct_dealing") != JSONObject.NULL) {
                                        tvBalancedDate.setText(UtilsClass.dateAddDash(tmpObject.getJSONObject("direct_dealing").getString("balance_date")));
                                        contractFile = tmpObject.getJSONObject("direct_dealing").getString("contract_file");
                                        tvDepo.setText(UtilsClass.makeStringComma(tmpObject.getJSONObject("direct_dealing").getString("deposit")));
                                    }
                                    break;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) { }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @SuppressLint("StaticFieldLeak")
        private void requestRealState(final JSONObject directObject, final String mobilePhone) {
            // Posts a request built from the selected entry's nested record. The phone number goes
            // through pNumAddDash, is split on "-", and its first three pieces are sent as lcon1
            // to lcon3; faType is fixed to "fa3".
            AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... strings) {
                    ApiCaller apiCaller = new ApiCaller();
                    apiCaller.setMethod("post");
                    apiCaller.setFunction("api/fa/request-direct-dealing");

                    // With fewer than three pieces, the index read throws inside the first try.
                    // The catch prints it, and the request is still sent with only the parameters
                    // added before that point.
                    String[] lcons = UtilsClass.pNumAddDash(mobilePhone).split("-");

                    try {
                        apiCaller.addParams("key", "fromAndroid");
                        apiCaller.addParams("hidx", directObject.getString("hidx"));
                        apiCaller.addParams("uidx", NornetroApplication.loginData.getUidx());
                        apiCaller.addParams("baldt", directObject.getString("estimate_balance_date"));
                        apiCaller.addParams("depo", directObject.getString("deposit"));
                        apiCaller.addParams("lcon1", lcons[0]);
                        apiCaller.addParams("lcon2", lcons[1]);
                        apiCaller.addParams("lcon3", lcons[2]);
                        apiCaller.addParams("faType", "fa3");
                        apiCaller.addParams("isDevice", "mobile");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        String response = apiCaller.getResponse();
                        JSONObject jsonObject = new JSONObject(response);
                        if(jsonObject.getString("result").equals("success")) {
                            return "Y";
                        } else {
                            return jsonObject.getString("errordesc");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Null means the call or its parsing threw; onPostExecute treats it like "N"
                    // and "fail".
                    return null;
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    // On success the activity finishes and starts again with its own intent, with
                    // noAnim set and animations turned off. Zero transitions on both sides of
                    // finish cancel the exit animation, and noAnim makes onCreate skip its entry
                    // animation.
                    if ("Y".equals(s)) {
                        if (getLifecycleActivity() != null) {
                            Intent intent = getLifecycleActivity().getIntent();
                            intent.putExtra("noAnim", true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            getLifecycleActivity().overridePendingTransition(0, 0);
                            getLifecycleActivity().finish();
                            getLifecycleActivity().overridePendingTransition(0, 0);
                            getLifecycleActivity().startActivity(intent);
                        }
                    }
                    else if (s == null || s.equals("N") || s.equals("fail")){
                        try {
                            // A NullPointerException while building or showing the toast is
                            // printed and ignored.
                            new NornetroToast(getLifecycleActivity(), "보증금안심보험 서비스 신청에 실패하였습니다. 실패가 계속되면 고객센터에 문의해주세요.", Toast.LENGTH_SHORT).show();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        try {
                            new NornetroToast(getLifecycleActivity(), s, Toast.LENGTH_SHORT).show();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            asyncTask.execute();
        }


        @SuppressLint("StaticFieldLeak")
        public void downloadForm(String urlStr){

            // Same download flow as PlaceHolderFragment1.downloadForm. The saved name uses
            // houseIdx, which is temp_hidx when the entry's hidx is "address".
            AsyncTask<String, Integer, File> task = new AsyncTask<String, Integer, File>() {
                PowerManager.WakeLock wakeLock = null;
                ProgressDialog progressDialog = new ProgressDialog(getLifecycleActivity());

                @Override
                protected File doInBackground(String... strings) {
                    InputStream input = null;
                    OutputStream output = null;
                    HttpURLConnection connection = null;
                    try {
                        URL url = new URL(urlStr);
                        connection = (HttpURLConnection) url.openConnection();
                        connection.connect();

                        // A non-200 reply posts a retry toast to the UI thread and returns null,
                        // which then also shows the failure toast.
                        if(connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            getLifecycleActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), "연결에 실패하였습니다.\n다시한번 시도해주세요.", Toast.LENGTH_SHORT).show();
                                }
                            });
                            return null;
                        }

                        int fileLength = connection.getContentLength();

                        input = new BufferedInputStream(connection.getInputStream());

                        File path = new File(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "homebridge");

                        if(!path.exists()) {
                            path.mkdirs();
                        }

                        // For houseIdx "1234" the name starts "safe_deal_form_applicant_1234",
                        // followed by getFileExtension's result; a repeat download overwrites it.
                        String filename = "safe_deal_form_applicant_" + houseIdx + UtilsClass.getFileExtension(urlStr);
                        File outFile = new File(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "homebridge",
                                filename);

                        if(outFile.exists()) {
                            outFile.delete();
                        } else {
                            outFile.createNewFile();
                        }

                        output = new FileOutputStream(outFile);

                        byte data[] = new byte[4096];
                        long total=0;
                        int count;

                        // Copies in 4096-byte chunks. Progress is published only when the length
                        // is known: 1024 of 4096 bytes gives 25.
                        while((count=input.read(data)) != -1) {
                            if(isCancelled()) {
                                input.close();
                                return null;
                            }
                            total += count;

                            if(fileLength > 0)
                                publishProgress((int)(total*100/fileLength));

                            output.write(data, 0, count);
                        }
                        output.flush();

                        return outFile;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Closes both streams and disconnects on every path, including the non-200
                        // and cancel returns.
                        try {
                            if(output != null)
                                output.close();
                            if(input != null)
                                input.close();
                        } catch (IOException ignored) {}

                        if(connection != null)
                            connection.disconnect();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(File file) {
                    super.onPostExecute(file);
                    // Releases the wake lock and closes the dialog first, so neither outlives the
                    // task whatever its result.
                    wakeLock.release();
                    progressDialog.dismiss();

                    if (file != null)
                        Toast.makeText(getContext(), "다운로드 폴더 > homebridge 폴더 내에 파일이 다운로드 되었습니다.", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getContext(), "다운로드 실패", Toast.LENGTH_LONG).show();

                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // The partial wake lock keeps the CPU awake during the transfer; it is
                    // released in onPostExecute.
                    PowerManager powerManager = (PowerManager) getLifecycleActivity().getSystemService(Context.POWER_SERVICE);
                    wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
                    wakeLock.acquire();

                    progressDialog.setMessage("다운로드하는 중입니다...");
                    progressDialog.setCancelable(false);

                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setIndeterminate(true);

                    progressDialog.show();
                }

                @Override
                protected void onProgressUpdate(Integer... values) {
                    super.onProgressUpdate(values);
                    // The first progress value switches the bar from indeterminate to a 0-100
                    // percentage.
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(100);
                    progressDialog.setProgress(values[0]);
                }
            };

            task.execute();
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Downloads the contractFile of the most recently drawn entry, after storage
                // permission is granted; the URL is the server_address string resource followed by
                // that path.
                case R.id.btn_download_landload :
                    TedPermission.with(getLifecycleActivity())
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    String address = getResources().getString(R.string.server_address);
                                    downloadForm(address + contractFile);
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                }
                            })
                            .setDeniedMessage("권한을 부여하지 않으면 계약서를 다운로드 하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .check();
                    break;
                // houseIdx holds a real listing index here, because the button is hidden when the
                // entry's hidx is "address".
                case R.id.btn_detail :
                    Intent intent = new Intent(getLifecycleActivity(), HouseDetailV2Activity.class);
                    intent.putExtra("fromSafetyDeal", true);
                    intent.putExtra("hidx", Integer.parseInt(houseIdx));
                    startActivity(intent);
                    break;
            }
        }
    }




    /**
     * A [FragmentPagerAdapter] that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * One title per page; its length is the page count. It stays null for any status other
         * than the three handled, but init is only reached with one of them.
         */
        private String[] tabTitles;

        public SectionsPagerAdapter(FragmentManager fm) {
            // defineTabCount runs while the adapter is built, so status must already be set.
            super(fm);
            defineTabCount();
        }

        public void defineTabCount() {
            // "both" gives two titles, and each single-page state gives one title for its own
            // fragment.
            switch (status) {
                case "both":
                    tabTitles = new String[]{"보증금안심보험", "안심매물관리"};
                    break;
                case "imCha":
                    tabTitles = new String[]{"보증금안심보험"};
                    break;
                case "imDae":
                    tabTitles = new String[]{"안심매물관리"};
                    break;
            }
        }

        @Override
        public Fragment getItem(int position) {
            // In the single-page states position is always 0 and the one fragment for that state
            // is returned. With "both", position 0 gives one and position 1 gives two.
            switch (status) {
                case "imCha":
                    return one;
                case "imDae":
                    return two;
                case "both" :
                    switch (position) {
                        case 0 :
                            return one;
                        default :
                            return two;
                    }
            }
            return null;
        }

        @Override
        public int getCount() {
            // Returns 1 or 2, matching the fragments created in getStatus's callback.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions come from the pager and stay below getCount, so the index is within the
            // array.
            return tabTitles[position];
        }
    }
}
