package modes

/** How a round's standings are shown: one table, one table per group, or a cup's games. */
enum class ClassificationMode {
    CLASSIFICATION,
    CLASSIFICATIONGROUPS,
    CUP
}
