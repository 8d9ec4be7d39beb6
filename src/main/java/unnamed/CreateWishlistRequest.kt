package unnamed

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import st.babyli.babylist.model.registry.WishlistType

/**
 * The wishlist creation flow (CreateWishlistActivity, named by its class name) for a wishlist of
 * [type], told where the user came from; the extras are the ones that activity reads.
 */
data class CreateWishlistRequest(
    val location: AnalyticsEvents.EventLocation,
    val type: WishlistType,
) : NavigationDestination {

    override fun createIntent(context: Context): Intent =
        Intent().setClassName(context, "st.babyli.babylist.feature.registry.wishlist.create.CreateWishlistActivity")
            .putExtra("location", location)
            .putExtra("wishlist_type", type as Parcelable)
}
