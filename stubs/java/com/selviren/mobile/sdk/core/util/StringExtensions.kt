// Stand-in for the payment SDK's string helper for URLs, written from its callers in com/selviren
package com.selviren.mobile.sdk.core.util

import java.util.Locale

/** The text as it goes in a host name or path: trimmed and lower case. */
fun String.normalizeForUrl(): String = trim().lowercase(Locale.ROOT)
