// Stand-in for Minecraft's connection (host): one player's client-server loopback.
package net.minecraft.network;

import net.minecraft.network.protocol.game.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.ServerboundCustomPayloadPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.fmllegacy.network.NetworkRegistry;

public class Connection {
  private final ServerPlayer player;
  public Connection(ServerPlayer player) { this.player = player; }
  public void m_141995_(ClientboundCustomPayloadPacket p) { post(p.id(), new NetworkEvent.ServerCustomPayloadEvent(p.data(), new NetworkEvent.Context(this, null))); }
  public void m_104955_(ServerboundCustomPayloadPacket p) { post(p.id(), new NetworkEvent.ClientCustomPayloadEvent(p.data(), new NetworkEvent.Context(this, player))); }
  /**
   * Runs listeners at once on the caller's thread, where Minecraft sends packets over the network.
   */
  private static void post(ResourceLocation id, NetworkEvent event) { NetworkRegistry.CHANNELS.get(id).listeners.forEach(l -> l.accept(event)); }
}
