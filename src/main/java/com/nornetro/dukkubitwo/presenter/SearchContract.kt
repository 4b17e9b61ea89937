/*
 * Declares the contract between a search presenter and its screen: the presenter is handed the
 * EditText, layouts and autocomplete adapter parts it drives, and the screen hides the dialog and
 * receives the chosen result.
 */
package com.nornetro.dukkubitwo.presenter

import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.model.LatLng

interface SearchContract {
    interface Presenter {
        fun attachView(view: SearchContract.View)
        fun detachView()
        fun doGetAutocomplete(search_key:String)

        fun setEditText(editText: EditText)
        fun setDefaultLayout(view: ConstraintLayout)
        fun setEmptyLayout(view: ConstraintLayout)

        fun setMapAutocompleteAdapterModel(model: MapAutocompleteAdapterContract.Model?)
        fun setMapAutocompleteAdapterView(view: MapAutocompleteAdapterContract.View?)

    }

    interface View {
        fun hideSearchDialog()
        /**
         * Receives one selected row's fields, together with its position and the list's item count
         * at the time of the tap.
         */
        fun responseSearchData(coordinate: LatLng?, type:String?, entry:String?, id:String?, parent:String?, search_key:String?, position:Int, adapterViewItemCount:Int)
    }
}
