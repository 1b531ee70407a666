// Stand-in for Minecraft's net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.OptionalInt;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public abstract class Player extends Entity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    // The open menu; null while only the player's own inventory is open.
    public @Nullable AbstractContainerMenu containerMenu;
    private int containerCounter;

    public Player(Level level, GameProfile gameProfile) {
        super(level);
        this.gameProfile = gameProfile;
    }

    public UUID getUUID() { return gameProfile.id(); }
    public Inventory getInventory() { return inventory; }

    // Creates the menu and makes it the open one.
    public OptionalInt openMenu(MenuProvider provider) {
        closeContainer();
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, inventory, this);
        return containerMenu == null ? OptionalInt.empty() : OptionalInt.of(containerCounter);
    }

    public void closeContainer() {
        if (containerMenu != null) {
            containerMenu.removed(this);
            containerMenu = null;
        }
    }

    // Dropped stacks are not put in the world by the stand-in.
    public void drop(ItemStack stack, boolean includeThrowerName) {
    }

    // Within the 4.5 block reach plus range of the block, measured from the player's feet.
    public boolean canInteractWithBlock(BlockPos pos, double range) {
        return blockPosition().closerThan(pos, 4.5 + range);
    }
}
