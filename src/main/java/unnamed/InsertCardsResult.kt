package unnamed

/** What the insert-card checkout answers with, as the orders list receives it. */
typealias InsertCardsResult = CardCheckoutResult
