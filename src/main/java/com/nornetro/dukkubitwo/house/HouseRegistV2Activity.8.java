package com.nornetro.dukkubitwo.house;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonObject;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;

/**
 * Registration screen whose modify helpers switch whole field groups on or off. Each helper takes
 * one enabled flag and applies it to the layout, spinner and button of every group it owns.
 */
public class HouseRegistV2Activity extends NornetroAppBaseActivity {

    // 매물등록
    private ConstraintLayout cl_Buildingform;               // 매물유형 - 공통
    private ConstraintLayout cl_Sido;                       // 시도 셀렉팅 레이아웃
    private ConstraintLayout cl_Sigugun;                    // 시구군 셀렉팅 레이아웃
    private ConstraintLayout cl_Dong;                       // 동읍면 셀렉팅 레이아웃
    private ConstraintLayout cl_Ri;                         // 리 셀렉팅 레이아웃
    private ConstraintLayout cl_BuildingNameSec;            // 건물명 섹션 - 공통
    private ConstraintLayout cl_Danji;                      // 단지명 - 아파트
    private ConstraintLayout cl_Size;                       // 규모 - 아파트
    private ConstraintLayout cl_Aptdong;                    // 동 - 아파트
    private ConstraintLayout cl_Aptho;                      // 호 - 아파트
    private ConstraintLayout cl_Jibun;                      // 지번 섹션 - 공통
    private ConstraintLayout cl_Nordong;                    // 동(아파트 이외) 섹션 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
    private ConstraintLayout cl_Norho;                      // 호(아파트 이외) 섹션 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
    private ConstraintLayout cl_EtcSec;                     // 기타(아파트 이외) 섹션 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
    private ConstraintLayout cl_ContractSec;                // 계약형태 섹션 - 공통
    private ConstraintLayout cl_Splywidth;                  // 공급면적 ('m²')
    private ConstraintLayout cl_Splywidth_p;                // 공급면적 ('평')
    private ConstraintLayout cl_RealwidthSec;               // 전용면적 ('m²')
    private ConstraintLayout cl_RealwidthSec_p;             // 전용면적 ('평')
    private ConstraintLayout cl_Floor;                      // 층 섹션 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
    private ConstraintLayout cl_SpinnerFloor;               // 층수 선택 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
    private ConstraintLayout cl_Floors;                     // 층 섹션 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택

    private Spinner sp_Buildingform;                        // 매물유형 - 공통 (스피너)
    private Spinner sp_Sido;                                // 시도 셀렉팅 (스피너)
    private Spinner sp_Sigugun;                             // 시구군 셀렉팅 (스피너)
    private Spinner sp_Dong;                                // 동읍면 셀렉팅 (스피너)
    private Spinner sp_Ri;                                  // 리 셀렉팅 (스피너)
    private Spinner sp_Danji;                               // 단지명 - 아파트 (스피너)
    private Spinner sp_Size;                                // 규모 - 아파트 (스피너)
    private Spinner sp_Contract;                            // 계약형태 섹션 - 공통 (스피너)
    private Spinner sp_Floor;                               // 층 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택 (스피너)

    private TextView tv_BtnBuildingform;                    // 매물유형 - 공통 (버튼)
    private TextView tv_BtnSido;                            // 시도 셀렉팅 (버튼)
    private TextView tv_BtnSigugun;                         // 시구군 셀렉팅 (버튼)
    private TextView tv_BtnDong;                            // 동읍면 셀렉팅 (버튼)
    private TextView tv_BtnRi;                              // 리 셀렉팅 (버튼)
    private TextView tv_BtnDanji;                           // 단지명 - 아파트 (버튼)
    private TextView tv_BtnSize;                            // 규모 - 아파트 (버튼)
    private TextView tv_BtnContract;                        // 계약형태 섹션 - 공통 (버튼)
    private TextView tv_BtnFloor;                           // 층 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택 (버튼)

    private EditText et_BuildingName;                       // 건물명
    private EditText et_Aptdong;                            // 동 - 아파트
    private EditText et_Aptho;                              // 호 - 아파트
    private EditText et_Bunji1;
    private EditText et_Bunji2;
    private EditText et_buildSubNm;
    private EditText et_buildSubHoNm;
    private EditText et_EtcAddress;
    private EditText et_Splywidth;
    private EditText et_Splywidth_P;
    private EditText et_Realwidth;
    private EditText et_Realwidth_p;
    private EditText et_Floors;

    private TextView tv_BtnAddress;
    private CheckBox cb_FakeAddress;
    private RadioButton rb_BtnMountain;
    private RadioButton rb_BtnNormal;
    private CheckBox cb_Duplex;

    private HashMap<String, String> authVerifyres = new HashMap<>();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Clearing first disposes any verification still in flight, so only the latest request can
     * update authVerifyres or open the dialog. The network call runs on the io scheduler and its
     * callbacks run on the main thread, which the dialog needs.
     */
    private void requestAuthVerify() {
        //Disposable을 초기화
        compositeDisposable.clear();
        // A new RequestApi is built on each call from the GET client.
        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        Observable<JsonObject> compositeDisposable02 = createAuthVerify(requestApi);
        compositeDisposable.add(compositeDisposable02
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        MDEBUG.d("requestAuthVerify : " + jsonObject.toString());
                        if(jsonObject != null){
                            // String.valueOf turns a missing "result" key into "null", so that
                            // case reads as not verified. A JSON boolean true becomes "true",
                            // while a string value keeps its quotes.
                            authVerifyres.put("result", String.valueOf(jsonObject.get("result")));
                        }
                    }

                    // On error nothing is shown and the follow-up ad check is not called. Only
                    // onComplete drives the next step.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // authVerifyres is created with the field and never reassigned here, so
                        // this check always passes. The "result" entry stays from the last
                        // successful response until a new onNext overwrites it.
                        if(authVerifyres != null){
                            MDEBUG.d("onComplete : " + authVerifyres.get("result"));
                            // parseBoolean is true only for "true" in any letter case. Anything
                            // else, including "null" or a quoted "\"true\"", falls through to the
                            // phone-verification dialog.
                            if(Boolean.parseBoolean(authVerifyres.get("result")) == true){   //휴대폰 인증여부 true
                                /** 광고검증 요청 API 호출 **/
                                requestCheckbeforeAd();
                            } else {
                                showAuthV2Dialog("매물등록을 하려면 휴대폰 인증이 필요합니다.\n휴대폰 인증 페이지로 이동하시겠습니까?"
                                        , true, "취소", "확인");
                            }
                        }
                    }
                }));
    }
    /**
     * This mirrors the enabled state of the floor section. Only setAreaModifyPage3_2 changes it,
     * and it starts as true, before any call has been made.
     */
    private boolean isFloorEnabled = true;

    /** 매물등록 페이지 1 **/
    private void setAreaModifyPage1_1(boolean enabled){
        cl_Buildingform.setEnabled(enabled);           // 매물유형 - 공통
        sp_Buildingform.setEnabled(enabled);           // 매물유형 - 공통
        tv_BtnBuildingform.setEnabled(enabled);        // 매물유형 - 공통
        cl_Sido.setEnabled(enabled);                   // 시도 셀렉팅 레이아웃
        sp_Sido.setEnabled(enabled);                   // 시도 셀렉팅
        tv_BtnSido.setEnabled(enabled);                // 시도 텍스트 - 오른쪽 화살표
        cl_Sigugun.setEnabled(enabled);                // 시구군 셀렉팅 레이아웃
        sp_Sigugun.setEnabled(enabled);                // 시구군 셀렉팅
        tv_BtnSigugun.setEnabled(enabled);             // 시구군 텍스트 - 오른쪽 화살표
        cl_Dong.setEnabled(enabled);                   // 동읍면 셀렉팅 레이아웃
        sp_Dong.setEnabled(enabled);                   // 동읍면 셀렉팅
        tv_BtnDong.setEnabled(enabled);                // 동읍면 텍스트 - 오른쪽 화살표
        cl_Ri.setEnabled(enabled);                     // 리 셀렉팅 레이아웃 (최상위 레이아웃)
        sp_Ri.setEnabled(enabled);                     // 리 셀렉팅
        tv_BtnRi.setEnabled(enabled);                  // 리 텍스트 - 오른쪽 화살표
        cl_BuildingNameSec.setEnabled(enabled);        // 건물명 섹션 - 공통
        et_BuildingName.setEnabled(enabled);           // 건물명
        et_BuildingName.setTextColor(getResources().getColor(R.color.caaaaaa));
        // 선택되지 않은 라디오 버튼만 비활성화하고 비활성 모양으로 바꾼다
        if(rb_BtnNormal.isChecked()){
            MDEBUG.d("수정중 상세주소 라디오 버튼.... 일반 체크!");
            rb_BtnMountain.setChecked(false);
            rb_BtnMountain.setEnabled(false);
            rb_BtnMountain.setButtonDrawable(getResources().getDrawable(R.drawable.bg_oval_cf0f0f0_stroke_ce5e5e5));
        } else {
            MDEBUG.d("수정중 상세주소 라디오 버튼.... 산 체크!");
            rb_BtnNormal.setChecked(false);
            rb_BtnNormal.setEnabled(false);
            rb_BtnNormal.setButtonDrawable(getResources().getDrawable(R.drawable.bg_oval_cf0f0f0_stroke_ce5e5e5));
        }
        // The jibun number fields follow the same rule as the building name: enabled follows the
        // flag, but the color is always grey.
        cl_Jibun.setEnabled(enabled);                  // 지번 섹션 - 공통(최상위 레이아웃)
        et_Bunji1.setEnabled(enabled);                 // 번지
        et_Bunji1.setTextColor(getResources().getColor(R.color.caaaaaa));
        et_Bunji2.setEnabled(enabled);                 // 번지
        et_Bunji2.setTextColor(getResources().getColor(R.color.caaaaaa));
        cl_Nordong.setEnabled(enabled);                // 동(아파트 이외) 섹션 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
        et_buildSubNm.setEnabled(enabled);             // 동
        et_buildSubNm.setTextColor(getResources().getColor(R.color.caaaaaa));
        cl_Norho.setEnabled(enabled);                  // 호(아파트 이외) 섹션 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
        et_buildSubHoNm.setEnabled(enabled);           // 호
        et_buildSubHoNm.setTextColor(getResources().getColor(R.color.caaaaaa));
        cl_EtcSec.setEnabled(enabled);                 // 기타(아파트 이외) 섹션 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
        et_EtcAddress.setEnabled(enabled);             // 주소
        et_EtcAddress.setTextColor(getResources().getColor(R.color.caaaaaa));
    }

    /** 매물등록 페이지 1-1 **/
    private void setAreaModifyPage1_2(boolean enabled){
        cl_Danji.setEnabled(enabled);                  // 단지명 - 아파트
        sp_Danji.setEnabled(enabled);                  // 단지명 스피너 - 아파트
        tv_BtnDanji.setEnabled(enabled);               // 단지명 버튼 - 아파트
        cl_Size.setEnabled(enabled);                    // 규모 - 아파트
        sp_Size.setEnabled(enabled);                    // 규모 스피너 - 아파트
        tv_BtnSize.setEnabled(enabled);                 // 규모 버튼 - 아파트
        cl_Aptdong.setEnabled(enabled);                 // 동 - 아파트
        et_Aptdong.setEnabled(enabled);             // 동
        cl_Aptho.setEnabled(enabled);                   // 호 - 아파트
        et_Aptho.setEnabled(enabled);              // 호
    }

    /** 매물등록 페이지 1-2 **/
    private void setAreaModifyPage1_3(boolean enabled){
        tv_BtnAddress.setEnabled(enabled);             // 주소명 버튼
    }

    /** 매물등록 페이지 1-3 **/
    private void setAreaModifyPage1_4(boolean enabled){
        cb_FakeAddress.setEnabled(enabled);        // 가주소 여부 체크박스
    }

    /** 매물등록 페이지 2 **/
    private void setAreaModifyPage2_1(boolean enabled){
        cl_ContractSec.setEnabled(enabled);           // 계약형태 섹션 - 공통
        sp_Contract.setEnabled(enabled);               // 계약형태 섹션 - 스피너
        tv_BtnContract.setEnabled(enabled);            // 계약형태 섹션 - 버튼
    }

    /** 매물등록 페이지 3 **/
    private void setAreaModifyPage3_1(boolean enabled){
        cl_Splywidth.setEnabled(enabled);              // 공급면적 ('m²')
        et_Splywidth.setEnabled(enabled);          // 면적
        cl_Splywidth_p.setEnabled(enabled);            // 공급면적 ('평')
        et_Splywidth_P.setEnabled(enabled);        // 면적
        cl_RealwidthSec.setEnabled(enabled);           // 전용면적 ('m²')
        et_Realwidth.setEnabled(enabled);          // 면적
        cl_RealwidthSec_p.setEnabled(enabled);         // 전용면적 ('평')
        et_Realwidth_p.setEnabled(enabled);        // 면적
    }

    /** 매물등록 페이지 3-1 -> 3-2 **/
    private void setAreaModifyPage3_2(boolean enabled){
        cl_Floor.setEnabled(enabled);                       // 층 섹션 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
        isFloorEnabled = enabled;
        cl_SpinnerFloor.setEnabled(enabled);                // 층수 선택 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
        sp_Floor.setEnabled(enabled);                       // 층 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
        tv_BtnFloor.setEnabled(enabled);                    // 층 - 빌라,원룸,투룸,쓰리룸,오피스텔,한옥,단독다가구주택,연립다세대주택,상가주택
        cb_Duplex.setEnabled(enabled);               // 복층 체크박스
        cl_Floors.setEnabled(enabled);                      // 층 최상위 레이아웃
        et_Floors.setEnabled(enabled);                // 상세입력 텍스트
    }
}
