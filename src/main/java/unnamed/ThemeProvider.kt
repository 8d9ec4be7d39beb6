/*
 * Declares one call that supplies themes as a FutureResult of PostExitState.
 */
package unnamed

interface ThemeProvider {
    fun provideThemes(): FutureResult<PostExitState>
}
