package com.calnotro.legacyfreecam.server;

import net.minecraft.server.level.ServerPlayer;

/** Command access at permission level 2, the level that cheat commands need. */
final class ServerAccess {
  private ServerAccess() {}

  static boolean hasCommands(ServerPlayer player) {
    return player.m_20310_(2);
  }
}
