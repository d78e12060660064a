// Stands in for one of the Tealium analytics SDK's modules (the SDK is not served here): the
// privacy module, named in the configuration only.
package privacy

object PrivacyModule
