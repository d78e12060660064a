package app.domain.grid

/** Extra metadata of a collection entry: the gender it filters by (empty when none). */
data class MetadataExtra(val gender: String)
