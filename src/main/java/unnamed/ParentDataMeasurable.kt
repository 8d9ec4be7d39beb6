/*
 * Extends ParentDataProvider with one method that takes a Long constraints argument.
 */
package unnamed

interface ParentDataMeasurable : ParentDataProvider {
    fun T(constraints: Long): tjc
}
