package com.nornetro.dukkubitwo.house;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.http.RetrofitApi;
import com.nornetro.dukkubitwo.http.request.RequestApi;
import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;
import com.google.gson.JsonObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseDetailV2Activity extends NornetroAppBaseActivity implements OnCallDetectListener {
    private Activity activity;

    private RequestManager mRequestManager;
    FaInfo faInfo = null;
    class FaInfo {
        private String faFee = null;
        private String faVer = "3";
        private String faSubmitStatus = "NA";
        private String safetyDealStatus = "";

        private FaEstateInfo estateInfo;
        private FaDealingInfo dealingInfo;

        /**
         * Each block catches on its own, so one missing or malformed section does not stop the
         * others from being read.
         */
        private void init(final JSONObject obj) {
            try {
                // getString throws when "faFee" is absent, so a missing fee is stored as null.
                this.faFee = obj.getString("faFee");
            } catch (Exception e) {
                this.faFee = null;
            }

                try {
                // faVer and safetyDealStatus come only from the estate record. Without
                // "safe_real_estate" they keep "3" and "", which setFaSubmitStatus treats as
                // version 3 with no status.
                if (!obj.isNull("safe_real_estate")) {
                    this.estateInfo = new FaEstateInfo(obj.getJSONObject("safe_real_estate"));
                    this.faVer = this.estateInfo.getFaVer();
                    this.safetyDealStatus = this.estateInfo.getSafetyDealStatus();
                }
            } catch (Exception e) {
                this.estateInfo = null;
            }

            try {
                if (!obj.isNull("safe_direct_dealing")) {
                    this.dealingInfo = new FaDealingInfo(obj.getJSONObject("safe_direct_dealing"));
                }
            } catch (Exception e) {
                this.dealingInfo = null;
            }

            // Must run last, because it reads faVer, safetyDealStatus and dealingInfo as set
            // above.
            setFaSubmitStatus();
        }

        /**
         * Derives the submit state from faVer, safetyDealStatus and the dealing record's status.
         * It starts from "NA", and any branch that assigns nothing leaves "NA" in place. An faVer
         * other than "2" or "3" also keeps "NA".
         */
        private void setFaSubmitStatus() {
            if (this.faVer.equals("2")) {
                // In version 2 only a safetyDealStatus of "20" looks at the dealing record. Any
                // other value gives "NA".
                if (this.safetyDealStatus.equals("20")) {
                    final String status = this.dealingInfo != null ? this.dealingInfo.get("status", String.class) : null;
                    // With no dealing record, or a dealing status of "80" or "90", the state
                    // becomes "none". A status of "70" gives "proceeding", and any other status
                    // keeps the previous value.
                    if (this.dealingInfo == null
                            || status != null && (status.equals("80") || status.equals("90"))) {
                        this.faSubmitStatus = "none";
                    } else if (status != null) {
                        if (status.equals("70")) {
                            this.faSubmitStatus = "proceeding";
                        }
                    }
                } else {
                    this.faSubmitStatus = "NA";
                }
            }
            else if (this.faVer.equals("3")) {
                // In version 3, an empty status or "40" means "none" when there is no dealing
                // record or it is at "80"/"90". Returning here skips the status mapping below.
                if (TextUtils.isEmpty(this.safetyDealStatus) || this.safetyDealStatus.equals("40")) {
                    final String status = this.dealingInfo != null ? this.dealingInfo.get("status", String.class) : null;
                    if (this.dealingInfo == null
                            || status != null && (status.equals("80") || status.equals("90"))) {
                        this.faSubmitStatus = "none";
                        return;
                    }
                }
                // "10" and "20" give "proceeding" and "30" gives "NA". Any other value, including
                // "40" with an active dealing record, keeps the default "NA".
                if (this.safetyDealStatus.equals("10") || this.safetyDealStatus.equals("20")) {
                    this.faSubmitStatus = "proceeding";
                } else if (this.safetyDealStatus.equals("30")) {
                    this.faSubmitStatus = "NA";
                }
            }
        }

        public FaInfo(final JSONObject obj) {
            MDEBUG.d("FaInfo obj : " + obj.toString());
            init(obj);
        }

        public String getFaVer() {
            return faVer;
        }

        public String getSafetyDealStatus() {
            return safetyDealStatus;
        }

        public FaEstateInfo getEstateInfo() {
            return estateInfo;
        }

        private String getFaSubmitStatus() {
            return faSubmitStatus;
        }
    }
    private class FaEstateInfo {
        JSONObject json;

        private String safetyDealStatus = "";
        private String faVer = "3";

        private FaEstateInfo(final JSONObject obj) {
            // With a null object, json stays null and the defaults "" and "3" are kept.
            if (obj == null) return;

            this.json = obj;
            init();
        }

        private void init() {
            this.safetyDealStatus = this.get("status", String.class);
            // isNull is true both for a missing "uidx" and for a JSON null, and either case marks
            // the record as version "2".
            this.faVer = this.json.isNull("uidx") ? "2" : "3";
        }

        private String getFaVer() {
            return this.faVer;
        }

        private String getSafetyDealStatus() {
            return this.safetyDealStatus;
        }

        public ArrayList<String> getAcheon() { return this.getAcheon(this.get("acheon", String.class)); }
        public ArrayList<String> getAlease() { return this.getAlease(this.get("alease", String.class)); }
        public ArrayList<String> getAsecu() { return this.getAsecu(this.get("asecu", String.class)); }
        /**
         * Returns null for an empty value or the literal text "null". Otherwise it splits on
         * commas, e.g. "1,,3" gives ["1", "3"]. StringTokenizer drops empty pieces and does not
         * trim, so "1, 3" gives ["1", " 3"].
         */
        private ArrayList<String> getAcheon(final String acheon) {
            ArrayList<String> clauses = new ArrayList<>();

            if (TextUtils.isEmpty(acheon) || acheon.equals("null")) return null;
            StringTokenizer stk = new StringTokenizer(acheon, ",");
            while (stk.hasMoreElements()) clauses.add(stk.nextToken());
            return clauses;
        }
        private ArrayList<String> getAlease(final String alease) {
            ArrayList<String> clauses = new ArrayList<>();
            if (TextUtils.isEmpty(alease) || alease.equals("null")) return null;
            StringTokenizer stk = new StringTokenizer(alease, ",");
            while (stk.hasMoreElements()) clauses.add(stk.nextToken());

            return clauses;
        }
        private ArrayList<String> getAsecu(final String asecu) {
            ArrayList<String> clauses = new ArrayList<>();
            if (TextUtils.isEmpty(asecu) || asecu.equals("null")) return null;
            StringTokenizer stk = new StringTokenizer(asecu, ",");
            while (stk.hasMoreElements()) clauses.add(stk.nextToken());
            return clauses;
        }

        /**
         * Reads a typed value from the wrapped JSON. An empty key, a missing key or a JSON null
         * gives null. The first registered converter that supports the class wins, and otherwise a
         * plain Class.cast is used. Any exception, such as a type mismatch, is turned into null,
         * so callers must handle null rather than errors.
         */
        public<T> T get(String key, Class<T> classObject) {
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;
                else {
                    final List<JSONGetInterface> jsts = JSONTypes.getInstance().getTypeList();
                    for (JSONGetInterface jst : jsts) {
                        if (!jst.isSupport(classObject))
                            continue;
                        return (T) jst.cast(this.json, key);
                    }
                    return classObject.cast(json.get(key));
                }
            } catch (Exception e) { return null; }
        }
    }
    private class FaDealingInfo {
        JSONObject json;

        public FaDealingInfo(final JSONObject obj) {
            this.json = obj;
        }

        /**
         * Same lookup rules as FaEstateInfo.get: a missing value, a JSON null or a failed
         * conversion all return null.
         */
        public<T> T get(String key, Class<T> classObject) {
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;
                else {
                    final List<JSONGetInterface> jsts = JSONTypes.getInstance().getTypeList();
                    for (JSONGetInterface jst : jsts) {
                        if (!jst.isSupport(classObject))
                            continue;
                        return (T) jst.cast(this.json, key);
                    }
                    return classObject.cast(json.get(key));
                }
            } catch (Exception e) { return null; }
        }
    }


    public void setHouseMapLocation(House houseInfo) {
        // Clears any earlier static-map request first, so a slower earlier response cannot
        // overwrite the view after a new one starts.
        staticmapDisposable.clear();

        RequestApi iRequestApi = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)).create(RequestApi.class);
        staticmapDisposable.add(staticMapObservable(iRequestApi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onComplete() {
                        // The request has finished, so its disposable is released here.
                        // staticMapInfo was assigned in onNext before this runs.
                        staticmapDisposable.clear();
                        MDEBUG.d("result : "     + staticMapInfo.get("result", String.class));
                        MDEBUG.d("msg : "        + staticMapInfo.get("msg", String.class));
                        MDEBUG.d("img_path : "   + staticMapInfo.get("img_path", String.class));
                        // The map card stays hidden unless the response contains an image path and
                        // that image actually loads.
                        if(!UtilsClass.isEmpty(staticMapInfo.get("img_path", String.class))) {
                            SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    ((ImageView) findViewById(com.appz.dukkuba.R.id.static_map)).setImageDrawable(resource);
                                    ((CardView) findViewById(com.nornetro.dukkubitwo.R.id.card_location)).setVisibility(View.VISIBLE);
                                }
                            };
                            // The map image is not written to Glide's disk cache, so it is fetched
                            // again on every call. dontAnimate shows it without a fade.
                            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
                            // thumbnail(0.7f) loads a copy at 70% of the target size first, then
                            // replaces it with the full image.
                            mRequestManager.load(staticMapInfo.get("img_path", String.class)).apply(options).thumbnail(0.7f).into(simpleTarget);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is only logged, and the location card keeps its
                        // current visibility.
                        MDEBUG.d("setHouseMapLocation onError throwable : " + e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try
                        {
                            // Converts the Gson JsonObject to an org.json JSONObject by
                            // round-tripping it through its string form.
                            JSONObject obj = new JSONObject(jsonObject.toString());
                            staticMapInfo = new staticMap(obj);
                            MDEBUG.d("requestStaticmap :  " + obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
        );
    }

    House house;
    User user;

    staticMap staticMapInfo = null;

    /**
     * Wraps the static-map response, whose keys "result", "msg" and "img_path" are read in
     * setHouseMapLocation.
     */
    class staticMap {
        JSONObject json;

        private staticMap(final JSONObject obj) {
            if (obj == null) throw new IllegalArgumentException();
            this.json = obj;
        }

        /**
         * Same null-on-missing, null-on-failure lookup as the other wrappers.
         */
        public<T> T get(String key, Class<T> classObject) {
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;
                else {
                    final List<JSONGetInterface> jsts = JSONTypes.getInstance().getTypeList();
                    for (JSONGetInterface jst : jsts) {
                        if (!jst.isSupport(classObject))
                            continue;
                        return (T) jst.cast(this.json, key);
                    }
                    return classObject.cast(json.get(key));
                }
            } catch (Exception e) { return null; }
        }
    }
    class House {
        JSONObject json;

        private House(final JSONObject obj) {
            MDEBUG.d("House obj : " + obj.toString());
            if (obj == null) throw new IllegalArgumentException();
            this.json = obj;
        }

        /**
         * Same lookup rules: missing keys, JSON nulls and failed conversions all return null.
         */
        public<T> T get(String key, Class<T> classObject) {
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;
                else {
                    final List<JSONGetInterface> jsts = JSONTypes.getInstance().getTypeList();
                    for (JSONGetInterface jst : jsts) {
                        if (!jst.isSupport(classObject))
                            continue;
                        return (T) jst.cast(this.json, key);
                    }
                    return classObject.cast(json.get(key));
                }
            } catch (Exception e) { return null; }
        }
    }


    // 중개사정보
    class ADAgency {
        JSONObject json;

        private ADAgency(final JSONObject obj) {
            if (obj == null) throw new IllegalArgumentException();
            this.json = obj;
        }

        /**
         * Same lookup rules: missing keys, JSON nulls and failed conversions all return null.
         */
        public<T> T get(String key, Class<T> classObject) {
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;
                else {
                    final List<JSONGetInterface> jsts = JSONTypes.getInstance().getTypeList();
                    for (JSONGetInterface jst : jsts) {
                        if (!jst.isSupport(classObject))
                            continue;
                        return (T) jst.cast(this.json, key);
                    }
                    return classObject.cast(json.get(key));
                }
            } catch (Exception e) { return null; }
        }
    }

    // 중개사정보
    class Agency {
        JSONObject json;

        private Agency(final JSONObject obj) {
            if (obj == null) throw new IllegalArgumentException();
            this.json = obj;
        }

        /**
         * Same lookup rules: missing keys, JSON nulls and failed conversions all return null.
         */
        public<T> T get(String key, Class<T> classObject) {
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;
                else {
                    final List<JSONGetInterface> jsts = JSONTypes.getInstance().getTypeList();
                    for (JSONGetInterface jst : jsts) {
                        if (!jst.isSupport(classObject))
                            continue;
                        return (T) jst.cast(this.json, key);
                    }
                    return classObject.cast(json.get(key));
                }
            } catch (Exception e) { return null; }
        }
    }

    class User {
        JSONObject json;

        private User(final JSONObject obj) {
            if (obj == null) throw new IllegalArgumentException();
            this.json = obj;
        }

        /**
         * Same lookup rules: missing keys, JSON nulls and failed conversions all return null.
         */
        public<T> T get(String key, Class<T> classObject) {
            if (TextUtils.isEmpty(key)) return null;
            try {
                if (json.isNull(key)) return null;
                else {
                    final List<JSONGetInterface> jsts = JSONTypes.getInstance().getTypeList();
                    for (JSONGetInterface jst : jsts) {
                        if (!jst.isSupport(classObject))
                            continue;
                        return (T) jst.cast(this.json, key);
                    }
                    return classObject.cast(json.get(key));
                }
            } catch (Exception e) { return null; }
        }
    }

    /**
     * Holds the user's SMS time windows as read from the User record. Missing string fields are
     * stored as null.
     */
    public static class SmsableTime {
        public String sms_start_time, sms_end_time;
        public int sms_opt_type;
        public String sms_opt_start_time, sms_opt_end_time;

        private SmsableTime(final User usr) {
            if (usr == null) throw new IllegalArgumentException();

            sms_start_time  = usr.get("sms_start_time", String.class);
            sms_end_time    = usr.get("sms_end_time", String.class);
            sms_opt_type    = usr.get("sms_opt_type", Integer.class);
            sms_opt_start_time = usr.get("sms_opt_start_time", String.class);
            sms_opt_end_time =  usr.get("sms_opt_end_time", String.class);

            MDEBUG.d("smsableTime sms_start_time : " + sms_start_time);
        }

        public SmsableTime(final String sms_start_time, final String sms_end_time, final int sms_opt_type
                , final String sms_opt_start_time, final String sms_opt_end_time) {
            this.sms_start_time = sms_start_time;
            this.sms_end_time = sms_end_time;
            this.sms_opt_type = sms_opt_type;
            this.sms_opt_start_time = sms_opt_start_time;
            this.sms_opt_end_time = sms_opt_end_time;
        }
    }

    /**
     * Holds the user's call time windows. The all-day flags are 0 when absent.
     */
    public static class CallableTime {
        public String call_start_time, call_end_time;
        public int call_opt_type;
        public String call_opt_start_time, call_opt_end_time;
        public int call_is_all_day, call_opt_is_all_day;

        private CallableTime(final User usr) {
            if (usr == null) throw new IllegalArgumentException();
            call_start_time  = usr.get("call_start_time", String.class);
            call_end_time    = usr.get("call_end_time", String.class);
            call_opt_type    = usr.get("call_opt_type", Integer.class);
            call_opt_start_time =  usr.get("call_opt_start_time", String.class);
            call_opt_end_time =  usr.get("call_opt_end_time", String.class);
            // get returns null for a missing flag, so the value is checked before it is unboxed
            // into the int field. A missing flag falls back to 0.
            if (usr.get("call_is_all_day", Integer.class) != null)
                call_is_all_day =  usr.get("call_is_all_day", Integer.class);
            else
                call_is_all_day = 0;

            if (usr.get("call_opt_is_all_day", Integer.class) != null)
                call_opt_is_all_day =  usr.get("call_opt_is_all_day", Integer.class);
            else
                call_opt_is_all_day = 0;

        }

        public CallableTime(final String call_start_time, final String call_end_time, final int call_opt_type
                , final String call_opt_start_time, final String call_opt_end_time, final int call_is_all_day, final int call_opt_is_all_day) {
            this.call_start_time = call_start_time;
            this.call_end_time = call_end_time;
            this.call_opt_type = call_opt_type;
            this.call_opt_start_time = call_opt_start_time;
            this.call_opt_end_time = call_opt_end_time;
            this.call_is_all_day = call_is_all_day;
            this.call_opt_is_all_day = call_opt_is_all_day;
        }
    }
    /**
     * Shared by every static-map request, so clearing it cancels whichever request is still in
     * flight.
     */
    private CompositeDisposable staticmapDisposable = new CompositeDisposable();
}
