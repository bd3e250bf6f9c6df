// Stand-in for Forge's mod annotations (host).
package net.minecraftforge.fml.common;

public @interface Mod {
  String value();
  @interface EventBusSubscriber { String modid(); }
}
