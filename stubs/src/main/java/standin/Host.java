// Stand-in for Forge loading a mod into a Minecraft client with its integrated server, and for the player at the keyboard.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dev.architectury.networking.NetworkManager;
import mtr.MTR;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.MissingMappingsEvent;

/**
 * The game is loaded once per JVM, as a player's game starts once: MTR's stand-in, then every mod named by a
 * META-INF/mods.toml on the class path, its registries filled, client set-up run, creative tabs built.
 * Each {@link #start()} then opens a fresh world: an integrated server with its overworld, the client's copy
 * of that level, the player on both sides, and the client (Minecraft) looking at it.
 */
public final class Host {
	public static final String NAMESPACE = "mtr-east-japan-railway-addon";

	private static ModLoader loader;

	public final MinecraftServer server;
	public final ServerLevel level;
	public final ClientLevel clientLevel;
	public final ServerPlayer player;
	public final LocalPlayer clientPlayer;
	public final Minecraft minecraft;

	// What a right-click gave on the client (the player's own game) and on the server (where the packet went).
	public record Click(InteractionResult client, InteractionResult server) {
	}

	private Host() {
		server = new MinecraftServer();
		level = server.m_129783_();
		clientLevel = level.clientLevel();
		player = new ServerPlayer(level, "Player");
		clientPlayer = new LocalPlayer(clientLevel, "Player");
		clientPlayer.m_20084_(player.m_20148_());
		moveTo(0.5, 0.0, 0.5);
		minecraft = Minecraft.reset();
		minecraft.f_91073_ = clientLevel;
		NetworkManager.setServerPlayer(player);
	}

	// ---- loading ----

	// Loads the game if this JVM has not yet, then opens a fresh world.
	public static synchronized Host start() {
		load();
		return new Host();
	}

	// Loads the game once: MTR's stand-in first (it registers mtr:brush), then the mods of the class path.
	public static synchronized ModLoader load() {
		if (loader == null) {
			FMLEnvironment.dist = Dist.CLIENT;
			MTR.init();
			ModLoader l = new ModLoader();
			l.construct();
			l.register();
			l.setup();
			l.buildCreativeTabs();
			loader = l;
		}
		return loader;
	}

	public static ModLoader loader() {
		return load();
	}

	// The stacks each creative tab got when its contents were built, by tab id.
	public static Map<ResourceLocation, List<ItemStack>> tabContents() {
		return load().tabContents();
	}

	public static List<ItemStack> tabContents(ResourceLocation tabId) {
		return load().tabContents().get(tabId);
	}

	// A save names these block and item ids: MissingMappingsEvent goes round the game bus; each mapping comes back
	// with the action and target the listeners gave it.
	public static List<MissingMappingsEvent.Mapping<?>> missingMappings(List<ResourceLocation> blockIds, List<ResourceLocation> itemIds) {
		Map<ResourceKey<? extends Registry<?>>, List<ResourceLocation>> ids = new LinkedHashMap<>();
		ids.put(Registries.f_256747_, blockIds);
		ids.put(Registries.f_256913_, itemIds);
		return load().missingMappings(ids);
	}

	// The same ids named in both the block and the item registry of the save.
	public static List<MissingMappingsEvent.Mapping<?>> missingMappings(List<ResourceLocation> ids) {
		return missingMappings(ids, ids);
	}

	// ---- looking up what is registered ----

	public static ResourceLocation id(String path) {
		return path.contains(":") ? new ResourceLocation(path.substring(0, path.indexOf(':')), path.substring(path.indexOf(':') + 1))
				: new ResourceLocation(NAMESPACE, path);
	}

	// A registered block; a path without namespace is the addon's.
	public static Block block(String id) {
		if (!BuiltInRegistries.f_256975_.m_7804_(id(id))) throw new IllegalArgumentException("No block " + id(id));
		return BuiltInRegistries.f_256975_.m_7745_(id(id));
	}

	public static Item item(String id) {
		if (!BuiltInRegistries.f_257033_.m_7804_(id(id))) throw new IllegalArgumentException("No item " + id(id));
		return BuiltInRegistries.f_257033_.m_7745_(id(id));
	}

	// ---- the player ----

	// Puts the stack in the player's main hand (the client's copy gets its own copy).
	public ItemStack hold(ItemStack stack) {
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		syncHand();
		return stack;
	}

	public ItemStack hold(ItemLike item) {
		return hold(new ItemStack(item, 64));
	}

	public ItemStack hold(String itemId) {
		return hold(item(itemId));
	}

	public ItemStack emptyHand() {
		return hold(ItemStack.f_41583_);
	}

	// The server's stack in the main hand (the one that counts).
	public ItemStack held() {
		return player.m_21120_(InteractionHand.MAIN_HAND);
	}

	public void moveTo(double x, double y, double z) {
		player.m_6034_(x, y, z);
		clientPlayer.m_6034_(x, y, z);
	}

	// Turns the player to look toward a direction (its yaw for horizontal ones, straight up or down otherwise).
	public void face(Direction direction) {
		player.setFacing(direction);
		clientPlayer.setFacing(direction);
	}

	public void sneak(boolean sneaking) {
		player.setShiftKeyDown(sneaking);
		clientPlayer.setShiftKeyDown(sneaking);
	}

	public void creative(boolean creative) {
		player.setCreative(creative);
		clientPlayer.setCreative(creative);
	}

	// The server sends the client the slot's content after each action, as the game's container sync does.
	private void syncHand() {
		ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
		clientPlayer.m_21008_(InteractionHand.MAIN_HAND, stack.m_41619_() ? ItemStack.f_41583_ : stack.m_41777_());
	}

	// ---- actions ----

	// Right-click on the middle of a block's face with what the main hand holds.
	public Click rightClick(BlockPos pos, Direction face) {
		return rightClick(pos, face, faceCentre(pos, face));
	}

	// As the game does: the client fires RightClickBlock and, unless a listener cancels it, uses the block then the
	// item on its own level; either way the use packet goes to the server, which does the same with its player.
	public Click rightClick(BlockPos pos, Direction face, Vec3 hitLocation) {
		BlockHitResult hit = new BlockHitResult(hitLocation, face, pos, false);
		syncHand();
		InteractionResult client = useItemOn(clientPlayer, clientLevel, hit);
		InteractionResult server = useItemOn(player, level, hit);
		syncHand();
		return new Click(client, server);
	}

	private static InteractionResult useItemOn(Player player, Level level, BlockHitResult hit) {
		InteractionHand hand = InteractionHand.MAIN_HAND;
		BlockPos pos = hit.m_82425_();
		ItemStack stack = player.m_21120_(hand);
		PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit);
		MinecraftForge.EVENT_BUS.post(event);
		if (event.isCanceled()) return event.getCancellationResult();

		boolean holdsSomething = !player.m_21205_().m_41619_() || !player.m_21206_().m_41619_();
		boolean sneakBypass = player.m_36341_() && holdsSomething;
		if (event.getUseBlock() == Event.Result.ALLOW || (event.getUseBlock() != Event.Result.DENY && !sneakBypass)) {
			InteractionResult result = level.m_8055_(pos).m_60664_(level, player, hand, hit);
			if (result.m_19077_()) return result;
		}
		if (event.getUseItem() == Event.Result.ALLOW || (!stack.m_41619_() && event.getUseItem() != Event.Result.DENY)) {
			UseOnContext context = new UseOnContext(player, hand, hit);
			if (player.m_7500_()) {
				// Creative: the stack keeps its count whatever the item did.
				int count = stack.m_41613_();
				InteractionResult result = stack.m_41720_().m_6225_(context);
				stack.m_41764_(count);
				return result;
			}
			return stack.m_41720_().m_6225_(context);
		}
		return InteractionResult.PASS;
	}

	// Holds the item and right-clicks the face of the clicked block; gives back where the block goes
	// (the clicked block itself when it can be replaced, else the one beside the face).
	public BlockPos place(ItemLike item, BlockPos clicked, Direction face) {
		hold(item);
		BlockHitResult hit = new BlockHitResult(faceCentre(clicked, face), face, clicked, false);
		BlockPos target = new BlockPlaceContext(player, InteractionHand.MAIN_HAND, held(), hit).m_8083_();
		rightClick(clicked, face);
		return target;
	}

	public BlockPos place(String itemId, BlockPos clicked, Direction face) {
		return place(item(itemId), clicked, face);
	}

	// Breaks the block as a player does: the client predicts it, then the server's playerWillDestroy, removal to air, destroy.
	public boolean breakBlock(BlockPos pos) {
		destroy(clientPlayer, clientLevel, pos, 11);
		return destroy(player, level, pos, 3);
	}

	private static boolean destroy(Player player, Level level, BlockPos pos, int flags) {
		BlockState state = level.m_8055_(pos);
		if (state.m_60795_()) return false;
		Block block = state.m_60734_();
		block.m_5707_(level, pos, state, player);
		boolean removed = level.m_7731_(pos, Blocks.f_50016_.m_49966_(), flags);
		if (removed) block.m_6786_(level, pos, state);
		return removed;
	}

	// n game ticks: each ticks the server's level, then the client's.
	public void tick(int n) {
		for (int i = 0; i < n; i++) server.tick();
	}

	// Redstone: a block of redstone at pos (on), or air again (off).
	public void power(BlockPos pos, boolean on) {
		level.m_46597_(pos, on ? Blocks.f_50330_.m_49966_() : Blocks.f_50016_.m_49966_());
	}

	// Sets a block on the server, with neighbour updates and the client told, as a placed block would be without a player.
	public void setBlock(BlockPos pos, BlockState state) {
		level.m_46597_(pos, state);
	}

	// One frame of the client level, every block entity drawn by its registered renderer.
	public MultiBufferSource.BufferSource frame() {
		return minecraft.renderFrame();
	}

	public Screen screen() {
		return minecraft.f_91080_;
	}

	public BlockState blockAt(BlockPos pos) {
		return level.m_8055_(pos);
	}

	public BlockState clientBlockAt(BlockPos pos) {
		return clientLevel.m_8055_(pos);
	}

	@SuppressWarnings("unchecked")
	public <T extends BlockEntity> T blockEntity(BlockPos pos) {
		return (T) level.m_7702_(pos);
	}

	@SuppressWarnings("unchecked")
	public <T extends BlockEntity> T clientBlockEntity(BlockPos pos) {
		return (T) clientLevel.m_7702_(pos);
	}

	// Ids registered under a namespace in a registry, in registration order.
	public static <T> List<ResourceLocation> idsIn(Registry<T> registry, String namespace) {
		List<ResourceLocation> ids = new ArrayList<>();
		for (ResourceLocation id : registry.m_6566_()) {
			if (id.m_135827_().equals(namespace)) ids.add(id);
		}
		return ids;
	}

	private static Vec3 faceCentre(BlockPos pos, Direction face) {
		return new Vec3(pos.m_123341_() + 0.5 + 0.5 * face.m_122429_(), pos.m_123342_() + 0.5 + 0.5 * face.m_122430_(),
				pos.m_123343_() + 0.5 + 0.5 * face.m_122431_());
	}
}
