/*
 * Sealed root of cancel-distribution results, so a when over its subclasses, such as
 * CancelDistributionError, can be exhaustive.
 */
package jp.soltara.tixpluslib.api.dataclass

sealed class CancelDistributionResponse {

}
