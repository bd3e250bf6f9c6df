package com.calnotro.legacyfreecam.api;

/** Why a freecam session ended. */
public enum ExitReason { DISCONNECT, WORLD_CHANGE, POLICY_CHANGED }
