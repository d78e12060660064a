/*
 * Forwards a Boolean to the activity's showPreview value on each call.
 */
package com.weldaria.maker.core

class MainActivityValueSetter(private val activity: MainActivity) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        activity.showPreview.value = it
    }
}
