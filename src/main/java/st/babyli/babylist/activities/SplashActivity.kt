/*
 * Splash screen that keeps an optional deep-link URL from its launching intent, wires the login,
 * create, find and debug buttons, and records a screen view. Each time it resumes, a valid cached
 * user sends it straight to the feed. Otherwise the login and create buttons forward the stored
 * deep link under the same extra key they read it from. Find opens an external viewer or the
 * in-app browser, and debug opens only when debug options are on.
 */
package st.babyli.babylist.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import st.babyli.babylist.R
import st.babyli.babylist.activities.admin.DebugActivity
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.data.User
import st.babyli.babylist.databinding.ActivitySplashBinding
import st.babyli.babylist.helpers.DebugFlags
import st.babyli.babylist.helpers.ScreenTracker
import st.babyli.babylist.onboarding.LoginActivity
import st.babyli.babylist.onboarding.OnboardingActivity

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding

    /**
     * Stays null when the launching intent has no deep-link extra, in which case login and
     * onboarding start without it.
     */
    private var deepLinkUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivitySplashBinding.inflate(this.layoutInflater)


        val url = this.intent?.getStringExtra("splash_deep_link_url")
        url?.let {
            Log.d("splash_activity", "Received Deep Link URL: $url")
            this.deepLinkUrl = it
        }

        this.setContentView(this.binding.root)
        this.setupButtons()

        ScreenTracker(this, "splash_activity").screenView()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume rather than once in onCreate, so coming back here from login or
        // onboarding with a now-valid user also moves on to the feed.
        if (!User.cachedUser().isValid()) return
        this.openFeed()
    }

    private fun openFeed() {
        val feedIntent = Intent(this, FeedActivity::class.java)
        // NEW_TASK with CLEAR_TASK starts the feed in a fresh task and drops this screen and
        // anything beneath it, so Back from the feed leaves the app instead of returning here.
        feedIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.startActivity(feedIntent)
        this.finish()
    }

    private fun openOnboarding() {
        val onboardingIntent = Intent(this, OnboardingActivity::class.java)
        this.deepLinkUrl?.let {
            onboardingIntent.putExtra("splash_deep_link_url", it)
        }
        this.startActivity(onboardingIntent)
    }

    private fun openLogin() {
        val loginIntent = Intent(this, LoginActivity::class.java)
        this.deepLinkUrl?.let {
            loginIntent.putExtra("splash_deep_link_url", it)
        }
        this.startActivity(loginIntent)
    }

    private fun openFind() {
        var findIntent = Intent(Intent.ACTION_VIEW, Uri.parse(findUrl))
        // No external app can open the link, so fall back to the in-app browser
        if (findIntent.resolveActivity(this.packageManager) == null) {
            findIntent = Intent(this, ReadOnlyBrowserActivity::class.java)
            findIntent.putExtras(
                ReadOnlyBrowserActivity.createBundle(
                    findUrl,
                    this.getString(R.string.title_find),
                    ReadOnlyBrowserActivity.Mode.BASE
                )
            )
        }
        this.startActivity(findIntent)
        // The slide animation applies whether the external viewer or the in-app browser was
        // chosen.
        this.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    private fun openDebug() {
        val debugIntent = Intent(this, DebugActivity::class.java)
        this.startActivity(debugIntent)
    }

    private fun setupButtons() {
        val maxButtonWidth = 160f
        val buttonHeight = 50f

        val loginButton = binding.loginButton
        val createButton = binding.createButton
        val findButton = binding.findButton
        val debugButton = binding.debug

        loginButton.setOnClickListener { this@SplashActivity.openLogin() }
        createButton.setOnClickListener { this@SplashActivity.openOnboarding() }
        findButton.setOnClickListener { this@SplashActivity.openFind() }

        debugButton.visibility = if (DebugFlags.debugOptions) View.VISIBLE else View.GONE
        debugButton.setOnClickListener { this@SplashActivity.openDebug() }

        // Two buttons side by side, sharing the screen width minus the margins (in dp)
        val horizontalMargins = 58f
        // Example at 1080 px wide and density 3: (1080 - 58 × 3) / 2 = 453 px, below the 480 px
        // cap, so both buttons become 453 × 150 px. At 1440 px wide the result is 633 px, and the
        // layout's own sizes are kept.
        val buttonWidth = ((this.displayMetrics().widthPixels - horizontalMargins * this.displayMetrics().density) / 2).toInt()
        val maxWidth = (maxButtonWidth * this.displayMetrics().density).toInt()

        if (buttonWidth < maxWidth) {
            val height = (buttonHeight * this.displayMetrics().density).toInt()

            this.setButtonSize(loginButton, buttonWidth, height)
            this.setButtonSize(createButton, buttonWidth, height)
        }
    }

    private fun setButtonSize(button: Button, width: Int, height: Int) {
        // The cast requires each button's parent to be a LinearLayout, otherwise it throws.
        val layoutParams = button.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = height
        layoutParams.width = width
        button.layoutParams = layoutParams
    }

    companion object {
        /**
         * Built once, when the companion object is first used, and then shared by every splash
         * instance.
         */
        private val findUrl: String = ApiClient.url.findURL("find")
    }
}
