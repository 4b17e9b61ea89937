/*
 * Drives a place-search box: each edit of the bound EditText, once trimmed, starts an autocomplete
 * GET request, and the returned JSON array is turned into maps for the adapter model. The default
 * and empty layouts are switched by visibility. At most one request subscription is live, because
 * a new query, a cleared box and detachView all clear the CompositeDisposable first. When a row is
 * tapped, its data goes to the attached View, and then the keyboard and search dialog are hidden.
 */
package com.nornetro.dukkubitwo.presenter

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.nornetro.dukkubitwo.NornetroApplication
import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.http.RetrofitApi
import com.nornetro.dukkubitwo.http.request.RequestApi
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

class SearchPresenter:SearchContract.Presenter, View.OnClickListener, View.OnKeyListener, TextWatcher, AdapterView.OnItemClickListener
{

    // Last trimmed, non-empty query typed into the box; only afterTextChanged sets it, and it
    // becomes the adapter model's key when results arrive.
    private var search_key:String = ""
    private var view:SearchContract.View? = null
    private var adapterModel:MapAutocompleteAdapterContract.Model? = null
    private var adapterView:MapAutocompleteAdapterContract.View? = null
    // Holds the pending autocomplete subscription; clear() disposes it but leaves the container
    // usable for the next add.
    private var compositeDisposable = CompositeDisposable()
    private var layoutSearchDefault:ConstraintLayout? = null
    private var layoutSearchEmpty:ConstraintLayout? = null
    private var editText:EditText? = null
    private var inputMethodManager:InputMethodManager? = null



    // Converts each response element into a map with entry, lines, parent, type, latitude,
    // longitude and id, then hands the list to the adapter model. A missing field throws a
    // JSONException, which is caught below, so neither the layouts nor the adapter are updated for
    // that response.
    private fun responseSearchData(searchdata:JsonArray) {
        var tresult: ArrayList<HashMap<String, Any>> = ArrayList()
        try {
            val jsonArray = JSONArray(searchdata.toString())
            val jsonSize = jsonArray.length()

            for(index in 0 until jsonSize) {
                val jo: JSONObject = jsonArray.getJSONObject(index)
                var subItemMap: HashMap<String, Any> = HashMap()
                val entry: String = jo.getString("entry")
                subItemMap.put("entry", entry)

                val lines = jo.getJSONArray("lines")
                subItemMap.put("lines", lines);

                val parent = jo.getJSONArray("parent")
                subItemMap.put("parent", parent)

                val type: String = jo.getString("type")
                subItemMap.put("type", type)

                val latitude: String = jo.getString("latitude")
                subItemMap.put("latitude", latitude)

                val longitude: String = jo.getString("longitude")
                subItemMap.put("longitude", longitude)

                // Chooses the JSON field that holds the id from the type: subway reads sidx, dong
                // reads didx and univ reads univ_idx.
                var keyname:String = ""
                when(type) {
                    "subway" -> {
                        keyname = "sidx"
                    }
                    "dong" -> {
                        keyname = "didx"
                    }
                    "univ" -> {
                        keyname = "univ_idx"
                    }
                }
                val idx_code = jo.getString(keyname)
                subItemMap.put("id", idx_code)

                // 원투룸 탭이 아닐 때 동(didx) 항목은 bcode를 id로 사용
                if (NornetroApplication.getGlobalApplicationContext().resources.getString(R.string.onetworoom) != NornetroApplication.mainTabSelected) {
                    if (keyname == "didx") {
                        val code = jo.getString("bcode")
                        // Overwrites the id put above, so for such a dong item the map's id is its
                        // bcode.
                        subItemMap.put("id",code)
                    }
                }

                tresult.add(subItemMap)
            }

            // With results, both layouts are hidden so the list shows; with none, the empty layout
            // is shown instead.
            if (tresult.size > 0) {
                MDEBUG.d("검색 결과 0보다 크다")
                this.layoutSearchEmpty?.visibility = View.GONE
                this.layoutSearchDefault?.visibility = View.GONE
            }
            else {
                this.layoutSearchEmpty?.visibility = View.VISIBLE
                this.layoutSearchDefault?.visibility = View.GONE
            }

            this.adapterModel?.setList(tresult)
            // Uses the field rather than the request's query, so the key is the text most recently
            // typed.
            this.adapterModel?.setKey(search_key)
            this.adapterView?.notifyDataUpdate()

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }



    /*
        Text Watcher
     */

    override fun afterTextChanged(s: Editable?) {
        // Text that is non-empty after trimming starts a request and returns, so "abc " searches
        // "abc". An empty or all-blank box cancels any pending request, empties the list and shows
        // the default layout.
        val q = s.toString()

        MDEBUG.d("s : " + s)
        if ( !TextUtils.isEmpty(q) ) {
            val temp = q.trim()
            MDEBUG.d("temp : " + temp.length)
            if(temp.isNotEmpty()){
                this.search_key = temp
                this.doGetAutocomplete(temp)
                return
            } else {
                // Blank input empties the list here and again after falling through below.
                this.adapterModel?.setList(null)
                this.adapterView?.notifyDataUpdate()
            }

        }

        this.compositeDisposable.clear()
        this.adapterModel?.setList(null)
        this.adapterView?.notifyDataUpdate()
        this.layoutSearchDefault?.visibility = View.VISIBLE
        this.layoutSearchEmpty?.visibility = View.GONE
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }


    override fun attachView(view: SearchContract.View) {
        this.view = view
    }

    // Disposes the pending request so no result reaches the released adapter, hides the keyboard
    // and drops the view and adapter references; the EditText and layouts stay bound.
    override fun detachView() {
        this.compositeDisposable.clear()

        if (this.editText != null) {
            this.inputMethodManager?.hideSoftInputFromWindow(editText?.windowToken, 0)
        }

        this.view = null
        this.adapterModel?.setList(null)
        this.adapterModel = null
        this.adapterView = null
    }

    // The parameter shadows the search_key field, which this method leaves unchanged.
    override fun doGetAutocomplete(search_key:String) {
        // Clearing first drops the previous request, so only the latest query can update the list.
        this.compositeDisposable.clear()

        val retrofit = RetrofitApi.getInstance().getRetrofit(RetrofitApi.getInstance().getOkHttpClient(RetrofitApi.METHOD.GET))!!
        val retrofitApi:RequestApi = retrofit.create(RequestApi::class.java)!!

        compositeDisposable.add(
            retrofitApi.requestGetAutocomplete(search_key)
                .subscribeOn(Schedulers.io())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object:DisposableObserver<JsonArray>() {
                    override fun onComplete() {
                    }

                    // A failed request is treated as no results: the list is emptied and the empty
                    // layout shown.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        adapterModel?.setList(null)
                        adapterView?.notifyDataUpdate()
                        layoutSearchEmpty?.visibility = View.VISIBLE
                        layoutSearchDefault?.visibility = View.GONE
                    }

                    override fun onNext(t: JsonArray) {
                        responseSearchData(t)
                    }
                })
        )
    }



    override fun onClick(v: View?) {
        v?.let {
            when(v.id) {
                R.id.area_truncate -> {
                    // setText triggers afterTextChanged, which also cancels any pending request.
                    editText?.setText("")
                    this.adapterModel?.setList(null)
                    this.adapterView?.notifyDataUpdate()
                    this.layoutSearchDefault?.visibility = View.VISIBLE
                    this.layoutSearchEmpty?.visibility = View.GONE
                }

                R.id.area_cancel -> {
                    if (this.inputMethodManager != null) {
                        inputMethodManager!!.hideSoftInputFromWindow(editText?.windowToken, 0)
                    }

                    // The dialog is hidden before the text is cleared; clearing then runs
                    // afterTextChanged, which empties the list.
                    this.view?.hideSearchDialog()

                    editText?.setText("")
                }

                else -> {
                }
            }
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // 엔터 키 입력 시 키보드 숨김
        if(keyCode == 66)
        {
            inputMethodManager?.hideSoftInputFromWindow(editText?.windowToken, 0)
        }
        // Returning false leaves the key event unconsumed, so the EditText still handles it.
        return false
    }

    // Sends the tapped row's coordinate, type, entry, id, parent, the model's key, the position
    // and the model's item count to the attached View, then hides the keyboard and the dialog;
    // without a model, only the hiding happens.
    override fun onItemClick(parent:AdapterView<*>?, view: View?, position:Int, id:Long) {
        MDEBUG.d("SearchPresenter onItemClick : " + position);

        this.adapterModel?.let {
            val adapterViewitemcount = it.getItemCount()

            this.view?.let { v ->
                val coordinate:LatLng? = it.getPositionalValue(position)
                v.responseSearchData(coordinate, it.getType(position), it.getEntry(position), it.getId(position), it.getParent(position), it.getKey(), position, adapterViewitemcount)
            }
        }

        if (this.inputMethodManager != null) {
            inputMethodManager!!.hideSoftInputFromWindow(this.editText?.windowToken, 0)
        }

        this.view?.let {
            this.view?.hideSearchDialog()
        }
    }

    // Keeps the field and its InputMethodManager, toggles the soft keyboard, focuses the field and
    // registers this presenter as its key listener and text watcher. Keyboard-hiding calls
    // elsewhere do nothing until this runs.
    override fun setEditText(editText: EditText) {
        this.editText = editText
        this.inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager?.toggleSoftInput(0, 0)
        editText.requestFocus()

        editText.setOnKeyListener(this)
        editText.addTextChangedListener(this)
    }

    override fun setDefaultLayout(view: ConstraintLayout) {
        this.layoutSearchDefault = view
    }

    override fun setEmptyLayout(view: ConstraintLayout) {
        this.layoutSearchEmpty = view
    }

    override fun setMapAutocompleteAdapterModel(model: MapAutocompleteAdapterContract.Model?) {
        MDEBUG.d("model : " + model)
        this.adapterModel = model
    }

    override fun setMapAutocompleteAdapterView(view: MapAutocompleteAdapterContract.View?) {
        MDEBUG.d("view : " + view)
        this.adapterView = view
    }
}
