/*
 * Small helpers: one calls a function with 1, the other tests a string for null or empty.
 */
package unnamed

fun invokeWithOne(ps: ps7, c: (ps7, Int) -> Unit) {
    c.invoke(ps, 1)
}

public fun isNullOrEmpty(str: String?): Boolean {
    if (!(str == null || str.isEmpty())) return false
    else return true
}
