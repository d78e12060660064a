package consents

/** The consents the server asks for, and those it lists apart (secondary). */
data class ConsentsResponse(
    val consents: List<ConsentItem>,
    val secondaryConsents: List<ConsentItem>
)
