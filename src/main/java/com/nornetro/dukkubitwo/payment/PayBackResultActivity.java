/*
 * Shows the user's payback requests as a list and lets each row open an attached document, open a
 * house detail screen, show a refusal reason or cancel a waiting request. onCreate runs init,
 * which binds the views, builds the adapter over the shared paybackRequestList and then starts the
 * fetch. The fetch empties that list, parses the response into one string map per request, and
 * refreshes the adapter when the stream completes. A cancel goes through a confirm dialog and a
 * PUT request, wraps the reply in PayBackCancel, and refetches the list on success. Each kind of
 * request has its own CompositeDisposable, cleared before a new call and in onDestroy.
 */
package com.nornetro.dukkubitwo.payment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.PaybackResultAdapter;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.PayBackCancelDialog;
import com.nornetro.dukkubitwo.etc.RefusalPaymentDialog;
import com.nornetro.dukkubitwo.house.HouseDetailV2Activity;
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

public class PayBackResultActivity extends NornetroAppBaseActivity  {
    private ImageView iv_BtnBack;
    private ListView mListView;
    private TextView tv_NoList;
    private PayBackCancel mPayBackCancel;
    private PaybackResultAdapter mPaybackResultAdapter;

    /**
     * Holds only the top-level "success" value of the latest list response; it is emptied at the
     * start of every fetch.
     */
    private HashMap<String, String> paybackRequest =  new HashMap<>() ;
    /**
     * One map per payback request, keyed by the JSON field names. The adapter is built over this
     * same instance, so the list is cleared and refilled in place rather than replaced, and every
     * click listener indexes it by the adapter position.
     */
    private ArrayList<HashMap<String, String>> paybackRequestList = new ArrayList<HashMap<String, String>>();

    /**
     * The list fetch and the cancel request use separate containers, so clearing one never
     * disposes the other.
     */
    private CompositeDisposable paybackrequestcompositeDisposable = new CompositeDisposable();
    private CompositeDisposable cancelpaybackrequestcompositeDisposable = new CompositeDisposable();

    /* 페이백 신청 리스트 호출 */
    private void getshowPayBackRequest() {
        // Disposes any earlier fetch still in flight, so its onNext cannot append rows to the list
        // being rebuilt.
        paybackrequestcompositeDisposable.clear();

        paybackRequest.clear();
        // Emptied before the new response arrives, so a refetch after a cancel replaces the rows
        // instead of adding a second copy of them.
        paybackRequestList.clear();

        // The client is obtained for GET here, while the cancel request obtains one for PUT.
        RequestApi mRequestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        // The network call runs on the io scheduler and the callbacks on the main thread, so
        // parsing and every adapter and view call happen on the UI thread.
        paybackrequestcompositeDisposable.add(
                mRequestApi.requestshowPayBackRequest()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<JsonObject>() {
                            @Override
                            public void onNext(JsonObject jsonObject) {
                                if (jsonObject != null) {
                                    try {
                                        // A JSONException is printed and swallowed. Rows parsed
                                        // before the failing entry stay in the list, and
                                        // onComplete still runs and shows whatever was parsed.
                                        parseshowPayBackRequest(jsonObject);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // The list was already emptied when the fetch started, so a failed
                                // request ends with an empty list and the empty text.
                                mPaybackResultAdapter.notifyDataSetChanged();
                                tv_NoList.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onComplete() {
                                // onComplete is not called after onError, so onError itself
                                // refreshes the list and shows the empty text for a failed request.
                                if(paybackRequestList != null && paybackRequestList.size() > 0) {
                                    // With at least one row the adapter is invalidated and the
                                    // empty text is left unchanged.
                                    mPaybackResultAdapter.notifyDataSetInvalidated();
                                }else {
                                    mPaybackResultAdapter.notifyDataSetChanged();
                                    tv_NoList.setVisibility(View.VISIBLE);
                                }
                            }
                        })
        );
    }

    /**
     * The order matters: settingview uses the views found by viewInit, and the fetch callbacks
     * call the adapter that settingview creates.
     */
    private void init() {
        viewInit();
        settingview();
        getshowPayBackRequest();
    }

    /**
     * Converts the Gson object to org.json through its string form and reads success, then
     * msg.result.data.paybackRequest_result. Each array entry becomes a map of 17 string fields,
     * appended in array order. For example, an array of 3 entries gives 3 rows, but if the second
     * entry lacks "fee", getString throws and only the first row is kept.
     */
    private void parseshowPayBackRequest(JsonObject jsonObject) throws JSONException {
        JSONObject responseOwnerObject = new JSONObject(jsonObject.toString());
        if( paybackRequest != null ){
            // A missing "success" key throws here, before any row is read.
            paybackRequest.put( "success", responseOwnerObject.getString( "success" ) );
            JSONObject msgtObject = responseOwnerObject.getJSONObject( "msg" );
            JSONObject resultObject = msgtObject.getJSONObject( "result" );
            JSONObject dataObject   = resultObject.getJSONObject( "data" );
            // If any of these nested objects or the array is missing, the exception reaches
            // onNext's catch and the list stays empty.
            JSONArray paybackRequest_result_array = dataObject.getJSONArray( "paybackRequest_result" );

            for (int result =0; result<paybackRequest_result_array.length();result++) {
                JSONObject successJsonobject = paybackRequest_result_array.getJSONObject(result);
                HashMap<String, String> mMap = new HashMap<String, String>();
                mMap.put( "id", successJsonobject.getString( "id" ) );
                mMap.put( "created_at", successJsonobject.getString( "created_at" ) );
                mMap.put( "hidx", successJsonobject.getString( "hidx" ) );
                mMap.put( "contract_type", successJsonobject.getString( "contract_type" ) );
                mMap.put( "deposit", successJsonobject.getString( "deposit" ) );
                mMap.put( "monthly_fee", successJsonobject.getString( "monthly_fee" ) );
                mMap.put( "fee", successJsonobject.getString( "fee" ) );
                mMap.put( "discount", successJsonobject.getString( "discount" ) );
                mMap.put( "payback", successJsonobject.getString( "payback" ) );
                mMap.put( "bank_name", successJsonobject.getString( "bank_name" ) );
                mMap.put( "account_number", successJsonobject.getString( "account_number" ) );
                mMap.put( "account_owner", successJsonobject.getString( "account_owner" ) );
                mMap.put( "account_copy", successJsonobject.getString( "account_copy" ) );
                mMap.put( "contract", successJsonobject.getString( "contract" ) );
                mMap.put( "kakao_alimtalk", successJsonobject.getString( "kakao_alimtalk" ) );
                mMap.put( "status", successJsonobject.getString( "status" ) );
                mMap.put( "detail_reason", successJsonobject.getString( "detail_reason" ) );

                paybackRequestList.add( mMap );
            }
            MDEBUG.d("paybackRequestList : " + paybackRequestList.toString());
        }
    }

    /* 페이백 신청 취소 */
    private void putCancelPayBackRequest(String id) {
        MDEBUG.d("putCancelPayBackRequest : " + id);

        // An empty id returns at once, with no request sent and no message shown.
        if(UtilsClass.isEmpty(id)) {
            return;
        }

        // Disposes any cancel request still in flight, so only the latest reply sets
        // mPayBackCancel.
        cancelpaybackrequestcompositeDisposable.clear();

        RequestApi mRequestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.PUT)).create(RequestApi.class);

        cancelpaybackrequestcompositeDisposable.add(
                mRequestApi.requestCancelPayback(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<JsonObject>() {
                            @Override
                            public void onNext(JsonObject jsonObject) {
                                if (jsonObject != null) {
                                    MDEBUG.d("jsonObject : " + jsonObject.toString());
                                    try {
                                        JSONObject responseOwnerObject = new JSONObject(jsonObject.toString());
                                        // The reply is kept in this field because onComplete, not
                                        // onNext, decides what to show.
                                        mPayBackCancel = new PayBackCancel(responseOwnerObject);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // A failed cancel shows no message and leaves the list as it is.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                                // "success" is first read as a String only to check that the key
                                // is present; the Boolean read then picks the branch. Both
                                // branches toast the server's "msg", and only success refetches
                                // the list so the cancelled row's new state appears.
                                if(!UtilsClass.isEmpty(mPayBackCancel.get("success", String.class))) {
                                    if(mPayBackCancel.get("success", Boolean.class)) {
                                        new NornetroToast( PayBackResultActivity.this,  mPayBackCancel.get("msg", String.class), 0 );
                                        getshowPayBackRequest();
                                    }else {
                                        new NornetroToast( PayBackResultActivity.this,  mPayBackCancel.get("msg", String.class), 0 );
                                    }
                                }
                            }
                        })
        );
    }

    private void settingview() {
        iv_BtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter gets the same list object that the fetch fills, which is why the fetch
        // mutates it in place.
        mPaybackResultAdapter = new PaybackResultAdapter( this, paybackRequestList );
        mListView.setAdapter( mPaybackResultAdapter );
        mListView.setDivider( null );

        // Each click listener receives the row position and reads that row's map from
        // paybackRequestList.
        mPaybackResultAdapter.setOnBankBookClickListener(new PaybackResultAdapter.BankBookClickListener() {
            @Override
            public void onBankBookClick(int position) {
                if(!UtilsClass.isEmpty(paybackRequestList.get(position).get("account_copy"))) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);

                    if (paybackRequestList.get(position).get("account_copy").endsWith("pdf")) {
                        intent.setDataAndType(Uri.parse(paybackRequestList.get(position).get("account_copy")), "application/pdf");
                    } else if (paybackRequestList.get(position).get("account_copy").endsWith("jpg")
                            || paybackRequestList.get(position).get("account_copy").endsWith("jpeg")
                            || paybackRequestList.get(position).get("account_copy").endsWith("JPG")
                            || paybackRequestList.get(position).get("account_copy").endsWith("gif")
                            || paybackRequestList.get(position).get("account_copy").endsWith("png")
                            || paybackRequestList.get(position).get("account_copy").endsWith("bmp")) {
                        intent.setDataAndType(Uri.parse(paybackRequestList.get(position).get("account_copy")), "image/*");
                    }
                    // getData is non-null only when one of the two branches above set it.
                    if (intent.getData() != null) {
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        mPaybackResultAdapter.setOnHidxClickListener(new PaybackResultAdapter.HidxClickListener() {
            @Override
            public void onHidxClick(int position) {
                MDEBUG.d("position : " + position);
                // The house index is passed on as a String extra under the key "hidx".
                if(!UtilsClass.isEmpty(paybackRequestList.get(position).get("hidx"))){
                    Intent intent = new Intent(PayBackResultActivity.this, HouseDetailV2Activity.class);
                    intent.putExtra("hidx", paybackRequestList.get(position).get("hidx"));
                    startActivity(intent);
                }
            }
        });

        mPaybackResultAdapter.setOnAlimTalkClickListener(new PaybackResultAdapter.AlimTalkClickListener() {
            @Override
            public void onAlimTalkClick(int position) {
                // The same suffix rule as the bank-book copy decides the type for this URL.
                if(!UtilsClass.isEmpty(paybackRequestList.get(position).get("kakao_alimtalk"))) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);

                    if (paybackRequestList.get(position).get("kakao_alimtalk").endsWith("pdf")) {
                        intent.setDataAndType(Uri.parse(paybackRequestList.get(position).get("kakao_alimtalk")), "application/pdf");
                    } else if (paybackRequestList.get(position).get("kakao_alimtalk").endsWith("jpg")
                            || paybackRequestList.get(position).get("kakao_alimtalk").endsWith("jpeg")
                            || paybackRequestList.get(position).get("kakao_alimtalk").endsWith("JPG")
                            || paybackRequestList.get(position).get("kakao_alimtalk").endsWith("gif")
                            || paybackRequestList.get(position).get("kakao_alimtalk").endsWith("png")
                            || paybackRequestList.get(position).get("kakao_alimtalk").endsWith("bmp")) {
                        intent.setDataAndType(Uri.parse(paybackRequestList.get(position).get("kakao_alimtalk")), "image/*");
                    }
                    if (intent.getData() != null) {
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        mPaybackResultAdapter.setOnContractClickListener(new PaybackResultAdapter.ContractClickListener() {
            @Override
            public void onContractClick(int position) {
                // The same suffix rule decides how the contract file is opened.
                if(!UtilsClass.isEmpty(paybackRequestList.get(position).get("contract"))) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);

                    if (paybackRequestList.get(position).get("contract").endsWith("pdf")) {
                        intent.setDataAndType(Uri.parse(paybackRequestList.get(position).get("contract")), "application/pdf");
                    } else if (paybackRequestList.get(position).get("contract").endsWith("jpg")
                            || paybackRequestList.get(position).get("contract").endsWith("jpeg")
                            || paybackRequestList.get(position).get("contract").endsWith("JPG")
                            || paybackRequestList.get(position).get("contract").endsWith("gif")
                            || paybackRequestList.get(position).get("contract").endsWith("png")
                            || paybackRequestList.get(position).get("contract").endsWith("bmp")) {
                        intent.setDataAndType(Uri.parse(paybackRequestList.get(position).get("contract")), "image/*");
                    }
                    if (intent.getData() != null) {
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // 대기일때 페이백 신청 취소 다이얼로그 보여주기
        mPaybackResultAdapter.setOnWaitingClickListener(new PaybackResultAdapter.WaitingClickListener() {
            @Override
            public void onWaitingClick(int position) {
                MDEBUG.d("onWaitingClick position : " + position);
                MDEBUG.d("onWaitingClick id : " + paybackRequestList.get(position).get("id"));
                // Only a row with a non-empty id can open the cancel dialog; the id is captured
                // for the dialog's confirm callback.
                if(!UtilsClass.isEmpty(paybackRequestList.get(position).get("id"))) {
                    showPayBackCancelDialog(paybackRequestList.get(position).get("id"));
                }
            }
        });

        // 거절일때 반려사유 다이얼로그로 보여주기
        mPaybackResultAdapter.setOnRefusalPaymentClickListener(new PaybackResultAdapter.RefusalPaymentClickListener() {
            @Override
            public void onRefusalPaymentClick(int position) {
                // The refusal dialog opens only when the row has a non-empty reason.
                if(!UtilsClass.isEmpty(paybackRequestList.get(position).get("detail_reason"))) {
                    showRefusalPaymentDialog(paybackRequestList.get(position).get("detail_reason"));
                }
            }
        });
    }

    // 페이백 신청 취소
    private void showPayBackCancelDialog(final String id) {
        // The request id is final so the confirm listener can carry it into
        // putCancelPayBackRequest.
        final PayBackCancelDialog dialog = new PayBackCancelDialog(this);
        dialog.setOnConfirmClickListener(new PayBackCancelDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                MDEBUG.d("onConfirmClick : " + id);

                putCancelPayBackRequest(id);
            }
        });

        dialog.show();
    }

    // 거절 사유 보여주기
    private void showRefusalPaymentDialog(String detailReason) {
        final RefusalPaymentDialog dialog = new RefusalPaymentDialog(this, detailReason);
        dialog.show();
    }

    private void viewInit() {
        iv_BtnBack = findViewById( R.id.iv_BtnBack );
        mListView     = (ListView) findViewById( R.id.mListView );
        tv_NoList = findViewById(R.id.tv_NoList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated from saved state it finishes immediately. The content,
        // views and fetch are only set up on a fresh start.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        overridePendingTransition( R.anim.atv_left_in, R.anim.atv_left_out );
        setContentView(R.layout.activity_payback_result);
        init();
    }

    @Override
    protected void onDestroy() {
        // Disposing both streams stops late callbacks from touching the adapter or the views after
        // the activity is destroyed.
        paybackrequestcompositeDisposable.clear();
        cancelpaybackrequestcompositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Wraps the cancel reply JSON and returns typed values by key.
     */
    class PayBackCancel {
        JSONObject json = null;

        private PayBackCancel(JSONObject json) {
            // A null reply is rejected, so get can use json without a null check.
            if(json == null) throw new IllegalArgumentException();
            this.json = json;
        }

        /**
         * Returns null for an empty key, a JSON null value or any exception. Otherwise the first
         * handler from JSONTypes that supports the requested type converts the value. If none
         * does, Class.cast is used, and a type mismatch is caught and turned into null.
         */
        public <T>T get(String key, Class<T> type) {
            if(TextUtils.isEmpty(key) ) return null;
            try {
                if(json.isNull(key)) return null;

                for(JSONGetInterface typelist : JSONTypes.getInstance().getTypeList()) {
                    if(typelist.isSupport(type)) {
                        return (T) typelist.cast(this.json, key);
                    }
                }
                return type.cast(json.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }
}
