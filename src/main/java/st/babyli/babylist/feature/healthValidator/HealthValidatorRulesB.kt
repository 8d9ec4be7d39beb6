package st.babyli.babylist.feature.healthValidator

import unnamed.ComposeLambda
import unnamed.HealthValidatorLambda3

/**
 * Each lambda is built once and shared. Its fixed key ties the lambda to one identity across
 * compositions.
 */
internal object HealthValidatorRulesB {
    internal val ruleAlpha = ComposeLambda(
        key = 369907216,
        tracked = false,
        content = unnamed.HealthValidatorLambda8(),
    )
    internal val ruleBeta = ComposeLambda(
        key = -923406371,
        tracked = false,
        content = HealthValidatorLambda3(),
    )
    internal val ruleGamma = ComposeLambda(
        key = -299620014,
        tracked = false,
        content = unnamed.HealthValidatorLambda9(),
    )
    internal val ruleDelta = ComposeLambda(
        key = 650498030,
        tracked = false,
        content = unnamed.HealthValidatorLambda10(),
    )
}
