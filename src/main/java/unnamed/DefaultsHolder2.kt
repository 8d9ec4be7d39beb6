package unnamed

object DefaultsHolder2 {
    /**
     * One shared instance, built once when the object is first accessed.
     */
    val defaultLambda: be3 = be3(-1190140884, false, DefaultContentLambda(0))
}
