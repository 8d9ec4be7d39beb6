package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import st.babyli.babylist.R

/** The health validator's illustration: the breast pump it helps get. */
@Composable
fun HealthValidatorIllustration() {
    Image(painter = painterResource(R.drawable.health_breast_pump), contentDescription = null)
}
