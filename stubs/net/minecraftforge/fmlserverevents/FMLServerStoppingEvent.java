// Stand-in for Forge's server stop event (host).
package net.minecraftforge.fmlserverevents;

public class FMLServerStoppingEvent {}
