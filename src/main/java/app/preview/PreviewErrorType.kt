/*
 * Pairs each preview failure kind with the type string that identifies it.
 */
package app.preview

enum class PreviewErrorType(val type: String) {
    EXPIRED_QR("aggregate_root_not_found_exception"),
    ID_NOT_VALID("invalid_identifier_exception"),
}
