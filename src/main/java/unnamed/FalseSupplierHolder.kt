package unnamed

/**
 * There is one shared yxf instance, so every caller reads the same object.
 */
object FalseSupplierHolder {
    // Default factory yields false.
    @JvmField
    val falseSupplier = yxf { false }
}
