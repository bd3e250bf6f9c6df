// Stand-in for Minecraft's client (host).
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.Connection;
import net.minecraft.world.entity.Entity;

public class Minecraft {
  public ClientLevel f_91073_;
  public Entity f_91074_;
  public Connection connection;
  /**
   * Returns a Connection; Minecraft's returns a ClientPacketListener.
   */
  public Connection m_91403_() { return connection; }
}
