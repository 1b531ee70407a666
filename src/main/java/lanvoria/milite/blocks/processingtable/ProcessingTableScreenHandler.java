package lanvoria.milite.blocks.processingtable;

import lanvoria.milite.MIBlock;
import lanvoria.milite.MIRegistries;
import lanvoria.milite.inventory.MoveRecipeHandler;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * Slot indices follow the order slots are added: 0–26 main inventory, 27–35 hotbar, 36 left, 37
 * key, 38 right, 39 output. quickMoveStack and takeFromPlayer rely on these ranges.
 */
public class ProcessingTableScreenHandler extends AbstractContainerMenu implements MoveRecipeHandler {
    public static final int LEFT_INPUT_X = 26;
    public static final int SIDE_INPUT_Y = 47;
    public static final int KEY_INPUT_X = 44;
    public static final int RIGHT_INPUT_X = 62;
    public static final int OUTPUT_X = 134;
    public static final int OUTPUT_Y = 47;

    /**
     * Indices below PLAYER_SLOTS are player slots. MAIN_SLOTS separates the main inventory from
     * the hotbar.
     */
    public static final int PLAYER_SLOTS = 36;
    public static final int MAIN_SLOTS = 27;

    public final Slot keyInput;
    public final Slot leftInput;
    public final Slot rightInput;
    public final Slot output;

    private final ContainerLevelAccess context;
    private final Level world;
    private final Player player;
    /**
     * Game time of the last crafting sound, so at most one sound plays per tick.
     */
    private long lastSoundTime = 0;

    // Snapshot of the input contents captured at the last status update. When a slot change
    // event fires and all of them still match, the recipe recompute is skipped.
    private ItemStack keyCache = ItemStack.EMPTY;
    private ItemStack leftCache = ItemStack.EMPTY;
    private ItemStack rightCache = ItemStack.EMPTY;
    /**
     * Set from isKeyAccepted on each status update. The side slots' mayPlace reads it.
     */
    private boolean sideUnlocked = false;
    // Re-entrancy guard for handBackSideContents: emptying a side slot notifies its container,
    // which runs slotsChanged and would otherwise re-enter handBackSideContents.
    private boolean returningSideContents = false;
    private @Nullable RecipeHolder<ProcessingTableRecipe> lastCraftedRecipe;

    // Used when instantiating the client handler.
    public ProcessingTableScreenHandler(int syncId, Inventory playerInventory) {
        // With the NULL access, stillValid is always true and removed returns nothing.
        this(syncId, playerInventory, ContainerLevelAccess.NULL);
    }

    public ProcessingTableScreenHandler(int syncId, Inventory playerInventory, ContainerLevelAccess context) {
        super(MIRegistries.PROCESSING_TABLE_MENU.get(), syncId);
        this.context = context;
        this.world = playerInventory.player.level();
        this.player = playerInventory.player;

        // Player main (3 rows) and hotbar.
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Inventory indices 9–35 are the main rows. For example, i = 1, j = 2 gives
                // inventory index 20, drawn at (44, 102).
                this.addSlot(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int j = 0; j < 9; ++j) {
            this.addSlot(new Slot(playerInventory, j, 8 + j * 18, 142));
        }

        // Left, key and right are added one after another, so leftInput.index..rightInput.index
        // covers exactly the three inputs.
        this.leftInput = sideInputSlot(LEFT_INPUT_X, SIDE_INPUT_Y);
        this.keyInput = inputSlot(KEY_INPUT_X, SIDE_INPUT_Y);
        this.rightInput = sideInputSlot(RIGHT_INPUT_X, SIDE_INPUT_Y);
        this.output = new Slot(new ResultContainer(), 0, OUTPUT_X, OUTPUT_Y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public void onTake(Player player, ItemStack stack) {
                // Consumes the inputs and recomputes the output before the sound plays.
                ProcessingTableScreenHandler.this.onCraft();
                context.execute((world, pos) -> {
                    // Guard the crafting sound so it is not spammed.
                    if (ProcessingTableScreenHandler.this.lastSoundTime < world.getGameTime()) {
                        world.playSound(null, pos, SoundEvents.SMITHING_TABLE_USE, SoundSource.BLOCKS, 1.0f, 1.0f);
                        ProcessingTableScreenHandler.this.lastSoundTime = world.getGameTime();
                    }
                });
            }
        };

        this.addSlot(leftInput);
        this.addSlot(keyInput);
        this.addSlot(rightInput);
        this.addSlot(output);
    }

    /**
     * Builds an input slot backed by a single-slot, menu-notifying
     * {@link SimpleContainer}.
     */
    private Slot inputSlot(int x, int y) {
        // Each input slot has its own one-slot container. Changing it calls slotsChanged on this
        // menu.
        return new Slot(notifyingContainer(), 0, x, y);
    }

    /**
     * Builds a side (left / right) slot that only accepts items once the current
     * key unlocks them.
     */
    private Slot sideInputSlot(int x, int y) {
        return new Slot(notifyingContainer(), 0, x, y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                // This only limits placement by the player. Locking empties the side slots through
                // handBackSideContents, and Slot.set skips this check.
                return ProcessingTableScreenHandler.this.sideUnlocked;
            }
        };
    }

    private Container notifyingContainer() {
        return new SimpleContainer(1) {
            @Override
            public void setChanged() {
                super.setChanged();
                ProcessingTableScreenHandler.this.slotsChanged(this);
            }
        };
    }

    /**
     * The last recipe crafted through the output slot, or {@code null} if none.
     */
    public @Nullable RecipeHolder<ProcessingTableRecipe> getLastCraftedRecipe() {
        return this.lastCraftedRecipe;
    }

    /**
     * Whether the side input slots are currently unlocked by the key.
     */
    public boolean areSideSlotsUnlocked() {
        return this.sideUnlocked;
    }

    /**
     * Whether crafting is currently blocked: an item is in the key slot but the
     * output stays empty.
     */
    public boolean isCraftBlocked() {
        // Also true when the key is valid but a side slot is empty or no recipe matches.
        return !this.keyInput.getItem().isEmpty() && this.output.getItem().isEmpty();
    }

    @Override
    public void slotsChanged(Container inventory) {
        // No input changed since the last update - skip the recipe recompute.
        if (ItemStack.matches(keyCache, keyInput.getItem())
                && ItemStack.matches(leftCache, leftInput.getItem())
                && ItemStack.matches(rightCache, rightInput.getItem())) {
            super.slotsChanged(inventory);
            return;
        }

        this.updateStatus();
        super.slotsChanged(inventory);
    }
    public void updateStatus() {
        // These are copies because the stacks are shrunk in place. Holding the same references
        // would make the cache always match.
        this.keyCache = keyInput.getItem().copy();
        this.leftCache = leftInput.getItem().copy();
        this.rightCache = rightInput.getItem().copy();

        // Side slots must be empty whenever the key locks them, so hand back anything
        // sitting in a now-locked side slot. This is only done on the server.
        this.sideUnlocked = isKeyAccepted();
        if (!this.sideUnlocked && !this.world.isClientSide) {
            this.handBackSideContents();
        }

        this.populateResult();
    }

    private void handBackSideContents() {
        if (this.returningSideContents) {
            return;
        }
        this.returningSideContents = true;
        try {
            this.handBack(this.leftInput);
            this.handBack(this.rightInput);
        } finally {
            this.returningSideContents = false;
        }
    }

    private void handBack(Slot slot) {
        ItemStack stack = slot.getItem();
        if (stack.isEmpty()) {
            return;
        }
        // Clear first so the re-entrant slotsChanged sees an empty slot; then put the stack
        // in the player's inventory, or drop it if there's no room.
        slot.set(ItemStack.EMPTY);
        if (!this.player.getInventory().add(stack)) {
            this.player.drop(stack, false);
        }
    }

    private void populateResult() {
        RecipeHolder<ProcessingTableRecipe> recipe = findRecipe();
        // Copied so that taking the output never changes the recipe's stored stack.
        this.output.set(recipe == null ? ItemStack.EMPTY : recipe.value().result().copy());
        // Pushes the new output slot contents to the client.
        this.broadcastChanges();
    }

    private @Nullable RecipeHolder<ProcessingTableRecipe> findRecipe() {
        ItemStack key = this.keyInput.getItem();
        ItemStack left = this.leftInput.getItem();
        ItemStack right = this.rightInput.getItem();
        // Any empty input means there is no result, even with a valid key.
        if (key.isEmpty() || left.isEmpty() || right.isEmpty()) {
            return null;
        }
        // The first matching recipe, in recipe manager order, wins.
        for (RecipeHolder<ProcessingTableRecipe> holder : this.recipes()) {
            if (holder.value().matches(key, left, right)) {
                return holder;
            }
        }
        return null;
    }

    /** Whether the current key item unlocks the side slots (it is a valid {@code key}). */
    private boolean isKeyAccepted() {
        ItemStack key = this.keyInput.getItem();
        if (key.isEmpty()) {
            return false;
        }
        for (RecipeHolder<ProcessingTableRecipe> holder : this.recipes()) {
            if (holder.value().matchesKey(key)) {
                return true;
            }
        }
        return false;
    }

    private List<RecipeHolder<ProcessingTableRecipe>> recipes() {
        return this.world.getRecipeManager().getAllRecipesFor(MIRegistries.PROCESSING_TABLE_RECIPE_TYPE.get());
    }

    private void onCraft() {
        // The recipe is looked up again from the current inputs. If nothing matches, nothing is
        // consumed.
        RecipeHolder<ProcessingTableRecipe> recipe = findRecipe();
        if (recipe == null) {
            return;
        }
        this.lastCraftedRecipe = recipe;
        // shrink changes the stacks without notifying anything, so each slot is marked changed
        // afterwards.
        this.keyInput.getItem().shrink(1);
        this.leftInput.getItem().shrink(1);
        this.rightInput.getItem().shrink(1);
        this.keyInput.setChanged();
        this.leftInput.setChanged();
        this.rightInput.setChanged();
        this.updateStatus();
    }

    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack original = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (slot.hasItem()) {
            ItemStack slotStack = slot.getItem();
            original = slotStack.copy();
            // Shift-click routing: the output and the input slots move into the
            // player inventory; the player inventory moves into the inputs, or
            // between main inventory and hotbar.
            if (index == this.output.index) {
                // The reverse fill starts from the end of the range, so the hotbar fills before
                // the main inventory.
                if (!this.moveItemStackTo(slotStack, 0, PLAYER_SLOTS, true)) {
                    return ItemStack.EMPTY;
                }
                slot.onQuickCraft(slotStack, original);
            } else if (index >= this.leftInput.index && index <= this.rightInput.index) {
                if (!this.moveItemStackTo(slotStack, 0, PLAYER_SLOTS, false)) {
                    return ItemStack.EMPTY;
                }
            } else if (!this.moveItemStackTo(slotStack, this.leftInput.index, this.rightInput.index + 1, false)) {
                if (index < MAIN_SLOTS) {
                    if (!this.moveItemStackTo(slotStack, MAIN_SLOTS, PLAYER_SLOTS, false)) {
                        return ItemStack.EMPTY;
                    }
                } else if (!this.moveItemStackTo(slotStack, 0, MAIN_SLOTS, false)) {
                    return ItemStack.EMPTY;
                }
            }
            if (slotStack.isEmpty()) {
                slot.set(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }
            // Nothing moved, so returning EMPTY stops the repeated shift-click.
            if (slotStack.getCount() == original.getCount()) {
                return ItemStack.EMPTY;
            }
            // For the output slot, this crafts and consumes one set of inputs.
            slot.onTake(player, slotStack);
            this.broadcastChanges();
        }
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        // Valid while the table block is still at the position and the player is within 4 blocks.
        return this.context.evaluate((level, pos) -> level.getBlockState(pos)
                .is(MIBlock.PROCESSING_TABLE.asBlock()) && player.canInteractWithBlock(pos, 4.0), true);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        this.context.execute((world, blockPos) -> {
            // On the server, input contents go back to the player or are dropped. The output is
            // derived, so it is not returned.
            this.clearContainer(player, this.keyInput.container);
            this.clearContainer(player, this.leftInput.container);
            this.clearContainer(player, this.rightInput.container);
        });
    }

    // -- Processing Table recipe-move path -----------------------------------
    //
    // Moving a recipe fills any empty input slots from the player inventory,
    // leaving slots that already hold a stack untouched. The fill action then
    // either takes the crafted output into the cursor (1), shift-clicks it into
    // the player inventory (2), or does nothing more.

    @Override
    public void moveRecipe(ResourceLocation recipeId, int fillAction, int amount) {
        // An unknown recipe id does nothing.
        RecipeHolder<ProcessingTableRecipe> holder = recipes().stream()
                .filter(r -> r.id().equals(recipeId)).findFirst().orElse(null);
        if (holder == null) {
            return;
        }
        ProcessingTableRecipe recipe = holder.value();
        // Fill every slot the recipe calls for (slots that already hold a stack
        // count as satisfied). If any required ingredient can't be gathered,
        // bail before executing the fill action.
        // The second side ingredient may not count the slot that holds the first (both may be
        // the same item, as in the distillation tower).
        Slot firstSide;
        if (!this.placeIngredient(this.keyInput, recipe.key())
                || (firstSide = this.placeSideIngredient(recipe.first(), null)) == null
                || this.placeSideIngredient(recipe.second(), firstSide) == null) {
            return;
        }
        this.populateResult();
        if (fillAction == 1) {
            this.clicked(this.output.index, 0, ClickType.PICKUP, this.player);
        } else if (fillAction == 2) {
            this.clicked(this.output.index, 0, ClickType.QUICK_MOVE, this.player);
        }
    }

    /**
     * Places the key input: an already-filled slot counts only if it matches,
     * otherwise one matching item is taken from the player.
     */
    private boolean placeIngredient(Slot target, Ingredient ingredient) {
        if (target.hasItem()) {
            // An occupied slot is never replaced. It only has to match.
            return ingredient.test(target.getItem());
        }
        return this.takeFromPlayer(ingredient, target);
    }

    /**
     * Places a side (first/second) ingredient. The side area holds two equivalent
     * slots, so the ingredient is satisfied if either slot already holds a matching
     * stack; otherwise an empty slot is filled from the player's inventory. Returns the slot that
     * satisfies it, or null; {@code taken} is skipped.
     */
    private @Nullable Slot placeSideIngredient(Ingredient ingredient, @Nullable Slot taken) {
        for (Slot side : List.of(this.leftInput, this.rightInput)) {
            // A side stack that already matches satisfies the ingredient without taking anything
            // more.
            if (side != taken && side.hasItem() && ingredient.test(side.getItem())) {
                return side;
            }
        }
        // An empty left slot is filled before the right one.
        for (Slot side : List.of(this.leftInput, this.rightInput)) {
            if (!side.hasItem() && this.takeFromPlayer(ingredient, side)) {
                return side;
            }
        }
        return null;
    }

    /** Moves one matching item from the player inventory slots into {@code target}. */
    private boolean takeFromPlayer(Ingredient ingredient, Slot target) {
        // Searches the main inventory before the hotbar, lowest index first.
        for (int index = 0; index < PLAYER_SLOTS; index++) {
            Slot slot = this.slots.get(index);
            if (ingredient.test(slot.getItem())) {
                // Moves exactly one item. Slot.set skips mayPlace and triggers slotsChanged, which
                // refreshes the unlock state and the output.
                target.set(slot.remove(1));
                return true;
            }
        }
        return false;
    }
}
