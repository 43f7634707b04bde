// Stand-in for Minecraft 1.21.1's Entity (net.minecraft.entity.Entity).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class class_1297 {
	private static int nextId;
	private final int id = ++nextId;
	private final class_1299<?> type;
	private final UUID uuid;
	private final class_5819 random = new class_5819();
	private final Set<String> commandTags = new LinkedHashSet<>();
	private final List<class_1297> passengers = new ArrayList<>();
	class_1937 world;
	private double x;
	private double y;
	private double z;
	private float yaw;
	private float headYaw;
	private float bodyYaw;
	private class_243 velocity = class_243.field_1353;
	private class_2561 customName;
	private boolean customNameVisible;
	private boolean invulnerable;
	private boolean noGravity;
	boolean removed;
	private class_1297 vehicle;

	public class_1297(class_1299<?> type, class_1937 world) {
		this(type, world, UUID.randomUUID());
	}

	protected class_1297(class_1299<?> type, class_1937 world, UUID uuid) {
		this.type = type;
		this.world = world;
		this.uuid = uuid;
	}

	public int method_5628() {
		return id;
	}

	public UUID method_5667() {
		return uuid;
	}

	public class_1937 method_37908() {
		return world;
	}

	public net.minecraft.server.MinecraftServer method_5682() {
		return world.method_8503();
	}

	public class_5819 method_59922() {
		return random;
	}

	public Set<String> method_5752() {
		return commandTags;
	}

	/**
	 * No limit on the tag count here, unlike Minecraft, which refuses a new tag once an entity has
	 * 1024.
	 */
	public boolean method_5780(String tag) {
		return commandTags.add(tag);
	}

	public boolean method_5738(String tag) {
		return commandTags.remove(tag);
	}

	public boolean method_5805() {
		return !removed;
	}

	public void method_31472() {
		world.remove(this);
	}

	public void method_5665(class_2561 name) {
		customName = name;
	}

	public boolean method_16914() {
		return customName != null;
	}

	public void method_5880(boolean visible) {
		customNameVisible = visible;
	}

	public void method_5684(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	public void method_5875(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public void setPosition(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		// Passengers take the vehicle's exact position at once, not the riding offset Minecraft
		// gives them.
		passengers.forEach(passenger -> passenger.setPosition(x, y, z));
	}

	/**
	 * pitch is ignored here; Minecraft stores it.
	 */
	public void method_5808(double x, double y, double z, float yaw, float pitch) {
		setPosition(x, y, z);
		this.yaw = yaw;
	}

	public void method_5859(double x, double y, double z) {
		setPosition(x, y, z);
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public class_243 method_19538() {
		return new class_243(x, y, z);
	}

	public class_2338 method_24515() {
		return class_2338.ofFloored(x, y, z);
	}

	public class_238 method_5829() {
		// A 0.6 by 1.8 box for every entity type, where Minecraft sizes the box from the type.
		return new class_238(x - 0.3D, y, z - 0.3D, x + 0.3D, y + 1.8D, z + 0.3D);
	}

	public double method_5707(class_243 pos) {
		return method_19538().method_1020(pos).method_1027();
	}

	public double method_5858(class_1297 other) {
		return method_5707(other.method_19538());
	}

	public void method_18799(class_243 velocity) {
		this.velocity = velocity;
	}

	public class_243 getVelocity() {
		return velocity;
	}

	public float method_36454() {
		return yaw;
	}

	public void method_36456(float yaw) {
		this.yaw = yaw;
	}

	public void method_5847(float headYaw) {
		this.headYaw = headYaw;
	}

	public void method_5636(float bodyYaw) {
		this.bodyYaw = bodyYaw;
	}

	public boolean method_5765() {
		return vehicle != null;
	}

	public class_1297 method_5854() {
		return vehicle;
	}

	public List<class_1297> method_5685() {
		return passengers;
	}

	/** With force, the vehicle's room for passengers isn't checked. */
	public boolean method_5873(class_1297 vehicle, boolean force) {
		// Without force, any vehicle here takes two passengers, where Minecraft lets a boat take
		// two and most entities only one.
		if (vehicle == this.vehicle || !force && vehicle.method_5685().size() >= 2) {
			return false;
		}
		method_5848();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		setPosition(vehicle.x, vehicle.y, vehicle.z);
		return true;
	}

	public void method_5848() {
		if (vehicle != null) {
			vehicle.passengers.remove(this);
			vehicle = null;
		}
	}

	/** The vanilla handler of an entity status that the server sent to the client's entity. */
	public void method_5711(byte status) {
		// Only logs; Minecraft's handlers act on the status.
		System.out.println("[client] " + label() + " handled status " + status);
	}

	public String label() {
		return type + " #" + id;
	}

	@Override
	public String toString() {
		return label() + " " + uuid + " at " + method_19538() + " yaw " + yaw + (velocity.method_1027() > 0.0D ? " velocity " + velocity : "")
			+ (customName != null ? " name " + customName + (customNameVisible ? " (shown)" : "") : "")
			+ (invulnerable ? " invulnerable" : "") + (noGravity ? " no-gravity" : "")
			+ (vehicle != null ? " riding " + vehicle.label() : "") + " tags " + commandTags;
	}
}
