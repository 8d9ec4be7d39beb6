package st.babyli.babylist.feature.registry.checklist

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity2
import com.google.android.material.textview.MaterialTextView
import common.FinishOnClickListener
import databinding.CelebrationBinding
import nl.dionsegijn.konfetti.xml.KonfettiView
import st.babyli.babylist.App
import st.babyli.babylist.R
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class RegistryChecklistCelebrationActivity : BaseActivity2() {
  lateinit var binding: CelebrationBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = inflateBinding()
    setContentView(binding.root)
    window.statusBarColor = getColor(R.color.cerise)

    // Only an explicit true extra switches to the everything-done text; a missing extra or a null
    // intent keeps the layout's default text.
    val data = intent?.getBooleanExtra("isEverythingDone", false) == true
    if (data) {
      binding.title.text = getString(R.string.everything_done_celebration_title)
      binding.subtitle.text = getString(R.string.everything_done_celebration_subtitle)
    }
    // If this drawable is missing, onCreate returns here, so neither the confetti nor the button's
    // click listener is set up.
    val drawable = getDrawable(R.drawable.ic_launcher_foreground) ?: return
    drawShapeFromView(context = this, drawable = drawable)
    binding.button.setOnClickListener(FinishOnClickListener(activity = this))
  }

  // Inflates the layout and binds its views, failing on the first one that is missing.
  private fun inflateBinding(): CelebrationBinding {
    val view = layoutInflater.inflate(R.layout.celebration, null, false)
    // missingId is moved forward before each lookup, so the exception names the first view that
    // was not found.
    var missingId = R.id.button
    val button = y4.b_2.a(view, R.id.button) as AppCompatButton?
    if (button != null) {
      missingId = R.id.konfetti
      val konfetti = y4.b_2.a(view, R.id.konfetti) as KonfettiView?
      if (konfetti != null) {
        missingId = R.id.registry_checklist_celebration_activity_subtitle
        val subtitle = y4.b_2.a(view, R.id.registry_checklist_celebration_activity_subtitle) as MaterialTextView?
        if (subtitle != null) {
          missingId = R.id.landing_activity_title
          val title = y4.b_2.a(view, R.id.landing_activity_title) as MaterialTextView?
          if (title != null) {
            return CelebrationBinding(view as ConstraintLayout, button, konfetti, subtitle, title)
          }
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  /**
   * This is the code that animates the confetti.
   */
  private fun drawShapeFromView(context: Context, drawable: Drawable) {
    val colors =
      listOf(
        context.getColor(2131099747),
        context.getColor(2131099748),
        context.getColor(2131099749),
        context.getColor(2131099750),
        context.getColor(2131099751)
      )
    val shapes = listOf(
      zc.a_2.d_2, zc.a_2.a_3, zc.a_2.b_2(
        drawable,
        true,
        true
      ), zc.a_2.b_2(
        drawable,
        true,
        true
      )
    )
    val sizes = listOf(
      zc.b_2(12),
      zc.b_2(14)
    )
    val emitterConfig = xc.e_2.c_2(
      xc.e_2.b_2(0.0, 0.0),
      xc.e_2.b_2(1.0, 0.0)
    )
    val clock = yc.b_2(TimeUnit.MILLISECONDS).a()
    val party = xc.b_2(
      sizes,
      colors,
      shapes,
      21000L,
      emitterConfig,
      clock
    )
    binding.konfetti.a.add(element = xc.d_2(party))
    // invalidate() asks the view to redraw, so the newly added entry is drawn.
    binding.konfetti.invalidate()
  }

  override fun onStart() {
    super.onStart()
    // This runs on every start, including a return from the background. The WeakReference lets the
    // activity be garbage-collected once it is destroyed. Registration happens only when
    // applicationContext is App.
    App.get().currentActivity = WeakReference(this)
    (applicationContext as? App)?.registerActivity(activity = this)
  }
}
