/*
 * Turns a measure scope and a constraint into an offset. IdentityOffset returns the constraint
 * unchanged. PaddingOffset ignores the constraint and returns carouselHeight rounded to pixels at
 * the scope's density.
 */
package unnamed

import st.babyli.babylist.feature.shop.productdetails.carouselHeight

interface OffsetProvider {
    fun calculateOffset(measureScope: BuyingOptionRequest, constraint: Int): Int

    object IdentityOffset : OffsetProvider {
        override fun calculateOffset(measureScope: BuyingOptionRequest, constraint: Int) = constraint
    }

    class PaddingOffset() : OffsetProvider {
        override fun calculateOffset(measureScope: BuyingOptionRequest, constraint: Int): Int {
            return measureScope.density.roundToPx(carouselHeight)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaddingOffset) return false
            return carouselHeight == carouselHeight
        }

        override fun hashCode(): Int {
            return carouselHeight.hashCode()
        }
    }
}
