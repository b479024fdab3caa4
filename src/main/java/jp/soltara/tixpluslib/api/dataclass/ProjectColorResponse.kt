package jp.soltara.tixpluslib.api.dataclass

/**
 * プロジェクトカラーのレスポンス
 */
data class ProjectColorResponse(var status: Int, var extra: String?,
                                var response: ProjectColorResponseJsonList?)
