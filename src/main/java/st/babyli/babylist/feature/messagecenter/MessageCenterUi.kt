/*
 * Draws the message center screen in Compose from a MessageCenterScreen.UiState: a scaffold with
 * back navigation, a settings action and a snackbar host, whose body is a shimmer placeholder, an
 * empty state or a list of swipe-to-delete message rows. Every user action goes back as a
 * MessageCenterScreen.Event through state.eventSink, and snackbar requests arrive on
 * state.effectFlow. The message list reports each row that is composed, each tap and each delete.
 * It also reports when the first row's hint animation has shown and when the user scrolls to the
 * last item.
 */
package st.babyli.babylist.feature.messagecenter

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.clickable as clickableWithFeedback
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator as LinearLoadingIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppColors
import unnamed.AppIcons
import unnamed.BLSnackbarHost
import unnamed.BlScaffold as AppScaffold
import unnamed.AppTypography
import unnamed.ButtonStyle
import unnamed.Callout
import unnamed.CalloutButton
import unnamed.EmptyStateWithPrimaryButton as EmptyState
import unnamed.LaunchedOnceEffect as LaunchedOnce
import unnamed.RemoteImage
import unnamed.ShimmerCircle
import unnamed.ShimmerTextLine
import unnamed.ShimmerTitleLine
import unnamed.SwipeRevealBox
import unnamed.TextColors

@Composable
fun MessageCenterUi(
    modifier: Modifier,
    state: MessageCenterScreen.UiState,
) {
    // System back sends the same GoBack event as the toolbar's navigation click, so both exits
    // take one path.
    BackHandler { state.eventSink(MessageCenterScreen.Event.GoBack) }
    // Remembered so the snackbar queue and the snackbar on screen survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    subscribeToEffects(state, snackbarHostState)
    // Any UiState other than Loading, Empty or NonEmpty falls to the else branch and leaves the
    // content area blank.
    AppScaffold(
        title = stringResource(R.string.message_center_title),
        modifier = modifier,
        onNavigationClick = { state.eventSink(MessageCenterScreen.Event.GoBack) },
        snackbarHost = { BLSnackbarHost(snackbarHostState) },
        actions = { MessageCenterTopBarActions(state) },
        content = {
            when (state) {
                is MessageCenterScreen.UiState.Loading -> ShimmerLoading()
                is MessageCenterScreen.UiState.Empty -> MessagesEmpty(state)
                is MessageCenterScreen.UiState.NonEmpty -> MessagesLoaded(state)
                else -> {}
            }
        },
    )
}

@Composable
fun ShimmerLoading() {
    // Three identical placeholder rows stand in for messages while the state is Loading.
    Column(modifier = Modifier.fillMaxSize()) {
        ShimmerRow()
        ShimmerRow()
        ShimmerRow()
    }
}

@Composable
fun MessagesEmpty(state: MessageCenterScreen.UiState.Empty) {
    // Only the title is fixed; the subtitle, the button label and the event the button sends all
    // come from the Empty state.
    val title = stringResource(R.string.message_center_ui_title)
    val message = stringResource(state.subtitleResId)
    val buttonText = stringResource(state.ctaTextResId)
    EmptyState(
        buttonText = buttonText,
        onClick = { state.eventSink(state.onClickCtaEvent) },
        title = title,
        subtitle = message,
        illustration = { Image(painterResource(R.drawable.message_center_icon_lambda), null, Modifier.size(64.dp)) },
    )
}

@Composable
fun MessagesLoaded(state: MessageCenterScreen.UiState.NonEmpty) {
    // The bar sits above the list rather than replacing it, so messages already loaded stay
    // visible while isLoading is true.
    if (state.isLoading) {
        LinearLoadingIndicator()
    }
    val listState = rememberLazyListState()
    LazyColumn(state = listState) {
        // When present, the callout takes the first lazy item. It is counted in totalItemsCount
        // but not in the itemsIndexed index passed to each row.
        state.calloutContent?.let { callout -> item { PushDisabledCallout(callout, state.eventSink) } }
        itemsIndexed(state.messages) { index, message ->
            Box(modifier = Modifier.height(IntrinsicSize.Min)) {
                // actionWidth equals the 70dp width of MessageRowActions. The hint runs only on
                // the first message and only while showPeekABoo is set.
                SwipeRevealBox(
                    actionWidth = 70.dp,
                    showHint = index == 0 && state.showPeekABoo,
                    key = message.id,
                    content = { contentModifier ->
                        MessageRow(message, index, state, contentModifier)
                    },
                    actions = { actionsModifier, _ ->
                        MessageRowActions(
                            modifier = actionsModifier,
                            onClick = { state.eventSink(MessageCenterScreen.Event.MessageDeleted(message.id, state.inboxId)) },
                        )
                    },
                    onHintShown = { state.eventSink(MessageCenterScreen.Event.PeekABooAnimationShown) },
                )
            }
        }
    }
    // Request the next page once the last item becomes visible.
    LaunchedEffect(listState) {
        // An empty layout maps to index 0. snapshotFlow emits only when this value changes, so
        // resting at the bottom sends one ScrolledToEnd rather than one per frame.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .collect { lastVisibleIndex ->
                val lastIndex = listState.layoutInfo.totalItemsCount - 1
                // lastIndex > 0 needs at least two lazy items. For example, a callout plus 5
                // messages gives totalItemsCount 6 and lastIndex 5, so the event fires when item 5
                // becomes visible. A list with a single item never fires it.
                if (lastIndex > 0 && lastVisibleIndex == lastIndex) {
                    state.eventSink(MessageCenterScreen.Event.ScrolledToEnd)
                }
            }
    }
}

@Composable
fun PushDisabledCallout(
    callout: MessageCenterScreen.UiState.CalloutContent,
    eventSink: (MessageCenterScreen.Event) -> Unit,
) {
    Box(modifier = Modifier.padding(16.dp)) {
        // Primary and Secondary both become filled buttons carrying their own style, and Tertiary
        // becomes a text link. Each one sends the event attached to its action.
        val actions = callout.buttons.map { action ->
            when (action.buttonType) {
                ButtonStyle.Primary -> CalloutButton.Filled(
                    text = action.text,
                    onClick = { eventSink(action.event) },
                    style = ButtonStyle.Primary,
                )
                ButtonStyle.Secondary -> CalloutButton.Filled(
                    text = action.text,
                    onClick = { eventSink(action.event) },
                    style = ButtonStyle.Secondary,
                )
                ButtonStyle.Tertiary -> CalloutButton.Link(
                    text = action.text,
                    onClick = { eventSink(action.event) },
                )
            }
        }
        // Closing the callout sends DismissEvent.Dismiss, whatever buttons it carries.
        Callout(
            body = callout.text,
            title = callout.headline,
            backgroundColor = AppColors.background.secondary,
            actions = actions,
            onDismiss = { eventSink(MessageCenterScreen.Event.DismissEvent.Dismiss) },
        )
    }
}

@Composable
fun MessageRow(
    message: MessageCenterScreen.MessageCenterUiMessage,
    index: Int,
    state: MessageCenterScreen.UiState.NonEmpty,
    modifier: Modifier,
) {
    // The index is the message's position within state.messages, starting at 0 even when a callout
    // sits above the list.
    LaunchedOnce {
        state.eventSink(MessageCenterScreen.Event.MessageViewed(message.id, index, state.inboxId))
    }
    // The highlight only shows while the message is unread. Once it is read, the row uses the
    // default background.
    val backgroundColor = if (!message.isRead) {
        AppColors.background.secondary
    } else {
        AppColors.background.primary
    }
    // The click carries the deeplink and the current read flag along with the position, so one
    // event holds everything needed to open the message. Only top padding is set here; the bottom
    // gap comes from the trailing spacer and the divider.
    Box(
        modifier = modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .clickableWithFeedback(
                onClick = { state.eventSink(MessageCenterScreen.Event.MessageClicked(message.id, message.deeplinkUrl, message.isRead, index, state.inboxId)) },
            )
            .padding(top = 16.dp),
    ) {
        // The 56dp thumbnail starts 16dp in, and the text column's 84dp start padding leaves a
        // 12dp gap (16 + 56 + 12).
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp),
        ) {
            RemoteImage(
                model = message.thumbnailUrl,
                contentDescription = null,
                modifier = Modifier.size(56.dp),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(R.drawable.create_edit_hosted_event_ui_placeholder),
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 84.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // A null title leaves this row empty, and the caption still sits 4dp below it.
                message.title?.let { title ->
                    Text(
                        text = title,
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 8.dp),
                        color = TextColors.primary,
                        style = AppTypography.bodyBold,
                    )
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = message.caption ?: AnnotatedString(""),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                        .semantics { contentDescription = message.captionContentDescription },
                    onTextLayout = {},
                )
                // The 8dp dot appears only for unread messages, pushed 6dp down to sit beside the
                // caption's first line.
                if (!message.isRead) {
                    Box(modifier = Modifier.padding(top = 6.dp)) {
                        UnreadIndicator()
                    }
                }
                // Keeps a 16dp right margin whether or not the dot is shown.
                Spacer(modifier = Modifier.width(16.dp))
            }
            Spacer(modifier = Modifier.height(16.dp))
            HorizontalDivider(thickness = 1.dp, color = AppColors.border.divider)
        }
    }
}

@Composable
fun UnreadIndicator() {
    Canvas(modifier = Modifier.size(8.dp)) {
        drawCircle(color = AppColors.accent.main)
    }
}

@Composable
fun MessageRowActions(modifier: Modifier, onClick: () -> Unit) {
    // The fixed 70dp width must stay equal to SwipeRevealBox's actionWidth. fillMaxHeight depends
    // on the IntrinsicSize.Min parent to match the row height.
    Column(
        modifier = modifier
            .width(70.dp)
            .fillMaxHeight()
            .background(AppColors.error)
            .clickableWithFeedback(onClick = { onClick() }),
        verticalArrangement = Arrangement.Center,
    ) {
        AppIcons.Delete(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            tint = AppColors.text.inverse,
        )
        Text(
            text = stringResource(R.string.message_center_ui_text),
            modifier = Modifier
                .padding(top = 4.dp)
                .align(Alignment.CenterHorizontally),
            color = AppColors.text.inverse,
            style = AppTypography.label,
        )
    }
}

@Composable
fun ShimmerRow() {
    // Mirrors a message row's shape with a 40dp circle, a 12dp gap and four text lines, then a
    // divider under the text column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 16.dp),
    ) {
        ShimmerCircle(size = 40.dp)
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Column(modifier = Modifier.padding(end = 16.dp)) {
                ShimmerTitleLine()
                Spacer(modifier = Modifier.height(12.dp))
                ShimmerTextLine()
                Spacer(modifier = Modifier.height(8.dp))
                ShimmerTextLine()
                Spacer(modifier = Modifier.height(8.dp))
                ShimmerTitleLine()
                Spacer(modifier = Modifier.height(16.dp))
            }
            HorizontalDivider(thickness = 1.dp, color = AppColors.border.divider)
        }
    }
}

@Composable
fun subscribeToEffects(state: MessageCenterScreen.UiState, snackbarHostState: SnackbarHostState) {
    // Keyed on Unit, so collection starts once when the screen enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        // showSnackbar suspends until the snackbar is dismissed, so later effects wait and are
        // shown one at a time.
        state.effectFlow.collect { effect ->
            when (effect) {
                is MessageCenterScreen.SnackbarEffect.ShowSnackbar -> snackbarHostState.showSnackbar(effect.visuals)
            }
        }
    }
}

@Composable
fun MessageCenterTopBarActions(state: MessageCenterScreen.UiState) {
    // The toolbar's settings action opens the communication preferences.
    IconButton(onClick = { state.eventSink(MessageCenterScreen.Event.OpenCommunicationPreferences) }) {
        // The string resource gives the icon-only button its accessibility label.
        AppIcons.Settings(contentDescription = stringResource(R.string.message_center_settings))
    }
}
