package unnamed

/**
 * An item of a promotional content section (CatalogPromotionalContentSection), such as a promo
 * banner tile.
 */
interface PromotionalContentItem
