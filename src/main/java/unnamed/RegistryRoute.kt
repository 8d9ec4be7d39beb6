/*
 * Defines the registry navigation destinations, and each one builds its own Intent. Most routes
 * open RegistryActivity through IntentBuilder. They put a "destination" extra that names the
 * screen, plus extras specific to the route. SeeAllRegistries instead opens
 * SeeAllRegistriesActivity directly. Routes without parameters are objects with hand-written
 * equals, hashCode and toString. Routes with data are data classes, most of which override
 * toString with shorter names.
 */
package unnamed

import android.content.Context
import android.content.Intent

import st.babyli.babylist.feature.registry.RegistryActivity
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesActivity
import st.babyli.babylist.model.product.AddableProduct

/**
 * Route for registry specific content
 */
sealed interface RegistryRoute : DeeplinkNavigator.NavigationDestination {

    /**
     * Activity route
     */
    data class AddRegistryItem(val product: AddableProduct, val eventLocation: AnalyticsEvents.EventLocation) : RegistryRoute {
        override fun createIntent(context: Context): Intent {
            return IntentBuilder.build(context, context, RegistryActivity::class.java).apply {
                putExtra("destination", RegistryDestinations.RegistryDestinationType.ADD_ITEM)
                putExtra("addable_product", product)
                putExtra("event_location", eventLocation)
            }
        }

        /**
         * Prints the shorter label AddRegItem instead of the generated AddRegistryItem.
         */
        override fun toString(): String {
            return "AddRegItem(product=$product, eventLocation=$eventLocation)"
        }
    }

    object CashFundPreferences : RegistryRoute {
        override fun createIntent(context: Context): Intent {
            val intent = IntentBuilder.build(context, context, RegistryActivity::class.java)
            intent.putExtra("destination", RegistryDestinations.RegistryDestinationType.CASH_FUND_PREFS)
            return intent
        }

        /**
         * Equality is by type rather than identity, so any CashFundPreferences instance matches
         * this one.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CashFundPreferences
        }

        /**
         * A fixed hash keeps all equal instances hashing alike, as equals requires.
         */
        override fun hashCode(): Int {
            return -427585483
        }

        override fun toString(): String {
            return "CashFundPreferences"
        }
    }

    data class EditRegistryItem(val itemId: Int, val eventLocation: AnalyticsEvents.EventLocation, val registrySlug: String?) : RegistryRoute {
        override fun createIntent(context: Context): Intent {
            return IntentBuilder.build(context, context, RegistryActivity::class.java).apply {
                putExtra("destination", RegistryDestinations.RegistryDestinationType.REG_ITEM_DETAILS)
                putExtra("reg_item_id", itemId)
                putExtra("event_location", eventLocation)

                // registry_slug is added only when it is non-null, so a null slug leaves the key
                // absent from the Intent.
                if (registrySlug != null) {
                    putExtra("registry_slug", registrySlug)
                }
            }
        }

        override fun toString(): String {
            // Uses the shorter labels EditRegItem and location in place of the class and property
            // names.
            return "EditRegItem(itemId=$itemId, location=$eventLocation, registrySlug=$registrySlug)"
        }
    }

    object EditRegistryDetails : RegistryRoute {
        override fun createIntent(context: Context): Intent {
            val intent = IntentBuilder.build(context, context, RegistryActivity::class.java)
            intent.putExtra("destination", RegistryDestinations.RegistryDestinationType.EDIT_REGISTRY_DETAILS)
            return intent
        }

        /**
         * Uses the same type-based equality and constant hash as CashFundPreferences.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is EditRegistryDetails
        }

        override fun hashCode(): Int {
            return -1895212848
        }

        override fun toString(): String {
            return "EditRegistryDetails"
        }
    }

    data class HomeScreen(val showConfettiAnimation: Boolean) : RegistryRoute {
        /**
         * Because enterAnimation is declared in the body, it stays outside the data-class equals,
         * hashCode and copy, and every HomeScreen fades in.
         */
        override val enterAnimation = EnterAnimation.FadeIn

        override fun createIntent(context: Context): Intent {
            val intent = IntentBuilder.build(context, context, RegistryActivity::class.java)
            intent.putExtra("destination", RegistryDestinations.RegistryDestinationType.REGISTRY)
            intent.putExtra("show_confetti", showConfettiAnimation)
            return intent
        }

        override fun toString(): String {
            return "Home(showConfettiAnimation=$showConfettiAnimation)"
        }
    }

    object OrganizeRegistry : RegistryRoute {
        override fun createIntent(context: Context): Intent {
            val intent = IntentBuilder.build(context, context, RegistryActivity::class.java)
            intent.putExtra("destination", RegistryDestinations.RegistryDestinationType.ORGANIZE)
            return intent
        }

        /**
         * Uses the same type-based equality and constant hash pattern, and toString prints the
         * short "Organize".
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is OrganizeRegistry
        }

        override fun hashCode(): Int {
            return 754347982
        }

        override fun toString(): String {
            return "Organize"
        }
    }

    /**
     * There is no toString override here, so the generated SeeAllRegistries(location=…) form is
     * printed.
     */
    data class SeeAllRegistries(val location: AnalyticsEvents.EventLocation) : RegistryRoute {
        override fun createIntent(context: Context): Intent {
            val resultCode = SeeAllRegistriesActivity.NO_RESULT_CODE
            val eventLocation = location
            // Unlike the other routes, this builds a plain Intent without IntentBuilder and sends
            // no destination extra. It stores the location under "location" rather than
            // "event_location".
            return Intent(context, SeeAllRegistriesActivity::class.java).apply {
                putExtra("location", eventLocation)
            }
        }
    }

    data class HomeForUrl(val url: String) : RegistryRoute {
        /**
         * As in HomeScreen, the fade-in animation is fixed and takes no part in equality.
         */
        override val enterAnimation = EnterAnimation.FadeIn

        override fun createIntent(context: Context): Intent {
            val intent = IntentBuilder.build(context, context, RegistryActivity::class.java)
            intent.putExtra("destination", RegistryDestinations.RegistryDestinationType.REGISTRY)
            // Uses the same REGISTRY destination as HomeScreen, but carries url in place of
            // show_confetti.
            intent.putExtra("url", url)
            return intent
        }

        override fun toString(): String {
            return "HomeForURL(url=$url)"
        }
    }
}
