/*
 * Adds a chest position field to ender pearls. After each hit, it unfreezes that chest by removing
 * its position from ChestLie.FROZEN for the pearl's current dimension. It drops that dimension's
 * set once the set is empty.
 */
package me.kall.chestlie.mixin;

import it.unimi.dsi.fastutil.longs.LongSet;

import me.kall.chestlie.ChestLie;
import me.kall.chestlie.ext.Lie;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ThrownEnderpearl.class)
public abstract class ThrownEnderpearlMixin extends Entity implements Lie {

    /**
     * A packed BlockPos long, set by ChestLie when it spawns the pearl.
     */
    @Unique
    private long lie$chest;

    public ThrownEnderpearlMixin(final EntityType<?> entityType, final Level level) {
        super(entityType, level);
    }

    @Override
    public long lie$getChest() {
        return lie$chest;
    }

    @Override
    public void lie$setChest(final long chest) {
        this.lie$chest = chest;
    }

    @Inject(method = "onHit(Lnet/minecraft/world/phys/HitResult;)V", at = @At("RETURN"))
    private void hit(final CallbackInfo ci) {
        // Only a hit that removes the pearl counts; if the pearl is still alive after onHit
        // returns, the chest stays frozen.
        if (!isRemoved()) {
            return;
        }
        final ResourceLocation dim = level().dimension().location();
        final LongSet chests = ChestLie.FROZEN.get(dim);
        if (chests == null) {
            return;
        }
        chests.remove(lie$getChest());
        // Dropping the empty set stops FROZEN from keeping an empty entry for each dimension.
        if (chests.isEmpty()) {
            ChestLie.FROZEN.remove(dim);
        }
    }
}
