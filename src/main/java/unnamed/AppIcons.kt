package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import st.babyli.babylist.R

/** The app's icons, drawn from its own drawables, tinted with the current content colour. */
object AppIcons {
    @Composable
    fun Close(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        Icon(painterResource(R.drawable.ic_close), contentDescription = null, modifier = modifier, tint = tint)

    @Composable
    fun Back(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        Icon(painterResource(R.drawable.ic_back), contentDescription = null, modifier = modifier, tint = tint)

    @Composable
    fun ChevronRight(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        Icon(painterResource(R.drawable.ic_chevron_right), contentDescription = null, modifier = modifier, tint = tint)
}

/** The close icon a scaffold shows as its navigation icon on screens that are dismissed, not popped. */
@Composable
fun CloseNavigationIcon(modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    AppIcons.Close(modifier, tint)
