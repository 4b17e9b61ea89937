/*
 * Declares the server's HTTP routes as a Retrofit service interface. Retrofit's create() builds
 * the implementation, and each method call turns its annotations into one request. @Path values
 * fill the URL template, @Query values form the query string, @Body objects are serialized by the
 * registered converter, and @Multipart methods send file parts next to named text parts. Call
 * results send nothing until execute() or enqueue(), while Observable, Single and Flowable results
 * send a new request on each subscription and need an RxJava 2 call adapter. Several routes appear
 * more than once, returning either raw Gson trees or typed models.
 */
package com.nornetro.dukkubitwo.http.request;

import com.nornetro.dukkubitwo.http.response.ResponseCenterAddressNaver;
import com.nornetro.dukkubitwo.http.response.ResponseMyListCount;
import com.nornetro.dukkubitwo.http.response.ResponseUpdateCheck;
import com.nornetro.dukkubitwo.http.response.speed.SpeedDatum;
import com.nornetro.dukkubitwo.model.AgencyHouseList;
import com.nornetro.dukkubitwo.model.AppBanner;
import com.nornetro.dukkubitwo.model.CancelRegist;
import com.nornetro.dukkubitwo.model.GetMyList;
import com.nornetro.dukkubitwo.model.OneRoomTel;
import com.nornetro.dukkubitwo.model.PeterVerification;
import com.nornetro.dukkubitwo.model.PromotionPopuplist;
import com.nornetro.dukkubitwo.model.RejectReason;
import com.nornetro.dukkubitwo.model.SearchPenaltyInfo;
import com.nornetro.dukkubitwo.model.SelectFavorite;
import com.nornetro.dukkubitwo.model.SendSms;
import com.nornetro.dukkubitwo.model.ShareHouse;
import com.nornetro.dukkubitwo.model.UserDetail;
import com.nornetro.dukkubitwo.model.VersionData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The interface keeps no state, so calls on the generated client are independent. A path that
 * starts with "/" is resolved from the host root, and a path without it is resolved under the base
 * URL's own path. The two forms reach the same route only when the base URL ends at the host.
 */
public interface RequestApi {


    @GET("cancel_report/{hidx}/{uidx}")
    Observable<JsonObject> requestCancelReport(@Path("hidx") String hidx, @Path("uidx") String useridx);

    /**
     * A Call can be executed or enqueued only once; clone() it to retry. A non-2xx reply does not
     * throw here but comes back as an unsuccessful Response. requestAppVersion declares the same
     * route without the leading slash.
     */
    @GET("/get_latest_app_version/android")
    Call<ResponseUpdateCheck> requestUpdateCheck();

    /**
     * Each region lookup below takes one more path segment than the one before: sido alone, then
     * sido and gugun, then sido, gugun and dong. Each is answered as a raw JsonArray.
     */
    @GET("cortar/gugun/{sido}")
    Observable<JsonArray> requestGugun(@Path("sido") String sido);

    @GET("cortar/dong/{sido}/{gugun}")
    Observable<JsonArray> requestDong(@Path("sido") String sido, @Path("gugun") String gugun);

    @GET("cortar/ri/{sido}/{gugun}/{dong}")
    Observable<JsonArray> requestRi(@Path("sido") String sido, @Path("gugun") String gugun, @Path("dong") String dong);

    /**
     * The whole JsonObject becomes the request body, so its field names must match what the server
     * reads; nothing on this side checks them.
     */
    @POST("signup")
    Observable<JsonObject> requestSignUp(@Body JsonObject jsonObjectParam);

    /**
     * Each map entry becomes a form part named by its key, and the three file parts follow. A null
     * MultipartBody.Part is left out of the body, so a missing image shortens the form instead of
     * failing the call.
     */
    @Multipart()
    @POST("/agency/signup_agency")
    Observable<JsonObject> requestSignUpAgency2(
            @PartMap Map<String, RequestBody> map,
            @Part MultipartBody.Part imgbusinessfile,
            @Part MultipartBody.Part imgmediatefile,
            @Part MultipartBody.Part imglicensefile);


    /**
     * This is the JSON-body, file-less counterpart of the multipart signup above. It posts to
     * "/signup_agency" at the host root, not to "/agency/signup_agency".
     */
    @POST("/signup_agency")
    Observable<JsonObject> requestSignUpAgency(@Body JsonObject jsonObjectParam);

    /**
     * requestUpdatePushToken further down hits the same route with a HashMap body and a Call<Void>
     * result. Callers pick whichever fits their threading.
     */
    @POST("/update_push_token")
    Observable<JsonObject> requestUpdatePuishToken(@Body JsonObject jsonObjectParam);

    /**
     * The send, resend and verify calls below all post a JSON body and return the raw reply. Any
     * order between them is up to the callers and the server.
     */
    @POST("auth/send_auth_number")
    Observable<JsonObject> requestAuthNumber(@Body JsonObject jsonObjectParam);

    @POST("auth/resend_auth_number")
    Observable<JsonObject> requestReAuthNumber(@Body JsonObject jsonObjectParam);

    @POST("auth/verify_auth_number")
    Observable<JsonObject> requestVerifyAuthNumber(@Body JsonObject jsonObjectParam);

    /**
     * The id sits in the path, so a null uidx throws before any request is made.
     */
    @GET("/auth/is_verified/{uidx}")
    Observable<JsonObject> requestAuthVerify(@Path("uidx") String uidx);

    @POST("peter/set/code")
    Observable<JsonObject> requestPeterSetCode(@Body JsonObject jsonObjectParam);

    @POST("oauth")
    Observable<JsonObject> requestOauth(@Body JsonObject jsonObjectParam);

    @POST("login")
    Observable<JsonObject> requestLogin(@Body JsonObject jsonObjectParam);

    /**
     * Because the result type is String, the Retrofit instance needs a converter that can produce
     * a String from the response body.
     */
    @POST("password/password_reset_mail")
    Observable<String> requestPasswordResetMail(@Body JsonObject jsonObjectParam);

    @POST("/peter/get/code")
    Observable<JsonObject> requestgetZeroCode(@Body JsonObject jsonObjectParam);

    /**
     * This shares its route with requestMyListCount below, but it resolves under the base URL path
     * and emits a raw JsonObject. The other starts at the host root and parses a
     * ResponseMyListCount.
     */
    @GET("get_my_list_count/{uidx}")
    Observable<JsonObject> requestListCount(@Path("uidx") String uidx);

    @GET("/get_my_list_count/{uidx}")
    Call<ResponseMyListCount> requestMyListCount(@Path("uidx") String uidx);

    /**
     * zoomLevel is an int, so it is always sent. A null filter or type is dropped from the query.
     * For example, master_id "5", filter "x", zoomLevel 14 and type null give
     * houses/ad/5?filter=x&zoomLevel=14.
     */
    @GET("houses/ad/{master_id}")
    Single<AgencyHouseList> requestAgencyHouseListV2(@Path("master_id") String master_id, @Query("filter") String filter, @Query("zoomLevel") int zoomLevel,@Query("type") String type);

    /**
     * latlon fills one path segment, so any "/" inside it is percent-encoded instead of splitting
     * the path. The Single and Observable versions share the route and differ only in how the
     * single reply is delivered.
     */
    @GET("/houses/ad11/{latlon}")
    Single<JsonObject> requestHouseListBannerV2(@Path("latlon") String latlon, @Query("filter") String filter, @Query("zoomLevel") int zoomLevel, @Query("dong") String dong, @Query("gungu") String gungu);

    @GET("/houses/ad11/{latlon}")
    Observable<JsonObject> requestHouseListBanner(@Path("latlon") String latlon, @Query("filter") String filter, @Query("zoomLevel") int zoomLevel, @Query("dong") String dong, @Query("gungu") String gungu);

    /**
     * The boolean v2 is written into the path as text, so uidx "7" with true gives
     * /get_my_list/7/true. limit and offset are always present, while a null tab_type or search is
     * omitted.
     */
    @GET("/get_my_list/{uidx}/{v2}")
    Flowable<JsonObject> requestMyList(@Path("uidx") String uidx, @Path("v2") boolean v2, @Query("tab_type") String tab_type, @Query("search") String search,
                                       @Query("limit") int limit, @Query("offset") int offset);


    //User
    @GET("user_check/{user_id}")
    Observable<JsonObject> requestUserCheck(@Path("user_id") String user_id);

    /**
     * The two path parameters have no separator, so their values are joined. uidx "12" with file
     * "a.jpg" produces user_check/12a.jpg, and a "/" inside file is encoded rather than starting a
     * new segment.
     */
    @GET("user_check/{uidx}{file}")
    Observable<JsonObject> requestImagePath(@Path("uidx") String uidx, @Path("file") String file);

    /**
     * This is the same route as requestUserdetail below. Here the converter builds a UserDetail
     * and a Single emits it once; the other version emits the raw JsonObject.
     */
    @GET("user/detail/{uidx}")
    Single<UserDetail> requestUserDetail(@Path("uidx") String uidx);

    @GET("user/detail/{uidx}")
    Observable<JsonObject> requestUserdetail(@Path("uidx") String uidx);

    /**
     * With no parameters, every call produces the identical request. Any caching is left to the
     * HTTP client or the caller.
     */
    @GET("/peterpanSaleLists")
    Observable<JsonArray> requestPeterSaleList();

    @GET("get_contents_img_by_name/{name}")
    Observable<JsonObject> requestContensImgByName(@Path("name") String name);

    /**
     * requestProfile near the end of the interface declares the same route, body type and String
     * result. The two are interchangeable.
     */
    @POST("/update_user_profile")
    Observable<String> requestModifyprofile(@Body JsonObject jsonObjectParam);

    @POST("/check/user")
    Observable<JsonObject> requestCheckuser(@Body JsonObject jsonObjectParam);

    /**
     * This list route and the "/list/2" variant after it return raw JsonObjects. The PUT and
     * DELETE that follow share "/report/{report_idx}/objection" and differ by method, and the PUT
     * also sends post_process_code.
     */
    @GET("/report/{uidx}/list")
    Observable<JsonObject> requestUserReportList(@Path("uidx") String uidx);

    //삭제 신고 이력 가져 오기
    @GET("/report/{uidx}/list/2")
    Observable<JsonObject> requestUserReportListV2(@Path("uidx") String uidx);

    //삭제 하기
    @PUT("/report/{report_idx}/objection")
    Observable<JsonObject> requestProcessing(@Path("report_idx") String report_id, @Query("login_uidx") String login_uidx, @Query("post_process_code") String post_process_code);

    //다시 취소
    @DELETE("/report/{report_idx}/objection")
    Observable<JsonObject> requestDeleteHistory(@Path("report_idx") String report_id, @Query("login_uidx") String login_uidx);

    @GET("/checkAgencyRegCode")
    Observable<JsonObject> requestModifyAgencyRegCode(@Query("aidx") String aidx, @Query("sigungu_code") String sungu_code, @Query("agency_name") String aidx_name, @Query("ceo_name") String ceo_name, @Query("agency_reg_code") String reg_cde);

    /**
     * A null string here drops that key from the query entirely. The server then sees a shorter
     * query, not an empty value.
     */
    @GET("/checkAgencyRegCode")
    Observable<JsonObject> requestCheckAgencyRegCode(@Query("sigungu_code") String sungu_code, @Query("agency_name") String aidx_name, @Query("ceo_name") String ceo_name, @Query("agency_reg_code") String reg_cde);

    //공인 중개사 고유번호
    @GET("/checkAgencyCrqfcNoCode")
    Observable<JsonObject> requestLicensenum(@Query("name") String name, @Query("crqfc_no") String crqfc_no, @Query("uidx") String uidx, @Query("aidx") String aidx);

    //은행코드
    @GET("/showBankList")
    Observable<JsonArray> requestshowBankList();

    //방향
    @GET("/directionBaseList")
    Observable<JsonObject> requestDirectionBaseList();

    /**
     * The upload runs only when the Call is executed or enqueued. The image part is written first,
     * then each map entry as a text part named by its key.
     */
    @Multipart()
    @POST("/image_upload")
    Call<JsonObject> requestImageUpload(@Part MultipartBody.Part image, @PartMap Map<String, RequestBody> body);

    @GET("/buildingDateTypeList")
    Observable<JsonObject> requestBuildingDateTypeList();

    @GET("/emojiShow")
    Observable<JsonObject> requestShowEmogi();

    /**
     * The three /houses/v2 methods page with pageIndex and pageSize, which are ints and always
     * sent. requestDongHouseList adds dong_idx, and the V2 form returns a Single for the same
     * query.
     */
    @GET("/houses/v2")
    Observable<JsonObject> requestHouseList(@Query("filter") String filter, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("safetyFirst") String safetyFirst);

    @GET("/houses/v2")
    Observable<JsonObject> requestDongHouseList(@Query("filter") String filter, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("safetyFirst") String safetyFirst, @Query("dong_idx") String dong_idx);

    @GET("/houses/v2")
    Single<JsonObject> requestHouseListV2(@Query("filter") String filter, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("safetyFirst") String safetyFirst);

    /**
     * When a Retrofit Observable has a body type, a non-2xx reply reaches onError as an
     * HttpException instead of being emitted.
     */
    @POST("/map_view/get_cluster_list")
    Observable<JsonObject> requestHouseListCluster(@Body JsonObject jsonObjectParam);

    /**
     * hids is a single string, so the caller must join several ids into one value before the call.
     * Both int parameters always appear, even when they are 0.
     */
    @GET("/mapview/houses")
    Observable<JsonObject> requestHouseList2(@Query("category") int category, @Query("page") int page, @Query("hids") String hids);

    /**
     * Unlike the cluster call above, this path has no leading slash, so it lands under the base
     * URL's path rather than at the host root.
     */
    @POST("map_view/get_agency_house_list")
    Observable<JsonObject> requestAgencyHouseList(@Body JsonObject jsonObjectParam);

    /**
     * The region, subway and university lookups differ only in the fixed segment and the id after
     * it. The university one has no leading slash, so it resolves under the base URL path.
     */
    @GET("/houses/ad/region/{dong_id}")
    Observable<JsonObject> requestHouseListDong(@Path("dong_id") String dong_id, @Query("filter") String filter);

    @GET("/houses/ad/subway/{subway_id}")
    Observable<JsonObject> requestHouseListSubway(@Path("subway_id") String subway_id, @Query("filter") String filter);

    @GET("houses/ad/university/{univ_id}")
    Observable<JsonObject> requestHouseListUniversity(@Path("univ_id") String univ_id, @Query("filter") String filter);

    /**
     * This uses the same template as requestAgencyHouseListV2 but starts from the host root and
     * sends no type query.
     */
    @GET("/houses/ad/{master_id}")
    Observable<JsonObject> requestAgentHouseList(@Path("master_id") String master_id, @Query("filter") String filter, @Query("zoomLevel") int zoomLevel);

    /**
     * hidx is an int here but a String in most other methods. Retrofit writes both as text, so 42
     * and "42" give the same URL.
     */
    @GET("/get_detail/{hidx}/{uidx}")
    Observable<JsonObject> requestHouseDetail(@Path("hidx") int hidx, @Path("uidx") String uidx);

    @GET("/get_cafe_status/{hidx}")
    Observable<JsonObject> requestCafeStatus(@Path("hidx") String hidx);

    /**
     * Select and deselect are both GET requests with the same two path segments. The V2 forms
     * parse into SelectFavorite, and the int-hidx forms further down start at the host root.
     */
    @GET("select_favorite/{hidx}/{uidx}")
    Observable<JsonObject> requestSelectFavorite(@Path("hidx") String hidx, @Path("uidx") String uidx);

    @GET("deselect_favorite/{hidx}/{uidx}")
    Observable<JsonObject> requestDeSelectFavorite(@Path("hidx") String hidx, @Path("uidx") String uidx);

    @GET("deselect_favorite/{hidx}/{uidx}")
    Single<SelectFavorite> requestDeSelectFavoriteV2(@Path("hidx") String hidx, @Path("uidx") String uidx);

    @GET("select_favorite/{hidx}/{uidx}")
    Single<SelectFavorite> requestSelectFavoriteV2(@Path("hidx") String hidx, @Path("uidx") String uidx);

    @GET("/select_favorite/{hidx}/{uidx}")
    Observable<JsonObject> selectFavorite(@Path("hidx") int hidx, @Path("uidx") String uidx);

    @GET("/deselect_favorite/{hidx}/{uidx}")
    Observable<JsonObject> deSelectFavorite(@Path("hidx") int hidx, @Path("uidx") String uidx);

    @GET("/app/v1/check_before_ad/{uidx}")
    Observable<JsonObject> requestCheckbeforeAd(@Path("uidx") String uidx);

    /**
     * category is an int, so even 0 is sent as category=0.
     */
    @GET("/mypage/mylist/favorite")
    Observable<JsonObject> requestFavoriteList2(@Query("category") int category);

    /**
     * The Flowable emits the one parsed reply and completes; nothing here pages through further
     * results.
     */
    @GET("/mypage/mylist/recent")
    Flowable<JsonObject> requestRecentList(@Query("category") int category);

    @GET("/mypage/mylist/contact")
    Flowable<JsonObject> requestContactList(@Query("category") int category);

    @GET("note_recent_view/{hidx}/{uidx}")
    Observable<JsonObject> requestRecentView(@Path("hidx") int hidx, @Path("uidx") String uidx);

    @POST("/house_call_log")
    Observable<JsonObject> requestHouseCallLog(@Body JsonObject jsonObjectParam);

    @GET("note_safety_share/{uidx}")
    Observable<JsonObject> requestNoteSafetyShare(@Path("uidx") String uidx);

    /**
     * type is a third required path segment. A null there throws before the request leaves.
     */
    @GET("/note_contact/{hidx}/{uidx}/{type}")
    Observable<JsonObject> requestNoteContact(@Path("hidx") int hidx, @Path("uidx") String uidx, @Path("type") String type);

    @GET("note_safety_check/{hidx}/{uidx}")
    Observable<JsonObject> requestNoteSafetyCheck(@Path("hidx") String hidx, @Path("uidx") String uidx);


    @POST("/note_customer_review")
    Observable<JsonObject> requestNoteCustomReview(@Body JsonObject jsonObjectParam);

    /**
     * key goes into the path, so spaces, slashes and non-ASCII characters are percent-encoded into
     * that one segment.
     */
    @GET("/get_autocomplete/{key}")
    Observable<JsonArray> requestGetAutocomplete(@Path("key") String key);

    @POST("/send_report/v2")
    Observable<JsonObject> requestSendreport(@Body JsonObject jsonObjectParam);

    @GET("/showDeposit")
    Observable<JsonObject> requestshowDeposit(@Query("uidx") String uidx);

    @GET("/showPaybackRequest")
    Observable<JsonObject> requestshowPayBackRequest();

    /**
     * image1 through image3 are each optional, since null parts are skipped, and the text map
     * follows them.
     */
    @Multipart
    @POST("/userPaybackRequest")
    Observable<JsonObject> requestUserPaybackRequest(@Part MultipartBody.Part image1, @Part MultipartBody.Part image2, @Part MultipartBody.Part image3, @PartMap Map<String, RequestBody> body);

    @PUT("/cancelPaybackRequest/{id}")
    Observable<JsonObject> requestCancelPayback(@Path("id") String id);

    @GET("/showPaybackFee")
    Observable<JsonObject> requestshowPayBackFee(@Query("hidx") String hidx);

    /**
     * The two house SMS routes below take the same kind of JSON body. requestSendSms further down
     * reaches the message-only route without the leading slash and parses a SendSms.
     */
    @POST("/send_sms_house")
    Observable<JsonObject> requestSendSmsHouse(@Body JsonObject jsonObjectParam);

    @POST("/send_sms_house_message_only")
    Observable<JsonObject> requestSendSmsHouseOnly(@Body JsonObject jsonObjectParam);

    @POST("/send_sms_level")
    Observable<JsonObject> requestSendSmsLevel(@Body JsonObject jsonObjectParam);

    @POST("/set_sms_auth")
    Observable<JsonObject> requestSetSmsAuth(@Body JsonObject jsonObjectParam);

    /**
     * The doubles are written as their text, so 37.5665 and 126.978 give
     * /geo/addr_dong/37.5665/126.978.
     */
    @GET("/geo/addr_dong/{center_lat}/{center_lon}")
    Observable<JsonObject> requestAddrDong(@Path("center_lat") double center_lat, @Path("center_lon") double center_lon);

    /**
     * The four size and level ints and allowMonth are always sent. gugun and dong are dropped when
     * null.
     */
    @GET("/map/static_map/address")
    Observable<JsonObject> requestNoAddrStaticmap(@Query("width") int width, @Query("height") int height, @Query("level") int level, @Query("scale") int scale, @Query("allowMonth") int allowMonth, @Query("gugun") String gugun, @Query("dong") String dong);

    /**
     * All seven segments are required and must keep this order. For example, lat "37.5", lon
     * "127.0", 300, 200, 15, 2 and 6 give /map/static_map/37.5/127.0/300/200/15/2/6.
     */
    @GET("/map/static_map/{lat}/{lon}/{width}/{height}/{level}/{scale}/{allowMonth}")
    Observable<JsonObject> requestStaticmap(@Path("lat") String lat, @Path("lon") String lon, @Path("width") int width, @Path("height") int height, @Path("level") int level, @Path("scale") int scale, @Path("allowMonth") int allowMonth);

    @GET("/map/static_map/{lat}/{lon}/{width}/{height}/{level}/{scale}/{allowMonth}")
    Single<JsonObject> requestStaticmapV2(@Path("lat") String lat, @Path("lon") String lon, @Path("width") int width, @Path("height") int height, @Path("level") int level, @Path("scale") int scale, @Path("allowMonth") int allowMonth);

    @POST("send_sms_house_message_only")
    Single<SendSms> requestSendSms(@Body JsonObject jsonObjectParam);

    @GET("/get_road_address")
    Observable<JsonObject> requestGetRoadAddress(@Query("key") String key);

    @GET("/appBannerList")
    Observable<JsonObject> requestAppBannerList(@Query("banner_name") String banner_name);

    /**
     * This and requestAppPeterBannerList declare the same route, query and AppBanner type. They
     * differ only in name.
     */
    @GET("appBannerList")
    Single<AppBanner> requestAppBannerListV2(@Query("banner_name") String banner_name);

    @GET("appBannerList")
    Single<AppBanner> requestAppPeterBannerList(@Query("banner_name") String banner_name);


    /**
     * The doubles are written as their text into the two path segments. The Call result must still
     * be executed or enqueued.
     */
    @GET("/get_center_address_naver/{lat}/{lng}")
    Call<ResponseCenterAddressNaver> requestGetCenterAddressNaver(@Path("lat") double lat, @Path("lng") double lng);


    /**
     * The app route adds an "app" segment before agency_list. Both take lat and lng as strings, so
     * the caller decides their precision.
     */
    @GET("banner/app/agency_list")
    Observable<JsonArray> requestGetAppBanner(@Query("lat") String lat, @Query("lng") String lng);

    @GET("banner/agency_list")
    Observable<JsonArray> requestGetBanner(@Query("lat") String lat, @Query("lng") String lng);

    @GET("banner/agency_list")
    Single<JsonArray> requestGetBannerV2(@Query("lat") String lat, @Query("lng") String lng);


    /**
     * The path boolean and the int query are separate values. For example, "7", false, "a", null,
     * 20, 0, 2 gives get_my_list/7/false?tab_type=a&limit=20&offset=0&version=2.
     */
    @GET("get_my_list/{uidx}/{v2}")
    Flowable<JsonObject> requestMyListV3(@Path("uidx") String uidx, @Path("v2") boolean version,
                                           @Query("tab_type") String tab_type,
                                           @Query("search") String search,
                                           @Query("limit") int limit,
                                           @Query("offset") int offset,
                                           @Query("version") int version_default);

    /**
     * This has the same query as requestMyListV3 minus version. The reply is parsed into GetMyList
     * and emitted once.
     */
    @GET("get_my_list/{uidx}/{v2}")
    Single<GetMyList> requestMyListV2(@Path("uidx") String uidx, @Path("v2") boolean version,
                                      @Query("tab_type") String tab_type,
                                      @Query("search") String search,
                                      @Query("limit") int limit,
                                      @Query("offset") int offset);


    /**
     * The Java parameter limit fills pageSize and offset fills pageIndex. Whatever the caller
     * passes is sent under those keys.
     */
    @GET("houses/speed")
    Call<ArrayList<SpeedDatum>> requestGetSpeedSale(@Query("filter") String filter, @Query("zoomLevel") int zoomlevel, @Query("pageSize") int limit, @Query("pageIndex") int offset);

    @GET("houses/speed")
    Observable<JsonArray> requestGetSpeedSaleV2(@Query("filter") String filter, @Query("zoomLevel") int zoomlevel, @Query("pageSize") int limit, @Query("pageIndex") int offset);


    /**
     * The Call and Observable forms post the same JSON body to the same route and both yield the
     * raw JsonArray.
     */
    @POST("/get_house_info")
    Call<JsonArray> requestLoadMarkerData(@Body JsonObject jsonObjectParam);

    @POST("/get_house_info")
    Observable<JsonArray> requestLoadMarkerData2(@Body JsonObject jsonObjectParam);

    /**
     * Every field travels as a query parameter, and Retrofit sends this PUT with an empty body.
     * latitude and longitude are always written as their decimal text, while any null string
     * leaves its key out.
     */
    @PUT("/agency/detail_update")
    Observable<JsonObject> requestAgentUpdate2(@Query("aidx") String aidx,
                                               @Query("uidx") String uidx,
                                               @Query("ceo_name") String ceo_name,
                                               @Query("agency_name") String agency_name,
                                               @Query("agency_reg_code") String agency_reg_code,
                                               @Query("road_address") String road_address,
                                               @Query("jibun_address") String jibun_address,
                                               @Query("zone_code") String zone_code,
                                               @Query("address_type") String address_type,
                                               @Query("address") String address,
                                               @Query("building_code") String building_code,
                                               @Query("building_name") String building_name,
                                               @Query("sido") String sido,
                                               @Query("sigungu") String sigungu,
                                               @Query("sigungu_code") String sigungu_code,
                                               @Query("latitude") double latitude,
                                               @Query("longitude") double longitude);

    /**
     * This reuses the update route and sends only aidx, uidx and registration_code. Those are the
     * only keys the server receives in this form.
     */
    @PUT("/agency/detail_update")
    Observable<JsonObject> requestAgentUpdate3(@Query("aidx") String aidx,
                                               @Query("uidx") String uidx,
                                               @Query("registration_code") String registration_code);

    /**
     * The map entries become text parts named by their keys, followed by the two file parts. A
     * null file part is left out.
     */
    @Multipart
    @POST("/agency/update_existing_agency_office_info ")
    Observable<JsonObject> requestUpdateExisting(
            @PartMap Map<String, RequestBody> map,
            @Part MultipartBody.Part imgbusinessfile,
            @Part MultipartBody.Part imgmediatefile);

    @GET("/agency/agency_info/{uidx}")
    Observable<JsonObject> requestAgentinfo(@Path("uidx") String uidx);


    /**
     * Call<Void> throws the response body away, so success can only be read from the Response
     * status. The HashMap is serialized by the registered converter.
     */
    @POST("/update_push_agreement")
    Call<Void> requestUpdatePushAgreement(@Body HashMap<String, Object> params);

    @POST("/update_push_token")
    Call<Void> requestUpdatePushToken(@Body HashMap<String, Object> params);

    /**
     * category, zoom and incexp are primitives and always sent. gtype, person and the strings are
     * skipped when null. For example, category 1, zoom 14, gtype null and person 2 send category,
     * lat, lng, zoom, incexp and person=2, plus any non-null strings.
     */
    @GET("/mapview/markers")
    Call<JsonObject> requestLoadMarkerDataShareHouse(@Query("category") int category, @Query("lat") String lat, @Query("lng") String lng, @Query("zoom") int zoom,
                                                     @Query("deposit") String deposit, @Query("rent") String rent, @Query("incexp") boolean incexp, @Query("gtype") Integer gtype,
                                                     @Query("sha") String sha, @Query("person") Integer person, @Query("options") String option, @Query("themes") String theme
    );

    /**
     * The one-room variant drops deposit, incexp, sha and themes from the share-house marker
     * query.
     */
    @GET("/mapview/markers")
    Call<JsonObject> requestLoadMarkerDataOneRoomTel(@Query("category") int category, @Query("lat") String lat, @Query("lng") String lng, @Query("zoom") int zoom,
                                                     @Query("rent") String rent, @Query("gtype") Integer gtype, @Query("person") Integer person, @Query("options") String option
    );

    /**
     * Each house_ids method below locates the area in one way: lat and lng, bcode, subway_id or
     * univ_id. Each then adds its category's filter keys.
     */
    @GET("/mapview/house_ids")
    Observable<JsonObject> requestDongHouseIdsShareHouse(@Query("category") int category, @Query("zoom") int zoom, @Query("lat") String lat, @Query("lng") String lng,
                                                         @Query("deposit") String deposit, @Query("rent") String rent, @Query("incexp") boolean incexp, @Query("gtype") Integer gtype,
                                                         @Query("sha") String sha, @Query("person") Integer person, @Query("options") String option, @Query("themes") String theme
    );

    @GET("/mapview/house_ids")
    Observable<JsonObject> requestDongHouseIdsShareHouseBcode(@Query("category") int category, @Query("zoom") int zoom, @Query("bcode") String bcode,
                                                              @Query("deposit") String deposit, @Query("rent") String rent, @Query("incexp") boolean incexp, @Query("gtype") Integer gtype,
                                                              @Query("sha") String sha, @Query("person") Integer person, @Query("options") String option, @Query("themes") String theme);

    @GET("/mapview/house_ids")
    Observable<JsonObject> requestDongHouseIdsShareHouseSubway(@Query("category") int category, @Query("zoom") int zoom, @Query("subway_id") String subway_id,
                                                               @Query("deposit") String deposit, @Query("rent") String rent, @Query("incexp") boolean incexp, @Query("gtype") Integer gtype,
                                                               @Query("sha") String sha, @Query("person") Integer person, @Query("options") String option, @Query("themes") String theme);

    @GET("/mapview/house_ids")
    Observable<JsonObject> requestDongHouseIdsShareHouseUniv(@Query("category") int category, @Query("zoom") int zoom, @Query("univ_id") String univ_id,
                                                             @Query("deposit") String deposit, @Query("rent") String rent, @Query("incexp") boolean incexp, @Query("gtype") Integer gtype,
                                                             @Query("sha") String sha, @Query("person") Integer person, @Query("options") String option, @Query("themes") String theme);

    /**
     * These one-room id lookups omit the share-house-only keys. Their Integer filters are dropped
     * when null, like the ones above.
     */
    @GET("/mapview/house_ids")
    Observable<JsonObject> requestDongHouseIdsOneRoomTel(@Query("category") int category, @Query("zoom") int zoom, @Query("lat") String lat, @Query("lng") String lng,
                                                         @Query("rent") String rent, @Query("gtype") Integer gtype, @Query("person") Integer person, @Query("options") String option
    );

    @GET("/mapview/house_ids")
    Observable<JsonObject> requestDongHouseIdsOneRoomTelBcode(@Query("category") int category, @Query("zoom") int zoom, @Query("bcode") String bcode,
                                                              @Query("rent") String rent, @Query("gtype") Integer gtype, @Query("person") Integer person, @Query("options") String option
    );

    @GET("/mapview/house_ids")
    Observable<JsonObject> requestDongHouseIdsOneRoomTelSubway(@Query("category") int category, @Query("zoom") int zoom, @Query("subway_id") String subway_id,
                                                               @Query("rent") String rent, @Query("gtype") Integer gtype, @Query("person") Integer person, @Query("options") String option
    );

    @GET("/mapview/house_ids")
    Observable<JsonObject> requestDongHouseIdsOneRoomTelUniv(@Query("category") int category, @Query("zoom") int zoom, @Query("univ_id") String univ_id,
                                                             @Query("rent") String rent, @Query("gtype") Integer gtype, @Query("person") Integer person, @Query("options") String option
    );


    /**
     * cortar_no is one required path segment, and the apartment and officetel routes differ only
     * in the first segment.
     */
    @GET("apts/{cortar_no}")
    Observable<JsonArray> requestApt(@Path("cortar_no") String cortar_no);

    @GET("officetels/{cortar_no}")
    Observable<JsonArray> requestOfficetel(@Path("cortar_no") String cortar_no);


    //단지 정보
    @GET("apt/info")
    Single<JsonObject> requestAptInfo(@Query("hidx") String hidx);


    /**
     * key is percent-encoded into the path, so input with "/" stays inside one segment.
     */
    @GET("/search_number/{key}")
    Observable<JsonObject> requestSearchNumber(@Path("key") String key);

    @POST("/regNoCheck")
    Observable<JsonObject> requestRegNoCheck(@Body JsonObject jsonObjectParam);

    /**
     * Delete, register and re-register all post JSON bodies under the base URL path. Which fields
     * each needs is set by the body the caller builds.
     */
    @POST("delete_house")
    Observable<JsonObject> requestDeleteHouse(@Body JsonObject jsonObjectParam);

    @POST("register_house")
    Observable<JsonObject> requestRegisterHouse(@Body JsonObject jsonObjectParam);

    @POST("again_register_house")
    Observable<JsonObject> requestAgainRegisterHouse(@Body JsonObject jsonObjectParam);


    /**
     * Routes under vapi/ resolve under the base URL path like the other slash-less routes. They
     * have no separate host.
     */
    @POST("vapi/register-cancel")
    Observable<JsonObject> requestRegisterCancel(@Body JsonObject jsonObjectParam);

    @POST("request_payment")
    Observable<JsonObject> requestRqPayment(@Body JsonObject jsonObjectParam);

    /**
     * hidx is a String path segment under /app/v2/, resolved from the host root.
     */
    @GET("/app/v2/call_product_cost/{hidx}")
    Observable<JsonObject> requestProducCost(@Path("hidx") String hidx);

    @POST("center/sms/notice-consult-requested")
    Single<SendSms> requestSendCenterSms(@Body JsonObject jsonObjectParam);

    @GET("peter/reject-reason/{hidx}")
    Single<RejectReason> requestPeterVerificationRejectReason(@Path("hidx") String hidx);

    /**
     * The Java name searchNumber is sent as bizNo. The reply is parsed into SearchPenaltyInfo.
     */
    @GET("vapi/search-penalty-info")
    Single<SearchPenaltyInfo> requestPenaltyInfo(@Query("bizNo") String searchNumber);

    @POST("request_peter_verification")
    Single<PeterVerification> requestPeterVerification(@Body JsonObject jsonObjectParam);

    /**
     * Each element of the List becomes its own part after the map entries. An empty list adds no
     * file parts.
     */
    @Multipart
    @POST("request_naver_verification")
    Single<JsonObject> requestNaverVerification(
            @PartMap Map<String, RequestBody> map,
            @Part List<MultipartBody.Part> file);


    @POST("peter/cancel-regist")
    Single<CancelRegist> requestCancelregiste(@Body JsonObject jsonObjectParam);

    @GET("vapi/exposure-complete/{hidx}")
    Observable<JsonObject> requestExposureComplete(@Path("hidx") String hidx);


    /**
     * This and the next method share the route; the second sends only uidx. A null hidx here would
     * also drop that key, making the two requests identical.
     */
    @GET("/api/fa/direct-dealing-info")
    Observable<JsonObject> requestDirectDealingInfo(@Query("hidx") String hidx, @Query("uidx") String uid);

    @GET("/api/fa/direct-dealing-info")
    Observable<JsonObject> requestDirectDealingInfo2(@Query("uidx") String uid);

    @GET("/api/fa/direct-dealing-list")
    Observable<JsonObject> requestDirectDealist(@Query("uidx") String uid);

    @GET("/api/fa/is-fa-user")
    Observable<JsonObject> requestIsFaUser(@Query("uidx") String uidx);

    @POST("api/fa/request-direct-dealing")
    Observable<JsonObject> requestDirectDealing(@Body JsonObject jsonObjectParam);

    @POST("api/fa/cancel-direct-dealing")
    Observable<JsonObject> requestCancelDirectDealing(@Body JsonObject jsonObjectParam);

    @POST("api/fa/request-real-estate")
    Observable<JsonObject> requestRealEstate(@Body JsonObject jsonObjectParam);

    @POST("api/fa/insertHouse_m")
    Observable<JsonObject> requestInsertHouseM(@Body JsonObject jsonObjectParam);

    /**
     * initSaleNum is the whole segment after api/fa/, percent-encoded, so it sits beside fixed
     * routes such as api/fa/fee/ under the same prefix.
     */
    @GET("api/fa/{initSaleNum}")
    Observable<JsonObject> requestFa(@Path("initSaleNum") String initSaleNum);

    /**
     * deposit is sent as a path string. For example, "5000" gives api/fa/fee/5000.
     */
    @GET("api/fa/fee/{deposit}")
    Observable<JsonObject> requestFaFee(@Path("deposit") String deposit);

    @GET("/lawUsageList")
    Observable<JsonObject> requestLawUsageList();

    @GET("/houseVerification/{hidx}")
    Observable<JsonObject> requestHouseVerification(@Path("hidx") String hidx);

    //로그아웃
    @POST("/v2/sign_out")
    Observable<JsonObject> requestSignout(@Body JsonObject object);

    @GET("did_safety_share/{uidx}")
    Observable<JsonObject> requestDidSafetyShare(@Path("uidx") String uidx);

    /**
     * The int hidx is written as text, so 42 gives /sk_real/analysisData/42.
     */
    @GET("/sk_real/analysisData/{hidx}")
    Observable<JsonObject> requestAnalysisData(@Path("hidx") int hidx);

    @POST("/sendElectronicContractAlim")
    Observable<JsonObject> requestSendElectronicContractAlim(@Body JsonObject jsonObjectParam);

    @GET("agency/get_summary/{uidx}")
    Observable<JsonObject> requestGetSummary(@Path("uidx") String uidx);

    /**
     * This is the older report route; requestSendreport above posts to "/send_report/v2". Both
     * take a JSON body.
     */
    @POST("/send_report")
    Observable<JsonObject> requestSendReport(@Body JsonObject jsonObjectParam);

    @GET("/report/{uidx}/summary")
    Observable<JsonObject> requestSummary(@Path("uidx") String uidx);

    @GET("get_naver_status/{hidx}/{uidx}")
    Observable<JsonObject> requestNaverStatus(@Path("hidx") String hidx, @Path("uidx") String uidx);

    /**
     * The Java names pageNo and recordCountPerPage are sent as page and limit. Both are ints and
     * always present.
     */
    @GET("/agency/nsdi_agency_list")
    Observable<JsonObject> requestNsdiAgencyList(@Query("searchKeyword") String searchKeyword, @Query("page") int pageNo, @Query("limit") int recordCountPerPage);

    @GET("/agency/peterpan_nsdi_agency_info/{uidx}")
    Single<JsonObject> requestPeterpanNsdiAgencyInfo(@Path("uidx") String uidx);

    @GET("/agency/check_business_id_exist/{id}")
    Observable<JsonObject> requestCheckBusinessIdExist(@Path("id") String id);

    /**
     * uid fills the uidx segment, and a null value throws before sending.
     */
    @GET("get_sms_auth/{uidx}")
    Observable<JsonObject> requestSmsAuthCount(@Path("uidx") String uid);

    @POST("vapi/deal-complete")
    Observable<JsonObject> requestDealComplete(@Body JsonObject jsonObjectParam);

    /**
     * This and requestShareHouseDetail hit the same route, and each asks the converter for a
     * different model. Calling the wrong one for a house leaves the fields its model lacks unset
     * or fails parsing.
     */
    @GET("/houses/{hid}")
    Observable<OneRoomTel> requestOneRoomTelDetail (@Path("hid") int hid);

    @GET("/houses/{hid}")
    Observable<ShareHouse> requestShareHouseDetail (@Path("hid") int hid);

    @GET("apt/{apt_no}")
    Observable<JsonArray> requestAptNo(@Path("apt_no") String code);

    /**
     * All four segments are required and positional. For example, "11", "110", "101" and "0" give
     * cortar/get/11/110/101/0.
     */
    @GET("cortar/get/{sido}/{gugun}/{dong}/{ri}")
    Observable<JsonArray> requestCortarNo(
            @Path("sido") String si,
            @Path("gugun") String gun,
            @Path("dong") String dong,
            @Path("ri") String ri);

    /**
     * The one-room list methods below share "/mapview/house_list" and page with pageSize and
     * pageIndex. They differ only in the location keys sent.
     */
    @GET("/mapview/house_list")
    Observable<JsonObject> requestOneRoomTel_List_All(
            @Query("category") int category,
            @Query("lat") String lat,
            @Query("lng") String lng,
            @Query("zoom") int zoom,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex,
            @Query("rent") String rent,
            @Query("gtype") Integer gtype,
            @Query("person") Integer person,
            @Query("options") String option);

    @GET("/mapview/house_list")
    Observable<JsonObject> requestOneRoomTel_List_Univer(
            @Query("univ_id") String univer_id,
            @Query("category") int category,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex,
            @Query("rent") String rent,
            @Query("gtype") Integer gtype,
            @Query("person") Integer person,
            @Query("options") String option);

    @GET("/mapview/house_list")
    Observable<JsonObject> requestOneRoomTel_List_Dong(
            @Query("bcode") String bcode,
            @Query("category") int category,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex,
            @Query("rent") String rent,
            @Query("gtype") Integer gtype,
            @Query("person") Integer person,
            @Query("options") String option);

    @GET("/mapview/house_list")
    Observable<JsonObject> requestOneRoomTel_List_Subway(
            @Query("subway_id") String subway_id,
            @Query("category") int category,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex,
            @Query("rent") String rent,
            @Query("gtype") Integer gtype,
            @Query("person") Integer person,
            @Query("options") String option);

    /**
     * Cluster lists take a JSON body instead of query keys, so the filters travel inside it. The
     * share-house cluster call further down uses the same route.
     */
    @POST("/mapview/cluster_list")
    Observable<JsonObject> requestOneRoomTel_List_Cluster(@Body JsonObject jsonObjectParam);

    /**
     * The share-house list methods carry the full share-house filter set; incexp is always sent as
     * true or false.
     */
    @GET("/mapview/house_list")
    Observable<JsonObject> requestShareHouse_List_All(
            @Query("category") int category,
            @Query("lat") String lat,
            @Query("lng") String lng,
            @Query("zoom") int zoom,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex,
            @Query("deposit") String deposit,
            @Query("rent") String rent,
            @Query("incexp") boolean incexp,
            @Query("gtype") Integer gtype,
            @Query("sha") String sha,
            @Query("person") Integer person,
            @Query("options") String options,
            @Query("themes") String themes);

    /**
     * univer_id is sent under the key univ_id, and there are no lat, lng or zoom keys in this
     * form.
     */
    @GET("/mapview/house_list")
    Observable<JsonObject> requestShareHouse_List_Univer(
            @Query("univ_id") String univer_id,
            @Query("category") int category,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex,
            @Query("deposit") String deposit,
            @Query("rent") String rent,
            @Query("incexp") boolean incexp,
            @Query("gtype") Integer gtype,
            @Query("sha") String sha,
            @Query("person") Integer person,
            @Query("options") String options,
            @Query("themes") String themes);

    @GET("/mapview/house_list")
    Observable<JsonObject> requestShareHouse_List_Dong(
            @Query("bcode") String bcode,
            @Query("category") int category,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex,
            @Query("deposit") String deposit,
            @Query("rent") String rent,
            @Query("incexp") boolean incexp,
            @Query("gtype") Integer gtype,
            @Query("sha") String sha,
            @Query("person") Integer person,
            @Query("options") String options,
            @Query("themes") String themes);

    @GET("/mapview/house_list")
    Observable<JsonObject> requestShareHouse_List_Subway(
            @Query("subway_id") String subway_id,
            @Query("category") int category,
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex,
            @Query("deposit") String deposit,
            @Query("rent") String rent,
            @Query("incexp") boolean incexp,
            @Query("gtype") Integer gtype,
            @Query("sha") String sha,
            @Query("person") Integer person,
            @Query("options") String options,
            @Query("themes") String themes);

    @POST("/mapview/cluster_list")
    Observable<JsonObject> requestShareHouse_List_Cluster(@Body JsonObject jsonObjectParam);

    /**
     * The platform string is the only filter, and the reply is parsed into PromotionPopuplist.
     */
    @GET("brandPromotion/main/popupList")
    Single<PromotionPopuplist> requestPromotionPopuplist(@Query("platform") String platform);


    /**
     * This matches requestUpdateCheck except for the missing leading slash and the VersionData
     * type. The two reach the same route only when the base URL has no path.
     */
    @GET("get_latest_app_version/android")
    Single<VersionData> requestAppVersion();


    @POST("/update_user_profile")
    Observable<String> requestProfile(@Body JsonObject jsonObjectParam);

    @GET("cortar/sido")
    Observable<JsonArray> requestSido();


    /**
     * This POST has only a query parameter, so Retrofit sends an empty request body.
     */
    @POST("/agency/certify_agency_send_alimtalk")
    Observable<JsonObject> requestUpdateCertify(@Query("aidx") String aidx);

    @POST("/chatStartAlimtalk")
    Observable<JsonObject> requestChatStartAlarmTalk(@Body JsonObject jsonObjectParam);

    @POST("/chatUserPhoneSafeNumber")
    Observable<JsonObject> requestChatUserPhoneSafeNumber(@Body JsonObject jsonObjectParam);

    @GET("/pin/v1/check/{uidx}")
    Observable<JsonObject> requestHavePinCode(@Path("uidx") String uidx);

    /**
     * Here both a path segment and a JSON body are needed. A null uidx throws before the body is
     * serialized.
     */
    @POST("/pin/v1/auth/{uidx}")
    Observable<JsonObject> requestPinCodeAuth(@Path("uidx") String uidx, @Body JsonObject jsonObjectParam);

    /**
     * This has the same shape as the PIN auth call, and only the path segment after /pin/v1/
     * differs.
     */
    @POST("/pin/v1/grant/{uidx}")
    Observable<JsonObject> requestSetPinCode(@Path("uidx") String uidx, @Body JsonObject jsonObjectParam);

    @GET("/getThisYearHolidayList")
    Observable<JsonObject> requestThisYearHolidayList();

    @GET("/get_zero_info/{uidx}")
    Observable<JsonObject> requestZeroInfo(@Path("uidx") String uidx);

    /**
     * This posts a JSON body to the host root and returns the raw reply.
     */
    @POST("/zero_review_update")
    Observable<JsonObject> requestZeroReviewUpdate(@Body JsonObject jsonObjectParam);

}
