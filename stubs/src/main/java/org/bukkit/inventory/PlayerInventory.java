// Stand-in for Bukkit's PlayerInventory: 36 slots, then boots, leggings, chestplate and helmet in 36-39.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[40];

    public ItemStack[] getContents() { return slots.clone(); }
    public ItemStack[] getArmorContents() { return Arrays.copyOfRange(slots, 36, 40); }
    public ItemStack getItem(int index) { return slots[index]; }
    public void setItem(int index, ItemStack item) { slots[index] = item == null || item.getType() == Material.AIR ? null : item; }

    /**
     * Leftovers that do not fit are dropped, not returned as in Bukkit.
     */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            int left = item.amount;
            for (int i = 0; i < 36 && left > 0; i++) {
                if (slots[i] != null && slots[i].getType() == item.getType() && slots[i].getDurability() == item.getDurability()) {
                    // Every material stacks to 64 here, unlike Bukkit.
                    int added = Math.min(left, 64 - slots[i].amount);
                    slots[i].amount += added;
                    left -= added;
                }
            }
            for (int i = 0; i < 36 && left > 0; i++) {
                if (slots[i] == null) {
                    slots[i] = item.copy(Math.min(left, 64));
                    left -= slots[i].amount;
                }
            }
        }
    }
}
