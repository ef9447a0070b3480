package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.Premain;
import net.minecraft.class_310;
import net.minecraft.class_332;

/** Stand-in for the game's start: runs the mods' main entrypoints, starts the client, prints its first screen. */
public class Main {
    public static void main(String[] args) throws Exception {
        class_310 client = new class_310();
        for (JsonObject mod : Premain.mods()) {
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        }
        client.onInitFinished();
        // Renders one frame and returns, where the game keeps looping.
        client.field_1755.method_25394(new class_332(), 0, 0, 0);
    }
}
