// Stand-in for Forge's channel registry (host).
package net.minecraftforge.fmllegacy.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fmllegacy.network.event.EventNetworkChannel;

public class NetworkRegistry {
  public static final Map<ResourceLocation, EventNetworkChannel> CHANNELS = new HashMap<>();
  /**
   * Ignores the version and both predicates, which Forge uses to accept or refuse the other side.
   */
  public static EventNetworkChannel newEventChannel(ResourceLocation id, Supplier<String> version, Predicate<String> client, Predicate<String> server) {
    return CHANNELS.computeIfAbsent(id, key -> new EventNetworkChannel());
  }
}
