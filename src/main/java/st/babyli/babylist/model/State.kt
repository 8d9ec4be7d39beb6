/*
 * Maps each state to its lowercase string; equalsState compares a raw string to it and returns
 * false for null.
 */
package st.babyli.babylist.model

enum class State(value: String) {
    PENDING("pending"),
    ACTIVE("active");

    val value: String
    init {
        this.value = value
    }

    fun equalsState(otherValue: String?): Boolean {
        return otherValue != null && value == otherValue
    }
}
