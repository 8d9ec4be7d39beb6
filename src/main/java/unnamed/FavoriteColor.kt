/*
 * Lets the nested FavoriteColor be named without RegistryAttributeData.
 */
package unnamed

typealias FavoriteColor = st.babyli.babylist.model.registry.RegistryAttributeData.FavoriteColor
