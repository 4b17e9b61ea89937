/*
 * Shows a titleless dialog with a transparent background that displays a contact's profile image,
 * name, call button and optional user-type, notice and callable-time views, chosen from the
 * arguments to setInfo and setAgency. Views come from the layout set in init, so the setters can
 * run before show(); button handlers are attached in onCreate. setInfo labels the call button by
 * phone prefix, may disable it outside callable time for some trade types, and shows callable time
 * depending on agency and c_device. setAgency rewrites the user-type text and hides the
 * callable-time row, so its result depends on whether it runs after setInfo.
 */
package com.nornetro.dukkubitwo.etc

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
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
import com.nornetro.dukkubitwo.Utils.UtilsClass

class ContactDialog(context: Context) : Dialog(context) {
    /**
     * Null until set; while null, tapping the call button does nothing, not even dismiss.
     */
    private var onCallClickListener: OnCallClickListener? = null

    /**
     * Holds the phone exactly as passed to setInfo, even when the button shows a reformatted
     * version.
     */
    var contact: String = ""

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_contact)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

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

        /**
         * Always shows tv_number and hides the callable-time row; ontwo alone decides whether the
         * agency name is visible. Called after setInfo, it overwrites the user-type text and
         * visibility that setInfo chose.
         */
        fun setAgency(agency: String, number: String,ontwo:Boolean) {
            MDEBUG.d( "setAgency agency : "+agency)
            MDEBUG.d( "setAgency ontwo : "+ontwo)
            findViewById<AppCompatTextView>(R.id.tv_user_type).text = agency
            findViewById<AppCompatTextView>(R.id.tv_number).text = "대표번호 " + number

            findViewById<AppCompatTextView>(R.id.tv_number).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.callableTime_cont).visibility =  View.GONE
            if(ontwo){
                findViewById<AppCompatTextView>(R.id.tv_user_type).visibility = View.VISIBLE
            }
            else{
                findViewById<AppCompatTextView>(R.id.tv_user_type).visibility = View.GONE
            }

        }

        fun setInfo(profile_path: String, name: String, phone: String, user_type: String?,
                    callableTime:String?,isCallableTime:Boolean, agency: String?,c_device:String?,mobile:String?,trade_type:String?) {
            // Delegates with isOneroomTel set to false.
            setInfo(profile_path, name, phone,user_type,callableTime,isCallableTime,false,agency,c_device,mobile,trade_type)
        }

        fun setInfo(profile_path: String, name: String, phone: String, user_type: String?,
                    callableTime:String?,isCallableTime:Boolean,isOneroomTel:Boolean, agency: String?,c_device:String?,mobile:String?,trade_type:String?) {

            // Any non-empty path goes to Glide, including the text "null"; an empty path keeps
            // whatever image the layout set.
            if (profile_path.isNotEmpty()) {

                Glide.with(context)
                    .load(profile_path)
                    .apply(RequestOptions()
                        .centerCrop()
                        .circleCrop())
                    .into(findViewById<AppCompatImageView>(R.id.img_profile))

            }
            MDEBUG.d("=======================================")
            MDEBUG.d( "ContactDialog callableTime : "+ callableTime)
            MDEBUG.d( "ContactDialog isCallableTime : " + isCallableTime)
            MDEBUG.d( "ContactDialog phone : " + phone )
            MDEBUG.d( "ContactDialog user_type : " + user_type )
            MDEBUG.d( "ContactDialog isOneroomTel : " + isOneroomTel )
            MDEBUG.d( "ContactDialog name : " + name )
            MDEBUG.d("=======================================")
            findViewById<AppCompatTextView>(R.id.tv_name).text = name

            contact = phone
            // Checks prefixes in order: a 050 number is passed through
            // UtilsClass.phoneNumberHyphenAdd and labelled, leaving area_safety as the layout set
            // it; a 1644 number keeps its raw text and area_safety gets a string resource; any
            // other number is shown as is and area_safety is hidden.
            if (phone.startsWith("050")) {
                findViewById<AppCompatButton>(R.id.btn_call).text = "안심번호 " + UtilsClass.phoneNumberHyphenAdd(phone, false)
            } else if (phone.startsWith("1644")) {
                findViewById<AppCompatButton>(R.id.btn_call).text = "고객센터 " + phone
                findViewById<AppCompatTextView>(R.id.area_safety).text = context.resources.getString(R.string.customer_center_number_desc_2)
            } else {
                findViewById<AppCompatButton>(R.id.btn_call).text = phone
                findViewById<AppCompatTextView>(R.id.area_safety).visibility = View.GONE
            }
            // tv_user_type shows user_type only when isOneroomTel is false and user_type is
            // non-null; in every other case it is hidden.
            if(!isOneroomTel) {
                findViewById<AppCompatTextView>(R.id.tv_user_type).visibility = if (user_type == null) {
                    View.GONE
                } else {
                    findViewById<AppCompatTextView>(R.id.tv_user_type).text = user_type
                    View.VISIBLE
                }
            }
            else{
                findViewById<AppCompatTextView>(R.id.tv_user_type).visibility = View.GONE
            }

            // trade_type must be non-null, since !! throws NullPointerException on null. When it
            // contains the marker text and isCallableTime is false, the button is recolored and
            // disabled so its listener cannot fire, and area_safety gets a notice; if area_safety
            // was hidden above, it stays hidden because only its text changes.
            if(trade_type!!.contains("직거래")) {
                //isCallableTime가 false 일 경우 버튼을 클릭 할 수 없게 처리
                if (!isCallableTime) {
                    findViewById<AppCompatButton>(R.id.btn_call)
                            .setBackgroundColor(Color.parseColor("#f8f8f8"))
                    findViewById<AppCompatButton>(R.id.btn_call).setTextColor(Color.parseColor("#818181"))
                    findViewById<AppCompatButton>(R.id.btn_call).isEnabled = false
                    findViewById<AppCompatTextView>(R.id.area_safety).text =
                            "현재는 통화 가능 시간이 아닙니다.\n" +
                                    "문자를 보내시거나,\n" +
                                    "통화 가능 시간에 전화해 주세요."
                }
            }
            MDEBUG.d( "ContactDialog agency : " + agency )
            MDEBUG.d( "ContactDialog c_device : " + c_device )
            // The row shows only when agency equals "not" exactly (ignoreCase is false), c_device
            // is not exactly "cro", and callableTime is non-null. A null agency fails the first
            // test and a null c_device passes the second. Example: agency "not", c_device null,
            // callableTime "9-18" shows "9-18"; agency "NOT" hides the row.
            if((agency.equals("not",false)) && (! c_device.equals("cro",false))) {
                findViewById<LinearLayout>(R.id.callableTime_cont).visibility = if (callableTime == null) {
                    View.GONE
                } else {
                    findViewById<AppCompatTextView>(R.id.timeText).text =  callableTime
                    View.VISIBLE
                }
            } else {
                findViewById<LinearLayout>(R.id.callableTime_cont).visibility = View.GONE
            }
        }

    /**
     * Replaces any listener set earlier.
     */
    fun setOnCallClickListener(listener: OnCallClickListener) {
        onCallClickListener = listener
    }

    interface OnCallClickListener {
        fun onCallClick()
    }
}
