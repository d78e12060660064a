// Stands in for one of the Tealium analytics SDK's modules (the SDK is not served here): the
// lifecycle-autotracking module, named in the configuration only.
package modules

object AutotrackingModule
