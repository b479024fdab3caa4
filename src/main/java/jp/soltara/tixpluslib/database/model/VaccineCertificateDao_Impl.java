/*
 * Stores and reads vaccine_certificate rows keyed by user_id through a Room database handle. The
 * constructor builds two write adapters: an INSERT OR IGNORE one and an UPDATE keyed on user_id,
 * each called inside its own transaction. insertOrUpdateVaccineCertificate instead hands the
 * entity to the interface's default implementation inside an outer transaction. The reads query on
 * user_id and take only the first row, mapping either all ten columns or just image_url_base, with
 * null when nothing matches. Every query closes its cursor and releases its pooled statement in a
 * finally block.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.VaccineCertificate;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VaccineCertificateDao_Impl implements VaccineCertificateDao {
    private final RoomDatabase __db;

    // Its INSERT OR IGNORE statement skips a row that clashes on a unique key and keeps the stored
    // one, so a plain insert does not change existing data.
    private final EntityInsertionAdapter<VaccineCertificate> __insertionAdapterOfVaccineCertificate;

    // Rewrites the row whose user_id matches the entity's user_id.
    private final EntityDeletionOrUpdateAdapter<VaccineCertificate> __updateAdapterOfVaccineCertificate;

    public VaccineCertificateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVaccineCertificate = new VaccineCertificateInsertAdapter(__db);
        this.__updateAdapterOfVaccineCertificate = new VaccineCertificateUpdateAdapter(__db);
    }

    @Override
    public void insertVaccineCertificate(VaccineCertificate entity) {
        __db.assertNotSuspendingTransaction();
        // The insert counts as done only if it returns; an exception skips
        // setTransactionSuccessful, and endTransaction rolls back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfVaccineCertificate.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateVaccineCertificate(VaccineCertificate entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE for this entity; if no row has its user_id, nothing changes.
            __updateAdapterOfVaccineCertificate.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the interface's default insert-or-update logic inside one transaction
    @Override
    public void insertOrUpdateVaccineCertificate(VaccineCertificate entity) {
        // Any database work the default logic does through this DAO runs inside this transaction.
        // It commits together only if the call returns normally.
        __db.beginTransaction();
        try {
            VaccineCertificateDao.DefaultImpls.insertOrUpdateVaccineCertificate(this, entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public VaccineCertificate isVaccineCertificateRecord(int user_id) {
        // select * is mapped by column name below, so the table's column order does not matter
        // here.
        final String _sql = "select * from vaccine_certificate where user_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, user_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved by name once; a missing column makes getColumnIndexOrThrow
            // throw before any row is read.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfVpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vp_status");
            final int _cursorIndexOfImageUrlBase = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url_base");
            final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_at");
            final int _cursorIndexOfVpVaccinatedAtYear = CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_year");
            final int _cursorIndexOfVpVaccinatedAtMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_month");
            final int _cursorIndexOfVpVaccinatedAtDay = CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_day");
            final int _cursorIndexOfVpVaccinatedAtHour = CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_hour");
            final int _cursorIndexOfVpVaccinatedAtMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "vp_vaccinated_at_minute");
            final int _cursorIndexOfLocalUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "local_updated_at");
            final VaccineCertificate _result;
            // Only the first matching row is read. With no match the method returns null, so a
            // non-null result means a row exists for this user_id.
            if(_cursor.moveToFirst()) {
                final int _tmpUser_id;
                _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
                // vp_status is a boxed Integer, so SQL NULL stays null instead of becoming a
                // number.
                final Integer _tmpVp_status;
                if (_cursor.isNull(_cursorIndexOfVpStatus)) {
                    _tmpVp_status = null;
                } else {
                    _tmpVp_status = _cursor.getInt(_cursorIndexOfVpStatus);
                }
                final String _tmpImage_url_base;
                if (_cursor.isNull(_cursorIndexOfImageUrlBase)) {
                    _tmpImage_url_base = null;
                } else {
                    _tmpImage_url_base = _cursor.getString(_cursorIndexOfImageUrlBase);
                }
                // expired_at and local_updated_at are read as primitive longs with no null check,
                // unlike the nullable columns.
                final long _tmpExpired_at;
                _tmpExpired_at = _cursor.getLong(_cursorIndexOfExpiredAt);
                // The vaccinated-at year, month, day, hour and minute are separate text columns,
                // each read with the same NULL-to-null rule.
                final String _tmpVp_vaccinated_at_year;
                if (_cursor.isNull(_cursorIndexOfVpVaccinatedAtYear)) {
                    _tmpVp_vaccinated_at_year = null;
                } else {
                    _tmpVp_vaccinated_at_year = _cursor.getString(_cursorIndexOfVpVaccinatedAtYear);
                }
                final String _tmpVp_vaccinated_at_month;
                if (_cursor.isNull(_cursorIndexOfVpVaccinatedAtMonth)) {
                    _tmpVp_vaccinated_at_month = null;
                } else {
                    _tmpVp_vaccinated_at_month = _cursor.getString(_cursorIndexOfVpVaccinatedAtMonth);
                }
                final String _tmpVp_vaccinated_at_day;
                if (_cursor.isNull(_cursorIndexOfVpVaccinatedAtDay)) {
                    _tmpVp_vaccinated_at_day = null;
                } else {
                    _tmpVp_vaccinated_at_day = _cursor.getString(_cursorIndexOfVpVaccinatedAtDay);
                }
                final String _tmpVp_vaccinated_at_hour;
                if (_cursor.isNull(_cursorIndexOfVpVaccinatedAtHour)) {
                    _tmpVp_vaccinated_at_hour = null;
                } else {
                    _tmpVp_vaccinated_at_hour = _cursor.getString(_cursorIndexOfVpVaccinatedAtHour);
                }
                final String _tmpVp_vaccinated_at_minute;
                if (_cursor.isNull(_cursorIndexOfVpVaccinatedAtMinute)) {
                    _tmpVp_vaccinated_at_minute = null;
                } else {
                    _tmpVp_vaccinated_at_minute = _cursor.getString(_cursorIndexOfVpVaccinatedAtMinute);
                }
                final long _tmpLocal_updated_at;
                _tmpLocal_updated_at = _cursor.getLong(_cursorIndexOfLocalUpdatedAt);
                // Argument order must match the VaccineCertificate constructor, which follows the
                // same order as the column list.
                _result = new VaccineCertificate(_tmpUser_id,_tmpVp_status,_tmpImage_url_base,_tmpExpired_at,_tmpVp_vaccinated_at_year,_tmpVp_vaccinated_at_month,_tmpVp_vaccinated_at_day,_tmpVp_vaccinated_at_hour,_tmpVp_vaccinated_at_minute,_tmpLocal_updated_at);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String getImageUrl(int user_id) {
        // Selects a single column, which is why the cursor is read at index 0.
        final String _sql = "select image_url_base from vaccine_certificate where user_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, user_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // A missing row and a NULL image_url_base both give null, so the result alone cannot
            // tell the two cases apart.
            if(_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are needed; every column maps to int, Integer, long or String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
