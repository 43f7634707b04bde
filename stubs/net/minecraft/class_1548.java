// Stand-in for Minecraft 1.21.1's CreeperEntity (net.minecraft.entity.mob.CreeperEntity), with the MobEntity members the mod calls.
package net.minecraft;

public class class_1548 extends class_1309 {
	private final class_1408 navigation = new class_1408(this);
	private boolean persistent;
	private boolean aiDisabled;
	private class_1309 target;
	private int fuseSpeed;

	public class_1548(class_1299<? extends class_1548> type, class_1937 world) {
		super(type, world);
	}

	public class_1408 method_5942() {
		return navigation;
	}

	public void method_5971() {
		persistent = true;
	}

	public void method_5977(boolean aiDisabled) {
		this.aiDisabled = aiDisabled;
	}

	public void method_5980(class_1309 target) {
		this.target = target;
	}

	/**
	 * Only stored; nothing here lights the fuse or explodes, as Minecraft's creeper tick does.
	 */
	public void method_7005(int fuseSpeed) {
		this.fuseSpeed = fuseSpeed;
	}

	@Override
	public String toString() {
		return super.toString() + (persistent ? " persistent" : "") + (aiDisabled ? " ai-off" : "") + " fuse " + fuseSpeed
			+ (target != null ? " attacking " + target.label() : "") + " walking to " + navigation;
	}
}
