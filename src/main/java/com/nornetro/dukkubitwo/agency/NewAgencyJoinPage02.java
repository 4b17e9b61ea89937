/*
 * Second step of joining as an agency or editing a member's agency details, depending on whether
 * the launching intent carries uidx. The user picks the broker office from
 * AgencySearchListActivity or enters it in PeterRegistActivity, checks a business registration
 * number with the server, attaches one image for each of two documents, and chooses an address
 * through SearchAddressActivity. Each result arrives in onActivityResult and updates shared fields
 * and flags, and getValidate then decides whether Next may be enabled. Next either forwards
 * everything to AgencyJoin3Activity or, in edit mode, uploads a multipart request directly. A
 * result for ACTIVITY_END closes this screen.
 */
package com.nornetro.dukkubitwo.agency;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.AgencyJoinEndDialog;
import com.nornetro.dukkubitwo.etc.BasicDialog;
import com.nornetro.dukkubitwo.etc.BrokerInfoReceiptDialog;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.search.SearchAddressActivity;
import com.google.gson.JsonObject;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewAgencyJoinPage02  extends NornetroAppBaseActivity {

    /**
     * Request code for the follow-up screens, AgencyJoin3Activity and ApprovalWaitingActivity;
     * onActivityResult finishes this activity with RESULT_OK when one of them returns OK or
     * canceled.
     */
    private static final int ACTIVITY_END = 5001;
    private static final int SEARCH_ADDRESS = 3001;
    private static final int SELECT_BIZ_REGCODE_FILE = 2001; //갤러리 접근
    private static final int SELECT_BROKER_REGCODE_FILE = 2002; //갤러리 접근
    /**
     * Request codes for picking the office from the search list and for entering the office
     * details by hand; the search list can also return RESULT_FIRST_USER to switch to manual
     * entry.
     */
    private final int SEARCH_LIST = 1001;
    private final int INPUT_BROKER_INFO = 1002;
    private TextView tv_title;
    private TextView tv_BtnBack;
    private TextView tv_BtnSearch;
    private TextView tv_BtnNosearch;
    private TextView tv_Operatorname;
    private TextView tv_Mastername;
    private TextView tv_BrokerregCode;
    private TextView tv_BtnDoubleCheck;
    private EditText et_BrokerregCode;
    private TextView tv_BtnBizRegCodefile;
    private TextView tv_RegCodefile;
    private TextView tv_RegCodeFileName;
    private ImageView iv_RegCodefile;
    private TextView tv_BrokerRegCodefile;
    private ConstraintLayout cl_BrokerRegCodeSec;
    private ImageView iv_BrokerRegCodefile;
    private TextView tv_BrokerRegCodeFileName;
    private TextView tv_BtnBrokerRegCodefile;
    private TextView tv_BtnNext;
    private TextView tv_BtnSearchAddr;
    private TextView tv_SearchAddr2;
    private TextView tv_Address;
    private TextView tv_BtnConfirm;
    private EditText et_AddressDetail;
    /**
     * Set from the search-list result; forwarded to the next step as "id" and uploaded as
     * NSDI_OfficeRegId.
     */
    private String id = "";
    private String lastUpdtDt = "";
    private String jurirno = ""; //요건 공인중개사 등록번호

    private String bsnmCmpnm = "";
    private String brkrNm = "";

    private String ldCode = "";
    private String ldCodeNm = "";

    private String sttusSeCode = "";
    private String sttusSeCodeNm = "";
    private String registDe = "";
    private String estbsBeginDe = "";
    private String estbsEndDe = "";
    private String savedFrom = "";
    private String created_at = "";
    private String updated_at = "";
    private String addr = "";


    /**
     * Holds the business registration number only after the server check accepts it, and is reset
     * to empty when the check fails or the number is edited; it is sent as officeBusinessId.
     */
    private String officeBusinessId = "";
    private String lat = "";
    private String lng = "";

    /**
     * The number check has its own disposable, so clearing it on every edit of the number does not
     * cancel an upload running on compositeDisposable.
     */
    private CompositeDisposable regcodecompositeDisposable = new CompositeDisposable();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Last response from the number check, stored in onNext and read in onComplete of the same
     * request.
     */
    private JSONObject regCodeJson;

    /**
     * Three of the conditions checked by getValidate: isAbleregCode means the server accepted the
     * number, and isRegcode and isBrokerRegcode mean an image was accepted for the business
     * document and for the broker document.
     */
    private boolean isAbleregCode = false;
    private boolean isRegcode;
    private boolean isBrokerRegcode;
    /**
     * True when the office came from the search list and false after manual entry; it selects
     * which field names registerAgencyV3 sends and is forwarded to the next step.
     */
    private boolean isSearchlist = false;
    private boolean isInput = false;
    /**
     * Created on the first pick and cleared before each new pick, so each holds only the latest
     * selection; the entries are paths from UtilsClass.getRealPath, and registerAgencyV3 uploads
     * the first entry of each.
     */
    private ArrayList<Uri> regcode_file;
    private ArrayList<Uri> brokerregcode_file;
    private ConstraintLayout cl_RegCodeSec;
    private ConstraintLayout cl_BtnBizRegCodefile;
    private ConstraintLayout cl_BtnBrokerRegCodefile;
    /**
     * Mark which attachment slot the current import fills; onActivityResult sets exactly one of
     * them before the import, and afterImageImported clears it after the first accepted image or
     * on any rejected file.
     */
    private boolean isRegcodefile = false;
    private boolean isBrokerRegcodefile = false;

    private boolean isSearchAddr;

    /**
     * Address parts copied from the SearchAddressActivity JSON result and sent on unchanged;
     * sigungu_code must be non-empty before Next is enabled.
     */
    private String address = "";
    private String zone_code = "";
    private String postcode = "";
    private String postcode1 = "";
    private String postcode2 = "";
    private String addr_type = "";
    private String bname = "";
    private String bcode = "";
    private String addr_road = "";
    private String addr_jibun = "";
    private String building_code = "";
    private String building_name = "";
    private String sido = "";
    private String sigungu = "";
    private String sigungu_code = "";
    private String apartment = "";

    private String NSDI_OfficeName = "";
    private String NSDI_OfficeCEOName = "";
    private String NSDI_OfficeRegId = "";
    private String NSDI_Address = "";

    private String officeName = "";
    private String officeCEOName = "";
    private String officeRegId = "";

    /**
     * Taken from the launching intent; an empty uidx means a new join and makes Next go to
     * AgencyJoin3Activity, while aidx is added to the number check when present.
     */
    private String uidx = "";
    private String aidx = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // None of the collected fields are written to the saved state, so a recreated instance
        // finishes at once instead of showing an empty form.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_newagencyjoinpage02);
        Intent getIntent = getIntent();
        uidx = getIntent.getStringExtra("uidx");
        aidx = getIntent.getStringExtra("aidx");
        MDEBUG.d("uidx : " + uidx);
        MDEBUG.d("aidx : " + aidx);
        init();
    }

    @Override
    protected void onDestroy() {
        // Disposing both pending requests keeps their callbacks from touching views or starting
        // dialogs after the activity is gone.
        regcodecompositeDisposable.clear();
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MDEBUG.d("requestCode : " + requestCode );
        MDEBUG.d("resultCode : " + resultCode);
        MDEBUG.d("isSearchlist : " + isSearchlist);


        if (resultCode == Activity.RESULT_OK) {

            // Office chosen from the search list: the four values are stored and only non-empty
            // ones are shown, so an empty value keeps the previous label text.
            if (requestCode == SEARCH_LIST) {
                id = data.getStringExtra("id");
                bsnmCmpnm = data.getStringExtra("bsnmCmpnm");
                brkrNm = data.getStringExtra("brkrNm");
                jurirno = data.getStringExtra("jurirno");

                if (!TextUtils.isEmpty(bsnmCmpnm))
                    tv_Operatorname.setText(bsnmCmpnm);
                if (!TextUtils.isEmpty(brkrNm))
                    tv_Mastername.setText(brkrNm);
                if (!TextUtils.isEmpty(jurirno))
                    tv_BrokerregCode.setText(jurirno);
                isSearchlist = true;

                if (!getValidate())
                    return;

                tv_BtnNext.setEnabled(true);
                tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));

            } else if(requestCode == INPUT_BROKER_INFO) {
                if (data == null)
                    return;
                MDEBUG.d("data jurirno : " + data.getStringExtra("jurirno"));
                MDEBUG.d("data bsnmCmpnm : " + data.getStringExtra("bsnmCmpnm"));
                MDEBUG.d("data brkrNm : " + data.getStringExtra("brkrNm"));
                jurirno = data.getStringExtra("jurirno");
                bsnmCmpnm = data.getStringExtra("bsnmCmpnm");
                brkrNm = data.getStringExtra("brkrNm");
                tv_Operatorname.setText(bsnmCmpnm);
                tv_Mastername.setText(brkrNm);
                tv_BrokerregCode.setText(jurirno);
                isSearchlist = false;
                if (!getValidate())
                    return;

                tv_BtnNext.setEnabled(true);
                tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));

            } else if (requestCode ==  SELECT_BIZ_REGCODE_FILE) {
                if (regcode_file == null) {
                    regcode_file = new ArrayList<>();
                }
                isRegcodefile = true;
                isBrokerRegcodefile = false;

                regcode_file.clear();
                isRegcode = false;
                tv_BtnNext.setEnabled(false);
                tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_cbbf0db_r2));
                afterImageImported(data, regcode_file, 2, 1);


            }  else if (requestCode ==  SELECT_BROKER_REGCODE_FILE) {
                if (brokerregcode_file == null) {
                    brokerregcode_file = new ArrayList<>();
                }
                isBrokerRegcodefile = true;
                isRegcodefile = false;
                brokerregcode_file.clear();
                isBrokerRegcode = false;
                tv_BtnNext.setEnabled(false);
                tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_cbbf0db_r2));
                afterImageImported(data, brokerregcode_file, 2, 2);
            } else if (requestCode == SEARCH_ADDRESS) {

                // A missing intent or empty result is treated as a temporary error and nothing is
                // changed.
                if (data == null || TextUtils.isEmpty(data.getStringExtra("result"))) {
                    new NornetroToast(this, "일시적인 오류가 발생했습니다. 다시한번 시도해주세요.", Toast.LENGTH_LONG);
                    return;
                }

                String result = data.getStringExtra("result");
                try {
                    JSONObject jsonResult = new JSONObject(result);
                    MDEBUG.d("result : " + result);
                    zone_code = jsonResult.getString("zonecode");
                    addr_type = jsonResult.getString("addressType");
                    address = jsonResult.getString("address");
                    // An empty roadAddress falls back to autoRoadAddress, and the jibun address
                    // below does the same with autoJibunAddress.
                    addr_road = jsonResult.getString("roadAddress").isEmpty() ? jsonResult.getString("autoRoadAddress") : jsonResult.getString("roadAddress");
                    addr_jibun = jsonResult.getString("jibunAddress").isEmpty() ? jsonResult.getString("autoJibunAddress") : jsonResult.getString("jibunAddress");
                    building_code = jsonResult.getString("buildingCode");
                    building_name = jsonResult.getString("buildingName");
                    sido = jsonResult.getString("sido");
                    sigungu = jsonResult.getString("sigungu");
                    sigungu_code = jsonResult.getString("sigunguCode");
                    // getString throws when a key is absent, and the catch below then leaves the
                    // fields assigned so far in place without updating the labels or Next.
                    lat = jsonResult.getString("lat");
                    lng = jsonResult.getString("lng");

                    // The label shows the jibun address, which goAgencyJoin3Activity later reads
                    // back from this view, and tv_SearchAddr2 shows the postal zone code.
                    if (!TextUtils.isEmpty(addr_jibun))
                        tv_Address.setText(addr_jibun);

                    if (!TextUtils.isEmpty(zone_code))
                        tv_SearchAddr2.setText(zone_code);

                    if (!getValidate())
                        return;
                    tv_BtnNext.setEnabled(true);
                    tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == ACTIVITY_END) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Canceling the follow-up screen also reports RESULT_OK and closes this step, so the
            // caller sees the same outcome either way.
            if (requestCode == ACTIVITY_END) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (resultCode == Activity.RESULT_FIRST_USER) {
            // The search list returns RESULT_FIRST_USER to hand over to manual entry, whose result
            // comes back under INPUT_BROKER_INFO.
            if (requestCode == SEARCH_LIST) {
                startActivityForResult(new Intent(this, PeterRegistActivity.class), INPUT_BROKER_INFO);
            }
        }




    }

    private void init() {
        // Views must be looked up before settingview attaches listeners and sets the initial state
        // of Next.
        viewInit();
        settingview();
    }

    private void viewInit() {
        tv_title = findViewById(R.id.tv_title);
        tv_BtnBack = findViewById(R.id.tv_BtnBack);
        tv_BtnSearch = findViewById(R.id.tv_BtnSearch);
        tv_Operatorname = findViewById(R.id.tv_Operatorname);
        tv_Mastername = findViewById(R.id.tv_Mastername);
        tv_BrokerregCode = findViewById(R.id.tv_BrokerregCode);
        tv_BtnDoubleCheck = findViewById(R.id.tv_BtnDoubleCheck);
        et_BrokerregCode = findViewById(R.id.et_BrokerregCode);
        tv_BtnNosearch = findViewById(R.id.tv_BtnNosearch);
        tv_BtnBizRegCodefile = findViewById(R.id.tv_BtnBizRegCodefile);
        tv_RegCodefile = findViewById(R.id.tv_RegCodefile);
        tv_RegCodeFileName = findViewById(R.id.tv_RegCodeFileName);
        iv_RegCodefile = findViewById(R.id.iv_RegCodefile);
        cl_RegCodeSec = findViewById(R.id.cl_RegCodeSec);
        tv_BrokerRegCodefile = findViewById(R.id.tv_BrokerRegCodefile);
        cl_BrokerRegCodeSec = findViewById(R.id.cl_BrokerRegCodeSec);
        iv_BrokerRegCodefile = findViewById(R.id.iv_BrokerRegCodefile);
        tv_BrokerRegCodeFileName = findViewById(R.id.tv_BrokerRegCodeFileName);
        tv_BtnBrokerRegCodefile = findViewById(R.id.tv_BtnBrokerRegCodefile);
        tv_BtnNext = findViewById(R.id.tv_BtnNext);
        tv_BtnSearchAddr = findViewById(R.id.tv_BtnSearchAddr);
        tv_SearchAddr2 = findViewById(R.id.tv_SearchAddr2);
        tv_Address = findViewById(R.id.tv_Address);
        tv_BtnConfirm = findViewById(R.id.tv_BtnConfirm);
        et_AddressDetail = findViewById(R.id.et_AddressDetail);
        cl_BtnBizRegCodefile = findViewById(R.id.cl_BtnBizRegCodefile);
        cl_BtnBrokerRegCodefile = findViewById(R.id.cl_BtnBrokerRegCodefile);
    }

    private void settingview() {

        // A non-empty uidx puts the screen in edit mode, shown by the changed title.
        if (!TextUtils.isEmpty(uidx))
            tv_title.setText("회원 정보 수정");


        tv_BtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The underline is set both through the paint flags and on the Paint itself.
        tv_BtnNosearch.setPaintFlags(tv_BtnNosearch.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_BtnNosearch.getPaint().setUnderlineText(true);
        tv_BtnNosearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewAgencyJoinPage02.this, PeterRegistActivity.class);
                startActivityForResult(intent, INPUT_BROKER_INFO);
            }
        });

        tv_BtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewAgencyJoinPage02.this, AgencySearchListActivity.class);
                startActivityForResult(intent, SEARCH_LIST);

            }
        });



        tv_BtnDoubleCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The length is counted on the raw text, hyphens included, so "123-45-67890" (12
                // characters) is refused here before getRegNum would strip its hyphens.
                if (et_BrokerregCode.getText().length() > 10) {
                    new NornetroToast(NewAgencyJoinPage02.this, "사업자 등록번호는 10자리만 입력 가능합니다.", Toast.LENGTH_LONG);
                    return;
                }

                if (!getRegNum(et_BrokerregCode.getText().toString())) {
                    return;
                }
                // Only a number that is non-empty and passes UtilsClass.isRegnum after stripping
                // hyphens reaches the server check.
                doubleCheck();


            }
        });

        et_BrokerregCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A number that already passed the server check is invalidated by any edit. Next
                // is disabled and officeBusinessId is cleared until the check is run again. The
                // guard keeps this from running on every keystroke once it has been reset. A check
                // still in flight was for the number before this edit and is dropped.
                regcodecompositeDisposable.clear();
                if (isAbleregCode) {
                    isAbleregCode = false;
                    tv_BtnNext.setEnabled(false);
                    tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_cbbf0db_r2));
                    officeBusinessId = "";
                }

            }
        });

        // The container and the text button of each document run the same code: request storage
        // read and write permissions through TedPermission, and open the picker with that
        // document's request code once they are granted. A denial only shows TedPermission's
        // denied message.
        cl_BtnBizRegCodefile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("사업자등록번호 파일 첨부");
                PermissionListener permission = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        selectFile(SELECT_BIZ_REGCODE_FILE);
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                    }
                };
                TedPermission.with(NewAgencyJoinPage02.this)
                        .setPermissionListener(permission)
                        .setDeniedMessage("권한을 부여하지 않으면 파일첨부를 하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .check();
            }
        });

        cl_BtnBrokerRegCodefile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("중개사 등록증 파일 첨부");
                PermissionListener permission = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        selectFile(SELECT_BROKER_REGCODE_FILE);
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                    }
                };
                TedPermission.with(NewAgencyJoinPage02.this)
                        .setPermissionListener(permission)
                        .setDeniedMessage("권한을 부여하지 않으면 파일첨부를 하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .check();
            }
        });


        tv_BtnBizRegCodefile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("사업자등록번호 파일 첨부");
                PermissionListener permission = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        selectFile(SELECT_BIZ_REGCODE_FILE);
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                    }
                };
                TedPermission.with(NewAgencyJoinPage02.this)
                        .setPermissionListener(permission)
                        .setDeniedMessage("권한을 부여하지 않으면 파일첨부를 하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .check();
            }
        });

        tv_BtnBrokerRegCodefile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("중개사 등록증 파일 첨부");
                PermissionListener permission = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        selectFile(SELECT_BROKER_REGCODE_FILE);
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                    }
                };
                TedPermission.with(NewAgencyJoinPage02.this)
                        .setPermissionListener(permission)
                        .setDeniedMessage("권한을 부여하지 않으면 파일첨부를 하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .check();
            }
        });

        // The address label and the postal-code label both open the address search with an empty
        // query; the result is handled under SEARCH_ADDRESS.
        tv_BtnSearchAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSearchAddr = false;
                Intent intent = new Intent(NewAgencyJoinPage02.this, SearchAddressActivity.class);
                intent.putExtra("query", "");
                startActivityForResult(intent, SEARCH_ADDRESS);
            }
        });

        tv_SearchAddr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSearchAddr = false;
                Intent intent = new Intent(NewAgencyJoinPage02.this, SearchAddressActivity.class);
                intent.putExtra("query", "");
                startActivityForResult(intent, SEARCH_ADDRESS);
            }
        });

        // Next starts disabled and is switched on only from code paths where getValidate passes.
        tv_BtnNext.setEnabled(false);
        tv_BtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("다음 누르기");
                MDEBUG.d("다음 누르기 isSearchlist : " + isSearchlist);
                MDEBUG.d("다음 누르기 uidx : " + uidx);
                // With no uidx the data moves on to the next join step. Otherwise this screen
                // uploads the edit itself, and Next stays disabled until registerAgencyV3 gets a
                // response or an error, so a second tap cannot send a duplicate request.
                if (UtilsClass.isEmpty(uidx)) {
                    goAgencyJoin3Activity();
                } else {
                    tv_BtnNext.setEnabled(false);
                    registerAgencyV3();
                }
            }
        });
    }

    /**
     * Gate for Next: the server accepted the registration number, both documents have an accepted
     * image, an operator name is shown, and an address with a sigungu code was chosen. For
     * example, after a successful number check and office choice, but with only the business
     * document attached, it returns false on isBrokerRegcode.
     */
    private boolean getValidate() {

        if (!isAbleregCode)
            return false;
        if (!isRegcode)
            return false;
        if (!isBrokerRegcode)
            return false;

        if (TextUtils.isEmpty(tv_Operatorname.getText().toString()))
            return false;

        if(UtilsClass.isEmpty(sigungu_code))
            return false;

        return true;
    }

    /**
     * Collects the picked URIs from both getData and the ClipData, because a single pick may
     * arrive in either. It then checks the count against maxCount and the per-file size, and
     * appends accepted images to uris. The importPage argument is not read here.
     */
    private void afterImageImported(Intent resultData, ArrayList<Uri> uris, int maxCount, int importPage) {
        ClipData clipData = resultData.getClipData();
        String msg = "";
        if (resultData.getData() == null && clipData == null) {
            msg = "파일을 가져올 수 없었습니다";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<Uri> temp = new ArrayList<>();

        if (resultData.getData() != null) {
            temp.add(resultData.getData());
        }

        if (resultData.getClipData() != null) {
            for (int i = 0; i < resultData.getClipData().getItemCount(); i++) {
                ClipData.Item item = resultData.getClipData().getItemAt(i);
                Uri uri = item.getUri();
                temp.add(uri);
            }
        }

        MDEBUG.d("afterImageImported limit : " + maxCount);
        MDEBUG.d("afterImageImported temp : " + temp.size());
        MDEBUG.d("afterImageImported uris : " + uris.size());
        MDEBUG.d("afterImageImported uris + temp : " + (uris.size() + temp.size()));

        // The uris list was cleared by the caller, so with maxCount 2 this allows at most two
        // files per pick.
        if (temp.size() > maxCount || uris.size() + temp.size() > maxCount) {
            Toast.makeText(this, "업로드 가능한 파일개수는 최대 " + maxCount + "개 입니다", Toast.LENGTH_SHORT).show();
            return;
        }
        // The error message for this branch states a 10 MB per-file limit, and any oversized file
        // rejects the whole pick.
        if (UtilsClass.assertFilesSizeFromUri(this, 10, temp)) {
            for (int i = 0; i < temp.size(); i++) {
                Uri uri = temp.get(i);
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                ContentResolver cR = getContentResolver();
                // The extension comes from the content resolver's MIME type, not from the file
                // name; an unknown type yields null and is rejected.
                String type = mime.getExtensionFromMimeType(cR.getType(uri));

                if (type != null && (type.toLowerCase().equals("jpg") || type.toLowerCase().equals("png") || type.toLowerCase().equals("jpeg"))) {
                    // The list stores the resolved file-system path, because registerAgencyV3
                    // builds a File from it, while the preview below uses the original content
                    // URI.
                    uris.add(Uri.parse(UtilsClass.getRealPath(NewAgencyJoinPage02.this, uri)));
                } else {
                    Toast.makeText(getApplicationContext(), "jpg, gif, png의 확장자명을 가진 파일을 업로드 해주세요.", Toast.LENGTH_SHORT).show();
                    // A rejected file clears both slot flags, so later images in the same pick are
                    // still added to uris but no longer update the slot's preview or its gate
                    // flag.
                    if (isRegcodefile)
                        isRegcodefile = false;
                    if (isBrokerRegcodefile)
                        isBrokerRegcodefile = false;
                    continue;
                }

                String filename = uri.toString();
                String uriString = UtilsClass.getFileNameFromPath(filename);
                // The first accepted image fills the slot and sets the gate flag, and the slot
                // flag is then cleared. With two PNGs picked, both go into the list but only the
                // first is shown, and only the first is uploaded.
                if (isRegcodefile) {
                    tv_RegCodefile.setVisibility(View.GONE);
                    tv_BtnBizRegCodefile.setText("재첨부");
                    cl_RegCodeSec.setVisibility(View.VISIBLE);
                    tv_RegCodeFileName.setVisibility(View.VISIBLE);
                    // The shown name is shortened through UtilsClass.shrinkFileName with a limit
                    // of 20 and the extension taken from the MIME type.
                    tv_RegCodeFileName.setText(UtilsClass.shrinkFileName(20, uriString, "." + type));
                    iv_RegCodefile.setImageURI(uri);
                    isRegcode = true;

                    if (getValidate()) {
                        tv_BtnNext.setEnabled(true);
                        tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));
                    }
                    isRegcodefile = false;
                }


                if (isBrokerRegcodefile) {
                    tv_BrokerRegCodefile.setVisibility(View.GONE);
                    tv_BtnBrokerRegCodefile.setText("재첨부");
                    cl_BrokerRegCodeSec.setVisibility(View.VISIBLE);
                    tv_BrokerRegCodeFileName.setVisibility(View.VISIBLE);
                    tv_BrokerRegCodeFileName.setText(UtilsClass.shrinkFileName(20, uriString, "." + type));
                    iv_BrokerRegCodefile.setImageURI(uri);
                    isBrokerRegcode = true;

                    if (getValidate()) {
                        tv_BtnNext.setEnabled(true);
                        tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));
                    }
                    isBrokerRegcodefile = false;

                }



            }
        } else {
            msg = "파일용량은 개당 10MB 까지 가능합니다";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hyphens are removed only for these checks; the result just decides whether doubleCheck runs,
     * and doubleCheck sends the field text as typed.
     */
    private boolean getRegNum(String regNum) {

        regNum = regNum.replace("-", "");
        if (TextUtils.isEmpty(regNum)) {
            new NornetroToast(NewAgencyJoinPage02.this, "사업자 등록번호를 입력하세요.", Toast.LENGTH_LONG);
            return false;
        } else if (!UtilsClass.isRegnum(regNum)) {
            MDEBUG.d("뭐냐 값이2 : " + UtilsClass.isRegnum(regNum));
            new NornetroToast(NewAgencyJoinPage02.this, "사업자 등록번호를 잘 못 입력하였습니다. 다시 한번 확인해 주세요", Toast.LENGTH_LONG);
            return false;
        } else {
            return true;
        }
    }


    private void doubleCheck() {
        // Drops any check still running so only the response for the current text can set
        // isAbleregCode.
        regcodecompositeDisposable.clear();
        JsonObject params = new JsonObject();
        params.addProperty("reg_no", et_BrokerregCode.getText().toString());

        // aidx is included only when it was passed in, as in edit mode.
        if (!UtilsClass.isEmpty(aidx))
            params.addProperty("aidx", aidx);

        RequestApi server = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        regcodecompositeDisposable.add(server.requestRegNoCheck(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject != null) {
                            MDEBUG.d("regcode : " + jsonObject.toString());
                            try {
                                regCodeJson = new JSONObject(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new NornetroToast(NewAgencyJoinPage02.this, "처리중 오류가 발생했습니다. 다시 한 번 시도해주세요.", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onComplete() {
                        try {
                            // Only code "200" is evaluated further. A non-null result means the
                            // number is accepted and the current field text becomes
                            // officeBusinessId; otherwise the error message is shown and the
                            // number is refused. Any other code changes no state, but the gate
                            // below is still re-checked.
                            if (!UtilsClass.isEmpty(regCodeJson.getString("code")) && regCodeJson.getString("code").equals("200")) {

                                if (!regCodeJson.isNull("result")) {
                                    new NornetroToast(NewAgencyJoinPage02.this, regCodeJson.getJSONObject("result").getString("message"), Toast.LENGTH_LONG);
                                    isAbleregCode = true;
                                    officeBusinessId = et_BrokerregCode.getText().toString();
                                } else {
                                    new NornetroToast(NewAgencyJoinPage02.this, regCodeJson.getJSONObject("error").getString("message"), Toast.LENGTH_LONG);
                                    isAbleregCode = false;
                                    officeBusinessId = "";
                                }


                            }

                            MDEBUG.d("getValidate : " + getValidate());
                            if (getValidate()) {
                                tv_BtnNext.setEnabled(true);
                                tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }


    /**
     * Forwards every collected value to AgencyJoin3Activity, including both document path lists,
     * under ACTIVITY_END so that its return closes this step.
     */
    private void goAgencyJoin3Activity() {
        Intent intent = new Intent(NewAgencyJoinPage02.this, AgencyJoin3Activity.class);
        intent.putExtra("id", id);
        intent.putExtra("jurirno", jurirno);
        intent.putExtra("bsnmCmpnm", bsnmCmpnm);
        intent.putExtra("brkrNm", brkrNm);
        intent.putExtra("isSearchlist", isSearchlist);
        intent.putExtra("zone_code", zone_code);
        intent.putExtra("addr_type", addr_type);
        // The address is the label text, the jibun address, followed by a space and the detail
        // when the detail is not empty; registerAgencyV3 starts from the address field instead.
        intent.putExtra("address", !TextUtils.isEmpty(et_AddressDetail.getText().toString()) ?
                tv_Address.getText().toString() + " " + et_AddressDetail.getText().toString() : tv_Address.getText().toString());

        intent.putExtra("addr_road", addr_road);
        intent.putExtra("addr_jibun", addr_jibun);
        intent.putExtra("building_code", building_code);
        intent.putExtra("building_name", building_name);
        intent.putExtra("sido", sido);
        intent.putExtra("sigungu", sigungu);
        intent.putExtra("sigungu_code", sigungu_code);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putParcelableArrayListExtra("businessDocUri", regcode_file);
        intent.putParcelableArrayListExtra("officeDocUri", brokerregcode_file); //중개사 등록증 파일
        intent.putExtra("officeBusinessId", officeBusinessId);
        startActivityForResult(intent, ACTIVITY_END);

    }

    private void selectFile(int resultCode) {
        String[] sType = {"image/jpeg", "image/png"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_MIME_TYPES, sType).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // 인텐트를 처리할 수 있는 Activity 가 있는지 판단 후 있으면 ACIVITY 호출
        if (intent.resolveActivity(getPackageManager()) != null) {
            try {
                // The catch covers the handler disappearing between resolveActivity and the
                // launch.
                startActivityForResult(intent, resultCode);
            } catch (ActivityNotFoundException e) {
                new NornetroToast(this, "파일을 읽을 수 없습니다", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Wraps a string as a form text part for the multipart map.
     */
    private RequestBody createPartFromString(String data) {
        return RequestBody.create(MultipartBody.FORM, data);
    }

    /**
     * Uploads the edited office data and both documents as one multipart request. The first file
     * of each list becomes the parts "businessDoc" and "officeDoc", and every other value is a
     * text part in the map. Callers must first make both lists non-empty, which getValidate
     * guarantees through isRegcode and isBrokerRegcode.
     */
    private void registerAgencyV3() {
        compositeDisposable.clear();
        mShowProgress();

        // The stored entries are file-system paths from getRealPath, so getPath yields a path File
        // can open.
        File _businessDoc = new File(regcode_file.get(0).getPath());
        File _officeDoc = new File(brokerregcode_file.get(0).getPath());


        RequestBody businessDoc = RequestBody.create(MediaType.parse("multipart/form-data"), _businessDoc);
        RequestBody officeDoc = RequestBody.create(MediaType.parse("multipart/form-data"), _officeDoc);
        MultipartBody.Part businessDocBody = MultipartBody.Part.createFormData("businessDoc", _businessDoc.getName(), businessDoc);
        MultipartBody.Part officeDocBody = MultipartBody.Part.createFormData("officeDoc", _officeDoc.getName(), officeDoc);

        MDEBUG.d("File _businessDoc : " + _businessDoc);
        MDEBUG.d("File _officeDoc : " + _officeDoc);

        MDEBUG.d("MultipartBody.Part businessDocBody : " + businessDocBody);
        MDEBUG.d("MultipartBody.Part officeDoc : " + officeDocBody);


        RequestBody _officeName = createPartFromString(bsnmCmpnm); //공인중개사이름
        RequestBody _CEOName = createPartFromString(brkrNm); //대표자명
        RequestBody _regNum = createPartFromString(jurirno); //공인중개사 등록번호
        RequestBody _businessId = createPartFromString(officeBusinessId); //사업자 등록번호
        RequestBody _zonecode = createPartFromString(zone_code);
        RequestBody _addrType = createPartFromString(addr_type);
        RequestBody _address = createPartFromString(!TextUtils.isEmpty(et_AddressDetail.getText().toString()) ?
                address + " " + et_AddressDetail.getText().toString() : address);
        RequestBody _addrRoad = createPartFromString(addr_road);//도로명 주소
        RequestBody _addrJibun = createPartFromString(addr_jibun);//지번 주소
        RequestBody _bcode = createPartFromString(building_code); //건물코드
        RequestBody _bname = createPartFromString(building_name); //건물명
        RequestBody _sido = createPartFromString(sido); //시,도
        RequestBody _sigungu = createPartFromString(sigungu); //시군구
        RequestBody _sigunguCode = createPartFromString(sigungu_code); //시군구 코드

        RequestBody _lat = createPartFromString(lat);
        RequestBody _lng = createPartFromString(lng);
        RequestBody _nsdiName = createPartFromString(bsnmCmpnm);
        RequestBody _nsdiCeoName = createPartFromString(brkrNm);
        RequestBody _nsdiRegId = createPartFromString(id);
        RequestBody queuedUserId = createPartFromString(uidx);

        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        
        // A search-list office is sent under the NSDI_ names with id as its registration id; a
        // manually entered office is sent under the office names with jurirno as officeRegId.
        if(isSearchlist) {
            params.put("NSDI_OfficeName", _nsdiName);
            params.put("NSDI_OfficeCEOName", _nsdiCeoName);
            params.put("NSDI_OfficeRegId", _nsdiRegId);
        } else {
            params.put("officeName", _officeName);
            params.put("officeCEOName", _CEOName);
            params.put("officeRegId", _regNum);
        }

        params.put("zone_code", _zonecode);
        params.put("address_type", _addrType);
        // The address from the search result, with the detail typed in et_AddressDetail after
        // one space when it was entered, as the join flow sends it.
        params.put("address", _address);
        params.put("road_address", _addrRoad);
        params.put("jibun_address", _addrJibun);
        params.put("building_code", _bcode);
        params.put("building_name", _bname);
        params.put("sido", _sido);
        params.put("sigungu", _sigungu);
        params.put("sigungu_code",_sigunguCode);
        params.put("latitude", _lat);
        params.put("longitude", _lng);
        params.put("officeBusinessId", _businessId);
        // uidx names the member whose details are being updated.
        params.put("uidx", queuedUserId);

        MDEBUG.d("params : " + params);

        RequestApi mRequestServer = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        compositeDisposable.add(mRequestServer.requestUpdateExisting(params, businessDocBody, officeDocBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject != null) {
                            MDEBUG.d("registerAgencyV3 onNext : " + jsonObject.toString());

                            try {
                                JSONObject json = new JSONObject(jsonObject.toString());

                                // Success is read from resultCode "200"; any other code shows
                                // resultMessage, and Next is re-enabled in both cases so the user
                                // can retry.
                                if (json.getString("resultCode").equals("200")) {
                                    showBasicDialog();
                                } else {
                                    new NornetroToast(NewAgencyJoinPage02.this, json.getString("resultMessage"), Toast.LENGTH_LONG);
                                }
                                tv_BtnNext.setEnabled(true);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MDEBUG.d("registerAgencyV3 onError : " + e.toString());
                        tv_BtnNext.setEnabled(true);
                        mCancelProgress();

                    }

                    @Override
                    public void onComplete() {
                        mCancelProgress();
                    }
                })

                );

    }

    /**
     * Both dialog buttons dismiss the dialog and close this screen.
     */
    private void showAuthwait() {
        AgencyJoinEndDialog agencyJoinDialog = new AgencyJoinEndDialog(this, R.style.AppTheme_FullScreen);
        agencyJoinDialog.setOnCancelClickListener(new AgencyJoinEndDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                agencyJoinDialog.dismiss();
                finish();
            }
        });

        agencyJoinDialog.setOnConfirmClickListener(new AgencyJoinEndDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                agencyJoinDialog.dismiss();
                finish();
            }
        });

        agencyJoinDialog.show();
    }


    /**
     * After a successful upload, confirming the dialog opens ApprovalWaitingActivity with jurirno
     * passed as "id"; its return arrives under ACTIVITY_END and closes this screen.
     */
    private void showBasicDialog() {
        BasicDialog basicDialog = new BasicDialog(NewAgencyJoinPage02.this, "접수가 완료 되었습니다.\n빠른 시일 내로 등록해 드리겠습니다.", false, "", "확인");
        basicDialog.setOnConfirmClickListener(new BasicDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {

                Intent intent = new Intent(NewAgencyJoinPage02.this, ApprovalWaitingActivity.class);
                intent.putExtra("bsnmCmpnm", bsnmCmpnm);
                intent.putExtra("brkrNm", brkrNm);
                intent.putExtra("id", jurirno);
                startActivityForResult(intent, ACTIVITY_END);

            }
        });
        basicDialog.show();
    }

    /**
     * PeterRegistActivity is started here without a request code, so what is entered there never
     * comes back to onActivityResult, unlike the INPUT_BROKER_INFO launches; the complaints button
     * does nothing.
     */
    private void showBrokerInfoReceiptDialog() {
        BrokerInfoReceiptDialog brokerDialog = new BrokerInfoReceiptDialog(NewAgencyJoinPage02.this, R.style.AppTheme_FullScreen);
        brokerDialog.setOnPeterRegistClickListener(new BrokerInfoReceiptDialog.OnPeterRegistClickListener() {
            @Override
            public void onPeterRegistClick() {
                Intent intent = new Intent(NewAgencyJoinPage02.this, PeterRegistActivity.class);
                startActivity(intent);
            }
        });
        brokerDialog.setComplaintsClickListener(new BrokerInfoReceiptDialog.OnComplaintsClickListener() {
            @Override
            public void onComplaintsClick() {
            }
        });
        brokerDialog.show();

    }


}
