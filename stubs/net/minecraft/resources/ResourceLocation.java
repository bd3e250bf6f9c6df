// Stand-in for Minecraft's resource id (host).
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {}
