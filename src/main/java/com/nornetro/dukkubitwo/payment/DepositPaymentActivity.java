/*
 * Shows the user's deposit balance and lets them buy more deposit by picking a fixed amount and
 * either virtual account or card, then hands the order to a separate payment activity. On start, a
 * GET request fills a string map with the balance, and the price label is updated once the stream
 * completes. Touch and click handlers set three selection flags, the amount string and the type
 * code, and the payment button is enabled only once both an amount and a method are set. The
 * payment screen's result either opens a dialog with the account details to copy or shows a toast,
 * and then all selection state is reset.
 */
package com.nornetro.dukkubitwo.payment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.AccountNumberNotiDialog;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositPaymentActivity extends NornetroAppBaseActivity {

    /**
     * Request code for the payment screen; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int PAYMENT_RESULT = 1001;
    private ImageView iv_BtnBack, iv_BtnClose;
    private TextView tv_Price, tv_BtnPayment, tv_SelectAmount;
    private ConstraintLayout cl_BtnSelectAmount, cl_BtnVirtualaccount, cl_BtnCard;
    private ViewGroup layout_select_amount;

    private TextView tv_Two_Million, tv_One_Million, tv_Half_Million;
    private ImageView iv_Two_Millionicon, iv_One_Millionicon, iv_Half_Millionicon, iv_Virtualaccountcheck, iv_Cardcheck;

    /**
     * Set true by any of the three amount rows, and cleared only after a payment result comes
     * back.
     */
    private boolean isSelectPayment = false;
    /**
     * This flag and isCard below are kept mutually exclusive by the two method click handlers.
     */
    private boolean isVirtualaccount = false;
    private boolean isCard = false;

    private String productName = "피터팬 Z매물 예치금";
    /**
     * Amount in won as a digit string, set on touch-up of an amount row. It stays null until then,
     * but the button is disabled until an amount is picked, so the payment click always has a
     * value to parse.
     */
    private String payment;
    /**
     * Either "VA" or "CN", forwarded unchanged to the payment screen as "paymentType".
     */
    private String paymentType;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Holds the "success" and "deposit" strings parsed in onNext, which onComplete then reads.
     */
    private HashMap<String, String> depositData = new HashMap<>();

    private String copymsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated instance closes itself instead of restoring, so this screen always starts
        // fresh from the caller.
        if(savedInstanceState != null) {
            finish();
            return;
        }

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_deposit_payment);

        init();
        getShowDeposit();
    }

    /**
     * Maps a two-digit bank code from the payment result to the display name used in the account
     * notice. Two codes give the same name, and any code not listed gives an empty string.
     */
    private String getBackNameWithCode(String backcode){

        String backname = "";

        switch (backcode){
            case "03":
                backname = "기업은행";
                break;
            case "04":
                backname = "국민은행";
                break;
            case "11":
                backname = "농협";
                break;
            case "20":
                backname = "우리은행";
                break;
            case "23":
                backname = "SC제일은행";
                break;
            case "26":
            case "88":
                backname = "신한은행";
                break;
            case "27":
                backname = "한국씨티은행";
                break;
            case "81":
                backname = "하나은행";
                break;
            case "71":
                backname = "우체국";
                break;

        }

        return backname;
    }

    private void init(){

        viewInit();
        settingview();


    }

    private void getShowDeposit(){

        // Clearing first disposes any earlier request still in flight and drops stale values, so
        // only this request's response can reach the map.
        compositeDisposable.clear();
        depositData.clear();

        RequestApi requestapi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        compositeDisposable.add(
                requestapi.requestshowDeposit(NornetroApplication.loginData.getUidx()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onComplete() {

                        // The label changes only when the server reported "true". On error or a
                        // false result the price text keeps its layout default. For example,
                        // deposit "1500000" is parsed to 1500000 and shown as its won format
                        // followed by " 원".
                        if (!UtilsClass.isEmpty(depositData.get("success")) && depositData.get("success").equals("true")){
                            tv_Price.setText(UtilsClass.moneyFormatToWon(Integer.parseInt(depositData.get("deposit"))) + " 원");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; no message reaches the user.
                        MDEBUG.d("onError e : " + e.toString());
                    }

                    @Override
                    public void onNext(JsonObject value) {

                        if (value == null)
                            return;
                        try {
                            // A JSONException here is caught and printed, so the stream still
                            // completes and onComplete decides from what was stored.
                            parseShowDepositData(value);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
        );

    }

    /**
     * Converts the Gson tree to org.json so the nested path msg.result.data.deposit can be read.
     * Any missing key throws JSONException to the caller in onNext.
     */
    private void parseShowDepositData(JsonObject mJsonObject) throws JSONException {

        JSONObject jsonObject = new JSONObject(mJsonObject.toString());

        if (depositData != null){

            depositData.put("success", jsonObject.getString("success"));
            // "success" is stored before this lookup, so if the deposit path is missing the map
            // holds only "success".
            depositData.put("deposit", jsonObject.getJSONObject("msg").getJSONObject("result").getJSONObject("data").getString("deposit"));
        }
    }

    /**
     * Passing true enables the button only when the existing check passes. Passing false disables
     * it unconditionally. The shown callers always pass a flag they have just set to true.
     */
    private void paymentState(boolean isState){

        if (isState){

            // Both an amount and a payment method must be chosen
            if (!isSelectPayment || (!isVirtualaccount && !isCard))
                return;

            tv_BtnPayment.setEnabled(true);
            tv_BtnPayment.setTextColor(getResources().getColor(R.color.font_02));
            tv_BtnPayment.setBackgroundColor(getResources().getColor(R.color.c1eae98));
        }

        else{
            tv_BtnPayment.setEnabled(false);
            tv_BtnPayment.setTextColor(getResources().getColor(R.color.font_03));
            tv_BtnPayment.setBackgroundColor(getResources().getColor(R.color.cf5f5f5));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void settingview(){

        // Closing simply finishes, with no result set for the caller.
        iv_BtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // The button starts disabled; paymentState is the only code that turns it back on.
        tv_BtnPayment.setEnabled(false);
        tv_BtnPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MDEBUG.d("tv_BtnPayment onClick");
                // Extras sent are productName, paymentType and payment. The result comes back in
                // onActivityResult under PAYMENT_RESULT.
                Intent intent = new Intent(DepositPaymentActivity.this, KgMobilliansActivity.class);
                intent.putExtra("productName", productName);
                intent.putExtra("paymentType", paymentType);
                String sendPayment = payment;

                if (isCard){

                    // Card payments send 5% of the selected amount
                    BigDecimal data = new BigDecimal(payment).multiply(new BigDecimal("0.05"));
                    // "%.0f" on a BigDecimal formats it with no decimals. For the fixed amounts
                    // the results are exact: 2000000 gives "100000", 1000000 gives "50000" and
                    // 500000 gives "25000".
                    String price = String.format("%.0f",data);
                    // Only the local copy is reduced, so the putExtra call below sends the
                    // reduced card amount while the chosen one is kept.
                    sendPayment = price;
                }
                intent.putExtra("payment", sendPayment);
                startActivityForResult(intent, PAYMENT_RESULT);
            }
        });

        cl_BtnSelectAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the amount picker overlay; it is hidden again by the close icon or by
                // lifting a finger on an amount row.
                layout_select_amount.setVisibility(View.VISIBLE);
            }
        });

        cl_BtnVirtualaccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isVirtualaccount = true;
                iv_Virtualaccountcheck.setVisibility(View.VISIBLE);
                // Selecting this method clears the card choice, so at most one method check icon
                // is visible at a time.
                paymentType = "VA";
                if (isCard){
                    isCard = false;
                    iv_Cardcheck.setVisibility(View.GONE);
                }
                paymentState(isVirtualaccount);
            }
        });

        cl_BtnCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCard = true;
                iv_Cardcheck.setVisibility(View.VISIBLE);
                // Mirror of the virtual account handler, with code "CN" and the opposite flag and
                // icon cleared.
                paymentType = "CN";
                if (isVirtualaccount){
                    isVirtualaccount = false;
                    iv_Virtualaccountcheck.setVisibility(View.GONE);
                }
                paymentState(isCard);
            }
        });

        iv_BtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_select_amount.setVisibility(View.GONE);
            }
        });

        // The three amount rows use touch listeners rather than clicks so they can show a pressed
        // state: DOWN highlights the row, CANCEL reverts it, and UP commits the amount and closes
        // the picker.
        tv_Two_Million.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    iv_Two_Millionicon.setVisibility(View.VISIBLE);
                    tv_Two_Million.setTextColor(getResources().getColor(R.color.c1eae98));
                }

                else if (event.getAction() == MotionEvent.ACTION_CANCEL){
                    iv_Two_Millionicon.setVisibility(View.INVISIBLE);
                    tv_Two_Million.setTextColor(getResources().getColor(R.color.font_01));
                }

                else if(event.getAction() == MotionEvent.ACTION_UP){
                    iv_Two_Millionicon.setVisibility(View.INVISIBLE);
                    layout_select_amount.setVisibility(View.GONE);

                    tv_Two_Million.setTextColor(getResources().getColor(R.color.font_01));
                    tv_SelectAmount.setTextColor(getResources().getColor(R.color.font_01));
                    tv_SelectAmount.setText("200만원");
                    isSelectPayment = true;
                    // paymentState reads only the flags, not payment, so calling it before payment
                    // is assigned gives the same result.
                    paymentState(isSelectPayment);
                    payment = "2000000";
                }
                // Returning true consumes the whole gesture. The row then keeps receiving the
                // later CANCEL or UP events after DOWN, and no click listener fires.
                return true;
            }
        });

        tv_One_Million.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    iv_One_Millionicon.setVisibility(View.VISIBLE);
                    tv_One_Million.setTextColor(getResources().getColor(R.color.c1eae98));
                }

                else if (event.getAction() == MotionEvent.ACTION_CANCEL){
                    iv_One_Millionicon.setVisibility(View.INVISIBLE);
                    tv_One_Million.setTextColor(getResources().getColor(R.color.font_01));
                }

                else if(event.getAction() == MotionEvent.ACTION_UP){
                    iv_One_Millionicon.setVisibility(View.INVISIBLE);
                    layout_select_amount.setVisibility(View.GONE);

                    tv_One_Million.setTextColor(getResources().getColor(R.color.font_01));
                    tv_SelectAmount.setTextColor(getResources().getColor(R.color.font_01));
                    tv_SelectAmount.setText("100만원");
                    isSelectPayment = true;
                    paymentState(isSelectPayment);
                    payment = "1000000";
                }
                return true;
            }
        });

        tv_Half_Million.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    iv_Half_Millionicon.setVisibility(View.VISIBLE);
                    tv_Half_Million.setTextColor(getResources().getColor(R.color.c1eae98));
                }

                else if (event.getAction() == MotionEvent.ACTION_CANCEL){
                    iv_Half_Millionicon.setVisibility(View.INVISIBLE);
                    tv_Half_Million.setTextColor(getResources().getColor(R.color.font_01));
                }

                else if(event.getAction() == MotionEvent.ACTION_UP){
                    iv_Half_Millionicon.setVisibility(View.INVISIBLE);
                    layout_select_amount.setVisibility(View.GONE);

                    tv_Half_Million.setTextColor(getResources().getColor(R.color.font_01));
                    tv_SelectAmount.setTextColor(getResources().getColor(R.color.font_01));
                    tv_SelectAmount.setText("50만원");
                    isSelectPayment = true;
                    paymentState(isSelectPayment);
                    payment = "500000";
                }
                return true;
            }
        });
    }

    /**
     * The copy button places the whole formatted notice, not just the account number, on the
     * clipboard under the label "COPY".
     */
    private void showAccountNumberNotiDialog(final String msg){

        AccountNumberNotiDialog accountNumberNotiDialog = new AccountNumberNotiDialog(this, msg);
        accountNumberNotiDialog.setOnCopyClickListener(new AccountNumberNotiDialog.OnCopyClickListener() {
            @Override
            public void onCopyClick() {

                ClipboardManager clipboardmanager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("COPY", msg);
                clipboardmanager.setPrimaryClip(clip);
            }
        });

        accountNumberNotiDialog.show();
    }

    /**
     * Must run right after setContentView and before settingview, because every listener there
     * uses these fields.
     */
    private void viewInit(){

        iv_BtnBack = findViewById(R.id.iv_BtnBack);
        tv_Price = findViewById(R.id.tv_Price);
        tv_BtnPayment = findViewById(R.id.tv_BtnPayment);
        cl_BtnSelectAmount = findViewById(R.id.cl_BtnSelectAmount);
        cl_BtnVirtualaccount = findViewById(R.id.cl_BtnVirtualaccount);
        cl_BtnCard = findViewById(R.id.cl_BtnCard);
        layout_select_amount = findViewById(R.id.layout_select_amount);
        iv_BtnClose = findViewById(R.id.iv_BtnClose);
        tv_Two_Million = findViewById(R.id.tv_Two_Million);
        tv_One_Million = findViewById(R.id.tv_One_Million);
        tv_Half_Million = findViewById(R.id.tv_Half_Million);
        iv_Two_Millionicon = findViewById(R.id.iv_Two_Millionicon);
        iv_One_Millionicon = findViewById(R.id.iv_One_Millionicon);
        iv_Half_Millionicon = findViewById(R.id.iv_Half_Millionicon);
        iv_Virtualaccountcheck = findViewById(R.id.iv_Virtualaccountcheck);
        iv_Cardcheck = findViewById(R.id.iv_Cardcheck);
        tv_SelectAmount = findViewById(R.id.tv_SelectAmount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        MDEBUG.d("requestCode : " + requestCode);
        MDEBUG.d("resultCode : " + resultCode);
        MDEBUG.d("data : "  + (data != null ? data.getData() : null));

        // Results with other codes or a non-OK status are only logged, and the current selection
        // is kept.
        if (resultCode == RESULT_OK && requestCode == PAYMENT_RESULT){

            if (data != null){

                String resultcd = data.getStringExtra("Resultcd");
                String resultmsg = data.getStringExtra("Resultmsg");
                String CASH_GB = data.getStringExtra("CASH_GB");

                String bankcode = data.getStringExtra("Bankcode");
                String accountno = data.getStringExtra("Accountno");
                String prdtPrice = data.getStringExtra("Prdtprice");
                String rcptLimitDt = data.getStringExtra("Rcptlimitdt");

                MDEBUG.d("data resultcd : " + resultcd);
                MDEBUG.d("data resultmsg : " + resultmsg);

                if (!UtilsClass.isEmpty(resultcd)){

                    // "0000" is treated as success; any other non-empty code shows the server's
                    // message as a toast.
                    if (resultcd.equals("0000")){

                        // An empty CASH_GB is treated the same as "VA". The notice template
                        // receives, in order, the bank name, bank code, account number, formatted
                        // deadline date and formatted amount. Prdtprice must be an integer string,
                        // because Integer.parseInt throws otherwise.
                        if (UtilsClass.isEmpty(CASH_GB) || CASH_GB.equals("VA")){

                            showAccountNumberNotiDialog(String.format(getResources().getString(R.string.accountnumbernoti), getBackNameWithCode(bankcode), bankcode, accountno, UtilsClass.transDateformathanyyyymmdd(rcptLimitDt), UtilsClass.moneyFormatToWon(Integer.parseInt(prdtPrice))));
                        }

                        else {

                            NornetroToast nornetroToast = new NornetroToast(DepositPaymentActivity.this, resultmsg, Toast.LENGTH_SHORT);
                            nornetroToast.show();
                        }

                    }

                    else {
                        NornetroToast nornetroToast = new NornetroToast(DepositPaymentActivity.this, resultmsg, Toast.LENGTH_SHORT);
                        nornetroToast.show();
                    }
                }

                // Whenever data is non-null the screen is reset, whatever the outcome, including
                // an empty result code. This matches the button's initial disabled look and the
                // picker's placeholder text.
                tv_BtnPayment.setEnabled(false);
                tv_BtnPayment.setTextColor(getResources().getColor(R.color.font_03));
                tv_BtnPayment.setBackgroundColor(getResources().getColor(R.color.cf5f5f5));

                tv_SelectAmount.setText("금액을 선택해주세요");
                tv_SelectAmount.setTextColor(getResources().getColor(R.color.c999999));
                iv_Virtualaccountcheck.setVisibility(View.GONE);
                iv_Cardcheck.setVisibility(View.GONE);

                // Clearing all three flags means the user must pick both an amount and a method
                // again before paymentState can enable the button.
                isSelectPayment = false;
                isVirtualaccount = false;
                isCard = false;

                // Clearing payment means a stale amount cannot be reused.
                payment = "";
                paymentType = "";

            }
        }

    }

    @Override
    protected void onDestroy() {

        // Disposing before super.onDestroy keeps a late response from updating views of a
        // destroyed activity.
        compositeDisposable.clear();
        depositData.clear();

        super.onDestroy();
    }
}
