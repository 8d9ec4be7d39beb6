/*
 * Zero-argument function that runs one of three actions chosen by kind, casting extra and arg to
 * the types that action needs; a wrong type throws ClassCastException. Kind 0 sends a Keep choice
 * for the version string to a loaded compare-versions state. Kind 1 logs the tracker's UTM
 * parameters, screen name, OS release and the audience string. Any other kind syncs a
 * DirectionalNode's tracker and returns a signed multiple of an IntRef.
 */
package unnamed

import android.os.Build
import java.io.Serializable
import kotlin.jvm.internal.Ref
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsScreen
import st.babyli.babylist.utility.EventTracker

class MultiActionThunk(
    val kind: Int,
    val extra: Serializable,
    val arg: Any,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val tracker = arg as CompareProductVersionsScreen.State.Loaded
            val version = extra as String
            tracker.onEvent.invoke(
                CompareProductVersionsScreen.Event.ChoiceMade(CompareProductVersionsScreen.VersionChoice.Keep, version)
            )
            Unit
        }
        1 -> {
            val event = arg as EventTracker
            val audience = extra as String
            event.avo.logUtmEvent(
                event.utmParamsRepository.extraParams.get("utm_campaign"),
                event.utmParamsRepository.extraParams.get("utm_medium"),
                event.utmParamsRepository.extraParams.get("utm_source"),
                event.utmParamsRepository.extraParams.get("utm_content"),
                event.utmParamsRepository.extraParams.get("utm_term"),
                event.screenName,
                "Android ${Build.VERSION.RELEASE}",
                event.appWrapper.provide(),
                event.utmParamsRepository.extraParams.get("utm_coop"),
                event.utmParamsRepository.extraParams.get("utm_group"),
                audience,
            )
            Unit
        }
        else -> {
            val invalidateParentLayer = arg as DirectionalNode
            val screenWidth = extra as Ref.IntRef
            invalidateParentLayer.tracker.sync()
            // value2 is 1 when the node is enabled and its direction flag is set, otherwise 2.
            val value2 = if (invalidateParentLayer.enabled &&
                (LocalReader.currentValue(invalidateParentLayer, Locals.directionFlag) as FlagSource2).isSet()
            ) 1 else 2
            // Flips the sign for the next call and scales the previous value
            val previous = screenWidth.element
            screenWidth.element = previous * (-1)
            value2 * previous
        }
    }
}
