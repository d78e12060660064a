package scaling

/** How a size limit is resolved when no fixed value is given: fit within, or fill. */
enum class ScaleMode { FIT, FILL }
