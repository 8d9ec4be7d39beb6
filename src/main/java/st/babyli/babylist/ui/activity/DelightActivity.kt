/*
 * Celebration screen: onCreate puts the collected-item count from DelightModalController in the
 * title and one of seventeen quotes, picked at random, in the prize line. One quote carries the
 * registry discount percentage. onWindowFocusChanged then fires a short confetti burst across the
 * top edge. Injection runs from a context-available listener, which fires during super.onCreate,
 * so the discount use case is ready before the quotes are built.
 */
package st.babyli.babylist.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import common.DelightClickListener
import common.EdgeToEdgeActivity
import databinding.DelightBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.DelightModalController
import usecase.GetRegistryDiscountPercentageUseCase
import util.StatusBarHelper
import util.WindowInsetsHelper

/**
 * Shows the number of collected items together with a randomly picked prize text and confetti.
 */
class DelightActivity : EdgeToEdgeActivity() {
    lateinit var binding: DelightBinding

    @Inject
    lateinit var getRegistryDiscountPercentageUseCase: GetRegistryDiscountPercentageUseCase

    init {
        addOnContextAvailableListener { App.appComponent.injectDelightActivity(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the window-fit helper and a transparent status bar only on API 34 (Android 14)
        // and later; older versions skip both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            WindowInsetsHelper.setToDecorFitsSystemWindows(this, 0)
            StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT)
        }
        binding = DelightBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Nine general and eight specific quotes; only the last is formatted, with the discount
        // percentage as its argument.
        val priceQuotes = listOf(
            getString(R.string.cp_price_general_1),
            getString(R.string.cp_price_general_2),
            getString(R.string.cp_price_general_3),
            getString(R.string.cp_price_general_4),
            getString(R.string.cp_price_general_5),
            getString(R.string.cp_price_general_6),
            getString(R.string.cp_price_general_7),
            getString(R.string.cp_price_general_8),
            getString(R.string.cp_price_general_9),
            getString(R.string.cp_price_specific_1),
            getString(R.string.cp_price_specific_2),
            getString(R.string.cp_price_specific_3),
            getString(R.string.cp_price_specific_4),
            getString(R.string.cp_price_specific_5),
            getString(R.string.cp_price_specific_6),
            getString(R.string.cp_price_specific_7),
            getString(R.string.cp_price_specific_8, getRegistryDiscountPercentageUseCase.percentage)
        )
        val cardsCollected = DelightModalController.get().getItemNumber()
        binding.textViewTitle.text = resources.getString(R.string.congratulations, cardsCollected)
        // random() picks anew each time onCreate runs, so a recreated screen may show a different
        // quote than before.
        binding.textViewPrize.text = priceQuotes.random()

        binding.button
            .setOnClickListener(DelightClickListener(this))
    }

    /**
     * Called on each focus gain and loss, and each call starts another burst on konfettiView. If
     * the heart drawable cannot be loaded, nothing is fired.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Drawable used for the confetti shapes
        val drawable = getDrawable(R.drawable.ic_heart) ?: return

        val colors = listOf(
            getColor(R.color.b_1),
            getColor(R.color.b_2),
            getColor(R.color.b_3),
            getColor(R.color.b_4),
            getColor(R.color.b_5)
        )

        // The heart is listed twice, so it fills two of the four shape entries. The true argument
        // lets the heart be tinted with the party colours.
        val shapes = listOf(
            Shape.Square,
            Shape.Circle,
            Shape.DrawableShape(
                drawable,
                true
            ),
            Shape.DrawableShape(
                drawable,
                true
            )
        )

        val sizes = listOf(
            Size(12),
            Size(14)
        )

        // Particles live 2100 ms and spawn anywhere along the top edge, from the top-left to the
        // top-right corner. The emitter runs 100 ms at 30 per second, so about 3 particles are
        // released.
        val centerParty = Party(
            size = sizes,
            colors = colors,
            shapes = shapes,
            timeToLive = 2100L,
            position = Position.Relative(0.0, 0.0).between(Position.Relative(1.0, 0.0)),
            emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).perSecond(30)
        )

        binding.konfettiView.start(centerParty)
    }
}
