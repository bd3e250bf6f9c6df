// Stand-in for Minecraft's client-to-server custom payload (host).
package net.minecraft.network.protocol.game;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public record ServerboundCustomPayloadPacket(ResourceLocation id, FriendlyByteBuf data) {}
