/*
 * Forwards Forge server lifecycle and player events to ModServer's static entry points. started
 * creates the runtime with a sender that wraps bytes in a custom payload packet on
 * ForgeNetwork.ID; stopping tears it down. Tick, logout, dimension change and respawn then reach
 * that runtime.
 */
package com.calnotro.legacyfreecam.forge;

import com.calnotro.legacyfreecam.server.ModServer;

import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundCustomPayloadPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fmlserverevents.FMLServerStartedEvent;
import net.minecraftforge.fmlserverevents.FMLServerStoppingEvent;

/** Connects Forge server lifecycle callbacks to the server runtime. */
@Mod.EventBusSubscriber(modid="legacyfreecam")
public final class ForgeServer {
  private ForgeServer() {}

  @SubscribeEvent public static void started(FMLServerStartedEvent event) {
    ModServer.start(event.getServer(),
        (p, data) -> p.f_8906_.m_141995_(new ClientboundCustomPayloadPacket(ForgeNetwork.ID,
            new FriendlyByteBuf(Unpooled.wrappedBuffer(data)))));
  }

  @SubscribeEvent public static void stopping(FMLServerStoppingEvent event) { ModServer.stop(); }

  @SubscribeEvent public static void tick(TickEvent.ServerTickEvent event) {
    // Server tick events fire in two phases; filtering on END runs ModServer.tick once per tick.
    if (event.phase==TickEvent.Phase.END) ModServer.tick();
  }

  @SubscribeEvent public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
    if (event.getPlayer() instanceof ServerPlayer p) ModServer.disconnect(p);
  }

  @SubscribeEvent public static void changedWorld(PlayerEvent.PlayerChangedDimensionEvent event) {
    if (event.getPlayer() instanceof ServerPlayer p) ModServer.worldChanged(p);
  }

  /**
   * Respawning is treated like a dimension change, revoking the session with WORLD_CHANGE.
   */
  @SubscribeEvent public static void respawn(PlayerEvent.PlayerRespawnEvent event) {
    if (event.getPlayer() instanceof ServerPlayer p) ModServer.worldChanged(p);
  }
}
