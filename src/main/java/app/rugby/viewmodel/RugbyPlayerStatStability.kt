/*
 * Empty view model that extends BaseViewModel and adds no state or behavior.
 */
package app.rugby.viewmodel

import app.module.common.BaseViewModel

class RugbyPlayerStatStability: BaseViewModel()
