/*
 * Bundled shipping options for a registry.
 */
package st.babyli.babylist.model.registry.bundledshipping

data class BundledShippingSettings(
        val choice: BundledShippingChoice = BundledShippingChoice.NONE,
        val autoEnroll: Boolean = false
) {
    /**
     * Only ROLLING counts as enrolled, whatever autoEnroll holds.
     */
    fun isEnrolled(): Boolean {
        return choice == BundledShippingChoice.ROLLING
    }
}
