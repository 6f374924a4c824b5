// Stand-in for the host (Forge), written from the mod's calls.
package net.minecraftforge.registries;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;

/**
 * Lookups here create entries for unknown ids, which Forge never does.
 */
public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS =
            new ForgeRegistry<>(id -> BlockTags.f_13073_.rule().test(id) ? new CropBlock() : new Block());
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item::new);
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>(id -> new EntityType<>());
}
