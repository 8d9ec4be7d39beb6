/*
 * Hosts a Circuit registry screen and carries out the Android actions its presenters ask for. The
 * presenters get function references that open the group gift sheet, the credits screen and the
 * image picker. Results come back to them through two shared flows. onCreate reads the optional
 * item and category extras and handles an ACTION_VIEW link whose last segment is "shop". It then
 * adds both presenter factories to a new Circuit and shows RegistryScreen. Sheet callbacks and
 * picker results are emitted from lifecycleScope, so they reach only presenters that are
 * collecting at that moment.
 */
package st.babyli.babylist.feature.registry

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.slack.circuit.foundation.Circuit
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.foundation.CircuitContent
import common.ErrorPublisher
import common.PriceUtil
import config.ConfigProvider
import dagger.hilt.android.AndroidEntryPoint
import groupgift.GroupGiftBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import photopicker.PhotoPickerPresenterFactory
import registryscreen.RegistryIntentProps
import registryscreen.RegistryPresenterFactory
import registryscreen.RegistryScreen
import unnamed.ActiveRegistryRepository
import shop.RegistryShopFragment
import state.AppState
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.registry.Category
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.ui.activity.MenuActivity
import st.babyli.babylist.utility.EventTracker
import theme.LAPurpleTheme

@AndroidEntryPoint
class RegistryActivityV2 : AppCompatActivity() {
  @Inject
  lateinit var circuit: Circuit
  @Inject
  lateinit var registryRepo: ActiveRegistryRepository
  @Inject
  lateinit var priceUtil: PriceUtil
  @Inject
  lateinit var errorPublisher: ErrorPublisher
  @Inject
  lateinit var stateFlow: Flow<AppState>

  /** Flows to share data between the Activity and stateless Composables using Presenters */
  val groupGiftFundFlow = MutableSharedFlow<Double>()

  /**
   * Carries picked image URIs to the photo picker presenter; like groupGiftFundFlow it has no
   * replay, so a value emitted while nothing collects is lost.
   */
  val photoUriFlow = MutableSharedFlow<Uri>()

  // region Group gift sheet callbacks
  val sheetListener: GroupGiftBottomSheet.Listener = SheetListener()

  /**
   * Each callback runs in the activity's scope and uses its fragment manager and flows.
   */
  inner class SheetListener : GroupGiftBottomSheet.Listener {
    // Opens a second sheet in SETUP mode for the converted item, with no catalog item, and passes
    // this listener on so later callbacks still reach the activity.
    override fun onGroupGiftConverted(
      convertedRegItem: RegItem,
    ) {
      GroupGiftBottomSheet
        .newInstance(
          convertedRegItem,
          null,
          GroupGiftBottomSheet.ModalView.SETUP,
          this
        )
        .show(supportFragmentManager, GroupGiftBottomSheet::class.simpleName)
    }

    override fun onGroupGiftFunded(amount: Double) {
      // emit is a suspending call, so it is launched to keep the sheet callback from blocking;
      // collectors see the amount on the shared flow.
      lifecycleScope.launch { groupGiftFundFlow.emit(amount) }
    }

    override fun onDismissed() {
      // no-op
    }
  }
  // endregion

  /** Entry points from Compose content/stateless-composables */
  private fun openGroupGiftBottomSheet(item: RegItem, catalogItem: CatalogItem) {
    // An item that is already a group gift edits its goal. Otherwise the feature flag wins, then
    // the env var. For example, with overrideGroupGiftIntro null and showGroupGiftIntro false the
    // result is PREVIEW, while null or true for both gives INFORMATIONAL. The == true and == false
    // checks make null count as neither.
    val sheetType =
      if (item.isGroupGift) {
        GroupGiftBottomSheet.ModalView.EDIT_GOAL
      } else {
        val featureFlagInfo = ConfigProvider.featureFlagInfo()
        if (featureFlagInfo.overrideGroupGiftIntro == true) {
          GroupGiftBottomSheet.ModalView.INFORMATIONAL
        } else {
          val envVarInfo = ConfigProvider.envVarInfo()
          if (envVarInfo.showGroupGiftIntro == false) {
            GroupGiftBottomSheet.ModalView.PREVIEW
          } else {
            GroupGiftBottomSheet.ModalView.INFORMATIONAL
          }
        }
      }
    GroupGiftBottomSheet
      .newInstance(
        item,
        catalogItem,
        sheetType,
        sheetListener,
      )
      .show(supportFragmentManager, GroupGiftBottomSheet::class.simpleName)
  }

  private fun goToCreditsScreen() {
    startActivity(
      MenuActivity.IntentFactory.createIntent(this)
    )
  }

  private fun launchMediaPicker() {
    val mediaPickerRequest = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    mediaPickerLauncher.launch(mediaPickerRequest)
  }

  /**
   * Registered as a property initializer so registration happens while the activity is being
   * created, as the Activity Result API requires. A null URI means nothing was picked, and then
   * nothing is emitted.
   */
  val mediaPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
    registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
      if (uri == null) {
        return@registerForActivityResult
      }

      // send to stateless composable
      lifecycleScope.launch { photoUriFlow.emit(uri) }
    }

  /**
   * The close animation is applied after super.finish(), so it covers every way the activity
   * finishes; API 34+ uses the non-deprecated call.
   */
  override fun finish() {
    super.finish()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.do_nothing, R.anim.slide_out_right)
    } else {
      @Suppress("DEPRECATION")
      overridePendingTransition(R.anim.do_nothing, R.anim.slide_out_right)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Called before super.onCreate so the window is edge-to-edge before any content is attached.
    enableEdgeToEdge()
    super.onCreate(savedInstanceState)

    // API 33+ uses the typed getParcelableExtra overload, and older versions use the deprecated
    // generic one; the keys match IntentFactory.createIntentWithItem.
    val regItem =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getParcelableExtra("reg_item", RegItem::class.java)
      } else {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<RegItem>("reg_item")
      }
    val category =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getParcelableExtra("category", Category::class.java)
      } else {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<Category>("category")
      }
    // Props are built only when both extras are present; otherwise RegistryScreen receives null.
    val intentProps: RegistryIntentProps? = if (regItem != null && category != null) {
      RegistryIntentProps(
        regItem,
        category,
      )
    } else {
      null
    }

    // region HANDLE DEEP LINK
    val action: String? = intent.action
    val data: Uri? = intent.data
    if (Intent.ACTION_VIEW == action) {
      data?.lastPathSegment?.also { lastPathSegment ->
        Timber.i("Uri received from intent: $data")
        // Creates the tracker singleton on demand so the deep link event can be reported even if
        // nothing set it up earlier.
        if (EventTracker.instance == null) {
          EventTracker.instance = EventTracker.Provider2.getInstance()
        }
        (EventTracker.instance as EventTracker).apply {
          // Pass Android system tracked deeplink URL
          attemptDeepLinkEvent(data)
        }
        // Only "shop" is acted on. In that case the shop activity is started on top, and this
        // activity still goes on to set up its own content below.
        when (lastPathSegment) {
          "shop" -> {
            val entryPoint: RegistryShopFragment.EntryPoint = RegistryShopFragment.EntryPoint.DEEP_LINK

            val intent = Intent(this, RegistryShopActivity::class.java)
            intent.putExtra(RegistryShopActivity.IntentProperties.SHOP_ENTRY_POINT, entryPoint.ordinal)
            startActivity(intent)
          }
        }
      }
    }
    // endregion HANDLE DEEP LINK

    val circuitBuilder = this.circuit.newBuilder()

    // Presenters get read-only views of the flows via asSharedFlow, so only the activity can emit.
    val presenterFactories =
      listOf(
        RegistryPresenterFactory(
          registryRepo = registryRepo,
          openGroupGiftBottomSheet = ::openGroupGiftBottomSheet,
          goToCreditFundsScreen = ::goToCreditsScreen,
          errorPublisher = errorPublisher,
          groupGiftFundFlow = groupGiftFundFlow.asSharedFlow(),
          priceUtil = priceUtil,
        ),
        PhotoPickerPresenterFactory(
          launchPickPhotoRequest = ::launchMediaPicker,
          photoUriFlow = photoUriFlow.asSharedFlow(),
          errorHandler = errorPublisher,
          priceUtil = priceUtil,
        )
      )

    circuitBuilder.addPresenterFactories(presenterFactories)

    // This local circuit, which includes the extra factories, shadows the injected field; the
    // field itself is only used as the builder's base.
    val circuit = circuitBuilder.build()

    setContent {
      LAPurpleTheme {
        CircuitCompositionLocals(circuit) {
          CircuitContent(
            screen = RegistryScreen(intentProps),
            onNavEvent = { onBackPressedDispatcher.onBackPressed() },
          )
        }
      }
    }
  }

  override fun onStart() {
    // Registers this activity as current on every start, and only when the application is App.
    super.onStart()
    (applicationContext as? App)?.setCurrentActivity(this)
  }

  object IntentFactory {
    fun createIntent(context: Context): Intent {
      return Intent(context, RegistryActivityV2::class.java)
    }

    /**
     * Use this factory to open the registry with a preselected item; the no-item factory leaves
     * intentProps null.
     */
    fun createIntentWithItem(context: Context, regItem: RegItem, category: Category): Intent {
      return Intent(context, RegistryActivityV2::class.java).apply {
        putExtra("reg_item", regItem)
        putExtra("category", category)
      }
    }
  }
}
