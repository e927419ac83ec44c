// Stand-in of Minecraft's ModelPart: a baked part with its boxes and children (nothing is drawn).
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;

public class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    private final List<float[]> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<float[]> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new java.util.NoSuchElementException("Can't find part " + name);
        return part;
    }
}
