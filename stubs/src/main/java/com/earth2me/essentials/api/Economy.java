// Stand-in for Essentials' economy API: balances by player name.
package com.earth2me.essentials.api;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Economy {
    private static final Map<String, BigDecimal> balances = new HashMap<>();

    public static boolean playerExists(String name) { return balances.containsKey(name.toLowerCase(Locale.ROOT)); }
    public static void setMoney(String name, BigDecimal balance) { balances.put(name.toLowerCase(Locale.ROOT), balance); }
    public static void add(String name, BigDecimal amount) { setMoney(name, getMoneyExact(name).add(amount)); }
    public static void substract(String name, BigDecimal amount) { setMoney(name, getMoneyExact(name).subtract(amount)); }

    public static BigDecimal getMoneyExact(String name) {
        BigDecimal balance = balances.get(name.toLowerCase(Locale.ROOT));
        // Unknown names throw IllegalArgumentException here, while Essentials throws its own
        // checked UserDoesNotExistException.
        if (balance == null) throw new IllegalArgumentException("User does not exist: " + name);
        return balance;
    }
}
