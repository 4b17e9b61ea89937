/*
 * Base activity that prepares analytics and sign-in services for its subclasses and offers them a
 * shared progress dialog and one-shot attribution events. onCreate must run first: it gets the
 * Firebase Analytics and Auth instances, creates a Facebook events logger and builds the progress
 * dialog, which the show and cancel methods use directly. Each track method reads a flag through
 * PropertyUtil, sends a fixed Adjust event when the flag shows it has not fired yet, then stores a
 * value that suppresses the next call.
 */
package com.nornetro.dukkubitwo;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.nornetro.dukkubitwo.Utils.UtilsClass;
import com.nornetro.dukkubitwo.etc.MProgressDialog;
import com.nornetro.dukkubitwo.etc.PropertyUtil;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

public class NornetroAppBaseActivity extends AppCompatActivity {

    static {
        // Lets AppCompat load vector drawables from resources; the block is static, so it runs
        // once when the class is first loaded, before any subclass instance exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public Bundle mBundle;
    public MProgressDialog mProgressDialog;
    public FirebaseAnalytics mFirebaseAnalytics;
    public AppEventsLogger mAppEventsLogger;
    public FirebaseAuth mAuth;

    /**
     * Reassigned on each track call and cleared in onDestroy.
     */
    PropertyUtil propertyUtil;

    private void createMessageDialog() {
        // Runs from onCreate, so mProgressDialog stays null until then and the progress methods
        // depend on it.
        mProgressDialog = new MProgressDialog(this, R.style.AppTheme_FullScreen2);
    }

    /** A finished email join: the registration event of the app's Facebook events log. */
    protected void onJoinCompleted() {
        mAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
    }

    /** A finished join through a sign-in provider: the same registration event. */
    protected void onSignUpComplete() {
        onJoinCompleted();
    }

    protected void trackFirstAction() {
        propertyUtil = PropertyUtil.getInstance(this);
        // A missing value, or any stored value other than the exact string false, counts as not
        // yet fired; saving false afterwards turns later calls into no-ops.
        if (propertyUtil.getProperty("firstAction") == null || !"false".equals(propertyUtil.getProperty("firstAction"))) {
            AdjustEvent adjustEvent = new AdjustEvent("h7j0ak");
            Adjust.trackEvent(adjustEvent);
            propertyUtil.saveProperty("firstAction","false");
        }
    }

    protected void trackFirstCall() {
        propertyUtil = PropertyUtil.getInstance(this);
        if (propertyUtil.getProperty("firstCall") == null || !"false".equals(propertyUtil.getProperty("firstCall"))) {
            AdjustEvent adjustEvent = new AdjustEvent("t9nskp");
            Adjust.trackEvent(adjustEvent);
            propertyUtil.saveProperty("firstCall","false");
        }
    }

    protected void trackFirstSmsAndCallPerDate() {
        propertyUtil = PropertyUtil.getInstance(this);
        // The stored day value is a string compared by equality, so this event fires at most once
        // for each distinct value the current-date call returns.
        int date = UtilsClass.getCurrentDate();
        String todayString = "" + date;

        // Fires only when both per-date keys exist and the combined per-date key is empty or
        // differs from today's value.
        if(propertyUtil.getProperty("firstSmsPerDate") != null && propertyUtil.getProperty("firstCallPerDate") != null && (TextUtils.isEmpty(propertyUtil.getProperty("firstSmsAndCallPerDate")) || !propertyUtil.getProperty("firstSmsAndCallPerDate").equals(todayString))) {
            AdjustEvent adjustEvent = new AdjustEvent("pz1peu");
            Adjust.trackEvent(adjustEvent);
            propertyUtil.saveProperty("firstSmsAndCallPerDate", date+"");
        }
    }

    protected void trackFirstCallPerDate() {
        propertyUtil = PropertyUtil.getInstance(this);
        int date = UtilsClass.getCurrentDate();
        String getDate = propertyUtil.getProperty("firstCallPerDate");
        // A missing or empty stored date counts as 0, so parseInt has a number to read.
        String lastDate = TextUtils.isEmpty(getDate) ? "0" : getDate;

        // Fires only when the stored value is more than one behind the current one: with 10
        // stored, a current 11 gives a gap of 1 and no event, while 12 fires and stores 12.
        boolean checkDate = date - Integer.parseInt(lastDate) > 1;

        // The null test still matters when the current value is 1 or less, because then the gap
        // from 0 would not exceed 1.
        if(propertyUtil.getProperty("firstCallPerDate") == null || checkDate) {
            AdjustEvent adjustEvent = new AdjustEvent("uiezcn");
            Adjust.trackEvent(adjustEvent);
            propertyUtil.saveProperty("firstCallPerDate", date+"");
        }
    }

    protected void trackFirstConversion() {
        propertyUtil = PropertyUtil.getInstance(this);
        // Uses the same one-shot rule as trackFirstAction, under the firstConversion key.
        if (propertyUtil.getProperty("firstConversion") == null || !"false".equals(propertyUtil.getProperty("firstConversion")) || propertyUtil.getProperty("firstConversion").equals("null")) {
            AdjustEvent adjustEvent = new AdjustEvent("v7ldq7");
            Adjust.trackEvent(adjustEvent);
            propertyUtil.saveProperty("firstConversion","false");
        }
    }

    protected void trackFirstSms() {
        propertyUtil = PropertyUtil.getInstance(this);
        if (propertyUtil.getProperty("firstSms") == null || !"false".equals(propertyUtil.getProperty("firstSms"))) {
            AdjustEvent adjustEvent = new AdjustEvent("fq11o8");
            Adjust.trackEvent(adjustEvent);
            propertyUtil.saveProperty("firstSms","false");
        }
    }

    protected void trackFirstSmsPerDate() {
        propertyUtil = PropertyUtil.getInstance(this);
        int date = UtilsClass.getCurrentDate();
        String getDate = propertyUtil.getProperty("firstSmsPerDate");
        String lastDate = TextUtils.isEmpty(getDate) ? "0" : getDate;

        // Uses the same more-than-one gap rule as trackFirstCallPerDate, under the firstSmsPerDate
        // key that trackFirstSmsAndCallPerDate also requires.
        boolean checkDate = date - Integer.parseInt(lastDate) > 1;

        if(propertyUtil.getProperty("firstSmsPerDate") == null || checkDate) {
            AdjustEvent adjustEvent = new AdjustEvent("vpln8k");
            Adjust.trackEvent(adjustEvent);
            propertyUtil.saveProperty("firstSmsPerDate", date+"");
        }
    }

    public void mCancelProgress() {

        mProgressDialog.dismiss();
    }

    public void mShowProgress() {
        // An already visible dialog is dismissed and then shown again, not left as it is.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Each subclass reports its own class name as the screen name.
        mFirebaseAnalytics.setCurrentScreen(this, this.getClass().getName(), null);

        mAppEventsLogger = AppEventsLogger.newLogger(this);

        //FireBase
        mAuth = FirebaseAuth.getInstance();

        createMessageDialog();

    }

    @Override
    protected void onDestroy() {
        // Drops the helper reference before the activity is torn down; any later track call
        // fetches it again.
        propertyUtil = null;
        super.onDestroy();
    }
}
