// Stand-in for Minecraft 1.21.1's EnderDragonSpawnState (net.minecraft.entity.boss.dragon.EnderDragonSpawnState).
package net.minecraft;

/**
 * Has no constants here, unlike Minecraft.
 */
public enum class_2876 {

}
