/*
 * Sealed root that lets callers match CheckDataLockSuccess and CheckDataLockError in a when.
 */
package jp.soltara.tixpluslib.api.dataclass

sealed class CheckDataLockResponse
