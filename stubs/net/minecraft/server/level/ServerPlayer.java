// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    public void m_213846_(Component message) { shown.add("chat: " + message.getString()); }

    public void m_5661_(Component message, boolean actionBar) {
        shown.add((actionBar ? "action bar: " : "chat: ") + message.getString());
    }
}
