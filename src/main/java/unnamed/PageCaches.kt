/*
 * Holds two shared caches, each built by LruCacheFactory with argument 3.
 */
package unnamed

object PageCaches {

    val firstCache = ResultType(LruCacheFactory(
        3
    ))

    val secondCache = ResultType(LruCacheFactory(
        3
    ))
}
