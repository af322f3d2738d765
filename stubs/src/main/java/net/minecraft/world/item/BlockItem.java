// Stand-in for Minecraft's block item.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
	private Block block;
	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
	}

	public InteractionResult m_6225_(UseOnContext context) {
		Level level = context.m_43725_();
		// Places the default state only into air beside the clicked face; Minecraft uses the
		// placement state and can replace replaceable blocks.
		BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
		if (!level.m_8055_(pos).m_60795_()) return InteractionResult.FAIL;
		level.m_46597_(pos, block.m_49966_());
		if (context.m_43723_() == null || !context.m_43723_().m_7500_()) context.m_43722_().m_41774_(1);
		return InteractionResult.SUCCESS;
	}
}
