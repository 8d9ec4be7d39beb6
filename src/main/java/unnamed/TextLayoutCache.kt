/*
 * Caches a text-field layout in a snapshot state record, keyed by every input that affects layout.
 * Callers fill nonMeasureInputsCache and measureInputsCache, and reading value runs layout only
 * when both are set. When the inputs match, layout returns the stored result as is or with only
 * its style swapped. Otherwise it lays the text out with a ParagraphBuilder kept across calls,
 * stores the new result in a writable record under lock, then calls notifyApplied. head, merge and
 * attach let the state system read and replace the record chain.
 */
package unnamed

import android.icu.text.DecimalFormatSymbols
import android.os.Build

class TextLayoutCache : BooleanState, NodeContainer {
    /**
     * Built on the first layout that needs it and reused afterwards, so it keeps the resolver,
     * density and direction of that first MeasureInputs. ParagraphBuilder.layoutText is still
     * given the current ones.
     */
    var paragraphBuilder: ParagraphBuilder? = null

    /**
     * First record of the chain. layout reads it through currentRecord and writes it through
     * writableRecord, and attach replaces it.
     */
    var cacheRecord = CacheRecord()

    /**
     * The comparator passed in decides when two inputs count as equal.
     */
    val nonMeasureInputsCache: SnapshotValueState<NonMeasureInputs?> =
        SnapshotValueState(null, NonMeasureInputs.comparator)
    val measureInputsCache: SnapshotValueState<MeasureInputs?> =
        SnapshotValueState(null, MeasureInputs.comparator)

    /**
     * Layout and cache the text layout result. If text layout result can be reused based on the
     * [NonMeasureInputs] and [MeasureInputs], cache will return it.
     */
    override val value: Any?
        get() {
            // Yields null, without laying out, until both input states hold a value.
            val nonMeasureInputs = nonMeasureInputsCache.value ?: return null
            val measureInputs = measureInputsCache.value ?: return null

            return layout(nonMeasureInputs, measureInputs)
        }

    fun layout(nonMeasureInputs: NonMeasureInputs, measureInputs: MeasureInputs): TextLayoutResult {
        val text = nonMeasureInputs.textFieldState.toAnnotatedText()
        val spans = text.spanStyles
        val annotations = text.paragraphStyles
        // spans2 combines both range lists. Examples: spans [a] with no paragraph styles stays
        // [a]; no spans with [p] gives [p]; [a] and [p] give a new list [a, p]; both empty or null
        // give null.
        var spans2: List<AnnotatedText.Range<AnnotatedText.Span>>? = spans
        if (spans.isNullOrEmpty() && annotations.isNullOrEmpty()) {
            spans2 = null
        } else if (!spans.isNullOrEmpty()) {
            if (!annotations.isNullOrEmpty()) {
                spans2 = buildList {
                    addAll(spans)
                    addAll(annotations)
                }
            }
        } else {
            spans2 = annotations
        }

        // Reuse needs a cached result and a match on every recorded input. Text is compared by
        // content, so a new but equal CharSequence still hits, while stale intrinsics force a
        // relayout.
        val threadCacheRecord = currentRecord(cacheRecord)
        val cachedResult = threadCacheRecord.layoutResult
        if (cachedResult != null) {
            val visualText = threadCacheRecord.visualText
            if (
                visualText != null &&
                visualText.contentEquals(text) &&
                threadCacheRecord.annotations == spans2 &&
                threadCacheRecord.composition == text.composition &&
                threadCacheRecord.singleLine == nonMeasureInputs.singleLine &&
                threadCacheRecord.softWrap == nonMeasureInputs.softWrap &&
                threadCacheRecord.layoutDirection == measureInputs.layoutDirection &&
                threadCacheRecord.densityValue == measureInputs.density.density &&
                threadCacheRecord.fontScale == measureInputs.density.fontScale &&
                constraintsEqual(threadCacheRecord.constraints, measureInputs.constraints) &&
                threadCacheRecord.fontFamilyResolver == measureInputs.fontFamilyResolver &&
                !cachedResult.multiParagraph.intrinsics.isStale()
            ) {
                val cachedStyle = threadCacheRecord.textStyle
                // sameLayout compares only layout-affecting attributes, and sameParagraph compares
                // the whole style. With no stored style both are false, so the text is laid out
                // again.
                val sameLayout = cachedStyle?.hasSameLayoutAffectingAttributes(nonMeasureInputs.textStyle) ?: false
                val sameParagraph = cachedStyle != null &&
                    (cachedStyle === nonMeasureInputs.textStyle ||
                        cachedStyle == nonMeasureInputs.textStyle)
                if (sameLayout && sameParagraph) {
                    // The whole text style matches, so the cached result is returned
                    // as is.
                    return cachedResult
                }
                // If the text style is not different enough, do not relayout the text.
                if (sameLayout) {
                    // Only attributes that don't affect layout changed, so the measured
                    // multiParagraph and size are kept and only the layoutInput's style is
                    // replaced.
                    val newLayoutInput = cachedResult.layoutInput.copy(style = nonMeasureInputs.textStyle)
                    return TextLayoutResult(newLayoutInput, cachedResult.multiParagraph, cachedResult.size)
                }
            }
        }

        // Reached when there is no cached result, an input differs, or the style changed
        // layout-affecting attributes.
        var paragraphBuilder = this.paragraphBuilder
        if (paragraphBuilder == null) {
            paragraphBuilder = ParagraphBuilder(
                measureInputs.fontFamilyResolver,
                measureInputs.density,
                measureInputs.layoutDirection,
                1
            )
            this.paragraphBuilder = paragraphBuilder
        }

        var textStyle = nonMeasureInputs.textStyle
        if (nonMeasureInputs.isKeyboardTypePhone) {
            // For phone keyboards, pick the text direction from the locale's zero digit.
            val locale = textStyle.paragraphStyle.textDirection?.primary()
                ?: AppContext.instance.locales().primary()
            @Suppress("DEPRECATION")
            val zeroDigitDirectionality =
                if (Build.VERSION.SDK_INT >= 28)
                    DigitDirectionality.getDigitDirectionality(locale)
                else Character.getDirectionality(
                    DecimalFormatSymbols.getInstance(
                        locale.javaLocale
                    ).zeroDigit
                )

            // Only a zero digit of class RIGHT_TO_LEFT or RIGHT_TO_LEFT_ARABIC gives 2; every
            // other class gives 1.
            val textDirection =
                if (zeroDigitDirectionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
                    zeroDigitDirectionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                ) 1 else 2

            // The merged style is used only for this layout. The record keeps the caller's
            // unmerged textStyle, so later cache checks compare against that.
            textStyle = textStyle.merge(
                TextStyle2(0L, 0L, null, null, 0L, 0L, 0, textDirection, 0L, 16711679)
            )
        }

        // singleLine caps the lines at 1, otherwise at Int.MAX_VALUE. A null spans2 is passed as
        // an empty list.
        val newMultiParagraph: TextLayoutResult =
            ParagraphBuilder.layoutText(
                paragraphBuilder,
                AnnotatedText(
                    text.text.toString(),
                    spans2 ?: emptyList(),
                ),
                textStyle,
                nonMeasureInputs.softWrap,
                if (nonMeasureInputs.singleLine) 1 else Int.MAX_VALUE,
                measureInputs.constraints,
                measureInputs.layoutDirection,
                measureInputs.density,
                measureInputs.fontFamilyResolver,
                1060
            )

        // Stores only when the new result differs from the cached one; an equal result leaves the
        // record untouched.
        if (newMultiParagraph != cachedResult) {
            val newSnapshot: WrappedSnapshot = takeSnapshot()
            // If the snapshot is already disposed, nothing is stored, but the result is still
            // returned at the end of the method.
            if (!newSnapshot.isDisposed) {
                val current = cacheRecord
                // The writable record is obtained and filled inside one synchronized block, so all
                // its fields are set together for newSnapshot.
                synchronized(lock) {
                    val cacheRecord = writableRecord(
                        current,
                        this, newSnapshot
                    )
                    // NonMeasureInputs
                    cacheRecord.visualText = text
                    cacheRecord.annotations = spans2
                    cacheRecord.composition = text.composition

                    cacheRecord.singleLine = nonMeasureInputs.singleLine
                    cacheRecord.softWrap = nonMeasureInputs.softWrap
                    cacheRecord.textStyle = nonMeasureInputs.textStyle

                    // MeasureInputs
                    cacheRecord.layoutDirection = measureInputs.layoutDirection
                    // These come from the values MeasureInputs captured when it was built, the
                    // same ones the cache check compares with density.density and
                    // density.fontScale.
                    cacheRecord.densityValue = measureInputs.densityValue
                    cacheRecord.fontScale = measureInputs.fontScale
                    cacheRecord.constraints = measureInputs.constraints
                    cacheRecord.fontFamilyResolver = measureInputs.fontFamilyResolver

                    cacheRecord.layoutResult = newMultiParagraph
                }

                // Called after the lock is released, once the record holds the new result.
                notifyApplied(newSnapshot, this)
                return newMultiParagraph
            }
        }
        // Reached when the result equals the cached one or the snapshot was disposed; either way
        // the caller gets the fresh layout.
        return newMultiParagraph
    }

    override fun head(): RecyclableNode {
        return cacheRecord
    }

    /**
     * Returns second as is, without combining fields from the other records.
     */
    override fun merge(candidate: RecyclableNode?, first: RecyclableNode?, second: RecyclableNode?): RecyclableNode? {
        return second
    }

    override fun attach(value: RecyclableNode) {
        // Any record that is not a CacheRecord fails this cast with ClassCastException.
        cacheRecord = value as CacheRecord
    }

    /**
     * One version of the cached inputs and their layout result. copyFrom copies every field, so a
     * new version starts as an exact copy, and newInstance gives a blank record.
     */
    class CacheRecord : RecyclableNode() {
        var visualText: CharSequence? = null
        var annotations: List<AnnotatedText.Range<AnnotatedText.Span>>? = null
        var composition: LongHolder? = null

        // NonMeasureInputs
        var textStyle: TextStyle2? = null
        var singleLine: Boolean = false
        var softWrap: Boolean = false

        // MeasureInputs
        var densityValue: Float = Float.NaN
        var fontScale: Float = Float.NaN
        var layoutDirection: LayoutDirection2? = null
        var fontFamilyResolver: FontFamilyResolver? = null
        var constraints: Long = ConstraintsFactory.create(0, 0, 0, 0, 15)

        var layoutResult: TextLayoutResult? = null

        override fun copyFrom(value: RecyclableNode) {
            value as CacheRecord

            this.visualText = value.visualText
            this.annotations = value.annotations
            this.composition = value.composition

            this.textStyle = value.textStyle
            this.singleLine = value.singleLine
            this.softWrap = value.softWrap

            this.densityValue = value.densityValue
            this.fontScale = value.fontScale
            this.layoutDirection = value.layoutDirection
            this.fontFamilyResolver = value.fontFamilyResolver
            this.constraints = value.constraints

            this.layoutResult = value.layoutResult
        }

        override fun newInstance(): RecyclableNode {
            return CacheRecord()
        }

        override fun toString(): String {
            return buildString {
                append("CacheRecord(")
                append("visualText=")
                append(visualText)
                append(", annotations=")
                append(annotations)
                append(", composition=")
                append(composition)
                append(", textStyle=")
                append(textStyle)
                append(", singleLine=")
                append(singleLine)
                append(", softWrap=")
                append(softWrap)
                append(", densityValue=")
                append(densityValue)
                append(", fontScale=")
                append(fontScale)
                append(", layoutDirection=")
                append(layoutDirection)
                append(", fontFamilyResolver=")
                append(fontFamilyResolver)
                append(", constraints=")
                // Constraints are a packed Long, so they print through constraintsToString.
                append(constraintsToString(constraints))
                append(", layoutResult=")
                append(layoutResult)
                append(')')
            }
        }
    }

    /** Layout-affecting inputs from [TextFieldLayout] */
    class NonMeasureInputs(
        val textFieldState: TextFieldLayout,
        val textStyle: TextStyle2,
        val singleLine: Boolean,
        val softWrap: Boolean,
        val isKeyboardTypePhone: Boolean
    ) {
        override fun toString(): String =
            "NonMeasureInputs(" +
                "textFieldState=$textFieldState, " +
                "textStyle=$textStyle, " +
                "singleLine=$singleLine, " +
                "softWrap=$softWrap, " +
                "isKeyboardTypePhone=$isKeyboardTypePhone" +
                ")"

        companion object {
            val comparator =
                object : EqualityChecker<NonMeasureInputs?> {
                    override fun matches(a: NonMeasureInputs?, b: NonMeasureInputs?): Boolean {
                        val a1 = a
                        val b1 = b
                        // Two nulls match; a null and a non-null never do.
                        return if (a1 == null || b1 == null) {
                            a1 == null && b1 == null
                        } else {
                            // textFieldState is compared by identity, so a different but equal
                            // state object counts as a change; the other fields use ==.
                            a1.textFieldState === b1.textFieldState &&
                                a1.textStyle == b1.textStyle &&
                                a1.singleLine == b1.singleLine &&
                                a1.softWrap == b1.softWrap &&
                                a1.isKeyboardTypePhone == b1.isKeyboardTypePhone
                        }
                    }
                }
        }
    }

    /** Layout-affecting inputs from measurement */
    class MeasureInputs(
        val density: DensityScope,
        val layoutDirection: LayoutDirection2,
        val fontFamilyResolver: FontFamilyResolver,
        val constraints: Long
    ) {
        /**
         * Both values are read once from density when MeasureInputs is built. The comparator and
         * the cache use these copies, not the density object.
         */
        val densityValue: Float = density.density
        val fontScale: Float = density.fontScale

        override fun toString(): String {
            return "MeasureInputs(" +
                "density=$density, " +
                "densityValue=$densityValue, " +
                "fontScale=$fontScale, " +
                "layoutDirection=$layoutDirection, " +
                "fontFamilyResolver=$fontFamilyResolver, " +
                "constraints=${constraintsToString(constraints)}" +
                ")"
        }

        companion object {
            val comparator =
                object : EqualityChecker<MeasureInputs?> {
                    override fun matches(a: MeasureInputs?, b: MeasureInputs?): Boolean {
                        val a1 = a
                        val b1 = b
                        return if (a1 == null || b1 == null) {
                            a1 == null && b1 == null
                        } else {
                            a1.densityValue == b1.densityValue &&
                                a1.fontScale == b1.fontScale &&
                                a1.layoutDirection == b1.layoutDirection &&
                                a1.fontFamilyResolver == b1.fontFamilyResolver &&
                                constraintsEqual(a1.constraints, b1.constraints)
                        }
                    }
                }
        }
    }
}
