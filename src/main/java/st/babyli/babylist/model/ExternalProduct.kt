/*
 * Holds a product the user is about to add to a registry, and can be parceled. It can be filled
 * from a scraped JSON object, a universal product with one offer, a catalog variation, or only a
 * title and URL. sendToServer turns it into an AddableProduct and posts it on the IO dispatcher.
 * It then switches to the main thread to store the returned item locally and notify the listener,
 * or to show the error.
 */
package st.babyli.babylist.model

import android.os.Parcelable

import com.appsflyer.AppsFlyerLib
import com.google.gson.JsonParser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import registry.LocalRegistry

import st.babyli.babylist.data.ErrorHandler
import registry.ReportingTask

import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.model.catalog.CatalogGenericItem
import st.babyli.babylist.model.catalog.CatalogItemVariation
import st.babyli.babylist.model.interfaces.ItemAddedListener
import st.babyli.babylist.model.product.AddableProduct
import st.babyli.babylist.model.product.UniversalProduct

import unnamed.DeepLinkParser

import timber.log.Timber

/**
 * Every property has a default so that the generated no-argument primary constructor exists; each
 * secondary constructor delegates to it and then overwrites fields. Parcelize writes only these
 * primary-constructor properties.
 */
@Parcelize
data class ExternalProduct (
    var title: String? = null,
    var note: String? = null,
    var isCashFund: Boolean = false,
	var isFavorite: Boolean = false,
    var price: String? = null,
    var imageUrl: String? = null,
    var quantity: Int = 0,
    var categoryId: Int = 0,
    var url: String? = null,
	var potentialImageURLs: List<String>? = null,
    var scrapedData: List<ScrapedData>? = null,
    var productId: Int = 0,
    var source: AddItemSource? = null,
    var jsonString: String? = null
): Parcelable {
	/**
	 * Each key is read on its own, so a missing or wrongly typed key only resets that field to its
	 * fallback ("", false, 0 or an empty list). A partial scrape therefore still yields a product,
	 * and jsonString keeps the raw object text.
	 */
	constructor (item: JSONObject, addItemSource: AddItemSource?) : this() {
		title = try {
			item.getString("title")
		} catch (exception: JSONException) {
			""
		}
		quantity = try {
			item.getInt("quantity")
		} catch (exception: JSONException) {
			1 // default quantity is 1
		}
		price = try {
			item.getString("price")
		} catch (exception: JSONException) {
			""
		}
		note = try {
			item.getString("note")
		} catch (exception: JSONException) {
			""
		}
		imageUrl = try {
			item.getString("image_url").trim()
		} catch (exception: JSONException) {
			""
		}
		isFavorite = try {
			item.getBoolean("is_favorite")
		} catch (exception: JSONException) {
			false
		}
		url = try {
			item.getString("url")
		} catch (exception: JSONException) {
			""
		}
		categoryId = try {
			item.getInt("category_id")
		} catch (exception: JSONException) {
			0
		}
		// A present image_urls array also overwrites imageUrl with its first entry. For example,
		// image_url "a.jpg" with image_urls ["b.jpg","c.jpg"] ends as "b.jpg", and an empty array
		// ends as "". A missing array leaves the image_url value in place.
		try {
			val imageURLs =
				item.getJSONArray("image_urls")
			setPotentialImageURLsFromJsonArray(imageURLs)
		} catch (exception: JSONException) {
			potentialImageURLs = ArrayList()
		}
		try {
			val scrapedData =
				item.getJSONArray("scraped_data")
			setScrapedData(scrapedData)
		} catch (exception: JSONException) {
			scrapedData = emptyList()
		}
		source = addItemSource
		jsonString = item.toString()
	}

	/**
	 * productId and title come from the product, while price and URL come from the chosen offer.
	 * When the image exists but has no large URL, imageUrl becomes null while the list holds "".
	 */
	constructor (product: UniversalProduct,
				 offer: ItemOffer,
				 addItemSource: AddItemSource?) : this() {
		this.productId = product.id
		this.title = product.name
		this.note = ""
		this.isFavorite = false
		this.price = offer.priceDisplay?.price
		if (product.image != null) {
			this.imageUrl = (product.image!!.large)
			this.potentialImageURLs = mutableListOf(product.image!!.large ?: "")
		} else {
			this.potentialImageURLs = ArrayList<String>()
			this.imageUrl = ""
		}
		this.quantity = 1
		this.categoryId = 0
		this.url = offer.url
		this.scrapedData = listOf()
		this.source = addItemSource
	}

	/**
	 * Creates an ExternalProduct from a catalog item variation.
	 */
	constructor(genericItem: CatalogGenericItem,
				variation: CatalogItemVariation,
				addItemSource: AddItemSource?) : this() {
		this.productId = variation.id
		this.title = genericItem.name
		this.note = ""
		this.isCashFund = genericItem.isCashFund
		this.isFavorite = false
		this.price = variation.priceDisplay?.price
		// The first image's large URL is the default picture, and every image adds an entry to the
		// list, with "" where large is missing.
		if (variation.images.isNotEmpty()) {
			this.imageUrl = (variation.images.firstOrNull()?.large?.toString() ?: "")
			this.potentialImageURLs = variation.images.map { it.large?.toString() ?: "" }
		} else {
			this.imageUrl = ""
			this.potentialImageURLs = listOf()
		}
		this.quantity = 1
		this.categoryId = 0
		this.url = DeepLinkParser.buildProductUrl(genericItem, variation)
		this.scrapedData = listOf()
		this.source = addItemSource
	}

	/**
	 * Only title and URL are known here; imageUrl keeps its null default rather than "".
	 */
	constructor(
		title: String?,
		url: String?,
		addItemSource: AddItemSource?) : this() {
		this.productId = 0
		this.title = title
		this.url = url
		this.note = ""
		this.isFavorite = false
		this.price = ""
		this.potentialImageURLs = ArrayList<String>()
		this.quantity = 1
		this.categoryId = 0
		this.scrapedData = listOf()
		this.source = addItemSource
	}

	/**
	 * Entries that fail getString are logged and skipped, and the loop moves on to the next index.
	 * imageUrl then takes the first surviving entry, or "" if none survive.
	 */
	private fun setPotentialImageURLsFromJsonArray(jsonArray: JSONArray) {
		val imageURLs: MutableList<String> = ArrayList(jsonArray.length())
		var i = 0
		val length = jsonArray.length()
		while (i < length) {
			try {
				val imageURL = jsonArray.getString(i)
				if (imageURL != null) {
					imageURLs.add(imageURL)
				}
			} catch (e: JSONException) {
				Timber.e(e)
			}
			i++
		}
		this.potentialImageURLs = imageURLs
		this.imageUrl = if (this.potentialImageURLs!!.size > 0) this.potentialImageURLs!![0] else ""
	}

	/**
	 * The array is re-parsed with Gson to read key/value pairs. An entry whose key is missing or
	 * JSON null is dropped, and a missing value becomes "". For example, {"key":"Brand","value":"
	 * Acme "} gives ScrapedData("Brand","Acme"), while {"value":"x"} is skipped.
	 */
	private fun setScrapedData(jsonArray: JSONArray) {
		val scrapedData: MutableList<ScrapedData> = mutableListOf()
		for (element in JsonParser.parseString(jsonArray.toString()).asJsonArray) {
			val entry = element.asJsonObject
			val key = entry["key"]?.takeUnless { it.isJsonNull }?.asString
			var value = entry["value"]?.takeUnless { it.isJsonNull }?.asString
			value = value?.trim() ?: ""
			if (key != null) {
				scrapedData.add(ScrapedData(key, value))
			}
		}
		Timber.i("Scraped data: $scrapedData")
		this.scrapedData = scrapedData
	}

	private fun normalizedQuantity() {
		if (quantity != 1) {
			quantity = 1
		}
	}

	/**
	 * The work runs in the application's scope rather than the caller's, so it continues after the
	 * calling screen goes away. The listener may be null.
	 */
	fun sendToServer(addItemListener: ItemAddedListener?) {
		val application = App.getInstance()
		application.scope.launch(Dispatchers.IO) {
			val result = App.appComponent.regItemListViewModel.get()
				.addProduct(this@ExternalProduct.toAddableProduct(), false, null)
			result.onSuccess {
				// The report runs in its own coroutine, so it does not delay the local save and
				// the callback below.
				App.getInstance().scope.launch(Dispatchers.IO, block = ReportingTask(2, null))

				AppsFlyerLib.getInstance().logEvent(App.getInstance(), App.getInstance().getString(R.string.af_add_item), null)
				withContext(Dispatchers.Main) {
					// The item is saved locally before the listener hears of success.
					LocalRegistry.getInstance().addNewItemToLocalDatabase(it)
					addItemListener?.onSuccess(it)
				}
			}.onFailure {
				withContext(Dispatchers.Main) {
					// An ApiException is shown from its server response; any other failure is
					// passed to the error handler as the throwable itself.
					if (it is ApiException) {
						ErrorHandler.showError(it.response, false)
					} else {
						ErrorHandler.showError(null, it)
					}
					addItemListener?.onFailure()
				}
			}
		}
	}

	/**
	 * The product as the app's add screen (RegItemDetailsScreen.Add) and its add request take it:
	 * no category or product id (0 here) is none there, the scraped pairs a map by key.
	 */
	fun toAddableProduct(): AddableProduct = AddableProduct(
		title = title,
		note = note,
		isCashFund = isCashFund,
		isFavorite = isFavorite,
		price = price,
		quantity = quantity,
		categoryId = categoryId.takeIf { it != 0 },
		url = url,
		imageUrl = imageUrl,
		potentialImageURLs = potentialImageURLs.orEmpty(),
		scrapedData = scrapedData.orEmpty().associate { it.key to it.value },
		productId = productId.takeIf { it != 0 },
		source = source ?: AddItemSource.WEB
	)
}
