/*
 * Shows a school chart web page in an embedded web view, with a heading label and a loading
 * overlay. Once the view exists, onViewCreated runs initView, which configures the web view and
 * its touch handling. The host then calls loadWebView and getSchoolAnalysisLabel. Both do nothing
 * while the fragment has no view. The web view client toggles the loading overlay on each page
 * start and finish.
 */
package com.nornetro.dukkubitwo.house.asil.school

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.nornetro.dukkubitwo.R
import com.nornetro.dukkubitwo.Utils.MDEBUG
import com.nornetro.dukkubitwo.Utils.ScrollDisableWebView

class PageWebViewFragment : Fragment(R.layout.page_asil_web_view) {

    /**
     * Maps "3" to the middle school word and "4" to the high school word. Any other value, null
     * included, gives an empty string.
     */
    private fun getSchoolGrade(type: String?): String {
        return when(type) {
            "3" -> {
                "중학교"
            }
            "4" -> {
                "고등학교"
            }
            else -> {
                ""
            }
        }
    }

    fun loadWebView(type: String?, area: Int?, no: String?) {
        // Any missing argument skips the load silently and leaves the current page in place.
        if (type == null || area == null || no == null) return

        // With type "3", area 5 and no "12", the URL is the asil_address string followed by
        // school_chart.jsp?type=3&area=5&no=12.
        view?.let { v ->
            v.findViewById<ScrollDisableWebView>(R.id.webView)?.let { webView ->
                webView.loadUrl(getString(R.string.asil_address) + "school_chart.jsp?type=${type}&area=${area}&no=${no}")
            }
        }
    }

    /**
     * Builds the heading from the district name and the grade word. With guName null, the template
     * prints the text null.
     */
    @SuppressLint("SetTextI18n")
    fun getSchoolAnalysisLabel(guName: String?, type: String?) {
        view?.let { v ->
            v.findViewById<TextView>(R.id.tvAnalysisLabel)?.let { tv ->
                tv.text = "$guName ${getSchoolGrade(type)} 분석"
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Must run before the touch listener below so the web view is configured first.
        setWebView()


        // Set after setWebView, so this is the touch listener the web view ends up holding.
        view?.let { v ->
            // Keeps the parent from intercepting touches meant for the web view
            v.findViewById<ScrollDisableWebView>(R.id.webView)?.setOnTouchListener { view, event ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                // Returning false lets the web view still handle the event itself.
                false
            }
        }
    }

    private fun setLoadingView(isVisible: Boolean) {
        // GONE removes the overlay from layout rather than just hiding it.
        view?.let { v ->
            v.findViewById<View>(R.id.layoutWebViewLoading)?.let { loadingView ->
                loadingView.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setWebView() {
        view?.let { v ->
            v.findViewById<ScrollDisableWebView>(R.id.webView)?.let { webView ->
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                webView.overScrollMode = WebView.OVER_SCROLL_NEVER
                webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                webView.isScrollContainer = false
                webView.isHorizontalScrollBarEnabled = false
                webView.isVerticalScrollBarEnabled = false
                webView.isScrollbarFadingEnabled = true
                webView.isFocusableInTouchMode = true
                webView.isFocusable = true

                // JavaScript and DOM storage are turned on for the chart page. A wide viewport
                // with overview mode fits the page to the view's width.
                webView.settings.apply {
                    this.javaScriptEnabled = true
                    this.setAppCacheEnabled(true)
                    this.domStorageEnabled = true
                    this.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                    this.builtInZoomControls = false
                    this.displayZoomControls = false
                    this.allowContentAccess = false
                    this.userAgentString = this.userAgentString
                    this.useWideViewPort = true
                    this.loadWithOverviewMode = true
                    mediaPlaybackRequiresUserGesture = false
                    // Fixing text zoom at 100 keeps page text from following the system font
                    // scale.
                    this.textZoom = 100
                }

                webView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Each finished load hides the overlay that onPageStarted showed.
                        setLoadingView(false)
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        setLoadingView(true)
                    }
                }

                webView.webChromeClient = WebChromeClient()

                webView.setOnTouchListener { _: View?, event: MotionEvent ->
                    MDEBUG.d("WebView.onTouchListener... : ${event.action}")
                    event.action == MotionEvent.ACTION_MOVE
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the same layout passed to the constructor, without attaching it to the
        // container.
        return inflater.inflate(R.layout.page_asil_web_view, container, false)
    }
}
