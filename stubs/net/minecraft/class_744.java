// Stand-in for Minecraft 1.21.1's Input (net.minecraft.client.input.Input): the client player's movement keys.
package net.minecraft;

/**
 * Has no sneaking flag, which Minecraft's Input has.
 */
public class class_744 {
	public float field_3905;
	public float field_3907;
	public boolean field_3910;
	public boolean field_3909;
	public boolean field_3908;
	public boolean field_3906;
	public boolean field_3904;

	@Override
	public String toString() {
		return "forward=" + field_3905 + " sideways=" + field_3907 + " pressingForward=" + field_3910 + " pressingBack=" + field_3909
			+ " pressingLeft=" + field_3908 + " pressingRight=" + field_3906 + " jumping=" + field_3904;
	}
}
