package com.calnotro.legacyfreecam.protocol;

/** Range and chunk-column checks for camera positions. */
public final class CameraBounds {
  private CameraBounds() {}

  public interface ChunkCheck { boolean test(int cx, int cz); }

  public static boolean withinRange(double x, double y, double z, double px, double py, double pz, double maxDistance) {
    return maxDistance == 0 || Math.sqrt((x-px)*(x-px) + (y-py)*(y-py) + (z-pz)*(z-pz)) <= maxDistance;
  }

  /** Whether every chunk column that the x/z rectangle touches passes check. */
  public static boolean loaded(double minX, double minZ, double maxX, double maxZ, ChunkCheck check) {
    for (int cx = (int) Math.floor(minX) >> 4; cx <= (int) Math.floor(maxX) >> 4; cx++) {
      for (int cz = (int) Math.floor(minZ) >> 4; cz <= (int) Math.floor(maxZ) >> 4; cz++) {
        if (!check.test(cx, cz)) return false;
      }
    }
    return true;
  }
}
