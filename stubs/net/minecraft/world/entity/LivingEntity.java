// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    /** What the entity was shown, in order. */
    public final List<String> shown = new ArrayList<>();
    public boolean gliding;
    public ItemStack mainHand = ItemStack.f_41583_;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    /** Keeps the stronger of the effect it has and the new one: higher amplifier, else longer. */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.effect());
        if (old != null && (old.amplifier() > effect.amplifier()
                || old.amplifier() == effect.amplifier() && old.duration() >= effect.duration())) return false;
        effects.put(effect.effect(), effect);
        shown.add("effect: " + effect.effect().name() + " " + effect.amplifier() + " for " + effect.duration() + " ticks");
        return true;
    }

    public boolean m_21255_() { return gliding; }
    public ItemStack m_21205_() { return mainHand; }
}
