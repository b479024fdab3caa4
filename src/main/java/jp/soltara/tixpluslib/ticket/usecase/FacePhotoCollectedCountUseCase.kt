/*
 * Keeps a count of collected face photos in a repository and reports whether collection has
 * reached 6. Each add method reads the stored count, returns it unchanged if it is already 6 or
 * more, and otherwise saves and returns the raised value. addPhotoACount also adds only once,
 * using a registered flag saved along with the count.
 */
package jp.soltara.tixpluslib.ticket.usecase

import jp.soltara.tixpluslib.ticket.repository.FacePhotoCollectedCountRepository

class FacePhotoCollectedCountUseCase {

    private val repository = FacePhotoCollectedCountRepository()

    companion object {
        private const val TAG = "FaceAuthDebugHandler"
    }

    /**
     * 写真ごとのカウントを追加
     * @param count 追加する枚数
     * @return 更新後のカウント値
     */
    suspend fun addCount(count: Int): Int {
        val currentCount = repository.getCount()
        // The cap is checked before adding, so the count can pass 6. For example, with a stored
        // count of 5, adding 3 saves and returns 8.
        if (currentCount >= 6) {
            return currentCount
        }

        val newCount = currentCount + count
        repository.saveCount(newCount)
        return newCount
    }

    suspend fun isPhotoARegistered(): Boolean = repository.isPhotoARegistered()

    suspend fun addPhotoACount(): Int {
        val currentCount = repository.getCount()
        if (currentCount >= 6) return currentCount
        val isRegistered = repository.isPhotoARegistered()
        if (isRegistered) return currentCount

        val newCount = currentCount + 1
        // The new count and the photo A flag are saved in one call, so a later addPhotoACount call
        // returns the count without adding.
        repository.saveCountWithPhotoARegistered(newCount)
        return newCount
    }

    /**
     * すべての写真が撮影完了したかを判定
     * @return 6枚すべて撮影完了している場合はtrue
     */
    suspend fun isAllPhotosCollected(): Boolean {
        return repository.getCount() >= 6
    }

    /**
     * カウントをリセット
     */
    suspend fun resetCount() {
        repository.resetCount()
    }
}
