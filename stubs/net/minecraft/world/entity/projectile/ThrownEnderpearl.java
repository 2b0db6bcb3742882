// Stand-in for Minecraft's ThrownEnderpearl: falls a block each tick and, where it hits the ground, brings its owner there.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class ThrownEnderpearl extends Entity {
    private final Entity owner;
    public ThrownEnderpearl(Level level, Entity owner) { super(null, level); this.owner = owner; }

    @Override
    public void tick() {
        // This ignores delta movement, while Minecraft applies velocity and gravity.
        setPos(getX(), getY() - 1, getZ());
        if (!level().canSeeSky(new BlockPos((int) getX(), (int) getY(), (int) getZ()))) onHit(new HitResult());
    }

    protected void onHit(HitResult result) {
        if (level() instanceof ServerLevel) { owner.setPos(getX(), getY() + 1, getZ()); discard(); }
    }
}
