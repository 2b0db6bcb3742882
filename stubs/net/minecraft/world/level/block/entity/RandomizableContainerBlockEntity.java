// Stand-in for Minecraft's RandomizableContainerBlockEntity: a container with a loot table not yet rolled.
package net.minecraft.world.level.block.entity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class RandomizableContainerBlockEntity extends BlockEntity {
    protected ResourceKey<LootTable> lootTable;
    public RandomizableContainerBlockEntity(ResourceKey<LootTable> lootTable) { this.lootTable = lootTable; }
}
