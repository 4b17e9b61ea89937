package com.nornetro.dukkubitwo.house;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import org.json.JSONObject;

public class HouseDetailV3Activity extends NornetroAppBaseActivity{

    class House {
        JSONObject houseJson;

        private House( JSONObject houseJsonObject) {
            MDEBUG.d("House obj : " + houseJsonObject.toString());
            if(houseJsonObject == null) {
                throw new IllegalArgumentException();
            }
            houseJson = houseJsonObject;
        }

        // Reads a value of the given type; null when the key is empty, missing or not convertible
        public <T> T get(String strJsonKey, Class<T> clazzKey) {

            if(TextUtils.isEmpty(strJsonKey)) {
                return null;
            }

            try {
                // isNull is true both for a missing key and for a JSON null, so neither reaches a
                // getter.
                if(houseJson.isNull(strJsonKey) == true) {
                    return null;
                }

                // The first getter that supports the class wins, so the order of the type list
                // decides how a value is converted. Types no getter supports fall through to a
                // plain cast.
                for(JSONGetInterface getter : JSONTypes.getInstance().getTypeList()) {
                    if (getter.isSupport(clazzKey)) {
                        return (T) getter.cast(houseJson, strJsonKey);
                    }
                }

                // A stored value of another type makes cast throw ClassCastException. The catch
                // below turns that into null, like every other failure.
                return clazzKey.cast(houseJson.get(strJsonKey));

            } catch (Exception e) {

            }
            return null;
        }

    }
        private ConstraintLayout clDanjiName;
        private ConstraintLayout clParcelTypeInfo;
        private ConstraintLayout clParcelPriceInfo;
        private ConstraintLayout clPremiumPriceInfo;
        private ConstraintLayout clRealPriceInfo;
        private ConstraintLayout clLoan;
        private ConstraintLayout clNowObject;
        private ConstraintLayout clRecObject;
        private ConstraintLayout clBathRoomCount;
        private ConstraintLayout clRoomCount;

        private ViewGroup layout_house_detail_transaction_info;
        private ViewGroup layout_house_detail_room_info;//BASIC INFO(방 정보 / 아파트 정보)
        private ViewGroup layout_house_detail_pptransaction_info;


        private TextView tvDealContractType;
        private TextView tvDealPrice;
        private TextView tvCtrtTerm;
        private TextView tvPorchType;
        private TextView tvParkingFee;

        private TextView tvDealExpenses;
        private TextView tvParcelType;
        private TextView tvParcelPrice;
        private TextView tvPremiumPrice;
        private TextView tvRealPrice;
        private TextView tvDealExpensesItem;
        private TextView tvDealIndividualFeeItems;
        private TextView tvDealLoanStatus;
        private TextView tvDealLoan;
        private TextView tvDealMoveDate;
        private TextView tvPDealContractType;//=========(기타 거래(CRO))
        private TextView tvPDealPrice;//=======(기타 거래(CRO)-거래가격)

        private TextView tvPPSize;//=====(기타 거래(CRO)-평수)
        private TextView tvPHeating;//=======(기타 거래(CRO)-난방)
        private TextView tvPLocation;//=====(기타 거래(CRO)-매장위치)
        private TextView tvPPFloor;//=======(기타 거래(CRO)-층수)
        private TextView tvPOption;//=======(기타 거래(CRO)-옵션)
        private TextView tvPParking;//=====(기타 거래(CRO)-주차)
        private TextView tvPMove;//=======(기타 거래(CRO)-입주가능)
        private TextView tvNowObject;
        private TextView tvRecObject;

        private TextView tvLivingRoomForm;//=====(방 정보/아파트 정보-거실형태)
        private TextView tvBasedState;//=====(방 정보/아파트 정보-기준방향)
        private TextView tvTotalHouseholds;//=======(방 정보/아파트 정보-총세대수)
        private TextView tvTotalParking;//=====(방 정보/아파트 정보-총주차가능수)
        private TextView tvApprovalDate;//=====(방 정보/아파트 정보-사용 승인일)
        private TextView tvBathRoomCount;//========(방 정보/아파트 정보-방수/욕실수)
        private TextView tvAreaInfo;
        private TextView tvFloorInfo;
        private TextView tvBuildingType;
        private TextView tvRoomCount;
        private TextView tvLawUsageName;
        private TextView tvDanjiName;

        /**
         * Shop (상가/사무실) variant. Unlike the one/two-room variant, it also sets the contract term
         * and the parcel rows.
         */
        private void setBasicInfoShop(House basicInfo) {
        // The emptiness check also guarantees a non-null string, which switch needs to avoid a
        // NullPointerException.
        if( !TextUtils.isEmpty(basicInfo.get("contract_type",String.class))) {
            tvDealContractType.setText(basicInfo.get("contract_type",String.class));
            // Monthly and short-term types show "deposit/monthly fee". Sale and jeonse show the
            // deposit alone. Any other type leaves tvDealPrice unchanged.
            switch (basicInfo.get("contract_type",String.class)) {
                case "단기" :
                case "단기임대" :
                case "월세" :
                    tvDealPrice.setText(getFormatedDeposit(basicInfo) + "/" + getFormatedMonthlyFee(basicInfo));
                    break;
                case "매매" :
                case "전세" :
                    tvDealPrice.setText(getFormatedDeposit(basicInfo));
                    break;
            }
        }

        tvCtrtTerm.setText(getCtrtTerm(basicInfo));
        // "없음" replaces an empty expense text. The conversion is computed twice, once for the test
        // and once for the text.
        tvDealExpenses.setText( TextUtils.isEmpty(getExpenseTransactionInfoConversion(basicInfo)) ? "없음" : getExpenseTransactionInfoConversion(basicInfo) );
        // is_parcel must be non-empty as text and readable as an Integer before the unboxing
        // compare. Without the null check, == 1 would throw on a value that can't be converted.
        if( !TextUtils.isEmpty(basicInfo.get("is_parcel",String.class)) && basicInfo.get("is_parcel",Integer.class) != null && basicInfo.get("is_parcel",Integer.class) == 1) {
            // The parcel rows are only ever made visible here. A listing without is_parcel == 1
            // leaves them in whatever state they already had.
            clParcelTypeInfo.setVisibility(View.VISIBLE);
            clParcelPriceInfo.setVisibility(View.VISIBLE);
            clPremiumPriceInfo.setVisibility(View.VISIBLE);
            clRealPriceInfo.setVisibility(View.VISIBLE);
            tvParcelType.setText(basicInfo.get("parcel_type",String.class));
            tvParcelPrice.setText(getFormatedParcelPrice(basicInfo));
            tvPremiumPrice.setText(getFormatedPremiumPrice(basicInfo));
            tvRealPrice.setText(getFormatedRealPrice(basicInfo));
        }
        tvDealExpensesItem.setText(getExpenseIncluded(basicInfo));
        tvDealIndividualFeeItems.setText(getIndividualusage(basicInfo));
        // Same guard as is_parcel: the null check keeps the unboxing compares below from throwing.
        // debt_type values outside 0..3 leave the loan status text as it was.
        if(!TextUtils.isEmpty(basicInfo.get("debt_type",String.class)) && basicInfo.get("debt_type",Integer.class) != null) {
            // Types 0 and 3 hide the loan row. Types 1 and 2 keep it and show the amount, or "-"
            // when debt_amount is empty. clLoan is only ever hidden here, never made visible
            // again.
            if (basicInfo.get("debt_type",Integer.class) == 0) {
                tvDealLoanStatus.setText("융자금 없음");
                clLoan.setVisibility(View.GONE);
            } else if (basicInfo.get("debt_type",Integer.class) == 1) {
                tvDealLoanStatus.setText("시세대비 30% 미만");
                if(TextUtils.isEmpty(basicInfo.get("debt_amount",String.class))) {
                    tvDealLoan.setText("-");
                } else {
                    tvDealLoan.setText(getLoan(basicInfo));
                }
            } else if (basicInfo.get("debt_type",Integer.class) == 2) {
                tvDealLoanStatus.setText("시세대비 30% 이상");
                if(TextUtils.isEmpty(basicInfo.get("debt_amount",String.class))) {
                    tvDealLoan.setText("-");
                } else {
                    tvDealLoan.setText(getLoan(basicInfo));
                }
            } else if (basicInfo.get("debt_type",Integer.class) == 3) {
                tvDealLoanStatus.setText("-");
                clLoan.setVisibility(View.GONE);
            }
        }
        tvDealMoveDate.setText(getMoveDate(basicInfo));
    }

    /**
     * Shops show the bath-count row and hide the room-count row. The combined count still goes
     * into tvBathRoomCount.
     */
    private void setBasicInfoShopInfo(House basicInfo) {
        clNowObject.setVisibility(View.VISIBLE);
        clRecObject.setVisibility(View.VISIBLE);
        clBathRoomCount.setVisibility(View.VISIBLE);
        clRoomCount.setVisibility(View.GONE);
        tvLawUsageName.setText(getLawUsage(basicInfo));
        tvBuildingType.setText(getBuildingType(basicInfo));
        tvNowObject.setText(getNowObject(basicInfo));
        tvRecObject.setText(getRecObject(basicInfo));
        // Room count, then bath count, joined by "/"; for example 3 rooms and 2 baths give "3/2".
        tvBathRoomCount.setText((getRoomCount(basicInfo) + "/" + getBathRoomCount(basicInfo)));
        tvAreaInfo.setText(get_S_R_Size(basicInfo));
        tvFloorInfo.setText(getAllFloors(basicInfo));
        tvLivingRoomForm.setText(getLivingRoom(basicInfo));//거실형태
        tvBasedState.setText(getDirection(basicInfo));
        tvPorchType.setText(getLobbyType(basicInfo));
        tvTotalHouseholds.setText(getTotalHouse(basicInfo));
        tvTotalParking.setText(getTotalParking(basicInfo));
        tvApprovalDate.setText(getCompletionDate(basicInfo));
        tvParkingFee.setText(getParking(basicInfo));
    }

    /**
     * Chooses the layout and setters from c_device first, then from building_type.
     */
    private void setBasicInfoCard(House basicInfo) {
        String strCDevice = basicInfo.get("c_device",String.class);
        // Transaction info is shown and the CRO block hidden first. The cro branch then reverses
        // both, so every other path ends with the transaction layout.
        layout_house_detail_transaction_info.setVisibility(View.VISIBLE);
        layout_house_detail_pptransaction_info.setVisibility(View.GONE);
        // A null c_device is treated like "cro". setBasicInfoCro tells the two apart again when it
        // fills the size.
        if(strCDevice == null || strCDevice.equals("cro")) {//===============cro
            layout_house_detail_transaction_info.setVisibility(View.GONE);
            // The room info layout is only hidden, in this branch. No other path here sets its
            // visibility.
            layout_house_detail_room_info.setVisibility(View.GONE);
            layout_house_detail_pptransaction_info.setVisibility(View.VISIBLE);
            setBasicInfoCro(basicInfo);
        } else if(basicInfo.get("building_type",String.class).equals("빌라/주택")) {
            setBasicOneTwoRoom(basicInfo);
            setBasicOneTwoRoomInfo(basicInfo);
        } else if (basicInfo.get("building_type",String.class).equals("아파트")){
            MDEBUG.d("setBasicInfoCard building_type in");
            setBasicInfoAptOffice(basicInfo);
            setBasicAptOfficeRoomInfo(basicInfo);
        }else if (basicInfo.get("building_type",String.class).equals("오피스텔")) {
            setBasicInfoAptOffice(basicInfo);
            setBasicAptOfficeRoomInfo(basicInfo);
        }else if (basicInfo.get("building_type",String.class).equals("상가/사무실")) {
            setBasicInfoShop(basicInfo);
            setBasicInfoShopInfo(basicInfo);
        }
    }

    /**
     * Same deal fields as the apartment variant, without the parcel rows and without the contract
     * term.
     */
    private void setBasicOneTwoRoom(House basicInfo) {
        if (!TextUtils.isEmpty(basicInfo.get("contract_type",String.class))) {
            tvDealContractType.setText(basicInfo.get("contract_type",String.class));
            switch (basicInfo.get("contract_type",String.class)) {
                case "단기" :
                case "단기임대" :
                case "월세" :
                    tvDealPrice.setText(getFormatedDeposit(basicInfo) + "/" + getFormatedMonthlyFee(basicInfo));
                    break;
                case "전세" :
                case "매매" :
                    tvDealPrice.setText(getFormatedDeposit(basicInfo));
                    break;
            }
        }

        tvDealExpenses.setText( TextUtils.isEmpty(getExpenseTransactionInfoConversion(basicInfo)) ? "없음" : getExpenseTransactionInfoConversion(basicInfo) );
        tvDealExpensesItem.setText(getExpenseIncluded(basicInfo));
        tvDealIndividualFeeItems.setText(getIndividualusage(basicInfo));
        if(!TextUtils.isEmpty(basicInfo.get("debt_type",String.class)) && basicInfo.get("debt_type",Integer.class) != null) {

            if (basicInfo.get("debt_type",Integer.class) == 0) {
                tvDealLoanStatus.setText("융자금 없음");

                clLoan.setVisibility(View.GONE);
            } else if (basicInfo.get("debt_type",Integer.class) == 1) {
                tvDealLoanStatus.setText("시세대비 30% 미만");
                if(TextUtils.isEmpty(basicInfo.get("debt_amount",String.class))) {
                    tvDealLoan.setText("-");
                } else {
                    tvDealLoan.setText(getLoan(basicInfo));
                }


            } else if (basicInfo.get("debt_type",Integer.class) == 2) {
                tvDealLoanStatus.setText("시세대비 30% 이상");
                if (TextUtils.isEmpty(basicInfo.get("debt_amount", String.class))) {
                    tvDealLoan.setText("-");
                } else {
                    tvDealLoan.setText(getLoan(basicInfo));
                }

            } else if (basicInfo.get("debt_type",Integer.class) == 3) {
                tvDealLoanStatus.setText("-");
                clLoan.setVisibility(View.GONE);
            }
        }
        tvDealMoveDate.setText(getMoveDate(basicInfo));
    }//basic info 원/투룸 세팅

    /**
     * One/two-room listings hide the complex name row, so tvDanjiName is not filled here.
     */
    private void setBasicOneTwoRoomInfo(House basicInfo) {
        clDanjiName.setVisibility(View.GONE);
        tvLawUsageName.setText(getLawUsage(basicInfo));
        tvBuildingType.setText(getBuildingType(basicInfo));
        tvRoomCount.setText((getRoomCount(basicInfo) + "/" + getBathRoomCount(basicInfo)));
        tvAreaInfo.setText(get_S_R_Size(basicInfo));
        tvFloorInfo.setText(getAllFloors(basicInfo));
        tvLivingRoomForm.setText(getLivingRoom(basicInfo));
        tvBasedState.setText(getDirection(basicInfo));
        tvPorchType.setText(getLobbyType(basicInfo));
        tvTotalHouseholds.setText(getTotalHouse(basicInfo));
        tvTotalParking.setText(getTotalParking(basicInfo));
        tvApprovalDate.setText(getCompletionDate(basicInfo));
        tvParkingFee.setText(getParking(basicInfo));
    }

    /**
     * Fills only the CRO (기타 거래) block. It is only called from the branch where c_device is null
     * or "cro".
     */
    private void setBasicInfoCro(House basicInfo) {
        String complx;
        // The type label prefers building_type, then pp_house_type, then the "문의" placeholder.
        if( !TextUtils.isEmpty(basicInfo.get("building_type",String.class))) {
            tvPDealContractType.setText(basicInfo.get("building_type",String.class));
        }else{
            complx = basicInfo.get("pp_house_type",String.class);
            if (TextUtils.isEmpty(complx)) {
                tvPDealContractType.setText("문의");
            } else {
                tvPDealContractType.setText(complx);
            }
        }
        // With c_device "cro", pp_size is shown, or "문의" when empty. With a null c_device the
        // supplied/real size is used, and only when both are present. Otherwise tvPPSize is left
        // untouched.
        if(UtilsClass.isEmpty(basicInfo.get("c_device",String.class)) == false &&
                basicInfo.get("c_device",String.class).equals("cro")) {
            complx = basicInfo.get("pp_size",String.class);
            if (!TextUtils.isEmpty(complx)) {
                tvPPSize.setText(complx);
            } else {
                tvPPSize.setText("문의");
            }
        } else {
            if(!TextUtils.isEmpty(basicInfo.get("supplied_size",String.class)) && !TextUtils.isEmpty(basicInfo.get("real_size",String.class))) {
                    tvPPSize.setText(get_S_R_Size(basicInfo));
            }
        }

        if (!TextUtils.isEmpty(basicInfo.get("contract_type",String.class))) {
            // The contract type name is written first. Only the known types below overwrite it
            // with a price, so an unknown type keeps showing its name.
            tvPDealPrice.setText(basicInfo.get("contract_type",String.class));
            switch (basicInfo.get("contract_type",String.class)) {
                case "단기" :
                case "단기임대" :
                case "월세" :
                    tvPDealPrice.setText(getFormatedDeposit(basicInfo) + "/" + getFormatedMonthlyFee(basicInfo));
                    break;
                case "매매" :
                case "전세" :
                    tvPDealPrice.setText(getFormatedDeposit(basicInfo));
                    break;
            }
        }
        // Each pp_ field falls back to the "문의" placeholder when empty. complx is reused for every
        // field.
        complx = basicInfo.get("pp_heating_type",String.class);
        if (!TextUtils.isEmpty(complx)) {
            tvPHeating.setText(complx);//난방 타입
        } else {
            tvPHeating.setText("문의");
        }

        complx = basicInfo.get("pp_location",String.class);
        if (!TextUtils.isEmpty(complx)) {
            tvPLocation.setText(complx);//매장위치
        } else {
            tvPLocation.setText("문의");
        }

        complx = basicInfo.get("pp_floor",String.class);
        if (!TextUtils.isEmpty(complx)) {
            tvPPFloor.setText(complx);
        } else {
            tvPPFloor.setText("문의");
        }
        complx = basicInfo.get("pp_options",String.class);
        if (!TextUtils.isEmpty(complx)) {
            tvPOption.setText(complx);
        } else {
            tvPOption.setText("문의");
        }

        complx = basicInfo.get("pp_parking_lot",String.class);
        if (!TextUtils.isEmpty(complx)) {
            tvPParking.setText(complx);
        } else {
            tvPParking.setText("문의");
        }

        complx = basicInfo.get("pp_move_date",String.class);
        if (!TextUtils.isEmpty(complx)) {
            tvPMove.setText(complx);
        } else {
            tvPMove.setText("문의");
        }
    }
    private void setBasicInfoAptOffice(House basicInfo) {
        if (!TextUtils.isEmpty(basicInfo.get("contract_type",String.class))) {
            tvDealContractType.setText(basicInfo.get("contract_type",String.class));
            switch (basicInfo.get("contract_type",String.class)) {
                case "단기" :
                case "단기임대" :
                case "월세" :
                    tvDealPrice.setText(getFormatedDeposit(basicInfo) + "/" + getFormatedMonthlyFee(basicInfo));
                    break;
                case "매매" :
                case "전세" :
                    tvDealPrice.setText(getFormatedDeposit(basicInfo));
                    break;
            }
        }

        tvDealExpenses.setText( TextUtils.isEmpty(getExpenseTransactionInfoConversion(basicInfo)) ? "없음" : getExpenseTransactionInfoConversion(basicInfo) );
        if( !TextUtils.isEmpty(basicInfo.get("is_parcel",String.class)) && basicInfo.get("is_parcel",Integer.class) != null && basicInfo.get("is_parcel",Integer.class) == 1) {
            clParcelTypeInfo.setVisibility(View.VISIBLE);
            clParcelPriceInfo.setVisibility(View.VISIBLE);
            clPremiumPriceInfo.setVisibility(View.VISIBLE);
            clRealPriceInfo.setVisibility(View.VISIBLE);
            tvParcelType.setText(basicInfo.get("parcel_type",String.class));
            tvParcelPrice.setText(getFormatedParcelPrice(basicInfo));
            tvPremiumPrice.setText(getFormatedPremiumPrice(basicInfo));
            tvRealPrice.setText(getFormatedRealPrice(basicInfo));
        }
        tvDealExpensesItem.setText(getExpenseIncluded(basicInfo));
        tvDealIndividualFeeItems.setText(getIndividualusage(basicInfo));
        if(!TextUtils.isEmpty(basicInfo.get("debt_type",String.class)) && basicInfo.get("debt_type",Integer.class) != null) {
            if (basicInfo.get("debt_type",Integer.class) == 0) {
                tvDealLoanStatus.setText("융자금 없음");
                clLoan.setVisibility(View.GONE);
            } else if (basicInfo.get("debt_type",Integer.class) == 1) {
                tvDealLoanStatus.setText("시세대비 30% 미만");
                if(TextUtils.isEmpty(basicInfo.get("debt_amount",String.class))) {
                    tvDealLoan.setText("-");
                } else {
                    tvDealLoan.setText(getLoan(basicInfo));
                }
            } else if (basicInfo.get("debt_type",Integer.class) == 2) {
                tvDealLoanStatus.setText("시세대비 30% 이상");
                if(TextUtils.isEmpty(basicInfo.get("debt_amount",String.class))) {
                    tvDealLoan.setText("-");
                } else {
                    tvDealLoan.setText(getLoan(basicInfo));
                }
            } else if (basicInfo.get("debt_type",Integer.class) == 3) {
                tvDealLoanStatus.setText("-");
                clLoan.setVisibility(View.GONE);
            }
        }
        tvDealMoveDate.setText(getMoveDate(basicInfo));
    }// 아파트, 오피스텔 BasicInfo

    private void setBasicAptOfficeRoomInfo(House basicInfo) {
        // Apartments and officetels show the complex name row that the one/two-room path hides.
        clDanjiName.setVisibility(View.VISIBLE);
        tvLawUsageName.setText(getLawUsage(basicInfo));

        tvBuildingType.setText(getBuildingType(basicInfo));
        tvDanjiName.setText(getBuildingname(basicInfo));
        tvRoomCount.setText((getRoomCount(basicInfo) + "/" + getBathRoomCount(basicInfo)));
        tvAreaInfo.setText(get_S_R_Size(basicInfo));
        tvFloorInfo.setText(getAllFloors(basicInfo));
        tvLivingRoomForm.setText(getLivingRoom(basicInfo));
        tvBasedState.setText(getDirection(basicInfo));
        tvPorchType.setText(getLobbyType(basicInfo));
        tvTotalHouseholds.setText(getTotalHouse(basicInfo));
        tvTotalParking.setText(getTotalParking(basicInfo));
        tvApprovalDate.setText(getCompletionDate(basicInfo));
        tvParkingFee.setText(getParking(basicInfo));
    }// 아파트, 오피스텔 BasicInfo 방 정보 세팅


}
