/*
 * Holds one signed-in user's profile, call-time settings and flags as mutable fields, and passes
 * them between Android components through Parcelable. writeToParcel writes the fields in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR.createFromParcel, reads them back
 * in that same sequence, so the two lists must always be changed together. logout puts every field
 * back to the value it is declared with. Phone numbers have their hyphens removed when they are
 * read from a parcel.
 */
package com.nornetro.dukkubitwo.sharedpreferences

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-argument primary constructor leaves every field at its declared default, which is the
 * state logout also returns to.
 */
class LoginData() : Parcelable {
    var logged_in: String = ""
    var uidx: String = ""
    var master_id: String = ""
    var level: String = ""
    var user_type: String = ""
    var nickname: String = ""
    var email: String = ""
    var mobile_phone: String = ""
    var office_phone: String = ""
    var proile_image: String = ""
    var api_token: String = ""
    /**
     * The call window defaults to 10:00 through 22:00, since the hour fields start at 10 and 22
     * and the minute fields start at 0.
     */
    var call_start_time_hour: Int = 10
    var call_end_time_hour: Int = 22
    var call_opt_start_time_hour: Int = 10
    var call_opt_end_time_hour: Int = 22
    var call_start_time_minute: Int = 0
    var call_end_time_minute: Int = 0
    var call_opt_type: Int = 0
    var call_opt_start_time_minute: Int = 0
    var call_opt_end_time_minute: Int = 0
    var call_is_all_day: Int = 0
    var call_opt_is_all_day: Int = 0
    var zero_date: String = ""
    var agency_name: String = ""
    /**
     * Flag-like text fields use "y" and "n" rather than Boolean, so call_info and review start at
     * "n" and firstaccess starts at "y".
     */
    var call_info: String = "n"
    var holidaylist: String = ""
    var aidx : String = ""
    var master_is : String = ""
    var has_realtor_no : String = ""
    var has_reg_no : String = ""
    var title : String = ""
    var review : String = "n"
    var firstaccess : String = "y"
    var isreport = 0

    /**
     * Each readString result goes through Kotlin's nullable toString, so a null entry arrives as
     * the text "null" rather than as an empty string.
     */
    protected constructor(parcel: Parcel) : this() {
        logged_in = parcel.readString().toString()
        uidx = parcel.readString().toString()
        master_id = parcel.readString().toString()
        level = parcel.readString().toString()
        user_type = parcel.readString().toString()
        nickname = parcel.readString().toString()
        email = parcel.readString().toString()
        mobile_phone = parcel.readString().toString()
        // The stored number loses its separators, so "02-555-0100" read from the parcel becomes
        // "025550100".
        mobile_phone = mobile_phone.replace("-", "")
        office_phone = parcel.readString().toString()
        office_phone = office_phone.replace("-","")
        proile_image = parcel.readString().toString()
        api_token = parcel.readString().toString()
        // The integers are read as hour then minute for each time, which differs from the
        // declaration order but matches writeToParcel, and the parcel has no field names to
        // realign them.
        call_start_time_hour = parcel.readInt()
        call_start_time_minute = parcel.readInt()
        call_end_time_hour = parcel.readInt()
        call_end_time_minute = parcel.readInt()
        call_opt_type = parcel.readInt()
        call_opt_start_time_hour = parcel.readInt()
        call_opt_start_time_minute = parcel.readInt()
        call_opt_end_time_hour = parcel.readInt()
        call_opt_end_time_minute = parcel.readInt()
        call_is_all_day = parcel.readInt()
        call_opt_is_all_day = parcel.readInt()
        zero_date = parcel.readString().toString()
        agency_name = parcel.readString().toString()
        call_info = parcel.readString().toString()
        holidaylist = parcel.readString().toString()
        aidx = parcel.readString().toString()
        master_is = parcel.readString().toString()
        has_realtor_no = parcel.readString().toString()
        has_reg_no = parcel.readString().toString()
        title = parcel.readString().toString()
        // isreport sits between title and review in the stream, so moving it on either side shifts
        // every later value.
        isreport = parcel.readInt()
        review = parcel.readString().toString()
        firstaccess = parcel.readString().toString()
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<LoginData> {
        const val KEY = "DAuth"
        override fun createFromParcel(parcel: Parcel): LoginData {
            return LoginData(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<LoginData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Clears the session in place, resetting identity, token and settings fields to their declared
     * defaults, including the 10:00 to 22:00 call window and the "y" and "n" flags.
     */
    fun logout(){
        logged_in = ""
        uidx = ""
        master_id = ""
        level = ""
        user_type = ""
        nickname = ""
        email = ""
        mobile_phone = ""
        office_phone = ""
        proile_image = ""
        api_token = ""
        call_start_time_hour = 10
        call_start_time_minute = 0
        call_end_time_hour = 22
        call_end_time_minute = 0
        call_opt_type = 0
        call_opt_start_time_hour = 10
        call_opt_start_time_minute = 0
        call_opt_end_time_hour = 22
        call_opt_end_time_minute = 0
        call_is_all_day = 0
        call_opt_is_all_day = 0
        zero_date = ""
        agency_name = ""
        call_info = "n"
        holidaylist = ""
        aidx = ""
        master_is = ""
        has_realtor_no = ""
        has_reg_no = ""
        title = ""
        isreport = 0
        review = "n"
        firstaccess = "y"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logged_in)
        parcel.writeString(uidx)
        parcel.writeString(master_id)
        parcel.writeString(level)
        parcel.writeString(user_type)
        parcel.writeString(nickname)
        parcel.writeString(email)
        mobile_phone.replace("-","")
        parcel.writeString(mobile_phone)
        office_phone.replace("-","")
        parcel.writeString(office_phone)
        parcel.writeString(proile_image)
        parcel.writeString(api_token)
        // Times are written hour then minute, the exact order the Parcel constructor expects.
        parcel.writeInt(call_start_time_hour)
        parcel.writeInt(call_start_time_minute)
        parcel.writeInt(call_end_time_hour)
        parcel.writeInt(call_end_time_minute)
        parcel.writeInt(call_opt_type)
        parcel.writeInt(call_opt_start_time_hour)
        parcel.writeInt(call_opt_start_time_minute)
        parcel.writeInt(call_opt_end_time_hour)
        parcel.writeInt(call_opt_end_time_minute)
        parcel.writeInt(call_is_all_day)
        parcel.writeInt(call_opt_is_all_day)
        parcel.writeString(zero_date)
        parcel.writeString(agency_name)
        parcel.writeString(call_info)
        parcel.writeString(holidaylist)
        parcel.writeString(aidx)
        parcel.writeString(master_is)
        parcel.writeString(has_realtor_no)
        parcel.writeString(has_reg_no)
        parcel.writeString(title)
        // isreport is written as an Int between the strings title and review, mirroring the read
        // side.
        parcel.writeInt(isreport)
        parcel.writeString(review)
        parcel.writeString(firstaccess)
    }
}
