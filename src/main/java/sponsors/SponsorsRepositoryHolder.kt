/*
 * Holds one SponsorsRepository, which SponsorsByFormatFetch reads through the repository property.
 */
package sponsors

import app.repository.SponsorsRepository

class SponsorsRepositoryHolder(val repository: SponsorsRepository)
