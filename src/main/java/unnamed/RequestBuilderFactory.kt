package unnamed

import androidx.compose.ui.text.AnnotatedString
import st.babyli.babylist.R

/**
 * Builds the snackbar that tells of a registry change made from a product list, with a "View"
 * action that opens the registry. The activity component makes one per screen
 * (productListSupport()).
 */
class RequestBuilderFactory(
    val registryRepo: ActiveRegistryRepository,
    val userRepository: UserV3Repository,
    val stringResolver: StringResolver,
    val navigator: DeeplinkNavigator,
) {
    fun create(change: RegistryChange, onView: () -> Unit): BLSnackbarVisuals {
        val message = when (change) {
            is RegistryChange.ItemAdded -> stringResolver.getString(R.string.added_to_registry)
            else -> stringResolver.getString(R.string.changes_saved)
        }
        return BLSnackbarVisuals(
            AnnotatedString(message),
            action = BLSnackbarVisuals.SnackbarAction.TextAction(stringResolver.getString(R.string.view), onView),
        )
    }
}
