// Stand-in for Sceneform's com.google.ar.sceneform.ux.BaseArFragment (Sceneform is not served; this machine has no
// AR camera, so no ARCore session is created and onSessionConfiguration is not called): a fragment whose view is
// the ArSceneView.
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.sceneform.ArSceneView;

public class BaseArFragment extends Fragment {
    public interface OnSessionConfigurationListener {
        void onSessionConfiguration(Session session, Config config);
    }

    private ArSceneView arSceneView;
    private final InstructionsController instructionsController = new InstructionsController();
    protected OnSessionConfigurationListener onSessionConfigurationListener;

    public void setOnSessionConfigurationListener(OnSessionConfigurationListener listener) {
        onSessionConfigurationListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        arSceneView = new ArSceneView(requireContext());
        return arSceneView;
    }

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    public InstructionsController getInstructionsController() {
        return instructionsController;
    }
}
