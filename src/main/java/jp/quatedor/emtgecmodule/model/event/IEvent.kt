/*
 * Marker type that EventBus.send requires; it declares no members.
 */
package jp.quatedor.emtgecmodule.model.event

interface IEvent
