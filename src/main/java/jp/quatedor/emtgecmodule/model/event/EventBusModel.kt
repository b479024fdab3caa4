/*
 * Holds one EventBus shared by every caller of instance.
 */
package jp.quatedor.emtgecmodule.model.event

object EventBusModel {

    val instance: EventBus
        get() = eventBus

    private val eventBus: EventBus = EventBus()
}
