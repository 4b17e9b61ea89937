/*
 * Turns one object into another by writing it to JSON with the single shared Gson instance and
 * reading that string back as the target type. Reified type parameters let each TypeToken keep
 * full generic types such as a Map.
 */
package com.nornetro.dukkubitwo.Utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object Converter {

    val gson = Gson()

    inline fun <reified I, reified O> I.convert(): O {
        val string = gson.toJson(this)
        return gson.fromJson(string, object : TypeToken<O>() {}.getType())
    }

    /**
     * Dataclass -> Map<String, String>으로 변환해주는 Custom Method 입니다.
     */

    fun <T> serializeToMap(obj: T): Map<String, String> {
        val string = gson.toJson(obj)
        return gson.fromJson(string, object : TypeToken<Map<String, String>>() {}.getType())
    }

    /**
     * Map<String, String>으로부터 DataClass 인스턴스를 생성해주는 Custom Method 입니다.
     */
    inline fun <reified T : Any> Map<String, String>.toDataClass() : T {
        val string = gson.toJson(this)
        return gson.fromJson(string, object : TypeToken<T>() {}.type)
    }

}
