/*
 * Runs a four-digit PIN screen with a shuffled on-screen keypad. On start it asks the server
 * whether the user has a PIN, then either walks the user through entering and confirming a new one
 * or verifies the existing one. Each key press goes through a dispatch on the flags
 * isCertification, isConfirm, isSetChangeNum and isChangeConfirm into one of five entry handlers,
 * and all of them use setPinNum to place the digit in the focused box and move focus on. A
 * confirmed new PIN is posted by setPinCode and then verified at once by AuthPinCode. A successful
 * verification opens ElContractActivity, and this screen finishes when that returns. Requests run
 * on RxJava io threads with replies on the main thread, each kind tracked in its own
 * CompositeDisposable that onDestroy disposes.
 */
package com.nornetro.dukkubitwo.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.electroniccontract.ElContractActivity;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.etc.NoneApitokenDialog;
import com.nornetro.dukkubitwo.etc.PinCodeResetDialog;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 핀번호 등록 클래스
 */

public class PincodeActivity extends AppCompatActivity {
    /**
     * Request code used for both the reset screen and the contract screen; onActivityResult closes
     * this screen whenever a result comes back under it, whatever the result code.
     */
    private final static int NEED_FINISH = 1;
    private final static int RESET_PIN = 2;

    private Activity mActivity;
    private TextView tv_btn_Rearrangement;          // 재정렬 버튼
    private ConstraintLayout clBackColor;           // 전체 배경 색상 컨스트레인트 레이아웃
    private RelativeLayout rl_btn_delete;           // 삭제 버튼
    private LinearLayout ll_btn_back;               // 뒤로가기 버튼
    private TextView tv_btn_num1;                   // 숫자 1번
    private TextView tv_btn_num2;                   // 숫자 2번
    private TextView tv_btn_num3;                   // 숫자 3번
    private TextView tv_btn_num4;                   // 숫자 4번
    private TextView tv_btn_num5;                   // 숫자 5번
    private TextView tv_btn_num6;                   // 숫자 6번
    private TextView tv_btn_num7;                   // 숫자 7번
    private TextView tv_btn_num8;                   // 숫자 8번
    private TextView tv_btn_num9;                   // 숫자 9번
    private TextView tv_btn_num0;                   // 숫자 0번
    private TextView [] numberBox;                  // 숫자 10개 배열
    /**
     * Filled by RandomNum with a shuffle of 0 to 9. RandomNum only appends, so the list must be
     * empty before each call, or setNumber would index past the ten buttons.
     */
    private ArrayList<Integer> randnum = new ArrayList<>();            // 중복제거 랜덤 숫자 10개
    private TextView tv_Title;                      // 최상단 제목
    private TextView tv_InfoTop;                      // 핀번호에 대한 설명문
    private TextView tv_InfoBottom;                      // 핀번호에 대한 설명문 (에러 메세지)
    /**
     * Each box holds at most one character because digits are written with setText, so joining the
     * four boxes gives at most four characters.
     */
    private EditText et_PinNum1;                    // 핀번호 숫자 1번
    private EditText et_PinNum2;                    // 핀번호 숫자 2번
    private EditText et_PinNum3;                    // 핀번호 숫자 3번
    private EditText et_PinNum4;                    // 핀번호 숫자 4번
    /**
     * Marker made visible when its box gets a digit and hidden whenever the box is cleared; every
     * set and clear below keeps the two in step.
     */
    private ImageView iv_PinNum1;                    // 핀번호 표시 1번
    private ImageView iv_PinNum2;                    // 핀번호 표시 2번
    private ImageView iv_PinNum3;                    // 핀번호 표시 3번
    private ImageView iv_PinNum4;                    // 핀번호 표시 4번
    private ConstraintLayout cl_btn_PinChange;      // 핀번호 재설정 버튼
    /**
     * Mark which box takes the next digit. A focus listener sets its own flag and clears the other
     * three on focus gain, and setPinNum writes to the first flag that is true.
     */
    private boolean isPinNum1 = false;
    private boolean isPinNum2 = false;
    private boolean isPinNum3 = false;
    private boolean isPinNum4 = false;
    /**
     * One composite per request kind, so clearing one before a new request cancels only the
     * earlier request of that same kind.
     */
    private CompositeDisposable havepincodecompositeDisposable = new CompositeDisposable();
    private CompositeDisposable setpincodecompositeDisposable = new CompositeDisposable();
    private CompositeDisposable pincodeauthcompositeDisposable = new CompositeDisposable();

    /**
     * Parsed replies. Each reply overwrites the same keys, and optString stores an empty string
     * for any field the reply lacks.
     */
    private HashMap<String, String> getHavePinCodeData = new HashMap<>();
    private HashMap<String, String> getPinCodeData = new HashMap<>();
    private HashMap<String, String> authPinCodeData = new HashMap<>();

    /**
     * Set true only by the lookup reply when pin_number is true; the digit keys then go to
     * authPinNum, or to the change handlers once isSetChangeNum is set.
     */
    private boolean isCertification = false;        // 핀번호 유무
    /**
     * Set by newPinNum after four usable digits; while true, presses go to confirmPinNum. A
     * mismatch leaves it true, so only the repeat is retyped.
     */
    private boolean isConfirm = false;        // 재입력 유무
    /**
     * Marks that tv_InfoBottom shows an error; setPinNum hides it on a later key press once num or
     * numConfirm holds text.
     */
    private boolean isClearInfo = false;        // 에러메시지 초기화
    /**
     * Chooses what a successful verification does: when false it opens the contract screen, when
     * true it switches to entering a new PIN.
     */
    private boolean isPinCodeChange = false;         // 핀번호 변경
    /**
     * Set by changePinNum after four usable digits, routing later presses to changeConfirmPinNum.
     */
    private boolean isChangeConfirm = false;        // 변경 재입력 유무
    /**
     * Set after a successful verification in change mode; until then, digits in verification mode
     * go to authPinNum.
     */
    private boolean isSetChangeNum = false;         // 변경할 핀번호 입력


    /**
     * Holds the repeated entry, compared against num by the two confirm handlers.
     */
    private String numConfirm = "";                        // 확인 num 4자리
    /**
     * Holds the latest complete entry; it is also the PIN sent to AuthPinCode after a successful
     * set request.
     */
    private String num = "";                        // num 4자리
    /**
     * The PIN that passed verification before a change, sent as old_pin_number when the new PIN is
     * posted.
     */
    private String originNum = "";                        // 기존 num 4자리


    /**
     * 뷰 지정
     */
    private void viewInit() {

        // Fills randnum before numberBox exists; the digits reach the buttons later, when
        // settingView ends with setNumber.
        RandomNum();                        // 난수 구해서 배열에 추가


        ll_btn_back = findViewById(R.id.ll_btn_back);               // 뒤로가기 버튼
        tv_btn_Rearrangement = findViewById(R.id.tv_btn_Rearrangement);             // 재정렬 버튼
        rl_btn_delete = findViewById(R.id.rl_btn_delete);                           // 삭제 버튼
        tv_btn_num1 = findViewById(R.id.tv_btn_num1);                               // 숫자 버튼 1번
        tv_btn_num2 = findViewById(R.id.tv_btn_num2);                               // 숫자 버튼 2번
        tv_btn_num3 = findViewById(R.id.tv_btn_num3);                               // 숫자 버튼 3번
        tv_btn_num4 = findViewById(R.id.tv_btn_num4);                               // 숫자 버튼 4번
        tv_btn_num5 = findViewById(R.id.tv_btn_num5);                               // 숫자 버튼 5번
        tv_btn_num6 = findViewById(R.id.tv_btn_num6);                               // 숫자 버튼 6번
        tv_btn_num7 = findViewById(R.id.tv_btn_num7);                               // 숫자 버튼 7번
        tv_btn_num8 = findViewById(R.id.tv_btn_num8);                               // 숫자 버튼 8번
        tv_btn_num9 = findViewById(R.id.tv_btn_num9);                               // 숫자 버튼 9번
        tv_btn_num0 = findViewById(R.id.tv_btn_num0);                               // 숫자 버튼 0번

        // This order decides which button shows which draw: randnum.get(0) goes on tv_btn_num1 and
        // randnum.get(9) on tv_btn_num0, so a button's id says nothing about its digit.
        numberBox = new TextView[]{tv_btn_num1, tv_btn_num2, tv_btn_num3, tv_btn_num4, tv_btn_num5, tv_btn_num6, tv_btn_num7, tv_btn_num8, tv_btn_num9, tv_btn_num0};

        tv_Title = findViewById(R.id.tv_Title);                                     // 최상단 제목
        tv_InfoTop = findViewById(R.id.tv_InfoTop);                     // 핀번호에 대한 설명문
        tv_InfoBottom = findViewById(R.id.tv_InfoBottom);                     // 핀번호에 대한 설명문 (에러 메세지)
        et_PinNum1 = findViewById(R.id.et_PinNum1);                     // 핀번호 숫자 1번
        et_PinNum2 = findViewById(R.id.et_PinNum2);                     // 핀번호 숫자 2번
        et_PinNum3 = findViewById(R.id.et_PinNum3);                     // 핀번호 숫자 3번
        et_PinNum4 = findViewById(R.id.et_PinNum4);                     // 핀번호 숫자 4번
        iv_PinNum1 = findViewById(R.id.iv_PinNum1);                     // 핀번호 표시 1번
        iv_PinNum2 = findViewById(R.id.iv_PinNum2);                     // 핀번호 표시 2번
        iv_PinNum3 = findViewById(R.id.iv_PinNum3);                     // 핀번호 표시 3번
        iv_PinNum4 = findViewById(R.id.iv_PinNum4);                     // 핀번호 표시 4번

        cl_btn_PinChange = findViewById(R.id.cl_btn_PinChange);         // 핀번호 재설정 버튼

        clBackColor = findViewById(R.id.clBackColor);                   // 전체 배경 색상 컨스트레인트 레이아웃

        // Digits come only from the on-screen keypad. On API 26 and later the boxes are kept from
        // opening the system keyboard on focus; older versions only make the box text selectable.
        if(Build.VERSION.SDK_INT>=26) {
            MDEBUG.d("oreo 이상");
            et_PinNum1.setShowSoftInputOnFocus(false);
            et_PinNum2.setShowSoftInputOnFocus(false);
            et_PinNum3.setShowSoftInputOnFocus(false);
            et_PinNum4.setShowSoftInputOnFocus(false);
        }else{
            et_PinNum1.setTextIsSelectable(true);
            et_PinNum2.setTextIsSelectable(true);
            et_PinNum3.setTextIsSelectable(true);
            et_PinNum4.setTextIsSelectable(true);
        }


    }

    /**
     * 이벤트 셋팅
     */
    @SuppressLint("ClickableViewAccessibility")
    private void settingView() {

        // 뒤로가기
        ll_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reshuffles the keypad. The list is cleared first because RandomNum appends ten more
        // values and setNumber writes every entry into the ten-slot numberBox.
        tv_btn_Rearrangement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randnum.clear();        // 기존 번호 삭제
                RandomNum();
                setNumber();
            }
        });

        // Delete empties the box whose flag is set, then setPinNum's nextNum and the checks below
        // move focus.
        rl_btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPinNum(v);
                // Focus moves back to the box before the first empty one. For example, with all
                // four boxes filled and focus on box 4, the press clears box 4, nextNum leaves
                // focus on box 4, and this check moves it to box 3. With two digits and focus on
                // an empty box 3, the press clears nothing and focus ends on box 2, so the next
                // press removes the second digit.
                if (et_PinNum2.length() == 0) {
                    et_PinNum1.requestFocus();
                } else if (et_PinNum3.length() == 0) {
                    et_PinNum2.requestFocus();
                } else if (et_PinNum4.length() == 0) {
                    et_PinNum3.requestFocus();
                }

            }
        });

        // Every digit key uses this dispatch. Without a PIN, the first entry goes to newPinNum and
        // the repeat to confirmPinNum. With a PIN, digits verify it through authPinNum until
        // isSetChangeNum is set, then go to changePinNum and changeConfirmPinNum in turn.
        tv_btn_num1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isCertification) {
                    if (!isConfirm) {
                        newPinNum(v);
                    } else {
                        confirmPinNum(v);
                    }
                }else{
                    if(isSetChangeNum){
                        if(!isChangeConfirm){
                            changePinNum(v);
                        }else{
                            changeConfirmPinNum(v);
                        }

                    }else {
                        authPinNum(v);
                    }
                }
            }
        });

        // Same dispatch as the first key; only the clicked view differs, and setPinNum reads its
        // label.
        tv_btn_num2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isCertification) {
                    if (!isConfirm) {
                        newPinNum(v);
                    } else {
                        confirmPinNum(v);
                    }
                }else{
                    if(isSetChangeNum){
                        if(!isChangeConfirm){
                            changePinNum(v);
                        }else{
                            changeConfirmPinNum(v);
                        }

                    }else {
                        authPinNum(v);
                    }
                }
            }
        });

        tv_btn_num3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isCertification) {
                    if (!isConfirm) {
                        newPinNum(v);
                    } else {
                        confirmPinNum(v);
                    }
                }else{
                    if(isSetChangeNum){
                        if(!isChangeConfirm){
                            changePinNum(v);
                        }else{
                            changeConfirmPinNum(v);
                        }

                    }else {
                        authPinNum(v);
                    }
                }
            }
        });

        tv_btn_num4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isCertification) {
                    if (!isConfirm) {
                        newPinNum(v);
                    } else {
                        confirmPinNum(v);
                    }
                }else{
                    if(isSetChangeNum){
                        if(!isChangeConfirm){
                            changePinNum(v);
                        }else{
                            changeConfirmPinNum(v);
                        }

                    }else {
                        authPinNum(v);
                    }
                }
            }
        });

        tv_btn_num5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isCertification) {
                    if (!isConfirm) {
                        newPinNum(v);
                    } else {
                        confirmPinNum(v);
                    }
                }else{
                    if(isSetChangeNum){
                        if(!isChangeConfirm){
                            changePinNum(v);
                        }else{
                            changeConfirmPinNum(v);
                        }

                    }else {
                        authPinNum(v);
                    }
                }
            }
        });

        tv_btn_num6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isCertification) {
                    if (!isConfirm) {
                        newPinNum(v);
                    } else {
                        confirmPinNum(v);
                    }
                }else{
                    if(isSetChangeNum){
                        if(!isChangeConfirm){
                            changePinNum(v);
                        }else{
                            changeConfirmPinNum(v);
                        }

                    }else {
                        authPinNum(v);
                    }
                }
            }
        });

        tv_btn_num7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isCertification) {
                    if (!isConfirm) {
                        newPinNum(v);
                    } else {
                        confirmPinNum(v);
                    }
                }else{
                    if(isSetChangeNum){
                        if(!isChangeConfirm){
                            changePinNum(v);
                        }else{
                            changeConfirmPinNum(v);
                        }

                    }else {
                        authPinNum(v);
                    }
                }
            }
        });

        tv_btn_num8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isCertification) {
                    if (!isConfirm) {
                        newPinNum(v);
                    } else {
                        confirmPinNum(v);
                    }
                }else{
                    if(isSetChangeNum){
                        if(!isChangeConfirm){
                            changePinNum(v);
                        }else{
                            changeConfirmPinNum(v);
                        }

                    }else {
                        authPinNum(v);
                    }
                }
            }
        });

        tv_btn_num9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isCertification) {
                    if (!isConfirm) {
                        newPinNum(v);
                    } else {
                        confirmPinNum(v);
                    }
                }else{
                    if(isSetChangeNum){
                        if(!isChangeConfirm){
                            changePinNum(v);
                        }else{
                            changeConfirmPinNum(v);
                        }

                    }else {
                        authPinNum(v);
                    }
                }
            }
        });

        // The key with the zero id takes part in the same dispatch; the digit it shows is
        // randnum.get(9), not necessarily 0.
        tv_btn_num0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isCertification) {
                    if (!isConfirm) {
                        newPinNum(v);
                    } else {
                        confirmPinNum(v);
                    }
                }else{
                    if(isSetChangeNum){
                        if(!isChangeConfirm){
                            changePinNum(v);
                        }else{
                            changeConfirmPinNum(v);
                        }

                    }else {
                        authPinNum(v);
                    }
                }
            }
        });

        // Gaining focus makes this box the only target. Losing it clears only its own flag, so
        // while focus is outside the four boxes no flag is set and digit presses place nothing.
        et_PinNum1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    MDEBUG.d("et_PinNum1 hasFocus : " + hasFocus);
                    isPinNum1 = true;
                    isPinNum2 = false;
                    isPinNum3 = false;
                    isPinNum4 = false;
                } else {
                    MDEBUG.d("et_PinNum1 hasFocus : " + hasFocus);
                    isPinNum1 = false;
                }
            }
        });

        // Same flag rule as the first box, for box 2.
        et_PinNum2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    MDEBUG.d("et_PinNum2 hasFocus : " + hasFocus);
                    isPinNum2 = true;
                    isPinNum1 = false;
                    isPinNum3 = false;
                    isPinNum4 = false;
                } else {
                    MDEBUG.d("et_PinNum2 hasFocus : " + hasFocus);
                    isPinNum2 = false;
                }
            }
        });

        // Same flag rule, for box 3.
        et_PinNum3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    MDEBUG.d("et_PinNum3 hasFocus : " + hasFocus);
                    isPinNum3 = true;
                    isPinNum1 = false;
                    isPinNum2 = false;
                    isPinNum4 = false;
                } else {
                    MDEBUG.d("et_PinNum3 hasFocus : " + hasFocus);
                    isPinNum3 = false;
                }
            }
        });

        // Same flag rule, for box 4, which is where focus stays once all four boxes are filled.
        et_PinNum4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    MDEBUG.d("et_PinNum4 hasFocus : " + hasFocus);
                    isPinNum4 = true;
                    isPinNum1 = false;
                    isPinNum2 = false;
                    isPinNum3 = false;
                } else {
                    MDEBUG.d("et_PinNum4 hasFocus : " + hasFocus);
                    isPinNum4 = false;
                }
            }
        });

        // Opens the reset screen under NEED_FINISH, so when it returns this screen closes instead
        // of resuming entry.
        cl_btn_PinChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDEBUG.d("cl_btn_PinChange");
                Intent intent = new Intent(PincodeActivity.this, PincodeResetActivity.class);
                startActivityForResult(intent, NEED_FINISH);
            }
        });

        // Requested after the focus listeners are attached so that isPinNum1 gets set; otherwise
        // the first key press would find no flag set and place no digit.
        et_PinNum1.requestFocus();

        // Runs here rather than in viewInit because numberBox must exist and randnum must already
        // be filled.
        setNumber();

    }

    /**
     * 중복제거 난수
     */
    private void RandomNum() {
        // Draws ten values from 0 to 9 and redraws any value already in an earlier slot. The ten
        // slots therefore end as a permutation of 0 to 9, with the number of draws varying from
        // run to run.
        int count = 10;
        int[] num = new int[count];
        Random rnd = new Random();
        for (int i = 0; i < count; i++) {
            num[i] = rnd.nextInt(10);
            for (int j = 0; j < i; j++) {
                if (num[i] == num[j]) {
                    // Stepping i back makes the outer i++ redraw the same slot. For example, slots
                    // holding 4, 7 and then a fresh 4 match at j = 0, i drops from 2 to 1, the
                    // inner loop ends, and slot 2 is drawn again.
                    i--;
                }
            }
        }

        // Appends rather than replaces, which is why every caller needs randnum empty first.
        for (int j = 0; j < num.length; j++) {
            randnum.add(num[j]);
        }
    }

    /**
     * 10개 영역에 난수 표시
     */
    private void setNumber() {
        MDEBUG.d("setNumber ddd.size() : " + randnum.size());
        // Assumes randnum has exactly ten entries, one for each button in numberBox order; more
        // entries would run past the array.
        for (int i = 0; i < randnum.size(); i++) {
            String tv = String.valueOf(randnum.get(i));
            numberBox[i].setText(tv);
        }
    }

    private void getAndValidateFields() {}


    /**
     * 핀번호 기존 등록 여부 가져오기
     */
    private void getHavePinCode() {
        // Drops any earlier pending lookup so only the latest reply updates the screen.
        havepincodecompositeDisposable.clear();

        // Built with the GET client. The user index comes from NornetroApplication.loginData,
        // which must be set before this screen opens.
        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // which the handlers need because they update views. An error shows a message and closes
        // this screen.
        havepincodecompositeDisposable.add(api.requestHavePinCode(NornetroApplication.loginData.getUidx())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject result) {
                        // A null reply is ignored, leaving the mode flags at their defaults, which
                        // route key presses to new-PIN entry.
                        if (result != null) {
                            MDEBUG.d("requestpincode : " + result.toString());

                            try {
                                // The Gson object is re-parsed as org.json so the parser can use
                                // optString. A JSONException, such as a missing data object, is
                                // only printed and changes nothing on screen.
                                JSONObject jsonObject = new JSONObject(result.toString());
                                getHavePinCodeDataFromJson(jsonObject);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MDEBUG.d("requestpincode onError : " + e.getMessage());
                        new NornetroToast(PincodeActivity.this, "PIN 정보를 불러오지 못했습니다. 다시 시도해주세요.", 0);
                        finish();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 핀번호 기존 등록 여부 JsonObject 파싱
     */
    private void getHavePinCodeDataFromJson(JSONObject jsonObject) throws JSONException {
        if (getHavePinCodeData == null) return;

        if (jsonObject != null) {
            // optString yields an empty string for absent fields, which the TextUtils.isEmpty
            // checks below treat as not matching.
            getHavePinCodeData.put("result", jsonObject.optString("result"));
            getHavePinCodeData.put("error_code", jsonObject.optString("error_code"));
            getHavePinCodeData.put("msg", jsonObject.optString("msg"));

            // data 시작
            JSONObject dataObj = jsonObject.getJSONObject("data");

            getHavePinCodeData.put("pin_number", dataObj.optString("pin_number"));
            getHavePinCodeData.put("api_token", dataObj.optString("api_token"));
            getHavePinCodeData.put("is_active", dataObj.optString("is_active"));

        }

        MDEBUG.d("json data result : " + getHavePinCodeData.get("result"));
        MDEBUG.d("json data pin_number : " + getHavePinCodeData.get("pin_number"));

        // Nothing changes unless result is the string true. The checks then run in priority order:
        // api_token false shows the token dialog, is_active false shows the reset dialog,
        // pin_number true enters verification, and anything else enters PIN setup.
        if (!TextUtils.isEmpty(getHavePinCodeData.get("result")) && getHavePinCodeData.get("result").equals("true")) {       // get result

            if (!TextUtils.isEmpty(getHavePinCodeData.get("api_token")) && getHavePinCodeData.get("api_token").equals("false")) {
                showNonApiToken();
            } else if (!TextUtils.isEmpty(getHavePinCodeData.get("is_active")) && getHavePinCodeData.get("is_active").equals("false")) {
                showPincodeReset();
            }else if (!TextUtils.isEmpty(getHavePinCodeData.get("pin_number")) && getHavePinCodeData.get("pin_number").equals("true")) {    // 핀번호 인증 필요 (핀번호 등록 된 경우)

                SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.pincode_info1));
                // Colors characters 3 to 6 of the resource string. The offsets must stay within
                // the text, or setSpan throws, so they must follow any change to pincode_info1.
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c1db177)), 3, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_InfoTop.setText(ssb);
                // The reset entry is shown only once the server reports an existing PIN.
                cl_btn_PinChange.setVisibility(View.VISIBLE);
                // From here the digit keys go to authPinNum.
                isCertification = true;

            } else {        // 핀번호 설정 필요 (핀번호 등록 안된 경우)
                // Setup mode keeps isCertification false, so keys go to newPinNum and then
                // confirmPinNum.
                tv_InfoTop.setText(getResources().getString(R.string.pincode_info0));
                tv_Title.setText("PIN 설정");
            }
        }
    }

    /**
     * 핀번호 설정
     */
    private void setPinCode(String newpinnum, String oldpinnum) {

        // Cancels any earlier set request still pending, so only one reply can act on the boxes.
        setpincodecompositeDisposable.clear();

        // The body carries the login token with the old and new PIN. Confirming a new PIN passes
        // an empty old PIN; changing one passes originNum.
        JsonObject param = new JsonObject();
        param.addProperty("token", NornetroApplication.loginData.getApi_token());
        param.addProperty("old_pin_number", oldpinnum);             //수정 기존 핀번호 없는 경우 공백 처리
        param.addProperty("new_pin_number", newpinnum);


        // Built with the POST client, unlike the lookup.
        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        setpincodecompositeDisposable.add(api.requestSetPinCode(NornetroApplication.loginData.getUidx(), param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject result) {
                        MDEBUG.d("requestsetpincode : " + result.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            getSetPinCodeDataFromJson(jsonObject);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MDEBUG.d("requestsetpincode onError : " + e.getMessage());
                        // A transport or HTTP failure keeps the current mode and num and asks for
                        // the digits again.
                        showRequestError();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));

    }

    /**
     * 핀번호 설정 성공 여부 JsonObject 파싱
     */
    private void getSetPinCodeDataFromJson(JSONObject jsonObject) throws JSONException {
        if (getPinCodeData == null) return;

        if (jsonObject != null) {
            // Only the top-level fields are read; this reply's data object, if any, is not used.
            getPinCodeData.put("result", jsonObject.optString("result"));
            getPinCodeData.put("error_code", jsonObject.optString("error_code"));
            getPinCodeData.put("msg", jsonObject.optString("msg"));

        }

        // On success a toast shows msg, and the PIN is verified at once through AuthPinCode with
        // num, which holds the same digits as the confirmed entry, so setting a PIN leads straight
        // into verification.
        if (!TextUtils.isEmpty(getPinCodeData.get("result")) && getPinCodeData.get("result").equals("true")) {       // get result
            MDEBUG.d("getSetPinCodeDataFromJson 핀코드 등록성공");
            new NornetroToast(this, getPinCodeData.get("msg"), 0);
            AuthPinCode(num);
        } else {
            // error message value setting
            if (!TextUtils.isEmpty(getPinCodeData.get("msg"))) {

                // 재입력값 초기화
                et_PinNum1.setText("");
                et_PinNum2.setText("");
                et_PinNum3.setText("");
                et_PinNum4.setText("");

                iv_PinNum1.setVisibility(View.GONE);
                iv_PinNum2.setVisibility(View.GONE);
                iv_PinNum3.setVisibility(View.GONE);
                iv_PinNum4.setVisibility(View.GONE);

                // Focus returns to the first box so the next digit starts a fresh entry.
                et_PinNum1.requestFocus();

                // 에러메세지 출력
                tv_InfoBottom.setText(getPinCodeData.get("msg"));
                tv_InfoBottom.setVisibility(View.VISIBLE);
                isClearInfo = true;
            }
        }
    }

    /**
     * 핀번호 인증
     */
    private void AuthPinCode(String authnum) {

        // Cancels any earlier verify request still pending. A second four-digit entry sent while
        // waiting replaces the first, so only its reply is handled.
        pincodeauthcompositeDisposable.clear();

        // Sends the login token and the four digits as pin_number.
        JsonObject param = new JsonObject();
        param.addProperty("token", NornetroApplication.loginData.getApi_token());
        param.addProperty("pin_number", authnum);

        RequestApi api = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST)).create(RequestApi.class);
        pincodeauthcompositeDisposable.add(api.requestPinCodeAuth(NornetroApplication.loginData.getUidx(), param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject result) {
                        MDEBUG.d("requestauthpincode : " + result.toString());
                        try {

                            JSONObject jsonObject = new JSONObject(result.toString());
                            // Parsing failures are only printed, and the boxes keep their digits.
                            getAuthPinCodeDataFromJson(jsonObject);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MDEBUG.d("requestauthpincode onError : " + e.getMessage());
                        showRequestError();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));

    }

    /**
     * 핀번호 인증 성공 여부 JsonObject 파싱
     */
    private void getAuthPinCodeDataFromJson(JSONObject jsonObject) throws JSONException {
        if (authPinCodeData == null) return;

        if (jsonObject != null) {
            authPinCodeData.put("result", jsonObject.optString("result"));
            authPinCodeData.put("error_code", jsonObject.optString("error_code"));
            authPinCodeData.put("msg", jsonObject.optString("msg"));

            // data 시작
            JSONObject dataObj = jsonObject.getJSONObject("data");

            // wrong_count is kept as text and shown next to the error message; is_active and
            // active_token come from the same data object.
            authPinCodeData.put("wrong_count", dataObj.optString("wrong_count"));
            authPinCodeData.put("is_active", dataObj.optString("is_active"));
            authPinCodeData.put("active_token", dataObj.optString("active_token"));

        }

        // On success the boxes are emptied first, so the screen is blank if it is shown again.
        if (!TextUtils.isEmpty(authPinCodeData.get("result")) && authPinCodeData.get("result").equals("true")) {       // get result
            // etbox 초기화
            et_PinNum1.setText("");
            et_PinNum2.setText("");
            et_PinNum3.setText("");
            et_PinNum4.setText("");

            iv_PinNum1.setVisibility(View.GONE);
            iv_PinNum2.setVisibility(View.GONE);
            iv_PinNum3.setVisibility(View.GONE);
            iv_PinNum4.setVisibility(View.GONE);

            et_PinNum1.requestFocus();

            if(!isPinCodeChange) {
                Intent intent = new Intent(this, ElContractActivity.class);
                // active_token from the reply is handed to the contract screen, and NEED_FINISH
                // makes this screen close when that one returns.
                intent.putExtra("active_token", authPinCodeData.get("active_token"));
                startActivityForResult(intent, NEED_FINISH);
            }else{

                // Keeps the PIN that just passed as the old PIN for the change request, before
                // changePinNum overwrites num with the new entry.
                originNum = num;            // 기존 핀번호

                SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.pincode_info4));
                // Colors characters 7 to 9 of pincode_info4; the offsets must fit that text or
                // setSpan throws.
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c1db177)), 7, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_InfoTop.setText(ssb);
                // Routes later key presses to changePinNum.
                isSetChangeNum = true;
            }
        } else {

            // error message value setting
            if (!TextUtils.isEmpty(authPinCodeData.get("msg"))) {

                // etbox 초기화
                et_PinNum1.setText("");
                et_PinNum2.setText("");
                et_PinNum3.setText("");
                et_PinNum4.setText("");

                iv_PinNum1.setVisibility(View.GONE);
                iv_PinNum2.setVisibility(View.GONE);
                iv_PinNum3.setVisibility(View.GONE);
                iv_PinNum4.setVisibility(View.GONE);

                et_PinNum1.requestFocus();

                // The count is shown as received; for example msg X with wrong_count 3 shows "X
                // (3/5)".
                tv_InfoBottom.setText(authPinCodeData.get("msg") + " (" + authPinCodeData.get("wrong_count") + "/5)");
                tv_InfoBottom.setVisibility(View.VISIBLE);
                isClearInfo = true;
                // Only the exact string 5 opens the reset dialog, and either of its buttons closes
                // this screen.
                if (authPinCodeData.get("wrong_count").equals("5"))
                    showPincodeReset();
            }
        }
    }

    /**
     * 핀번호 커서 이동
     */
    private void nextNum() {
        // The checks run in order and each may move focus, so the last filled box in sequence
        // decides. With boxes 1 and 2 filled, focus goes to 2 and then ends on 3. With all four
        // filled it ends on box 4, and with box 1 empty nothing moves.
        if (et_PinNum1.length() != 0) {
            et_PinNum2.requestFocus();
        }
        if (et_PinNum2.length() != 0) {
            et_PinNum3.requestFocus();
        }
        if (et_PinNum3.length() != 0) {
            et_PinNum4.requestFocus();
        }

    }


    /**
     * 핀번호 텍스트 가져오기
     */
    private void setPinNum(View v) {
        // Branches on the clicked view's id. Delete empties the target box; a digit key writes
        // that button's current label, so the shuffled digit is what gets entered, not the one its
        // id suggests.
        switch (v.getId()) {
            case R.id.rl_btn_delete:
                // Only the first set flag counts. If no flag is set, the press leaves the boxes
                // unchanged but still reaches the error check and nextNum below.
                if (isPinNum1) {
                    et_PinNum1.setText("");
                    et_PinNum1.setSelection(et_PinNum1.length());
                    iv_PinNum1.setVisibility(View.GONE);
                } else if (isPinNum2) {
                    et_PinNum2.setText("");
                    et_PinNum2.setSelection(et_PinNum2.length());
                    iv_PinNum2.setVisibility(View.GONE);
                } else if (isPinNum3) {
                    et_PinNum3.setText("");
                    et_PinNum3.setSelection(et_PinNum3.length());
                    iv_PinNum3.setVisibility(View.GONE);
                } else if (isPinNum4) {
                    et_PinNum4.setText("");
                    et_PinNum4.setSelection(et_PinNum4.length());
                    iv_PinNum4.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_btn_num1:
                if (isPinNum1) {
                    MDEBUG.d("isConfirm : " + isConfirm);
                    // Puts the label in the box, moves the cursor after it and shows the box's
                    // marker; each digit case below repeats this for its own button.
                    et_PinNum1.setText(tv_btn_num1.getText().toString());
                    et_PinNum1.setSelection(et_PinNum1.length());
                    iv_PinNum1.setVisibility(View.VISIBLE);
                } else if (isPinNum2) {
                    et_PinNum2.setText(tv_btn_num1.getText().toString());
                    et_PinNum2.setSelection(et_PinNum2.length());
                    iv_PinNum2.setVisibility(View.VISIBLE);
                } else if (isPinNum3) {
                    et_PinNum3.setText(tv_btn_num1.getText().toString());
                    et_PinNum3.setSelection(et_PinNum3.length());
                    iv_PinNum3.setVisibility(View.VISIBLE);
                } else if (isPinNum4) {
                    et_PinNum4.setText(tv_btn_num1.getText().toString());
                    et_PinNum4.setSelection(et_PinNum4.length());
                    iv_PinNum4.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_btn_num2:
                if (isPinNum1) {
                    et_PinNum1.setText(tv_btn_num2.getText().toString());
                    et_PinNum1.setSelection(et_PinNum1.length());
                    iv_PinNum1.setVisibility(View.VISIBLE);
                } else if (isPinNum2) {
                    et_PinNum2.setText(tv_btn_num2.getText().toString());
                    et_PinNum2.setSelection(et_PinNum2.length());
                    iv_PinNum2.setVisibility(View.VISIBLE);
                } else if (isPinNum3) {
                    et_PinNum3.setText(tv_btn_num2.getText().toString());
                    et_PinNum3.setSelection(et_PinNum3.length());
                    iv_PinNum3.setVisibility(View.VISIBLE);
                } else if (isPinNum4) {
                    et_PinNum4.setText(tv_btn_num2.getText().toString());
                    et_PinNum4.setSelection(et_PinNum4.length());
                    iv_PinNum4.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_btn_num3:
                if (isPinNum1) {
                    et_PinNum1.setText(tv_btn_num3.getText().toString());
                    et_PinNum1.setSelection(et_PinNum1.length());
                    iv_PinNum1.setVisibility(View.VISIBLE);
                } else if (isPinNum2) {
                    et_PinNum2.setText(tv_btn_num3.getText().toString());
                    et_PinNum2.setSelection(et_PinNum2.length());
                    iv_PinNum2.setVisibility(View.VISIBLE);
                } else if (isPinNum3) {
                    et_PinNum3.setText(tv_btn_num3.getText().toString());
                    et_PinNum3.setSelection(et_PinNum3.length());
                    iv_PinNum3.setVisibility(View.VISIBLE);
                } else if (isPinNum4) {
                    et_PinNum4.setText(tv_btn_num3.getText().toString());
                    et_PinNum4.setSelection(et_PinNum4.length());
                    iv_PinNum4.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_btn_num4:
                if (isPinNum1) {
                    et_PinNum1.setText(tv_btn_num4.getText().toString());
                    et_PinNum1.setSelection(et_PinNum1.length());
                    iv_PinNum1.setVisibility(View.VISIBLE);
                } else if (isPinNum2) {
                    et_PinNum2.setText(tv_btn_num4.getText().toString());
                    et_PinNum2.setSelection(et_PinNum2.length());
                    iv_PinNum2.setVisibility(View.VISIBLE);
                } else if (isPinNum3) {
                    et_PinNum3.setText(tv_btn_num4.getText().toString());
                    et_PinNum3.setSelection(et_PinNum3.length());
                    iv_PinNum3.setVisibility(View.VISIBLE);
                } else if (isPinNum4) {
                    et_PinNum4.setText(tv_btn_num4.getText().toString());
                    et_PinNum4.setSelection(et_PinNum4.length());
                    iv_PinNum4.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_btn_num5:
                if (isPinNum1) {
                    et_PinNum1.setText(tv_btn_num5.getText().toString());
                    et_PinNum1.setSelection(et_PinNum1.length());
                    iv_PinNum1.setVisibility(View.VISIBLE);
                } else if (isPinNum2) {
                    et_PinNum2.setText(tv_btn_num5.getText().toString());
                    et_PinNum2.setSelection(et_PinNum2.length());
                    iv_PinNum2.setVisibility(View.VISIBLE);
                } else if (isPinNum3) {
                    et_PinNum3.setText(tv_btn_num5.getText().toString());
                    et_PinNum3.setSelection(et_PinNum3.length());
                    iv_PinNum3.setVisibility(View.VISIBLE);
                } else if (isPinNum4) {
                    et_PinNum4.setText(tv_btn_num5.getText().toString());
                    et_PinNum4.setSelection(et_PinNum4.length());
                    iv_PinNum4.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_btn_num6:
                if (isPinNum1) {
                    et_PinNum1.setText(tv_btn_num6.getText().toString());
                    et_PinNum1.setSelection(et_PinNum1.length());
                    iv_PinNum1.setVisibility(View.VISIBLE);
                } else if (isPinNum2) {
                    et_PinNum2.setText(tv_btn_num6.getText().toString());
                    et_PinNum2.setSelection(et_PinNum2.length());
                    iv_PinNum2.setVisibility(View.VISIBLE);
                } else if (isPinNum3) {
                    et_PinNum3.setText(tv_btn_num6.getText().toString());
                    et_PinNum3.setSelection(et_PinNum3.length());
                    iv_PinNum3.setVisibility(View.VISIBLE);
                } else if (isPinNum4) {
                    et_PinNum4.setText(tv_btn_num6.getText().toString());
                    et_PinNum4.setSelection(et_PinNum4.length());
                    iv_PinNum4.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_btn_num7:
                if (isPinNum1) {
                    et_PinNum1.setText(tv_btn_num7.getText().toString());
                    et_PinNum1.setSelection(et_PinNum1.length());
                    iv_PinNum1.setVisibility(View.VISIBLE);
                } else if (isPinNum2) {
                    et_PinNum2.setText(tv_btn_num7.getText().toString());
                    et_PinNum2.setSelection(et_PinNum2.length());
                    iv_PinNum2.setVisibility(View.VISIBLE);
                } else if (isPinNum3) {
                    et_PinNum3.setText(tv_btn_num7.getText().toString());
                    et_PinNum3.setSelection(et_PinNum3.length());
                    iv_PinNum3.setVisibility(View.VISIBLE);
                } else if (isPinNum4) {
                    et_PinNum4.setText(tv_btn_num7.getText().toString());
                    et_PinNum4.setSelection(et_PinNum4.length());
                    iv_PinNum4.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_btn_num8:
                if (isPinNum1) {
                    et_PinNum1.setText(tv_btn_num8.getText().toString());
                    et_PinNum1.setSelection(et_PinNum1.length());
                    iv_PinNum1.setVisibility(View.VISIBLE);
                } else if (isPinNum2) {
                    et_PinNum2.setText(tv_btn_num8.getText().toString());
                    et_PinNum2.setSelection(et_PinNum2.length());
                    iv_PinNum2.setVisibility(View.VISIBLE);
                } else if (isPinNum3) {
                    et_PinNum3.setText(tv_btn_num8.getText().toString());
                    et_PinNum3.setSelection(et_PinNum3.length());
                    iv_PinNum3.setVisibility(View.VISIBLE);
                } else if (isPinNum4) {
                    et_PinNum4.setText(tv_btn_num8.getText().toString());
                    et_PinNum4.setSelection(et_PinNum4.length());
                    iv_PinNum4.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_btn_num9:
                if (isPinNum1) {
                    et_PinNum1.setText(tv_btn_num9.getText().toString());
                    et_PinNum1.setSelection(et_PinNum1.length());
                    iv_PinNum1.setVisibility(View.VISIBLE);
                } else if (isPinNum2) {
                    et_PinNum2.setText(tv_btn_num9.getText().toString());
                    et_PinNum2.setSelection(et_PinNum2.length());
                    iv_PinNum2.setVisibility(View.VISIBLE);
                } else if (isPinNum3) {
                    et_PinNum3.setText(tv_btn_num9.getText().toString());
                    et_PinNum3.setSelection(et_PinNum3.length());
                    iv_PinNum3.setVisibility(View.VISIBLE);
                } else if (isPinNum4) {
                    et_PinNum4.setText(tv_btn_num9.getText().toString());
                    et_PinNum4.setSelection(et_PinNum4.length());
                    iv_PinNum4.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_btn_num0:
                if (isPinNum1) {
                    et_PinNum1.setText(tv_btn_num0.getText().toString());
                    et_PinNum1.setSelection(et_PinNum1.length());
                    iv_PinNum1.setVisibility(View.VISIBLE);
                } else if (isPinNum2) {
                    et_PinNum2.setText(tv_btn_num0.getText().toString());
                    et_PinNum2.setSelection(et_PinNum2.length());
                    iv_PinNum2.setVisibility(View.VISIBLE);
                } else if (isPinNum3) {
                    et_PinNum3.setText(tv_btn_num0.getText().toString());
                    et_PinNum3.setSelection(et_PinNum3.length());
                    iv_PinNum3.setVisibility(View.VISIBLE);
                } else if (isPinNum4) {
                    et_PinNum4.setText(tv_btn_num0.getText().toString());
                    et_PinNum4.setSelection(et_PinNum4.length());
                    iv_PinNum4.setVisibility(View.VISIBLE);
                }
                break;
        }

        // error msg view clear
        if (isClearInfo && (num.length() > 0 || numConfirm.length() > 0)) {
            tv_InfoBottom.setText("");
            tv_InfoBottom.setVisibility(View.GONE);
            isClearInfo = false;
        }

        // Runs after every press, including delete, so focus always moves past filled boxes.
        nextNum();
    }

    /**
     * 처음 핀번호 설정 시
     */
    private void newPinNum(View v){
        // Runs on every digit, so the joined string checked below may hold one to four characters.
        setPinNum(v);
        // A true result from UtilsClass.isValidPinNumber is handled as a rejected entry: the boxes
        // are cleared and error_msg is shown.
        if (UtilsClass.isValidPinNumber(et_PinNum1.getText().toString() + et_PinNum2.getText().toString() + et_PinNum3.getText().toString() + et_PinNum4.getText().toString())) {

            // num keeps the rejected digits, which lets setPinNum hide the error on the next
            // press.
            num = et_PinNum1.getText().toString() + et_PinNum2.getText().toString() + et_PinNum3.getText().toString() + et_PinNum4.getText().toString();
            MDEBUG.d("newPinNum isValidPinNumber true _num 사용불가");

            et_PinNum1.setText("");
            et_PinNum2.setText("");
            et_PinNum3.setText("");
            et_PinNum4.setText("");

            iv_PinNum1.setVisibility(View.GONE);
            iv_PinNum2.setVisibility(View.GONE);
            iv_PinNum3.setVisibility(View.GONE);
            iv_PinNum4.setVisibility(View.GONE);

            et_PinNum1.requestFocus();
            tv_InfoBottom.setText(getResources().getString(R.string.error_msg));
            tv_InfoBottom.setVisibility(View.VISIBLE);
            isClearInfo = true;
        } else {
            num = et_PinNum1.getText().toString() + et_PinNum2.getText().toString() + et_PinNum3.getText().toString() + et_PinNum4.getText().toString();
            MDEBUG.d("newPinNum isValidPinNumber false _num 사용가능");

            // A length above 3 means all four boxes are filled; shorter entries wait for more
            // digits.
            if (!TextUtils.isEmpty(num) && num.length() > 3) {
                        MDEBUG.d("핀번호를 재입력해주세요");        // 사용가능한 핀번호 일때 다시 한번 입력받음
                        // Later presses go to confirmPinNum, which compares against the num just
                        // stored.
                        isConfirm = true;

                        et_PinNum1.setText("");
                        et_PinNum2.setText("");
                        et_PinNum3.setText("");
                        et_PinNum4.setText("");

                        iv_PinNum1.setVisibility(View.GONE);
                        iv_PinNum2.setVisibility(View.GONE);
                        iv_PinNum3.setVisibility(View.GONE);
                        iv_PinNum4.setVisibility(View.GONE);

                        // The boxes and markers switch to the green drawables for the repeat step,
                        // and the top text changes to pincode_info2.
                        et_PinNum1.setBackground(getResources().getDrawable(R.drawable.round_background_stroke_green_5));
                        et_PinNum2.setBackground(getResources().getDrawable(R.drawable.round_background_stroke_green_5));
                        et_PinNum3.setBackground(getResources().getDrawable(R.drawable.round_background_stroke_green_5));
                        et_PinNum4.setBackground(getResources().getDrawable(R.drawable.round_background_stroke_green_5));

                        iv_PinNum1.setImageDrawable(getResources().getDrawable(R.drawable.round_background_green_180));
                        iv_PinNum2.setImageDrawable(getResources().getDrawable(R.drawable.round_background_green_180));
                        iv_PinNum3.setImageDrawable(getResources().getDrawable(R.drawable.round_background_green_180));
                        iv_PinNum4.setImageDrawable(getResources().getDrawable(R.drawable.round_background_green_180));
                        et_PinNum1.requestFocus();
                        tv_InfoTop.setText(getResources().getString(R.string.pincode_info2));


            }


        }
    }

    /**
     * 처음 설정한 핀번호 확인 시
     */
    private void confirmPinNum(View v){

        // Same rejection check as newPinNum, but the joined digits go into numConfirm, and num
        // stays as the first entry.
        setPinNum(v);
        if (UtilsClass.isValidPinNumber(et_PinNum1.getText().toString() + et_PinNum2.getText().toString() + et_PinNum3.getText().toString() + et_PinNum4.getText().toString())) {
            numConfirm = et_PinNum1.getText().toString() + et_PinNum2.getText().toString() + et_PinNum3.getText().toString() + et_PinNum4.getText().toString();
            MDEBUG.d("confirmPinNum isValidPinNumber true _num 사용불가");

            et_PinNum1.setText("");
            et_PinNum2.setText("");
            et_PinNum3.setText("");
            et_PinNum4.setText("");

            iv_PinNum1.setVisibility(View.GONE);
            iv_PinNum2.setVisibility(View.GONE);
            iv_PinNum3.setVisibility(View.GONE);
            iv_PinNum4.setVisibility(View.GONE);

            et_PinNum1.requestFocus();

            tv_InfoBottom.setText(getResources().getString(R.string.error_msg));
            tv_InfoBottom.setVisibility(View.VISIBLE);
            isClearInfo = true;
        } else {
            numConfirm = et_PinNum1.getText().toString() + et_PinNum2.getText().toString() + et_PinNum3.getText().toString() + et_PinNum4.getText().toString();
            MDEBUG.d("confirmPinNum isValidPinNumber false _num 사용가능");

            // Acts only once all four boxes are filled.
            if (!TextUtils.isEmpty(numConfirm) && numConfirm.length() > 3) {

                // A match posts the PIN with an empty old PIN. A mismatch clears only the repeat
                // and keeps num and isConfirm, so the user retypes the confirmation rather than
                // starting over.
                if (num.equals(numConfirm)) {
                    MDEBUG.d("confirmPinNum 핀코드 등록 ");
                    setPinCode(numConfirm, "");
                } else {
                    MDEBUG.d("confirmPinNum 핀코드가 일치 하지 않는다 ");

                    et_PinNum1.setText("");
                    et_PinNum2.setText("");
                    et_PinNum3.setText("");
                    et_PinNum4.setText("");

                    iv_PinNum1.setVisibility(View.GONE);
                    iv_PinNum2.setVisibility(View.GONE);
                    iv_PinNum3.setVisibility(View.GONE);
                    iv_PinNum4.setVisibility(View.GONE);

                    et_PinNum1.requestFocus();

                    tv_InfoBottom.setText("입력된 PIN번호가 동일하지 않습니다.");
                    tv_InfoBottom.setVisibility(View.VISIBLE);
                    isClearInfo = true;
                }

            }
        }
    }


    /**
     * 기존 핀번호 남아있는 경우 핀번호 변경 시
     */
    private void changePinNum(View v){
        // Same entry rules as newPinNum, but a complete entry sets isChangeConfirm and changes the
        // top text instead of restyling the boxes.
        setPinNum(v);
        if (UtilsClass.isValidPinNumber(et_PinNum1.getText().toString() + et_PinNum2.getText().toString() + et_PinNum3.getText().toString() + et_PinNum4.getText().toString())) {

            num = et_PinNum1.getText().toString() + et_PinNum2.getText().toString() + et_PinNum3.getText().toString() + et_PinNum4.getText().toString();
            MDEBUG.d("changePinNum isValidPinNumber true _num 사용불가");

            et_PinNum1.setText("");
            et_PinNum2.setText("");
            et_PinNum3.setText("");
            et_PinNum4.setText("");

            iv_PinNum1.setVisibility(View.GONE);
            iv_PinNum2.setVisibility(View.GONE);
            iv_PinNum3.setVisibility(View.GONE);
            iv_PinNum4.setVisibility(View.GONE);

            et_PinNum1.requestFocus();

            tv_InfoBottom.setText(getResources().getString(R.string.error_msg));
            tv_InfoBottom.setVisibility(View.VISIBLE);
            isClearInfo = true;
        } else {
            num = et_PinNum1.getText().toString() + et_PinNum2.getText().toString() + et_PinNum3.getText().toString() + et_PinNum4.getText().toString();
            MDEBUG.d("changePinNum isValidPinNumber false _num 사용가능");

            // Four digits complete the new PIN, which is held in num for the repeat.
            if (!TextUtils.isEmpty(num) && num.length() > 3) {
                isChangeConfirm = true;         // 확인모드로 변경
                et_PinNum1.setText("");
                et_PinNum2.setText("");
                et_PinNum3.setText("");
                et_PinNum4.setText("");

                iv_PinNum1.setVisibility(View.GONE);
                iv_PinNum2.setVisibility(View.GONE);
                iv_PinNum3.setVisibility(View.GONE);
                iv_PinNum4.setVisibility(View.GONE);

                et_PinNum1.requestFocus();

                // 상단 안내 문구 변경
                SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.pincode_info5));
                // Colors characters 7 to 9 of pincode_info5; the offsets must fit that text or
                // setSpan throws.
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c1db177)), 7, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_InfoTop.setText(ssb);

            }
        }
    }

    /**
     * 변경 할 핀번호 한번 더 확인 시
     */
    private void changeConfirmPinNum(View v){
        setPinNum(v);
        // Same rejection check as the other handlers, applied to the repeated new PIN.
        if (UtilsClass.isValidPinNumber(et_PinNum1.getText().toString() + et_PinNum2.getText().toString() + et_PinNum3.getText().toString() + et_PinNum4.getText().toString())) {
            numConfirm = et_PinNum1.getText().toString() + et_PinNum2.getText().toString() + et_PinNum3.getText().toString() + et_PinNum4.getText().toString();
            MDEBUG.d("changeConfirmPinNum isValidPinNumber true _num 사용불가");

            et_PinNum1.setText("");
            et_PinNum2.setText("");
            et_PinNum3.setText("");
            et_PinNum4.setText("");

            iv_PinNum1.setVisibility(View.GONE);
            iv_PinNum2.setVisibility(View.GONE);
            iv_PinNum3.setVisibility(View.GONE);
            iv_PinNum4.setVisibility(View.GONE);

            et_PinNum1.requestFocus();

            tv_InfoBottom.setText(getResources().getString(R.string.error_msg));
            tv_InfoBottom.setVisibility(View.VISIBLE);
            isClearInfo = true;
        } else {
            numConfirm = et_PinNum1.getText().toString() + et_PinNum2.getText().toString() + et_PinNum3.getText().toString() + et_PinNum4.getText().toString();
            MDEBUG.d("changeConfirmPinNum isValidPinNumber false _num 사용가능");

            if (!TextUtils.isEmpty(numConfirm) && numConfirm.length() > 3) {
                // A match sends the new PIN with originNum, the PIN verified before the change
                // began. A mismatch keeps num and asks only for the repeat again.
                if (num.equals(numConfirm)) {
                    MDEBUG.d("changeConfirmPinNum 핀코드 등록 ");
                    setPinCode(numConfirm, originNum);
                } else {
                    MDEBUG.d("changeConfirmPinNum 핀코드가 일치 하지 않는다 ");

                    et_PinNum1.setText("");
                    et_PinNum2.setText("");
                    et_PinNum3.setText("");
                    et_PinNum4.setText("");

                    iv_PinNum1.setVisibility(View.GONE);
                    iv_PinNum2.setVisibility(View.GONE);
                    iv_PinNum3.setVisibility(View.GONE);
                    iv_PinNum4.setVisibility(View.GONE);

                    et_PinNum1.requestFocus();

                    tv_InfoBottom.setText("입력된 PIN번호가 동일하지 않습니다.");
                    tv_InfoBottom.setVisibility(View.VISIBLE);
                    isClearInfo = true;
                }

            }
        }

    }

    /**
     * 핀번호 인증 입력 시
     */
    private void authPinNum(View v){
        setPinNum(v);
        // Same rejection check as the other handlers, applied to the entry being verified.
        if (UtilsClass.isValidPinNumber(et_PinNum1.getText().toString() + et_PinNum2.getText().toString() + et_PinNum3.getText().toString() + et_PinNum4.getText().toString())) {
            num = et_PinNum1.getText().toString() + et_PinNum2.getText().toString() + et_PinNum3.getText().toString() + et_PinNum4.getText().toString();

            MDEBUG.d("authPinNum isValidPinNumber true _num 사용불가");

            et_PinNum1.setText("");
            et_PinNum2.setText("");
            et_PinNum3.setText("");
            et_PinNum4.setText("");

            iv_PinNum1.setVisibility(View.GONE);
            iv_PinNum2.setVisibility(View.GONE);
            iv_PinNum3.setVisibility(View.GONE);
            iv_PinNum4.setVisibility(View.GONE);

            et_PinNum1.requestFocus();

            tv_InfoBottom.setText(getResources().getString(R.string.error_msg));
            tv_InfoBottom.setVisibility(View.VISIBLE);
            isClearInfo = true;
        } else {
            num = et_PinNum1.getText().toString() + et_PinNum2.getText().toString() + et_PinNum3.getText().toString() + et_PinNum4.getText().toString();
            MDEBUG.d("authPinNum isValidPinNumber false _num 사용가능");

            // Four digits send a verify request. The boxes keep their digits until the reply;
            // success, a failure with a msg, or showRequestError clears them. A further press
            // while waiting overwrites box 4 and sends a new request.
            if (!TextUtils.isEmpty(num) && num.length() > 3) {
                MDEBUG.d("authPinNum 핀코드 등록 ");
                AuthPinCode(num);
            }
        }
        MDEBUG.d("authPinNum num length : " + num.length());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated instance closes at once rather than rebuilding its mode flags and partial
        // entry.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_pincode);

        // Views are bound and listeners set before the lookup, because its reply writes to
        // tv_InfoTop, cl_btn_PinChange and the mode flags.
        viewInit();                 // 뷰 지정

        settingView();              // 이벤트 셋팅

        getHavePinCode();

        Intent intent = getIntent();

        // An incoming data URI is only logged; it does not change the flow.
        Uri uri = intent.getData();
        if (uri != null && uri.isHierarchical()) {
            MDEBUG.d("uri : " + intent.getDataString());
        }

    }

    /**
     * Shown when the lookup reports api_token false. Confirming dismisses the dialog and closes
     * this screen, so no PIN can be entered.
     */
    private void showNonApiToken() {
        NoneApitokenDialog dialog = new NoneApitokenDialog(this);
        dialog.setOnConfirmClickListener(new NoneApitokenDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * 핀번호 초기화를 해야 되는 다이얼로그 띄우기
     */
    private void showPincodeReset() {
        // Shown from the lookup when is_active is false and after the fifth wrong attempt. Both
        // buttons dismiss the dialog and close this screen.
        PinCodeResetDialog dialog = new PinCodeResetDialog(this);
        dialog.setOnConfirmClickListener(new PinCodeResetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                dialog.dismiss();
                finish();
            }
        });

        dialog.setOnCancelClickListener(new PinCodeResetDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * 요청 실패 시 입력값 초기화 및 에러메세지 출력
     */
    private void showRequestError() {
        // Called from the set and verify error handlers. It leaves the mode flags and num alone,
        // so the user retries the same step; for example, in confirm mode the next four digits are
        // compared with the same num again.
        et_PinNum1.setText("");
        et_PinNum2.setText("");
        et_PinNum3.setText("");
        et_PinNum4.setText("");

        iv_PinNum1.setVisibility(View.GONE);
        iv_PinNum2.setVisibility(View.GONE);
        iv_PinNum3.setVisibility(View.GONE);
        iv_PinNum4.setVisibility(View.GONE);

        et_PinNum1.requestFocus();

        tv_InfoBottom.setText("네트워크 오류가 발생했습니다. 다시 시도해주세요.");
        tv_InfoBottom.setVisibility(View.VISIBLE);
        isClearInfo = true;
    }

    @Override
    protected void onDestroy() {
        // Unlike clear, dispose also cancels anything added later, so no reply can reach this
        // screen's views after it is destroyed.
        havepincodecompositeDisposable.dispose();
        setpincodecompositeDisposable.dispose();
        pincodeauthcompositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MDEBUG.d("onActivityResult requestCode : " + requestCode);
        MDEBUG.d("onActivityResult resultCode : " + resultCode);
        // Both the reset screen and the contract screen are started with NEED_FINISH, so returning
        // from either closes this one.
        if(requestCode == NEED_FINISH){
            finish();
        }
    }



}
