// Stand-in for Forge's server start event (host).
package net.minecraftforge.fmlserverevents;

import net.minecraft.server.MinecraftServer;

public record FMLServerStartedEvent(MinecraftServer getServer) {}
