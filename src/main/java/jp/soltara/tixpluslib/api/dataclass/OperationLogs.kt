/*
 * Moshi maps the JSON field "operation_logs" to a nullable list of ResultFlg.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json

data class OperationLogs(
    @Json(name = "operation_logs")
    var operationLogs: List<ResultFlg>?,
)
