/*
 * Declares defaults: index zero and the BodyLarge text style key.
 */
package unnamed

const val DEFAULT_INDEX = 0

val DEFAULT_TEXT_KEY = TextStyleKey.BodyLarge
