// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44962_ = new Enchantment("f_44962_");
}
