/*
 * Shows the logged-in user's deposit balance and transaction history, and opens the payment
 * screen. On a fresh start onCreate binds the views, wires the buttons and list adapter, and then
 * calls getShowDeposit; a recreated instance finishes at once. The request runs on an io thread,
 * and its result is parsed into depositData and depositListData on the main thread. onComplete
 * then refreshes the adapter and balance text, or shows the empty-list label. The adapter holds
 * the same depositListData object, so the list is cleared and refilled in place, and returning
 * from the payment screen with RESULT_CANCELED reloads it.
 */
package com.nornetro.dukkubitwo.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.DepositListAdapter;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

public class DepositChargeActivity extends NornetroAppBaseActivity {

    /**
     * This request code lets onActivityResult recognise a return from DepositPaymentActivity.
     */
    private static final int PAYMENT_RETURN = 2001;

    private ImageView iv_BtnBack;
    private TextView tv_Price;
    private TextView tv_NoList;
    private ConstraintLayout cl_BtnCharge;
    private ListView lv_DealList;
    private DepositListAdapter mDepositListAdapter;

    /**
     * Holds the in-flight history request, so clearing it disposes that request; each reload and
     * onDestroy clear it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * depositData holds the response's "success" and "deposit" values; depositListData holds one
     * map per transaction, and the adapter shares it.
     */
    private HashMap<String,String> depositData = new HashMap<>();
    private ArrayList<HashMap<String, String>> depositListData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system recreated the activity, which is then closed instead
        // of being restored.
        if (savedInstanceState == null) {
            overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
            setContentView(R.layout.activity_deposit_charge);
            init();
        } else {
            finish();
        }
    }

    private void init() {
        // View 초기화
        viewInit();
        // view 설정
        settingview();

        // This must run after settingview, because onComplete uses the adapter created there.
        getShowDeposit();  // 충전 내역 조회
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops a late response from touching views after the activity is gone.
        compositeDisposable.clear();

        // 충전 내역 초기화
        depositData.clear();
        depositListData.clear();

        super.onDestroy();
    }


    /**
     * 충전 내역 조회
     */
    private void getShowDeposit() {
        //초기화
        compositeDisposable.clear();
        // The lists are cleared in place so that a reload does not append to old rows and the
        // adapter keeps the same list object.
        depositData.clear();
        depositListData.clear();

        Retrofit mRetrofit = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET));
        RequestApi mRequestApi = mRetrofit.create(RequestApi.class);

        // The history is requested for the uidx of the current login data.
        compositeDisposable.add(mRequestApi
                .requestshowDeposit(NornetroApplication.loginData.getUidx())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // A null response or a parse failure adds nothing, but onComplete still
                        // runs with whatever rows were added.
                        if (jsonObject != null) {
                            try {
                                parseShowDepositData(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MDEBUG.d("onError e : " + e.toString());
                        new NornetroToast(getApplicationContext(), "리스트를 불러 올 수 없었습니다", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        MDEBUG.d("onComplete : " + depositListData.size());
                        // The balance is set only when at least one transaction exists, and
                        // "deposit" goes through Integer.parseInt, so it must be a plain integer
                        // string such as "15000". With zero rows, tv_Price keeps its layout text.
                        if (depositListData != null && depositListData.size() > 0) {
                            // This makes the ListView rebuild its rows from the shared list.
                            mDepositListAdapter.notifyDataSetInvalidated();
                            tv_Price.setText(UtilsClass.moneyFormatToWon(Integer.parseInt(depositData.get("deposit"))) + " 원");
                        } else {
                            tv_NoList.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }


    /**
     * 입금 내역 조회 - parse
     * @param jsonObject
     * @throws JSONException
     */
    private void parseShowDepositData(JsonObject jsonObject) throws JSONException {
        // The expected shape is msg.result.data, holding a "deposit" string and a "transaction"
        // array; getJSONObject throws if any level is missing.
        JSONObject js = new JSONObject(jsonObject.toString());
        JSONArray depositList = js.getJSONObject("msg").getJSONObject("result").getJSONObject("data").getJSONArray("transaction");

        if (depositData != null) {
            // 입금 정보
            depositData.put("success", js.getString("success"));
            depositData.put("deposit", js.optJSONObject("msg").optJSONObject("result").optJSONObject("data").getString("deposit"));

            // Each element needs all five string fields, because getString throws on a missing one
            // and stops the loop, keeping the rows added so far.
            for (int i = 0; i < depositList.length(); i++) {
                JSONObject transactionList = depositList.getJSONObject(i);
                HashMap<String, String> depositListDate = new HashMap<>();
                depositListDate.put("created_at", transactionList.getString("created_at"));
                depositListDate.put("transaction_type", transactionList.getString("transaction_type"));
                depositListDate.put("amount", transactionList.getString("amount"));
                depositListDate.put("balance", transactionList.getString("balance"));
                depositListDate.put("detail", transactionList.getString("detail"));

                depositListData.add(depositListDate);

                // get(i) reads the row just added only because the list was empty when parsing
                // began.
                MDEBUG.d("depositListData created_at : " + depositListData.get(i).get("created_at"));
                MDEBUG.d("depositListData transaction_type : " + depositListData.get(i).get("transaction_type"));
                MDEBUG.d("depositListData amount : " + depositListData.get(i).get("amount"));
                MDEBUG.d("depositListData balance : " + depositListData.get(i).get("balance"));
                MDEBUG.d("depositListData detail : " + depositListData.get(i).get("detail"));
            }
        }
    }


    /**
     * view 설정
     */
    private void settingview() {

        iv_BtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cl_BtnCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DepositChargeActivity.this, DepositPaymentActivity.class);
                // The result comes back to onActivityResult under PAYMENT_RETURN.
                startActivityForResult(intent, PAYMENT_RETURN);
            }
        });


        mDepositListAdapter = new DepositListAdapter(this, depositListData);
        lv_DealList.setAdapter(mDepositListAdapter); // 리스트 어뎁터

        // Tapping a row's document opens its "detail" URL in an external viewer through
        // ACTION_VIEW.
        mDepositListAdapter.setOnDocumentClickListener(new DepositListAdapter.DocumentClickListener() {
            @Override
            public void onDocumentClick(int position) {
                MDEBUG.d("onDocumentClick : " + depositListData.get(position).get("detail"));
                if(!UtilsClass.isEmpty(depositListData.get(position).get("detail"))){
                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    Uri uri;
                    String mimeType;
                    if (depositListData.get(position).get("detail").endsWith("pdf")) {
                        uri = Uri.parse(depositListData.get(position).get("detail"));
                        mimeType = "application/pdf";
                        intent.setDataAndType(uri, mimeType);
                    } else if (depositListData.get(position).get("detail").endsWith("jpg") || depositListData.get(position).get("detail").endsWith("jpeg") ||
                            depositListData.get(position).get("detail").endsWith("JPG") || depositListData.get(position).get("detail").endsWith("gif") ||
                            depositListData.get(position).get("detail").endsWith("png") || depositListData.get(position).get("detail").endsWith("bmp")) {
                        uri = Uri.parse(depositListData.get(position).get("detail"));
                        mimeType = "image/*";
                        intent.setDataAndType(uri, mimeType);
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * view 초기화
     */
    private void viewInit() {
        // These lookups must run before settingview, which sets listeners and the adapter on these
        // views.
        iv_BtnBack = findViewById(R.id.iv_BtnBack);
        tv_Price = findViewById(R.id.tv_Price);
        tv_NoList = findViewById(R.id.tv_NoList);
        cl_BtnCharge = findViewById(R.id.cl_BtnCharge);
        lv_DealList = findViewById(R.id.lv_DealList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MDEBUG.d("requestCode : " + requestCode);
        MDEBUG.d("resultCode : " + resultCode);
        // Only a cancelled return from the payment screen reloads the history; RESULT_OK and other
        // request codes do nothing here.
        if (resultCode == RESULT_CANCELED && requestCode == PAYMENT_RETURN) {
            getShowDeposit();
        }
    }
}
