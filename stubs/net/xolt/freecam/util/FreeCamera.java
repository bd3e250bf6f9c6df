// Stand-in for the freecam client mod's camera entity (outside code).
package net.xolt.freecam.util;

import net.minecraft.world.entity.Entity;

public class FreeCamera extends Entity {}
