package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for FML's ModList: the [[mods]] of each META-INF/neoforge.mods.toml on the classpath. */
public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final List<String> modIds = new ArrayList<>();

    private ModList() {
        try {
            for (URL file : Collections.list(ModList.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                List<Config> mods = new TomlParser().parse(file).get("mods");
                mods.forEach(mod -> modIds.add(mod.get("modId")));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static ModList get() {
        return INSTANCE;
    }

    /**
     * Knows only the mods named in those files, so "minecraft" counts only if one of them lists
     * it, unlike FML.
     */
    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }

    public List<String> getModIds() {
        return modIds;
    }
}
