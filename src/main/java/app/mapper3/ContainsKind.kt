package app.mapper3

import app.login.ConfigKind
import app.login.MenuItem

/** Whether any of the profile's [items] belongs to the section of [kind]. */
fun containsKind(kind: ConfigKind, items: List<MenuItem>): Boolean = items.any { it.configKind() == kind }
