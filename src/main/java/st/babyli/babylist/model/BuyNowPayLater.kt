/*
 * Holds the buy-now-pay-later settings and picks which payment-offer fragment, if any, to show for
 * a price. The fragment is chosen from the price alone, and the price is passed to it in a Bundle
 * under "purchasePrice". No fragment is returned when the feature is disabled or the price is
 * missing or too small.
 */
package st.babyli.babylist.model

import android.os.Bundle
import androidx.fragment.app.Fragment
import ob.AfterpayFragment
import ob.KlarnaFragment
import tb.a_2

data class BuyNowPayLater(
  val enabled: Boolean,
  val klarna: Klarna? = null,
  val afterpay: Afterpay? = null,
  val numInstallments: Int,
  val payInInstallmentsMinPrice: Double,
  val payInInstallmentsMaxPrice: Double,
  val paymentMethodId: Int
) {
  companion object {
    const val HELP_CENTER_URL = "https://help.shop.example/hc/en-us/sections/1500000929462-Buy-Now-Pay-Later"

    /**
     * Disabled, so bnplFragment on this instance always returns null whatever the price.
     */
    val defaultInstance = BuyNowPayLater(
      enabled = false,
      klarna = null,
      afterpay = null,
      numInstallments = 4,
      payInInstallmentsMinPrice = 0.0,
      payInInstallmentsMaxPrice = 1999.99,
      paymentMethodId = 0
    )
  }

  /**
   * Built again on each read from the two bounds; a closed range, so both limits count, e.g.
   * 1999.99 is inside.
   */
  private val installmentsRange: ClosedFloatingPointRange<Double>
    get() = payInInstallmentsMinPrice .. payInInstallmentsMaxPrice

  fun bnplFragment(price: Double?): Fragment? {
    a_2.a.i("Price received: $price")

    // A price of 0.5 returns null here even though it lies in the 0-to-minimum band tested below.
    if (price == null || price < 1 || !enabled) return null

    // Klarna when its financing range covers the price, otherwise pay in installments
    // for prices in the installments range or at most the minimum price
    val fragment = when {
      klarna?.financingRange?.contains(price) == true -> KlarnaFragment().apply {
        arguments = Bundle().apply {
          putDouble("purchasePrice", price)
        }
      }
      // Prices below 1 are already rejected, so the second test only admits prices from 1 up to
      // the minimum, e.g. a minimum of 50 takes 30.
      installmentsRange.contains(price) || price in 0.0 .. payInInstallmentsMinPrice -> AfterpayFragment().apply {
        arguments = Bundle().apply {
          putDouble("purchasePrice", price)
        }
      }
      else -> null
    } ?: return null

    a_2.a.i("Returning fragment: ${fragment::class.simpleName}")
    return fragment
  }
}
