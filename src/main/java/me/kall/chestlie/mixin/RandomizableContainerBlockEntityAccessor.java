/*
 * A Mixin accessor that reads the lootTable field of a RandomizableContainerBlockEntity; ChestLie
 * uses it to skip containers with no loot table.
 */
package me.kall.chestlie.mixin;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.storage.loot.LootTable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RandomizableContainerBlockEntity.class)
public interface RandomizableContainerBlockEntityAccessor {

    /**
     * ChestLie treats a null result as a reason to leave the container alone.
     */
    @Accessor("lootTable")
    ResourceKey<LootTable> getLootTable();
}
