/*
 * Lists the preview error kinds, each tied to an error message string.
 */
package preview2

enum class PreviewNewsDetailError(val type: String) {
    EXPIRED_QR("aggregate_root_not_found_exception"),
    ID_NOT_VALID("invalid_identifier_exception")
}
