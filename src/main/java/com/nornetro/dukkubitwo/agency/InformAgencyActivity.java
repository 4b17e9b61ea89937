/*
 * Shows an agency-join information image and routes the user onward from it. On create, a
 * background task asks the server for the image's path and pixel size and scales the height to the
 * screen width. It then passes the path and size through the activity's fields to Glide on the
 * main thread. The go button either opens agency sign-up for a user with no login id or shows a
 * toast to a logged-in personal or agent member, then closes. Opening and closing each play their
 * own slide animation.
 */
package com.nornetro.dukkubitwo.agency;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.ApiCaller;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

public class InformAgencyActivity extends NornetroAppBaseActivity {

    private LinearLayout area_back;
    private TextView btn_go;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Closing always plays the left-in/left-out pair, the mirror of the right-in/right-out pair
     * set in onCreate, so the back area and the go button get the same exit transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.atv_left_in,R.anim.atv_left_out);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.atv_right_in,R.anim.atv_right_out);
        setContentView(R.layout.activity_inform_agency);

        area_back = (LinearLayout)findViewById(com.appz.dukkuba.R.id.linear_left);
        area_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        image_info = (ImageView)findViewById(R.id.image_info);
        // The task's return value is always null; the result reaches onPostExecute through the
        // imagePath, screenWidth and imageHeight fields instead.
        new AsyncTask<String, String, String>(){
            @Override
            protected String doInBackground(String... strings) {
                String result = "";

                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("get");
                apiCaller.setFunction("get_contents_img_by_name");
                apiCaller.addParams("name", "agency_join");

                result = apiCaller.getResponse();
                // Any parse or missing-key failure is swallowed, so onPostExecute still runs with
                // the fields at their defaults: a null path and a zero size.
                try {
                    JSONObject json_result = new JSONObject(result);

                    int img_width = json_result.getJSONObject("result").getInt("img_width");
                    int img_height = json_result.getJSONObject("result").getInt("img_height");

                    imagePath = json_result.getJSONObject("result").getString("img_path");

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                    // scale the image to the screen width, keeping its aspect ratio
                    screenWidth = displayMetrics.widthPixels;
                    // screenWidth is a double, so the division keeps its fraction. A 1080-pixel
                    // screen and a 720x1440 image give a ratio of 1.5 and a height of ceil(1440 *
                    // 1.5) = 2160.
                    scaleRatio = screenWidth/img_width;
                    imageHeight = (int)Math.ceil(img_height * scaleRatio);
                } catch (Exception e) {
                }

                return null;
            }

            @Override
            protected void onPostExecute(String response) {
                // A screen closed before the fetch ended takes no image load.
                if (isFinishing() || isDestroyed()) return;
                Glide.with(InformAgencyActivity.this)
                        .load(imagePath)
                        .apply(new RequestOptions()
                                .override((int)screenWidth, (int)imageHeight)
                                .dontAnimate()
                                .fitCenter())
                        .into(image_info);
            }
        }.execute();

        btn_go = (TextView)findViewById(R.id.btn_go);
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty login id means no one is signed in, so the sign-up screen opens and
                // this activity closes behind it.
                if (TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
                    Intent intent = new Intent(InformAgencyActivity.this, AgencyJoinV2Activity.class);
                    startActivity(intent);
                } else {
                    if (NornetroApplication.loginData.getUser_type().equals("user")) {
                        new NornetroToast(InformAgencyActivity.this,"개인회원은 중개사 가입이 불가능합니다. 로그아웃 후 다시 시도해주세요.", 1);
                    } else if(NornetroApplication.loginData.getUser_type().equals("agent")) {
                        new NornetroToast(InformAgencyActivity.this,"이미 중개사 회원으로 등록되어 있습니다.", 1);
                    } else {
                        // A logged-in member of any other type gets no message, and the screen
                        // stays open because this return skips the finish below.
                        return;
                    }
                }
                finish();
            }
        });
    }

    private ImageView image_info;
    String imagePath;

    /**
     * These are written by the background task and read in onPostExecute; they keep their zero
     * defaults when the response can't be parsed.
     */
    double screenWidth;
    double imageHeight;
    double scaleRatio;
}
