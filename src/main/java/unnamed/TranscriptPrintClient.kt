/*
 * Prints a web page once it has loaded. When the WebView reports that the page has finished, a
 * print job titled Chat Transcript is sent to the system print service with default attributes.
 */
package unnamed

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.jvm.internal.Ref

class TranscriptPrintClient(
    val host: TranscriptHost,
    val webViewRef: Ref.ObjectRef<WebView?>
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        // If the print service is unavailable, the cast yields null and printing is skipped, but
        // the reference is still cleared below.
        val printManager = host.context.getSystemService(Context.PRINT_SERVICE)
            as? PrintManager
        printManager?.let {
            val adapter = view.createPrintDocumentAdapter("Chat Transcript")
            it.print("Chat Transcript", adapter, PrintAttributes.Builder().build())
        }
        // Drop the reference to the finished WebView
        webViewRef.element = null
    }

    /**
     * Returning false lets the WebView load every navigation itself.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean = false
}
