package unnamed

import android.os.Build
import android.util.SparseBooleanArray
import android.util.SparseLongArray
import android.view.InputDevice
import android.view.MotionEvent

/**
 * Tracks pointer IDs across MotionEvents and converts each MotionEvent into a [MotionEventBatch]
 * of [PointerData] entries.
 *
 * Tracking state is reset when the tool type or source of a single-pointer event changes.
 */
class PointerTracker {
  /**
   * Packed data for an indirect pointer.
   */
  @JvmInline
  value class IndirectPointerEventData(val packedValue: Long)

  /**
   * Tracking IDs only grow and are never handed out twice by one tracker, even after the maps are
   * cleared.
   */
  private var nextTrackingId: Long = 0

  /**
   * Map from Android pointer ID to tracking ID.
   * Uses SparseLongArray for efficient storage (no object allocations).
   */
  private val trackingIds = SparseLongArray()

  /** Pointer IDs of mouse and hover pointers; they keep their tracking ID after an up event. */
  private val stylusPointers = SparseBooleanArray()

  /** Set when a stream goes down as a touchpad gesture or from a mouse without pressed buttons. */
  private var stylusActive = false

  /** Set while events are classified as two-finger swipes. */
  private var stylusStream = false

  /** Raw position of the first pointer when a two-finger swipe went down. */
  private var downPosition: DelayTimer? = null

  /** Reused list for building PointerData events to reduce allocations. */
  private val pointerData = ArrayList<PointerData>()

  /** Buffer of indirect pointer data. */
  private val indirectPointers = PointerBuffer<IndirectPointerEventData?>(null)

  /** Last seen tool type for detecting tool changes. */
  private var lastToolType = -1

  /** Last seen input source for detecting source changes. */
  private var lastSource = -1

  /**
   * Converts a MotionEvent to a batch of PointerData events.
   *
   * Returns null for cancel and outside events, which clear the tracking state.
   *
   * @param event The MotionEvent to convert
   * @return A batch of PointerData events, or null for cleanup events
   */
  fun toPointerEvents(
    hostView: HostView,
    event: MotionEvent,
  ): MotionEventBatch? {
    return when (event.actionMasked) {
      MotionEvent.ACTION_CANCEL,
      MotionEvent.ACTION_OUTSIDE -> {
        // Cancel and outside events drop every pointer, so the next stream starts with fresh
        // tracking IDs.
        trackingIds.clear()
        stylusPointers.clear()
        stylusActive = false
        stylusStream = false
        downPosition = null
        null
      }
      else -> {
        // Order matters: a tool or source change clears the maps first, so the pointer going down
        // then gets a new tracking ID.
        resetOnToolChange(event)
        trackNewPointer(event)

        val isHoverEvent =
          event.actionMasked == MotionEvent.ACTION_HOVER_ENTER ||
            event.actionMasked == MotionEvent.ACTION_HOVER_MOVE ||
            event.actionMasked == MotionEvent.ACTION_HOVER_EXIT
        val isScrollEvent = event.actionMasked == MotionEvent.ACTION_SCROLL

        // Remember hover pointers
        if (isHoverEvent) {
          // Marked so pruneStalePointers keeps this pointer's tracking ID across an up event.
          stylusPointers.put(event.getPointerId(event.actionIndex), true)
        }

        // Index of the pointer leaving in this event, which is reported as not down; -1 matches no
        // index.
        val pointerIndex =
          when {
            event.actionMasked == MotionEvent.ACTION_UP -> 0
            event.actionMasked == MotionEvent.ACTION_POINTER_UP -> event.actionIndex
            else -> -1
          }

        // Build PointerData events
        pointerData.clear()

        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
          // Touchpad gestures and mice without pressed buttons set the flag for the whole stream
          if ((
              Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                (
                  event.classification == MotionEvent.CLASSIFICATION_TWO_FINGER_SWIPE ||
                    event.classification == MotionEvent.CLASSIFICATION_PINCH
                )
            ) ||
            (
              event.buttonState == 0 &&
                (event.isFromSource(InputDevice.SOURCE_MOUSE) || event.isFromSource(InputDevice.SOURCE_TOUCHPAD))
            )
          ) {
            stylusActive = true
          }
        }

        // A two-finger swipe becomes a single PointerData for index 0, whatever pointerCount is.
        // Its origin stays at the raw position from the down event, or the current raw position
        // when no down was seen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && event.classification == MotionEvent.CLASSIFICATION_TWO_FINGER_SWIPE) {
          stylusStream = true
          if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Packs x bits into the high 32 bits and y bits into the low 32: x=1.0f, y=2.0f gives
            // 0x3F80000040000000. The mask stops a negative y such as -1.0f (0xBF800000) from
            // sign-extending over x.
            downPosition =
              DelayTimer(
                (event.getRawX(0).toRawBits().toLong() shl 32) or (event.getRawY(0).toRawBits().toLong() and 0xffffffffL),
              )
          }
          pointerData.add(createPointerData(hostView, event, downPosition, 0, false))
        } else {
          stylusStream = false

          // Every pointer counts as down except in hover events, the pointer leaving in this
          // event, and scroll events with no button pressed.
          for (i in 0 until event.pointerCount) {
            pointerData.add(
              createPointerData(
                hostView,
                event,
                null,
                i,
                !isHoverEvent && i != pointerIndex && (!isScrollEvent || event.buttonState != 0),
              ),
            )
          }
        }

        if (event.actionMasked == MotionEvent.ACTION_UP) {
          stylusActive = false
          stylusStream = false
          downPosition = null
        }

        // Pruning runs after the batch is built, so a lifting pointer still carries its tracking
        // ID in this last batch.
        pruneStalePointers(event)
        event.eventTime
        MotionEventBatch(pointerData, event)
      }
    }
  }

  /**
   * Clears the tracked pointers when the tool type or source of a single-pointer event differs
   * from the last one seen.
   */
  fun resetOnToolChange(event: MotionEvent) {
    // Multi-pointer events neither reset state nor update lastToolType and lastSource.
    if (event.pointerCount == 1) {
      val tool = event.getToolType(0)
      val source = event.source
      if (tool != lastToolType || source != lastSource) {
        lastToolType = tool
        lastSource = source
        stylusPointers.clear()
        trackingIds.clear()
      }
    }
  }

  fun createPointerData(
    hostView: HostView,
    event: MotionEvent,
    overrideStartPosition: DelayTimer?,
    relativeIndex: Int,
    isDown: Boolean,
  ): PointerData {
    val pointerId = event.getPointerId(relativeIndex)

    // A pointer that trackNewPointer did not see, such as one in a stream joined mid-move, gets an
    // ID here on first use.
    val trackingId =
      trackingIds.indexOfKey(pointerId).let {
        if (it >= 0) {
          trackingIds.valueAt(it)
        } else {
          val newId = nextTrackingId++
          trackingIds.put(pointerId, newId)
          newId
        }
      }
    val pressure = event.getPressure(relativeIndex)
    val rawX = event.getX(relativeIndex)
    val rawY = event.getY(relativeIndex)
    val rawCoord = (rawX.toRawBits().toLong() shl 32) or (rawY.toRawBits().toLong() and 0xffffffffL)

    // Index 0 uses event.rawX/rawY, and other indices need getRawX(int) from API Q. Below Q,
    // origin is mapPosition of the local coordinate and the second value is the local coordinate
    // itself.
    val (origin, scrolledPosition) =
      if (relativeIndex == 0) {
        val origin = overrideStartPosition?.packedValue ?: ((event.rawX.toRawBits().toLong() shl 32) or (event.rawY.toRawBits().toLong() and 0xffffffffL))
        origin to hostView.mapRawPosition(origin)
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val origin = overrideStartPosition?.packedValue ?: ((event.getRawX(relativeIndex).toRawBits().toLong() shl 32) or (event.getRawY(relativeIndex).toRawBits().toLong() and 0xffffffffL))
        origin to hostView.mapRawPosition(origin)
      } else {
        hostView.mapPosition(rawCoord) to rawCoord
      }

    // 0 unknown, 1 touch, 2 mouse, 3 stylus, 4 eraser
    val type: Int =
      when (event.getToolType(relativeIndex)) {
        MotionEvent.TOOL_TYPE_FINGER -> {
          // Reads as (not mouse and not touchpad) or (stylusActive and not stylusStream). A mouse
          // or touchpad finger therefore reports 1 only while stylusActive is set outside a swipe,
          // and 2 otherwise.
          if (!event.isFromSource(InputDevice.SOURCE_MOUSE) && !event.isFromSource(InputDevice.SOURCE_TOUCHPAD) || stylusActive && !stylusStream) {
            1
          } else {
            2
          }
        }
        MotionEvent.TOOL_TYPE_STYLUS -> 3
        MotionEvent.TOOL_TYPE_MOUSE -> 2
        MotionEvent.TOOL_TYPE_ERASER -> 4
        else -> 0
      }
    val historicalCapacity: Int = event.getHistorySize()
    val historicalPoints = ArrayList<HistoricalPoint>(historicalCapacity)
    // Samples with non-finite coordinates are dropped, so historicalPoints may hold fewer than
    // historySize entries.
    for (historicalIndex in 0 until event.getHistorySize()) {
      val historicalRawX = event.getHistoricalX(relativeIndex, historicalIndex)
      val historicalRawY = event.getHistoricalY(relativeIndex, historicalIndex)
      // Skip NaN and infinite coordinates
      val validX = (historicalRawX.toRawBits() and 0x7fffffff) < 0x7f800000
      val validY = (historicalRawY.toRawBits() and 0x7fffffff) < 0x7f800000

      if (validX && validY) {
        val historicalRawCoord = (historicalRawX.toRawBits().toLong() shl 32) or (historicalRawY.toRawBits().toLong() and 0xffffffffL)
        val historicalTime = event.getHistoricalEventTime(historicalIndex)
        // Axis 52: pinch scale factor
        val historicalScaleFactor = event.getHistoricalAxisValue(52, relativeIndex, historicalIndex).takeIf { it > 0 } ?: 1.0f
        val historicalScrollDistance =
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && event.classification == MotionEvent.CLASSIFICATION_TWO_FINGER_SWIPE) {
            // Axes 50 and 51: swipe scroll distance
            val historicalDistanceX = event.getHistoricalAxisValue(50, relativeIndex, historicalIndex)
            val historicalDistanceY = event.getHistoricalAxisValue(51, relativeIndex, historicalIndex)
            (historicalDistanceX.toRawBits().toLong() shl 32) or (historicalDistanceY.toRawBits().toLong() and 0xffffffffL)
          } else {
            0L
          }
        historicalPoints.add(HistoricalPoint(historicalTime, historicalRawCoord, historicalScaleFactor, historicalScrollDistance, historicalRawCoord))
      }
    }
    // Vertical scroll is negated, and adding 0.0f turns -0.0f into +0.0f. No vertical scroll then
    // packs as 0 in the low word rather than 0x80000000.
    val scrollDelta =
      if (event.actionMasked == MotionEvent.ACTION_SCROLL) {
        (event.getAxisValue(MotionEvent.AXIS_HSCROLL).toRawBits().toLong() shl 32) or ((-event.getAxisValue(MotionEvent.AXIS_VSCROLL) + 0.0f).toRawBits().toLong() and 0xffffffffL)
      } else {
        0L
      }
    val scaleFactor =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && event.classification == MotionEvent.CLASSIFICATION_PINCH) {
        event.getAxisValue(52, relativeIndex).takeIf { it > 0 } ?: 1.0f
      } else {
        1.0f
      }
    val scrollDistance =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && event.classification == MotionEvent.CLASSIFICATION_TWO_FINGER_SWIPE) {
        val distanceX = event.getAxisValue(50, relativeIndex)
        val distanceY = event.getAxisValue(51, relativeIndex)
        (distanceX.toRawBits().toLong() shl 32) or (distanceY.toRawBits().toLong() and 0xffffffffL)
      } else {
        0L
      }
    val isStylus = stylusPointers.get(event.getPointerId(relativeIndex), false)
    return PointerData(
      trackingId = trackingId,
      timestamp = event.getEventTime(),
      position = origin,
      deviceId = scrolledPosition,
      checkMouseStyleBool = isDown,
      pressure = pressure,
      toolType = type,
      attempt = isStylus,
      historicalPoints = historicalPoints,
      scrollAmount = scrollDelta,
      strokeWidth = scaleFactor,
      tiltZoomAngle = scrollDistance,
      offset = rawCoord,
    )
  }

  /**
   * Removes stale tracking data for pointers that are no longer present.
   *
   * Cleans up both pointer tracking IDs and stylus pointer flags.
   */
  fun pruneStalePointers(event: MotionEvent) {
    if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_POINTER_UP) {
      val removePointerId = event.getPointerId(event.actionIndex)
      // Mouse and hover pointers keep their tracking ID after lifting; only other pointers are
      // forgotten here.
      if (!stylusPointers.get(removePointerId, false)) {
        trackingIds.delete(removePointerId)
        stylusPointers.delete(removePointerId)
      }
    }

    // The sweep runs only when more IDs are tracked than pointers are present. It walks backwards
    // so removeAt does not shift entries not yet visited.
    if (trackingIds.size() > event.pointerCount) {
      for (i in trackingIds.size() - 1 downTo 0) {
        val id = trackingIds.keyAt(i)
        var found = false
        for (j in 0 until event.pointerCount) {
          if (event.getPointerId(j) == id) {
            found = true
            break
          }
        }
        if (!found) {
          trackingIds.removeAt(i)
          stylusPointers.delete(id)
        }
      }
    }
  }

  /**
   * Assigns a tracking ID to any new pointers in this event.
   *
   * New mouse pointers are also marked in [stylusPointers].
   */
  fun trackNewPointer(event: MotionEvent) {
    // Assign a tracking ID to each new pointer in the event
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN,
      MotionEvent.ACTION_POINTER_DOWN,
      -> {
        val actionPointerIndex = event.actionIndex
        val pointerId = event.getPointerId(actionPointerIndex)
        val trackIndex = trackingIds.indexOfKey(pointerId)
        if (trackIndex < 0) {
          trackingIds.put(pointerId, nextTrackingId++)

          if (event.getToolType(actionPointerIndex) == MotionEvent.TOOL_TYPE_MOUSE) {
            stylusPointers.put(pointerId, true)
          }
        }
      }
      MotionEvent.ACTION_HOVER_ENTER -> {
        // We need to add new mouse pointer for hover events
        val pointerId = event.getPointerId(0)
        val trackIndex = trackingIds.indexOfKey(pointerId)
        if (trackIndex < 0) {
          trackingIds.put(pointerId, nextTrackingId++)
        }
      }
    }
  }
}
