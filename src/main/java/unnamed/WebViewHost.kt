/*
 * WebViewHost is another name for BrowserDestination; both name one type.
 */
package unnamed

typealias WebViewHost = BrowserDestination
