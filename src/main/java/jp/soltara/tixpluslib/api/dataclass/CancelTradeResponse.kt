/*
 * Sealed root for cancel-trade results, with CancelTradeSuccess as a subclass.
 */
package jp.soltara.tixpluslib.api.dataclass

sealed class CancelTradeResponse
