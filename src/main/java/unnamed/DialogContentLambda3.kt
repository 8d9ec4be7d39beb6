/*
 * Composable body for a date-picker dialog slot. When it has to run, it emits the optional title
 * inside a replaceable group and then the content, wrapped in optional trace markers. Otherwise it
 * skips.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

class DialogContentLambda3(
    val title: Function2<UiComposer, Int, Unit>?,
    val content: ComposableLambda,
) : Function2<UiComposer, Int, Unit> {

    override fun invoke(composer: UiComposer, changed: Int) {
        // shouldExecute gets bit 0 of changed and whether the low two bits differ from 2. When it
        // returns false, skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            if (ComposeTrace.isEnabled()) {
                ComposeTrace.start(
                    "androidx.compose.material3.DatePickerDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DatePickerDialog.android.kt:105)",
                    -1980163584, changed, -1
                )
            }
            // Both branches open a group with distinct keys, so the title and no-title layouts
            // stay apart; endReplaceGroup below closes whichever group was opened.
            if (title == null) {
                composer.startReplaceGroup(322524505)
            } else {
                composer.startReplaceGroup(-266690648)
                title.invoke(composer, 0)
            }
            composer.endReplaceGroup()
            content.invoke(composer, 0)
            if (ComposeTrace.isEnabled()) {
                ComposeTrace.end()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
