/*
 * Orders items by ascending RegistryCategory position; arguments of any other type fail the cast.
 */
package unnamed

import st.babyli.babylist.model.registry.RegistryCategory

class RegistryCategoryComparator : Comparator<Any?> {

    public override fun compare(o1: Any?, o2: Any?): Int = compareValues((o1 as RegistryCategory).position, (o2 as RegistryCategory).position)
}
