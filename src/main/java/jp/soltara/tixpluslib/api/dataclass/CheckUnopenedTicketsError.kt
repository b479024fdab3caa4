/*
 * Error result of an unopened tickets check, holding status, extra text and an error body.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CheckUnopenedTicketsError(
    var status: Int,

    var extra: String?,

    var response: CommonErrorJson?,
) : CheckUnopenedTicketsResponse()
