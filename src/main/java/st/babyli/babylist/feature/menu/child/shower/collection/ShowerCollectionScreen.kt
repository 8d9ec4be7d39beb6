/*
 * Defines a Circuit screen for a shower collection, along with the UI states shown for it and the
 * events its UI sends back. The screen holds only the analytics location it was opened from. It
 * writes that location to a Parcel by enum name and rebuilds it with valueOf. Each state variant
 * (loading, empty, or one of two loaded forms) carries a toolbar state and an eventSink lambda,
 * and the UI reports a user action by passing a ShowerCollectionEvent to that sink. All value
 * types hand-write equals, hashCode and toString field by field in data-class style, so they
 * compare by content.
 */
package st.babyli.babylist.feature.menu.child.shower.collection

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.api.model.ApiHostedEventType
import st.babyli.babylist.feature.placements.ImageBannerAdScreen
import unnamed.AnalyticsEvents
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.graphics.Color
import unnamed.LocalDateTimeValue
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import unnamed.SimpleDate
import com.slack.circuit.runtime.CircuitUiState

/**
 * Navigation key whose equality, hash, text and parcel form all come from referringLocation alone,
 * so two screens opened from the same location are interchangeable. The internal constructor keeps
 * creation inside this module.
 */
class ShowerCollectionScreen internal constructor(
    val referringLocation: AnalyticsEvents.EventLocation,
) : Screen {

  /**
   * Returns 0 because the parcel holds only a string and no special objects such as file
   * descriptors.
   */
  override fun describeContents(): Int = 0

  /**
   * Checks identity first, then type, then the one field. This agrees with hashCode, so equal
   * screens hash alike as set members or map keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShowerCollectionScreen) return false
    return referringLocation == other.referringLocation
  }

  override fun hashCode(): Int = referringLocation.hashCode()

  override fun toString(): String = "ShowerCollectionScreen(referringLocation=$referringLocation)"

  /**
   * Writes only the enum name, never the ordinal, so a parcel stays readable if the constants are
   * reordered. CREATOR must read back exactly this one string.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(referringLocation.name)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ShowerCollectionScreen> = object : Parcelable.Creator<ShowerCollectionScreen> {
      // A null string fails at !! with a NullPointerException, and a name with no matching
      // constant makes valueOf throw IllegalArgumentException. An unreadable parcel therefore
      // fails instead of yielding some default location.
      override fun createFromParcel(parcel: Parcel): ShowerCollectionScreen = ShowerCollectionScreen(AnalyticsEvents.EventLocation.valueOf(parcel.readString()!!))
      // Returns a null-filled array of the requested size, as the Parcelable.Creator contract
      // expects.
      override fun newArray(size: Int): Array<ShowerCollectionScreen?> = arrayOfNulls(size)
    }
  }

  /**
   * Every variant exposes toolbarState and eventSink, so the toolbar can be drawn and actions sent
   * at any loading stage. A when over this type is exhaustive with branches for LoadedState,
   * EmptyState and LoadingState. ShowerItem and ShowerHeader are nested here but are not states
   * themselves.
   */
  sealed interface ShowerCollectionState : CircuitUiState {
    val toolbarState: ToolbarState
    val eventSink: (ShowerCollectionEvent) -> Unit

    /**
     * Toolbar settings shared by every state. titleResId may be null, and null takes part in
     * equality like any other value.
     */
    class ToolbarState internal constructor(
        internal val titleResId: Int?,
        internal val dividingLineColor: Color,
        internal val showAddEventIcon: Boolean,
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToolbarState) return false
        if (titleResId != other.titleResId) return false
        if (dividingLineColor != other.dividingLineColor) return false
        return showAddEventIcon == other.showAddEventIcon
      }

      override fun hashCode(): Int {
        // A null titleResId hashes to 0.
        var result = titleResId?.hashCode() ?: 0
        result = (result * 31) + dividingLineColor.hashCode()
        // Worked example: titleResId null and a color hashing to c give c, then c*31 + 1231 when
        // showAddEventIcon is true, or c*31 + 1237 when it is false. Int overflow wraps silently.
        return (result * 31) + showAddEventIcon.hashCode()
      }

      override fun toString(): String {
        return "ToolbarState(titleResId=$titleResId, dividingLineColor=$dividingLineColor, showAddEventIcon=$showAddEventIcon)"
      }
    }

    /**
     * Marker for the states that have content. Unlike ShowerCollectionState it is not sealed, so a
     * when expression that splits it into Legacy and ShowMan needs an else branch.
     */
    interface LoadedState : ShowerCollectionState {
      /**
       * Loaded form that lists ShowerItem rows next to the image banner placement state.
       */
      class Legacy internal constructor(
          override val toolbarState: ToolbarState,
          internal val showers: ImmutableList<ShowerItem>,
          internal val imageBannerPlacementState: ImageBannerAdScreen.ImageBannerAdState,
          override val eventSink: (ShowerCollectionEvent) -> Unit,
      ) : LoadedState {
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is Legacy) return false
          if (toolbarState != other.toolbarState) return false
          // List equality goes element by element, in order, using ShowerItem.equals, so the same
          // showers in a different order give an unequal state.
          if (showers != other.showers) return false
          if (imageBannerPlacementState != other.imageBannerPlacementState) return false
          // eventSink takes part in equality here and in every other state, so two states with the
          // same data are equal only when their sink objects are also equal.
          return eventSink == other.eventSink
        }

        override fun hashCode(): Int {
          var result = toolbarState.hashCode()
          result = (result * 31) + showers.hashCode()
          result = (result * 31) + imageBannerPlacementState.hashCode()
          return (result * 31) + eventSink.hashCode()
        }

        override fun toString(): String {
          return "Legacy(toolbarState=$toolbarState, showers=$showers, imageBannerPlacementState=$imageBannerPlacementState, eventSink=$eventSink)"
        }
      }

      /**
       * Loaded form that lists ShowerHeader entries, which may mix BabyShowerHeader and
       * BabyShowerSaveTheDateHeader. It carries the same banner state and sink as Legacy.
       */
      class ShowMan internal constructor(
          override val toolbarState: ToolbarState,
          internal val events: ImmutableList<ShowerHeader>,
          internal val imageBannerPlacementState: ImageBannerAdScreen.ImageBannerAdState,
          override val eventSink: (ShowerCollectionEvent) -> Unit,
      ) : LoadedState {
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is ShowMan) return false
          if (toolbarState != other.toolbarState) return false
          if (events != other.events) return false
          if (imageBannerPlacementState != other.imageBannerPlacementState) return false
          return eventSink == other.eventSink
        }

        override fun hashCode(): Int {
          var result = toolbarState.hashCode()
          result = (result * 31) + events.hashCode()
          result = (result * 31) + imageBannerPlacementState.hashCode()
          return (result * 31) + eventSink.hashCode()
        }

        override fun toString(): String {
          return "ShowMan(toolbarState=$toolbarState, events=$events, imageBannerPlacementState=$imageBannerPlacementState, eventSink=$eventSink)"
        }
      }
    }

    /**
     * State with no items. Apart from the toolbar and sink, its only data is the isShowManEnabled
     * flag, which takes part in equality and hash.
     */
    class EmptyState internal constructor(
        override val toolbarState: ToolbarState,
        internal val isShowManEnabled: Boolean,
        override val eventSink: (ShowerCollectionEvent) -> Unit,
    ) : ShowerCollectionState {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyState) return false
        if (toolbarState != other.toolbarState) return false
        if (isShowManEnabled != other.isShowManEnabled) return false
        return eventSink == other.eventSink
      }

      override fun hashCode(): Int {
        var result = toolbarState.hashCode()
        result = (result * 31) + isShowManEnabled.hashCode()
        return (result * 31) + eventSink.hashCode()
      }

      /**
       * Labels itself Empty rather than EmptyState. Loading, Shower and BabyShower below likewise
       * print short labels, so log text does not match the class names.
       */
      override fun toString(): String {
        return "Empty(toolbarState=$toolbarState, isShowManEnabled=$isShowManEnabled, eventSink=$eventSink)"
      }
    }

    /**
     * State with no data of its own, so two loading states are equal exactly when their toolbars
     * and sinks are.
     */
    class LoadingState internal constructor(
        override val toolbarState: ToolbarState,
        override val eventSink: (ShowerCollectionEvent) -> Unit,
    ) : ShowerCollectionState {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingState) return false
        if (toolbarState != other.toolbarState) return false
        return eventSink == other.eventSink
      }

      override fun hashCode(): Int {
        var result = toolbarState.hashCode()
        return (result * 31) + eventSink.hashCode()
      }

      override fun toString(): String {
        return "Loading(toolbarState=$toolbarState, eventSink=$eventSink)"
      }
    }

    /**
     * One row of the Legacy list. name is the only required field, and countdownString, date and
     * hostNames hold text that is already formatted. showerId may be null while ShowerClicked
     * needs a non-null Int, so a null id must be handled before a click event can be built.
     */
    class ShowerItem internal constructor(
        internal val showerId: Int?,
        internal val name: String,
        internal val countdownString: String?,
        internal val date: String?,
        internal val hostNames: String?,
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowerItem) return false
        if (showerId != other.showerId) return false
        if (name != other.name) return false
        if (countdownString != other.countdownString) return false
        if (date != other.date) return false
        return hostNames == other.hostNames
      }

      override fun hashCode(): Int {
        // Null fields hash to 0. For example, an item whose four nullable fields are all null
        // hashes to name.hashCode() * 29791 (31 cubed), wrapping on overflow.
        var result = showerId?.hashCode() ?: 0
        result = (result * 31) + name.hashCode()
        result = (result * 31) + (countdownString?.hashCode() ?: 0)
        result = (result * 31) + (date?.hashCode() ?: 0)
        return (result * 31) + (hostNames?.hashCode() ?: 0)
      }

      override fun toString(): String {
        return "Shower(id=$showerId, name=$name, countdownString=$countdownString, date=$date, hostNames=$hostNames)"
      }
    }

    /**
     * Shared display fields for the ShowMan list. This sealed hierarchy has exactly two variants,
     * so a when over it needs no else branch.
     */
    sealed interface ShowerHeader {
      val title: String
      val backgroundImageUrl: String?
      val countdownString: String?
      val dateTime: LocalDateTimeValue?
      val dateTimeFormatted: String?
      val location: String?

      class BabyShowerHeader internal constructor(
          internal val headerId: String,
          override val title: String,
          override val backgroundImageUrl: String?,
          override val countdownString: String?,
          override val dateTime: LocalDateTimeValue?,
          override val dateTimeFormatted: String?,
          override val location: String?,
          internal val guestCountText: String?,
      ) : ShowerHeader {
        // guestCountText exists only on this variant, and equality checks all eight fields.
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is BabyShowerHeader) return false
          if (headerId != other.headerId) return false
          if (title != other.title) return false
          if (backgroundImageUrl != other.backgroundImageUrl) return false
          if (countdownString != other.countdownString) return false
          if (dateTime != other.dateTime) return false
          if (dateTimeFormatted != other.dateTimeFormatted) return false
          if (location != other.location) return false
          return guestCountText == other.guestCountText
        }

        override fun hashCode(): Int {
          var result = headerId.hashCode()
          result = (result * 31) + title.hashCode()
          result = (result * 31) + (backgroundImageUrl?.hashCode() ?: 0)
          result = (result * 31) + (countdownString?.hashCode() ?: 0)
          // Hashes the dateTime property inside the LocalDateTimeValue rather than the wrapper
          // itself. A null wrapper contributes 0.
          result = (result * 31) + (dateTime?.dateTime?.hashCode() ?: 0)
          result = (result * 31) + (dateTimeFormatted?.hashCode() ?: 0)
          result = (result * 31) + (location?.hashCode() ?: 0)
          return (result * 31) + (guestCountText?.hashCode() ?: 0)
        }

        override fun toString(): String {
          return "BabyShower(id=$headerId, title=$title, backgroundImageUrl=$backgroundImageUrl, countdownString=$countdownString, dateTime=$dateTime, dateTimeFormatted=$dateTimeFormatted, location=$location, guestCountText=$guestCountText)"
        }
      }

      /**
       * Header variant with no location and no guest count. It stores six fields.
       */
      class BabyShowerSaveTheDateHeader internal constructor(
          internal val headerId: String,
          override val title: String,
          override val backgroundImageUrl: String?,
          override val countdownString: String?,
          override val dateTime: LocalDateTimeValue?,
          override val dateTimeFormatted: String?,
      ) : ShowerHeader {
        /**
         * location is computed on each read and never stored, so it is always null and equals has
         * no need to compare it.
         */
        override val location: String?
          get() = null

        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is BabyShowerSaveTheDateHeader) return false
          if (headerId != other.headerId) return false
          if (title != other.title) return false
          if (backgroundImageUrl != other.backgroundImageUrl) return false
          if (countdownString != other.countdownString) return false
          if (dateTime != other.dateTime) return false
          return dateTimeFormatted == other.dateTimeFormatted
        }

        override fun hashCode(): Int {
          var result = headerId.hashCode()
          result = (result * 31) + title.hashCode()
          result = (result * 31) + (backgroundImageUrl?.hashCode() ?: 0)
          result = (result * 31) + (countdownString?.hashCode() ?: 0)
          result = (result * 31) + (dateTime?.dateTime?.hashCode() ?: 0)
          result = (result * 31) + (dateTimeFormatted?.hashCode() ?: 0)
          // The always-null location contributes a hash of 0.
          return result * 31
        }

        /**
         * location always prints as null in this text.
         */
        override fun toString(): String {
          return "BabyShowerSaveTheDate(id=$headerId, title=$title, backgroundImageUrl=$backgroundImageUrl, countdownString=$countdownString, dateTime=$dateTime, dateTimeFormatted=$dateTimeFormatted, location=$location)"
        }
      }
    }
  }

  /**
   * Every event is also a CircuitUiEvent. EditEvent and HostedEventClicked have identical fields
   * but are distinct types, so they never compare equal.
   */
  sealed interface ShowerCollectionEvent : CircuitUiEvent {
    /**
     * Carries the event's id, its position in the list and its type, and all three decide equality
     * and hash.
     */
    class EditEvent internal constructor(
        internal val eventId: String,
        internal val eventPosition: Int,
        internal val eventType: ApiHostedEventType,
    ) : ShowerCollectionEvent {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditEvent) return false
        if (eventId != other.eventId) return false
        if (eventPosition != other.eventPosition) return false
        return eventType == other.eventType
      }

      override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = (result * 31) + eventPosition.hashCode()
        // Worked example: eventId "a" (hash 97) and eventPosition 2 give 97*31 + 2 = 3009, then
        // 3009*31 = 93279, plus the eventType hash.
        return (result * 31) + eventType.hashCode()
      }

      override fun toString(): String {
        return "EditEvent(eventId=$eventId, eventPosition=$eventPosition, eventType=$eventType)"
      }
    }

    /**
     * Payload-free event held as a singleton. equals accepts any AddShowerClicked instance and
     * hashCode is a fixed constant, which suffices because all instances are equal.
     */
    object AddShowerClicked : ShowerCollectionEvent {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AddShowerClicked
      }

      override fun hashCode(): Int = 46508929

      override fun toString(): String = "AddShowerClicked"
    }

    class ShowerClicked internal constructor(
        internal val showerId: Int,
    ) : ShowerCollectionEvent {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowerClicked) return false
        return showerId == other.showerId
      }

      /**
       * An Int hashes to itself, so showerId 42 gives hash 42.
       */
      override fun hashCode(): Int = showerId.hashCode()

      override fun toString(): String = "ShowerClicked(showerId=$showerId)"
    }

    class HostedEventClicked internal constructor(
        internal val eventId: String,
        internal val eventPosition: Int,
        internal val eventType: ApiHostedEventType,
    ) : ShowerCollectionEvent {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HostedEventClicked) return false
        if (eventId != other.eventId) return false
        if (eventPosition != other.eventPosition) return false
        return eventType == other.eventType
      }

      /**
       * Uses the same formula as EditEvent, so an EditEvent and a HostedEventClicked with equal
       * fields share a hash while still comparing unequal.
       */
      override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = (result * 31) + eventPosition.hashCode()
        return (result * 31) + eventType.hashCode()
      }

      override fun toString(): String {
        return "HostedEventClicked(eventId=$eventId, eventPosition=$eventPosition, eventType=$eventType)"
      }
    }

    /**
     * Besides the id, position and type it shares with EditEvent, this event carries the title and
     * the SimpleDate, and every one of the five fields decides equality and hash.
     */
    class EditShowerDateClicked internal constructor(
        internal val eventId: String,
        internal val eventPosition: Int,
        internal val eventTitle: String,
        internal val date: SimpleDate,
        internal val eventType: ApiHostedEventType,
    ) : ShowerCollectionEvent {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditShowerDateClicked) return false
        if (eventId != other.eventId) return false
        if (eventPosition != other.eventPosition) return false
        if (eventTitle != other.eventTitle) return false
        if (date != other.date) return false
        return eventType == other.eventType
      }

      override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = (result * 31) + eventPosition.hashCode()
        result = (result * 31) + eventTitle.hashCode()
        result = (result * 31) + date.hashCode()
        return (result * 31) + eventType.hashCode()
      }

      override fun toString(): String {
        return "EditShowerDateClicked(eventId=$eventId, eventPosition=$eventPosition, eventTitle=$eventTitle, date=$date, eventType=$eventType)"
      }
    }

    /**
     * Payload-free singleton like AddShowerClicked, with its own fixed hash constant.
     */
    object ShowShowerDateOverlay : ShowerCollectionEvent {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ShowShowerDateOverlay
      }

      override fun hashCode(): Int = 1208175958

      override fun toString(): String = "ShowShowerDateOverlay"
    }

    /**
     * Payload-free singleton for a back click; equality is by type alone.
     */
    object BackClicked : ShowerCollectionEvent {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BackClicked
      }

      override fun hashCode(): Int = 1048085467

      override fun toString(): String = "BackClicked"
    }
  }
}
