/*
 * Marks footer rows in the catalog list; its holder binds no data.
 */
package st.babyli.babylist.data.catalog

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CatalogFooter {

    class CatalogFooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
