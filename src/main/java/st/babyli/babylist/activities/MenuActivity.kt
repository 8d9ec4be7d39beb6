/*
 * Hosts a single content frame that shows one menu or settings fragment at a time, under a shared
 * toolbar with a back button, a title and a save button. onCreate binds the views and calls
 * handleIntent, which picks a starting fragment from a deep link's last path segment or from a
 * FragmentTarget ordinal in the extras. It then hands that fragment to switchFragment.
 * switchFragment handles both forward navigation (a non-null argument) and back (null, from the
 * toolbar or the system key): it maps each screen to its parent, commits a replace and sets up the
 * toolbar for the new fragment's type. A process-wide map in the companion holds saved states and
 * values, which are read here when rebuilding the gift tracker.
 */
package st.babyli.babylist.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.IOException
import st.babyli.babylist.R
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.data.User
import st.babyli.babylist.databinding.ActivityMenuBinding
import st.babyli.babylist.fragments.AboutFragment
import st.babyli.babylist.fragments.AccountFragment
import st.babyli.babylist.fragments.AddressEntryFragment
import st.babyli.babylist.fragments.AddressFragment
import st.babyli.babylist.fragments.AddressSearchFragment
import st.babyli.babylist.fragments.CashFundPreferencesFragment
import st.babyli.babylist.fragments.CreditsFragment
import st.babyli.babylist.fragments.DebugFragment
import st.babyli.babylist.fragments.DefaultFragment
import st.babyli.babylist.fragments.EditArrivalDateFragment
import st.babyli.babylist.fragments.GiftTrackerFragment
import st.babyli.babylist.fragments.MyRegistryFragment
import st.babyli.babylist.fragments.NotificationsFragment
import st.babyli.babylist.fragments.OrderInsertCardsFragment
import st.babyli.babylist.fragments.PartnerInfoFragment
import st.babyli.babylist.fragments.PlaceholderFragment
import st.babyli.babylist.fragments.ReservationReturnFragment
import st.babyli.babylist.fragments.ReservationReturnInfoFragment
import st.babyli.babylist.fragments.RegistryAppearanceFragment
import st.babyli.babylist.fragments.SaveableFragment
import st.babyli.babylist.fragments.ShowerDatesFragment
import st.babyli.babylist.fragments.ShowerDetailFragment
import st.babyli.babylist.fragments.TransferAndLinkFragment
import st.babyli.babylist.fragments.VisibilityPrivacyFragment
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.helpers.ColorHelper
import st.babyli.babylist.helpers.LiveChatHelper
import st.babyli.babylist.helpers.PhotoFileHelper
import st.babyli.babylist.routing.DeepLinkRouter

class MenuActivity : BaseActivity() {
	private lateinit var binding: ActivityMenuBinding
	private lateinit var backButton: ImageButton
	/**
	 * Public, so code outside this class can reach it; switchFragment hides it on every switch and
	 * setupSaveButton shows it disabled.
	 */
	lateinit var saveButton: TextView
	private lateinit var titleView: TextView
	/**
	 * Fragment chosen by handleIntent. Going back from it closes the activity, and TransferAndLink
	 * and VisibilityPrivacy show a close icon only when they are this fragment.
	 */
	private var initialFragment: Fragment? = null
	private var currentFragment: Fragment? = null
	/**
	 * Set to the outgoing fragment on each forward switch; back navigation only checks it to
	 * reopen a fresh OrderInsertCardsFragment.
	 */
	private var previousFragment: Fragment? = null
	private var backgroundView: View? = null
	/**
	 * Ordinal of FragmentTarget from the start_fragment extra, or -1 when absent; onPause uses it
	 * to pick the exit animation.
	 */
	private var startFragmentId: Int = -1
	/**
	 * True when the launching intent's view_context equals REGISTRY_SETUP; every fragment shown
	 * afterwards gets that context written into its arguments.
	 */
	private var registrySetup: Boolean = false

	companion object {
		/**
		 * Lives in the companion, so entries persist across activity instances for the life of the
		 * process. Saved states and plain values share one key space, so a tag used for one
		 * overwrites the other.
		 */
		private var cache = mutableMapOf<String, Any?>()

		@Suppress("UNUSED")
		fun putSavedState(tag: String, state: Fragment.SavedState?) {
			cache[tag] = state
		}

		fun putCachedValue(tag: String, state: Any?) {
			cache[tag] = state
		}

		fun removeCachedValue(tag: String) {
			cache.remove(tag)
		}

		fun removeSavedState(tag: String) {
			cache.remove(tag)
		}

		/**
		 * Returns null both for a missing tag and for a value of another type, because of the safe
		 * cast.
		 */
		fun getSavedState(tag: String): Fragment.SavedState? {
			return cache[tag] as? Fragment.SavedState
		}

		fun getCachedValue(tag: String): Any? {
			return cache[tag]
		}
	}

	/**
	 * isMenu selects back_color for list-style screens (menu, registry, about) and white for form
	 * screens.
	 */
	private fun updateBackground(isMenu: Boolean) {
		if (isMenu) {
			backgroundView?.setBackgroundColor(ColorHelper.getColor(R.color.back_color))
		} else {
			backgroundView?.setBackgroundColor(ColorHelper.getColor(R.color.white))
		}
	}

	fun setTitleText(text: String) {
		titleView.text = text
	}

	/**
	 * Chooses initialFragment, then shows it through switchFragment; a rejected deep link returns
	 * before any fragment is shown.
	 */
	private fun handleIntent(intent: Intent) {
		if (Intent.ACTION_VIEW == intent.action) {
			// Check if we are handling a link, and if so handle opening to the correct fragment
			val uri = intent.data
			if (uri != null) {
				Log.i("MENU_ACTIVITY", "Uri received from intent: $uri")
				FirebaseCrashlytics.getInstance().log("MENU_ACTIVITY/ Uri received from intent: $uri")
				EventTracker.Provider2.getInstance().trackLink(uri)

				// A cached user that isn't valid, or a link the router doesn't support, ends the
				// session instead of opening a screen.
				if (!User.cachedUser().isValid || !DeepLinkRouter.isSupported(uri)) {
					User.cachedUser().signOutAndClearBackStack(this)
					return
				}
				// Only the final path segment matters. For example, a link ending in gift-tracker
				// opens GiftTrackerFragment, and any other supported link opens the menu.
				initialFragment = when (uri.lastPathSegment) {
					"gift-tracker" -> GiftTrackerFragment()
					"gift-cards-and-promos" -> CreditsFragment()
					else -> DefaultFragment()
				}
			}
		} else {
			// Check if we were given a specific fragment to open
			val extras = intent.extras
			if (extras != null) {
				// The extra is a FragmentTarget ordinal, so reordering the enum changes which
				// screen senders open; for example, 4 is EditArrivalDateFragment. A missing extra
				// keeps -1, which matches no branch.
				startFragmentId = extras.getInt("start_fragment", startFragmentId)
				// Special-case context for registry mgmt
				registrySetup =
					extras.getString("view_context") == ViewContext.REGISTRY_SETUP.value
				initialFragment = when (startFragmentId) {
					FragmentTarget.DefaultFragment.ordinal -> DefaultFragment()
					FragmentTarget.MyRegistryFragment.ordinal -> MyRegistryFragment()
					FragmentTarget.EditArrivalDateFragment.ordinal -> EditArrivalDateFragment()
					FragmentTarget.RegistryAppearanceFragment.ordinal -> RegistryAppearanceFragment()
					FragmentTarget.PartnerInfoFragment.ordinal -> PartnerInfoFragment()
					FragmentTarget.AddressFragment.ordinal -> AddressFragment()
					FragmentTarget.CashFundPreferencesFragment.ordinal -> CashFundPreferencesFragment()
					FragmentTarget.VisibilityPrivacyFragment.ordinal -> VisibilityPrivacyFragment()
					FragmentTarget.OrderInsertCardsFragment.ordinal -> OrderInsertCardsFragment()
					FragmentTarget.ShowerCollectionFragment.ordinal -> ShowerDatesFragment()
					FragmentTarget.ShowerInfoFragment.ordinal -> ShowerDetailFragment()
					FragmentTarget.GiftTrackerFragment.ordinal -> GiftTrackerFragment()
					// Passes the requested tab ordinal, defaulting to USER_CREDIT when the extra
					// is absent.
					FragmentTarget.CreditsFragment.ordinal -> {
						CreditsFragment.create(
							extras.getInt(
								"credit_fragment_open_to",
								CreditsFragment.CreditTab.USER_CREDIT.ordinal
							)
						)
					}
					FragmentTarget.TransferAndLinkFragment.ordinal -> TransferAndLinkFragment()
					// Live chat has no fragment of its own: the chat is opened and the menu is
					// shown underneath it.
					FragmentTarget.LiveChat.ordinal -> {
						LiveChatHelper.openChat(this)
						DefaultFragment()
					}
					else -> {
						// An unknown id keeps the current value, so the null check below falls
						// back to the menu.
						initialFragment
					}
				}
			}
		}

		if (initialFragment == null) {
			// Must be opening directly to the default fragment
			initialFragment = DefaultFragment()
		}
		switchFragment(initialFragment)

	}

	/**
	 * Shows Save disabled in a translucent color; nothing in this class enables it again.
	 */
	private fun setupSaveButton() {
		saveButton.text = getString(R.string.account_save)
		saveButton.visibility = View.VISIBLE
		saveButton.setTextColor(ColorHelper.getColor(R.color.eggplant_transparent))
		saveButton.isEnabled = false
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityMenuBinding.inflate(layoutInflater)
		setContentView(binding.root)
		backButton = binding.btnBack
		saveButton = binding.tvSave
		titleView = binding.tvTitle
		backgroundView = binding.root
		// Runs after the views are bound, since switchFragment writes to the title and the
		// buttons.
		handleIntent(intent)
		// The toolbar back button takes the same path as the system back key.
		backButton.setOnClickListener { switchFragment(null) }
	}

	/**
	 * Only the first picked file is used, and only when the current screen is
	 * RegistryAppearanceFragment. The copy is preferred; if copying throws or returns null, the
	 * original file is passed instead.
	 */
	private fun applyPickedPhotos(returnedPhotos: List<File>?) {
		if (returnedPhotos != null && returnedPhotos.isNotEmpty()) {
			val file = returnedPhotos[0]
			val safeFile: File? = try {
				PhotoFileHelper.copyPhoto(this, file)
			} catch (e: IOException) {
				e.printStackTrace()
				null
			}
			val registryAppearanceFragment = currentFragment as? RegistryAppearanceFragment
			if (safeFile != null) {
				registryAppearanceFragment?.setPickedPhoto(safeFile)
			} else {
				registryAppearanceFragment?.setPickedPhoto(file)
			}
		}
	}

	// Defers the base activity's close action until the content frame handles its next pass
	private fun postBackNavigation() {
		// Posting to the frame's message queue runs closeActivity after the current main-thread
		// work has finished.
		binding.contentFrame.post {
			closeActivity()
		}
	}

	/**
	 * Passes the result and this activity to o.a.a.b.g together with three callbacks, then
	 * forwards the result to the base class.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		o.a.a.b.g(
			requestCode,
			resultCode,
			data,
			this,
			object : o.a.a.a {
				override fun a(
					imageFiles: List<File>,
					source: o.a.a.b.b_2,
					type: Int
				) {
					// Hands the returned files to the registry appearance screen, if it is
					// showing.
					applyPickedPhotos(imageFiles)
				}

				override fun b(source: o.a.a.b.b_2?, type: Int) {
					if (source === o.a.a.b.b_2.CAMERA) {
						// Cancelled photo capture, clean up remaining capture file
						val photoFile = o.a.a.b.i(this@MenuActivity)
						photoFile?.delete()
					}
				}

				override fun c(
					throwable: Exception?,
					source: o.a.a.b.b_2?,
					type: Int
				) {
					// Errors are only printed; the screen is left unchanged.
					throwable?.printStackTrace()
				}
			}
		)
		super.onActivityResult(requestCode, resultCode, data)
	}

	override fun onResume() {
		super.onResume()
		// Paired with unregisterForError in onPause, so the registration spans only the resumed
		// period.
		ErrorHandler.registerForError(this)
	}

	override fun onPause() {
		super.onPause()
		ErrorHandler.unregisterForError(this)
		// Activities opened directly to EditArrivalDate or Address leave with a horizontal slide;
		// all others use the slide_top_bottom exit.
		if (startFragmentId == FragmentTarget.EditArrivalDateFragment.ordinal ||
			startFragmentId == FragmentTarget.AddressFragment.ordinal
		) {
			overridePendingTransition(
				R.anim.enter_from_left,
				R.anim.exit_to_right
			)
		} else {
			overridePendingTransition(
				R.anim.indicator_no_animator,
				R.anim.slide_top_bottom
			)
		}

	}

	override fun onBackPressed() {
		switchFragment(null)
	}

	fun isRegistrySetup(): Boolean {
		return registrySetup
	}

	/**
	 * A null argument means back: the current screen's parent is built as a new instance rather
	 * than popped from the back stack. A non-null argument is shown as the next screen. In both
	 * cases the toolbar is then reset for the new fragment's type.
	 */
	fun switchFragment(fragment: Fragment?) {
		if (isFinishing || isDestroyed) {
			// Ignore any requests to switch fragments after we've closed
			return
		}
		// Unsaved edits take priority over the requested navigation. Changes are saved and
		// discarded, and then the activity closes, whatever fragment was asked for.
		val fragmentToClose: SaveableFragment? = currentFragment as? SaveableFragment
		if (fragmentToClose != null && fragmentToClose.isDirty()) {
			fragmentToClose.saveChanges(fragmentToClose)
			fragmentToClose.onDiscard()
			// Defer the back action
			postBackNavigation()
			return
		}
		// Checked before the mapping below, which has no entry for DefaultFragment.
		if (fragment == null && (currentFragment is DefaultFragment || currentFragment == initialFragment)
		) {
			// Back performed from the root of this activity, close out
			postBackNavigation()
			finish()
			return
		}

		val fragmentManager = supportFragmentManager
		val transaction = fragmentManager.beginTransaction()
		if (fragment == null) {
			transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
			// Going back from a screen reached from order insert cards returns to a fresh
			// OrderInsertCardsFragment only once, since previousFragment is cleared here.
			if (previousFragment is OrderInsertCardsFragment) {
				previousFragment = null
				currentFragment = OrderInsertCardsFragment()
			} else {
				// Types not listed here leave currentFragment unchanged.
				when (currentFragment) {
					is DebugFragment ->
						currentFragment = DefaultFragment()
					is AccountFragment ->
						currentFragment = DefaultFragment()
					is MyRegistryFragment ->
						currentFragment = DefaultFragment()
					is NotificationsFragment ->
						currentFragment = DefaultFragment()
					is AboutFragment ->
						currentFragment = DefaultFragment()
					is PlaceholderFragment ->
						currentFragment = DefaultFragment()
					is EditArrivalDateFragment ->
						currentFragment = MyRegistryFragment()
					is GiftTrackerFragment ->
						currentFragment = MyRegistryFragment()
					is PartnerInfoFragment ->
						currentFragment = MyRegistryFragment()
					is RegistryAppearanceFragment ->
						currentFragment = MyRegistryFragment()
					is VisibilityPrivacyFragment ->
						currentFragment = MyRegistryFragment()
					is AddressFragment ->
						currentFragment = MyRegistryFragment()
					is CashFundPreferencesFragment ->
						currentFragment = MyRegistryFragment()
					is OrderInsertCardsFragment ->
						currentFragment = MyRegistryFragment()
					is ShowerDatesFragment ->
						currentFragment = MyRegistryFragment()
					is CreditsFragment ->
						currentFragment = MyRegistryFragment()
					is TransferAndLinkFragment ->
						currentFragment = MyRegistryFragment()
					is ReservationReturnInfoFragment, is ReservationReturnFragment ->
						currentFragment =
							GiftTrackerFragment().also { giftTracker ->
								val savedState =
									getSavedState("GIFT_TRACKER")
								// The expanded card is restored only together with saved state,
								// and an absent or negative id is ignored. The cached value must
								// be an Int or null for the cast to succeed.
								if (savedState != null) {
									giftTracker.setInitialSavedState(savedState)
									// Link "back" to saved expanded card if it exists
									val expandedCardId =
										getCachedValue("expand_reservation_id") as Int?
									Log.i("MENU_ACTIVITY", "Cached ID: $expandedCardId")
									if (expandedCardId != null && expandedCardId >= 0) {
										val args = Bundle()
										args.putInt("expand_reservation_id", expandedCardId)
										giftTracker.arguments = args
									}
								}
							}
					is AddressEntryFragment, is AddressSearchFragment -> {
						// Leaving address entry or search returns to the address summary with
						// saving allowed.
						currentFragment = AddressFragment().apply {
							arguments = Bundle().also { args ->
								args.putBoolean("saveEnabled", true)
							}
						}
					}
					is ShowerDetailFragment ->
						currentFragment = ShowerDatesFragment()
				}
			}
		} else {
			if (currentFragment != null) {
				// Moving forward from address entry or search plays the backward-style animation.
				if (currentFragment is AddressEntryFragment || currentFragment is AddressSearchFragment) {
					transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)

				} else {
					transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
				}
				// Only a non-null outgoing fragment is remembered, so the first switch leaves
				// previousFragment null.
				previousFragment = currentFragment
			}
			currentFragment = fragment
		}
		currentFragment?.let {
			// Adds to any existing arguments rather than replacing them.
			if (registrySetup) {
				// Special-case context for registry mgmt
				(it.arguments ?: Bundle()).also { args ->
					args.putString("view_context", ViewContext.REGISTRY_SETUP.value)
					it.arguments = args
				}
			}
			transaction.replace(R.id.content_frame, it)
			// Each switch is added to the back stack, although back navigation here goes through
			// switchFragment(null) rather than popping it.
			transaction.addToBackStack(null)
			transaction.commit()
			// These defaults are applied before the per-type branch: Save is hidden and the back
			// arrow is shown. Branches override them as needed, and a type without a branch keeps
			// these defaults and the previous title.
			saveButton.visibility = View.GONE
			backButton.setImageResource(R.drawable.back)
			backButton.contentDescription = getString(R.string.cd_back)

			when (it) {
				is DefaultFragment -> {
					titleView.text = resources.getString(R.string.menu)
					backButton.setImageResource(R.drawable.baby_drawer_close)
					backButton.contentDescription = getString(R.string.cd_close)
					updateBackground(true)
				}
				is DebugFragment -> {
					titleView.text = resources.getString(R.string.nav_debug)
					updateBackground(false)
				}
				is AccountFragment -> {
					titleView.text = resources.getString(R.string.nav_account)
					setupSaveButton()
					updateBackground(false)
				}
				is MyRegistryFragment -> {
					titleView.text = resources.getString(R.string.nav_my_registry)
					updateBackground(true)
				}
				is NotificationsFragment -> {
					titleView.text = resources.getString(R.string.menu_notifications)
					updateBackground(false)
				}
				is AboutFragment -> {
					titleView.text = getString(R.string.about_title)
					updateBackground(true)
				}
				// normal fragments with save options
				is EditArrivalDateFragment -> {
					titleView.text = getString(R.string.edit_arrival_date_title)
					setupSaveButton()
					updateBackground(false)
				}
				is PartnerInfoFragment -> {
					titleView.text = getString(R.string.partner_info_title)
					setupSaveButton()
					updateBackground(false)
				}
				is RegistryAppearanceFragment -> {
					titleView.text = getString(R.string.registry_appearance_title)
					setupSaveButton()
					updateBackground(false)
				}
				is AddressFragment -> {
					titleView.text = getString(R.string.title_activity_address)
					setupSaveButton()
					updateBackground(false)
				}
				is CashFundPreferencesFragment -> {
					titleView.text = getString(R.string.title_cash_funds)
					setupSaveButton()
					updateBackground(false)
				}
				is ShowerDatesFragment -> {
					titleView.text = getString(R.string.shower_dates)
					setupSaveButton()
					updateBackground(false)
				}
				is ShowerDetailFragment -> {
					titleView.text = getString(R.string.shower_info_title)
					setupSaveButton()
					updateBackground(false)
				}
				is CreditsFragment -> {
					// Credits uses the close icon however it was reached.
					titleView.text = getString(R.string.credit_fragment_title)
					updateBackground(false)
					backButton.setImageResource(R.drawable.baby_drawer_close)
					backButton.contentDescription = getString(R.string.cd_close)
				}
				is TransferAndLinkFragment -> {
					titleView.text = getString(R.string.transfer_link_title)
					// The close icon is used only when this screen is where the activity started,
					// since going back from it then closes the activity.
					if (initialFragment is TransferAndLinkFragment) {
						backButton.setImageResource(R.drawable.baby_drawer_close)
						backButton.contentDescription = getString(R.string.cd_close)
					}
					setupSaveButton()
					// Reuses the save button as a Next action.
					saveButton.text = getString(R.string.transfer_link_next)
					updateBackground(false)
				}
				is GiftTrackerFragment -> {
					titleView.text = getString(R.string.action_gift_tracker)
					updateBackground(false)
				}
				is ReservationReturnFragment -> {
					setupSaveButton()
					titleView.text = getString(R.string.res_return_title)
					updateBackground(false)
				}
				is ReservationReturnInfoFragment -> {
					titleView.text = getString(R.string.res_return_title)
					updateBackground(false)
				}
				is OrderInsertCardsFragment -> {
					titleView.text = ""
					setupSaveButton()
					updateBackground(false)
				}
				is PlaceholderFragment -> {
					updateBackground(false)
				}
				is VisibilityPrivacyFragment -> {
					titleView.text = getString(R.string.menu_privacy)
					if (initialFragment is VisibilityPrivacyFragment) {
						backButton.setImageResource(R.drawable.baby_drawer_close)
						backButton.contentDescription = getString(R.string.cd_close)
					}
					updateBackground(false)
					setupSaveButton()
				}
			}
		} ?: run {
			// Reached only when currentFragment is null, because the let block returns Unit
			// otherwise.
			postBackNavigation()
			finish()
		}
	}

	/**
	 * The ordinals are the values carried in the start_fragment extra, so the entries must keep
	 * their order. ShowerCollection and ShowerInfo open the shower dates and shower detail
	 * screens.
	 */
	enum class FragmentTarget {
		AddressFragment,
		CashFundPreferencesFragment,
		CreditsFragment,
		DefaultFragment,
		EditArrivalDateFragment,
		GiftTrackerFragment,
		LiveChat,
		MyRegistryFragment,
		OrderInsertCardsFragment,
		PartnerInfoFragment,
		RegistryAppearanceFragment,
		ShowerCollectionFragment,
		ShowerInfoFragment,
		TransferAndLinkFragment,
		VisibilityPrivacyFragment;
	}

	/**
	 * value is the string compared against the view_context extra and written into fragment
	 * arguments.
	 */
	enum class ViewContext(val value: String) {
		REGISTRY_SETUP("registry_setup")
	}
}
