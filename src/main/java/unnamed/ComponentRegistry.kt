/*
 * Holds interceptors, mappers, keyers, fetcher factories and decoder factories, plus a Builder
 * that starts empty or from an existing registry and builds a new one. Fetcher and decoder
 * factories are kept as provider lambdas. The private fetchers and decoders properties are
 * computed lazily from the registry by initializer objects. The Builder's copy constructor reads
 * those computed lists and wraps each entry back into a provider.
 */
package unnamed

import kotlin.reflect.KClass

class ComponentRegistry(
    val interceptors: List<SuspendRequester>,
    val mappers: List<Pair<UriFetcher<*, *>, KClass<*>>>,
    val keyers: List<Pair<KeyMapper<*>, KClass<*>>>,
    var fetcherFactories: List<() -> List<Pair<ContentLoader.LoaderFactory<*>, KClass<*>>>>,
    var decoderFactories: List<() -> List<LoaderSource.Factory>>
) {

    /**
     * Computed once, on first read, by IndexedInitializer with this registry; lazy's default mode
     * synchronizes that first computation across threads.
     */
    private val fetchers by lazy(IndexedInitializer(this, 1))

    private val decoders by lazy(ComponentRegistryInitializer(this, 0))

    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())

    class Builder {
        val interceptors: ArrayList<SuspendRequester>
        val mappers: ArrayList<Pair<UriFetcher<*, *>, KClass<*>>>
        val keyers: ArrayList<Pair<KeyMapper<*>, KClass<*>>>
        val fetcherFactories: ArrayList<Function0<List<Pair<ContentLoader.LoaderFactory<*>, KClass<*>>>>>
        val decoderFactories: ArrayList<Function0<List<LoaderSource.Factory>>>

        constructor() {
            interceptors = ArrayList()
            mappers = ArrayList()
            keyers = ArrayList()
            fetcherFactories = ArrayList()
            decoderFactories = ArrayList()
        }

        constructor(registry: ComponentRegistry) {
            interceptors = ArrayList(registry.interceptors)
            mappers = ArrayList(registry.mappers)
            keyers = ArrayList(registry.keyers)
            // Reading fetchers and decoders here forces their lazy initializers; each resulting
            // entry is wrapped in a new provider instead of copying the stored factory lambdas.
            fetcherFactories = ArrayList(registry.fetchers.map { FetcherPairProvider(it, 0) })
            decoderFactories = ArrayList(registry.decoders.map { ActionInvoker4(it, 0) })
        }

        // Appends a provider pairing the factory with its KClass; entries keep the order of the
        // calls.
        fun <T : Any> addFetcher(fetcher: ContentLoader.LoaderFactory<T>, type: KClass<T>) {
            fetcherFactories += PairProviderLambda(fetcher, type)
        }

        fun <T : Any, V : Any> addMapper(mapper: UriFetcher<T, V>, type: KClass<T>) {
            mappers += Pair(mapper, type)
        }


        fun build(): ComponentRegistry {
            return ComponentRegistry(
                interceptors = interceptors.toImmutableList(),
                mappers = mappers.toImmutableList(),
                keyers = keyers.toImmutableList(),
                fetcherFactories = fetcherFactories.toImmutableList(),
                decoderFactories = decoderFactories.toImmutableList()
            )
        }
    }
}
