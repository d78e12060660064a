// Stands in for one of the Tealium analytics SDK's modules (the SDK is not served here): the
// collector module, named in the configuration only.
package collectors

object ModuleFactory
