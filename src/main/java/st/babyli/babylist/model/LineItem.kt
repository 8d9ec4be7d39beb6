/*
 * Holds one Gson-deserialized line entry; a key missing from the JSON leaves its field null.
 */
package st.babyli.babylist.model

import com.google.gson.annotations.SerializedName

class LineItem {
    @SerializedName("amount")
    var amount: Double? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("display_type")
    var displayType: String? = null
}
