/*
 * Returns true only when rp9.a.a maps the event to ep9.COPY or ep9.CUT.
 */
package unnamed

object IsCopyOrCutKey : Function1<gp9, Boolean> {
    override operator fun invoke(event: gp9): Boolean = rp9.a.a(event).let { it == ep9.COPY || it == ep9.CUT }
}
