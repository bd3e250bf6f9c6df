// Stand-in for Forge's event channel (host).
package net.minecraftforge.fmllegacy.network.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.fmllegacy.network.NetworkEvent;

public class EventNetworkChannel {
  public final List<Consumer<NetworkEvent>> listeners = new ArrayList<>();
  /**
   * Stored only; Forge dispatches packets to listeners.
   */
  public void addListener(Consumer<NetworkEvent> listener) { listeners.add(listener); }
}
