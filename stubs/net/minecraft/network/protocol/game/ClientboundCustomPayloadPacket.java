// Stand-in for Minecraft's server-to-client custom payload (host).
package net.minecraft.network.protocol.game;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public record ClientboundCustomPayloadPacket(ResourceLocation id, FriendlyByteBuf data) {}
