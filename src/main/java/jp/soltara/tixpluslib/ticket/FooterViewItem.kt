/*
 * Holds the labels and observable Boolean flags for five footer buttons, plus two flags that have
 * no label. Each flag defaults to its own new MutableLiveData holding false. Because the flags are
 * MutableLiveData, observers see changes made after construction, while the labels stay fixed.
 */
package jp.soltara.tixpluslib.ticket

import androidx.lifecycle.MutableLiveData

/**
 * Required labels come between defaulted flags, so a caller that leaves out a flag must pass every
 * later argument by name.
 */
class FooterViewItem constructor(sendButtonText: String,
                                 sendButtonFlg: MutableLiveData<Boolean> = MutableLiveData(false),
                                 returnButtonText: String,
                                 returnButtonFlg: MutableLiveData<Boolean> = MutableLiveData(false),
                                 tradeButtonText: String,
                                 tradeButtonFlg: MutableLiveData<Boolean> = MutableLiveData(false),
                                 returnCloakButtonText: String,
                                 returnCloakButtonFlg: MutableLiveData<Boolean> = MutableLiveData(false),
                                 privilegeButtonText: String,
                                 privilegeButtonFlg: MutableLiveData<Boolean> = MutableLiveData(false),
                                 consumeButtonFlg: MutableLiveData<Boolean> = MutableLiveData(false),
                                 specialEventFlg: MutableLiveData<Boolean> = MutableLiveData(false)) {
    val sendButtonText: String
    val sendButtonFlg: MutableLiveData<Boolean>
    val returnButtonText: String
    val returnButtonFlg: MutableLiveData<Boolean>
    val tradeButtonText: String
    val tradeButtonFlg: MutableLiveData<Boolean>
    val returnCloakButtonText: String
    val returnCloakButtonFlg: MutableLiveData<Boolean>
    val privilegeButtonText: String
    val privilegeButtonFlg: MutableLiveData<Boolean>
    /**
     * These two flags have no matching text parameter.
     */
    val consumeButtonFlg: MutableLiveData<Boolean>
    val specialEventFlg: MutableLiveData<Boolean>

    /**
     * Each parameter is copied into the property of the same name. The LiveData object passed in
     * is kept by reference, so a caller holding the same instance shares its state with this item.
     */
    init {
        this.sendButtonText = sendButtonText
        this.sendButtonFlg = sendButtonFlg
        this.returnButtonText = returnButtonText
        this.returnButtonFlg = returnButtonFlg
        this.tradeButtonText = tradeButtonText
        this.tradeButtonFlg = tradeButtonFlg
        this.returnCloakButtonText = returnCloakButtonText
        this.returnCloakButtonFlg = returnCloakButtonFlg
        this.privilegeButtonText = privilegeButtonText
        this.privilegeButtonFlg = privilegeButtonFlg
        this.consumeButtonFlg = consumeButtonFlg
        this.specialEventFlg = specialEventFlg
    }
}
