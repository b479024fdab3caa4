/*
 * Binds a UserTickets entity into an UPDATE OR ABORT that rewrites all 39 columns of the row whose
 * user_ticket_id equals the entity's id. UserTicketsDao_Impl.updateUserTickets runs it through
 * EntityDeletionOrUpdateAdapter.handle, which acquires the statement, binds, executes and releases
 * it. Binding mirrors UserTicketsInsertionAdapter for indexes 1 to 39 and adds the key at 40.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.UserTickets;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserTicketsUpdateAdapter extends EntityDeletionOrUpdateAdapter<UserTickets> {
  public UserTicketsUpdateAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // OR ABORT stops this statement on a constraint violation, undoes its changes and throws,
    // while the enclosing transaction stays open until updateUserTickets ends it without success.
    // SET also writes user_ticket_id to itself, so this adapter never changes a row's key.
    return "UPDATE OR ABORT `user_tickets` SET `user_ticket_id` = ?,`right_user_id` = ?,`user_id` = ?,`order_no` = ?,`branch_no` = ?,`mst_concert_id` = ?,`precede_id` = ?,`distribution_expired_at_year` = ?,`distribution_expired_at_month` = ?,`distribution_expired_at_day` = ?,`distribution_expired_at_hour` = ?,`distribution_expired_at_minute` = ?,`can_distribute_status` = ?,`cancel_distribute_all_tickets_flag` = ?,`can_share_status` = ?,`can_return_flag` = ?,`seat_user_name` = ?,`seat_name` = ?,`stamped_at_year` = ?,`stamped_at_month` = ?,`stamped_at_day` = ?,`stamped_at_hour` = ?,`stamped_at_minute` = ?,`stamped_at_milli` = ?,`stamped_mst_id` = ?,`qr_data` = ?,`tx_info_detail_main` = ?,`tx_info_detail_copy` = ?,`fpid` = ?,`vp_status` = ?,`vaccine_check` = ?,`first_name` = ?,`second_name` = ?,`seat_type_detail` = ?,`face_pic_load_type` = ?,`blur_status` = ?,`can_trade_flag` = ?,`owner_tguard_id` = ?,`can_return_pia` = ? WHERE `user_ticket_id` = ?";
  }

  /**
   * Indexes 1 to 39 follow the SET list, which has the same column order as the insert adapter; 40
   * is the WHERE key.
   */
  @Override
  public void bind(SupportSQLiteStatement stmt, UserTickets value) {
    // user_ticket_id fills both index 1 and index 40 with the same value, so the row is matched by
    // its id and rewritten with that same id.
    stmt.bindLong(1, value.getUser_ticket_id());
    stmt.bindLong(2, value.getRight_user_id());
    stmt.bindLong(3, value.getUser_id());
    stmt.bindString(4, value.getOrder_no());
    stmt.bindLong(5, value.getBranch_no());
    stmt.bindLong(6, value.getMst_concert_id());
    stmt.bindLong(7, value.getPrecede_id());
    // Nullable text fields bind NULL when absent, so an update can clear a column, for example a
    // stamp time part, by passing an entity with that field null.
    if (value.getDistribution_expired_at_year() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getDistribution_expired_at_year());
    }
    if (value.getDistribution_expired_at_month() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getDistribution_expired_at_month());
    }
    if (value.getDistribution_expired_at_day() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getDistribution_expired_at_day());
    }
    if (value.getDistribution_expired_at_hour() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getDistribution_expired_at_hour());
    }
    if (value.getDistribution_expired_at_minute() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getDistribution_expired_at_minute());
    }
    stmt.bindLong(13, value.getCan_distribute_status());
    stmt.bindLong(14, value.getCancel_distribute_all_tickets_flag());
    stmt.bindLong(15, value.getCan_share_status());
    stmt.bindLong(16, value.getCan_return_flag());
    if (value.getSeat_user_name() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getSeat_user_name());
    }
    if (value.getSeat_name() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getSeat_name());
    }
    if (value.getStamped_at_year() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getStamped_at_year());
    }
    if (value.getStamped_at_month() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.getStamped_at_month());
    }
    if (value.getStamped_at_day() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getStamped_at_day());
    }
    if (value.getStamped_at_hour() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getStamped_at_hour());
    }
    if (value.getStamped_at_minute() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getStamped_at_minute());
    }
    // A primitive long, so the update always writes a number; an entity built without a stamp
    // writes 0.
    stmt.bindLong(24, value.getStamped_at_milli());
    if (value.getStamped_mst_id() == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindString(25, value.getStamped_mst_id());
    }
    if (value.getQr_data() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, value.getQr_data());
    }
    if (value.getTx_info_detail_main() == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindString(27, value.getTx_info_detail_main());
    }
    if (value.getTx_info_detail_copy() == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindString(28, value.getTx_info_detail_copy());
    }
    // fpid binds NULL when the entity's Integer is null, otherwise its unboxed value.
    if (value.getFpid() == null) {
      stmt.bindNull(29);
    } else {
      stmt.bindLong(29, value.getFpid());
    }
    stmt.bindLong(30, value.getVp_status());
    stmt.bindLong(31, value.getVaccine_check());
    if (value.getFirst_name() == null) {
      stmt.bindNull(32);
    } else {
      stmt.bindString(32, value.getFirst_name());
    }
    if (value.getSecond_name() == null) {
      stmt.bindNull(33);
    } else {
      stmt.bindString(33, value.getSecond_name());
    }
    if (value.getSeat_type_detail() == null) {
      stmt.bindNull(34);
    } else {
      stmt.bindString(34, value.getSeat_type_detail());
    }
    stmt.bindLong(35, value.getFace_pic_load_type());
    stmt.bindLong(36, value.getBlur_status());
    stmt.bindLong(37, value.getCan_trade_flag());
    // owner_tguard_id goes straight to bindString, so the entity must carry a non-null value, as
    // on insert.
    stmt.bindString(38, value.getOwner_tguard_id());
    stmt.bindLong(39, value.getCan_return_pia());
    // The WHERE placeholder comes last in the SQL, so the key binds at 40, after all 39 SET
    // values.
    stmt.bindLong(40, value.getUser_ticket_id());
  }
}
