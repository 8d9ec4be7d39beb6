/*
 * Builds the state for the box screen from the repository's state flow on every composition. It
 * turns the loaded box into an ordered list of sections and wires UI events to navigation,
 * deeplinks and refresh. A remembered boolean tracks refreshing. Pull-to-refresh starts loadBox in
 * the composition's coroutine scope. loadBox sets that flag, calls refresh, clears the flag on
 * either outcome and sends failures to the error reporter.
 */
package st.babyli.babylist.feature.hbb

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen.Cta
import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen.Event
import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen.Section
import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen.State
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.R
import unnamed.AccordionItem
import unnamed.AnalyticsEvents
import unnamed.ErrorReporter
import unnamed.HelloBabyBoxViewModel
import unnamed.DeeplinkNavigator
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.StringResolver
import kotlinx.collections.immutable.toImmutableList

class HelloBabyBoxPresenter(
    private val navigator: Navigator,
    private val repository: HelloBabyBoxViewModel,
    private val crashReporter: ErrorReporter,
    private val analytics: DeeplinkNavigator,
    private val resources: StringResolver,
) : Presenter<State> {

    fun interface Factory {
        fun create(navigator: Navigator): HelloBabyBoxPresenter
    }

    @Composable
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun present(): State {
        // Remembered so the flag survives recomposition, and handed to loadBox so the coroutine
        // can change it and trigger a recomposition.
        val loadingState = remember { mutableStateOf(false) }
        val loading = loadingState.value
        // When valueOrNull gives null, every section below is still built from empty strings and
        // empty lists. The list then holds TopImage, Header, WhatsInside and FAQ, with Steps left
        // out.
        val box = repository.stateFlow.collectAsState().value.valueOrNull

        // Sections are added in a fixed order: TopImage, Header, Steps only when there are steps,
        // WhatsInside, then FAQ.
        val listItems = buildList<Section> {
            add(Section.TopImage)

            // The CTA is enabled only when its link is non-null, and it is null when the header or
            // its cta is missing.
            add(
                Section.Header(
                    title = box?.header?.title.orEmpty(),
                    description = box?.header?.description.orEmpty(),
                    shouldShowDescriptionAsWarning = box?.header?.shouldShowDescriptionAsWarning ?: false,
                    cta = box?.header?.cta?.let { Cta(it.text, it.link != null, it.link, it.subText) },
                    whatsInsideLink = box?.header?.jumpLinkText,
                )
            )

            val steps = box?.steps.orEmpty()
            // Skipping empty steps also keeps progressFloat from dividing by zero. For example, 2
            // of 5 steps completed gives progressFloat 0.4, and the text is formatted with 2 and
            // 5.
            if (steps.isNotEmpty()) {
                add(
                    Section.Steps(
                        progressText = resources.getString(
                            R.string.hbb_steps_progress,
                            steps.count { it.isCompleted },
                            steps.size
                        ),
                        progressFloat = steps.count { it.isCompleted }.toFloat() / steps.size.toFloat(),
                        steps = steps.map {
                            Section.Step(
                                text = it.text,
                                isCompleted = it.isCompleted,
                                deeplinkUrl = it.url,
                            )
                        }.toImmutableList()
                    )
                )
            }

            add(
                Section.WhatsInside(
                    title = box?.whatsInside?.title.orEmpty(),
                    items = box?.whatsInside?.items.orEmpty().map {
                        val item: Section.WhatsInsideItem = Section.WhatsInsideItem(
                            title = it.title,
                            description = it.description,
                            imageUrl = it.imageUrl,
                        )
                        item
                    }.toImmutableList(),
                    disclaimer = box?.whatsInside?.disclaimer
                )
            )

            add(
                Section.FAQ(
                    title = box?.faq?.title.orEmpty(),
                    items = box?.faq?.items.orEmpty().map {
                        // Each FAQ question becomes the accordion title and its answer becomes the
                        // body.
                        AccordionItem(title = it.question, body = it.answer)
                    }.toImmutableList()
                )
            )
        }

        val coroutineScope = rememberCoroutineScope()
        // Keyed on the presenter and the scope, so the same lambda is kept across recompositions
        // unless either one changes.
        val eventSink: (Event) -> Unit = remember(this, coroutineScope) {
            { event: Event ->
                when (event) {
                    Event.BackPressed -> navigator.pop()
                    // The launch is tied to rememberCoroutineScope, so a refresh still running is
                    // cancelled when present leaves composition.
                    Event.PulledToRefresh -> coroutineScope.launch { loadBox(loadingState) }
                    is Event.OpenDeeplink -> analytics.navigate(event.deeplinkUrl, AnalyticsEvents.EventLocation.HELLO_BABY_BOX_REQUIREMENTS)
                }
            }
        }

        // isRefreshing is the flag value read at the start of this composition.
        return State(
            isRefreshing = loading,
            listItems = listItems.toImmutableList(),
            eventSink = eventSink,
        )
    }

    private suspend fun loadBox(loadingState: MutableState<Boolean>) {
        // Set before the suspending refresh so the indicator shows while the request is in flight.
        loadingState.value = true

        repository.refresh()
            .onSuccess { loadingState.value = false }
            .onFailure {
                loadingState.value = false
                // The flag is cleared before the failure is reported, so the indicator stops even
                // on an error.
                crashReporter.showThrowable(it)
            }
    }
}
