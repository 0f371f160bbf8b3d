package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's ServerPlayer: prints the messages sent to its client as shown there. */
public class ServerPlayer extends Player {
    public ServerPlayer(Level level) {
        super(level);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }
}
