/*
 * Passes all nine constructor values, in the same order, straight to SearchElement and adds
 * nothing of its own.
 */
package app.match.detail

import app.content.model.CategoryModel
import app.content.model.Image
import search.SearchElement

class MatchDetailItem(id : String, logo : Image, text : String, category : CategoryModel, subtext : String, show : Boolean, timeRemaining: Int, contentDescription : String, index: Int) :
    SearchElement(id,logo,text,category,subtext,show,timeRemaining,contentDescription,index)
