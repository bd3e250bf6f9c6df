// Stand-in for Minecraft's client world (host); it is its own chunk source.
package net.minecraft.client.multiplayer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClientLevel {
  public final Set<List<Integer>> loaded = new HashSet<>();
  public ClientLevel m_7726_() { return this; }
  public boolean m_5563_(int cx, int cz) { return loaded.contains(List.of(cx, cz)); }
}
