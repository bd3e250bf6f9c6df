// Stand-in for Forge's event handler annotation (host).
package net.minecraftforge.eventbus.api;

public @interface SubscribeEvent {}
