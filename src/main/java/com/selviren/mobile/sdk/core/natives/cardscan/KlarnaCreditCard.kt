package com.selviren.mobile.sdk.core.natives.cardscan

/**
 * KlarnaCreditCard holds the credit card data for new payment method.
 * @param cardNumber
 * Complete clear text card number.
 * @param expiryMonth
 * Month of the card's expiry.
 * @param expiryYear
 * Year of the card's expiry.
 * @param cvv
 * Optional param for capturing CVV.
 */
internal data class KlarnaCreditCard(
    val cardNumber: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val cvv: String?
)
