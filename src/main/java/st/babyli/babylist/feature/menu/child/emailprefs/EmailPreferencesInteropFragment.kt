/*
 * Shows a screen of email opt-in checkboxes. It keeps the loaded preferences as a baseline and
 * recomputes on every box change whether the screen differs from that baseline, which controls the
 * save button. Observing the user stream fills the boxes from the latest user record and then
 * wires the listeners. A master "all emails" box clears the other boxes and can restore them.
 * Saving reads the boxes into a new EmailPreferences and starts a coroutine while the host shows
 * loading.
 */
package st.babyli.babylist.feature.menu.child.emailprefs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import ac.CoroutineLauncher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import cf.EmailPreferences
import com.google.android.material.checkbox.MaterialCheckBox
import dc.state
import ee.ArrivalDateNavigator
import H5.NullSafeEquals
import hc.b_2
import id.RegistryHolder
import javax.inject.Inject
import ke.BaseScreenFragment
import ke.SavePreferencesCoroutine
import databinding.EmailPreferencesBinding
import st.babyli.babylist.App
import st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDateScreen
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.user.User

class EmailPreferencesInteropFragment : BaseScreenFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Injected dependency whose only use is as the second argument to CoroutineLauncher.launch in
     * savePreferences.
     */
    @Inject
    lateinit var ioDispatcher: b_2

    private var binding: EmailPreferencesBinding? = null
    /**
     * Baseline for change detection; stays a default EmailPreferences() until the user record
     * supplies one.
     */
    private var savedPreferences: EmailPreferences = EmailPreferences()
    /**
     * The ten individual boxes, without allEmails. It is null until applyPreferences runs and
     * again after onDestroyView.
     */
    private var checkBoxes: List<MaterialCheckBox>? = null
    private var allChecked: Boolean = false
    /**
     * Written only by refreshState; savePreferences does nothing while it is false.
     */
    private var hasChanges: Boolean = false
    /**
     * Box states captured when the master box was checked. It lives on the fragment, so it is not
     * reset by onDestroyView.
     */
    private var pendingPreferences: EmailPreferences? = null

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        refreshState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass view is discarded; the call is kept only for its side effects.
        super.onCreateView(inflater, container, savedInstanceState)
        return EmailPreferencesBinding.inflate(inflater, container)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so that callbacks arriving after the view is gone return early
        // instead of touching stale widgets.
        binding = null
        checkBoxes = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each user emission re-applies savedPreferences to the boxes, so any unsaved edits are
        // overwritten whenever the user stream emits.
        val user = App.component.repositories().userFlow.state.asLiveData()
        user.observe(viewLifecycleOwner, Observer<User?> { user ->
            if (user == null) return@Observer
            // The baseline is replaced only when the user record carries email preferences;
            // otherwise the previous one is kept.
            App.component.repositories().userV3Flow.state.value?.emailPreferences?.let {
                savedPreferences = it
            }

            val binding = binding ?: return@Observer
            // On the first emission no listeners are attached yet, so these assignments trigger
            // nothing. On later emissions the earlier listeners are still set, so each change here
            // runs refreshState or MasterToggleListener.
            applyPreferences(savedPreferences)
            binding.allEmails.isChecked = allChecked
            binding.allEmails.setOnCheckedChangeListener(MasterToggleListener(binding))

            checkBoxes?.forEach { it.setOnCheckedChangeListener(this) }

            // The warning shows when latePregnancyWeek3 is checked and the due date is unknown. A
            // null registry falls back to a default Registry().
            binding.textViewArrivalDateWarning.isVisible =
                binding.latePregnancyWeek3.isChecked &&
                        !(RegistryHolder.registry() ?: Registry()).isDueDateKnown
            binding.textViewArrivalDateWarning.setOnClickListener(ArrivalDateClickListener())

            refreshState()

            // Some options are only shown to gift givers
            val isGiftGiver = App.component.repositories().userV3Flow.state.value?.isGiftGiver == true
            if (isGiftGiver != true) {
                with(binding) {
                    babyEmailLabel.isGone = true
                    babyEmail.isGone = true
                    promotionalEmailsUs.isGone = true
                    promotionalEmailsIntl.isGone = true
                    divider1.isGone = true
                    divider2.isGone = true
                }
            }

        })
    }

    private fun refreshState() {
        val userV3 = App.component.repositories().userV3Flow.state.value
        binding?.apply {
            // This is true if any box differs from its saved value, and also whenever userV3 is
            // null. Example: if only duringLaborPrep was toggled, one matches call fails and
            // hasChanges becomes true.
            hasChanges = !(
                    NullSafeEquals.matches(latePregnancyWeek1, savedPreferences.latePregnancyWeek1) &&
                            NullSafeEquals.matches(duringLaborPrep, savedPreferences.duringLaborPrep) &&
                            NullSafeEquals.matches(latePregnancyWeek2, savedPreferences.latePregnancyWeek2) &&
                            NullSafeEquals.matches(latePregnancyWeek3, savedPreferences.latePregnancyWeek3) &&
                            NullSafeEquals.matches(lastTrimesierPrepChecklist, savedPreferences.lastTrimesterPrepChecklist) &&
                            NullSafeEquals.matches(week20FactsPrenatalVisits, savedPreferences.week20FactsPrenatalVisits) &&
                            NullSafeEquals.matches(week50FactsInternationalBirths, savedPreferences.week50FactsInternationalBirths) &&
                            NullSafeEquals.matches(promotionalEmailsUs, savedPreferences.promotionalEmailsUs) &&
                            NullSafeEquals.matches(promotionalEmailsIntl, savedPreferences.promotionalEmailsIntl) &&
                            (userV3 != null &&
                                    NullSafeEquals.matches(promotionalOffers, userV3.consentedToPromotionalOffers))
                    )

            textViewArrivalDateWarning.isVisible =
                latePregnancyWeek3.isChecked && !(RegistryHolder.registry() ?: Registry()).isDueDateKnown

            // Example: newly checking latePregnancyWeek3 while the due date is unknown sets
            // hasChanges, but the visible warning keeps the button disabled.
            setSaveButtonEnabled(hasChanges && !textViewArrivalDateWarning.isVisible)

            // Only allChecked is recorded from the screen; the snapshot keeps the values loaded
            // from the user, so the next refresh still compares against them.
            allChecked = allEmails.isChecked
        }
    }

    /**
     * Null fields become unchecked boxes. promotionalOffers comes from the user record rather than
     * from prefs. The checkBoxes list is rebuilt on every call.
     */
    fun applyPreferences(prefs: EmailPreferences) {
        val userV3 = App.component.repositories().userV3Flow.state.value
        binding?.apply {
            latePregnancyWeek1.isChecked = prefs.latePregnancyWeek1 == true
            latePregnancyWeek2.isChecked = prefs.latePregnancyWeek2 == true
            lastTrimesierPrepChecklist.isChecked = prefs.lastTrimesterPrepChecklist == true
            week20FactsPrenatalVisits.isChecked = prefs.week20FactsPrenatalVisits == true
            duringLaborPrep.isChecked = prefs.duringLaborPrep == true
            week50FactsInternationalBirths.isChecked = prefs.week50FactsInternationalBirths == true
            latePregnancyWeek3.isChecked = prefs.latePregnancyWeek3 == true
            promotionalEmailsUs.isChecked = prefs.promotionalEmailsUs == true
            promotionalEmailsIntl.isChecked = prefs.promotionalEmailsIntl == true
            promotionalOffers.isChecked = userV3?.consentedToPromotionalOffers ?: false
            checkBoxes =
                listOf(
                    latePregnancyWeek1,
                    latePregnancyWeek2,
                    lastTrimesierPrepChecklist,
                    week20FactsPrenatalVisits,
                    duringLaborPrep,
                    week50FactsInternationalBirths,
                    latePregnancyWeek3,
                    promotionalEmailsIntl,
                    promotionalEmailsUs,
                    promotionalOffers
                )

        }
    }

    /**
     * As a side effect this records the master box state in allChecked. promotionalOffers is not
     * part of EmailPreferences, so callers read it separately.
     */
    private fun readPreferences(binding: EmailPreferencesBinding): EmailPreferences {
        allChecked = binding.allEmails.isChecked
        return EmailPreferences(
            latePregnancyWeek1 = binding.latePregnancyWeek1.isChecked,
            latePregnancyWeek2 = binding.latePregnancyWeek2.isChecked,
            lastTrimesterPrepChecklist = binding.lastTrimesierPrepChecklist.isChecked,
            week20FactsPrenatalVisits = binding.week20FactsPrenatalVisits.isChecked,
            duringLaborPrep = binding.duringLaborPrep.isChecked,
            week50FactsInternationalBirths = binding.week50FactsInternationalBirths.isChecked,
            latePregnancyWeek3 = binding.latePregnancyWeek3.isChecked,
            promotionalEmailsUs = binding.promotionalEmailsUs.isChecked,
            promotionalEmailsIntl = binding.promotionalEmailsIntl.isChecked
        )
    }

    /**
     * Does nothing without a view or without changes. Otherwise it turns on host loading and hands
     * the new preferences, the promotional-offers state and this fragment to
     * SavePreferencesCoroutine.
     */
    override fun savePreferences() {
        val binding = binding ?: return
        if (hasChanges) {
            val newPreferences = readPreferences(binding)
            val promotionalOffersChecked = binding.promotionalOffers.isChecked
            hostActivity().setLoading(true)
            CoroutineLauncher.launch(
                lifecycleScope,
                ioDispatcher,
                null,
                SavePreferencesCoroutine(newPreferences, promotionalOffersChecked, this, null),
                2
            )
        }
    }

    /**
     * Both lifecycle hooks are intentionally empty.
     */
    override fun onScreenStart() {}
    override fun onScreenStop() {}

    // Checking the master box clears every other box without triggering refreshes for each one;
    // unchecking it restores the selection from before it was checked.
    inner class MasterToggleListener(val binding: EmailPreferencesBinding) : CompoundButton.OnCheckedChangeListener {
        /**
         * Example: with boxes A and B checked, checking the master box stores {A, B} and clears
         * all ten; unchecking it reapplies {A, B}. If nothing was ever stored, the saved baseline
         * is used instead. On restore, promotionalOffers comes back from the user record, not from
         * the stored set.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, optIn: Boolean) {
            val view = this@EmailPreferencesInteropFragment
            if (optIn) {
                view.pendingPreferences = view.readPreferences(binding)
                // Listeners are detached while clearing and then reattached, so the ten
                // assignments do not each run refreshState.
                view.checkBoxes?.forEach { it.setOnCheckedChangeListener(null) }
                view.checkBoxes?.forEach { it.isChecked = false }
                view.checkBoxes?.forEach { it.setOnCheckedChangeListener(view) }
            } else {
                view.applyPreferences(view.pendingPreferences ?: view.savedPreferences)
            }
            // Runs once after either branch, so the save button reflects the final box states.
            view.refreshState()
        }
    }

    inner class ArrivalDateClickListener : View.OnClickListener {
        /**
         * Tapping the arrival-date warning opens ArrivalDateScreen, where the due date can be set
         * so the warning clears.
         */
        override fun onClick(view: View?) {
            with (this@EmailPreferencesInteropFragment) {
                navigate(ArrivalDateNavigator.Action.Show(
                    ArrivalDateScreen
                ))
            }
        }
    }
}
