/*
 * Gson fills this sale description from JSON, taking each field under its snake_case name or a
 * camelCase alternate; any property may be null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

// Attributes for a products current sale.
data class ApiSaleAttributes (
    @SerializedName(value =  "sale_type", alternate = arrayOf("saleType"))
    val saleType: ApiSaleType? = null,
    @SerializedName(value =  "sale_types", alternate = arrayOf("saleTypes"))
    val saleTypes: List<ApiSaleType>? = null,
    @SerializedName(value =  "sale_percent_off", alternate = arrayOf("salePercentOff"))
    val salePercentOff: ApiSalePercentOff? = null,
    @SerializedName(value =  "sale_callouts", alternate = arrayOf("saleCallouts"))
    val saleCallouts: List<ApiSaleCallout>? = null
) {
    /**
     * Used for saleType and each saleTypes entry; a JSON string matching none of these names reads
     * as null.
     */
    enum class ApiSaleType {
        @SerializedName("active_sale") SALE_TYPE_ACTIVE_SALE,
        @SerializedName("everyday_selling_price") SALE_TYPE_EVERYDAY_SELLING_PRICE,
        @SerializedName("promo_code_sale") SALE_TYPE_PROMO_CODE,
        @SerializedName("clearance") CLEARANCE
    }
}
