/*
 * Tells Room how to write one Artists object as a row of mst_artists, binding its three properties
 * to the placeholders in column order.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.Artists;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ArtistsInsertionAdapter extends EntityInsertionAdapter<Artists> {
  public ArtistsInsertionAdapter(RoomDatabase database) {
    super(database);
  }
  
  // SQL used for inserting a row
  @Override
  public final String createQuery() {
    // OR REPLACE makes an insert that conflicts on a unique key overwrite the existing row instead
    // of failing.
    return "INSERT OR REPLACE INTO `mst_artists` (`mst_artist_id`,`name_visible`,`thumbnail_url`) VALUES (?,?,?)";
  }
  
  @Override
  public final void bind(SupportSQLiteStatement stmt, Artists value) {
    stmt.bindString(1, value.getArtist_id());
    stmt.bindString(2, value.getName_visible());
    
    // Only the thumbnail may be null; it is bound as SQL NULL, so the DAO reads it back as null.
    if (value.getThumbnail_url() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getThumbnail_url());
    }
  }
}
