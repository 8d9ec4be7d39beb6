/*
 * Holds the answers for the interests step of wishlist creation and turns them into navigation to
 * PersonalizeRegistryScreen. present keeps four text answers and an optional FavoriteColor in
 * saveable state, and returns them with the baby's first name in InterestsScreen.State. It applies
 * every UI event through one eventSink. Field events overwrite one state value each. NextPressed
 * and SkipPressed copy screen.wishlistData with new preferences and favoriteColor and go forward,
 * while BackPressed pops the navigator.
 */
package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryScreen
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.model.registry.RegistryAttributeData.Preference.Affinity
import timber.log.Timber
import unnamed.FavoriteColor
import unnamed.isNotNullOrBlank

/**
 * The Navigator arrives as an assisted argument named context and is used for goTo on submit and
 * pop on back.
 */
class InterestsPresenter @AssistedInject constructor(
    @Assisted private val context: Navigator,
    @Assisted private val screen: InterestsScreen,
) : Presenter<InterestsScreen.State> {

    /**
     * Assisted factory that builds the presenter; the caller supplies both constructor arguments.
     */
    @AssistedFactory
    interface Factory {
        fun create(navigator: Navigator, screen: InterestsScreen): InterestsPresenter
    }

    /**
     * Groups the five MutableState objects so that the event handlers and buildPreferences write
     * and read the same instances that present renders.
     */
    data class StateHolder(
        val loves1: MutableState<String>,
        val loves2: MutableState<String>,
        val needs: MutableState<String>,
        val pleaseNo: MutableState<String>,
        val favoriteColor: MutableState<FavoriteColor?>,
    )

    @Composable
    override fun present(): InterestsScreen.State {
        /**
         * rememberSaveable keeps each answer across recreation of the composition, such as a
         * configuration change; the text answers start empty and the color starts null.
         */
        val loves1 = rememberSaveable { mutableStateOf("") }
        val loves2 = rememberSaveable { mutableStateOf("") }
        val needs = rememberSaveable { mutableStateOf("") }
        val pleaseNo = rememberSaveable { mutableStateOf("") }
        val favoriteColor = rememberSaveable { mutableStateOf<FavoriteColor?>(null) }

        /**
         * remember without keys builds the holder once, so it keeps pointing at the same saveable
         * states on every recomposition.
         */
        val b = remember { StateHolder(loves1, loves2, needs, pleaseNo, favoriteColor) }
        val babyName = screen.wishlistData.firstName
        /**
         * Reading through these delegates subscribes present to each state, so any event that
         * writes a value recomposes and yields a new State.
         */
        val love1Value by b.loves1
        val love2Balue by b.loves2
        val needValue by b.needs
        val pleaseNoValue by b.pleaseNo
        val favoriteColorValue by b.favoriteColor

        // Entered answers only; blank ones are left out.
        fun buildPreferences(): List<RegistryAttributeData.Preference> {
            // The order is fixed as loves1, loves2, needs, pleaseNo, and values are read at call
            // time, so a submit sees the latest text; with only loves1 "kites" and needs "diapers"
            // entered, the result is kites as LOVES, then diapers as NEEDS.
            return listOf(
                RegistryAttributeData.Preference(
                    name = b.loves1.value,
                    Affinity.LOVES
                ),
                RegistryAttributeData.Preference(
                    name = b.loves2.value,
                    Affinity.LOVES
                ),
                RegistryAttributeData.Preference(
                    name = b.needs.value,
                    Affinity.NEEDS
                ),
                RegistryAttributeData.Preference(
                    name = b.pleaseNo.value,
                    Affinity.PLEASE_NO
                ),
            ).filter { it.name.isNotNullOrBlank() }
        }

        // Skipping moves on without any preferences or favorite color.
        val submit = { skip: Boolean ->
            runCatching {
                // goTo runs inside runCatching, so a thrown exception is logged by Timber.d below
                // instead of propagating out of the event handler.
                context.goTo(
                    PersonalizeRegistryScreen(
                        eventLocation = screen.location,
                        listData = screen.wishlistData.copy(
                            preferences = if (skip) {
                                emptyList()
                            } else {
                                buildPreferences()
                            },
                            favoriteColor = if (skip) null else b.favoriteColor.value,
                        )
                    )
                )
            }.onFailure {
                Timber.d(it)
            }
        }

        return InterestsScreen.State(
            firstName = babyName,
            loves1 = love1Value,
            loves2 = love2Balue,
            needs = needValue,
            favoriteColor = favoriteColorValue,
            pleaseNo = pleaseNoValue,
            eventSink = { event ->
                when (event) {
                    is InterestsScreen.Event.Loves1Updated -> b.loves1.value = event.love1
                    is InterestsScreen.Event.Loves2Updated -> b.loves2.value = event.love2
                    is InterestsScreen.Event.NeedsUpdated -> b.needs.value = event.needs
                    is InterestsScreen.Event.PleaseNoUpdated -> b.pleaseNo.value = event.pleaseNo
                    is InterestsScreen.Event.FavoriteColorSelected -> b.favoriteColor.value = event.color
                    // Next submits whatever is entered, even if every field is blank, while Skip
                    // discards both kinds of answer.
                    InterestsScreen.Event.NextPressed -> submit(false)
                    InterestsScreen.Event.SkipPressed -> submit(true)
                    InterestsScreen.Event.BackPressed -> context.pop()
                }
            },
        )
    }
}
