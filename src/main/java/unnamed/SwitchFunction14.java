/*
 * Function1 whose behaviour depends on kind and which acts on the held target. Kind 0 wraps the
 * target LoadingSheetState in a new LoadingSheetElement. Kind 1 places the target Placeable at
 * offset 0, 0 in the given placement scope. Any other kind sends CloseAddressEvent to the
 * resume-address presenter's events when an address submit result is a Success.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.pauseresume.resume.address.ResumeAddressPresenter;

public final class SwitchFunction14
        implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * Argument order is target first, then kind.
     */
    public SwitchFunction14(Object paramObject, int paramInt) {
        this.kind = paramInt;
        this.target = paramObject;
    }

    @Override
    public final Object invoke(Object paramObject) {
        switch (this.kind) {
            default:
                Object paramObject2 = this.target;
                ResumeAddressPresenter pr = (ResumeAddressPresenter) paramObject2;
                AddressSubmitResult result = (AddressSubmitResult) paramObject;
                result.getClass();
                // Results other than Success send nothing, but the branch still returns Unit.
                if (result instanceof AddressSubmitResult.Success) {
                    EventChannels.send(pr.events, CloseAddressEvent.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                Object paramObject3 = this.target;
                Placeable.PlacementScope.k((Placeable.PlacementScope) paramObject, (Placeable) paramObject3, 0, 0);
                return Unit.INSTANCE;
            case 0:
                Object paramObject4 = this.target;
                LoadingSheetState pb = (LoadingSheetState) paramObject4;
                SheetScope scope = (SheetScope) paramObject;
                // Unlike the other branches, kind 0 returns the new element rather than Unit.
                return new LoadingSheetElement(pb);
        }
    }
}
