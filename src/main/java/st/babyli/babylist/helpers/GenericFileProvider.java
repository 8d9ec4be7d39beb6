package st.babyli.babylist.helpers;

import androidx.core.content.FileProvider;

/**
 * App-specific {@link androidx.core.content.FileProvider} subclass.
 */
public class GenericFileProvider extends FileProvider {

}
