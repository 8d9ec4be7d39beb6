/*
 * Fetches the result stored under a fixed key from the repository's API.
 */
package unnamed

class ResultFetchCoroutine(val repository: StreamSource, val key: String) {

	suspend operator fun invoke(): Result<Any?> {
		val result = repository.api.fetch(key)
		return result
	}
}
