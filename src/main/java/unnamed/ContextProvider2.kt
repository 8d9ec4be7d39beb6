/*
 * Builds a new ContextBundle on each provide call. It asks one provider for the content and the
 * config provider for the config, then reads the context through the holder behind the app source.
 * Each value is fetched again on every call.
 */
package unnamed

internal class ContextProvider2 : ValueProvider<ContextBundle> {

    @JvmField val provider: Any?
    @JvmField var configProvider: Any? = null
    @JvmField var app: Any? = null

    constructor(provider: ValueProvider<*>, configProvider: ValueProvider<*>, app: ContextSource) {
        this.provider = provider
        this.configProvider = configProvider
        this.app = app
    }

    constructor(size: Int) {
        // A size of 1 stores null here; any other size stores a SizedLruCache of that size.
        this.provider = if (size != 1) SizedLruCache(size) else null
    }

    override fun provide(): ContextBundle {
        val content = (this.provider as ValueProvider<*>).provide()
        val config = (this.configProvider as ValueProvider<*>).provide() as ConfigValue
        val context = ((app as ContextSource).source as ContextHolder).context
        return ContextBundle(content as BundleContent, config, context)
    }
}
