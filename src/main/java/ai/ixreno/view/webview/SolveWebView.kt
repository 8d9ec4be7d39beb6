/*
 * A FrameLayout that hosts a JavaScript-enabled WebView with a small centered progress bar over it
 * and loads a page with app and device details sent as request headers. The view stays invisible
 * until loadSolve runs, and loadSolve must be called before anything reads listener. loadSolve
 * registers the JS bridge and the clients, then loads the URL only when networkState reports a
 * connection. The two child views are added when the view attaches to a window and removed when it
 * detaches, and the WebView is destroyed at that point.
 */
package ai.ixreno.view.webview

import ai.ixreno.IxrenoActivity
import ai.ixreno.R
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import client.JsBridge
import client.NetworkStateProviderFactory
import client.SolveWebViewClient
import core.NetworkStateProvider
import core.SolveListener
import logging.SolveApi

internal class SolveWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0), Pc.a_2 {

    /**
     * Assigned only in loadSolve, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: SolveListener

    /**
     * Both sides come from the progress_bar_size dimension; the bar is handed to
     * SolveWebViewClient.
     */
    private val progressBar: ProgressBar = ProgressBar(context, null,
        android.R.attr.progressBarStyleSmall
    ).apply {
        layoutParams = LayoutParams(
            resources.getDimension(R.dimen.progress_bar_size).toInt(),
            resources.getDimension(R.dimen.progress_bar_size).toInt(),
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    /**
     * JavaScript and DOM storage are on so page scripts and the JSBridge object can run; wide
     * viewport with overview mode fits the page to the view width.
     */
    private val webView: WebView = WebView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
    }

    /**
     * Built once, on first access, by a factory given this view; the same instance is shared with
     * the web view client.
     */
    private val networkState: NetworkStateProvider by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        NetworkStateProviderFactory(this)
    )

    init {
        SolveApi.logger.i("Initializing SolveWebView")
        // Hidden until loadSolve makes it visible; the elevation of 10 lifts it above lower
        // siblings.
        visibility = View.INVISIBLE
        elevation = 10f
    }

    fun loadSolve(
        ixrenoListener: IxrenoActivity,
        url: String,
        wcClient: WebChromeClient,
        onExternalUrl: ExternalUrlHandler
    ) {
        SolveApi.logger.i("Setting SolveWebView")
        listener = ixrenoListener

        // Registered before loadUrl because an added interface only appears to pages loaded after
        // the call.
        webView.addJavascriptInterface(JsBridge(listener), "JSBridge")

        visibility = View.VISIBLE
        webView.webViewClient =
            SolveWebViewClient(progressBar, onExternalUrl, webView.context, networkState)
        // When offline, nothing is loaded and only a short toast is shown.
        if (networkState.isConnected()) {
            val solveOrigin = context.packageName.toString()
            val solveOsVersion = Build.VERSION.RELEASE
            val solveSdkVersion = "1.3.0"
            // longVersionCode is used on API 28 and up, versionCode below that; any failure while
            // reading it yields "0".
            val solveAppVersion = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
                }
            } catch (ignore: Throwable) {
                "0"
            }

            // The four values go out as HTTP headers on this initial request only.
            webView.loadUrl(
                url,
                mapOf(
                    "solve-origin" to solveOrigin,
                    "solve-os-version" to solveOsVersion,
                    "solve-sdk-version" to solveSdkVersion,
                    "solve-app-version" to solveAppVersion,
                )
            )
        } else {
            Toast.makeText(context, context.getString(R.string.ixreno_no_network), Toast.LENGTH_SHORT).show()
        }
        webView.webChromeClient = wcClient
    }

    override fun getKoin(): Oc.a_2 = e.c_2.koinApp.a

    override fun onAttachedToWindow() {
        SolveApi.logger.i("SolveWebView attachedToWindow")
        super.onAttachedToWindow()
        addView(webView)
        addView(progressBar)
    }

    override fun onDetachedFromWindow() {
        SolveApi.logger.i("SolveWebView detachedFromWindow")
        super.onDetachedFromWindow()
        webView.also {
            removeView(it)
            it.destroy()
        }
        removeView(progressBar)
    }
}
