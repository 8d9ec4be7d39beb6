package st.babyli.babylist.start

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
        assertNotNull(activity.supportActionBar)
    }

    @Test
    fun numericIdsTheCodeHoldsKeepTheirValues() {
        // Raw ids from the sources: a drawable, a string and a view id.
        assertEquals(2131231372, R.drawable.skiphop_com)
        assertEquals(0x7f0b00f8, R.id.sms_check_box)
    }
}
