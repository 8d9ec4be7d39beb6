/*
 * Bundled shipping options, each paired with its lowercase string value.
 */
package st.babyli.babylist.model.registry.bundledshipping

enum class BundledShippingChoice(val value: String) {
    ROLLING("rolling"),
    NONE("none")
}
