package com.calnotro.legacyfreecam.api;

/** What the server lets a camera do. A maxDistance of 0 means no range limit. */
public record Policy(int features, double maxDistance, double maxSpeed) {
  public boolean allows(Feature feature) {
    return (features & feature.bit()) != 0;
  }
}
