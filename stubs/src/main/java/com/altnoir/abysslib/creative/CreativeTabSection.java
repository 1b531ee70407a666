// Stand-in for AbyssLib's com.altnoir.abysslib.creative.CreativeTabSection.
package com.altnoir.abysslib.creative;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

// One titled section of a creative tab; entries keep their insertion order.
public final class CreativeTabSection {
    private final String translationKey;
    private final List<ItemStack> stacks = new ArrayList<>();

    public CreativeTabSection(String translationKey) {
        this.translationKey = translationKey;
    }

    public String translationKey() {
        return translationKey;
    }

    // Empty stacks are left out.
    public void add(ItemStack stack) {
        if (!stack.isEmpty()) {
            stacks.add(stack.copy());
        }
    }

    public List<ItemStack> itemStacks() {
        return stacks.stream().map(ItemStack::copy).toList();
    }
}
