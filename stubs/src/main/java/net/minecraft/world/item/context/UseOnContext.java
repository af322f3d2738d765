// Stand-in for Minecraft's use-on-block context.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class UseOnContext {
	private Player player;
	private InteractionHand hand;
	private BlockHitResult hitResult;
	public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
		this.player = player;
		this.hand = hand;
		this.hitResult = hitResult;
	}
	public Player m_43723_() { return player; }
	public InteractionHand m_43724_() { return hand; }
	public Level m_43725_() { return player.m_9236_(); }
	/**
	 * Reads the hand on each call; Minecraft captures the stack when the context is built.
	 */
	public ItemStack m_43722_() { return player.m_21120_(hand); }
	public BlockPos m_8083_() { return hitResult.m_82425_(); }
	public Direction m_43719_() { return hitResult.m_82434_(); }
}
