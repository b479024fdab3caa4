package jp.quatedor.emtgecmodule.model.db

import android.content.Context
import io.realm.Realm
import io.realm.RealmObject
import io.realm.Sort
import jp.quatedor.emtgecmodule.utility.Logger

/**
 * RealmのCRUD共通処理
 */
object RealmAccessor {

    /**
     * 初期処理
     *
     * @param context context
     */
    fun init(context: Context) {
        // Must run before any getDefaultInstance call in this object, or Realm throws because no
        // default configuration exists.
        Realm.init(context)
    }

    /**
     * realm処理
     * 共通処理として realm取得、 close を行う
     *
     * @param proc realm処理時に行う独自処理を表すラムダ式
     * @return realmから取得したデータ
     */
    private fun <T> withRealm(proc: (realm: Realm) -> T?): T? {
        // Declared outside try so finally can close it; stays null if getDefaultInstance throws,
        // so close is skipped.
        var realm: Realm? = null
        return try {
            realm = Realm.getDefaultInstance()
            // Results must be copied out inside proc, because managed objects become invalid once
            // the instance is closed below.
            proc(realm)
        } finally {
            realm?.close()
        }
    }

    /**
     * object取得
     *
     * @param type クラス
     * @param key キー
     * @param value 値
     * @return object
     */
    fun <T : RealmObject> getObject(type: Class<T>, key: String, value: String): T? {
        return withRealm { realm ->
            val managedObject = getObject(realm, type, key, value)

            managedObject?.let {
                // Detached copy stays readable after withRealm closes the instance.
                val newObject = realm.copyFromRealm(it)
                Logger.d("#### REALM データ取得成功 object=$newObject")
                return@withRealm newObject
            }
            Logger.d("#### REALM データが存在しない")
            null
        }
    }

    /**
     * objectリスト取得
     *
     * @param type クラス
     * @param sortKey ソート順key
     * @param isAscending 昇順にするか
     * @return object
     */
    fun <T : RealmObject> getObject(type: Class<T>, sortKey: String = "", isAscending: Boolean = false): List<T>? {
        return withRealm { realm ->
            val results = realm.where(type).findAll()
            // An empty table yields null rather than an empty list, so callers cannot tell empty
            // from failure by type.
            if (results != null && results.isNotEmpty()) {
                val dataList = if (sortKey.isNotEmpty()) {
                    // With the default empty sortKey the results keep Realm's natural order and
                    // isAscending is ignored.
                    results.sort(sortKey, if (isAscending) Sort.ASCENDING else Sort.DESCENDING)
                } else {
                    results
                }
                // Realm管理外のオブジェクトにコピーして返却
                val newObjectList = realm.copyFromRealm(dataList)
                Logger.d("#### REALM データ取得成功 object=$newObjectList")
                return@withRealm newObjectList
            }
            Logger.d("#### REALM データが存在しない")
            null
        }
    }

    /**
     * objectリスト件数取得
     *
     * @param type クラス
     * @return 件数
     */
    fun <T : RealmObject> getObjectCount(type: Class<T>): Long? {
        // Long count is returned directly since it holds no managed object reference.
        return withRealm { realm ->
            realm.where(type).count()
        }
    }

    /**
     * object取得
     *
     * @param realm realm
     * @param type クラス
     * @param key キー
     * @param value 値
     * @return object
     */
    private fun <T : RealmObject> getObject(realm: Realm, type: Class<T>, key: String, value: String?): T? {
        // Only the first match is returned when several rows share the value.
        return realm.where(type)
            .equalTo(key, value)
            .findFirst()
    }

    /**
     * データ削除(バックグランド)
     *
     * @param type クラス
     * @param key キー
     * @param value 値
     */
    fun <T : RealmObject> delete(type: Class<T>, key: String, value: String) {
        val transaction = Realm.Transaction {
            it.where(type).equalTo(key, value).findAll().deleteAllFromRealm()
        }
        // This instance is not closed here; the async transaction runs on a background thread and
        // returns before the delete finishes.
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionAsync(transaction)
    }
    /**
     * delete all
     *
     * @param type クラス
     */

    fun <T : RealmObject> delete(type: Class<T>) {
        // Removes every row of the type, not only matching ones.
        val transaction = Realm.Transaction { it.delete(type) }
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionAsync(transaction)
    }
    /**
     * データ登録(バックグランド)
     *
     * @param obj fav prod cache entity
     */
    fun add(obj: FavoriteProductCacheDBEntity) {
        // insertOrUpdate replaces an existing row with the same primary key instead of failing on
        // a duplicate.
        val transaction = Realm.Transaction { it.insertOrUpdate(obj) }
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionAsync(transaction)


    }
}
