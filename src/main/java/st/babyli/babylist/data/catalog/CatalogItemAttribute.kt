/*
 * Holds one item attribute, either as plain text or as a map whose String "value" entry becomes
 * that text.
 */
package st.babyli.babylist.data.catalog

class CatalogItemAttribute : ItemAttribute {

    private var rawValue: String? = null
    private var ids: ArrayList<Int>? = null
    var hashValues: Map<String, Any>? = null
        private set

    /**
     * Throws NullPointerException when no text was stored, for example from a map without a String
     * "value".
     */
    override val value: String
        get() = rawValue!!

    constructor(value: String?) {
        this.rawValue = value
    }

    constructor(value: Map<String, Any>?) {
        hashValues = value
        if (value!!["value"] is String) {
            this.rawValue = value["value"] as String
        }
    }

    companion object {
        const val SIZE_KEY = "Size"
    }
}
