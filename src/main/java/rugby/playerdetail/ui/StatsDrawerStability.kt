/*
 * Declares an empty view model type that extends BaseViewModel and adds no members.
 */
package rugby.playerdetail.ui

import app.module.common.BaseViewModel

class StatsDrawerStability: BaseViewModel()
