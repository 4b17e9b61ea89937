/*
 * Shows a titleless dialog with a transparent window background that displays a contact's photo,
 * name and phone number, an optional callable-time row, a call button and a close control. The
 * layout is set in init, so setInfo and setAgency can fill views right after construction and
 * before show(). Click handlers are attached in onCreate, which runs when the dialog is first
 * shown. The call button calls the listener registered through setOnCallClickListener and then
 * dismisses. The raw phone string from setInfo is kept in contact for callers to read.
 */
package com.nornetro.dukkubitwo.etc

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.View
import android.view.Window
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.MDEBUG

import java.util.Locale

class ContactAgencyDialog(context: Context) : Dialog(context) {

    /**
     * Null until setOnCallClickListener is called; while null, tapping the call button neither
     * calls anything nor dismisses.
     */
    private var onCallClickListener: OnCallClickListener? = null

    /**
     * Set by setInfo to the phone string exactly as passed; empty until then.
     */
    var contact: String = ""

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_agency_contact)

        // Clears the default window background so only the layout's own views are drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    interface OnCallClickListener {
        fun onCallClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // apply runs only when a listener exists, so without one the dialog stays open; with one,
        // the callback runs before dismiss.
        findViewById<AppCompatButton>(R.id.btn_call).setOnClickListener {
            onCallClickListener?.apply {
                onCallClick()
                dismiss()
            }
        }

        findViewById<LinearLayout>(R.id.btn_close)
            .setOnClickListener {
                dismiss()
            }


    }

    @SuppressLint("SetTextI18n")
    fun setAgency(agency: String, number: String) {
        // Replaces the number text with a fixed label plus the formatted number; on API 21 and
        // above formatting uses the default locale's country, below that the one-argument form.
        findViewById<AppCompatTextView>(R.id.tv_number).text =
            "대표번호 " + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                PhoneNumberUtils.formatNumber(number, Locale.getDefault().country)
            } else {
                PhoneNumberUtils.formatNumber(number)
            }
    }

    /**
     * Delegates with isOneroomTel set to false; the debug logs run after the views are already
     * filled.
     */
    fun setInfo(profile_path: String, name: String, phone: String,user_type:String?,callableTime:String?,isCallableTime:Boolean) {
        setInfo(profile_path, name, phone, user_type,callableTime,isCallableTime,false)
        MDEBUG.d("callableTime : " + callableTime)
        MDEBUG.d("isCallableTime : " + isCallableTime)
        MDEBUG.d("user_type : " + user_type)
        MDEBUG.d("name : " + name)

    }
    fun setInfo(profile_path: String, name: String, phone: String, user_type: String?,callableTime:String?,isCallableTime:Boolean,isOneroomTel:Boolean) {

        MDEBUG.d("profile_path : " + profile_path)

        // An empty path leaves the image view as the layout set it, the literal text "null"
        // selects the bundled placeholder, and any other value is loaded by Glide, center-cropped
        // and then clipped to a circle.
        if (profile_path.isNotEmpty()) {
            if(profile_path =="null") {
                MDEBUG.d("profile_path : "+"!!!!! " )
                findViewById<AppCompatImageView>(R.id.img_profile).setImageResource(R.drawable.profile_64)
            }
            else {
                MDEBUG.d("profile_path : "+"?????? " )
                val options = RequestOptions()
                    .centerCrop()
                    .circleCrop()
                Glide.with(context)
                    .load(profile_path)
                    .apply(options)
                    .into(findViewById<AppCompatImageView>(R.id.img_profile))

            }
        }

        MDEBUG.d("callableTime : " + callableTime)
        MDEBUG.d("ContactAgencyDialog isCallableTime : " + isCallableTime)
        MDEBUG.d("ContactAgencyDialog user_type : " + user_type )

        findViewById<AppCompatTextView>(R.id.tv_name).text = name
        contact = phone
        findViewById<AppCompatButton>(R.id.btn_call).text = phone
        // The row is hidden when user_type is null or callableTime is exactly empty; a null
        // callableTime passes this test because equals("") on null is false, and is then hidden by
        // the else branch. Example: user_type "a", callableTime "9-18" shows the row with "9-18".
        if( user_type == null || callableTime.equals("") ){
            findViewById<LinearLayout>(R.id.callableTime_cont).visibility = View.GONE
        }
        else{
            findViewById<LinearLayout>(R.id.callableTime_cont).visibility = if (callableTime == null) {
                View.GONE
            } else {
                findViewById<AppCompatTextView>(R.id.timeText).text =  callableTime
                View.VISIBLE
            }
        }

    }

    fun setOnCallClickListener(listener: OnCallClickListener) {
        onCallClickListener = listener
    }
}
