// Stand-in for Minecraft's server (host); it is its own player list.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
  public boolean singleplayer;
  private final List<ServerPlayer> players = new ArrayList<>();
  public boolean m_129792_() { return singleplayer; }
  /**
   * Returns itself; Minecraft returns a separate PlayerList.
   */
  public MinecraftServer m_6846_() { return this; }
  public List<ServerPlayer> m_11314_() { return players; }
  public ServerPlayer m_11259_(UUID id) { return players.stream().filter(p -> p.m_142081_().equals(id)).findFirst().orElse(null); }
}
