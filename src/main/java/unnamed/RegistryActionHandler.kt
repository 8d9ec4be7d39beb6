/*
 * A single Function1 dispatches on caseIndex to one of three handlers and reads owner, callback
 * and the argument differently in each. Case 0 writes text-field events into two mutable states.
 * Case 1 launches a coroutine for a clicked notice. Any other index reduces wishlist-preference
 * actions into the presenter's state, going back or starting a save job. Handled events return
 * Unit; an unhandled event type calls Unreachable.fail and returns null.
 */
package unnamed

import androidx.compose.runtime.MutableState
import st.babyli.babylist.feature.notices.NoticeClickedUseCase
import st.babyli.babylist.feature.registry.regitemdetails.textfields.ItemDetailsTextFieldsScreen
import st.babyli.babylist.feature.registry.wishlist.menu.SaveRegistryJob
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesPresenter
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesScreen
import st.babyli.babylist.model.registry.RegistryAttributeData
import com.slack.circuit.runtime.screen.PopResult

/**
 * owner and callback are untyped and each branch casts them, so a caseIndex that does not match
 * the passed objects fails at a cast.
 */
class RegistryActionHandler(
    val caseIndex: Int,
    val owner: Any?,
    val callback: Any?
) : Function1<Any?, Unit?>
{
    override fun invoke(o: Any?): Unit?
    {
        when (caseIndex)
        {
            0 ->
            {
                // owner holds the note and callback holds the external registry URL.
                val yeb1 = owner as MutableState<Any?>
                val yeb2 = callback as MutableState<Any?>
                val b2 = o as ItemDetailsTextFieldsScreen.Event
                when (b2)
                {
                    is ItemDetailsTextFieldsScreen.Event.NoteUpdated -> yeb1.setValue(b2.note)
                    is ItemDetailsTextFieldsScreen.Event.ExternalRegistryUrlUpdated -> yeb2.setValue(b2.url)
                    else -> { Unreachable.fail(); return null }
                }
                return Unit
            }
            1 ->
            {
                val hd = owner as ContextProvider
                val b2 = callback as NoticeClickedUseCase
                val jpc1 = o as PopResult
                // Launched on the ContextProvider passed as owner, capturing the use case and the
                // pop result.
                CoroutineBuilders.startCoroutineDefault(hd, null, null, NoticeClickedUseCase.PlacementLaunchLambda(b2, jpc1, null), 3)
                return Unit
            }
            else ->
            {
                // Here owner is the presenter and callback is the scope used for the save job.
                val e1 = owner as WishlistPreferencesPresenter
                val navigator = e1.navigator
                val state = e1.state
                val hd = callback as ContextProvider
                val c1 = o as WishlistPreferencesScreen.Action

                if (c1 is WishlistPreferencesScreen.Action.PrimaryChoiceToggled)
                    // Toggling the already-selected choice clears it to null; any other choice
                    // replaces it. Primary compares by reference, secondary by equality.
                    state.value = state.value.copy(primaryChoice = if (state.value.primaryChoice !== c1.value) c1.value else null)

                else if (c1 is WishlistPreferencesScreen.Action.SecondaryChoiceToggled)
                    state.value = state.value.copy(secondaryChoice = if (state.value.secondaryChoice != c1.value) c1.value else null)

                else if (c1 is WishlistPreferencesScreen.Action.SelectionChanged)
                    state.value = state.value.copy(selection = c1.value)

                else if (c1 is WishlistPreferencesScreen.Action.FavoriteColorChanged)
                    state.value = state.value.copy(favoriteColor = c1.value)

                else if (c1 is WishlistPreferencesScreen.Action.FirstLoveChanged)
                    state.value = state.value.copy(firstLove = c1.value)

                else if (c1 is WishlistPreferencesScreen.Action.SecondLoveChanged)
                    state.value = state.value.copy(secondLove = c1.value)

                else if (c1 is WishlistPreferencesScreen.Action.NeedsChanged)
                    state.value = state.value.copy(needs = c1.value)

                else if (c1 is WishlistPreferencesScreen.Action.PleaseNoChanged)
                    state.value = state.value.copy(pleaseNo = c1.value)

                else if (c1 == WishlistPreferencesScreen.Action.BackPressed)
                {
                    // Back with no unsaved changes leaves at once; otherwise it only sets
                    // isSubmitting, which DiscardDismissed and SaveClicked clear.
                    if (e1.isDirty() == false)
                        navigator.goBack(null)
                    else
                        state.value = state.value.copy(isSubmitting = true)
                }
                else if (c1 == WishlistPreferencesScreen.Action.DiscardDismissed)
                    state.value = state.value.copy(isSubmitting = false)

                else if (c1 == WishlistPreferencesScreen.Action.SaveClicked)
                {
                    // isSubmitting is cleared first, then the state is snapshotted to build the
                    // payload.
                    state.value = state.value.copy(isSubmitting = false)

                    val value = state.value
                    val screen = e1.screen
                    // Four preferences in fixed order: two LOVES, then NEEDS, then PLEASE_NO.
                    // Blank names are dropped below, so filling only secondLove yields a single
                    // LOVES entry.
                    val preferences = listOf(
                        RegistryAttributeData.Preference(value.firstLove.input.text, RegistryAttributeData.Preference.Affinity.LOVES),
                        RegistryAttributeData.Preference(value.secondLove.input.text, RegistryAttributeData.Preference.Affinity.LOVES),
                        RegistryAttributeData.Preference(value.needs.input.text, RegistryAttributeData.Preference.Affinity.NEEDS),
                        RegistryAttributeData.Preference(value.pleaseNo.input.text, RegistryAttributeData.Preference.Affinity.PLEASE_NO),
                        )

                    // Each choice becomes a list of zero or one key; a null choice gives an empty
                    // list.
                    val data = RegistryAttributeData(
                        firstName = screen.profile.firstName,
                        birthdate = screen.profile.birthdate,
                        color = value.favoriteColor?.color,
                        primaryKeys = value.primaryChoice?.key?.let { listOf(it) } ?: emptyList(),
                        secondaryKeys = value.secondaryChoice?.toKey()?.let { listOf(it) } ?: emptyList(),
                        preferences = preferences.filter { it.name.isNotBlank() }
                    )

                    // A kept preference longer than 30 characters ends the save with no navigation
                    // and no change beyond the isSubmitting reset above.
                    for (pref in data.preferences)
                    {
                        if (pref.name.length > 30)
                            return Unit
                    }

                    // An unchanged form goes back without saving; otherwise isDirty is set and
                    // SaveRegistryJob runs on the callback's ContextProvider.
                    if (e1.isDirty() == false)
                        navigator.goBack(null)
                    else
                    {
                        state.value = state.value.copy(isDirty = true)
                        CoroutineBuilders.startCoroutineDefault(hd, null, null, SaveRegistryJob(e1, data, null), 3)
                    }
                }
                else if (c1 == WishlistPreferencesScreen.Action.CloseConfirmed)
                    // CloseConfirmed leaves without saving.
                    navigator.goBack(null)

                else
                { Unreachable.fail(); return null }

                return Unit
            }
        }
    }
}
