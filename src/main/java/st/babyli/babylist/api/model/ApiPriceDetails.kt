/*
 * Gson model that groups a product's pricing data from the API: list, sale and MSRP prices, sale
 * attributes, discount options and a disclaimer text.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every field except msrp is read from its snake_case key or from a camelCase alternate, and all
 * of them default to null when absent.
 */
data class ApiPriceDetails(
    @SerializedName(value = "sale_attributes", alternate = ["saleAttributes"]) val saleAttributes: ApiSaleAttributes? = null,
    @SerializedName(value = "list_price", alternate = ["listPrice"]) val listPrice: ApiPriceDetailsPrice? = null,
    @SerializedName(value = "sale_price", alternate = ["salePrice"]) val salePrice: ApiPriceDetailsPrice? = null,
    @SerializedName("msrp") val msrp: ApiPriceDetailsPrice? = null,
    @SerializedName(value = "discount_options", alternate = ["discountOptions"]) val discountOptions: List<ApiDiscountOption>? = null,
    @SerializedName(value = "discount_disclaimer", alternate = ["discountDisclaimer"]) val discountDisclaimer: String? = null,
)
