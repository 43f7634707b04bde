// Stand-in for Minecraft 1.21.1's ClientPlayerEntity (net.minecraft.client.network.ClientPlayerEntity).
package net.minecraft;

public class class_746 extends class_1297 {
	public final class_744 field_3913 = new class_744();

	public class_746(class_1937 world) {
		super(new class_1299<>("player"), world);
	}

	/** Movement follows the keys: 0.1 a tick forward or sideways, and 0.42 up for a jump. */
	public void tickMovement() {
		method_18799(new class_243(field_3913.field_3907 * 0.1D, field_3913.field_3904 ? 0.42D : 0.0D, field_3913.field_3905 * 0.1D));
	}

	@Override
	public String toString() {
		return "client player input " + field_3913 + " velocity " + getVelocity();
	}
}
