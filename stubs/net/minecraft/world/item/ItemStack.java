// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Getting the item of an empty stack gives null here, where Minecraft gives air.
 */
public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private final int count;
    private final Map<String, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; }
    public int m_41613_() { return count; }
    public Item m_41720_() { return item; }
    public Component m_41786_() { return Component.m_237113_(item.name()); }
    public void m_41663_(Enchantment enchantment, int level) { enchantments.put(enchantment.name(), level); }
    public boolean m_204117_(TagKey<Item> tag) { return tag.test(ForgeRegistries.ITEMS.getKey(item)); }

    @Override
    public String toString() { return count + " " + item.name() + (enchantments.isEmpty() ? "" : " " + enchantments); }
}
