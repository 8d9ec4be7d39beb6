/*
 * Runs one of four actions on an untyped payload, chosen by kind: 0 returns the payload cast to
 * t10, 1 passes the AvoHelper's active state, item id, count and event target to the analytics
 * trackEvent, 2 sends the Trigger action to a details screen's event callback, and any other kind
 * collects class-path roots from an n8e. The payload must have the type its kind expects, or the
 * cast throws ClassCastException.
 */
package unnamed

import java.io.File
import java.net.URI
import java.util.Collections
import kotlin.Unit
import kotlin.collections.CollectionsKt
import kotlin.jvm.functions.Function0
import kotlin.text.StringsKt

import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen
import st.babyli.babylist.utility.AnalyticsHelper
import st.babyli.babylist.utility.AvoHelper

class DispatchCallable(val payload: Any, val kind: Int) : kotlin.jvm.functions.Function0<Any> {

    override operator fun invoke(): Any {
        when (kind) {
            0 -> return payload as t10
            1 -> {
                val helper = payload as AnalyticsHelper
                val analytics = helper.analytics
                val location = AnalyticsEvents.EventLocation.PDP
                val avoHelper: AvoHelper = helper.avoHelper
                val count = avoHelper.count()
                val active = avoHelper.state.isActive()
                val itemId = avoHelper.itemId()
                val target = avoHelper.eventTarget()
                analytics.trackEvent(active, itemId, count, target)
                return Unit
            }
            2 -> {
                (payload as RegItemDetailsScreen.Callbacks).onEvent.invoke(RegItemDetailsScreen.Event.Action.Trigger)
                return Unit
            }
            else -> {
                val root = payload as n8e
                val classLoader = root.c
                val fileSystem = root.d
                val fileRoots = ArrayList<Pair<h77, gbc>>()
                // getResources("") enumerates each class-path location the loader exposes for the
                // empty name.
                for (url in Collections.list(classLoader.getResources(""))) {
                    var pair: Pair<h77, gbc>? = null
                    // Only file: URLs become roots; other protocols leave the pair null and are
                    // skipped.
                    if (url.protocol == "file") {
                        pair = Pair(fileSystem, gbc.a.b(File(url.toURI())))
                    }
                    if (pair != null) {
                        fileRoots.add(pair)
                    }
                }
                val jarRoots = ArrayList<Pair<p4i, gbc>>()
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val manifest = url.toString()
                    // the separator is only looked up for "jar:file:" URLs
                    val n = if (kotlin.text.c.r(manifest, "jar:file:", false)) StringsKt.L(0, 6, manifest, "!") else -1
                    val pair: Pair<p4i, gbc>?
                    if (n != -1) {
                        val zip = s4i.c(
                            gbc.a.b(File(URI.create(manifest.substring(4, n)))),
                            fileSystem,
                            wc4(3)
                        )
                        // Every archive is paired with the shared n8e.f value rather than a path
                        // of its own.
                        pair = Pair(zip, n8e.f)
                    } else {
                        pair = null
                    }
                    if (pair != null) {
                        jarRoots.add(pair)
                    }
                }
                // Both lists go to CollectionsKt.Z, file roots first and jar roots second.
                return CollectionsKt.Z(fileRoots, jarRoots)
            }
        }
    }
}
