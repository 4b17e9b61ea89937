/*
 * Describes the JSON body of a single share-house response so Gson can turn it into nested Kotlin
 * objects. The top-level wrapper holds one Data object under the "data" key, and Data carries the
 * house with its rooms, owner, region and facility lists. Each property takes its JSON key from
 * @SerializedName, not from its Kotlin name, so renaming a property leaves parsing unchanged,
 * while editing an annotation string changes which key is read. Nothing here runs logic or keeps
 * shared state. Gson fills the fields by reflection without checking Kotlin nullability, so a
 * missing key can leave even a non-null reference property null.
 */
package com.nornetro.dukkubitwo.model

import com.google.gson.annotations.SerializedName

/**
 * The payload sits under the "data" key, so callers reach every field through data rather than
 * directly on this wrapper.
 */
data class ShareHouse(
    @SerializedName("data")
    val data: Data
) {
    /**
     * Most fields are var so they can be reassigned after parsing, isFavorite for example. A data
     * class builds equals, hashCode and copy from every constructor property, so changing any of
     * them also changes equality with earlier copies. Prices and sizes come in nullable min/max
     * pairs, such as priceDepositMin and priceDepositMax, and each value is read from its own key.
     * Inside Data, the name Facilities resolves to the nested Data.Facilities below, not to the
     * room-level class.
     */
    data class Data(
        @SerializedName("hid")
        val hid: Int,
        @SerializedName("category")
        val category: Int,
        @SerializedName("is_favorite")
        var isFavorite: Boolean,
        @SerializedName("name")
        val name: String,
        @SerializedName("lat")
        val lat: Double,
        @SerializedName("lng")
        val lng: Double,
        @SerializedName("htype")
        var htype: Int,
        @SerializedName("images")
        var images: List<String>,
        @SerializedName("address")
        var address: String,
        @SerializedName("lived_at")
        var livedAt: String,
        @SerializedName("options")
        var options: List<String>?,
        @SerializedName("site_url")
        var siteUrl: String?,
        @SerializedName("phone")
        var phone: String?,
        @SerializedName("manager_name")
        var managerName: String,
        @SerializedName("manager_phone")
        var managerPhone: String,
        @SerializedName("safe_number")
        var safeNumber: String?,
        @SerializedName("dtype")
        var dtype: Int,
        @SerializedName("price_deposit_min")
        var priceDepositMin: Int?,
        @SerializedName("price_deposit_max")
        var priceDepositMax: Int?,
        @SerializedName("price_monthly_min")
        var priceMonthlyMin: Int?,
        @SerializedName("price_monthly_max")
        var priceMonthlyMax: Int?,
        @SerializedName("price_daily_min")
        var priceDailyMin: Int?,
        @SerializedName("price_daily_max")
        var priceDailyMax: Int?,
        @SerializedName("price_maintenance_min")
        var priceMaintenanceMin: Int?,
        @SerializedName("price_maintenance_max")
        var priceMaintenanceMax: Int?,
        @SerializedName("price_utility_min")
        var priceUtilityMin: Int?,
        @SerializedName("price_utility_max")
        var priceUtilityMax: Int?,
        @SerializedName("size_min")
        var sizeMin: Double?,
        @SerializedName("size_max")
        var sizeMax: Double?,
        @SerializedName("floor_all")
        var floorAll: Int,
        @SerializedName("floor_used")
        var floorUsed: String,
        @SerializedName("room")
        var room: Int,
        @SerializedName("person")
        var person: Int,
        @SerializedName("gtype")
        var gtype: Int,
        @SerializedName("parking")
        var parking: Int,
        @SerializedName("is_foreign")
        var isForeign: Boolean,
        @SerializedName("cond_age")
        var condAge: List<String>,
        @SerializedName("cond_process")
        var condProcess: String,
        @SerializedName("cond_rule")
        var condRule: String,
        @SerializedName("themes")
        var themes: List<String>?,
        @SerializedName("facilities")
        var facilities: Facilities?,
        @SerializedName("description")
        var description: String,
        @SerializedName("plan_images")
        var planImages: ArrayList<String>,
        @SerializedName("rooms")
        var rooms: List<Room>,
        @SerializedName("user")
        var user: User,
        @SerializedName("si_gun_dong")
        var sigu: Sigu,
    ) {
        // Region parts are read from the "si_gun_dong" object. The three name parts may be null,
        // but b_code is a non-null Int backed by a primitive field, so a missing or null b_code is
        // left at 0.
        data class Sigu(
            @SerializedName("sido")
            var sido: String?,
            @SerializedName("gugun")
            var gugun: String?,
            @SerializedName("dong")
            var dong: String?,
            @SerializedName("b_code")
            var b_code: Int,
        )

        // Owner of the listing, read from "user". The call_is_all_day and call_opt_is_all_day
        // flags are declared Int, not Boolean, so they are read as JSON numbers. The contact-time
        // strings beside them are nullable.
        data class User(
            @SerializedName("uid")
            var uid: Int,
            @SerializedName("type")
            var type: String,
            @SerializedName("profile_image")
            var profileImage: String?,
            @SerializedName("call_start_time")
            var callStartTime: String?,
            @SerializedName("call_end_time")
            var callEndTime: String?,
            @SerializedName("call_opt_type")
            var callOptType: Int,
            @SerializedName("call_opt_start_time")
            var callOptStartTime: String?,
            @SerializedName("call_opt_end_time")
            var callOptEndTime: String?,
            @SerializedName("call_is_all_day")
            var callisallday: Int,
            @SerializedName("call_opt_is_all_day")
            var calloptisallday: Int,
            @SerializedName("agency")
            var agency: Agency?
        ) {
            /**
             * Details from the user's "agency" object. The whole object may be null, and within it
             * only tel and description are nullable.
             */
            data class Agency(
                @SerializedName("name")
                var name: String,
                @SerializedName("address")
                var address: String,
                @SerializedName("tel")
                var tel: String?,
                @SerializedName("description")
                var description: String?
            )
        }

        // One entry of the house's "rooms" array. Its prices are single values rather than min/max
        // pairs, and priceMonthly is the only one that cannot be null. Inside Room, Facilities
        // resolves to Room.Facilities, so a room's "facilities" object is read as a personal list
        // and not as the house-level categories.
        data class Room(
            @SerializedName("name")
            var name: String,
            @SerializedName("status")
            var status: Int,
            @SerializedName("floor")
            var floor: Int,
            @SerializedName("size")
            var size: Double,
            @SerializedName("price_deposit")
            var priceDeposit: Int?,
            @SerializedName("price_monthly")
            var priceMonthly: Int,
            @SerializedName("price_daily")
            var priceDaily: Int?,
            @SerializedName("price_maintenance")
            var priceMaintenance: Int?,
            @SerializedName("price_utility")
            var priceUtility: Int?,
            @SerializedName("person")
            var person: Int,
            @SerializedName("gtype")
            var gtype: Int,
            @SerializedName("stay_min")
            var stayMin: Int?,
            @SerializedName("is_stay_nego")
            var isStayNego: Boolean,
            @SerializedName("facilities")
            var facilities: Facilities?,
            @SerializedName("options")
            var options: List<String>?,
            @SerializedName("images")
            var images: ArrayList<String>,
            @SerializedName("utilities")
            var utilities: List<String>?,
        ) {
            /**
             * Room-level facilities hold only the nullable "personal" list; Gson skips any other
             * keys in this JSON object.
             */
            data class Facilities(
                @SerializedName("personal")
                var personal: List<String>?,
            )
        }

        // House-level facilities grouped into five named lists. Each list is non-null in Kotlin,
        // while the facilities property on Data that holds this object is nullable.
        data class Facilities(
            @SerializedName("life")
            val life: List<String>,
            @SerializedName("safety")
            val safety: List<String>,
            @SerializedName("lounge")
            val lounge: List<String>,
            @SerializedName("bathroom")
            val bathroom: List<String>,
            @SerializedName("internet")
            val internet: List<String>,
        )
    }
}
