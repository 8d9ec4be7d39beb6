// Stand-in for the payment SDK's base web view client (a WebViewClient that is a part of the SDK's component tree), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.webview.clients

import android.webkit.WebViewClient
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

open class BaseWebViewClient(componentParent: SdkComponent?) : WebViewClient(), SdkComponent {

    override var parentComponent: SdkComponent? by WeakReferenceDelegate(componentParent)
}
