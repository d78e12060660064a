/*
 * Carries a single id string, the only field of this response.
 */
package ralrivel.model

data class RalriVelGeneralResponse(
    val id: String
)
