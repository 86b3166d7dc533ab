// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Entity {
	private static int nextId = 1;
	private int id = nextId++;
	private Level level;
	private double x, y, z;
	public int tickCount;
	private CompoundTag persistentData = new CompoundTag();
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	protected Entity(Level level) {
		this.level = level;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Always the built-in registries here; Minecraft asks the entity's level.
	 */
	public RegistryAccess registryAccess() {
		return RegistryAccess.BUILTIN;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	/** An attachment that was never set is its type's default, made on first read. */
	@SuppressWarnings("unchecked")
	public <T> T getData(AttachmentType<T> type) {
		return (T) attachments.computeIfAbsent(type, t -> type.createDefault());
	}

	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return getData(type.get());
	}

	public <T> void setData(Supplier<AttachmentType<T>> type, T data) {
		attachments.put(type.get(), data);
	}

	/** Saves the entity as the game does: position, the mods' persistent data and attachments. */
	public CompoundTag saveWithoutId(CompoundTag tag) {
		// Saved as X, Y and Z doubles here; Minecraft writes a Pos list plus the UUID, motion,
		// rotation and more.
		tag.putDouble("X", x);
		tag.putDouble("Y", y);
		tag.putDouble("Z", z);
		tag.put("NeoForgeData", persistentData.copy());
		CompoundTag saved = new CompoundTag();
		Registry<AttachmentType<?>> types = Registry.byKey(NeoForgeRegistries.Keys.ATTACHMENT_TYPES);
		attachments.forEach((type, value) -> {
			if (value instanceof INBTSerializable<?> serializable)
				saved.put(types.getKey(type).toString(), serializable.serializeNBT(registryAccess()));
		});
		tag.put("neoforge:attachments", saved);
		return tag;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void load(CompoundTag tag) {
		setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
		persistentData = tag.getCompound("NeoForgeData").copy();
		CompoundTag saved = tag.getCompound("neoforge:attachments");
		Registry<AttachmentType<?>> types = Registry.byKey(NeoForgeRegistries.Keys.ATTACHMENT_TYPES);
		for (String key : saved.getAllKeys()) {
			AttachmentType<?> type = types.get(ResourceLocation.parse(key));
			INBTSerializable value = (INBTSerializable) type.createDefault();
			value.deserializeNBT(registryAccess(), saved.get(key));
			attachments.put(type, value);
		}
	}
}
