/*
 * Creates a BrowserWebView from a context and a DimensionProvider.
 */
package unnamed

import android.content.Context

interface WebViewFactory {
    fun create(context: Context, dimensionProvider: DimensionProvider): BrowserWebView
}
