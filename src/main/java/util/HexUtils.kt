package util

/** Checks on the codes the player page turns into flags. */
object HexUtils {
    /** A missing or blank code has no flag to show. */
    fun isInvalid(code: String?): Boolean = code.isNullOrBlank()
}
