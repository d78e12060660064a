// Stands in for the stories SDK's job handle (the SDK is not served here): a coroutine job.
package app.data.coroutines

typealias MomentsJob = kotlinx.coroutines.Job
