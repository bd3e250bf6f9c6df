// Stand-in for Forge's network events (host); work runs at once.
package net.minecraftforge.fmllegacy.network;

import java.util.function.Supplier;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public interface NetworkEvent {
  FriendlyByteBuf getPayload();
  Context context();
  default Supplier<Context> getSource() { return this::context; }

  record ClientCustomPayloadEvent(FriendlyByteBuf getPayload, Context context) implements NetworkEvent {}
  record ServerCustomPayloadEvent(FriendlyByteBuf getPayload, Context context) implements NetworkEvent {}

  record Context(Connection getNetworkManager, ServerPlayer getSender) {
    /**
     * Ignores the flag, which Forge stores.
     */
    public void setPacketHandled(boolean handled) {}
    public void enqueueWork(Runnable work) { work.run(); }
  }
}
