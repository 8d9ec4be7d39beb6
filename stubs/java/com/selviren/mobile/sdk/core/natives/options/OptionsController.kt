// Stand-in for the payment SDK's options controller (the options of one integration), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.natives.options

import com.selviren.mobile.sdk.core.Integration

class OptionsController(val integration: Integration)
