/*
 * Shows a celebration modal with a header built from DelightModalController's item number, one
 * randomly chosen message, a close button and a heart confetti stream. Transition animations are
 * neutralised both on entering and on leaving. The confetti starts from window focus rather than
 * onCreate, and confettiStarted limits it to a single start.
 */
package st.babyli.babylist.activities

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import st.babyli.babylist.R
import st.babyli.babylist.data.BLConfig
import st.babyli.babylist.data.DelightModalController
import st.babyli.babylist.helpers.ColorHelper

class DelightModalActivity : BaseActivity() {
  /**
   * Holds 17 string resource IDs. Only the last, the discount variant, needs a format argument.
   */
  lateinit var messages: java.util.ArrayList<Int>
  /**
   * Not saved across recreation, so a recreated activity starts the confetti again.
   */
  private var confettiStarted = false
  override fun onPause() {
    super.onPause()
    overridePendingTransition(
        R.anim.indicator_no_animator,
        R.anim.indicator_no_animator
    )
  }

  override fun onResume() {
    super.onResume()
    overridePendingTransition(
        R.anim.indicator_no_animator,
        R.anim.indicator_no_animator
    )
  }

  override fun onCreate(savedInstance: Bundle?) {
    super.onCreate(savedInstance)
    setContentView(R.layout.activity_delight)

    messages = arrayListOf(
        R.string.delight_message1,
        R.string.delight_message2,
        R.string.delight_message3,
        R.string.delight_message4,
        R.string.delight_message5,
        R.string.delight_message6,
        R.string.delight_message7,
        R.string.delight_message8,
        R.string.delight_message9,
        R.string.delight_message10,
        R.string.delight_message11,
        R.string.delight_message12,
        R.string.delight_message13,
        R.string.delight_message14,
        R.string.delight_message15,
        R.string.delight_message16,
        R.string.delight_message_discount
    )

    // Picks uniformly, so the discount variant comes up about once in 17 openings.
    val message = messages.random()
    val header = findViewById<TextView>(R.id.tv_delight_header)
    // The item number is inserted into the header's format string.
    header.text = resources.getString(
        R.string.delight_header_text,
        DelightModalController.get().itemNumber
    )
    val msg = findViewById<TextView>(R.id.tv_delight_message)

    // The discount text is used only when regDiscountDisplay is non-empty, and that value fills
    // the message's placeholder.
    if (message == R.string.delight_message_discount && BLConfig.regDiscountDisplay.isNotEmpty()) {
      msg.text = resources.getString(
          message,
          BLConfig.regDiscountDisplay
      )
    } else if (message == R.string.delight_message_discount) {
      // if variant is discount but display is not filled
      // choose a different message
      val messagesList = messages.toMutableList()
      messagesList.remove(message) // removed the discount
      // The replacement is picked uniformly from the remaining 16 messages, none of which is given
      // an argument.
      val altMsg = messagesList.random()
      msg.text = resources.getString(altMsg)
    } else {
      msg.text = resources.getString(message)
    }

    val closeButton = findViewById<Button>(R.id.close_button)
    closeButton.setOnClickListener { finish() }
  }



  /**
   * This runs after layout, so the view width is known. It also runs on every focus change,
   * but the stream is started only once, on the first gain of focus.
   */
  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    if (!hasFocus || confettiStarted) return
    confettiStarted = true
    val konfettiView = findViewById<KonfettiView>(R.id.viewKonfetti1)
    // If the drawable is null, no confetti is shown, and since confettiStarted is already true, no
    // later focus change retries.
    ContextCompat.getDrawable(
        this,
        R.drawable.ic_heart_vect
    )?.let {
      konfettiView.build()
          .apply {
            addColors(
                ColorHelper.color(R.color.confetti_color_1),
                ColorHelper.color(R.color.confetti_color_2),
                ColorHelper.color(R.color.confetti_color_3),
                ColorHelper.color(R.color.confetti_color_4),
                ColorHelper.color(R.color.confetti_color_5)
            )
            // Particles are emitted at angles from 0 to 180 degrees.
            setDirection(
                0.0,
                180.0
            )
            setSpeed(
                1f,
                5f
            )
            setFadeOutEnabled(true)
            // Each particle lives 2100 ms and fades out as it ends.
            setTimeToLive(2100L)
            // The heart drawable is listed twice among the four shape entries, next to a square
            // and a circle.
            addShapes(
                Shape.Square,
                Shape.Circle,
                Shape.DrawableShape(it),
                Shape.DrawableShape(it)
            )
            addSizes(
                Size(12),
                Size(14)
            )
            // With both y bounds at 0, particles spawn along the top edge, from x 0 to the view's
            // width.
            setPosition(
                minX = 0f,
                maxX = konfettiView.width.toFloat(),
                minY = 0f,
                maxY = 0f
            )
            // Emits 20 particles per second for 60 seconds.
            streamFor(20, 60000L)
          }
    }
  }
}
