// Stand-in for Minecraft 1.21.1's BlockPos (net.minecraft.util.math.BlockPos).
package net.minecraft;

public record class_2338(int x, int y, int z) {
	public int method_10263() {
		return x;
	}

	public int method_10264() {
		return y;
	}

	public int method_10260() {
		return z;
	}

	public class_2338 method_10069(int dx, int dy, int dz) {
		return new class_2338(x + dx, y + dy, z + dz);
	}

	public class_2338 method_10074() {
		return method_10069(0, -1, 0);
	}

	public class_2338 method_10084() {
		return method_10069(0, 1, 0);
	}

	/** 26 bits of x, 26 of z and 12 of y, as Minecraft packs them. */
	public long method_10063() {
		return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL;
	}

	public static class_2338 method_10092(long packed) {
		return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
	}

	public static class_2338 ofFloored(double x, double y, double z) {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/**
	 * Prints (x, y, z), while Minecraft's BlockPos prints as BlockPos{x=1, y=2, z=3}.
	 */
	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
