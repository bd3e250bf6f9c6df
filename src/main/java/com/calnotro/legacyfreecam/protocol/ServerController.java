/*
 * Tracks open camera sessions by player, each with the major version it entered with, and keeps
 * the latest encoded answer per player until tick hands them all to the host. receive opens a
 * session only for a two-byte ENTER when none is open and the host agrees, and it queues the
 * current state for any message. disconnect, revoke, reload and stop close sessions through end,
 * which reports each one to host.exited. disconnect and stop also drop queued answers.
 */
package com.calnotro.legacyfreecam.protocol;

import com.calnotro.legacyfreecam.api.ExitReason;
import com.calnotro.legacyfreecam.api.Policy;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Server end of the protocol: open sessions and one queued answer per player. */
public final class ServerController {
  public static final byte ENTER = 1;
  public static final byte MAJOR = 1;

  public interface Host {
    Policy policy(UUID player);
    void send(UUID player, byte[] data);
    boolean entering(UUID player, int major);
    void exited(UUID player, int major, ExitReason reason);
  }

  private final Host host;
  private final Map<UUID, Integer> sessions = new HashMap<>();
  private final Map<UUID, byte[]> answers = new HashMap<>();

  public ServerController(Host host) {
    this.host = host;
  }

  public void receive(UUID player, byte[] data) {
    // A repeated ENTER during a session does not ask the host again and does not replace the
    // stored major.
    if (data.length == 2 && data[0] == ENTER && !sessions.containsKey(player) && host.entering(player, data[1])) {
      sessions.put(player, (int) data[1]);
    }
    answers.put(player, state(sessions.containsKey(player), host.policy(player)));
  }

  public void tick() {
    answers.forEach(host::send);
    answers.clear();
  }

  public void disconnect(UUID player, ExitReason reason) {
    end(player, reason);
    answers.remove(player);
  }

  public void revoke(UUID player, Policy policy, ExitReason reason) {
    if (end(player, reason)) answers.put(player, state(false, policy));
  }

  public void reload() {
    // The key set is copied first because revoke removes entries from sessions while the loop
    // runs.
    for (UUID player : List.copyOf(sessions.keySet())) revoke(player, host.policy(player), ExitReason.POLICY_CHANGED);
  }

  public void stop() {
    for (UUID player : List.copyOf(sessions.keySet())) end(player, ExitReason.DISCONNECT);
    answers.clear();
  }

  private boolean end(UUID player, ExitReason reason) {
    Integer major = sessions.remove(player);
    if (major != null) host.exited(player, major, reason);
    return major != null;
  }

  /** 21 bytes: active, then the policy's features, maxDistance and maxSpeed. */
  private static byte[] state(boolean active, Policy policy) {
    return ByteBuffer.allocate(21).put((byte) (active ? 1 : 0)).putInt(policy.features())
        .putDouble(policy.maxDistance()).putDouble(policy.maxSpeed()).array();
  }
}
