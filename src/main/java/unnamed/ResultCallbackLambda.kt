/*
 * Writes the host's value, read at call time, into each setter it receives.
 */
package unnamed

class ResultCallbackLambda(
    val host: ClickableOptionsExt,
) : Function1<TypedValueSetter, Unit> {

    override fun invoke(v: TypedValueSetter) {
        TypedValueSetters.assign(v, host.value)
    }
}
