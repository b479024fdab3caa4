/*
 * Enumerates seven billing flow actions, from cancelling and restoring to confirming price
 * changes.
 */
package billing;

public enum BillingFlowAction {
    CANCEL,
    RESTORE,
    PAUSE,
    RESUME,
    FIX_PAYMENT,
    CONFIRM_PRICE_CHANGE,
    CONFIRM_PRICE_STEP_UP,
}
