// Stand-in for Minecraft 1.21.1's CreeperEntityModel (net.minecraft.client.render.entity.model.CreeperEntityModel).
package net.minecraft;

public class class_562<T> {
}
