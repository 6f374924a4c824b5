// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);

    public Player(Level level) {
        super(ForgeRegistries.ENTITY_TYPES.get("minecraft:player"), level);
        level.players.add(this);
    }

    public Inventory m_150109_() { return inventory; }

    public void m_36176_(ItemStack stack, boolean traceItem) { shown.add("dropped: " + stack); }
}
