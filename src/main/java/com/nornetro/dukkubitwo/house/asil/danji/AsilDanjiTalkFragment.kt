/*
 * Shows the first entry of a danji talk list for the apt code held by the base class. On view
 * creation it wires the refresh and more buttons and requests page 1 with page size 1. The Rx
 * request runs on the io scheduler and delivers on the main thread. There the result or error
 * switches among the contents, empty, error and loading layouts, which the set*View helpers change
 * only through visibility and message text. The subscription joins the base class's disposable, so
 * destroying the view drops a pending request.
 */
package com.nornetro.dukkubitwo.house.asil.danji

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.Converter
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.house.asil.AsilBaseFragment
import com.nornetro.dukkubitwo.model.asil.Request
import com.nornetro.dukkubitwo.model.asil.talk.ResponseDanjiTalk

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AsilDanjiTalkFragment : AsilBaseFragment(R.layout.fragment_asil_danji_talk) {
	/**
	 * super.onViewCreated must run first, because it fills the apt code that getRequest reads.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		initView()
	}

	private fun getDanjiTalkData() {
		val disposable = service.requestAPTDanjiTalk(getRequest())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{
					MDEBUG.d("getDanjiTalkData.Success : $it")
					// setLoading(false) also makes the contents layout visible; the empty or error
					// branches then override that.
					setLoading(false)
					getDanjiTalkItems(it)
				},
				{
					setLoading(false)

					// An error with no message is shown as an empty result rather than as a
					// failure.
					if (it.message == null) setEmptyView() else {
						MDEBUG.e("getDanjiTalkData.Error : ${it.message}")
						setErrorView()
					}
				}
			)
		// this.disposable is the base class container; the local val of the same name shadows it.
		this.disposable.add(disposable)
	}

	private fun getDanjiTalkItems(result: ResponseDanjiTalk?) {
		if (result != null) {
			// A null result changes nothing, so the contents layout stays as setLoading left it.
			if (result.list.isNullOrEmpty()) setEmptyView() else {
				setSuccessView()

				// Only the first item is shown, matching pageSize 1; the memo is parsed as HTML,
				// and a null memo leaves the text empty.
				requireView().findViewById<TextView>(R.id.tvTalkNickname).text = result.list[0]!!.nickname
				requireView().findViewById<TextView>(R.id.tvTalkContents).text = result.list[0]!!.memo?.let { parseHtml(it) }
			}
		}
	}

	private fun getRequest(): Map<String, String?> {
		// Converter turns the Request into the string map the API call takes.
		val request = Request(aptCode = getAptCode(), pageNo = 1, pageSize = 1)
		val toMap = Converter.serializeToMap(request)

		MDEBUG.d("toMap: $toMap")
		return toMap
	}

	private fun initView() {
		setClickListener()
		getDanjiTalkData()
	}

	private fun setClickListener() {
		requireView().findViewById<LinearLayout>(R.id.llBtnRefresh).setOnClickListener {
			// The loading overlay appears before the call; both callbacks hide it again.
			setLoading(true)
			getDanjiTalkData()
		}

		requireView().findViewById<ConstraintLayout>(R.id.clBtnAsilDanjiTalkMore).setOnClickListener {
			// The more screen gets only the apt code, under the same key the base class uses for
			// its argument.
			val intent = Intent(context, AsilDanjiTalkMoreActivity::class.java)
			intent.putExtra(AsilBaseFragment.PARAM_APT_CODE, getAptCode())
			startActivity(intent)
		}
	}

	private fun setEmptyView() {
		requireView().findViewById<ConstraintLayout>(R.id.layoutAsilContents).visibility = View.GONE
		requireView().findViewById<View>(R.id.layoutAsilEmpty).visibility = View.VISIBLE
		requireView().findViewById<View>(R.id.layoutAsilError).visibility = View.GONE

		requireView().findViewById<TextView>(R.id.tvDescription).text =
			this.resources.getString(R.string.empty_message_asil_danji_talk)
	}

	private fun setErrorView() {
		requireView().findViewById<ConstraintLayout>(R.id.layoutAsilContents).visibility = View.GONE
		requireView().findViewById<View>(R.id.layoutAsilEmpty).visibility = View.GONE
		requireView().findViewById<View>(R.id.layoutAsilError).visibility = View.VISIBLE

		requireView().findViewById<TextView>(R.id.tvErrorDescription).text =
			this.resources.getString(R.string.error_message_asil_danji_talk)
	}

	private fun setLoading(isVisible: Boolean) {
		// Resets to the contents layout first, so the overlay never sits over the empty or error
		// layout.
		setSuccessView()

		requireView().findViewById<View>(R.id.layoutLoading).visibility = if (isVisible) View.VISIBLE else View.GONE
	}

	private fun setSuccessView() {
		requireView().findViewById<ConstraintLayout>(R.id.layoutAsilContents).visibility = View.VISIBLE
		requireView().findViewById<View>(R.id.layoutAsilEmpty).visibility = View.GONE
		requireView().findViewById<View>(R.id.layoutAsilError).visibility = View.GONE
	}
}
