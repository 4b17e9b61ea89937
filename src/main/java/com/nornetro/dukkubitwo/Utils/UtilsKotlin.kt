/*
 * Turns schedule records from several screens into display text for contact hours, and supplies an
 * input filter that limits decimal entry. Each formatter reads colon-separated time strings from
 * its record and builds a "월 - 금" (Mon–Fri) line. When the opt type is 1 or 2, it appends a second
 * line after a newline, labelled "토" (Saturday) or "주말, 공휴일" (weekends, holidays). Four of the six
 * formatters print "종일" (all day) instead of a range when start equals end. The formatters share
 * no state and read only their argument. The filter holds one compiled pattern and checks the text
 * that each edit would produce.
 */
package com.nornetro.dukkubitwo.Utils

import android.text.InputFilter
import android.text.Spanned
import com.nornetro.dukkubitwo.agency.AgencyHouseListActivity
import com.nornetro.dukkubitwo.agency.AgencyHouseListV2Activity
import com.nornetro.dukkubitwo.chat.ChatRoomActivity
import com.nornetro.dukkubitwo.house.HouseDetailV2Activity
import com.nornetro.dukkubitwo.house.HouseDetailV3Activity
import java.util.regex.Pattern

/**
 * Only a holder: the nested filter class and the companion functions are reached without creating
 * an instance of this class.
 */
class UtilsKotlin {
    /**
     * Limits a field to at most digitsBeforeZero whole digits and digitsAfterZero decimals, going
     * by the text as it would be after the edit.
     */
    class DecimalDigitsInputFilter(digitsBeforeZero: Int, digitsAfterZero: Int) : InputFilter {
        /**
         * Set once in init. Each filter call then builds a fresh Matcher from it, so a single
         * filter instance keeps no per-edit state.
         */
        internal var mPattern: Pattern

        init {
            // The whole-string pattern has three alternatives: digits with an optional fraction,
            // an empty string, or a lone ".". Example (5, 3) gives
            // "[0-9]{0,5}+((\\.[0-9]{0,3})?)||(\\.)?", so "12345.678", "" and "." match but
            // "123456" does not. Negative arguments give a negative bound and compile throws.
            mPattern = Pattern.compile(
                "[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?"
            )
        }

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {

            // The pattern is tested against the field's text as this edit would leave it.
            // Returning "" drops the typed text and null keeps it unchanged.
            val matcher = mPattern.matcher(dest.replaceRange(dstart, dend, source.subSequence(start, end)))
            // Example with (5, 3): the field holds "12345" and "6" is typed at the end. The
            // candidate "123456" fails the pattern, so "" is returned and the keystroke is
            // dropped. Inserting "9" at position 0 of "12.3" tests "912.3", which passes and is
            // kept.
            return if (!matcher.matches()) "" else null
        }

    }

    companion object {
        /**
         * Builds the weekday line from call_start_time and call_end_time, then optionally a
         * weekend line from the call_opt_* fields. A time string must contain at least one ":".
         * Split keeps only the first two parts, so "09:00:00" shows as "09:00".
         */
        @JvmStatic
        fun getCallableTime(user: HouseDetailV2Activity.CallableTime): String? {
            var callableTime: String? = null
            // A null call_start_time skips the weekday line entirely and leaves callableTime null.
            if (user.call_start_time != null) {
                val _time_start = user.call_start_time!!.split(":")[0]
                MDEBUG.d("_time_start : $_time_start")
                val _time_start_min = user.call_start_time!!.split(":")[1]
                MDEBUG.d("_time_start_min : $_time_start_min")
                // Once call_start_time is non-null, call_end_time must be non-null too. The !!
                // throws a NullPointerException otherwise, and a value without ":" makes index [1]
                // throw.
                val _time_end = user.call_end_time!!.split(":")[0]
                MDEBUG.d("_time_end : $_time_end")
                val _time_end_min = user.call_end_time!!.split(":")[1]
                MDEBUG.d("_time_end_min : $_time_end_min")
                _time_start.substring(0, 1).equals("0")

                _time_end.substring(0, 1).equals("0")

                // A range is printed only when start and end differ and call_is_all_day is not 1.
                // Example: "09:00" and "18:00" give "월 - 금  09:00 ~ 18:00", with the hour's
                // leading zero kept.
                if (!user.call_start_time.equals(user.call_end_time) && user.call_start_time != user.call_end_time && user.call_is_all_day != 1) {
                    if (_time_start_min.equals("00")) {
                        callableTime =
                            "월 - 금  " + _time_start + ":" + user.call_start_time!!.split(":")[1] + " ~ "
                    } else {
                        callableTime =
                            "월 - 금  " + _time_start + ":" + user.call_start_time!!.split(":")[1] + " ~ "
                    }
                    if (_time_end_min.equals("00")) {
                        callableTime += _time_end + ":" + user.call_end_time!!.split(":")[1]
                    } else {
                        callableTime += _time_end + ":" + user.call_end_time!!.split(":")[1]
                    }
                } else {
                    // Equal start and end, or call_is_all_day == 1, shows only the all-day label
                    // after the weekday prefix.
                    callableTime = "월 - 금  " + "종일"
                }

                MDEBUG.d("getCallableTime : $callableTime")
            }
            // Only opt types 1 and 2 add a second line. Any other value returns the weekday text
            // alone.
            if ((user.call_opt_type == 1 ||
                        user.call_opt_type == 2 ||
                        Integer.valueOf(user.call_opt_type).equals("1") ||
                        Integer.valueOf(user.call_opt_type).equals("2"))
            ) {
                var callableTimeAdd: String? = null
                // The optional fields are read only when the weekday start time is present. In
                // that case call_opt_start_time and call_opt_end_time must both be non-null and
                // contain ":".
                if (user.call_start_time != null) {
                    val _time_start_opt = user.call_opt_start_time!!.split(":")[0]
                    val _time_start_min_opt = user.call_opt_start_time!!.split(":")[1]
                    val _time_end_opt = user.call_opt_end_time!!.split(":")[0]
                    val _time_end_min_opt = user.call_opt_end_time!!.split(":")[1]

                    _time_start_opt.substring(0, 1).equals("0")

                    _time_end_opt.substring(0, 1).equals("0")

                    var main_text: String? = null
                    // Type 1 picks the Saturday label. Any other type reaching here, which can
                    // only be 2, picks the weekends-and-holidays label.
                    if (user.call_opt_type == 1) {
                        main_text = "토  "
                    } else {
                        main_text = "주말, 공휴일  "
                    }


                    // Same rule as the weekday line, using call_opt_is_all_day as the all-day
                    // flag.
                    if (!user.call_opt_start_time.equals(user.call_opt_end_time) && user.call_opt_start_time != user.call_opt_end_time && user.call_opt_is_all_day != 1) {
                        if (_time_start_min_opt.equals("00")) {
                            callableTimeAdd =
                                "\n" + main_text + _time_start_opt + ":" + user.call_opt_start_time!!.split(":")[1] + " ~ "
                        } else {
                            callableTimeAdd =
                                "\n" + main_text + _time_start_opt + ":" + user.call_opt_start_time!!.split(":")[1] + " ~ "
                        }
                        if (_time_end_min_opt.equals("00")) {
                            callableTimeAdd += _time_end_opt + ":" + user.call_opt_end_time!!.split(":")[1]
                        } else {
                            callableTimeAdd += _time_end_opt + ":" + user.call_opt_end_time!!.split(":")[1]
                        }
                    } else {
                        callableTimeAdd =
                            "\n" + main_text + "종일"
                    }
                }

                // The optional text starts with "\n", so the result is two lines. Example: "월 - 금
                // 09:00 ~ 18:00\n토  10:00 ~ 14:00".
                return callableTime + callableTimeAdd
            } else {
                MDEBUG.d("callableTime : $callableTime")
                // Without an optional line the result is the weekday text, which is null when
                // call_start_time was null.
                return callableTime
            }
        }

        /**
         * Same steps and output format as the HouseDetailV2Activity overload, applied to the chat
         * room's record type. It requires the same non-null pairs.
         */
        @JvmStatic
        fun getCallableTime(user: ChatRoomActivity.ChatCallableTime): String? {
            var callableTime: String? = null
            // As above, the end time is read with !! once the start time is present.
            if (user.call_start_time != null) {
                val _time_start = user.call_start_time!!.split(":")[0]
                MDEBUG.d("_time_start : $_time_start")
                val _time_start_min = user.call_start_time!!.split(":")[1]
                MDEBUG.d("_time_start_min : $_time_start_min")
                val _time_end = user.call_end_time!!.split(":")[0]
                MDEBUG.d("_time_end : $_time_end")
                val _time_end_min = user.call_end_time!!.split(":")[1]
                MDEBUG.d("_time_end_min : $_time_end_min")
                _time_start.substring(0, 1).equals("0")

                _time_end.substring(0, 1).equals("0")

                if (!user.call_start_time.equals(user.call_end_time) && user.call_start_time != user.call_end_time && user.call_is_all_day != 1) {
                    if (_time_start_min.equals("00")) {
                        callableTime =
                            "월 - 금  " + _time_start + ":" + user.call_start_time!!.split(":")[1] + " ~ "
                    } else {
                        callableTime =
                            "월 - 금  " + _time_start + ":" + user.call_start_time!!.split(":")[1] + " ~ "
                    }
                    if (_time_end_min.equals("00")) {
                        callableTime += _time_end + ":" + user.call_end_time!!.split(":")[1]
                    } else {
                        callableTime += _time_end + ":" + user.call_end_time!!.split(":")[1]
                    }
                } else {
                    callableTime = "월 - 금  " + "종일"
                }
                MDEBUG.d("getCallableTime : $callableTime")
            }
            // Opt types 1 and 2 append a second line. Other values return only the weekday text.
            if (user.call_opt_type == 1 || user.call_opt_type == 2 || Integer.valueOf(user.call_opt_type)
                    .equals("1") || Integer.valueOf(user.call_opt_type).equals("2")
            ) {
                var callableTimeAdd: String? = null
                // The optional times are read only when the weekday start time is non-null, and
                // both must then be non-null.
                if (user.call_start_time != null) {
                    val _time_start_opt = user.call_opt_start_time!!.split(":")[0]
                    val _time_start_min_opt = user.call_opt_start_time!!.split(":")[1]
                    val _time_end_opt = user.call_opt_end_time!!.split(":")[0]
                    val _time_end_min_opt = user.call_opt_end_time!!.split(":")[1]

                    _time_start_opt.substring(0, 1).equals("0")

                    _time_end_opt.substring(0, 1).equals("0")

                    var main_text: String? = null
                    // Type 1 labels the extra line as Saturday; type 2 labels it weekends and
                    // holidays.
                    if (user.call_opt_type == 1) {
                        main_text = "토  "
                    } else {
                        main_text = "주말, 공휴일  "
                    }


                    // The all-day check for the extra line uses call_opt_is_all_day.
                    if (!user.call_opt_start_time.equals(user.call_opt_end_time) && user.call_opt_start_time != user.call_opt_end_time && user.call_opt_is_all_day != 1) {
                        if (_time_start_min_opt.equals("00")) {
                            callableTimeAdd =
                                "\n" + main_text + _time_start_opt + ":" + user.call_opt_start_time!!.split(":")[1] + " ~ "
                        } else {
                            callableTimeAdd =
                                "\n" + main_text + _time_start_opt + ":" + user.call_opt_start_time!!.split(":")[1] + " ~ "
                        }
                        if (_time_end_min_opt.equals("00")) {
                            callableTimeAdd += _time_end_opt + ":" + user.call_opt_end_time!!.split(":")[1]
                        } else {
                            callableTimeAdd += _time_end_opt + ":" + user.call_opt_end_time!!.split(":")[1]
                        }
                    } else {
                        callableTimeAdd =
                            "\n" + main_text + "종일"
                    }
                }

                // Two lines joined by the leading "\n" of the optional text.
                return callableTime + callableTimeAdd
            } else {
                MDEBUG.d("callableTime : $callableTime")
                return callableTime
            }
        }

        /**
         * Formats the SMS window like the call formatters, with two differences. A leading zero is
         * stripped from each hour, and there is no all-day flag, so only equal start and end times
         * produce "종일".
         */
        @JvmStatic
        fun getSmsableTime(user: HouseDetailV2Activity.SmsableTime): String? {
            var smsableTime: String? = null
            if (user.sms_start_time != null) {
                var _time_start = user.sms_start_time!!.split(":")[0]
                val _time_start_min = user.sms_start_time!!.split(":")[1]
                var _time_end = user.sms_end_time!!.split(":")[0]
                val _time_end_min = user.sms_end_time!!.split(":")[1]
                var _time_start_tem: String? = null
                // The first hour character is checked: "09" becomes "9" by keeping only the second
                // character. "00" becomes "0" and "10" stays "10". An empty hour part makes
                // substring throw.
                if (_time_start.substring(0, 1).equals("0")) {
                    _time_start_tem = _time_start.substring(1, 2)
                    _time_start = _time_start_tem
                }

                var _time_end_tem: String? = null
                if (_time_end.substring(0, 1).equals("0")) {
                    _time_end_tem = _time_end.substring(1, 2)
                    _time_end = _time_end_tem
                }

                // Example: "09:30" and "18:00" give "월 - 금  9:30 ~ 18:00". The minutes come
                // straight from the original string, so they keep two digits.
                if (!user.sms_start_time.equals(user.sms_end_time) && user.sms_start_time != user.sms_end_time) {
                    if (_time_start_min.equals("00")) {
                        smsableTime =
                            "월 - 금  " + _time_start + ":" + user.sms_start_time!!.split(":")[1] + " ~ "
                    } else {
                        smsableTime =
                            "월 - 금  " + _time_start + ":" + user.sms_start_time!!.split(":")[1] + " ~ "
                    }
                    if (_time_end_min.equals("00")) {
                        smsableTime += _time_end + ":" + user.sms_end_time!!.split(":")[1]
                    } else {
                        smsableTime += _time_end + ":" + user.sms_end_time!!.split(":")[1]
                    }
                } else {
                    // Equal start and end times give the weekday prefix with the all-day label.
                    smsableTime = "월 - 금  " + "종일"
                }
            }

            // Opt types 1 and 2 add the Saturday or weekends-and-holidays line. Other values
            // return the weekday text alone.
            if (user.sms_opt_type == 1 || user.sms_opt_type == 2 || Integer.valueOf(user.sms_opt_type)
                    .equals("1") || Integer.valueOf(user.sms_opt_type).equals("2")
            ) {
                var smsableTimeAdd: String? = null
                // The optional SMS times are read only when sms_start_time is non-null.
                // sms_opt_start_time and sms_opt_end_time must then be non-null and contain ":".
                if (user.sms_start_time != null) {
                    var _time_start_opt = user.sms_opt_start_time!!.split(":")[0]
                    val _time_start_min_opt = user.sms_opt_start_time!!.split(":")[1]
                    var _time_end_opt = user.sms_opt_end_time!!.split(":")[0]
                    val _time_end_min_opt = user.sms_opt_end_time!!.split(":")[1]


                    var _time_start_tem_opt: String? = null
                    // Same leading-zero stripping as the weekday hours: "08" shows as "8".
                    if (_time_start_opt.substring(0, 1).equals("0")) {
                        _time_start_tem_opt = _time_start_opt.substring(1, 2)
                        _time_start_opt = _time_start_tem_opt
                    }

                    var _time_end_tem_opt: String? = null
                    if (_time_end_opt.substring(0, 1).equals("0")) {
                        _time_end_tem_opt = _time_end_opt.substring(1, 2)
                        _time_end_opt = _time_end_tem_opt
                    }

                    var main_text: String? = null
                    if (user.sms_opt_type == 1) {
                        main_text = "토  "
                    } else {
                        main_text = "주말, 공휴일  "
                    }


                    // Only equality of the optional start and end decides the all-day wording
                    // here.
                    if (!user.sms_opt_start_time.equals(user.sms_opt_end_time) && user.sms_opt_start_time != user.sms_opt_end_time) {
                        if (_time_start_min_opt.equals("00")) {
                            smsableTimeAdd =
                                "\n" + main_text + _time_start_opt + ":" + user.sms_opt_start_time!!.split(":")[1] + " ~ "
                        } else {
                            smsableTimeAdd =
                                "\n" + main_text + _time_start_opt + ":" + user.sms_opt_start_time!!.split(":")[1] + " ~ "
                        }
                        if (_time_end_min_opt.equals("00")) {
                            smsableTimeAdd += _time_end_opt + ":" + user.sms_opt_end_time!!.split(":")[1]
                        } else {
                            smsableTimeAdd += _time_end_opt + ":" + user.sms_opt_end_time!!.split(":")[1]
                        }
                    } else {
                        smsableTimeAdd =
                            "\n" + main_text + "종일"
                    }
                }
                // Example: "월 - 금  9:30 ~ 18:00\n주말, 공휴일  10:00 ~ 13:00" for opt type 2.
                return smsableTime + smsableTimeAdd
            } else {
                MDEBUG.d("callableTime : $smsableTime")
                return smsableTime
            }
        }

        /**
         * Compact formatter for AgencyHouseListActivity rows. It copies hour and minute as
         * written, with no all-day flag, no equal-time check and no zero stripping. So "09:00" to
         * "09:00" still prints "월 - 금  09:00 ~ 09:00".
         */
        @JvmStatic
        fun getCallableTime2(user: AgencyHouseListActivity.CallTime): String? {
            var callableTime: String? = null
            // The weekday text is built in one expression. call_end_time must be non-null whenever
            // call_start_time is.
            if (user.call_start_time != null) {
                callableTime = "월 - 금  " + user.call_start_time!!.split(":")[0] + ":" + user.call_start_time!!.split(":")[1] + " ~ " +
                        user.call_end_time!!.split(":")[0] + ":" + user.call_end_time!!.split(":")[1]
            }
            var callableTimeAdd: String? = null
            // The optional line is built only for opt types 1 and 2.
            if (user.call_opt_type == 1 || user.call_opt_type == 2 || Integer.valueOf(user.call_opt_type)
                    .equals("1") || Integer.valueOf(user.call_opt_type).equals("2")
            ) {
                // The optional times are read only when the weekday start time exists. Type 1
                // labels the line Saturday; type 2 labels it weekends and holidays.
                if (user.call_start_time != null) {
                    var main_text = ""
                    if (user.call_opt_type == 1) {
                        main_text = "토  "
                    } else {
                        main_text = "주말, 공휴일  "
                    }
                    callableTimeAdd =
                        "\n" + main_text + user.call_opt_start_time!!.split(":")[0] + ":" + user.call_opt_start_time!!.split(":")[1] + " ~ " +
                                user.call_opt_end_time!!.split(":")[0] + ":" + user.call_opt_end_time!!.split(":")[1]
                }
            } else {
                // Other opt types return early with only the weekday text.
                return callableTime
            }
            // Example: "월 - 금  09:00 ~ 18:00\n토  10:00 ~ 15:00" for opt type 1.
            return callableTime + callableTimeAdd
        }

        /**
         * Same output rules as getCallableTime2, applied to AgencyHouseListV2Activity rows.
         */
        @JvmStatic
        fun getCallableTime3(user: AgencyHouseListV2Activity.CallTime): String? {
            var callableTime: String? = null
            // A start string with more parts, such as "09:00:00", loses everything after the
            // minutes.
            if (user.call_start_time != null) {
                callableTime = "월 - 금  " + user.call_start_time!!.split(":")[0] +
                        ":" + user.call_start_time!!.split(":")[1] + " ~ " +
                        user.call_end_time!!.split(":")[0] + ":" + user.call_end_time!!.split(":")[1]
            }
            var callableTimeAdd: String? = null
            if (user.call_opt_type == 1 || user.call_opt_type == 2 || Integer.valueOf(user.call_opt_type).equals("1") ||
                Integer.valueOf(user.call_opt_type).equals("2")){
                if (user.call_start_time != null) {
                    var main_text = ""
                    if (user.call_opt_type == 1) {
                        main_text = "토  "
                    } else {
                        main_text = "주말, 공휴일  "
                    }
                    callableTimeAdd = "\n" + main_text + user.call_opt_start_time!!.split(":")[0]+
                            ":" + user.call_opt_start_time!!.split(":")[1] + " ~ " +
                            user.call_opt_end_time!!.split(":")[0] + ":" +
                            user.call_opt_end_time!!.split(":")[1]
                }
            } else {
                return callableTime
            }
            return callableTime + callableTimeAdd
        }

        /**
         * Same logic as the HouseDetailV2Activity getCallableTime, applied to the
         * HouseDetailV3Activity record. It honours call_is_all_day and keeps leading zeros.
         */
        @JvmStatic
        fun getCallableTimev2(user: HouseDetailV3Activity.CallableTime): String? {
            var callableTime: String? = null
            // A null call_start_time leaves the weekday text null. A non-null one requires a
            // non-null call_end_time.
            if (user.call_start_time != null) {
                val _time_start = user.call_start_time!!.split(":")[0]
                MDEBUG.d("_time_start : $_time_start")
                val _time_start_min = user.call_start_time!!.split(":")[1]
                MDEBUG.d("_time_start_min : $_time_start_min")
                val _time_end = user.call_end_time!!.split(":")[0]
                MDEBUG.d("_time_end : $_time_end")
                val _time_end_min = user.call_end_time!!.split(":")[1]
                MDEBUG.d("_time_end_min : $_time_end_min")
                _time_start.substring(0, 1).equals("0")

                _time_end.substring(0, 1).equals("0")

                // Differing times and an all-day flag other than 1 give a range such as "월 - 금
                // 08:30 ~ 17:30".
                if (!user.call_start_time.equals(user.call_end_time) && user.call_start_time != user.call_end_time && user.call_is_all_day != 1) {
                    if (_time_start_min.equals("00")) {
                        callableTime =
                            "월 - 금  " + _time_start + ":" + user.call_start_time!!.split(":")[1] + " ~ "
                    } else {
                        callableTime =
                            "월 - 금  " + _time_start + ":" + user.call_start_time!!.split(":")[1] + " ~ "
                    }
                    if (_time_end_min.equals("00")) {
                        callableTime += _time_end + ":" + user.call_end_time!!.split(":")[1]
                    } else {
                        callableTime += _time_end + ":" + user.call_end_time!!.split(":")[1]
                    }
                } else {
                    callableTime = "월 - 금  " + "종일"
                }

                MDEBUG.d("getCallableTime : $callableTime")
            }
            // Opt types 1 and 2 append the optional line.
            if ((user.call_opt_type == 1 ||
                        user.call_opt_type == 2 ||
                        Integer.valueOf(user.call_opt_type).equals("1") ||
                        Integer.valueOf(user.call_opt_type).equals("2"))
            ) {
                var callableTimeAdd: String? = null
                // The optional times are read only when the weekday start is present, and they
                // must then be non-null.
                if (user.call_start_time != null) {
                    val _time_start_opt = user.call_opt_start_time!!.split(":")[0]
                    val _time_start_min_opt = user.call_opt_start_time!!.split(":")[1]
                    val _time_end_opt = user.call_opt_end_time!!.split(":")[0]
                    val _time_end_min_opt = user.call_opt_end_time!!.split(":")[1]

                    _time_start_opt.substring(0, 1).equals("0")

                    _time_end_opt.substring(0, 1).equals("0")

                    var main_text: String? = null
                    if (user.call_opt_type == 1) {
                        main_text = "토  "
                    } else {
                        main_text = "주말, 공휴일  "
                    }


                    // The extra line becomes "종일" when its times match or call_opt_is_all_day is
                    // 1.
                    if (!user.call_opt_start_time.equals(user.call_opt_end_time) && user.call_opt_start_time != user.call_opt_end_time && user.call_opt_is_all_day != 1) {
                        if (_time_start_min_opt.equals("00")) {
                            callableTimeAdd =
                                "\n" + main_text + _time_start_opt + ":" + user.call_opt_start_time!!.split(":")[1] + " ~ "
                        } else {
                            callableTimeAdd =
                                "\n" + main_text + _time_start_opt + ":" + user.call_opt_start_time!!.split(":")[1] + " ~ "
                        }
                        if (_time_end_min_opt.equals("00")) {
                            callableTimeAdd += _time_end_opt + ":" + user.call_opt_end_time!!.split(":")[1]
                        } else {
                            callableTimeAdd += _time_end_opt + ":" + user.call_opt_end_time!!.split(":")[1]
                        }
                    } else {
                        callableTimeAdd =
                            "\n" + main_text + "종일"
                    }
                }

                // Returns the weekday text followed by the newline-led optional line.
                return callableTime + callableTimeAdd
            } else {
                MDEBUG.d("callableTime : $callableTime")
                // Other opt types return only the weekday text.
                return callableTime
            }
        }
    }
}
