// Stand-in for the payment SDK's sandbox browser controller (the browser its component tree opens), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.natives.browser

import com.selviren.mobile.sdk.core.di.SdkComponent

class SandboxBrowserController(component: SdkComponent)
