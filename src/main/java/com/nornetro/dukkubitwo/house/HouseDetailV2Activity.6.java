package com.nornetro.dukkubitwo.house;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.JSONGetInterface;
import com.nornetro.dukkubitwo.JSONTypes;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.agency.AgencyHouseListActivity;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import com.nornetro.dukkubitwo.interfaces.OnCallDetectListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.List;
import org.json.JSONObject;

/**
 * Detail screen for one house listing. It fills the agency card, the banner and the SMS contact
 * from JSON-backed wrappers, and logs contact and banner events to Firebase Analytics.
 */
public class HouseDetailV2Activity extends NornetroAppBaseActivity implements OnCallDetectListener
{
    private int hidx;

    private ConstraintLayout cl_BtnReport;
    /**
     * Stays "" until an SMS intent has been started and its analytics logged, then becomes "1".
     */
    private String contacted = "";
    private RequestManager mRequestManager;

    private TextView tv_AgencySafeNumber;
    private TextView tv_BrokerregCode;

    /**
     * Banner image URLs parsed from "banner_imgs". The agency image is only forwarded to the
     * agency list, while the detail image is loaded into the banner here.
     */
    private String mAgencyimg = "";
    private String mDetailimg = "";

    /**
     * Read-only view over an agency JSON object. A null object is rejected at construction, so get
     * never sees a null json.
     */
    class ADAgency
    {
        JSONObject json;
        private  ADAgency(JSONObject obj)
        {
            if(obj == null) throw new IllegalArgumentException();
            json = obj;
        }

        /**
         * Returns null for an empty key, a missing key or a JSON null, since isNull covers both.
         * The first JSONTypes converter that supports valueType wins, so list order matters.
         * Otherwise the raw value is cast directly. Any exception, including a type mismatch, also
         * yields null, so callers cannot tell a bad type from an absent field.
         */
        public <T> T get(String key, Class<T> valueType)
        {
            if(TextUtils.isEmpty(key)) return null;
            try
            {
                if(json.isNull(key)) return null;

                List<JSONGetInterface> types = JSONTypes.getInstance().getTypeList();
                for(JSONGetInterface jsongi : types)
                {
                    if(jsongi.isSupport(valueType))
                    {
                        return (T) jsongi.cast(json, key);
                    }
                }
                return valueType.cast(json.get(key));
            }
            catch (Exception e) { }
            return null;
        }
    }

    /**
     * Same typed lookup as ADAgency, over the listing's agency object.
     */
    class Agency
    {
        JSONObject json;
        private  Agency(JSONObject obj)
        {
            if(obj == null) throw new IllegalArgumentException();
            json = obj;
        }

        public <T> T get(String key, Class<T> valueType)
        {
            if(TextUtils.isEmpty(key)) return null;
            try
            {
                if(json.isNull(key)) return null;

                List<JSONGetInterface> types = JSONTypes.getInstance().getTypeList();
                for(JSONGetInterface jsongi : types)
                {
                    if(jsongi.isSupport(valueType))
                    {
                        return (T) jsongi.cast(json, key);
                    }
                }
                return valueType.cast(json.get(key));
            }
            catch (Exception e) { }
            return null;
        }
    }

    /**
     * Same typed lookup as ADAgency, over the listing's user object.
     */
    class User
    {
        JSONObject json;
        private  User(JSONObject obj)
        {
            if(obj == null) throw new IllegalArgumentException();
            json = obj;
        }

        public <T> T get(String key, Class<T> valueType)
        {
            if(TextUtils.isEmpty(key)) return null;
            try
            {
                if(json.isNull(key)) return null;

                List<JSONGetInterface> types = JSONTypes.getInstance().getTypeList();
                for(JSONGetInterface jsongi : types)
                {
                    if(jsongi.isSupport(valueType))
                    {
                        return (T) jsongi.cast(json, key);
                    }
                }
                return valueType.cast(json.get(key));
            }
            catch (Exception e) { }
            return null;
        }
    }

    /**
     * Same typed lookup as ADAgency, over the house object.
     */
    class House
    {
        JSONObject json;
        private House(JSONObject obj)
        {
            MDEBUG.d("House obj : " +  obj.toString());
            if(obj == null) throw new IllegalArgumentException();
            json = obj;
        }

        public <T> T get(String key, Class<T> valueType)
        {
            if(TextUtils.isEmpty(key)) return null;
            try
            {
                if(json.isNull(key)) return null;

                List<JSONGetInterface> types = JSONTypes.getInstance().getTypeList();
                for(JSONGetInterface jsongi : types)
                {
                    if(jsongi.isSupport(valueType))
                    {
                        return (T) jsongi.cast(json, key);
                    }
                }
                return valueType.cast(json.get(key));
            }
            catch (Exception e) { }
            return null;
        }
    }

    FaInfo faInfo = null;
    ADAgency adAgency = null;

    /**
     * Opens the SMS app with a prefilled inquiry that carries hidx twice, as a tag and in the
     * link. The contact note is sent only for a logged-in user (non-empty uidx), before the SMS
     * app opens, so it is recorded even when no SMS app is found.
     */
    private void sendSms(String phone, House h, User u)
    {
        if(!TextUtils.isEmpty(NornetroApplication.loginData.getUidx()))
        {
            MDEBUG.d("문자 보내기 클릭");
            getNoteContact("1");
        }

        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + phone));
        smsIntent.putExtra("sms_body", "[햇살하우스 매물 문의]\n" + "[" + hidx + "]\n"
                + "매물 보고 연락드립니다.\n" + "\n" + "http://www.roomfinder.example/house/" + hidx + "");
        // startActivity throws when no app handles "smsto:". The toast below then shows, no
        // analytics event is logged and contacted keeps its old value.
        try
        {
            startActivity(smsIntent);
            /* FirebaseAnalytics */
            Bundle bundle_sms = null;

            // The analytics category comes from the label text shown on screen, so changing that
            // wording changes what is logged. "직거래" is tested before the other two labels.
            String saletype = ((TextView) findViewById(com.appz.dukkuba.R.id.text_sale_num)).getText().toString();
            if(saletype.contains("직거래"))
            {
                bundle_sms = new Bundle();
                bundle_sms.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
                bundle_sms.putString(FirebaseAnalytics.Param.ITEM_NAME, "direct");
                bundle_sms.putString(FirebaseAnalytics.Param.ITEM_VARIANT, h.get("sigudong", String.class));
                bundle_sms.putInt(FirebaseAnalytics.Param.VALUE, 1);

                mFirebaseAnalytics.logEvent("sms", bundle_sms);
            }
            else if (saletype.contains("Z매물") || (saletype.contains("컨설팅") ))
            {
                bundle_sms = new Bundle();
                bundle_sms.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
                // ITEM_NAME is set only for "agent" and "gosin". Any other user_type logs the
                // event without it.
                if(u.get("user_type", String.class).equals("agent"))
                {
                    bundle_sms.putString(FirebaseAnalytics.Param.ITEM_NAME, "z");
                }
                else if(u.get("user_type", String.class).equals("gosin"))
                {
                    bundle_sms.putString(FirebaseAnalytics.Param.ITEM_NAME, "z_new_villa");
                }
                bundle_sms.putString(FirebaseAnalytics.Param.ITEM_VARIANT, h.get("sigudong", String.class));
                bundle_sms.putInt(FirebaseAnalytics.Param.VALUE, 1);

                mFirebaseAnalytics.logEvent("sms", bundle_sms);
            }
            else if (saletype.contains("일반"))
            {
                bundle_sms = new Bundle();
                bundle_sms.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "house_type");
                if(u.get("user_type", String.class).equals("agent"))
                {
                    bundle_sms.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency");
                }
                else if(u.get("user_type", String.class).equals("gosin"))
                {
                    bundle_sms.putString(FirebaseAnalytics.Param.ITEM_NAME, "general_agency_new_villa");
                }
                bundle_sms.putString(FirebaseAnalytics.Param.ITEM_VARIANT, h.get("sigudong", String.class));
                bundle_sms.putInt(FirebaseAnalytics.Param.VALUE, 1);

                mFirebaseAnalytics.logEvent("sms", bundle_sms);
            }
            // Reached only after the SMS app was started and the matching event, if any, was
            // logged.
            contacted = "1";
        } catch (Exception e) {
            new NornetroToast(HouseDetailV2Activity.this, "문자전송이 가능한 앱이 설치되어 있지 않습니다.", Toast.LENGTH_SHORT);
        }
    }

    private void setAddress(House h)
    {
        ((TextView) findViewById(com.appz.dukkuba.R.id.tv_address)).setText(h.get("sigudong", String.class));
    }

    private void setAgencyAddress(Agency agency)
    {
        ((TextView) findViewById(com.appz.dukkuba.R.id.tv_agency_addr)).setText(getAgencyAddress(agency));
    }

    /**
     * Each count arrives as a string. Null, empty or "0" shows "-", anything else gets the "건"
     * suffix, for example "12" becomes "12건".
     */
    @SuppressLint("SetTextI18n")
    private void setAgencyCountInfo(Agency agency, User user)
    {
        TextView tv_RegisteredSale = (TextView)findViewById(R.id.tv_RegisteredSale);
        TextView tv_Transactioncompleted = (TextView)findViewById(R.id.tv_Transactioncompleted);
        TextView tv_Reportcount = (TextView)findViewById(R.id.tv_Reportcount);

        String registersale = agency.get("live_count", String.class);
        String transactioncompleted = agency.get("house_deal_complete_count", String.class);
        String reportcount = agency.get("report_count", String.class);

        MDEBUG.d("registersale : " + registersale);
        MDEBUG.d("transactioncompleted : " + transactioncompleted);
        MDEBUG.d("reportcount : " + reportcount);

        if(UtilsClass.isEmpty(registersale) || registersale.equals("0"))
        {
            tv_RegisteredSale.setText("-");
        }
        else
        {
            tv_RegisteredSale.setText(registersale + "건");
        }

        if(UtilsClass.isEmpty(transactioncompleted) || transactioncompleted.equals("0"))
        {
            tv_Transactioncompleted.setText("-");
        }
        else
        {
            tv_Transactioncompleted.setText(transactioncompleted + "건");
        }

        if(UtilsClass.isEmpty(reportcount) || reportcount.equals("0"))
        {
            tv_Reportcount.setText("-");
        }
        else
        {
            tv_Reportcount.setText(reportcount + "건");
        }
    }

    private void setAgencyInfo(House h, Agency agency)
    {
        // Without an agency object nothing on the agency section is touched.
        if(agency == null) return;

        setToolbarAgency(h);
        setOfficialLabel(agency);
        setAgencyAddress(agency);
        setAgencyPhone(agency);
        setAgencyIntro(agency);
    }

    /**
     * Any exception stops the remaining steps and is only printed, which can leave the card partly
     * filled.
     */
    private void setAgencyInfoCard(House h, User u, Agency agency)
    {
        try
        {
            ViewGroup agencyInfoCard = (ViewGroup) findViewById(R.id.layout_housedetail_agencyinfo);
            agencyInfoCard.setVisibility(View.VISIBLE);

            ImageView profileImageView = (ImageView) findViewById(com.appz.dukkuba.R.id.iv_profile);

            // The registration-number row depends on the house's user_type: hidden when empty,
            // label-only text when not "agent", and shown for "agent". setAgencyName below then
            // fills in the number or hides the row.
            if(UtilsClass.isEmpty(h.get("user_type", String.class)))
            {
                tv_BrokerregCode.setVisibility(View.GONE);
            }
            else
            {
                if(!h.get("user_type", String.class).equals("agent"))
                {
                    tv_BrokerregCode.setText("중개사 등록번호");
                }
                else
                {
                    tv_BrokerregCode.setVisibility(View.VISIBLE);
                }
            }

            // The report button is only ever made visible here, never hidden.
            if(h.get("user_type", String.class).equals("agent"))
            {
                cl_BtnReport.setVisibility(View.VISIBLE);
            }

            // setAgencyName must run after the user_type branch above, because it overwrites the
            // registration-number text or hides it.
            setAgencyProfileImage(profileImageView, agency);
            setSafeNumber( tv_AgencySafeNumber, agency, h, u);
            setAgencyName(agency, u);
            setAgencyAddress(agency);
            setAgencyIntro(agency);
            setAgencyCountInfo(agency, u);
            setToolbarAgency(h);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A missing or empty description, or any failure reading it, hides the intro view.
     */
    private void setAgencyIntro(Agency agency)
    {
        try
        {
            String text = agency.get("description", String.class);
            if(!TextUtils.isEmpty(text))
            {
                ((TextView) findViewById(com.appz.dukkuba.R.id.tv_agency_intro)).setText(text);
            }
            else
            {
                findViewById(com.appz.dukkuba.R.id.tv_agency_intro).setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            findViewById(com.appz.dukkuba.R.id.tv_agency_intro).setVisibility(View.GONE);
        }
    }

    /**
     * For "gosin" the user's own name and title are shown. Otherwise a user with is_master "0" and
     * one of the two staff titles is shown under the agency CEO's name and title, and everyone
     * else under their own. If is_master or title is empty, both fields are left as they were.
     */
    @SuppressLint("SetTextI18n")
    private void setAgencyName(Agency agency, User u)
    {
        MDEBUG.d("setAgencyName");
        TextView tv_agencyuser_name = (TextView) findViewById(com.appz.dukkuba.R.id.tv_user_name);
        TextView tv_user_title = (TextView) findViewById(com.appz.dukkuba.R.id.tv_user_type);
        TextView tv_pname = (TextView) findViewById(R.id.tv_agency_pnum);
        TextView tv_agencyCeo = (TextView) findViewById(R.id.tv_CeoName);
        TextView tv_agencyname = (TextView) findViewById(R.id.tv_AgencyName);

        if(!UtilsClass.isEmpty(u.get("user_type", String.class)) && u.get("user_type", String.class).equals("gosin"))
        {
            tv_agencyuser_name.setText(u.get("name", String.class));
            tv_user_title.setText(u.get("title", String.class));
        }
        else
        {
            if(!UtilsClass.isEmpty(u.get("is_master", String.class)) && !UtilsClass.isEmpty(u.get("title", String.class)))
            {
                if(u.get("is_master", String.class).equals("0") && (u.get("title", String.class).equals("중개보조원") || u.get("title", String.class).equals("소속공인중개사")))
                {
                    tv_agencyuser_name.setText( agency.get("ceo_name", String.class));
                    tv_user_title.setText(agency.get("title", String.class));
                }
                else
                {
                    tv_agencyuser_name.setText( u.get("name", String.class));
                    tv_user_title.setText(u.get("title", String.class));
                }
            }
        }

        if(!TextUtils.isEmpty(agency.get("agency_name", String.class)))
        {
            tv_agencyname.setVisibility(View.VISIBLE);
            tv_agencyname.setText(agency.get("agency_name", String.class));
        }
        else
        {
            tv_agencyname.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(agency.get("ceo_name", String.class)))
        {
            tv_agencyCeo.setVisibility(View.VISIBLE);
            tv_agencyCeo.setText("대표자 " +  agency.get("ceo_name", String.class));
        }
        else
        {
            tv_agencyCeo.setVisibility(View.GONE);
        }

        // Writes the same tv_agency_pnum view as setAgencyPhone, so whichever of the two runs last
        // decides its text.
        if(!TextUtils.isEmpty(agency.get("telephone", String.class)))
        {
            tv_pname.setVisibility(View.VISIBLE);
            tv_pname.setText("대표번호 " +  agency.get("telephone", String.class));
        }
        else
        {
            tv_pname.setVisibility(View.GONE);
        }

        // Replaces whatever label setAgencyInfoCard set on this view.
        if(!UtilsClass.isEmpty(agency.get("agency_reg_code", String.class)))
        {
            tv_BrokerregCode.setText("중개사 등록번호 " + agency.get("agency_reg_code", String.class));
        }
        else
        {
            tv_BrokerregCode.setVisibility(View.GONE);
        }
    }

    /**
     * Changes the views only when both telephone and ceo_name are present. Otherwise the views
     * keep their earlier text.
     */
    private void setAgencyPhone(Agency agency)
    {
        MDEBUG.d("setAgencyPhone");
        String phone = agency.get("telephone", String.class);
        String masterName = agency.get("ceo_name", String.class);

        if(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(masterName))
        {
            ((TextView) findViewById(R.id.tv_agency_pnum)).setText("대표자 : " + masterName);

            TextView tv_safe_number = (TextView) findViewById(com.appz.dukkuba.R.id.tv_safe_number);
            tv_safe_number.setText("대표번호 " + phone);
        }
    }

    private void setAgencyProfileImage(ImageView iv_profile, Agency agency)
    {
        // circleCrop runs after centerCrop, giving a round avatar. profile_40 is shown when the
        // image cannot be loaded.
        RequestOptions options = new RequestOptions().error(R.drawable.profile_40).dontAnimate().centerCrop().circleCrop();
        mRequestManager.load(agency.get("profile_img", String.class)).apply(options).into(iv_profile);
    }

    private void setAgencySafeNumber( TextView tv_safe_number, House h, User u)
    {
        // Always shows the same fixed label, whatever house and user are passed.
        tv_safe_number.setText("간편문의");
    }

    private void setBannerCard(ADAgency agency)
    {
        // The banner is built only when the agency has a non-empty agency_name. Otherwise it keeps
        // its layout visibility.
        if(!TextUtils.isEmpty(agency.get("agency_name", String.class)))
        {
            ConstraintLayout clBanner = findViewById(R.id.clBanner);
            ImageView ivBannerImg = findViewById(R.id.ivBannerImg);
            TextView tvGu = findViewById(R.id.tvGu);
            TextView tvBannerTitle = findViewById(R.id.tvBannerTitle);
            TextView tvLeftGu = findViewById(R.id.tvLeftGu);
            TextView tvStoreName = findViewById(R.id.tvStoreName);
            TextView tvBannerInfo = findViewById(R.id.tvBannerInfo);
            ConstraintLayout clMiddleSec = (ConstraintLayout) findViewById(R.id.clMiddleSec);

            clBanner.setVisibility(View.VISIBLE);

            // banner_imgs is a JSON string whose "app" object holds "agency" and "detail" image
            // entries. A value that does not parse into that shape throws out of this method.
            if(!UtilsClass.isEmpty(adAgency.get("banner_imgs", String.class)))
            {
                JsonParser parser = new JsonParser();
                JsonElement appbanners = parser.parse(adAgency.get("banner_imgs", String.class)).getAsJsonObject().get("app");
                JsonElement imgagency = appbanners.getAsJsonObject().get("agency");
                JsonElement imgdetail = appbanners.getAsJsonObject().get("detail");

                // strip the JSON quotes around the image URLs
                mAgencyimg = String.valueOf(imgagency);
                // String.valueOf on a JsonElement gives its JSON text, so a string value keeps its
                // quotes, for example "\"a.png\"" becomes "a.png". Every double quote is removed,
                // not only the outer pair. A missing entry becomes the text "null".
                mAgencyimg = mAgencyimg.replaceAll("\"", "");

                mDetailimg = String.valueOf(imgdetail);
                mDetailimg = mDetailimg.replaceAll("\"", "");

                // Sets the banner image only once Glide has decoded it, and re-asserts the
                // banner's visibility at that point.
                SimpleTarget simpleTarget = new SimpleTarget<Drawable>()
                {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition)
                    {
                        findViewById(R.id.clBanner).setVisibility(View.VISIBLE);
                        ivBannerImg.setImageDrawable(resource);
                    }
                };

                RequestOptions requestOpt = new RequestOptions().dontAnimate();
                mRequestManager.load(mDetailimg).apply(requestOpt).into(simpleTarget);
            }

            // The tap opens the agency's house list with the agency's banner fields and "detail" =
            // "housedetail". It then logs a banner-tap event and a list-view event.
            clBanner.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(HouseDetailV2Activity.this, AgencyHouseListActivity.class);
                    intent.putExtra("midx", adAgency.get("uidx", String.class));
                    intent.putExtra("profile_path", adAgency.get("profile_img", String.class));
                    intent.putExtra("agency_name", adAgency.get("agency_name", String.class));
                    intent.putExtra("master_name", adAgency.get("ceo_name", String.class));
                    intent.putExtra("telephone", adAgency.get("telephone", String.class));
                    intent.putExtra("banner_gu", adAgency.get("banner_gu", String.class));
                    intent.putExtra("banner_gu_code", adAgency.get("banner_gu_code", String.class));
                    intent.putExtra("banner_img", adAgency.get("banner_img", String.class));
                    intent.putExtra("banner_img_agency", mAgencyimg);
                    intent.putExtra("banner_text", adAgency.get("banner_text", String.class));
                    intent.putExtra("banner_color", adAgency.get("banner_color", String.class));
                    intent.putExtra("banner_status", adAgency.get("banner_status", String.class));
                    intent.putExtra("description", adAgency.get("description", String.class));
                    intent.putExtra("detail", "housedetail");
                    startActivity(intent);

                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "good_agency");
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, adAgency.get("banner_gu", String.class) + " - " + adAgency.get("agency_name", String.class));
                    bundle.putInt(FirebaseAnalytics.Param.VALUE, 1);

                    mFirebaseAnalytics.logEvent("house_bottom_banner", bundle);

                    Bundle agencybundle = new Bundle();
                    agencybundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "agnet");
                    agencybundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "detail_view_banner");
                    agencybundle.putInt(FirebaseAnalytics.Param.VALUE, 1);

                    mFirebaseAnalytics.logEvent("house_list_view", agencybundle);

                }
            });
        }
    }
}
