/*
 * Enumerates the three kinds a registry can be.
 */
package st.babyli.babylist.model.registry

enum class RegistryType {
    Baby,
    Birthday,
    Holiday
}
