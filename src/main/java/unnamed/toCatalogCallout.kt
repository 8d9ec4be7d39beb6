package unnamed

import st.babyli.babylist.api.model.ApiCallout
import st.babyli.babylist.model.catalog.CatalogCallout

/**
 * Null or empty text gives null, so no CatalogCallout is built with empty text (the rule of
 * CatalogCalloutMapper.toCatalogCallout).
 */
fun ApiCallout.toCatalogCallout(): CatalogCallout? = text?.takeIf { it.isNotEmpty() }?.let { CatalogCallout(it) }
