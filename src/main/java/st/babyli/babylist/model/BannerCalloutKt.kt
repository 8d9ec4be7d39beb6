/*
 * Maps a nullable transition string to its analytics ProductTransition by exact match, and yields
 * null for null or any other string.
 */
@file:JvmName("BannerCalloutKt")

package st.babyli.babylist.model

import unnamed.AnalyticsEvents

fun String?.toProductTransitionType(): AnalyticsEvents.ProductTransition? = when (this) {
    "newer_version" -> AnalyticsEvents.ProductTransition.NEWER_VERSION
    "low_stock" -> AnalyticsEvents.ProductTransition.LOW_STOCK
    "discontinued" -> AnalyticsEvents.ProductTransition.DISCONTINUED
    else -> null
}
