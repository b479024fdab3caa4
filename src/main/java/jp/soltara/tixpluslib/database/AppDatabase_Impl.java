/*
 * Builds and opens the app's SQLite database of seventeen tables through Room, and hands out one
 * lazily built object per DAO interface. createOpenHelper wraps an anonymous delegate in
 * RoomOpenHelper. The delegate creates every table and the identity row on a new file, drops them
 * all for a destructive rebuild, and checks each table on disk against the column list it expects
 * when Room asks for validation. onOpen stores the opened connection and starts the invalidation
 * tracker, whose table list comes from createInvalidationTracker and must stay in step with TABLES
 * and the CREATE statements. clearAllTables empties the seventeen tables in one transaction, and
 * the nineteen DAO getters share this instance's monitor for their one-time construction.
 */
package jp.soltara.tixpluslib.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.soltara.tixpluslib.database.model.ArtistsDao;
import jp.soltara.tixpluslib.database.model.ArtistsDao_Impl;
import jp.soltara.tixpluslib.database.model.ConcertsDao;
import jp.soltara.tixpluslib.database.model.ConcertsDao_Impl;
import jp.soltara.tixpluslib.database.model.ConsumptionTicketDao;
import jp.soltara.tixpluslib.database.model.ConsumptionTicketDao_Impl;
import jp.soltara.tixpluslib.database.model.FaceAuthLogDao;
import jp.soltara.tixpluslib.database.model.FaceAuthLogDao_Impl;
import jp.soltara.tixpluslib.database.model.FacePhotoCollectedCountDao;
import jp.soltara.tixpluslib.database.model.FacePhotoCollectedCountDao_Impl;
import jp.soltara.tixpluslib.database.model.FacePhotoGetDialogDao;
import jp.soltara.tixpluslib.database.model.FacePhotoGetDialogDao_Impl;
import jp.soltara.tixpluslib.database.model.FacePictureDao;
import jp.soltara.tixpluslib.database.model.FacePictureDao_Impl;
import jp.soltara.tixpluslib.database.model.FaceRegistrationStatusDao;
import jp.soltara.tixpluslib.database.model.FaceRegistrationStatusDao_Impl;
import jp.soltara.tixpluslib.database.model.StampCoordinateDao;
import jp.soltara.tixpluslib.database.model.StampCoordinateDao_Impl;
import jp.soltara.tixpluslib.database.model.StampsDao;
import jp.soltara.tixpluslib.database.model.StampsDao_Impl;
import jp.soltara.tixpluslib.database.model.TicketInfoDao;
import jp.soltara.tixpluslib.database.model.TicketInfoDao_Impl;
import jp.soltara.tixpluslib.database.model.TicketListDao;
import jp.soltara.tixpluslib.database.model.TicketListDao_Impl;
import jp.soltara.tixpluslib.database.model.TicketPageDao;
import jp.soltara.tixpluslib.database.model.TicketPageDao_Impl;
import jp.soltara.tixpluslib.database.model.TicketsDao;
import jp.soltara.tixpluslib.database.model.TicketsDao_Impl;
import jp.soltara.tixpluslib.database.model.ToursDao;
import jp.soltara.tixpluslib.database.model.ToursDao_Impl;
import jp.soltara.tixpluslib.database.model.UserTicketSeatsDao;
import jp.soltara.tixpluslib.database.model.UserTicketSeatsDao_Impl;
import jp.soltara.tixpluslib.database.model.UserTicketsDao;
import jp.soltara.tixpluslib.database.model.UserTicketsDao_Impl;
import jp.soltara.tixpluslib.database.model.UsersDao;
import jp.soltara.tixpluslib.database.model.UsersDao_Impl;
import jp.soltara.tixpluslib.database.model.VaccineCertificateDao;
import jp.soltara.tixpluslib.database.model.VaccineCertificateDao_Impl;

/**
 * The abstract getters of AppDatabase are met here by nineteen double-checked accessors. The
 * schema text exists twice, once in createAllTables and once in onValidateSchema, and the table
 * names twice more, in TABLES and createInvalidationTracker. A column or table change must be made
 * in all of these places together, or opening the file fails validation.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the seventeen table names in the same order as the CREATE statements. dropAllTables
   * walks this array. A table created in createAllTables but missing here would survive a
   * destructive rebuild, and CREATE TABLE IF NOT EXISTS would then keep its old columns.
   */
  private static final String[] TABLES = {"mst_artists","mst_concerts","consumption_ticket","face_picture","face_registration_status","stamp_coordinate","mst_stamps","mst_tickets","mst_ticket_info","mst_tours","users","user_tickets","user_ticket_seats","vaccine_certificate","face_auth_log","face_photo_get_dialog","face_photo_collected_count"};

  /**
   * Starts null and is set at most once by artistsDao(). volatile makes the getter's unlocked
   * first read see a fully constructed object written by another thread, not a reference published
   * before its constructor finished.
   */
  private volatile ArtistsDao _artistsDao;

  /**
   * Holds the single ConcertsDao_Impl for this database once concertsDao() has run, and null
   * before that.
   */
  private volatile ConcertsDao _concertsDao;

  /**
   * Set lazily under the instance monitor by consumptionTicketDao(). It is never reset, so the
   * same object is returned for the life of this database.
   */
  private volatile ConsumptionTicketDao _consumptionTicketDao;

  /**
   * Null until facePictureDao() first runs. After that it is read without locking, which is sound
   * only because the field is volatile.
   */
  private volatile FacePictureDao _facePictureDao;

  /**
   * Filled once by faceRegistrationStatusDao(). That getter serialises first calls on this, like
   * every other getter here.
   */
  private volatile FaceRegistrationStatusDao _faceRegistrationStatusDao;

  /**
   * Holds the StampCoordinateDao_Impl built on the first call of stampCoordinateDao(). Later calls
   * reuse it.
   */
  private volatile StampCoordinateDao _stampCoordinateDao;

  /**
   * Written only inside the synchronized block of stampsDao(), and only when still null.
   */
  private volatile StampsDao _stampsDao;

  /**
   * Set once by ticketsDao(). Its construction receives this database instance.
   */
  private volatile TicketsDao _ticketsDao;

  /**
   * Null until ticketInfoDao() builds it under the instance lock.
   */
  private volatile TicketInfoDao _ticketInfoDao;

  /**
   * Lazily filled by toursDao(). The volatile read lets the common path skip the lock.
   */
  private volatile ToursDao _toursDao;

  /**
   * Set at most once by usersDao(). Concurrent first calls cannot build two instances, because the
   * null check is repeated inside the lock.
   */
  private volatile UsersDao _usersDao;

  /**
   * Holds the object built by userTicketsDao() on first use.
   */
  private volatile UserTicketsDao _userTicketsDao;

  /**
   * Filled by userTicketSeatsDao(). It follows the same two-check rule as the other DAO fields.
   */
  private volatile UserTicketSeatsDao _userTicketSeatsDao;

  /**
   * Null until vaccineCertificateDao() runs for the first time.
   */
  private volatile VaccineCertificateDao _vaccineCertificateDao;

  /**
   * Set once by faceAuthLogDao() and then returned on every later call.
   */
  private volatile FaceAuthLogDao _faceAuthLogDao;

  /**
   * Built lazily by facePhotoGetDialogDao() under the lock on this.
   */
  private volatile FacePhotoGetDialogDao _facePhotoGetDialogDao;

  /**
   * Filled once by facePhotoCollectedCountDao().
   */
  private volatile FacePhotoCollectedCountDao _facePhotoCollectedCountDao;

  /**
   * Set by ticketListDao(). TicketListDao has no table of its own in TABLES, though it is
   * constructed the same way as the others.
   */
  private volatile TicketListDao _ticketListDao;

  /**
   * Set by ticketPageDao(). Like _ticketListDao, it matches no entry in TABLES.
   */
  private volatile TicketPageDao _ticketPageDao;

  /**
   * Room calls this while building the database. The returned helper opens the file only when a
   * readable or writable database is first requested. At that point RoomOpenHelper runs the
   * delegate below to create, upgrade or validate the schema, and applies migrations taken from
   * configuration.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 16 given to the delegate is the schema version that the SQLite open helper compares with
    // the file's stored version, to decide between creating, upgrading or simply opening. The
    // identity string passed after the delegate must be identical to the one createAllTables
    // writes into room_master_table, or Room rejects the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      // Used for destructive rebuilds. It removes every table listed in TABLES, but leaves
      // room_master_table, which is not in that array. createAllTables later overwrites that
      // table's single row through INSERT OR REPLACE.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Names come only from the constant array, so the backquoted concatenation carries no
        // outside input. IF EXISTS keeps a half-built or older file from failing on a table it
        // never had.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // mCallbacks is read into a local once, so the null check and the loop see the same list.
        // When no callbacks were registered it is null and is skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Runs once every drop is done. At this point the tables are gone, not just empty, so
            // a callback cannot read or write them here.
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Only notifies callbacks. The tables themselves come from createAllTables, which
      // RoomOpenHelper runs on a new file before calling this, so callbacks here can already
      // insert seed rows.
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // Runs on every open, whether the file was new, upgraded or already current.
      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // Set first, so the tracker set-up and the callbacks below run with the field already
        // holding the open connection.
        mDatabase = _db;
        // Prepares change tracking on this connection for the seventeen tables named in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Before migrations run, Room's FTS content-sync triggers are dropped so that a migration
      // can alter tables without them firing. The shadow-table map in createInvalidationTracker is
      // empty, so this schema declares no FTS tables.
      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Acts on the connection being migrated, which is passed in, not on mDatabase.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Has nothing to do after a migration. Dropped FTS triggers would be rebuilt here, and this
      // schema has none.
      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Every statement uses IF NOT EXISTS, so a table already present keeps its existing columns
      // unchanged. Names, declared types, NOT NULL and primary keys written here must match
      // onValidateSchema exactly, or the next validation of this file fails. Backquoted
      // identifiers let names that SQLite treats as keywords, such as row, be used as column
      // names.
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Three columns. The key mst_artist_id is TEXT, so it is not an alias for the rowid and
        // SQLite assigns nothing: every insert must supply it. NOT NULL on a TEXT primary key
        // matters, because SQLite otherwise lets NULL into non-integer keys. thumbnail_url is the
        // only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_artists` (`mst_artist_id` TEXT NOT NULL, `name_visible` TEXT NOT NULL, `thumbnail_url` TEXT, PRIMARY KEY(`mst_artist_id`))");
        // Twenty-eight columns, keyed by mst_concert_id as INTEGER PRIMARY KEY without
        // AUTOINCREMENT, so the id is the rowid and a second row with the same id conflicts. Dates
        // are stored as text parts and also as _milli integers. The end-date text parts may be
        // NULL while concert_end_date_milli may not. mst_tour_id carries no foreign key, so a
        // concert row may point at a tour row that is absent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_concerts` (`mst_concert_id` INTEGER NOT NULL, `mst_tour_id` INTEGER NOT NULL, `name` TEXT, `concert_date_year` TEXT NOT NULL, `concert_date_month` TEXT NOT NULL, `concert_date_day` TEXT NOT NULL, `concert_date_week_of_day` TEXT NOT NULL, `concert_date_milli` INTEGER NOT NULL, `concert_open_date_milli` INTEGER NOT NULL, `concert_end_date_year` TEXT, `concert_end_date_month` TEXT, `concert_end_date_day` TEXT, `concert_end_date_week_of_day` TEXT, `concert_end_date_milli` INTEGER NOT NULL, `op_time_hour` TEXT NOT NULL, `op_time_minute` TEXT NOT NULL, `st_time_hour` TEXT NOT NULL, `st_time_minute` TEXT NOT NULL, `ed_time_hour` TEXT NOT NULL, `ed_time_minute` TEXT NOT NULL, `venue_name` TEXT, `venue_latitude` TEXT, `venue_longitude` TEXT, `concert_color` TEXT, `require_vaccination` INTEGER NOT NULL, `ticket_notice` TEXT, `seat_display_type` INTEGER, `is_hide_seat_detail` INTEGER, PRIMARY KEY(`mst_concert_id`))");
        // Five columns keyed by ticket_id. status is required, while stamped_id, date and
        // deleted_at may all be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `consumption_ticket` (`ticket_id` INTEGER NOT NULL, `stamped_id` INTEGER, `status` INTEGER NOT NULL, `date` TEXT, `deleted_at` INTEGER, PRIMARY KEY(`ticket_id`))");
        // AUTOINCREMENT makes SQLite assign id when NULL is inserted, and keeps a high-water mark
        // so that an id is never reused even after deletes. user_id is NOT NULL but not unique, so
        // several picture rows can share one user_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `face_picture` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `fpid` INTEGER, `image_url_base` TEXT, `local_updated_at` INTEGER NOT NULL)");
        // Two columns, both NOT NULL. id is a plain INTEGER PRIMARY KEY with no AUTOINCREMENT, so
        // the caller chooses it and a repeated id conflicts with the existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `face_registration_status` (`id` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Four columns with an AUTOINCREMENT id. mst_stamp_id is required but not unique, so one
        // stamp id can own many coordinate rows. Both coordinates are nullable integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stamp_coordinate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mst_stamp_id` INTEGER NOT NULL, `coordinate_x` INTEGER, `coordinate_y` INTEGER)");
        // Four columns keyed by mst_stamp_id. The two passcode columns and stamp_image_url may all
        // be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_stamps` (`mst_stamp_id` INTEGER NOT NULL, `stamp_passcode` TEXT, `stamp_cancel_passcode` TEXT, `stamp_image_url` TEXT, PRIMARY KEY(`mst_stamp_id`))");
        // Forty-nine columns with an AUTOINCREMENT surrogate id, so mst_concert_id and precede_id,
        // though required, may repeat across rows. SQLite has no boolean type, so the is_ and
        // _showed flags are INTEGER NOT NULL. The label and colour columns are all NOT NULL TEXT,
        // so inserts must give each a value. ticket_image_margin_color, last in the list, is
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_tickets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mst_concert_id` INTEGER NOT NULL, `precede_id` INTEGER NOT NULL, `mst_stamp_id` INTEGER, `is_artist_name_visible` INTEGER NOT NULL, `is_tour_name_visible` INTEGER NOT NULL, `mst_ticket_passcode` TEXT NOT NULL, `mst_ticket_passcode_mirror` TEXT, `seat_display_at_year` TEXT NOT NULL, `seat_display_at_month` TEXT NOT NULL, `seat_display_at_day` TEXT NOT NULL, `seat_display_at_hour` TEXT NOT NULL, `seat_display_at_minute` TEXT NOT NULL, `seat_display_at_milli` INTEGER NOT NULL, `ticket_image_url` TEXT, `bg_picture_url` TEXT, `ticket_face_type` INTEGER NOT NULL, `stamp_start_at_milli` INTEGER NOT NULL, `stamp_end_at_milli` INTEGER NOT NULL, `auction_level` TEXT NOT NULL, `mst_ticket_is_new_memocolle` INTEGER NOT NULL, `mst_ticket_memocolle_link_type` INTEGER NOT NULL, `mst_ticket_privilege_url` TEXT, `ticket_price` INTEGER, `stamp_type` INTEGER NOT NULL, `privilege_id` INTEGER, `warning_message` TEXT, `warning_message_showed` INTEGER NOT NULL, `is_user_name_visible` INTEGER NOT NULL, `is_seat_visible` INTEGER NOT NULL, `is_concert_date_visible` INTEGER NOT NULL, `is_concert_time_visible` INTEGER NOT NULL, `is_seat_in_title` INTEGER NOT NULL, `is_stamped_date_visible` INTEGER NOT NULL, `label_artist` TEXT NOT NULL, `label_venue` TEXT NOT NULL, `label_concert_date` TEXT NOT NULL, `label_open` TEXT NOT NULL, `label_start` TEXT NOT NULL, `label_name` TEXT NOT NULL, `label_seat` TEXT NOT NULL, `label_color_concert` TEXT NOT NULL, `label_color_ticket` TEXT NOT NULL, `text_color_concert` TEXT NOT NULL, `text_color_ticket` TEXT NOT NULL, `text_color_guidance` TEXT NOT NULL, `text_color_stamp` TEXT NOT NULL, `tokutei_kogyo_flg` INTEGER NOT NULL, `ticket_image_margin_color` TEXT)");
        // Five columns keyed by the TEXT order_no, which therefore needs a value on every insert.
        // has_face_auth, the threshold and valid_seconds are all nullable, so readers must handle
        // a row with no face-auth settings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_ticket_info` (`order_no` TEXT NOT NULL, `win_ticket_detail_sp_content` TEXT, `has_face_auth` INTEGER, `face_auth_threshold` TEXT, `face_auth_valid_seconds` INTEGER, PRIMARY KEY(`order_no`))");
        // Seven columns keyed by mst_tour_id. mst_artist_id is TEXT NOT NULL, matching the key
        // type of mst_artists, but no foreign key ties the two tables. Both image URLs are
        // required, while name and name_visible may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mst_tours` (`mst_tour_id` INTEGER NOT NULL, `mst_artist_id` TEXT NOT NULL, `name` TEXT, `name_visible` TEXT, `image_url` TEXT NOT NULL, `thumbnail_url` TEXT NOT NULL, `thumbnail_margin_color` TEXT, PRIMARY KEY(`mst_tour_id`))");
        // Eleven columns keyed by user_id. Apart from the key, only tguard_id is NOT NULL. The
        // column phone_Int keeps its capital letter both here and in the validation map, whose
        // keys are compared case-sensitively.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`user_id` INTEGER NOT NULL, `image_url` TEXT, `plusmember_id` TEXT, `tguard_id` TEXT NOT NULL, `mail_address` TEXT, `phone_Int` TEXT, `familyname` TEXT, `firstname` TEXT, `nickname` TEXT, `familyname_kana` TEXT, `firstname_kana` TEXT, PRIMARY KEY(`user_id`))");
        // Thirty-nine columns keyed by user_ticket_id. order_no is TEXT NOT NULL, the same type as
        // the mst_ticket_info key, with no constraint linking them. The stamped_at text parts are
        // nullable while stamped_at_milli is not, so an unstamped row still needs a number there.
        // owner_tguard_id and every flag column are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_tickets` (`user_ticket_id` INTEGER NOT NULL, `right_user_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `order_no` TEXT NOT NULL, `branch_no` INTEGER NOT NULL, `mst_concert_id` INTEGER NOT NULL, `precede_id` INTEGER NOT NULL, `distribution_expired_at_year` TEXT, `distribution_expired_at_month` TEXT, `distribution_expired_at_day` TEXT, `distribution_expired_at_hour` TEXT, `distribution_expired_at_minute` TEXT, `can_distribute_status` INTEGER NOT NULL, `cancel_distribute_all_tickets_flag` INTEGER NOT NULL, `can_share_status` INTEGER NOT NULL, `can_return_flag` INTEGER NOT NULL, `seat_user_name` TEXT, `seat_name` TEXT, `stamped_at_year` TEXT, `stamped_at_month` TEXT, `stamped_at_day` TEXT, `stamped_at_hour` TEXT, `stamped_at_minute` TEXT, `stamped_at_milli` INTEGER NOT NULL, `stamped_mst_id` TEXT, `qr_data` TEXT, `tx_info_detail_main` TEXT, `tx_info_detail_copy` TEXT, `fpid` INTEGER, `vp_status` INTEGER NOT NULL, `vaccine_check` INTEGER NOT NULL, `first_name` TEXT, `second_name` TEXT, `seat_type_detail` TEXT, `face_pic_load_type` INTEGER NOT NULL, `blur_status` INTEGER NOT NULL, `can_trade_flag` INTEGER NOT NULL, `owner_tguard_id` TEXT NOT NULL, `can_return_pia` INTEGER NOT NULL, PRIMARY KEY(`user_ticket_id`))");
        // Nine columns sharing user_ticket_id as primary key, so there is at most one seat row per
        // user ticket id. The backquotes around row are required because SQLite treats ROW as a
        // keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_ticket_seats` (`user_ticket_id` INTEGER NOT NULL, `gate` TEXT, `floor` TEXT, `block` TEXT, `row` TEXT, `seat1` TEXT, `seat2` TEXT, `seat3` TEXT, `seat4` TEXT, PRIMARY KEY(`user_ticket_id`))");
        // Ten columns keyed by user_id, so there is at most one row per user id. expired_at and
        // local_updated_at are required integers. vp_status and the vaccinated-at text parts may
        // be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vaccine_certificate` (`user_id` INTEGER NOT NULL, `vp_status` INTEGER, `image_url_base` TEXT, `expired_at` INTEGER NOT NULL, `vp_vaccinated_at_year` TEXT, `vp_vaccinated_at_month` TEXT, `vp_vaccinated_at_day` TEXT, `vp_vaccinated_at_hour` TEXT, `vp_vaccinated_at_minute` TEXT, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // Eight columns with an AUTOINCREMENT id. Everything is NOT NULL except deleted_at,
        // including the JSON text column and created_at.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `face_auth_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `project_code` TEXT NOT NULL, `tguard_id` TEXT NOT NULL, `tour_id` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `face_auth_log_file_json` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `deleted_at` INTEGER)");
        // Four columns keyed by a caller-chosen id. The message and both button texts are
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `face_photo_get_dialog` (`id` INTEGER NOT NULL, `message` TEXT, `button_quit` TEXT, `button_go` TEXT, PRIMARY KEY(`id`))");
        // Three columns, all NOT NULL, keyed by a caller-chosen id, so a row cannot be stored with
        // a missing count.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `face_photo_collected_count` (`id` INTEGER NOT NULL, `count` INTEGER NOT NULL, `is_photo_a_registered` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table. It is absent from TABLES and from the tracker list, so
        // dropAllTables, clearAllTables and invalidation tracking all leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps exactly one row, rewriting it instead of
        // adding another. The stored string is the one RoomOpenHelper compares on later opens with
        // the string it was given, and a mismatch makes Room refuse the file unless a migration
        // path handles it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b841ce6f32b4e3c0d7fa690d7db6da1')");
      }

      // Rebuilds the expected shape of each of the seventeen tables and compares it with what the
      // file actually holds. The first table that differs ends the check with a failed result
      // carrying an Expected/Found message, and RoomOpenHelper raises that message as an error so
      // the open fails. Tables later in the order are not checked once one fails.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity 3 equals the number of columns put below. It is only a sizing hint,
        // and correctness does not depend on it.
        final HashMap<String, TableInfo.Column> _columnsMstArtists = new HashMap<String, TableInfo.Column>(3);
        // The arguments are column name, declared type, notNull, position in the primary key (1
        // for the sole key column, 0 otherwise), default value and origin. Here mst_artist_id is
        // TEXT, NOT NULL and key position 1, mirroring its CREATE line.
        _columnsMstArtists.put("mst_artist_id", new TableInfo.Column("mst_artist_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstArtists.put("name_visible", new TableInfo.Column("name_visible", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false because the CREATE statement leaves thumbnail_url without NOT NULL.
        // Making only one of the two say NOT NULL would fail this check. For example, with
        // thumbnail_url TEXT NOT NULL on disk, expected false and found true differ.
        _columnsMstArtists.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty because no table here declares a foreign key. A foreign key present on disk would
        // make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstArtists = new HashSet<TableInfo.ForeignKey>(0);
        // Also empty. Since both index sets are present, an index created on this table outside
        // the schema would count as a difference.
        final HashSet<TableInfo.Index> _indicesMstArtists = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstArtists = new TableInfo("mst_artists", _columnsMstArtists, _foreignKeysMstArtists, _indicesMstArtists);
        // TableInfo.read asks SQLite for the live table's columns, foreign keys and indices. A
        // missing table reads back with no columns, so it never equals the expected info.
        final TableInfo _existingMstArtists = TableInfo.read(_db, "mst_artists");
        // Any difference in a column's name, type, nullability or key position, or in the key or
        // index sets, lands here.
        if (! _infoMstArtists.equals(_existingMstArtists)) {
          // The message names the table, then the entity class, then both descriptions. That lets
          // whoever reads the error see which column differs.
          return new RoomOpenHelper.ValidationResult(false, "mst_artists(jp.soltara.tixpluslib.database.table.Artists).\n"
                  + " Expected:\n" + _infoMstArtists + "\n"
                  + " Found:\n" + _existingMstArtists);
        }
        // Capacity 28 equals the mst_concerts column count.
        final HashMap<String, TableInfo.Column> _columnsMstConcerts = new HashMap<String, TableInfo.Column>(28);
        // Key position 1 marks mst_concert_id as the single-column primary key declared at the end
        // of its CREATE statement.
        _columnsMstConcerts.put("mst_concert_id", new TableInfo.Column("mst_concert_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("mst_tour_id", new TableInfo.Column("mst_tour_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_date_year", new TableInfo.Column("concert_date_year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_date_month", new TableInfo.Column("concert_date_month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_date_day", new TableInfo.Column("concert_date_day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_date_week_of_day", new TableInfo.Column("concert_date_week_of_day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared INTEGER NOT NULL, unlike the TEXT date parts above it. Each column's declared
        // type is compared as well as its name.
        _columnsMstConcerts.put("concert_date_milli", new TableInfo.Column("concert_date_milli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_open_date_milli", new TableInfo.Column("concert_open_date_milli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The end-date text parts are expected nullable (false), matching their CREATE
        // declarations without NOT NULL.
        _columnsMstConcerts.put("concert_end_date_year", new TableInfo.Column("concert_end_date_year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_end_date_month", new TableInfo.Column("concert_end_date_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_end_date_day", new TableInfo.Column("concert_end_date_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_end_date_week_of_day", new TableInfo.Column("concert_end_date_week_of_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_end_date_milli", new TableInfo.Column("concert_end_date_milli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("op_time_hour", new TableInfo.Column("op_time_hour", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("op_time_minute", new TableInfo.Column("op_time_minute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("st_time_hour", new TableInfo.Column("st_time_hour", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("st_time_minute", new TableInfo.Column("st_time_minute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("ed_time_hour", new TableInfo.Column("ed_time_hour", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("ed_time_minute", new TableInfo.Column("ed_time_minute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("venue_name", new TableInfo.Column("venue_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("venue_latitude", new TableInfo.Column("venue_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("venue_longitude", new TableInfo.Column("venue_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("concert_color", new TableInfo.Column("concert_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("require_vaccination", new TableInfo.Column("require_vaccination", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("ticket_notice", new TableInfo.Column("ticket_notice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // seat_display_type and is_hide_seat_detail are nullable integers. A row can store NULL
        // for them, which a reader has to handle.
        _columnsMstConcerts.put("seat_display_type", new TableInfo.Column("seat_display_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstConcerts.put("is_hide_seat_detail", new TableInfo.Column("is_hide_seat_detail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstConcerts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstConcerts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstConcerts = new TableInfo("mst_concerts", _columnsMstConcerts, _foreignKeysMstConcerts, _indicesMstConcerts);
        final TableInfo _existingMstConcerts = TableInfo.read(_db, "mst_concerts");
        if (! _infoMstConcerts.equals(_existingMstConcerts)) {
          return new RoomOpenHelper.ValidationResult(false, "mst_concerts(jp.soltara.tixpluslib.database.table.Concerts).\n"
                  + " Expected:\n" + _infoMstConcerts + "\n"
                  + " Found:\n" + _existingMstConcerts);
        }
        // Five consumption_ticket columns, with the key at position 1 on ticket_id.
        final HashMap<String, TableInfo.Column> _columnsConsumptionTicket = new HashMap<String, TableInfo.Column>(5);
        _columnsConsumptionTicket.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumptionTicket.put("stamped_id", new TableInfo.Column("stamped_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumptionTicket.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumptionTicket.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumptionTicket.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsumptionTicket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsumptionTicket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsumptionTicket = new TableInfo("consumption_ticket", _columnsConsumptionTicket, _foreignKeysConsumptionTicket, _indicesConsumptionTicket);
        final TableInfo _existingConsumptionTicket = TableInfo.read(_db, "consumption_ticket");
        if (! _infoConsumptionTicket.equals(_existingConsumptionTicket)) {
          return new RoomOpenHelper.ValidationResult(false, "consumption_ticket(jp.soltara.tixpluslib.database.table.ConsumptionTicket).\n"
                  + " Expected:\n" + _infoConsumptionTicket + "\n"
                  + " Found:\n" + _existingConsumptionTicket);
        }
        // Five face_picture columns. AUTOINCREMENT is not described in TableInfo, so id appears as
        // an ordinary INTEGER key with position 1.
        final HashMap<String, TableInfo.Column> _columnsFacePicture = new HashMap<String, TableInfo.Column>(5);
        _columnsFacePicture.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacePicture.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacePicture.put("fpid", new TableInfo.Column("fpid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacePicture.put("image_url_base", new TableInfo.Column("image_url_base", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacePicture.put("local_updated_at", new TableInfo.Column("local_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFacePicture = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFacePicture = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFacePicture = new TableInfo("face_picture", _columnsFacePicture, _foreignKeysFacePicture, _indicesFacePicture);
        final TableInfo _existingFacePicture = TableInfo.read(_db, "face_picture");
        if (! _infoFacePicture.equals(_existingFacePicture)) {
          return new RoomOpenHelper.ValidationResult(false, "face_picture(jp.soltara.tixpluslib.database.table.FacePicture).\n"
                  + " Expected:\n" + _infoFacePicture + "\n"
                  + " Found:\n" + _existingFacePicture);
        }
        // Two columns. Both are required, and id is the key.
        final HashMap<String, TableInfo.Column> _columnsFaceRegistrationStatus = new HashMap<String, TableInfo.Column>(2);
        _columnsFaceRegistrationStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceRegistrationStatus.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaceRegistrationStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaceRegistrationStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaceRegistrationStatus = new TableInfo("face_registration_status", _columnsFaceRegistrationStatus, _foreignKeysFaceRegistrationStatus, _indicesFaceRegistrationStatus);
        final TableInfo _existingFaceRegistrationStatus = TableInfo.read(_db, "face_registration_status");
        if (! _infoFaceRegistrationStatus.equals(_existingFaceRegistrationStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "face_registration_status(jp.soltara.tixpluslib.database.table.FaceRegistrationStatus).\n"
                  + " Expected:\n" + _infoFaceRegistrationStatus + "\n"
                  + " Found:\n" + _existingFaceRegistrationStatus);
        }
        // Four stamp_coordinate columns. Only the two coordinates are expected nullable.
        final HashMap<String, TableInfo.Column> _columnsStampCoordinate = new HashMap<String, TableInfo.Column>(4);
        _columnsStampCoordinate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampCoordinate.put("mst_stamp_id", new TableInfo.Column("mst_stamp_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampCoordinate.put("coordinate_x", new TableInfo.Column("coordinate_x", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStampCoordinate.put("coordinate_y", new TableInfo.Column("coordinate_y", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStampCoordinate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStampCoordinate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStampCoordinate = new TableInfo("stamp_coordinate", _columnsStampCoordinate, _foreignKeysStampCoordinate, _indicesStampCoordinate);
        final TableInfo _existingStampCoordinate = TableInfo.read(_db, "stamp_coordinate");
        if (! _infoStampCoordinate.equals(_existingStampCoordinate)) {
          return new RoomOpenHelper.ValidationResult(false, "stamp_coordinate(jp.soltara.tixpluslib.database.table.StampCoordinate).\n"
                  + " Expected:\n" + _infoStampCoordinate + "\n"
                  + " Found:\n" + _existingStampCoordinate);
        }
        // Four mst_stamps columns. Everything except the key is expected nullable.
        final HashMap<String, TableInfo.Column> _columnsMstStamps = new HashMap<String, TableInfo.Column>(4);
        _columnsMstStamps.put("mst_stamp_id", new TableInfo.Column("mst_stamp_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstStamps.put("stamp_passcode", new TableInfo.Column("stamp_passcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstStamps.put("stamp_cancel_passcode", new TableInfo.Column("stamp_cancel_passcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstStamps.put("stamp_image_url", new TableInfo.Column("stamp_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstStamps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstStamps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstStamps = new TableInfo("mst_stamps", _columnsMstStamps, _foreignKeysMstStamps, _indicesMstStamps);
        final TableInfo _existingMstStamps = TableInfo.read(_db, "mst_stamps");
        if (! _infoMstStamps.equals(_existingMstStamps)) {
          return new RoomOpenHelper.ValidationResult(false, "mst_stamps(jp.soltara.tixpluslib.database.table.Stamps).\n"
                  + " Expected:\n" + _infoMstStamps + "\n"
                  + " Found:\n" + _existingMstStamps);
        }
        // Capacity 49 equals the mst_tickets column count, the largest table here. A column added
        // to its CREATE statement must also be added in this block.
        final HashMap<String, TableInfo.Column> _columnsMstTickets = new HashMap<String, TableInfo.Column>(49);
        _columnsMstTickets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("mst_concert_id", new TableInfo.Column("mst_concert_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("precede_id", new TableInfo.Column("precede_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("mst_stamp_id", new TableInfo.Column("mst_stamp_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("is_artist_name_visible", new TableInfo.Column("is_artist_name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("is_tour_name_visible", new TableInfo.Column("is_tour_name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // mst_ticket_passcode is required while its _mirror companion below is not, matching the
        // CREATE statement.
        _columnsMstTickets.put("mst_ticket_passcode", new TableInfo.Column("mst_ticket_passcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("mst_ticket_passcode_mirror", new TableInfo.Column("mst_ticket_passcode_mirror", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("seat_display_at_year", new TableInfo.Column("seat_display_at_year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("seat_display_at_month", new TableInfo.Column("seat_display_at_month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("seat_display_at_day", new TableInfo.Column("seat_display_at_day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("seat_display_at_hour", new TableInfo.Column("seat_display_at_hour", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("seat_display_at_minute", new TableInfo.Column("seat_display_at_minute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("seat_display_at_milli", new TableInfo.Column("seat_display_at_milli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("ticket_image_url", new TableInfo.Column("ticket_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("bg_picture_url", new TableInfo.Column("bg_picture_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("ticket_face_type", new TableInfo.Column("ticket_face_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("stamp_start_at_milli", new TableInfo.Column("stamp_start_at_milli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("stamp_end_at_milli", new TableInfo.Column("stamp_end_at_milli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("auction_level", new TableInfo.Column("auction_level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("mst_ticket_is_new_memocolle", new TableInfo.Column("mst_ticket_is_new_memocolle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("mst_ticket_memocolle_link_type", new TableInfo.Column("mst_ticket_memocolle_link_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("mst_ticket_privilege_url", new TableInfo.Column("mst_ticket_privilege_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ticket_price and privilege_id are nullable integers, unlike the required flag columns
        // around them.
        _columnsMstTickets.put("ticket_price", new TableInfo.Column("ticket_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("stamp_type", new TableInfo.Column("stamp_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("privilege_id", new TableInfo.Column("privilege_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("warning_message", new TableInfo.Column("warning_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("warning_message_showed", new TableInfo.Column("warning_message_showed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("is_user_name_visible", new TableInfo.Column("is_user_name_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("is_seat_visible", new TableInfo.Column("is_seat_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("is_concert_date_visible", new TableInfo.Column("is_concert_date_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("is_concert_time_visible", new TableInfo.Column("is_concert_time_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("is_seat_in_title", new TableInfo.Column("is_seat_in_title", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("is_stamped_date_visible", new TableInfo.Column("is_stamped_date_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("label_artist", new TableInfo.Column("label_artist", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("label_venue", new TableInfo.Column("label_venue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("label_concert_date", new TableInfo.Column("label_concert_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("label_open", new TableInfo.Column("label_open", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("label_start", new TableInfo.Column("label_start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("label_name", new TableInfo.Column("label_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("label_seat", new TableInfo.Column("label_seat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("label_color_concert", new TableInfo.Column("label_color_concert", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("label_color_ticket", new TableInfo.Column("label_color_ticket", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("text_color_concert", new TableInfo.Column("text_color_concert", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("text_color_ticket", new TableInfo.Column("text_color_ticket", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("text_color_guidance", new TableInfo.Column("text_color_guidance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("text_color_stamp", new TableInfo.Column("text_color_stamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tokutei_kogyo_flg is a required INTEGER, like the other flag columns in this table.
        _columnsMstTickets.put("tokutei_kogyo_flg", new TableInfo.Column("tokutei_kogyo_flg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTickets.put("ticket_image_margin_color", new TableInfo.Column("ticket_image_margin_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstTickets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstTickets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstTickets = new TableInfo("mst_tickets", _columnsMstTickets, _foreignKeysMstTickets, _indicesMstTickets);
        final TableInfo _existingMstTickets = TableInfo.read(_db, "mst_tickets");
        if (! _infoMstTickets.equals(_existingMstTickets)) {
          return new RoomOpenHelper.ValidationResult(false, "mst_tickets(jp.soltara.tixpluslib.database.table.Tickets).\n"
                  + " Expected:\n" + _infoMstTickets + "\n"
                  + " Found:\n" + _existingMstTickets);
        }
        // Five mst_ticket_info columns. The TEXT order_no is the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsMstTicketInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsMstTicketInfo.put("order_no", new TableInfo.Column("order_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicketInfo.put("win_ticket_detail_sp_content", new TableInfo.Column("win_ticket_detail_sp_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicketInfo.put("has_face_auth", new TableInfo.Column("has_face_auth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicketInfo.put("face_auth_threshold", new TableInfo.Column("face_auth_threshold", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTicketInfo.put("face_auth_valid_seconds", new TableInfo.Column("face_auth_valid_seconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstTicketInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstTicketInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstTicketInfo = new TableInfo("mst_ticket_info", _columnsMstTicketInfo, _foreignKeysMstTicketInfo, _indicesMstTicketInfo);
        final TableInfo _existingMstTicketInfo = TableInfo.read(_db, "mst_ticket_info");
        if (! _infoMstTicketInfo.equals(_existingMstTicketInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "mst_ticket_info(jp.soltara.tixpluslib.database.table.TicketInfo).\n"
                  + " Expected:\n" + _infoMstTicketInfo + "\n"
                  + " Found:\n" + _existingMstTicketInfo);
        }
        // Seven mst_tours columns. image_url and thumbnail_url are expected NOT NULL, while name,
        // name_visible and thumbnail_margin_color are not.
        final HashMap<String, TableInfo.Column> _columnsMstTours = new HashMap<String, TableInfo.Column>(7);
        _columnsMstTours.put("mst_tour_id", new TableInfo.Column("mst_tour_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTours.put("mst_artist_id", new TableInfo.Column("mst_artist_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTours.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTours.put("name_visible", new TableInfo.Column("name_visible", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTours.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTours.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMstTours.put("thumbnail_margin_color", new TableInfo.Column("thumbnail_margin_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMstTours = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMstTours = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMstTours = new TableInfo("mst_tours", _columnsMstTours, _foreignKeysMstTours, _indicesMstTours);
        final TableInfo _existingMstTours = TableInfo.read(_db, "mst_tours");
        if (! _infoMstTours.equals(_existingMstTours)) {
          return new RoomOpenHelper.ValidationResult(false, "mst_tours(jp.soltara.tixpluslib.database.table.Tours).\n"
                  + " Expected:\n" + _infoMstTours + "\n"
                  + " Found:\n" + _existingMstTours);
        }
        // Eleven users columns. Apart from user_id, only tguard_id is required.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(11);
        _columnsUsers.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("plusmember_id", new TableInfo.Column("plusmember_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("tguard_id", new TableInfo.Column("tguard_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("mail_address", new TableInfo.Column("mail_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key keeps the exact spelling phone_Int used in the CREATE statement, since map keys
        // are compared case-sensitively.
        _columnsUsers.put("phone_Int", new TableInfo.Column("phone_Int", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("familyname", new TableInfo.Column("familyname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("firstname", new TableInfo.Column("firstname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("familyname_kana", new TableInfo.Column("familyname_kana", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("firstname_kana", new TableInfo.Column("firstname_kana", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(jp.soltara.tixpluslib.database.table.Users).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Capacity 39 equals the user_tickets column count.
        final HashMap<String, TableInfo.Column> _columnsUserTickets = new HashMap<String, TableInfo.Column>(39);
        _columnsUserTickets.put("user_ticket_id", new TableInfo.Column("user_ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("right_user_id", new TableInfo.Column("right_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("order_no", new TableInfo.Column("order_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("branch_no", new TableInfo.Column("branch_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("mst_concert_id", new TableInfo.Column("mst_concert_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("precede_id", new TableInfo.Column("precede_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("distribution_expired_at_year", new TableInfo.Column("distribution_expired_at_year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("distribution_expired_at_month", new TableInfo.Column("distribution_expired_at_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("distribution_expired_at_day", new TableInfo.Column("distribution_expired_at_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("distribution_expired_at_hour", new TableInfo.Column("distribution_expired_at_hour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("distribution_expired_at_minute", new TableInfo.Column("distribution_expired_at_minute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("can_distribute_status", new TableInfo.Column("can_distribute_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("cancel_distribute_all_tickets_flag", new TableInfo.Column("cancel_distribute_all_tickets_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("can_share_status", new TableInfo.Column("can_share_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("can_return_flag", new TableInfo.Column("can_return_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("seat_user_name", new TableInfo.Column("seat_user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("seat_name", new TableInfo.Column("seat_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("stamped_at_year", new TableInfo.Column("stamped_at_year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("stamped_at_month", new TableInfo.Column("stamped_at_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("stamped_at_day", new TableInfo.Column("stamped_at_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("stamped_at_hour", new TableInfo.Column("stamped_at_hour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("stamped_at_minute", new TableInfo.Column("stamped_at_minute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // stamped_at_milli is required even though the matching text parts above are nullable.
        _columnsUserTickets.put("stamped_at_milli", new TableInfo.Column("stamped_at_milli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("stamped_mst_id", new TableInfo.Column("stamped_mst_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("qr_data", new TableInfo.Column("qr_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("tx_info_detail_main", new TableInfo.Column("tx_info_detail_main", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("tx_info_detail_copy", new TableInfo.Column("tx_info_detail_copy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("fpid", new TableInfo.Column("fpid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("vp_status", new TableInfo.Column("vp_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("vaccine_check", new TableInfo.Column("vaccine_check", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("second_name", new TableInfo.Column("second_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("seat_type_detail", new TableInfo.Column("seat_type_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("face_pic_load_type", new TableInfo.Column("face_pic_load_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("blur_status", new TableInfo.Column("blur_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("can_trade_flag", new TableInfo.Column("can_trade_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // owner_tguard_id is a required TEXT column, so every user_tickets row needs a value for
        // it.
        _columnsUserTickets.put("owner_tguard_id", new TableInfo.Column("owner_tguard_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTickets.put("can_return_pia", new TableInfo.Column("can_return_pia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTickets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTickets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTickets = new TableInfo("user_tickets", _columnsUserTickets, _foreignKeysUserTickets, _indicesUserTickets);
        final TableInfo _existingUserTickets = TableInfo.read(_db, "user_tickets");
        if (! _infoUserTickets.equals(_existingUserTickets)) {
          return new RoomOpenHelper.ValidationResult(false, "user_tickets(jp.soltara.tixpluslib.database.table.UserTickets).\n"
                  + " Expected:\n" + _infoUserTickets + "\n"
                  + " Found:\n" + _existingUserTickets);
        }
        // Nine user_ticket_seats columns. The key is on user_ticket_id.
        final HashMap<String, TableInfo.Column> _columnsUserTicketSeats = new HashMap<String, TableInfo.Column>(9);
        _columnsUserTicketSeats.put("user_ticket_id", new TableInfo.Column("user_ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTicketSeats.put("gate", new TableInfo.Column("gate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTicketSeats.put("floor", new TableInfo.Column("floor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTicketSeats.put("block", new TableInfo.Column("block", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key row needs no quoting. Quoting matters only inside SQL text.
        _columnsUserTicketSeats.put("row", new TableInfo.Column("row", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTicketSeats.put("seat1", new TableInfo.Column("seat1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTicketSeats.put("seat2", new TableInfo.Column("seat2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTicketSeats.put("seat3", new TableInfo.Column("seat3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTicketSeats.put("seat4", new TableInfo.Column("seat4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTicketSeats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTicketSeats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTicketSeats = new TableInfo("user_ticket_seats", _columnsUserTicketSeats, _foreignKeysUserTicketSeats, _indicesUserTicketSeats);
        final TableInfo _existingUserTicketSeats = TableInfo.read(_db, "user_ticket_seats");
        if (! _infoUserTicketSeats.equals(_existingUserTicketSeats)) {
          return new RoomOpenHelper.ValidationResult(false, "user_ticket_seats(jp.soltara.tixpluslib.database.table.UserTicketSeats).\n"
                  + " Expected:\n" + _infoUserTicketSeats + "\n"
                  + " Found:\n" + _existingUserTicketSeats);
        }
        // Ten vaccine_certificate columns keyed by user_id.
        final HashMap<String, TableInfo.Column> _columnsVaccineCertificate = new HashMap<String, TableInfo.Column>(10);
        _columnsVaccineCertificate.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaccineCertificate.put("vp_status", new TableInfo.Column("vp_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaccineCertificate.put("image_url_base", new TableInfo.Column("image_url_base", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaccineCertificate.put("expired_at", new TableInfo.Column("expired_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaccineCertificate.put("vp_vaccinated_at_year", new TableInfo.Column("vp_vaccinated_at_year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaccineCertificate.put("vp_vaccinated_at_month", new TableInfo.Column("vp_vaccinated_at_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaccineCertificate.put("vp_vaccinated_at_day", new TableInfo.Column("vp_vaccinated_at_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaccineCertificate.put("vp_vaccinated_at_hour", new TableInfo.Column("vp_vaccinated_at_hour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaccineCertificate.put("vp_vaccinated_at_minute", new TableInfo.Column("vp_vaccinated_at_minute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVaccineCertificate.put("local_updated_at", new TableInfo.Column("local_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVaccineCertificate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVaccineCertificate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVaccineCertificate = new TableInfo("vaccine_certificate", _columnsVaccineCertificate, _foreignKeysVaccineCertificate, _indicesVaccineCertificate);
        final TableInfo _existingVaccineCertificate = TableInfo.read(_db, "vaccine_certificate");
        if (! _infoVaccineCertificate.equals(_existingVaccineCertificate)) {
          return new RoomOpenHelper.ValidationResult(false, "vaccine_certificate(jp.soltara.tixpluslib.database.table.VaccineCertificate).\n"
                  + " Expected:\n" + _infoVaccineCertificate + "\n"
                  + " Found:\n" + _existingVaccineCertificate);
        }
        // Eight face_auth_log columns. Only deleted_at is expected nullable.
        final HashMap<String, TableInfo.Column> _columnsFaceAuthLog = new HashMap<String, TableInfo.Column>(8);
        _columnsFaceAuthLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceAuthLog.put("project_code", new TableInfo.Column("project_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceAuthLog.put("tguard_id", new TableInfo.Column("tguard_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceAuthLog.put("tour_id", new TableInfo.Column("tour_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceAuthLog.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceAuthLog.put("face_auth_log_file_json", new TableInfo.Column("face_auth_log_file_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceAuthLog.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceAuthLog.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaceAuthLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaceAuthLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaceAuthLog = new TableInfo("face_auth_log", _columnsFaceAuthLog, _foreignKeysFaceAuthLog, _indicesFaceAuthLog);
        final TableInfo _existingFaceAuthLog = TableInfo.read(_db, "face_auth_log");
        if (! _infoFaceAuthLog.equals(_existingFaceAuthLog)) {
          return new RoomOpenHelper.ValidationResult(false, "face_auth_log(jp.soltara.tixpluslib.database.table.FaceAuthLog).\n"
                  + " Expected:\n" + _infoFaceAuthLog + "\n"
                  + " Found:\n" + _existingFaceAuthLog);
        }
        // Four face_photo_get_dialog columns. Three of them are nullable text.
        final HashMap<String, TableInfo.Column> _columnsFacePhotoGetDialog = new HashMap<String, TableInfo.Column>(4);
        _columnsFacePhotoGetDialog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacePhotoGetDialog.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacePhotoGetDialog.put("button_quit", new TableInfo.Column("button_quit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacePhotoGetDialog.put("button_go", new TableInfo.Column("button_go", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFacePhotoGetDialog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFacePhotoGetDialog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFacePhotoGetDialog = new TableInfo("face_photo_get_dialog", _columnsFacePhotoGetDialog, _foreignKeysFacePhotoGetDialog, _indicesFacePhotoGetDialog);
        final TableInfo _existingFacePhotoGetDialog = TableInfo.read(_db, "face_photo_get_dialog");
        if (! _infoFacePhotoGetDialog.equals(_existingFacePhotoGetDialog)) {
          return new RoomOpenHelper.ValidationResult(false, "face_photo_get_dialog(jp.soltara.tixpluslib.database.table.FacePhotoGetDialog).\n"
                  + " Expected:\n" + _infoFacePhotoGetDialog + "\n"
                  + " Found:\n" + _existingFacePhotoGetDialog);
        }
        // Three face_photo_collected_count columns, all expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFacePhotoCollectedCount = new HashMap<String, TableInfo.Column>(3);
        _columnsFacePhotoCollectedCount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacePhotoCollectedCount.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacePhotoCollectedCount.put("is_photo_a_registered", new TableInfo.Column("is_photo_a_registered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFacePhotoCollectedCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFacePhotoCollectedCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFacePhotoCollectedCount = new TableInfo("face_photo_collected_count", _columnsFacePhotoCollectedCount, _foreignKeysFacePhotoCollectedCount, _indicesFacePhotoCollectedCount);
        final TableInfo _existingFacePhotoCollectedCount = TableInfo.read(_db, "face_photo_collected_count");
        if (! _infoFacePhotoCollectedCount.equals(_existingFacePhotoCollectedCount)) {
          return new RoomOpenHelper.ValidationResult(false, "face_photo_collected_count(jp.soltara.tixpluslib.database.table.FacePhotoCollectedCount).\n"
                  + " Expected:\n" + _infoFacePhotoCollectedCount + "\n"
                  + " Found:\n" + _existingFacePhotoCollectedCount);
        }
        // Reached only when all seventeen tables matched. The null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3b841ce6f32b4e3c0d7fa690d7db6da1");
    // Only the context is taken from configuration. The file name and the callback are fixed here.
    final Context _context = configuration.context;
    // The helper opens app_database.db in the app's database directory and routes create, upgrade
    // and open events to the RoomOpenHelper built above.
    return new FrameworkSQLiteOpenHelper(_context, "app_database.db", _openCallback);
  }

  /**
   * Lists the tables whose changes Room reports to observers. The names must match TABLES and the
   * CREATE statements, or a table left out is not tracked and its observers are not told about
   * writes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no FTS table with shadow content tables is declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no database views that depend on tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The same seventeen names in the same order as TABLES.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mst_artists","mst_concerts","consumption_ticket","face_picture","face_registration_status","stamp_coordinate","mst_stamps","mst_tickets","mst_ticket_info","mst_tours","users","user_tickets","user_ticket_seats","vaccine_certificate","face_auth_log","face_photo_get_dialog","face_photo_collected_count");
  }

  /**
   * Deletes every row of the seventeen tables but keeps their definitions and room_master_table.
   * It then tries to shrink the file.
   */
  @Override
  public void clearAllTables() {
    // Room rejects this call from the main thread unless the builder allowed main-thread queries,
    // since deleting and vacuuming can take long.
    super.assertNotMainThread();
    // Opens the database through the helper if no connection is open yet. That can run the create
    // or validate steps described above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The finally block always ends the transaction, so a failed DELETE still releases it. Without
    // setTransactionSuccessful, everything rolls back.
    try {
      // All DELETEs share one transaction, so observers see one change and a failure part-way
      // leaves no table half-cleared.
      super.beginTransaction();
      // No foreign keys exist between these tables, so the order of the DELETEs cannot trip a
      // constraint. AUTOINCREMENT high-water marks are not reset, so new ids continue after old
      // ones.
      _db.execSQL("DELETE FROM `mst_artists`");
      _db.execSQL("DELETE FROM `mst_concerts`");
      _db.execSQL("DELETE FROM `consumption_ticket`");
      _db.execSQL("DELETE FROM `face_picture`");
      _db.execSQL("DELETE FROM `face_registration_status`");
      _db.execSQL("DELETE FROM `stamp_coordinate`");
      _db.execSQL("DELETE FROM `mst_stamps`");
      _db.execSQL("DELETE FROM `mst_tickets`");
      _db.execSQL("DELETE FROM `mst_ticket_info`");
      _db.execSQL("DELETE FROM `mst_tours`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `user_tickets`");
      _db.execSQL("DELETE FROM `user_ticket_seats`");
      _db.execSQL("DELETE FROM `vaccine_certificate`");
      _db.execSQL("DELETE FROM `face_auth_log`");
      _db.execSQL("DELETE FROM `face_photo_get_dialog`");
      _db.execSQL("DELETE FROM `face_photo_collected_count`");
      // Marks the deletes for commit. Reached only if every statement above succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Commits when marked successful and rolls back otherwise.
      super.endTransaction();
      // A full WAL checkpoint copies logged changes into the main database file. The cursor it
      // returns is closed at once, since only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If this call came from code that already holds
      // an outer transaction, the shrink is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The common path reads the volatile field without locking. Only the first callers, seeing null,
   * take the lock on this, where the null test is repeated so that two threads racing past the
   * first check build one instance, not two.
   */
  @Override
  public ArtistsDao artistsDao() {
    if (_artistsDao != null) {
      return _artistsDao;
    } else {
      // Locks the whole database instance. Every DAO getter uses this same monitor, so slow first
      // calls of different getters wait for one another.
      synchronized(this) {
        // The second check catches the case where another thread built the object while this one
        // waited for the lock.
        if(_artistsDao == null) {
          // Each DAO is given this database, through which it runs its statements.
          _artistsDao = new ArtistsDao_Impl(this);
        }
        // Returned inside the block, so the value read is the one this thread saw under the lock.
        return _artistsDao;
      }
    }
  }

  /**
   * Same double-checked pattern as artistsDao(). Once built, the object is returned on every call
   * without taking the lock.
   */
  @Override
  public ConcertsDao concertsDao() {
    if (_concertsDao != null) {
      return _concertsDao;
    } else {
      synchronized(this) {
        if(_concertsDao == null) {
          _concertsDao = new ConcertsDao_Impl(this);
        }
        return _concertsDao;
      }
    }
  }

  /**
   * Returns one shared ConsumptionTicketDao_Impl. Concurrent first calls are serialised on this
   * and the null test is repeated under the lock.
   */
  @Override
  public ConsumptionTicketDao consumptionTicketDao() {
    if (_consumptionTicketDao != null) {
      return _consumptionTicketDao;
    } else {
      synchronized(this) {
        if(_consumptionTicketDao == null) {
          _consumptionTicketDao = new ConsumptionTicketDao_Impl(this);
        }
        return _consumptionTicketDao;
      }
    }
  }

  /**
   * Lazily builds the face picture DAO once. After that the volatile read returns it with no
   * locking.
   */
  @Override
  public FacePictureDao facePictureDao() {
    if (_facePictureDao != null) {
      return _facePictureDao;
    } else {
      synchronized(this) {
        if(_facePictureDao == null) {
          _facePictureDao = new FacePictureDao_Impl(this);
        }
        return _facePictureDao;
      }
    }
  }

  /**
   * Same two-check construction. Holding the lock only while the field is null keeps later calls
   * free of contention.
   */
  @Override
  public FaceRegistrationStatusDao faceRegistrationStatusDao() {
    if (_faceRegistrationStatusDao != null) {
      return _faceRegistrationStatusDao;
    } else {
      synchronized(this) {
        if(_faceRegistrationStatusDao == null) {
          _faceRegistrationStatusDao = new FaceRegistrationStatusDao_Impl(this);
        }
        return _faceRegistrationStatusDao;
      }
    }
  }

  /**
   * Builds StampCoordinateDao_Impl at most once per database instance and returns that same object
   * afterwards.
   */
  @Override
  public StampCoordinateDao stampCoordinateDao() {
    if (_stampCoordinateDao != null) {
      return _stampCoordinateDao;
    } else {
      synchronized(this) {
        if(_stampCoordinateDao == null) {
          _stampCoordinateDao = new StampCoordinateDao_Impl(this);
        }
        return _stampCoordinateDao;
      }
    }
  }

  /**
   * Returns the cached StampsDao. On a first call it builds the object under the shared lock and
   * stores it in the volatile field before returning.
   */
  @Override
  public StampsDao stampsDao() {
    if (_stampsDao != null) {
      return _stampsDao;
    } else {
      synchronized(this) {
        if(_stampsDao == null) {
          _stampsDao = new StampsDao_Impl(this);
        }
        return _stampsDao;
      }
    }
  }

  /**
   * The double-checked accessor for TicketsDao. Removing volatile from the field would let another
   * thread see the reference before construction finished.
   */
  @Override
  public TicketsDao ticketsDao() {
    if (_ticketsDao != null) {
      return _ticketsDao;
    } else {
      synchronized(this) {
        if(_ticketsDao == null) {
          _ticketsDao = new TicketsDao_Impl(this);
        }
        return _ticketsDao;
      }
    }
  }

  /**
   * Lazily created TicketInfoDao. Lock contention arises only on the first calls.
   */
  @Override
  public TicketInfoDao ticketInfoDao() {
    if (_ticketInfoDao != null) {
      return _ticketInfoDao;
    } else {
      synchronized(this) {
        if(_ticketInfoDao == null) {
          _ticketInfoDao = new TicketInfoDao_Impl(this);
        }
        return _ticketInfoDao;
      }
    }
  }

  /**
   * Same pattern. The null check inside the block prevents a second ToursDao_Impl when two threads
   * arrive together.
   */
  @Override
  public ToursDao toursDao() {
    if (_toursDao != null) {
      return _toursDao;
    } else {
      synchronized(this) {
        if(_toursDao == null) {
          _toursDao = new ToursDao_Impl(this);
        }
        return _toursDao;
      }
    }
  }

  /**
   * Returns the single UsersDao for this database, constructed on demand under the lock on this.
   */
  @Override
  public UsersDao usersDao() {
    if (_usersDao != null) {
      return _usersDao;
    } else {
      synchronized(this) {
        if(_usersDao == null) {
          _usersDao = new UsersDao_Impl(this);
        }
        return _usersDao;
      }
    }
  }

  /**
   * Builds UserTicketsDao_Impl once. Later calls skip the synchronized block entirely.
   */
  @Override
  public UserTicketsDao userTicketsDao() {
    if (_userTicketsDao != null) {
      return _userTicketsDao;
    } else {
      synchronized(this) {
        if(_userTicketsDao == null) {
          _userTicketsDao = new UserTicketsDao_Impl(this);
        }
        return _userTicketsDao;
      }
    }
  }

  /**
   * Lazy single instance of the seat DAO. Its first construction waits on the shared monitor if
   * another getter is building its own DAO.
   */
  @Override
  public UserTicketSeatsDao userTicketSeatsDao() {
    if (_userTicketSeatsDao != null) {
      return _userTicketSeatsDao;
    } else {
      synchronized(this) {
        if(_userTicketSeatsDao == null) {
          _userTicketSeatsDao = new UserTicketSeatsDao_Impl(this);
        }
        return _userTicketSeatsDao;
      }
    }
  }

  /**
   * Same double-checked construction. The object, once set, lives as long as this database
   * instance.
   */
  @Override
  public VaccineCertificateDao vaccineCertificateDao() {
    if (_vaccineCertificateDao != null) {
      return _vaccineCertificateDao;
    } else {
      synchronized(this) {
        if(_vaccineCertificateDao == null) {
          _vaccineCertificateDao = new VaccineCertificateDao_Impl(this);
        }
        return _vaccineCertificateDao;
      }
    }
  }

  /**
   * Returns the FaceAuthLogDao. A null field on entry means no thread has finished building it
   * yet.
   */
  @Override
  public FaceAuthLogDao faceAuthLogDao() {
    if (_faceAuthLogDao != null) {
      return _faceAuthLogDao;
    } else {
      synchronized(this) {
        if(_faceAuthLogDao == null) {
          _faceAuthLogDao = new FaceAuthLogDao_Impl(this);
        }
        return _faceAuthLogDao;
      }
    }
  }

  /**
   * Builds FacePhotoGetDialogDao_Impl at most once, repeating the null check under the lock.
   */
  @Override
  public FacePhotoGetDialogDao facePhotoGetDialogDao() {
    if (_facePhotoGetDialogDao != null) {
      return _facePhotoGetDialogDao;
    } else {
      synchronized(this) {
        if(_facePhotoGetDialogDao == null) {
          _facePhotoGetDialogDao = new FacePhotoGetDialogDao_Impl(this);
        }
        return _facePhotoGetDialogDao;
      }
    }
  }

  /**
   * Lazily constructed, then returned without locking through the volatile field.
   */
  @Override
  public FacePhotoCollectedCountDao facePhotoCollectedCountDao() {
    if (_facePhotoCollectedCountDao != null) {
      return _facePhotoCollectedCountDao;
    } else {
      synchronized(this) {
        if(_facePhotoCollectedCountDao == null) {
          _facePhotoCollectedCountDao = new FacePhotoCollectedCountDao_Impl(this);
        }
        return _facePhotoCollectedCountDao;
      }
    }
  }

  /**
   * Same pattern for TicketListDao, which has no entry of its own in TABLES.
   */
  @Override
  public TicketListDao ticketListDao() {
    if (_ticketListDao != null) {
      return _ticketListDao;
    } else {
      synchronized(this) {
        if(_ticketListDao == null) {
          _ticketListDao = new TicketListDao_Impl(this);
        }
        return _ticketListDao;
      }
    }
  }

  /**
   * Last of the nineteen getters, built the same way as the rest. Like TicketListDao, it has no
   * matching table in TABLES.
   */
  @Override
  public TicketPageDao ticketPageDao() {
    if (_ticketPageDao != null) {
      return _ticketPageDao;
    } else {
      synchronized(this) {
        if(_ticketPageDao == null) {
          _ticketPageDao = new TicketPageDao_Impl(this);
        }
        return _ticketPageDao;
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. Room uses this to
   * check that every converter a DAO needs was supplied to the builder. The nineteen entries match
   * the nineteen getters, so a new DAO needs an entry here too.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each list comes from a static method on the implementation class, so no DAO instance is
    // created here.
    _typeConvertersMap.put(FaceRegistrationStatusDao.class, FaceRegistrationStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FacePhotoCollectedCountDao.class, FacePhotoCollectedCountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FacePhotoGetDialogDao.class, FacePhotoGetDialogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArtistsDao.class, ArtistsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConcertsDao.class, ConcertsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsumptionTicketDao.class, ConsumptionTicketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FacePictureDao.class, FacePictureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaceAuthLogDao.class, FaceAuthLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StampCoordinateDao.class, StampCoordinateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StampsDao.class, StampsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketsDao.class, TicketsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketInfoDao.class, TicketInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ToursDao.class, ToursDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UsersDao.class, UsersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserTicketsDao.class, UserTicketsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserTicketSeatsDao.class, UserTicketSeatsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VaccineCertificateDao.class, VaccineCertificateDao_Impl.getRequiredConverters());
    // TicketListDao and TicketPageDao are listed as well, though no table in TABLES matches them.
    _typeConvertersMap.put(TicketListDao.class, TicketListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketPageDao.class, TicketPageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set because this database declares no auto-migration specs for the builder to
   * supply.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations exist, so moving the file up from an older schema version relies on
   * migrations given in the configuration or on the destructive path through dropAllTables.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // A fresh empty list on each call. The argument map is not read.
    return new ArrayList<Migration>();
  }
}
