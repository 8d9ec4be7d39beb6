/*
 * Holds an immutable set of thirty text styles: fifteen regular type-scale roles and an emphasized
 * counterpart for each. The no-argument constructor fills every role from DefaultTextStyles by
 * delegating to the full constructor, which is the only place the properties are assigned. equals,
 * hashCode and toString each cover all thirty properties. Adding a role means declaring it, taking
 * it as a parameter, assigning it, giving it a default in the no-argument constructor and
 * extending all three of those methods.
 */
package unnamed

/**
 * All properties are read-only. A variant with one changed style has to be built through the full
 * constructor, with every other style passed back in from the existing instance.
 */
class Typography {
    /**
     * Regular roles. They are declared without initializers because the full constructor assigns
     * each one exactly once.
     */
    val displayLarge: TextStyle
    val displayMedium: TextStyle
    val displaySmall: TextStyle
    val headlineLarge: TextStyle
    val headlineMedium: TextStyle
    val headlineSmall: TextStyle
    val titleLarge: TextStyle
    val titleMedium: TextStyle
    val titleSmall: TextStyle
    val bodyLarge: TextStyle
    val bodyMedium: TextStyle
    val bodySmall: TextStyle
    val labelLarge: TextStyle
    val labelMedium: TextStyle
    val labelSmall: TextStyle

    /**
     * Emphasized roles, one per regular role and in the same order, so the two groups line up name
     * for name.
     */
    val displayLargeEmphasized: TextStyle
    val displayMediumEmphasized: TextStyle
    val displaySmallEmphasized: TextStyle
    val headlineLargeEmphasized: TextStyle
    val headlineMediumEmphasized: TextStyle
    val headlineSmallEmphasized: TextStyle
    val titleLargeEmphasized: TextStyle
    val titleMediumEmphasized: TextStyle
    val titleSmallEmphasized: TextStyle
    val bodyLargeEmphasized: TextStyle
    val bodyMediumEmphasized: TextStyle
    val bodySmallEmphasized: TextStyle
    val labelLargeEmphasized: TextStyle
    val labelMediumEmphasized: TextStyle
    val labelSmallEmphasized: TextStyle


    /**
     * Delegates to the full constructor with named arguments, so each role gets its
     * DefaultTextStyles value even if the parameter order changes. A new role needs a matching
     * default added here, or this call stops compiling.
     */
    constructor() : this(
        displayLarge = DefaultTextStyles.displayLarge,
        displayMedium = DefaultTextStyles.displayMedium,
        displaySmall = DefaultTextStyles.displaySmall,
        headlineLarge = DefaultTextStyles.headlineLarge,
        headlineMedium = DefaultTextStyles.headlineMedium,
        headlineSmall = DefaultTextStyles.headlineSmall,
        titleLarge = DefaultTextStyles.titleLarge,
        titleMedium = DefaultTextStyles.titleMedium,
        titleSmall = DefaultTextStyles.titleSmall,
        bodyLarge = DefaultTextStyles.bodyLarge,
        bodyMedium = DefaultTextStyles.bodyMedium,
        bodySmall = DefaultTextStyles.bodySmall,
        labelLarge = DefaultTextStyles.labelLarge,
        labelMedium = DefaultTextStyles.labelMedium,
        labelSmall = DefaultTextStyles.labelSmall,
        displayLargeEmphasized = DefaultTextStyles.displayLargeEmphasized,
        displayMediumEmphasized = DefaultTextStyles.displayMediumEmphasized,
        displaySmallEmphasized = DefaultTextStyles.displaySmallEmphasized,
        headlineLargeEmphasized = DefaultTextStyles.headlineLargeEmphasized,
        headlineMediumEmphasized = DefaultTextStyles.headlineMediumEmphasized,
        headlineSmallEmphasized = DefaultTextStyles.headlineSmallEmphasized,
        titleLargeEmphasized = DefaultTextStyles.titleLargeEmphasized,
        titleMediumEmphasized = DefaultTextStyles.titleMediumEmphasized,
        titleSmallEmphasized = DefaultTextStyles.titleSmallEmphasized,
        bodyLargeEmphasized = DefaultTextStyles.bodyLargeEmphasized,
        bodyMediumEmphasized = DefaultTextStyles.bodyMediumEmphasized,
        bodySmallEmphasized = DefaultTextStyles.bodySmallEmphasized,
        labelLargeEmphasized = DefaultTextStyles.labelLargeEmphasized,
        labelMediumEmphasized = DefaultTextStyles.labelMediumEmphasized,
        labelSmallEmphasized = DefaultTextStyles.labelSmallEmphasized
    )

    /**
     * Takes all thirty styles, regular ones first and emphasized ones after. Positional callers
     * must follow this exact order: every parameter has the same type, so two swapped arguments
     * compile without complaint and only show up as wrong styles at runtime.
     */
    constructor(
        displayLarge: TextStyle,
        displayMedium: TextStyle,
        displaySmall: TextStyle,
        headlineLarge: TextStyle,
        headlineMedium: TextStyle,
        headlineSmall: TextStyle,
        titleLarge: TextStyle,
        titleMedium: TextStyle,
        titleSmall: TextStyle,
        bodyLarge: TextStyle,
        bodyMedium: TextStyle,
        bodySmall: TextStyle,
        labelLarge: TextStyle,
        labelMedium: TextStyle,
        labelSmall: TextStyle,

        displayLargeEmphasized: TextStyle,
        displayMediumEmphasized: TextStyle,
        displaySmallEmphasized: TextStyle,
        headlineLargeEmphasized: TextStyle,
        headlineMediumEmphasized: TextStyle,
        headlineSmallEmphasized: TextStyle,
        titleLargeEmphasized: TextStyle,
        titleMediumEmphasized: TextStyle,
        titleSmallEmphasized: TextStyle,
        bodyLargeEmphasized: TextStyle,
        bodyMediumEmphasized: TextStyle,
        bodySmallEmphasized: TextStyle,
        labelLargeEmphasized: TextStyle,
        labelMediumEmphasized: TextStyle,
        labelSmallEmphasized: TextStyle,
    ) {
        // Every property must be assigned here. Read-only properties without initializers need a
        // value in this constructor, since it does not delegate, so leaving one out stops the
        // class from compiling.
        this.displayLarge = displayLarge
        this.displayMedium = displayMedium
        this.displaySmall = displaySmall
        this.headlineLarge = headlineLarge
        this.headlineMedium = headlineMedium
        this.headlineSmall = headlineSmall
        this.titleLarge = titleLarge
        this.titleMedium = titleMedium
        this.titleSmall = titleSmall
        this.bodyLarge = bodyLarge
        this.bodyMedium = bodyMedium
        this.bodySmall = bodySmall
        this.labelLarge = labelLarge
        this.labelMedium = labelMedium
        this.labelSmall = labelSmall

        // Emphasized styles are assigned in the same order as the regular ones, which makes a
        // missing or misnamed assignment easier to spot against the parameter list.
        this.displayLargeEmphasized = displayLargeEmphasized
        this.displayMediumEmphasized = displayMediumEmphasized
        this.displaySmallEmphasized = displaySmallEmphasized
        this.headlineLargeEmphasized = headlineLargeEmphasized
        this.headlineMediumEmphasized = headlineMediumEmphasized
        this.headlineSmallEmphasized = headlineSmallEmphasized
        this.titleLargeEmphasized = titleLargeEmphasized
        this.titleMediumEmphasized = titleMediumEmphasized
        this.titleSmallEmphasized = titleSmallEmphasized
        this.bodyLargeEmphasized = bodyLargeEmphasized
        this.bodyMediumEmphasized = bodyMediumEmphasized
        this.bodySmallEmphasized = bodySmallEmphasized
        this.labelLargeEmphasized = labelLargeEmphasized
        this.labelMediumEmphasized = labelMediumEmphasized
        this.labelSmallEmphasized = labelSmallEmphasized
    }

    /**
     * Two instances are equal only when all thirty styles are pairwise equal by TextStyle.equals.
     * Comparing an instance with itself returns true at once, without touching any field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any non-Typography, including null, is unequal, so the field comparisons below only ever
        // run against another Typography.
        if (other !is Typography) return false

        // Regular styles are checked first; the method returns false at the first differing role
        // without comparing the rest.
        if (this.displayLarge != other.displayLarge) return false
        if (this.displayMedium != other.displayMedium) return false
        if (this.displaySmall != other.displaySmall) return false
        if (this.headlineLarge != other.headlineLarge) return false
        if (this.headlineMedium != other.headlineMedium) return false
        if (this.headlineSmall != other.headlineSmall) return false
        if (this.titleLarge != other.titleLarge) return false
        if (this.titleMedium != other.titleMedium) return false
        if (this.titleSmall != other.titleSmall) return false
        if (this.bodyLarge != other.bodyLarge) return false
        if (this.bodyMedium != other.bodyMedium) return false
        if (this.bodySmall != other.bodySmall) return false
        if (this.labelLarge != other.labelLarge) return false
        if (this.labelMedium != other.labelMedium) return false
        if (this.labelSmall != other.labelSmall) return false

        // Emphasized styles are compared last, in declaration order.
        if (this.displayLargeEmphasized != other.displayLargeEmphasized) return false
        if (this.displayMediumEmphasized != other.displayMediumEmphasized) return false
        if (this.displaySmallEmphasized != other.displaySmallEmphasized) return false
        if (this.headlineLargeEmphasized != other.headlineLargeEmphasized) return false
        if (this.headlineMediumEmphasized != other.headlineMediumEmphasized) return false
        if (this.headlineSmallEmphasized != other.headlineSmallEmphasized) return false
        if (this.titleLargeEmphasized != other.titleLargeEmphasized) return false
        if (this.titleMediumEmphasized != other.titleMediumEmphasized) return false
        if (this.titleSmallEmphasized != other.titleSmallEmphasized) return false
        if (this.bodyLargeEmphasized != other.bodyLargeEmphasized) return false
        if (this.bodyMediumEmphasized != other.bodyMediumEmphasized) return false
        if (this.bodySmallEmphasized != other.bodySmallEmphasized) return false
        if (this.labelLargeEmphasized != other.labelLargeEmphasized) return false
        if (this.labelMediumEmphasized != other.labelMediumEmphasized) return false
        if (this.labelSmallEmphasized != other.labelSmallEmphasized) return false

        // Reached only when none of the thirty comparisons found a difference.
        return true
    }

    /**
     * Folds all thirty styles into one value, so equal instances, whose styles are all equal, also
     * get equal hash codes. Any field that equals compares must stay in this fold, or two equal
     * instances could hash differently and break hash-based collections.
     */
    override fun hashCode(): Int {
        // displayLarge seeds the fold already multiplied by 31. Each field from displayMedium to
        // labelMediumEmphasized, twenty-eight in all, then goes through HashUtils.combine with the
        // running value and 31.
        var result = displayLarge.hashCode() * 31
        result = HashUtils.combine(displayMedium, result, 31)
        result = HashUtils.combine(displaySmall, result, 31)
        result = HashUtils.combine(headlineLarge, result, 31)
        result = HashUtils.combine(headlineMedium, result, 31)
        result = HashUtils.combine(headlineSmall, result, 31)
        result = HashUtils.combine(titleLarge, result, 31)
        result = HashUtils.combine(titleMedium, result, 31)
        result = HashUtils.combine(titleSmall, result, 31)
        result = HashUtils.combine(bodyLarge, result, 31)
        result = HashUtils.combine(bodyMedium, result, 31)
        result = HashUtils.combine(bodySmall, result, 31)
        result = HashUtils.combine(labelLarge, result, 31)
        result = HashUtils.combine(labelMedium, result, 31)
        result = HashUtils.combine(labelSmall, result, 31)

        // The emphasized roles continue the same fold after the regular ones, in declaration order
        // up to labelMediumEmphasized.
        result = HashUtils.combine(displayLargeEmphasized, result, 31)
        result = HashUtils.combine(displayMediumEmphasized, result, 31)
        result = HashUtils.combine(displaySmallEmphasized, result, 31)
        result = HashUtils.combine(headlineLargeEmphasized, result, 31)
        result = HashUtils.combine(headlineMediumEmphasized, result, 31)
        result = HashUtils.combine(headlineSmallEmphasized, result, 31)
        result = HashUtils.combine(titleLargeEmphasized, result, 31)
        result = HashUtils.combine(titleMediumEmphasized, result, 31)
        result = HashUtils.combine(titleSmallEmphasized, result, 31)
        result = HashUtils.combine(bodyLargeEmphasized, result, 31)
        result = HashUtils.combine(bodyMediumEmphasized, result, 31)
        result = HashUtils.combine(bodySmallEmphasized, result, 31)
        result = HashUtils.combine(labelLargeEmphasized, result, 31)
        result = HashUtils.combine(labelMediumEmphasized, result, 31)

        // labelSmallEmphasized's hashCode is added to the folded value directly, without a further
        // combine step.
        return labelSmallEmphasized.hashCode() + result
    }

    /**
     * Lists all thirty styles by name and value in declaration order, regular roles before
     * emphasized ones. Each value is rendered with that style's own toString.
     */
    override fun toString(): String {
        return "Typography(" +
                "displayLarge=$displayLarge, " +
                "displayMedium=$displayMedium," +
                "displaySmall=$displaySmall, " +
                "headlineLarge=$headlineLarge, " +
                "headlineMedium=$headlineMedium, " +
                "headlineSmall=$headlineSmall, " +
                "titleLarge=$titleLarge, " +
                "titleMedium=$titleMedium, " +
                "titleSmall=$titleSmall, " +
                "bodyLarge=$bodyLarge, " +
                "bodyMedium=$bodyMedium, " +
                "bodySmall=$bodySmall, " +
                "labelLarge=$labelLarge, " +
                "labelMedium=$labelMedium, " +
                "labelSmall=$labelSmall, " +
                "displayLargeEmphasized=$displayLargeEmphasized, " +
                "displayMediumEmphasized=$displayMediumEmphasized, " +
                "displaySmallEmphasized=$displaySmallEmphasized, " +
                "headlineLargeEmphasized=$headlineLargeEmphasized, " +
                "headlineMediumEmphasized=$headlineMediumEmphasized, " +
                "headlineSmallEmphasized=$headlineSmallEmphasized, " +
                "titleLargeEmphasized=$titleLargeEmphasized, " +
                "titleMediumEmphasized=$titleMediumEmphasized, " +
                "titleSmallEmphasized=$titleSmallEmphasized, " +
                "bodyLargeEmphasized=$bodyLargeEmphasized, " +
                "bodyMediumEmphasized=$bodyMediumEmphasized, " +
                "bodySmallEmphasized=$bodySmallEmphasized, " +
                "labelLargeEmphasized=$labelLargeEmphasized, " +
                "labelMediumEmphasized=$labelMediumEmphasized, " +
                "labelSmallEmphasized=$labelSmallEmphasized)"
    }

}
