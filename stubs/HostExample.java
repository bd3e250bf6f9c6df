// Example host (stand-in): plays Forge's and Minecraft's part to start the mod and run one freecam session.
import com.calnotro.legacyfreecam.client.*;
import com.calnotro.legacyfreecam.forge.*;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fmlserverevents.*;
import net.xolt.freecam.Freecam;

public class HostExample {
  public static void main(String[] args) {
    new ForgeMod();
    MinecraftServer server = new MinecraftServer();
    ServerPlayer player = new ServerPlayer();
    server.m_11314_().add(player);
    Freecam.MC.connection = player.f_8906_;
    Freecam.MC.f_91074_ = player;
    Freecam.MC.f_91073_ = new ClientLevel();
    Freecam.MC.f_91073_.loaded.add(List.of(0, 0));
    ForgeServer.started(new FMLServerStartedEvent(server));
    ClientRuntime.enter();
    ForgeServer.tick(new ServerTickEvent(Phase.END));
    System.out.println("active=" + ClientRuntime.active() + " " + ClientRuntime.policy());
    System.out.println("canPlace(4, 0, 4)=" + CameraGuard.canPlace(4, 0, 4) + " canPlace(4, 40, 4)=" + CameraGuard.canPlace(4, 40, 4));
    ForgeServer.respawn(new PlayerEvent.PlayerRespawnEvent(player));
    ForgeServer.tick(new ServerTickEvent(Phase.END));
    System.out.println("after respawn: active=" + ClientRuntime.active());
    ForgeServer.stopping(new FMLServerStoppingEvent());
  }
}
