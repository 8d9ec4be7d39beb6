/*
 * Declares a file provider that adds nothing to BaseFileProvider.
 */
package st.babyli.babylist.utility

import unnamed.BaseFileProvider

class GenericFileProvider : BaseFileProvider()
