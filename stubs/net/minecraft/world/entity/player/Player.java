// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);

    public Player(Level level) {
        super(ForgeRegistries.ENTITY_TYPES.get("minecraft:player"), level);
        level.players.add(this);
    }

    public Inventory m_150109_() { return inventory; }

    /** One game tick: the tick event's START, the tick count, then its END. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        f_19797_++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public void m_36176_(ItemStack stack, boolean traceItem) { shown.add("dropped: " + stack); }
}
