// Stands in for one of the Tealium analytics SDK's modules (the SDK is not served here): the
// crash-reporter module, named in the configuration only.
package modules

object CrashReporterModule
