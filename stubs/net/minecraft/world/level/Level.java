// Stand-in for Minecraft's Level: a flat world whose ground lies at one height.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.dimension.DimensionType;

public class Level {
    private final ResourceKey<Level> dimension;
    private final DimensionType type;
    private final int ground;
    public final Map<Long, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public Level(ResourceKey<Level> dimension, DimensionType type, int ground) { this.dimension = dimension; this.type = type; this.ground = ground; }
    public ResourceKey<Level> dimension() { return dimension; }
    public DimensionType dimensionType() { return type; }
    public boolean canSeeSky(BlockPos pos) { return pos.getY() >= ground; }
    /**
     * Fixed at 320, unlike Minecraft, where it comes from the dimension type.
     */
    public int getMaxBuildHeight() { return 320; }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos.asLong()); }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
}
