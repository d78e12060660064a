/*
 * Immutable group record whose position is nullable, so readers must handle its absence.
 */
package app.content.model

data class CommonGroup(val id: String, val name: String, val letter: String, val position: Int?)
