/*
 * Renders the free box's qualification steps in Compose inside a fragment. The ComposeView reads
 * the box repository, asks it to refresh on entering composition, and redraws each time its state
 * flow emits. While no box value is present, the header texts are empty and the steps section is
 * left out.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.valueOrNull
import unnamed.AppTypography
import unnamed.VerticalSpacer
import unnamed.bold

/**
 * How to qualify for the free box: the box's title and description and its steps (each marked
 * done or not, with the progress), from the hello baby box call, fetched when the fragment shows.
 */
class HbbHowToQualifyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, so the composition ends when the
            // view is destroyed, as on a back-stack trip.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val repository = App.appComponent.helloBabyBox.get()
                // Keyed on the repository, refresh runs once on entering composition, not on every
                // recomposition.
                LaunchedEffect(repository) { repository.refresh() }
                val box = repository.stateFlow.collectAsState().value.valueOrNull
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(text = box?.header?.title.orEmpty(), style = AppTypography.heading.bold())
                    VerticalSpacer(8.dp)
                    Text(text = box?.header?.description.orEmpty(), style = AppTypography.body)
                    val steps = box?.steps.orEmpty()
                    if (steps.isNotEmpty()) {
                        VerticalSpacer(16.dp)
                        // Gets the count of done steps and the total. With 2 of 5 done, the string
                        // receives 2 and 5.
                        Text(
                            text = stringResource(R.string.hbb_steps_progress, steps.count { it.isCompleted }, steps.size),
                            style = AppTypography.bodySmall,
                        )
                        steps.forEach { step ->
                            VerticalSpacer(8.dp)
                            // Done and open steps get different prefix marks before their text.
                            Text(text = (if (step.isCompleted) "\u2713 " else "\u25CB ") + step.text, style = AppTypography.body)
                        }
                    }
                }
            }
        }
}
