/*
 * Shows a referral screen from which a logged-in individual member shares an invitation text
 * carrying their referral code through chosen messaging apps. On creation, or after the login
 * screen returns a result, getZerocode posts the user id to the server and stores the returned
 * code in r_code. The share button calls sendSms, which checks login, user type and code, then
 * builds the text with makeMessage and opens a chooser limited to matching apps. sendSms sets
 * uidxGroup before makeMessage reads it, and sharing is refused while r_code is empty. Pending
 * requests live in a CompositeDisposable that is disposed in onDestroy.
 */
package com.nornetro.dukkubitwo.zeromembership;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Telephony;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.user.LoginActivity;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZeroMemberLevelupInfoActivity extends NornetroAppBaseActivity {

    /**
     * Referral code from the server; it stays empty until a fetch reports result "true", and
     * sendSms will not share while it is empty.
     */
    private String r_code = "";

    private TextView tv_btn_share;
    private ImageView iv_btn_back;

    /**
     * Holds the code request so a new fetch can cancel the previous one and onDestroy can cancel
     * whatever is still running.
     */
    private CompositeDisposable getzerocodeCompositeDisposable = new CompositeDisposable();
    /**
     * Carries the parsed response from onNext to onComplete, where the result and code are read.
     */
    private JSONObject mJSONObject = null;
    private Integer uidxGroup;

    /**
     * Runs the share flow; every path returns true, and a missing login opens the login screen
     * with request code 0 instead of sharing.
     */
    private boolean sendSms(){
        if(TextUtils.isEmpty(NornetroApplication.loginData.getUidx())){
            startActivityForResult(new Intent(ZeroMemberLevelupInfoActivity.this, LoginActivity.class), 0);
            return true;
        }
        if(NornetroApplication.loginData.getUser_type().equals("user")){
            if(!TextUtils.isEmpty(r_code)){
                // Integer division groups ids by thousands, e.g. uidx "12345" gives 12; a
                // non-numeric uidx would make parseInt throw.
                uidxGroup =  Integer.parseInt(NornetroApplication.loginData.getUidx())/1000;

                String UserProfile;
                UserProfile = getResources().getString(R.string.event_content1);
                UserProfile += String.format(getResources().getString(R.string.event_content2),NornetroApplication.loginData.getUidx(),"" + uidxGroup,r_code);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                // Lists every activity that accepts plain-text ACTION_SEND; these are filtered
                // below.
                List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent, 0);

                if(resInfo.isEmpty()){
                    Toast.makeText(this, "공유할 수 있는 앱이 없습니다.", Toast.LENGTH_SHORT).show();
                }else{
                    List intentList = new ArrayList<>();
                    for(ResolveInfo ri : resInfo){
                        String packageName = ri.activityInfo.packageName;
                        String defaultapp = "";

                        // The default SMS package can be null or empty, so it is only used for
                        // matching when present.
                        if( ! TextUtils.isEmpty( Telephony.Sms.getDefaultSmsPackage(ZeroMemberLevelupInfoActivity.this))){
                            defaultapp = Telephony.Sms.getDefaultSmsPackage(ZeroMemberLevelupInfoActivity.this);
                        }

                        Intent intentSend = new Intent(Intent.ACTION_SEND);
                        intentSend.setType("text/plain");
                        // 설치되어 있는 앱 중 카카오톡, 카카오스토리, 기본 문자앱, 페이스북만 골라 낸다
                        if( packageName.contains("com.kakao.talk") ||
                            packageName.contains("com.kakao.story") ||
                            (!TextUtils.isEmpty(defaultapp) && packageName.contains(defaultapp)) ||
                            packageName.contains("com.facebook.katana") ){
                            // Each match is pinned to its exact activity so the chooser entry
                            // opens that app directly.
                            ComponentName pac = new ComponentName(packageName, ri.activityInfo.name);// (패키지이름, 액티비티이름)

                            // makeMessage runs once per matching app, each time reading the r_code
                            // and uidxGroup set above.
                            intentSend.putExtra(Intent.EXTRA_TEXT, makeMessage());
                            intentSend.setComponent(pac);
                            intentSend.setPackage(packageName);
                            intentList.add(intentSend); // 조건에 맞는 앱만 intentList에 추가.
                        }
                    }
                    if(intentList.isEmpty()){
                        Toast.makeText(ZeroMemberLevelupInfoActivity.this, "공유할 수 있는 앱이 없습니다.", Toast.LENGTH_SHORT).show();
                        return true;
                    }else {
                        // 첫 번째 인텐트를 선택창의 기본 대상으로 쓴다.
                        Intent chooserIntent = Intent.createChooser((Intent) intentList.remove(0), "공유하기");
                        // 그리고 나머지 앱들을 엑스트라 인텐트로 추가한다.
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) intentList.toArray(new Parcelable[intentList.size()]));
                        startActivity(chooserIntent);
                    }
                }
            }else{
                if(TextUtils.isEmpty(r_code)){
                    new NornetroToast(ZeroMemberLevelupInfoActivity.this, "추천인 코드를 가져올 수 없었습니다.\n화면을 당겨 새로고침을 하고나서도 동일한 증상이 지속된다면 고객센터에 문의해주세요.", Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        }else {
            Toast.makeText(ZeroMemberLevelupInfoActivity.this, "개인회원만 이용하실 수 있는 서비스 입니다.", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /**
     * Requests the referral code for the current uidx under the "zero" campaign; the response is
     * handled on the main thread.
     */
    private void getZerocode(){
        // Clearing rather than disposing cancels any earlier request while keeping the container
        // usable for the add below.
        getzerocodeCompositeDisposable.clear();
        JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("campaign","zero");
        mJsonObject.addProperty("uidx", NornetroApplication.loginData.getUidx());

        RequestApi request = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        getzerocodeCompositeDisposable.add(
                request.requestgetZeroCode(mJsonObject).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<JsonObject>() {
                            @Override
                            public void onNext(JsonObject jsonObject) {
                                if(jsonObject != null){
                                    try {
                                        // Converts the Gson object to an org.json object so
                                        // onComplete can read it; a parse failure only prints the
                                        // trace.
                                        mJSONObject  = new JSONObject(jsonObject.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }else{
                                    Toast.makeText(ZeroMemberLevelupInfoActivity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(ZeroMemberLevelupInfoActivity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {
                                // Reads the stored response only if onNext produced one; missing
                                // "result", "message" or "data.code" fields end in the
                                // JSONException trace and leave r_code unchanged.
                                if(mJSONObject != null){
                                    try {
                                        String result = mJSONObject.getString("result");
                                        String message = mJSONObject.getString("message");

                                        if(!TextUtils.isEmpty(result) && result.equals("true")){
                                            // Only an exact "true" result stores the code; any
                                            // other result shows the server message.
                                            r_code = mJSONObject.getJSONObject("data").getString("code");
                                        }else{
                                            new NornetroToast(ZeroMemberLevelupInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * Views must be found before listeners are attached, so viewInit runs first.
     */
    private void init(){
        viewInit();
        settingView();
    }

    /**
     * Builds the share text from r_code and uidxGroup, so call it only after sendSms has checked
     * r_code and set uidxGroup.
     */
    private String makeMessage(){
        String title = "[해피하우스]\n";
        String invitation = "["+NornetroApplication.loginData.getNickname()+"]님이 국내 최대 부동산 직거래 플랫폼 '해피하우스'에 초대하셨습니다.\n\n";
        String discount = "해피하우스 Z회원이 되시면 중개수수료를 최대 100% 할인해 드립니다.\n\n";
        String codeGuide = "아래 링크에서 앱 다운로드 받고 회원가입 시 추천인코드 ["+ r_code +"]를 입력해 주세요!\n\n";
        String socialNotice = "※ 소셜로그인 회원 가입은 추천 코드 입력이 불가능합니다.\n\n";
        String downloadLabel = "APP 다운로드 :\n\n";
        // The link tags the download with uidxGroup as adgroup and the raw uidx as creative.
        String downloadLink = "http://app.adjust.com/YOUR_TRACKER_TOKEN?campaign=zero&adgroup="+uidxGroup+"&creative="+ NornetroApplication.loginData.getUidx()+"\n\n";
        String contact = "자세한 문의는 1600–0000";

        return title + invitation + discount + codeGuide + socialNotice + downloadLabel + downloadLink + contact;
    }

    /**
     * Share runs sendSms and back closes the screen.
     */
    private void settingView(){
        tv_btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });

        iv_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void viewInit(){
        tv_btn_share = (TextView)findViewById(R.id.tv_btn_share);
        iv_btn_back = (ImageView)findViewById(R.id.iv_btn_back);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 comes from the login screen opened in sendSms; after a successful login
        // the referral code is fetched.
        if(resultCode == RESULT_OK && requestCode == 0){
            // RESULT_OK alone is not trusted; the uidx must also be present before the code is
            // requested.
            if(!TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
                getZerocode();
            }else{
                new NornetroToast(ZeroMemberLevelupInfoActivity.this, "로그인이 필요한 서비스 입니다. \n 로그인 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated instance closes itself instead of rebuilding, so r_code is never left empty
        // on a restored screen.
        if(savedInstanceState != null){
            finish();
            return;
        }

        setContentView(R.layout.activity_zero_member_levelup_info);

        // Guests get no request here; their fetch happens after logging in through
        // onActivityResult.
        if(!TextUtils.isEmpty(NornetroApplication.loginData.getUidx())){
            getZerocode();
        }
        // Runs after setContentView because findViewById needs the layout in place.
        init();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops callbacks from showing toasts or writing fields
        // on a destroyed activity.
        getzerocodeCompositeDisposable.dispose();
        super.onDestroy();
    }
}
