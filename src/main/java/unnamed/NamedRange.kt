/*
 * Pairs a name with start and end integers as a content type.
 */
package unnamed

public class NamedRange(public val name: String, public val start: Int, public val end: Int) : BaseResponseBody.ContentType()
