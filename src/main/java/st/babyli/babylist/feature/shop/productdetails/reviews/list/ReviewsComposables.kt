package st.babyli.babylist.feature.shop.productdetails.reviews.list

import unnamed.ComposableOneBlock
import unnamed.ComposableThreeBlock
import unnamed.ComposableTwoBlock
import unnamed.be3

@Suppress("ktlint:standard:property-naming", "ktlint:standard:max-line-length")
object ReviewsComposables {
    /**
     * Each entry is built once, on first access to the object, and shared after that.
     */
    val composableOne = be3(-1373574734, false, ComposableOneBlock(0))
    val composableTwo = be3(162012424, false, ComposableTwoBlock())
    val composableThree = be3(-831099094, false, ComposableThreeBlock())
}
