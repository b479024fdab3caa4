// Stand-in for Sceneform's com.google.ar.sceneform.NodeParent (Sceneform is not served): holds child nodes.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

public abstract class NodeParent {
    final List<Node> children = new ArrayList<>();

    public void addChild(Node child) {
        child.setParent(this);
    }

    public void removeChild(Node child) {
        if (children.contains(child)) {
            child.setParent(null);
        }
    }

    /**
     * Live list; Sceneform's is read-only.
     */
    public List<Node> getChildren() {
        return children;
    }
}
