/*
 * Immutable season record holding only an id and a display name.
 */
package app.content.model

data class CommonSeason(val id: String, val name: String)
