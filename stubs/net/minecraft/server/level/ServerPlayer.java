// Stand-in for Minecraft's server-side player (host).
package net.minecraft.server.level;

import net.minecraft.network.Connection;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
  public boolean dead;
  public int permissionLevel;
  public final Connection f_8906_ = new Connection(this);
  public boolean m_21224_() { return dead; }
  /**
   * This is a plain field here, whereas Minecraft asks the server for the player's operator level.
   */
  public boolean m_20310_(int level) { return level <= permissionLevel; }
}
