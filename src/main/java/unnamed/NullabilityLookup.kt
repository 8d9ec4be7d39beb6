/*
 * Returns either a value looked up for an FqName or a Boolean test on two FqNames, depending on
 * kind. Kind 0 filters the b map of a NullabilityAnnotationStatesImpl down to keys that equal the
 * name, or that equal the name's b() when a.c() is false. It then returns the value whose key
 * gives the shortest result from FqNamesUtilKt.a. Any other kind returns true when the candidate's
 * a.c() is false and its b() equals target.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNamesUtilKt

class NullabilityLookup(val target: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Any kind other than 0 takes the else branch, so target must then be an FqName rather
        // than a states object.
        when (kind) {
            0 -> {
                val states = target as NullabilityAnnotationStatesImpl<*>
                val fqName = value as FqName
                // Keep the entries keyed by the name itself or by its direct parent.
                val matching = LinkedHashMap<Any?, Any?>()
                for (entry in states.b.entries) {
                    val key = entry.key as FqName
                    if (fqName != key && (fqName.a.c() || fqName.b() != key)) continue
                    matching[entry.key] = entry.value
                }
                // No matching key, including an empty map, gives null.
                if (matching.isEmpty()) return null
                // The entry with the shortest derived name wins; the first one wins ties.
                val closest = matching.entries.minByOrNull {
                    FqNamesUtilKt.a(it.key as FqName, fqName).a.a.length
                }
                return closest?.value
            }

            else -> {
                val parent = target as FqName
                val candidate = value as FqName
                return !candidate.a.c() && candidate.b() == parent
            }
        }
    }
}
