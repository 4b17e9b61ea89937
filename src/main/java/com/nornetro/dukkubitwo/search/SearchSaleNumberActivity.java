/*
 * Lets the user look up a listing by its number and opens the matching detail screen. Typing
 * clears the status text, and either the keyboard's done action or the search button calls
 * search(). search() rejects empty input, then an AsyncTask calls the API's search_number function
 * on a background thread and, back on the main thread, shows a toast, a not-found message or
 * starts one of three detail activities chosen by the returned category. The key field carries the
 * typed text from search() into the background task.
 */
package com.nornetro.dukkubitwo.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.house.HouseDetailV3Activity;
import com.nornetro.dukkubitwo.house.OneRoomTelDetailV2Activity;
import com.nornetro.dukkubitwo.house.ShareHouseDetailV2Activity;
import com.nornetro.dukkubitwo.http.ApiCaller;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

public class SearchSaleNumberActivity extends NornetroAppBaseActivity {
    private LinearLayout area_back, btn_search;
    private TextView text_nil;
    private EditText text_search;
    private InputMethodManager imm;
    /**
     * Set by search() just before the task starts and read inside doInBackground, so it holds the
     * most recent input at the time the task runs.
     */
    private String key = "";
    private CompositeDisposable searchnumbercompositeDisposable = new CompositeDisposable();

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.atv_right_in,R.anim.atv_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sale_number);
        overridePendingTransition(R.anim.atv_left_in,R.anim.atv_left_out);

        area_back = findViewById(com.appz.dukkuba.R.id.linear_left);
        text_search = findViewById(R.id.text_search);
        text_nil = findViewById(R.id.text_nil);
        btn_search = findViewById(R.id.btn_search);
        // Requesting focus and calling showSoftInput opens the keyboard on the search box as soon
        // as the screen appears.
        imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        text_search.requestFocus();
        imm.showSoftInput(text_search,0);

        area_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The done action runs the search; a NONE action only hides the keyboard. Returning false
        // leaves the editor's default handling in place for both.
        text_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i ==  EditorInfo.IME_ACTION_DONE){
                    search();
                }else if(i == EditorInfo.IME_ACTION_NONE){
                    imm.hideSoftInputFromWindow(text_search.getWindowToken(), 0);
                }
                return false;
            }
        });

        text_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Any edit wipes the previous prompt or not-found message so it does not linger while
            // the user types.
            @Override
            public void afterTextChanged(Editable editable) {
                text_nil.setText("");
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();

            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    public void search(){
        key = text_search.getText().toString();

        // Only a completely empty string is stopped here; whitespace-only input is sent as it is.
        if(key.isEmpty()){
            text_nil.setText("매물 번호를 입력해주세요.");
            return;
        }

        new AsyncTask<String, String, org.json.JSONObject>() {
            @Override
            protected org.json.JSONObject doInBackground(String... strings) {

                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("get");
                apiCaller.setFunction("search_number");
                apiCaller.addParams("key", key);

                try {
                    String result = apiCaller.getResponse();
                    JSONObject res = new JSONObject(result);

                    // res is returned only when hidx is non-empty; a missing hidx throws
                    // JSONException and, like a request or parse failure, ends at the null return
                    // below.
                    boolean isHomeFilter = !UtilsClass.isEmpty(res.getString("hidx"));
                    if (isHomeFilter)
                        return res;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(org.json.JSONObject result) {
                super.onPostExecute(result);

                try {
                    Intent intent;

                    // null stands for every failed outcome of doInBackground, including an empty
                    // hidx, so all of them show this same toast.
                    if(result == null){
                        NornetroToast toast = new NornetroToast(SearchSaleNumberActivity.this, "네트워크 상태를 확인하세요." , 1);
                        return;
                    }

                    // A hidx of "NIL" means no listing was found; it is non-empty, so it passes
                    // the check in doInBackground and is handled here.
                    if(result.getString("hidx").equals("NIL")){
                        text_nil.setText("등록되지 않았거나 비공개 또는 삭제, 거래완료 처리된 매물입니다.");
                        return;
                    }else{
                        String cat_category = result.getString("category");
                        // Category "2" opens OneRoomTelDetailV2Activity and "3" opens
                        // ShareHouseDetailV2Activity, both taking the id under "hid"; anything
                        // else, including an empty category, opens HouseDetailV3Activity with the
                        // id under "hidx". A missing category throws and is caught below.
                        if (!UtilsClass.isEmpty(cat_category) && cat_category.equals("2")) {
                            intent = new Intent(SearchSaleNumberActivity.this, OneRoomTelDetailV2Activity.class);
                            String oidx = result.getString("hidx");
                            intent.putExtra("hid", oidx);
                        } else if (!UtilsClass.isEmpty(cat_category) && cat_category.equals("3")) {
                            intent = new Intent(SearchSaleNumberActivity.this, ShareHouseDetailV2Activity.class);
                            String eidx = result.getString("hidx");
                            intent.putExtra("hid", eidx);
                        } else {
                            intent = new Intent(SearchSaleNumberActivity.this, HouseDetailV3Activity.class);
                            String midx = result.getString("hidx");
                            intent.putExtra("hidx", midx);
                        }
                        // This activity is not finished, so going back from the detail screen
                        // returns to the search box.
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }
}
