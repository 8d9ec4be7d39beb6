/*
 * Loads each bottom-bar icon as a Painter from its drawable. The functions are composable because
 * painterResource must run inside a composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import st.babyli.babylist.R

/** The icons of the browser's bottom bar. */
object MainBrowserRes {
    @Composable
    fun back(): Painter = painterResource(R.drawable.ic_back)

    @Composable
    fun forward(): Painter = painterResource(R.drawable.ic_arrow_right)

    @Composable
    fun settings(): Painter = painterResource(R.drawable.icon_settings)
}
