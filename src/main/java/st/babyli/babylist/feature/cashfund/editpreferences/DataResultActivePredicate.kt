/*
 * Treats a DataResult as active unless it is Inactive or Loading; the companion object implements
 * the interface, so the type name itself can be called.
 */
package st.babyli.babylist.feature.cashfund.editpreferences

import st.babyli.babylist.model.DataResult

fun interface DataResultActivePredicate {
  operator fun invoke(dataResult: DataResult<*>): Boolean

  companion object : DataResultActivePredicate {
    override fun invoke(dataResult: DataResult<*>): Boolean =
      when (dataResult) {
        is DataResult.Inactive, is DataResult.Loading -> false
        else -> true
      }
  }
}
