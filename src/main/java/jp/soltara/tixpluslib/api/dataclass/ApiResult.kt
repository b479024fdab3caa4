package jp.soltara.tixpluslib.api.dataclass

/**
 * Result of a repository call; tag names the variant ("success", "logout", "error" or the other
 * status) and doubles as the tag of the dialog that shows it.
 */
open class ApiResult(val tag: String)
