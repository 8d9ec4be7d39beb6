package unnamed

import android.view.View
import st.babyli.babylist.model.catalog.CatalogCategory

/** A catalog category tile's click: hands its category to the category page, when there is one. */
class CategoryClickAction(
    private val listener: CatalogCategoryListAdapter.CategoryClickListener?,
    private val category: CatalogCategory,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener?.onCategoryClick(category)
    }
}
