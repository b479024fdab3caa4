/*
 * Successful unopened tickets check result, holding status, extra text and an optional Tkids
 * payload.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CheckUnopenedTicketsSuccess(
    var status: Int,

    var extra: String?,

    var response: Tkids?
) : CheckUnopenedTicketsResponse()
