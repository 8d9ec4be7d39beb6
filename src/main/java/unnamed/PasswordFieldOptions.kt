package unnamed

/**
 * How a password field behaves: [imeAction] is the keyboard's action key, given as the platform's
 * EditorInfo action (EditorInfo.IME_ACTION_SEND for a form the key submits).
 */
class PasswordFieldOptions(val imeAction: Int)
