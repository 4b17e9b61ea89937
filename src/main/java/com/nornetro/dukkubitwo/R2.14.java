package com.nornetro.dukkubitwo;
import androidx.annotation.IdRes;

/**
 * Holder for view id constants, grouped under the nested class id. Every field is public static
 * final with a literal value, so each is a compile-time constant. It can therefore serve as an
 * annotation attribute or a switch case label, which a non-final field cannot.
 */
public final class R2 {

	/**
	 * Invariant kept by every entry below: the values are unique and rise by exactly one per
	 * field, in the order the fields are listed. The run goes from 0x000021ca to 0x0000231c, which
	 * is 0x152 + 1 = 339 ids with no gaps.
	 */
	public static final class id {
    @IdRes            public final static int tv_CallmorningTime=0x000021ca;
            @IdRes
        public final static int tv_Camera=0x000021cb;
            @IdRes
        public final static int tv_Cancel=0x000021cc;
            @IdRes
        public final static int tv_Card=0x000021cd;
            @IdRes
        public final static int tv_Catting=0x000021ce;
            @IdRes
        public final static int tv_CeoName=0x000021cf;
            @IdRes
        public final static int tv_Charge=0x000021d0;
            @IdRes
        public final static int tv_ChatStart=0x000021d1;
            @IdRes
        public final static int tv_Check3=0x000021d2;
            @IdRes
        public final static int tv_Check4=0x000021d3;
            @IdRes
        public final static int tv_Check5=0x000021d4;
            @IdRes
        public final static int tv_ClientInfo_title=0x000021d5;
            @IdRes
        public final static int tv_ClientName_title=0x000021d6;
            @IdRes
        public final static int tv_ClientPhone_title=0x000021d7;
            @IdRes
        public final static int tv_Compassion=0x000021d8;
            @IdRes
        public final static int tv_Compassion_Line=0x000021d9;
            @IdRes
        public final static int tv_ConfirmDate=0x000021da;
            @IdRes
        public final static int tv_Contact=0x000021db;
            @IdRes
        public final static int tv_Container=0x000021dc;
            @IdRes
        public final static int tv_Content1=0x000021dd;
            @IdRes
        public final static int tv_Content2=0x000021de;
            @IdRes
        public final static int tv_Content3=0x000021df;
            @IdRes
        public final static int tv_Contents=0x000021e0;
            @IdRes
        public final static int tv_Contents1=0x000021e1;
            @IdRes
        public final static int tv_Contents2=0x000021e2;
            @IdRes
        public final static int tv_Contents3=0x000021e3;
            /**
             * A name that extends another by a suffix sorts right after it: tv_Contents3 is
             * 0x21e3, so tv_Contents3_1 is 0x21e4 and tv_Contents3_2 is 0x21e5.
             */
            @IdRes
        public final static int tv_Contents3_1=0x000021e4;
            @IdRes
        public final static int tv_Contents3_2=0x000021e5;
            @IdRes
        public final static int tv_Contents4=0x000021e6;
            @IdRes
        public final static int tv_Contents5=0x000021e7;
            @IdRes
        public final static int tv_ContentsLine1=0x000021e8;
            /**
             * The order compares names by character, not by numeric value. tv_ContentsLine10
             * (0x21e9) and tv_ContentsLine11 (0x21ea) therefore sit between tv_ContentsLine1
             * (0x21e8) and tv_ContentsLine2 (0x21eb). Code that steps through the ContentsLine ids
             * by adding one gets 1, 10, 11, 2, ... rather than 1, 2, 3.
             */
            @IdRes
        public final static int tv_ContentsLine10=0x000021e9;
            @IdRes
        public final static int tv_ContentsLine11=0x000021ea;
            @IdRes
        public final static int tv_ContentsLine2=0x000021eb;
            @IdRes
        public final static int tv_ContentsLine3=0x000021ec;
            @IdRes
        public final static int tv_ContentsLine4=0x000021ed;
            @IdRes
        public final static int tv_ContentsLine5=0x000021ee;
            @IdRes
        public final static int tv_ContentsLine6=0x000021ef;
            @IdRes
        public final static int tv_ContentsLine7=0x000021f0;
            @IdRes
        public final static int tv_ContentsLine8=0x000021f1;
            @IdRes
        public final static int tv_ContentsLine9=0x000021f2;
            @IdRes
        public final static int tv_Contract=0x000021f3;
            @IdRes
        public final static int tv_ContractEnd=0x000021f4;
            @IdRes
        public final static int tv_ContractHint=0x000021f5;
            @IdRes
        public final static int tv_ContractName=0x000021f6;
            @IdRes
        public final static int tv_ContractTermName=0x000021f7;
            @IdRes
        public final static int tv_ContractView=0x000021f8;
            /**
             * Uppercase letters sort before lowercase ones, so tv_ContractView (0x21f8) comes
             * before tv_Contractstart (0x21f9). Renaming a field only in letter case can move its
             * place in the order.
             */
            @IdRes
        public final static int tv_Contractstart=0x000021f9;
            @IdRes
        public final static int tv_Cost=0x000021fa;
            @IdRes
        public final static int tv_CostFreeInfo1=0x000021fb;
            @IdRes
        public final static int tv_CostFreeInfo2=0x000021fc;
            @IdRes
        public final static int tv_Count=0x000021fd;
            @IdRes
        public final static int tv_CountInfo_Line=0x000021fe;
            @IdRes
        public final static int tv_DanjiName=0x000021ff;
            /**
             * The sequence simply carries into the next hex digit here: 0x21ff + 1 = 0x2200. The
             * run does not skip or realign at this boundary.
             */
            @IdRes
        public final static int tv_Date=0x00002200;
            @IdRes
        public final static int tv_Defaulttitle1=0x00002201;
            @IdRes
        public final static int tv_Defaulttitle2=0x00002202;
            @IdRes
        public final static int tv_Delete=0x00002203;
            @IdRes
        public final static int tv_Deposit=0x00002204;
            @IdRes
        public final static int tv_DepositName=0x00002205;
            @IdRes
        public final static int tv_DepositType=0x00002206;
            @IdRes
        public final static int tv_Depositlabel=0x00002207;
            @IdRes
        public final static int tv_DialogInfo=0x00002208;
            @IdRes
        public final static int tv_Dim=0x00002209;
            @IdRes
        public final static int tv_Direct_rate=0x0000220a;
            @IdRes
        public final static int tv_Directdescription=0x0000220b;
            @IdRes
        public final static int tv_Directinput=0x0000220c;
            @IdRes
        public final static int tv_DirectionNoti=0x0000220d;
            @IdRes
        public final static int tv_Discount_rate=0x0000220e;
            @IdRes
        public final static int tv_Document=0x0000220f;
            @IdRes
        public final static int tv_ElContract=0x00002210;
            @IdRes
        public final static int tv_ElContractRequestName=0x00002211;
            @IdRes
        public final static int tv_ElInfo1=0x00002212;
            @IdRes
        public final static int tv_ElInfo2=0x00002213;
            @IdRes
        public final static int tv_ElInfo3=0x00002214;
            @IdRes
        public final static int tv_ElInfo4=0x00002215;
            @IdRes
        public final static int tv_ElInfo5=0x00002216;
            @IdRes
        public final static int tv_EmogiTitle=0x00002217;
            @IdRes
        public final static int tv_Empty1=0x00002218;
            @IdRes
        public final static int tv_FaceBook=0x00002219;
            @IdRes
        public final static int tv_FailNoti=0x0000221a;
            @IdRes
        public final static int tv_FakeInfo=0x0000221b;
            @IdRes
        public final static int tv_FavoriteCount=0x0000221c;
            /**
             * Names that differ only in a middle word still follow character order:
             * tv_FavoriteCount (0x221c) precedes tv_FeaturesTitle (0x221d), because 'a' < 'e' at
             * the second letter.
             */
            @IdRes
        public final static int tv_FeaturesTitle=0x0000221d;
            @IdRes
        public final static int tv_FeeRate=0x0000221e;
            @IdRes
        public final static int tv_FeesCost=0x0000221f;
            @IdRes
        public final static int tv_FeesTitle=0x00002220;
            @IdRes
        public final static int tv_FirstLine=0x00002221;
            @IdRes
        public final static int tv_FloorDisable=0x00002222;
            @IdRes
        public final static int tv_Free=0x00002223;
            @IdRes
        public final static int tv_Guide1=0x00002224;
            @IdRes
        public final static int tv_Guide2=0x00002225;
            @IdRes
        public final static int tv_Half_Million=0x00002226;
            @IdRes
        public final static int tv_Halfbar=0x00002227;
            @IdRes
        public final static int tv_Hidx=0x00002228;
            @IdRes
        public final static int tv_History=0x00002229;
            @IdRes
        public final static int tv_HistoryLine=0x0000222a;
            @IdRes
        public final static int tv_HistoryTitle1=0x0000222b;
            @IdRes
        public final static int tv_HistoryTitle2=0x0000222c;
            @IdRes
        public final static int tv_History_Date=0x0000222d;
            /**
             * tv_HoriLine, tv_HoriLine1 and tv_HoriLine2 are consecutive (0x222e, 0x222f, 0x2230),
             * and tv_HorizontalLine follows at 0x2231. The digits '1' and '2' sort before the
             * lowercase 'z'.
             */
            @IdRes
        public final static int tv_HoriLine=0x0000222e;
            @IdRes
        public final static int tv_HoriLine1=0x0000222f;
            @IdRes
        public final static int tv_HoriLine2=0x00002230;
            @IdRes
        public final static int tv_HorizontalLine=0x00002231;
            @IdRes
        public final static int tv_Houseowner1=0x00002232;
            @IdRes
        public final static int tv_Houseowner1_Content1=0x00002233;
            @IdRes
        public final static int tv_Houseowner1_Content2=0x00002234;
            @IdRes
        public final static int tv_Houseowner2=0x00002235;
            @IdRes
        public final static int tv_Houseowner2_Content1=0x00002236;
            @IdRes
        public final static int tv_Hyphen=0x00002237;
            @IdRes
        public final static int tv_Icon=0x00002238;
            @IdRes
        public final static int tv_Image_Name=0x00002239;
            @IdRes
        public final static int tv_Info1=0x0000223a;
            @IdRes
        public final static int tv_Info1Contents=0x0000223b;
            @IdRes
        public final static int tv_Info1title=0x0000223c;
            @IdRes
        public final static int tv_Info2=0x0000223d;
            @IdRes
        public final static int tv_Info2Contents=0x0000223e;
            @IdRes
        public final static int tv_Info2title=0x0000223f;
            @IdRes
        public final static int tv_Info3Contents=0x00002240;
            @IdRes
        public final static int tv_Info3title=0x00002241;
            @IdRes
        public final static int tv_Info4Contents=0x00002242;
            @IdRes
        public final static int tv_Info4title=0x00002243;
            @IdRes
        public final static int tv_InfoBottom=0x00002244;
            @IdRes
        public final static int tv_InfoTop=0x00002245;
            @IdRes
        public final static int tv_InputName=0x00002246;
            @IdRes
        public final static int tv_Inquiry=0x00002247;
            @IdRes
        public final static int tv_InspectionContents=0x00002248;
            @IdRes
        public final static int tv_InspectionContentsTitle=0x00002249;
            @IdRes
        public final static int tv_InspectionResult=0x0000224a;
            @IdRes
        public final static int tv_InspectionResultTitle=0x0000224b;
            @IdRes
        public final static int tv_InspectionState=0x0000224c;
            @IdRes
        public final static int tv_InspectionStateTitle=0x0000224d;
            @IdRes
        public final static int tv_Jibunshow=0x0000224e;
            @IdRes
        public final static int tv_Kakao=0x0000224f;
            @IdRes
        public final static int tv_KakaoAlimtalk=0x00002250;
            @IdRes
        public final static int tv_KakaoAlimtalktHint=0x00002251;
            @IdRes
        public final static int tv_LandLoadpNum=0x00002252;
            @IdRes
        public final static int tv_LandloadTitle=0x00002253;
            @IdRes
        public final static int tv_LastTime=0x00002254;
            @IdRes
        public final static int tv_Law=0x00002255;
            @IdRes
        public final static int tv_LeftLine=0x00002256;
            @IdRes
        public final static int tv_Level_date=0x00002257;
            @IdRes
        public final static int tv_Levelup_date=0x00002258;
            @IdRes
        public final static int tv_Line=0x00002259;
            @IdRes
        public final static int tv_Line1=0x0000225a;
            @IdRes
        public final static int tv_Line2=0x0000225b;
            @IdRes
        public final static int tv_LoanName=0x0000225c;
            @IdRes
        public final static int tv_LocationName=0x0000225d;
            @IdRes
        public final static int tv_Logo=0x0000225e;
            @IdRes
        public final static int tv_LogoutVersion=0x0000225f;
            @IdRes
        public final static int tv_Mastername=0x00002260;
            @IdRes
        public final static int tv_Memo=0x00002261;
            @IdRes
        public final static int tv_Message=0x00002262;
            @IdRes
        public final static int tv_MessageCnt=0x00002263;
            @IdRes
        public final static int tv_Message_Topline=0x00002264;
            @IdRes
        public final static int tv_Mobile_confirm_name=0x00002265;
            @IdRes
        public final static int tv_Mobile_confirm_name1=0x00002266;
            @IdRes
        public final static int tv_Mobile_confirm_salecost=0x00002267;
            @IdRes
        public final static int tv_Mobile_confirm_salecost1=0x00002268;
            @IdRes
        public final static int tv_Modify=0x00002269;
            @IdRes
        public final static int tv_Name=0x0000226a;
            @IdRes
        public final static int tv_Naver=0x0000226b;
            @IdRes
        public final static int tv_Naver_Confirm_cost=0x0000226c;
            @IdRes
        public final static int tv_NoDataLable=0x0000226d;
            @IdRes
        public final static int tv_NoList=0x0000226e;
            @IdRes
        public final static int tv_NoRecord=0x0000226f;
            @IdRes
        public final static int tv_No_Penalty=0x00002270;
            @IdRes
        public final static int tv_No_Result_info1=0x00002271;
            @IdRes
        public final static int tv_No_Result_info2=0x00002272;
            @IdRes
        public final static int tv_Nomember=0x00002273;
            @IdRes
        public final static int tv_NonLogoutVersion=0x00002274;
            @IdRes
        public final static int tv_None=0x00002275;
            @IdRes
        public final static int tv_Noti1=0x00002276;
            @IdRes
        public final static int tv_Noti2=0x00002277;
            @IdRes
        public final static int tv_Noti3=0x00002278;
            @IdRes
        public final static int tv_NotiSafeNumber=0x00002279;
            @IdRes
        public final static int tv_Notrance=0x0000227a;
            @IdRes
        public final static int tv_Offer1=0x0000227b;
            @IdRes
        public final static int tv_Offer2=0x0000227c;
            @IdRes
        public final static int tv_Offer3=0x0000227d;
            @IdRes
        public final static int tv_OneRoomTel=0x0000227e;
            @IdRes
        public final static int tv_One_Million=0x0000227f;
            @IdRes
        public final static int tv_Operatorname=0x00002280;
            @IdRes
        public final static int tv_Options=0x00002281;
            @IdRes
        public final static int tv_OtherUserContractTitle=0x00002282;
            @IdRes
        public final static int tv_Oval1=0x00002283;
            @IdRes
        public final static int tv_Oval2=0x00002284;
            @IdRes
        public final static int tv_Oval3=0x00002285;
            @IdRes
        public final static int tv_PassConfirmWarning=0x00002286;
            @IdRes
        public final static int tv_PassWarning=0x00002287;
            @IdRes
        public final static int tv_PayBack=0x00002288;
            @IdRes
        public final static int tv_PayBackAmount=0x00002289;
            @IdRes
        public final static int tv_PaymentCom1=0x0000228a;
            @IdRes
        public final static int tv_PaymentCom2=0x0000228b;
            @IdRes
        public final static int tv_Payment_Title=0x0000228c;
            @IdRes
        public final static int tv_Penalty=0x0000228d;
            @IdRes
        public final static int tv_PenaltyDueDate=0x0000228e;
            @IdRes
        public final static int tv_PenaltyReason=0x0000228f;
            @IdRes
        public final static int tv_PenaltyTerm=0x00002290;
            @IdRes
        public final static int tv_Penalty_cnt=0x00002291;
            @IdRes
        public final static int tv_Penalty_date=0x00002292;
            @IdRes
        public final static int tv_Penalty_name=0x00002293;
            @IdRes
        public final static int tv_PeterVerified=0x00002294;
            @IdRes
        public final static int tv_PhoneNoti=0x00002295;
            @IdRes
        public final static int tv_PhoneNumber=0x00002296;
            @IdRes
        public final static int tv_PhoneWarning=0x00002297;
            @IdRes
        public final static int tv_Picture=0x00002298;
            @IdRes
        public final static int tv_PinChange=0x00002299;
            @IdRes
        public final static int tv_PrOwnerType=0x0000229a;
            @IdRes
        public final static int tv_Price=0x0000229b;
            @IdRes
        public final static int tv_Processing=0x0000229c;
            @IdRes
        public final static int tv_ProcessingContents=0x0000229d;
            @IdRes
        public final static int tv_ProcessingContentsTitle=0x0000229e;
            @IdRes
        public final static int tv_ProcessingDate=0x0000229f;
            @IdRes
        public final static int tv_ProcessingDateTitle=0x000022a0;
            @IdRes
        public final static int tv_ProcessingInfo=0x000022a1;
            @IdRes
        public final static int tv_ProcessingState=0x000022a2;
            @IdRes
        public final static int tv_ProcessingStateTitle=0x000022a3;
            @IdRes
        public final static int tv_Processing_cnt=0x000022a4;
            @IdRes
        public final static int tv_Processing_name=0x000022a5;
            @IdRes
        public final static int tv_ProgressTitle=0x000022a6;
            @IdRes
        public final static int tv_PropertyType=0x000022a7;
            @IdRes
        public final static int tv_PtAddress=0x000022a8;
            @IdRes
        public final static int tv_PtBrokerregCode=0x000022a9;
            @IdRes
        public final static int tv_PtMastername=0x000022aa;
            @IdRes
        public final static int tv_PtOperatorname=0x000022ab;
            @IdRes
        public final static int tv_Rating=0x000022ac;
            @IdRes
        public final static int tv_Rating_Fail=0x000022ad;
            @IdRes
        public final static int tv_Rating_Title=0x000022ae;
            @IdRes
        public final static int tv_ReadingPlus=0x000022af;
            @IdRes
        public final static int tv_ReadingPlusInvite=0x000022b0;
            @IdRes
        public final static int tv_Realrate=0x000022b1;
            @IdRes
        public final static int tv_Realsize=0x000022b2;
            @IdRes
        public final static int tv_Recommend_zero_cost_agency=0x000022b3;
            @IdRes
        public final static int tv_Recommend_zero_cost_gosin=0x000022b4;
            @IdRes
        public final static int tv_Recording_Name=0x000022b5;
            @IdRes
        public final static int tv_RefusalPayment=0x000022b6;
            @IdRes
        public final static int tv_RegCodeFileName=0x000022b7;
            @IdRes
        public final static int tv_RegCodefile=0x000022b8;
            @IdRes
        public final static int tv_RegNum=0x000022b9;
            @IdRes
        public final static int tv_RegistCancel=0x000022ba;
            @IdRes
        public final static int tv_RegisterStatus=0x000022bb;
            @IdRes
        public final static int tv_RegisteredSale=0x000022bc;
            @IdRes
        public final static int tv_RegisteredSaleTitle=0x000022bd;
            @IdRes
        public final static int tv_Registration=0x000022be;
            @IdRes
        public final static int tv_ReportBack=0x000022bf;
            @IdRes
        public final static int tv_ReportContents=0x000022c0;
            @IdRes
        public final static int tv_ReportContentsTitle=0x000022c1;
            @IdRes
        public final static int tv_ReportDate=0x000022c2;
            @IdRes
        public final static int tv_ReportDateTitle=0x000022c3;
            @IdRes
        public final static int tv_ReportExplanation=0x000022c4;
            @IdRes
        public final static int tv_ReportExplanationTitle=0x000022c5;
            @IdRes
        public final static int tv_ReportName=0x000022c6;
            @IdRes
        public final static int tv_ReportNumber=0x000022c7;
            @IdRes
        public final static int tv_ReportNumberTitle=0x000022c8;
            @IdRes
        public final static int tv_ReportReceipt=0x000022c9;
            @IdRes
        public final static int tv_Report_History=0x000022ca;
            @IdRes
        public final static int tv_Report_Noti=0x000022cb;
            @IdRes
        public final static int tv_Reportcount=0x000022cc;
            @IdRes
        public final static int tv_ReportcountTitle=0x000022cd;
            @IdRes
        public final static int tv_RepresentativeNum=0x000022ce;
            @IdRes
        public final static int tv_Reregister=0x000022cf;
            @IdRes
        public final static int tv_RightLine=0x000022d0;
            @IdRes
        public final static int tv_Rights_title=0x000022d1;
            @IdRes
        public final static int tv_Rightt_info=0x000022d2;
            @IdRes
        public final static int tv_SafetyNumInfo=0x000022d3;
            @IdRes
        public final static int tv_SaleCnt=0x000022d4;
            @IdRes
        public final static int tv_SaleNum=0x000022d5;
            @IdRes
        public final static int tv_SaleNumTitle=0x000022d6;
            @IdRes
        public final static int tv_SaleNumberInputName=0x000022d7;
            @IdRes
        public final static int tv_SaleType=0x000022d8;
            @IdRes
        public final static int tv_Sale_id=0x000022d9;
            @IdRes
        public final static int tv_SearchAddr2=0x000022da;
            @IdRes
        public final static int tv_Select=0x000022db;
            @IdRes
        public final static int tv_SelectAmount=0x000022dc;
            @IdRes
        public final static int tv_SelectBackground=0x000022dd;
            @IdRes
        public final static int tv_SellInfo1=0x000022de;
            @IdRes
        public final static int tv_SellInfo2=0x000022df;
            @IdRes
        public final static int tv_SellInfo3=0x000022e0;
            @IdRes
        public final static int tv_SellInfo4=0x000022e1;
            @IdRes
        public final static int tv_SellInfo5=0x000022e2;
            @IdRes
        public final static int tv_Sell_Type=0x000022e3;
            @IdRes
        public final static int tv_Sharehouse=0x000022e4;
            @IdRes
        public final static int tv_SizeName=0x000022e5;
            @IdRes
        public final static int tv_SmsAddTime=0x000022e6;
            @IdRes
        public final static int tv_SmsAddTimeafternoon=0x000022e7;
            @IdRes
        public final static int tv_SmsAddTimemorning=0x000022e8;
            @IdRes
        public final static int tv_SmsAddafternoon=0x000022e9;
            @IdRes
        public final static int tv_SmsAddmorning=0x000022ea;
            @IdRes
        public final static int tv_SmsableTitle=0x000022eb;
            @IdRes
        public final static int tv_Smsableweek=0x000022ec;
            @IdRes
        public final static int tv_Smsafternoon=0x000022ed;
            @IdRes
        public final static int tv_SmsafternoonTime=0x000022ee;
            @IdRes
        public final static int tv_Smsmorning=0x000022ef;
            @IdRes
        public final static int tv_SmsmorningTime=0x000022f0;
            /**
             * The Sp1 group is ordered by character, not by amount: tv_Sp1_1 (0x22f1), tv_Sp1_10,
             * tv_Sp1_100, tv_Sp1_1000, tv_Sp1_10000 (0x22f5). These are followed by the _1
             * variants and then the _won entries.
             */
            @IdRes
        public final static int tv_Sp1_1=0x000022f1;
            @IdRes
        public final static int tv_Sp1_10=0x000022f2;
            @IdRes
        public final static int tv_Sp1_100=0x000022f3;
            @IdRes
        public final static int tv_Sp1_1000=0x000022f4;
            @IdRes
        public final static int tv_Sp1_10000=0x000022f5;
            /**
             * Digits sort before '_', so the _1 variants come in descending length of the number.
             * tv_Sp1_10000_1 is 0x22f6, then tv_Sp1_1000_1 0x22f7, tv_Sp1_100_1 0x22f8,
             * tv_Sp1_10_1 0x22f9 and tv_Sp1_1_1 0x22fa.
             */
            @IdRes
        public final static int tv_Sp1_10000_1=0x000022f6;
            @IdRes
        public final static int tv_Sp1_1000_1=0x000022f7;
            @IdRes
        public final static int tv_Sp1_100_1=0x000022f8;
            @IdRes
        public final static int tv_Sp1_10_1=0x000022f9;
            @IdRes
        public final static int tv_Sp1_1_1=0x000022fa;
            /**
             * The 'w' of tv_Sp1_won sorts after every digit, so both won entries close the Sp1
             * group at 0x22fb and 0x22fc. Sp2 starts right after, at 0x22fd.
             */
            @IdRes
        public final static int tv_Sp1_won=0x000022fb;
            @IdRes
        public final static int tv_Sp1_won_1=0x000022fc;
            @IdRes
        public final static int tv_Sp2_1=0x000022fd;
            @IdRes
        public final static int tv_Sp2_10=0x000022fe;
            @IdRes
        public final static int tv_Sp2_100=0x000022ff;
            @IdRes
        public final static int tv_Sp2_1000=0x00002300;
            @IdRes
        public final static int tv_Sp2_10000=0x00002301;
            @IdRes
        public final static int tv_Sp2_won=0x00002302;
            @IdRes
        public final static int tv_Sp3_1=0x00002303;
            @IdRes
        public final static int tv_Sp3_10=0x00002304;
            @IdRes
        public final static int tv_Sp3_100=0x00002305;
            @IdRes
        public final static int tv_Sp3_1000=0x00002306;
            @IdRes
        public final static int tv_Sp3_10000=0x00002307;
            /**
             * Sp3 extends past Sp2 with 100000 through 100000000. It still follows the same rule:
             * each longer number sorts right after the shorter one it begins with, ending at
             * 0x230b before tv_Sp3_won at 0x230c.
             */
            @IdRes
        public final static int tv_Sp3_100000=0x00002308;
            @IdRes
        public final static int tv_Sp3_1000000=0x00002309;
            @IdRes
        public final static int tv_Sp3_10000000=0x0000230a;
            @IdRes
        public final static int tv_Sp3_100000000=0x0000230b;
            /**
             * Sp2 has no _1 variants, unlike Sp1. Its six entries run from 0x22fd to 0x2302, so
             * Sp3 begins at 0x2303.
             */
            @IdRes
        public final static int tv_Sp3_won=0x0000230c;
            @IdRes
        public final static int tv_State_info=0x0000230d;
            @IdRes
        public final static int tv_StaticmapTitle=0x0000230e;
            @IdRes
        public final static int tv_StatusDescription=0x0000230f;
            @IdRes
        public final static int tv_Step01=0x00002310;
            @IdRes
        public final static int tv_Step02=0x00002311;
            @IdRes
        public final static int tv_Step03=0x00002312;
            @IdRes
        public final static int tv_Step04=0x00002313;
            @IdRes
        public final static int tv_Step05=0x00002314;
            @IdRes
        public final static int tv_Subject=0x00002315;
            @IdRes
        public final static int tv_Telecom=0x00002316;
            @IdRes
        public final static int tv_Tenant1=0x00002317;
            @IdRes
        public final static int tv_Tenant1_Content1=0x00002318;
            @IdRes
        public final static int tv_Tenant1_Content2=0x00002319;
            @IdRes
        public final static int tv_Tenant1_Content3=0x0000231a;
            @IdRes
        public final static int tv_Tenant2=0x0000231b;
            /**
             * This is the highest value, 0x0000231c. Adding an entry after it in character order
             * takes 0x0000231d. Inserting one earlier instead shifts every later value by one. Any
             * class compiled against the old constants would then still hold the previous numbers
             * and point at a different view.
             */
            @IdRes
        public final static int tv_Tenant3=0x0000231c;
        }
}
