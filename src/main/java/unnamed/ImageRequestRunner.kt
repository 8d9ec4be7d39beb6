/*
 * Declares a suspending runner for image load requests and a builder that assembles a SyncManager
 * from the application context, default request settings, registered components and an optional
 * call factory.
 */
package unnamed

import android.content.Context

public interface ImageRequestRunner {
    /**
     * Executes [request].
     */
    public suspend fun execute(request: LoadRequest): Any?

    public class Builder(
        appContext: Context,
    ) {
        // Keeps the application context rather than the passed context.
        public val appContext: Context = appContext.applicationContext
        public val defaults: LoadRequest.Defaults = LoadRequest.Defaults.DEFAULT
        public val componentRegistryBuilder: OptionsHolder.Builder = OptionsHolder.Builder()
        public var callFactory: LoaderConfig? = null

        public fun build(): SyncManager {
            // Builder items are read only when build() runs, so items added later do not reach
            // this manager.
            val metric = OptionsHolder(componentRegistryBuilder.items.toReadOnlyList())

            // The three lazy factories create their values on first access; a null callFactory
            // falls back to a new LoaderConfig().
            return SyncManager(
                SyncManager.Options(
                    appContext,
                    defaults.copy(optionsHolder = metric),
                    lazy(LoaderLazyFactory(0)),
                    lazy(BuilderLazyFactory(this, 1)),
                    lazy(StandaloneLazyFactory()),
                    callFactory ?: LoaderConfig(),
                ),
            )
        }
    }
}
