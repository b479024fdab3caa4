/*
 * Extends the single-user SDK wrapper with face operations aimed at one user chosen by UserType.
 * install() creates the runtime, stores it in the parent's static dzRuntime and keeps one shared
 * instance, so getInstance() returns null until install() has run. Both face methods delegate to
 * the inherited mPreflightChecklist, which the docs require prepare() to set up first; if it is
 * still null they report through throwException and do nothing else.
 */
package jp.co.melnoria.dzsdk.wrapper;

import android.app.Application;

import java.util.function.Consumer;

import jp.co.melnoria.dzsdk.api.DZEnginePreflightChecklist;
import app.bridge.AndroidRuntimeImpl;

public class MultiUserAuthDZSDK extends SingleUserAuthDZSDK {
    private static final String TAG =
            "jp.co.melnoria.dzsdk.wrapper.MultiUserAuthDZSDK"; //$NON-NLS-1$
    private AndroidRuntimeImpl mDZRuntime = null;
    private static MultiUserAuthDZSDK instance = null;
    public MultiUserAuthDZSDK(AndroidRuntimeImpl mDZRuntime) {
        super(mDZRuntime);
        this.mDZRuntime = mDZRuntime;
    }
    public static MultiUserAuthDZSDK getInstance() {
        return instance;
    }

    public static MultiUserAuthDZSDK install(Application application) {
        // AndroidRuntimeImpl.install runs and dzRuntime is overwritten on every call, but a second
        // call still returns the first instance, whose mDZRuntime stays the runtime it was built
        // with.
        AndroidRuntimeImpl runtime = SingleUserAuthDZSDK.dzRuntime = AndroidRuntimeImpl.install(application);
        if (instance == null) {
            instance = new MultiUserAuthDZSDK(runtime);
        }
        return instance;
    }
    /**
     * 顔認証の未登録データのクリア
     *
     * @param userType
     *            未登録データをクリアする対象ユーザーを指定します 0 : User1 1 : User2 2 : User3 3
     *            : User4 ......
     *
     *            <br>
     *
     *            <b>注) この関数は、prepare()の呼び出し後に使用しなければなりません。</b>
     */
    public void clearRegisteredUserFace(MultiUserAuthDZSDK.UserType userType) {
        if (mPreflightChecklist == null) {
            throwException(
                    "clearRegisteredUserFace", "This function must be used after calling prepare()."); //$NON-NLS-1$ //$NON-NLS-2$
            // This return keeps a null checklist from being used if throwException reports without
            // throwing.
            return;
        }
        mPreflightChecklist.clearRegisteredUserFace(userType);
    }

    /**
     * シームレス登録セッションを開始します。指定したUserへ顔情報を登録します。
     *
     * @param successListener
     *            成功時のコールバック
     * @param failureListener
     *            失敗時のコールバック
     * @param errorListener
     *            エラー時のコールバック
     * @param userType
     *            データ保存先のユーザ 0 : User1 1 : User2 2 : User3 3 : User4 ......
     *
     *            <br>
     *
     *            <b>注) この関数は、prepare()の呼び出し後に使用しなければなりません。</b>
     */
    public void startSeamlessFaceRegistration(Runnable successListener,
                                              Runnable failureListener,
                                              Consumer<Throwable> errorListener,
                                              MultiUserAuthDZSDK.UserType userType) {
        if (mPreflightChecklist == null) {
            throwException(
                    "startSeamlessFaceRegistration", "This function must be used after calling prepare()."); //$NON-NLS-1$ //$NON-NLS-2$
            return;
        }
        // The trailing null fills the checklist's fifth argument, which this wrapper never
        // supplies.
        mPreflightChecklist.startSeamlessFaceRegistration(successListener,
                failureListener, errorListener, userType, null);
    }

    /**
     * User選択
     *
     */
    public enum UserType {
        /**
         * Each ordinal matches the index in the docs, from User1 as 0 to User10 as 9.
         */
        User1, User2, User3, User4, User5, User6, User7, User8, User9, User10
    }
}
