/*
 * Keeps one shared restartable lambda that wraps the dialog body.
 */
package unnamed

object DialogSingletons {
    val dialogLambda = RestartableLambda(330068944,
        false, DialogBodyLambda())
}
