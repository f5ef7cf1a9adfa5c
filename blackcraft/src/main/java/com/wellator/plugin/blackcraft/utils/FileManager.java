/*
 * Loads and saves the plugin's config.yml through Bukkit's YAML API, keeping the file and the
 * configuration in static fields so every FileManager instance sees the same data. setup must run
 * before getConfig, saveConfig or reloadConfig, because it assigns both fields. If the file does
 * not exist, setup creates it and writes the defaults.
 */
package com.wellator.plugin.blackcraft.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class FileManager {

    /**
     * Static, so all instances share it; it stays null until setup runs.
     */
    static File file;
    static FileConfiguration config;
    static FileManager fm = new FileManager();


    public static FileManager getFileManager() {
        return fm;
    }

    public void setup (Plugin pl) {

        if(!pl.getDataFolder().exists()) {
            pl.getDataFolder().mkdir();
        }
        file = new File(pl.getDataFolder(), "config.yml");

        if(!file.exists()) {
            try {
                file.createNewFile();
                // Loaded before firstSetup because firstSetup writes into config and then saves it
                // to file.
                config = YamlConfiguration.loadConfiguration(file);
                firstSetup();
            }catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Runs on every call, even right after firstSetup, so config always matches what is on
        // disk.
        config = YamlConfiguration.loadConfiguration(file);

    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces config with a fresh load of file, dropping any changes not yet saved.
     */
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * Writes the default messages and enchantment levels, then saves, overwriting any values
     * already under these keys.
     */
    public void firstSetup() {

        config.set("altalanos.prefix", "§5§lÁldásX §8»");
        config.set("altalanos.boss_text_prefix", "§5§lÁldásX  §8»");

        config.set("altalanos.uzenet_1", "§9%indito% §7indított egy §9%aldas% §7áldást!");
        config.set("altalanos.uzenet_2", "§7Minden áldás egy órán át tart!");
        config.set("altalanos.uzenet_3", "§7A(z) §9%aldas% §7áldás le lett állítva!");
        config.set("altalanos.uzenet_4", "§7A konfigurációs fájl sikeresen újra lett töltve!");
        config.set("altalanos.boss_text", "§9%aldas% §7 -> §9%indito%");

        config.set("altalanos.halal_uzenet", "§5§lHalál! §7Sajnos megölt téged §9%gyilkos%§7, ezért vesztettél §9%osszeg%$§7-t!");
        config.set("altalanos.oles_uzenet", "§5§lÖlés! §7Sikeresen megölted §9%legyozott%§7 játékost és bezsebeltél §9%osszeg%$§7-t!");

        config.set("aldas_szett.enchant.vedelem", 25);
        config.set("aldas_szett.enchant.torhetetlenseg", 20);

        config.set("aldas_szett.kard.enchant.elesseg", 10);
        config.set("aldas_szett.kard.enchant.sujtas", 10);

        saveConfig();
    }

}
