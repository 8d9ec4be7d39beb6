package st.babyli.babylist.feature.shop.cart

import com.slack.circuit.runtime.screen.Screen

/**
 * A screen shown inside the cart screen (loading, details, summary); they live in packages of
 * their own, so the interface is open.
 */
interface CartChildScreen : Screen
