package app.stadium.model

/** One frequently asked question about the venue. */
data class Faq(
    val question: String,
    val answer: String
)
