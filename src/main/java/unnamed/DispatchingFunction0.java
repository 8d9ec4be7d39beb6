/*
 * A Kotlin zero-argument function whose behavior is chosen by the integer kind fixed at
 * construction, applied to the one captured source object. Kinds 0, 1 and 4 run a side effect and
 * return Unit. Kind 2 builds and returns a SQLite helper, and kind 3 returns the current value of
 * an ImageListScope's state. Every other kind builds a shipping overlay introduction state from
 * string resources. The caller must pair each kind with a source of the matching type, or the cast
 * in invoke throws ClassCastException.
 */
package unnamed;

import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen;
import st.babyli.babylist.feature.shipping.ShippingOverlayPresenter;
import st.babyli.babylist.feature.shipping.ShippingOverlayScreen;
import st.babyli.babylist.model.ProductOfferRowBannerDetails;

public final class DispatchingFunction0 implements Function0 {
    /**
     * Selects the switch branch in invoke; values other than 0 to 4 all reach the default branch.
     */
    public final int kind;
    public final Object source;

    public DispatchingFunction0(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                LayoutInvalidator.invalidate((InputFieldSemanticsNode) obj);
                return Unit.INSTANCE;
            case 1:
                ((EditBuyingOptionScreen.BuyingOptionState) obj).eventSink.invoke(EditBuyingOptionScreen.Event.Delete.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                DatabaseConfig databaseConfig = (DatabaseConfig) obj;
                // When the name is null or useNoBackupDir is false, the helper gets the name
                // unchanged. Otherwise a name such as "app.db" becomes an absolute path inside
                // getNoBackupFilesDir(), and a null directory fails requireNonNull.
                String str = databaseConfig.name;
                // Named databases may be placed in the no-backup directory.
                SQLiteOpenHelper helper = (str != null && databaseConfig.useNoBackupDir) ? new DatabaseConfig.Helper(databaseConfig.context, new File(Objects.requireNonNull(databaseConfig.context.getNoBackupFilesDir()), str).getAbsolutePath(), new DatabaseConfig.DatabaseHolder(), databaseConfig.callback, databaseConfig.verbose) : new DatabaseConfig.Helper(databaseConfig.context, databaseConfig.name, new DatabaseConfig.DatabaseHolder(), databaseConfig.callback, databaseConfig.verbose);
                // The logging mode is set on the new helper before it is returned, so the caller
                // receives it already configured.
                helper.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLogging);
                return helper;
            case 3:
                ImageListScope imageListScope = (ImageListScope) obj;
                return imageListScope.getState().getValue();
            case 4:
                ((ProductOfferRowBannerDetails) obj).getOnBannerTapped().invoke();
                return Unit.INSTANCE;
            // Expects a ShippingOverlayPresenter; the title, message, icon and default image style
            // are fixed, and the last state argument is null.
            default:
                StringResources resources = ((ShippingOverlayPresenter) obj).resources;
                String title = resources.getString(R.string.dispatching_function0_title);
                String message = resources.getString(R.string.dispatching_function0_message);
                ImageStyle.Default imageStyle = ImageStyle.Default.INSTANCE;
                return new ShippingOverlayScreen.State.Introduction(title, message, R.drawable.shipping_overlay_presenter_icon_0244, imageStyle, null);
        }
    }
}
