/*
 * Describes one particle; ParticleAnimation reads its duration as milliseconds.
 */
package reactions

data class ParticleModel(
    val verticalFraction: Float,
    val horizontalFraction: Float,
    val initialScale: Float,
    val duration: Int,
    val emoji: String
)
