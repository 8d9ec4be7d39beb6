// Stand-in for the payment SDK's permissions controller (the permissions its component tree asks for), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.natives.permissions

import com.selviren.mobile.sdk.core.di.SdkComponent

class PermissionsController(component: SdkComponent)
