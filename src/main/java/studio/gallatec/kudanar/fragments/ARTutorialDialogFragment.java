/*
 * Shows a full-screen dialog with a transparent window background, built from the tutorial layout.
 * Its confirm button dismisses the dialog, records in preferences that the tutorial was opened,
 * and then notifies the listener. The context saved in onAttach is what the click handler passes
 * to PreferencesHelper, and the listener must have been set through setListener before the button
 * is pressed.
 */
package studio.gallatec.kudanar.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.helper.PreferencesHelper;
import studio.gallatec.kudanar.helper.interfaces.ARTutorialFragmentListener;

public class ARTutorialDialogFragment extends DialogFragment {

    // region type variables
    private ARTutorialFragmentListener listener;
    /**
     * Filled by whichever onAttach overload the platform calls. It is read only in the confirm
     * click handler.
     */
    private Context mContext;
    // endregion

    // region static methods
    public static ARTutorialFragmentListener getListener(ARTutorialDialogFragment instance){ return instance.listener; }

    public static Context getAttachedContext(ARTutorialDialogFragment instance) { return instance.mContext; }
    // endregion

    // region Constructor methods
    public ARTutorialDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Both overloads store the attaching object in the same field, so mContext is set whichever
     * one the platform invokes.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments back.
     */
    public static ARTutorialDialogFragment newInstance() {
        ARTutorialDialogFragment fragment = new ARTutorialDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    // endregion

    // region Override methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_fragment_ar_tutorial, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not being shown as a dialog, and the resize
        // is then skipped. MATCH_PARENT on both axes stretches the dialog window over the whole
        // screen.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A transparent window background means only the inflated layout's own drawing is visible
        // around the content.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View btnConfirm = view.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Order matters: the dialog is dismissed first, then the flag is saved, and the
                // listener is told last, after the dialog is already going away.
                PreferencesHelper.getInstance(ARTutorialDialogFragment.getAttachedContext(ARTutorialDialogFragment.this)).setOpenTutorial(true);
                ARTutorialDialogFragment.getListener(ARTutorialDialogFragment.this).arTutorialViewDismiss();
            }
        });
    }
    // endregion

    // region Public methods
    public void setListener(ARTutorialFragmentListener newListener) { listener = newListener; }
    // endregion
}
