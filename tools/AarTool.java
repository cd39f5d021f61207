// Build helper that Maven runs in generate-sources: Maven puts no AAR on a class path and can't unpack one, so this
// unzips each AAR's classes into target/classes (test-only AARs into target/test-classes), compiles every AAR's
// resources and the app's with aapt2, links them into one resource table with R.java for every package, and writes
// the test_config.properties through which Robolectric finds the manifest and the resources.
// usage: java tools/AarTool.java <runtime-aars.txt> <test-aars.txt> <framework resources dir> <basedir> [app package …]
// (each further app package gets an R of its own with the app's ids)
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Runs as one pass from main. Each AAR's jars are unpacked through unjar, which writes classes
 * straight to disk but holds service files in per-destination maps; writeServices writes those
 * maps only once every AAR is read. Each runtime AAR's resources are compiled with aapt2 into its
 * own zip, and its manifest package is collected. The single link step then takes all of these
 * together. The command, output and exit checks for every tool call go through run.
 */
public class AarTool {
    public static void main(String[] args) throws Exception {
        List<String> runtime = readList(args[0]);
        List<String> test = readList(args[1]);
        Path framework = Paths.get(args[2]);
        Path base = Paths.get(args[3]);
        // aapt2 link receives this zip through -I, in place of the directory.
        if (Files.isDirectory(framework)) framework = zipDir(framework, base.resolve("target/framework-res.apk"));
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path work = target.resolve("aar");
        // The work directory is cleared so res folders from an earlier run are not mixed into this
        // run's numbered folders.
        deleteTree(work);
        Files.createDirectories(work);
        Map<String, StringBuilder> services = new TreeMap<>();
        Map<String, StringBuilder> testServices = new TreeMap<>();
        // Runtime AARs come first in their given order. An AAR listed in both files appears once
        // and counts as runtime, because testOnly only checks the runtime list.
        Set<String> all = new LinkedHashSet<>(runtime);
        all.addAll(test);
        List<String> packages = new ArrayList<>(Arrays.asList(args).subList(4, args.length));
        List<String> flats = new ArrayList<>();
        int n = 0;
        for (String aar : all) {
            boolean testOnly = !runtime.contains(aar);
            Path out = testOnly ? testClasses : classes;
            Map<String, StringBuilder> svc = testOnly ? testServices : services;
            // n counts every AAR, test-only ones too, so the res<n> numbers can skip; each AAR
            // still gets its own folder and zip.
            Path res = work.resolve("res" + n);
            try (ZipFile zip = new ZipFile(aar)) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String name = entry.getName();
                    // Classes from classes.jar and from jars under libs/ go to the same output
                    // tree as the AAR's other code.
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(entry)) { unjar(in, out, svc); }
                    } else if (name.startsWith("res/") && !entry.isDirectory()) {
                        Path dest = res.resolve(name.substring(4));
                        Files.createDirectories(dest.getParent());
                        try (InputStream in = zip.getInputStream(entry)) { Files.copy(in, dest); }
                    } else if (name.equals("AndroidManifest.xml")) {
                        String manifest = new String(zip.getInputStream(entry).readAllBytes(), "UTF-8");
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                        // Only runtime packages get an R class; test-only AARs also have their
                        // resources left uncompiled by the check below.
                        if (m.find() && !testOnly) packages.add(m.group(1));
                    }
                }
            }
            if (!testOnly && Files.isDirectory(res)) {
                Path flat = work.resolve("res" + n + ".zip");
                run("aapt2", "compile", "--dir", res.toString(), "-o", flat.toString());
                flats.add(flat.toString());
            }
            n++;
        }
        // Written after the loop, so each service file holds the lines of every jar that provided
        // it.
        writeServices(classes, services);
        writeServices(testClasses, testServices);
        Path appRes = base.resolve("src/main/res");
        Path appFlat = work.resolve("app.zip");
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "--manifest",
                base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework.toString(),
                "--auto-add-overlay", "--java", target.resolve("generated-sources/r").toString(),
                "-o", target.resolve("resources.ap_").toString()));
        if (Files.isDirectory(appRes)) {
            run("aapt2", "compile", "--dir", appRes.toString(), "-o", appFlat.toString());
        }
        if (!packages.isEmpty()) {
            link.add("--extra-packages");
            // The LinkedHashSet drops repeats but keeps first-seen order: app packages from the
            // arguments, then AAR packages. For example, "app:lib:app" becomes "app:lib".
            link.add(String.join(":", new LinkedHashSet<>(packages)));
        }
        for (String flat : flats) { link.add("-R"); link.add(flat); }
        // The app's compiled resources are added after every AAR's, so they come last among the -R
        // inputs.
        if (Files.exists(appFlat)) { link.add("-R"); link.add(appFlat.toString()); }
        // Cleared first so that R files for packages no longer listed do not remain.
        deleteTree(target.resolve("generated-sources/r"));
        Files.createDirectories(target.resolve("generated-sources/r"));
        run(link.toArray(new String[0]));
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.roguecleaning.tela\n");
    }

    /**
     * The list is split on the platform path separator, with entries trimmed and blanks dropped; a
     * blank file yields an empty list.
     */
    static List<String> readList(String file) throws IOException {
        String text = Files.readString(Paths.get(file)).trim();
        List<String> list = new ArrayList<>();
        for (String s : text.split(File.pathSeparator)) if (!s.isBlank()) list.add(s.trim());
        return list;
    }

    /**
     * Skips directories, module descriptors, jar signature and manifest files, and versioned
     * entries. Any other file replaces a same-named file from an earlier jar.
     */
    static void unjar(InputStream raw, Path out, Map<String, StringBuilder> services) throws IOException {
        ZipInputStream in = new ZipInputStream(raw);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String name = e.getName();
            if (e.isDirectory() || name.endsWith("module-info.class") || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|MF)")
                    || name.startsWith("META-INF/versions/")) continue;
            if (name.startsWith("META-INF/services/")) {
                // Service contents are appended with a newline between jars, so the last line of
                // one jar and the first line of the next never join.
                services.computeIfAbsent(name, k -> new StringBuilder()).append(new String(in.readAllBytes(), "UTF-8")).append('\n');
                continue;
            }
            Path dest = out.resolve(name);
            Files.createDirectories(dest.getParent());
            Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void writeServices(Path out, Map<String, StringBuilder> services) throws IOException {
        for (Map.Entry<String, StringBuilder> e : services.entrySet()) {
            Path dest = out.resolve(e.getKey());
            Files.createDirectories(dest.getParent());
            Files.writeString(dest, e.getValue());
        }
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to the end before waiting, so the child cannot stall on a full pipe. A
        // nonzero exit throws with the command and its output.
        String output = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + "\n" + output);
    }

    static Path zipDir(Path dir, Path apk) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(apk)); var walk = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                // Entry names are relative to dir, so the resource folders sit at the root of the
                // zip.
                out.putNextEntry(new ZipEntry(dir.relativize(p).toString()));
                Files.copy(p, out);
                out.closeEntry();
            }
        }
        return apk;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when it is deleted.
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
