// Build helper (run by the pom with the JDK's java launcher): keeps the ids of the committed R.java in the linked resources.
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * For aapt2 link with a hand-written R.java whose ids must be kept.
 *   java StableIds.java ids R.java emitted-ids.txt stable-ids.txt
 *     emitted-ids.txt comes from a first "aapt2 link --emit-ids"; it gives the real names (R field
 *     Theme_AppCompat_Light is style/Theme.AppCompat.Light). Writes "pkg:type/name = 0x7f......"
 *     for every R.java field, for the second link's --stable-ids.
 *   java StableIds.java r R.txt aarsDir genDir
 *     R.txt is the app's full symbol table (aapt2 link --output-text-symbols); writes one R class per aar
 *     with only the symbols of that aar's R.txt, as the Android Gradle plugin does.
 */
public class StableIds {
  public static void main(String[] a) throws Exception {
    StringBuilder out = new StringBuilder();
    if (a[0].equals("ids")) {
      Map<String, String> r = new TreeMap<>(); // "type/field" -> id
      // Comments are stripped first so that a class or field named inside a comment never matches.
      String src = Files.readString(Path.of(a[1])).replaceAll("(?s)/\\*.*?\\*/|//[^\n]*", "");
      Matcher m = Pattern.compile("class\\s+(\\w+)|\\bint\\s+(\\w+)\\s*=\\s*(\\w+)\\s*;").matcher(src);
      // A field belongs to the nearest class declared before it.
      for (String type = ""; m.find(); ) {
        // Styleable ints are skipped because they are attribute indices, not resource ids.
        if (m.group(1) != null) type = m.group(1);
        else if (!type.equals("styleable")) r.put(type + "/" + m.group(2), String.format("0x%08x", Long.decode(m.group(3))));
      }
      for (String line : Files.readAllLines(Path.of(a[2]))) { // com.ixlevia.management.may.coco:style/Theme.AppCompat.Light = 0x7f10019d
        // The R field key comes from the resource name, e.g. style/Theme.AppCompat.Light becomes
        // style/Theme_AppCompat_Light. It is removed so that the keys left over can be reported.
        String name = line.split(" = ")[0], id = r.remove(name.substring(name.indexOf(':') + 1).replaceAll("[.:-]", "_"));
        if (id != null) out.append(name).append(" = ").append(id).append('\n');
      }
      if (!r.isEmpty()) System.out.println("StableIds: " + r.size() + " R.java fields have no resource: " + r.keySet());
      Files.writeString(Path.of(a[3]), out);
      return;
    }
    Map<String, String> all = new HashMap<>(); // "type name" -> R.txt line of the app
    // The map is keyed by type and name so that each aar symbol takes the app's final value.
    for (String line : Files.readAllLines(Path.of(a[1]))) all.put(line.split(" ")[1] + " " + line.split(" ")[2], line);
    try (DirectoryStream<Path> aars = Files.newDirectoryStream(Path.of(a[2]), p -> Files.exists(p.resolve("R.txt")))) {
      for (Path aar : aars) {
        Matcher pkg = Pattern.compile("package=\"([\\w.]+)\"").matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
        if (!pkg.find()) continue;
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(aar.resolve("R.txt"))) {
          String[] t = line.split(" ");
          String v = t.length > 2 ? all.get(t[1] + " " + t[2]) : null; // "int[] styleable X { 0x.., .. }" / "int attr y 0x.."
          if (v != null) types.computeIfAbsent(t[1], k -> new StringBuilder()).append("    public static ")
              .append(v.replaceFirst("^(\\S+) \\S+ (\\S+) ", "$1 $2 = ")).append(";\n");
        }
        types.forEach((type, fields) -> out.append("  public static final class ").append(type).append(" {\n").append(fields).append("  }\n"));
        Path file = Path.of(a[3], pkg.group(1).split("\\.")).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "package " + pkg.group(1) + ";\n\npublic final class R {\n" + out + "}\n");
        // The shared builder is cleared so that the next aar's R class starts empty.
        out.setLength(0);
      }
    }
  }
}
