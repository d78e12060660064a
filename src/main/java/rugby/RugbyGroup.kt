/*
 * Describes a group by id, name and letter; position may be null.
 */
package rugby

data class RugbyGroup(
	val id: String,
	val name: String,
	val letter: String,
	val position: Int?
)
