/*
 * Stores and reads a face photo collected count and a photo A registered flag through the SDK
 * database DAO, running every call on the IO dispatcher so callers can suspend from any thread.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.database.table.FacePhotoCollectedCount

internal class FacePhotoCollectedCountRepository : BaseRepository() {
  
  suspend fun saveCount(count: Int) = withContext(Dispatchers.IO) {
    SoltaraSDK.database.facePhotoCollectedCountDao().run {
      // When a record exists, only its count is updated and its photo A flag is kept; otherwise a
      // new record is upserted with default values for its other fields.
      if (get() != null) updateCount(count) else upsert(
        FacePhotoCollectedCount(
          count = count
        )
      )
    }
  }


  suspend fun resetCount() = withContext(Dispatchers.IO) {
    SoltaraSDK.database.facePhotoCollectedCountDao()
      .upsert(FacePhotoCollectedCount(count = 0, isPhotoARegistered = false))
  }

  suspend fun getCount(): Int = withContext(Dispatchers.IO) {
    // With no stored record, this returns 0.
    SoltaraSDK.database.facePhotoCollectedCountDao().get()?.count ?: 0
  }

  suspend fun saveCountWithPhotoARegistered(count: Int) = withContext(Dispatchers.IO) {
    SoltaraSDK.database.facePhotoCollectedCountDao()
      .upsert(FacePhotoCollectedCount(count = count, isPhotoARegistered = true))
  }

  suspend fun isPhotoARegistered(): Boolean = withContext(Dispatchers.IO) {
    // With no stored record, this returns false.
    SoltaraSDK.database.facePhotoCollectedCountDao().get()?.isPhotoARegistered ?: false
  }
}
