// Stand-in for Fabric's loader, an agent applying the mixins with the real Mixin, and for the game, a main.
package net.fabricmc.loader;
import java.io.*;
import java.lang.instrument.*;
import java.security.*;
import java.util.*;
import com.google.gson.*;
import com.mojang.blaze3d.vertex.*;
import net.fabricmc.api.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
public class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
  private static IMixinTransformer transformer;
  private record Key(String name) implements IPropertyKey {}
  private final Map<IPropertyKey, Object> properties = new HashMap<>();
  public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
    JsonObject mod = new JsonParser().parse(new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
    MixinBootstrap.init();
    for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
    // Mixin reaches its DEFAULT phase only through a method that is not public.
    var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
    gotoPhase.setAccessible(true);
    gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    instrumentation.addTransformer(new ClassFileTransformer() {
      public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        // Only names under net/minecraft/ reach Mixin here, so mixins aimed at any other package
        // are never applied, unlike under Fabric's loader.
        return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes) : null;
      }
    });
    // Then, as the game starts, the entrypoints.
    JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
    ((ModInitializer) Class.forName(entrypoints.getAsJsonArray("main").get(0).getAsString()).getConstructor().newInstance()).onInitialize();
    ((ClientModInitializer) Class.forName(entrypoints.getAsJsonArray("client").get(0).getAsString()).getConstructor().newInstance()).onInitializeClient();
  }
  public void offer(IMixinInternal internal) {
    if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
    super.offer(internal);
  }
  public String getName() { return "stand-in"; }
  public boolean isValid() { return true; }
  /**
   * Returns null, as do the transformer provider and class tracker below, where Mixin's
   * LaunchWrapper service supplies all three.
   */
  public IClassProvider getClassProvider() { return null; }
  public IClassBytecodeProvider getBytecodeProvider() { return this; }
  public ITransformerProvider getTransformerProvider() { return null; }
  public IClassTracker getClassTracker() { return null; }
  public IMixinAuditTrail getAuditTrail() { return null; }
  public Collection<String> getPlatformAgents() { return List.of(); }
  public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
  public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
  public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }
  /**
   * runTransformers is ignored: the node is always read from the class path as it stands, unlike
   * Mixin's LaunchWrapper service, which runs the other transformers when it is true.
   */
  public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
    ClassNode node = new ClassNode();
    new ClassReader(name).accept(node, readerFlags);
    return node;
  }
  public IPropertyKey resolveKey(String name) { return new Key(name); }
  public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
  public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
  public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
  public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(properties.get(key), defaultValue); }
  public static void main(String[] args) {
    ServerLevel server = world();
    BlockPos pos = new BlockPos(0, 1, 0);
    for (String arg : args) server.addFreshEntity(new ItemEntity(server, 0.5, 3, 0.5, new ItemStack(BuiltInRegistries.ITEM.getValue("minecraft:" + arg.split(":")[0]), Integer.parseInt(arg.split(":")[1]))));
    for (int tick = 0; tick < 10000 && !server.entities.isEmpty(); tick++) server.tick();
    System.out.println("loose: " + server.entities.size() + "\npile: " + server.getBlockEntity(pos).saveWithoutMetadata(null));
    draw(server.clients.get(0).getBlockEntity(pos)).forEach(System.out::println);
    Player player = new Player();
    server.getBlockState(pos).useWithoutItem(server, player, new BlockHitResult(pos));
    System.out.println("inventory: " + player.getInventory().items.stream().filter(stack -> !stack.isEmpty()).toList() + "\nleft: " + server.getBlockState(pos).getBlock() + ", on the client " + server.clients.get(0).getBlockState(pos).getBlock());
  }
  public static ServerLevel world() {
    ServerLevel server = new ServerLevel();
    server.clients.add(new Level(true));
    server.setBlock(new BlockPos(0, 0, 0), Block.STONE.defaultBlockState(), Block.UPDATE_ALL);
    return server;
  }
  public static List<ItemRenderer.Drawn> draw(BlockEntity blockEntity) {
    ItemRenderer items = new ItemRenderer();
    ((BlockEntityRendererProvider<BlockEntity>) BlockEntityRenderers.PROVIDERS.get(blockEntity.getType())).create(new BlockEntityRendererProvider.Context(items)).render(blockEntity, 0, new PoseStack(), null, 0, 0, Vec3.ZERO);
    return items.drawn;
  }
}
