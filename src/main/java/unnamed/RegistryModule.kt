/*
 * Creates four app-wide stores once, at construction, from the application context and the same
 * dispatcher provider. They are exposed as fields. The raw context stays in the context field.
 */
package unnamed

import android.content.Context

class RegistryModule(
    @JvmField val context: Context,
    dispatcherProvider: DispatcherProvider,
) {
    @JvmField
    val enabledFlag: NotifyingStore<Boolean> = EnabledFlagStore(context.applicationContext, dispatcherProvider)

    @JvmField
    val storage: LocalStorage = LocalStorage(context.applicationContext, dispatcherProvider)

    @JvmField
    val statusFlow: NotifyingStore<NetworkStatus> = NetworkStatusStore(context.applicationContext, dispatcherProvider)

    @JvmField
    val syncFlag: NotifyingStore<Boolean> = SyncFlagStore(context.applicationContext, dispatcherProvider)
}
