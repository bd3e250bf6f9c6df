/*
 * Runs the Forge mod end to end over stub Minecraft, Forge and Freecam classes: client packets
 * pass through the player's loopback connection, and answers reach ClientRuntime once a server
 * tick runs. Each test starts from a fresh config file, a zeroed client state and a started server
 * with one player, and it stops the server afterwards.
 */
package com.calnotro.legacyfreecam;

import static com.calnotro.legacyfreecam.client.CameraGuard.*;
import static com.calnotro.legacyfreecam.client.ClientRuntime.*;
import static com.calnotro.legacyfreecam.forge.ForgeServer.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calnotro.legacyfreecam.api.Policy;
import com.calnotro.legacyfreecam.client.*;
import com.calnotro.legacyfreecam.forge.*;
import com.calnotro.legacyfreecam.protocol.ServerConfig;
import io.netty.buffer.Unpooled;
import java.io.*;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.protocol.game.ServerboundCustomPayloadPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.player.PlayerEvent.*;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fmlserverevents.*;
import net.xolt.freecam.Freecam;
import net.xolt.freecam.util.FreeCamera;
import org.junit.jupiter.api.*;

// One player at (8, 64, 8) over the loaded chunk (0, 0).
class LegacyFreecamTest {
  static final Path CONFIG = Path.of("config", "legacyfreecam-server.properties");
  final MinecraftServer server = new MinecraftServer();
  final ServerPlayer player = new ServerPlayer();

  @BeforeAll static void load() { new ForgeMod(); }

  @BeforeEach void start() throws IOException {
    Files.createDirectories(CONFIG.getParent());
    // No features, range 32 and speed 2, so answers carry Policy(0, 32, 2) until a test rewrites
    // the file.
    Files.writeString(CONFIG, "features=\nmax-distance=32\nmax-speed=2");
    player.x = player.z = 8;
    player.y = 64;
    server.m_11314_().add(player);
    Freecam.MC.connection = player.f_8906_;
    Freecam.MC.f_91074_ = player;
    Freecam.MC.f_91073_ = new ClientLevel();
    Freecam.MC.f_91073_.loaded.add(List.of(0, 0));
    // ClientRuntime keeps static state across tests, and a zeroed 21-byte answer resets it to
    // inactive with Policy(0, 0, 0).
    receive(new byte[21]);
    started(new FMLServerStartedEvent(server));
  }

  @AfterEach void stop() { stopping(new FMLServerStoppingEvent()); }

  static void ticks(int n) { for (int i = 0; i < n; i++) tick(new ServerTickEvent(Phase.END)); }

  static void ask() { enter(); ticks(1); }

  void send(int size) { player.f_8906_.m_104955_(new ServerboundCustomPayloadPacket(ForgeNetwork.ID, new FriendlyByteBuf(Unpooled.wrappedBuffer(new byte[size])))); }

  /**
   * Sets the modification time one second past the old value, so the rewritten file differs by
   * time even when the write lands within the same clock tick.
   */
  static void change(String text) throws IOException {
    long before = Files.getLastModifiedTime(CONFIG).toMillis();
    Files.writeString(CONFIG, text);
    Files.setLastModifiedTime(CONFIG, FileTime.fromMillis(before + 1000));
  }

  @Test void anyMessageIsAnsweredButOnlyALivePlayerEnters() {
    // An empty payload is not an ENTER, yet it still gets an answer with the configured policy.
    send(0);
    ticks(1);
    assertEquals(new Policy(0, 32, 2), policy());
    player.dead = true;
    ask();
    assertFalse(active());
    player.dead = false;
    ask();
    assertTrue(active());
  }

  @Test void worldChangesRevoke() {
    ask();
    changedWorld(new PlayerChangedDimensionEvent(player));
    ticks(1);
    assertFalse(active());
    ask();
    respawn(new PlayerRespawnEvent(player));
    ticks(1);
    assertFalse(active());
  }

  @Test void noAnswerToLoggedOutPlayersOversizedPayloadsOrAStoppedServer() {
    enter();
    logout(new PlayerLoggedOutEvent(player));
    ticks(1);
    send(31);
    ticks(1);
    server.m_11314_().set(0, new ServerPlayer());
    ask();
    server.m_11314_().set(0, player);
    stop();
    ask();
    receive(new byte[1]);
    // The policy is still the zeroed one from setup, so none of the requests above got an answer.
    assertEquals(new Policy(0, 0, 0), policy());
  }

  @Test void configIsNeededReloadedAndKeptWhenBroken() throws IOException {
    ask();
    // Within these 100 ticks the new file replaces the policy with features bit 1 and ends the
    // open session.
    change("features=UNLOADED_CHUNKS\nmax-distance=16\nmax-speed=1");
    ticks(100);
    assertFalse(active());
    assertEquals(new Policy(1, 16, 1), policy());
    // This file lacks features and max-speed, so it cannot load, and the next answer still carries
    // Policy(1, 16, 1).
    change("max-distance=8");
    ticks(100);
    ask();
    assertEquals(new Policy(1, 16, 1), policy());
    Files.delete(CONFIG);
    assertThrows(UncheckedIOException.class, () -> started(new FMLServerStartedEvent(server)));
  }

  @Test void brokenConfigsThrowIllegalArgument() throws IOException {
    // Each text fails in its own way: the empty features value leaves max-distance missing, FLY is
    // not a Feature, and far fails parseDouble.
    for (String text : List.of("", "FLY\nmax-distance=1", "\nmax-distance=far")) {
      Files.writeString(CONFIG, "max-speed=2\nfeatures=" + text);
      assertThrows(IllegalArgumentException.class, () -> ServerConfig.load(CONFIG));
    }
  }

  @Test void localPlayerWithCommandsIsUnrestrictedUntilAccessIsLost() {
    server.singleplayer = true;
    player.permissionLevel = 2;
    ask();
    // Singleplayer with level 2 gives UNLOADED_CHUNKS, no range limit and speed 10. That is why x
    // -8 is allowed, although it is 16 blocks off in unloaded chunk -1.
    assertEquals(new Policy(1, 0, 10), policy());
    assertTrue(canPlace(-8, 64, 8));
    player.permissionLevel = 0;
    ticks(20);
    assertFalse(active());
  }

  @Test void cameraNeedsRangeAndLoadedChunks() {
    ask();
    // Worked example: (12, 64, 12) is about 5.7 blocks away in loaded chunk (0, 0). y 100 is 36
    // away, which is over 32. z -8 lies in unloaded chunk (0, -1). x 0.1 sits in chunk 0 yet is
    // refused.
    assertTrue(canPlace(12, 64, 12));
    assertFalse(canPlace(8, 100, 8));
    assertFalse(canPlace(8, 64, -8));
    assertFalse(canPlace(0.1, 64, 8));
    Freecam.MC.f_91073_.loaded.add(List.of(2, 0));
    FreeCamera camera = new FreeCamera();
    camera.x = camera.z = 8;
    camera.y = 64;
    // Chunk 2 is loaded but chunk 1 is not. A move of 32 along x from 8 ends at 40, in chunk 2,
    // while the move of 4 stays in chunk 0.
    assertFalse(canMove(camera, new Vec3(32, 0, 0)));
    assertTrue(canMove(camera, new Vec3(4, 0, 4)));
    Freecam.MC.f_91073_ = null;
    assertFalse(canPlace(12, 64, 12));
  }

  @Test void forgeModRefusesToStartBesideFreecamAndHintsAreGray() {
    ModList.get().loaded.add("freecam");
    assertThrows(IllegalStateException.class, ForgeMod::new);
    ModList.get().loaded.clear();
    TranslatableComponent hint = (TranslatableComponent) PolicyText.hint("key");
    assertEquals("key", hint.key);
    assertEquals(ChatFormatting.GRAY, hint.style);
  }
}
