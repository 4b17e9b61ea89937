/*
 * Shows the zero membership level-up screen, fetches the signed-in user's referral code from the
 * server and lets the user share an invitation text that carries it. onCreate starts getZerocode
 * when a login id exists, then binds the close, invite and register buttons. The invite button
 * runs sendsms, which sends a user without a login id to LoginActivity; a successful return lands
 * in onActivityResult, which fetches the code again. Once a code is stored in r_code, sendsms sets
 * uidxGroup, builds the text with makeMessage and offers it through a chooser limited to a few
 * share apps. The register button closes the screen with RESULT_OK.
 */
package com.nornetro.dukkubitwo.zeromembership;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Telephony;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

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

public class ZeroMemberLevelupInfoV2Activity extends NornetroAppBaseActivity {

    /**
     * Referral code from the last successful getZerocode reply. It is empty until then, and
     * sendsms does nothing while it stays empty.
     */
    private String r_code = "";

    /**
     * The numeric uidx divided by 1000 with integer division. sendsms sets it before makeMessage
     * reads it; for uidx "12345" it is 12. Until it is set it is null, and string concatenation
     * would print it as "null".
     */
    private Integer uidxGroup;

    /**
     * Holds the pending code request. getZerocode clears it so a new fetch drops any earlier one,
     * and onDestroy disposes it.
     */
    private CompositeDisposable getzerocodeCompositeDisposable;

    private TextView tvBtnFriendInvite;
    private ConstraintLayout cl_btn_ReadingPlus;
    private TextView tvBtnReadingPlus;
    private TextView tvBtnInvite;
    private TextView tvBtnRegistHouse;
    private ImageView ivBtnClose;
    private TextView tv_btn_share;

    /**
     * The reply is parsed in onNext and read in onComplete. The two callbacks share this field
     * because onComplete receives no value.
     */
    private JSONObject mJSONObject = null;

    private ViewGroup icReadingInvite;
    private ViewGroup icFriendInvite;

    private TextView tvFriendInviteLine;
    private TextView tvReadingPlusLine;

    public ZeroMemberLevelupInfoV2Activity() {
        getzerocodeCompositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return is handled; a cancelled login leaves the screen as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Request code 0 is the login screen started from sendsms. After it returns, the code is
        // fetched if a login id now exists; otherwise a login-required toast is shown.
        switch (requestCode) {
            case 0:
                if(!TextUtils.isEmpty(NornetroApplication.loginData.getUidx())){
                    getZerocode();
                }else{
                    new NornetroToast(this,"로그인이 필요한 서비스 입니다. \n 로그인 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance closes instead of restoring, so the screen only runs from a fresh
        // start.
        if (savedInstanceState != null) {
            this.finish();
            return;
        }
        // Window features must be requested before setContentView, so this order is required.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_zero_member_levelup_info_v2);
        // The fetch starts before the views are bound. Its result only goes into r_code or a
        // toast, so no view is touched when it completes.
        if(!TextUtils.isEmpty(NornetroApplication.loginData.getUidx())){
            //코드 가져오기
            getZerocode();
        }
        init();
    }

    /**
     * Posts campaign "zero" and the uidx as a JSON body, runs the call on the IO scheduler and
     * handles the reply on the main thread.
     */
    private void getZerocode(){
        // Clearing disposes an earlier request that is still in flight, so only the newest reply
        // sets r_code.
        getzerocodeCompositeDisposable.clear();
        final JsonObject obj = new JsonObject();
        obj.addProperty("campaign", "zero");
        obj.addProperty("uidx", NornetroApplication.loginData.getUidx());
        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);

        getzerocodeCompositeDisposable.add(requestApi.requestgetZeroCode(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject != null) {
                            try {
                                // The Gson object is converted to org.json through its text form.
                                // A parse failure only prints the trace and leaves mJSONObject as
                                // it was.
                                mJSONObject = new JSONObject(jsonObject.toString());
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }else{
                            Toast.makeText(ZeroMemberLevelupInfoV2Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Under the Rx contract, onComplete does not run after onError, so a failed
                    // call leaves r_code unchanged.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ZeroMemberLevelupInfoV2Activity.this, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onComplete() {
                        if(mJSONObject != null){
                            try{
                                // Both keys are read before the check. A reply without "message"
                                // throws here, so r_code is not set even when result is "true".
                                String result = mJSONObject.getString("result");
                                String message = mJSONObject.getString("message");
                                if (!TextUtils.isEmpty(result) && result.equals("true")) {
                                    // On success the code comes from data.code; any other result
                                    // shows the server's message instead.
                                    r_code = mJSONObject.getJSONObject("data").getString("code");
                                }else{
                                    new NornetroToast(ZeroMemberLevelupInfoV2Activity.this, message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
        );
    }

    @Override
    protected void onDestroy() {
        // Unlike clear, dispose also makes the composite dispose anything added later, so no reply
        // reaches a destroyed screen.
        getzerocodeCompositeDisposable.dispose();
        super.onDestroy();
    }

    private void init() {
        viewInit();
        settingView();
    }

    /**
     * Builds the share text from the nickname, r_code and a download link whose query carries
     * uidxGroup and the raw uidx. It relies on sendsms having set uidxGroup first.
     */
    private String makeMessage() {
        String message = "";
        String nickName = NornetroApplication.loginData.getNickname();
        String recommendCode = r_code;
        String uidxString = ""+uidxGroup;

        message += "[하늘집]\n"
                + "[" + nickName + "]님이 국내 최대 부동산 직거래 플랫폼 '하늘집'에 초대하셨습니다." + "\n"
                + "\n"
                + "하늘집 Z회원이 되시면 중개수수료를 최대 100% 할인해 드립니다." + "\n"
                + "\n"
                + "아래 링크에서 앱 다운로드 받고 회원가입 시 추천인코드 [" + recommendCode + "]를 입력해 주세요!"
                + "\n"
                + "\n"
                + "※ 소셜로그인 회원 가입은 추천 코드 입력이 불가능합니다."
                + "\n"
                + "\n"
                + "APP 다운로드 :"
                + "\n"
                + "\n"
                +"http://app.adjust.com/YOUR_TRACKER_TOKEN?campaign=zero&adgroup="+uidxString+"&creative="+NornetroApplication.loginData.getUidx()
                + "\n"
                + "\n"
                + "자세한 문의는 1600–0000";

        return message;
    }

    /**
     * Selects the friend-invite tab. Its label gets the highlight color and a visible underline,
     * its panel is shown, and the reading panel is set to GONE so it takes no layout space.
     * onReadingInvite does the reverse.
     */
    private void onFriendInvite() {
        tvBtnFriendInvite.setTextColor(getResources().getColor(R.color.c1eae98));
        tvBtnReadingPlus.setTextColor(getResources().getColor(R.color.font_03));

        tvFriendInviteLine.setVisibility(View.VISIBLE);
        tvReadingPlusLine.setVisibility(View.INVISIBLE);

        icFriendInvite.setVisibility(View.VISIBLE);
        icReadingInvite.setVisibility(View.GONE);
    }

    private void onReadingInvite() {
        tvBtnFriendInvite.setTextColor(getResources().getColor(R.color.font_03));
        tvBtnReadingPlus.setTextColor(getResources().getColor(R.color.c1eae98));

        tvFriendInviteLine.setVisibility(View.INVISIBLE);
        tvReadingPlusLine.setVisibility(View.VISIBLE);

        icFriendInvite.setVisibility(View.GONE);
        icReadingInvite.setVisibility(View.VISIBLE);
    }

    /**
     * Every path returns true. Without a login id it opens LoginActivity for request code 0 and
     * stops. Accounts whose type is not "user" get a toast, and a "user" account with an empty
     * r_code gets no feedback.
     */
    private boolean sendsms() {
        if(TextUtils.isEmpty(NornetroApplication.loginData.getUidx())){
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 0);
            return true;
        }
        if(NornetroApplication.loginData.getUser_type().equals("user")) {
            if (!TextUtils.isEmpty(r_code)) {
                // Integer division groups ids by thousands, so uidx "12345" gives 12. parseInt
                // requires the uidx to be a decimal integer string.
                uidxGroup = (Integer.parseInt(NornetroApplication.loginData.getUidx())/1000);

                String message = "";
                String gf = getResources().getString(R.string.event_content1);
                String sf = String.format(getResources().getString(R.string.event_content2), NornetroApplication.loginData.getUidx(), ""+uidxGroup, r_code);

                message = gf + sf;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                // A send intent for text/plain with no target lists every installed share target;
                // the loop below keeps only some of them.
                List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(shareIntent, 0);
                if (resInfo.isEmpty()) {
                    Toast.makeText(this, "공유할 수 있는 앱이 없습니다.", Toast.LENGTH_SHORT).show();

                } else {
                    List<Intent> targetedShare = new ArrayList<Intent>();
                    for (ResolveInfo info : resInfo) {
                        String packageName = info.activityInfo.packageName;
                        String defaultSmsPackage = "";
                        // The default SMS package can be null or empty. The isEmpty guard below
                        // matters because contains("") is true for any package name, so without it
                        // every app would pass.
                        if (!TextUtils.isEmpty(Telephony.Sms.getDefaultSmsPackage(this))) {
                            defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(this);
                        }
                        Intent targetedShareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        targetedShareIntent.setType("text/plain");

                        // only KakaoTalk, KakaoStory, the default SMS app and Facebook are offered
                        if (packageName.contains("com.kakao.talk") ||
                                packageName.contains("com.kakao.story") ||
                                (!defaultSmsPackage.isEmpty() && packageName.contains(defaultSmsPackage)) ||
                                packageName.contains("com.facebook.katana")) {

                            // Each kept target gets its own explicit intent holding the full
                            // message, so choosing it opens that exact activity.
                            ComponentName name = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                            targetedShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, makeMessage());

                            targetedShareIntent.setComponent(name);
                            targetedShareIntent.setPackage(packageName);
                            targetedShare.add(targetedShareIntent);
                        } else {
                            continue;
                        }
                    }

                    if (targetedShare.isEmpty()) {
                        Toast.makeText(this, "공유할 수 있는 앱이 없습니다.", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // A chooser needs one base intent. The first match becomes the base and the
                    // rest go in EXTRA_INITIAL_INTENTS as extra entries; with three matches, one
                    // is the base and two are extras.
                    Intent chooserIntent = Intent.createChooser(targetedShare.remove(0), "공유하기");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShare.toArray(new Parcelable[targetedShare.size()]));
                    startActivity(chooserIntent);
                }
                return true;
            }
        }else{
            Toast.makeText(this, "개인회원만 이용하실 수 있는 서비스 입니다.", Toast.LENGTH_SHORT).show();
        }

        return true;
    }

    private void settingView() {
        ivBtnClose.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );

        tvBtnInvite.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendsms();
                    }
                }
        );

        tvBtnRegistHouse.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // RESULT_OK lets the caller tell this exit apart from the close button,
                        // which finishes without setting a result.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
        );
    }

    private void viewInit() {
        // Binds only the close, invite and register buttons, which are the three views settingView
        // wires.
        ivBtnClose = (ImageView) findViewById(com.appz.dukkuba.R.id.ivBtnClose);

        tvBtnInvite = (TextView) findViewById(R.id.tvBtnInvite);
        tvBtnRegistHouse = (TextView) findViewById(R.id.tvBtnRegistHouse);
    }
}
