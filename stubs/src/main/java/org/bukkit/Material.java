// Bukkit stand-in: the block types.
package org.bukkit;

public enum Material {
    AIR, SIGN_POST, WALL_SIGN
}
