// Stand-in for the payment SDK's link movement method (lets taps reach the clickable spans of a text), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.ui

import android.text.method.LinkMovementMethod

class SpannableLinkMovementMethod : LinkMovementMethod()
