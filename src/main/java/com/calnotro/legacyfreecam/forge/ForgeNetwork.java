/*
 * Bridges one Forge event channel to the shared protocol. Incoming payloads of either direction
 * are copied to a byte array and handed, on the main thread, to ModServer when a sending player
 * exists, or else to the registered client receiver. initialize must run before packets can
 * arrive.
 */
package com.calnotro.legacyfreecam.forge;

import com.calnotro.legacyfreecam.server.ModServer;

import java.util.function.BiConsumer;

import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fmllegacy.network.NetworkEvent;
import net.minecraftforge.fmllegacy.network.NetworkRegistry;
import net.minecraftforge.fmllegacy.network.event.EventNetworkChannel;

/** Adapter from Forge custom payload events to the shared protocol controllers. */
public final class ForgeNetwork {
  public static final ResourceLocation ID = new ResourceLocation("legacyfreecam", "control");
  public static final EventNetworkChannel CHANNEL = NetworkRegistry.newEventChannel(
      ID, () -> "1", version -> true, version -> true);
  static BiConsumer<Connection, byte[]> clientReceiver;
  private ForgeNetwork() {}

  public static void initialize() {
    if (ModList.get().isLoaded("freecam")) {
      throw new IllegalStateException("Remove normal Freecam before installing LegacyFreecam");
    }
    CHANNEL.addListener(ForgeNetwork::receive);
  }

  private static void receive(NetworkEvent event) {
    if (!(event instanceof NetworkEvent.ClientCustomPayloadEvent)
        && !(event instanceof NetworkEvent.ServerCustomPayloadEvent)) return;
    NetworkEvent.Context ctx = event.getSource().get();
    FriendlyByteBuf buf = event.getPayload();
    // Marked handled before the size check, so dropped payloads are also consumed.
    ctx.setPacketHandled(true);
    // Payloads over 30 bytes are dropped; 31 readable bytes means no handler runs.
    if (buf == null || buf.readableBytes() > 30) return;
    // Bytes are copied out now so the deferred task never reads the event's buffer later.
    byte[] data = new byte[buf.readableBytes()];
    buf.readBytes(data);
    ctx.enqueueWork(() -> {
      // A non-null sender means this is the server side; otherwise the client receiver, if set,
      // gets the connection and bytes.
      ServerPlayer player = ctx.getSender();
      if (player != null) {
        ModServer.receive(player, data);
      } else if (clientReceiver != null) {
        clientReceiver.accept(ctx.getNetworkManager(), data);
      }
    });
  }
}
