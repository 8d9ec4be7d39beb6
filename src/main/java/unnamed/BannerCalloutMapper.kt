/*
 * Converts an API banner callout into the BannerCallout model. Fields pass through in constructor
 * order, a null hasAlternatives or isDismissible becomes false, and each copy override is rebuilt
 * under its same key.
 */
package unnamed

import st.babyli.babylist.api.model.ApiBannerCallout
import st.babyli.babylist.model.BannerCallout

fun toBannerCallout(callout: ApiBannerCallout): BannerCallout = BannerCallout(
    callout.type,
    callout.colorVariant,
    callout.eventProductTransitionType,
    callout.statusText,
    callout.estimatedRestockText,
    callout.ctaText,
    callout.hasAlternatives ?: false,
    callout.replacementProductId,
    callout.isDismissible ?: false,
    callout.ctaAction,
    callout.ctaUrl,
    callout.copyOverrides?.mapValues { (_, override) ->
        BannerCallout.CopyOverride(
            override.statusText,
            override.ctaText,
            override.ctaAction
        )
    }
)
