package unnamed

import java.lang.reflect.Type

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.`GivenFunctionsMemberScope$createFakeOverrides$4`
import kotlin.reflect.jvm.internal.impl.utils.compact

/**
 * Deferred computation with two variants: variant 0 yields the held [Type]; any other variant
 * returns the declared functions of a [GivenFunctionsMemberScope] followed by the fake overrides
 * generated for the callable members inherited from the supertypes of its class.
 */
class FakeOverrideCollector(
    private val target: Any?,
    private val variant: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (variant) {
            // Throws ClassCastException if target is not a Type.
            0 -> return target as Type
            else -> {
                val scope = target as GivenFunctionsMemberScope
                val declaredFunctions = scope.computeDeclaredFunctions()
                // The capacity of 3 is only an initial size; the list grows as overrides are
                // added.
                val fakeOverrides = ArrayList<DeclarationDescriptor>(3)
                val inherited = ArrayList<DeclarationDescriptor>()
                // Members are gathered from every direct supertype, so one name can come from
                // several of them.
                for (supertype in scope.containingClass.typeConstructor.supertypes) {
                    inherited.addAll(supertype.memberScope.getContributedDescriptors())
                }
                // Non-callable descriptors are dropped here; the rest are grouped by name across
                // all supertypes.
                val inheritedByName = inherited
                    .filterIsInstance<CallableMemberDescriptor>()
                    .groupBy { it.name }
                for ((name, members) in inheritedByName) {
                    // Functions and properties of the same name are overridden as separate groups.
                    for ((isFunction, group) in members.groupBy { it is FunctionDescriptor }) {
                        OverridingUtil.DEFAULT.generateOverridesInFunctionGroup(
                            name,
                            group,
                            if (isFunction) declaredFunctions.filter { it.name == name } else emptyList(),
                            scope.containingClass,
                            `GivenFunctionsMemberScope$createFakeOverrides$4`(fakeOverrides, scope),
                        )
                    }
                }
                // Declared functions come first, then the fake overrides. Example: a supertype
                // with fun foo and val foo gives two separate groups.
                return declaredFunctions + fakeOverrides.compact()
            }
        }
    }
}
