package wv

/** The match's leading tag followed by its own tags (as the team and competition mappers build them). */
fun withLeadingTag(leadingTag: String, tags: List<String>): List<String> = listOf(leadingTag) + tags
