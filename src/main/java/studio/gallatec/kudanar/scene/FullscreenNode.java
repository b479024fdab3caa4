package studio.gallatec.kudanar.scene;

import com.google.ar.sceneform.Node;

/**
 * The node that holds a marker's video in front of the camera while the marker is out of sight.
 */
public class FullscreenNode extends Node {
}
