/*
 * Holds the reusable statement that deletes one face_picture row by its id. deleteFacePicture
 * binds the id to its single placeholder.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FacePictureDeleteStatement extends SharedSQLiteStatement {
  public FacePictureDeleteStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // There is a single placeholder at index 1, and it takes the row id.
    final String _query = "delete from face_picture where id = ?";
    return _query;
  }
}
