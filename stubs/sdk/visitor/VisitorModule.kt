// Stands in for one of the Tealium analytics SDK's modules (the SDK is not served here): the
// visitor-service module, named in the configuration only.
package visitor

object VisitorModule
