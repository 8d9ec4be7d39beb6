/*
 * Lazy-list item content for the QR code section: when Compose needs to run it, it draws
 * GoPublicBanner from the section's title and message with the two captured click callbacks.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.share.ShareRegistryScreen;
import st.babyli.babylist.feature.registry.share.ShareRegistryUiKt;

public final class QrCodeSectionContent implements Function3 {
  public final Function0 onPrimaryClick;
  public final Function0 onSecondaryClick;
  public final ShareRegistryScreen.Section.QrCode state;


  public QrCodeSectionContent(ShareRegistryScreen.Section.QrCode state, Function0 onPrimaryClick, Function0 onSecondaryClick) {
    this.state = state;
    this.onPrimaryClick = onPrimaryClick;
    this.onSecondaryClick = onSecondaryClick;
  }

  @Override
  public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
    LazyListScope scope = (LazyListScope) scopeObject;
    Composer composer = (Composer) composerObject;
    int changed = ((Integer) changedObject).intValue();
    // Throws NullPointerException if the list scope is null.
    scope.getClass();
    // The first argument is false only when bit 16 is set and bit 1 clear: changed 16 gives 16 &
    // 17 == 16, while 17 gives 17; if the composer declines, the group is skipped.
    if (composer.shouldExecute(((changed & 17) != 16), changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        String str = "st.babyli.babylist.feature.registry.share.QRCodeSection.<anonymous>.<anonymous>.<anonymous> (ShareRegistryUi.kt:396)";
        ComposerKt.traceEventStart(str, 1037419803, changed, -1);
      }

        ShareRegistryScreen.Section.QrCode qrCode = this.state;


      // 32.0F is passed as the second banner argument and 0 as its change flags.
      ShareRegistryUiKt.GoPublicBanner(qrCode.title, 32.0F, qrCode.message, this.onPrimaryClick, this.onSecondaryClick, composer, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
