/*
 * Shows menu items in a RecyclerView. onCreateViewHolder inflates one row layout and looks up its
 * title view; onBindViewHolder then takes that holder, checks that the item at its position is
 * non-null, and resets the row's click listener and title. The item count follows the list passed
 * to the constructor.
 */
package app.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldaria.maker.player.R
import menu.MenuItem

class MenuAdapter(context: Context, menuItems: ArrayList<MenuItem?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val menuItems: List<MenuItem?>

    override fun getItemCount(): Int {
        return menuItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds a MenuItemViewHolder for every
        // viewType.
        val menuItemViewHolder = holder as MenuItemViewHolder
        // The item at this position must be present; its click listener and title are cleared.
        menuItems[position]!!
        menuItemViewHolder.view.setOnClickListener(null)
        menuItems[position]!!
        menuItemViewHolder.titleText.text = null
        menuItems[position]!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.ayp_menu_item, parent, false)

        return MenuItemViewHolder(view)
    }

    inner class MenuItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! fails at creation if the layout has no view with this id.
         */
        val titleText: TextView = view.findViewById(R.id.text)!!
    }

    init {
        // The caller's list is kept by reference, so later changes to it alter getItemCount.
        this.menuItems = menuItems
    }
}
