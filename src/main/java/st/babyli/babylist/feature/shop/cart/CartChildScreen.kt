package st.babyli.babylist.feature.shop.cart

import unnamed.Screen

/**
 * Sealed, so implementations can only be declared in this module and package.
 */
sealed interface CartChildScreen : Screen
