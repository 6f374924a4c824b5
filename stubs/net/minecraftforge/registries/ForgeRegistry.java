// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<String, V> entries = new HashMap<>();
    private final Function<String, V> factory;

    public ForgeRegistry(Function<String, V> factory) { this.factory = factory; }

    /** The entry under this id, created and registered on first use. */
    public V get(String id) {
        return entries.computeIfAbsent(new ResourceLocation(id).toString(), factory);
    }

    /** The id the value is registered under, or null when it is not registered. */
    public ResourceLocation getKey(V value) {
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value)
                .map(entry -> new ResourceLocation(entry.getKey())).findFirst().orElse(null);
    }
}
