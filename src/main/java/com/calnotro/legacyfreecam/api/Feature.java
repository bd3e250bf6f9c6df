package com.calnotro.legacyfreecam.api;

/** Camera abilities that a server policy may grant. */
public enum Feature {
  UNLOADED_CHUNKS;

  public int bit() {
    return 1 << ordinal();
  }

  public static int knownMask() {
    int mask = 0;
    for (Feature feature : values()) mask |= feature.bit();
    return mask;
  }
}
