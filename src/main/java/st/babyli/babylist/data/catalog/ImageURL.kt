/*
 * Pairs an optional full-size image URL with a required thumbnail.
 */
package st.babyli.babylist.data.catalog

import java.net.URL

class ImageURL(val url: URL?, val thumbnailURL: URL) {

    constructor(thumbnailURL: URL) : this(null, thumbnailURL) {

    }
}
