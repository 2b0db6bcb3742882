// Stand-in for LaunchWrapper's Launch: starts Mixin, loads the mod as NeoForge would, then runs the example's server.
package net.minecraft.launchwrapper;

import java.util.*;
import java.util.regex.*;
import net.neoforged.neoforge.common.NeoForge;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class Launch {
    public static LaunchClassLoader classLoader = new LaunchClassLoader();
    public static Map<String, Object> blackboard = new HashMap<>();

    public static void main(String[] args) throws Exception { new Launch().launch(args); }

    private void launch(String[] args) throws Exception {
        MixinBootstrap.init();
        final Matcher config = Pattern.compile("config = \"(.+)\"").matcher(new String(classLoader.getResourceAsStream("META-INF/neoforge.mods.toml").readAllBytes()));
        while (config.find()) Mixins.addConfiguration(config.group(1));
        final var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        // Here the first argument names the mod class, unlike LaunchWrapper, which reads
        // --tweakClass options and starts the class its tweakers name.
        final Class<?> mod = classLoader.loadClass(args[0]);
        NeoForge.EVENT_BUS.register(mod);
        mod.getDeclaredConstructor().newInstance();
        classLoader.loadClass("net.minecraft.server.level.ServerLevel").getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }
}
