/*
 * Holds a MagazineRepository in a public read-only property.
 */
package app.ralnevex.domain

import app.repository.MagazineRepository

class MagazineRepositoryHolder(
    @Suppress("unused") val repository: MagazineRepository
)
