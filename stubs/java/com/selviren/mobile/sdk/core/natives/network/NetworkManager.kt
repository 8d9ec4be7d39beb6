// Stand-in for the payment SDK's network manager (the HTTP client its requests use), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.natives.network

import com.selviren.mobile.sdk.core.di.SdkComponent
import okhttp3.OkHttpClient

class NetworkManager(component: SdkComponent?) {

    /** One client for the component tree, made on first use. */
    val okHttpClient: OkHttpClient by lazy { createOkHttpClient(component) }

    companion object {
        /** A plain client, for callers that reach no NetworkManager. */
        fun createOkHttpClient(component: SdkComponent?): OkHttpClient = OkHttpClient.Builder().build()
    }
}
