/*
 * Sealed root of login check results, so a when over them can be exhaustive.
 */
package jp.soltara.tixpluslib.api.dataclass

sealed class LoginCheckResponse
