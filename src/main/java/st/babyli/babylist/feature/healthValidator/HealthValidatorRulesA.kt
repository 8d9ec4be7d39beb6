package st.babyli.babylist.feature.healthValidator

import unnamed.ComposeLambda
import unnamed.ComposeLambdaSet
import unnamed.ComposableLambda6
import unnamed.HealthValidatorLambda

/**
 * Each lambda is built once and shared from this object. Its key is a fixed integer tied to that
 * lambda, so changing a key gives the lambda a new identity.
 */
internal object HealthValidatorRulesA {
    internal val rulePrimary = ComposeLambda(
        key = -850497122,
        tracked = false,
        content = ComposeLambdaSet(0),
    )
    internal val ruleSecondary = ComposeLambda(
        key = -1017246699,
        tracked = false,
        content = HealthValidatorLambda(),
    )
    /**
     * Every entry has tracked set to false and differs only in its key and content.
     */
    internal val ruleTertiary = ComposeLambda(
        key = 492775126,
        tracked = false,
        content = unnamed.HealthValidatorLambda2(),
    )
    internal val ruleQuaternary = ComposeLambda(
        key = -782148520,
        tracked = false,
        content = unnamed.HealthValidatorLambda4(),
    )
    internal val ruleQuinary = ComposeLambda(
        key = 727873305,
        tracked = false,
        content = ComposableLambda6(1),
    )
    internal val ruleSenary = ComposeLambda(
        key = -2057072166,
        tracked = false,
        content = unnamed.HealthValidatorLambda5(),
    )
    internal val ruleSeptenary = ComposeLambda(
        key = -873181448,
        tracked = false,
        content = unnamed.HealthValidatorLambda6(),
    )
    internal val ruleOctonary = ComposeLambda(
        key = -1512278225,
        tracked = false,
        content = unnamed.HealthValidatorIconContent(),
    )
    internal val ruleNonary = ComposeLambda(
        key = -1081361424,
        tracked = false,
        content = unnamed.HealthValidatorLambda7(),
    )
}
