/*
 * Hosts the protocol's ServerController for one running server, held in a static instance that
 * start sets and stop clears. Incoming bytes, disconnects and world changes are routed to the
 * controller; each tick advances it, every 20 ticks rechecks command access and every 100 ticks
 * reloads the policy file when its timestamp changes. The controller calls back through policy,
 * send, entering and exited.
 */
package com.calnotro.legacyfreecam.server;

import com.calnotro.legacyfreecam.api.ExitReason;
import com.calnotro.legacyfreecam.api.Feature;
import com.calnotro.legacyfreecam.api.Policy;
import com.calnotro.legacyfreecam.protocol.ServerConfig;
import com.calnotro.legacyfreecam.protocol.ServerController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Adapter from the Minecraft server to {@link ServerController}. */
public final class ModServer implements ServerController.Host {
  private static final Logger LOG = Logger.getLogger("LegacyFreecam");
  private static final Path CONFIG = Paths.get("config", "legacyfreecam-server.properties");
  private static ModServer instance;
  private static final Policy UNRESTRICTED =
      new Policy(Feature.knownMask(), 0.0, 10.0);

  private final MinecraftServer server;
  private final BiConsumer<ServerPlayer, byte[]> sender;
  private final ServerController controller;
  /**
   * Last command access seen per player, written by policy and read by refreshCommandAccess.
   */
  private final Map<UUID, Boolean> commandAccess = new HashMap<>();
  private Policy policy;
  /**
   * Modification time of the policy file at the last load attempt, compared in reloadIfChanged.
   */
  private long modified;
  private int ticks;

  private ModServer(MinecraftServer server, BiConsumer<ServerPlayer,byte[]> sender) {
    this.server = server;
    this.sender = sender;
    try {
      // A missing or unreadable file makes construction, and so server start, throw.
      policy = ServerConfig.load(CONFIG);
      modified = Files.getLastModifiedTime(CONFIG).toMillis();
    } catch (IOException ex) {
      throw new UncheckedIOException("Cannot load LegacyFreecam server policy", ex);
    }
    controller = new ServerController(this);
  }

  public static void start(MinecraftServer s, BiConsumer<ServerPlayer,byte[]> sender) {
    instance = new ModServer(s, sender);
  }

  public static void receive(ServerPlayer player, byte[] data) {
    ModServer current = instance;
    // Data is accepted only if the player list maps this player's id to this same player object.
    if (current != null && current.server.m_6846_().m_11259_(player.m_142081_())==player) {
      current.controller.receive(player.m_142081_(), data);
    }
  }

  public static void disconnect(ServerPlayer player) {
    if (instance != null) {
      instance.controller.disconnect(player.m_142081_(), ExitReason.DISCONNECT);
      instance.commandAccess.remove(player.m_142081_());
    }
  }

  public static void worldChanged(ServerPlayer player) {
    if (instance != null)
      instance.controller.revoke(player.m_142081_(), instance.policy(player.m_142081_()), ExitReason.WORLD_CHANGE);
  }

  public static void tick() {
    if (instance != null) {
      instance.controller.tick();
      instance.ticks++;
      // With ticks counting from 1, command access is rechecked at ticks 20, 40, 60.
      if (instance.ticks % 20 == 0 && instance.server.m_129792_()) {
        // Revoke sessions of local players whose command access changed.
        instance.refreshCommandAccess();
      }
      // The file check runs at ticks 100, 200 and so on.
      if (instance.ticks % 100 == 0) instance.reloadIfChanged();
    }
  }

  private void refreshCommandAccess() {
    for (ServerPlayer player : server.m_6846_().m_11314_()) {
      Boolean previous = commandAccess.get(player.m_142081_());
      // Players never recorded by policy are skipped; revoke's policy argument stores the new
      // access value.
      if (previous!=null && previous!=ServerAccess.hasCommands(player)) {
        controller.revoke(player.m_142081_(), policy(player.m_142081_()), ExitReason.POLICY_CHANGED);
      }
    }
  }

  private void reloadIfChanged() {
    try {
      long timestamp = Files.getLastModifiedTime(CONFIG).toMillis();
      if (timestamp == modified) return;
      // The timestamp is stored before loading, so a file that fails to load is not retried until
      // it changes again, while the old policy stays since assignment happens only after load
      // returns.
      modified = timestamp;
      policy = ServerConfig.load(CONFIG);
      controller.reload();
      LOG.info("LegacyFreecam server policy reloaded");
    } catch (IOException | IllegalArgumentException ex) {
      LOG.log(Level.WARNING, "Cannot reload LegacyFreecam policy; retaining the previous policy", ex);
    }
  }

  public static void stop() {
    if (instance != null) {
      instance.controller.stop();
      instance = null;
    }
  }

  @Override public Policy policy(UUID player) {
    // When m_129792_ holds, players with command access get UNRESTRICTED and others the file
    // policy; either way the result is recorded in commandAccess.
    if (server.m_129792_()) {
      ServerPlayer local = server.m_6846_().m_11259_(player);
      boolean allowed = local != null && ServerAccess.hasCommands(local);
      commandAccess.put(player, allowed);
      if (allowed) return UNRESTRICTED;
    }
    return policy;
  }
  @Override public void send(UUID player, byte[] data) {
    ServerPlayer target = server.m_6846_().m_11259_(player);
    if (target != null) {
      sender.accept(target, data);
    }
  }
  @Override public boolean entering(UUID player, int major) {
    ServerPlayer target = server.m_6846_().m_11259_(player);
    // Entry needs the player online and m_21224_ to be false.
    return target != null && !target.m_21224_();
  }
  /**
   * Exits need no server-side action here.
   */
  @Override public void exited(UUID player, int major, ExitReason reason) {}
}
