/*
 * Unpacks library AARs into class and resource directories that aapt1 accepts, then runs aapt for
 * R.java and a resource package, and writes Robolectric's config. main calls readFramework first,
 * because rewrite checks every android: name against the framework sets that readFramework fills.
 * All AARs are read before any file is written, so macros gathered from every library can expand
 * in any other. rewrite and collectIds add to the shared newIds and placeholderAttrs sets, which
 * are declared in a generated values directory only after all rewriting is done.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin with the JDK's single-file launcher).
 *
 * 1. Unzips every AAR that maven-dependency-plugin copied to target/aar/&lt;scope&gt;: its classes.jar and
 *    libs/*.jar go into target/classes (test scope: target/test-classes), its res into
 *    target/android/res/&lt;aar&gt; with the rewrites Debian's aapt (aapt1) needs.
 * 2. Runs aapt on src/main/res, src/main/assets and the library res: R.java of the app and of every
 *    library package, and target/android/resources.ap_.
 * 3. Writes Robolectric's test_config.properties.
 *
 * Arguments: the project's base directory, the framework-res.apk aapt links against.
 */
public class PrepareAndroid {
    /**
     * The lazy body stops at the first closing tag, and DOTALL lets a body span lines.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\"");
    static final Pattern ANDROID_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"\\s*>[^<]*</item>");
    /**
     * For <attr name="android:foo" format="dimension"/>, group 1 is empty, group 2 is foo, group 3
     * is the format attribute and group 4 is the slash.
     */
    static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr([^>]*?)\\sname=\"android:(\\w+)\"([^>]*?)(/?)>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    static final Pattern ANDROID_REF = Pattern.compile("([@?])android:(?:attr/)?(\\w+)/?(\\w*)");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([\\w.]+)");
    static final String GREY = "#FF808080";

    static Set<String> frameworkAttrs = new HashSet<>();
    static Set<String> frameworkRes = new HashSet<>();
    static Set<String> placeholderAttrs = new TreeSet<>();
    static Set<String> newIds = new TreeSet<>();
    /**
     * A later macro with the same name replaces an earlier one.
     */
    static Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        String frameworkApk = args[1];
        Path target = base.resolve("target");
        Path android = target.resolve("android");
        Path libRes = android.resolve("res");
        // Clears the previous run, so res from AARs that are no longer present never reaches aapt.
        deleteTree(libRes);
        Files.createDirectories(libRes);

        readFramework(frameworkApk);

        List<String> extraPackages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        Map<Path, Map<String, byte[]>> resByAar = new LinkedHashMap<>();
        for (String scope : new String[] {"compile", "runtime", "provided", "test"}) {
            Path dir = target.resolve("aar").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            List<Path> aars;
            try (Stream<Path> s = Files.list(dir)) {
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            Path classes = target.resolve(scope.equals("test") ? "test-classes" : "classes");
            for (Path aar : aars) {
                Map<String, byte[]> res = new TreeMap<>();
                String pkg = null;
                boolean hasSymbols = false;
                try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
                    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                        String name = e.getName();
                        if (e.isDirectory()) continue;
                        if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                            unjar(zin.readAllBytes(), classes);
                        } else if (name.startsWith("res/") && !scope.equals("test")) {
                            // res/values/values.xml is kept as values/values.xml.
                            res.put(name.substring(4), zin.readAllBytes());
                        } else if (name.equals("AndroidManifest.xml")) {
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zin.readAllBytes(), StandardCharsets.UTF_8));
                            if (m.find()) pkg = m.group(1);
                        } else if (name.equals("R.txt")) {
                            // A non-empty R.txt is what puts the library's package into
                            // --extra-packages.
                            hasSymbols = zin.readAllBytes().length > 0;
                        }
                    }
                }
                // Test-scope AARs contribute only their classes, and their package and symbols are
                // discarded.
                if (scope.equals("test")) continue;
                if (hasSymbols && pkg != null && !extraPackages.contains(pkg)) extraPackages.add(pkg);
                if (!res.isEmpty()) {
                    String dirName = aar.getFileName().toString().replaceAll("\\.aar$", "");
                    resByAar.put(libRes.resolve(dirName), res);
                    for (Map.Entry<String, byte[]> r : res.entrySet()) {
                        // Macros are gathered from all AARs here, before the write loop below
                        // rewrites any file, so a reference can resolve to a macro from another
                        // library.
                        if (r.getKey().startsWith("values")) collectMacros(new String(r.getValue(), StandardCharsets.UTF_8));
                    }
                }
            }
        }
        for (Map.Entry<Path, Map<String, byte[]>> aar : resByAar.entrySet()) {
            for (Map.Entry<String, byte[]> r : aar.getValue().entrySet()) {
                Path out = aar.getKey().resolve(r.getKey());
                Files.createDirectories(out.getParent());
                byte[] data = r.getValue();
                // Only XML is rewritten, and images and other files are copied byte for byte.
                if (r.getKey().endsWith(".xml")) {
                    data = rewrite(new String(data, StandardCharsets.UTF_8), r.getKey()).getBytes(StandardCharsets.UTF_8);
                }
                Files.write(out, data);
            }
            resDirs.add(aar.getKey());
        }

        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            try (Stream<Path> s = Files.walk(appRes)) {
                for (Path p : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    // App resources are not rewritten, but their @+id names still go into newIds
                    // for the generated declarations.
                    collectIds(Files.readString(p));
                }
            }
        }
        // Added last, after every rewrite has filled newIds and placeholderAttrs.
        Path generated = libRes.resolve("_aapt1");
        Files.createDirectories(generated.resolve("values"));
        StringBuilder decl = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : newIds) decl.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        // The broad format union lets each renamed attribute, such as android_foo, accept any of
        // those value types.
        for (String a : placeholderAttrs) decl.append("  <attr name=\"android_").append(a).append("\" format=\"float|integer|boolean|color|dimension|reference|string\"/>\n");
        decl.append("</resources>\n");
        Files.writeString(generated.resolve("values/aapt1.xml"), decl);
        resDirs.add(generated);

        Path javaOut = target.resolve("generated-sources/aapt");
        deleteTree(javaOut);
        Files.createDirectories(javaOut);
        // -m places R.java under package directories in -J, --auto-add-overlay lets later -S dirs
        // add resources missing from earlier ones, -I links against the framework APK and -F
        // writes the resource package.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkApk,
                "-J", javaOut.toString(), "-F", android.resolve("resources.ap_").toString()));
        // The app res goes first, because aapt1 gives the leftmost -S directory precedence when
        // two dirs define the same resource.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // aapt takes the packages as one colon-separated list and writes an R.java for each of
        // them.
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path config = target.resolve("generated-test-resources/robolectric/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        String manifestPkg = "com.zaldafen.salafiapp";
        Files.writeString(config,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_resources=" + appRes + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + manifestPkg + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n");
    }

    /**
     * Lists the framework APK's resources with aapt dump: a line such as spec resource 0x01010000
     * android:attr/theme adds attr/theme to frameworkRes and theme to frameworkAttrs.
     */
    static void readFramework(String apk) throws Exception {
        // stderr is merged into the one stream read below, so the process does not stall on an
        // unread pipe.
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\w+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) {
                    frameworkRes.add(m.group(1) + "/" + m.group(2));
                    if (m.group(1).equals("attr")) frameworkAttrs.add(m.group(2));
                }
            }
        }
        // The exit code is not checked, and an empty attribute set is what fails the build.
        p.waitFor();
        if (frameworkAttrs.isEmpty()) throw new IllegalStateException("no framework attributes read from " + apk);
    }

    static void collectMacros(String xml) {
        Matcher m = MACRO.matcher(xml);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }

    static void collectIds(String xml) {
        Matcher m = NEW_ID.matcher(xml);
        while (m.find()) newIds.add(m.group(1));
    }

    static String rewrite(String xml, String path) {
        // Up to five passes, so a macro whose body names another macro still expands while a cycle
        // cannot loop forever; a name with no definition stays as written.
        for (int i = 0; i < 5 && xml.contains("@macro/"); i++) {
            xml = replaceAll(MACRO_REF, xml, m -> macros.getOrDefault(m.group(1), m.group()));
        }
        xml = MACRO.matcher(xml).replaceAll("");
        xml = replaceAll(ID_TAG, xml, m -> "<item type=\"id\" name=\"" + m.group(1) + "\"/>");
        // A percent dimen such as <dimen name="x">50%</dimen> becomes an item of type dimen with
        // format fraction.
        xml = replaceAll(FRACTION_DIMEN, xml, m -> "<item type=\"dimen\" name=\"" + m.group(1) + "\" format=\"fraction\">" + m.group(2) + "</item>");
        // An android: XML attribute that the framework lacks is removed together with its leading
        // whitespace, so android:foo="1" disappears.
        xml = replaceAll(ANDROID_XML_ATTR, xml, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
        xml = replaceAll(ANDROID_ITEM, xml, m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
        // The name moves to the front and any format is dropped; a framework attribute keeps
        // android:, and any other becomes android_name and is recorded for the generated
        // declaration.
        xml = replaceAll(ANDROID_ATTR_DECL, xml, m -> {
            String rest = FORMAT.matcher(m.group(1) + m.group(3)).replaceAll("") + m.group(4) + ">";
            if (frameworkAttrs.contains(m.group(2))) return "<attr name=\"android:" + m.group(2) + "\"" + rest;
            placeholderAttrs.add(m.group(2));
            return "<attr name=\"android_" + m.group(2) + "\"" + rest;
        });
        // A ? reference to an unknown attribute becomes GREY, while an @ one is kept. A typed
        // reference is kept when the framework has it, an unknown colour becomes GREY, and
        // anything else fails the build and names the file.
        xml = replaceAll(ANDROID_REF, xml, m -> {
            if (m.group(3).isEmpty()) {
                // ?android:attr/x or ?android:x
                return m.group(1).equals("?") && !frameworkAttrs.contains(m.group(2)) ? GREY : m.group();
            }
            if (frameworkRes.contains(m.group(2) + "/" + m.group(3))) return m.group();
            if (m.group(2).equals("color")) return GREY;
            throw new IllegalStateException("unknown framework resource " + m.group() + " in " + path);
        });
        // Runs on the rewritten text, so @+id names inside expanded macros are caught too.
        collectIds(xml);
        return xml;
    }

    interface Replacer { String apply(Matcher m); }

    /**
     * quoteReplacement makes $ and \ in the computed text literal, so a macro body that contains
     * them is inserted unchanged.
     */
    static String replaceAll(Pattern pattern, String s, Replacer r) {
        Matcher m = pattern.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    static void unjar(byte[] jar, Path dest) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory() || name.equals("module-info.class") || name.startsWith("META-INF/versions/")
                        || name.matches("META-INF/.*\\.(SF|RSA|DSA|MF)")) continue;
                Path out = dest.resolve(name).normalize();
                // An entry such as ../x normalizes to a path outside dest and is skipped.
                if (!out.startsWith(dest)) continue;
                Files.createDirectories(out.getParent());
                // Files.write truncates an existing file, so a class in a later jar replaces the
                // same class from an earlier one.
                Files.write(out, zin.readAllBytes());
            }
        }
    }

    /**
     * A missing path is a no-op. Reverse order sorts a/b before a, so children are deleted before
     * their directory.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
