/*
 * Lets the user set a child's expected arrival date, or mark it unknown, and saves that choice to
 * the server. A date picked in a dialog or an inline picker is stored in arrivalDate.
 * updateDateText then shows it and calls updateSubmitState, which compares the choice with the
 * current registry to set isComplete, warnOnExit and whether submit is enabled. Observers of the
 * user and registry flows keep user and arrivalDate current while the view exists. submit sends
 * the change, and ArrivalDateSubmitCallback either finishes editing or shows the error.
 */
package st.babyli.babylist.feature.menu.child.arrivaldate

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast
import androidx.lifecycle.asLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import retrofit2.Response
import base.ArrivalDateNavigator
import callback.ResponseCallback
import databinding.ArrivalDateBinding
import datepicker.DatePickerDialogFragment
import flow.FlowAdapters
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.toKotlinLocalDate
import listeners.CheckBoxListener
import unnamed.DateFieldClickListener
import listeners.DueDateProvider
import listeners.EndIconClickListener
import timber.log.Timber
import net.ResponseHandler
import registry.RegistryHolder
import session.SessionStore
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.user.UserV3 as User
import st.babyli.babylist.ui.activity.LegacyMenuActivity
import util.BirthDateFormatter
import st.babyli.babylist.data.ErrorHandler
import util.FunctionObserver
import util.StateDelegate

class EditArrivalDateInteropFragment :
    ArrivalDateNavigator(),
    DatePicker.OnDateChangedListener,
    DatePickerDialogFragment.Listener {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why most methods here return
     * early when it is null.
     */
    private var binding: ArrivalDateBinding? = null
    /**
     * Starts from the repository's cached user, or User(id = 0) if none is cached; the user-flow
     * observer in onViewCreated replaces it once a value arrives.
     */
    private var user = App.appComponent.userV3Repository.get().getUser().also {
        if (it == null) {
            Timber.d("cachedUser null")
        }
    } ?: User(id = 0)

    private var arrivalDate: LocalDate? by StateDelegate(DueDateProvider(this))

    /**
     * Assigned in onViewCreated; both server calls in submit report back through it.
     */
    private lateinit var submitCallback: ArrivalDateSubmitCallback

    override fun onDueDateChanged(dueDate: LocalDate?) {
        // Without a view nothing is stored, so a due date delivered after onDestroyView is
        // dropped.
        val binding = binding ?: return

        arrivalDate = dueDate

        // A null date means "unknown": the unknown box is checked and its description shown,
        // otherwise both are cleared.
        binding.arrivalDateUnknownButton.isChecked = dueDate == null
        binding.checkboxDescription.visibility = if (dueDate != null) View.GONE else View.VISIBLE

        updateDateText(dueDate)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = ArrivalDateBinding.inflate(inflater, container)
        this.binding = binding

        return binding.root
    }

    override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, LocalDate months start at 1.
        arrivalDate = LocalDate(year, month + 1, dayOfMonth)
        // Unlike the other callbacks, this one does not check binding itself; updateDateText does,
        // and then refreshes the submit state.
        updateDateText(getDueDate())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        arguments?.let {
            @Suppress("unused") val returnTo = LegacyMenuActivity.ReturnTo.values()[it.getInt("returnTo")]
        }

        val binding = binding ?: return

        with(binding) {
            arrivalDateEditText.apply {
                // With no input type and no key listener the field cannot be typed into, so the
                // date only changes through the click and end-icon listeners.
                setInputType(InputType.TYPE_NULL)
                keyListener = null
                setOnClickListener(DateFieldClickListener(this@EditArrivalDateInteropFragment, 0))
            }
            arrivalDateEditTextLayout.setEndIconOnClickListener(EndIconClickListener(this@EditArrivalDateInteropFragment))
            arrivalDateUnknownButton.setOnCheckedChangeListener(CheckBoxListener(this@EditArrivalDateInteropFragment, binding))
        }
        submitCallback = this.ArrivalDateSubmitCallback()

        FlowAdapters.readOnly(App.appComponent.userV3Repository.get().userFlow).asLiveData().observe(
            viewLifecycleOwner,
            FunctionObserver { cachedUser ->
                cachedUser.getValueOrNull()?.let {
                    this.user = it
                    // The unknown box is only set from RegistryHolder when the host activity holds
                    // no registry; an empty Registry() stands in when RegistryHolder has none.
                    if (hostActivity().registry == null) {
                        binding.arrivalDateUnknownButton.isChecked =
                            !(RegistryHolder.current() ?: Registry()).isDueDateKnown
                    }
                }
            }
        )
        FlowAdapters.readOnly(App.appComponent.registryRepo.get().state).asLiveData().observe(
            viewLifecycleOwner,
            FunctionObserver { registry ->
                registry.getValueOrNull()?.let {
                    // A registry without a due date sets arrivalDate to null, which clears any
                    // earlier date.
                    val dueDate = it.dueDate?.date?.toKotlinLocalDate()
                    arrivalDate = dueDate
                }
            }
        )
    }

    override fun onSubmitCancelled() {
        // Ignore, no-op.
    }

    override fun updateSubmitState() {
        val binding = binding ?: return

        // Cases: box checked and registry date known gives enabled, since the date is changing to
        // unknown. Box unchecked and a date differing from the registry's gives enabled. Box
        // unchecked with a date equal to the registry's gives disabled and no exit warning. Box
        // unchecked with no date makes isComplete false, so submit is disabled but warnOnExit is
        // true.
        val dueDateCanSubmit = !binding.arrivalDateUnknownButton.isChecked &&
            getDueDate() != null
        isComplete = binding.arrivalDateUnknownButton.isChecked || dueDateCanSubmit

        binding.checkboxDescription.visibility = if (getDueDate() == null) View.VISIBLE else View.GONE

        val dueDateShouldSubmit = if (binding.arrivalDateUnknownButton.isChecked &&
            (RegistryHolder.current() ?: Registry()).isDueDateKnown
        ) {
            true
        } else if (dueDateCanSubmit) {
            (RegistryHolder.current() ?: Registry()).dueDate?.date?.toKotlinLocalDate() != getDueDate()
        } else {
            false
        }
        warnOnExit = dueDateShouldSubmit || isComplete == false
        setSubmitEnabled(dueDateShouldSubmit)
    }

    override fun submit() {
        val binding = binding ?: return

        // Cleared before the request, so leaving while it is in flight does not warn.
        warnOnExit = false
        isComplete = true

        if (binding.arrivalDateUnknownButton.isChecked) {
            // Unknown
            user.cacheUserValues()
            hostActivity().showLoading(false)

            user.saveDueDateUnknownToServer(submitCallback)
        } else {
            // Set due date.
            val currentDueDate = getDueDate()
            user.cacheUserValues()
            hostActivity().showLoading(false)

            if (currentDueDate != null) {
                user.saveDueDateToServer(currentDueDate, submitCallback)
            }
        }
    }

    fun getDueDate(): LocalDate? {
        return arrivalDate
    }

    fun updateDateText(dueDate: LocalDate?) {
        val binding = binding ?: return

        // A null date shows an empty field rather than stale text.
        binding.arrivalDateEditText.setText(dueDate?.let { BirthDateFormatter.format(it) } ?: "")
        updateSubmitState()
    }

    fun showDatePicker() {
        if (!isAdded) return

        // Opens at the current date, in the device's default time zone, when no due date is set.
        @Suppress("NAME_SHADOWING") val dueDate = getDueDate()
            ?: Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        val dialog = DatePickerDialogFragment.newInstance(dueDate)
        // The picked date comes back through this fragment's DatePickerDialogFragment.Listener
        // methods.
        dialog.listener = this
        dialog.show(
            childFragmentManager,
            DatePickerDialogFragment::class.simpleName
        )
    }

    /**
     * An inner class, so responses can reach hostActivity() and finishEditing() of the fragment
     * that created it.
     */
    internal inner class ArrivalDateSubmitCallback : ResponseCallback<Any> {
        override fun onResponse(response: Response<Any>) {
            // Loading is hidden first on both success and error responses.
            hostActivity().hideLoading()

            if (response.isSuccessful) {
                // Sent only through LocalBroadcastManager, so only receivers inside this app
                // process get the update.
                val intent = Intent("st.babyli.babylist.ARRIVAL_DATE_UPDATED")
                LocalBroadcastManager.getInstance(App.instance()).sendBroadcast(intent)
                Toast.makeText(hostActivity(), R.string.set_arrival_date_successful, Toast.LENGTH_LONG).show()
                finishEditing()
            } else {
                // An unsuccessful HTTP response is logged through ResponseHandler and shown to the
                // user, and the screen stays open.
                ResponseHandler.handleError(response, Timber)
                ErrorHandler.showError(response, false)
            }
        }

        /**
         * Transport failures (no response at all) are logged and shown, and loading is hidden
         * after that.
         */
        override fun onFailure(t: Throwable) {
            Timber.e(t)
            ErrorHandler.showError(null, t)
            hostActivity().hideLoading()
        }
    }
}
