// Stand-in for Minecraft's entity (host).
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.phys.AABB;

public class Entity {
  private final UUID id = UUID.randomUUID();
  public double x, y, z;
  public UUID m_142081_() { return id; }
  public double m_20185_() { return x; }
  public double m_20186_() { return y; }
  public double m_20189_() { return z; }
  /**
   * Every entity gets a fixed 0.6 by 1.8 box here, whereas Minecraft sizes each entity by its
   * type.
   */
  public AABB m_142469_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
}
