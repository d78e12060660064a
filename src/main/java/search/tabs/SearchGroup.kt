package search.tabs

import search.SearchElement

/** The first results of one type, with the server's count of all results of that type. */
class SearchGroup<T : SearchElement>(val count: Int, val items: List<T>)
