package com.nornetro.dukkubitwo;
import androidx.annotation.IdRes;

/**
 * Resource identifier constants. The nested id class holds view IDs.
 */
public final class R2 {
  /**
   * Every field here is a static final int set from a literal, so each is a compile-time constant.
   * The compiler copies the value into every class that reads it, which also lets it serve as a
   * switch case label. A changed value only reaches code that is recompiled against this class.
   */
  public static final class id {
    @IdRes
    public static final int tvInputGuide3 = 0x2075;

    @IdRes
    public static final int tvInternet = 0x2076;

    @IdRes
    public static final int tvInviteInfo = 0x2077;

    @IdRes
    public static final int tvLabelProcessing = 0x2078;

    @IdRes
    public static final int tvLabelReportHistory = 0x2079;

    @IdRes
    public static final int tvLawUsageName = 0x207a;

    @IdRes
    public static final int tvLeftGu = 0x207b;

    @IdRes
    public static final int tvLevelUpWay = 0x207c;

    @IdRes
    public static final int tvLevelUpWayLine = 0x207d;

    @IdRes
    public static final int tvLifeRules = 0x207e;

    @IdRes
    public static final int tvLine = 0x207f;

    @IdRes
    public static final int tvLine2 = 0x2080;

    /**
     * Digits in a name do not follow the value order: tvLine4 is 0x2081, directly after tvLine2 at
     * 0x2080.
     */
    @IdRes
    public static final int tvLine4 = 0x2081;

    @IdRes
    public static final int tvLivingFacility = 0x2082;

    @IdRes
    public static final int tvLivingRoom = 0x2083;

    @IdRes
    public static final int tvLivingRoomForm = 0x2084;

    @IdRes
    public static final int tvLocationInfoTitle = 0x2085;

    @IdRes
    public static final int tvManagerName = 0x2086;

    @IdRes
    public static final int tvMapAddress = 0x2087;

    @IdRes
    public static final int tvMeal = 0x2088;

    @IdRes
    public static final int tvMessage = 0x2089;

    @IdRes
    public static final int tvMonthlyFee = 0x208a;

    @IdRes
    public static final int tvNaverConfirmDate = 0x208b;

    @IdRes
    public static final int tvNaverConfirmType = 0x208c;

    @IdRes
    public static final int tvNaverError = 0x208d;

    @IdRes
    public static final int tvNaverLabel = 0x208e;

    @IdRes
    public static final int tvNaverLabelDate = 0x208f;

    @IdRes
    public static final int tvNaverProgress = 0x2090;

    @IdRes
    public static final int tvNaverTerm = 0x2091;

    /**
     * Fields are ordered by the character codes of their names, with uppercase below underscore
     * and underscore below lowercase. So tvNaverTerm (0x2091) comes before tvNaver_num (0x2092),
     * because 'T' sorts below '_'.
     */
    @IdRes
    public static final int tvNaver_num = 0x2092;

    @IdRes
    public static final int tvNickname = 0x2093;

    @IdRes
    public static final int tvNormal = 0x2094;

    @IdRes
    public static final int tvNowObject = 0x2095;

    @IdRes
    public static final int tvNum1Peter = 0x2096;

    @IdRes
    public static final int tvNumberTitle = 0x2097;

    @IdRes
    public static final int tvOperatingTime = 0x2098;

    @IdRes
    public static final int tvOption = 0x2099;

    @IdRes
    public static final int tvOptions = 0x209a;

    @IdRes
    public static final int tvPDate = 0x209b;

    @IdRes
    public static final int tvPDateLabel = 0x209c;

    @IdRes
    public static final int tvPDealContractType = 0x209d;

    @IdRes
    public static final int tvPDealPrice = 0x209e;

    @IdRes
    public static final int tvPHeating = 0x209f;

    @IdRes
    public static final int tvPLocation = 0x20a0;

    @IdRes
    public static final int tvPMove = 0x20a1;

    @IdRes
    public static final int tvPOption = 0x20a2;

    /**
     * 'P' sorts below 'a', so tvPPFloor and tvPPSize (0x20a3, 0x20a4) sit ahead of tvPParking
     * (0x20a5).
     */
    @IdRes
    public static final int tvPPFloor = 0x20a3;

    @IdRes
    public static final int tvPPSize = 0x20a4;

    @IdRes
    public static final int tvPParking = 0x20a5;

    @IdRes
    public static final int tvPSellType = 0x20a6;

    @IdRes
    public static final int tvParcelPrice = 0x20a7;

    @IdRes
    public static final int tvParcelType = 0x20a8;

    @IdRes
    public static final int tvParking = 0x20a9;

    @IdRes
    public static final int tvParkingFee = 0x20aa;

    @IdRes
    public static final int tvPersonFacilityTitle = 0x20ab;

    @IdRes
    public static final int tvPersonal = 0x20ac;

    @IdRes
    public static final int tvPeterConfirmDate = 0x20ad;

    @IdRes
    public static final int tvPeterConfirmLabel = 0x20ae;

    @IdRes
    public static final int tvPeterConfirmNotice = 0x20af;

    @IdRes
    public static final int tvPeterConfirmType = 0x20b0;

    @IdRes
    public static final int tvPeterProgress = 0x20b1;

    @IdRes
    public static final int tvPeterTerm = 0x20b2;

    @IdRes
    public static final int tvPeterpan = 0x20b3;

    @IdRes
    public static final int tvPeterpan_num = 0x20b4;

    @IdRes
    public static final int tvPhotoInfo1 = 0x20b5;

    @IdRes
    public static final int tvPhotoInfo2 = 0x20b6;

    @IdRes
    public static final int tvPhotoInfo3 = 0x20b7;

    @IdRes
    public static final int tvPhotoInfo4 = 0x20b8;

    @IdRes
    public static final int tvPorchType = 0x20b9;

    @IdRes
    public static final int tvPremiumPrice = 0x20ba;

    @IdRes
    public static final int tvPrice = 0x20bb;

    @IdRes
    public static final int tvPriceMonthly = 0x20bc;

    @IdRes
    public static final int tvProfileAddress = 0x20bd;

    @IdRes
    public static final int tvProfileAgencyName = 0x20be;

    @IdRes
    public static final int tvProfileCeoName = 0x20bf;

    @IdRes
    public static final int tvProfileDescription = 0x20c0;

    @IdRes
    public static final int tvProfileName = 0x20c1;

    @IdRes
    public static final int tvProfileRegistrationNumber = 0x20c2;

    @IdRes
    public static final int tvProfileTelePhone = 0x20c3;

    @IdRes
    public static final int tvProfileTelePhoneLabel = 0x20c4;

    @IdRes
    public static final int tvProfileTitleName = 0x20c5;

    @IdRes
    public static final int tvProgress = 0x20c6;

    @IdRes
    public static final int tvRate = 0x20c7;

    @IdRes
    public static final int tvRateType = 0x20c8;

    @IdRes
    public static final int tvReadingPlusLine = 0x20c9;

    @IdRes
    public static final int tvRealPrice = 0x20ca;

    @IdRes
    public static final int tvRecObject = 0x20cb;

    @IdRes
    public static final int tvRecommend_Agency_Cost = 0x20cc;

    @IdRes
    public static final int tvRecommend_Gosin_Cost = 0x20cd;

    @IdRes
    public static final int tvRecommend_User_Cost = 0x20ce;

    @IdRes
    public static final int tvRecordingFileName = 0x20cf;

    @IdRes
    public static final int tvRegistInfo1 = 0x20d0;

    @IdRes
    public static final int tvRegistration = 0x20d1;

    @IdRes
    public static final int tvRegistrationLabel = 0x20d2;

    @IdRes
    public static final int tvRegistrationNumberLabel = 0x20d3;

    @IdRes
    public static final int tvRejectReason = 0x20d4;

    @IdRes
    public static final int tvReportDate = 0x20d5;

    @IdRes
    public static final int tvReportDim = 0x20d6;

    @IdRes
    public static final int tvReportInfo = 0x20d7;

    @IdRes
    public static final int tvRestroom = 0x20d8;

    @IdRes
    public static final int tvResultMsg = 0x20d9;

    @IdRes
    public static final int tvRoomCount = 0x20da;

    @IdRes
    public static final int tvRoomInfoTitle = 0x20db;

    @IdRes
    public static final int tvRoomNum = 0x20dc;

    @IdRes
    public static final int tvRoomStatus = 0x20dd;

    @IdRes
    public static final int tvSafetyType = 0x20de;

    @IdRes
    public static final int tvSale = 0x20df;

    @IdRes
    public static final int tvSaleCnt = 0x20e0;

    @IdRes
    public static final int tvSaletype = 0x20e1;

    @IdRes
    public static final int tvSecession = 0x20e2;

    @IdRes
    public static final int tvSellInfo1 = 0x20e3;

    @IdRes
    public static final int tvSellInfo2 = 0x20e4;

    @IdRes
    public static final int tvSellType = 0x20e5;

    @IdRes
    public static final int tvServiceInfoTitle = 0x20e6;

    @IdRes
    public static final int tvSetting = 0x20e7;

    @IdRes
    public static final int tvSpeedprice = 0x20e8;

    @IdRes
    public static final int tvSpinner = 0x20e9;

    @IdRes
    public static final int tvStoreName = 0x20ea;

    @IdRes
    public static final int tvSubject = 0x20eb;

    @IdRes
    public static final int tvTalkContents = 0x20ec;

    @IdRes
    public static final int tvTalkNickname = 0x20ed;

    @IdRes
    public static final int tvTerm = 0x20ee;

    @IdRes
    public static final int tvTerrace = 0x20ef;

    @IdRes
    public static final int tvText1 = 0x20f0;

    @IdRes
    public static final int tvText2 = 0x20f1;

    @IdRes
    public static final int tvTextCount = 0x20f2;

    @IdRes
    public static final int tvTheme = 0x20f3;

    @IdRes
    public static final int tvTitle = 0x20f4;

    @IdRes
    public static final int tvTitle01 = 0x20f5;

    @IdRes
    public static final int tvTitle02 = 0x20f6;

    @IdRes
    public static final int tvTitleCount = 0x20f7;

    @IdRes
    public static final int tvToolbarTitle = 0x20f8;

    @IdRes
    public static final int tvTopAddress = 0x20f9;

    @IdRes
    public static final int tvTopContractType = 0x20fa;

    @IdRes
    public static final int tvTopDeposit = 0x20fb;

    @IdRes
    public static final int tvTopDepositLabel = 0x20fc;

    @IdRes
    public static final int tvTopExpense = 0x20fd;

    @IdRes
    public static final int tvTopExpensePrice = 0x20fe;

    @IdRes
    public static final int tvTopMonthlyFee = 0x20ff;

    /**
     * The value carries into the next hex digit here: tvTopMonthlyFee is 0x20ff and this field is
     * 0x2100. Every value in this class is above 0xff, so none fits in a byte. The largest,
     * 0x21c9, still fits in a short.
     */
    @IdRes
    public static final int tvTopMonthlyFeeLabel = 0x2100;

    @IdRes
    public static final int tvTopTitle = 0x2101;

    @IdRes
    public static final int tvTopViewContents = 0x2102;

    @IdRes
    public static final int tvTopViewTitle = 0x2103;

    @IdRes
    public static final int tvTotalCnt = 0x2104;

    @IdRes
    public static final int tvTotalHouseholds = 0x2105;

    @IdRes
    public static final int tvTotalOccupant = 0x2106;

    @IdRes
    public static final int tvTotalParking = 0x2107;

    @IdRes
    public static final int tvTotalPri = 0x2108;

    @IdRes
    public static final int tvTotalname = 0x2109;

    @IdRes
    public static final int tvTransactionCompleted = 0x210a;

    @IdRes
    public static final int tvTransactionCompletedLabel = 0x210b;

    @IdRes
    public static final int tvUseFloor = 0x210c;

    @IdRes
    public static final int tvViewCount = 0x210d;

    @IdRes
    public static final int tvWaiting = 0x210e;

    @IdRes
    public static final int tvWeekdayLabel = 0x210f;

    @IdRes
    public static final int tvWeekdayTime = 0x2110;

    @IdRes
    public static final int tvWeekendLabel = 0x2111;

    @IdRes
    public static final int tvWeekendTime = 0x2112;

    @IdRes
    public static final int tvZmemberTitle = 0x2113;

    @IdRes
    public static final int tvZmembernoti01 = 0x2114;

    @IdRes
    public static final int tvZmembernoti02 = 0x2115;

    @IdRes
    public static final int tvZmembernoti03 = 0x2116;

    /**
     * Names starting with "tv_" come after every "tvZ" name because '_' sorts above 'Z'.
     * tvZmembernoti03 is 0x2116 and tv_1 follows at 0x2117.
     */
    @IdRes
    public static final int tv_1 = 0x2117;

    @IdRes
    public static final int tv_2 = 0x2118;

    @IdRes
    public static final int tv_3 = 0x2119;

    @IdRes
    public static final int tv_AdCompletion = 0x211a;

    @IdRes
    public static final int tv_AdCompletion_Line = 0x211b;

    @IdRes
    public static final int tv_Ad_fail_message = 0x211c;

    @IdRes
    public static final int tv_AddStart = 0x211d;

    @IdRes
    public static final int tv_Addr = 0x211e;

    @IdRes
    public static final int tv_AddrDetail = 0x211f;

    @IdRes
    public static final int tv_AddrDetailTitle = 0x2120;

    @IdRes
    public static final int tv_Address = 0x2121;

    @IdRes
    public static final int tv_Advertising_title = 0x2122;

    @IdRes
    public static final int tv_Adwait = 0x2123;

    @IdRes
    public static final int tv_Adwait_Line = 0x2124;

    @IdRes
    public static final int tv_After = 0x2125;

    @IdRes
    public static final int tv_AgencyName = 0x2126;

    @IdRes
    public static final int tv_AgencyPhonenumber = 0x2127;

    @IdRes
    public static final int tv_AgencySafeNumber = 0x2128;

    @IdRes
    public static final int tv_AgencyTelnumber = 0x2129;

    @IdRes
    public static final int tv_AgentName = 0x212a;

    @IdRes
    public static final int tv_AggencyVersion = 0x212b;

    @IdRes
    public static final int tv_AlbumName = 0x212c;

    @IdRes
    public static final int tv_AlimtalkView = 0x212d;

    @IdRes
    public static final int tv_All = 0x212e;

    @IdRes
    public static final int tv_All_Line = 0x212f;

    @IdRes
    public static final int tv_Apple = 0x2130;

    @IdRes
    public static final int tv_AptdonghoName = 0x2131;

    @IdRes
    public static final int tv_Balance = 0x2132;

    @IdRes
    public static final int tv_BalanceWon = 0x2133;

    @IdRes
    public static final int tv_BankBookCopy = 0x2134;

    @IdRes
    public static final int tv_BankBookCopyHint = 0x2135;

    @IdRes
    public static final int tv_BankName = 0x2136;

    @IdRes
    public static final int tv_BntCancel = 0x2137;

    @IdRes
    public static final int tv_BrokerRegCodeFileName = 0x2138;

    @IdRes
    public static final int tv_BrokerRegCodefile = 0x2139;

    @IdRes
    public static final int tv_BrokerregCode = 0x213a;

    @IdRes
    public static final int tv_BtnAddDocument1 = 0x213b;

    @IdRes
    public static final int tv_BtnAddDocument2 = 0x213c;

    @IdRes
    public static final int tv_BtnAddDocument3 = 0x213d;

    @IdRes
    public static final int tv_BtnAddDocument4 = 0x213e;

    @IdRes
    public static final int tv_BtnAddDocuments = 0x213f;

    @IdRes
    public static final int tv_BtnAddress = 0x2140;

    @IdRes
    public static final int tv_BtnAgree1Term = 0x2141;

    @IdRes
    public static final int tv_BtnAgree2Term = 0x2142;

    @IdRes
    public static final int tv_BtnAgree3Term = 0x2143;

    @IdRes
    public static final int tv_BtnAlbumList = 0x2144;

    @IdRes
    public static final int tv_BtnApprovaldate = 0x2145;

    @IdRes
    public static final int tv_BtnBack = 0x2146;

    @IdRes
    public static final int tv_BtnBankBookCopyFile = 0x2147;

    @IdRes
    public static final int tv_BtnBankSelect = 0x2148;

    @IdRes
    public static final int tv_BtnBizRegCodefile = 0x2149;

    @IdRes
    public static final int tv_BtnBrokerDoubleCheck = 0x214a;

    @IdRes
    public static final int tv_BtnBrokerRegCodefile = 0x214b;

    @IdRes
    public static final int tv_BtnBrokerregCode = 0x214c;

    @IdRes
    public static final int tv_BtnBuildingInfo = 0x214d;

    @IdRes
    public static final int tv_BtnBuildingdate = 0x214e;

    @IdRes
    public static final int tv_BtnBuildingform = 0x214f;

    @IdRes
    public static final int tv_BtnCall = 0x2150;

    @IdRes
    public static final int tv_BtnCancel = 0x2151;

    @IdRes
    public static final int tv_BtnCertification = 0x2152;

    @IdRes
    public static final int tv_BtnCertification2 = 0x2153;

    @IdRes
    public static final int tv_BtnCertificationConfirm = 0x2154;

    @IdRes
    public static final int tv_BtnChange = 0x2155;

    @IdRes
    public static final int tv_BtnCharge = 0x2156;

    @IdRes
    public static final int tv_BtnClese = 0x2157;

    @IdRes
    public static final int tv_BtnClose = 0x2158;

    @IdRes
    public static final int tv_BtnCompletionDate = 0x2159;

    @IdRes
    public static final int tv_BtnConfirm = 0x215a;

    @IdRes
    public static final int tv_BtnContract = 0x215b;

    @IdRes
    public static final int tv_BtnContractFile = 0x215c;

    @IdRes
    public static final int tv_BtnCopy = 0x215d;

    @IdRes
    public static final int tv_BtnDanji = 0x215e;

    @IdRes
    public static final int tv_BtnDepositloan = 0x215f;

    @IdRes
    public static final int tv_BtnDirection = 0x2160;

    @IdRes
    public static final int tv_BtnDong = 0x2161;

    @IdRes
    public static final int tv_BtnDoubleCheck = 0x2162;

    @IdRes
    public static final int tv_BtnElevator = 0x2163;

    @IdRes
    public static final int tv_BtnEmailCheck = 0x2164;

    @IdRes
    public static final int tv_BtnEmpty = 0x2165;

    @IdRes
    public static final int tv_BtnFirstLink = 0x2166;

    @IdRes
    public static final int tv_BtnFloor = 0x2167;

    @IdRes
    public static final int tv_BtnFullption = 0x2168;

    @IdRes
    public static final int tv_BtnGoZero = 0x2169;

    @IdRes
    public static final int tv_BtnIndividualelec = 0x216a;

    @IdRes
    public static final int tv_BtnIndividualgas = 0x216b;

    @IdRes
    public static final int tv_BtnIndividualheat = 0x216c;

    @IdRes
    public static final int tv_BtnIndividualwater = 0x216d;

    @IdRes
    public static final int tv_BtnInquireamount = 0x216e;

    @IdRes
    public static final int tv_BtnInspectiondate = 0x216f;

    @IdRes
    public static final int tv_BtnJoin = 0x2170;

    @IdRes
    public static final int tv_BtnJustOneDay = 0x2171;

    @IdRes
    public static final int tv_BtnKakaoAlimtalkFile = 0x2172;

    @IdRes
    public static final int tv_BtnLeaserDetail = 0x2173;

    @IdRes
    public static final int tv_BtnLeft = 0x2174;

    @IdRes
    public static final int tv_BtnLoan = 0x2175;

    @IdRes
    public static final int tv_BtnLobbycomposit = 0x2176;

    @IdRes
    public static final int tv_BtnLobbystairs = 0x2177;

    @IdRes
    public static final int tv_BtnLocationInfo = 0x2178;

    @IdRes
    public static final int tv_BtnMainroad = 0x2179;

    @IdRes
    public static final int tv_BtnModifyGuide = 0x217a;

    @IdRes
    public static final int tv_BtnNewbuilding = 0x217b;

    @IdRes
    public static final int tv_BtnNext = 0x217c;

    @IdRes
    public static final int tv_BtnNosearch = 0x217d;

    @IdRes
    public static final int tv_BtnParcel = 0x217e;

    @IdRes
    public static final int tv_BtnParking = 0x217f;

    @IdRes
    public static final int tv_BtnPayBack = 0x2180;

    @IdRes
    public static final int tv_BtnPayBackRegister = 0x2181;

    @IdRes
    public static final int tv_BtnPayment = 0x2182;

    @IdRes
    public static final int tv_BtnPet = 0x2183;

    @IdRes
    public static final int tv_BtnProgressrequest = 0x2184;

    @IdRes
    public static final int tv_BtnReCertification = 0x2185;

    @IdRes
    public static final int tv_BtnRegister = 0x2186;

    @IdRes
    public static final int tv_BtnRegistrantinfo = 0x2187;

    @IdRes
    public static final int tv_BtnRequest = 0x2188;

    @IdRes
    public static final int tv_BtnResult = 0x2189;

    @IdRes
    public static final int tv_BtnRi = 0x218a;

    @IdRes
    public static final int tv_BtnRight = 0x218b;

    @IdRes
    public static final int tv_BtnSearch = 0x218c;

    @IdRes
    public static final int tv_BtnSearchAddr = 0x218d;

    @IdRes
    public static final int tv_BtnSearchPenalty = 0x218e;

    @IdRes
    public static final int tv_BtnSelect = 0x218f;

    @IdRes
    public static final int tv_BtnSend = 0x2190;

    @IdRes
    public static final int tv_BtnSendImg = 0x2191;

    @IdRes
    public static final int tv_BtnSeperated = 0x2192;

    @IdRes
    public static final int tv_BtnSido = 0x2193;

    @IdRes
    public static final int tv_BtnSigugun = 0x2194;

    @IdRes
    public static final int tv_BtnSize = 0x2195;

    @IdRes
    public static final int tv_BtnStep1Next = 0x2196;

    @IdRes
    public static final int tv_BtnStep2Next = 0x2197;

    @IdRes
    public static final int tv_BtnStep3Next = 0x2198;

    @IdRes
    public static final int tv_BtnStep4Next = 0x2199;

    @IdRes
    public static final int tv_BtnSubmit01 = 0x219a;

    @IdRes
    public static final int tv_BtnSubmit02 = 0x219b;

    @IdRes
    public static final int tv_BtnSubmit03 = 0x219c;

    @IdRes
    public static final int tv_BtnSubmit04 = 0x219d;

    @IdRes
    public static final int tv_BtnSubmit05 = 0x219e;

    @IdRes
    public static final int tv_BtnUpdata = 0x219f;

    @IdRes
    public static final int tv_BtnUpdate = 0x21a0;

    @IdRes
    public static final int tv_BtnUserDetail = 0x21a1;

    @IdRes
    public static final int tv_BtnWaiting = 0x21a2;

    @IdRes
    public static final int tv_BtnWithinDate = 0x21a3;

    @IdRes
    public static final int tv_BtnYearMonth = 0x21a4;

    /**
     * Names that differ only in underscores or letter case are separate constants with separate
     * values. tv_Btn_Cancel is 0x21a5, while tv_BtnCancel is 0x2151.
     */
    @IdRes
    public static final int tv_Btn_Cancel = 0x21a5;

    @IdRes
    public static final int tv_Btn_DialogCancel = 0x21a6;

    @IdRes
    public static final int tv_Btn_DialogElContractRequest = 0x21a7;

    @IdRes
    public static final int tv_Btn_ElContract = 0x21a8;

    @IdRes
    public static final int tv_Btn_Login = 0x21a9;

    @IdRes
    public static final int tv_Btn_ShowRoom = 0x21aa;

    @IdRes
    public static final int tv_Btn_ViewReport = 0x21ab;

    /**
     * Likewise tv_Btn_close (0x21ac) and tv_BtnClose (0x2158) are two ids that compare unequal, so
     * a check against one never matches the other.
     */
    @IdRes
    public static final int tv_Btn_close = 0x21ac;

    @IdRes
    public static final int tv_Btnclean = 0x21ad;

    @IdRes
    public static final int tv_Btnelec = 0x21ae;

    @IdRes
    public static final int tv_Btnelev = 0x21af;

    @IdRes
    public static final int tv_Btnetc = 0x21b0;

    @IdRes
    public static final int tv_Btngas = 0x21b1;

    @IdRes
    public static final int tv_Btninternet = 0x21b2;

    @IdRes
    public static final int tv_Btnopen = 0x21b3;

    @IdRes
    public static final int tv_Btnparcel_o = 0x21b4;

    @IdRes
    public static final int tv_Btnparcel_x = 0x21b5;

    @IdRes
    public static final int tv_Btntv = 0x21b6;

    @IdRes
    public static final int tv_Btnwater = 0x21b7;

    @IdRes
    public static final int tv_BuildingformName = 0x21b8;

    @IdRes
    public static final int tv_Buildingtype = 0x21b9;

    @IdRes
    public static final int tv_BuildingtypeName = 0x21ba;

    @IdRes
    public static final int tv_BunjiName = 0x21bb;

    @IdRes
    public static final int tv_ButtonLine = 0x21bc;

    @IdRes
    public static final int tv_CafeErrorLink = 0x21bd;

    @IdRes
    public static final int tv_CafeStatus = 0x21be;

    @IdRes
    public static final int tv_CafeStatusDescription = 0x21bf;

    @IdRes
    public static final int tv_CafeUpdatedAt = 0x21c0;

    @IdRes
    public static final int tv_CallAddTime = 0x21c1;

    @IdRes
    public static final int tv_CallAddTimeafternoon = 0x21c2;

    @IdRes
    public static final int tv_CallAddTimemorning = 0x21c3;

    @IdRes
    public static final int tv_CallAddafternoon = 0x21c4;

    @IdRes
    public static final int tv_CallAddmorning = 0x21c5;

    @IdRes
    public static final int tv_Callableweek = 0x21c6;

    @IdRes
    public static final int tv_Callafternoon = 0x21c7;

    @IdRes
    public static final int tv_CallafternoonTime = 0x21c8;

    /**
     * No two fields share a value, so any of them can appear together as case labels in one
     * switch. Giving two fields the same value would make such a switch fail to compile with a
     * duplicate label.
     */
    @IdRes
    public static final int tv_Callmorning = 0x21c9;
  }
}
