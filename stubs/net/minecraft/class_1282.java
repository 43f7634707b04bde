// Stand-in for Minecraft 1.21.1's DamageSource (net.minecraft.entity.damage.DamageSource).
package net.minecraft;

/** attacker is null for damage that no entity deals. */
public record class_1282(class_1297 attacker) {
}
