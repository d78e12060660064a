// Stands in for the stories SDK's marker of endpoints that need the user token (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.user_management.annotations

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthNeeded
