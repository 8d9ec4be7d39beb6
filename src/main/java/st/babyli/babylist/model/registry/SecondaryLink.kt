package st.babyli.babylist.model.registry

import android.os.Parcelable
import java.net.MalformedURLException
import java.net.URL
import kotlinx.parcelize.Parcelize
import timber.log.Timber

/**
 * Represents a product link to an outside store.
 *
 * @property id Identifier of the link
 * @property url Address of the link
 * @property price The price of the product at this link.
 */
@Parcelize
data class SecondaryLink(
    val id: String? = null,
    val url: String? = null,
    val price: String? = null,
) : Parcelable {
  /**
   * Retrieves the formatted store name from the secondary link property
   */
  val storeName: String?
    get() = try {
      URL(url).host?.removePrefix("www.") ?: url
    } catch (e: MalformedURLException) {
      // A URL with no protocol, such as "shop.com/item", throws here, and the raw url is shown
      // instead.
      Timber.e(e)
      url
    }
}
