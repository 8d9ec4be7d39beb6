/*
 * Draws the edit-category form from the presenter's State: a save-toolbar scaffold that holds a
 * title field and a privacy switch section, plus a loading indicator while a save runs. Input
 * never changes values here directly. The title field and the switch send TitleUpdated and
 * PrivacyCheckChanged through the state's eventSink, and the new values come back in the next
 * State.
 */
package st.babyli.babylist.feature.registry.regitemdetails.editcategory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.slack.circuit.runtime.ui.Ui
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BLIcons
import unnamed.BLTextField
import unnamed.LoadingIndicator
import unnamed.TextColors
import unnamed.emphasized
import st.babyli.babylist.R

class EditCategoryUi : Ui<EditCategoryScreen.State> {
    @Composable
    override fun Content(state: EditCategoryScreen.State, modifier: Modifier) {
        // This class has no logic of its own. The EditCategoryUi composable draws the whole screen
        // from the state.
        return EditCategoryUi(
            state = state,
            modifier = modifier,
        )
    }
}

@Composable
fun EditCategoryUi(
    modifier: Modifier,
    state: EditCategoryScreen.State,
) {
    // The indicator is emitted alongside the scaffold rather than in place of it, so the form
    // stays composed during a save.
    if (state.isLoading) {
        LoadingIndicator()
    }
    SaveToolbarScaffold(
        titleText = stringResource(if (!state.isNew) R.string.edit_category_ui_061d else R.string.edit_category_ui),
        modifier = modifier,
        state = state.saveToolbarState,
        content = {
            CategoryTitleField(
                title = state.title,
                isEditable = state.isEditable,
                titleHasError = state.titleHasError,
                onTitleChange = { newName ->
                    state.eventSink(EditCategoryScreen.EditCategoryEvent.TitleUpdated(newName))
                },
            )
            PrivateSection(
                state = state,
            )
        },
    )
}

@Composable
fun CategoryTitleField(
    title: String,
    isEditable: Boolean,
    titleHasError: Boolean,
    onTitleChange: (String) -> Unit,
) {
    // A non-editable category shows a disabled field. Error styling follows titleHasError, which
    // turns on only after a save attempt with a blank title, and the text wraps to at most three
    // lines.
    BLTextField(
        value = title,
        onValueChange = onTitleChange,
        modifier =
            Modifier
                .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                .fillMaxWidth(),
        placeholder = "",
        label = stringResource(R.string.edit_category_ui_label),
        isError = titleHasError,
        helperText = stringResource(R.string.supporting_text),
        enabled = isEditable,
        maxLines = 3,
    )
}

@Composable
fun PrivateSection(state: EditCategoryScreen.State) {
    ConstraintLayout(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
    ) {
        // Layout references: the switch anchors the row, the heading and the lock icon follow it,
        // and the subtitle sits under the heading.
        val (toggle, title, icon, subtitle) = createRefs()

        // The switch shows state.isPrivate and only reports the new value; the presenter records
        // it and returns it in the next State.
        Switch(
            checked = state.isPrivate,
            onCheckedChange = { newState ->
                state.eventSink(
                    EditCategoryScreen.EditCategoryEvent
                        .PrivacyCheckChanged(newState),
                )
            },
            modifier =
                Modifier
                    .size(24.dp)
                    .constrainAs(toggle) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    },
        )

        Text(
            text = stringResource(R.string.edit_category_ui_text_064f),
            style = AppTypography.title.emphasized().copy(color = TextColors.primary),
            modifier = Modifier.constrainAs(title) {
                // Placed 12dp to the right of the switch and centred on it vertically, because
                // both its top and bottom are linked to the switch.
                start.linkTo(toggle.end, margin = 12.dp)
                top.linkTo(toggle.top)
                bottom.linkTo(toggle.bottom)
            },
        )

        BLIcons.LockClosed(
            modifier =
                Modifier
                    .size(20.dp)
                    .constrainAs(icon) {
                        // The lock icon sits 8dp after the heading and is centred on it in the
                        // same way.
                        start.linkTo(title.end, margin = 8.dp)
                        top.linkTo(title.top)
                        bottom.linkTo(title.bottom)
                    },
            tint = AppColors.icon.primary,
        )

        Text(
            text = stringResource(R.string.edit_category_ui_text),
            style = AppTypography.bodyMedium.copy(color = TextColors.secondary),
            modifier =
                Modifier
                    .constrainAs(subtitle) {
                        // Starts under the heading at its left edge and stretches to the parent's
                        // end, so long text wraps inside the row instead of running past it.
                        top.linkTo(title.bottom, margin = 8.dp)
                        start.linkTo(title.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
        )
    }
}
