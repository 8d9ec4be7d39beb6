/*
 * Marker interface that extends ContentColor and declares no members of its own.
 */
package unnamed

interface ContentMarker : ContentColor
