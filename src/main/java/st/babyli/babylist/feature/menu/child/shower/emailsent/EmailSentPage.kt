package st.babyli.babylist.feature.menu.child.shower.emailsent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import st.babyli.babylist.R

/** The confirmation shown once the email to the shower host has gone out: a check mark, centred. */
@Composable
fun EmailSentPage(modifier: Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(painter = painterResource(R.drawable.confirmation_checkmark), contentDescription = null)
    }
}
