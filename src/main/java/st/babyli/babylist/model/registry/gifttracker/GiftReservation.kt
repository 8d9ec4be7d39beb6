package st.babyli.babylist.model.registry.gifttracker

import java.util.Locale

import st.babyli.babylist.model.registry.CashFundPaymentMethod
import st.babyli.babylist.model.registry.RegItemType

import unnamed.SimpleDate

/**
 * A gift reservation. Public [isPurchased] / [purchasedDate] provide the derived view,
 * and the raw inputs behind them are kept private.
 */
data class GiftReservation(
    val id: Int,
    val productId: Int?,
    val title: String,
    val quantity: Int,
    val giftGiverId: String,
    val giftGiverName: String,
    val giftGiverEmail: String,
    val imageUrl: String,
    val isGroupGiftContribution: Boolean,
    val isSelfPurchase: Boolean,
    val isSurprise: Boolean,
    val storeName: String?,
    val orderNumber: String?,
    val regItemType: RegItemType?,
    val cashFundPaymentMethod: CashFundPaymentMethod?,
    val shipments: List<GiftShipment>,
    val regItemId: Int?,
    val regItemPrice: Double,
    val totalPurchasedQuantity: Int,
    val productDetailUrl: String?,
    private val _isPurchased: Boolean,
    private val _createdDate: SimpleDate?,
    private val _purchasedDate: SimpleDate?,
) {
    /** Favors without a purchase date fall back to their creation date. */
    val purchasedDate: SimpleDate? get() = if (isFavor && _purchasedDate == null) {
        // A favor with no purchase date takes its creation date instead, which can itself be null,
        // so callers must still handle a null result.
        _createdDate
    } else {
        // Every other item, and any favor that has a purchase date, uses the raw purchase date
        // unchanged.
        _purchasedDate
    }

    /** Derived from regItemType */
    val isCashFund: Boolean get() = regItemType == RegItemType.CashFund
    /**
     * A favor always counts as purchased and as a Babylist gift, whatever the raw purchase flag or
     * store name says.
     */
    val isFavor: Boolean get() = regItemType == RegItemType.Favor
    /**
     * A gift card counts as a Babylist gift even when its store name is blank or names another
     * store.
     */
    val isGiftCard: Boolean get() = regItemType == RegItemType.ElectronicGiftCard
    /**
     * This reads only the item type and does not use isGroupGiftContribution.
     */
    val isGroupGift: Boolean get() = regItemType == RegItemType.GroupGift

    /**
     * Favors and cash funds always count as purchased; other items use the raw purchase state.
     */
    val isPurchased: Boolean get() = this.isFavor || this.isCashFund || _isPurchased

    /** Derived from storeName presence */
    val hasOrderInfo: Boolean get() = !storeName.isNullOrBlank()

    /**
     * True when the gift was bought at the Babylist store, or is a favor, cash fund or gift card.
     */
    val isBabylistGift: Boolean get() =
        storeName?.lowercase(Locale.ROOT) == "babylist" || this.isFavor || this.isCashFund || this.isGiftCard
}
