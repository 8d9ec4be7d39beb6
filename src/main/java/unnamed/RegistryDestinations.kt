/*
 * Turns the intent that starts RegistryActivity into the first Circuit screen to show. It reads
 * the destination kind and the event location, each with a default, then builds the screen for
 * that kind from the other extras. Among the kinds, only ADD_ITEM requires an extra; the rest fall
 * back to defaults or nulls.
 */
package unnamed

import android.content.Intent
import android.os.Build
import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen
import st.babyli.babylist.feature.registry.details.RegistryDetailsScreen
import st.babyli.babylist.feature.registry.main.RegistryScreen
import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryScreen
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen
import st.babyli.babylist.model.product.AddableProduct
import com.slack.circuit.runtime.screen.Screen

/**
 * The screens RegistryActivity opens: RegistryRoute puts the kind under the "destination" extra,
 * with the values each kind reads beside it.
 */
object RegistryDestinations {

    /** REGISTRY comes first: its ordinal 0 is what callers that put a plain 0 mean. */
    enum class RegistryDestinationType {
        REGISTRY,
        ADD_ITEM,
        REG_ITEM_DETAILS,
        EDIT_REGISTRY_DETAILS,
        ORGANIZE,
        CASH_FUND_PREFS,
    }

    /** A missing or unknown "destination" opens the registry itself. */
    @Suppress("DEPRECATION")
    fun destinationFor(intent: Intent): Screen {
        // The as? cast means an extra of another type also falls back to REGISTRY instead of
        // throwing.
        val type = intent.getSerializableExtra("destination") as? RegistryDestinationType
            ?: RegistryDestinationType.REGISTRY
        // Only ADD_ITEM and REG_ITEM_DETAILS pass the location on; a missing one becomes NONE.
        val location = intent.getSerializableExtra("event_location") as? AnalyticsEvents.EventLocation
            ?: AnalyticsEvents.EventLocation.NONE
        // This when covers every constant with no else branch, so adding a constant to the enum
        // makes this expression fail to compile until a branch is added.
        return when (type) {
            RegistryDestinationType.REGISTRY -> RegistryScreen(
                showConfettiAnimation = intent.getBooleanExtra("show_confetti", false),
                deeplinkUrl = intent.getStringExtra("url"),
            )
            RegistryDestinationType.ADD_ITEM -> {
                // The typed getParcelableExtra exists from API 33 (TIRAMISU) on; older releases
                // use the deprecated untyped call, which the Suppress annotation covers.
                val product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("addable_product", AddableProduct::class.java)
                } else {
                    intent.getParcelableExtra("addable_product")
                }
                // requireNotNull throws IllegalArgumentException when addable_product is missing,
                // so an ADD_ITEM intent must carry one.
                RegItemDetailsScreen.Add(requireNotNull(product), location)
            }
            // A missing reg_item_id gives id 0, and a missing registry_slug gives null.
            RegistryDestinationType.REG_ITEM_DETAILS -> RegItemDetailsScreen.Edit(
                regItemId = intent.getIntExtra("reg_item_id", 0),
                eventLocation = location,
                registrySlug = intent.getStringExtra("registry_slug"),
            )
            RegistryDestinationType.EDIT_REGISTRY_DETAILS -> RegistryDetailsScreen()
            // OrganizeCategoryScreen is used as a single object, while the other branches build a
            // new screen each time.
            RegistryDestinationType.ORGANIZE -> OrganizeCategoryScreen
            RegistryDestinationType.CASH_FUND_PREFS -> EditCashFundPreferencesScreen()
        }
    }
}
