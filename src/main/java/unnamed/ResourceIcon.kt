package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A decorative icon drawn from a drawable resource. */
@Composable
fun ResourceIcon(@DrawableRes resId: Int, modifier: Modifier = Modifier) =
    Icon(painter = painterResource(resId), contentDescription = null, modifier = modifier)
