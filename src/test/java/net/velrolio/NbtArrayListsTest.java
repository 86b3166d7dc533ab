/*
 * Round-trips a list of mixed values through NbtArrayLists.saveGlobalWorld and loadGlobalWorld,
 * and checks what each kind of value comes back as.
 */
package net.velrolio;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.StandInHost;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.velrolio.network.NbtArrayLists;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NbtArrayListsTest {
	@Test
	void mixedValuesSaveAndLoadBack(@TempDir Path gameDir) {
		new StandInHost(gameDir);
		ItemStack tome = Tomes.tome("strength", 2, 75);
		ArrayList<Object> values = new ArrayList<>(List.of("text", 2.5, true, new Vec3(1, -2, 3.5), Direction.WEST, Blocks.STONE.defaultBlockState(), tome,
				JsonParser.parseString("{\"a\": [1, 2]}").getAsJsonObject(), 5, ItemStack.EMPTY));
		ListTag saved = NbtArrayLists.saveGlobalWorld(values, RegistryAccess.BUILTIN);
		ArrayList<Object> loaded = NbtArrayLists.loadGlobalWorld(saved, RegistryAccess.BUILTIN);
		// The string, double, boolean, Vec3, Direction and block state come back equal to the
		// originals.
		assertEquals(values.subList(0, 6), loaded.subList(0, 6));
		// ItemStack has no value equality, so matches compares item, count and components instead.
		assertTrue(ItemStack.matches(tome, (ItemStack) loaded.get(6)));
		assertEquals(values.get(7), loaded.get(7));
		assertEquals("5", loaded.get(8), "other types come back as their text");
		// The empty stack loads back as the shared EMPTY instance, not as a new empty stack.
		assertSame(ItemStack.EMPTY, loaded.get(9));
	}
}
