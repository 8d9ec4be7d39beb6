/*
 * Operations a web view screen uses to load pages and handle SSL errors. It also reports load
 * start and end, and covers reload, title changes, going back, navigating and closing.
 */
package unnamed

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView

interface WebClientListener {
    fun loadUrl(url: String, options: WebRequest.Options)
    fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError)

    fun onLoadStart()
    fun onLoadEnd()

    fun reload()
    fun onTitleChanged(title: String)
    fun goBack()
    fun onNavigate(destination: WebDestination)
    fun close()
}
