/*
 * Prepares Android classes and resources before compilation by unpacking each AAR in target/aars,
 * running aapt once over the app and library resources, and writing the properties file that
 * points at the results. main drives the run: it first clears old resource copies with deleteTree,
 * then calls unjar for each class jar and rewrite for each XML resource. The aapt command is built
 * in one list while the AARs are walked, so the sorted AAR order sets both the -S overlay order
 * and which same-named class file is written last. The AARs are deleted only after aapt succeeds.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin (generate-sources), as a JDK single-file program.
 * args: basedir targetDir
 * 1. For every AAR in target/aars: classes.jar + libs/*.jar are unpacked into target/classes,
 *    res/ into target/aar-res/NAME/res (with 3 aapt-v1 compatibility rewrites), and the
 *    package of each AAR that has an R.txt is collected for --extra-packages.
 * 2. aapt (v1) compiles src/main/res + all AAR res into target/resources.ap_ and R.java files.
 * 3. target/test-classes/com/android/tools/test_config.properties tells Robolectric where they are.
 */
public class AarPrep {
  /**
   * Passed to aapt with -I as the base resource set the app and library resources compile against.
   */
  static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
  /**
   * The first package="..." attribute in the text; the word boundary keeps it from matching inside
   * a longer attribute name.
   */
  static final Pattern PKG = Pattern.compile("\\bpackage=\"([^\"]+)\"");
  /**
   * Matches only the self-closing form with name as the sole attribute, so an <id> with other
   * attributes or a closing tag is left as is.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  /**
   * Matches the whole opening tag of an attr whose name starts with android:, whatever other
   * attributes it has.
   */
  static final Pattern ATTR_TAG = Pattern.compile("<attr\\s[^>]*name=\"android:[^\"]+\"[^>]*>");
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

  public static void main(String[] a) throws Exception {
    // Needs both arguments; with fewer, a[0] or a[1] throws ArrayIndexOutOfBoundsException.
    Path base = Paths.get(a[0]), target = Paths.get(a[1]);
    Path classes = target.resolve("classes"), resWork = target.resolve("aar-res");
    Path gen = target.resolve("generated-sources/r"), apk = target.resolve("resources.ap_");
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Files.createDirectories(classes); Files.createDirectories(gen);
    // Resource copies are rebuilt from scratch each run, so resources from an AAR that is gone do
    // not reach aapt; target/classes is not cleared.
    deleteTree(resWork);

    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", FRAMEWORK, "-S", base.resolve("src/main/res").toString()));
    // A TreeSet sorts and removes duplicates, so two AARs with the same package add it once and
    // the joined list is stable.
    Set<String> extraPackages = new TreeSet<>();
    List<Path> aars = new ArrayList<>();
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(target.resolve("aars"), "*.aar")) { ds.forEach(aars::add); }
    // Directory listing order is not defined, so sorting fixes the overlay order and which AAR
    // wins when two jars hold the same class path.
    Collections.sort(aars);
    for (Path aar : aars) {
      // For example "foo-1.0.aar" gives "foo-1.0", the folder name under aar-res.
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path res = resWork.resolve(name).resolve("res");
      boolean hasRes = false, hasR = false; String pkg = null;
      try (ZipFile zf = new ZipFile(aar.toFile())) {
        // Every AAR must hold a root AndroidManifest.xml; without one getEntry returns null and
        // this line throws.
        Matcher pm = PKG.matcher(new String(zf.getInputStream(zf.getEntry("AndroidManifest.xml")).readAllBytes(), StandardCharsets.UTF_8));
        if (pm.find()) pkg = pm.group(1);
        for (ZipEntry e : Collections.list(zf.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (InputStream in = zf.getInputStream(e)) { unjar(in, classes); }
          } else if (n.startsWith("res/")) {
            Path out = resWork.resolve(name).resolve(n);
            Files.createDirectories(out.getParent());
            byte[] b = zf.getInputStream(e).readAllBytes();
            // Only XML files go through rewrite; images and other binary files are copied byte for
            // byte.
            if (n.endsWith(".xml")) b = rewrite(n, new String(b, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            Files.write(out, b);
            hasRes = true;
          } else if (n.equals("R.txt")) {
            // getSize is -1 when the size is unknown, which also counts as having an R.txt.
            hasR = e.getSize() != 0;
          }
        }
      }
      // An AAR with no res files adds no -S folder.
      if (hasRes) { cmd.add("-S"); cmd.add(res.toString()); }
      if (hasR && pkg != null) extraPackages.add(pkg);
    }
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString()));
    // Packages are joined by colons, e.g. {"a.b", "c.d"} gives "a.b:c.d".
    if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }

    // Joined with plain spaces and no quoting, so a path with spaces does not read back as one
    // argument.
    Files.write(target.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
    // Merging stderr into stdout lets one read drain all output, so aapt cannot block on a full
    // pipe.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) { System.err.println(out); System.exit(1); }

    for (Path aar : aars) Files.delete(aar);   // copy-dependencies refills it: no stale AAR after a version change

    Path props = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    Matcher m = PKG.matcher(Files.readString(manifest));
    // The app manifest must have a package attribute; otherwise group(1) below throws
    // IllegalStateException.
    m.find();
    Files.writeString(props,
        "android_merged_manifest=" + manifest + "\n" +
        "android_resource_apk=" + apk + "\n" +
        "android_custom_package=" + m.group(1) + "\n");
  }

  /** aapt v1 rejects some things aapt2 accepts; rewrite them to equivalents. */
  static String rewrite(String entry, String xml) {
    // The folder between res/ and the next slash: "res/values-v21/styles.xml" gives "values-v21",
    // and startsWith below accepts such qualified folders.
    String dir = entry.substring(4, entry.indexOf('/', 4));
    if (dir.startsWith("values")) {
      // For example <id name="foo"/> becomes <item type="id" name="foo"/>.
      xml = ID_TAG.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");         // <id name=x/>
      // quoteReplacement keeps any $ or backslash in the tag literal; e.g. <attr
      // name="android:textSize" format="dimension"/> becomes <attr name="android:textSize"/>.
      xml = ATTR_TAG.matcher(xml).replaceAll(r -> Matcher.quoteReplacement(           // format on android: attrs
          FORMAT.matcher(r.group()).replaceAll("")));
    } else if (dir.startsWith("layout")) {
      // A plain text replace that turns any attribute value starting with @id/ into @+id/, so an
      // id used before its declaration gets created.
      xml = xml.replace("\"@id/", "\"@+id/");                                          // forward @id refs
    }
    return xml;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order puts each path after its children, so every folder is empty by the time it is
    // deleted.
    try (var w = Files.walk(p)) { for (Path x : (Iterable<Path>) w.sorted(Comparator.reverseOrder())::iterator) Files.delete(x); }
  }

  static void unjar(InputStream in, Path dest) throws IOException {
    ZipInputStream zin = new ZipInputStream(in);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      // Skipping the manifest keeps the jars from overwriting each other's MANIFEST.MF in the
      // classes folder.
      if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
      Path out = dest.resolve(e.getName()).normalize();
      // An entry whose name resolves outside dest, such as "../x", is skipped.
      if (!out.startsWith(dest)) continue;
      Files.createDirectories(out.getParent());
      // Reads only the current entry; an existing file of the same name is overwritten.
      byte[] b = zin.readAllBytes();
      Files.write(out, b);
    }
  }
}
