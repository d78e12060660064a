// Stands in for the stories SDK's error of a failed request to its server (the SDK is not served
// here); each kind of failure is a subclass.
package app.stories

abstract class RequestError : Exception()
