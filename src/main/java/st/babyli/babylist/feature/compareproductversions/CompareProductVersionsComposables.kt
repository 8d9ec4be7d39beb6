package st.babyli.babylist.feature.compareproductversions

import unnamed.ComposeLambda
import unnamed.ComposableSingletonLambda5
import unnamed.DialogLambda
import unnamed.PlaceholderLambda

object CompareProductVersionsComposables {
    /**
     * These are held once in an object, so every use shares the same lambda instances.
     */
    val placeholderLambda = ComposeLambda(547122011, false, PlaceholderLambda())
    val itemLambda = ComposeLambda(-1267816474, false, ComposableSingletonLambda5(0))
    val dialogLambda = ComposeLambda(-69039542, false, DialogLambda())
}
