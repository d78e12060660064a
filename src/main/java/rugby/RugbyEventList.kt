/*
 * Wraps a list of match events; as a plain class it compares by identity.
 */
package rugby

class RugbyEventList(val events: List<RugbyEvent>)
