/*
 * RxJava observer that writes each Gson JsonObject response to the debug log and does nothing on
 * error or completion.
 */
package com.nornetro.dukkubitwo.house

import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.google.gson.JsonObject
import io.reactivex.observers.DisposableObserver
import org.json.JSONException

class ShareHouseDetailV2NoteContactObserver : DisposableObserver<JsonObject>() {
    override fun onNext(response: JsonObject) {
        try {
            MDEBUG.d("sendSms : $response")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
