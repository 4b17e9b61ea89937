package com.nornetro.dukkubitwo.house;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.views.AdaptableGridView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

/**
 * Detail screen for one listing. Every view field is filled once by viewInit and stays null until
 * that runs.
 */
public class HouseDetailV3Activity extends NornetroAppBaseActivity {
    /**
     * Root containers of the screen's sections. They are typed ViewGroup, so each id must inflate
     * to some container; a plain View under one of these ids throws ClassCastException when
     * viewInit assigns it.
     */
    private ViewGroup layout_house_detail_banner, layout_house_detail_analysis, layout_house_detail_zmember, layout_house_detail_addoption_info
        , layout_house_detail_transaction_info, layout_house_detail_pptransaction_info, layout_house_detail_room_info, layout_house_detail_facility_info
        , layout_house_detail_detail_info, layout_house_detail_location_info, layout_house_detail_seller_info, layout_house_detail_customer_center_link
            ,layout_house_detail_top, layout_house_detail_basic_info, layout_house_detail_contact_info;
    private View layout_house_detailv3;
    private ConstraintLayout clImageSec, clReportDim, clBottomSec;
    private ImageView ivBtnBack;
    private ImageView ivBtnShare;
    private CheckBox cbFavorite;

    private ImageView ivBtnHBack;
    private ImageView ivBtnHShare;
    private CheckBox cbHFavorite;
    private TextView tvAllCount, tvExpense;
    private ConstraintLayout clPeterConfirm, clNaverConfirm, clConfirm, clRegistrationNumberSec, clTransactionInfo;
    private AdaptableGridView gvOption, gvOptionCrow;
    private TextView tvConfirmLabelDate, tvBtnAnalysisDetail;
    private LinearLayout llNonCrow, llCrow, llAgencyInfo;
    private ImageView ivGrade, ivRateArrow;
    private CardView cvReport;
    private AutoScrollViewPager autoViewpager;
    private ConstraintLayout clAnalysisAgency;
    private AdaptableGridView gvAddOption;
    private TextView tvDealContractType, tvDealPrice, tvDealExpenses, tvDealExpensesItem, tvDealIndividualFeeItems, tvDealLoanStatus, tvDealLoan, tvDealMoveDate;
    private ConstraintLayout clLoan, clParcelTypeInfo, clParcelPriceInfo,clPremiumPriceInfo, clRealPriceInfo, clCtrtTermInfo;
    private TextView tvCtrtTerm;
    private TextView tvBtnLocation, tvBuildingType, tvDanjiName, tvAreaInfo
        ,tvBasedState, tvApprovalDate
        ,tvBathRoomCount, tvAircondition
        ,tvDescriptionDetail;
    private ImageView ivStaticMap;
    private CardView cvBtnEnlargementMap, cvBtnRoadMap;
    private ConstraintLayout clBtnJibunView, clBtnRoadView, clBtnNotice, clMapButtonSec, clDanjiName;
    private TextView tvBtnMoreRoom;
    private ConstraintLayout clBtnMoreView, clBtnReport;
    private ImageView ivEmpty, ivProfileImg;
    private ConstraintLayout clContactTime;
    private TextView tvContact, tvContactDescription;
    private ConstraintLayout clBtnScrollTop, clNowObject, clRecObject, clBathRoomCount, clRoomCount;
    private ConstraintLayout clCenterQuestion;
    private TextView tvBottomName, tvBottomTitle;
    private ConstraintLayout clButtonSec, clBtnConnectCall, clBtnChat, clBtnConfirmChat, clBtnElectronicContract, clBtnOvalConsultationReservation;
    private ImageView ivLetter;
    private LinearLayout llBtnConsultationReservation;
    private TextView tvConsultationReservation;
    private AppBarLayout mAppBarLayout;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private Toolbar mToolbar;
    private ShimmerFrameLayout mShimmerFrameLayout;
    private NestedScrollView mScrollView;
    private FrameLayout flAsilRealTrade, flAsilDanjiTalk, flAsilSchool;

    /**
     * Binds every view field by id. findViewById only searches the hierarchy already attached to
     * the window, so this must run after the content view is set; otherwise every field ends up
     * null. An id that is missing from the layout also yields null, not an exception, so a failure
     * shows up only later when that field is used.
     */
    private void viewInit() {
        layout_house_detail_basic_info = findViewById(R.id.layout_house_detail_basic_info);
        layout_house_detail_banner = findViewById(R.id.layout_house_detail_banner);
        layout_house_detail_analysis = findViewById(R.id.layout_house_detail_analysis);
        layout_house_detail_zmember = findViewById(R.id.layout_house_detail_zmember);
        layout_house_detail_addoption_info = findViewById(R.id.layout_house_detail_addoption_info);
        layout_house_detail_transaction_info = findViewById(R.id.layout_house_detail_transaction_info);
        layout_house_detail_pptransaction_info = findViewById(R.id.layout_house_detail_pptransaction_info);
        layout_house_detail_room_info = findViewById(R.id.layout_house_detail_room_info);
        layout_house_detail_facility_info = findViewById(R.id.layout_house_detail_facility_info);
        layout_house_detail_detail_info = findViewById(R.id.layout_house_detail_detail_info);
        layout_house_detail_location_info = findViewById(R.id.layout_house_detail_location_info);
        layout_house_detail_seller_info = findViewById(R.id.layout_house_detail_seller_info);
        layout_house_detail_customer_center_link = findViewById(R.id.layout_house_detail_customer_center_link);
        // This id is read from com.appz.dukkuba.R instead of this package's R. It must still name
        // a view in the inflated layout, or ivBtnBack stays null.
        ivBtnBack = findViewById(com.appz.dukkuba.R.id.ivBtnBack);
        vBtnBack = findViewById(R.id.vBtnBack);
        tvTopTitle = findViewById(R.id.tvTopTitle);
        ivBtnShare = findViewById(R.id.ivBtnShare);
        cbFavorite = findViewById(R.id.cbFavorite);

        // The "H" views are a second set of back, share and favorite controls, bound separately
        // from the ones above. Each set has its own fields, so code that updates one set does not
        // touch the other.
        ivBtnHBack = findViewById(R.id.ivBtnHBack);
        vBtnHBack = findViewById(R.id.vBtnHBack);
        tvHTopTitle = findViewById(R.id.tvHTopTitle);
        ivBtnHShare = findViewById(R.id.ivBtnHShare);
        cbHFavorite = findViewById(R.id.cbHFavorite);


        clReportDim = findViewById(R.id.clReportDim);

        vpImagePager = findViewById(R.id.vpImagePager);
        tvAllCount = findViewById(R.id.tvAllCount);
        tvViewCount = findViewById(R.id.tvViewCount);

        // The collapsing toolbar, app bar and toolbar are bound from the same layout. A type
        // mismatch on any of them throws during this call, before any later lookups run.
        mCollapsingToolbarLayout = findViewById(R.id.mCollapsingToolbarLayout);
        mAppBarLayout = findViewById(R.id.mAppBarLayout);

        mToolbar = findViewById(R.id.mToolbar);

        // clImageSec is also resolved through com.appz.dukkuba.R. The same rule applies as for
        // ivBtnBack.
        clImageSec = findViewById(com.appz.dukkuba.R.id.clImageSec);

        tvTopAddress = findViewById(R.id.tvTopAddress);
        tvTopContractType = findViewById(R.id.tvTopContractType);
        tvPrice = findViewById(R.id.tvPrice);
        tvExpense = findViewById(R.id.tvExpense);
        tvExpensePrice = findViewById(R.id.tvExpensePrice);
        tvSubject = findViewById(R.id.tvSubject);
        clPeterConfirm = findViewById(R.id.clPeterConfirm);
        vConfirmLine = findViewById(R.id.vConfirmLine);
        clNaverConfirm = findViewById(R.id.clNaverConfirm);
        gvOption = findViewById(R.id.gvOption);
        tvPeterConfirmDate = findViewById(R.id.tvPeterConfirmDate);
        tvNaverLabel = findViewById(R.id.tvNaverLabel);
        tvNaverLabelDate = findViewById(R.id.tvNaverLabelDate);
        llNonCrow = findViewById(R.id.llNonCrow);
        llCrow = findViewById(R.id.llCrow);
        gvOptionCrow = findViewById(R.id.gvOptionCrow);
        tvPDate = findViewById(R.id.tvPDate);
        clConfirm = findViewById(R.id.clConfirm);
        tvConfirmLabelDate = findViewById(R.id.tvConfirmLabelDate);

        cvReport = findViewById(R.id.cvReport);
        tvReportDate = findViewById(R.id.tvReportDate);

        autoViewpager = findViewById(R.id.autoViewpager);
        tvEvaluationTitle = findViewById(R.id.tvEvaluationTitle);
        tvGrade = findViewById(R.id.tvGrade);
        ivGrade = findViewById(R.id.ivGrade);
        clAnalysisAgency = findViewById(R.id.clAnalysisAgency);
        tvGradeNoti = findViewById(R.id.tvGradeNoti);
        tvBtnAnalysisDetail = findViewById(R.id.tvBtnAnalysisDetail);
        tvRate = findViewById(R.id.tvRate);
        ivRateArrow = findViewById(R.id.ivRateArrow);

        gvAddOption = findViewById(R.id.gvAddOption);

        tvDealContractType = findViewById(R.id.tvDealContractType);
        tvDealPrice = findViewById(R.id.tvDealPrice);
        tvDealExpenses = findViewById(R.id.tvDealExpenses);
        tvDealExpensesItem = findViewById(R.id.tvDealExpensesItem);
        tvDealIndividualFeeItems = findViewById(R.id.tvDealIndividualFeeItems);
        tvDealLoanStatus = findViewById(R.id.tvDealLoanStatus);
        tvDealLoan = findViewById(R.id.tvDealLoan);
        tvDealMoveDate = findViewById(R.id.tvDealMoveDate);
        clLoan = findViewById(R.id.clLoan);
        clParcelTypeInfo = findViewById(R.id.clParcelTypeInfo);
        tvParcelType = findViewById(R.id.tvParcelType);
        clParcelPriceInfo = findViewById(R.id.clParcelPriceInfo);
        tvParcelPrice = findViewById(R.id.tvParcelPrice);
        clPremiumPriceInfo = findViewById(R.id.clPremiumPriceInfo);
        tvPremiumPrice = findViewById(R.id.tvPremiumPrice);
        clRealPriceInfo = findViewById(R.id.clRealPriceInfo);
        tvRealPrice = findViewById(R.id.tvRealPrice);
        clCtrtTermInfo = findViewById(R.id.clCtrtTermInfo);
        tvCtrtTerm = findViewById(R.id.tvCtrtTerm);

        tvPDealContractType = findViewById(R.id.tvPDealContractType);
        tvPPSize = findViewById(R.id.tvPPSize);
        tvPDealPrice = findViewById(R.id.tvPDealPrice);
        tvPHeating = findViewById(R.id.tvPHeating);
        tvPLocation = findViewById(R.id.tvPLocation);
        tvPOption = findViewById(R.id.tvPOption);
        tvPParking = findViewById(R.id.tvPParking);
        tvPMove = findViewById(R.id.tvPMove);
        tvPPFloor = findViewById(R.id.tvPPFloor);
        tvMapAddress = findViewById(R.id.tvMapAddress);

        tvBtnLocation = findViewById(R.id.tvBtnLocation);
        ivStaticMap = findViewById(R.id.ivStaticMap);
        cvBtnEnlargementMap = findViewById(R.id.cvBtnEnlargementMap);
        cvBtnRoadMap = findViewById(R.id.cvBtnRoadMap);
        vMapCircle = findViewById(R.id.vMapCircle);
        clBtnJibunView = findViewById(R.id.clBtnJibunView);
        clBtnRoadView = findViewById(R.id.clBtnRoadView);
        clBtnNotice = findViewById(R.id.clBtnNotice);
        clMapButtonSec = findViewById(R.id.clMapButtonSec);

        tvLawUsageName = findViewById(R.id.tvLawUsageName);
        tvBuildingType = findViewById(R.id.tvBuildingType);
        clDanjiName = findViewById(R.id.clDanjiName);
        tvDanjiName = findViewById(R.id.tvDanjiName);
        tvRoomCount = findViewById(R.id.tvRoomCount);
        tvAreaInfo = findViewById(R.id.tvAreaInfo);
        tvFloorInfo = findViewById(R.id.tvFloorInfo);
        tvLivingRoomForm = findViewById(R.id.tvLivingRoomForm);
        tvBasedState = findViewById(R.id.tvBasedState);
        tvPorchType = findViewById(R.id.tvPorchType);
        tvTotalHouseholds = findViewById(R.id.tvTotalHouseholds);
        tvTotalParking = findViewById(R.id.tvTotalParking);
        tvApprovalDate = findViewById(R.id.tvApprovalDate);
        tvParkingFee = findViewById(R.id.tvParkingFee);
        clNowObject = findViewById(R.id.clNowObject);
        tvNowObject = findViewById(R.id.tvNowObject);
        clRecObject = findViewById(R.id.clRecObject);
        tvRecObject = findViewById(R.id.tvRecObject);
        clBathRoomCount = findViewById(R.id.clBathRoomCount);
        tvBathRoomCount = findViewById(R.id.tvBathRoomCount);
        clRoomCount = findViewById(R.id.clRoomCount);
        tvHeatingType = findViewById(R.id.tvHeatingType);
        tvAircondition = findViewById(R.id.tvAircondition);
        tvLivingFacility = findViewById(R.id.tvLivingFacility);
        tvSafetyType = findViewById(R.id.tvSafetyType);
        tvTerrace = findViewById(R.id.tvTerrace);

        tvDescriptionDetail = findViewById(R.id.tvDescriptionDetail);
        clBtnMoreView = findViewById(R.id.clBtnMoreView);
        clBtnReport = findViewById(R.id.clBtnReport);

        ivEmpty = findViewById(R.id.ivEmpty);
        ivProfileImg = findViewById(R.id.ivProfileImg);
        tvProfileName = findViewById(R.id.tvProfileName);
        tvProfileTitleName = findViewById(R.id.tvProfileTitleName);
        clContactTime = findViewById(R.id.clContactTime);
        tvWeekdayLabel = findViewById(R.id.tvWeekdayLabel);
        tvWeekdayTime = findViewById(R.id.tvWeekdayTime);
        tvWeekendLabel = findViewById(R.id.tvWeekendLabel);
        tvWeekendTime = findViewById(R.id.tvWeekendTime);
        llAgencyInfo = findViewById(R.id.llAgencyInfo);
        tvProfileAgencyName = findViewById(R.id.tvProfileAgencyName);
        tvProfileDescription = findViewById(R.id.tvProfileDescription);
        tvProfileCeoName = findViewById(R.id.tvProfileCeoName);
        tvProfileTelePhoneLabel = findViewById(R.id.tvProfileTelePhoneLabel);
        tvProfileTelePhone = findViewById(R.id.tvProfileTelePhone);
        tvProfileAddress = findViewById(R.id.tvProfileAddress);
        tvProfileRegistrationNumber = findViewById(R.id.tvProfileRegistrationNumber);
        tvTransactionCompleted = findViewById(R.id.tvTransactionCompleted);
        tvRegistration = findViewById(R.id.tvRegistration);


        tvBtnMoreRoom = findViewById(R.id.tvBtnMoreRoom);
        clRegistrationNumberSec = findViewById(R.id.clRegistrationNumberSec);
        tvRegistrationNumberLabel = findViewById(R.id.tvRegistrationNumberLabel);
        clTransactionInfo = findViewById(R.id.clTransactionInfo);
        tvRegistrationLabel = findViewById(R.id.tvRegistrationLabel);

        // The contact section's root is bound here, apart from the other section roots above. It
        // follows the same ViewGroup rule.
        layout_house_detail_contact_info = findViewById(R.id.layout_house_detail_contact_info);
        tvContact = findViewById(R.id.tvContact);
        tvContactDescription = findViewById(R.id.tvContactDescription);

        clBtnScrollTop = findViewById(R.id.clBtnScrollTop);
        vNonImage =  findViewById(R.id.vNonImage);
        clCenterQuestion = findViewById(R.id.clCenterQuestion);

        tvOperatingTime = findViewById(R.id.tvOperatingTime);
        tvBottomName = findViewById(R.id.tvBottomName);
        tvBottomTitle = findViewById(R.id.tvBottomTitle);

        clButtonSec = findViewById(R.id.clButtonSec);
        clBtnConnectCall = findViewById(R.id.clBtnConnectCall);
        clBtnChat = findViewById(R.id.clBtnChat);
        clBtnConfirmChat = findViewById(R.id.clBtnConfirmChat);
        llBtnConsultationReservation = findViewById(R.id.llBtnConsultationReservation);
        clBtnElectronicContract = findViewById(R.id.clBtnElectronicContract);
        clBtnOvalConsultationReservation = findViewById(R.id.clBtnOvalConsultationReservation);
        ivLetter = findViewById(R.id.ivLetter);
        tvConsultationReservation = findViewById(R.id.tvConsultationReservation);
        mShimmerFrameLayout = findViewById(R.id.mShimmerFrameLayout);
        // layout_house_detailv3 is typed as View, not ViewGroup, so any widget type under this id
        // is accepted.
        layout_house_detailv3 = findViewById(R.id.layout_house_detailv3);

        mAppBarLayout = findViewById(R.id.mAppBarLayout);

        clBottomSec = findViewById(R.id.clBottomSec);
        layout_house_detail_top = findViewById(R.id.layout_house_detail_top);
        mScrollView = findViewById(R.id.mScrollView);

        // Containers for the real-trade, danji-talk and school content. Only the views are bound
        // here.
        flAsilRealTrade = findViewById(R.id.flAsilRealTrade);
        flAsilDanjiTalk = findViewById(R.id.flAsilDanjiTalk);
        flAsilSchool = findViewById(R.id.flAsilSchool);
    }

    /**
     * Overridden at activity level so this code sees every touch before any child view or fragment
     * does. It runs even when a child later consumes the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a full release reacts here. When one finger of several lifts, the action is
        // ACTION_POINTER_UP, not ACTION_UP, so open tooltips stay up until the last finger lifts.
        // ACTION_DOWN and ACTION_MOVE also pass straight through.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Hide Tooltip...
            if(fragmentAsilRealTrade != null) {
                // The real-trade tooltip is hidden on every release anywhere on the screen,
                // including taps inside that fragment. The null check covers releases that happen
                // before the fragment has been assigned.
                fragmentAsilRealTrade.inVisibleAsilRealTradeTooltip();
            }
            // Same rule for the school tooltip. Each fragment is checked on its own, so either one
            // may be absent while the other is present.
            if(fragmentAsilSchool != null) {
                fragmentAsilSchool.inVisibleAsilSchoolTooltip();
            }

        }
        // The event is always handed on unchanged and the result of normal dispatch is returned.
        // Returning true here instead would swallow the release, and clicks and scroll flings on
        // the screen would stop completing.
        return super.dispatchTouchEvent(ev);
    }


}
