/*
 * Wraps one of two delegates: a KeyedEntryRegistry guarded by a private lock object, or a
 * DeepLinkParser with an ActiveRegistryRepository stored in the lock field. The entry methods cast
 * delegate to KeyedEntryRegistry under that lock, so they need the first constructor;
 * doesAddressMatchSlug casts both fields and needs the second.
 */
package unnamed

class SynchronizedRegistryCache {
    val delegate: Any
    val lock: Any

    constructor(cache: KeyedEntryRegistry) {
        this.delegate = cache
        this.lock = Any()
    }

    constructor(repository: DeepLinkParser, mutex: ActiveRegistryRepository) {
        this.delegate = repository
        this.lock = mutex
    }

    fun contains(id: ItemSpec): Boolean = synchronized(lock) {
        (delegate as KeyedEntryRegistry).entries.containsKey(id)
    }

    fun doesAddressMatchSlug(
        registryLinkString: String
    ): Boolean {
        // Any exception, including a failed cast, gives false, as does a registry with no slug.
        return runCatching {
            val urlSlug = (lock as ActiveRegistryRepository).blockingGetRegistry()?.urlSlug
            if (urlSlug != null) {
                (delegate as DeepLinkParser).extractListId(registryLinkString) == urlSlug
            } else {
                false
            }
        }.getOrDefault(false)
    }

    fun remove(id: ItemSpec): KeyedEntry? = synchronized(lock) {
        (delegate as KeyedEntryRegistry).removeEntry(id)
    }

    /**
     * Delegates to removeByKeyName under the lock and returns its list.
     */
    fun getAllTrackers(
        trackers: String
    ): List<KeyedEntry> = synchronized(lock) {
        (delegate as KeyedEntryRegistry).removeByKeyName(trackers)
    }

    fun getOrCreate(id: ItemSpec): KeyedEntry = synchronized(lock) {
        (delegate as KeyedEntryRegistry).getOrCreate(id)
    }
}
