/*
 * Groups the keys, tenant identifiers, secrets and authorization header value a repository setup
 * needs, held as plain strings.
 */
package config

data class RepositoryConfig(
    val subscriptionKey: String,
    val genericSubscriptionKey: String,
    val xTenantAppKey: String,
    val clubIdDranoLin: String,
    val clubUrlEnvironmentDranoLin: String,
    val tenantIdDranoLin: String,
    val tenantKeyDranoLin: String,
    val tenantSecretDranoLin: String,
    val authorizationHeader: String
)
