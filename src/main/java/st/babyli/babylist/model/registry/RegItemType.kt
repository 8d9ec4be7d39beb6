package st.babyli.babylist.model.registry

import unnamed.z0f

enum class RegItemType {
    /**
     * Annotation strings are snake_case forms of the constant names; renaming a constant leaves
     * its string unchanged.
     */
    @z0f("cash_fund")
    CashFund,
    @z0f("electronic_gift_card")
    ElectronicGiftCard,
    @z0f("external_registry")
    ExternalRegistry,
    @z0f("favor")
    Favor,
    @z0f("group_gift")
    GroupGift,
    @z0f("product")
    Product,
    @z0f("photo")
    Photo,
    @z0f("text")
    Text,
}
