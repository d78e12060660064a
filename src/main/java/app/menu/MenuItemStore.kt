/*
 * Keeps a private, empty item list and declares no other members.
 */
package app.menu

import android.content.Context
import menu.MenuItem
import menu.MenuProvider

class MenuItemStore(val context: Context) : MenuProvider {

    private val items = ArrayList<MenuItem>()


}
