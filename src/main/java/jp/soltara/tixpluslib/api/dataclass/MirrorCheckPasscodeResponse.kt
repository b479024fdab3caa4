/*
 * Sealed root of mirror passcode check results, so a when over them can be exhaustive.
 */
package jp.soltara.tixpluslib.api.dataclass

sealed class MirrorCheckPasscodeResponse
