/*
 * Drives a form for requesting a payback. The user supplies an identifier, a looked-up amount, a
 * bank, an account holder and number, and three images (contract, alimtalk, bankbook copy), and
 * the form submits them as one multipart POST. The bank list and the fee are fetched over Retrofit
 * with RxJava, and each of those two requests and the final submit has its own
 * CompositeDisposable. Text watchers, image picks and the fee response each set a per-field
 * boolean. getValidateFields combines those booleans with the three file-name labels to turn the
 * register button on or off. Images come from a system picker whose results land in
 * onActivityResult and then pass through afterImageImported.
 */
package com.nornetro.dukkubitwo.house;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.BankSpinnerAdapter;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.NotPayBackDialog;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.payment.PayBackResultActivity;
import com.google.gson.JsonArray;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaybackRegisterActivity extends NornetroAppBaseActivity {

    /**
     * Request codes passed to selectFile and matched in onActivityResult; they tell which of the
     * three documents a picker result belongs to.
     */
    private static final int SELECT_CONTRACT_FILE = 1000;
    private static final int SELECT_ALIMTALK_FILE = 1001;
    private static final int SELECT_BANKBOOK_FILE = 1003;

    private ImageView iv_BtnBack, iv_Icon_Contract, iv_Icon_Alimtalk, iv_Icon_BankBookCopy;
    private TextView tv_BtnResult, tv_PayBackAmount, tv_BtnInquireamount, tv_Contract, tv_ContractHint, tv_BtnContractFile, tv_KakaoAlimtalk, tv_KakaoAlimtalktHint, tv_BtnKakaoAlimtalkFile, tv_BtnBankSelect, tv_BankBookCopy, tv_BankBookCopyHint, tv_BtnBankBookCopyFile, tv_BtnPayBackRegister;
    private EditText et_InputHidx, et_AccountHolder, et_AccountNumber;
    private TextView tv_Won;
    private Spinner sp_BankSelect;
    /**
     * Each list is created on its first successful pick and never cleared. afterImageImported caps
     * each list at one entry, and setPaybackRequest reads element 0 of each.
     */
    private ArrayList<Uri> contract_file, alimtalk_file, bankbook_file;

    private ConstraintLayout cl_InputHidx, cl_PayBackAmount;

    /**
     * Validity flags read together by getValidateFields. The three file flags (isContractFile,
     * isAlimTalk, isBankBookCopy) only route one picker result to the right label and are reset
     * straight after.
     */
    private boolean isHidx = false, isPayAmount = false, isContractFile = false, isAlimTalk = false, isSelectBank = false, isAccountHolder = false, isAccountNumber = false, isBankBookCopy = false;

    private boolean isHouseDetail = false;

    /**
     * Last parsed fee and submit responses; the onNext callbacks write them and the matching
     * onComplete reads them.
     */
    private PayBackFee mPayBackFee;
    private PayBackResult mPayBackResult;

    /**
     * Separate containers let one request be cancelled without cancelling the others. Editing the
     * hidx field clears only the fee request; the bank list and submit keep theirs.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CompositeDisposable bankcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable paybackcompositeDisposable = new CompositeDisposable();

    /**
     * Values come from the launching intent. When hidx is non-empty, settingview locks the field,
     * and amount must then be an integer string for Integer.parseInt.
     */
    private String hidx = "", amount = "";
    private String selectBankname = "";
    /**
     * Filled by parseShowBankName with bank names followed by a placeholder entry, then bound to
     * the spinner.
     */
    private ArrayList<String> bankList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated instance closes itself instead of rebuilding the form, so no form state ever
        // has to be restored.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);

        setContentView(R.layout.activity_payback_register);

        Intent getintent = getIntent();
        hidx = getintent.getStringExtra("hidx");
        amount = getintent.getStringExtra("amount");

        isHouseDetail = getintent.getBooleanExtra("isHouseDetail", false);

        // init binds and configures views before getShowBankList starts, so the spinner exists
        // when the bank list callback calls bankSpinner.
        init();
        getShowBankList();

    }

    /**
     * Disposing all three containers stops pending callbacks from touching views after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        bankcompositeDisposable.dispose();
        paybackcompositeDisposable.dispose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MDEBUG.d("onActivityResult requestCode : " + requestCode);
        MDEBUG.d("onActivityResult resultCode : " + resultCode);
        MDEBUG.d("onActivityResult data : " + data);

        // Each case raises the matching file flag before afterImageImported, which uses the flag
        // to choose which label to fill.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_CONTRACT_FILE: {
                    if (contract_file == null)
                        contract_file = new ArrayList<>();
                    isContractFile = true;
                    afterImageImported(data, contract_file, 1);
                    break;
                }
                case SELECT_ALIMTALK_FILE: {
                    if (alimtalk_file == null)
                        alimtalk_file = new ArrayList<>();
                    isAlimTalk = true;
                    afterImageImported(data, alimtalk_file, 1);
                    break;
                }
                case SELECT_BANKBOOK_FILE: {
                    if (bankbook_file == null)
                        bankbook_file = new ArrayList<>();
                    isBankBookCopy = true;
                    afterImageImported(data, bankbook_file, 1);
                    break;
                }
            }

            // Reset after the import in case afterImageImported returned early without clearing
            // the flag, so it can't leak into the next pick.
            isContractFile = false;
            isAlimTalk = false;
            isBankBookCopy = false;

            // The button state is recomputed after every successful picker return, whether or not
            // a file was accepted.
            getValidateFields();

        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (data != null) {
                String errMsg = data.getStringExtra("message");
                Toast.makeText(PaybackRegisterActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Collects URIs from both the single-result field and ClipData, then rejects the whole batch
     * if it would push the list past maxCount or if any file fails the 10 MB per-file size check.
     * Each URI is then checked by the extension derived from its MIME type. Example with maxCount
     * 1: one image picked into an empty list passes (1 ≤ 1 and 0+1 ≤ 1), but a second pick later
     * gives 1+1 = 2 > 1 and shows the limit toast, so an attached document stays as it is.
     */
    private void afterImageImported(Intent data, ArrayList<Uri> originFiles, int maxCount) {
        if (data.getData() == null && data.getClipData() == null) {
            Toast.makeText(PaybackRegisterActivity.this, "파일을 가져올 수 없었습니다", Toast.LENGTH_SHORT).show();
        } else {
            ArrayList<Uri> fullPhotoUris = new ArrayList<>();

            if (data.getData() != null) {
                fullPhotoUris.add(data.getData());
            }

            if (data.getClipData() != null) {
                int count = data.getClipData().getItemCount();
                for (int i = 0; i < count; i++) {
                    fullPhotoUris.add(data.getClipData().getItemAt(i).getUri());
                }
            }

            // Both conditions are needed: the first limits a single multi-select, the second the
            // total after adding to what is already stored.
            if (fullPhotoUris.size() <= maxCount && originFiles.size() + fullPhotoUris.size() <= maxCount) {

                if (UtilsClass.assertFilesSizeFromUri(this, 10, fullPhotoUris)) {

                    for (int i = 0; i < fullPhotoUris.size(); i++) {
                        Uri uri = fullPhotoUris.get(i);
                        MDEBUG.d("fullPhotoUri : " + uri);

                        // The extension comes from the content resolver's MIME type, not the file
                        // name; a type with no known extension yields null and is rejected.
                        String type = getContentResolver().getType(uri);
                        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);

                        if (extension == null || (!extension.toLowerCase().equals("jpg") && !extension.toLowerCase().equals("png") && !extension.toLowerCase().equals("jpeg"))) {
                            Toast.makeText(getApplicationContext(), "jpg, gif, png의 확장자명을 가진 파일을 업로드 해주세요.", Toast.LENGTH_SHORT).show();
                            // On a rejected file the active flag is cleared, so no label is filled
                            // for this pick and getValidateFields still sees an empty label.
                            if (isContractFile)
                                isContractFile = false;
                            if (isAlimTalk)
                                isAlimTalk = false;
                            if (isBankBookCopy)
                                isBankBookCopy = false;
                        } else {
                            // The list stores a URI built from the resolved file-system path,
                            // because setPaybackRequest later builds a java.io.File from
                            // getPath().
                            originFiles.add(Uri.parse(UtilsClass.getRealPath(this, uri)));

                            // The label shows the picker URI's file name shortened to 20
                            // characters, with the MIME-derived extension appended. A non-empty
                            // label is what getValidateFields treats as an attached file.
                            String fileUri = uri.toString();

                            if (isContractFile) {

                                tv_ContractHint.setVisibility(View.GONE);
                                iv_Icon_Contract.setVisibility(View.VISIBLE);
                                tv_Contract.setVisibility(View.VISIBLE);
                                tv_Contract.setText(UtilsClass.shrinkFileName(20, UtilsClass.getFileNameFromPath(fileUri), "." + extension));

                                // Clearing the flag right after filling the label means only the
                                // first accepted URI in a batch updates it.
                                isContractFile = false;

                            }
                            if (isAlimTalk) {

                                tv_KakaoAlimtalktHint.setVisibility(View.GONE);
                                iv_Icon_Alimtalk.setVisibility(View.VISIBLE);
                                tv_KakaoAlimtalk.setVisibility(View.VISIBLE);
                                tv_KakaoAlimtalk.setText(UtilsClass.shrinkFileName(20, UtilsClass.getFileNameFromPath(fileUri), "." + extension));

                                isAlimTalk = false;
                            }
                            if (isBankBookCopy) {

                                tv_BankBookCopyHint.setVisibility(View.GONE);
                                iv_Icon_BankBookCopy.setVisibility(View.VISIBLE);
                                tv_BankBookCopy.setVisibility(View.VISIBLE);
                                tv_BankBookCopy.setText(UtilsClass.shrinkFileName(20, UtilsClass.getFileNameFromPath(fileUri), "." + extension));

                                isBankBookCopy = false;
                            }

                        }

                    }
                } else {
                    Toast.makeText(this, "파일용량은 개당 10MB 까지 가능합니다", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "업로드 가능한 파일개수는 최대 " + maxCount + "개 입니다", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called only from the register button. That button is enabled only when all three labels are
     * non-empty, and labels get text only after a file was added to the matching list, so each
     * list has an element 0 here.
     */
    private void setPaybackRequest() {

        MDEBUG.d("setPaybackRequest");

        paybackcompositeDisposable.clear();

        // Disabled until onError or onComplete re-enables it, which blocks repeated submits while
        // one is in flight.
        tv_BtnPayBackRegister.setEnabled(false);

        File contractimageFile = new File(contract_file.get(0).getPath());
        File alimtalkimageFile = new File(alimtalk_file.get(0).getPath());
        File bankbookimageFile = new File(bankbook_file.get(0).getPath());

        RequestBody contractrequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), contractimageFile);
        RequestBody alimtalkrequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), alimtalkimageFile);
        RequestBody bankbookrequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), bankbookimageFile);

        // All three images use the same form field name "file[]"; they differ only by file name
        // and argument position.
        MultipartBody.Part contractpart = MultipartBody.Part.createFormData("file[]", contractimageFile.getName(), contractrequestBody);
        MultipartBody.Part alimtalkpart = MultipartBody.Part.createFormData("file[]", alimtalkimageFile.getName(), alimtalkrequestBody);
        MultipartBody.Part bankbookpart = MultipartBody.Part.createFormData("file[]", bankbookimageFile.getName(), bankbookrequestBody);

        // hidx is read from the edit text, not the intent extra; the two match when the field was
        // prefilled and locked.
        RequestBody hidxBody = createPartFromString(et_InputHidx.getText().toString());
        RequestBody selectbankBody = createPartFromString(selectBankname);
        RequestBody accountownerBody = createPartFromString(et_AccountHolder.getText().toString());
        RequestBody accountnumberBody = createPartFromString(et_AccountNumber.getText().toString());

        HashMap<String, RequestBody> bodymaps = new HashMap<>();
        bodymaps.put("hidx", hidxBody);
        bodymaps.put("bank_name", selectbankBody);
        bodymaps.put("account_owner", accountownerBody);
        bodymaps.put("account_number", accountnumberBody);

        // Builds a Retrofit service on the POST-configured OkHttp client from the RetrofitApi
        // singleton.
        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(
                RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);

        paybackcompositeDisposable.add(requestApi.requestUserPaybackRequest(contractpart, alimtalkpart, bankbookpart, bodymaps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
            @Override
            public void onNext(@NonNull JsonObject jsonElements) {
                if (jsonElements != null) {
                    MDEBUG.d("jsonObject : " + jsonElements.toString());

                    try {

                        // Gson's JsonObject is reparsed into an org.json object because
                        // PayBackResult wraps org.json.
                        JSONObject jsonObject = new JSONObject(jsonElements.toString());

                        mPayBackResult = new PayBackResult(jsonObject);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                tv_BtnPayBackRegister.setEnabled(true);

            }

            @Override
            public void onComplete() {
                tv_BtnPayBackRegister.setEnabled(true);

                // "success" is first read as a String only to check that the key is present, then
                // read again as a Boolean. When present, the server's "msg" is toasted on both
                // success and failure.
                if(!UtilsClass.isEmpty(mPayBackResult.get("success", String.class))){
                    if(mPayBackResult.get("success", Boolean.class)){
                        if(!UtilsClass.isEmpty(mPayBackResult.get("msg", String.class))){
                            Toast.makeText(getApplicationContext(), mPayBackResult.get("msg", String.class), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if(!UtilsClass.isEmpty(mPayBackResult.get("msg", String.class))){
                            Toast.makeText(getApplicationContext(), mPayBackResult.get("msg", String.class), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }));
    }

    /**
     * Wraps a plain text value as a multipart form part, used for the four text fields of the
     * submit request.
     */
    private RequestBody createPartFromString(String string) {
        return RequestBody.create(MultipartBody.FORM, string);
    }

    /**
     * Fetches the bank names with GET. The spinner is built only in onComplete and only if at
     * least one name was parsed; on error the spinner keeps no adapter.
     */
    private void getShowBankList() {
        bankcompositeDisposable.clear();

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(
                RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        bankcompositeDisposable.add(requestApi.requestshowBankList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonArray>() {
            @Override
            public void onNext(@NonNull JsonArray jsonElements) {
                if (jsonElements != null) {

                    MDEBUG.d("jsonElements : " + jsonElements.toString());

                    try {
                        parseShowBankName(jsonElements);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
                if (bankList.size() > 0) {
                    bankSpinner();
                }
            }
        }));

    }

    /**
     * Every element must be an object with a string "bank_name"; a bad element throws and stops
     * the loop, and then the placeholder is not appended. Example:
     * [{"bank_name":"A"},{"bank_name":"B"}] gives [A, B, placeholder], three entries.
     */
    private void parseShowBankName(JsonArray jsonArray) throws JSONException {

        JSONArray array = new JSONArray(jsonArray.toString());
        if (bankList != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);

                bankList.add(jsonObject.getString("bank_name"));
            }

            bankList.add("은행을 선택해주세요.");

            MDEBUG.d("bankList : " + bankList);
        }

    }

    /**
     * Binds bankList through BankSpinnerAdapter and starts the selection at the adapter's
     * getCount() position.
     */
    private void bankSpinner() {

        BankSpinnerAdapter bankSpinnerAdapter = new BankSpinnerAdapter(this, android.R.layout.simple_list_item_1, bankList);
        sp_BankSelect.setAdapter(bankSpinnerAdapter);
        sp_BankSelect.setSelection(bankSpinnerAdapter.getCount());
        sp_BankSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Compared by reference to the same string literal that parseShowBankName
                // appended. Matching the placeholder only restyles the shown row as a gray hint,
                // and bank state is left unchanged.
                if (sp_BankSelect.getSelectedItem() == "은행을 선택해주세요.") {
                    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.caaaaaa));
                    ((TextView) parent.getChildAt(0)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                } else {
                    // The displayed row, child 0 of the spinner, is cast to TextView, which relies
                    // on the simple_list_item_1 row layout.
                    MDEBUG.d("선택 position : " + position);
                    ((TextView) parent.getChildAt(0)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

                    // Keeps the chosen name for the "bank_name" form part. isSelectBank is set
                    // here without calling getValidateFields, so the button state catches up at
                    // the next text change or file pick.
                    selectBankname = bankList.get(position);
                    isSelectBank = true;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * viewInit must run first, because settingview uses the bound view fields.
     */
    private void init() {
        viewInit();
        settingview();

    }

    private void viewInit() {
        iv_BtnBack = findViewById(R.id.iv_BtnBack);

        iv_Icon_Contract = findViewById(R.id.iv_Icon_Contract);
        iv_Icon_Alimtalk = findViewById(R.id.iv_Icon_Alimtalk);
        iv_Icon_BankBookCopy = findViewById(R.id.iv_Icon_BankBookCopy);

        tv_BtnResult = findViewById(R.id.tv_BtnResult);
        tv_PayBackAmount = findViewById(R.id.tv_PayBackAmount);
        tv_BtnInquireamount = findViewById(R.id.tv_BtnInquireamount);
        tv_Contract = findViewById(R.id.tv_Contract);
        tv_ContractHint = findViewById(R.id.tv_ContractHint);
        tv_BtnContractFile = findViewById(R.id.tv_BtnContractFile);
        tv_KakaoAlimtalk = findViewById(R.id.tv_KakaoAlimtalk);
        tv_KakaoAlimtalktHint = findViewById(R.id.tv_KakaoAlimtalktHint);
        tv_BtnKakaoAlimtalkFile = findViewById(R.id.tv_BtnKakaoAlimtalkFile);
        tv_BtnBankSelect = findViewById(R.id.tv_BtnBankSelect);
        tv_BankBookCopy = findViewById(R.id.tv_BankBookCopy);
        tv_BankBookCopyHint = findViewById(R.id.tv_BankBookCopyHint);
        tv_BtnBankBookCopyFile = findViewById(R.id.tv_BtnBankBookCopyFile);
        tv_BtnPayBackRegister = findViewById(R.id.tv_BtnPayBackRegister);

        et_InputHidx = findViewById(R.id.et_InputHidx);
        et_AccountHolder = findViewById(R.id.et_AccountHolder);
        et_AccountNumber = findViewById(R.id.et_AccountNumber);

        tv_Won = findViewById(R.id.tv_Won);
        sp_BankSelect = findViewById(R.id.sp_BankSelect);

        cl_InputHidx = findViewById(R.id.cl_InputHidx);
        cl_PayBackAmount = findViewById(R.id.cl_PayBackAmount);

    }

    /**
     * Wires listeners and, when an hidx was passed in, shows the preset values read-only.
     */
    private void settingview() {

        // The text is set before the TextWatcher is added below, so the prefill does not trigger
        // the watcher and clear isPayAmount.
        if (!UtilsClass.isEmpty(hidx)) {

            et_InputHidx.setEnabled(false);
            et_InputHidx.setText(hidx);
            et_InputHidx.setTextColor(getResources().getColor(R.color.font_03));
            cl_InputHidx.setBackgroundResource(R.drawable.round_background_cf5f5f5_st_caaaaaa_r2);

            // amount is parsed as an int and shown as a won-formatted string; a non-integer amount
            // throws here.
            tv_PayBackAmount.setText(UtilsClass.moneyFormatToWon(Integer.parseInt(amount)));
            tv_PayBackAmount.setTextColor(getResources().getColor(R.color.font_03));
            cl_PayBackAmount.setBackgroundResource(R.drawable.round_background_cf5f5f5_st_caaaaaa_r2);

            tv_Won.setVisibility(View.VISIBLE);
            // With a preset hidx the amount lookup button is disabled, and both flags are marked
            // valid without a server call.
            tv_BtnInquireamount.setEnabled(false);

            isHidx = true;
            isPayAmount = true;

        }

//        TextChange Listener
        et_InputHidx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MDEBUG.d("et_InputHidx s : " + s.length());
                // Needs more than six characters; for example, 7 characters sets isHidx, 6 clears
                // it.
                if (s.length() > 6) {
                    isHidx = true;
                } else
                    isHidx = false;

                // Any edit invalidates the looked-up amount and cancels a fee request in flight,
                // so an answer for the old text can't mark the amount valid.
                isPayAmount = false;
                compositeDisposable.clear();

                getValidateFields();

            }
        });

        et_AccountHolder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The holder name needs at least two characters.
                if (s.length() > 1) {
                    isAccountHolder = true;
                } else
                    isAccountHolder = false;
                getValidateFields();

            }
        });

        et_AccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The account number needs at least three characters.
                if (s.length() > 2) {
                    isAccountNumber = true;
                } else
                    isAccountNumber = false;
                getValidateFields();

            }
        });

        iv_BtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("iv_BtnBack");
                finish();
            }
        });

        tv_BtnResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("tv_BtnResult");

                // Opens the result screen with no extras.
                Intent intent = new Intent(PaybackRegisterActivity.this, PayBackResultActivity.class);

                startActivity(intent);

            }
        });

        tv_BtnInquireamount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("tv_BtnInquireamount");

                // The lookup runs only once the hidx text passes the length rule above.
                if (isHidx)
                    getshowPaybackFeeRequest();
            }
        });

        tv_BtnContractFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("tv_BtnContractFile");

                // The picker opens only after TedPermission reports both storage permissions
                // granted. On denial nothing happens here beyond the library's denied message.
                PermissionListener permissionlistener = new PermissionListener() {

                    @Override
                    public void onPermissionGranted() {
                        selectFile(SELECT_CONTRACT_FILE);
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                    }

                };

                TedPermission.with(PaybackRegisterActivity.this)
                        .setPermissionListener(permissionlistener)
                        .setDeniedMessage("권한을 부여하지 않으면 파일첨부를 하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .check();

            }
        });

        tv_BtnKakaoAlimtalkFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("tv_BtnKakaoAlimtalkFile");

                PermissionListener permissionlistener = new PermissionListener() {

                    @Override
                    public void onPermissionGranted() {
                        selectFile(SELECT_ALIMTALK_FILE);
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                    }

                };

                TedPermission.with(PaybackRegisterActivity.this)
                        .setPermissionListener(permissionlistener)
                        .setDeniedMessage("권한을 부여하지 않으면 파일첨부를 하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .check();

            }
        });
        tv_BtnBankSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("tv_BtnBankSelect");
                // The visible button opens the spinner's dropdown by forwarding a click.
                sp_BankSelect.performClick();
            }
        });
        tv_BtnBankBookCopyFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("tv_BtnBankBookCopyFile");

                PermissionListener permissionlistener = new PermissionListener() {

                    @Override
                    public void onPermissionGranted() {
                        selectFile(SELECT_BANKBOOK_FILE);
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                    }

                };

                TedPermission.with(PaybackRegisterActivity.this)
                        .setPermissionListener(permissionlistener)
                        .setDeniedMessage("권한을 부여하지 않으면 파일첨부를 하실 수 없습니다.\n\n권한을 사용하시려면 [설정] > [권한] 에서 설정해 주세요.")
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .check();

            }
        });

        // Starts disabled; only getValidateFields or the submit callbacks enable it.
        tv_BtnPayBackRegister.setEnabled(false);
        tv_BtnPayBackRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("tv_BtnPayBackRegister");

                setPaybackRequest();

            }
        });

    }

    /**
     * Enables and colors the register button only when all five form flags are true and all three
     * file labels have text; otherwise it disables it and shows the grayed style.
     */
    private void getValidateFields() {
        MDEBUG.d("isHidx : " + isHidx);
        MDEBUG.d("isPayAmount : " + isPayAmount);
        MDEBUG.d("isSelectBank : " + isSelectBank);
        MDEBUG.d("isAccountHolder : " + isAccountHolder);
        MDEBUG.d("isAccountNumber : " + isAccountNumber);
        MDEBUG.d("tv_Contract.getText().toString() : " + tv_Contract.getText().toString());
        MDEBUG.d("tv_KakaoAlimtalk.getText().toString() : " + tv_KakaoAlimtalk.getText().toString());
        MDEBUG.d("tv_BankBookCopy.getText().toString() : " + tv_BankBookCopy.getText().toString());

        if (isHidx && isPayAmount && isSelectBank && isAccountHolder && isAccountNumber && !UtilsClass.isEmpty(tv_Contract.getText().toString()) && !UtilsClass.isEmpty(tv_KakaoAlimtalk.getText().toString())
                && !UtilsClass.isEmpty(tv_BankBookCopy.getText().toString())) {

            tv_BtnPayBackRegister.setEnabled(true);
            tv_BtnPayBackRegister.setTextColor(getResources().getColor(R.color.cffffff));
            tv_BtnPayBackRegister.setBackgroundColor(getResources().getColor(R.color.c1eae98));
        } else {
            tv_BtnPayBackRegister.setEnabled(false);
            tv_BtnPayBackRegister.setTextColor(getResources().getColor(R.color.font_03));
            tv_BtnPayBackRegister.setBackgroundColor(getResources().getColor(R.color.cf5f5f5));
        }
    }

    /**
     * Requests the payback fee for the current hidx text with GET. Any earlier fee request is
     * cleared first, so only the latest answer reaches onComplete.
     */
    private void getshowPaybackFeeRequest() {
        compositeDisposable.clear();

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(
                RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        compositeDisposable.add(requestApi.requestshowPayBackFee(et_InputHidx.getText().toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
            @Override
            public void onNext(@NonNull JsonObject jsonElements) {
                if (jsonElements != null) {

                    MDEBUG.d("jsonObject : " + jsonElements.toString());

                    try {

                        JSONObject jsonObject = new JSONObject(jsonElements.toString());

                        mPayBackFee = new PayBackFee(jsonObject);

                    } catch (JSONException e) {
                        MDEBUG.d("JSONException : " + e.toString());
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                MDEBUG.d("e : " + e.toString());

            }

            @Override
            public void onComplete() {

                // As with the submit result, "success" is checked for presence as a String before
                // it is read as a Boolean.
                if (!UtilsClass.isEmpty(mPayBackFee.get("success", String.class))) {

                    if (mPayBackFee.get("success", Boolean.class)) {

                        // payback_amount is shown as the server's string and read again as an
                        // Integer; isPayAmount is set only when that value is above zero, so an
                        // amount of 0 is shown but never counts as valid.
                        tv_PayBackAmount.setText(mPayBackFee.get("payback_amount", String.class));
                        tv_Won.setVisibility(View.VISIBLE);

                        if (mPayBackFee.get("payback_amount", Integer.class) > 0) {
                            isPayAmount = true;
                        }

                    } else {
                        // An unsuccessful lookup shows the server's "msg" in a NotPayBackDialog
                        // and leaves isPayAmount false.
                        showNotPayBackDialog(mPayBackFee.get("msg", String.class));
                    }
                }
            }
        }));
    }


    private void showNotPayBackDialog(String msg) {
        NotPayBackDialog notPayBackDialog = new NotPayBackDialog(this, msg);
        notPayBackDialog.show();
    }

    /**
     * Opens a content picker for images limited to JPEG and PNG, with multi-select allowed. If no
     * activity can handle the intent, nothing is shown.
     */
    private void selectFile(int requestCode) {
        String[] mimeTypes = {"image/jpeg", "image/png"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
//        PackageManger 체크해서 존재하는 intent일경우 진행
        if (intent.resolveActivity(getPackageManager()) != null) {
            try {
                // The request code passes through unchanged to onActivityResult, where it selects
                // the target list and label.
                startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                //File Explorer 실행 실패로 사진선택못되는 경우
                new NornetroToast(this, "파일을 읽을 수 없습니다", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Read-only wrapper around the fee lookup response, read through typed get calls.
     */
    class PayBackFee {
        JSONObject feeJson;

        private PayBackFee(JSONObject obj) {
            MDEBUG.d("PayBackFee obj : " + obj.toString());

            if (obj == null) {
                throw new IllegalArgumentException();
            }

            feeJson = obj;
        }

        @SuppressWarnings("unchecked")
        public <T> T get(String name, Class<T> type) {
            if (TextUtils.isEmpty(name)) {

            } else {
                try {
                    if (!feeJson.isNull(name)) {
                        ArrayList<JSONGetInterface> jgis = JSONTypes.getInstance().getTypeList();
                        for (JSONGetInterface jgi : jgis) {
                            if (jgi.isSupport(type)) {
                                return (T) jgi.cast(feeJson, name);
                            }
                        }

                        return type.cast(feeJson.get(name));
                    }
                } catch (Exception e) {
                    // TODO: printStackTrace << 필요시 추가
                }
            }

            return null;
        }
    }

    /**
     * Same accessor as PayBackFee, wrapping the submit response.
     */
    class PayBackResult {
        JSONObject resultJson;

        private PayBackResult(JSONObject obj) {
            MDEBUG.d("PayBackResult obj : " + obj.toString());

            if (obj == null) {
                throw new IllegalArgumentException();
            }

            resultJson = obj;
        }

        @SuppressWarnings("unchecked")
        public <T> T get(String name, Class<T> type) {
            if (TextUtils.isEmpty(name)) {

            } else {
                try {
                    if (!resultJson.isNull(name)) {
                        ArrayList<JSONGetInterface> jgis = JSONTypes.getInstance().getTypeList();
                        for (JSONGetInterface jgi : jgis) {
                            if (jgi.isSupport(type)) {
                                return (T) jgi.cast(resultJson, name);
                            }
                        }

                        return type.cast(resultJson.get(name));
                    }
                } catch (Exception e) {
                    // TODO: printStackTrace << 필요시 추가
                }
            }

            return null;
        }
    }

}
