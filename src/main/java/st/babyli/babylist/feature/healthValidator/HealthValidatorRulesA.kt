/*
 * Holds nine Compose lambda instances for the health validator, each built with
 * composableLambdaInstance from a fixed key and a block object, with tracked set to false. Kotlin
 * initializes the object and all nine fields together on first access, and every reader then
 * shares the same instances.
 */
package st.babyli.babylist.feature.healthValidator

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ComposeLambdaSet
import unnamed.ComposableLambda6
import unnamed.HealthValidatorLambda

internal object HealthValidatorRulesA {
    /**
     * The block decides what the lambda runs, while the key and tracked flag only configure the
     * wrapper. Changing the content means changing the block, not the key.
     */
    internal val rulePrimary = composableLambdaInstance(
        key = -850497122,
        tracked = false,
        block = ComposeLambdaSet(0),
    )
    internal val ruleSecondary = composableLambdaInstance(
        key = -1017246699,
        tracked = false,
        block = HealthValidatorLambda(),
    )
    internal val ruleTertiary = composableLambdaInstance(
        key = 492775126,
        tracked = false,
        block = unnamed.HealthValidatorLambda2(),
    )
    internal val ruleQuaternary = composableLambdaInstance(
        key = -782148520,
        tracked = false,
        block = unnamed.HealthValidatorLambda4(),
    )
    internal val ruleQuinary = composableLambdaInstance(
        key = 727873305,
        tracked = false,
        block = ComposableLambda6(1),
    )
    internal val ruleSenary = composableLambdaInstance(
        key = -2057072166,
        tracked = false,
        block = unnamed.HealthValidatorLambda5(),
    )
    internal val ruleSeptenary = composableLambdaInstance(
        key = -873181448,
        tracked = false,
        block = unnamed.HealthValidatorLambda6(),
    )
    internal val ruleOctonary = composableLambdaInstance(
        key = -1512278225,
        tracked = false,
        block = unnamed.HealthValidatorIconContent(),
    )
    internal val ruleNonary = composableLambdaInstance(
        key = -1081361424,
        tracked = false,
        block = unnamed.HealthValidatorLambda7(),
    )
}
