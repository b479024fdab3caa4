/*
 * Runnable that calls the static DZWebView.releaseFocus() each time it runs.
 */
package jp.co.melnoria.dzsdk.view;

/**
 * DZWebView のフォーカス処理を実行するタスク
 */
public final class WebViewRunTask implements Runnable
{

  @Override
  public final void run()
  {
    DZWebView.releaseFocus();
  }
}
