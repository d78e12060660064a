/*
 * Wraps a FootballRepository, exposed as the public source property.
 */
package obtedex

import app.repository.FootballRepository

class PlayerMapperHolder(
    val source: FootballRepository,
)
