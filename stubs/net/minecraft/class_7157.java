// Stand-in for Minecraft 1.21.1's CommandRegistryAccess (net.minecraft.command.CommandRegistryAccess).
package net.minecraft;

public interface class_7157 {
}
