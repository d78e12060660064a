package menu

/**
 * What holds the menu's items (MenuItemStore is the one in the app).
 */
interface MenuProvider
