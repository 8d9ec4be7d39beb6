package unnamed

/**
 * Transform origin of a layout, stored as a single packed value.
 */
@kotlin.jvm.JvmInline
value class TransformOrigin(val packedValue: Long) {

    /**
     * 0.5f of width and 0.5f of height place the origin at the center.
     */
    companion object {
        /**
         * A TransformOrigin at the center of the layout.
         */
        val Center = TransformOrigin(0.5f, 0.5f)
    }
}
