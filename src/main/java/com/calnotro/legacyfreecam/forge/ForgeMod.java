package com.calnotro.legacyfreecam.forge;

import com.calnotro.legacyfreecam.client.ClientRuntime;

import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ServerboundCustomPayloadPacket;
import net.minecraftforge.fml.common.Mod;
import net.xolt.freecam.Freecam;

/** The class that Forge loads: opens the channel and joins the client end to it. */
@Mod("legacyfreecam")
public final class ForgeMod {
  public ForgeMod() {
    ForgeNetwork.initialize();
    // Freecam and Minecraft stay inside the lambda, so a dedicated server never loads them.
    ForgeNetwork.clientReceiver = (connection, data) -> ClientRuntime.receive(data);
    ClientRuntime.start(data -> Freecam.MC.m_91403_().m_104955_(new ServerboundCustomPayloadPacket(
        ForgeNetwork.ID, new FriendlyByteBuf(Unpooled.wrappedBuffer(data)))));
  }
}
