// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public class ServerLevel extends Level {
    private int smoke;
    public ServerLevel(ResourceKey<Level> dimension, DimensionType type, int ground) { super(dimension, type, ground); }
    public void sendParticles(Object type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { smoke += count; }
    public void tick() { entities.forEach(Entity::tick); entities.removeIf(Entity::isRemoved); }

}
