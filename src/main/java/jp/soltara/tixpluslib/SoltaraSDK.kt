package jp.soltara.tixpluslib

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.room.RoomDatabase

import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.database.AppDatabase
import jp.soltara.tixpluslib.di.initializer.ServiceLocator
import jp.soltara.tixpluslib.ticket.Event

import androidx.sqlite.db.SupportSQLiteDatabase

object SoltaraSDK {
  lateinit var appContext: Context
    private set
  private var isInitialized = false
  lateinit var database: AppDatabase
    private set

  val onLogout = MutableLiveData<Event<ApiResult>>()
  val onMaintenance = MutableLiveData<Event<ApiResult>>()
  val onFacePhotoUploaded = MutableLiveData<Event<Unit>>()

  /** Tags of the cancel requests (TicketCommonRepository.cancelSend): the blur buttons' string ids. */
  val EVENT_TAG_CANCEL_TRADE = R.string.blur_button_trading_cancel
  val EVENT_TAG_CANCEL_DISTRIBUTION = R.string.blur_button_distribution_cancel
  val EVENT_TAG_CANCEL_SHARE = R.string.blur_button_shared_cancel

  @Synchronized
  fun init(context: Context) {
    // Repeat calls for the same application do nothing; @Synchronized keeps two threads from both
    // building a database. A host that starts the app again in this process (a new application)
    // gets the library bound to that application; the face SDK is installed once per process.
    if (isInitialized && appContext === context.applicationContext) return
    // The application context avoids keeping an Activity alive for the object's lifetime.
    appContext = context.applicationContext
    if (!isInitialized) ServiceLocator.provideAuthSdkInitializer().init(appContext)
    // No migration starts at version 5 or 6, so upgrades from those versions, like any other gap,
    // fall back to destructive migration, which drops all tables.
    database = Room.databaseBuilder(appContext, AppDatabase::class.java, "app_database.db")
      .addCallback(object : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
          super.onCreate(db)
        }
      })
      .addMigrations(
        AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4,
        AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_7_8,
        AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10,
        AppDatabase.MIGRATION_10_11, AppDatabase.MIGRATION_11_12,
        AppDatabase.MIGRATION_12_13, AppDatabase.MIGRATION_13_14,
        AppDatabase.MIGRATION_14_15, AppDatabase.MIGRATION_15_16
      )
      .fallbackToDestructiveMigration()
      .build()
    // This is set last, so if a step above throws, init can be retried.
    isInitialized = true
  }

}
