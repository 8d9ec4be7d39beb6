/*
 * Renders the guide search screen from the presenter's state and turns user input into events. A
 * scaffold puts a search bar on top, bound to the change, search, clear and back events, and picks
 * the body by state. That body is a centred no-results message, placeholder rows while loading
 * with nothing carried, or a list led by a result-count row. The search field keeps its own text,
 * reseeded from the state's query, and forwards each edit at once. Rows hold only layout, and
 * every action goes through the state's event sink.
 */
package st.babyli.babylist.feature.guides.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.model.feed.LinkFeedItem
import unnamed.AppColors
import unnamed.AppIcons
import androidx.compose.material3.Text as AppText
import unnamed.BlTextButton as AppTextButton
import unnamed.AppTypography as AppTextStyles
import unnamed.baseScaffold as BaseScaffold
import unnamed.ImageSource as ImagePlaceholder
import unnamed.RemoteImage as NetworkImage
import unnamed.ShimmerTextLine
import unnamed.ShimmerTitleLine
import unnamed.VerticalSpacer as SpacerHeight
import unnamed.HorizontalSpacer as SpacerWidth
import unnamed.TextColor
import unnamed.appClickable
import unnamed.bold
import unnamed.ShimmerBrushes.shimmerBrush
import unnamed.withColor
import com.slack.circuit.runtime.ui.Ui

/**
 * Adapter that lets Circuit render the state through the composable function of the same name.
 */
internal class GuidesSearchUi : Ui<GuidesSearchScreen.State> {
    @Composable
    override fun Content(state: GuidesSearchScreen.State, modifier: Modifier) {
        GuidesSearchUi(modifier, state)
    }
}

@Composable
fun GuidesSearchUi(
    modifier: Modifier,
    state: GuidesSearchScreen.State,
) {
    // Every top-bar callback wraps the state's eventSink, so the bar itself holds no screen logic
    // beyond its own text.
    BaseScaffold(
        modifier = modifier,
        topBar = {
            SearchTopBar(
                query = state.searchQuery,
                onSearch = { state.eventSink(GuidesSearchScreen.Event.DoSearch) },
                onQueryChange = { state.eventSink(GuidesSearchScreen.Event.OnSearchChanged(it)) },
                onClear = { state.eventSink(GuidesSearchScreen.Event.ClearSearch) },
                onBackClick = { state.eventSink(GuidesSearchScreen.Event.OnBackPressed) },
            )
        },
    ) { contentPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            // NoResults needs the Box scope to centre itself, which is why it is declared as an
            // extension on BoxScope.
            when (state) {
                is GuidesSearchScreen.State.NoResults -> {
                    NoResults(state)
                }
                is GuidesSearchScreen.State.Loading -> {
                    // Placeholders show while no earlier results are carried; a load that carries
                    // them keeps the previous list on screen.
                    if (state.previousResults.isEmpty()) {
                        // Placeholder rows while the first results load
                        Column {
                            // Three rows stand in for the list; their number is fixed and not tied
                            // to any expected result count.
                            repeat(3) {
                                PlaceholderRow()
                            }
                        }
                    } else {
                        SearchResults(state)
                    }
                }
                else -> {
                    // Reached only for Success, since the other two states are matched above.
                    SearchResults(state)
                }
            }
        }
    }
}

/**
 * Lists guides for Success, or for a Loading state that carries earlier results; any other state
 * gives an empty list under the header row.
 */
@Composable
fun SearchResults(
    state: GuidesSearchScreen.State,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Loading shows the previousResults it carries, if any.
        val items = when (state) {
            is GuidesSearchScreen.State.Loading -> state.previousResults
            is GuidesSearchScreen.State.Success -> state.guides
            else -> emptyList()
        }

        // The count row is the list's first item, so it scrolls away with the results.
        item {
            ShowingResultsRow(state)
        }

        items(items) { item ->
            GuideRow(
                item = item,
                onClick = {
                    state.eventSink(
                        GuidesSearchScreen.Event.OnClickGuide(item)
                    )
                },
            )
            // One divider under every row, the last one included.
            HorizontalDivider(
                thickness = 1.dp,
                color = AppColors.border.subtle,
            )
        }
    }
}

/**
 * One tappable guide: a fixed 100dp cropped image, then title and teaser, then a forward arrow; a
 * tap anywhere in the row sends the click.
 */
@Composable
fun GuideRow(
    item: LinkFeedItem,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .appClickable(onClick = { onClick() }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Image
        NetworkImage(
            url = item.imageUrl,
            contentDescription = null,
            modifier = Modifier.size(100.dp),
            contentScale = ContentScale.Crop,
            placeholder = ImagePlaceholder.ImageResourceId(R.drawable.guide_placeholder),
        )

        SpacerWidth(10.dp)

        // Weight 1 gives the text column all the width left after the image, spacers and arrow, so
        // long text wraps or ends in an ellipsis instead of pushing the arrow off screen.
        Column(modifier = Modifier.weight(1f)) {
            // Title and teaser are each capped at two lines and end in an ellipsis when cut.
            AppText(
                text = item.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTextStyles.body.bold(),
            )

            SpacerHeight(4.dp)

            AppText(
                text = item.teaser,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTextStyles.bodySmall.withColor(TextColor.Secondary),
            )
        }

        // Show nav arrow
        SpacerWidth(2.dp)
        AppIcons.Next(
            tint = AppColors.icon.secondary,
        )

        SpacerWidth(10.dp)
    }
}

/**
 * Mirrors GuideRow's shape with shimmer blocks: a 100dp square for the image, two title lines and
 * two text lines, and no arrow.
 */
@Composable
fun PlaceholderRow() {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Image
        Box(
            modifier = Modifier
                .size(100.dp)
                .background(brush = shimmerBrush()),
        ) {}

        // The 10dp start padding matches GuideRow's spacer after the image.
        Column(
            modifier = Modifier
                .padding(start = 10.dp, end = 20.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            ShimmerTitleLine()
            ShimmerTitleLine()
            ShimmerTextLine()
            ShimmerTextLine()
        }
    }
}

/**
 * Centred message naming the query, with a sub text, then a disclaimer followed by a text button
 * that sends ClearSearch.
 */
@Composable
fun BoxScope.NoResults(
    state: GuidesSearchScreen.State.NoResults
) {
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        AppText(
            text = stringResource(R.string.guides_search_no_results_format, state.searchQuery),
            style = AppTextStyles.heading,
        )

        SpacerHeight(6.dp)

        AppText(
            text = stringResource(R.string.guides_search_no_results_format_sub_text),
            style = AppTextStyles.body.withColor(AppColors.text.tertiary),
        )

        SpacerHeight(6.dp)

        // Shifting the text 2dp right and the button 2dp left narrows the gap between them by 4dp.
        Row(verticalAlignment = Alignment.CenterVertically) {

            AppText(
                modifier = Modifier.offset(x = 2.dp),
                text = stringResource(R.string.guides_search_no_results_disclaimer),
                style = AppTextStyles.body.bold(),
            )

            AppTextButton(
                modifier = Modifier.offset(x = (-2).dp),
                text = stringResource(R.string.guides_search_no_results_action),
                textStyle = AppTextStyles.body.bold(),
                onClick = { state.eventSink(GuidesSearchScreen.Event.ClearSearch) },
            )
        }
    }
}

/**
 * Search field inside a top app bar, with a back button, a clear icon and a search key on the
 * keyboard.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTopBar(
    query: String,
    onSearch: () -> Unit,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    onBackClick: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Read once and used both for the column behind the bar and for the bar's container, so the
    // two match.
    val backgroundColor = AppColors.background.secondary
    // Seeded from query, and seeded again whenever query from the state changes, so the field
    // follows the state.
    val searchText = remember(query) { mutableStateOf(query) }
    val searchJob = remember { mutableStateOf<Job?>(null) }

    Column(
        modifier = Modifier.background(backgroundColor),
    ) {
        // Pressing the keyboard's search key clears focus and then sends DoSearch; each edit is
        // sent as OnSearchChanged right away.
        TopAppBar(
            title = {
                TextField(
                    value = searchText.value,
                    onValueChange = { newValue ->
                        searchText.value = newValue
                        // Restart the pending update on every keystroke
                        searchJob.value?.cancel()
                        searchJob.value = coroutineScope.launch {
                            // The local field text is written before this job starts, so
                            // cancelling the job never drops a keystroke.
                            delay(500)
                        }
                        onQueryChange(newValue)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    trailingIcon = {
                        IconButton(onClick = onClear) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(
                        onSearch = {
                            focusManager.clearFocus()
                            onSearch()
                        },
                    ),
                )
            },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = backgroundColor),
        )
    }
}

/**
 * Header row with the result count and query. The count comes from Success, or from a Loading
 * state's carried count, and the row is hidden when there is none, as in NoResults.
 */
@Composable
fun ShowingResultsRow(
    state: GuidesSearchScreen.State
) {
    val resultCount = when (state) {
        is GuidesSearchScreen.State.Success -> state.resultCount
        is GuidesSearchScreen.State.Loading -> state.previousResultCount
        else -> null
    }

    if (resultCount != null) {
        // Keep showing the last non-blank query while a new one is typed
        val query = remember { mutableStateOf(state.searchQuery) }
        // Example: after searching crib the row shows crib; if the query becomes blank, the effect
        // skips the write and crib stays.
        LaunchedEffect(key1 = state.searchQuery, block = {
            if (state.searchQuery.isNotBlank()) {
                query.value = state.searchQuery
            }
        })

        Row(modifier = Modifier.padding(start = 20.dp, bottom = 10.dp)) {
            // A bold label, then 6dp of space, then the formatted count and query.
            val text = stringResource(R.string.guides_showing_result)
            AppText(
                text = text,
                style = AppTextStyles.bodySmall.bold().copy(
                    color = AppColors.text.tertiary,
                ),
            )

            SpacerWidth(6.dp)

            // resultCount goes first and the query second, so the string resource's arguments must
            // take them in that order.
            AppText(
                text = stringResource(R.string.guides_showing_result_format, resultCount, query.value),
                style = AppTextStyles.bodySmall.copy(
                    color = AppColors.text.tertiary,
                ),
            )
        }
    }
}
