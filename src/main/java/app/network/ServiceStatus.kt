package app.network

/** Where a request to the content server stands: running, answered, or failed. */
enum class ServiceStatus {
    LOADING,
    SUCCESS,
    FAIL
}
