/*
 * Carries a single url string, the only field of this response.
 */
package ralrivel.model

data class RalriVelDownloadResponse(
    val url: String
)
