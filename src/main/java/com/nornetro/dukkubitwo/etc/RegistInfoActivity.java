/*
 * Shows an information image fetched from the server before room registration, and controls the
 * register button that opens HouseRegistV2Activity. In onCreate, a background task asks for the
 * content image named "room_out", scales its height to the screen width and loads it with Glide.
 * The button is made visible only after that load has been issued. The button handler reads the
 * shared login data in a fixed order: a stored mobile number shorter than 10 characters opens a
 * NumberDialog, and the confirmed number is saved to the server and to preferences first.
 * Otherwise, plain "user" accounts are checked against a server-side listing count, and every
 * other user type goes straight to registration.
 */
package com.nornetro.dukkubitwo.etc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.house.HouseRegistV2Activity;
import com.nornetro.dukkubitwo.http.ApiCaller;
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

/**
 * Screen shown before listing registration. The fields imagePath, screenWidth and imageHeight are
 * written on the background thread in doInBackground and read afterwards in onPostExecute.
 */
public class RegistInfoActivity extends Activity {

    private ImageView image_info;

    /**
     * Set visible only on the branch where an image path was received; when the image is missing
     * or the request fails, this code never changes its visibility.
     */
    private TextView btn_regist;

    String imagePath;

    /**
     * Target size for the image in pixels. scaleRatio is screenWidth / img_width, and imageHeight
     * is img_height times scaleRatio, rounded up. Example: a 1080 px wide screen and a 720×1440
     * image give a ratio of 1.5 and a height of 2160.
     */
    double imageHeight;
    double screenWidth;

    double scaleRatio;

    /**
     * Closing uses the left slide animations, mirroring the right slide animations applied when
     * the screen opens in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
    }

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CompositeDisposable userprofilecompositeDisposable = new CompositeDisposable();
    private CompositeDisposable listcountcompositeDisposable = new CompositeDisposable();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private LinearLayout area_back;
    @Override
    @SuppressLint("StaticFieldLeak")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
        setContentView(R.layout.activity_regist_info);

        area_back = findViewById(com.appz.dukkuba.R.id.linear_left);

        area_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        image_info = findViewById(R.id.image_info);
        btn_regist = findViewById(R.id.btn_regist);

        // Fetches the image metadata off the main thread. It returns the path on success, "none"
        // for an empty path and null on any parse or network failure, so onPostExecute can tell
        // the three cases apart.
        new AsyncTask<String, String, String>(){

            @Override
            protected String doInBackground(String... strings) {

                ApiCaller apiCaller = new ApiCaller();
                apiCaller.setMethod("get");
                apiCaller.setFunction("get_contents_img_by_name");
                apiCaller.addParams("name", "room_out");

                String result = apiCaller.getResponse();

                try {

                    JSONObject jsonObject = new JSONObject(result);

                    // getString and getJSONObject throw if "result" or "img_path" is missing; the
                    // exception is caught below and the task falls through to return null.
                    imagePath = jsonObject.getJSONObject("result").getString("img_path");

                    if (imagePath.isEmpty()) {
                        return "none";
                    } else {

                        int imgWidth = jsonObject.getJSONObject("result").getInt("img_width");
                        int imgHeight = jsonObject.getJSONObject("result").getInt("img_height");

                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                        screenWidth = displayMetrics.widthPixels;
                        // screenWidth is a double, so this is a floating-point division. A 1080 px
                        // screen over a 720 px image gives 1.5 rather than the integer 1.
                        scaleRatio = screenWidth / imgWidth;

                        // Rounding up with ceil keeps the computed height from falling a pixel
                        // short of the scaled image.
                        imageHeight = (int) Math.ceil(imgHeight * scaleRatio);

                        return imagePath;

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(String s) {

                // Both the failure (null) and the empty-path ("none") results hide the image view
                // instead of loading anything.
                if (s == null || s.equals("none")) {

                    image_info.setVisibility(View.GONE);

                } else {

                    // Loads imagePath at exactly the computed width and height. fitCenter keeps
                    // the aspect ratio inside that box, and dontAnimate skips the fade-in.
                    Glide.with(RegistInfoActivity.this)
                            .load(imagePath)
                            .apply(new RequestOptions()
                                    .override((int) screenWidth, (int)imageHeight)
                                    .fitCenter()
                                    .dontAnimate()
                            )
                            .into(image_info);

                    // Showing the button is posted to the image view's queue, so it runs on the
                    // main thread after the current pass, once the Glide request above has been
                    // issued.
                    image_info.post(new Runnable() {
                        @Override
                        public void run() {
                            btn_regist.setVisibility(View.VISIBLE);
                        }
                    });

                }
            }

        }.execute();

        btn_regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A stored number shorter than 10 characters is treated as unusable. The user must
                // enter one through NumberDialog before registration can continue.
                if (NornetroApplication.loginData.getMobile_phone().length() < 10){
                    final NumberDialog numberDialog = new NumberDialog(RegistInfoActivity.this);
                    numberDialog.setOnConfirmClickListener(new NumberDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // An empty entry does nothing: no request is sent and the login data
                            // keeps the old number.
                            if (!TextUtils.isEmpty(numberDialog.getNumber())) {
                                // The in-memory login data is updated before the server call. If
                                // the update fails, memory holds the new number while the
                                // preferences saved under "DAuth" still hold the old one.
                                NornetroApplication.loginData.setMobile_phone(numberDialog.getNumber());

                                AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>(){

                                    @Override
                                    protected String doInBackground(String... strings) {
                                        ApiCaller apiCaller = new ApiCaller();
                                        apiCaller.setMethod("post");
                                        // Sends a single-column profile update: column
                                        // "mobile_phone" with the new value, keyed by the user's
                                        // uidx.
                                        apiCaller.setFunction("update_user_profile");
                                        apiCaller.addParams("uidx", NornetroApplication.loginData.getUidx());
                                        apiCaller.addParams("column","mobile_phone");
                                        apiCaller.addParams("value", NornetroApplication.loginData.getMobile_phone());

                                        try {
                                            String requestResult = apiCaller.getResponse();
                                            // Success is detected by the substring "true" anywhere
                                            // in the raw response, not by parsing JSON; any
                                            // response without it counts as "N".
                                            if(requestResult.contains("true")) {
                                                return "Y";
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

                                        if (s == null) {
                                            new NornetroToast(RegistInfoActivity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT);
                                        }

                                        if (s.equals("N")) {
                                            new NornetroToast(RegistInfoActivity.this, "잠시 후에 다시 시도해주세요.", Toast.LENGTH_LONG);
                                        } else {
                                            // The updated login data is persisted only after the
                                            // server accepts it. Registration then opens with an
                                            // empty "hidx" extra and this screen finishes.
                                            SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData);
                                            Intent intent = new Intent(RegistInfoActivity.this, HouseRegistV2Activity.class);
                                            intent.putExtra("hidx", "");
                                            startActivityForResult(intent, 0);
                                            finish();
                                        }

                                    }
                                };

                                asyncTask.execute();

                            }
                        }
                    });
                    numberDialog.show();

                } else {

                    // Only accounts whose user_type is exactly "user" are subject to the listing
                    // limit.
                    if(NornetroApplication.loginData.getUser_type().equals("user")) {

                        new AsyncTask<String, String, String>(){
                            @Override
                            protected String doInBackground(String... strings) {

                                ApiCaller apiCaller = new ApiCaller();
                                apiCaller.setMethod("get");
                                apiCaller.setFunction("get_my_list_count");
                                apiCaller.addParams("uidx", NornetroApplication.loginData.getUidx());

                                String requestResult = apiCaller.getResponse();

                                try {
                                    JSONObject jsonObject = new JSONObject(requestResult);
                                    // Two or more existing listings block registration. Example: a
                                    // count of 2 gives "stop", and a count of 1 gives "go".
                                    int count = jsonObject.getInt("count");
                                    if (count >= 2) {
                                        return "stop";
                                    } else {
                                        return "go";
                                    }
                                } catch (Exception e) {
                                    // A missing response, malformed JSON or an absent "count" all
                                    // return null, which onPostExecute reports as a network
                                    // problem.
                                    return null;
                                }
                            }

                            @Override
                            protected void onPostExecute(String s) {

                                if (s == null) {
                                    new NornetroToast(RegistInfoActivity.this, "네트워크 상태를 확인하세요.", Toast.LENGTH_LONG);
                                } else {
                                    if (s.equals("stop")) {
                                        // The limit of 2 rooms shown in this message matches the
                                        // count >= 2 check in doInBackground.
                                        new NornetroToast(RegistInfoActivity.this, "개인회원은 방을 2개까지만\n등록하실 수 있습니다.", Toast.LENGTH_LONG);
                                    } else if (s.equals("go")) {
                                        Intent intent = new Intent(RegistInfoActivity.this, HouseRegistV2Activity.class);
                                        intent.putExtra("hidx", "");
                                        startActivityForResult(intent, 0);
                                        finish();
                                    }
                                }
                            }
                        }.execute();

                    } else {
                        // Non-"user" account types skip the count request entirely and open
                        // registration directly.
                        Intent intent = new Intent(RegistInfoActivity.this, HouseRegistV2Activity.class);
                        intent.putExtra("hidx", "");
                        startActivityForResult(intent, 0);
                        finish();
                    }

                }

            }
        });

    }
}
