package st.babyli.babylist.feature.cart

import com.slack.circuit.runtime.screen.Screen

// Marker for child screens of CartScreen
interface CartChildScreen : Screen
