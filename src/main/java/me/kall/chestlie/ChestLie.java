package me.kall.chestlie;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;
import it.unimi.dsi.fastutil.longs.LongSets;
import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.concurrent.ThreadLocalRandom;
import java.util.function.DoubleSupplier;
import java.util.function.IntSupplier;

import me.kall.chestlie.ext.Lie;
import me.kall.chestlie.mixin.RandomizableContainerBlockEntityAccessor;
import me.kall.duplicationless.config.JsonConfig;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.jetbrains.annotations.NotNull;

@Mod(ChestLie.MOD_ID)
@EventBusSubscriber(modid = ChestLie.MOD_ID)
public final class ChestLie {

    public static final String MOD_ID = "chestlie";
    /**
     * Each particle axis spread is a Gaussian with a random sign, so smoke scatters both ways
     * around the chest.
     */
    private static final DoubleSupplier PARTICLE = () -> ThreadLocalRandom.current().nextBoolean() ?
            ThreadLocalRandom.current().nextGaussian() : -ThreadLocalRandom.current().nextGaussian();
    /**
     * nextInt's upper bound is exclusive, so each horizontal step is between -5 and 5 blocks.
     */
    private static final IntSupplier OFFSET = () -> ThreadLocalRandom.current().nextInt(-5, 6);
    private static final DoubleSupplier MOVE = () -> ThreadLocalRandom.current().nextDouble(-2D, 2D);
    private static final DoubleSupplier SPEED = () -> ThreadLocalRandom.current().nextDouble();
    private static final JsonConfig CONFIG = JsonConfig.create(MOD_ID, "1")
            .put("ChestLieChance", 0.05)
            .initialize();
    /**
     * The chance is turned into whole percent and truncated, so 0.05 becomes 5 and any value below
     * 0.01 becomes 0, which never lies.
     */
    private static final int CHANCE = (int) (CONFIG.getDouble("ChestLieChance") * 100);
    /**
     * Frozen chest positions per dimension, packed with BlockPos.asLong; read and written from the
     * event handler and the pearl mixin.
     */
    public static final Object2ObjectMap<ResourceLocation, LongSet> FROZEN = new Object2ObjectOpenHashMap<>();

    /**
     * Highest priority lets the cancel happen before other handlers act on the click.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void openLoot(PlayerInteractEvent.@NotNull RightClickBlock event) {
        final var player = event.getEntity();
        final var level = player.level();
        final var pos = event.getPos();
        final var posLong = pos.asLong();
        final var dim = level.dimension().location();

        final var dimensionType = level.dimensionType();

        // Don't lie if the dimension has a ceiling
        if (dimensionType.hasCeiling()) {
            return;
        }

        // Don't lie if the dimension has no sky light
        if (!dimensionType.hasSkyLight()) {
            return;
        }

        // Shows smoke around the chest and cancels the interaction
        final var lie = (Runnable) () -> {
            for (int i = 0; i < 5; i++) {
                ((ServerLevel) level).sendParticles(ParticleTypes.SMOKE, pos.getX(), pos.getY() + 0.5, pos.getZ(), 8,
                        // x y z speed
                        PARTICLE.getAsDouble(), PARTICLE.getAsDouble(), PARTICLE.getAsDouble(), SPEED.getAsDouble());
            }
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
        };

        // With CHANCE 5, nextInt(100) yields 0..4 on 5 of 100 rolls, so about one click in twenty
        // continues; a click on a frozen chest always does.
        if (ThreadLocalRandom.current().nextInt(100) >= CHANCE && !FROZEN.getOrDefault(dim, LongSets.emptySet()).contains(posLong)) {
            return;
        }

        // Don't lie about chests that can see the sky
        if (level.canSeeSky(pos)) {
            return;
        }

        // Only on the server side
        if (player instanceof ServerPlayer && level instanceof ServerLevel) {
            final var chest = level.getBlockEntity(pos);

            // Only finding valid loot containers
            if (!(chest instanceof RandomizableContainerBlockEntity)) {
                return;
            }
            final var loot = (RandomizableContainerBlockEntityAccessor) chest;

            // Only chests that still have a loot table
            if (loot.getLootTable() == null) {
                return;
            }

            // If this chest is 'frozen' (another lie is being played already)
            if (FROZEN.getOrDefault(dim, LongSets.emptySet()).contains(posLong)) {
                lie.run();
                return;
            }

            // The position is marked before the pearl exists; only the pearl's hit removes it, so
            // an early return from the search below leaves this chest frozen.
            FROZEN.computeIfAbsent(dim, key -> new LongOpenHashSet()).add(posLong);
            lie.run();

            // Maximum y to prevent infinite loops
            final var limit = level.getMaxBuildHeight() + 10;
            // Find a spot which can see the sky, so that we don't teleport the player to a dark spot (or inside the earth)
            final var target = pos.mutable();
            // The walk drifts sideways as it climbs, so the sky check is made at the shifted
            // column, not above the chest.
            while (true) {
                if (level.canSeeSky(target)) {
                    break;
                }
                target.move(OFFSET.getAsInt(), 1, OFFSET.getAsInt());
                if (target.getY() > limit) {
                    // No valid spot found
                    return;
                }
            }

            // The pearl is owned by the player, so wherever it lands the player is teleported
            // there.
            final var pearl = new ThrownEnderpearl(level, player);
            ((Lie) pearl).lie$setChest(posLong);
            // Spawned ten blocks above the found spot so it falls onto open ground.
            pearl.setPos(target.getX(), target.getY() + 10, target.getZ());
            pearl.setDeltaMovement(MOVE.getAsDouble(), MOVE.getAsDouble(), MOVE.getAsDouble());
            level.addFreshEntity(pearl);
        }
    }
}
