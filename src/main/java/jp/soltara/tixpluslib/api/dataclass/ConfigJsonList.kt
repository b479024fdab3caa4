/*
 * Holds a single setting typed as a nullable Int, not a Boolean.
 */
package jp.soltara.tixpluslib.api.dataclass

data class ConfigJsonList(
    // MemoColle関連
    val isShowMemocolleListLink: Int?
)
