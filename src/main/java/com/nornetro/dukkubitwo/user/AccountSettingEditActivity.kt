/*
 * Edits one account setting, chosen by the intent's "mode" extra: office phone, name, password,
 * push consent, callable hours or mobile phone. onCreate reads the mode, fills in and shows only
 * the matching layout from the application's loginData or the "pushAgrees" preferences, and then
 * calls init(). init() wires change listeners that switch the shared apply button on and off
 * through setApplyEnabled. Pressing apply branches on the mode again, validates the input and
 * posts the change from an AsyncTask; on success most modes copy the new value into loginData,
 * save it under "DAuth", set RESULT_OK and finish. For a "user" account the mobile number must
 * first pass an SMS check: requestAuthNum sets isRequest and starts the three-minute countdown,
 * then requestVerifyAuthNum sets isVerify and clicks apply itself, which sends the update.
 */
package com.nornetro.dukkubitwo.user

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.nornetro.dukkubitwo.NornetroAppBaseActivity
import com.nornetro.dukkubitwo.NornetroApplication
import com.nornetro.dukkubitwo.JSONTypes
import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.Utils.UtilsClass
import com.nornetro.dukkubitwo.etc.NornetroToast
import com.nornetro.dukkubitwo.etc.PasswordHash
import com.nornetro.dukkubitwo.http.ApiCaller
import com.nornetro.dukkubitwo.http.RetrofitApi
import com.nornetro.dukkubitwo.http.request.RequestApi
import com.nornetro.dukkubitwo.sendbirdUtils.SharedPreferencesUtils
import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import org.json.JSONException
import org.json.JSONObject

/**
 * Each instance serves a single mode for its whole life. mode is assigned only in onCreate, and
 * both the apply handler and the initial button state read it, so the layout shown, the listeners
 * that matter and the request sent always agree.
 */
class AccountSettingEditActivity : NornetroAppBaseActivity() {

  /**
   * Stays empty until onCreate copies the intent extra. A missing extra arrives as the text
   * "null", which matches no branch, so onCreate finishes the screen, and the apply handler's else
   * branch would also just finish.
   */
  private var mode: String = ""

  /**
   * Password-mode flags, each true once its field holds at least 8 characters. The apply button is
   * enabled only while all three are true, and whichever password watcher fired last re-evaluates
   * the button from all three.
   */
  private var enabledPassword: Boolean = false
  private var enabledNewPassword: Boolean = false
  private var enabledNewConfirmPassword: Boolean = false

  /**
   * True when the matching checkbox differs from the value loaded at start. Apply is enabled if
   * either push choice changed, so switching one back turns the button grey again only when the
   * other also matches its loaded value.
   */
  private var enabledOldPushService: Boolean = false
  private var enabledOldPushAd: Boolean = false

  /**
   * Preferences handle for "pushAgrees" and its editor, both set only in push mode. In every other
   * mode they stay null, and the safe calls on pushEdit do nothing.
   */
  private var push: SharedPreferences? = null
  private var pushEdit: SharedPreferences.Editor? = null

  /**
   * Push choices as loaded in onCreate. The checkbox listeners compare against them to detect a
   * change, and the push branch writes them back to preferences when the server update does not
   * succeed.
   */
  private var oldPushService: Boolean = false
  private var oldPushAd: Boolean = false

  /**
   * Working copies of the callable hours in 24-hour form. They default to 9:00–18:00 with option
   * type 0; time mode overwrites them from loginData, the pickers edit them, and the time branch
   * sends them and then copies them back into loginData.
   */
  private var call_start_time_hour: Int = 9
  private var call_start_time_minute: Int = 0
  private var call_end_time_hour: Int = 18
  private var call_end_time_minute: Int = 0
  private var call_opt_type: Int = 0
  private var call_opt_start_time_hour: Int = 9
  private var call_opt_start_time_minute: Int = 0
  private var call_opt_end_time_hour: Int = 18
  private var call_opt_end_time_minute: Int = 0

  /**
   * The time picker most recently shown. Every dropdown listener checks isShowing on it, so a
   * second tap cannot stack another picker over an open one.
   */
  private var dialog: CustomTimePickerDialog? = null

  /**
   * phone number Authentication
   */
  private var isRequest = false
  /**
   * isRequest (above) turns true once a code was sent, or once the server reports one already
   * sent. isVerify turns true after the code is confirmed and gates the user-type phone update.
   * Both are reset before each new send or verify call and again in onDestroy.
   */
  private var isVerify = false
  /**
   * Parsed replies of the send-code and verify-code calls, plus the error wrapper built from
   * whichever reply last carried an "error" object.
   */
  private var jsonAuth: JSONObject? = null
  private var jsonVerifyAuth: JSONObject? = null
  private var mError: MError? = null
  /**
   * Flattened reply fields read in onComplete: always "result", then either "code" and "ermessage"
   * on error or "message" on success. The request buttons clear these maps before each call, so
   * keys from an earlier reply do not carry over.
   */
  private var AuthRes = HashMap<String, String>()
  private var verifyAuthRes = HashMap<String, String>()
  /**
   * compositeDisposable holds the SMS request subscriptions, and each new request clears it first,
   * which also disposes a call still in flight. profileDisposable is cleared only by the apply
   * button.
   */
  private var compositeDisposable = CompositeDisposable()
  private var profileDisposable = CompositeDisposable()
  /**
   * Countdown length and tick: 3 × 60 × 1000 = 180000 ms, three minutes, counted down in 1000 ms
   * steps.
   */
  private var MILLISINFUTURE = 3 * 60 * 1000
  private var COUNT_DOWN_INTERVAL = 1000 // ms
  private var countDownTimer: CountDownTimer? = null

  /**
   * Registers every listener whatever the mode; only the visible layout receives user input, so in
   * practice only its listeners fire. It must run after onCreate has set mode and filled the
   * fields, because its last statement reads mode for the button's starting state and earlier
   * setText or setChecked calls would otherwise trigger the watchers.
   */
  private fun init() {
    this.findViewById<EditText>(R.id.text_tel).addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        // The stored office phone with dashes removed, the same form onCreate put into the field.
        // For example, "01-23" becomes "0123", so an untouched field compares equal and leaves the
        // button disabled.
        val oldTel = NornetroApplication.loginData.office_phone.replace("-", "")
        MDEBUG.d("[전화번호 or 대표번호] oldTel : ${oldTel} newTel : ${this@AccountSettingEditActivity.findViewById<EditText>(R.id.text_tel).text}")
        setApplyEnabled(findViewById(R.id.btn_applyFilter), (oldTel != this@AccountSettingEditActivity.findViewById<EditText>(R.id.text_tel).text.toString()))
      }

    })

    this.findViewById<EditText>(R.id.text_name).addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        // Any text that differs from the stored nickname enables apply, including an empty field.
        // The click handler still ignores an empty or unchanged name.
        val oldName = NornetroApplication.loginData.nickname
        MDEBUG.d("[이름] oldName : ${oldName} newName : ${this@AccountSettingEditActivity.findViewById<EditText>(R.id.text_name).text}")
        setApplyEnabled(findViewById(R.id.btn_applyFilter), oldName != this@AccountSettingEditActivity.findViewById<EditText>(R.id.text_name).text.toString())
      }
    })

    this.findViewById<EditText>(R.id.agency_text_phone).addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        // Same dash-stripped comparison as the office phone, applied to the agency mobile field
        // that non-"user" accounts edit.
        val oldPhone = NornetroApplication.loginData.mobile_phone.replace("-", "")
        MDEBUG.d("[업체 휴대폰번호] oldPhone : ${oldPhone} newPhone : ${this@AccountSettingEditActivity.findViewById<EditText>(R.id.agency_text_phone).text}")
        setApplyEnabled(findViewById(R.id.btn_applyFilter), oldPhone != this@AccountSettingEditActivity.findViewById<EditText>(R.id.agency_text_phone).text.toString())
      }
    })

    this.findViewById<EditText>(R.id.text_pass).addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        // Only the length is checked here; the letter, digit and character rules run on click.
        // Eight characters set the flag, seven clear it.
        enabledPassword = (s.toString().length >= 8)
        setApplyEnabled(findViewById(R.id.btn_applyFilter), enabledPassword && enabledNewPassword && enabledNewConfirmPassword)
      }
    })

    this.findViewById<EditText>(R.id.text_newpass1).addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        enabledNewPassword = (s.toString().length >= 8)
        setApplyEnabled(findViewById(R.id.btn_applyFilter), enabledPassword && enabledNewPassword && enabledNewConfirmPassword)
      }
    })

    this.findViewById<EditText>(R.id.text_newpass2).addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        enabledNewConfirmPassword = (s.toString().length >= 8)
        setApplyEnabled(findViewById(R.id.btn_applyFilter), enabledPassword && enabledNewPassword && enabledNewConfirmPassword)
      }
    })

    // Compared with the state loaded in onCreate, not with the previous toggle, so checking and
    // then unchecking a box returns its flag to false.
    this.findViewById<AppCompatCheckBox>(R.id.cb_push1).setOnCheckedChangeListener { buttonView, isChecked ->
      enabledOldPushService = oldPushService != isChecked
      setApplyEnabled(findViewById(R.id.btn_applyFilter), enabledOldPushService || enabledOldPushAd)
    }

    this.findViewById<AppCompatCheckBox>(R.id.cb_push2).setOnCheckedChangeListener { buttonView, isChecked ->
      enabledOldPushAd = oldPushAd != isChecked
      setApplyEnabled(findViewById(R.id.btn_applyFilter), enabledOldPushService || enabledOldPushAd)
    }

    // The back area simply closes without a result, so apart from pass mode the caller sees the
    // default cancelled result.
    this.findViewById<FrameLayout>(R.id.linear_left).setOnClickListener {
      this.finish()
    }

    this.findViewById<AppCompatButton>(R.id.btn_applyFilter).setOnClickListener {

      // Cleared on every press before the mode branches run.
      profileDisposable.clear()

      val apiInterface: RequestApi =
        RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST))
          .create(RequestApi::class.java)

      // Each mode has its own validation and request. Each request runs in an AsyncTask:
      // doInBackground calls the API and reduces the reply to "Y", "N" or, for passwords,
      // "incorrect", and onPostExecute acts on that result on the main thread.
      when (mode) {
        "tel" -> {
          val tel = this.findViewById<EditText>(R.id.text_tel).text.toString()

          // Patterns.PHONE is the platform's general phone-number matcher. Text it rejects is
          // refused with a toast, and nothing is sent.
          if (!Patterns.PHONE.matcher(tel).matches()) {
            NornetroToast(this, "유효하지 않은 전화번호 입니다.", Toast.LENGTH_LONG)
            return@setOnClickListener
          }

          object : AsyncTask<String, String, String>() {

            /**
             * Success is judged only by whether the reply text contains "true". An exception from
             * getResponse is printed and leaves "N", which onPostExecute reports with the network
             * toast.
             */
            override fun doInBackground(vararg params: String?): String {
              var RESULE = "N"

              val uApiCaller = ApiCaller().also {
                it.setMethod("post")
                it.setFunction("update_user_profile")
                it.addParams("uidx", NornetroApplication.loginData.uidx)
                it.addParams("column", "office_phone")
                it.addParams("value", tel)
              }

              try {
                if (uApiCaller.getResponse().contains("true")) {
                  RESULE = "Y"
                }
              } catch (e: Exception) {
                e.printStackTrace()
              }

              return RESULE
            }

            override fun onPostExecute(result: String?) {
              super.onPostExecute(result)

              result?.let {
                // "N" keeps the screen open with a toast. Any other value stores the new number in
                // loginData, saves the whole object under "DAuth", sets RESULT_OK and closes.
                if ("N" == it) {
                  NornetroToast(this@AccountSettingEditActivity, "네트워크 상태를 확인해주세요.", Toast.LENGTH_LONG)
                } else {
                  NornetroApplication.loginData.office_phone = tel
                  SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData)
                  NornetroToast(this@AccountSettingEditActivity, "프로필이 수정되었습니다.", Toast.LENGTH_LONG)

                  this@AccountSettingEditActivity.setResult(Activity.RESULT_OK)
                  this@AccountSettingEditActivity.finish()

                }
              }

              if (null == result) {
                NornetroToast(this@AccountSettingEditActivity, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT)
              }
            }
          }.execute()
        }
        "name" -> {
          val name = this.findViewById<EditText>(R.id.text_name).text.toString()

          // An empty name, or one equal to the stored nickname, returns silently without a toast
          // or request.
          if (TextUtils.isEmpty(name) || name.equals(NornetroApplication.loginData?.nickname)) {
            return@setOnClickListener
          }

          object : AsyncTask<String, String, String>() {

            override fun doInBackground(vararg params: String?): String {
              var RESULE = "N"

              val uApiCaller = ApiCaller().also {
                it.setMethod("post")
                it.setFunction("update_user_profile")
                it.addParams("uidx", NornetroApplication.loginData.uidx)
                // The server column is "name", while the local copy lives in loginData.nickname;
                // on success onPostExecute updates the nickname field.
                it.addParams("column", "name")
                it.addParams("value", name)
              }

              MDEBUG.d("uidx : ${NornetroApplication.loginData.uidx}")
              MDEBUG.d("column : ${name}")
              MDEBUG.d("column : name")
              MDEBUG.d("value : ${name}")

              try {
                if (uApiCaller.getResponse().contains("true")) {
                  RESULE = "Y"
                }
              } catch (e: Exception) {
                e.printStackTrace()
              }

              return RESULE
            }

            override fun onPostExecute(result: String?) {
              super.onPostExecute(result)

              result?.let {
                if ("N" == it) {
                  NornetroToast(this@AccountSettingEditActivity, "네트워크 상태를 확인해주세요.", Toast.LENGTH_LONG)
                } else {
                  NornetroApplication.loginData.nickname = name
                  SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData)
                  NornetroToast(this@AccountSettingEditActivity, "프로필이 수정되었습니다.", Toast.LENGTH_LONG)

                  this@AccountSettingEditActivity.setResult(Activity.RESULT_OK)
                  this@AccountSettingEditActivity.finish()
                }


              }

              if (null == result) {
                NornetroToast(this@AccountSettingEditActivity, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT)
              }
            }
          }.execute()

        }
        "pass" -> {
          // All three password boxes go back to the normal border and text color first, so a red
          // marker from an earlier failed attempt disappears before the new checks run.
          this.findViewById<LinearLayout>(R.id.nowpassLayout).setBackgroundResource(R.drawable.shape_account_box)
          this.findViewById<LinearLayout>(R.id.newpassLayout1).setBackgroundResource(R.drawable.shape_account_box)
          this.findViewById<LinearLayout>(R.id.newpassLayout2).setBackgroundResource(R.drawable.shape_account_box)
          this.findViewById<EditText>(R.id.text_pass).setTextColor(ContextCompat.getColor(this, R.color.font_01))
          this.findViewById<EditText>(R.id.text_newpass1).setTextColor(ContextCompat.getColor(this, R.color.font_01))
          this.findViewById<EditText>(R.id.text_newpass2).setTextColor(ContextCompat.getColor(this, R.color.font_01))

          val pass = this.findViewById<EditText>(R.id.text_pass).text.toString()
          val newPass1 = this.findViewById<EditText>(R.id.text_newpass1).text.toString()
          val newPass2 = this.findViewById<EditText>(R.id.text_newpass2).text.toString()

          // Both new fields empty means there is nothing to change, and the handler returns
          // without a message. If only one is empty, the length or match checks below catch it.
          if (TextUtils.isEmpty(newPass1) && TextUtils.isEmpty(newPass2)) {
            return@setOnClickListener
          }

          // The checks run in this order and stop at the first failure, marking the failing box
          // red and focusing it: length, then the mix of letters and digits, then the allowed
          // characters, then equality with the confirmation.
          if (newPass1.length < 8) {
            NornetroToast(this, "비밀번호는 8자 이상이어야 합니다.", Toast.LENGTH_LONG)

            this.findViewById<LinearLayout>(R.id.newpassLayout1).setBackgroundResource(R.drawable.shape_account_box_red)
            this.findViewById<EditText>(R.id.text_newpass1).setTextColor(ContextCompat.getColor(this, R.color.error))

            this.findViewById<EditText>(R.id.text_newpass1).requestFocus()
            return@setOnClickListener
          }

          // Rejects a value made only of letters or only of digits. "abcdefgh" and "12345678" both
          // stop here, while "abcd1234" passes.
          if (Pattern.matches("^[a-zA-Z]*$", newPass1) || Pattern.matches("^[0-9]*$", newPass1)) {
            NornetroToast(this, "비밀번호는 숫자와 영문이 모두 포함되어야 합니다.", Toast.LENGTH_LONG)

            this.findViewById<LinearLayout>(R.id.newpassLayout1).setBackgroundResource(R.drawable.shape_account_box_red)
            this.findViewById<EditText>(R.id.text_newpass1).setTextColor(ContextCompat.getColor(this, R.color.error))

            this.findViewById<EditText>(R.id.text_newpass1).requestFocus()
            return@setOnClickListener
          }

          // Any character outside ASCII letters and digits is refused. "abcd123!" passes the
          // previous check because it mixes letters and digits, but it stops here.
          if (!Pattern.matches("^[a-zA-Z0-9]*$", newPass1)) {
            NornetroToast(this, "비밀번호에 허용되지 않은 문자가 있습니다.", Toast.LENGTH_LONG)

            this.findViewById<LinearLayout>(R.id.newpassLayout1).setBackgroundResource(R.drawable.shape_account_box_red)
            this.findViewById<EditText>(R.id.text_newpass1).setTextColor(ContextCompat.getColor(this, R.color.error))

            this.findViewById<EditText>(R.id.text_newpass1).requestFocus()
            return@setOnClickListener
          }

          // On a mismatch only the confirmation box is marked red and focused; the first
          // new-password box keeps its normal style.
          if (newPass1 != newPass2) {
            NornetroToast(this, "새 비밀번호가 일치하지 않습니다.", Toast.LENGTH_LONG)

            this.findViewById<LinearLayout>(R.id.newpassLayout2).setBackgroundResource(R.drawable.shape_account_box_red)
            this.findViewById<EditText>(R.id.text_newpass2).setTextColor(ContextCompat.getColor(this, R.color.error))

            this.findViewById<EditText>(R.id.text_newpass2).requestFocus()
            return@setOnClickListener
          }

          object : AsyncTask<String, String, String>() {

            override fun doInBackground(vararg params: String?): String {
              var RESULE = "N"

              val uApiCaller = ApiCaller().also {
                it.setMethod("post")
                it.setFunction("update_password")
                it.addParams("uidx", NornetroApplication.loginData.uidx)
                // Both the current and the new password pass through PasswordHash.passwordHash
                // before sending. Locally the current password is checked only for length, by its
                // watcher; the server decides whether it is right.
                it.addParams("password", PasswordHash.passwordHash(pass))
                it.addParams("new_password", PasswordHash.passwordHash(newPass1))
              }

              try {
                val response = uApiCaller.getResponse()
                // "incorrect" is tested before "true", so a reply that contains both words counts
                // as a wrong current password.
                if (response.contains("incorrect")) {
                  RESULE = "incorrect"
                } else if (response.contains("true")) {
                  RESULE = "Y"
                }
              } catch (e: Exception) {
                e.printStackTrace()
              }

              return RESULE
            }

            override fun onPostExecute(result: String?) {
              super.onPostExecute(result)

              result?.let {
                if ("N" == it) {
                  NornetroToast(this@AccountSettingEditActivity, "네트워크 상태를 확인해주세요.", Toast.LENGTH_LONG)
                } else if ("incorrect" == it) {
                  NornetroToast(this@AccountSettingEditActivity, "입력하신 비밀번호가 일치하지 않습니다. 다시 입력해주세요.", Toast.LENGTH_LONG)
                  this@AccountSettingEditActivity.findViewById<LinearLayout>(R.id.nowpassLayout)
                    .setBackgroundResource(R.drawable.shape_account_box_red)
                  this@AccountSettingEditActivity.findViewById<EditText>(R.id.text_pass)
                    .setTextColor(ContextCompat.getColor(this@AccountSettingEditActivity, R.color.error))
                  this@AccountSettingEditActivity.findViewById<EditText>(R.id.text_pass).requestFocus()
                } else {
                  this@AccountSettingEditActivity.setResult(Activity.RESULT_OK)
                  this@AccountSettingEditActivity.finish()
                }
              }

              if (null == result) {
                NornetroToast(this@AccountSettingEditActivity, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT)
              }
            }
          }.execute()
        }
        "push" -> {

          // The new choices are written to "pushAgrees" as 1 or 0 before the request because
          // doInBackground reads them back from the same preferences. apply() writes to disk in
          // the background, but SharedPreferences updates its in-memory values at once, so the
          // later reads already see them.
          if (this@AccountSettingEditActivity.findViewById<AppCompatCheckBox>(R.id.cb_push1).isChecked) {
            this@AccountSettingEditActivity.pushEdit?.putInt("service", 1)
          } else {
            this@AccountSettingEditActivity.pushEdit?.putInt("service", 0)
          }

          if (this@AccountSettingEditActivity.findViewById<AppCompatCheckBox>(R.id.cb_push2).isChecked) {
            this@AccountSettingEditActivity.pushEdit?.putInt("ad", 1)
          } else {
            this@AccountSettingEditActivity.pushEdit?.putInt("ad", 0)
          }

          this@AccountSettingEditActivity.pushEdit?.apply()

          object : AsyncTask<String, String, String>() {

            override fun doInBackground(vararg params: String?): String? {

              val uApiCaller2 = ApiCaller().also {
                it.setMethod("post")
                it.setFunction("update_push_agreement")
                it.addParams("token", FirebaseInstallations.getInstance().getToken(false))
                // The agreements go out as booleans: a stored 1 becomes true, and any other value,
                // including a missing key, becomes false.
                it.addParams("service_agree", (this@AccountSettingEditActivity.getSharedPreferences("pushAgrees", Context.MODE_PRIVATE).getInt("service", 0) == 1))
                it.addParams("marketing_agree", (this@AccountSettingEditActivity.getSharedPreferences("pushAgrees", Context.MODE_PRIVATE).getInt("ad", 0) == 1))
              }

              var RESULE = "N"
              try {
                // Any reply counts as success. getResponse gives "" when the request failed (no
                // connection or an error status); that or an exception leaves "N", and
                // onPostExecute puts the saved choice back.
                if (uApiCaller2.response.isNotEmpty()) {
                  RESULE = "Y"
                }
              } catch (e: Exception) {
                e.printStackTrace()
              }

              return RESULE
            }

            override fun onPostExecute(result: String?) {
              super.onPostExecute(result)

              if ("Y" != result) {
                this@AccountSettingEditActivity.pushEdit?.putInt("service", if (oldPushService) 1 else 0)
                this@AccountSettingEditActivity.pushEdit?.putInt("ad", if (oldPushAd) 1 else 0)
                this@AccountSettingEditActivity.pushEdit?.apply()
                NornetroToast(this@AccountSettingEditActivity, "네트워크 상태를 확인해주세요.", Toast.LENGTH_LONG)
                return
              }

              // On success the preferences already hold the new choices, so the screen only sets
              // RESULT_OK and closes.
              this@AccountSettingEditActivity.setResult(Activity.RESULT_OK)
              this@AccountSettingEditActivity.finish()
            }
          }.execute()
        }
        "time" -> {
          // Time mode does no checks at this point. The order of start and end is enforced when
          // each picker value is accepted, so the fields always hold a start before its end unless
          // loginData loaded them otherwise.
          object : AsyncTask<String, String, String>() {

            override fun doInBackground(vararg params: String?): String {
              var RESULE = "N"

              val uApiCaller = ApiCaller().also {
                it.setMethod("post")
                it.setFunction("update_user_profile")
                it.addParams("uidx", NornetroApplication.loginData.uidx)
                // column and value are sent as "none" because this call carries the call_*
                // parameters instead. Times are formatted "HH:mm:00", so hour 9, minute 5 becomes
                // "09:05:00".
                it.addParams("column", "none")
                it.addParams("value", "none")
                it.addParams("call_start_time", String.format("%02d:%02d:00", this@AccountSettingEditActivity.call_start_time_hour, this@AccountSettingEditActivity.call_start_time_minute))
                it.addParams("call_end_time", String.format("%02d:%02d:00", this@AccountSettingEditActivity.call_end_time_hour, this@AccountSettingEditActivity.call_end_time_minute))
                // The option type is the spinner position, 0, 1 or 2. The optional period is sent
                // even for type 0, when its row is greyed out.
                it.addParams("call_opt_type", this@AccountSettingEditActivity.call_opt_type)
                it.addParams("call_opt_start_time", String.format("%02d:%02d:00", this@AccountSettingEditActivity.call_opt_start_time_hour, this@AccountSettingEditActivity.call_opt_start_time_minute))
                it.addParams("call_opt_end_time", String.format("%02d:%02d:00", this@AccountSettingEditActivity.call_opt_end_time_hour, this@AccountSettingEditActivity.call_opt_end_time_minute))

                MDEBUG.d("update_user_profile call_start_time_hour : ${this@AccountSettingEditActivity.call_start_time_hour}")
                MDEBUG.d("update_user_profile call_end_time_hour : ${this@AccountSettingEditActivity.call_end_time_hour}")
                MDEBUG.d("update_user_profile call_opt_type : ${this@AccountSettingEditActivity.call_opt_type}")
                MDEBUG.d("update_user_profile call_opt_start_time_hour : ${this@AccountSettingEditActivity.call_opt_start_time_hour}")
                MDEBUG.d("update_user_profile call_opt_end_time_hour : ${this@AccountSettingEditActivity.call_opt_end_time_hour}")
                MDEBUG.d("update_user_profile call_opt_end_time_hour : ${it}")
              }

              try {
                if (uApiCaller.getResponse().contains("true")) {
                  RESULE = "Y"
                }
              } catch (e: Exception) {
                e.printStackTrace()
              }

              return RESULE
            }

            override fun onPostExecute(result: String?) {
              super.onPostExecute(result)

              result?.let {
                if ("N" == it) {
                  NornetroToast(this@AccountSettingEditActivity, "네트워크 상태를 확인해주세요.", Toast.LENGTH_LONG)
                } else {
                  // All nine working values are copied into loginData and saved under "DAuth", so
                  // reopening time mode starts from the hours just sent.
                  NornetroApplication.loginData.call_start_time_hour = this@AccountSettingEditActivity.call_start_time_hour
                  NornetroApplication.loginData.call_start_time_minute = this@AccountSettingEditActivity.call_start_time_minute
                  NornetroApplication.loginData.call_end_time_hour = this@AccountSettingEditActivity.call_end_time_hour
                  NornetroApplication.loginData.call_end_time_minute = this@AccountSettingEditActivity.call_end_time_minute
                  NornetroApplication.loginData.call_opt_type = this@AccountSettingEditActivity.call_opt_type
                  NornetroApplication.loginData.call_opt_start_time_hour = this@AccountSettingEditActivity.call_opt_start_time_hour
                  NornetroApplication.loginData.call_opt_start_time_minute = this@AccountSettingEditActivity.call_opt_start_time_minute
                  NornetroApplication.loginData.call_opt_end_time_hour = this@AccountSettingEditActivity.call_opt_end_time_hour
                  NornetroApplication.loginData.call_opt_end_time_minute = this@AccountSettingEditActivity.call_opt_end_time_minute

                  SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData)
                  NornetroToast(this@AccountSettingEditActivity, "프로필이 수정되었습니다.", Toast.LENGTH_LONG)

                  this@AccountSettingEditActivity.setResult(Activity.RESULT_OK)
                  this@AccountSettingEditActivity.finish()
                }
              }

              if (null == result) {
                NornetroToast(this@AccountSettingEditActivity, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT)
              }
            }
          }.execute()
        }
        "phone" -> {
          MDEBUG.d("phone")
          // Only accounts whose user_type is "user" go through SMS verification. Every other type
          // edits agency_text_phone and saves the number without it.
          if (NornetroApplication.loginData.user_type.equals("user")) {
            val phone = this.findViewById<EditText>(R.id.text_phone).text.toString()

            // In the user branch, an empty or invalid number or a missing verification shows a
            // toast and falls through to focusing the phone field. Only the path that starts the
            // request returns early.
            if (this.findViewById<EditText>(R.id.text_phone).text.toString().isEmpty()) {
              NornetroToast(this, "휴대폰 번호를 확인하세요.", Toast.LENGTH_LONG)
            } else {
              if (!UtilsClass.isValidCellPhoneNumber2(phone)) {
                NornetroToast(this, "유효하지 않은 전화번호 입니다.", Toast.LENGTH_LONG)
              } else {
                // isVerify is set by requestVerifyAuthNum's success path, which then clicks this
                // button itself, so this branch normally runs right after a code is confirmed.
                if (isVerify) {
                  object : AsyncTask<String, String, String>() {

                    override fun doInBackground(vararg params: String?): String? {
                      var RESULE = "N"

                      val uApiCaller3 = ApiCaller().also {
                        it.setMethod("post")
                        // Verified numbers go through update_user_mobile, while the agency branch
                        // below uses the general update_user_profile call with the same column and
                        // value.
                        it.setFunction("update_user_mobile")
                        it.addParams("uidx", NornetroApplication.loginData.uidx)
                        it.addParams("column", "mobile_phone")
                        it.addParams("value", phone)
                      }

                      try {
                        if (uApiCaller3.getResponse().contains("true")) {
                          RESULE = "Y"
                        }
                      } catch (e: Exception) {
                        e.printStackTrace()
                      }

                      return RESULE
                    }

                    override fun onPostExecute(result: String?) {
                      super.onPostExecute(result)

                      result?.let {
                        if ("N" == it) {
                          NornetroToast(this@AccountSettingEditActivity, "네트워크 상태를 확인해주세요.", Toast.LENGTH_LONG)
                        } else {
                          NornetroApplication.loginData.mobile_phone = phone
                          SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData)
                          NornetroToast(this@AccountSettingEditActivity, "프로필이 수정되었습니다.", Toast.LENGTH_LONG)

                          this@AccountSettingEditActivity.setResult(Activity.RESULT_OK)
                          this@AccountSettingEditActivity.finish()
                        }
                      }

                      if (null == result) {
                        NornetroToast(this@AccountSettingEditActivity, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT)
                      }
                    }
                  }.execute()
                  return@setOnClickListener
                } else {
                  NornetroToast(this, "인증이 진행되지 않았습니다.", Toast.LENGTH_LONG)
                }
              }
            }

            this.findViewById<EditText>(R.id.text_phone).requestFocus()
          } else {
            val phone = this.findViewById<EditText>(R.id.agency_text_phone).text.toString()

            // Agency numbers get the same cell-number check but no SMS step; an invalid one stops
            // here with a toast.
            if (!UtilsClass.isValidCellPhoneNumber2(phone)) {
              NornetroToast(this, "유효하지 않은 전화번호 입니다.", Toast.LENGTH_LONG)
              return@setOnClickListener
            }

            object : AsyncTask<String, String, String>() {

              override fun doInBackground(vararg params: String?): String {
                var RESULE = "N"

                val uApiCaller2 = ApiCaller().also {
                  it.setMethod("post")
                  it.setFunction("update_user_profile")
                  it.addParams("uidx", NornetroApplication.loginData.uidx)
                  it.addParams("column", "mobile_phone")
                  it.addParams("value", phone)
                }

                try {
                  if (uApiCaller2.getResponse().contains("true")) {
                    RESULE = "Y"
                  }
                } catch (e: Exception) {
                  e.printStackTrace()
                }

                return RESULE
              }

              override fun onPostExecute(result: String?) {
                super.onPostExecute(result)

                result?.let {
                  if ("N" == it) {
                    NornetroToast(this@AccountSettingEditActivity, "네트워크 상태를 확인해주세요.", Toast.LENGTH_LONG)
                  } else {
                    NornetroApplication.loginData.mobile_phone = phone
                    SharedPreferencesUtils.putJson("DAuth", NornetroApplication.loginData)
                    NornetroToast(this@AccountSettingEditActivity, "프로필이 수정되었습니다.", Toast.LENGTH_LONG)

                    this@AccountSettingEditActivity.setResult(Activity.RESULT_OK)
                    this@AccountSettingEditActivity.finish()
                  }
                }

                if (null == result) {
                  NornetroToast(this@AccountSettingEditActivity, "일시적인 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT)
                }
              }
            }.execute()
          }
        }
        else -> {
          // Unknown mode: there is nothing to apply, so the screen just closes.
          this.finish()
        }
      }
    }

    // Apply button starts disabled except in time mode
    val obj: AppCompatButton = findViewById<AppCompatButton>(R.id.btn_applyFilter)
    // Outside time mode the button starts disabled. After that, each watcher or checkbox listener
    // sets it from its own comparison.
    setApplyEnabled(obj, "time" == mode)
  }

  /**
   * Builds the countdown but does not start it. requestAuthNum starts it after a successful send,
   * and a confirmed code cancels it in requestVerifyAuthNum.
   */
  private fun myCountDownTimer() {
    countDownTimer = object : CountDownTimer(MILLISINFUTURE.toLong(), COUNT_DOWN_INTERVAL.toLong()) {
      override fun onFinish() {
        // When time runs out the label is set to "00:00", since the last tick can land up to a
        // second earlier. Expiry changes only the label; isRequest keeps its value.
        countDownTimer?.cancel()
        findViewById<TextView>(R.id.tvCountNum).text = "00:00"
      }

      override fun onTick(millisUntilFinished: Long) {
        // Splits the remaining time into whole minutes and leftover seconds: 125000 ms gives 2
        // minutes and 125 − 120 = 5 seconds, shown as "02:05".
        findViewById<TextView>(R.id.tvCountNum).text =
          String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
              TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
            )
          )
      }
    }
  }

  /**
   * Sends the phone number and uidx as JSON through the Retrofit interface on the io scheduler and
   * handles the reply on the main thread. onNext only records the reply in AuthRes; the decision
   * is made in onComplete, after the reply has been stored.
   */
  private fun requestAuthNum(phone: String) {
    // Disposes any earlier send or verify subscription still pending, so only the newest call can
    // change the maps and flags.
    compositeDisposable.clear()

    val params = JsonObject()
    params.addProperty("phone_number", phone)
    params.addProperty("uidx", NornetroApplication.loginData.uidx)

    val apiInterface: RequestApi =
      RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST))
        .create(RequestApi::class.java)

    compositeDisposable.add(apiInterface.requestAuthNumber(params)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeWith(object : DisposableObserver<JsonObject>() {
        override fun onNext(jsonObect: JsonObject) {
          MDEBUG.d("onNext : $jsonObect")
          try {
            this@AccountSettingEditActivity.jsonAuth = JSONObject(jsonObect.toString())
            // The result is kept as text; onComplete turns it back with toBoolean, which gives
            // true only for "true", ignoring case.
            this@AccountSettingEditActivity.AuthRes["result"] = this@AccountSettingEditActivity.jsonAuth?.get("result").toString()

            // When an "error" object is present, its code and message go to "code" and
            // "ermessage"; otherwise the success text goes to "message". A JSONException is
            // printed and leaves the map partly filled.
            if (this@AccountSettingEditActivity.jsonAuth?.has("error")!!) {
              this@AccountSettingEditActivity.mError = MError(this@AccountSettingEditActivity.jsonAuth?.getJSONObject("error"))
              this@AccountSettingEditActivity.AuthRes["code"] = this@AccountSettingEditActivity.mError?.obj?.getString("code")!!
              this@AccountSettingEditActivity.AuthRes["ermessage"] = this@AccountSettingEditActivity.mError?.obj?.getString("message")!!
            } else {
              this@AccountSettingEditActivity.AuthRes["message"] = this@AccountSettingEditActivity.jsonAuth?.get("message").toString()
            }
          } catch (e: JSONException) {
            e.printStackTrace()
          }

        }

        // A transport or HTTP failure only shows the network toast. RxJava does not call
        // onComplete after onError, so isRequest stays false and the countdown does not start.
        override fun onError(e: Throwable) {
          NornetroToast(this@AccountSettingEditActivity, "네트워크 상태를 확인해주세요.", Toast.LENGTH_LONG)
        }

        override fun onComplete() {
          MDEBUG.d("onComplete")
          if (this@AccountSettingEditActivity.AuthRes != null) {
            MDEBUG.d("result : ${this@AccountSettingEditActivity.AuthRes["result"]}")
            MDEBUG.d("message : ${this@AccountSettingEditActivity.AuthRes["message"]}")
            MDEBUG.d("code : ${this@AccountSettingEditActivity.AuthRes["code"]}")
            MDEBUG.d("ermessage : ${this@AccountSettingEditActivity.AuthRes["ermessage"]}")
            // A true result shows the server's message, allows confirmation and starts the
            // three-minute countdown.
            if (this@AccountSettingEditActivity.AuthRes["result"]?.toBoolean()!!) {
              NornetroToast(this@AccountSettingEditActivity, this@AccountSettingEditActivity.AuthRes["message"], Toast.LENGTH_LONG)
              isRequest = true
              countDownTimer?.start()
            } else {
              // The server code "already_send" still sets isRequest, so a code sent earlier can be
              // confirmed without a new send; the countdown is not restarted in that case.
              if (this@AccountSettingEditActivity.AuthRes["code"].equals("already_send")) {
                isRequest = true
              }

              NornetroToast(this@AccountSettingEditActivity, this@AccountSettingEditActivity.AuthRes["ermessage"], Toast.LENGTH_LONG)
            }
          }
        }

      })
    )

  }

  /**
   * Same request and parsing pattern as requestAuthNum, with auth_number added, and results stored
   * in verifyAuthRes.
   */
  private fun requestVerifyAuthNum(phone: String, verify: String) {
    compositeDisposable.clear()

    val params = JsonObject()
    params.addProperty("phone_number", phone)
    params.addProperty("auth_number", verify)
    params.addProperty("uidx", NornetroApplication.loginData.uidx)

    val apiInterface: RequestApi =
      RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.POST))
        .create(RequestApi::class.java)

    compositeDisposable.add(apiInterface.requestVerifyAuthNumber(params)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeWith(object : DisposableObserver<JsonObject>() {
        override fun onNext(jsonObect: JsonObject) {
          MDEBUG.d("onNext : $jsonObect")
          try {
            this@AccountSettingEditActivity.jsonVerifyAuth = JSONObject(jsonObect.toString())
            this@AccountSettingEditActivity.verifyAuthRes["result"] = this@AccountSettingEditActivity.jsonVerifyAuth?.get("result").toString()

            if (this@AccountSettingEditActivity.jsonVerifyAuth?.has("error")!!) {
              this@AccountSettingEditActivity.mError = MError(this@AccountSettingEditActivity.jsonVerifyAuth?.getJSONObject("error"))
              this@AccountSettingEditActivity.verifyAuthRes["code"] = this@AccountSettingEditActivity.mError?.obj?.getString("code")!!
              this@AccountSettingEditActivity.verifyAuthRes["ermessage"] = this@AccountSettingEditActivity.mError?.obj?.getString("message")!!
            } else {
              this@AccountSettingEditActivity.verifyAuthRes["message"] = this@AccountSettingEditActivity.jsonVerifyAuth?.get("message").toString()
            }
          } catch (e: JSONException) {
            e.printStackTrace()
          }

        }

        override fun onError(e: Throwable) {
          NornetroToast(this@AccountSettingEditActivity, "네트워크 상태를 확인해주세요.", Toast.LENGTH_LONG)
        }

        override fun onComplete() {
          MDEBUG.d("onComplete")
          if (this@AccountSettingEditActivity.verifyAuthRes != null) {
            MDEBUG.d("result : ${this@AccountSettingEditActivity.verifyAuthRes["result"]}")
            MDEBUG.d("message : ${this@AccountSettingEditActivity.verifyAuthRes["message"]}")
            MDEBUG.d("code : ${this@AccountSettingEditActivity.verifyAuthRes["code"]}")
            MDEBUG.d("ermessage : ${this@AccountSettingEditActivity.verifyAuthRes["ermessage"]}")
            // A false result only shows the server's error message, and isVerify stays false, as
            // the confirm button set it.
            if (this@AccountSettingEditActivity.verifyAuthRes["result"]?.toBoolean()!!) {
              NornetroToast(this@AccountSettingEditActivity, this@AccountSettingEditActivity.verifyAuthRes["message"], Toast.LENGTH_LONG)
              // A confirmed code stops the countdown, sets isVerify, and locks the phone field,
              // the code field and both buttons, so the verified number cannot be edited before it
              // is saved.
              countDownTimer?.cancel()
              isVerify = true

              findViewById<EditText>(R.id.text_phone).isEnabled = false
              findViewById<TextView>(R.id.tvBtnCertification).isEnabled = false
              findViewById<EditText>(R.id.etCertificationNum).isEnabled = false
              findViewById<TextView>(R.id.tvBtnAuthCertification).isEnabled = false

              // Apply Filter Button Enabled
              val obj: AppCompatButton = findViewById<AppCompatButton>(R.id.btn_applyFilter)
              setApplyEnabled(obj, isVerify)

              // setApplyEnabled has just enabled the button, so this check passes and performClick
              // runs the apply handler at once. In phone mode with isVerify set, that sends
              // update_user_mobile without a second tap.
              if (this@AccountSettingEditActivity.findViewById<AppCompatButton>(R.id.btn_applyFilter).isEnabled) {
                findViewById<AppCompatButton>(R.id.btn_applyFilter).performClick()
              }
            } else {
              NornetroToast(this@AccountSettingEditActivity, this@AccountSettingEditActivity.verifyAuthRes["ermessage"], Toast.LENGTH_LONG)
            }
          }
        }

      })
    )

  }

  /**
   * Every change to the apply button's state goes through here. It sets the background to one
   * color resource when enabled and another when disabled, and sets isEnabled to match, so the
   * look and the clickability never disagree.
   */
  private fun setApplyEnabled(obj: AppCompatButton, isEnabled: Boolean) {
    this.findViewById<AppCompatButton>(R.id.btn_applyFilter)
      .setBackgroundColor(
        ContextCompat.getColor(
          this@AccountSettingEditActivity,
          if (isEnabled) {
            R.color.c1db177
          } else {
            R.color.cc2c2c2
          }
        )
      )
    this.findViewById<AppCompatButton>(R.id.btn_applyFilter).isEnabled = isEnabled
  }

  /**
   * Every close, including the finish calls in onCreate and after saves, plays the exit animation
   * pair.
   */
  override fun finish() {
    super.finish()
    overridePendingTransition(R.anim.atv_right_in, R.anim.atv_right_out)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The entry animation pairs with the one played in finish.
    overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out)
    setContentView(R.layout.activity_account_edit)

    // The timer is built for every mode, though only the phone flow ever starts it.
    myCountDownTimer()

    var flag = false
    if (intent != null) {
      // getStringExtra gives null for a missing extra, and toString turns that into "null", which
      // no branch below matches.
      mode = intent.getStringExtra("mode").toString()
      // Each branch sets the title, fills in values from loginData, shows its layout and sets
      // flag. A mode that leaves flag false makes the screen finish after the when.
      when (mode) {
        "tel" -> {
          this.findViewById<TextView>(R.id.titleText).text = "전화번호"
          // A stored number fills both the hint and the text with dashes removed, matching the
          // watcher's comparison. With no stored number both stay empty.
          if (!TextUtils.isEmpty(NornetroApplication.loginData.office_phone)) {
            this.findViewById<EditText>(R.id.text_tel).hint = NornetroApplication.loginData.office_phone.replace("-", "")
            this.findViewById<EditText>(R.id.text_tel).setText(NornetroApplication.loginData.office_phone.replace("-", ""))
          }

          // Clearing the field fires the watcher, which enables apply because the empty text
          // differs from the stored number, unless the stored number is empty too.
          this.findViewById<ImageView>(R.id.tel_truncate).setOnClickListener {
            this@AccountSettingEditActivity.findViewById<EditText>(R.id.text_tel).setText("")
          }

          this.findViewById<ConstraintLayout>(R.id.telLayout).visibility = View.VISIBLE
          flag = true
        }
        "name" -> {
          this.findViewById<TextView>(R.id.titleText).text = "이름"
          if (!TextUtils.isEmpty(NornetroApplication.loginData.nickname)) {
            this.findViewById<EditText>(R.id.text_name).hint = NornetroApplication.loginData.nickname
            this.findViewById<EditText>(R.id.text_name).setText(NornetroApplication.loginData.nickname)
          }

          this.findViewById<ImageView>(R.id.name_truncate).setOnClickListener {
            this@AccountSettingEditActivity.findViewById<EditText>(R.id.text_name).setText("")
          }

          this.findViewById<ConstraintLayout>(R.id.nameLayout).visibility = View.VISIBLE
          flag = true
        }
        "pass" -> {
          this.findViewById<TextView>(R.id.titleText).text = "비밀번호"
          this.findViewById<ConstraintLayout>(R.id.passLayout).visibility = View.VISIBLE
          // Pass mode sets RESULT_CANCELED explicitly, so leaving without a successful change
          // reports a cancel.
          this.setResult(Activity.RESULT_CANCELED)
          flag = true
        }
        "push" -> {
          // Push mode creates the preferences handle and editor that the apply handler later
          // writes through and restores from.
          push = this.getSharedPreferences("pushAgrees", Context.MODE_PRIVATE)
          pushEdit = push?.edit()

          this.findViewById<TextView>(R.id.titleText).text = "푸시설정"
          this.findViewById<ConstraintLayout>(R.id.pushLayout).visibility = View.VISIBLE
          push?.let { pref ->
            this.findViewById<AppCompatCheckBox>(R.id.cb_push1).isChecked = pref.getInt("service", 0) == 1
            oldPushService = this.findViewById<AppCompatCheckBox>(R.id.cb_push1).isChecked
            this.findViewById<AppCompatCheckBox>(R.id.cb_push2).isChecked = pref.getInt("ad", 0) == 1
            oldPushAd = this.findViewById<AppCompatCheckBox>(R.id.cb_push2).isChecked
            flag = true
          }
        }
        "time" -> {
          this.findViewById<TextView>(R.id.titleText).text = "통화가능시간"

          // The working copies start from loginData, replacing the 9:00–18:00 field defaults.
          call_start_time_hour = NornetroApplication.loginData.call_start_time_hour
          call_start_time_minute = NornetroApplication.loginData.call_start_time_minute
          call_end_time_hour = NornetroApplication.loginData.call_end_time_hour
          call_end_time_minute = NornetroApplication.loginData.call_end_time_minute
          call_opt_type = NornetroApplication.loginData.call_opt_type
          call_opt_start_time_hour = NornetroApplication.loginData.call_opt_start_time_hour
          call_opt_start_time_minute = NornetroApplication.loginData.call_opt_start_time_minute
          call_opt_end_time_hour = NornetroApplication.loginData.call_opt_end_time_hour
          call_opt_end_time_minute = NornetroApplication.loginData.call_opt_end_time_minute

          MDEBUG.d("=================================================================")
          MDEBUG.d("call_start_time_hour : $call_start_time_hour")
          MDEBUG.d("call_start_time_minute : $call_start_time_minute")
          MDEBUG.d("call_end_time_hour : $call_end_time_hour")
          MDEBUG.d("call_end_time_minute : $call_end_time_minute")
          MDEBUG.d("call_opt_type : $call_opt_type")
          MDEBUG.d("call_opt_start_time_hour : $call_opt_start_time_hour")
          MDEBUG.d("call_opt_start_time_minute : $call_opt_start_time_minute")
          MDEBUG.d("call_opt_end_time_hour : $call_opt_end_time_hour")
          MDEBUG.d("call_opt_end_time_minute : $call_opt_end_time_minute")
          MDEBUG.d("=================================================================")

          // The three entries map to call_opt_type 0, 1 and 2 by their position, and setSelection
          // restores the saved type afterwards.
          this.findViewById<Spinner>(R.id.spinner_time).apply {
            this.adapter = ArrayAdapter<String>(
              this@AccountSettingEditActivity,
              android.R.layout.simple_spinner_dropdown_item,
              arrayOf("추가 시간", "토요일", "주말•공휴일")
            )
            this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
              override fun onNothingSelected(parent: AdapterView<*>) {

              }

              override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                this@AccountSettingEditActivity.call_opt_type = position

                MDEBUG.d("update_user_profile call_opt_type : ${this@AccountSettingEditActivity.call_opt_type}")

                val flag: Boolean
                // Type 0 greys out the optional row and disables its two dropdowns; types 1 and 2
                // restore normal colors and enable them. A disabled dropdown receives no clicks,
                // so its picker cannot open.
                if (this@AccountSettingEditActivity.call_opt_type == 0) {
                  this@AccountSettingEditActivity.findViewById<ConstraintLayout>(R.id.layout3)
                    .setBackgroundColor(ContextCompat.getColor(this@AccountSettingEditActivity, R.color.bg_gray))
                  this@AccountSettingEditActivity.findViewById<TextView>(R.id.timeText3).setTextColor(ContextCompat.getColor(this@AccountSettingEditActivity, R.color.font_04))
                  this@AccountSettingEditActivity.findViewById<TextView>(R.id.timeText4).setTextColor(ContextCompat.getColor(this@AccountSettingEditActivity, R.color.font_04))
                  flag = false
                } else {
                  this@AccountSettingEditActivity.findViewById<ConstraintLayout>(R.id.layout3)
                    .setBackgroundColor(Color.TRANSPARENT)
                  this@AccountSettingEditActivity.findViewById<TextView>(R.id.timeText3).setTextColor(ContextCompat.getColor(this@AccountSettingEditActivity, R.color.font_01))
                  this@AccountSettingEditActivity.findViewById<TextView>(R.id.timeText4).setTextColor(ContextCompat.getColor(this@AccountSettingEditActivity, R.color.font_01))
                  flag = true
                }
                this@AccountSettingEditActivity.findViewById<ConstraintLayout>(R.id.dropdown3).isEnabled = flag
                this@AccountSettingEditActivity.findViewById<ConstraintLayout>(R.id.dropdown4).isEnabled = flag

                MDEBUG.d("update_user_profile call_opt_type : ${this@AccountSettingEditActivity.call_opt_type}")
              }
            }
          }.also { it.setSelection(call_opt_type) }

          // Shows the 24-hour value in 12-hour form and sets the morning/afternoon label as a side
          // effect: 0 becomes 12 morning, 9 becomes 09 morning, 12 stays 12 afternoon, and 18
          // becomes 06 afternoon. The same conversion is repeated for every time field below and
          // in each picker callback.
          this.findViewById<TextView>(R.id.timeText1).text = String.format(
            "%02d:%02d",
            if (this.call_start_time_hour == 0) {
              this@AccountSettingEditActivity.findViewById<TextView>(R.id.text12).text = "오전"
              12
            } else if (this@AccountSettingEditActivity.call_start_time_hour < 12) {
              this@AccountSettingEditActivity.findViewById<TextView>(R.id.text12).text = "오전"
              this@AccountSettingEditActivity.call_start_time_hour
            } else {
              this@AccountSettingEditActivity.findViewById<TextView>(R.id.text12).text = "오후"
              if (this@AccountSettingEditActivity.call_start_time_hour > 12) {
                this@AccountSettingEditActivity.call_start_time_hour - 12
              } else {
                this@AccountSettingEditActivity.call_start_time_hour
              }
            },
            this.call_start_time_minute)
          this.findViewById<ConstraintLayout>(R.id.dropdown1).setOnClickListener {
            MDEBUG.d("통화 가능 시간 시작")
            // Only one picker at a time: a tap is ignored while the shared dialog is showing.
            if (this@AccountSettingEditActivity.dialog?.isShowing != true) {
              // The picker opens at the current start time. A start at or after the end time is
              // dropped without a message: with end 18:00, 18:00 and 19:10 are ignored, and 17:59
              // is kept.
              val timeDialog: CustomTimePickerDialog =
                CustomTimePickerDialog(this@AccountSettingEditActivity,
                  3,
                  onTimeSet@{ _, tmp_hour, minute ->
                    if (tmp_hour > this@AccountSettingEditActivity.call_end_time_hour) {
                      return@onTimeSet
                    } else if (tmp_hour == this@AccountSettingEditActivity.call_end_time_hour && minute >= this@AccountSettingEditActivity.call_end_time_minute) {
                      return@onTimeSet
                    } else {
                      // An accepted value updates the working fields and the displayed text;
                      // nothing is sent until apply is pressed.
                      this@AccountSettingEditActivity.call_start_time_hour = tmp_hour
                      this@AccountSettingEditActivity.call_start_time_minute = minute

                      MDEBUG.d("-----------------------------2")
                      MDEBUG.d("call_opt_type : ${this@AccountSettingEditActivity.call_opt_type}")
                      MDEBUG.d("call_start_time_hour : ${this@AccountSettingEditActivity.call_start_time_hour}")
                      MDEBUG.d("call_start_time_minute : ${this@AccountSettingEditActivity.call_start_time_minute}")
                      MDEBUG.d("-----------------------------2")

                      this@AccountSettingEditActivity.findViewById<TextView>(R.id.timeText1).text =
                        String.format("%02d:%02d",
                          if (this@AccountSettingEditActivity.call_start_time_hour == 0) {
                            this@AccountSettingEditActivity.findViewById<TextView>(R.id.text12).text = "오전"
                            12
                          } else if (this@AccountSettingEditActivity.call_start_time_hour < 12) {
                            this@AccountSettingEditActivity.findViewById<TextView>(R.id.text12).text = "오전"
                            this@AccountSettingEditActivity.call_start_time_hour
                          } else {
                            this@AccountSettingEditActivity.findViewById<TextView>(R.id.text12).text = "오후"
                            if (this@AccountSettingEditActivity.call_start_time_hour > 12) {
                              this@AccountSettingEditActivity.call_start_time_hour - 12
                            } else {
                              this@AccountSettingEditActivity.call_start_time_hour
                            }
                          },
                          this@AccountSettingEditActivity.call_start_time_minute)
                    }
                  },
                  this.call_start_time_hour,
                  this.call_start_time_minute,
                  false)

              // Kept in dialog so the isShowing checks of all four dropdowns see this picker.
              this@AccountSettingEditActivity.dialog = timeDialog
              this@AccountSettingEditActivity.dialog!!.show()
            }
          }

          MDEBUG.d("===== time set call_end_time_hour ===== $call_end_time_hour")
          this.findViewById<TextView>(R.id.timeText2).text = String.format(
            "%02d:%02d",
            if (this.call_end_time_hour == 0) {
              this@AccountSettingEditActivity.findViewById<TextView>(R.id.text32).text = "오전"
              12
            } else if (this@AccountSettingEditActivity.call_end_time_hour < 12) {
              this@AccountSettingEditActivity.findViewById<TextView>(R.id.text32).text = "오전"
              this@AccountSettingEditActivity.call_end_time_hour
            } else {
              this@AccountSettingEditActivity.findViewById<TextView>(R.id.text32).text = "오후"
              if (this@AccountSettingEditActivity.call_end_time_hour > 12) {
                this@AccountSettingEditActivity.call_end_time_hour - 12
              } else {
                this@AccountSettingEditActivity.call_end_time_hour
              }
            },
            this.call_end_time_minute)
          this.findViewById<ConstraintLayout>(R.id.dropdown2).setOnClickListener {
            MDEBUG.d("통화 가능 시간 끝")
            if (this@AccountSettingEditActivity.dialog?.isShowing != true) {
              // Mirror of the start rule: an end at or before the start is ignored. With start
              // 9:00, picking 9:00 or 8:30 changes nothing, and 9:01 is kept.
              val timeDialog: CustomTimePickerDialog =
                CustomTimePickerDialog(this@AccountSettingEditActivity,
                  3,
                  onTimeSet@{ _, tmp_hour, minute ->
                    if (tmp_hour < this@AccountSettingEditActivity.call_start_time_hour) {
                      return@onTimeSet
                    } else if (tmp_hour == this@AccountSettingEditActivity.call_start_time_hour && minute <= this@AccountSettingEditActivity.call_start_time_minute) {
                      return@onTimeSet
                    } else {
                      this@AccountSettingEditActivity.call_end_time_hour = tmp_hour
                      this@AccountSettingEditActivity.call_end_time_minute = minute

                      MDEBUG.d("-----------------------------3")
                      MDEBUG.d("call_opt_type : ${this@AccountSettingEditActivity.call_opt_type}")
                      MDEBUG.d("call_start_time_hour : ${this@AccountSettingEditActivity.call_end_time_hour}")
                      MDEBUG.d("call_start_time_minute : ${this@AccountSettingEditActivity.call_end_time_minute}")
                      MDEBUG.d("-----------------------------3")

                      this@AccountSettingEditActivity.findViewById<TextView>(R.id.timeText2).text =
                        String.format("%02d:%02d",
                          if (this@AccountSettingEditActivity.call_end_time_hour == 0) {
                            this@AccountSettingEditActivity.findViewById<TextView>(R.id.text32).text = "오전"
                            12
                          } else if (this@AccountSettingEditActivity.call_end_time_hour < 12) {
                            this@AccountSettingEditActivity.findViewById<TextView>(R.id.text32).text = "오전"
                            this@AccountSettingEditActivity.call_end_time_hour
                          } else {
                            this@AccountSettingEditActivity.findViewById<TextView>(R.id.text32).text = "오후"
                            if (this@AccountSettingEditActivity.call_end_time_hour > 12) {
                              this@AccountSettingEditActivity.call_end_time_hour - 12
                            } else {
                              this@AccountSettingEditActivity.call_end_time_hour
                            }
                          },
                          this@AccountSettingEditActivity.call_end_time_minute)
                    }
                  },
                  this.call_end_time_hour,
                  this.call_end_time_minute,
                  false)

              this@AccountSettingEditActivity.dialog = timeDialog
              this@AccountSettingEditActivity.dialog!!.show()
            }
          }

          this.findViewById<TextView>(R.id.timeText3).text = String.format(
            "%02d:%02d",
            if (this.call_opt_start_time_hour == 0) {
              this@AccountSettingEditActivity.findViewById<TextView>(R.id.text13).text = "오전"
              12
            } else if (this@AccountSettingEditActivity.call_opt_start_time_hour < 12) {
              this@AccountSettingEditActivity.findViewById<TextView>(R.id.text13).text = "오전"
              this@AccountSettingEditActivity.call_opt_start_time_hour
            } else {
              this@AccountSettingEditActivity.findViewById<TextView>(R.id.text13).text = "오후"
              if (this@AccountSettingEditActivity.call_opt_start_time_hour > 12) {
                this@AccountSettingEditActivity.call_opt_start_time_hour - 12
              } else {
                this@AccountSettingEditActivity.call_opt_start_time_hour
              }
            },
            this.call_opt_start_time_minute)
          this.findViewById<ConstraintLayout>(R.id.dropdown3).setOnClickListener {
            if (this@AccountSettingEditActivity.dialog?.isShowing != true) {
              // Same ordering rule against the optional end time. It can only open while dropdown3
              // is enabled, meaning option type 1 or 2.
              val timeDialog: CustomTimePickerDialog =
                CustomTimePickerDialog(this@AccountSettingEditActivity,
                  3,
                  onTimeSet@{ _, hour, minute ->
                    if (hour > this@AccountSettingEditActivity.call_opt_end_time_hour) {
                      return@onTimeSet
                    } else if (hour == this@AccountSettingEditActivity.call_opt_end_time_hour && minute >= this@AccountSettingEditActivity.call_opt_end_time_minute) {
                      return@onTimeSet
                    } else {
                      this@AccountSettingEditActivity.call_opt_start_time_hour = hour
                      this@AccountSettingEditActivity.call_opt_start_time_minute = minute

                      // Formats from the picked hour and minute directly; the result equals
                      // formatting the fields just updated.
                      this@AccountSettingEditActivity.findViewById<TextView>(R.id.timeText3).text =
                        String.format("%02d:%02d",
                          if (hour == 0) {
                            this@AccountSettingEditActivity.findViewById<TextView>(R.id.text13).text = "오전"
                            12
                          } else if (hour < 12) {
                            this@AccountSettingEditActivity.findViewById<TextView>(R.id.text13).text = "오전"
                            hour
                          } else {
                            this@AccountSettingEditActivity.findViewById<TextView>(R.id.text13).text = "오후"
                            if (hour > 12) {
                              hour - 12
                            } else {
                              hour
                            }
                          },
                          minute)
                    }
                  },
                  this.call_opt_start_time_hour,
                  this.call_opt_start_time_minute,
                  false)

              this@AccountSettingEditActivity.dialog = timeDialog
              this@AccountSettingEditActivity.dialog!!.show()
            }
          }

          this.findViewById<TextView>(R.id.timeText4).text = String.format(
            "%02d:%02d",
            if (this.call_opt_end_time_hour == 0) {
              this@AccountSettingEditActivity.findViewById<TextView>(R.id.text44).text = "오전"
              12
            } else if (this@AccountSettingEditActivity.call_opt_end_time_hour < 12) {
              this@AccountSettingEditActivity.findViewById<TextView>(R.id.text44).text = "오전"
              this@AccountSettingEditActivity.call_opt_end_time_hour
            } else {
              this@AccountSettingEditActivity.findViewById<TextView>(R.id.text44).text = "오후"
              if (this@AccountSettingEditActivity.call_opt_end_time_hour > 12) {
                this@AccountSettingEditActivity.call_opt_end_time_hour - 12
              } else {
                this@AccountSettingEditActivity.call_opt_end_time_hour
              }
            },
            this.call_opt_end_time_minute)
          this.findViewById<ConstraintLayout>(R.id.dropdown4).setOnClickListener {
            if (this@AccountSettingEditActivity.dialog?.isShowing != true) {
              // The optional end must fall after the optional start by the same rule; a rejected
              // pick leaves both the field and the text unchanged.
              val timeDialog: CustomTimePickerDialog =
                CustomTimePickerDialog(this@AccountSettingEditActivity,
                  3,
                  onTimeSet@{ _, tmp_hour, minute ->
                    if (tmp_hour < this@AccountSettingEditActivity.call_opt_start_time_hour) {
                      return@onTimeSet
                    } else if (tmp_hour == this@AccountSettingEditActivity.call_opt_start_time_hour && minute <= this@AccountSettingEditActivity.call_opt_start_time_minute) {
                      return@onTimeSet
                    } else {
                      this@AccountSettingEditActivity.call_opt_end_time_hour = tmp_hour
                      this@AccountSettingEditActivity.call_opt_end_time_minute = minute

                      this@AccountSettingEditActivity.findViewById<TextView>(R.id.timeText4).text =
                        String.format("%02d:%02d",
                          if (tmp_hour == 0) {
                            this@AccountSettingEditActivity.findViewById<TextView>(R.id.text44).text = "오전"
                            12
                          } else if (tmp_hour < 12) {
                            this@AccountSettingEditActivity.findViewById<TextView>(R.id.text44).text = "오전"
                            tmp_hour
                          } else {
                            this@AccountSettingEditActivity.findViewById<TextView>(R.id.text44).text = "오후"
                            if (tmp_hour > 12) {
                              tmp_hour - 12
                            } else {
                              tmp_hour
                            }
                          },
                          minute)
                    }
                  },
                  this.call_opt_end_time_hour,
                  this.call_opt_end_time_minute,
                  false)

              this@AccountSettingEditActivity.dialog = timeDialog
              this@AccountSettingEditActivity.dialog!!.show()
            }
          }

          this.findViewById<ConstraintLayout>(R.id.timeLayout).visibility = View.VISIBLE
          flag = true
        }

        "phone" -> {
          this.findViewById<TextView>(R.id.titleText).text = "휴대폰번호"
          // The stored mobile number fills the user field or the agency field depending on
          // user_type, while the user field gets it as a hint for every type.
          if (!TextUtils.isEmpty(NornetroApplication.loginData.mobile_phone)) {
            this.findViewById<EditText>(R.id.text_phone).hint = NornetroApplication.loginData.mobile_phone.replace("-", "")

            if (NornetroApplication.loginData.user_type.equals("user"))
              this.findViewById<EditText>(R.id.text_phone).setText(NornetroApplication.loginData.mobile_phone.replace("-", ""))
            else
              this.findViewById<EditText>(R.id.agency_text_phone).setText(NornetroApplication.loginData.mobile_phone.replace("-", ""))
          }

          // Confirms the received verification number
          this.findViewById<TextView>(R.id.tvBtnAuthCertification).setOnClickListener {
            MDEBUG.d("인증 확인")
            // Confirmation needs, in this order, a non-empty phone field, a prior successful send
            // (isRequest) and a non-empty code.
            if (this@AccountSettingEditActivity.findViewById<EditText>(R.id.text_phone).text.toString().isEmpty()) {
              NornetroToast(this, "휴대폰 번호를 확인하세요.", Toast.LENGTH_LONG)
              this@AccountSettingEditActivity.findViewById<EditText>(R.id.text_phone).requestFocus()
              return@setOnClickListener
            }

            if (!isRequest) {
              NornetroToast(this, "인증 요청이 되지 않았습니다.", Toast.LENGTH_LONG)
              this@AccountSettingEditActivity.findViewById<EditText>(R.id.text_phone).requestFocus()
              return@setOnClickListener
            }

            if (this@AccountSettingEditActivity.findViewById<EditText>(R.id.etCertificationNum).text.toString().isEmpty()) {
              NornetroToast(this, "인증 번호를 확인하세요.", Toast.LENGTH_LONG)
              this@AccountSettingEditActivity.findViewById<EditText>(R.id.etCertificationNum).requestFocus()
              return@setOnClickListener
            }

            // The map is cleared and isVerify reset first, so an unanswered or failed verification
            // leaves the state unverified.
            verifyAuthRes.clear()
            isVerify = false
            requestVerifyAuthNum(
              this@AccountSettingEditActivity.findViewById<EditText>(R.id.text_phone).text.toString(),
              this@AccountSettingEditActivity.findViewById<EditText>(R.id.etCertificationNum).text.toString())
          }

          // Requests a verification number for the entered phone
          this.findViewById<TextView>(R.id.tvBtnCertification).setOnClickListener {
            MDEBUG.d("인증번호 요청")
            // The number must have at least 10 characters before the cell-number check; a 9-digit
            // entry stops here with the same toast.
            if (this@AccountSettingEditActivity.findViewById<EditText>(R.id.text_phone).length() < 10) {
              NornetroToast(this, "휴대폰 번호를 확인하세요.", Toast.LENGTH_LONG)
              this@AccountSettingEditActivity.findViewById<EditText>(R.id.text_phone).requestFocus()
              return@setOnClickListener
            }

            if (!UtilsClass.isValidCellPhoneNumber2(this@AccountSettingEditActivity.findViewById<EditText>(R.id.text_phone).text.toString())) {
              NornetroToast(this, "휴대폰 번호를 확인하세요.", Toast.LENGTH_LONG)
              this@AccountSettingEditActivity.findViewById<EditText>(R.id.text_phone).requestFocus()
              return@setOnClickListener
            }

            // isRequest is reset, so a new send must succeed, or report already_send, before
            // confirmation is allowed again.
            AuthRes.clear()
            isRequest = false
            requestAuthNum(this@AccountSettingEditActivity.findViewById<EditText>(R.id.text_phone).text.toString())
          }

          this.findViewById<ImageView>(R.id.agency_phone_truncate).setOnClickListener {
            this@AccountSettingEditActivity.findViewById<EditText>(R.id.agency_text_phone).setText("")
          }

          MDEBUG.d("user_type : ${NornetroApplication.loginData.user_type}")

          // Only one phone layout is shown: the verifying one for "user" accounts, the plain
          // agency one for others.
          if (NornetroApplication.loginData.user_type.equals("user"))
            this.findViewById<LinearLayout>(R.id.phoneLayout).visibility = View.VISIBLE
          else
            this.findViewById<ConstraintLayout>(R.id.agency_phoneLayout).visibility = View.VISIBLE

          flag = true
        }
      }
    }

    // A missing or unhandled mode closes the screen; init() below still runs on the finishing
    // activity.
    if (!flag) {
      this.finish()
    }

    // init() runs after the fields were prefilled, so filling them does not fire the watchers.
    // Outside time mode, the apply button starts disabled until the user changes something.
    init()
  }

  /**
   * Stops the SMS subscriptions and the countdown so their callbacks no longer update this screen,
   * and clears both verification flags.
   */
  override fun onDestroy() {
    super.onDestroy()

    compositeDisposable.clear()
    countDownTimer?.cancel()
    isRequest = false
    isVerify = false

  }

  /**
   * Wraps the "error" object of an SMS reply. The activity reads its obj directly, while get()
   * offers a typed lookup.
   */
  class MError(obj: JSONObject?) {
    var obj: JSONObject? = null
    /**
     * Returns null for an empty key, a missing or JSON-null value, or any exception, including a
     * failed cast. Otherwise the first JSONTypes handler whose isSupport accepts the type converts
     * the value; with no such handler, Class.cast is applied to the raw value, so get("code",
     * String::class.java) returns the string when it really is one.
     */
    operator fun <T> get(key: String, type: Class<T>): T? {
      if (TextUtils.isEmpty(key)) {
        return null
      }
      try {
        if (this.obj?.isNull(key)!!) {
          return null
        }

        for (jsongi in JSONTypes.getInstance().getTypeList()) {
          if (jsongi.isSupport(type)) {
            @Suppress("UNCHECKED_CAST")
            return jsongi.cast(this.obj, key) as T
          }
        }
        return type.cast(this.obj!![key])
      } catch (e: Exception) {
        return null
      }
    }

    init {
      // A null object is rejected with IllegalArgumentException, so obj is never null afterwards.
      // The callers pass getJSONObject, which throws for a missing or non-object "error" before
      // this runs.
      this.obj = obj ?: throw IllegalArgumentException()
    }
  }
}
