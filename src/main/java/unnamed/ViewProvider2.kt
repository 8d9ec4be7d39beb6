/*
 * ConfigProvider that also exposes a View of the declared subtype T.
 */
package unnamed

import android.view.View

interface ViewProvider2<T : View> : ConfigProvider {
    fun getView(): T
}
