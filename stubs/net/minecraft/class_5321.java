// Stand-in for Minecraft 1.21.1's RegistryKey (net.minecraft.registry.RegistryKey) of a world.
package net.minecraft;

public record class_5321(String id) {
	@Override
	public String toString() {
		return id;
	}
}
