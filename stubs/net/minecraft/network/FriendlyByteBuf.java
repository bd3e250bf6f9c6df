// Stand-in for Minecraft's packet buffer (host), over a real netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
  private final ByteBuf buf;
  public FriendlyByteBuf(ByteBuf buf) { this.buf = buf; }
  public int readableBytes() { return buf.readableBytes(); }
  public void readBytes(byte[] data) { buf.readBytes(data); }
}
