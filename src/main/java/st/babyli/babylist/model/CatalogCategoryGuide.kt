package st.babyli.babylist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a category guide of the catalog.
 *
 * @property id Identifier of the category guide.
 * @property title Title of the category guide.
 * @property url URL of the category guide.
 * @property featuredImageUrl URL of the featured image for the category guide.
 * @constructor Creates a [CatalogCategoryGuide] with the given parameters.
 */
@Parcelize
data class CatalogCategoryGuide(
  val id: String? = null,
  val title: String,
  val url: String,
  val featuredImageUrl: String? = null,
) : Parcelable
