// Stand-in for Minecraft's text component (host).
package net.minecraft.network.chat;

public interface Component {}
