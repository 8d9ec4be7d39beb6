/*
 * Renders the registry's partner-and-collaborators screen in Compose from a
 * PartnerAndCollaboratorsScreen.State, and turns each user gesture (back, remove, invite) into an
 * Event passed to state.eventSink instead of changing anything locally. The screen composable
 * wraps a scaffold around PartnerSection. That section stacks the saved partner's tile, the
 * partner invite form and the collaborators list; the tile and the form each appear or animate
 * away depending on whether their state is null. CollaboratorTile is reused for the partner and
 * for every collaborator, with the name and email column laid out inside its Row.
 */
package st.babyli.babylist.feature.registry.details.partnerandcollaborator

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed
import st.babyli.babylist.model.registry.Collaborator
import st.babyli.babylist.model.registry.CollaboratorState
import unnamed.AppButton
import unnamed.AppColors
import unnamed.BlScaffold as AppScaffold
import unnamed.AppShapes
import unnamed.BLSnackbarHost
import unnamed.LocalSimpleState
import unnamed.Avatar
import unnamed.BLBadge as Badge
import unnamed.BadgeColor
import unnamed.BadgeSize
import unnamed.ButtonSize
import unnamed.ButtonStyle
import kotlinx.collections.immutable.ImmutableList
import unnamed.AppColors as Palette
import unnamed.TextColors
import unnamed.AppTypography as TextStyle2
import unnamed.VerticalSpacer
import unnamed.bold
import unnamed.rippleClickable
import st.babyli.babylist.R

@Composable
fun PartnerAndCollaboratorsUi(modifier: Modifier, state: PartnerAndCollaboratorsScreen.State) {
    // System back is intercepted so it sends the same BackPressed event as the toolbar's
    // navigation click, leaving the actual navigation to whoever handles the event.
    BackHandler {
        state.eventSink(PartnerAndCollaboratorsScreen.Event.BackPressed)
    }
    AppScaffold(
        // The title is still resolved while hidden so the composition stays the same.
        title = stringResource(R.string.registry_details_ui_title_066d).takeUnless { state.showRegistrySetUpUi } ?: "",
        backgroundColor = Palette.surface.primary,
        onNavigationClick = {
            state.eventSink(PartnerAndCollaboratorsScreen.Event.BackPressed)
        },
        actions = {
        },
        snackbarHost = { BLSnackbarHost(LocalSimpleState.current.snackbarHostState) },
        content = { innerPadding ->
            Column(modifier = modifier.padding(innerPadding)) {
                PartnerSection(state)
            }
        }
    )
}

@Composable
fun PartnerSection(state: PartnerAndCollaboratorsScreen.State) {

    AnimatedVisibility(visible = state.savedPartner != null) {
        // The let reads the nullable property again because a State property can't be smart cast;
        // whenever it is null the block emits nothing.
        state.savedPartner?.let { partner ->
            CollaboratorTile(partner, Modifier.padding(horizontal = 16.dp)) {
                // Removing the partner sends the same RemoveCollaborator event as removing a
                // collaborator, carrying the partner object itself.
                state.eventSink(PartnerAndCollaboratorsScreen.Event.RemoveCollaborator(partner))
            }
        }
    }

    // Without a partner the partner's invitation form stands in its place.
    AnimatedVisibility(visible = state.invitePartnerState != null) {
        state.invitePartnerState?.let { invitePartnerState ->
            InviteCollaboratorForm(invitePartnerState)
        }
    }

    // The tile's action and the invite button both only forward events; the list is redrawn when
    // the state's collaborators change.
    CollaboratorsSection(
        collaborators = state.collaborators,
        onClick = { state.eventSink(PartnerAndCollaboratorsScreen.Event.RemoveCollaborator(it)) },
        onInvite = { state.eventSink(PartnerAndCollaboratorsScreen.Event.InviteCollaboratorClicked) },
    )
}

/**
 * Title is a required string resource id; when subtitle is null only the title is drawn, without
 * the 4.dp spacer.
 */
@Composable
fun PartnerAndCollaboratorSectionHeader(
    title: Int,
    subtitle: Int?,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = stringResource(title), color = TextColors.heading, style = TextStyle2.bodyLarge.bold())

        subtitle?.let {

            VerticalSpacer(4.dp)
            Text(
                text = stringResource(it),
                color = TextColors.secondary,
                style = TextStyle2.bodySmall
            )
        }
    }
}

@Composable
fun CollaboratorsSection(
    collaborators: ImmutableList<Collaborator>,
    onClick: (Collaborator) -> Unit,
    onInvite: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PartnerAndCollaboratorSectionHeader(
            title = R.string.partner_and_collaborators_ui_title,
            subtitle = R.string.partner_and_collaborators_ui_subtitle
        )

        // The card and its top spacer are skipped for an empty list, so the header is followed
        // directly by the invite button.
        if (collaborators.isNotEmpty()) {
            VerticalSpacer(16.dp)
            Column(
                modifier = Modifier
                    .clip(AppShapes.card)
                    .background(AppColors.background.primary),
                horizontalAlignment = Alignment.Start
            ) {
                collaborators.fastForEachIndexed { index, collaborator ->
                    CollaboratorTile(collaborator) { onClick(collaborator) }
                    // Dividers go only between rows: with 3 collaborators, indices 0 and 1 get one
                    // and index 2 does not.
                    if (index < collaborators.size - 1) {
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            thickness = 1.dp,
                            color = AppColors.border.divider
                        )
                    }
                }
            }
        }

        // The invite button is always shown, whether or not there are collaborators.
        AppButton(
            text = stringResource(R.string.partner_and_collaborators_ui_text_04ae),
            style = ButtonStyle.Tertiary,
            size = ButtonSize.Medium,
            onClick = onInvite,
            modifier = Modifier.padding(top = 16.dp),
            leadingIcon = {
                Icon(imageVector = Icons.Filled.Add, contentDescription = null)
            }
        )
    }
}

/**
 * Declared on RowScope so weight(1f) can claim the width left between the avatar and the trailing
 * action text.
 */
@Composable
fun RowScope.CollaboratorTileNameAndEmailColumn(collaborator: Collaborator) {

    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = "${collaborator.firstName} ${collaborator.lastName}".trim(),
            color = TextColors.primary,
            style = TextStyle2.bodyMedium.bold()
        )

        VerticalSpacer(4.dp)

        Text(text = collaborator.email, color = TextColors.secondary, style = TextStyle2.bodyMedium)

        VerticalSpacer(8.dp)

        // Only Active gets the green badge; every other CollaboratorState falls to the sand badge.
        if (collaborator.state == CollaboratorState.Active) {
            Badge(
                text = stringResource(R.string.partner_and_collaborators_ui_text),
                style = BadgeColor.StatusGreen,
                size = BadgeSize.Small
            )
        } else {
            Badge(
                text = stringResource(R.string.partner_and_collaborators_ui_text_0692),
                style = BadgeColor.StatusSand,
                size = BadgeSize.Small
            )
        }
    }
}

/**
 * The modifier is applied before the background and vertical padding, which lets the partner tile
 * add its own horizontal padding.
 */
@Composable
fun CollaboratorTile(
    collaborator: Collaborator,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {

    Row(
        modifier = modifier
            .background(AppColors.background.primary)
            .padding(vertical = 12.dp)
    ) {

        Avatar(
            40.dp,
            Modifier.padding(start = 8.dp, end = 12.dp),
            0.5f
        ) {
            // take(1) on an empty firstName gives an empty string, so the avatar is left blank.
            Text(text = collaborator.firstName.take(1))
        }
        CollaboratorTileNameAndEmailColumn(collaborator)

        // Only this trailing text is clickable, not the whole row; the same string is reused as
        // the accessibility click label.
        Text(
            text = stringResource(R.string.on_click_label_07a5),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .rippleClickable(onClickLabel = stringResource(R.string.on_click_label_07a5), onClick = onClick)
                .padding(8.dp),
            color = TextColors.link,
            style = TextStyle2.bodySmall.bold()
        )
    }
}
