/*
 * Builds translated UI hint text from a key and colours it gray.
 */
package com.calnotro.legacyfreecam.client;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;

/** Gray notes for policy-controlled UI. */
public final class PolicyText {
  private PolicyText() {}
  public static Component hint(String key) {
    return new TranslatableComponent(key).m_130940_(ChatFormatting.GRAY);
  }
}
