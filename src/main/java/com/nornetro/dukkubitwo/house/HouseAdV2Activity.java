package com.nornetro.dukkubitwo.house;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.ApiCaller;

import org.json.JSONObject;

/**
 * Advertising a listing: started after a registration and from the my-listings screens to put a
 * listing (hidx) on the map again. The start button asks the server to set the listing live.
 */
public class HouseAdV2Activity extends NornetroAppBaseActivity {

    private String hidx = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_ad_v2);

        hidx = getIntent().getStringExtra("hidx");
        MDEBUG.d("HouseAdV2Activity hidx : " + hidx + " status : " + getIntent().getStringExtra("status"));

        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_SaleNum = findViewById(R.id.tv_SaleNum);
        TextView tv_Deposit = findViewById(R.id.tv_Deposit);
        TextView tv_BtnAdStart = findViewById(R.id.tv_BtnAdStart);

        tv_SaleNum.setText(getIntent().getStringExtra("sale_num"));
        tv_Deposit.setText(getIntent().getStringExtra("contract_type") + " " + getIntent().getStringExtra("deposit"));

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_BtnAdStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAd();
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    private void requestAd() {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("post");
                apiCaller.setFunction("ad_house");
                apiCaller.addParams("hidx", hidx);
                return apiCaller.getResponse();
            }

            @Override
            protected void onPostExecute(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getBoolean("result")) {
                        new NornetroToast(HouseAdV2Activity.this, getString(R.string.house_ad_done), Toast.LENGTH_SHORT);
                        setResult(RESULT_OK);
                        finish();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new NornetroToast(HouseAdV2Activity.this, getString(R.string.network_failed), Toast.LENGTH_SHORT);
            }
        }.execute();
    }
}
