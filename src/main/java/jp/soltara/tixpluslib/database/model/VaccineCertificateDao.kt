/*
 * Room access to vaccine_certificate rows keyed by user_id. insertOrUpdateVaccineCertificate uses
 * the partial select as an existence probe and then chooses insert or update.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import jp.soltara.tixpluslib.database.table.VaccineCertificate

@Dao
interface VaccineCertificateDao {

    /**
     * Integer codes for the vp_status column.
     */
    companion object {
        // ワクチン提出状態
        const val VP_STATUS_NONE = 0    // ワクチン未提出
        const val VP_STATUS_SUB_APROVE = 1   // ワクチン提出済み(承認中)
        const val VP_STATUS_APROVE = 2   // ワクチン接種証明の提出が承認されています
    }

    @Insert
    fun insertVaccineCertificate(certificate: VaccineCertificate)

    @Update
    fun updateVaccineCertificate(certificate: VaccineCertificate)

    /**
     * Returns null when the user has no certificate row, which is how
     * insertOrUpdateVaccineCertificate tells the two cases apart.
     */
    @Query("select user_id, status, vp_status, image_url1, image_url2, image_url3 from vaccine_certificate where user_id = :userId ")
    fun isVaccineCertificateRecord(userId: Int): VaccineCertificate?

    @Query("select image_url1 from vaccine_certificate where user_id = :userId ")
    fun getImageUrl(userId: Int): String?

    fun insertOrUpdateVaccineCertificate(certificate: VaccineCertificate) {
        val dbRecord = this.isVaccineCertificateRecord(certificate.user_id)
        if (dbRecord != null) {
            // Overwrites the stored row completely with the incoming certificate.
            this.updateVaccineCertificate(certificate);
        } else {
            this.insertVaccineCertificate(certificate);
        }
    }
}
