/*
 * Kana check payload whose completed flag is nullable, so it can be true, false or absent.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CheckKanaResponseJsonList(
    var completed: Boolean?
)
