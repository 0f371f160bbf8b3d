package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.neoforged.fml.ModList;

/** Stand-in for Minecraft's MutableComponent: getString resolves through each mod's lang/en_us.json; an unknown key shows as itself. */
public class MutableComponent implements Component {
    private static Map<String, String> language;
    private final String key;
    private final Object[] args;

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    /**
     * Ignores the format; Minecraft applies it as the component's style.
     */
    public MutableComponent withStyle(ChatFormatting format) {
        return this;
    }

    /**
     * Uses String.format, so any of its specifiers work; Minecraft accepts only %s and %n$s.
     */
    @Override
    public String getString() {
        Object[] values = Arrays.stream(args).map(arg -> arg instanceof Component text ? text.getString() : arg).toArray();
        return String.format(language().getOrDefault(key, key), values);
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (String modId : ModList.get().getModIds()) {
                URL file = MutableComponent.class.getResource("/assets/" + modId + "/lang/en_us.json");
                if (file == null) {
                    continue;
                }
                try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                    language.putAll(new Gson().fromJson(reader, Map.class));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return language;
    }
}
