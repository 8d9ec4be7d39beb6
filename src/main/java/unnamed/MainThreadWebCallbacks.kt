/*
 * Moves web client callbacks onto the main thread by posting a runnable to a handler on the main
 * looper for each event, while SSL errors are answered at once by cancelling.
 */
package unnamed

import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.webkit.SslErrorHandler
import android.webkit.WebView

internal class MainThreadWebCallbacks : WebClientListener {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onLoadStart() {
        mainHandler.post(MainThreadCallback(this))
    }

    override fun onLoadEnd() {
        mainHandler.post(MainThreadCallback(this))
    }

    override fun reload() {
        mainHandler.post(MainThreadCallback(this))
    }

    override fun goBack() {
        mainHandler.post(MainThreadCallback(this))
    }

    override fun close() {
        mainHandler.post(MainThreadCallback(this))
    }

    override fun onTitleChanged(title: String) {
        mainHandler.post(DispatchRunnable(this, title))
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
    ) {
        // Cancelling refuses the certificate error so the load does not proceed, and a null
        // handler is ignored.
        handler?.cancel()
    }

    override fun onNavigate(navigation: WebPageNavigation) {
        mainHandler.post(EmptyRunnable())
    }

    override fun loadUrl(
        url: String,
        callback: LoadCallback,
    ) {
        // The task carries the URL and callback so both are available when it runs on the main
        // thread.
        val handlerWithParams = LoadUrlTask(this, url, callback)
        mainHandler.post(handlerWithParams)
    }
}
