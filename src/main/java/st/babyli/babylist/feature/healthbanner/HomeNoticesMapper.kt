/*
 * Holds the home items loader that InsuranceFlow reads, and turns a home feed into insurance
 * validation data. Only the first HomeNotices item and its first FREE_BREAST_PUMP notice are
 * considered.
 */
package st.babyli.babylist.feature.healthbanner

import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.model.home.HomeItem.HomeNotices
import st.babyli.babylist.model.home.HomeItem.HomeNotices.Notice
import st.babyli.babylist.model.home.NoticeType
import unnamed.HomeItemsLoader

class HomeNoticesMapper(val source: HomeItemsLoader) {
  data class InsuranceValidationData(val isEligible: Boolean, val wasDismissed: Boolean, val stateId: Int?, val insuranceId: Int?)

  companion object {
    // Reads the insurance data of the free breast pump notice from the home feed, if there is one.
    fun fromHomeItems(homeItems: List<HomeItem>?): InsuranceValidationData? {
      // A null list is treated as empty, and then the whole function returns null.
      val homeNotices = homeItems.orEmpty()
        .filterIsInstance<HomeNotices>()
        .firstOrNull()
      val breastPumpNotice = homeNotices?.notices.orEmpty().firstOrNull { it.type == NoticeType.FREE_BREAST_PUMP }
      // A Completed notice counts as dismissed, which keeps the banner hidden outside the menu.
      val wasDismissed = breastPumpNotice is Notice.Completed
      // Attributes come only from OneStep or Completed notices. Any other notice subtype, or a
      // missing notice, yields null, which the presenter treats as having no data yet.
      val noticeAttributes = (breastPumpNotice as? Notice.OneStep)?.noticeAttributes
        ?: (breastPumpNotice as? Notice.Completed)?.noticeAttributes
      return noticeAttributes?.let {
        InsuranceValidationData(
          isEligible = it.isEligible,
          wasDismissed = wasDismissed,
          stateId = it.stateId,
          insuranceId = it.insuranceId,
        )
      }
    }
  }
}
