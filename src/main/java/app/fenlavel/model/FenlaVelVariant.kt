package app.fenlavel.model

/** The fan directory card layouts; the module config's variant names one by [value]. */
enum class FenlaVelVariant(val value: String) {
    A("fan-directory-card-a"),
    B("fan-directory-card-b")
}
