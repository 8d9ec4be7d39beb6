/*
 * Drives the screen for editing a registry's URL slug: it reads the active registry from the
 * repository, keeps the slug being edited in Compose state, and turns UI events into copy, share,
 * back and save actions. Each call of present() rebuilds the State from three presenter-level
 * flags and two remembered values: the editable field and the highlighted preview URL. Save and
 * copy pass the presenter itself to helper objects. Its flags are internal Compose state, so
 * writes made from those helpers also trigger recomposition.
 */
package st.babyli.babylist.feature.registry.details.registrylink

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.utility.EventTracker
import unnamed.ClipboardHelper
import unnamed.DeeplinkNavigator
import unnamed.ErrorReporter
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.DialogHost
import unnamed.ShareIntent
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import unnamed.AppColors as ThemeColors
import unnamed.AppTypography
import unnamed.annotatedStringWithHighlight
import unnamed.orZero
import unnamed.withColor
import unnamed.RegistryLinkCoroutine
import unnamed.RegistryUpdateLambda
import unnamed.ShowLoadingLambda

class EditRegistryLinkPresenter @AssistedInject constructor(
    @Assisted private val screen: EditRegistryLinkScreen,
    @Assisted internal val navigator: Navigator,
    internal val registryStore: ActiveRegistryRepository,
    internal val screenViewTracker: DialogHost,
    private val shareLauncher: DeeplinkNavigator,
    private val clipboard: ClipboardHelper,
    private val eventTracker: EventTracker,
    internal val resourceProvider: ErrorReporter
) : Presenter<EditRegistryLinkScreen.State> {

    /**
     * True while a save is in flight. The SaveClicked handler sets it, and it is surfaced as
     * State.isLoading. Because it is backed by mutableStateOf, any write recomposes present().
     */
    internal var isSaving by mutableStateOf(false)
    /**
     * Passed through as slugFieldErrorMessage. The UI shows the field as an error whenever this is
     * non-null.
     */
    internal var slugErrorMessage by mutableStateOf<String?>(null)
    /**
     * Selects the copied label and icon. It is cleared on any slug edit and when the copy job
     * ends.
     */
    internal var wasLinkRecentlyCopied by mutableStateOf(false)

    /**
     * Assisted factory: the caller supplies navigator and screen for each screen instance, while
     * the remaining constructor arguments come from the dependency graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            navigator: Navigator,
            screen: EditRegistryLinkScreen
        ): EditRegistryLinkPresenter
    }

    @Composable
    override fun present(): EditRegistryLinkScreen.State {
        // Runs each time present() recomposes, since it is not wrapped in an effect.
        screenViewTracker.init()

        // When this is null, the slug is treated as an empty string everywhere below.
        val registry: Registry? = registryStore.state.collectAsState().value.getValueOrNull()

        // Re-created whenever the stored slug changes, with the cursor placed after its last character.
        val slugFieldValueState = remember(registry?.urlSlug) {
            // Edits live only in this state, so a change to the stored slug replaces whatever the
            // user had typed.
            val slug = registry?.urlSlug.orEmpty()

            // For slug "abc", length is 3, so the range is (3, 3). A null registry gives (0,
            // 0).
            val selection =
                registry?.urlSlug?.length.orZero().let { TextRange(it, it) }
            mutableStateOf(
                TextFieldValue(
                    text = slug,
                    selection = selection
                )
            )
        }

        // Rebuilt only when the field text changes. For text "abc" the preview is
        // "my.registry.example/abc", with "abc" passed as the part to highlight and secondary and
        // primary link styles supplied. An empty field gives just "my.registry.example/".
        val displayUrl = remember(slugFieldValueState.value.text) {
            annotatedStringWithHighlight(
                "my.registry.example/" + slugFieldValueState.value.text,
                slugFieldValueState.value.text,
                AppTypography.link.withColor(ThemeColors.text.secondary).toSpanStyle(),
                AppTypography.link.copy(color = ThemeColors.text.primary).toSpanStyle()
            )
        }

        // Shared by the copy, back and save handlers.
        val scope = rememberCoroutineScope()
        // A new State and eventSink are built on every recomposition, so the handlers see the
        // registry and field state from the latest pass.
        return EditRegistryLinkScreen.State(
            isLoading = isSaving,
            isRegistry = screen.isRegistry,
            wasLinkRecentlyCopied = wasLinkRecentlyCopied,
            slugFieldValue = slugFieldValueState.value,
            slugFieldErrorMessage = slugErrorMessage,
            displayUrl = displayUrl,
            eventSink = { event ->
                when (event) {
                    is EditRegistryLinkScreen.Event.SlugUpdated -> {
                        // Any edit also clears the copied indicator, because the field no longer
                        // holds the text that was copied.
                        wasLinkRecentlyCopied = false
                        // Only text and selection are kept. The composition range of the incoming
                        // value is not carried over.
                        slugFieldValueState.value =
                            TextFieldValue(event.fieldValue.text, event.fieldValue.selection)
                    }

                    EditRegistryLinkScreen.Event.ShareClicked -> {
                        // Shares the field's current text, which may be an unsaved edit, then
                        // closes the screen without saving.
                        shareLauncher.startActivity(ShareIntent.Generic(body = slugFieldValueState.value.text))
                        navigator.pop()
                    }

                    EditRegistryLinkScreen.Event.CopyClicked -> {
                        // Copies the field text as it stands, saved or not. The completion handler
                        // below runs whether the job finishes or is cancelled, so the copied flag
                        // is reset in both cases.
                        clipboard.copyToClipboard(slugFieldValueState.value.text)
                        // The copied label shows for five seconds (ShowLoadingLambda).
                        scope.launch(block = ShowLoadingLambda(this@EditRegistryLinkPresenter))
                            .invokeOnCompletion { wasLinkRecentlyCopied = false }
                    }

                    // An unsaved slug asks first (RegistryLinkCoroutine: save, leave, or stay).
                    EditRegistryLinkScreen.Event.BackPressed -> {
                        // With stored slug "abc", a field holding "abcd" takes the prompt path and
                        // "abc" pops straight away. With no registry, an empty field counts as
                        // unchanged.
                        if (slugFieldValueState.value.text != registry?.urlSlug.orEmpty()) {
                            scope.launch { RegistryLinkCoroutine(slugFieldValueState.value.text, scope) }
                        } else {
                            navigator.pop()
                        }
                    }

                    EditRegistryLinkScreen.Event.SaveClicked -> {
                        // Runs in the composition's scope, which is cancelled if the presenter
                        // leaves composition. RegistryUpdateLambda saves the slug and closes.
                        isSaving = true
                        // isSaving is set before launching, so the very next State already reports
                        // loading.
                        scope.launch {
                            // Constructs the helper with the presenter and the field text read
                            // when the coroutine starts, then invokes it through the trailing
                            // call.
                            RegistryUpdateLambda(this@EditRegistryLinkPresenter, slugFieldValueState.value.text)()
                        }
                    }
                }
            }
        )
    }
}
