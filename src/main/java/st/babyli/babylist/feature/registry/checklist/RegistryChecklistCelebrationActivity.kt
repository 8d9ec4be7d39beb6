/*
 * Shows a celebration screen: onCreate builds the binding, switches title and subtitle to the
 * everything-done strings when the intent flag is set, starts a confetti burst and gives the
 * button a FinishOnClickListener. The binding must exist first, since the text changes and
 * drawShapeFromView read it. onStart records the activity with App.
 */
package st.babyli.babylist.feature.registry.checklist

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import common.FinishOnClickListener
import databinding.CelebrationBinding
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import nl.dionsegijn.konfetti.xml.KonfettiView
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity as BaseActivity2
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class RegistryChecklistCelebrationActivity : BaseActivity2() {
  /**
   * Assigned in onCreate; reading it earlier throws, so drawShapeFromView must run after
   * inflateBinding.
   */
  lateinit var binding: CelebrationBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = inflateBinding()
    setContentView(binding.root)
    window.statusBarColor = getColor(R.color.cerise)

    // A missing intent or extra gives false, leaving the layout's own title and subtitle.
    val data = intent?.getBooleanExtra("isEverythingDone", false) == true
    if (data) {
      binding.title.text = getString(R.string.everything_done_celebration_title)
      binding.subtitle.text = getString(R.string.everything_done_celebration_subtitle)
    }
    // If the launcher drawable can't be loaded, onCreate returns here, so neither the confetti nor
    // the button listener below is set up.
    val drawable = getDrawable(R.drawable.ic_launcher_foreground) ?: return
    drawShapeFromView(context = this, drawable = drawable)
    binding.button.setOnClickListener(FinishOnClickListener(activity = this))
  }

  // Inflates the layout and binds its views, failing on the first one that is missing.
  private fun inflateBinding(): CelebrationBinding {
    val view = layoutInflater.inflate(R.layout.celebration, null, false)
    // missingId holds the ID about to be checked, so if the konfetti lookup fails, the exception
    // names R.id.konfetti.
    var missingId = R.id.button
    val button = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button)
    if (button != null) {
      missingId = R.id.konfetti
      val konfetti = ViewBindings.findChildViewById<KonfettiView>(view, R.id.konfetti)
      if (konfetti != null) {
        missingId = R.id.registry_checklist_celebration_activity_subtitle
        val subtitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.registry_checklist_celebration_activity_subtitle)
        if (subtitle != null) {
          missingId = R.id.landing_activity_title
          val title = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.landing_activity_title)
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
        context.getColor(R.color.registry_checklist_celebration_activity),
        context.getColor(R.color.registry_checklist_celebration_activity_0064),
        context.getColor(R.color.registry_checklist_celebration_activity_0065),
        context.getColor(R.color.registry_checklist_celebration_activity_0066),
        context.getColor(R.color.registry_checklist_celebration_activity_0067)
      )
    // Listing the drawable twice makes it two of the four shape entries, beside one square and one
    // circle.
    val shapes = listOf(
      Shape.Square, Shape.Circle, Shape.DrawableShape(
        drawable,
        true
      ), Shape.DrawableShape(
        drawable,
        true
      )
    )
    val sizes = listOf(
      Size(12),
      Size(14)
    )
    // Relative coordinates (0,0) to (1,0) spread emission along the view's whole top edge.
    val emitterConfig = Position.Relative(0.0, 0.0).between(
      Position.Relative(1.0, 0.0)
    )
    // Emitting for 100 ms at 30 per second gives about 30 × 0.1 = 3 pieces.
    val clock = Emitter(duration = 100, TimeUnit.MILLISECONDS).perSecond(30)
    // Each piece may live up to 21000 ms, that is 21 seconds.
    val party = Party(
      size = sizes,
      colors = colors,
      shapes = shapes,
      timeToLive = 21000L,
      position = emitterConfig,
      emitter = clock
    )
    binding.konfetti.start(party)
    binding.konfetti.invalidate()
  }

  override fun onStart() {
    super.onStart()
    // The weak reference lets App point to this activity without keeping it from being garbage
    // collected; the safe cast skips registerActivity when the application context is not an App.
    App.instance().currentActivityRef = WeakReference(this)
    (applicationContext as? App)?.registerActivity(activity = this)
  }
}
