/*
 * Callback receiving the resulting RegItem on success, or a failure notice without details.
 */
package st.babyli.babylist.model.interfaces

import st.babyli.babylist.model.registry.RegItem

interface ItemAddedListener {
    fun onSuccess(regItem: RegItem)
    fun onFailure()
}
