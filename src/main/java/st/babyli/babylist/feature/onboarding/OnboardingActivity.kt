package st.babyli.babylist.feature.onboarding

import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import st.babyli.babylist.R
import unnamed.AnalyticsEvents.EventLocation
import unnamed.DeeplinkNavigator
import unnamed.InjectableActivity
import unnamed.ActiveRegistryRepository
import unnamed.SimpleDate
import unnamed.UserV3Repository

/**
 * The sign-up questionnaire: hosts its steps (journey choice, due date, sentiment, account
 * creation) one at a time in a fragment container under a progress bar, and holds the answers the
 * steps give until the account is created.
 */
class OnboardingActivity : InjectableActivity(3) {

    @Inject lateinit var userV3Repository: UserV3Repository
    @Inject lateinit var registryRepo: ActiveRegistryRepository
    @Inject lateinit var activityNavigator: DeeplinkNavigator
    @Inject lateinit var mainDispatcher: CoroutineDispatcher

    /** Where onboarding was opened from; the first step's screen view is sent only from ONBOARDING. */
    var avoLocation: EventLocation? = null

    // The answers, each null (or false) until its step is answered.
    var journeyType: JourneyType? = null
    var sentiment: Sentiment? = null
    var arrivalAge: ArrivalAge? = null
    var multipleBabies: Boolean = false
    var selectedDate: SimpleDate? = null
    var firstTimeParent: Boolean? = null
    var marketingOptIn: Boolean = false

    private lateinit var progressBar: ProgressBar

    enum class JourneyType {
        Pregnancy, Adoption, Surrogacy, Trying,
    }

    enum class Sentiment {
        Excited, Overwhelmed, Exploring,
    }

    enum class ArrivalAge {
        ZERO_TO_THREE, THREE_TO_SIX, SIX_TO_TWELVE, ONE_YEAR_PLUS, NOT_SURE,
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        progressBar = requireViewById(R.id.onboarding_progress)
        avoLocation = intent?.getSerializableExtra(EXTRA_LOCATION) as? EventLocation
        // A recreated activity gets its steps back from the fragment manager.
        if (savedInstanceState == null) {
            showFragment(JourneyChoiceFragment())
        }
    }

    /** Shows how far through onboarding the current step is, in percent. */
    fun updateProgress(percent: Int) {
        progressBar.progress = percent
    }

    /** Opens the next question; back returns to the step before it. */
    fun openStep(fragment: Fragment) {
        hideKeyboard(null)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /** Shows [fragment] in place of the current step, leaving the back stack as it is. */
    fun showFragment(fragment: Fragment) {
        hideKeyboard(null)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    /**
     * Onboarding is completed once an account holds the answers: a signed-in user who comes back
     * through the questions is taken to the end of them.
     */
    fun isCompleted(): Boolean = userV3Repository.getUser() != null

    /**
     * The step after the adoption age or the trying-to-conceive affirmation: the first-time-parent
     * question is asked once, and a user who answered it already on this pass (and came back
     * through the steps) gets the step that leads on without asking it again.
     */
    fun usesAlternateFlow(): Boolean = firstTimeParent != null

    /** Leads on from the alternate step to the sentiment step, as the parent question does. */
    fun revealItineraries() {
        openStep(SentimentChoiceFragment())
    }

    /** Goes back one step, as the system back does. */
    fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    /** The planning stage sent with the new account; empty while no journey is chosen. */
    fun planningStage(): String = when (journeyType) {
        JourneyType.Pregnancy -> "Pregnant"
        JourneyType.Adoption -> "Adopting"
        JourneyType.Surrogacy -> "Working with a surrogate"
        JourneyType.Trying -> "Trying to conceive"
        null -> ""
    }

    companion object {
        /** The intent extra holding the [EventLocation] onboarding was opened from. */
        const val EXTRA_LOCATION = "avo_location"
    }
}
