/*
 * Renders a dialog body as a composable function. When it runs, it draws the optional header
 * inside its own group and then always invokes the content lambda. Both are wrapped in trace start
 * and end markers while tracing is enabled.
 */
package unnamed

class DialogContentLambda(
    val header: Function2<GroupComposer, Int, Unit>?,
    val content: RestartableLambda,
) : Function2<GroupComposer, Int, Unit> {
    override fun invoke(composer: GroupComposer, changed: Int) {
        // When shouldRun refuses, the whole body is skipped through skipGroup rather than
        // re-executed.
        if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
            if (ComposeTracing.isEnabled()) {
                ComposeTracing.start(
                    "androidx.compose.material3.AlertDialogImpl.<anonymous>.<anonymous>.<anonymous> (AlertDialog.kt:272)",
                    -459506658, changed, -1
                )
            }
            val header = header
            // Each branch opens a group with its own key, so the single endGroup below closes
            // whichever group was opened.
            if (header == null) {
                composer.startGroup(-1102039173)
            } else {
                composer.startGroup(795734342)
                header.invoke(composer, 0)
            }
            composer.endGroup()
            content.invoke(composer, 0)
            if (ComposeTracing.isEnabled()) {
                ComposeTracing.end()
            }
        } else {
            composer.skipGroup()
        }
    }
}
