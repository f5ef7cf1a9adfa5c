// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    int amount;
    private short durability;
    private ItemMeta meta;
    private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public short getDurability() { return durability; }
    public void setDurability(short durability) { this.durability = durability; }

    /**
     * Never null here, even for AIR, where Bukkit gives null.
     */
    public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta.copy(); }

    public boolean setItemMeta(ItemMeta meta) {
        // Always accepted here; Bukkit returns false for meta that does not suit the material.
        this.meta = meta == null ? null : meta.copy();
        return true;
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
    public void addUnsafeEnchantments(Map<Enchantment, Integer> map) { enchantments.putAll(map); }

    ItemStack copy(int amount) {
        ItemStack copy = new ItemStack(type, amount, durability);
        copy.meta = meta;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    @Override
    public String toString() {
        return type + " x" + amount + (durability != 0 ? " data " + durability : "") + (meta != null ? " " + meta : "")
                + (enchantments.isEmpty() ? "" : " " + enchantments);
    }
}
