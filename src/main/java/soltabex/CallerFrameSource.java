package soltabex;

/**
 * スレッドのスタック構造にあるフレームのソース
 */
public interface CallerFrameSource {
    /**
     * このフレームを呼び出したフレームのソースを返す
     *
     * @return 呼び出したフレームのソース
     */
    CallerFrameSource getCallerFrame();
}
