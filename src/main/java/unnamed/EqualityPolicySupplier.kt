/*
 * Compares two values with ==, names itself StructuralEqualityPolicy for kind 0, and through zza
 * returns tbj.b.get().R().
 */
package unnamed

class EqualityPolicySupplier(@JvmField val kind: Int) : fqf<Any?>, cri<Any?> {

    override fun a(o: Any?, o1: Any?): Boolean {
        return o == o1
    }

    override fun toString(): String {
        // Any kind other than 0 falls back to Object's default toString.
        return when (kind) {
            0 -> "StructuralEqualityPolicy"
            else -> super.toString()
        }
    }

    override fun zza(): Any? {
        val flags: List<*> = kri.a
        return tbj.b.get().R()
    }

    companion object {
        @JvmField
        val structuralEquality = EqualityPolicySupplier(0)
    }
}
