/*
 * Looks up a face picture record for a user ticket, choosing the DAO query by whether a faceId was
 * given, and runs on the caller's thread.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.FacePicture

internal fun TicketCommonRepository.checkFacePicture(
    userTicketId: Int,
    faceId: Int?
): FacePicture? {
    // A null faceId switches to a separate query keyed only by userTicketId.
    return if (faceId != null) {
        facePictureDao
            .isFacePictureRecord(userTicketId, faceId)
    } else {
        facePictureDao
            .isFacePictureRecordWithNull(userTicketId)
    }
}
