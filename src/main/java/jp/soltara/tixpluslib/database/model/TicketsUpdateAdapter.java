/*
 * Binds a Tickets entity into a full-row UPDATE of mst_tickets, matched by id. The DAO's update
 * adapter binds one entity, then runs the statement. Every column is rewritten, so any field the
 * entity leaves at a default overwrites the stored value.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.Tickets;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The DAO shares one instance across every updateTickets call, and its compiled statement is
 * reused between calls.
 */
public final class TicketsUpdateAdapter extends EntityDeletionOrUpdateAdapter<Tickets> {
  public TicketsUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  /**
   * With UPDATE OR ABORT, a constraint violation undoes only this statement's changes and raises
   * an error, which the DAO's transaction then rolls back. id is both set and matched from the
   * same getter, so the key keeps its value.
   */
  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `mst_tickets` SET `id` = ?,`mst_concert_id` = ?,`precede_id` = ?,`mst_stamp_id` = ?,`is_artist_name_visible` = ?,`is_tour_name_visible` = ?,`mst_ticket_passcode` = ?,`mst_ticket_passcode_mirror` = ?,`seat_display_at_year` = ?,`seat_display_at_month` = ?,`seat_display_at_day` = ?,`seat_display_at_hour` = ?,`seat_display_at_minute` = ?,`seat_display_at_milli` = ?,`ticket_image_url` = ?,`bg_picture_url` = ?,`ticket_face_type` = ?,`stamp_start_at_milli` = ?,`stamp_end_at_milli` = ?,`auction_level` = ?,`mst_ticket_is_new_memocolle` = ?,`mst_ticket_memocolle_link_type` = ?,`mst_ticket_privilege_url` = ?,`ticket_price` = ?,`stamp_type` = ?,`privilege_id` = ?,`warning_message` = ?,`warning_message_showed` = ?,`is_user_name_visible` = ?,`is_seat_visible` = ?,`is_concert_date_visible` = ?,`is_concert_time_visible` = ?,`is_seat_in_title` = ?,`is_stamped_date_visible` = ?,`label_artist` = ?,`label_venue` = ?,`label_concert_date` = ?,`label_open` = ?,`label_start` = ?,`label_name` = ?,`label_seat` = ?,`label_color_concert` = ?,`label_color_ticket` = ?,`text_color_concert` = ?,`text_color_ticket` = ?,`text_color_guidance` = ?,`text_color_stamp` = ?,`tokutei_kogyo_flg` = ?,`ticket_image_margin_color` = ? WHERE `id` = ?";
  }

  /**
   * Placeholders 1 to 49 follow the SET list in order, and 50 is the WHERE id. A column added to
   * the SQL needs a bind at the matching position here, and the WHERE index must shift with it.
   */
  @Override
  public final void bind(SupportSQLiteStatement __stmt, Tickets __value) {
    __stmt.bindLong(1, __value.getId());
    __stmt.bindLong(2, __value.getMst_concert_id());
    __stmt.bindLong(3, __value.getPrecede_id());
    // Boxed Integer fields bind NULL when empty. The null check comes first because bindLong takes
    // a primitive, and unboxing null would throw.
    if (__value.getMst_stamp_id() == null) {
      __stmt.bindNull(4);
    } else {
      __stmt.bindLong(4, __value.getMst_stamp_id());
    }
    __stmt.bindLong(5, __value.is_artist_name_visible());
    __stmt.bindLong(6, __value.is_tour_name_visible());
    // String fields bound without a null check, such as the passcode, the seat-display parts, the
    // labels and the colours, are treated as required and must not be null.
    __stmt.bindString(7, __value.getTicket_passcode());
    if (__value.getTicket_passcode_mirror() == null) {
      __stmt.bindNull(8);
    } else {
      __stmt.bindString(8, __value.getTicket_passcode_mirror());
    }
    __stmt.bindString(9, __value.getSeat_display_at_year());
    __stmt.bindString(10, __value.getSeat_display_at_month());
    __stmt.bindString(11, __value.getSeat_display_at_day());
    __stmt.bindString(12, __value.getSeat_display_at_hour());
    __stmt.bindString(13, __value.getSeat_display_at_minute());
    __stmt.bindLong(14, __value.getSeat_display_at_milli());
    if (__value.getTicket_image_url() == null) {
      __stmt.bindNull(15);
    } else {
      __stmt.bindString(15, __value.getTicket_image_url());
    }
    if (__value.getBg_picture_url() == null) {
      __stmt.bindNull(16);
    } else {
      __stmt.bindString(16, __value.getBg_picture_url());
    }
    __stmt.bindLong(17, __value.getTicket_face_type());
    __stmt.bindLong(18, __value.getStamp_start_at_milli());
    __stmt.bindLong(19, __value.getStamp_end_at_milli());
    __stmt.bindString(20, __value.getAuction_level());
    __stmt.bindLong(21, __value.getMst_ticket_is_new_memocolle());
    __stmt.bindLong(22, __value.getMst_ticket_memocolle_link_type());
    if (__value.getMst_ticket_privilege_url() == null) {
      __stmt.bindNull(23);
    } else {
      __stmt.bindString(23, __value.getMst_ticket_privilege_url());
    }
    if (__value.getTicket_price() == null) {
      __stmt.bindNull(24);
    } else {
      __stmt.bindLong(24, __value.getTicket_price());
    }
    __stmt.bindLong(25, __value.getStamp_type());
    if (__value.getPrivilege_id() == null) {
      __stmt.bindNull(26);
    } else {
      __stmt.bindLong(26, __value.getPrivilege_id());
    }
    if (__value.getWarning_message() == null) {
      __stmt.bindNull(27);
    } else {
      __stmt.bindString(27, __value.getWarning_message());
    }
    __stmt.bindLong(28, __value.getWarning_message_showed());
    __stmt.bindLong(29, __value.is_user_name_visible());
    __stmt.bindLong(30, __value.is_seat_visible());
    __stmt.bindLong(31, __value.is_concert_date_visible());
    __stmt.bindLong(32, __value.is_concert_time_visible());
    __stmt.bindLong(33, __value.is_seat_in_title());
    __stmt.bindLong(34, __value.is_stamped_date_visible());
    __stmt.bindString(35, __value.getLabel_artist());
    __stmt.bindString(36, __value.getLabel_venue());
    __stmt.bindString(37, __value.getLabel_concert_date());
    __stmt.bindString(38, __value.getLabel_open());
    __stmt.bindString(39, __value.getLabel_start());
    __stmt.bindString(40, __value.getLabel_name());
    __stmt.bindString(41, __value.getLabel_seat());
    __stmt.bindString(42, __value.getLabel_color_concert());
    __stmt.bindString(43, __value.getLabel_color_ticket());
    __stmt.bindString(44, __value.getText_color_concert());
    __stmt.bindString(45, __value.getText_color_ticket());
    __stmt.bindString(46, __value.getText_color_guidance());
    // getText_color_stamped_date is bound to the text_color_stamp column.
    __stmt.bindString(47, __value.getText_color_stamped_date());
    __stmt.bindLong(48, __value.getTokutei_kogyo_flg());
    if (__value.getTicket_image_margin_color() == null) {
      __stmt.bindNull(49);
    } else {
      __stmt.bindString(49, __value.getTicket_image_margin_color());
    }
    // The WHERE value repeats getId(), so only the row whose stored id equals the entity's id
    // changes. Example: an entity with id 12 rewrites row 12 and leaves other rows alone, or
    // changes nothing if there is no row 12.
    __stmt.bindLong(50, __value.getId());
  }
}
