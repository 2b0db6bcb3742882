// Stand-in for Minecraft's Entity: a position in a level, with no physics.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private double x, y, z;
    private boolean removed;
    public Entity(EntityType<?> type, Level level) { this.level = level; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /**
     * Ignores its arguments, unlike Minecraft, which stores the entity's velocity.
     */
    public void setDeltaMovement(double x, double y, double z) {}
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
    public void tick() {}
}
