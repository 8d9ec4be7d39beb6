/*
 * Resolves a value from the shared flag supplier and keeps two composable lambdas built once in
 * its companion.
 */
package unnamed

class ConfigProvider2 : Resolver {
    companion object {
        @JvmField
        val lambda1: ComposableLambdaImpl = ComposableLambdaImpl(
            2095321645, false, ConfigLambda1()
        )

        @JvmField
        val lambda2: ComposableLambdaImpl = ComposableLambdaImpl(
            1400431856, false, ConfigLambda2(0)
        )
    }

    override fun resolve(): Any? {
        // Throws ClassCastException if the delegate is not a FlagSupplier.
        return (FlagSupplierHolder.instance.supplier.delegate as FlagSupplier).get()
    }
}
