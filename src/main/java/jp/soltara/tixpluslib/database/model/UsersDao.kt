/*
 * Room access to the users table: it upserts user rows and reads a user's two name columns into
 * the nested UserName.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import jp.soltara.tixpluslib.database.table.Users

@Dao
interface UsersDao {
    /**
     * A conflicting row is deleted and replaced rather than causing an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUsers(users: Users)

    /**
     * The aliases match the UserName property names. The result is null when no user has this id.
     */
    @Query("select familyname as familyName, firstname as firstName from users where user_id = :userId")
    fun getUserName(userId: Int): UserName?

    data class UserName(
        val familyName: String?, val firstName: String?
    )

}
