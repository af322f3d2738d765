// Stand-in for Architectury's block entity hooks (not served here): the stand-in client level reads the server's block entities, so syncing has nothing to send.
package dev.architectury.hooks.block;

import net.minecraft.world.level.block.entity.BlockEntity;

public class BlockEntityHooks {
    public static void syncData(BlockEntity blockEntity) {
    }
}
