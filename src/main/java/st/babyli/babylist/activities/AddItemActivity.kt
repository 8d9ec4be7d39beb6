/*
 * Hosts one add-item fragment chosen from the launching intent. An external product extra is
 * checked first, then a cash fund catalog item. If neither gives a fragment, the activity shows a
 * general error toast and closes. It is registered with ErrorHandler only between onResume and
 * onPause.
 */
package st.babyli.babylist.activities

import android.os.Bundle
import android.widget.Toast
import st.babyli.babylist.R
import st.babyli.babylist.data.AddItemAttribution
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.data.ExternalProduct
import st.babyli.babylist.data.catalog.CatalogItem
import st.babyli.babylist.fragments.FragmentErrors

class AddItemActivity : BaseActivity() {
  override fun onPause() {
    ErrorHandler.unregisterForError(this)
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    ErrorHandler.registerForError(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The attribution falls back to ADD_ITEMS when the extra is absent, and only the product
    // branch uses it.
    val attributionStr = intent.getStringExtra("st.babyli.attribution") ?: AddItemAttribution.ADD_ITEMS.value
    val addFragment: FragmentErrors? = when {
      // The product branch wins when both extras are present. If an extra is present but its
      // parcelable reads as null, the let yields null and the activity finishes.
      intent.hasExtra("st.babyli.babylist.Product.par") ->
        intent.getParcelableExtra<ExternalProduct>("st.babyli.babylist.Product.par")
            ?.let { FragmentErrors.newInstance(it, AddItemAttribution.fromString(attributionStr)) }

      intent.hasExtra("st.babyli.babylist.CASH_FUND_PARCELABLE") ->
        intent.getParcelableExtra<CatalogItem>("st.babyli.babylist.CASH_FUND_PARCELABLE")
            ?.let { FragmentErrors.newCashFundInstance(it) }

      else -> null
    }

    if (addFragment == null) {
      Toast.makeText(this, R.string.err_general, Toast.LENGTH_SHORT).show()
      finish()
    } else {
      setContentView(R.layout.activity_empty_container)
      supportFragmentManager.beginTransaction()
          .apply {
            // The fragment is added only on first creation, because after recreation the fragment
            // manager restores the tagged fragment itself. The transaction is still committed,
            // even when it is empty.
            if (savedInstanceState == null) replace(R.id.activity_empty_container, addFragment, "REG_ITEM_ADD_FRAGMENT")
          }
          .commit()
    }
  }
}
