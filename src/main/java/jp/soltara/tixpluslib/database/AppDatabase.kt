/*
 * Defines the app's on-device Room database at schema version 16: the @Database annotation lists
 * the entity tables, the abstract accessors hand out DAOs whose code Room generates, and the
 * nested Migration objects upgrade older database files one version step at a time. Once these
 * objects are registered with Room's database builder, Room chains them from the stored version up
 * to 16 and runs each migrate against the raw SQLite connection. It then compares the resulting
 * tables with the entity definitions. BigDecimal fields are stored as text through the nested
 * converter class, which the annotation applies to every entity and DAO.
 */
package jp.soltara.tixpluslib.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.math.BigDecimal
import jp.soltara.tixpluslib.database.model.ArtistsDao
import jp.soltara.tixpluslib.database.model.ConcertsDao
import jp.soltara.tixpluslib.database.model.ConsumptionTicketDao
import jp.soltara.tixpluslib.database.model.FaceAuthLogDao
import jp.soltara.tixpluslib.database.model.FacePhotoCollectedCountDao
import jp.soltara.tixpluslib.database.model.FacePhotoGetDialogDao
import jp.soltara.tixpluslib.database.model.FacePictureDao
import jp.soltara.tixpluslib.database.model.FaceRegistrationStatusDao
import jp.soltara.tixpluslib.database.model.StampCoordinateDao
import jp.soltara.tixpluslib.database.model.StampsDao
import jp.soltara.tixpluslib.database.model.TicketInfoDao
import jp.soltara.tixpluslib.database.model.TicketListDao
import jp.soltara.tixpluslib.database.model.TicketPageDao
import jp.soltara.tixpluslib.database.model.TicketsDao
import jp.soltara.tixpluslib.database.model.ToursDao
import jp.soltara.tixpluslib.database.model.UserTicketSeatsDao
import jp.soltara.tixpluslib.database.model.UserTicketsDao
import jp.soltara.tixpluslib.database.model.UsersDao
import jp.soltara.tixpluslib.database.model.VaccineCertificateDao
import jp.soltara.tixpluslib.database.table.*

/**
 * 端末内データベース
 */
@Database(
    entities = arrayOf(
        Artists::class,
        Tours::class,
        Concerts::class,
        StampCoordinate::class,
        TicketInfo::class,
        Stamps::class,
        VaccineCertificate::class,
        FacePicture::class,
        UserTickets::class,
        UserTicketSeats::class,
        Tickets::class,
        ConsumptionTicket::class,
        Users::class,
        FaceAuthLog::class,
        FaceRegistrationStatus::class,
        FacePhotoGetDialog::class,
        FacePhotoCollectedCount::class
               ),
    version = 16)
/**
 * Registering the converter on the database class makes its two functions available to every
 * entity and DAO, so a BigDecimal field anywhere is persisted as a TEXT column and read back
 * through the same pair.
 */
@TypeConverters(value = arrayOf(AppDatabase.BigDecimalTypeConverters::class))
abstract class AppDatabase : RoomDatabase() {
    // Each accessor is abstract because Room generates the implementing subclass; callers obtain
    // DAOs from the instance built by Room's database builder rather than constructing them.
    abstract fun artistsDao(): ArtistsDao
    abstract fun toursDao() : ToursDao
    abstract fun concertsDao() : ConcertsDao
    abstract fun stampCoordinateDao() : StampCoordinateDao
    abstract fun ticketPageDao() : TicketPageDao
    abstract fun ticketInfoDao() : TicketInfoDao
    abstract fun stampsDao() : StampsDao
    abstract fun vaccineCertificateDao() : VaccineCertificateDao
    abstract fun facePictureDao() : FacePictureDao
    abstract fun userTicketsDao() : UserTicketsDao
    abstract fun userTicketSeatsDao() : UserTicketSeatsDao
    abstract fun ticketsDao() : TicketsDao
    abstract fun ticketListDao(): TicketListDao
    abstract fun consumptionTicketDao() : ConsumptionTicketDao
    abstract fun usersDao(): UsersDao
    abstract fun faceAuthLogDao(): FaceAuthLogDao
    abstract fun faceRegistrationStatusDao(): FaceRegistrationStatusDao
    abstract fun facePhotoGetDialogDao(): FacePhotoGetDialogDao
    abstract fun facePhotoCollectedCountDao(): FacePhotoCollectedCountDao

    /**
     * 各マイグレーション
     */
    object MIGRATION_1_2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The parameter type is non-null, so this safe call never skips the block; run only
            // makes execSQL callable on the database as receiver.
            database?.run {
                // Adds one nullable text column; SQLite fills it with NULL for rows already in
                // mst_tickets, so existing rows are kept and not rewritten.
                execSQL( "ALTER TABLE mst_tickets ADD win_ticket_detail_sp_content TEXT" )
            }
        }
    }

    object MIGRATION_2_3 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database?.run {
                // Same pattern as MIGRATION_1_2 applied to user_tickets: existing ticket rows keep
                // their data and read NULL for seat_type_detail.
                execSQL( "ALTER TABLE user_tickets ADD seat_type_detail TEXT" )
            }
        }
    }

    // Rebuilds five tables to their version-4 shapes instead of altering them column by column,
    // because SQLite's ALTER TABLE cannot change a column's type or NOT NULL constraint; it also
    // drops trade_info and adds one column to mst_tours.
    object MIGRATION_3_4 : Migration(3, 4) {
        /**
         * 新しいスキーマで一時テーブルを作成し、既存のテーブルを削除後、
         * 一時テーブルをリネームして置き換える。
         */
        private fun replaceConcerts(database: SupportSQLiteDatabase) {
            // Column names, types, NOT NULL flags and the primary key here must match the Concerts
            // entity exactly, since Room compares the migrated table with the entity after migrate
            // returns and throws on any difference.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS mst_concerts_tmp(" +
                        "mst_concert_id INTEGER NOT NULL PRIMARY KEY," +
                        "mst_tour_id INTEGER NOT NULL," +
                        "name TEXT," +
                        "concert_date_year TEXT NOT NULL," +
                        "concert_date_month TEXT NOT NULL," +
                        "concert_date_day TEXT NOT NULL," +
                        "concert_date_week_of_day TEXT NOT NULL," +
                        "concert_date_milli INTEGER NOT NULL," +
                        "concert_open_date_milli INTEGER NOT NULL," +
                        "concert_end_date_year TEXT," +
                        "concert_end_date_month TEXT," +
                        "concert_end_date_day TEXT," +
                        "concert_end_date_week_of_day TEXT," +
                        "concert_end_date_milli INTEGER NOT NULL," +
                        "op_time_hour TEXT NOT NULL," +
                        "op_time_minute TEXT NOT NULL," +
                        "st_time_hour TEXT NOT NULL," +
                        "st_time_minute TEXT NOT NULL," +
                        "ed_time_hour TEXT NOT NULL," +
                        "ed_time_minute TEXT NOT NULL," +
                        "venue_name TEXT," +
                        "venue_latitude TEXT," +
                        "venue_longitude TEXT," +
                        "concert_color TEXT," +
                        "require_vaccination INTEGER NOT NULL," +
                        "ticket_notice TEXT)"
            )
            // No INSERT ... SELECT copies rows into the new table before the old one is dropped,
            // so every stored concert row is discarded and mst_concerts is empty after this step;
            // without IF EXISTS, a missing mst_concerts makes execSQL throw.
            database.execSQL("DROP TABLE mst_concerts")
            // Renaming comes last because the old name must be free first; afterwards the table
            // carries the name the Concerts entity maps to.
            database.execSQL("ALTER TABLE mst_concerts_tmp RENAME TO mst_concerts")
        }

        /**
         * Rebuilds face_picture with an AUTOINCREMENT id, so SQLite never hands out the id of a
         * deleted row again; user_id is required while fpid and image_url_base may be NULL.
         */
        private fun replaceFacePicture(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS face_picture_tmp(" +
                        "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                        "user_id INTEGER NOT NULL," +
                        "fpid INTEGER," +
                        "image_url_base TEXT," +
                        "local_updated_at INTEGER NOT NULL)"
            )
            // Drop then rename, as in replaceConcerts; existing face pictures are not carried
            // over, so the table starts empty.
            database.execSQL("DROP TABLE face_picture")
            database.execSQL("ALTER TABLE face_picture_tmp RENAME TO face_picture")
        }

        /**
         * Target shape of mst_tickets at version 4, keeping win_ticket_detail_sp_content from
         * MIGRATION_1_2 and adding the nullable ticket_image_margin_color; the id is AUTOINCREMENT
         * as in face_picture.
         */
        private fun replaceTickets(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS mst_tickets_tmp(" +
                "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "mst_concert_id INTEGER NOT NULL," +
                "precede_id INTEGER NOT NULL," +
                "mst_stamp_id INTEGER," +
                "is_artist_name_visible INTEGER NOT NULL," +
                "is_tour_name_visible INTEGER NOT NULL," +
                "mst_ticket_passcode TEXT NOT NULL," +
                "mst_ticket_passcode_mirror TEXT," +
                "seat_display_at_year TEXT NOT NULL," +
                "seat_display_at_month TEXT NOT NULL," +
                "seat_display_at_day TEXT NOT NULL," +
                "seat_display_at_milli INTEGER NOT NULL," +
                "ticket_image_url TEXT," +
                "bg_picture_url TEXT," +
                "ticket_face_type INTEGER NOT NULL," +
                "stamp_start_at_milli INTEGER NOT NULL," +
                "stamp_end_at_milli INTEGER NOT NULL," +
                "auction_level TEXT NOT NULL," +
                "mst_ticket_is_new_memocolle INTEGER NOT NULL," +
                "mst_ticket_memocolle_link_type INTEGER NOT NULL," +
                "mst_ticket_privilege_url TEXT," +
                "ticket_price INTEGER," +
                "stamp_type INTEGER NOT NULL," +
                "privilege_id INTEGER," +
                "warning_message TEXT," +
                "warning_message_showed INTEGER NOT NULL," +
                "is_user_name_visible INTEGER NOT NULL," +
                "is_seat_visible INTEGER NOT NULL," +
                "is_concert_date_visible INTEGER NOT NULL," +
                "is_concert_time_visible INTEGER NOT NULL," +
                "is_seat_in_title INTEGER NOT NULL," +
                "label_artist TEXT NOT NULL," +
                "label_venue TEXT NOT NULL," +
                "label_concert_date TEXT NOT NULL," +
                "label_open TEXT NOT NULL," +
                "label_start TEXT NOT NULL," +
                "label_name TEXT NOT NULL," +
                "label_seat TEXT NOT NULL," +
                "label_color_concert TEXT NOT NULL," +
                "label_color_ticket TEXT NOT NULL," +
                "text_color_concert TEXT NOT NULL," +
                "text_color_ticket TEXT NOT NULL," +
                "tokutei_kogyo_flg INTEGER NOT NULL," +
                "win_ticket_detail_sp_content TEXT," +
                "ticket_image_margin_color TEXT)"
            )
            // Existing ticket rows are discarded here as well, since nothing is copied into
            // mst_tickets_tmp before the drop.
            database.execSQL("DROP TABLE mst_tickets")
            database.execSQL("ALTER TABLE mst_tickets_tmp RENAME TO mst_tickets")
        }

        /**
         * Version-4 user_tickets keeps seat_type_detail from MIGRATION_2_3 and still carries
         * trade_status and is_trade_sendback, which MIGRATION_4_5 removes again; user_ticket_id is
         * a plain INTEGER primary key without AUTOINCREMENT.
         */
        private fun replaceUserTickets(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS user_tickets_tmp(" +
                "user_ticket_id INTEGER NOT NULL PRIMARY KEY," +
                "right_user_id INTEGER NOT NULL," +
                "user_id INTEGER NOT NULL," +
                "order_no TEXT NOT NULL," +
                "branch_no INTEGER NOT NULL," +
                "mst_concert_id INTEGER NOT NULL," +
                "precede_id INTEGER NOT NULL," +
                "trade_status INTEGER NOT NULL," +
                "is_trade_sendback INTEGER NOT NULL," +
                "distribution_expired_at_year TEXT," +
                "distribution_expired_at_month TEXT," +
                "distribution_expired_at_day TEXT," +
                "distribution_expired_at_hour TEXT," +
                "distribution_expired_at_minute TEXT," +
                "can_distribute_status INTEGER NOT NULL," +
                "can_share_status INTEGER NOT NULL," +
                "can_return_flag INTEGER NOT NULL," +
                "seat_user_name TEXT," +
                "seat_name TEXT," +
                "stamped_at_year TEXT," +
                "stamped_at_month TEXT," +
                "stamped_at_day TEXT," +
                "stamped_at_hour TEXT," +
                "stamped_at_minute TEXT," +
                "stamped_at_milli INTEGER NOT NULL," +
                "stamped_mst_id TEXT," +
                "tx_info_detail_main TEXT," +
                "tx_info_detail_copy TEXT," +
                "fpid INTEGER," +
                "vp_status INTEGER NOT NULL," +
                "vaccine_check INTEGER NOT NULL," +
                "first_name TEXT," +
                "second_name TEXT," +
                "seat_type_detail TEXT," +
                "face_pic_load_type INTEGER NOT NULL," +
                "blur_status INTEGER NOT NULL)"
            )
            // The old user_tickets rows go with the dropped table; the renamed replacement starts
            // with no rows.
            database.execSQL("DROP TABLE user_tickets")
            database.execSQL("ALTER TABLE user_tickets_tmp RENAME TO user_tickets")
        }

        /**
         * vaccine_certificate is keyed by user_id, so it holds at most one row per user; only
         * expired_at and local_updated_at are NOT NULL, every other column may be NULL.
         */
        private fun replaceVaccineCertificate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS vaccine_certificate_tmp(" +
                "user_id INTEGER NOT NULL PRIMARY KEY," +
                "vp_status INTEGER," +
                "image_url_base TEXT," +
                "expired_at INTEGER NOT NULL," +
                "vp_vaccinated_at_year TEXT," +
                "vp_vaccinated_at_month TEXT," +
                "vp_vaccinated_at_day TEXT," +
                "vp_vaccinated_at_hour TEXT," +
                "vp_vaccinated_at_minute TEXT," +
                "local_updated_at INTEGER NOT NULL)"
            )
            // Same drop-then-rename order as the other rebuilds; previously stored certificates
            // are not kept.
            database.execSQL("DROP TABLE vaccine_certificate")
            database.execSQL("ALTER TABLE vaccine_certificate_tmp RENAME TO vaccine_certificate")
        }

        private fun dropTradeInfo( database: SupportSQLiteDatabase )
        {
            // Plain DROP TABLE with no IF EXISTS: if trade_info is absent, execSQL throws and the
            // upgrade from version 3 fails.
            database.execSQL( "DROP TABLE trade_info" )
        }

        /**
         * Runs the rebuilds one after another on the same connection, then drops trade_info and
         * alters mst_tours; an exception from any step propagates out of migrate and aborts the
         * upgrade.
         */
        override fun migrate(database: SupportSQLiteDatabase) {
            replaceConcerts(database)
            replaceTickets(database)
            replaceUserTickets(database)
            replaceFacePicture(database)
            replaceVaccineCertificate(database)
            dropTradeInfo(database)
            // The non-null parameter makes this safe call always run; thumbnail_margin_color is
            // nullable, so tours already stored keep their rows and read NULL for it.
            database?.run {
                execSQL( "ALTER TABLE mst_tours ADD thumbnail_margin_color TEXT" )
            }
        }
    }

    // Brings mst_tickets and user_tickets to version 5 with the same create, drop and rename steps
    // as MIGRATION_3_4, so rows in both tables are discarded again.
    object MIGRATION_4_5 : Migration(4, 5) {
        private fun replaceTickets(database: SupportSQLiteDatabase) {
            // Differs from the version-4 mst_tickets only by the added text_color_guidance TEXT
            // NOT NULL column, placed between text_color_concert and text_color_ticket.
            database.execSQL("CREATE TABLE IF NOT EXISTS mst_tickets_tmp(" +
                "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "mst_concert_id INTEGER NOT NULL," +
                "precede_id INTEGER NOT NULL," +
                "mst_stamp_id INTEGER," +
                "is_artist_name_visible INTEGER NOT NULL," +
                "is_tour_name_visible INTEGER NOT NULL," +
                "mst_ticket_passcode TEXT NOT NULL," +
                "mst_ticket_passcode_mirror TEXT," +
                "seat_display_at_year TEXT NOT NULL," +
                "seat_display_at_month TEXT NOT NULL," +
                "seat_display_at_day TEXT NOT NULL," +
                "seat_display_at_milli INTEGER NOT NULL," +
                "ticket_image_url TEXT," +
                "bg_picture_url TEXT," +
                "ticket_face_type INTEGER NOT NULL," +
                "stamp_start_at_milli INTEGER NOT NULL," +
                "stamp_end_at_milli INTEGER NOT NULL," +
                "auction_level TEXT NOT NULL," +
                "mst_ticket_is_new_memocolle INTEGER NOT NULL," +
                "mst_ticket_memocolle_link_type INTEGER NOT NULL," +
                "mst_ticket_privilege_url TEXT," +
                "ticket_price INTEGER," +
                "stamp_type INTEGER NOT NULL," +
                "privilege_id INTEGER," +
                "warning_message TEXT," +
                "warning_message_showed INTEGER NOT NULL," +
                "is_user_name_visible INTEGER NOT NULL," +
                "is_seat_visible INTEGER NOT NULL," +
                "is_concert_date_visible INTEGER NOT NULL," +
                "is_concert_time_visible INTEGER NOT NULL," +
                "is_seat_in_title INTEGER NOT NULL," +
                "label_artist TEXT NOT NULL," +
                "label_venue TEXT NOT NULL," +
                "label_concert_date TEXT NOT NULL," +
                "label_open TEXT NOT NULL," +
                "label_start TEXT NOT NULL," +
                "label_name TEXT NOT NULL," +
                "label_seat TEXT NOT NULL," +
                "label_color_concert TEXT NOT NULL," +
                "label_color_ticket TEXT NOT NULL," +
                "text_color_concert TEXT NOT NULL," +
                "text_color_guidance TEXT NOT NULL," +
                "text_color_ticket TEXT NOT NULL," +
                "tokutei_kogyo_flg INTEGER NOT NULL," +
                "win_ticket_detail_sp_content TEXT," +
                "ticket_image_margin_color TEXT)"
            )
            database.execSQL("DROP TABLE mst_tickets")
            database.execSQL("ALTER TABLE mst_tickets_tmp RENAME TO mst_tickets")
        }

        /**
         * Compared with version 4, user_tickets loses trade_status and is_trade_sendback and gains
         * cancel_distribute_all_tickets_flag, can_trade_flag and owner_tguard_id, all NOT NULL;
         * added through ALTER TABLE such columns would need defaults, while a freshly created
         * empty table does not.
         */
        private fun replaceUserTickets(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS user_tickets_tmp(" +
                "user_ticket_id INTEGER NOT NULL PRIMARY KEY," +
                "right_user_id INTEGER NOT NULL," +
                "user_id INTEGER NOT NULL," +
                "order_no TEXT NOT NULL," +
                "branch_no INTEGER NOT NULL," +
                "mst_concert_id INTEGER NOT NULL," +
                "precede_id INTEGER NOT NULL," +
                "distribution_expired_at_year TEXT," +
                "distribution_expired_at_month TEXT," +
                "distribution_expired_at_day TEXT," +
                "distribution_expired_at_hour TEXT," +
                "distribution_expired_at_minute TEXT," +
                "can_distribute_status INTEGER NOT NULL," +
                "cancel_distribute_all_tickets_flag INTEGER NOT NULL," +
                "can_share_status INTEGER NOT NULL," +
                "can_return_flag INTEGER NOT NULL," +
                "seat_user_name TEXT," +
                "seat_name TEXT," +
                "stamped_at_year TEXT," +
                "stamped_at_month TEXT," +
                "stamped_at_day TEXT," +
                "stamped_at_hour TEXT," +
                "stamped_at_minute TEXT," +
                "stamped_at_milli INTEGER NOT NULL," +
                "stamped_mst_id TEXT," +
                "tx_info_detail_main TEXT," +
                "tx_info_detail_copy TEXT," +
                "fpid INTEGER," +
                "vp_status INTEGER NOT NULL," +
                "vaccine_check INTEGER NOT NULL," +
                "first_name TEXT," +
                "second_name TEXT," +
                "seat_type_detail TEXT," +
                "face_pic_load_type INTEGER NOT NULL," +
                "blur_status INTEGER NOT NULL," +
                "can_trade_flag INTEGER NOT NULL," +
                "owner_tguard_id TEXT NOT NULL)"
            )
            database.execSQL("DROP TABLE user_tickets")
            database.execSQL("ALTER TABLE user_tickets_tmp RENAME TO user_tickets")
        }

        /**
         * The two rebuilds touch different tables and neither reads the other, so their order here
         * does not change the result.
         */
        override fun migrate(database: SupportSQLiteDatabase) {
            replaceTickets(database)
            replaceUserTickets(database)
        }
    }

    object MIGRATION_7_8 : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Adds a nullable INTEGER, so concerts already stored read NULL for seat_display_type;
            // Room's schema check then needs the matching entity field to be nullable too.
            database.execSQL(
                "ALTER TABLE mst_concerts ADD seat_display_type INTEGER"
            )
        }
    }

    object MIGRATION_8_9 : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite refuses to add a NOT NULL column without a non-null default, so the column
            // carries DEFAULT and every existing ticket row takes that default value.
            database.execSQL(
                "ALTER TABLE mst_tickets ADD seat_display_at_hour TEXT NOT NULL DEFAULT ''"
            )
            // SQLite's ALTER TABLE adds only one column per statement, which is why the minute
            // column needs a second call.
            database.execSQL(
                "ALTER TABLE mst_tickets ADD seat_display_at_minute TEXT NOT NULL DEFAULT ''"
            )
        }
    }

    object MIGRATION_9_10 : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // DEFAULT 0 fills the new NOT NULL column for every existing user ticket, so rows from
            // version 9 read 0 for can_return_pia.
            database.execSQL(
                "ALTER TABLE user_tickets ADD can_return_pia INTEGER NOT NULL DEFAULT 0"
            )
        }
    }

    object MIGRATION_10_11 : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Adds a nullable has_face_auth to mst_ticket_info; existing rows get NULL, and the
            // trailing space inside the SQL has no effect.
            database.execSQL(
                "ALTER TABLE mst_ticket_info ADD has_face_auth INTEGER "
            )
        }
    }

    object MIGRATION_11_12 : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both new mst_ticket_info columns are nullable, so existing rows read NULL for
            // face_auth_threshold and face_auth_valid_seconds.
            database.execSQL(
                "ALTER TABLE mst_ticket_info ADD face_auth_threshold TEXT"
            )
            database.execSQL(
                "ALTER TABLE mst_ticket_info ADD face_auth_valid_seconds INTEGER"
            )
            // Creates face_auth_log empty; IF NOT EXISTS turns the statement into a no-op if a
            // table of that name is already present, and only deleted_at may be NULL, so every
            // other column must be supplied on insert apart from the AUTOINCREMENT id.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS face_auth_log (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "project_code TEXT NOT NULL, " +
                    "tguard_id TEXT NOT NULL, " +
                    "tour_id INTEGER NOT NULL, " +
                    "cid INTEGER NOT NULL, " +
                    "face_auth_log_file_json TEXT NOT NULL, " +
                    "created_at INTEGER NOT NULL, " +
                    "deleted_at INTEGER" +
                ")"
            )
        }
    }

    object MIGRATION_12_13 : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Creates face_registration_status keyed by an explicit id; status defaults to 0, so a
            // row inserted without a status reads 0.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS face_registration_status (" +
                        "id INTEGER NOT NULL PRIMARY KEY, " +
                        "status INTEGER NOT NULL DEFAULT 0" +
                        ")"
            )
        }
    }

    object MIGRATION_13_14 : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Creates face_photo_get_dialog, in which message, button_quit and button_go are all
            // nullable and only id must be given.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS face_photo_get_dialog (" +
                        "id INTEGER NOT NULL PRIMARY KEY, " +
                        "message TEXT, " +
                        "button_quit TEXT, " +
                        "button_go TEXT" +
                        ")"
            )
        }
    }

    object MIGRATION_14_15 : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Creates face_photo_collected_count with count defaulting to 0, so a row inserted
            // with only an id starts at 0.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS face_photo_collected_count (" +
                        "id INTEGER NOT NULL PRIMARY KEY, " +
                        "count INTEGER NOT NULL DEFAULT 0" +
                        ")"
            )
        }
    }

    object MIGRATION_15_16 : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Uses the explicit ADD COLUMN form, which SQLite treats the same as the bare ADD used
            // in earlier steps; rows already present keep their count and get 0 for
            // is_photo_a_registered.
            database.execSQL(
                "ALTER TABLE face_photo_collected_count ADD COLUMN " +
                        "is_photo_a_registered INTEGER NOT NULL DEFAULT 0"
            )
        }
    }

    /**
     * 型変換クラス
     */
    class BigDecimalTypeConverters {
        /**
         * Reads stored text back: null stays null, and text such as "1.50" becomes a BigDecimal
         * with scale 2, so the scale written by fromBigDecimal survives the round trip; text that
         * is not a number makes the BigDecimal constructor throw NumberFormatException.
         */
        @TypeConverter
        fun toBigDecimal(value: String?): BigDecimal? = value?.let{ BigDecimal(it) }

        /**
         * Writes with toPlainString, so no exponent appears: a value of 1E+3 is stored as "1000",
         * which reads back with scale 0 instead of -3, equal by compareTo but not by equals; null
         * is stored as NULL.
         */
        @TypeConverter
        fun fromBigDecimal(value: BigDecimal?): String? = value?.toPlainString()
    }
}
