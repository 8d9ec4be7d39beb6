package st.babyli.babylist.feature.registry.details.partnerandcollaborator

import android.util.Patterns

/** Whether the text is an email address, as the platform's pattern reads one. */
internal fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
