/*
 * Empty marker interface that declares no members for implementers to provide.
 */
package st.babyli.babylist.model.interfaces

interface RecyclerViewItem
