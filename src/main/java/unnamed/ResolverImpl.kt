/*
 * Returns the current value of the object obtained from FlagSource's supplier, on every call.
 */
package unnamed

class ResolverImpl : FlagSupplier {
    override fun supply(): Any? {
        @Suppress("UNUSED_VARIABLE")
        val registered = FlagLists.all
        return FlagSource.supplier.get().currentValue()
    }
}
