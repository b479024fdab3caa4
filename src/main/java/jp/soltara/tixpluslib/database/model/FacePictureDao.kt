/*
 * Manages face_picture rows identified by user_id plus fpid, with separate queries for a null
 * fpid. The default methods look up a matching row first, then update it under its own id, insert
 * a new row, or delete it, so each user keeps at most one row per fpid through these paths.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import jp.soltara.tixpluslib.database.table.FacePicture

@Dao
interface FacePictureDao {

    /**
     * 同じfpidが発行されたユーザがいるか取得
     */
    @Query("select * from face_picture where user_id = :user_id and fpid = :fpid")
    fun isFacePictureRecord(user_id: Int, fpid: Int): FacePicture?

    /**
     * 顔写真が未発行のユーザがいるか取得
     */
    @Query("select * from face_picture where user_id = :user_id and fpid is null")
    fun isFacePictureRecordWithNull(user_id: Int): FacePicture?

    /**
     * ユーザのfpidに対する顔写真URLを取得
     */
    @Query("select image_url_base from face_picture where user_id = :userId and fpid = :fpid")
    fun getImageUrl(userId:Int, fpid:Int): String?

    /**
     * ユーザの顔写真未発行のレコード内の顔写真URLを取得
     */
    @Query("select image_url_base from face_picture where user_id = :userId and fpid is null")
    fun getImageUrlWithNull(userId: Int): String?

    /**
     * 顔写真新規登録
     */
    @Insert
    fun insertFacePicture(facePicture: FacePicture)

    /**
     * 顔写真新規登録または更新
     * 購入ユーザーが更新、すでに顔認証情報がある場合はIDを指定
     */
    fun insertOrUpdateFacePicture(facePicture: FacePicture) {
        // すでに同じfpidが発行されたユーザがいるか取得、いなければnull
        val fpid = facePicture.fpid
        // SQL never treats fpid = null as true, so a null fpid needs the is null query: user 5
        // with fpid null finds that user's row whose fpid is null, while fpid 7 matches only user
        // 5's row with fpid 7.
        val facePictureRecord: FacePicture? =
            if (fpid != null) isFacePictureRecord(facePicture.user_id, fpid) else isFacePictureRecordWithNull(
                facePicture.user_id
            )

        if (facePictureRecord != null){
            // 顔認証申請済の場合はidを設定して更新
            facePicture.id = facePictureRecord.id
            // The stored id copied onto the object makes this update, matched by primary key,
            // overwrite the existing row instead of adding a second one.
            updateFacePicture(facePicture)
        }else{
            // 顔写真データを追加
            insertFacePicture(facePicture)
        }
    }

    /**
     * ユーザの顔写真データを削除
     */
    @Query("delete from face_picture where id = :id")
    fun deleteFacePicture(id: Int)

    /**
     * 顔写真データを削除
     */
    fun removeFacePicture(userId: Int, fpid: Int?) {
        val facePictureRecord: FacePicture? =
            if (fpid != null) isFacePictureRecord(userId, fpid) else isFacePictureRecordWithNull(userId)

        if (facePictureRecord != null){
            // Deletes only the row found by the lookup; when nothing matches, the method does
            // nothing.
            deleteFacePicture(facePictureRecord.id)
        }
    }

    /**
     * ユーザの顔写真データを更新
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateFacePicture(facePicture: FacePicture)

    /**
     * 顔写真新規登録または更新
     * TicketListのfpidでユーザの顔写真データを更新
     */
    fun insertOrUpdateFacePictureByTicketList(facePicture: FacePicture) {
        // すでに同じfpidが発行されたユーザがいるか取得、いなければnull
        val fpid = facePicture.fpid
        val facePictureRecord: FacePicture? =
            if (fpid != null) isFacePictureRecord(facePicture.user_id, fpid) else isFacePictureRecordWithNull(
                facePicture.user_id
            )

        if (facePictureRecord != null){
            // 顔認証申請済の場合はidを設定して更新
            facePicture.id = facePictureRecord.id
            // Unlike insertOrUpdateFacePicture, the stored image URL and local update time are
            // carried over, so this refresh overwrites every other field but keeps those two.
            facePicture.image_url_base = facePictureRecord.image_url_base
            facePicture.local_updated_at = facePictureRecord.local_updated_at
            updateFacePicture(facePicture)
        }else{
            // 顔写真データを追加
            insertFacePicture(facePicture)
        }
    }

}
