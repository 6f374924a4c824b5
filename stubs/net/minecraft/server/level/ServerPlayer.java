// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    /** The player breaks the block at pos: BreakEvent, then, unless cancelled, the block is removed. */
    public void breakBlock(BlockPos pos) {
        ServerLevel level = m_284548_();
        if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(pos, level.m_8055_(pos), this))) level.blocks.remove(pos);
    }

    public void m_213846_(Component message) { shown.add("chat: " + message.getString()); }

    public void m_5661_(Component message, boolean actionBar) {
        shown.add((actionBar ? "action bar: " : "chat: ") + message.getString());
    }
}
