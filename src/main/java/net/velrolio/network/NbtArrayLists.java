/*
 * Converts a mixed list of values to and from an NBT list, so list-typed values can be stored in
 * saved data. Each element becomes a compound holding a Type string, which is the value's simple
 * class name, and a Value tag whose shape depends on that type. The World and Map entry points
 * pass straight through to one shared loader and one shared saver. Loading reverses saving by
 * switching on the same Type names.
 */
package net.velrolio.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class NbtArrayLists {
    public static ArrayList<Object> loadGlobalWorld(ListTag nbtlist, HolderLookup.Provider lookupProvider){
        return loadGlobal(nbtlist, lookupProvider);
    }
    public static ArrayList<Object> loadGlobalMap(ListTag nbtlist, HolderLookup.Provider lookupProvider){
        return loadGlobal(nbtlist, lookupProvider);
    }
    /**
     * Elements come back in list order; a Type not named in the switch is read as the string under
     * Value, which matches how the saver writes unknown objects with String.valueOf.
     */
    private static ArrayList<Object> loadGlobal(ListTag nbtlist, HolderLookup.Provider lookupProvider){
        ArrayList<Object> newlist = new ArrayList<>();
        for (Tag tag : nbtlist) {
            // The cast assumes every entry is a compound, as saveGlobal produces.
            CompoundTag compoundTag = ((CompoundTag)tag); 
            Object object = switch (compoundTag.getString("Type")) {
                case "BlockState" -> NbtUtils.readBlockState(lookupProvider.lookupOrThrow(Registries.BLOCK), compoundTag.getCompound("Value"));
                // Directions are stored as their 3D data value, e.g. 0 reads back as DOWN and 1 as
                // UP.
                case "Direction" -> Direction.from3DDataValue(compoundTag.getInt("Value"));
                // parseOptional turns an empty compound into ItemStack.EMPTY instead of throwing.
                case "ItemStack" -> ItemStack.parseOptional(lookupProvider, compoundTag.getCompound("Value"));
                case "Boolean" -> compoundTag.getBoolean("Value");
                case "Double" -> compoundTag.getDouble("Value");
                case "String" -> compoundTag.getString("Value");
                case "Vec3" -> {
                    // list of three doubles
                    ListTag vec3List = compoundTag.getList("Value", Tag.TAG_DOUBLE);
                    // ListTag.getDouble yields 0 for a missing index, so a list shorter than three
                    // gives zero for the missing components.
                    yield new Vec3(vec3List.getDouble(0), vec3List.getDouble(1), vec3List.getDouble(2));
                }
                case "File" -> new File(compoundTag.getString("Value"));
                // JSON is kept as its serialized text and reparsed here; getAsJsonObject throws if
                // that text is not an object.
                case "JsonObject" -> JsonParser.parseString(compoundTag.getString("Value")).getAsJsonObject();
                case "JsonArray" -> JsonParser.parseString(compoundTag.getString("Value")).getAsJsonArray();
                default -> compoundTag.getString("Value");
            };
            newlist.add(object);
        }
        return newlist;
    }
    public static ListTag saveGlobalWorld(ArrayList<Object> list, HolderLookup.Provider lookupProvider){
        return saveGlobal(list, lookupProvider);
    }
    public static ListTag saveGlobalMap(ArrayList<Object> list, HolderLookup.Provider lookupProvider){
        return saveGlobal(list, lookupProvider);
    }

    private static ListTag saveGlobal(ArrayList<Object> list, HolderLookup.Provider lookupProvider){
        ListTag listTag = new ListTag();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag compoundTag = new CompoundTag();
            // The Type tag is the runtime class's simple name, e.g. a Double element writes
            // "Double", which is the key loadGlobal matches on.
            compoundTag.putString("Type", list.get(i).getClass().getSimpleName());
            // The first case whose type matches the element writes one Value tag in that type's
            // shape.
            switch(list.get(i)){
                case BlockState block -> compoundTag.put("Value", NbtUtils.writeBlockState(block));
                case Direction direction -> compoundTag.putInt("Value", direction.get3DDataValue());
                case ItemStack item -> compoundTag.put("Value", item.saveOptional(lookupProvider));
                case Boolean bool -> compoundTag.putBoolean("Value", bool);
                case Double doub -> compoundTag.putDouble("Value", doub);
                case String str -> compoundTag.putString("Value", str);
                case Vec3 vec3 -> {
                    ListTag listTag3 = new ListTag();
                    listTag3.add(DoubleTag.valueOf(vec3.x));
                    listTag3.add(DoubleTag.valueOf(vec3.y));
                    listTag3.add(DoubleTag.valueOf(vec3.z));
                    compoundTag.put("Value", listTag3);
                }
                case File file -> compoundTag.putString("Value", file.getPath());
                case JsonObject obj -> compoundTag.putString("Value", obj.toString());
                case JsonArray obj -> compoundTag.putString("Value", obj.toString());
                // Any other object is stored as its toString text, so it reloads as a String
                // rather than as its original type.
                default -> compoundTag.putString("Value", String.valueOf(list.get(i)));
            }
            listTag.add(compoundTag);
        }
        return listTag;
    }

}
