/*
 * Copies renderer options by reflection. Each non-static field of the old options that holds an
 * ObservableProperty gets, on the new options, a delegate made by newOptions.r from that
 * property's value a. Fields holding anything else keep the fresh instance's defaults. Two FqNames
 * are then appended to the g() list through k, a is set to true, and a new renderer is built.
 */
package unnamed

import java.lang.reflect.Modifier
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.properties.ObservableProperty
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl

/**
 * Builds a new renderer from a field-by-field copy of the options of [renderer].
 */
class RendererOptionsCopier(@JvmField val renderer: DescriptorRendererImpl) : () -> DescriptorRendererImpl {
    override fun invoke(): DescriptorRendererImpl {
        val oldOptions = renderer.e
        val newOptions = DescriptorRendererOptionsImpl()
        DescriptorRendererOptionsImpl::class.java.declaredFields.forEach {
            if (!Modifier.isStatic(it.modifiers)) {
                // Needed because the fields are read and written directly, whatever their
                // visibility.
                it.isAccessible = true
                val valueElem = it.get(oldOptions)
                if (valueElem is ObservableProperty<*>) {
                    // The results of the next two expressions are not used.
                    it.name.startsWith("is")
                    var getterName = it.name
                    // Guards against an empty name, for which getterName[0] would throw.
                    if (getterName.length > 0) {
                        getterName = Character.toUpperCase(getterName[0]).toString() + getterName.substring(1)
                    }
                    PropertyReference1Impl(DescriptorRendererOptionsImpl::class, it.name, "get$getterName")
                    // The new field gets the delegate from newOptions.r rather than the old
                    // object's delegate.
                    @Suppress("UNCHECKED_CAST")
                    it.set(newOptions, newOptions.r((valueElem as ObservableProperty<Any>).a))
                }
            }
        }
        val additionalClasses = newOptions.g().plus(listOf(StandardNames.FqNames.q, StandardNames.FqNames.r))
        newOptions.k(additionalClasses)

        // Set after the copy loop, so a is true whatever the old options held.
        newOptions.a = true

        return DescriptorRendererImpl(newOptions)
    }
}
