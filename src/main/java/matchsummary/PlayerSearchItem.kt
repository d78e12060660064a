package matchsummary

import app.content.model.CategoryModel
import app.content.model.Image
import search.SearchElement

/** A player found by the search: a card with the player's picture and nickname (or name). */
class PlayerSearchItem(id: String, val name: String, val nickname: String, val imageUrl: Image, total: Int) :
    SearchElement(id, imageUrl, name, CategoryModel("", "", ""), "", false, total, null)
