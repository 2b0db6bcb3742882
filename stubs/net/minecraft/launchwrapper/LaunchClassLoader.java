// Stand-in for LaunchWrapper's LaunchClassLoader: defines the game's and the mod's classes through the transformers.
package net.minecraft.launchwrapper;

import java.io.*;
import java.net.URL;
import java.util.*;

public class LaunchClassLoader extends ClassLoader {
    private final List<IClassTransformer> transformers = new ArrayList<>();
    private final Map<String, Class<?>> cachedClasses = new HashMap<>();
    private final Set<String> invalidClasses = new HashSet<>();
    private final Set<String> classLoaderExceptions = new HashSet<>(Set.of("net.minecraft.launchwrapper."));
    private final Set<String> transformerExceptions = new HashSet<>();

    LaunchClassLoader() { super(Launch.class.getClassLoader()); }
    public void registerTransformer(String className) throws Exception { transformers.add((IClassTransformer) loadClass(className).getConstructor().newInstance()); }
    public List<IClassTransformer> getTransformers() { return transformers; }
    /**
     * Always empty, unlike LaunchWrapper, which returns the URLs it was built with.
     */
    public List<URL> getSources() { return List.of(); }
    public void addClassLoaderExclusion(String prefix) { classLoaderExceptions.add(prefix); }

    public byte[] getClassBytes(String name) {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) { return in == null ? null : in.readAllBytes(); } catch (IOException e) { return null; }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException { return findClass(name); }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        if (!name.matches("(net\\.minecraft|net\\.neoforged\\.neoforge\\.event|me\\.kall)\\..*") || classLoaderExceptions.stream().anyMatch(name::startsWith)) return getParent().loadClass(name);
        if (!cachedClasses.containsKey(name)) {
            byte[] bytes = getClassBytes(name);
            if (bytes == null) throw new ClassNotFoundException(name);
            // Passes the same name twice, unlike LaunchWrapper, which maps the transformed name
            // through a rename transformer when one is registered.
            for (IClassTransformer transformer : transformers) bytes = transformer.transform(name, name, bytes);
            cachedClasses.put(name, defineClass(name, bytes, 0, bytes.length));
        }
        return cachedClasses.get(name);
    }
}
