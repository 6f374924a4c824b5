// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public class BlockTags {
    /** Crops: a block in it is a CropBlock. */
    public static final TagKey<Block> f_13073_ = TagKey.of("wheat", "carrots", "potatoes", "beetroots");
    public static final TagKey<Block> f_13106_ = TagKey.ending("_log", "_stem");
    public static final TagKey<Block> f_13035_ = TagKey.ending("_leaves");
    public static final TagKey<Block> f_13061_ = TagKey.of("stone", "deepslate", "granite", "diorite", "andesite", "tuff");
    public static final TagKey<Block> f_144274_ =
            TagKey.of("dirt", "grass_block", "podzol", "coarse_dirt", "rooted_dirt", "mycelium", "mud", "moss_block");
    public static final TagKey<Block> f_13029_ = TagKey.of("sand", "red_sand");
}
