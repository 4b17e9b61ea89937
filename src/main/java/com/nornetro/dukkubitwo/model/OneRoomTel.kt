/*
 * Describes the shape of a JSON response that Gson turns into Kotlin objects, with every property
 * tied to its JSON key by @SerializedName. Parsing starts at OneRoomTel, which holds one Data
 * object, and Data holds the nested location, user, room, facility and service types. Nullable
 * types mark keys whose value may be null. Gson fills fields by reflection and does not check
 * Kotlin nullability, so a missing key can still leave a non-null property null, or 0 for an Int.
 */
package com.nornetro.dukkubitwo.model

import com.google.gson.annotations.SerializedName

/**
 * Top-level wrapper: the response body is expected to be an object whose only mapped key is
 * "data".
 */
data class OneRoomTel(
    @SerializedName("data") val data: Data,
) {
    /**
     * Most properties are var, so a caller can change a parsed value in place, such as flipping
     * isFavorite. Prices come as min/max pairs. The deposit and daily pairs are nullable, but the
     * monthly pair is a plain Int, so a null there is not shown by the type.
     */
    data class Data(
        @SerializedName("hid") val hid: Int,
        @SerializedName("category")  val category: Int,
        @SerializedName("is_favorite") var isFavorite: Boolean,
        @SerializedName("name") val name: String,
        @SerializedName("lat") val lat: Double,
        @SerializedName("lng") val lng: Double,
        @SerializedName("images") var images: List<String>,
        @SerializedName("address") var address: String,
        @SerializedName("lived_at") var livedAt: String,
        @SerializedName("options") var options: List<String>?,
        @SerializedName("site_url") var siteUrl: String?,
        @SerializedName("phone") var phone: String?,
        @SerializedName("manager_name") var managerName: String,
        @SerializedName("manager_phone") var managerPhone: String,
        @SerializedName("safe_number") var safeNumber: String?,
        @SerializedName("price_deposit_min") var priceDepositMin: Int?,
        @SerializedName("price_deposit_max") var priceDepositMax: Int?,
        @SerializedName("price_monthly_min") var priceMonthlyMin: Int,
        @SerializedName("price_monthly_max") var priceMonthlyMax: Int,
        @SerializedName("price_daily_min") var priceDailyMin: Int?,
        @SerializedName("price_daily_max") var priceDailyMax: Int?,
        @SerializedName("size_min") var sizeMin: Double?,
        @SerializedName("size_max") var sizeMax: Double?,
        @SerializedName("floor_all") var floorAll: Int,
        @SerializedName("floor_used") var floorUsed: String,
        @SerializedName("room") var room: Int,
        @SerializedName("room2") var room2: Int,
        @SerializedName("gtype") var gtype: Int,
        @SerializedName("parking") var parking: Int,
        @SerializedName("is_foreign") var isForeign: Boolean,
        @SerializedName("facilities") var facilities: Facilities?,
        @SerializedName("services") var services: Services?,
        @SerializedName("description") var description: String,
        @SerializedName("plan_images") var planImages: List<String>,
        @SerializedName("rooms") var rooms: List<Room>,
        @SerializedName("user") var user: User,
        @SerializedName("si_gun_dong") var sigu:Sigu
    ) {
        // Filled from the "si_gun_dong" key. The three name parts may be null, while b_code is a
        // non-null Int.
        data class Sigu(
            @SerializedName("sido") var sido:String?,
            @SerializedName("gugun") var gugun:String?,
            @SerializedName("dong") var dong:String?,
            @SerializedName("b_code") var b_code:Int
        )
        // Call hours are strings and may be null. The all-day flags are Ints, not Booleans, so
        // callers must compare them with numbers. agency is null when the response carries none.
        data class User(
            @SerializedName("uid") var uid: Int,
            @SerializedName("type") var type: String,
            @SerializedName("profile_image") var profileImage: String?,
            @SerializedName("call_start_time") var callStartTime: String?,
            @SerializedName("call_end_time") var callEndTime: String?,
            @SerializedName("call_opt_type") var callOptType: Int,
            @SerializedName("call_opt_start_time") var callOptStartTime: String?,
            @SerializedName("call_opt_end_time") var callOptEndTime: String?,
            @SerializedName("call_is_all_day") var callisallday: Int,
            @SerializedName("call_opt_is_all_day") var calloptisallday: Int,
            @SerializedName("agency") var agency: Agency?

        ){
            /**
             * name and address are declared non-null; tel and description may be absent.
             */
            data class Agency(
                @SerializedName("name") var name: String,
                @SerializedName("address") var address: String,
                @SerializedName("tel") var tel: String?,
                @SerializedName("description") var description: String?,
            )
        }
        // One entry of Data.rooms. It uses the same price nullability as the listing ranges:
        // deposit and daily may be null, monthly may not. facilities and options may be null, but
        // images is a non-null list.
        data class Room(
            @SerializedName("name")var name: String,
            @SerializedName("status")var status: Int,
            @SerializedName("floor") var floor: Int,
            @SerializedName("size") var size: Double,
            @SerializedName("price_deposit") var priceDeposit: Int?,
            @SerializedName("price_monthly") var priceMonthly: Int,
            @SerializedName("price_daily") var priceDaily: Int?,
            @SerializedName("person") var person: Int,
            @SerializedName("gtype")var gtype: Int,
            @SerializedName("facilities")var facilities: Facilities?,
            @SerializedName("options")var options: List<String>?,
            @SerializedName("images")var images: List<String>,
        )
        // Each of the four lists is a non-null val. Callers still need a null check first, because
        // Data and Room hold Facilities as nullable.
        data class Facilities(
            @SerializedName("life") val life: List<String>,
            @SerializedName("common") val common: List<String>,
            @SerializedName("safety") val safety: List<String>,
            @SerializedName("personal") val personal: List<String>,
        )

        // Unlike Facilities, each list here is nullable, so every category needs its own null
        // check before use.
        data class Services(
            @SerializedName("food") var food: List<String>?,
            @SerializedName("heat") var heat: List<String>?,
            @SerializedName("internet") var internet: List<String>?,
            @SerializedName("necessity") var necessity: List<String>?,
        )

    }
}
