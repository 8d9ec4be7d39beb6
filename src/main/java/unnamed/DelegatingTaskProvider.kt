/*
 * Implements ThemeProvider by forwarding themeState to the wrapped delegate, and is also typed as
 * a TaskSource.
 */
package unnamed

class DelegatingTaskProvider(val delegate: ThemeProvider) : TaskSource, ThemeProvider {
    override fun themeState() = delegate.themeState()
}
