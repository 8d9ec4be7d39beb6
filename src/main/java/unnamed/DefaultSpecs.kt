package unnamed

object DefaultSpecs {
    /**
     * JvmField exposes DEFAULT to Java as a plain static field with no getter.
     */
    @JvmField
    val DEFAULT = be3(2048953312, false, DefaultSpecsContent(0))
}
