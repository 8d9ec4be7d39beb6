/*
 * Stores a slot table as a group array and a slot array, and tracks anchors in anchorList, which
 * is searched by location. A count of open readers and a single pending-writer flag control
 * access: openReader refuses while a writer is pending, and openWriter needs no readers and no
 * writer. recomposeMovableContent drops references whose anchors are gone and orders the rest by
 * anchor position. It then moves one writer through the groups to each anchor and records each
 * recomposition result.
 */
package unnamed

public class SlotTable2 : BaseEncoder(21), CompositionData, Iterable<Any?>  {
  @JvmField public var groups: IntArray = IntArray(0)
  /**
   * Iteration and anchor lookups treat indices from 0 until groupsEnd as the live groups.
   */
  @JvmField public var groupsEnd: Int = 0
  @JvmField public var slots: Array<Any?> = arrayOfNulls<Any?>(0)
  @JvmField public var slotCount: Int = 0
  /**
   * The count of readers opened through openReader; openWriter fails while it is above zero.
   */
  @JvmField public var versionState: Int = 0
  /**
   * True while a writer is pending. It makes openReader return null, and it makes openWriter,
   * anchorIndex and anchorFor fail.
   */
  @JvmField public var versionWriter: Boolean = false
  /**
   * Incremented each time openWriter succeeds.
   */
  @JvmField public var version: Int = 0
  /**
   * Stays null until initAnchors runs; anchorFor returns null while it is null.
   */
  @JvmField public var anchors: HashMap<LocationRef, ItemTree>? = null
  @JvmField public var anchorsLookup: SwissHashMap<IntHashSet>? = null
  @JvmField public val lock: Any = Any()
  @JvmField public var anchorList: ArrayList<LocationRef> = ArrayList<LocationRef>()

  /**
   * Returns the anchor's stored location directly. It fails while a writer is pending, with a
   * message pointing callers to the writer, and fails for an anchor whose group was removed.
   */
  public fun anchorIndex(anchor: LocationRef): Int {
    if (versionWriter) {
      ComposeRuntime.throwInternalError("Use active SlotWriter to determine anchor location instead")
    }

    if (anchor.isValid == false) {
      ArgumentCheckUtil.fail("Anchor refers to a group that was removed")
    }

    return anchor.location
  }

  /**
   * Visits groups from 0 until groupsEnd through a read-only range iterator.
   */
  override operator fun iterator(): Iterator<Any?>  {
    return ReadOnlyRangeIterator(this, 0, groupsEnd)
  }

  /**
   * Replaces any existing map with an empty one, so anchorFor starts looking anchors up instead of
   * returning null.
   */
  public fun initAnchors()  {
    anchors = HashMap<LocationRef, ItemTree>()
  }

  public fun recomposeMovableContent(
    composition: NodeApplier<*>,
    region: CallbackArray<MovableContentReference>,
  ): MutableProbeTable {
    var validRegion: CallbackArray<MovableContentReference> = region

    // keep only the references whose anchors still belong to this table
    run {
      // Scans until the first reference whose anchor is no longer in this table. A copy is made
      // only if one is found; for example, with anchors A, B and C where B was removed, the copy
      // keeps A and C.
      var index: Int = 0
      var containsKey: Boolean

      while (true) {
        containsKey = false
        if (index >= validRegion.size) {
          break
        }

        if (containsAnchor(AnchorRefs.unwrap((validRegion.content[index] as MovableContentReference).anchorHandle))) {
          ++index
        } else {
          containsKey = true
          break
        }
      }

      if (containsKey) {
        val filtered: MutableCallbackArray<MovableContentReference> = MutableCallbackArray()
        val items: Array<Any?> = validRegion.content
        val count: Int = validRegion.size
        var itemIndex: Int = 0

        while (itemIndex < count) {
          val item = items[itemIndex] as MovableContentReference
          if (containsAnchor(AnchorRefs.unwrap(item.anchorHandle))) {
            filtered.add(item)
          }

          itemIndex++
        }

        validRegion = filtered
      }
    }

    // sort by anchor position only when the references are out of order
    val selector: (MovableContentReference) -> Int = { reference ->
      anchorIndex(AnchorRefs.unwrap(reference.anchorHandle))
    }
    // Checks that anchor positions ascend. At the first drop it copies every reference, sorts the
    // copy once and stops checking; for example, positions 3, 7, 5 are sorted to 3, 5, 7 because 7
    // > 5.
    if (validRegion.size > 1) {
      var previousValue: Int = selector(validRegion.get(0))
      var valueIndex = 1

      while (valueIndex < validRegion.size) {
        val actualValue: Int = selector(validRegion.get(valueIndex))
        if (previousValue > actualValue) {
          val sorted: MutableCallbackArray<MovableContentReference> = MutableCallbackArray(validRegion.size)
          val items: Array<Any?> = validRegion.content
          val count: Int = validRegion.size
          var itemIndex: Int = 0

          while (itemIndex < count) {
            sorted.add(items[itemIndex] as MovableContentReference)
            itemIndex++
          }

          // The list view is created lazily and cached on the array, and sortWith runs on that
          // view.
          var listView = sorted.listView
          if (listView == null) {
            listView = MutableCallbackArray.ListView(sorted)
            sorted.listView = listView
          }
          if (listView.source.size > 1) {
            listView.sortWith(compareBy(selector))
          }
          validRegion = sorted
          break
        }

        valueIndex++
        previousValue = actualValue
      }
    }

    // If no references survive, no writer is opened and the shared empty table is returned.
    if (validRegion.isEmpty()) {
      return ProbeTables.EMPTY
    } else {
      val result: MutableProbeTable = ProbeTables.create()
      val writer: SizeDelegate = openWriter()

      try {
        val items: Array<Any?> = validRegion.content
        val count: Int = validRegion.size
        var index: Int = 0

        while (index < count) {
          val reference = items[index] as MovableContentReference
          // Positions come from the writer, because the writer is now pending and this table's own
          // anchorIndex would fail.
          val anchorLocation: Int = writer.anchorIndex(AnchorRefs.unwrap(reference.anchorHandle))
          val parentLocation: Int = writer.parentOf(writer.groups, anchorLocation)
          advanceTo(writer, parentLocation)
          advanceTo(writer, parentLocation)

          // walk down to the parent group of the anchor
          while (true) {
            // Enters a group when the parent lies inside it and skips the group otherwise. For
            // example, a group at 4 with size 6 covers up to 10: parent 8 is entered, and parent
            // 12 is skipped.
            val current: Int = writer.currentGroup
            if (current != parentLocation && current != writer.currentGroupEnd) {
              if (parentLocation < writer.groupSize(current) + current) {
                writer.startGroup()
                continue
              }

              writer.skipGroup()
              continue
            }

            // The current group ended before reaching the parent, so the groups do not match the
            // anchor positions.
            if (current != parentLocation) {
              ComposeRuntime.throwInternalError("Unexpected slot table structure")
            }

            // Enters the parent, then steps forward so the current group is the anchor's group
            // before recomposing; each result is stored under its reference.
            writer.startGroup()
            writer.advanceBy(anchorLocation - writer.currentGroup)
            result.put(reference, ComposeRuntime.recomposeMovableContent(reference.owner, reference, writer, composition))
            index++
            break
          }
        }

        // Closes every group still open before the writer is closed.
        advanceTo(writer, Int.MAX_VALUE)
      } catch (e: Throwable) {
        // On any failure the writer closes with false and the failure is rethrown; only a full
        // pass closes it with true.
        writer.closeWriter(false)
        throw e
      }

      writer.closeWriter(true)
      return result
    }
  }

  /**
   * Logs and returns null instead of throwing when a writer is pending; each successful call adds
   * one to versionState.
   */
  public fun openReader(): CatalogIndex? {
    if (versionWriter == false) {
      versionState++
      return CatalogIndex(this)
    } else {
      Logger4.debug("Cannot read while a writer is pending")
      return null
    }
  }

  /**
   * The checks run in order, writer first and then readers, and the state only changes once both
   * pass.
   */
  public fun openWriter(): SizeDelegate {
    if (versionWriter) {
      ComposeRuntime.throwInternalError("Cannot start a writer when another writer is pending")
    }

    if (versionState > 0) {
      ComposeRuntime.throwInternalError("Cannot start a writer when a reader is pending")
    }

    versionWriter = true
    ++version
    return SizeDelegate(this)
  }

  /**
   * An anchor counts only if it is valid and the entry found at its location in anchorList equals
   * it; a different anchor at the same location does not count.
   */
  public fun containsAnchor(anchor: LocationRef): Boolean  {
    if (anchor.isValid == true) {
      val anchorPosition: Int = SlotTableUtils.searchAnchor(anchorList, anchor.location, groupsEnd)
      if (anchorPosition >= 0 && anchorList.get(anchorPosition) == anchor) {
        return true
      }
    }

    return false
  }

  public fun anchorFor(index: Int): ItemTree? {
    // The null check on anchors comes before the writer check, so an uninitialized map returns
    // null even while a writer is pending.
    val anchorMap: HashMap<LocationRef, ItemTree> = anchors ?: return null

    if (versionWriter) {
      ComposeRuntime.throwInternalError("use active SlotWriter to crate an anchor for location instead")
    }

    var anchor: LocationRef? = null
    // Indices outside 0 until groupsEnd, or locations with no anchor, give null.
    if (index in 0..groupsEnd - 1) {
      val resultIndex: Int = SlotTableUtils.searchAnchor(anchorList, index, groupsEnd)
      if (resultIndex >= 0) {
        anchor = anchorList.get(resultIndex)
      }
    }

    return if (anchor != null) anchorMap.get(anchor) else null
  }

  companion object {
    @JvmStatic
    public fun advanceTo(writer: SizeDelegate, location: Int) {
      while (true) {
        if (writer.parent >= 0 && writer.currentGroupEnd <= location) {
          writer.skipToGroupEnd()
          writer.endGroup()
          continue
        }

        return
      }
    }
  }
}
