/*
 * Models one registry setup task from the server and maps its string goal id to an icon and to the
 * MenuActivity screen it opens. The id is compared with the value strings of the nested TYPE enum,
 * and isSupported, drawableRes and onClick all use that comparison, so a new TYPE value needs a
 * branch in both when blocks. onClick picks a FragmentTarget ordinal, and openMenuFragment sends
 * it to MenuActivity with the registry setup view context.
 */
package st.babyli.babylist.data.registry

import android.content.Context
import android.content.Intent

import com.google.gson.annotations.SerializedName

import st.babyli.babylist.R
import st.babyli.babylist.activities.MenuActivity
import st.babyli.babylist.activities.RegistrySetupActivity

data class SetupGoal(
    /** Human readable text describing the task to complete */
    var actionText: String,
    /** Identifier for the task to complete {@see TYPE} */
    @SerializedName("id") var goalId: String,
    /** String representation of the state of the task, e.g. "completed" */
    var state: String,
    /** Human readable text that provides detailed information regarding the task */
    var text: String
) {

    /**
     * Each value is the string the server sends as the goal id, and goals are matched on these
     * values, not on the constant names.
     */
    enum class TYPE(val value: String) {
        ADDED_EXTERNAL_REGISTRY("externalRegistry"),
        ADDED_SHOWER_DETAILS("eventDetails"),
        ARRIVAL_DATE("arrivalDate"),
        INVITED_PARTNER("invitedPartner"),
        ORDERED_INSERT_CARDS("insertCards"),
        PERSONALIZED_REGISTRY("personalizeRegistry"),
        SHIPPING_ADDRESS("shippingAddress"),
    }

    /**
     * Only the exact lowercase string completed counts as done; any other state is treated as not
     * done.
     */
    val isCompleted: Boolean
        get() = this.state == "completed"

    /** Whether this setup task is supported in if the app will display the correct page */
    val isSupported: Boolean
        get() = TYPE.values().map { t -> t.value }.contains(goalId)

    /**
     * Any goal id outside TYPE falls back to the generic registry setup icon.
     */
    val drawableRes: Int
        get() {
            return when (goalId) {
                TYPE.ADDED_EXTERNAL_REGISTRY.value -> R.drawable.ic_add_other_registry
                TYPE.ADDED_SHOWER_DETAILS.value -> R.drawable.ic_shower_information
                TYPE.ARRIVAL_DATE.value -> R.drawable.ic_baby_arrival
                TYPE.INVITED_PARTNER.value -> R.drawable.ic_partner_name
                TYPE.ORDERED_INSERT_CARDS.value -> R.drawable.ic_insert_card_orders
                TYPE.PERSONALIZED_REGISTRY.value -> R.drawable.ic_personalize_registry
                TYPE.SHIPPING_ADDRESS.value -> R.drawable.ic_shipping_address
                else -> R.drawable.ic_registry_setup
            }
        }

    /** Launches MenuActivity with the Fragment that corresponds to this SetupGoal type */
    private fun openMenuFragment(context: Context, targetEnum: Int) {
        val intent = Intent(context, MenuActivity::class.java)
        val activity = (context as RegistrySetupActivity?)
        // The target travels as an enum ordinal, so it only stays meaningful while FragmentTarget
        // keeps its order.
        intent.putExtra("start_fragment", targetEnum)
        intent.putExtra("view_context", MenuActivity.ViewContext.REGISTRY_SETUP.value)
        context.startActivity(intent)
        // The transition is set right after startActivity so that it applies to this launch.
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    fun onClick(context: Context) {
        // Unknown goal ids keep the DefaultFragment target, so an unsupported goal still opens
        // MenuActivity.
        var target = MenuActivity.FragmentTarget.DefaultFragment.ordinal
        when (goalId) {
            TYPE.ADDED_EXTERNAL_REGISTRY.value -> {
                target = MenuActivity.FragmentTarget.TransferAndLinkFragment.ordinal
            }
            TYPE.ADDED_SHOWER_DETAILS.value -> {
                // Once the shower task is completed it opens the shower collection; before that it
                // opens the shower info form.
                target = if (isCompleted) {
                    MenuActivity.FragmentTarget.ShowerCollectionFragment.ordinal
                } else {
                    MenuActivity.FragmentTarget.ShowerInfoFragment.ordinal
                }
            }
            TYPE.ARRIVAL_DATE.value -> {
                target = MenuActivity.FragmentTarget.EditArrivalDateFragment.ordinal
            }
            TYPE.INVITED_PARTNER.value -> {
                target = MenuActivity.FragmentTarget.PartnerInfoFragment.ordinal
            }
            TYPE.ORDERED_INSERT_CARDS.value -> {
                target = MenuActivity.FragmentTarget.OrderInsertCardsFragment.ordinal
            }
            TYPE.PERSONALIZED_REGISTRY.value -> {
                target = MenuActivity.FragmentTarget.RegistryAppearanceFragment.ordinal
            }
            TYPE.SHIPPING_ADDRESS.value -> {
                target = MenuActivity.FragmentTarget.AddressFragment.ordinal
            }
        }
        this.openMenuFragment(context, target)
    }
}
