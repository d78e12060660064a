// Stands in for the Tealium analytics SDK's environments (the SDK is not served here).
package app.json3

enum class Environment { DEV, QA, PROD }
