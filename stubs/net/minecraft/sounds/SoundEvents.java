// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_144243_ = new SoundEvent("f_144243_");
    public static final SoundEvent f_12275_ = new SoundEvent("f_12275_");
    public static final SoundEvent f_11713_ = new SoundEvent("f_11713_");
}
