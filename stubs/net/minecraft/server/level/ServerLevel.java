// Stand-in for Minecraft's ServerLevel; its main is the example's server: a right click and a tick on each chest given.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.dimension.DimensionType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ServerLevel extends Level {
    private int smoke;
    public ServerLevel(ResourceKey<Level> dimension, DimensionType type, int ground) { super(dimension, type, ground); }
    /**
     * Only adds count to a tally and returns nothing, unlike Minecraft's, which sends the
     * particles to players and returns how many it sent.
     */
    public void sendParticles(Object type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { smoke += count; }
    public void tick() { entities.forEach(Entity::tick); entities.removeIf(Entity::isRemoved); }

    public static void main(String[] args) {
        final var level = new ServerLevel(new ResourceKey<>(new ResourceLocation("minecraft", "overworld")), new DimensionType(true, false), 64);
        final var player = new ServerPlayer(level);
        for (int i = 0; i + 2 < args.length; i += 3) {
            final var pos = new BlockPos(Integer.parseInt(args[i]), Integer.parseInt(args[i + 1]), Integer.parseInt(args[i + 2]));
            level.blockEntities.putIfAbsent(pos.asLong(), new RandomizableContainerBlockEntity(new ResourceKey<>(new ResourceLocation("minecraft", "chests/buried_treasure"))));
            final var click = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos));
            level.tick();
            System.out.println(click.getCancellationResult() + " smoke=" + level.smoke + " pearls=" + level.entities.size() + " y=" + player.getY());
        }
    }
}
