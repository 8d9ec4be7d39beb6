/*
 * Launches RegistryChecklistCelebrationActivity under Robolectric with the isEverythingDone extra
 * set, then reads its view binding. The title and subtitle must match the everything-done strings,
 * and the app's currentActivityRef must point at this activity. A click on the button must finish
 * it.
 */
package st.babyli.babylist.checklist

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.checklist.RegistryChecklistCelebrationActivity

/**
 * The checklist celebration: started for everything done (its intent's isEverythingDone extra), it
 * says so, becomes the app's current activity, and its button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ChecklistCelebrationTest {
    @Test
    fun everythingDoneIsCelebratedAndTheButtonCloses() {
        val context = RuntimeEnvironment.getApplication()
        // The extra's key is a plain string, so it must match the key the activity reads.
        val intent = Intent(context, RegistryChecklistCelebrationActivity::class.java).putExtra("isEverythingDone", true)
        val activity = Robolectric.buildActivity(RegistryChecklistCelebrationActivity::class.java, intent).setup().get()

        assertEquals(context.getString(R.string.everything_done_celebration_title), activity.binding.title.text.toString())
        assertEquals(context.getString(R.string.everything_done_celebration_subtitle), activity.binding.subtitle.text.toString())
        // assertSame checks identity rather than equality.
        assertSame(activity, App.instance().currentActivityRef.get())
        activity.binding.button.performClick()
        // isFinishing is true once finish has been called, before the activity is destroyed.
        assertTrue(activity.isFinishing)
    }
}
