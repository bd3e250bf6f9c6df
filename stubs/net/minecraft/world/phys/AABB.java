// Stand-in for Minecraft's axis-aligned box (host).
package net.minecraft.world.phys;

public class AABB {
  public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;
  /**
   * Keeps arguments in order; Minecraft's constructor sorts each min/max pair.
   */
  public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    f_82288_ = minX; f_82289_ = minY; f_82290_ = minZ; f_82291_ = maxX; f_82292_ = maxY; f_82293_ = maxZ;
  }
  public AABB m_82369_(Vec3 v) {
    return new AABB(f_82288_ + Math.min(v.f_82479_, 0), f_82289_ + Math.min(v.f_82480_, 0), f_82290_ + Math.min(v.f_82481_, 0),
        f_82291_ + Math.max(v.f_82479_, 0), f_82292_ + Math.max(v.f_82480_, 0), f_82293_ + Math.max(v.f_82481_, 0));
  }
}
