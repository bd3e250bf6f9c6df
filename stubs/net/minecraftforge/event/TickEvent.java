// Stand-in for Forge's tick events (host).
package net.minecraftforge.event;

public class TickEvent {
  public enum Phase { START, END }

  public static class ServerTickEvent extends TickEvent {
    public final Phase phase;
    public ServerTickEvent(Phase phase) { this.phase = phase; }
  }
}
