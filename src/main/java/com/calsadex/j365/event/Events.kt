/*
 * Wraps the default EventBus instance so subscribers register, unregister and receive posted
 * events on one shared bus.
 */
package com.calsadex.j365.event

import org.greenrobot.eventbus.EventBus

object Events {

    fun subscribe(subscriber: Any) {
        EventBus.getDefault().register(subscriber)
    }

    fun unsubscribe(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
