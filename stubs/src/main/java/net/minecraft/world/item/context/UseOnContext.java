// Stand-in for Minecraft 1.20.1's UseOnContext (net.minecraft.world.item.context): an item used on a block face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps the game's getters but lacks its click location, inside check, sneak check and rotation.
 */
public class UseOnContext {
	@Nullable
	private final Player player;
	private final InteractionHand hand;
	private final BlockHitResult hitResult;
	private final Level level;
	private final ItemStack itemStack;

	public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
		this(player.m_9236_(), player, hand, player.m_21120_(hand), hitResult);
	}

	protected UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
		this.player = player;
		this.hand = hand;
		this.hitResult = hitResult;
		this.itemStack = itemStack;
		this.level = level;
	}

	protected final BlockHitResult m_43718_() { // getHitResult
		return hitResult;
	}

	public BlockPos m_8083_() { // getClickedPos
		return hitResult.m_82425_();
	}

	public Direction m_43719_() { // getClickedFace
		return hitResult.m_82434_();
	}

	public ItemStack m_43722_() { // getItemInHand
		return itemStack;
	}

	@Nullable
	public Player m_43723_() { // getPlayer
		return player;
	}

	public InteractionHand m_43724_() { // getHand
		return hand;
	}

	public Level m_43725_() { // getLevel
		return level;
	}

	public Direction m_8125_() { // getHorizontalDirection
		return player == null ? Direction.NORTH : player.m_6350_();
	}
}
