package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

// Attributes for a sale's discount percent off the regular price.
data class ApiSalePercentOff (
        // When percent_int exists this is the exact amount the sale is knocking off.
        @SerializedName("percent_int") val percent: Int? = null,
        // When percent_int_range exists this is the range of cuts the product is taking.
        @SerializedName(value = "percent_int_range", alternate = arrayOf("percentIntRange")) val percentRange: ApiPercentRange? = null
)
