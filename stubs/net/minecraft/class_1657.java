// Stand-in for Minecraft 1.21.1's PlayerEntity (net.minecraft.entity.player.PlayerEntity).
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1657 extends class_1309 {
	private static final class_1299<class_1657> PLAYER = new class_1299<>("player");
	private final String name;
	private final List<class_1799> inventory = new ArrayList<>();

	/** An offline player's UUID comes from the name. */
	public class_1657(class_1937 world, String name) {
		super(PLAYER, world, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
		this.name = name;
	}

	public class_2561 method_5477() {
		return class_2561.method_43470(name);
	}

	public class_243 method_33571() {
		return method_19538().method_1031(0.0D, 1.62D, 0.0D);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		System.out.println("[to " + name + "] " + message);
	}

	/** The main inventory's 36 slots; the stand-in stacks nothing, so each stack takes a slot of its own. */
	public boolean method_7270(class_1799 stack) {
		if (inventory.size() >= 36) {
			return false;
		}
		System.out.println(name + " got " + stack);
		return inventory.add(stack);
	}

	/** Throws the stack from the player's eyes, as a full inventory's gift is. */
	public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
		// retainOwnership is ignored and no throw velocity is set, unlike Minecraft.
		class_1542 item = new class_1542(method_37908(), method_23317(), method_33571().field_1351 - 0.3D, method_23321(), stack);
		item.method_6982(40);
		method_37908().method_8649(item);
		return item;
	}

	@Override
	public String toString() {
		return super.toString() + " " + name + " items " + inventory;
	}
}
