package app.stadium.model

/** The venue's frequently asked questions; [total] as the server counts them. */
data class Faqs(
    val total: Int,
    val data: List<Faq>
)
