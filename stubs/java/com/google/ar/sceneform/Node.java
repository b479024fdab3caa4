// Stand-in for Sceneform's com.google.ar.sceneform.Node (Sceneform is not served): a scene-graph node that keeps
// its parent, its transform and its renderable; nothing is drawn.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.rendering.RenderableInstance;

public class Node extends NodeParent {
    private NodeParent parent;
    private Vector3 localPosition = new Vector3();
    private Quaternion localRotation = new Quaternion();
    private Vector3 localScale = new Vector3(1, 1, 1);
    private RenderableInstance renderableInstance;

    public void setParent(NodeParent newParent) {
        if (parent != null) {
            parent.children.remove(this);
        }
        parent = newParent;
        if (newParent != null) {
            newParent.children.add(this);
        }
    }

    public NodeParent getParent() {
        return parent;
    }

    public Scene getScene() {
        NodeParent p = parent;
        while (p instanceof Node) {
            p = ((Node) p).parent;
        }
        return (Scene) p;
    }

    public RenderableInstance setRenderable(Renderable renderable) {
        renderableInstance = renderable == null ? null : new RenderableInstance(renderable);
        return renderableInstance;
    }

    public RenderableInstance getRenderableInstance() {
        return renderableInstance;
    }

    private Quaternion parentWorldRotation() {
        return parent instanceof Node ? ((Node) parent).getWorldRotation() : new Quaternion();
    }

    public void setLocalPosition(Vector3 position) {
        localPosition = new Vector3(position);
    }

    public Vector3 getLocalPosition() {
        return new Vector3(localPosition);
    }

    public void setWorldPosition(Vector3 position) {
        Vector3 base = parent instanceof Node ? ((Node) parent).getWorldPosition() : new Vector3();
        localPosition = new Vector3(position.x - base.x, position.y - base.y, position.z - base.z);
    }

    /**
     * Unlike Sceneform, which applies the parent's whole transform, this stub adds only the
     * parent's world position and ignores its rotation and scale. For example, a parent at (1, 0,
     * 0) turned 90 degrees about y puts a child at local (0, 0, -1) at world (1, 0, -1).
     */
    public Vector3 getWorldPosition() {
        Vector3 base = parent instanceof Node ? ((Node) parent).getWorldPosition() : new Vector3();
        return Vector3.add(base, localPosition);
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation = rotation.normalized();
    }

    public Quaternion getLocalRotation() {
        return new Quaternion(localRotation.x, localRotation.y, localRotation.z, localRotation.w);
    }

    public void setWorldRotation(Quaternion rotation) {
        Quaternion p = parentWorldRotation();
        Quaternion inverse = new Quaternion(-p.x, -p.y, -p.z, p.w);
        localRotation = Quaternion.multiply(inverse, rotation).normalized();
    }

    public Quaternion getWorldRotation() {
        return Quaternion.multiply(parentWorldRotation(), localRotation);
    }

    public void setLocalScale(Vector3 scale) {
        localScale = new Vector3(scale);
    }

    public Vector3 getLocalScale() {
        return new Vector3(localScale);
    }
}
