/*
 * Registers RegistryItemModel with a provider that makes a DefaultBinder for each view, at
 * priority 2.
 */
package unnamed

import kotlin.reflect.KClass

class RegistryItemModelBinding : TypedBinding<RegistryItemModel> {

    override fun type(): KClass<RegistryItemModel> = RegistryItemModel::class

    override val provider = ItemBinding { view ->
        DefaultBinder(view)
    }

    override val priority = 2
}
