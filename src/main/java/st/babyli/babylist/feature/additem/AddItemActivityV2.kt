/*
 * Shows the add-item screen for an ExternalProduct read from the launching intent, using a Compose
 * Circuit built from the injected one plus an add-item presenter factory. The factory gets a
 * callback that opens the system image picker and a shared flow on which picked photo URIs arrive.
 * Dependencies are injected when the context becomes available. When the product extra is missing,
 * the screen logs an error and closes.
 */
package st.babyli.babylist.feature.additem

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.lifecycleScope
import st.babyli.babylist.activities.BaseActivity
import com.slack.circuit.foundation.Circuit
import unnamed.ErrorReporter as ErrorPublisher
import unnamed.PriceFormatter as PriceUtil
import factory.AddItemCircuitFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import st.babyli.babylist.model.ExternalProduct
import com.slack.circuit.runtime.CircuitUiState
import unnamed.AppColors
import st.babyli.babylist.App

class AddItemActivityV2 : BaseActivity() {
    @Inject
    lateinit var circuit: Circuit

    @Inject
    lateinit var priceUtil: PriceUtil

    @Inject
    lateinit var errorPublisher: ErrorPublisher

    @Inject
    lateinit var uiState: Flow<CircuitUiState>

    init {
        // Injected from the app's component once the activity has its context, as Hilt's
        // generated activity bases do.
        addOnContextAvailableListener { App.appComponent.injectAddItemActivityV2(this) }
    }

    // Photos picked with the media picker are pushed into the circuit through this flow
    private val photoUriFlow = MutableSharedFlow<Uri>()

    /**
     * The launcher is registered as a field so that registration happens before the activity
     * starts, which the activity result API requires.
     */
    private val mediaPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // emit suspends, so it runs in a coroutine. With no replay, a URI emitted while
                // nothing collects is dropped.
                lifecycleScope.launch {
                    photoUriFlow.emit(uri)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // From API 33 the typed overload is used; older versions fall back to the deprecated one.
        val externalProduct = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("external_product", ExternalProduct::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<ExternalProduct>("external_product")
        }

        if (externalProduct == null) {
            Timber.e(IllegalStateException("ExternalProduct was null"))
            // Returning after finish keeps setContent from running without a product.
            finish()
            return
        }

        // The injected circuit is not changed; a copy gets the extra factory.
        val ciruitBuilder = circuit.newBuilder()
        val launchPickPhotoRequest: () -> Unit = ::launchMediaPicker
        val photoUriFlowEvents: SharedFlow<Uri> = photoUriFlow.asSharedFlow()
        val photoUriCircuitFactory =
            AddItemCircuitFactory(launchPickPhotoRequest, photoUriFlowEvents, errorPublisher, priceUtil)

        // This factory ties the picker callback and the URI flow to the presenters.
        ciruitBuilder.addPresenterFactory(photoUriCircuitFactory)

        // This local circuit shadows the injected field for the rest of onCreate.
        val circuit = ciruitBuilder.build()

        setContent {
            val selectionColor = AppColors.selectionColor
            // Selection handles use the app's selection color, and selected text uses the same
            // color at 40% alpha.
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = selectionColor,
                    backgroundColor = selectionColor.copy(alpha = 0.4f)
                )
            ) {
                AddItemScaffold(
                    externalProduct = externalProduct,
                    circuit = circuit,
                    activityProvider = { this },
                )
            }
        }
    }

    private fun launchMediaPicker() {
        // The picker shows only images.
        mediaPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
