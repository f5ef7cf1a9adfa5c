// Stand-in for Bukkit's enchantments.
package org.bukkit.enchantments;

public enum Enchantment { PROTECTION_ENVIRONMENTAL, DURABILITY, DAMAGE_ALL, DAMAGE_UNDEAD }
