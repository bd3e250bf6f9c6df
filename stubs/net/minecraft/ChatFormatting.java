// Stand-in for Minecraft's text colours (host).
package net.minecraft;

public enum ChatFormatting { GRAY }
