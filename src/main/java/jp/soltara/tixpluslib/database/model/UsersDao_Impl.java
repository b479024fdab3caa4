/*
 * Inserts users rows and reads a user's family and first name from the users table through a Room
 * database handle. insertUsers passes the entity to an insertion adapter inside a transaction.
 * getUserName runs a two-column query and packs the first matching row into a UsersDao.UserName,
 * returning null when no row matches.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.Users;

import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UsersDao_Impl implements UsersDao {
    private final RoomDatabase __db;

    // Reused for each insert; its INSERT OR REPLACE statement overwrites a stored row that clashes
    // on a unique key.
    private final EntityInsertionAdapter<Users> __insertionAdapterOfUsers;

    public UsersDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUsers = new UsersInsertAdapter(__db);
    }

    @Override
    public void insertUsers(Users entity) {
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful runs only after insert returns, so an exception leaves
        // endTransaction to roll the insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfUsers.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public UsersDao.UserName getUserName(int user_id) {
        // The aliases rename the result columns, but the cursor is read by position below.
        // familyName must therefore stay first and firstName second in this select list.
        final String _sql = "select familyname as familyName, firstname as firstName from users where user_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, user_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final UsersDao.UserName _result;
            // Only the first matching row is used; no match gives null.
            if(_cursor.moveToFirst()) {
                final String _tmpFamilyName;
                // Indexes 0 and 1 follow the select list order, and a NULL in either column
                // becomes a Java null field.
                if (_cursor.isNull(0)) {
                    _tmpFamilyName = null;
                } else {
                    _tmpFamilyName = _cursor.getString(0);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(1)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(1);
                }
                _result = new UsersDao.UserName(_tmpFamilyName,_tmpFirstName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are needed, because both read columns are text and the key is an int.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
