package st.babyli.babylist.entry

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.api.request.CreateAccountRequest
import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.home.HomeActivity
import st.babyli.babylist.feature.landing.LandingActivity
import st.babyli.babylist.feature.onboarding.OnboardingActivity
import st.babyli.babylist.feature.onboarding.moneyonly.MoneyOnlyOnboardingActivity
import st.babyli.babylist.registry.TestSession
import unnamed.AuthService
import unnamed.UserSessionApi

/**
 * A user who signs up through the landing's onboarding, or logs in from the landing,
 * reaches home, which draws its content (the greeting and the registry) with nothing loaded for the
 * program; the account page then shows the user's name and email. The stand-in's
 * personal-finance-only account logging in from the landing gets the money-only onboarding with the
 * debug menu's flag on (whose wishlist card leads home), the blocking message with it off. The
 * menu's Log out ends on the landing with the signed-in screens closed, and another account's
 * log-in shows its own home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SessionStartTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<ActivityController<Activity>>()

    @Before
    @OptIn(InternalComposeUiApi::class)
    fun setUp() {
        TestSession.bindRoomInvalidationService()
        // As under Compose's test rule, what animates without end (home's loading indicator) waits
        // instead of asking for frame after frame.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoEndlessAnimation) }
        App.appComponent.baseUrlStore.get().setBaseUrl(server.baseUrl)
    }

    @After
    @OptIn(InternalComposeUiApi::class)
    fun tearDown() {
        opened.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
        App.appComponent.registryRepo.get().shutdown()
        TestSession.forgetAppDb()
    }

    private object NoEndlessAnimation : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    /** Lets the program run (main thread and its answers) until [found] gives something. */
    private fun <T : Any> await(what: () -> String, found: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            found()?.let { return it }
            Thread.sleep(20)
        }
        error("never came: ${what()}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        // A fresh task closes the screens open before it, as the system does.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) opened.forEach { it.get().finish() }
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { opened += it }.setup().get()
    }

    /** The screen the program starts next, opened. */
    private fun next(): Activity = open(await({ "a started screen" }) { shadowOf(app).nextStartedActivity })

    /** What the launcher hands over to: the landing for a signed-out user, home for a signed-in one. */
    private fun launch(): Activity {
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return next()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Measured as a frame's drawing would (Robolectric draws none).
        return views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Every text shown: text views, and the texts of the Compose content. */
    private fun shown(activity: Activity): List<String> =
        views(activity.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } +
            nodes(activity).flatMap { it.texts() }

    /** Taps what shows [text] (a view, or the option or Compose node it labels). */
    private fun tap(activity: Activity, text: String) {
        await({ "'$text' in ${shown(activity)}" }) {
            val label = views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString().equals(text, ignoreCase = true) }
            val view = label?.let { generateSequence(it) { v -> v.parent as? View }.take(3).firstNotNullOfOrNull { v -> views(v).firstOrNull { c -> c.isShown && c.isClickable } } }
            val node = nodes(activity).firstOrNull { text in it.texts() }?.let { generateSequence(it) { n -> n.parent }.firstOrNull { n -> SemanticsActions.OnClick in n.config } }
            view?.performClick() ?: node?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Types [text] into the field [id] names. */
    private fun type(activity: Activity, id: Int, text: String) {
        val field = await({ "field $id" }) { activity.findViewById<View>(id)?.let { views(it).filterIsInstance<EditText>().firstOrNull() } }
        field.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the last Compose text field shown. */
    private fun typeInCompose(activity: Activity, text: String) {
        val field = await({ "a text field in ${shown(activity)}" }) { nodes(activity).lastOrNull { SemanticsActions.SetText in it.config } }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until home shows the greeting and the registry's title. */
    private fun awaitHomeContent(home: Activity, firstName: String) {
        assertEquals(HomeActivity::class.java, home.javaClass)
        val greeting = home.getString(R.string.home_greeting, firstName)
        await({ "home's greeting in ${shown(home)}" }) { shown(home).takeIf { greeting in it && "$firstName's Baby Registry" in it } }
    }

    @Test
    fun signingUpThroughTheLandingsOnboardingOpensHomeWithItsContentAndTheAccount() {
        val landing = launch()
        landing.findViewById<View>(R.id.button_primary)!!.performClick()
        val onboarding = next()
        tap(onboarding, app.getString(R.string.option_text_pregnancy))
        tap(onboarding, app.getString(R.string.cta_continue))
        tap(onboarding, app.getString(R.string.cta_continue))
        tap(onboarding, app.getString(R.string.question_title_one))
        tap(onboarding, app.getString(R.string.excited))
        type(onboarding, R.id.edit_text_name, "Lena Moss")
        type(onboarding, R.id.edit_text_email, "lena.signup@example.com")
        type(onboarding, R.id.edit_text_password, "secret12")
        onboarding.findViewById<View>(R.id.button_secondary)!!.performClick()
        tap(onboarding, app.getString(R.string.cta_continue))
        val home = next()
        awaitHomeContent(home, "Lena")

        tap(home, home.getString(R.string.label_res_01ba))
        val menu = next()
        tap(menu, menu.getString(R.string.nav_account))
        await({ "the account's fields in ${shown(menu)}" }) {
            listOf(R.id.first_name_field, R.id.last_name_field, R.id.email_field).map { id ->
                menu.findViewById<View>(id)?.let { views(it).filterIsInstance<EditText>().firstOrNull()?.text?.toString() }
            }.takeIf { it == listOf("Lena", "Moss", "lena.signup@example.com") }
        }
    }

    @Test
    fun loggingInFromTheLandingOpensHomeWithItsContent() {
        logIn(launch(), account("Omar", "omar.login@example.com"))
        awaitHomeContent(next(), "Omar")
    }

    @Test
    fun loggingOutFromTheMenuEndsOnTheLandingAndAnotherAccountLogsInToItsOwnHome() {
        val other = account("Noor", "noor.next@example.com")
        logIn(launch(), account("Pat", "pat.logout@example.com"))
        val home = next()
        awaitHomeContent(home, "Pat")
        tap(home, home.getString(R.string.label_res_01ba))
        val menu = next()
        tap(menu, menu.getString(R.string.menu_ui_text))
        val landing = next()
        assertEquals(LandingActivity::class.java, landing.javaClass)
        landing.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Activity>(), opened.map { it.get() }.filterNot { it.isFinishing })

        logIn(launch(), other)
        awaitHomeContent(next(), "Noor")
    }

    /** An account made on the stand-in; its email. */
    private fun account(firstName: String, email: String): String = email.also {
        runBlocking {
            UserSessionApi.createAccount(
                App.appComponent.apiClient.get().create(AuthService::class.java),
                CreateAccountRequest(firstName = firstName, lastName = "K", email = email, password = "secret12"),
            ).getOrThrow()
        }
    }

    /** Logs in from the landing with the stand-in's password; the log-in screen. */
    private fun logIn(landing: Activity, email: String): Activity {
        landing.findViewById<View>(R.id.button_secondary)!!.performClick()
        val login = next()
        typeInCompose(login, email)
        tap(login, app.getString(R.string.login_continue))
        typeInCompose(login, "secret12")
        tap(login, "Log in")
        return login
    }

    /** Logs in from the landing as the stand-in's personal-finance-only account, the debug menu's money-only flag [on] or off. */
    private fun logInMoneyOnly(on: Boolean): Activity {
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val flags = App.appComponent.featureFlagsRepo.get()
        await({ "the server's flags" }) { flags.featureFlagsStateFlow.value.booleanFlags.firstOrNull { it.ldValue != null } }
        flags.updateFlagDevValue(FeatureFlag.MoneyOnlyRegistryOnboarding.key, on)
        await({ "the flag $on" }) { true.takeIf { flags.isFeatureEnabled(FeatureFlag.MoneyOnlyRegistryOnboarding) == on } }
        return logIn(launch(), "mona.money@example.com")
    }

    @Test
    fun aMoneyOnlyLogInWithTheFlagOnGetsTheOnboardingWhoseStartARegistryGoesOn() {
        logInMoneyOnly(true)
        val onboarding = next()
        assertEquals(MoneyOnlyOnboardingActivity::class.java, onboarding.javaClass)
        tap(onboarding, app.getString(R.string.start_a_registry))
        val step = next()
        assertEquals(OnboardingActivity::class.java, step.javaClass)
        await({ "the journey choice in ${shown(step)}" }) { shown(step).firstOrNull { it.equals(app.getString(R.string.option_text_pregnancy), ignoreCase = true) } }
    }

    @Test
    fun theMoneyOnlyOnboardingsStartAWishlistGoesHome() {
        logInMoneyOnly(true)
        tap(next(), app.getString(R.string.start_a_wishlist))
        assertEquals(HomeActivity::class.java, next().javaClass)
    }

    @Test
    fun aMoneyOnlyLogInWithTheFlagOffShowsTheBlockingMessageAndGoesNoFurther() {
        val message = app.getString(R.string.app_prematurely_onboarding_message)
        val login = logInMoneyOnly(false)
        await({ "the blocking message" }) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == message } }
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(false, login.isFinishing)
    }
}
