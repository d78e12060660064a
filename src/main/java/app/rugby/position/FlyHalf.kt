package app.rugby.position

/**
 * Stateless singleton; as a data object its toString() is "FlyHalf".
 */
data object FlyHalf : RugbyPosition
