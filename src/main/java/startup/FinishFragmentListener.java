/*
 * Dialog button listener that closes the activity hosting the given fragment, whichever button is
 * pressed.
 */
package startup;

import android.content.DialogInterface;

public final class FinishFragmentListener implements DialogInterface.OnClickListener {
  public final UpdateDialogFragment fragment;

  public FinishFragmentListener(UpdateDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    fragment.getActivity().finish();
  }
}
