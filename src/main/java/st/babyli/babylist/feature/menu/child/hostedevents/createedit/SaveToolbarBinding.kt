package st.babyli.babylist.feature.menu.child.hostedevents.createedit

import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter
import androidx.compose.runtime.MutableState
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.model.hostedevents.HostedEventDetails
import unnamed.ContextProvider

class SaveToolbarBinding(
    private val viewModel: CreateEditViewModel,
    private val state: MutableState<CreateEditViewModel.EditableState>
) : SaveToolbarPresenter.ToolbarHost {

    /**
     * This host never reports a save in progress.
     */
    override fun isSaving(): Boolean = false

    /**
     * True when the state differs from its starting point enough to enable saving.
     */
    override fun canSaveUnchanged(): Boolean {
        val current = state.value
        return if (viewModel.isNewEvent) {
            // Creating a new event: anything that differs from the defaults counts as a change.
            val isDefaultTitle = current.title == current.defaultTitle
            // Settings are compared against a freshly built Settings(), so its default values are
            // the baseline.
            val settingsChanged = current.includeMaybe != HostedEventDetails.Settings().includeMaybe ||
                current.maxAdditionalGuests != HostedEventDetails.Settings().maxAdditionalGuests
            val defaultDesignId = viewModel.designLoader.designs.value.valueOrNull?.firstOrNull()?.id
            // While the design list has not loaded, defaultDesignId is null and the design never
            // counts as changed.
            val designChanged = defaultDesignId != null && current.designId != defaultDesignId
            val fontChanged = viewModel.lastDesignId != null && current.fontId != viewModel.lastDesignId
            !(isDefaultTitle
                && current.description == null
                && current.dateTimeRange == null
                && current.location == null
                && !settingsChanged
                && !designChanged
                && !fontChanged)
        } else {
            // Editing an existing event — compare against original details
            val tz = with(viewModel) { current.timezoneIdentifier.parseTimeZone() }
            // buildChanges receives the zone parsed from the state's own identifier.
            val changes = viewModel.buildChanges(current, tz)

            // A font that only fills in a title font missing from the stored details
            // doesn't count as a change on its own.
            val detailsTitleFontMissing = viewModel.lastDesignId != null && viewModel.getEventDetails()?.titleFont == null
            val autoInjectedFont = detailsTitleFontMissing && changes.fontId == viewModel.lastDesignId

            // Same for a design that only fills in a design missing from the stored details.
            val detailsDesignConfigMissing = viewModel.lastFontId != null && viewModel.getEventDetails()?.design == null
            val autoInjectedDesign = detailsDesignConfigMissing && changes.designId == viewModel.lastFontId

            val effectiveChanges = changes
                .let { if (autoInjectedFont) it.copy(fontId = null) else it }
                .let { if (autoInjectedDesign) it.copy(designId = null) else it }
            // Saving is enabled only if changes remain after the auto-filled font and design are
            // removed.
            changes.hasChanges() && effectiveChanges.hasChanges()
        }
    }

    /**
     * Binding a scope runs validation and the save, reporting "Save" as the action name.
     */
    override fun bindScope(scope: ContextProvider) {
        viewModel.validateAndSave(
            scope = scope,
            state = state,
            registryId = viewModel.registryRepository.getRegistry2()?.id?.toString() ?: return,
        )
    }
}
