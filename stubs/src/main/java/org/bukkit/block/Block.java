// Bukkit stand-in: a block, holding its state.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private Sign state = new Sign(Material.AIR);

    /**
     * A Sign here, even for air, unlike Bukkit.
     */
    public Sign getState() {
        return state;
    }

    public void breakNaturally() {
        state = new Sign(Material.AIR);
    }

    public void setSign(String[] lines) {
        state = new Sign(Material.SIGN_POST, lines);
    }
}
