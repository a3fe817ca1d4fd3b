/*
 * Prepares Android resources for a Maven build by driving the aapt command-line tool from plain
 * Java. main first checks that the framework apk and aapt exist. It unpacks every AAR under
 * target/aar into the main class directory and a work area, and the test AARs into test-classes
 * only; unpack passes library res through normalise into work/lib-res. One aapt package call then
 * links the app's res, each library's rewritten res and the assets, writing resources.ap_, the
 * app's R sources and a merged R.txt. writeLibraryR must run after that call, since it reads the
 * merged R.txt to give each library package an R class holding the merged ids.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's resource step (run by exec-maven-plugin in generate-sources with the JDK's own java):
 * unpacks the AARs that maven-dependency-plugin copied to target/aar (and target/test-aar), normalises
 * their res for Debian's aapt v1, links the app's res with them into target/android/resources.ap_ and
 * writes the app's R plus one R class per library package, with the ids of the merged table.
 * Usage: java build/AndroidResources.java BASEDIR
 */
public class AndroidResources {
    /**
     * Framework resource apk that aapt takes with -I so that android: resources and attributes
     * resolve; main checks that it exists before doing any work.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path work = target.resolve("android");
        Path genR = target.resolve("generated-sources/android-r");
        // Stops the build and names the packages to install when either input is absent, before
        // anything is unpacked or any output directory is made.
        if (!Files.exists(Paths.get(FRAMEWORK)) || !Files.isExecutable(Paths.get("/usr/bin/aapt"))) {
            throw new IllegalStateException(FRAMEWORK + " or /usr/bin/aapt is missing: "
                    + "apt-get update && apt-get install -y aapt android-framework-res");
        }
        Files.createDirectories(work);
        // This sorted list is reused below to add each library's -S directory and is passed on to
        // writeLibraryR.
        List<Path> aars = list(target.resolve("aar"));
        for (Path aar : aars) unpack(aar, target.resolve("classes"), work);
        // Test AARs get a null work directory, so only their jars are extracted, into
        // test-classes, and they take no part in linking.
        for (Path aar : list(target.resolve("test-aar"))) unpack(aar, target.resolve("test-classes"), null);

        // -f overwrites an existing resources.ap_, -m creates package directories under genR for
        // the R source, --auto-add-overlay lets later -S directories add resources of their own,
        // and --output-text-symbols writes the R.txt into work that writeLibraryR reads back.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", genR.toString(), "-F", work.resolve("resources.ap_").toString(),
                "--output-text-symbols", work.toString()));
        Files.createDirectories(genR);
        if (Files.isDirectory(base.resolve("src/main/res"))) {
            cmd.add("-S");
            cmd.add(base.resolve("src/main/res").toString());
        }
        for (Path aar : aars) {
            Path res = work.resolve("lib-res").resolve(name(aar));
            // An AAR with no res folder gets no lib-res directory from unpack and so adds no -S.
            if (Files.isDirectory(res)) {
                cmd.add("-S");
                cmd.add(res.toString());
            }
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        // inheritIO sends aapt's messages to the build console; a non-zero exit stops the build
        // before any library R is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        writeLibraryR(work, genR, aars);
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing directory yields an empty list, so a build without AAR dependencies skips both
        // unpack loops.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting by path gives the same AAR order on every run, whatever order the file
            // system lists them in.
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static String name(Path aar) {
        String n = aar.getFileName().toString();
        // Drops the four-character .aar suffix, e.g. target/aar/foo-1.2.aar gives foo-1.2; every
        // path handed in comes from list, which keeps only names ending in .aar.
        return n.substring(0, n.length() - 4);
    }

    /** Classes go straight into the output class directory; res, R.txt and the manifest into work. */
    static void unpack(Path aar, Path classes, Path work) throws IOException {
        // The marker is work/aar/.NAME.done for main AARs and test-classes/.NAME.done for test
        // ones; once it exists the AAR is not opened again, so a changed AAR under the same file
        // name is only picked up after the marker is deleted.
        Path stamp = (work != null ? work.resolve("aar") : classes).resolve("." + name(aar) + ".done");
        if (Files.exists(stamp)) return;
        Path dir = work == null ? null : work.resolve("aar").resolve(name(aar));
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.isDirectory()) continue;
                String n = e.getName();
                // classes.jar and any jar under libs/ are expanded into the class directory, for
                // main and test AARs alike.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unjar(in, classes);
                    }
                } else if (dir != null && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                    // Only res files, R.txt and the manifest are kept under work/aar/NAME;
                    // writeLibraryR reads the last two.
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        if (dir != null && Files.isDirectory(dir.resolve("res"))) normalise(dir.resolve("res"), work.resolve("lib-res").resolve(name(aar)));
        // The marker is written last, so an unpack that throws midway is redone in full on the
        // next run.
        Files.createDirectories(stamp.getParent());
        Files.write(stamp, new byte[0]);
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // The jar manifest and signature files are skipped so they don't land in the output
            // class directory; module-info.class is skipped too.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)")
                    || n.endsWith("module-info.class")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // Copies only the current entry, because the ZipInputStream reports end of stream at
            // the end of each entry; a class already present is overwritten, so the last jar that
            // holds it wins.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The three aapt2-only constructs that aapt v1 rejects, rewritten with the same meaning. */
    static void normalise(Path res, Path out) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path dest = out.resolve(res.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                // Non-XML files such as images are copied byte for byte.
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String xml = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                // Folders named values, including qualified ones such as values-v21, hold resource
                // declarations; other XML folders, such as layouts, only reference ids.
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    // e.g. <id name="x"/> becomes <item type="id" name="x"/>.
                    xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // This line and the next drop the format from an attr that redeclares an
                    // android: attribute, one line for each order of name and format.
                    xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                    xml = xml.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                } else {
                    // Each quoted reference "@id/x" becomes "@+id/x", which declares the id when
                    // no values file does.
                    xml = xml.replace("\"@id/", "\"@+id/");
                }
                Files.write(dest, xml.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** One R class per library package: that library's own symbols, valued as in the merged R.txt. */
    static void writeLibraryR(Path work, Path genR, List<Path> aars) throws IOException {
        Map<String, String> merged = new HashMap<>();
        // Each R.txt line holds type, class, name and value, e.g. int id title 0x7f0a0012; the
        // limit of 4 keeps a styleable value such as { 0x7f040001, 0x7f040002 } in one piece, and
        // shorter lines are ignored.
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] t = line.split(" ", 4);
            if (t.length == 4) merged.put(t[0] + " " + t[1] + " " + t[2], t[3]);
        }
        // A TreeMap writes packages in name order, and AARs that share a package pool their
        // symbols into one class.
        Map<String, Set<String>> perPackage = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path aar : aars) {
            Path dir = work.resolve("aar").resolve(name(aar));
            Path rtxt = dir.resolve("R.txt");
            // An AAR with a missing or empty R.txt declares no symbols and gets no class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            Matcher m = pkg.matcher(new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), StandardCharsets.UTF_8));
            // Only the first package attribute in the manifest counts; a manifest without one, or
            // naming the excluded package, gets no class.
            if (!m.find() || m.group(1).equals("com.lanrebex.hoya")) continue;
            Set<String> keys = perPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] t = line.split(" ", 4);
                if (t.length == 4) keys.add(t[0] + " " + t[1] + " " + t[2]);
            }
        }
        for (Map.Entry<String, Set<String>> e : perPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String value = merged.get(key);
                // Symbols the library lists but the merged table lacks are left out rather than
                // written without a value.
                if (value == null) continue;
                String[] t = key.split(" ");
                types.computeIfAbsent(t[1], k -> new StringBuilder())
                        .append("        public static ").append(t[0]).append(' ').append(t[2]).append(" = ")
                        .append(t[0].equals("int[]") ? "new int[] " + value : value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                src.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
            }
            src.append("}\n");
            // e.g. package com.example.lib is written to genR/com/example/lib/R.java, in the same
            // tree where aapt's -m put the app's R.
            Path out = genR.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.write(out, src.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
