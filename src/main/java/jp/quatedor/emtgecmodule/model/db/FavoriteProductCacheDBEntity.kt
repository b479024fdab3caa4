/*
 * Realm stores a favorite product's cached fields, a deletion flag and save time; the class is
 * open because Realm subclasses it.
 */
package jp.quatedor.emtgecmodule.model.db

import io.realm.RealmObject

open class FavoriteProductCacheDBEntity : RealmObject() {
    var productId: String = ""
    var name: String = ""
    var thumbnail: String = ""
    var price: String = ""
    var basePrice: String = ""
    var isDeleted: Boolean = false
    var saveTime: Long = 0L
}
