/*
 * Single-method interface that receives non-null values and can be written as a Kotlin lambda.
 */
package unnamed

fun interface ValueConsumer<O : Any> {
    fun accept(value: O)
}
