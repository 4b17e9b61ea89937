/*
 * A full-screen search dialog that hands its input handling to a SearchPresenter. The view step
 * inflates the layout and gives the presenter the edit text, both layouts and an autocomplete
 * adapter. It also registers the presenter as the click and item-click listener. The two
 * SearchContract.View methods either forward a chosen result to a host that implements
 * SearchListener or remove this fragment by tag. The presenter is created in onViewCreated and
 * detached and cleared in onDestroy.
 */
package com.nornetro.dukkubitwo.maps

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.adapter.MapAutocompleteAdapter
import com.nornetro.dukkubitwo.presenter.SearchContract
import com.nornetro.dukkubitwo.presenter.SearchPresenter
import com.google.android.gms.maps.model.LatLng

class SearchDialogFragment : DialogFragment(), SearchContract.View {

    /**
     * Set in onAttach only when the host context implements SearchListener, and cleared in
     * onDetach; while it is null, search results are logged and dropped.
     */
    private var listener : SearchListener? = null
    private var searchPresenter: SearchPresenter? = null

    /**
     * One instance serves as the presenter's model and its view, and it is also the list's
     * adapter.
     */
    private var autocomplete_adapter: MapAutocompleteAdapter? = null

    interface SearchListener {
        /**
         * Parameters match responseSearchData one for one, so each value passes through unchanged.
         */
        public fun onSearchData(latLng: LatLng?, type: String?, entry: String?, id :String?, parent : String?, search_key : String?, position : Int, count : Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The safe calls mean that with no dialog or window the animation style is skipped.
        val attr : WindowManager.LayoutParams? = dialog?.window?.attributes
        attr?.windowAnimations = R.style.DialogAnimation

        MDEBUG.d("onActivityCreated")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SearchListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A frameless style, together with the MATCH_PARENT layout set in onStart, makes the
        // dialog cover the whole screen.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_NoActionBar_StatusBar)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detach runs before the field is nulled, so the presenter can drop its reference to this
        // view.
        if (searchPresenter != null) {
            searchPresenter!!.detachView();
        }
        searchPresenter = null

        MDEBUG.d("onDestroy")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog's window exists, so the full-screen size is
        // applied to it.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MDEBUG.d("SearchDialogFragment onViewCreated")

        // Asks for the soft keyboard to show as soon as the dialog opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        val editSearch = view.findViewById<EditText>(R.id.text_search)
        val imAreafilterTruncate = view.findViewById<ImageView>(R.id.area_truncate)
        val imAreafilterCancel = view.findViewById<ImageView>(R.id.area_cancel)
        val listAutocomplete = view.findViewById<ListView>(R.id.list_autocomplete)
        val defaultClayout = view.findViewById<ConstraintLayout>(R.id.cl_Search_default)
        val emptyClayout = view.findViewById<ConstraintLayout>(R.id.cl_SearchEmpty)

        searchPresenter = SearchPresenter()
        searchPresenter?.attachView(this)

        // Each widget is passed on only if its id exists in the inflated layout, so a missing view
        // just skips that wiring.
        if (editSearch != null) {
            searchPresenter?.setEditText(editSearch)
        }

        if (defaultClayout != null) {
            searchPresenter?.setDefaultLayout(defaultClayout)
        }

        if (emptyClayout != null) {
            searchPresenter?.setEmptyLayout(emptyClayout)
        }

        if (imAreafilterTruncate != null) {
            // The same presenter handles both icons' clicks.
            imAreafilterTruncate.setOnClickListener(searchPresenter)
        }

        if (imAreafilterCancel != null) {
            imAreafilterCancel.setOnClickListener(searchPresenter)
        }

        if (listAutocomplete != null) {
            listAutocomplete.setOnItemClickListener(searchPresenter)
        }

        autocomplete_adapter = MapAutocompleteAdapter(view.context)
        // The adapter is passed in both roles before it is attached to the list.
        searchPresenter?.setMapAutocompleteAdapterModel(autocomplete_adapter!!)
        searchPresenter?.setMapAutocompleteAdapterView(autocomplete_adapter!!)
        MDEBUG.d("autocomplete_adapter size : " + autocomplete_adapter?.getSize())
        if (listAutocomplete != null) {
            listAutocomplete!!.adapter = autocomplete_adapter
        }
    }

    override fun responseSearchData(
        latLng: LatLng?,
        type: String?,
        entry: String?,
        id: String?,
        parent: String?,
        search_key: String?,
        position: Int,
        count: Int
    ) {
        MDEBUG.d("responseSearchData Id : " + id)
        MDEBUG.d("responseSearchData entry : " + entry)
        // With no listener attached, the result goes no further than the log lines above.
        if (listener != null) {
            listener!!.onSearchData(latLng, type, entry, id, parent, search_key, position, count)
        }
    }


    public override fun hideSearchDialog() {
        val fragmentManager = fragmentManager
        // Removal works only if the dialog was added under the tag "search_dialog_fragment";
        // otherwise nothing happens.
        val oldFragment = fragmentManager?.findFragmentByTag("search_dialog_fragment")
        if (oldFragment != null) {
            // commit() is asynchronous, so the fragment is removed on a later pass of the main
            // thread, not before this method returns.
            fragmentManager?.beginTransaction()?.remove(oldFragment)?.commit()
        }
        MDEBUG.d("hideSearchDialog")
    }

    companion object {
        fun newInstance(): SearchDialogFragment {
            // The arguments bundle is empty, so the fragment has no per-instance settings.
            val args = Bundle()
            val fragment = SearchDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
