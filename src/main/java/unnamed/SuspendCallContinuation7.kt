/*
 * Loads content through the loader with null for both arguments.
 */
package unnamed

class ContentLoadContinuation(val loader: ContentLoader) {

	suspend operator fun invoke(): Result<Any?> {
		val result = loader.load(null, null)
		return result
	}
}
