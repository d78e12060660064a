/*
 * Immutable gender record nested in both competition and team models.
 */
package app.common.model

data class GenderCommon(val id: String, val name: String, val type: String)
