/*
 * Renders a product's About block with Compose. ProductDetailsAboutSection emits a padded column
 * that can hold an overview block and a details block, and hands each one to AboutExpandableText.
 * AboutExpandableText keeps a remembered expanded flag that starts at true and animates whenever
 * the content's animationKey changes. AboutOverviewText and AboutDetailsText draw the texts with
 * clickable links, and both end in BodyText, which caps collapsed text at three lines. Every
 * function tracks its parameters in three-bit change slots so it can skip unchanged calls, and it
 * registers a restart block that calls it again with the same arguments.
 */
package st.babyli.babylist.feature.shop.productdetails

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen.UiState.AboutSection
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen.UiState.AboutSection.AboutSectionContent
import unnamed.AboutDetailsTextRestart
import unnamed.AboutExpandableContentLambda
import unnamed.AboutExpandableTextRestart
import unnamed.AboutOverviewTextRestart
import androidx.compose.ui.Alignment
import unnamed.AnimatedContentKt
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.Arrangement
import unnamed.BackgroundModifiers
import unnamed.BodyTextLayoutCallback
import unnamed.BodyTextRestart
import unnamed.ColorTokens
import unnamed.ColumnKt
import unnamed.ComposableLambdas
import unnamed.ComposablesHashing
import unnamed.ComposedModifiers
import unnamed.ComposeUiNode
import androidx.compose.runtime.Composer
import unnamed.ComposerKt
import unnamed.DividerKt
import unnamed.LineHeightAlignment
import unnamed.LinkTexts
import androidx.compose.ui.Modifier
import unnamed.MultiActionLambda
import unnamed.MultiCallbackLambda
import androidx.compose.runtime.MutableState
import unnamed.OverviewTextSectionRestart
import unnamed.PaddingModifiers
import unnamed.ProductDetailsAboutSectionRestart
import unnamed.Shapes
import unnamed.SizeModifier
import unnamed.SnapshotState
import unnamed.Spacers
import unnamed.StringResources
import androidx.compose.ui.text.TextStyle
import unnamed.TextStyles
import unnamed.TextUnits
import unnamed.Texts
import unnamed.Updater
import st.babyli.babylist.R

/**
 * Line height of 24 sp that BodyText puts on its style, so collapsed and expanded text keep the
 * same line spacing.
 */
@JvmField
val BodyLineHeight: Long = TextUnits.sp(24)

/**
 * Turns the details text into an annotated string whose links report to onLinkClick, and leaves
 * width, line limit and the layout callback to BodyText.
 */
fun AboutDetailsText(
    details: AboutSectionContent.Details,
    expanded: Boolean,
    onLinkClick: Function1<String, Unit>,
    onToggle: Function1<Boolean, Unit>,
    composer: Composer,
    changed: Int
) {
  val restartComposer = composer.startRestartGroup(-1419838656)
  // Each parameter owns a three-bit slot in changed and dirty: details uses bits 1–3, expanded
  // 4–6, onLinkClick 7–9 and onToggle 10–12. A slot the caller already filled is kept as it is;
  // otherwise the composer compares the value and writes 4 (changed) or 2 (same).
  var dirty = if ((changed and 6) == 0) (if (restartComposer.changed(details)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (restartComposer.changed(expanded)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (restartComposer.changedInstance(onLinkClick)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (restartComposer.changedInstance(onToggle)) 2048 else 1024)
  }
  // When all four slots read "same", the masked value is 2+16+128+1024 = 1170 with bit 0 clear, so
  // the body is skipped unless the composer forces it to run.
  if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          "st.babyli.babylist.feature.shop.productdetails.AboutDetailsText (ProductDetailsAboutSection.kt:196)",
          -1419838656, dirty, -1)
    }
    // The flags remap slots to BodyText's parameter order: expanded stays at 0x70, and onToggle
    // moves from 0x1c00 down to 0x380. The body slot is left at 0 because the annotated string is
    // built anew on each pass, so BodyText compares it itself.
    BodyText(LinkTexts.withLinks(details.text, onLinkClick), expanded, onToggle, restartComposer,
        ((dirty shr 3) and 0x380) or (dirty and 0x70))
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd()
    }
  } else {
    restartComposer.skipToGroupEnd()
  }
  // A non-null scope gets a block that reruns this function with the same arguments and the
  // caller's original changed flags, not dirty, when the scope is invalidated.
  val scope = restartComposer.endRestartGroup()
  if (scope != null) {
    scope.block = AboutDetailsTextRestart(details, expanded, onLinkClick, onToggle, changed)
  }
}

/**
 * Puts a 16 dp spacer above an AnimatedContent keyed on content.animationKey, so a new key
 * animates the swap. The content lambda receives the content, both callbacks and the remembered
 * expanded state.
 */
fun AboutExpandableText(
    content: AboutSectionContent,
    onToggle: Function0<Unit>,
    onLinkClick: Function1<String, Unit>,
    composer: Composer,
    changed: Int
) {
  val restartComposer = composer.startRestartGroup(427177534)
  var dirty = if ((changed and 6) == 0) (if (restartComposer.changed(content)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (restartComposer.changedInstance(onToggle)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (restartComposer.changedInstance(onLinkClick)) 256 else 128)
  }
  // 146 is 2+16+128, which means all three slots read unchanged.
  if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          "st.babyli.babylist.feature.shop.productdetails.AboutExpandableText (ProductDetailsAboutSection.kt:94)",
          427177534, dirty, -1)
    }
    // Expanded state starts out as true and is kept across recompositions
    var state = restartComposer.rememberedValue()
    // Empty is only seen on first composition, so the state is created once and reused afterwards.
    // The expanded choice therefore survives recomposition.
    if (state === Composer.Companion.Empty) {
      state = SnapshotState.mutableStateOf(true)
      restartComposer.updateRememberedValue(state)
    }
    val expandedState = state as MutableState<*>
    Spacers.VerticalSpacer(16.0f, restartComposer, 0)
    // The remembered composable lambda keeps one instance at this position and updates what it
    // captures, so AnimatedContent receives a stable content argument.
    AnimatedContentKt.AnimatedContent(content.animationKey, null, null, null, null, null,
        ComposableLambdas.rememberComposableLambda(-359868159,
            AboutExpandableContentLambda(content, onLinkClick, onToggle, expandedState), restartComposer),
        restartComposer, 1572864, 62)
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd()
    }
  } else {
    restartComposer.skipToGroupEnd()
  }
  val scope = restartComposer.endRestartGroup()
  if (scope != null) {
    scope.block = AboutExpandableTextRestart(content, onToggle, onLinkClick, changed)
  }
}

/**
 * Builds up to three (title resource, text) pairs in a fixed order, leaving out null texts. When
 * collapsed it draws only the first pair present; when expanded it draws every pair, with 16 dp
 * spacers between them.
 */
fun AboutOverviewText(
    overview: AboutSectionContent.Overview,
    expanded: Boolean,
    onLinkClick: Function1<String, Unit>,
    onToggle: Function1<Boolean, Unit>,
    composer: Composer,
    changed: Int
) {
  val restartComposer = composer.startRestartGroup(-155354738)
  var dirty = if ((changed and 6) == 0) (if (restartComposer.changed(overview)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (restartComposer.changed(expanded)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (restartComposer.changedInstance(onLinkClick)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (restartComposer.changedInstance(onToggle)) 2048 else 1024)
  }
  if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          "st.babyli.babylist.feature.shop.productdetails.AboutOverviewText (ProductDetailsAboutSection.kt:145)",
          -155354738, dirty, -1)
    }
    // Title resource paired with the section text; missing texts are skipped
    val overviewSections = listOfNotNull(
        overview.primaryText?.let { R.string.product_details_about_section_kt_046e to it },
        overview.secondaryText?.let { R.string.product_details_about_section_kt to it },
        overview.tertiaryText?.let { R.string.product_details_about_section_kt_0987 to it }
    )

    // Example: with primaryText null and the other two texts set, the list has two entries.
    // Collapsed shows only the secondary text; expanded shows both, with one spacer before the
    // tertiary text.
    overviewSections.forEachIndexed { index, (titleRes, text) ->
      if (expanded && index > 0) {
        // Both branches open a replace group with a distinct key, so each index keeps a group in
        // the same place whether or not a spacer is drawn.
        restartComposer.startReplaceGroup(2144266693)
        Spacers.VerticalSpacer(16.0f, restartComposer, 0)
        restartComposer.end(false)
      } else {
        restartComposer.startReplaceGroup(2144314743)
        restartComposer.end(false)
      }
      // Collapsed: only the first section is shown
      if (!expanded && index != 0) {
        // The empty group stands in for a hidden section, so flipping expanded swaps groups at
        // each index instead of shifting the ones that follow.
        restartComposer.startReplaceGroup(2144658967)
        restartComposer.end(false)
      } else {
        restartComposer.startReplaceGroup(2144415834)
        // (dirty shl 3) and 0xff80 moves expanded, onLinkClick and onToggle up one slot, onto
        // OverviewTextSection's third to fifth parameters. It leaves the text and titleRes slots
        // at 0, so the callee compares those itself.
        OverviewTextSection(text, titleRes, expanded, onLinkClick, onToggle, restartComposer,
            (dirty shl 3) and 0xff80)
        restartComposer.end(false)
      }
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd()
    }
  } else {
    restartComposer.skipToGroupEnd()
  }
  val scope = restartComposer.endRestartGroup()
  if (scope != null) {
    scope.block = AboutOverviewTextRestart(overview, expanded, onLinkClick, onToggle, changed)
  }
}

/**
 * Draws body at full width in the body style, with BodyLineHeight and centred line-height
 * alignment. The text is limited to three lines unless expanded, and a layout callback built from
 * onToggle is passed to Text.
 */
fun BodyText(
    body: AnnotatedText,
    expanded: Boolean,
    onToggle: Function1<Boolean, Unit>,
    composer: Composer,
    changed: Int
) {
  val restartComposer = composer.startRestartGroup(1488954105)
  var dirty = if ((changed and 6) == 0) (if (restartComposer.changed(body)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (restartComposer.changed(expanded)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (restartComposer.changedInstance(onToggle)) 256 else 128)
  }
  if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          "st.babyli.babylist.feature.shop.productdetails.BodyText (ProductDetailsAboutSection.kt:212)",
          1488954105, dirty, -1)
    }
    val modifier = SizeModifier.fillMaxWidth(Modifier, 1.0f)
    val bodyStyle = AppTypography.body
    val lineHeightAlignment = LineHeightAlignment.box(LineHeightAlignment.Center)
    // The copy replaces only the line height and its alignment on the body style, and keeps the
    // style's other values.
    val style = TextStyle.copyWithDefaults(bodyStyle, 0L, 0L, null, null, null, 0L, null, null, BodyLineHeight, null,
        lineHeightAlignment, 15597567)
    // Collapsed text is limited to three lines
    val maxLines = if (expanded) Int.MAX_VALUE else 3
    // This is true only when the onToggle slot reads 256 (changed). The callback is rebuilt then
    // or on first composition; otherwise the remembered instance is passed again, so Text sees the
    // same object.
    val callbackChanged = (dirty and 0x380) == 256
    var onTextLayout = restartComposer.rememberedValue()
    if (callbackChanged || onTextLayout === Composer.Companion.Empty) {
      onTextLayout = BodyTextLayoutCallback(onToggle)
      restartComposer.updateRememberedValue(onTextLayout)
    }
    @Suppress("UNCHECKED_CAST")
    Texts.Text(body, modifier, 0L, 0L, 0L, null, 0L, 2, false, maxLines, 0, null,
        onTextLayout as Function1<Any?, Unit>, style, restartComposer, (dirty and 0xe) or 0x30, 384, 110588)
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd()
    }
  } else {
    restartComposer.skipToGroupEnd()
  }
  // Restarts with the caller's original changed flags, so every slot not supplied by the caller is
  // compared again on restart.
  val scope = restartComposer.endRestartGroup()
  if (scope != null) {
    scope.block = BodyTextRestart(body, expanded, onToggle, changed)
  }
}

/**
 * Draws the title string from titleRes in the emphasized body style with the primary text colour,
 * then a 12 dp gap, then text with clickable links through BodyText.
 */
fun OverviewTextSection(
    text: String,
    titleRes: Int,
    expanded: Boolean,
    onLinkClick: Function1<String, Unit>,
    onToggle: Function1<Boolean, Unit>,
    composer: Composer,
    changed: Int
) {
  val restartComposer = composer.startRestartGroup(-105989761)
  var dirty = if ((changed and 6) == 0) (if (restartComposer.changed(text)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (restartComposer.changed(titleRes)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (restartComposer.changed(expanded)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (restartComposer.changedInstance(onLinkClick)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (restartComposer.changedInstance(onToggle)) 16384 else 8192)
  }
  // 9362 is 2+16+128+1024+8192, which means all five slots read unchanged.
  if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          "st.babyli.babylist.feature.shop.productdetails.OverviewTextSection (ProductDetailsAboutSection.kt:174)",
          -105989761, dirty, -1)
    }
    // Shifting by 3 lines up titleRes's slot with slot 0 for stringResource and expanded's slot
    // with slot 1 for BodyText.
    val shifted = dirty shr 3
    Texts.Text(StringResources.stringResource(titleRes, shifted and 0xe, restartComposer), null, 0L, 0L, null, 0L,
        null, 0L, 0, false, 0, 0, null,
        TextStyle.copyWithDefaults(TextStyles.emphasized(AppTypography.body), AppColors.Text.primary, 0L, null, null,
            null, 0L, null, null, 0L, null, null, 16777214),
        restartComposer, 0, 0, 131070)
    Spacers.VerticalSpacer(12.0f, restartComposer, 0)
    // onToggle's slot (0xe000) shifted right by 6 lands at 0x380, which is BodyText's third
    // parameter. The body slot stays 0 because the link text is rebuilt here on every pass.
    BodyText(LinkTexts.withLinks(text, onLinkClick), expanded, onToggle, restartComposer,
        (shifted and 0x70) or ((dirty shr 6) and 0x380))
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd()
    }
  } else {
    restartComposer.skipToGroupEnd()
  }
  val scope = restartComposer.endRestartGroup()
  if (scope != null) {
    scope.block = OverviewTextSectionRestart(text, titleRes, expanded, onLinkClick, onToggle, changed)
  }
}

/**
 * Lays out the About column: full width on the primary background, with 20 dp padding on each
 * side, 24 dp on top and 8 dp at the bottom. It adds an overview block and a details block, each
 * only when non-null, and each with its own title and remembered toggle.
 */
fun ProductDetailsAboutSection(
    aboutSection: AboutSection,
    onToggle: Function1<AboutSectionContent, Unit>,
    onLinkClick: Function1<String, Unit>,
    composer: Composer,
    changed: Int
) {
  val restartComposer = composer.startRestartGroup(-925482977)
  // Unlike the other functions, this one does not check for caller-filled slots first: all three
  // parameters are always compared, and the results are ORed into changed.
  val dirty = changed or (if (restartComposer.changed(aboutSection)) 4 else 2) or
      (if (restartComposer.changedInstance(onToggle)) 32 else 16) or
      (if (restartComposer.changedInstance(onLinkClick)) 256 else 128)
  // 146 is 2+16+128, so the body is skipped only when all three parameters compare equal and
  // execution is not forced.
  if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(
          "st.babyli.babylist.feature.shop.productdetails.ProductDetailsAboutSection (ProductDetailsAboutSection.kt:50)",
          -925482977, dirty, -1)
    }
    val modifier = PaddingModifiers.padding(
        BackgroundModifiers.background(SizeModifier.fillMaxWidth(Modifier, 1.0f),
            ColorTokens.Background.primary, Shapes.Rectangle),
        20.0f, 24.0f, 20.0f, 8.0f)
    // Column layout node
    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, restartComposer, 0)
    val compositeKeyHash = ComposablesHashing.currentCompositeKeyHash(restartComposer).hashCode()
    val localMap = restartComposer.currentCompositionLocalMap()
    val materialized = ComposedModifiers.materializeModifier(restartComposer, modifier)
    val factory = ComposeUiNode.Companion.Constructor
    // Emitting a layout node needs an applier; without one, invalidApplier runs and a
    // NullPointerException is thrown.
    if (restartComposer.applier == null) {
      ComposablesHashing.invalidApplier()
      throw NullPointerException()
    }
    restartComposer.startReusableNode()
    // A node is created only while inserting. On recomposition the existing node is reused, and
    // the setters below bring its measure policy, locals, key hash and modifier up to date.
    if (restartComposer.inserting) {
      restartComposer.createNode(factory)
    } else {
      restartComposer.useNode()
    }
    Updater.set(restartComposer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
    Updater.set(restartComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
    Updater.set(restartComposer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
    Updater.reconcile(restartComposer, ComposeUiNode.Companion.ApplyDeviceParams)
    Updater.set(restartComposer, materialized, ComposeUiNode.Companion.SetModifier)

    val overview = aboutSection.overview
    val empty = Composer.Companion.Empty
    val hasOverview: Boolean
    // hasOverview records whether the overview block was drawn; the details block uses it to
    // decide whether to draw the divider.
    if (overview == null) {
      restartComposer.startReplaceGroup(-1637729753)
      restartComposer.end(false)
      hasOverview = false
    } else {
      restartComposer.startReplaceGroup(-1637729752)
      Texts.Text(StringResources.stringResource(R.string.product_details_about_section_kt_0669, 0, restartComposer), null, 0L, 0L, null, 0L, null, 0L, 0,
          false, 0, 0, null, TextStyles.emphasized(AppTypography.title), restartComposer, 0, 0, 131070)
      // This matches the onToggle slot reading 32 (changed). Together with a changed overview, it
      // forces the remembered toggle built from onToggle and overview to be rebuilt.
      val toggleChanged = (dirty and 0x70) == 32
      val invalid = restartComposer.changed(overview) or toggleChanged
      var onOverviewToggle = restartComposer.rememberedValue()
      if (invalid || onOverviewToggle === empty) {
        onOverviewToggle = MultiCallbackLambda(2, onToggle, overview)
        restartComposer.updateRememberedValue(onOverviewToggle)
      }
      @Suppress("UNCHECKED_CAST")
      AboutExpandableText(overview, onOverviewToggle as Function0<Unit>, onLinkClick, restartComposer,
          dirty and 0x380)
      restartComposer.end(false)
      hasOverview = true
    }

    val details = aboutSection.details
    if (details == null) {
      restartComposer.startReplaceGroup(-1637295660)
      restartComposer.end(false)
    } else {
      restartComposer.startReplaceGroup(-1637295659)
      // Divider between the overview and the details
      if (hasOverview) {
        restartComposer.startReplaceGroup(1087134421)
        Spacers.VerticalSpacer(4.0f, restartComposer, 0)
        DividerKt.HorizontalDivider(null, 0.0f, ColorTokens.Border.divider.value, restartComposer, 0, 3)
        Spacers.VerticalSpacer(24.0f, restartComposer, 0)
        restartComposer.end(false)
      } else {
        restartComposer.startReplaceGroup(1087311245)
        restartComposer.end(false)
      }
      Texts.Text(StringResources.stringResource(R.string.product_details_about_section_kt_02dc, 0, restartComposer), null, 0L, 0L, null, 0L, null, 0L, 0,
          false, 0, 0, null, TextStyles.emphasized(AppTypography.title), restartComposer, 0, 0, 131070)
      // Details get their own remembered toggle, rebuilt under the same conditions, so each
      // block's callback carries its own content.
      val toggleChanged = (dirty and 0x70) == 32
      val invalid = restartComposer.changed(details) or toggleChanged
      var onDetailsToggle = restartComposer.rememberedValue()
      if (invalid || onDetailsToggle === empty) {
        onDetailsToggle = MultiActionLambda(1, onToggle, details)
        restartComposer.updateRememberedValue(onDetailsToggle)
      }
      @Suppress("UNCHECKED_CAST")
      AboutExpandableText(details, onDetailsToggle as Function0<Unit>, onLinkClick, restartComposer,
          dirty and 0x380)
      restartComposer.end(false)
    }
    // Closes the column node opened by startReusableNode. It must come after both blocks so that
    // they are placed inside the column.
    restartComposer.end(true)
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd()
    }
  } else {
    restartComposer.skipToGroupEnd()
  }
  val scope = restartComposer.endRestartGroup()
  if (scope != null) {
    scope.block = ProductDetailsAboutSectionRestart(aboutSection, onToggle, onLinkClick, changed)
  }
}
