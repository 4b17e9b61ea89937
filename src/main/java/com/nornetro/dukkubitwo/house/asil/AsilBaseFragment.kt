/*
 * Base fragment for the asil screens. It inflates the layout passed to its constructor, reads four
 * string arguments in onViewCreated, and exposes them through protected getters. Subclasses share
 * a lazily built AsilRequestApi and one CompositeDisposable for their Rx subscriptions. Arguments
 * are read only once super.onViewCreated runs, so the getters return null before that or when a
 * key is absent. The disposable is cleared when the view is destroyed and disposed for good in
 * onDestroy.
 */
package com.nornetro.dukkubitwo.house.asil

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.http.RetrofitApi
import com.nornetro.dukkubitwo.http.request.AsilRequestApi

import io.reactivex.disposables.CompositeDisposable

import okhttp3.OkHttpClient

abstract class AsilBaseFragment(
	@LayoutRes private val layoutRes: Int
) : Fragment() {
	private var contractType: String? = null
	private var dealMode: String? = null
	private var aptCode: String? = null
	private var aptSize: String? = null

	/**
	 * Lazy, so one container serves every view lifecycle of this fragment until onDestroy disposes
	 * it.
	 */
	protected val disposable: CompositeDisposable by lazy { CompositeDisposable() }
	/**
	 * Built on first use, with a GET client and the asil_address setting.
	 */
	protected val service: AsilRequestApi by lazy { getRetrofitService() }

	private fun getArgumentData() {
		contractType = arguments?.getString(PARAM_CONTRACT_TYPE)
		dealMode = arguments?.getString(PARAM_DEAL_MODE)
		aptCode = arguments?.getString(PARAM_APT_CODE)
		aptSize = arguments?.getString(PARAM_APT_SIZE)
	}

	/**
	 * Retrofit needs a base URL ending in "/", which the "api/" suffix supplies.
	 */
	private fun getRetrofitService(): AsilRequestApi {
		val okHttpClient: OkHttpClient = RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET)
		return RetrofitApi.getInstance().getRetrofit(okHttpClient, getString(R.string.asil_address) + "api/").create(AsilRequestApi::class.java)
	}

	/**
	 * After dispose, RxJava disposes any subscription added later at once, so this belongs only at
	 * the end of the fragment's life.
	 */
	protected fun clearDisposables() {
		if (!disposable.isDisposed) disposable.dispose()
	}

	protected fun getAptCode(): String? {
		return aptCode
	}

	protected fun getAptSize(): String? {
		return aptSize
	}

	protected fun getContractType(): String? {
		return contractType
	}

	protected fun getDealMode(): String? {
		return dealMode
	}

	/**
	 * Null input becomes an empty Spanned. On API 24 and up the HTML goes through HtmlCompat in
	 * legacy mode, below that through the framework Html.fromHtml.
	 */
	protected fun parseHtml(htmlString: String?): Spanned {
		val html = htmlString ?: ""
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
		} else {
			Html.fromHtml(html)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(layoutRes, container, false)
	}

	override fun onDestroyView() {
		// Drops view-bound requests but keeps the container usable for the next view.
		disposable.clear()
		super.onDestroyView()
	}

	override fun onDestroy() {
		super.onDestroy()
		clearDisposables()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		getArgumentData()
	}

	companion object {

		/**
		 * Bundle keys for the four arguments; the apt-code key is also the extra key
		 * AsilDanjiTalkFragment uses to open its more screen.
		 */
		const val PARAM_CONTRACT_TYPE = "contractType"
		const val PARAM_DEAL_MODE = "dealMode"
		const val PARAM_APT_CODE = "aptCode"
		const val PARAM_APT_SIZE = "aptSize"
	}
}
