/*
 * Maps each role to its lowercase string; equalsRole compares a raw string to it and returns false
 * for null.
 */
package st.babyli.babylist.model

enum class Role(value: String) {
    PARTNER("partner"),
    COLLABORATOR("collaborator");

    val value: String
    init {
        this.value = value
    }

    fun equalsRole(otherValue: String?): Boolean {
        return otherValue != null && value == otherValue
    }

}
