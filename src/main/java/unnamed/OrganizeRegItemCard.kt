/*
 * Composes a registry item card. OrganizeRegItemCard emits a box that hands its layout callback
 * the current density and a remembered size state, places ItemCardRow inside it, and adds an
 * optional text badge and, while paused, a scrim sized from that state. ItemCardRow emits a row
 * with an icon, a 56-unit thumbnail, a title, a price column and at most one badge. Both functions
 * follow the same composer steps: open a restart group, fold per-parameter change bits into dirty,
 * then either emit nodes or skip to the group end, and finally register a block that reruns them
 * with the same arguments.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd

import st.babyli.babylist.model.registry.RegItem
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

// Row content of a registry item card: icon, thumbnail, title, price and badge
fun ItemCardRow(item: RegItem, showQuantity: Boolean, composer: UiComposer, flags: Int) {
  // From here on every call goes through group, the composer returned by this restart group, and
  // the applier read here is reused for both node checks below.
  val group = composer.startRestartGroup(164179077)
  val applier = group.applier
  val boxScope = BoxScopeImpl.INSTANCE
  var dirty: Int
  // flags holds two bits per parameter: boxScope in 0x6, item in 0x30 and showQuantity in 0x180. A
  // zero slot means the caller gave no change information, so the group is asked: a change writes
  // 4, 32 or 256, no change writes 2, 16 or 128.
  if ((flags and 6) == 0) {
    dirty = (if (group.changed(boxScope)) 4 else 2) or flags
  } else {
    dirty = flags
  }
  if ((flags and 0x30) == 0) {
    dirty = dirty or (if (group.changed(item)) 32 else 16)
  }
  if ((flags and 0x180) == 0) {
    dirty = dirty or (if (group.changedBoolean(showQuantity)) 256 else 128)
  }
  // 0x93 keeps bits 1, 2, 16 and 128, and 146 is 2 + 16 + 128, so the body is skipped only when
  // bit 0 is clear and all three slots read unchanged. If item changed, its slot holds 32 rather
  // than 16, bit 16 is missing, the masked value is not 146, and the body runs.
  if (group.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
    if (isTraceInProgress()) {
      ComposeTracing.traceStart(
        "st.babyli.babylist.feature.registry.organize.items.ItemCardRow (OrganizeRegItemCard.kt:117)",
        164179077,
        dirty,
        -1,
      )
    }
    val center = Alignment.DEFAULTS.center
    val base = Modifier.Base.INSTANCE
    val rowModifier = boxScope.align(base, center)
    val startArrangement = Arrangements.start
    val top = Alignment.DEFAULTS.top
    val rowPolicy = RowLayout.measurePolicy(startArrangement, top, group, 0)
    val keyHash = ComposeSupport.currentKeyHash(group).hashCode()
    val locals = group.currentLocals()
    val materializedRow = ModifierMaterializer.materialize(group, rowModifier)
    val factory = UiNode.Ops.factory
    // A node can only be emitted with an applier
    if (applier == null) {
      ComposeSupport.invalidApplier()
      throw NullPointerException()
    }
    // On first insertion a new node comes from factory; on later compositions the existing node is
    // reused, and the set calls below push the row's measure policy, locals, key hash and modifier
    // into it, with onAttach applied before the modifier.
    group.startReusableNode()
    if (group.inserting) {
      group.createNode(factory)
    } else {
      group.useNode()
    }
    val setMeasurePolicy = UiNode.Ops.setMeasurePolicy
    NodeUpdater.set(group, rowPolicy, setMeasurePolicy)
    val setLocals = UiNode.Ops.setLocals
    NodeUpdater.set(group, locals, setLocals)
    val setKeyHash = UiNode.Ops.setKeyHash
    NodeUpdater.set(group, keyHash, setKeyHash)
    val onAttach = UiNode.Ops.onAttach
    NodeUpdater.update(group, onAttach)
    val setModifier = UiNode.Ops.setModifier
    NodeUpdater.set(group, materializedRow, setModifier)
    val iconTint = PaletteColors.neutralTones.medium
    val centerVertically = Alignment.DEFAULTS.centerVertically
    val iconModifier = ClipModifiers.clip(
      SizeModifiers.size(PaddingModifiers.padding(VerticalAlignModifier(centerVertically), 8.0f), 20.0f),
      RoundShapes.full,
    )
    AppIcons.INSTANCE.drawIcon(iconModifier, iconTint, group, 0)
    // A missing or blank thumbnail URL falls back to the large image, and when both are null the
    // card is given an empty URL, so the placeholder drawable is set up for that case.
    var thumb = item.imageUrls?.thumb ?: ""
    if (thumb.isBlank()) {
      thumb = item.imageUrls?.large ?: ""
    }
    val description = StringResources.stringResource(R.string.organize_reg_item_card_description, 0, group)
    val placeholder = PlaceholderSpec.Drawable(R.drawable.create_edit_hosted_event_ui_placeholder)
    ImageCards.ImageCard(
      thumb,
      description,
      AlignedModifiers.alignVertically(
        centerVertically,
        ClipModifiers.clip(SizeModifiers.size(base, 56.0f), CornerShapes.small),
      ),
      null,
      ScaleModes.DEFAULTS.crop,
      0.0f,
      null,
      placeholder,
      group,
      24576,
      1896,
    )
    val title = item.title
    val bodyLarge = ColorPalette.bodyLarge
    val onSurface = ContentColors.onSurface
    val titleStyle = ColorSchemes.withColor(bodyLarge, onSurface.value)
    val titleModifier = PaddingModifiers.paddingXY(VerticalAlignModifier(top), 8.0f, 18.0f)
    val weight = 1.0f
    // The weight is the constant 1.0, so this check passes and the clamp in the Text call leaves
    // it at 1.0.
    if (!(1.0f > 0.0)) {
      Checks.illegalArgument("invalid weight; must be greater than zero")
    }
    Texts.Text(
      title,
      titleModifier.then(WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)),
      0L, 0L, null, 0L, null, 0L, 2, false, 2, 0, null,
      titleStyle,
      group,
      0,
      24960,
      110588,
    )
    val priceColumnModifier = PaddingModifiers.paddingSides(
      VerticalAlignModifier(centerVertically), 0.0f, 0.0f, 12.0f, 0.0f, 11,
    )
    // The price column is a second node emitted inside the row with the same factory and setters;
    // its measure policy, key hash, locals and modifier are read again at this nesting point.
    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignment.DEFAULTS.start, group, 0)
    val columnKeyHash = ComposeSupport.currentKeyHash(group).hashCode()
    val columnLocals = group.currentLocals()
    val materializedColumn = ModifierMaterializer.materialize(group, priceColumnModifier)
    // Same applier check as for the row, made against the applier captured at the start of the
    // function.
    if (applier == null) {
      ComposeSupport.invalidApplier()
      throw NullPointerException()
    }
    group.startReusableNode()
    if (group.inserting) {
      group.createNode(factory)
    } else {
      group.useNode()
    }
    NodeUpdater.set(group, columnPolicy, setMeasurePolicy)
    NodeUpdater.set(group, columnLocals, setLocals)
    UpdaterHelpers.setKeyHash(columnKeyHash, group, setKeyHash, group, onAttach)
    NodeUpdater.set(group, materializedColumn, setModifier)
    val endAlign = HorizontalAlignModifier(Alignment.DEFAULTS.end)
    val price = item.priceDisplay.price
    // A null price still emits an empty Text, so the column and the badge below keep their place.
    val priceText = price ?: ""
    Texts.Text(
      priceText,
      endAlign,
      0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
      TypeStyle.copy(
        ColorSchemes.emphasized(bodyLarge), onSurface.value, 0L, null, null, null, 0L, null, null, 0L, null, null,
        16777214,
      ),
      group,
      0,
      0,
      131068,
    )
    // Only one badge is shown: private needs both isPrivate and showQuantity, otherwise favorite
    // wins. For example, a private favorite item with showQuantity false gets the favorite badge.
    if (item.isPrivate && showQuantity) {
      // Each branch opens a replace group under its own key, and the branch with no badge still
      // opens and ends one, so every badge state takes a group in the same position.
      group.startReplaceGroup(1269276022)
      BadgeComponents.PrivateBadge(0, 0, group, PaddingModifiers.paddingSides(base, 0.0f, 6.0f, 0.0f, 0.0f, 13))
      group.endGroup(false)
    } else if (item.isFavorite) {
      group.startReplaceGroup(1269399092)
      FavoriteBadges.FavoriteBadge(0, 0, group, PaddingModifiers.paddingSides(base, 0.0f, 6.0f, 0.0f, 0.0f, 13))
      group.endGroup(false)
    } else {
      group.startReplaceGroup(1269494231)
      group.endGroup(false)
    }
    // The row and price column nodes opened above have not been ended before this call, and the
    // trace is closed only when it returns true.
    if (GroupEnds.closeGroups(group, true, true)) {
      traceEventEnd()
    }
  } else {
    // When dirty shows no change and skipping is allowed, the row's previous output is kept and
    // nothing is emitted.
    group.skipToGroupEnd()
  }
  // A non-null scope is given a block holding the same item, showQuantity and flags, so this row
  // can be recomposed on its own.
  val restartScope = group.endRestartGroup()
  if (restartScope != null) {
    restartScope.block = ItemCardRowRestart(item, showQuantity, flags)
  }
}

// Card of a registry item with an optional badge and an overlay while paused
fun OrganizeRegItemCard(
  modifier: Modifier,
  item: RegItem,
  showQuantity: Boolean,
  isPaused: Boolean,
  imageUrl: String?,
  composer: UiComposer,
  flags: Int,
) {
  val group = composer.startRestartGroup(621634267)
  var dirty: Int
  // Five slots of two bits each: modifier in 0x6, item in 0x30, showQuantity in 0x180, isPaused in
  // 0xc00 and imageUrl in 0x6000, filled from the group only when the caller left a slot at zero.
  if ((flags and 6) == 0) {
    dirty = (if (group.changed(modifier)) 4 else 2) or flags
  } else {
    dirty = flags
  }
  if ((flags and 0x30) == 0) {
    dirty = dirty or (if (group.changed(item)) 32 else 16)
  }
  if ((flags and 0x180) == 0) {
    dirty = dirty or (if (group.changedBoolean(showQuantity)) 256 else 128)
  }
  if ((flags and 0xc00) == 0) {
    dirty = dirty or (if (group.changedBoolean(isPaused)) 2048 else 1024)
  }
  if ((flags and 0x6000) == 0) {
    dirty = dirty or (if (group.changed(imageUrl)) 16384 else 8192)
  }
  // 0x2493 is 1 + 2 + 16 + 128 + 1024 + 8192, and 9362 is the same sum without 1, so the body is
  // skipped only when bit 0 is clear and every one of the five parameters reads unchanged.
  if (group.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
    if (isTraceInProgress()) {
      ComposeTracing.traceStart(
        "st.babyli.babylist.feature.registry.organize.items.OrganizeRegItemCard (OrganizeRegItemCard.kt:69)",
        621634267,
        dirty,
        -1,
      )
    }
    // The size state is created once with SizeValue(0L) on first composition and then returned
    // from the slot on every later one.
    var sizeValue = group.rememberedValue()
    val empty = UiComposer.Defaults.EMPTY
    if (sizeValue === empty) {
      sizeValue = StateFactory.mutableStateOf(SizeValue(0L))
      group.updateRememberedValue(sizeValue)
    }
    val sizeState: ReadableState = sizeValue as WritableState
    val density = group.consume(CompositionLocalKeys.density) as ScreenDensity
    // The card is at least 72 tall, its active modifier takes isPaused, and it is drawn at 0.9
    // alpha while paused and at full alpha otherwise.
    val activeModifier = StateModifiers.active(SizeModifiers.heightIn(modifier, 72.0f, 0.0f, 2), isPaused)
    val cardColor = PaletteColors.surfaceTones.main
    val cardShape = CornerShapes.medium
    val cardModifier = AlphaModifiers.alpha(
      ClipModifiers.clip(BackgroundModifiers.background(activeModifier, cardColor, cardShape), cardShape),
      if (isPaused) 0.9f else 1.0f,
    )
    // changed(density) is called on every composition before the remembered callback is read, so
    // the order of slot reads stays the same each time; the callback is rebuilt only on first
    // composition or when density changes.
    val densityChanged = group.changed(density)
    var onLayout = group.rememberedValue()
    if (densityChanged || onLayout === empty) {
      onLayout = SizeCaptureCallback(1, density, sizeState)
      group.updateRememberedValue(onLayout)
    }
    val boxModifier = ComposeSupport.onLayoutChanged(cardModifier, onLayout as Function1<*, *>)
    val topStart = Alignment.DEFAULTS.topStart
    val boxPolicy = BoxLayout.measurePolicy(topStart, false)
    val keyHash = ComposeSupport.currentKeyHash(group).hashCode()
    val locals = group.currentLocals()
    val materializedBox = ModifierMaterializer.materialize(group, boxModifier)
    val factory = UiNode.Ops.factory
    // A node can only be emitted with an applier
    if (group.applier == null) {
      ComposeSupport.invalidApplier()
      throw NullPointerException()
    }
    group.startReusableNode()
    if (group.inserting) {
      group.createNode(factory)
    } else {
      group.useNode()
    }
    NodeUpdater.set(group, boxPolicy, UiNode.Ops.setMeasurePolicy)
    NodeUpdater.set(group, locals, UiNode.Ops.setLocals)
    NodeUpdater.set(group, keyHash, UiNode.Ops.setKeyHash)
    NodeUpdater.update(group, UiNode.Ops.onAttach)
    NodeUpdater.set(group, materializedBox, UiNode.Ops.setModifier)
    // item and showQuantity slots sit at the same bit positions in both functions, so they are
    // copied as they are, and 6 marks the boxScope slot as already known so ItemCardRow does not
    // ask the group about it.
    ItemCardRow(item, showQuantity, group, (dirty and 0x70) or 6 or (dirty and 0x380))
    val base = Modifier.Base.INSTANCE
    // imageUrl is shown as the badge's text; null leaves only an empty group.
    if (imageUrl == null) {
      group.startReplaceGroup(-323329136)
      group.endGroup(false)
    } else {
      group.startReplaceGroup(-323329135)
      val badgeModifier = PaddingModifiers.padding(base, 4.0f)
      // The flags take the imageUrl slot down into TextBadge's first slot: a changed imageUrl sets
      // 16384, and 16384 shr 12 is 4; an unchanged one sets 8192, which becomes 2.
      BadgeComponents.TextBadge(
        imageUrl,
        BoxScopeImpl.INSTANCE.align(badgeModifier, topStart),
        null,
        null,
        null,
        group,
        (dirty shr 12) and 0xe,
        28,
      )
      group.endGroup(false)
    }
    // The scrim is a 0.2 alpha layer drawn over the row and badge, and its size is whatever
    // sizeState holds, which stays 0L until something writes to it.
    if (isPaused) {
      group.startReplaceGroup(-323097193)
      val size = (sizeState.value as SizeValue).packed
      Spacers.Spacer(
        LayerModifiers.layer(
          BackgroundModifiers.background(
            SizeModifiers.sizeOf(base, SizeValue.widthOf(size), SizeValue.heightOf(size)),
            ColorMath.withAlpha(BaseColors.scrim, 0.2f),
            RectShapes.rect,
          ),
          1.0f,
        ),
        group,
        0,
      )
      group.endGroup(false)
    } else {
      group.startReplaceGroup(-322903071)
      group.endGroup(false)
    }
    // Ends the box node, which holds the row, the optional badge and the optional scrim.
    group.endGroup(true)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  } else {
    group.skipToGroupEnd()
  }
  // As in the row, a non-null scope gets a block holding all five arguments and flags, so the card
  // can be recomposed on its own.
  val restartScope = group.endRestartGroup()
  if (restartScope != null) {
    restartScope.block = OrganizeRegItemCardRestart(modifier, item, showQuantity, isPaused, imageUrl, flags)
  }
}
