/*
 * Decides on the client whether the free camera may be placed at a point or moved by a step. Both
 * checks need the client level and player, a target within the policy's maxDistance of the player,
 * and loaded chunks unless Feature.UNLOADED_CHUNKS is allowed.
 */
package com.calnotro.legacyfreecam.client;

import com.calnotro.legacyfreecam.api.Feature;
import com.calnotro.legacyfreecam.protocol.CameraBounds;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.xolt.freecam.Freecam;
import net.xolt.freecam.util.FreeCamera;

/** Shared range and chunk-load checks for camera placement and motion. */
public final class CameraGuard {
  private CameraGuard() {}

  public static boolean canPlace(double x, double y, double z) {
    if (Freecam.MC.f_91073_ == null || Freecam.MC.f_91074_ == null
        || !CameraBounds.withinRange(x,y,z,Freecam.MC.f_91074_.m_20185_(),Freecam.MC.f_91074_.m_20186_(),Freecam.MC.f_91074_.m_20189_(),
            ClientRuntime.policy().maxDistance())) {
      return false;
    }
    if (ClientRuntime.allows(Feature.UNLOADED_CHUNKS)) return true;
    // Checks a square 0.6 wide centred on the point: x=10, z=5 tests 9.7..10.3 by 4.7..5.3.
    return CameraBounds.loaded(x-0.3,z-0.3,x+0.3,z+0.3,
        (cx,cz)->Freecam.MC.f_91073_.m_7726_().m_5563_(cx,cz));
  }

  public static boolean canMove(FreeCamera camera, Vec3 delta) {
    // The endpoint must pass canPlace first, so range and the null checks also apply to moves.
    if (!canPlace(camera.m_20185_()+delta.f_82479_, camera.m_20186_()+delta.f_82480_, camera.m_20189_()+delta.f_82481_)) return false;
    if (ClientRuntime.allows(Feature.UNLOADED_CHUNKS)) return true;
    // The area checked comes from the camera's own box combined with the step, not just the
    // endpoint.
    AABB box = camera.m_142469_().m_82369_(delta);
    return CameraBounds.loaded(box.f_82288_,box.f_82290_,box.f_82291_,box.f_82293_,
        (x,z)->Freecam.MC.f_91073_.m_7726_().m_5563_(x,z));
  }
}
