// Stand-in for Forge's player events (host).
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;

public interface PlayerEvent {
  /**
   * Gives Entity; Forge's getPlayer returns Player.
   */
  Entity getPlayer();

  record PlayerLoggedOutEvent(Entity getPlayer) implements PlayerEvent {}
  record PlayerChangedDimensionEvent(Entity getPlayer) implements PlayerEvent {}
  record PlayerRespawnEvent(Entity getPlayer) implements PlayerEvent {}
}
