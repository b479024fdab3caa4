package jp.quatedor.emtgecmodule

import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration

/**
 * What the host hands the module.
 */
object EmtgECModuleManager {
    /**
     * The terminal id the verification id request sends.
     */
    fun setTid(tid: String?) {
        // Stored globally; each call replaces the previous id, and null is stored as is.
        ECModuleConfiguration.tid = tid
    }
}
