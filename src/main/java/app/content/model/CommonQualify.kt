/*
 * Immutable qualify record pairing an id and name with color and type strings.
 */
package app.content.model

data class CommonQualify(val id: String, val name: String, val color: String, val type: String)
