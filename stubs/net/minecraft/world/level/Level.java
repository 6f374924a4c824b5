// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Level {
    public final boolean f_46443_;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Player> players = new ArrayList<>();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    /** The block state at pos: air where nothing was placed. */
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, new BlockState(ForgeRegistries.BLOCKS.get("minecraft:air"), 0));
    }

    /** Destroys the block at pos, leaving air; true if something was there. */
    public boolean m_46953_(BlockPos pos, boolean dropItems, Entity breaker) {
        BlockState old = blocks.remove(pos);
        if (old != null) players.forEach(player -> player.shown.add("destroyed: " + old + " at " + pos));
        return old != null;
    }

    /** Plays the sound to every player but the one excluded. */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        players.stream().filter(player -> player != except).forEach(player -> player.shown.add("sound: " + sound.name()));
    }
}
