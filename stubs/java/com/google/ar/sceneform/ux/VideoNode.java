// Stand-in for the Sceneform fork's com.google.ar.sceneform.ux.VideoNode (Sceneform is not served): a node that
// shows a video texture.
package com.google.ar.sceneform.ux;

import android.content.Context;

import com.google.ar.sceneform.Node;

public class VideoNode extends Node {
    public VideoNode(Context context) {
    }
}
