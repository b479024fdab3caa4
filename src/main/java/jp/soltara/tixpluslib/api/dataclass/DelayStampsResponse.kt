/*
 * Sealed root that DelayStampsSuccess and DelayStampsError extend, so a when expression can branch
 * on them.
 */
package jp.soltara.tixpluslib.api.dataclass

sealed class DelayStampsResponse { }
