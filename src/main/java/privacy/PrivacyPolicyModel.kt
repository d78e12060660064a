package privacy

/** A version of the privacy policy: its number (major.minor), summary and full text. */
data class PrivacyPolicyModel(
    val minor: Int,
    val major: Int,
    val description: String,
    val content: String
) {
    /** The policy's full text. */
    val text: String get() = content
}
