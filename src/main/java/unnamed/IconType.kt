package unnamed

import androidx.annotation.DrawableRes
import st.babyli.babylist.R

/** A placement modal's picture, by the icon type the API names (its key). */
enum class IconType(val key: String, @DrawableRes val resId: Int) {
    Gift("gift", R.drawable.icon_gift),
}
