package lanvoria.milite.inventory;

/**
 * The part of a machine menu a slot belongs to, which decides where shift-clicks send its items.
 */
public enum SlotGroup {
    CONTENT,
    PLAYER_INVENTORY
}
