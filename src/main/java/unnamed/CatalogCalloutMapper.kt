package unnamed

import st.babyli.babylist.api.model.ApiCallout
import st.babyli.babylist.model.catalog.CatalogCallout

/**
 * Utility class responsible for converting API model to a domain model of a
 * [CatalogCallout] from [st.babyli.babylist.api.model.ApiCallout].
 */
internal class CatalogCalloutMapper {

    companion object {
        /**
         * Null or empty text gives null, so no CatalogCallout is ever built with empty text.
         */
        @JvmStatic
        fun toCatalogCallout(callout: ApiCallout) = callout.text
            ?.takeIf { it.isNotEmpty() }
            ?.let { CatalogCallout(it) }
    }
}
