package st.babyli.babylist.feature.registry.checklist

import destination.WebDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.ActivityNavigator

// Fetches the checklist PDF and opens it when a location for it comes back.
fun RegistryChecklistActivity.openChecklistPdf() {
  // Looks up the URL without blocking the calling thread; if the URL is null, nothing is opened.
  CoroutineScope(Dispatchers.Main).launch {
    documentLoader.getDocumentUrl(
      documentName = "baby-registry-checklist.pdf"
    )?.let { url ->
      ActivityNavigator(activity = this@openChecklistPdf).navigate(
        destination = WebDestination(url = url),
        extras = null
      )
    }
  }
}
