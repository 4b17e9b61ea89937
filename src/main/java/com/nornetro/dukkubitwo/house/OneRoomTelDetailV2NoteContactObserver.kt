/*
 * RxJava observer for Gson JsonObject responses that only writes each response to the debug log;
 * onError and onComplete do nothing, so a failed request has no effect here.
 */
package com.nornetro.dukkubitwo.house

import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.google.gson.JsonObject
import io.reactivex.observers.DisposableObserver
import org.json.JSONException

class OneRoomTelDetailV2NoteContactObserver : DisposableObserver<JsonObject>() {
    override fun onNext(response: JsonObject) {
        try {
            MDEBUG.d("OneRoomTelDetailActivity sendSms : $response")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
