/*
 * Supplies the INSERT statement and parameter binding that VaccineCertificateDao_Impl uses to add
 * a vaccine_certificate row. The base adapter fetches the SQL from createQuery and calls bind to
 * fill ten placeholders from the entity's getters, in the same order as the column list.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.VaccineCertificate;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VaccineCertificateInsertAdapter extends EntityInsertionAdapter<VaccineCertificate> {
    public VaccineCertificateInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // With OR IGNORE, a row that clashes on a unique key is skipped without error and the
        // stored one is kept. Changing an existing certificate goes through the update adapter
        // instead.
        return "INSERT OR IGNORE INTO `vaccine_certificate` (`user_id`,`vp_status`,`image_url_base`,`expired_at`,`vp_vaccinated_at_year`,`vp_vaccinated_at_month`,`vp_vaccinated_at_day`,`vp_vaccinated_at_hour`,`vp_vaccinated_at_minute`,`local_updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, VaccineCertificate value) {
        // Placeholders are 1-based: 1 is user_id, 2 vp_status, 3 image_url_base, 4 expired_at, 5
        // to 9 the vaccinated-at year, month, day, hour and minute, and 10 local_updated_at.
        stmt.bindLong(1, value.getUser_id());
        if (value.getVp_status() == null) {
            stmt.bindNull(2);
        } else {
            // vp_status is an Integer, so a present value is unboxed and widened to long; for
            // example 2 binds as 2L.
            stmt.bindLong(2, value.getVp_status());
        }
        if (value.getImage_url_base() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getImage_url_base());
        }
        // expired_at and local_updated_at are primitive longs, bound directly with no null branch.
        stmt.bindLong(4, value.getExpired_at());
        if (value.getVp_vaccinated_at_year() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getVp_vaccinated_at_year());
        }
        if (value.getVp_vaccinated_at_month() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getVp_vaccinated_at_month());
        }
        if (value.getVp_vaccinated_at_day() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getVp_vaccinated_at_day());
        }
        if (value.getVp_vaccinated_at_hour() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getVp_vaccinated_at_hour());
        }
        if (value.getVp_vaccinated_at_minute() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getVp_vaccinated_at_minute());
        }
        stmt.bindLong(10, value.getLocal_updated_at());
    }
}
