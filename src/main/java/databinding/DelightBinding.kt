/*
 * Holds the delight screen's views as typed fields, looked up once by inflate, for the screen to
 * fill and animate.
 */
package databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import nl.dionsegijn.konfetti.xml.KonfettiView
import st.babyli.babylist.R

/** The views of the delight screen (R.layout.delight): title, prize text, close button and the confetti. */
class DelightBinding(
    private val rootView: ConstraintLayout,
    val textViewTitle: TextView,
    val textViewPrize: TextView,
    val button: Button,
    val konfettiView: KonfettiView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * With no parent, the root's layout params are set only once the activity attaches it as
         * its content.
         */
        fun inflate(inflater: LayoutInflater): DelightBinding {
            val view = inflater.inflate(R.layout.delight, null, false) as ConstraintLayout
            // A missing id throws here, and a view of another class fails the cast.
            return DelightBinding(
                view,
                view.requireViewById<TextView>(R.id.text_view_title),
                view.requireViewById<TextView>(R.id.text_view_prize),
                view.requireViewById<Button>(R.id.button),
                view.requireViewById<KonfettiView>(R.id.konfetti_view),
            )
        }
    }
}
