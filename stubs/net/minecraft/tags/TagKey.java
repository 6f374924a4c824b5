// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.tags;

import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

/** A tag as a plain rule on registry ids. */
public record TagKey<T>(Predicate<String> rule) {
    static <T> TagKey<T> of(String... paths) {
        Set<String> ids = Stream.of(paths).map(path -> "minecraft:" + path).collect(Collectors.toSet());
        return new TagKey<>(ids::contains);
    }

    static <T> TagKey<T> ending(String... suffixes) {
        return new TagKey<>(id -> Stream.of(suffixes).anyMatch(id::endsWith));
    }

    public boolean test(ResourceLocation id) { return id != null && rule.test(id.toString()); }
}
