/*
 * Gives the catalog's sponsored-item tracking type the shorter name TrackingItem within this
 * package.
 */
package unnamed

typealias TrackingItem = st.babyli.babylist.model.catalog.SponsoredItemTracking
