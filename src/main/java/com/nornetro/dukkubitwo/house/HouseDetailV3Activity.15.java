package com.nornetro.dukkubitwo.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.StringTokenizer;
import org.json.JSONObject;

public class HouseDetailV3Activity extends NornetroAppBaseActivity
{

    public View mDecorView;
    private ViewPager vpImagePager;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CompositeDisposable staticmapDisposable = new CompositeDisposable();
    private CompositeDisposable notecontactDataDisposable = new CompositeDisposable();
    private CompositeDisposable calllogDisposable = new CompositeDisposable();
    private CompositeDisposable analysisDataDisposable = new CompositeDisposable();
    private boolean isChat = false;
    private boolean is_favorite = false;

    private String contacted = "";
    private String getlastSeenHouseAddress = "";
    private String getlastSeenHouseThumbnailImageURL = "";
    private String getlastSeenHouseContract = "";
    private String getoriginHouseContract = "";
    private String getlastSeenHousePrice = "";
    private String getotherUserNickname = "";
    private String getotherUserProfileURL = "";
    private boolean getinElContractRequestActivity = false;
    private String getotherUserContact = "";
    private String getotherUserType = "";
    private String getotherUserPhone = "";
    private String gethidx = "";
    private String otherUserUidx = "";

    @Override
    public void finish()
    {
        MDEBUG.d("finish");
        Intent intent = new Intent();

        // The "fav" extra is the string "true" or null, never "false", so a receiver can only test
        // for presence or for "true".
        String fav = (is_favorite ? "true" : null);
        intent.putExtra("fav",fav );
        intent.putExtra("contacted", contacted);

        // Result rules: a chat close returns RESULT_CANCELED with only fav and contacted.
        // Otherwise a non-empty hidx returns RESULT_CANCELED with hidx added. Only an empty hidx
        // returns RESULT_OK with the full last-seen house and other-user data.
        if(!isChat){
            MDEBUG.d("finish gethidx : " + gethidx);
            boolean ishouse = !UtilsClass.isEmpty(gethidx);

            if(ishouse){
                MDEBUG.d("finish 여기 1 : fav = " + fav);
                intent.putExtra("hidx",gethidx);
                setResult(RESULT_CANCELED, intent);
            }else {
                MDEBUG.d("finish 여기 2 : fav = " + fav);
                intent.putExtra("lastSeenHouseAddress", getlastSeenHouseAddress); // 마지막으로 본 집의 주소
                intent.putExtra("lastSeenHouseThumbnailImageURL", getlastSeenHouseThumbnailImageURL); // 마지막으로 본 집의 썸네일 이미지 url
                intent.putExtra("lastSeenHouseContract", getlastSeenHouseContract); // 마지막으로 본 집의 거래 유형
                intent.putExtra("originHouseContract", getoriginHouseContract); //마지막으로 본 집의 거래유형(다른 액티비티에서 인텐트로 받아 온 거래 유형)
                intent.putExtra("lastSeenHousePrice", getlastSeenHousePrice); // 마지막으로 본 집의 가격
                intent.putExtra("otherUserNickname", getotherUserNickname);
                intent.putExtra("otherUserProfileURL", getotherUserProfileURL);
                intent.putExtra("inElContractRequestActivity", getinElContractRequestActivity);
                intent.putExtra("otherUserContact", getotherUserContact);
                intent.putExtra("otherUserType", getotherUserType);
                intent.putExtra("otherUserPhone", getotherUserPhone);
                intent.putExtra("hidx", gethidx);
                intent.putExtra("otherUserUidx", otherUserUidx);
                setResult(RESULT_OK, intent);
            }
        }else {
            setResult(RESULT_CANCELED, intent);
        }

        super.finish();
        // This must come after super.finish() so the exit uses the right-slide pair, which mirrors
        // the left-slide pair used when the screen opens.
        overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out);
    }


    /**
     * mDecorView must be assigned before this is called. With the sticky immersive flag, a swipe
     * shows the bars only briefly, and they hide again without resetting the flags.
     */
    public void mNavigationHidden() {
        mDecorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        mDecorView.invalidate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MDEBUG.d("onActivityResult requestCode : " + requestCode);
        MDEBUG.d("onActivityResult resultCode : " + resultCode);
        MDEBUG.d("onActivityResult data : " + data);

        switch (requestCode) {
            case 0:
                // The default position is the adapter count times ten. For example, 5 images give
                // item 50. The jump is immediate, with no scroll animation.
                int position = data.getIntExtra("position", vpImagePager.getAdapter().getCount()*10);
                vpImagePager.setCurrentItem(position,false);
                break;
            // Request codes 4 and 1003 reload the screen only on RESULT_OK. Any other result
            // leaves the screen as it is.
            case 4:
                if (resultCode != RESULT_OK) {
                    return;
                }
                refresh();
                break;
            case 501:
                if (resultCode != RESULT_OK) return;

                getlastSeenHouseAddress = data.getStringExtra("lastSeenHouseAddress");
                getlastSeenHouseThumbnailImageURL = data.getStringExtra("lastSeenHouseThumbnailImageURL");
                getlastSeenHouseContract = data.getStringExtra("lastSeenHouseContract");
                getoriginHouseContract = data.getStringExtra("originHouseContract");
                getlastSeenHousePrice = data.getStringExtra("lastSeenHousePrice");
                getotherUserNickname = data.getStringExtra("otherUserNickname");
                getotherUserProfileURL = data.getStringExtra("otherUserProfileURL");
                getinElContractRequestActivity = data.getBooleanExtra("inElContractRequestActivity", false);
                getotherUserContact = data.getStringExtra("otherUserContact");
                getotherUserType = data.getStringExtra("otherUserType");
                getotherUserPhone = data.getStringExtra("otherUserPhone");
                gethidx = data.getStringExtra("hidx");
                otherUserUidx = data.getStringExtra("otherUserUidx");
                // Clearing isChat makes finish() take the non-chat path, so the fields copied
                // above go back to this screen's caller.
                isChat = false;

                finish();

                break;
            case 1001:
                // This disconnect runs for every result code, including a cancel.
                MDEBUG.d("SendBird.Disconnect");
                UtilsClass.sendBirdDisconnect();

                break;
            case 1002:
                if (resultCode == RESULT_OK) {

                    // Whether finish() returns RESULT_CANCELED with hidx or the RESULT_OK branch
                    // depends on this value being non-empty.
                    gethidx = data.getStringExtra("hidx");
                    MDEBUG.d("gethidx : " + gethidx);


                    Intent intent = new Intent();

                    finish();

                }

                break;

            case 1003:
                if (resultCode != RESULT_OK) {
                    return;
                }
                refresh();

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored instance closes at once instead of rebuilding. Its finish() sees the default
        // fields (isChat false, empty hidx), so the caller gets RESULT_OK with empty strings.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_house_detail_v3);

        init();
    }

    @Override
    protected void onDestroy() {

        // clear() disposes every pending subscription, so no callback reaches this activity after
        // it is destroyed.
        compositeDisposable.clear();
        staticmapDisposable.clear();
        notecontactDataDisposable.clear();
        calllogDisposable.clear();
        analysisDataDisposable.clear();
        unregisterPhoneStateListener();
        super.onDestroy();
    }

    /**
     * Call availability for a user. Strings may be null, and both all-day flags fall back to 0
     * when the user has no value for them.
     */
    public static class CallableTime {
        public String call_start_time;
        public String call_end_time;
        public int call_opt_type;
        public String call_opt_start_time;
        public String call_opt_end_time;
        public int call_is_all_day;
        public int call_opt_is_all_day;

        private CallableTime(User user) {
            if (user == null) throw new IllegalArgumentException();

            call_start_time = user.get("call_start_time", String.class);
            call_end_time = user.get("call_end_time", String.class);
            call_opt_type = user.get("call_opt_type", Integer.class);
            call_opt_start_time = user.get("call_opt_start_time", String.class);
            call_opt_end_time = user.get("call_opt_end_time", String.class);
            if (user.get("call_is_all_day", Integer.class) != null)
                call_is_all_day = user.get("call_is_all_day", Integer.class);
            else
                call_is_all_day = 0;
            if (user.get("call_opt_is_all_day", Integer.class) != null)
                call_opt_is_all_day = user.get("call_opt_is_all_day", Integer.class);
            else
                call_opt_is_all_day = 0;
        }

        public CallableTime(String call_start_time, String call_end_time, int call_opt_type, String call_opt_start_time, String call_opt_end_time, int call_is_all_day, int call_opt_is_all_day) {
            this.call_start_time = call_start_time;
            this.call_end_time = call_end_time;
            this.call_opt_type = call_opt_type;
            this.call_opt_start_time = call_opt_start_time;
            this.call_opt_end_time = call_opt_end_time;
            this.call_is_all_day = call_is_all_day;
            this.call_opt_is_all_day = call_opt_is_all_day;
        }
    }

    class FaInfo {
        private FaEstateInfo estateInfo;
        private FaDealingInfo dealingInfo;
        private String faFee = null;
        private String faVer = "3"; // default V3
        private String faSubmitStatus = "NA";

        /**
         * This holds the raw "status" of the safe_real_estate record. It is empty when that record
         * is absent or failed to parse.
         */
        public String getSafetyDealStatus() {
            return safetyDealStatus;
        }

        private String safetyDealStatus = "";

        private String getFaSubmitStatus() {
            return faSubmitStatus;
        }

        /**
         * This reads faVer, safetyDealStatus and dealingInfo, so it must run after all three are
         * parsed. Any status not matched below keeps the initial "NA".
         */
        private void setFaSubmitStatus() {
            // Version 2 reacts only to estate status "20". A dealing status of 80 or 90, or no
            // dealing record, gives "none". A status of 70 gives "proceeding", and any other
            // dealing status stays "NA".
            if (faVer.equals("2")) {
                if (safetyDealStatus.equals("20")) {
                    String dealingStatus = null;
                    if (dealingInfo != null)
                        dealingStatus = dealingInfo.get("status", String.class);

                    if (dealingInfo == null || (dealingStatus != null && (dealingStatus.equals("80") || dealingStatus.equals("90")))) {
                        faSubmitStatus = "none";
                    } else if (dealingStatus != null && dealingStatus.equals("70")) {
                        faSubmitStatus = "proceeding";
                    }
                } else {
                    faSubmitStatus = "NA";
                }
            } else if (faVer.equals("3")) {
                // In version 3, an empty or "40" estate status becomes "none" only when the
                // dealing record is missing or at 80 or 90. Otherwise it falls through to the
                // checks below.
                if (TextUtils.isEmpty(safetyDealStatus) || safetyDealStatus.equals("40")) {
                    String dealingStatus = null;
                    if (dealingInfo != null)
                        dealingStatus = dealingInfo.get("status", String.class);

                    if (this.dealingInfo == null ||  (dealingStatus != null && (dealingStatus.equals("80") || dealingStatus.equals("90")))) {
                        faSubmitStatus = "none";
                        return;
                    }
                }

                // Estate status 10 or 20 means a deal is in progress whatever the dealing record
                // says. Status 30 explicitly resets to "NA".
                if (safetyDealStatus.equals("10") || safetyDealStatus.equals("20")) {
                    faSubmitStatus = "proceeding";
                } else if (safetyDealStatus.equals("30")) {
                    faSubmitStatus = "NA";
                }
            }
        }

        public FaInfo(JSONObject obj) {
            MDEBUG.d("FaInfo obj : " + obj.toString());
            init(obj);
        }

        /**
         * Each section has its own try, so a bad or missing field leaves only that part at its
         * default. faFee stays null, and estateInfo or dealingInfo becomes null.
         */
        private void init(JSONObject obj) {
            try {
                faFee = obj.getString("faFee");
            } catch (Exception e) {

            }

            try {
                if (!obj.isNull("safe_real_estate")) {
                    estateInfo = new FaEstateInfo(obj.getJSONObject("safe_real_estate"));
                    // The version and status are copied only after FaEstateInfo is built. If its
                    // construction throws, they keep "3" and "".
                    faVer = estateInfo.getFaVer();
                    safetyDealStatus = estateInfo.getSafetyDealStatus();

                }
            } catch (Exception e) {
                estateInfo = null;
            }

            try {
                if (!obj.isNull("safe_direct_dealing")) {
                    dealingInfo = new FaDealingInfo(obj.getJSONObject("safe_direct_dealing"));
                }
            } catch (Exception e) {
                dealingInfo = null;
            }
            setFaSubmitStatus();
        }

        public String getFaVer() {
            return faVer;
        }

        public FaEstateInfo getEstateInfo() {
            return estateInfo;
        }

    }

    private class FaEstateInfo {

        JSONObject r;
        private String safetyDealStatus = "";
        private String faVer = "3";

        private String getSafetyDealStatus() {
            return safetyDealStatus;
        }

        private String getFaVer() {
            return faVer;
        }

        /**
         * A null record keeps the defaults, "" status and version "3". Its get() then returns null
         * for every key, because the failure is caught.
         */
        private FaEstateInfo(JSONObject r) {
            if (r == null)
                return;
            this.r = r;
            init();
        }

        private void init() {
            safetyDealStatus = get("status", String.class);
            // records without uidx are version 2
            faVer = r.isNull("uidx") ? "2" : "3";
        }

        /**
         * This returns null for an empty key, a missing or JSON-null value, or any conversion
         * failure. The first JSONTypes converter that supports the class wins; only if none does
         * is a plain cast tried.
         */
        public <T> T get(String key, Class<T> clazz) {
            if (TextUtils.isEmpty(key))
                return null;
            try {
                if (r.isNull(key))
                    return null;

                for(JSONGetInterface a : JSONTypes.getInstance().getTypeList()){
                    if(a.isSupport(clazz)) {
                        return (T) a.cast(r, key);
                    }
                }

                return clazz.cast(r.get(key));
            } catch (Exception e) {
                return null;
            }
        }

        public ArrayList<String> getAcheon() {
            ArrayList<String> acheon = null;

            acheon = getAcheon(get("acheon", String.class));

            return acheon;
        }

        /**
         * An empty string or the literal text "null" gives null, not an empty list.
         * StringTokenizer drops empty pieces and does not trim, so "a,,b" gives [a, b] and "a, b"
         * gives [a, " b"].
         */
        private ArrayList<String> getAcheon(String aStr) {
            ArrayList<String> stringList = new ArrayList<>();

            if (TextUtils.isEmpty(aStr) || aStr.equals("null"))
                return null;


            StringTokenizer t = new StringTokenizer(aStr, ",");
            while (t.hasMoreElements()) {
                stringList.add(t.nextToken());
            }

            return stringList;
        }

        public ArrayList<String> getAlease() {
            ArrayList<String> alease = null;

            alease = getAlease(get("alease", String.class));

            return alease;
        }

        /**
         * Same splitting rules as getAcheon: null for empty or "null", with empty pieces dropped
         * and spaces kept.
         */
        private ArrayList<String> getAlease(String aStr) {
            ArrayList<String> stringList = new ArrayList<>();

            if (TextUtils.isEmpty(aStr) || aStr.equals("null"))
                return null;


            StringTokenizer t = new StringTokenizer(aStr, ",");
            while (t.hasMoreElements()) {
                stringList.add(t.nextToken());
            }

            return stringList;
        }

        public ArrayList<String> getAsecu() {
            ArrayList<String> asecu = null;

            asecu = getAsecu(get("asecu", String.class));

            return asecu;
        }

        /**
         * Same splitting rules as getAcheon: null for empty or "null", with empty pieces dropped
         * and spaces kept.
         */
        private ArrayList<String> getAsecu(String aStr) {
            ArrayList<String> stringList = new ArrayList<>();

            if (TextUtils.isEmpty(aStr) || aStr.equals("null"))
                return null;


            StringTokenizer t = new StringTokenizer(aStr, ",");
            while (t.hasMoreElements()) {
                stringList.add(t.nextToken());
            }

            return stringList;
        }
    }


    /**
     * The record is not checked for null. A null record makes every get() return null, through the
     * caught exception.
     */
    private class FaDealingInfo {
        JSONObject r;

        public FaDealingInfo(JSONObject r) {
            this.r = r;
        }

        public <T> T get(String key, Class<T> clazz) {
            if (TextUtils.isEmpty(key))
                return null;
            try {
                if (r.isNull(key))
                    return null;

                for(JSONGetInterface a : JSONTypes.getInstance().getTypeList()){
                    if(a.isSupport(clazz)) {
                        return (T) a.cast(r, key);
                    }
                }

                return clazz.cast(r.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }


    /**
     * Thin wrapper over the house JSON. get() follows the same null and conversion rules as
     * FaEstateInfo.get().
     */
    class House {
        JSONObject r;

        private House(JSONObject r) {
            MDEBUG.d("House obj : " + r.toString());
            if (r == null) throw new IllegalArgumentException();
            this.r = r;
        }

        public <T> T get(String key, Class<T> clazz) {
            if (TextUtils.isEmpty(key))
                return null;
            try {
                if (r.isNull(key))
                    return null;

                for(JSONGetInterface a : JSONTypes.getInstance().getTypeList()){
                    if(a.isSupport(clazz)) {
                        return (T) a.cast(r, key);
                    }
                }

                return clazz.cast(r.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Thin wrapper over the report JSON, with the same get() rules. A null record is rejected with
     * IllegalArgumentException.
     */
    class Report {
        JSONObject r;

        private Report(JSONObject r) {
            MDEBUG.d("Report obj : " + r.toString());
            if (r == null) throw new IllegalArgumentException();
            this.r = r;
        }

        public <T> T get(String key, Class<T> clazz) {
            if (TextUtils.isEmpty(key))
                return null;
            try {
                if (r.isNull(key))
                    return null;

                for(JSONGetInterface a : JSONTypes.getInstance().getTypeList()){
                    if(a.isSupport(clazz)) {
                        return (T) a.cast(r, key);
                    }
                }

                return clazz.cast(r.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Wrapper over the user JSON, used to build CallableTime. A null record is rejected.
     */
    class User {
        JSONObject r;

        private User(JSONObject r) {
            if (r == null) throw new IllegalArgumentException();
            this.r = r;
        }

        public <T> T get(String key, Class<T> clazz) {
            if (TextUtils.isEmpty(key))
                return null;
            try {
                if (r.isNull(key))
                    return null;

                for(JSONGetInterface a : JSONTypes.getInstance().getTypeList()){
                    if(a.isSupport(clazz)) {
                        return (T) a.cast(r, key);
                    }
                }

                return clazz.cast(r.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Wrapper over the agency JSON, with the same get() rules. A null record is rejected.
     */
    class Agency {
        JSONObject r;

        private Agency(JSONObject r) {
            if (r == null) throw new IllegalArgumentException();
            this.r = r;
        }

        public <T> T get(String key, Class<T> clazz) {
            if (TextUtils.isEmpty(key))
                return null;
            try {
                if (r.isNull(key))
                    return null;

                for(JSONGetInterface a : JSONTypes.getInstance().getTypeList()){
                    if(a.isSupport(clazz)) {
                        return (T) a.cast(r, key);
                    }
                }

                return clazz.cast(r.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Wrapper over the advertising agency JSON, with the same get() rules. A null record is
     * rejected.
     */
    class ADAgency {
        JSONObject r;

        private ADAgency(JSONObject r) {
            if (r == null) throw new IllegalArgumentException();
            this.r = r;
        }

        public <T> T get(String key, Class<T> clazz) {
            if (TextUtils.isEmpty(key))
                return null;
            try {
                if (r.isNull(key))
                    return null;

                for(JSONGetInterface a : JSONTypes.getInstance().getTypeList()){
                    if(a.isSupport(clazz)) {
                        return (T) a.cast(r, key);
                    }
                }

                return clazz.cast(r.get(key));
            } catch (Exception e) {
                return null;
            }
        }
    }
}
