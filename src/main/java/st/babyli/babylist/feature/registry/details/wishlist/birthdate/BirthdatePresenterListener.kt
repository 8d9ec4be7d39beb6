/*
 * Saves the birthdate edit screen's changes for the save toolbar. canSaveUnchanged compares the
 * presenter's live state with the date parsed from the screen and with the registry's current age
 * flag. bindScope sends only the changed values and sets and clears the loading flag around the
 * request.
 */
package st.babyli.babylist.feature.registry.details.wishlist.birthdate

import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.model.registry.UpdateRegistryThemeData
import kotlinx.coroutines.CoroutineScope
import unnamed.NavItem as NavClickTarget
import kotlinx.coroutines.launch

class BirthdatePresenterListener(private val presenter: EditBirthdatePresenter) : SaveToolbarPresenter.ToolbarHost {
    override fun canSaveUnchanged(): Boolean {
        with(presenter) {
            return state.value.birthdate != birthdate || state.value.isAgeVisible != computeAgeVisible()
        }
    }

    override fun isSaving() = false

    override fun bindScope(scope: CoroutineScope) {
        with(presenter) {
            // Nothing is saved without a registry and its attribute data.
            val attributeData = registryService.getRegistry2()?.attributeData ?: return

            // takeIf gives null when the date is unchanged, so a toggle-only edit passes a null
            // attributeData and a non-null tags to updateAttributes.
            val originalDateChange =
                attributeData.copy(
                    birthdate = state.value.birthdate.toString(),
                )
                    .takeIf { birthdate != state.value.birthdate }

            val ageVisibleChange =
                UpdateRegistryThemeData(
                    ageVisible = state.value.isAgeVisible,
                )
                    .takeIf { computeAgeVisible() != state.value.isAgeVisible }

            // This is not reached when the registry is absent, so loading is only shown once a
            // request is about to run.
            state.value =
                state.value.copy(
                    isLoading = true,
                )

            scope.launch {

                val regResult =
                    registryService.updateAttributes(
                        attributeData = originalDateChange,
                        tags = ageVisibleChange,
                    )

                if (regResult.isSuccess) {
                    preferences.trackNavClick(screen.eventLocation, NavClickTarget.Birthdate)

                    navigator.pop(SaveToolbarScreen.SaveToolbarResult.Saved)
                }

                // On failure the screen stays open and the error is shown, and isLoading is
                // cleared in both cases.
                regResult.exceptionOrNull()?.let { errorReporter.showThrowable(it) }

                state.value = state.value.copy(isLoading = false)
            }
        }
    }
}
