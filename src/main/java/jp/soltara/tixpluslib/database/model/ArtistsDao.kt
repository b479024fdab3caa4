/*
 * Room DAO for the artists table that finds one artist row by its master artist id, returning null
 * when nothing matches, and inserts new rows.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import jp.soltara.tixpluslib.database.table.Artists

@Dao
interface ArtistsDao {
    /**
     * アーティストIDがテーブルに存在するかを検索
     */
    @Query("select * from artists where mst_artist_id = :mst_artist_id")
    fun getArtistsByArtistID(mst_artist_id: String): Artists?

    @Insert
    fun insertArtists(artists: Artists)

}
