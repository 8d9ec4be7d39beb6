/*
 * Holds four more Compose lambda instances built the same way, each with a fixed key, tracked set
 * to false and a block object. They are created together on the object's first access and shared
 * by every reader.
 */
package st.babyli.babylist.feature.healthValidator

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.HealthValidatorLambda3

internal object HealthValidatorRulesB {
    internal val ruleAlpha = composableLambdaInstance(
        key = 369907216,
        tracked = false,
        block = unnamed.HealthValidatorLambda8(),
    )
    internal val ruleBeta = composableLambdaInstance(
        key = -923406371,
        tracked = false,
        block = HealthValidatorLambda3(),
    )
    internal val ruleGamma = composableLambdaInstance(
        key = -299620014,
        tracked = false,
        block = unnamed.HealthValidatorLambda9(),
    )
    internal val ruleDelta = composableLambdaInstance(
        key = 650498030,
        tracked = false,
        block = unnamed.HealthValidatorLambda10(),
    )
}
