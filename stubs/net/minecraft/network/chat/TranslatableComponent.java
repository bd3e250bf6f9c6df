// Stand-in for Minecraft's translated text (host).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class TranslatableComponent implements Component {
  public final String key;
  public ChatFormatting style;
  public TranslatableComponent(String key) { this.key = key; }
  /**
   * Overwrites style; Minecraft merges formatting into it.
   */
  public TranslatableComponent m_130940_(ChatFormatting style) { this.style = style; return this; }
}
