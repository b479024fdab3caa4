// Stand-in for Sceneform's com.google.ar.sceneform.rendering.RenderableInstance (Sceneform is not served): a
// renderable on a node with its materials.
package com.google.ar.sceneform.rendering;

import java.util.ArrayList;

public class RenderableInstance {
    private final Renderable renderable;
    private final ArrayList<Material> materials = new ArrayList<>();

    public RenderableInstance(Renderable renderable) {
        this.renderable = renderable;
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setMaterial(Material material) {
        materials.clear();
        materials.add(material);
    }

    public Material getMaterial() {
        return materials.isEmpty() ? null : materials.get(0);
    }

    public ArrayList<Material> getMaterials() {
        return materials;
    }
}
