package com.nornetro.dukkubitwo.http.Apiaddess

/**
 * Paths are relative to the client's base URL. Segments in braces are placeholders a caller must
 * fill before sending, so brace names must match the caller's path parameters.
 */
object API_ACTION {

    // 아파트 단지 정보
    const val GET_APT_INFO = "apt/info"

    // 페터 반려사유
    const val GET_PETER_REJECT_REASON = "peter/reject-reason/{hidx}"
    
    const val GET_APP_VERSION = "get_latest_app_version/android"

    //페터 인증 취소
    const val SET_PETER_CANCEL_REGISTE = "peter/cancel-regist"
    const val SET_PETER_VERIFICATION = "request_peter_verification"
    
    //찜목록 가져오기
    const val GET_MYLIST = "get_my_list/{uidx}/{v2}"

    // 중개사 매물 주소 리스트
    const val SET_AGENCY_HOUSE_LIST = "houses/ad/{master_id}"
    
    /**
     * Select and deselect take the same parameters in the same order.
     */
    const val SET_SELECT_FAVORITE = "select_favorite/{hidx}/{uidx}"
    const val SET_DESELECT_FAVORITE = "deselect_favorite/{hidx}/{uidx}"
    
    // 직거래 매물 메시지 보내기
    const val SET_SEND_SMS = "send_sms_house_message_only"
    
    // 녹록 실거주검증 요청
    const val SET_REQUESTNAVERVERIFICATION = "request_naver_verification"

    // 페널티 조회
    const val GET_PENALTY_INFO = "vapi/search-penalty-info"

    // 메인 광고
    const val GET_BANNER_LIST = "appBannerList"

    // 메인 브랜드런 랜딩
    const val GET_BRANDPROMOTION_POPUPLIST = "brandPromotion/main/popupList"

    // 센터 정보보내기
    const val SET_SEND_CENTER_SMS = "center/sms/notice-consult-requested"

    // 사용자 정보
    const val GET_USER_DETAIL = "user/detail/{uidx}"

}
