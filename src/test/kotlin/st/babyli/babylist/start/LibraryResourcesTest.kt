/*
 * Checks that the app's and its libraries' resources load under Robolectric in three ways. The app
 * theme must carry AppCompat, Material and Compose views in one activity, and a Material 3 chip's
 * style must resolve. Two resource ids must also keep the exact numbers the sources write
 * literally. Each activity sets its theme before super.onCreate so that the views made afterwards
 * read it.
 */
package st.babyli.babylist.start

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import st.babyli.babylist.R

@RunWith(RobolectricTestRunner::class)
class LibraryResourcesTest {

    class ThemedActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // AppCompat reads the theme during super.onCreate, so it is set first.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            val root = LinearLayout(this)
            root.addView(MaterialButton(this).apply { text = "Material" })
            root.addView(ComposeView(this).apply { setContent { Text("Compose") } })
            setContentView(root)
        }
    }

    @Test
    fun appThemeRunsAppCompatMaterialAndComposeViews() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        // A non-null support action bar shows the theme resolved through AppCompat. Reaching this
        // line means the Material button and the ComposeView were built without throwing.
        assertNotNull(activity.supportActionBar)
    }

    class Material3Activity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_Material3_Light)
            super.onCreate(savedInstanceState)
            // The assist chip's shape and text style come from Material's <macro> resources.
            val chip = Chip(this, null, com.google.android.material.R.attr.chipStyle)
            chip.text = "Chip"
            setContentView(chip)
        }
    }

    @Test
    fun material3StylesBuiltFromMacrosResolve() {
        val activity = Robolectric.buildActivity(Material3Activity::class.java).setup().get()
        // The chip is the content frame's only child, put there by setContentView in onCreate.
        val chip = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as Chip
        // A radius above zero shows the shape attribute came through the chip style's chain.
        assertTrue(chip.chipCornerRadius > 0f)
    }

    @Test
    fun numericIdsTheCodeHoldsKeepTheirValues() {
        // Raw ids from the sources: a drawable, a string and a view id.
        assertEquals(2131231372, R.drawable.skiphop_com)
        // Generated ids can shift when resources change; pinning them keeps the literal ids used
        // elsewhere, such as getString(2132018784), pointing where they did.
        assertEquals(0x7f0b00f8, R.id.sms_check_box)
    }
}
