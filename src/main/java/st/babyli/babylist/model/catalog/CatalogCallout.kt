package st.babyli.babylist.model.catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Model that represents a callout that will appear in a category page
 */
@Parcelize
data class CatalogCallout(
        val text: String = ""
) : Parcelable
