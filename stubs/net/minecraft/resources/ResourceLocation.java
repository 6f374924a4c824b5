// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.resources;

public class ResourceLocation {
    private final String id;

    /** "namespace:path"; a bare path is in the minecraft namespace. */
    public ResourceLocation(String id) { this.id = id.contains(":") ? id : "minecraft:" + id; }

    @Override
    public String toString() { return id; }
}
