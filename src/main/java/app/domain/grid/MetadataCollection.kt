package app.domain.grid

/**
 * Metadata entry. All fields are required and non-null.
 */
data class MetadataCollection(
    val metadataId : String,
    val source : String,
    val target : String,
    val targetEntity : String,
    val targetEntityId : String,
    val extra : MetadataExtra,
) {
    /** The entry's id (its [metadataId]). */
    val id: String get() = metadataId

    object MetadataCollectionPreviews {
        /**
         * Preview fixture with fixed values: metadataId "1", targetEntityId "3", and extra built from
         * "gender".
         */
        fun sampleMetadataCollection() : MetadataCollection = MetadataCollection(
            metadataId = "1",
            source = "source",
            target = "target",
            targetEntity = "targetEntity",
            targetEntityId = "3",
            extra = MetadataExtra(
                "gender"
            )

        )
    }
}
