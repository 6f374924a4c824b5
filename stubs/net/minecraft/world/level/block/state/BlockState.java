// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/** A block and, for crops, its age. */
public record BlockState(Block block, int age) {
    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.test(ForgeRegistries.BLOCKS.getKey(block)); }

    @Override
    public String toString() { return String.valueOf(ForgeRegistries.BLOCKS.getKey(block)); }
}
