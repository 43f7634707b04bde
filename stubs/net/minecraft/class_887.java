// Stand-in for Minecraft 1.21.1's CreeperEntityRenderer (net.minecraft.client.render.entity.CreeperEntityRenderer).
package net.minecraft;

public class class_887 extends class_922<class_1548, class_562<class_1548>> {
	public class_887(class_5617.class_5618 context) {
		super(context, new class_562<>(), 0.5F);
	}
}
