package com.nornetro.dukkubitwo.house;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.adapter.UploadPhotov2Adapter;
import com.nornetro.dukkubitwo.etc.NornetroPager;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import java.util.Locale;

/**
 * Registration screen for a house listing. The pager pages group the inputs, and
 * getAndValidateFields copies and checks them before submission.
 */
public class HouseRegistV2Activity extends NornetroAppBaseActivity{

    private EditText et_Floors
            ,et_Floor
            ,et_Roomcount
    		,et_Bathroomcount
    		,et_Parcelprice
            ,et_Parcelpricereal
            ,et_Parcelpricepremium
    		,et_Landloadname
            ,et_LandLoadpNum
            ,et_Aptdong
    		,et_Aptho
    		,et_BuildingName
            ,et_buildSubNm
            ,et_buildSubHoNm
            ,et_EtcAddress
            ,text_description
            ,text_memo
            ,et_Shopcount
            ,et_Realwidth
            ,et_Restroomcount
            ,et_Splywidth
            ,et_Realwidth_p
            ,et_Splywidth_P
            ,et_Deposit
    		,et_Fee
    		,et_Loanprice
            ,et_Maintain
            ,text_title
            ,et_etc
            ,et_Currentusage
            ,et_Recommendedusage
            ,et_Totalpark
            ,et_Ablepark
            ,et_Parkprice
    		;
    
    /**
     * One scroll view per step, indexed by step; indexes must stay within 0..5.
     */
    private ScrollView[] scroll = new ScrollView[6];
    private CheckBox cb_FakeAddress;           // 가주소 체크박스

    private TextView
            tv_BtnBuildingdate
            ,tv_Buildingtype  // 건축물유형
            ;

    private UploadPhotov2Adapter photo_adapter;

    private NornetroPager mNornetroPager;

    
    /********
     * basic 데이터
     */
    private String 
            building_form = ""
            ,apt_no = ""
            ,apt_dong = ""
            ,apt_ho = ""
            ,sply_width = ""		//공급면적
            ,real_width = ""		//전용면적
            ,building_type = ""		//건물유형
    		,building_name = ""		//건물명
            ,addr_jibun = ""		//지번주소
    		,buildSubNm = ""
            ,buildSubHoNm = ""
    		,dtl = ""				//추가주소
            ,contract_type = ""		//계약형태
    		,deposit = ""			//보증금액
    		,fee = ""				//월세금액
    		,parcel_type = ""		//분양군
    		,parcel_price = ""		//분양금액
    		, parcel_premium = ""//프리미엄금액
            , parcel_real = ""//실입주금

            , contract_start = ""
            , contract_end = ""
            ;

    /**
     * maintain_x == 0 makes the maintenance fee mandatory. parcel == 1 together with the sale
     * contract type makes the parcel price fields mandatory.
     */
    private int
            maintain_x = 1
            ,parcel = 0
            ;

    private String
            loan = ""				//융자금액
            ,move_date = ""			//이사가능날짜
            ;
    /**
     * A nonzero value satisfies the move-date check even when move_date is empty.
     */
    private int move_date_more = 0;
    private String
            current_usage = ""		//현재용도
            ,recommended_usage = ""	//추천용도
    ;

    private int
            room_cnt = 0			//방개수
    ,bathroom_cnt = 0		//욕실개수
    ,shop_cnt = 0    //점포개수
    ,restroom_cnt = 0 //화장실개수
    ,floor = 0				    	//방 층수

    ,floors = 0						//건물 총 층수
    ,basement = 0
    ;

    private String
    		direction = ""			//방 방향
    ;

    /**
     * Any nonzero value makes available parking count and parking fee mandatory.
     */
    private int
    		parking = 0             //방주차
    		;

    /**
     * When true, verifyNaverPrice runs before every other check.
     */
    private boolean isNaverItem = false;//네이버용 물건 등록여부

    /*
    * 설명
    * */
    private String subject = "";//제목
    private String description = "";//설명
    private String memo = "";			//메모

    private String landlord_name = ""
            ,landlord_pNum = "";//집주인 연락처
    private String client_type_etc = "";


    private String parking_fee = "";//주차비
    private String lawUsageCode= "";


    /**
     * Index into scroll; it starts at 1.
     */
    private int step = 1;






    /*입력 된 값들 모두 가져오고 검사한다.*/
    private boolean getAndValidateFields(){

        if(isNaverItem && !verifyNaverPrice()) {
            mNornetroPager.setCurrentItem(1, false);
            // scroll is indexed by the current step, not by the page just selected, so step must
            // stay within 0..5.
            scroll[step].scrollTo(0, 0);
            return false;
        }

        if(UtilsClass.isEmpty(lawUsageCode)) {
            mNornetroPager.setCurrentItem(0, false);
            scroll[step].scrollTo(0, 0);
            new NornetroToast(this, "\uac74\ubb3c\uc720\ud615\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
            return false;
        }

        // Only these two building-type literals take this branch. Every other building_type,
        // including an empty one, takes the else branch.
        if(building_type.equals("\uc544\ud30c\ud2b8") || building_type.equals("\uc624\ud53c\uc2a4\ud154")) {
            if (apt_no.isEmpty()) {
                mNornetroPager.setCurrentItem(0, false);
                scroll[step].scrollTo(0, 0);
                new NornetroToast(this, "\ub2e8\uc9c0 \ud639\uc740 \uac74\ubb3c\uba85\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            }

            if(sply_width.isEmpty()){
                mNornetroPager.setCurrentItem(2, false);
                scroll[step].scrollTo(0, 0);
               new NornetroToast(this, "\ubc29\uc758 \uba74\uc801\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            }else {
                if (!UtilsClass.isEmpty(sply_width)) {
                    // In this branch the member strings sply_width and real_width are compared,
                    // not the edit texts. Equal values pass; for example 84.9 against 59.9 passes,
                    // and 50 against 59.9 is rejected.
                    if (Double.parseDouble(sply_width) < Double.parseDouble(real_width)) {
                        mNornetroPager.setCurrentItem(2, false);
                        scroll[step].scrollTo(0, 0);
                        new NornetroToast(this, "\ubc29\uc758 \uba74\uc801\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }
                }
            }


            // apt_ho is required below, but apt_dong may stay empty.
            apt_dong = et_Aptdong.getText().toString();
            apt_ho = et_Aptho.getText().toString();

            if (apt_ho.isEmpty()) {
                mNornetroPager.setCurrentItem(0, false);
                et_Aptho.requestFocus();
                new NornetroToast(HouseRegistV2Activity.this,
                        "\ud558\ub2e8\uc758 \uc720\uc758\uc0ac\ud56d\uc744 \ucc38\uace0\ud558\uc5ec\n\ubc29\uc758 \ud638\uc218\ub97c \uc785\ub825\ud574\uc8fc\uc138\uc694.",
                        Toast.LENGTH_SHORT);
                return false;
            } else if (addr_jibun.isEmpty()) {
                mNornetroPager.setCurrentItem(0, false);
                scroll[step].scrollTo(0, 0);
                new NornetroToast(this, "\uac74\ubb3c\uc758 \uc704\uce58\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            }

            //방 개수
            try {
                if (et_Roomcount.getText().toString().isEmpty()) {
                    mNornetroPager.setCurrentItem(2, false);
                    et_Roomcount.requestFocus();
                    new NornetroToast(this, "\ubc29 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    return false;
                } else {
                    room_cnt = Integer.parseInt(et_Roomcount.getText().toString());
                }
            } catch (Exception e) {
                new NornetroToast(this, "\ubc29 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                et_Roomcount.setText("");
                room_cnt = 0;
            }

            //욕실 개수
            try {
                if (et_Bathroomcount.getText().toString().isEmpty()) {
                    mNornetroPager.setCurrentItem(2, false);
                    et_Bathroomcount.requestFocus();
                    new NornetroToast(this, "\uc695\uc2e4 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    return false;
                } else {
                    bathroom_cnt = Integer.parseInt(et_Bathroomcount.getText().toString());
                }
            } catch (Exception e) {
                new NornetroToast(this, "\uc695\uc2e4 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                et_Bathroomcount.setText("");
                bathroom_cnt = 0;
            }

            //방 방향
            if (UtilsClass.isEmpty(direction)) {
                mNornetroPager.setCurrentItem(2, false);
                scroll[step].scrollTo(0, scroll[step].getBottom());
                new NornetroToast(this, "\uc8fc\uc2e4 \ubc29\ud5a5\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            }
        }else{

            if (building_form.isEmpty()) {
                mNornetroPager.setCurrentItem(0, false);
                scroll[step].scrollTo(0, 0);
                new NornetroToast(this, "\uac74\ubb3c \ud615\ud0dc\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            }

            //가주소가 아니면 위치 필수
            if (addr_jibun.isEmpty() && !cb_FakeAddress.isChecked()) {
                mNornetroPager.setCurrentItem(0, false);
                scroll[step].scrollTo(0, scroll[step].getBottom());
                new NornetroToast(this, "\ubc29\uc758 \uc704\uce58\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            }

            //방 방향
            if (UtilsClass.isEmpty(direction)) {
                mNornetroPager.setCurrentItem(2, false);
                scroll[step].scrollTo(0, scroll[step].getBottom());
                new NornetroToast(this, "\uc8fc\uc2e4 \ubc29\ud5a5\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            }

            //기본정보 확인
            building_name =et_BuildingName.getText().toString();
            buildSubNm = et_buildSubNm.getText().toString();
            buildSubHoNm = et_buildSubHoNm.getText().toString();
            dtl = et_EtcAddress.getText().toString();

            if (building_type.equals("\uc0c1\uac00/\uc0ac\ubb34\uc2e4") && dtl.isEmpty()) {
                mNornetroPager.setCurrentItem(0, false);
                scroll[step].scrollTo(0, et_EtcAddress.getBottom());
                et_EtcAddress.requestFocus();
                new NornetroToast(this, "\ub3d9/\ud638\uc218, \uae30\ud0c0 \uc785\ub825 \uc911 \ud558\ub098\uc758 \uc815\ubcf4\ub97c \ub4f1\uae30\ubd80\ub97c \ud655\uc778\ud558\uc5ec \uc815\ud655\ud788 \uc785\ub825\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            }

            // The checks below require at least one of sub-name, sub-number or extra address.
            // Sub-name and sub-number are accepted only as a pair, so either one alone is
            // rejected.
            if (!building_type.equals("\uc0c1\uac00/\uc0ac\ubb34\uc2e4") || !building_type.equals("\uc544\ud30c\ud2b8") || !building_type.equals("\uc624\ud53c\uc2a4\ud154")) {
                //동/호, 기타 입력 중 하나의 정보를 확인하여 정확히 입력해주세요.
                if (buildSubNm.isEmpty() && buildSubHoNm.isEmpty() && dtl.isEmpty()) {
                    mNornetroPager.setCurrentItem(0, false);
                    scroll[step].scrollTo(0, et_buildSubNm.getBottom());
                    et_buildSubNm.requestFocus();
                    new NornetroToast(this, "\ub3d9/\ud638\uc218, \uae30\ud0c0 \uc785\ub825 \uc911 \ud558\ub098\uc758 \uc815\ubcf4\ub97c \ub4f1\uae30\ubd80\ub97c \ud655\uc778\ud558\uc5ec \uc815\ud655\ud788 \uc785\ub825\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    return false;
                } else if (buildSubNm.isEmpty() && !buildSubHoNm.isEmpty()) {
                    mNornetroPager.setCurrentItem(0, false);
                    scroll[step].scrollTo(0, et_buildSubNm.getBottom());
                    et_buildSubNm.requestFocus();
                    new NornetroToast(this, "\ub3d9/\ud638\uc218, \uae30\ud0c0 \uc785\ub825 \uc911 \ud558\ub098\uc758 \uc815\ubcf4\ub97c \ub4f1\uae30\ubd80\ub97c \ud655\uc778\ud558\uc5ec \uc815\ud655\ud788 \uc785\ub825\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    return false;
                } else if (!buildSubNm.isEmpty() && buildSubHoNm.isEmpty()) {
                    mNornetroPager.setCurrentItem(0, false);
                    scroll[step].scrollTo(0, et_buildSubHoNm.getBottom());
                    et_buildSubHoNm.requestFocus();
                    new NornetroToast(this, "\ub3d9/\ud638\uc218, \uae30\ud0c0 \uc785\ub825 \uc911 \ud558\ub098\uc758 \uc815\ubcf4\ub97c \ub4f1\uae30\ubd80\ub97c \ud655\uc778\ud558\uc5ec \uc815\ud655\ud788 \uc785\ub825\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    return false;
                }
            }

            //면적 확인
            if (et_Splywidth.getText().toString().isEmpty()) {
                // Emptiness is judged on et_Splywidth but focus goes to et_Splywidth_P. The same
                // split applies to et_Realwidth and et_Realwidth_p.
                mNornetroPager.setCurrentItem(2, false);
                et_Splywidth_P.requestFocus();
                new NornetroToast(this, "\ubc29\uc758 \uacf5\uae09 \uba74\uc801\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            } else if (et_Realwidth.getText().toString().isEmpty()) {
                mNornetroPager.setCurrentItem(2, false);
                et_Realwidth_p.requestFocus();
                new NornetroToast(this, "\ubc29\uc758 \uc804\uc6a9 \uba74\uc801\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                return false;
            } else if (!UtilsClass.isEmpty(et_Splywidth.getText().toString()) && !UtilsClass.isEmpty(et_Realwidth.getText().toString())) {
                // Here the edit texts are compared, unlike the first branch, which compares the
                // member strings. Supply may equal exclusive width but may not be smaller.
                if (Double.parseDouble(et_Splywidth.getText().toString()) < Double.parseDouble(et_Realwidth.getText().toString())) {
                    mNornetroPager.setCurrentItem(2, false);
                    et_Splywidth_P.requestFocus();
                    new NornetroToast(this, "\uc804\uc6a9\uba74\uc801\uc774 \uacf5\uae09(\uacc4\uc57d)\uba74\uc801\ubcf4\ub2e4 \ud06c\uac8c \uae30\uc785\ub418\uc5c8\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_SHORT);
                    return false;
                }
            }

            // Store and office types are checked for shop and restroom counts instead of room and
            // bathroom counts. They also need both member width strings, which can differ from the
            // edit texts checked just above.
            if(building_type.equals("\uc0c1\uac00/\uc0ac\ubb34\uc2e4")){
                current_usage =et_Currentusage.getText().toString();
                recommended_usage =et_Recommendedusage.getText().toString();

                if(sply_width.isEmpty()){
                    mNornetroPager.setCurrentItem(2, false);
                    scroll[step].scrollTo(0, 0);
                    new NornetroToast(this, "\ubc29\uc758 \uba74\uc801\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    return false;
                }else if(real_width.isEmpty()){
                    mNornetroPager.setCurrentItem(2, false);
                    scroll[step].scrollTo(0, 0);
                    new NornetroToast(this, "\ubc29\uc758 \uba74\uc801\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    return false;
                }else
                try {
                    if (et_Shopcount.getText().toString().isEmpty()) {
                        mNornetroPager.setCurrentItem(2, false);
                        et_Shopcount.requestFocus();
                        new NornetroToast(this, "\uc810\ud3ec \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }else { shop_cnt = Integer.parseInt(et_Shopcount.getText().toString());
                    }
                } catch (Exception e) {
                    new NornetroToast(this, "\uc810\ud3ec \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    et_Shopcount.setText("");shop_cnt = 0;
                }
                try {
                    if (et_Restroomcount.getText().toString().isEmpty()) {
                        mNornetroPager.setCurrentItem(2, false);
                        et_Restroomcount.requestFocus();
                        new NornetroToast(this, "\ud654\uc7a5\uc2e4 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }else { restroom_cnt = Integer.parseInt(et_Restroomcount.getText().toString());
                    }
                } catch (Exception e) {
                    new NornetroToast(this, "\ud654\uc7a5\uc2e4 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    et_Restroomcount.setText("");restroom_cnt = 0;
                }
            }
            else {
                try {
                    if (et_Roomcount.getText().toString().isEmpty()) {
                        mNornetroPager.setCurrentItem(2, false);
                        et_Roomcount.requestFocus();
                        new NornetroToast(this, "\ubc29 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    } else {
                        room_cnt = Integer.parseInt(et_Roomcount.getText().toString());
                    }
                } catch (Exception e) {
                    new NornetroToast(this, "\ubc29 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    et_Roomcount.setText("");
                    room_cnt = 0;
                }

                try {
                    if (et_Bathroomcount.getText().toString().isEmpty()) {
                        mNornetroPager.setCurrentItem(2, false);
                        et_Bathroomcount.requestFocus();
                        new NornetroToast(this, "\uc695\uc2e4 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    } else {
                        bathroom_cnt = Integer.parseInt(et_Bathroomcount.getText().toString());
                    }
                } catch (Exception e) {
                    new NornetroToast(this, "\uc695\uc2e4 \uac1c\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                    et_Bathroomcount.setText("");
                    bathroom_cnt = 0;
                }
            }
        }



        /*
            etc
        */
        String total_parking_ = et_Totalpark.getText().toString();
        MDEBUG.d("parking_total parking : " + parking);
        MDEBUG.d("parking_total : " + total_parking_);
        if (total_parking_.isEmpty() || total_parking_.equals("null")) {
            mNornetroPager.setCurrentItem(2, false);
            scroll[step].scrollTo(0, et_Totalpark.getBottom());
            et_Totalpark.requestFocus();
            new NornetroToast(HouseRegistV2Activity.this,
                    "\uac74\ubb3c \ucd1d \uc8fc\ucc28 \ub300\uc218 \uc8fc\ucc28 \uac00\ub2a5 \ub300\uc218\ub97c \ub123\uc5b4\uc8fc\uc138\uc694.",
                    Toast.LENGTH_SHORT);
            return false;
        } else if (Integer.parseInt(total_parking_) > 9999) {
            mNornetroPager.setCurrentItem(2, false);
            scroll[step].scrollTo(0, et_Totalpark.getBottom());
            et_Totalpark.requestFocus();
            new NornetroToast(HouseRegistV2Activity.this,
                    "\uac74\ubb3c \ucd1d \uc8fc\ucc28 \ub300\uc218 \uc8fc\ucc28 \uac00\ub2a5 \ub300\uc218\ub294 9999\ub300\uae4c\uc9c0 \uc785\ub825 \uac00\ub2a5\ud569\ub2c8\ub2e4.",
                    Toast.LENGTH_SHORT);
            return false;
        } else {
            String parking_space = et_Ablepark.getText().toString();
            MDEBUG.d("parking_space : " + parking_space);
            MDEBUG.d("parking : " + parking);
            // Available parking may be left empty, or be the text "null", only when parking is 0.
            if (parking_space.isEmpty() || parking_space.equals("null")) {
                if (parking != 0) {
                    mNornetroPager.setCurrentItem(2,
                            false);
                    scroll[step].scrollTo(0, et_Ablepark.getBottom());
                    et_Ablepark.requestFocus();
                    new NornetroToast(HouseRegistV2Activity.this,
                            "\uc8fc\ucc28 \uac00\ub2a5 \ub300\uc218\ub97c \ub123\uc5b4\uc8fc\uc138\uc694.",
                            Toast.LENGTH_SHORT);
                    return false;

                }
            }
            // The parking != 0 test runs first, so an empty parking_space is never parsed. The
            // empty case with nonzero parking has already returned above.
            if (parking != 0 && Integer.parseInt(parking_space) > 9999) {
                mNornetroPager.setCurrentItem(2, false);
                scroll[step].scrollTo(0, et_Ablepark.getBottom());
                et_Ablepark.requestFocus();
                new NornetroToast(HouseRegistV2Activity.this,
                        "\uc8fc\ucc28 \uac00\ub2a5 \ub300\uc218\ub294 9999\ub300\uae4c\uc9c0 \uc785\ub825 \uac00\ub2a5\ud569\ub2c8\ub2e4.",
                        Toast.LENGTH_SHORT);
                return false;
            }

                // The fee is always read into parking_fee but checked only when parking is
                // nonzero. 100 is accepted and 101 is rejected.
                parking_fee = et_Parkprice.getText().toString();
                if (parking != 0 && parking_fee.isEmpty()) {
                    mNornetroPager.setCurrentItem(2, false);
                    scroll[step].scrollTo(0, et_Parkprice.getBottom());
                    et_Parkprice.requestFocus();
                    new NornetroToast(HouseRegistV2Activity.this,
                            "\uc8fc\ucc28\ube44\ub97c \ub123\uc5b4\uc8fc\uc138\uc694.",
                            Toast.LENGTH_SHORT);
                    return false;

                } else if (parking != 0 && Integer.parseInt(parking_fee) > 100) {
                    mNornetroPager.setCurrentItem(2, false);
                    scroll[step].scrollTo(0, et_Parkprice.getBottom());
                    et_Parkprice.requestFocus();
                    new NornetroToast(HouseRegistV2Activity.this,
                            "\uc8fc\ucc28\ube44\ub294 100\ub9cc\uc6d0\uae4c\uc9c0 \uc785\ub825 \uac00\ub2a5\ud569\ub2c8\ub2e4.",
                            Toast.LENGTH_SHORT);
                    return false;
                } else {
                    //건축물일자 체크


                    if (NornetroApplication.loginData.getUser_type().equals("agent")) {//중개사일때
                        // This building-date requirement applies only to users whose type is
                        // "agent".
                        if(!tv_Buildingtype.getText().toString().equals("\ubbf8\ub4f1\uae30\uac74\ubb3c")) {//미등기건물일 때는 체크안함
                            if (UtilsClass.isEmpty(tv_BtnBuildingdate.getText().toString())) {
                                mNornetroPager.setCurrentItem(2, false);
                                scroll[step].scrollTo(0, scroll[step].getBottom());
                                tv_BtnBuildingdate.requestFocus();
                                new NornetroToast(this, "\uac74\ucd95\ubb3c\uc77c\uc790\ub294 \ud544\uc218 \uc785\ub825 \uc0ac\ud56d\uc785\ub2c8\ub2e4.", Toast.LENGTH_SHORT);
                                return false;
                            }
                        }
                    }


                    if (contract_type.isEmpty()) {
                        mNornetroPager.setCurrentItem(1, false);
                        scroll[step].scrollTo(0, scroll[step].getBottom());
                        new NornetroToast(this, "\uacc4\uc57d \ud615\ud0dc\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }

                    // Thousands separators are stripped, so "1,500" becomes "1500". The price
                    // fields read further down keep their commas.
                    deposit = et_Deposit.getText().toString().replaceAll(",", "");
                    fee = et_Fee.getText().toString().replaceAll(",", "");

                    // A deposit is required for every contract type; only the toast text depends
                    // on contract_type.
                    if (deposit.isEmpty()) {
                        mNornetroPager.setCurrentItem(1, false);
                        et_Deposit.requestFocus();
                        if (contract_type.equals("\uc804\uc138")) {
                            new NornetroToast(this, "\uc804\uc138\uac00\ub97c \uc785\ub825\ud574\uc8fc\uc138\uc694(0\uc6d0 \uc785\ub825 \ubd88\uac00)", Toast.LENGTH_SHORT);
                        } else if (contract_type.equals("\ub9e4\ub9e4")) {
                            new NornetroToast(this, "\ub9e4\ub9e4\uac00\ub97c \uc785\ub825\ud574\uc8fc\uc138\uc694(0\uc6d0 \uc785\ub825 \ubd88\uac00)", Toast.LENGTH_SHORT);
                        } else {
                            new NornetroToast(this, "\ubcf4\uc99d\uae08\uc744 \uc785\ub825\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        }
                        return false;
                    }//보증금 입력X

                    // A monthly fee is required only for these two contract types.
                    if ((contract_type.equals("\uc6d4\uc138") || contract_type.equals("\ub2e8\uae30\uc784\ub300")) && fee.isEmpty()) {
                        mNornetroPager.setCurrentItem(1, false);
                        et_Fee.requestFocus();
                        new NornetroToast(this, "\uc6d4\uc138\ub97c \uc785\ub825\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }//월세 입력X

                    // For this contract type both dates must be set and must differ. Only
                    // identical strings are rejected, and no ordering of start and end is checked
                    // here.
                    if (contract_type.equals("\ub2e8\uae30\uc784\ub300") && (TextUtils.isEmpty(contract_start) || TextUtils.isEmpty(contract_end))) {
                        mNornetroPager.setCurrentItem(1, false);
                        new NornetroToast(this, "\uacc4\uc57d\uae30\uac04\uc744 \uc785\ub825\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    } else if (contract_type.equals("\ub2e8\uae30\uc784\ub300") && contract_start.equals(contract_end)) {
                        mNornetroPager.setCurrentItem(1, false);
                        new NornetroToast(this, "\uacc4\uc57d\uae30\uac04\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }
                    //가격관련
                    parcel_price = et_Parcelprice.getText().toString();
                    parcel_premium = et_Parcelpricepremium.getText().toString();//프리미엄금액
                    parcel_real = et_Parcelpricereal.getText().toString();//실입주금
                    loan = et_Loanprice.getText().toString();//융자금


                    // The parcel fields are checked only when the contract is this type and parcel
                    // is 1; otherwise they are read but not checked.
                    if (contract_type.equals("\ub9e4\ub9e4")) {
                        if(parcel == 1){//분양

                            if (TextUtils.isEmpty(parcel_type) || TextUtils.isEmpty(parcel_price)) {
                                mNornetroPager.setCurrentItem(1, false);
                                et_Parcelprice.requestFocus();
                                new NornetroToast(this, "\ubd84\uc591\uae08\uc561\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                                return false;
                            } else if (parcel_price.length() < 4) {
                                mNornetroPager.setCurrentItem(1, false);
                                et_Parcelprice.requestFocus();
                                new NornetroToast(this, "\ubd84\uc591\uae08\uc561\uc740 1,000\ub9cc\uc6d0 \uc774\uc0c1\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4.", Toast.LENGTH_SHORT);
                                return false;
                            } else if (TextUtils.isEmpty(parcel_premium)) {
                                mNornetroPager.setCurrentItem(1, false);
                                et_Parcelpricepremium.requestFocus();
                                new NornetroToast(this, "\ud504\ub9ac\ubbf8\uc5c4\uae08\uc561\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                                return false;
                            } else if (TextUtils.isEmpty(parcel_real)) {
                                mNornetroPager.setCurrentItem(1, false);
                                et_Parcelpricereal.requestFocus();
                                new NornetroToast(this, "\uc2e4\uc785\uc8fc\uae08\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                                return false;
                            }
                        }
                    }

                    // Only maintain_x == 0 makes the maintenance fee mandatory. The default of 1,
                    // or any other value, skips the check.
                    if (maintain_x == 0 && TextUtils.isEmpty(et_Maintain.getText().toString())) {
                        mNornetroPager.setCurrentItem(1, false);
                        et_Maintain.requestFocus();
                        new NornetroToast(this, "\uad00\ub9ac\ube44\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }//관리비 검증


                    // Either a move date string or a nonzero move_date_more satisfies this check.
                    if (move_date.isEmpty() && move_date_more == 0) {
                        mNornetroPager.setCurrentItem(1, false);
                        scroll[step].scrollTo(0, scroll[step].getBottom());
                        new NornetroToast(this, "\uc774\uc0ac \uac00\ub2a5 \ub0a0\uc9dc\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }//이사일자 체크

                    //전체 층수


                    try {
                        if (et_Floors.getText().toString().isEmpty()||Integer.parseInt(et_Floors.getText().toString())<Integer.parseInt(et_Floors.getText().toString())) {
                            mNornetroPager.setCurrentItem(2, false);
                            et_Floors.requestFocus();
                            new NornetroToast(this, "\uac74\ubb3c\uc758 \uc804\uccb4 \uce35\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                            return false;
                        } else {
                            // A parse failure in the catch below leaves floors at 0 and validation
                            // continues.
                            floors = Integer.parseInt(et_Floors.getText().toString());
                        }
                    } catch (Exception e) {
                        new NornetroToast(this, "\uac74\ubb3c\uc758 \uc804\uccb4 \uce35\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        et_Floors.setText("");
                        floors = 0;
                    }


                    //지하 여부
                    if(basement != 1) {
                        // The room floor is read only when basement is not 1. Otherwise floor
                        // keeps its previous value, which is 0 by default.
                        try {
                            if (et_Floor.getText().toString().isEmpty()) {
                                mNornetroPager.setCurrentItem(2, false);
                                et_Floor.requestFocus();
                                new NornetroToast(this, "\ubc29\uc758 \uce35\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                                return false;
                            } else {
                                floor = Integer.parseInt(et_Floor.getText().toString());
                            }
                        } catch (Exception e) {
                            new NornetroToast(this, "\ubc29\uc758 \uce35\uc218\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                            et_Floor.setText("");
                            floor = 0;
                        }
                    }


                    /*
                    *
                    * 리스트 노출관련
                    *
                    * */

                    String title = String.format(Locale.KOREA,"%s",text_title.getText().toString());


                    if (TextUtils.isEmpty(title)) {
                        mNornetroPager.setCurrentItem(3, false);
                        text_title.requestFocus();
                        new NornetroToast(HouseRegistV2Activity.this, "\ubc29 \ubaa9\ub85d\uc5d0 \ud45c\uc2dc\ub420 \uc81c\ubaa9\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }else if (title.length() > 40) {
                        mNornetroPager.setCurrentItem(3, false);
                        text_title.requestFocus();
                        text_title.setText("");
                        new NornetroToast(HouseRegistV2Activity.this, "\uc81c\ubaa9\uc740 40\uc790 \uc774\ub0b4\ub85c \uc791\uc131\ud574\uc8fc\uc138\uc694.", Toast.LENGTH_SHORT);
                        return false;
                    }
                    subject = title;


                    String content = String.format(Locale.KOREA,"%s",text_description.getText().toString());
                    // The description may be empty; 950 characters are accepted and 951 are
                    // rejected.
                    if (content.length() > 950) {
                        mNornetroPager.setCurrentItem(3, false);
                        text_description.requestFocus();
                        new NornetroToast(HouseRegistV2Activity.this, "\uc0c1\uc138\uc124\uba85\uc740 950\uc790 \uae4c\uc9c0 \uc791\uc131 \uac00\ub2a5\ud569\ub2c8\ub2e4.", Toast.LENGTH_SHORT);
                        return false;
                    }

                    // The photo count is only logged; this method sets no photo requirement.
                    MDEBUG.d("photo count : " + photo_adapter.getRealCount());

                    // These fields are copied only after every earlier check has passed.
                    description = content;
                    memo = text_memo.getText().toString();
                    landlord_name = et_Landloadname.getText().toString();
                    landlord_pNum = et_LandLoadpNum.getText().toString();
                    client_type_etc = et_etc.getText().toString();

                }
        }

        // Reached only when no check above returned false.
        return true;
    }

}
