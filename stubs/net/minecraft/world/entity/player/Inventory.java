// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();
    private final Player player;

    public Inventory(Player player) { this.player = player; }

    /** Takes the stack into a free one of the 36 slots; false when it does not fit. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_() || items.size() >= 36) return false;
        items.add(stack);
        player.shown.add("received: " + stack);
        return true;
    }
}
