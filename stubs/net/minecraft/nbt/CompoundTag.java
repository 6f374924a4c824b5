// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Holds only numbers, unlike Minecraft's tag, which also holds strings, lists and nested tags.
 */
public class CompoundTag {
    private final Map<String, Number> values = new TreeMap<>();

    public int m_128451_(String key) { return values.getOrDefault(key, 0).intValue(); }
    public double m_128459_(String key) { return values.getOrDefault(key, 0).doubleValue(); }
    public long m_128454_(String key) { return values.getOrDefault(key, 0).longValue(); }

    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128347_(String key, double value) { values.put(key, value); }
    public void m_128356_(String key, long value) { values.put(key, value); }

    @Override
    public String toString() {
        return values.entrySet().stream().map(entry -> entry.getKey() + ": " + entry.getValue()
                        + (entry.getValue() instanceof Double ? "d" : entry.getValue() instanceof Long ? "L" : ""))
                .collect(Collectors.joining(", ", "{", "}"));
    }
}
