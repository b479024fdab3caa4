/*
 * Provides the SQL text and parameter binding that UsersDao_Impl uses to insert a Users row. The
 * base adapter takes the statement from createQuery and calls bind to fill the eleven placeholders
 * from the entity's getters, in the column order of the SQL.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.Users;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UsersInsertAdapter extends EntityInsertionAdapter<Users> {
    public UsersInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, an insert that clashes on a unique key replaces the stored row. bind
        // must follow this placeholder order: user_id, image_url, plusmember_id, tguard_id,
        // mail_address, phone_Int, familyname, firstname, nickname, familyname_kana,
        // firstname_kana.
        return "INSERT OR REPLACE INTO `users` (`user_id`,`image_url`,`plusmember_id`,`tguard_id`,`mail_address`,`phone_Int`,`familyname`,`firstname`,`nickname`,`familyname_kana`,`firstname_kana`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Users value) {
        // user_id comes from a primitive getter, so it is bound as a long with no null branch.
        stmt.bindLong(1, value.getUser_id());
        if (value.getImage_url() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getImage_url());
        }
        if (value.getPlusmember_id() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getPlusmember_id());
        }
        // Unlike the other text columns, tguard_id goes straight to bindString, so this path
        // expects a non-null value.
        stmt.bindString(4, value.getTguard_id());
        if (value.getMail_address() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getMail_address());
        }
        // The remaining nullable text fields at positions 5 through 11 each map an absent value to
        // SQL NULL.
        if (value.getPhone_Int() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getPhone_Int());
        }
        if (value.getFamilyname() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getFamilyname());
        }
        if (value.getFirstname() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getFirstname());
        }
        if (value.getNickname() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getNickname());
        }
        if (value.getFamilyname_kana() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getFamilyname_kana());
        }
        if (value.getFirstname_kana() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getFirstname_kana());
        }
    }
}
