package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.HostedEventForm;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.OnDisableGroupGiftChecked;
import st.babyli.babylist.model.hostedevents.EventLocation;
import st.babyli.babylist.model.hostedevents.Font;
import st.babyli.babylist.model.hostedevents.HostedEventDetails;

public final class EventFormLambda implements Function1 {
    public final int classId;
    public final Object captured;

    public EventFormLambda(Object obj, int i) {
        this.classId = i;
        this.captured = obj;
    }

    private final Unit onDisableGroupGiftChecked(MarkAsPurchasedOverlayScreen.State.RadioOptions radioOptions, boolean it) {
        radioOptions.eventSink.invoke(new OnDisableGroupGiftChecked(it));
        return Unit.INSTANCE;
    }

    /** Copies the editable form state, filling it from the given event details. */
    public static final HostedEventForm.EditableState applyDetails(HostedEventDetails it, HostedEventForm.EditableState copy) {
        String title = it.getTitle();
        String description = it.getDescription();
        HostedEventDetails.DateTimeRange dateTimeRange = it.getDateTimeRange();
        boolean isAllDay = it.isAllDay();
        EventLocation location = it.getLocation();
        HostedEventDetails.Registry registry = it.getRegistry();
        String registryTitle = registry != null ? registry.getTitle() : null;
        String timezoneIdentifier = it.getTimezoneIdentifier();
        boolean includeMaybe = it.getSettings().getIncludeMaybe();
        int maxAdditionalGuests = it.getSettings().getMaxAdditionalGuests();
        HostedEventDetails.Design design = it.getDesign();
        Integer designId = design != null ? Integer.valueOf(design.getId()) : copy.designId;
        String theme = it.getTheme();
        Font titleFont = it.getTitleFont();
        return HostedEventForm.EditableState.copy$default(copy, title, null, description, null, dateTimeRange, isAllDay, null, location, registryTitle, timezoneIdentifier, null, includeMaybe, maxAdditionalGuests, designId, theme, titleFont != null ? Integer.valueOf(titleFont.getId()) : copy.fontId, 1098);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return applyDetails((HostedEventDetails) this.captured, (HostedEventForm.EditableState) obj);
            default:
                return onDisableGroupGiftChecked((MarkAsPurchasedOverlayScreen.State.RadioOptions) this.captured, (Boolean) obj);
        }
    }
}
