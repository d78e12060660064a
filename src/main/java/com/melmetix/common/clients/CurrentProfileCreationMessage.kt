/*
 * Singleton that supplies, on invoke, a notice that a missing access token creates a new profile
 * counted toward monthly active users.
 */
package com.melmetix.common.clients

internal object CurrentProfileCreationMessage : Function0<Any> {
    override fun invoke() = "The EngagementSDK is creating a new User Profile because it was initialized without an existing Access Token.\n" +
        "The created User Profile will be counted towards the Monthly Active Users (MAU) calculation.\n" +
        "For more information: https://docs.sdk.example/docs/user-profiles"
}
