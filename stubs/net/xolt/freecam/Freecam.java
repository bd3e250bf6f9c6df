// Stand-in for the freecam client mod (outside code).
package net.xolt.freecam;

import net.minecraft.client.Minecraft;

public class Freecam {
  public static final Minecraft MC = new Minecraft();
}
