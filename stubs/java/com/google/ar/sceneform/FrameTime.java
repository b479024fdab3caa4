// Stand-in for Sceneform's com.google.ar.sceneform.FrameTime (Sceneform is not served).
package com.google.ar.sceneform;

public class FrameTime {
}
