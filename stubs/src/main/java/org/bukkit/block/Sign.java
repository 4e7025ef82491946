// Bukkit stand-in: a block's state, its type and, on a sign, its lines.
package org.bukkit.block;

import org.bukkit.Material;

public class Sign {
    private final Material type;
    private final String[] lines;

    public Sign(Material type, String... lines) {
        this.type = type;
        this.lines = lines;
    }

    public Material getType() {
        return type;
    }

    public String getLine(int index) {
        return lines[index];
    }
}
