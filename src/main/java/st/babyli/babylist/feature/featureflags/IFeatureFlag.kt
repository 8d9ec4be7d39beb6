package st.babyli.babylist.feature.featureflags

/**
 * Boolean flag. A JSON value that is not a boolean leaves the cached value.
 */
interface IFeatureFlag : IFlag
{
    /**
    The expected value of the flag in local development.
     **/
    val devDefaultValue: Boolean?
}
