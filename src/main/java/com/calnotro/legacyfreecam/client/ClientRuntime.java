package com.calnotro.legacyfreecam.client;

import com.calnotro.legacyfreecam.api.Feature;
import com.calnotro.legacyfreecam.api.Policy;
import com.calnotro.legacyfreecam.protocol.ServerController;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

/** Client end of the protocol: asks for a session and keeps the server's last answer. */
public final class ClientRuntime {
  private static Consumer<byte[]> sender;
  private static boolean active;
  private static Policy policy = new Policy(0, 0, 0);
  private ClientRuntime() {}

  public static void start(Consumer<byte[]> sender) { ClientRuntime.sender = sender; }

  /** Called by the freecam client mod when the player turns the camera on. */
  public static void enter() {
    sender.accept(new byte[] {ServerController.ENTER, ServerController.MAJOR});
  }

  public static void receive(byte[] data) {
    if (data.length != 21) return;
    ByteBuffer in = ByteBuffer.wrap(data);
    active = in.get() == 1;
    policy = new Policy(in.getInt(), in.getDouble(), in.getDouble());
  }

  public static boolean active() { return active; }
  public static Policy policy() { return policy; }
  public static boolean allows(Feature feature) { return policy.allows(feature); }
}
