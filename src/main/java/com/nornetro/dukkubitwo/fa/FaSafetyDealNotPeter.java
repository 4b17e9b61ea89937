/*
 * Collects and submits an application for deposit safety insurance (보증금안심보험) on one screen. The
 * house comes either from an item-number lookup, which fills and locks the address, contract,
 * building and money fields, or from a road-address search where the user picks a result and then
 * a dong and ho or a free-text detail. A valid deposit triggers a fee lookup that fills the price
 * views, and the phone is checked by sending a generated code and comparing the typed code with
 * the one kept in this activity. Submission runs distinguishSubmit, then the payment activity when
 * the fee is above zero, then house registration for a hidx on the search path, then the
 * application request, then the payment record after a paid checkout, and finally a push-consent
 * prompt before moving to FaManagementActivity. Spinners, dialogs and network callbacks all write
 * into shared string fields and the busy, feeLoading and jusoSearching flags that the submit path
 * reads.
 */
package com.nornetro.dukkubitwo.fa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.DatePickDialog;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.payment.InicisActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the buttons, date row and term links wired in setupView; onClick
 * dispatches on the view id.
 */
public class FaSafetyDealNotPeter extends AppCompatActivity implements View.OnClickListener {

    private static final int PAYMENT_SAFETY_DEAL = 0;
    /**
     * Request code for the payment activity launched by paymentSafetyDeal; onActivityResult uses
     * it both to clear busy and to choose the success branch.
     */
    private static final int VALIDATION_RESULT = 2;

    //변수선언
    JSONObject searchResult;          //아이템번호검색결과 json
    /**
     * After a search, index 0 holds a null placeholder so each index matches the same row in
     * roadAddressList and the spinner; the address listener never reads index 0.
     */
    List<JSONObject> jusoList;              //도로명조회 결과 json array
    /**
     * Set when the user picks a real address row and read key by key by submitSafetyDeal for the
     * house registration; it stays null until such a row is picked.
     */
    JSONObject selectedJuso;          //선택된 주소정보 json
    /**
     * Backs addrResultAdapter directly, so editing this list and calling notifyDataSetChanged is
     * how the address spinner is refreshed.
     */
    List<String> roadAddressList;           //도로명주소 스트링배열
    ArrayAdapter<String> addrResultAdapter; // 도로명주소 spinner 어댑터

    /**
     * Refilled with the dong names of the selected address; whether it is empty decides if
     * distinguishSubmit demands dong and ho or the free-text detail.
     */
    ArrayAdapter dongAdapter;               //동 선택 spinner 어댑터

    /**
     * True while a fee request is in flight; the deposit focus listener and the Back-key hook skip
     * starting another request, and distinguishSubmit refuses to submit, until loadSafetyDealFee's
     * onPostExecute clears it.
     */
    boolean feeLoading = false;             //요금 정보 요청중 여부
    /**
     * Set in searchJuso's onPreExecute and cleared in its finally block; the search button refuses
     * to start another search while it is set.
     */
    boolean jusoSearching = false;          //도로명주소검색 요청중 여부

    /**
     * Set while the SMS request or the payment and submit chain runs, and cleared by the callback
     * that ends each; the verification button and distinguishSubmit check it to stop duplicate
     * requests.
     */
    boolean busy = false;                   //각종 작업진행중 여부 및 중복요청 방지용
    /**
     * Changed only by pNumVerification; a wrong code typed later resets it to false even after a
     * correct one.
     */
    boolean phoneVerified = false;          //핸드폰검증여부

    /**
     * Filled only by bindResult from the item lookup and passed straight to applySafetyDeal on the
     * item-number path.
     */
    String houseIndex = "";                 //집의 인덱스 (검색한아이템 인덱스 포함)
    /**
     * Holds either a value that passed the 100000 to 1000000000 range check or the deposit bound
     * from the item lookup; rejected entries reset it to an empty string, which distinguishSubmit
     * refuses.
     */
    String deposit = "";                    //보증금
    String monthlyFee = "";                 //월세
    /**
     * Digit-only form of the chosen date, sent to the server as baldt and required by
     * distinguishSubmit; dueDate keeps the display form, which goes with the house registration.
     */
    String dueDateNum = "";                 //예정이사일(숫자형태)
    String dueDate = "";                    //예정이사일

    /**
     * -1 means not loaded yet; distinguishSubmit blocks until both fee and originalFee are set,
     * and a fee of 0 skips the payment activity entirely.
     */
    int fee = -1;                    //요금제 사용시 요금(프로모션 할인 가격 적용 가격)
    int originalFee = -1;            //요금제 원래 요금
    String paymentGoods = "";               //이니시스 결제용 상품명
    String paymentTid = "";                 //이니시스 결제용 tid
    String paymentReqUrl = "";              //이니시스 결제용 req url

    /**
     * 0 means no code has been sent; pNumVerificationSend replaces it on each request, so only the
     * most recently sent code is accepted.
     */
    int verificationCode = 0;               //핸드폰 인증번호 (지금으로선 임의로 비교를 하기때문에 그 비교할 숫자)
    String contractType = "";               //계약정보
    String buildingType = "";               //건물정보

    String buildingForm = "";               //건물형태

    String roadAddress = "";                //도로명주소
    /**
     * Filled from addressDetailEdit in distinguishSubmit only when the dong list is empty;
     * otherwise it keeps its earlier value, which starts empty.
     */
    String etcAddress = "";                 //동호수 없을 때 직접입력주소
    String aptDong = "";                    //동 정보
    /**
     * Taken from hoEdit in distinguishSubmit; submitSafetyDeal removes every 호 character before
     * sending it.
     */
    String hoNumber = "";                   //호 정보

    //rxjava2 disposable
    private CompositeDisposable facompositeDisposable = new CompositeDisposable();
    private CompositeDisposable getroadaddresscompositeDisposable = new CompositeDisposable();
    private CompositeDisposable checkusercompositeDisposable = new CompositeDisposable();
    private CompositeDisposable fafeecompositeDisposable = new CompositeDisposable();
    private CompositeDisposable inserthousecompositeDisposable = new CompositeDisposable();
    private CompositeDisposable realestatecompositeDisposable = new CompositeDisposable();
    private CompositeDisposable paymentcompositeDisposable = new CompositeDisposable();


    /**
     * Looks up the view fields from the inflated layout; it must run after setContentView and
     * before setupView, which dereferences these fields. The confirm and close button ids come
     * from the com.appz.dukkuba R class rather than this package's R.
     */
    private void viewInit() {

        upLayout = (LinearLayout) findViewById(R.id.btn_up);
        itemNumberEdit = (EditText) findViewById(R.id.et_itemNumber);
        // Gives the item-number field the initial focus, so the deposit field only gains and then
        // loses focus after the user moves into it.
        itemNumberEdit.requestFocus();
        addressEdit = (EditText) findViewById(R.id.et_addr);

        // The cast only succeeds if the layout declares this view as ImeDispatchableEditText, and
        // that view's init in turn requires its context to be this activity.
        depositEdit = (ImeDispatchableEditText) findViewById(R.id.et_depo);

        feeEdit = (EditText) findViewById(R.id.et_fee);
        addressDetailEdit = (EditText) findViewById(R.id.et_addr_detail);
        hoEdit = (EditText) findViewById(R.id.et_ho);
        verificationEdit = (EditText) findViewById(R.id.et_verification_num);

        itemDetailButton = (AppCompatButton) findViewById(R.id.btn_itemDetail);
        searchButton = (AppCompatButton) findViewById(R.id.btn_search);
        verificationButton = (AppCompatButton) findViewById(R.id.btn_request_verification);
        confirmButton = (AppCompatButton) findViewById(com.appz.dukkuba.R.id.btn_confirm);
        closeButton = (AppCompatButton) findViewById(com.appz.dukkuba.R.id.btn_close);
        submitButton = (AppCompatButton) findViewById(R.id.btn_submit);
        addrResultSpinner = (AppCompatSpinner) findViewById(R.id.sp_addr_result);
        contractSpinner = (AppCompatSpinner) findViewById(R.id.sp_contract);
        buildingTypeSpinner = (AppCompatSpinner) findViewById(R.id.sp_building_type);
        buildingDetailSpinner = (AppCompatSpinner) findViewById(R.id.sp_building_type_2);
        dongSpinner = (AppCompatSpinner) findViewById(R.id.sp_dong);
        agreeCheckBox = (AppCompatCheckBox) findViewById(R.id.cb_agree);
        agreeOneCheckBox = (AppCompatCheckBox) findViewById(R.id.cb_agree_one);
        agreeTwoCheckBox = (AppCompatCheckBox) findViewById(R.id.cb_agree_two);
        addrDongHoLayout = (LinearLayout) findViewById(R.id.ll_container_addr_dong_ho);
        feeLayout = (LinearLayout) findViewById(R.id.ll_container_fee);
        dateLayout = (LinearLayout) findViewById(R.id.ll_container_date);
        applicantNameText = (TextView) findViewById(R.id.tv_applicantName);
        phoneNumberText = (TextView) findViewById(R.id.tv_pNum);
        dateText = (TextView) findViewById(R.id.tv_date);
        priceText = (TextView) findViewById(R.id.tv_price);
        promotionPriceText = (TextView) findViewById(R.id.tv_promotion_price);
        term1Text = (TextView) findViewById(R.id.tv_show_term_1);
        term2Text = (TextView) findViewById(R.id.tv_show_term_2);
    }


    /**
     * Attaches the click listeners, the deposit validation listener and the spinner adapters with
     * their selection listeners, then fills the applicant text; it relies on viewInit having bound
     * the views first.
     */
    private void setupView() {
        upLayout.setOnClickListener(this);
        itemDetailButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        itemDetailButton.setOnClickListener(this);
        verificationButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        term1Text.setOnClickListener(this);
        term2Text.setOnClickListener(this);
        // Validates the deposit when the field loses focus. Example: "50000" is below 100000, so
        // the field, deposit and price view are cleared and a toast shown; "300000000" is in
        // range, so deposit takes it and loadSafetyDealFee starts. Both limits are inclusive:
        // 100000 and 1000000000 are accepted.
        depositEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // While a fee request is running the new text is not checked at all and
                    // deposit keeps its earlier value.
                    if (feeLoading) return;
                    try {
                        // An empty field returns before any change, so deposit keeps whatever it
                        // last held.
                        if (TextUtils.isEmpty(((EditText)v).getText().toString().trim())) return;
                        // Text that Long cannot parse, including numbers beyond the long range,
                        // lands in the NumberFormatException branch below.
                        if (Long.parseLong(depositEdit.getText().toString().trim()) > 1000000000) {
                            deposit = "";
                            depositEdit.setText("");
                            priceText.setText("-");
                            promotionPriceText.setVisibility(View.GONE);
                            new NornetroToast(FaSafetyDealNotPeter.this, "보증금안심보험 보증금 허용범위를 벗어났습니다. (10억까지)", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (Long.parseLong(depositEdit.getText().toString().trim()) < 100000) {
                            deposit = "";
                            depositEdit.setText("");
                            priceText.setText("-");
                            promotionPriceText.setVisibility(View.GONE);
                            new NornetroToast(FaSafetyDealNotPeter.this, "보증금은 10만원 이상부터 입력가능합니다.", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            deposit = depositEdit.getText().toString().trim();
                            loadSafetyDealFee();
                        }
                    } catch (NumberFormatException ne) {
                        // Non-numeric text gets the same reset as an out-of-range value, with its
                        // own toast.
                        ne.printStackTrace();
                        deposit = "";
                        depositEdit.setText("");
                        priceText.setText("-");
                        promotionPriceText.setVisibility(View.GONE);
                        new NornetroToast(FaSafetyDealNotPeter.this, "보증금란엔 숫자만 입력해주세요.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        //맨처음 어댑터를 만들어주고, 값을 가지고 바꿔주는식으로 한다.
        dongAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        // The adapter starts with no items and is cleared and refilled whenever a real address row
        // is chosen.
        dongSpinner.setAdapter(dongAdapter);
        dongSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Position 0 is the "선택" placeholder, which maps to an empty aptDong that
                // distinguishSubmit rejects.
                if (pos != 0) {
                    aptDong = (String) adapterView.getItemAtPosition(pos);
                } else {
                    aptDong = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        //도로명검색 결과 주소 담음
        jusoList = new ArrayList<>();
        // Both lists are created here and the address adapter wraps roadAddressList itself, so
        // searchJuso and clearResult update the spinner by editing this list.
        roadAddressList = new ArrayList<>();
        addrResultAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_dropdown_item_override, roadAddressList);
        addrResultSpinner.setAdapter(addrResultAdapter);

        addrResultSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Position 0 is the prompt row; because searchJuso puts null at index 0 of
                // jusoList, rows at position 1 and up read the matching JSON object.
                if (pos != 0) {
                    roadAddress = (String) adapterView.getItemAtPosition(pos);

                    try {
                        // The dong list of any earlier address is dropped before the new one is
                        // built.
                        dongAdapter.clear();
                        selectedJuso = null;
                        selectedJuso = jusoList.get(pos);
                        // detBdNmList is a comma-separated list of building names. Example:
                        // "101동,102동" fills the adapter with "선택", "101동", "102동" and swaps the
                        // free-text detail field for the dong/ho layout; an empty value shows the
                        // detail field instead and leaves the dong list empty.
                        if (!TextUtils.isEmpty(jusoList.get(pos).getString("detBdNmList"))) {
                            addressDetailEdit.setVisibility(View.GONE);
                            addrDongHoLayout.setVisibility(View.VISIBLE);
                            String dList = jusoList.get(pos).getString("detBdNmList");
                            String dLists[] = dList.split(",");
                            for (int iy = 0; iy < dLists.length; iy++) {
                                if (iy == 0) {
                                    // The placeholder is inserted once, before the first name, so
                                    // it sits at position 0 and matches the check in the dong
                                    // listener.
                                    dongAdapter.add("선택");
                                }
                                dongAdapter.add(dLists[iy]);
                            }
                            dongSpinner.setSelection(0);
                        } else {
                            addrDongHoLayout.setVisibility(View.GONE);
                            addressDetailEdit.setVisibility(View.VISIBLE);
                        }
                        dongAdapter.notifyDataSetChanged();
                    } catch (JSONException je) {
                        // A missing detBdNmList key throws here after roadAddress and selectedJuso
                        // were already updated but before either layout is switched.
                        je.printStackTrace();
                    }
                } else {
                    // Going back to the prompt clears roadAddress only; selectedJuso and the dong
                    // list keep the previous choice.
                    roadAddress = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //계약정보
        contractAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_dropdown_item_override, getResources().getStringArray(R.array.contract_type_array));
        // Spinner positions map to contract strings, so they must follow the entry order of
        // contract_type_array; only position 2, 월세, shows the monthly fee input.
        // makeSelectionContractType is the reverse mapping.
        contractSpinner.setAdapter(contractAdapter);
        contractSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                switch (pos) {
                    case 0:
                        feeLayout.setVisibility(View.GONE);
                        contractType = "";
                        break;

                    case 1:
                        feeLayout.setVisibility(View.GONE);
                        contractType = "전세";
                        break;

                    case 2:
                        feeLayout.setVisibility(View.VISIBLE);
                        contractType = "월세";
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //건물정보
        buildingTypeAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_dropdown_item_override, getResources().getStringArray(R.array.building_type_array));
        // Positions 1 to 3 map to building types in the order of building_type_array;
        // makeSelectionBuildingType returns the same positions for bindResult.
        buildingTypeSpinner.setAdapter(buildingTypeAdapter);
        buildingTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                switch (pos) {
                    case 0:
                        buildingType = "";
                        break;

                    case 1:
                        buildingType = "빌라/주택";
                        break;

                    case 2:
                        buildingType = "아파트";
                        break;

                    case 3:
                        buildingType = "오피스텔";
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //건물형태
        buildingDetailAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_dropdown_item_override, getResources().getStringArray(R.array.building_type_array_detail));
        // Positions 1 to 9 map to building forms in the order of building_type_array_detail, and
        // makeSelectionBuildingTypeDetail is its reverse; position 0 leaves the form empty so
        // distinguishSubmit rejects it.
        buildingDetailSpinner.setAdapter(buildingDetailAdapter);
        buildingDetailSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                switch (pos) {
                    case 0:
                        buildingForm = "";
                        break;

                    case 1:
                        buildingForm = "원룸";
                        break;

                    case 2:
                        buildingForm = "빌라";
                        break;

                    case 3:
                        buildingForm = "다가구";
                        break;

                    case 4:
                        buildingForm = "단독";
                        break;

                    case 5:
                        buildingForm = "연립";
                        break;

                    case 6:
                        buildingForm = "전원주택";
                        break;

                    case 7:
                        buildingForm = "오피스텔형";
                        break;

                    case 8:
                        buildingForm = "한옥주택";
                        break;

                    case 9:
                        buildingForm = "기타";
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        textSetup();

    }

    /**
     * Shows the logged-in user's nickname and formatted mobile number; pNumVerificationSend later
     * reads this text back, without dashes, as the number to send the code to.
     */
    private void textSetup() {
        applicantNameText.setText(NornetroApplication.loginData.getNickname());
        phoneNumberText.setText(PhoneNumberUtils.formatNumber(NornetroApplication.loginData.getMobile_phone()));
    }

    private String getPnum1(String pnum) {
        return pnum.substring(0, 3);
    }

    private String getPnum2(String pnum) {
        String pnum2 = pnum.replace("-", "");
        String result = "";
        if (pnum2.length() == 11) {
            result = pnum2.substring(3, 7);
        } else if (pnum2.length() == 10) {
            result = pnum2.substring(3, 6);
        } else {
            result = "invalid_pNum";
        }
        return result;
    }

    private String getPnum3(String pnum) {
        String pnum2 = pnum.replace("-", "");
        String result = "";
        if (pnum2.length() == 11) {
            result = pnum2.substring(7, 11);
        } else if (pnum2.length() == 10) {
            result = pnum2.substring(6, 10);
        } else {
            result = "invalid_pNum";
        }
        return result;
    }


    //아이템번호 서치
    @SuppressLint("StaticFieldLeak")
    private void searchItem() {
        // Looks up a listing by the typed item number with a GET to api/fa. An empty or "fail"
        // response shows a load-failure toast; isAble "false" shows the server's cause and drops
        // searchResult; a deposit above 1000000000 stops with a range toast before anything is
        // bound. Otherwise bindResult fills the form and loadSafetyDealFee fetches the price for
        // the deposit it stored.
        new AsyncTask<String, String, String>() {
            String initSaleNum;
            @Override
            protected String doInBackground(String... params) {
                String result = "";
                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("get");
                apiCaller.setFunction("api/fa");
                apiCaller.addParams("initSaleNum", initSaleNum);
                try {
                    String response = apiCaller.getResponse();
                    result = response;
                } catch (Exception e) {
                    e.printStackTrace();
                    result = "";
                }
                return result;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The text is read in onPreExecute because that runs on the UI thread, while
                // doInBackground must not touch views.
                initSaleNum = itemNumberEdit.getText().toString().trim();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                try {
                    if (!TextUtils.isEmpty(s) && !s.equals("fail")) {
                        searchResult = new JSONObject(s);
                        if (searchResult.getString("isAble").equals("false")) {
                            new NornetroToast(FaSafetyDealNotPeter.this, searchResult.getString("cause"), Toast.LENGTH_SHORT).show();
                            searchResult = null;
                            return;
                        }
                        // A deposit string that Long cannot parse, or any missing key, ends in the
                        // catch blocks below with no toast.
                        if (Long.parseLong(searchResult.getString("deposit")) > 1000000000) {
                            new NornetroToast(FaSafetyDealNotPeter.this, "보증금안심보험 보증금 허용범위를 벗어났습니다. (10억까지)", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Order matters: bindResult stores deposit, which loadSafetyDealFee reads
                        // when its background task runs.
                        bindResult();
                        loadSafetyDealFee();
                    } else {
                        new NornetroToast(FaSafetyDealNotPeter.this, "정보불러오기실패", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }


    //가격(요금제)정보 불러오기
    @SuppressLint("StaticFieldLeak")
    public JSONObject getSafetyDealFee() {
        feeLoading = true;
        JSONObject jsonObject = null;
        try {
            jsonObject = new AsyncTask<String, String, JSONObject>() {
                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject result = null;
                    ApiCaller apiCaller = new ApiCaller();
                    apiCaller.setMethod("get");
                    apiCaller.setFunction("api/fa/fee");
                    apiCaller.addParams("deposit", deposit);
                    try {
                        JSONObject jsonObject = new JSONObject(apiCaller.getResponse());
                        if (jsonObject != JSONObject.NULL) {
                            result = jsonObject;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return result;
                }
            }.execute().get();
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }
        feeLoading = false;
        return jsonObject;
    }

    /* 요금제 정보를 백그라운드에서 불러와 가격뷰에 반영 */
    @SuppressLint("StaticFieldLeak")
    private void loadSafetyDealFee() {
        // Sets feeLoading before starting and clears it in onPostExecute, including for a null
        // response. The background task reads the deposit field when it runs, so it prices
        // whatever deposit holds at that moment. A missing fee or oriFee key stops the update at
        // that key, skips redrawing the price view and shows a retry toast.
        feeLoading = true;
        new AsyncTask<String, String, JSONObject>() {
            @Override
            protected JSONObject doInBackground(String... params) {
                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("get");
                apiCaller.setFunction("api/fa/fee");
                apiCaller.addParams("deposit", deposit);
                try {
                    return new JSONObject(apiCaller.getResponse());
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(JSONObject jsonObject) {
                super.onPostExecute(jsonObject);
                feeLoading = false;
                // A failed request only clears the flag: no toast, and the price views and fee
                // fields keep their previous contents.
                if (jsonObject == null) return;
                try {
                    fee = jsonObject.getInt("fee");
                    originalFee = jsonObject.getInt("oriFee");
                    makePriceView(fee, originalFee);
                } catch (JSONException je) {
                    je.printStackTrace();
                    new NornetroToast(FaSafetyDealNotPeter.this, "요금정보를 불러오지 못했습니다. 다시한번 시도해주세요.", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /* 요금제 정보 가격뷰 연동 */
    private void makePriceView(int fee, int originalFee) {
        // -1 is the starting value of both fields, so a toast asks for the price to be set again.
        // A fee of 0 is shown as a promotion: for fee 0 and originalFee 30000 the promotion line
        // reads "▶프로모션가 0원" and priceText shows "30000원". Any other fee hides the promotion line
        // and shows the fee alone.
        if (fee == -1 || originalFee == -1) {
            new NornetroToast(FaSafetyDealNotPeter.this, "가격정보를 불러오지 못했습니다. 가격을 다시 설정해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (fee == 0) {
            promotionPriceText.setVisibility(View.VISIBLE);
            // The flags overload of Html.fromHtml exists from API 24; older versions use the
            // single-argument form. Concatenating with a string turns the result into plain text,
            // which is enough for one arrow character.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                promotionPriceText.setText(Html.fromHtml("&#9654;"/*▶*/, Html.FROM_HTML_MODE_COMPACT) + "프로모션가 " + fee + "원");
            } else {
                promotionPriceText.setText(Html.fromHtml("&#9654;"/*▶*/)+ "프로모션가 " + fee + "원");
            }
            priceText.setText(originalFee+"원");
        } else {
            promotionPriceText.setVisibility(View.GONE);
            priceText.setText(fee+"원");
        }
    }
    /* 서버에서 넘어온 정보 바인딩 */
    private void bindResult() {
        // Copies the lookup result into the shared fields and locks the form so it reflects the
        // listing. Hiding addrResultSpinner also marks the item-number path: submitSafetyDeal sees
        // it gone and applies with houseIndex instead of registering a new house. The free-text
        // detail field is shown and the dong/ho layout hidden. A missing key throws and stops the
        // binding there, leaving the earlier steps applied.
        try {
            roadAddress = searchResult.getString("road_address");
            houseIndex = searchResult.getString("hidx");
            searchResult.getString("building_code");
            deposit = searchResult.getString("deposit");
            monthlyFee = searchResult.getString("monthly_fee");

            addressEdit.setText(roadAddress);
            addressEdit.setEnabled(false);
            searchButton.setVisibility(View.GONE);
            addrResultSpinner.setVisibility(View.GONE);
            addressDetailEdit.setVisibility(View.VISIBLE);
            addrDongHoLayout.setVisibility(View.GONE);

            // Setting a selection makes each spinner's listener set contractType, buildingType and
            // buildingForm; a value the mapping does not know selects position 0, which leaves
            // that field empty and makes distinguishSubmit refuse to submit.
            contractSpinner.setSelection(makeSelectionContractType(searchResult.getString("contract_type")));
            buildingTypeSpinner.setSelection(makeSelectionBuildingType(searchResult.getString("building_type")));
            buildingDetailSpinner.setSelection(makeSelectionBuildingTypeDetail(searchResult.getString("building_form")));

            contractSpinner.setEnabled(false);
            buildingTypeSpinner.setEnabled(false);
            buildingDetailSpinner.setEnabled(false);

            depositEdit.setText(deposit);
            // setFocusable(false) keeps the prefilled money fields from being edited; searchJuso
            // makes them touch-focusable again.
            depositEdit.setFocusable(false);
            feeEdit.setText(monthlyFee);
            feeEdit.setFocusable(false);

        } catch (JSONException je) {
            je.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reverse of the contract spinner listener: "전세" gives 1, "월세" gives 2, and anything else
     * gives 0, the prompt row.
     */
    private int makeSelectionContractType(String type) {
        int result = 0;
        switch (type) {
            case "전세":
                result = 1;
                break;

            case "월세":
                result = 2;
                break;

            default:
                break;
        }
        return result;
    }
    /**
     * Reverse of the building type listener: "빌라/주택" gives 1, "아파트" 2, "오피스텔" 3, anything else 0.
     */
    private int makeSelectionBuildingType(String type) {
        int result = 0;
        switch (type) {
            case "빌라/주택":
                result = 1;
                break;

            case "아파트":
                result = 2;
                break;

            case "오피스텔":
                result = 3;
                break;

            default:
                break;
        }
        return result;
    }
    /**
     * Reverse of the building form listener: the nine known forms give 1 to 9 in the same order as
     * the spinner, anything else 0.
     */
    private int makeSelectionBuildingTypeDetail(String type) {
        int result = 0;
        switch (type) {
            case "원룸":
                result = 1;
                break;
            case "빌라":
                result = 2;
                break;
            case "다가구":
                result = 3;
                break;
            case "단독":
                result = 4;
                break;
            case "연립":
                result = 5;
                break;
            case "전원주택":
                result = 6;
                break;
            case "오피스텔형":
                result = 7;
                break;
            case "한옥주택":
                result = 8;
                break;
            case "기타":
                result = 9;
                break;

            default:
                break;
        }
        return result;
    }

    /* 결제 후 콜백으로 받은 이니시스 관련 데이터 백엔드로 전송 */
    @SuppressLint("StaticFieldLeak")
    private void requestPayment(String productName, String tid, String requestUrl) {
        // Records a completed payment by posting the user's uidx with the product name, tid and
        // request URL to request_payment. The background result is "Y" when the response's result
        // is "success", "N" for any other result, and null when the response cannot be parsed;
        // null shows a temporary-error toast and "N" a server-error toast. Only "Y" goes on to
        // makePushAlert, and this runs only after applySafetyDeal succeeded.
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                String result = null;
                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("post");
                apiCaller.setFunction("request_payment");
                apiCaller.addParams("uidx", NornetroApplication.loginData.getUidx());
                apiCaller.addParams("product", productName);
                apiCaller.addParams("tid", tid);
                apiCaller.addParams("req_url", requestUrl);
                try {
                    String response = apiCaller.getResponse();
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("result").equals("success")) {
                        result = "Y";
                    } else {
                        result = "N";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    result = null;
                }
                return result;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (TextUtils.isEmpty(s)) {
                    new NornetroToast(FaSafetyDealNotPeter.this, "일시적인 오류가 발생했습니다. 다시한번 시도해 주세요.", Toast.LENGTH_SHORT).show();
                } else {
                    if (s.equals("Y")) {
                        new NornetroToast(FaSafetyDealNotPeter.this, "결제가 완료되었습니다.", Toast.LENGTH_SHORT).show();
                        makePushAlert();
                    } else {
                        new NornetroToast(FaSafetyDealNotPeter.this, "서버 오류가 발생했습니다. 다시한번 시도해 주세요.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }.execute();
    }

    /* 검색어로 도로명주소 검색 */
    @SuppressLint("StaticFieldLeak")
    private void searchJuso() {
        // Searches road addresses for the typed keyword. onPostExecute reads
        // results.common.totalCount: 0, or more than 10, clears the results with a toast;
        // otherwise, when errorCode is "0", it fills both lists and inserts the placeholder at
        // index 0. Example: totalCount "3" gives jusoList [null, j0, j1, j2] and roadAddressList
        // ["주소를 선택해 주세요", a0, a1, a2].
        new AsyncTask<String, String, JSONObject>() {
            String keyword = "";
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                jusoSearching = true;
                // The keyword is read on the UI thread before the background call starts.
                keyword = addressEdit.getText().toString().trim();
            }

            @Override
            protected JSONObject doInBackground(String... params) {
                JSONObject result = null;
                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("get");
                apiCaller.setFunction("get_road_address?key=");
                apiCaller.addParams("searchKeyword", keyword);
                try {
                    JSONObject jsonObject = new JSONObject(apiCaller.getResponse());
                    result = jsonObject;
                } catch (JSONException je) {
                    je.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(JSONObject jsonObject) {
                super.onPostExecute(jsonObject);
                try {
                    if (jsonObject != null && jsonObject != JSONObject.NULL) {
                        // Results of the previous search are discarded before the new response is
                        // examined.
                        jusoList.clear();
                        roadAddressList.clear();
                        int total_count = 0;
                        JSONObject commonObject = jsonObject.getJSONObject("results").getJSONObject("common");
                        // totalCount arrives as a string; a non-numeric value goes to the
                        // NumberFormatException handler, which shows a parsing toast.
                        total_count = Integer.parseInt(commonObject.getString("totalCount"));
                        if (total_count == 0) {
                            new NornetroToast(FaSafetyDealNotPeter.this, "검색결과가 없습니다", Toast.LENGTH_SHORT).show();
                            clearResult();
                            jusoSearching = false;
                            return;
                        }
                        if (total_count > 10) {
                            new NornetroToast(FaSafetyDealNotPeter.this, "검색결과가 너무 많습니다. 조금더 상세한 주소를 입력해주세요.", Toast.LENGTH_SHORT).show();
                            clearResult();
                            jusoSearching = false;
                            return;
                        }
                        if (commonObject.getString("errorCode").equals("0") && total_count > 0) {
                            JSONArray jusoArray = jsonObject.getJSONObject("results").getJSONArray("juso");
                            for (int i = 0;i < jusoArray.length();i++) {
                                jusoList.add(jusoArray.getJSONObject(i));
                            }
                            for (int i = 0;i < jusoList.size();i++) {
                                roadAddressList.add(jusoList.get(i).getString("roadAddr"));
                            }
                            // The null and the prompt string go in after both loops so the two
                            // lists keep equal indices; selecting position 0 keeps the prompt
                            // shown until the user picks a row.
                            jusoList.add(0, null);
                            roadAddressList.add(0, "주소를 선택해 주세요");
                            addrResultAdapter.notifyDataSetChanged();
                            addrResultSpinner.setSelection(0);
                            // Lets the deposit and monthly fee fields take focus by touch once a
                            // search has succeeded.
                            depositEdit.setFocusableInTouchMode(true);
                            feeEdit.setFocusableInTouchMode(true);
                        } else {
                            new NornetroToast(FaSafetyDealNotPeter.this, commonObject.getString("errorMessage"), Toast.LENGTH_SHORT).show();
                            jusoSearching = false;
                            return;
                        }
                    } else {
                        new NornetroToast(FaSafetyDealNotPeter.this, "결과를 받아오지 못했습니다. 다시한번 시도해주세요.", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                } catch (NumberFormatException ne) {
                    ne.printStackTrace();
                    new NornetroToast(FaSafetyDealNotPeter.this, "totalCount Parsing Error!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // finally also runs after the early returns above, so the flag is cleared on
                    // every path through onPostExecute.
                    jusoSearching = false;
                }
            }
        }.execute();
    }

    /**
     * Empties both result lists and refreshes the spinner; the null checks let it run whatever
     * state setupView reached.
     */
    private void clearResult() {
        if (roadAddressList != null) {
            roadAddressList.clear();
        }
        if (addrResultAdapter != null) {
            addrResultAdapter.notifyDataSetChanged();
        }
        if (jusoList != null) {
            jusoList.clear();
        }
    }

    /**
     * Sends a verification code to the logged-in phone number. A new code is generated on the UI
     * thread before the request, so only the latest one passes pNumVerification. The code and the
     * number go in a POST to check/user through ApiCaller(true); a result of exactly "Success"
     * yields "Y", anything else or an exception yields null. busy blocks repeated taps until
     * onPostExecute clears it and shows a sent or failed toast.
     */
    @SuppressLint("StaticFieldLeak")
    private void pNumVerificationSend() {
        verificationCode = UtilsClass.randInt(100000, 999999);
        busy = true;
        new AsyncTask<String, String, String>() {
            String phone = "";
            @Override
            protected String doInBackground(String... params) {
                String result = null;
                ApiCaller apiCaller = new ApiCaller(true);
                apiCaller.setMethod("post");
                apiCaller.setFunction("check/user");
                // The code sent here is the same value pNumVerification later compares with what
                // the user types.
                apiCaller.addParams("key", verificationCode);
                apiCaller.addParams("phone", phone);
                try {
                    String response = apiCaller.getResponse();
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("result") != JSONObject.NULL && jsonObject.getString("result").equals("Success")) {
                        result = "Y";
                    } else {
                        result = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    result = null;
                }
                return result;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Removes dashes from the formatted number, so "010-1234-5678" becomes
                // "01012345678".
                phone = phoneNumberText.getText().toString().trim().replace("-", "");
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                busy = false;
                Toast msg = TextUtils.isEmpty(result) ?
                        new NornetroToast(FaSafetyDealNotPeter.this, "sms 전송이 실패하였습니다. 다시한번 시도해주세요.", Toast.LENGTH_SHORT) :
                        new NornetroToast(FaSafetyDealNotPeter.this, "인증메시지가 곧 도착합니다. 잠시만 기다려주세요.", Toast.LENGTH_SHORT);
                msg.show();
            }
        }.execute();
    }

    /**
     * Compares the typed code with the one last sent. A match with a nonzero code sets
     * phoneVerified; a mismatch, or text that is not an int such as letters, clears it. Empty
     * input only shows a toast and leaves phoneVerified unchanged. Before any code is sent
     * verificationCode is 0, so every entry fails, even "0".
     */
    private void pNumVerification() {
        if (!verificationEdit.getText().toString().trim().isEmpty()) {
            try {
                int key = Integer.parseInt(verificationEdit.getText().toString().trim());
                if (verificationCode != 0 && verificationCode == key) {
                    new NornetroToast(this, "인증번호가 확인되었습니다.", Toast.LENGTH_SHORT).show();
                    phoneVerified = true;
                } else {
                    new NornetroToast(this, "유효하지 않은 인증번호입니다.", Toast.LENGTH_SHORT).show();
                    phoneVerified = false;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                new NornetroToast(this, "인증번호 오류입니다. 유효한 인증번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
                phoneVerified = false;
            }
        } else {
            new NornetroToast(this, "인증번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
        }
    }

    //결제
    private void paymentSafetyDeal() {
        // Reached only after distinguishSubmit passed, so fee is not -1 here. busy is set first; a
        // positive fee opens the payment activity with the fee as a string and the product name,
        // and the submission resumes in onActivityResult. A fee of 0, the promotion case, submits
        // straight away with no payment.
        busy = true;
        if (fee > 0) {
            Intent intent = new Intent(this, InicisActivity.class);
            intent.putExtra("fee", fee + "");
            intent.putExtra("goods", "보증금안심보험");
            startActivityForResult(intent, VALIDATION_RESULT);
        } else {
            submitSafetyDeal();
        }
    }
    /**
     * busy is cleared whenever the payment activity returns and set again only on success. On
     * RESULT_OK with result "success" the goods, tid and req_url are stored for applySafetyDeal,
     * which uses them to record the payment, and the submission starts; any other result shows a
     * payment error toast. RESULT_CANCELED shows the message extra when data is present; with null
     * data nothing is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VALIDATION_RESULT) busy = false;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case VALIDATION_RESULT:
                    if (data == null) return;
                    if (data.getStringExtra("result").equals("success")) {
                        paymentGoods = data.getStringExtra("goods");
                        paymentTid = data.getStringExtra("tid");
                        paymentReqUrl = data.getStringExtra("req_url");
                        busy = true;
                        submitSafetyDeal();
                    } else {
                        new NornetroToast(this,"결제중 오류가 발생했습니다.", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (data == null) return;
            new NornetroToast(this, data.getStringExtra("message"), Toast.LENGTH_SHORT).show();
        }
    }






    //안심보험 제출(금액이 있을시 성공적인 결제후 제출 아닐경우 바로 제출)
    @SuppressLint("StaticFieldLeak")
    private void submitSafetyDeal() {
            //주소검색으로 입력한 경우 집 정보를 먼저 등록한 후 받은 hidx로 신청한다.
            if (addrResultSpinner.getVisibility() == View.GONE) {
                // bindResult hides the address spinner, so a hidden spinner means the house came
                // from the item lookup and already has houseIndex; the application is sent
                // directly.
                applySafetyDeal(houseIndex);
            } else {
                // On the address-search path the house is first registered with insertHouse_m,
                // built from selectedJuso and the form fields, and the returned hidx is then
                // applied for. The background result is that hidx, "N" when the response has no
                // hidx key, or "fail" on any exception, including a null selectedJuso.
                try {
                    new AsyncTask<String, String, String>() {
                        @Override
                        protected String doInBackground(String... params) {
                            String result = null;
                            ApiCaller apiCaller = new ApiCaller();
                            apiCaller.setMethod("post");
                            apiCaller.setFunction("api/fa/insertHouse_m");
                            try {
                                apiCaller.addParams("contractType", contractType);
                                apiCaller.addParams("hp", NornetroApplication.loginData.getMobile_phone());
                                apiCaller.addParams("uidx", NornetroApplication.loginData.getUidx());
                                apiCaller.addParams("zipNo", selectedJuso.getString("zipNo"));
                                apiCaller.addParams("roadAddrPart1", selectedJuso.getString("roadAddrPart1"));
                                apiCaller.addParams("jibunAddr", selectedJuso.getString("jibunAddr"));
                                apiCaller.addParams("bdMgtSn", selectedJuso.getString("bdMgtSn"));
                                apiCaller.addParams("bdNm", selectedJuso.getString("bdNm"));
                                apiCaller.addParams("apartment", 0);
                                apiCaller.addParams("siNm", selectedJuso.getString("siNm"));
                                apiCaller.addParams("sggNm", selectedJuso.getString("sggNm"));
                                apiCaller.addParams("emdNm", selectedJuso.getString("emdNm"));
                                apiCaller.addParams("buildingType", buildingType);
                                apiCaller.addParams("dueDate", dueDate);
                                apiCaller.addParams("deposit", deposit);
                                apiCaller.addParams("monthlyFee", monthlyFee);
                                apiCaller.addParams("admCd", selectedJuso.getString("admCd"));

                                apiCaller.addParams("buildingForm", buildingForm);
                                // Every "동" and "호" character is removed before sending: "101동"
                                // becomes "101" and "1203호" becomes "1203"; values without them
                                // are sent as typed.
                                apiCaller.addParams("AptOpDong", aptDong.contains("동") ? aptDong.replace("동", "") : aptDong);
                                apiCaller.addParams("etcAddr_after_dong", hoNumber.contains("호") ? hoNumber.replace("호", "") : hoNumber);
                                apiCaller.addParams("etcAddr", etcAddress);

                                Log.d("insertHouse_m", "=========================");
                                String response = apiCaller.getResponse();
                                JSONObject object = new JSONObject(response);
                                result = object.has("hidx") ? object.getString("hidx") : "N";
                            } catch (JSONException je) {
                                je.printStackTrace();
                                result = "fail";
                            } catch (Exception e) {
                                e.printStackTrace();
                                result = "fail";
                            }
                            return result;
                        }

                        @Override
                        protected void onPostExecute(String s) {
                            super.onPostExecute(s);
                            // On success this hands off to applySafetyDeal and returns without
                            // clearing busy, since applySafetyDeal clears it when it finishes;
                            // both failure branches clear it below.
                            if (s.equals("N")) {
                                new NornetroToast(FaSafetyDealNotPeter.this, "보증금안심보험 서비스 신청이 불가합니다.", Toast.LENGTH_SHORT).show();
                            } else if (s.equals("fail")) {
                                new NornetroToast(FaSafetyDealNotPeter.this, "데이터를 불러오는  도중 오류가 발생했습니다.", Toast.LENGTH_SHORT).show();
                            } else {
                                applySafetyDeal(s);
                                return;
                            }
                            busy = false;
                        }
                    }.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

    //안심보험 집 제출 후 성공시 api제출한다.
    @SuppressLint("StaticFieldLeak")
    private void applySafetyDeal(final String hidx) {
        // Sends the application for the given hidx with the digit-only due date, the deposit and
        // fixed faType and isDevice values. The background result is "Y" on "success", the
        // server's errordesc otherwise, and "N" on any exception, including a missing errordesc.
        // onPostExecute clears busy; "N" or "fail" shows a generic failure toast and any other
        // non-"Y" text is shown as the server's message.
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                String result = "";
                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("post");
                apiCaller.setFunction("api/fa/request-real-estate");
                apiCaller.addParams("hidx", hidx);
                apiCaller.addParams("uidx", NornetroApplication.loginData.getUidx());
                apiCaller.addParams("baldt", dueDateNum);
                apiCaller.addParams("depo", deposit);
                apiCaller.addParams("faType", "fa3");
                apiCaller.addParams("isDevice", "mobile");
                try {
                    String response = apiCaller.getResponse();
                    JSONObject object = new JSONObject(response);
                    if (object.getString("result").equals("success")) {
                        result = "Y";
                    } else {
                        result = object.getString("errordesc");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    result = "N";
                }
                return result;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                busy = false;
                if (s.equals("Y")) {
                    // All three payment values are set only after a successful paid checkout, so a
                    // free submission skips the payment record and goes straight to the push
                    // prompt.
                    if (fee > 0 && !TextUtils.isEmpty(paymentGoods) &&  !TextUtils.isEmpty(paymentTid) && !TextUtils.isEmpty(paymentReqUrl)) {
                        requestPayment(paymentGoods, paymentTid, paymentReqUrl);
                    } else {
                        makePushAlert();
                    }
                } else if (s.equals("N") || s.equals("fail")) {
                    new NornetroToast(FaSafetyDealNotPeter.this, "보증금안심보험 서비스 신청에 실패하였습니다.", Toast.LENGTH_SHORT).show();
                }else {
                    new NornetroToast(FaSafetyDealNotPeter.this, s, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }


    // 입력값을 검사하고 제출 가능하면 true
    private boolean distinguishSubmit() {
        // Checks the form in a fixed order and stops at the first failure with its own toast: the
        // three agreements, address choice, dong/ho or detail text, contract and building choices,
        // deposit, monthly fee for 월세, phone verification, loaded fee, due date, and finally busy.
        // Some checks also copy input into etcAddress, hoNumber and monthlyFee, so those fields
        // change even when a later check fails. Returns true only when every check passes.
        if ((agreeCheckBox.isChecked()) && (agreeOneCheckBox.isChecked()) && (agreeTwoCheckBox.isChecked())) {
            // A visible spinner still at position 0 means results were listed but none was picked.
            if ((addrResultSpinner.getVisibility() == View.VISIBLE && addrResultSpinner.getSelectedItemPosition() == 0)) { // 검색된 주소목록이 있는데 주소를 선택하지 않았을 때
                new NornetroToast(this, "상세주소를 선택해주세요.", Toast.LENGTH_SHORT).show();
                return false;
            }
            // An empty dong list means the free-text detail field is the one in use, so it must
            // not be blank.
            if (dongAdapter.isEmpty()) {
                if (addressDetailEdit.getText().toString().trim().isEmpty()) {
                    new NornetroToast(this, "상세주소를 입력해주세요.", Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    etcAddress = addressDetailEdit.getText().toString().trim();
                }
            }
            if (!dongAdapter.isEmpty()) {
                if (TextUtils.isEmpty(aptDong) || hoEdit.getText().toString().trim().isEmpty()) {
                    new NornetroToast(this, "동, 호수를 입력해주세요.", Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    hoNumber = hoEdit.getText().toString().trim();
                }
            }
            if (contractType.isEmpty() || buildingType.isEmpty() || buildingForm.isEmpty()) {
                new NornetroToast(this, "계약정보를 선택해주세요.", Toast.LENGTH_SHORT).show();
            } else {
                if (deposit.isEmpty()) {
                    new NornetroToast(this, "보증금을 입력해주세요.", Toast.LENGTH_SHORT).show();
                } else {
                    if (contractType.equals("월세") && feeEdit.getText().toString().trim().isEmpty()) {
                        new NornetroToast(this, "월세를 입력해주세요.", Toast.LENGTH_SHORT).show();
                    } else {
                        // monthlyFee is taken from the field for every contract type, so a 전세
                        // contract sends whatever is typed there, possibly an empty string.
                        monthlyFee = feeEdit.getText().toString().trim();
                        if (!phoneVerified) {
                            new NornetroToast(this, "휴대폰 번호인증을 진행해주세요.", Toast.LENGTH_SHORT).show();
                        } else {
                            // fee and originalFee start at -1, so submission waits until a fee
                            // response has been applied and no newer request is running.
                            if (fee != -1 && originalFee != -1 && !feeLoading) {
                                if (!TextUtils.isEmpty(dueDateNum)) {
                                    // busy is checked last, so input errors are reported before
                                    // the in-progress toast.
                                    if (busy) {
                                        new NornetroToast(this, "처리중 입니다...", Toast.LENGTH_SHORT).show();
                                    } else {
                                        return true;
                                    }
                                } else {
                                    new NornetroToast(this, "예정이사일을 선택해주세요.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                new NornetroToast(this, "가격정보를 불러오는 중입니다...", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        } else {
            new NornetroToast(this, "동의항목에 체크해주세요.", Toast.LENGTH_SHORT).show();
        }
        return false;
    }




    /**
     * Sends the saved push choices to update_push_agreement: the "service" and "ad" ints in the
     * pushAgrees preferences, each sent as true only when it equals 1. The response is ignored. It
     * runs after makePushAlert's apply(), which updates the in-memory preferences at once, so the
     * new choice is what gets read and sent.
     */
    @SuppressLint("StaticFieldLeak")
    private void updatePushAgreement() {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                ApiCaller api = new ApiCaller();
                api.setMethod("post");
                api.setFunction("update_push_agreement");
                api.addParams("service_agree", getSharedPreferences("pushAgrees", Activity.MODE_PRIVATE).getInt("service", 0) == 1);
                api.addParams("marketing_agree", getSharedPreferences("pushAgrees", Activity.MODE_PRIVATE).getInt("ad", 0) == 1);
                try {
                    api.getResponse();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();
    }

    /**
     * A saved "service" value of 1 moves on at once. Otherwise, including when nothing was saved,
     * a dialog asking about progress push notifications appears after 1000 ms; either button saves
     * the choice, sends it to the server and moves to FaManagementActivity. Touches outside the
     * dialog do not dismiss it.
     */
    private void makePushAlert() {
        pushPrefs = getSharedPreferences("pushAgrees", MODE_PRIVATE);
        pushPrefsEditor = pushPrefs.edit();
        int servicePush = pushPrefs.getInt("service", 0);

        if (servicePush == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FaSafetyDealNotPeter.this)
                            .setTitle("서비스 진행현황을 앱 푸시로 받아보시겠습니까?")
                            .setMessage("*상태에 대한 알림을 받지 못할 경우 서비스 이용에 불편이 발생할 수 있습니다.\n[설정] > [계정관리] > [알림설정]")
                            .setNegativeButton("허용안함", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    pushPrefsEditor.putInt("service", 0);
                                    pushPrefsEditor.apply();
                                    updatePushAgreement();
                                    moveToFaManagementActivity();
                                }
                            })
                            .setPositiveButton("허용", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    pushPrefsEditor.putInt("service", 1);
                                    pushPrefsEditor.apply();
                                    updatePushAgreement();
                                    moveToFaManagementActivity();
                                }
                            });
                    pushAlertDialog = builder.create();
                    pushAlertDialog.setCanceledOnTouchOutside(false);
                    pushAlertDialog.show();
                }
            }, 1000);
        } else {
            moveToFaManagementActivity();
        }
    }

    /**
     * finish() removes this form from the back stack, so Back from the management screen does not
     * return to the submitted application.
     */
    private void moveToFaManagementActivity() {
        Intent intent = new Intent(this, FaManagementActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Deposit field that also validates when the keyboard is closed with the Back key, which does
     * not move focus and so does not reach the focus listener in setupView. It writes straight
     * into the hosting activity's fields, so it can only live inside FaSafetyDealNotPeter.
     */
    static public class ImeDispatchableEditText extends AppCompatEditText {
        Context context;
        FaSafetyDealNotPeter activity;

        public ImeDispatchableEditText(Context context) {
            super(context);
            init(context, null);
        }

        public ImeDispatchableEditText(Context context, AttributeSet attr) {
            super(context, attr);
            init(context, attr);
        }

        public ImeDispatchableEditText(Context context, AttributeSet attr, int defStyle) {
            super(context, attr, defStyle);
            init(context, attr);
        }

        /**
         * The cast throws ClassCastException when the view is inflated with a context that is not
         * this activity.
         */
        private void init(Context context, AttributeSet attr) {
            this.context = context;
            activity = (FaSafetyDealNotPeter)context;
            isInEditMode();
        }

        @Override
        public boolean dispatchKeyEventPreIme(KeyEvent event) {
            // Runs on Back key release before the keyboard handles it, which is the moment the
            // keyboard is dismissed.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
            && event.getAction() == KeyEvent.ACTION_UP) {
                // deposit is overwritten before validation and reset below when the value is
                // rejected; the same inclusive 100000 to 1000000000 limits as the focus listener
                // apply.
                activity.deposit = getText().toString().trim();
                if (!TextUtils.isEmpty(activity.deposit)) {
                    // Skipping while feeLoading keeps a second fee request from starting when the
                    // focus listener has just begun one.
                    if (!activity.feeLoading) {
                        try {
                            if (Long.parseLong(activity.deposit) > 1000000000) {
                                setText("");
                                activity.deposit = "";
                                activity.depositEdit.setText("");
                                activity.priceText.setText("-");
                                activity.promotionPriceText.setVisibility(View.GONE);
                                new NornetroToast(activity, "보증금안심보험 보증금 허용범위를 벗어났습니다. (10억까지)", Toast.LENGTH_LONG).show();
                                // Returning false does not consume the event, so the keyboard
                                // still closes after a rejected value.
                                return false;
                            } else if (Long.parseLong(activity.deposit) < 100000) {
                                setText("");
                                activity.deposit = "";
                                activity.depositEdit.setText("");
                                activity.priceText.setText("-");
                                activity.promotionPriceText.setVisibility(View.GONE);
                                new NornetroToast(activity, "보증금은 10만원 이상부터 입력가능합니다.", Toast.LENGTH_LONG).show();
                                return false;
                            }
                        } catch (NumberFormatException ne) {
                            ne.printStackTrace();
                            activity.deposit = "";
                            activity.depositEdit.setText("");
                            activity.priceText.setText("-");
                            activity.promotionPriceText.setVisibility(View.GONE);
                            Toast.makeText(context, "보증금란엔 숫자만 입력해주세요.", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        try {
                            activity.loadSafetyDealFee();
                        } catch (Exception e) {
                            e.printStackTrace();
                            new NornetroToast(activity, "가격정보를 불러오는 도중 에러가 발생했습니다. 화면을 나갔다가 다시 시도해주세요.", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
            // Valid or empty input falls through to the default handling, which lets the keyboard
            // close.
            return super.dispatchKeyEventPreIme(event);
        }
    }

    /**
     * Back asks for confirmation through FACancelDialog and finishes only when the user confirms.
     */
    @Override
    public void onBackPressed() {
        FACancelDialog faCancelDialog = new FACancelDialog(this);
        faCancelDialog.setOnConfirmClickListener(new FACancelDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }
        });faCancelDialog.show();
    }

    @Override
    public void onClick(View v) {
        //다이얼로그 체크
        FACancelDialog faCancelDialog = new FACancelDialog(this);
        // A cancel dialog is built on each click but shown only for the up and close buttons.
        faCancelDialog.setOnConfirmClickListener(new FACancelDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }
        });

        switch (v.getId()) {
            case R.id.btn_up:
                //up하기전 다이얼로그 체크하기.
                faCancelDialog.show();
                break;
            case R.id.btn_itemDetail:
                // 아이템번호 검색
                if (!TextUtils.isEmpty(itemNumberEdit.getText().toString().trim())) {
                    searchItem();
                }
                break;

            case R.id.btn_search:
                // 도로명주소 검색
                if (addressEdit.getText().toString().isEmpty() || jusoSearching) {
                    // The same toast appears when a search is already running, because both
                    // conditions share this branch.
                    new NornetroToast(FaSafetyDealNotPeter.this, "검색할 주소를 입력해주세요.", Toast.LENGTH_SHORT).show();
                    return;
                }
                searchJuso();
                break;

            case R.id.btn_request_verification:
                // 번호인증 요청
                if (!busy && !TextUtils.isEmpty(NornetroApplication.loginData.getMobile_phone())) {
                    // Taps are ignored without a message while busy or when the login data has no
                    // mobile number.
                    pNumVerificationSend();
                }
                break;

            case com.appz.dukkuba.R.id.btn_confirm:
                // 인증번호 확인
                pNumVerification();
                break;

            case com.appz.dukkuba.R.id.btn_close:
                // x버튼 클릭 (다이얼로그 체크)
                faCancelDialog.show();
                break;

            case R.id.btn_submit:
                // Payment and submission start only when every form check passes.
                if (distinguishSubmit()) {
                    paymentSafetyDeal();
                }
                break;

            case R.id.ll_container_date:
                DatePickDialog datepicker = new DatePickDialog(this);
                datepicker.setOnConfirmClickListener(new DatePickDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // The chosen date is stored in both the display form and the digit-only
                        // form sent as baldt.
                        dateText.setText(datepicker.getDate());
                        dueDateNum = datepicker.getDateOnlyNum();
                        dueDate = datepicker.getDate();
                    }
                });
                datepicker.show();
                break;

            case R.id.tv_show_term_1:
                // Opens the terms URL from the string resources in whatever app handles
                // ACTION_VIEW.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getResources().getString(R.string.fa_term_s)));
                startActivity(intent);
                break;

            case R.id.tv_show_term_2:
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse(getResources().getString(R.string.fa_term_p)));
                startActivity(intent2);
                break;

            default:
                break;
        }
    }

    /**
     * setContentView must come before viewInit, and viewInit before setupView, since each step
     * uses the views the previous one provides.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_safety_deal_not_peter);

        viewInit();
        setupView();
    }


    //버튼
    LinearLayout upLayout;
    TextView term1Text;
    TextView term2Text;

    //입력값
    EditText itemNumberEdit;
    EditText addressEdit;
    /**
     * Declared as the custom type so its Back-key validation runs; the nested class reads this and
     * the other package-private fields of the activity directly.
     */
    ImeDispatchableEditText depositEdit;

    EditText feeEdit;
    EditText addressDetailEdit;
    EditText hoEdit;
    EditText verificationEdit;
    AppCompatButton itemDetailButton;

    AppCompatButton searchButton;
    AppCompatButton verificationButton;
    AppCompatButton confirmButton;
    AppCompatButton closeButton;
    AppCompatButton submitButton;

    /**
     * Its visibility doubles as state: gone after an item lookup, which sends submitSafetyDeal
     * down the direct-apply path.
     */
    AppCompatSpinner addrResultSpinner;
    AppCompatSpinner contractSpinner;
    ArrayAdapter<String> contractAdapter;
    AppCompatSpinner buildingTypeSpinner;
    ArrayAdapter<String> buildingTypeAdapter;
    AppCompatSpinner buildingDetailSpinner;
    ArrayAdapter<String> buildingDetailAdapter;
    AppCompatSpinner dongSpinner;

    //동의사항
    AppCompatCheckBox agreeCheckBox;
    AppCompatCheckBox agreeOneCheckBox;
    AppCompatCheckBox agreeTwoCheckBox;

    //text
    TextView applicantNameText;
    TextView phoneNumberText;
    TextView dateText;
    TextView priceText;
    TextView promotionPriceText;

    //내부 레이아웃 동적숨김
    LinearLayout addrDongHoLayout;
    LinearLayout feeLayout;
    LinearLayout dateLayout;

    //푸시 얼럿
    SharedPreferences pushPrefs;
    /**
     * Created in makePushAlert and used by the dialog buttons after the delayed dialog is shown.
     */
    SharedPreferences.Editor pushPrefsEditor;
    AlertDialog pushAlertDialog;
}
