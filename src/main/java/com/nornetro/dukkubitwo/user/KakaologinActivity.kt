/*
 * Runs one Kakao account action, chosen by the "type" string extra, and reports the outcome to the
 * caller through the activity result. onCreate sends the request to login, logout or unlink. Login
 * uses KakaoTalk or a Kakao account, stores the access token in _token, and then kakaoUser fetches
 * the profile and returns the id, nickname, email and token with RESULT_OK. Failure callbacks put
 * the error message under "error" with RESULT_CANCELED and call finish(), so the activity serves a
 * single request.
 */
package com.nornetro.dukkubitwo.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.nornetro.dukkubitwo.NornetroAppBaseActivity
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.kakao.sdk.auth.LoginClient
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class KakaologinActivity : NornetroAppBaseActivity() {

    private lateinit var disposables: CompositeDisposable

    private var _token: String = ""
    private var type: String = ""


    /**
     * Logs the value's text, shows it as a long toast and then closes the activity.
     */
    private fun showToast(any: Any) {
        MDEBUG.d("any.toString() : " + any.toString())
        Toast.makeText(this, any.toString(), Toast.LENGTH_LONG).show()
        finish()
    }

    // 카카오 로그인
    fun kakaoLogin() {
        // 로그인 공통 callback 구성

        val callback: (OAuthToken?, Throwable?) -> Unit = { token, error ->
            if (error != null) {
                MDEBUG.d("로그인 실패 : " + error)

                // On failure the caller gets RESULT_CANCELED with the SDK error message under the
                // "error" extra.
                val intent = Intent()
                intent.putExtra("error", error.message)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            } else if (token != null) {
                MDEBUG.d("로그인 성공")
                // 사용자 정보 요청 (기본)
                _token = token.accessToken
                // _token has to be set before this call because kakaoUser copies it into the
                // result intent.
                kakaoUser()
            }
        }

        // 카카오톡이 설치되어 있으면 카카오톡으로 로그인, 아니면 카카오계정으로 로그인
        if (LoginClient.instance.isKakaoTalkLoginAvailable(this)) {
            // Both login routes share the same callback, so result handling is the same whichever
            // route ran.
            LoginClient.instance.loginWithKakaoTalk(this, callback = callback)
        } else {
            LoginClient.instance.loginWithKakaoAccount(this, callback = callback)
        }
    }

    // 로그아웃
    fun kakaoLogout() {
        // finish() runs after the callback whether or not logout failed; a successful logout sets
        // no result, so the caller gets the activity's default result.
        UserApiClient.instance.logout { error ->
            if (error != null) {
                MDEBUG.d("로그아웃 실패 : " + error)

                val intent = Intent()
                intent.putExtra("error", error.message)
                setResult(Activity.RESULT_CANCELED, intent)
            } else {
                MDEBUG.d("로그아웃 성공")
            }
            finish()
        }
    }

    // 연결끊기
    fun kakaoUnlink() {
        // Works like logout: a failure returns the error message, a success sets no result, and
        // finish() runs in both cases.
        UserApiClient.instance.unlink { error ->
            if (error != null) {
                MDEBUG.d("연결끊기 실패 : " + error)

                val intent = Intent()
                intent.putExtra("error", error.message)
                setResult(Activity.RESULT_CANCELED, intent)
            } else {
                MDEBUG.d("연결끊기 성공")
            }
            finish()
        }
    }

    /**
     * Requests the signed-in user's profile; it is called only from the login success branch, so
     * _token already holds the access token.
     */
    fun kakaoUser() {
        UserApiClient.instance.me { user, error ->
            if (error != null) {
                MDEBUG.d("사용자정보요청실패")

                val intent = Intent()
                intent.putExtra("error", error.message)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            } else if (user != null) {
                MDEBUG.d("사용자정보요청성공")
                MDEBUG.d("id : " + user.id)
                MDEBUG.d("email : " + user.kakaoAccount?.email)
                MDEBUG.d("profile : " + user.kakaoAccount?.profile?.nickname)
                MDEBUG.d("profileNeedsAgreement : " + user.kakaoAccount?.profileNeedsAgreement)
                MDEBUG.d("emailNeedsAgreement : " + user.kakaoAccount?.emailNeedsAgreement)
                MDEBUG.d("legalNameNeedsAgreement : " + user.kakaoAccount?.legalNameNeedsAgreement)
                MDEBUG.d("legalName : " + user.kakaoAccount?.legalName)

                // nickname and email are read through safe calls, so their extras are null when
                // kakaoAccount or profile is absent.
                val uid = user.id
                val nickname = user.kakaoAccount?.profile?.nickname
                val email = user.kakaoAccount?.email
                val intent = Intent()
                intent.putExtra("id", uid)
                intent.putExtra("nickname", nickname)
                intent.putExtra("email", email)
                // This is the access token that kakaoLogin's callback stored.
                intent.putExtra("token", _token)

                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    val onCompletableSuccess: Action = Action {
        finish()
    }

    /**
     * Ends the activity with RESULT_CANCELED and the throwable's message, the same way the SDK
     * failure callbacks do.
     */
    val onError: Consumer<Throwable> = Consumer<Throwable> {

        if (it != null) {
            val intent = Intent()
            intent.putExtra("error", it.message)
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
    }

    /**
     * Only logs what comes back; it sets no result and does not finish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        MDEBUG.d("requestCode : $requestCode")
        MDEBUG.d("resultCode : $resultCode")
        MDEBUG.d("data : $data")
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Created here so onDestroy can dispose it; a lateinit read before this assignment would
        // throw.
        disposables = CompositeDisposable()

        // The string template turns a missing extra into the text "null", so type is never null;
        // such a value matches none of the branches below.
        type = "${intent.getStringExtra("type")}"

        MDEBUG.d("TestKakaoActivity" + " " + "type : " + type + " ")

        // Any other type value starts no action.
        if (type == "login") {
            MDEBUG.d("login")
            kakaoLogin()
        } else if (type == "logout") {
            MDEBUG.d("logout")
            kakaoLogout()
        } else if (type == "unlink") {
            MDEBUG.d("unlink")
            kakaoUnlink()
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
