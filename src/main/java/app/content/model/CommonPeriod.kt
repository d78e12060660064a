/*
 * Immutable period record with identifiers, display names and a free-form type string.
 */
package app.content.model

data class CommonPeriod(val id: String, val name: String, val shortName: String, val type: String)
