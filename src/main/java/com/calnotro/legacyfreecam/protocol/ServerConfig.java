/*
 * Reads a Java properties file into a Policy: the comma-separated names under features are ORed
 * into one bit mask, and max-distance and max-speed are parsed as doubles.
 */
package com.calnotro.legacyfreecam.protocol;

import com.calnotro.legacyfreecam.api.Feature;
import com.calnotro.legacyfreecam.api.Policy;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/** Reads the server policy; a missing key, unknown feature or bad number throws IllegalArgumentException. */
public final class ServerConfig {
  private ServerConfig() {}

  public static Policy load(Path file) throws IOException {
    Properties props = new Properties();
    try (Reader in = Files.newBufferedReader(file)) {
      props.load(in);
    }
    int features = 0;
    for (String name : value(props, "features").split(",")) {
      // Blank names are skipped, so features= with no value gives mask 0, and trimming allows
      // spaces after commas.
      if (!name.isBlank()) features |= Feature.valueOf(name.trim()).bit();
    }
    // The NumberFormatException that parseDouble throws is a subclass of IllegalArgumentException.
    return new Policy(features, Double.parseDouble(value(props, "max-distance")), Double.parseDouble(value(props, "max-speed")));
  }

  private static String value(Properties props, String key) {
    String value = props.getProperty(key);
    if (value == null) throw new IllegalArgumentException("Missing key " + key);
    return value;
  }
}
