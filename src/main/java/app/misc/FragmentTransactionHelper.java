package app.misc;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment transaction helpers.
 */
public final class FragmentTransactionHelper {
    private FragmentTransactionHelper() {
    }

    /**
     * A new transaction on manager; owner is the manager the caller works for (the same one).
     */
    public static FragmentTransaction beginTransaction(FragmentManager owner, FragmentManager manager) {
        // owner is not read. The transaction comes from manager and is returned uncommitted.
        return manager.beginTransaction();
    }
}
