package com.nornetro.dukkubitwo.house;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.google.gson.JsonArray;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Property registration screen. Address pickers load in a chain (sido, sigungu, dong, ri, complex,
 * size type), each step clearing the lists and selections that depend on it before fetching new
 * ones.
 */
public class HouseRegistV2Activity extends NornetroAppBaseActivity {

    /**
     * 매물 타입 변수
     */
    private boolean isHouse = false;
    private boolean isOffice = false;
    private boolean isApt = false;


    /**
     * 매물 등록에서 사용되는 변수들
     */

    private ViewGroup layout_fakeaddress;
    private ViewGroup layout_location_info;

    private ViewGroup layout_house_regist_select_type;


    private ConstraintLayout cl_BuildingformName;// 건물구조 선택 Spinner
    private ConstraintLayout cl_BuildingName;// 건물명
    private ConstraintLayout cl_JibunSec;
    private ConstraintLayout cl_DanjiName;// 단지명
    private ConstraintLayout cl_Aptdongho;// 동
    private ConstraintLayout cl_TotalHouse; // 총세대수
    private ConstraintLayout cl_SizeName; //타입명
    private LinearLayout area_caution; // 전용면적 주의
    private ConstraintLayout cl_BunjiSec; //번지섹션
    private ConstraintLayout cl_Width;
    private ConstraintLayout cl_RealWidth;
    private ConstraintLayout cl_Currentusage;
    private ConstraintLayout cl_Recommendedusage;
    private ConstraintLayout cl_Shopcount;
    private ConstraintLayout cl_Restroomcount;
    private EditText et_Bathroomcount;
    private ConstraintLayout cl_Ri;
    private TextView txt_danji;
    private TextView txt_sido;
    private TextView txt_sigungu;
    private TextView txt_dong;
    private TextView txt_ri;
    private TextView txt_size;

    //api
    private CompositeDisposable sidoCompositeDisposable = new CompositeDisposable();
    private CompositeDisposable guguncompositeDisposable = new CompositeDisposable();
    private CompositeDisposable ricompositeDisposable = new CompositeDisposable();
    private CompositeDisposable officetelscompositeDisposable = new CompositeDisposable();
    private CompositeDisposable aptnocompositeDisposable = new CompositeDisposable();
    private CompositeDisposable sizecompositeDisposable = new CompositeDisposable();

    //array
    private ArrayList<String> array_building = new ArrayList<>();
    private ArrayList<String> array_sido = new ArrayList<>();
    private ArrayList<String> array_sigungu = new ArrayList<>();
    private ArrayList<String> array_dong = new ArrayList<>();
    private ArrayList<String> array_ri = new ArrayList<>();
    private ArrayList<String> array_danji = new ArrayList<>();
    /**
     * array_danji, array_danji_no and array_danji_addr are filled together and stay index-aligned:
     * the same position is the same complex in all three, and index 0 is always the placeholder
     * with empty no and address.
     */
    private ArrayList<String> array_danji_no = new ArrayList<>();
    private ArrayList<String> array_danji_addr = new ArrayList<>();
    private JSONArray resultRi;

    //속성정보 array
    private ArrayList<String> array_size = new ArrayList<>();
    /**
     * array_size, array_ptpNo, array_size_sply and array_size_real are filled together and stay
     * index-aligned; index 0 is the "선택" placeholder in all four.
     */
    private ArrayList<String> array_ptpNo = new ArrayList<>();
    private ArrayList<String> array_size_sply = new ArrayList<>();
    private ArrayList<String> array_size_real = new ArrayList<>();

    /**
     * 주소정보 가져올 부분
     */
    //주소정보 변수
    private String sido = "";
    private String sigungu = "";
    private String dong = "";
    private String ri = "";
    private String apt_no = "";
    private String bunji = "";
    private String apt_dong = "";
    private String apt_ho = "";
    private String sply_width = "";
    private String real_width = "";
    private String cortar_no = "";

    private String building_type = "";

    //스피너
    private ArrayAdapter<String> sido_adapter; //시도
    private ArrayAdapter<String> sigungu_adapter; // 시군구
    private ArrayAdapter<String> dong_adapter; // 읍면동
    private ArrayAdapter<String> ri_adapter; // 리
    private ArrayAdapter<String> danji_adapter; //단지명
    private ArrayAdapter<String> building_adapter; //건물구조
    private ArrayAdapter<String> size_adapter; //타입 ( 속성정보 리스트 )

    /**
     * Loads the officetel complex list for cortar_no, resetting complex and size lists first.
     */
    private void getOfficetelArray(){
        // The officetel list is looked up by cortar_no, so it must be set before calling this.
        MDEBUG.d("오피스텔 cortar_no : " + cortar_no);

        txt_danji.setVisibility(View.VISIBLE);
        array_danji.clear();
        array_danji_no.clear();
        array_danji_addr.clear();
        array_size.clear();
        array_size_sply.clear();
        array_size_real.clear();
        // Notify right after clearing so the spinner drops stale entries while the request runs.
        danji_adapter.notifyDataSetChanged();

        // Disposes a request still in flight so its late response cannot write into the lists just
        // cleared.
        officetelscompositeDisposable.clear();

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        officetelscompositeDisposable.add(requestApi.requestOfficetel(cortar_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonArray>() {
                    @Override
                    public void onNext(JsonArray response) {
                        if (response != null) {
                            try {
                                JSONArray result = new JSONArray(response.toString());

                                MDEBUG.d("result : " + result );

                                String aptName="";

                                if (result.length() == 0){
                                    array_danji.add("없음");
                                    // Empty number and address keep these lists aligned with the
                                    // "없음" entry in array_danji.
                                    array_danji_no.add("");
                                    array_danji_addr.add("");
                                }else{
                                    array_danji.add("선택");
                                    // Placeholder row takes index 0 so result item i lands at
                                    // index i + 1 in all three lists.
                                    array_danji_no.add("");
                                    array_danji_addr.add("");

                                    for (int i=0; i<result.length(); i++){
                                        aptName = result.getJSONObject(i).getString("aptName");

                                        if (result.getJSONObject(i).getString("aptTypeName").equals("주상복합")){ //주상복합이면
                                            // The suffix goes only into the display name; aptNo
                                            // and dtlAddr are stored unchanged.
                                            aptName += "(주상복합)";
                                        }
                                        array_danji.add(aptName);
                                        array_danji_no.add(result.getJSONObject(i).getString("aptNo"));
                                        array_danji_addr.add(result.getJSONObject(i).getString("dtlAddr"));
                                    }
                                }

                                //초기화 필요한 정보
                                apt_no = "";
                                bunji = "";
                                apt_dong = "";
                                apt_ho = "";
                                sply_width = "";
                                real_width = "";

                            } catch (JSONException e) {
                                // A missing key stops the loop midway: entries added before it
                                // remain, and the field reset below is skipped.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {
                        // Loading label is hidden and the adapter refreshed only on completion,
                        // after onNext has filled the lists.
                        txt_danji.setVisibility(View.GONE);
                        danji_adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Loads the ri list for the current sido, sigungu and dong and decides whether the ri row is
     * shown.
     */
    private void getRiArray(){

        txt_ri.setVisibility(View.VISIBLE);

        array_ri.clear();

        ri_adapter.notifyDataSetChanged();

        ricompositeDisposable.clear();

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        // The ri list depends on sido, sigungu and dong together; all three must already hold the
        // current selection.
        ricompositeDisposable.add(requestApi.requestRi(sido,sigungu,dong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonArray>() {
                    @Override
                    public void onNext(JsonArray response) {
                        if (response != null) {
                            try {
                                // Stored in a field because the list is built in onComplete, not
                                // here.
                                resultRi = new JSONArray(response.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {
                        // An empty resultRi makes getJSONObject(0) throw JSONException, which is
                        // caught here; array_ri then stays empty.
                        try{
                            // When the first entry has an empty ri and more entries follow, index
                            // 0 is skipped and only the named ri values are listed after the
                            // placeholder, e.g. ["", "A", "B"] gives ["리", "A", "B"].
                            if (TextUtils.isEmpty(resultRi.getJSONObject(0).getString("ri")) && resultRi.length() > 1){//첫 항목은 비어 있고 리가 여러 개면

                                array_ri.add("리");
                                for (int i=1; i<resultRi.length(); i++){
                                    array_ri.add(resultRi.getJSONObject(i).getString("ri"));
                                }
                                cl_Ri.setVisibility(View.VISIBLE);
                                txt_ri.setVisibility(View.GONE);
                                ri_adapter.notifyDataSetChanged();

                            }else{
                                //리가 없을 때 ( 리가 비어있을 때 )
                                if (resultRi.getJSONObject(0).getString("ri").equals("")){
                                    array_ri.add("없음");
                                    cl_Ri.setVisibility(View.GONE);

                                }else{
                                    // The first entry already has a name, so every entry is
                                    // listed, starting from index 0.
                                    array_ri.add("리");
                                    for (int i=0; i<resultRi.length(); i++){
                                        array_ri.add(resultRi.getJSONObject(i).getString("ri"));
                                    }
                                    cl_Ri.setVisibility(View.VISIBLE);
                                    txt_ri.setVisibility(View.GONE);
                                    ri_adapter.notifyDataSetChanged();
                                }
                            }
                         } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Loads the province list and clears every address list that depends on it.
     */
    private void getSidoArray() {

        txt_sido.setVisibility(View.VISIBLE);

        array_sido.clear();
        array_sigungu.clear();
        array_dong.clear();
        array_ri.clear();
        array_danji.clear();
        array_danji_no.clear();
        array_danji_addr.clear();
        array_size.clear();
        array_size_sply.clear();
        array_size_real.clear();
        sido_adapter.notifyDataSetChanged();

        sidoCompositeDisposable.clear();

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        sidoCompositeDisposable.add(requestApi.requestSido()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonArray>() {
                    @Override
                    public void onNext(JsonArray response) {
                        if (response != null) {
                            try {
                                JSONArray result = new JSONArray(response.toString());

                                array_sido.add("시/도");
                                for (int i=0; i<result.length(); i++)
                                    array_sido.add(result.getJSONObject(i).getString("sido"));

                                //초기화 필요한 정보
                                sido = "";
                                sigungu = "";
                                dong = "";
                                ri = "";
                                apt_no = "";
                                bunji = "";
                                apt_dong = "";
                                apt_ho = "";
                                sply_width = "";
                                real_width = "";

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {
                        txt_sido.setVisibility(View.GONE);
                        sido_adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Loads the district list for sido and clears the lists below it.
     */
    private void getSigunguArray() {

        txt_sigungu.setVisibility(View.VISIBLE);

        array_sigungu.clear();
        array_dong.clear();
        array_ri.clear();
        array_danji.clear();
        array_danji_no.clear();
        array_danji_addr.clear();
        array_size.clear();
        array_size_sply.clear();
        array_size_real.clear();

        sigungu_adapter.notifyDataSetChanged();

        guguncompositeDisposable.clear();

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        guguncompositeDisposable.add(requestApi.requestGugun(sido)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonArray>() {
                    @Override
                    public void onNext(JsonArray response) {
                        if (response != null) {
                            try {
                                JSONArray result = new JSONArray(response.toString());

                                array_sigungu.add("시/군/구");
                                for (int i=0; i<result.length(); i++)
                                    array_sigungu.add(result.getJSONObject(i).getString("gugun"));

                                //초기화 필요한 정보
                                sigungu = "";
                                dong = "";
                                ri = "";
                                apt_no = "";
                                bunji = "";
                                apt_dong = "";
                                apt_ho = "";
                                sply_width = "";
                                real_width = "";

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {
                        txt_sigungu.setVisibility(View.GONE);
                        // The dong list was cleared above, so its loading label is shown and its
                        // spinner refreshed; the ri row stays hidden until a dong is picked.
                        txt_dong.setVisibility(View.VISIBLE);
                        cl_Ri.setVisibility(View.GONE);
                        sigungu_adapter.notifyDataSetChanged();
                        dong_adapter.notifyDataSetChanged();
                    }
                }));
    }


    /**
     * Loads the size types of the complex apt_no with their supply and exclusive areas.
     */
    private void getSizeArray(){
        txt_size.setVisibility(View.VISIBLE);

        array_size.clear();
        array_ptpNo.clear();
        array_size_sply.clear();
        array_size_real.clear();
        size_adapter.notifyDataSetChanged();

        sizecompositeDisposable.clear();

        RequestApi requestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);

        // This request is added to aptnocompositeDisposable, so it runs alongside any request in
        // that container; sizecompositeDisposable cleared above holds none of it.
        aptnocompositeDisposable.add(requestApi.requestAptNo(apt_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonArray>() {
                    @Override
                    public void onNext(JsonArray response) {
                        if (response != null) {
                            try {
                                JSONArray result = new JSONArray(response.toString());

                                //초기화 필요한 정보
                                array_size.add("선택");
                                array_ptpNo.add("선택");
                                array_size_sply.add("");
                                array_size_real.add("");

                                for (int i=0; i<result.length(); i++){
                                    array_size.add(result.getJSONObject(i).getString("planTypeName"));
                                    array_ptpNo.add(result.getJSONObject(i).getString("ptpNo"));
                                    array_size_sply.add(result.getJSONObject(i).getString("splySpc"));
                                    array_size_real.add(result.getJSONObject(i).getString("exclsSpc"));
                                }

                                // Supply and exclusive areas are cleared because they come from
                                // the type chosen in the new list.
                                sply_width = "";
                                real_width = "";

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {
                        txt_size.setVisibility(View.GONE);
                        size_adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Switches the form to apartment mode: hides house and commercial fields and the lot address
     * sections.
     */
    private void goApt(){

        // building_type is the display label of the chosen type; each go method sets its own
        // value.
        building_type = "아파트";
        
        //안보여야하는거
        cl_BuildingformName.setVisibility(View.GONE);
        cl_BunjiSec.setVisibility(View.GONE); //번지섹션
        area_caution.setVisibility(View.GONE);
        cl_Width.setVisibility(View.GONE);
        cl_RealWidth.setVisibility(View.GONE);
        cl_Currentusage.setVisibility(View.GONE);
        cl_Recommendedusage.setVisibility(View.GONE);
        cl_Shopcount.setVisibility(View.GONE);
        cl_Restroomcount.setVisibility(View.GONE);
        cl_BuildingName.setVisibility(View.GONE);
        cl_TotalHouse.setVisibility(View.GONE);

        //욕실 다음 누르면 층으로 가도록
        et_Bathroomcount.setNextFocusDownId(R.id.et_Floor); //욕실 다음누르면 층으로 가도록
        //나타내주는 부분
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.fade_out);

        // The fade-out is started before hiding so the view is still drawn while it fades.
        layout_house_regist_select_type.startAnimation(animation);
        layout_house_regist_select_type.setVisibility(View.GONE);

        //유저가 값 입력할 지번!
        layout_fakeaddress.setVisibility(View.GONE);
        layout_location_info.setVisibility(View.GONE);


        cl_JibunSec.setVisibility(View.GONE);

        // The type flag is set back to false once the form has been switched to this type.
        isApt = false;
    }

    /**
     * Switches the form to house mode: fills the structure choices, hides complex and commercial
     * fields, and shows the lot address input.
     */
    private void goHouse(){

        building_type = "빌라/주택";

        // Index 0 is the "선택" placeholder; the rest are the house structure choices shown in the
        // spinner.
        array_building.add("선택");
        array_building.add("원룸");
        array_building.add("빌라");
        array_building.add("연립");
        array_building.add("기타");
        array_building.add("단독");
        array_building.add("다가구");
        array_building.add("전원주택");
        array_building.add("상가주택");
        array_building.add("한옥주택");
        building_adapter.notifyDataSetChanged();

        //안보여야하는거
        cl_DanjiName.setVisibility(View.GONE);
        cl_SizeName.setVisibility(View.GONE);
        cl_Aptdongho.setVisibility(View.GONE);
        cl_Currentusage.setVisibility(View.GONE);
        cl_Recommendedusage.setVisibility(View.GONE);
        cl_Shopcount.setVisibility(View.GONE);
        cl_Restroomcount.setVisibility(View.GONE);

        //나타내주는 부분
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.fade_out);

        layout_house_regist_select_type.startAnimation(animation);
        layout_house_regist_select_type.setVisibility(View.GONE);

        //유저가 값 입력할 지번!
        layout_fakeaddress.setVisibility(View.VISIBLE);
                
        isHouse = false;
    }

    /**
     * Switches the form to officetel mode, hiding the same sections as apartment mode.
     */
    private void goOffice(){

        building_type = "오피스텔";

        cl_BuildingformName.setVisibility(View.GONE);
        cl_BunjiSec.setVisibility(View.GONE);
        area_caution.setVisibility(View.GONE);
        cl_Width.setVisibility(View.GONE);
        cl_RealWidth.setVisibility(View.GONE);
        cl_Currentusage.setVisibility(View.GONE);
        cl_Recommendedusage.setVisibility(View.GONE);
        cl_Shopcount.setVisibility(View.GONE);
        cl_Restroomcount.setVisibility(View.GONE);
        cl_BuildingName.setVisibility(View.GONE);
        cl_JibunSec.setVisibility(View.GONE);
        cl_TotalHouse.setVisibility(View.GONE);

        //욕실 다음 누르면 층으로 가도록
        et_Bathroomcount.setNextFocusDownId(R.id.et_Floor); //욕실 다음누르면 층으로 가도록
        //나타내주는 부분
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.fade_out);

        layout_house_regist_select_type.startAnimation(animation);
        layout_house_regist_select_type.setVisibility(View.GONE);

        //유저가 값 입력할 지번!
        layout_fakeaddress.setVisibility(View.GONE);
        layout_location_info.setVisibility(View.GONE);

        isOffice = false;
    }

}
