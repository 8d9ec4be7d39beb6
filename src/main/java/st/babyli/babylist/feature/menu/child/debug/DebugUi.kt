/*
 * Builds the debug menu screen from a single DebugScreen.State, sending every user action back
 * through state.eventSink instead of changing anything itself. DebugUi wraps the content in a
 * scrolling scaffold, and DebugContent stacks five sections in a fixed order. Each section draws a
 * MenuHeader and then rows separated by DebugDivider. Expandable rows keep their own saveable open
 * flag and show either local content or a sub-screen UI that gets its own slice of the state, such
 * as the feature-flag, experiment, feed, registry or home state. Switches and value rows only
 * display what the state holds, so a change appears only after the presenter emits a new State.
 */
package st.babyli.babylist.feature.menu.child.debug

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.foundation.clickable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesScreen
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesScreen
import st.babyli.babylist.feature.menu.child.debug.feed.DebugFeedScreen
import st.babyli.babylist.feature.menu.child.debug.feed.DebugFeedUi
import st.babyli.babylist.feature.menu.child.debug.home.DebugHomeScreen
import st.babyli.babylist.feature.menu.child.debug.home.DebugHomeUi
import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryScreen
import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryUi
import st.babyli.babylist.feature.menu.MenuHeader
import st.babyli.babylist.feature.menu.MenuListEntry
import unnamed.AppButton
import unnamed.AppTypography
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.DebugExperimentsContent
import unnamed.DebugFeatureFlagsUi
import unnamed.ExperimentsState
import unnamed.LoadingIndicator
import unnamed.AppColors as Palette
import unnamed.ScreenState
import unnamed.BlScaffold as TopAppBarScaffold
import unnamed.detailsRow as ValueRow
import unnamed.row as ListRow
import unnamed.VerticalSpacer
import st.babyli.babylist.R

/**
 * Fixed sample state with loading off, a spoofed email set and empty databases, flags and
 * experiments; its eventSink and onDismiss are no-ops, so taps on a screen built from it do
 * nothing.
 */
private val previewState = DebugScreen.State(
    isLoading = false,
    apiUrl = "https://www.app.example/",
    appVersion = "3.55.0 (700)",
    email = "user@email.com",
    registryId = "11223344",
    userId = "00998877",
    avoInspectorEnabled = true,
    spoofedUserEmail = "tester+test@app.example",
    mockBannerAdEnabled = false,
    userAuthDb = DebugDatabasesScreen.Database(fields = emptyList()),
    registryDb = DebugDatabasesScreen.Database(fields = emptyList()),
    feedDb = DebugDatabasesScreen.Database(fields = emptyList()),
    featureFlagsState = ScreenState(flags = emptyList(), overrides = emptyMap(), onDismiss = {}),
    experimentsState = ExperimentsState(experiments = emptyList(), expandedRows = emptyMap(), eventSink = {}),
    eventSink = {},
    registryState = DebugRegistryScreen.State(),
    feedState = DebugFeedScreen.State(),
    homeState = DebugHomeScreen.State(),
)

@Composable
fun DebugUi(
    modifier: Modifier = Modifier,
    state: DebugScreen.State,
) {
    // The indicator is drawn in addition to the scaffold below, not instead of it, so the menu is
    // still composed while loading.
    if (state.isLoading) {
        LoadingIndicator()
    }
    // System back sends the same event as the close icon, so both exits behave the same and the
    // presenter decides where to navigate.
    BackHandler { state.eventSink(DebugScreen.Event.OnBackPressed) }
    // The scaffold padding keeps the column below the top bar, and vertical scrolling is needed
    // because opened rows can make the content taller than the screen.
    TopAppBarScaffold(
        title = stringResource(R.string.landing_ui_text),
        modifier = modifier,
        backgroundColor = Palette.background.primary,
        onNavigationClick = { state.eventSink(DebugScreen.Event.OnBackPressed) },
        navigationIcon = { Icon(imageVector = Icons.Default.Close, contentDescription = null) },
    ) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) { DebugContent(state = state) }
    }
}

/**
 * Section order here is the on-screen order from top to bottom; each section draws its own header
 * and trailing divider.
 */
@Composable
fun DebugContent(
    state: DebugScreen.State,
) {
    // Developer
    DeveloperSection(state=state)

    // Features
    FeaturesSection(state=state)

    // Utilities and testing
    UtilitiesAndTestingSection(state=state)

    // Shared preferences
    SharedPreferencesSection(state=state)

    // Databases
    DatabasesSection(state=state)
}

/**
 * Holds three expandable rows (app info, checklist modals, experiments), the Avo Inspector switch
 * and a row that asks the presenter to open deeplinks.
 */
@Composable
fun DeveloperSection(state: DebugScreen.State) {
    MenuHeader(
        header = MenuListEntry.MenuHeader(R.string.item_05b2),
    )
    DebugExpandableRow(
        title = stringResource(R.string.debug_ui_title),
    ) {
        BabylistContent(state = state)
    }
    DebugDivider()
    DebugExpandableRow(
        title = stringResource(R.string.debug_ui_title_029f),
    ) {
        ChecklistContent(state = state)
    }
    DebugDivider()
    DebugExpandableRow(
        title = stringResource(R.string.debug_ui_title_029e),
    ) {
        // An empty Modifier is passed, so the experiments content gets no extra layout from this
        // row.
        DebugExperimentsContent(state = state.experimentsState, modifier = Modifier)
    }
    DebugDivider()
    // The switch is one-way bound: its checked value comes only from state.avoInspectorEnabled,
    // and toggling just emits OnAvoInspectorToggled with the requested value.
    AvoInspectorRow(state=state)
    DebugDivider()
    DebugGoToRow(
        text = stringResource(R.string.debug_ui_text_029b),
        onClick = { state.eventSink(DebugScreen.Event.OnClickDeeplinks) },
    )
    DebugDivider()
}

@Composable
fun AvoInspectorRow(state: DebugScreen.State) {
    DebugSwitch(
        label = stringResource(R.string.debug_ui_label),
        checked = state.avoInspectorEnabled,
        onCheckedChange = { state.eventSink(DebugScreen.Event.OnAvoInspectorToggled(enabled = it)) },
    )
}

/**
 * Each expandable row hosts a separate sub-screen UI driven by its own part of the state, except
 * the ad placements row, which reads the top-level state.
 */
@Composable
fun FeaturesSection(
    state: DebugScreen.State,
) {
    MenuHeader(
        header = MenuListEntry.MenuHeader(R.string.item),
    )
    DebugExpandableRow(
        title = stringResource(R.string.debug_ui_title_048a),
    ) {
        // Arguments are passed by position: the feature-flag ScreenState first, then an empty
        // Modifier.
        DebugFeatureFlagsUi(state.featureFlagsState, Modifier)
    }
    DebugDivider()
    DebugExpandableRow(
        title = stringResource(R.string.debug_ui_title_03ca),
    ) {
        DebugFeedUi(state = state.feedState)
    }
    DebugDivider()
    // The same registry_type label is reused for the registry database row in DatabasesSection.
    DebugExpandableRow(
        title = stringResource(R.string.registry_type),
    ) {
        DebugRegistryUi(state = state.registryState)
    }
    DebugDivider()
    DebugExpandableRow(
        title = stringResource(R.string.debug_ui_title_01f6),
    ) {
        DebugHomeUi(state = state.homeState)
    }
    DebugDivider()
    DebugExpandableRow(
        title = stringResource(R.string.debug_ui_title_028d),
    ) {
        AdPlacementsContent(state = state)
    }
    DebugDivider()
}

/**
 * Go-to rows and button rows here hold no local state; each one only sends its event, and the
 * presenter carries out the action.
 */
@Composable
fun UtilitiesAndTestingSection(state: DebugScreen.State) {
    MenuHeader(
        header = MenuListEntry.MenuHeader(R.string.item_02c0),
    )
    DebugGoToRow(
        text = stringResource(R.string.debug_ui_text_0617),
        onClick = { state.eventSink(DebugScreen.Event.OnTextFormatValidationClicked) },
    )
    DebugDivider()
    // Only the trailing button fires the test error dialog event; the subtitle string is shown as
    // the button's text.
    DebugActionRow(
        title = stringResource(R.string.debug_ui_title_02bc),
        subtitle = stringResource(R.string.debug_ui_subtitle_028c),
        onClick = { state.eventSink(DebugScreen.Event.OnTestErrorDialogClicked) },
    )
    DebugDivider()
    DebugActionRow(
        title = stringResource(R.string.debug_ui_title_0291),
        subtitle = stringResource(R.string.debug_ui_subtitle),
        onClick = { state.eventSink(DebugScreen.Event.OnTestOverlayClicked) },
    )
    DebugDivider()
    DebugGoToRow(
        text = stringResource(R.string.debug_ui_text_02bd),
        onClick = { state.eventSink(DebugScreen.Event.OnContactsImportClicked) },
    )
    DebugDivider()
    DebugGoToRow(
        text = stringResource(R.string.debug_ui_text),
        onClick = { state.eventSink(DebugScreen.Event.OnClearHttpCacheClicked) },
    )
    DebugDivider()
}

/**
 * The mock banner switch shows state.mockBannerAdEnabled and emits the requested value, so it
 * stays as it was until the state changes.
 */
@Composable
fun AdPlacementsContent(state: DebugScreen.State) {
    Column {
        DebugSwitch(
            label = stringResource(R.string.debug_ui_label_02b2),
            checked = state.mockBannerAdEnabled,
            subtitle = stringResource(R.string.debug_ui_subtitle_02b1),
            onCheckedChange = { state.eventSink(DebugScreen.Event.OnMockBannerAdToggled(enabled = it)) },
        )
    }
}

/**
 * Rows with an onClick send an event, while app version and email rows only display their value;
 * registry and user ID taps copy the value held when the row was composed.
 */
@Composable
fun BabylistContent(state: DebugScreen.State) {
    Column {
        ValueRow(
            title = stringResource(R.string.debug_ui_title_028e),
            details = state.apiUrl,
            onClick = { state.eventSink(DebugScreen.Event.OnApiClicked) },
        )
        DebugInnerDivider()
        ValueRow(
            title = stringResource(R.string.debug_ui_title_02c2),
            details = state.appVersion,
        )
        DebugInnerDivider()
        ValueRow(
            title = stringResource(R.string.debug_ui_title_029d),
            details = state.email,
        )
        DebugInnerDivider()
        ValueRow(
            title = stringResource(R.string.debug_ui_title_02b6),
            details = state.registryId,
            onClick = { state.eventSink(DebugScreen.Event.OnCopyToClipboard(state.registryId)) },
        )
        DebugInnerDivider()
        ValueRow(
            title = stringResource(R.string.debug_ui_title_02bf),
            details = state.userId,
            onClick = { state.eventSink(DebugScreen.Event.OnCopyToClipboard(state.userId)) },
        )
        DebugInnerDivider()
        // When spoofedUserEmail is set, the email row and an unspoof row are shown; when it is
        // null, let is skipped and the elvis branch shows only the spoof row.
        state.spoofedUserEmail?.let { spoofedUserEmail ->
            ValueRow(
                title = stringResource(R.string.debug_ui_title_0953),
                details = spoofedUserEmail,
                onClick = { state.eventSink(DebugScreen.Event.OnCopyToClipboard(spoofedUserEmail)) },
            )
            DebugInnerDivider()
            ValueRow(
                title = stringResource(R.string.debug_ui_title_08bf),
                onClick = { state.eventSink(DebugScreen.Event.OnUnspoofUserClicked) },
            )
        } ?: ValueRow(
            title = stringResource(R.string.debug_ui_title_08c2),
            onClick = { state.eventSink(DebugScreen.Event.OnSpoofUserClicked) },
        )
    }
}

/**
 * Both rows carry a title only and exist to trigger the checklist celebration modals through their
 * events.
 */
@Composable
fun ChecklistContent(state: DebugScreen.State) {
    Column {
        ValueRow(
            title = stringResource(R.string.debug_ui_title_0290),
            onClick = { state.eventSink(DebugScreen.Event.OnChecklistCelebrationEssentialModalClicked) },
        )
        DebugInnerDivider()
        ValueRow(
            title = stringResource(R.string.debug_ui_title_028f),
            onClick = { state.eventSink(DebugScreen.Event.OnChecklistCelebrationCompleteModalClicked) },
        )
    }
}

/**
 * Two fixed entries, the user store and the debug store, each sent as a Type value rather than as
 * a name.
 */
@Composable
fun SharedPreferencesSection(state: DebugScreen.State) {
    MenuHeader(
        header = MenuListEntry.MenuHeader(R.string.item_05b3),
    )
    SharedPreferencesRow(
        preferences = DebugSharedPreferencesScreen.Type.UserSharedPreferences,
        name = stringResource(R.string.debug_ui_name_0958),
        state = state,
    )
    DebugDivider()
    SharedPreferencesRow(
        preferences = DebugSharedPreferencesScreen.Type.DebugSharedPreferences,
        name = stringResource(R.string.debug_ui_name),
        state = state,
    )
    DebugDivider()
}

/**
 * The Type is captured in the click lambda so the presenter knows which store to open, while name
 * is only the displayed label.
 */
@Composable
fun SharedPreferencesRow(
    preferences: DebugSharedPreferencesScreen.Type,
    name: String,
    state: DebugScreen.State,
) {
    DebugGoToRow(
        text = name,
        onClick = { state.eventSink(DebugScreen.Event.OnSharedPreferencesClicked(preferences)) },
    )
}

/**
 * The displayed names double as the names sent with OnDatabaseClicked, and the registry and feed
 * labels reuse the strings from FeaturesSection.
 */
@Composable
fun DatabasesSection(state: DebugScreen.State) {
    MenuHeader(
        header = MenuListEntry.MenuHeader(R.string.item_05b1),
    )
    GoToDatabaseRow(
        database = state.userAuthDb,
        name = stringResource(R.string.debug_ui_name_0957),
        state = state,
    )
    DebugDivider()
    GoToDatabaseRow(
        database = state.registryDb,
        name = stringResource(R.string.registry_type),
        state = state,
    )
    DebugDivider()
    GoToDatabaseRow(
        database = state.feedDb,
        name = stringResource(R.string.debug_ui_title_03ca),
        state = state,
    )
    DebugDivider()
}

/**
 * The label and the event's name always match because the same string is used for both; the
 * Database sent is the one in state when this row was composed.
 */
@Composable
fun GoToDatabaseRow(
    database: DebugDatabasesScreen.Database,
    name: String,
    state: DebugScreen.State,
) {
    DebugGoToRow(
        text = name,
        onClick = { state.eventSink(DebugScreen.Event.OnDatabaseClicked(name = name, database = database)) },
    )
}

/**
 * rememberSaveable keeps each row's open flag across configuration changes; every call site has
 * its own flag and starts collapsed.
 */
@Composable
fun DebugExpandableRow(
    title: String,
    content: @Composable (() -> Unit),
) {
    val expanded = rememberSaveable { mutableStateOf(false) }
    // Keyed on the state holder, which keeps its identity across recompositions, so one lambda
    // instance is reused, and it reads the current value each time it runs.
    val toggle = remember(expanded) { { expanded.value = !expanded.value } }
    // The column and the title are never clickable at the same time, so one tap toggles the row
    // exactly once instead of opening and closing it.
    Column(
        modifier = Modifier
            .background(Palette.background.secondary, RectangleShape)
            // Once expanded, a tap anywhere on the row collapses it
            .then(if (expanded.value) Modifier.clickable { toggle() } else Modifier),
    ) {
        ExpandableRowTitle(
            title = title,
            expanded = expanded.value,
            onClick = toggle,
        )
        // Content is composed only while visible or while the exit animation runs, combining a
        // fade with a vertical size change.
        AnimatedVisibility(
            visible = expanded.value,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            content()
        }
    }
}

/**
 * Shows a down arrow when open and a right arrow when closed; the auto-mirrored arrow flips in
 * right-to-left layouts.
 */
@Composable
fun ExpandableRowTitle(
    title: String,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // The click modifier is applied before the padding, so the touch area includes the 16dp
    // padding around the icon and text.
    Row(
        modifier = Modifier
            // While collapsed, only the title row opens the content
            .then(if (!expanded) Modifier.clickable { onClick() } else Modifier)
            .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        Icon(imageVector = if (expanded) Icons.Default.KeyboardArrowDown else Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, top = 2.dp),
            style = AppTypography.body.copy(fontWeight = FontWeight.Bold),
        )
    }
}

/**
 * Only the trailing button runs onClick; the row itself does not react to taps, and the subtitle
 * is used as the button label.
 */
@Composable
fun DebugActionRow(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
) {
    ListRow(
        modifier = Modifier.background(Palette.background.secondary, RectangleShape),
        headlineContent = { DebugBasicText(text = title) },
        trailingContent = { DebugBasicButton(text = subtitle, onClick = onClick) },
    )
}

/**
 * Full-width divider in the shared divider border colour, drawn between top-level rows; rows
 * inside opened content use DebugInnerDivider instead.
 */
@Composable
fun DebugDivider() {
    HorizontalDivider(
        color = Palette.border.divider,
    )
}

/**
 * A secondary, medium-sized button that fills the width of the slot it is placed in, here the
 * trailing slot of DebugActionRow.
 */
@Composable
fun DebugBasicButton(
    text: String,
    onClick: () -> Unit,
) {
    AppButton(
        text = text,
        style = ButtonStyle.Secondary,
        size = ButtonSize.Medium,
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
    )
}
