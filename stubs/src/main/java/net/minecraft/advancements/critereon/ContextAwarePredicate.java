// Stand-in for Minecraft's net.minecraft.advancements.critereon.ContextAwarePredicate.
package net.minecraft.advancements.critereon;

// The stand-in checks no conditions on the player: every predicate matches.
public final class ContextAwarePredicate {
    static final ContextAwarePredicate ANY = new ContextAwarePredicate();

    private ContextAwarePredicate() {
    }
}
