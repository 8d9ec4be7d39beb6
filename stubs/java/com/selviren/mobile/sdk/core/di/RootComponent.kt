// Stand-in for the payment SDK's root component (the top of a component tree: it has no parent), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.di

/**
 * A root has no parent; setting one is ignored. The managers it does not hold itself are null.
 */
interface RootComponent : SdkComponent {

    override var parentComponent: SdkComponent?
        get() = null
        set(value) {}
}
