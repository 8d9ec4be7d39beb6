/*
 * Asks the offers updater to update, suspending until it returns.
 */
package st.babyli.babylist.feature.shop.cart.offers

import unnamed.OffersUpdater

internal suspend fun reloadOffersCoroutine(offersUpdater: OffersUpdater) {
  offersUpdater.update()
}
