/*
 * Hands the listed ids to the DAO's cancel-list consumption status update.
 */
package jp.soltara.tixpluslib.ticket.repository

fun TicketCommonRepository.cancelListStatusCoroutine(userUserTicketIds: List<Int>) = userTicketsDao.updateConsumptionStatusByCancelList(userUserTicketIds)
