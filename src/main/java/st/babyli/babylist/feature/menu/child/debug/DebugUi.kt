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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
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
import st.babyli.babylist.feature.menu.MenuItem
import unnamed.AppButton
import unnamed.ButtonSize
import unnamed.ButtonType
import unnamed.DevTogglesState
import unnamed.DevTogglesUi
import unnamed.ExpandIndicator
import unnamed.FeatureFlagsState
import unnamed.FeatureFlagsUi
import unnamed.ListRow
import unnamed.LoadingIndicator
import unnamed.AppColors as Palette
import unnamed.SwitchRow
import unnamed.TextStyles
import unnamed.TopAppBarScaffold
import unnamed.ValueRow
import unnamed.VerticalSpacer
import unnamed.clickableIf
import unnamed.withWeight

/**
 * These are fixed sample values. The eventSink is a no-op, so any interaction with this state does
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
    userAuthDb = DebugDatabasesScreen.Database(imageLoaderDatabases = emptyList()),
    registryDb = DebugDatabasesScreen.Database(imageLoaderDatabases = emptyList()),
    feedDb = DebugDatabasesScreen.Database(imageLoaderDatabases = emptyList()),
    featureFlagsState = FeatureFlagsState(featureFlags = emptyList()),
    devTogglesState = DevTogglesState(devToggles = emptyList()),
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
    // This is not an early return. The scaffold and all sections are still composed while loading,
    // and the indicator is emitted alongside them.
    if (state.isLoading) {
        LoadingIndicator()
    }
    // System back and the close icon send the same Back event, so both go through eventSink and
    // this screen never pops itself.
    BackHandler { state.eventSink(DebugScreen.Event.Back) }
    TopAppBarScaffold(
        title = stringResource(2132017854),
        modifier = modifier,
        containerColor = Palette.background.primary,
        onNavigationClick = { state.eventSink(DebugScreen.Event.Back) },
        navigationIcon = { Icon(imageVector = Icons.Default.Close, contentDescription = null) },
    ) {
        DebugContent(state = state)
    }
}

/**
 * The sections are emitted in this order with no wrapping container of their own. Their
 * arrangement is left to the scaffold's content slot.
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
 * Every row is followed by a DebugDivider, including the last one, so each section closes with a
 * full-width line before the next header.
 */
@Composable
fun DeveloperSection(state: DebugScreen.State) {
    MenuHeader(
        item = MenuItem.Header(2132018610),
    )
    DebugExpandableRow(
        title = stringResource(2132017356),
    ) {
        BabylistContent(state = state)
    }
    DebugDivider()
    DebugExpandableRow(
        title = stringResource(2132017823),
    ) {
        ChecklistContent(state = state)
    }
    DebugDivider()
    DebugExpandableRow(
        title = stringResource(2132017822),
    ) {
        DevTogglesUi(state = state.devTogglesState)
    }
    DebugDivider()
    AvoInspectorRow(state=state)
    DebugDivider()
    DebugGoToRow(
        text = stringResource(2132017819),
        onClick = { state.eventSink(DebugScreen.Event.DeveloperTools) },
    )
    DebugDivider()
}

@Composable
fun AvoInspectorRow(state: DebugScreen.State) {
    DebugSwitch(
        label = stringResource(2132017354),
        checked = state.avoInspectorEnabled,
        onCheckedChange = { state.eventSink(DebugScreen.Event.AvoInspector(enable = it)) },
    )
}

@Composable
fun FeaturesSection(
    state: DebugScreen.State,
) {
    MenuHeader(
        item = MenuItem.Header(2132017824),
    )
    DebugExpandableRow(
        title = stringResource(2132018314),
    ) {
        FeatureFlagsUi(state = state.featureFlagsState)
    }
    DebugDivider()
    DebugExpandableRow(
        title = stringResource(2132018122),
    ) {
        DebugFeedUi(state = state.feedState)
    }
    DebugDivider()
    DebugExpandableRow(
        title = stringResource(2132019035),
    ) {
        DebugRegistryUi(state = state.registryState)
    }
    DebugDivider()
    DebugExpandableRow(
        title = stringResource(2132017654),
    ) {
        DebugHomeUi(state = state.homeState)
    }
    DebugDivider()
    DebugExpandableRow(
        title = stringResource(2132017805),
    ) {
        AdPlacementsContent(state = state)
    }
    DebugDivider()
}

@Composable
fun UtilitiesAndTestingSection(state: DebugScreen.State) {
    MenuHeader(
        item = MenuItem.Header(2132017856),
    )
    DebugGoToRow(
        text = stringResource(2132018711),
        onClick = { state.eventSink(DebugScreen.Event.Utilities) },
    )
    DebugDivider()
    DebugActionRow(
        title = stringResource(2132017852),
        subtitle = stringResource(2132017804),
        onClick = { state.eventSink(DebugScreen.Event.RunTests) },
    )
    DebugDivider()
    DebugActionRow(
        title = stringResource(2132017809),
        subtitle = stringResource(2132017675),
        onClick = { state.eventSink(DebugScreen.Event.ResetApp) },
    )
    DebugDivider()
    DebugGoToRow(
        text = stringResource(2132017853),
        onClick = { state.eventSink(DebugScreen.Event.TestData) },
    )
    DebugDivider()
    DebugGoToRow(
        text = stringResource(2132017810),
        onClick = { state.eventSink(DebugScreen.Event.ClearCache) },
    )
    DebugDivider()
}

@Composable
fun AdPlacementsContent(state: DebugScreen.State) {
    Column {
        DebugSwitch(
            label = stringResource(2132017842),
            checked = state.mockBannerAdEnabled,
            subtitle = stringResource(2132017841),
            onCheckedChange = { state.eventSink(DebugScreen.Event.MockBannerAd(mock = it)) },
        )
    }
}

@Composable
fun BabylistContent(state: DebugScreen.State) {
    Column {
        ValueRow(
            title = stringResource(2132017806),
            value = state.apiUrl,
            onClick = { state.eventSink(DebugScreen.Event.ApiUrl) },
        )
        // Inner dividers are inset 16dp and use the secondary divider color, separating items
        // inside an expanded row. Full-width DebugDivider separates top-level rows.
        DebugInnerDivider()
        ValueRow(
            title = stringResource(2132017858),
            value = state.appVersion,
        )
        DebugInnerDivider()
        ValueRow(
            title = stringResource(2132017821),
            value = state.email,
        )
        DebugInnerDivider()
        ValueRow(
            title = stringResource(2132017846),
            value = state.registryId,
            onClick = { state.eventSink(DebugScreen.Event.CopyRegistryId) },
        )
        DebugInnerDivider()
        ValueRow(
            title = stringResource(2132017855),
            value = state.userId,
            onClick = { state.eventSink(DebugScreen.Event.CopyUserId) },
        )
        DebugInnerDivider()
        // The Elvis branch relies on the let block's last ValueRow call returning a non-null
        // value. If it does, the spoof row shows only when spoofedUserEmail is null. Otherwise the
        // copy and clear rows show together.
        state.spoofedUserEmail?.let { spoofedUserEmail ->
            ValueRow(
                title = stringResource(2132019539),
                value = spoofedUserEmail,
                onClick = { state.eventSink(DebugScreen.Event.CopySpoofedUserEmail) },
            )
            DebugInnerDivider()
            ValueRow(
                title = stringResource(2132019391),
                onClick = { state.eventSink(DebugScreen.Event.ClearSpoofedUser) },
            )
        } ?: ValueRow(
            title = stringResource(2132019394),
            onClick = { state.eventSink(DebugScreen.Event.SpoofUser) },
        )
    }
}

@Composable
fun ChecklistContent(state: DebugScreen.State) {
    Column {
        ValueRow(
            title = stringResource(2132017808),
            onClick = { state.eventSink(DebugScreen.Event.ResetChecklist) },
        )
        DebugInnerDivider()
        ValueRow(
            title = stringResource(2132017807),
            onClick = { state.eventSink(DebugScreen.Event.CompleteChecklist) },
        )
    }
}

@Composable
fun SharedPreferencesSection(state: DebugScreen.State) {
    MenuHeader(
        item = MenuItem.Header(2132018611),
    )
    SharedPreferencesRow(
        preferences = DebugSharedPreferencesScreen.Type.UserSharedPreferences,
        name = stringResource(2132019544),
        state = state,
    )
    DebugDivider()
    SharedPreferencesRow(
        preferences = DebugSharedPreferencesScreen.Type.DebugSharedPreferences,
        name = stringResource(2132017816),
        state = state,
    )
    DebugDivider()
}

@Composable
fun SharedPreferencesRow(
    preferences: DebugSharedPreferencesScreen.Type,
    name: String,
    state: DebugScreen.State,
) {
    DebugGoToRow(
        text = name,
        onClick = { state.eventSink(DebugScreen.Event.SharedPreferences(preferences)) },
    )
}

@Composable
fun DatabasesSection(state: DebugScreen.State) {
    MenuHeader(
        item = MenuItem.Header(2132018609),
    )
    GoToDatabaseRow(
        database = state.userAuthDb,
        name = stringResource(2132019543),
        state = state,
    )
    DebugDivider()
    // The label reuses the same string resource as the registry row in the features section. That
    // text is also passed as the event's name, so it is localized text and not a stable key.
    GoToDatabaseRow(
        database = state.registryDb,
        name = stringResource(2132019035),
        state = state,
    )
    DebugDivider()
    // This reuses the same string resource as the feed row in the features section, with the same
    // caveat about the event name.
    GoToDatabaseRow(
        database = state.feedDb,
        name = stringResource(2132018122),
        state = state,
    )
    DebugDivider()
}

@Composable
fun GoToDatabaseRow(
    database: DebugDatabasesScreen.Database,
    name: String,
    state: DebugScreen.State,
) {
    DebugGoToRow(
        text = name,
        onClick = { state.eventSink(DebugScreen.Event.Database(name = name, database = database)) },
    )
}

@Composable
fun DebugExpandableRow(
    title: String,
    content: @Composable (() -> Unit),
) {
    // rememberSaveable keeps each row's open or closed state across configuration changes and
    // saved-instance restores. Every row starts collapsed.
    val expanded = rememberSaveable { mutableStateOf(false) }
    // The key is the same MutableState object on every recomposition, so this lambda is built once
    // and its identity stays stable for the click modifiers below.
    val toggle = remember(expanded) { { expanded.value = !expanded.value } }
    // The two click targets never overlap. The Column is clickable only while expanded and the
    // title only while collapsed, so a tap never reaches two handlers.
    Column(
        modifier = Modifier
            .background(Palette.background.secondary, RectangleShape)
            // Once expanded, a tap anywhere on the row collapses it
            .clickableIf(expanded.value) { toggle() },
    ) {
        ExpandableRowTitle(
            title = title,
            expanded = expanded.value,
            onClick = toggle,
        )
        AnimatedVisibility(
            visible = expanded.value,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            // Content is composed only while visible or animating out. Child state not held in a
            // saveable is lost on collapse.
            content()
        }
    }
}

@Composable
fun ExpandableRowTitle(
    title: String,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            // While collapsed, only the title row opens the content
            .clickableIf(!expanded) { onClick() }
            .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        ExpandIndicator(expanded = expanded)
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, top = 2.dp),
            style = TextStyles.body.withWeight(FontWeight.Bold),
        )
    }
}

/**
 * The subtitle becomes the button label. Only the button is clickable, not the row.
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

@Composable
fun DebugDivider() {
    HorizontalDivider(
        color = Palette.border.divider.primary,
    )
}

@Composable
fun DebugBasicButton(
    text: String,
    onClick: () -> Unit,
) {
    AppButton(
        text = text,
        type = ButtonType.Secondary,
        size = ButtonSize.Medium,
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
    )
}
